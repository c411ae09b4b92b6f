/*
 * Binds each ChatSendOrderBean to a row in the update-orders layout, filling in the goods name,
 * the spec text and a rounded image.
 */
package com.lorlara.srxsc.v2.ui.chat

import android.text.TextUtils
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.lorlara.srxsc.R
import com.lorlara.srxsc.utils.ImageUtils
import com.lorlara.srxsc.v2.ui.chat.modle.ChatSendOrderBean

class UpdateUserOrderGoodsAdapter :
    BaseQuickAdapter<ChatSendOrderBean, BaseViewHolder>(R.layout.item_chat_receive_message_update_orders) {
    override fun convert(helper: BaseViewHolder, item: ChatSendOrderBean) {
        helper.setText(R.id.tvProductContent,item.goods_name)
        // A null or empty spec_key_name both show the fixed default-spec label.
        helper.setText(R.id.tvProductSpec,if (TextUtils.isEmpty(item.spec_key_name)) "默认规格" else item.spec_key_name)
        // A null image is passed as an empty string.
        ImageUtils.loadRoundCornerImage(context, helper.getView(R.id.imgChatProduct), item.image ?: "")

    }
}
