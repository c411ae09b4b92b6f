/*
 * Binds each ChatSendOrderBean to a user-orders row, filling in the goods name, the spec text and
 * a rounded image, using this layout's own view ids.
 */
package com.lorlara.srxsc.v2.ui.chat

import android.text.TextUtils
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.lorlara.srxsc.R
import com.lorlara.srxsc.utils.ImageUtils
import com.lorlara.srxsc.v2.ui.chat.modle.ChatSendOrderBean

class UserOrderGoodsAdapter :
    BaseQuickAdapter<ChatSendOrderBean, BaseViewHolder>(R.layout.item_chatmessage_user_orders) {
    override fun convert(helper: BaseViewHolder, item: ChatSendOrderBean) {
        helper.setText(R.id.tvGoodsProductContent,item.goods_name)
        // A null or empty spec_key_name falls back to the fixed default-spec label.
        helper.setText(R.id.tvGoodsProductSpec,if (TextUtils.isEmpty(item.spec_key_name)) "默认规格" else item.spec_key_name)
        // A null image is passed as an empty string.
        ImageUtils.loadRoundCornerImage(context, helper.getView(R.id.imgChatProduct), item.image ?: "")

    }
}
