/*
 * Binds each ChatSendOrderBean of an order into one goods row showing name, spec text and a
 * rounded-corner image; ChatOrdersSendHolder keeps one of these per order row as its nested goods
 * list.
 */
package com.lorlara.srxsc.v2.ui.chat

import android.text.TextUtils
import android.widget.ImageView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.lorlara.srxsc.R
import com.lorlara.srxsc.utils.ImageUtils
import com.lorlara.srxsc.v2.ui.chat.modle.ChatSendOrderBean

class ChatOrdersGoodsInfoAdapter : BaseQuickAdapter<ChatSendOrderBean, BaseViewHolder>(R.layout.item_zx_order_goods_send) {

    override fun convert(helper: BaseViewHolder, item: ChatSendOrderBean) {
        helper.setText(R.id.tvGoodsName, item.goods_name ?: "")
                .setText(R.id.tvCommentSpec, if (TextUtils.isEmpty(item.spec_key_name)) "默认规格" else item.spec_key_name)
        ImageUtils.loadRoundCornerImage(
                context,
                helper.getView<ImageView>(R.id.imgGoods),
                item.image ?: ""
        )
    }
}
