/*
 * Binds each ChatSendOrderBean to a row that shows only its image with rounded corners.
 */
package com.lorlara.srxsc.v2.ui.chat

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.lorlara.srxsc.R
import com.lorlara.srxsc.utils.ImageUtils
import com.lorlara.srxsc.v2.ui.chat.modle.ChatSendOrderBean

class SureOrderGoodsAdapter :
    BaseQuickAdapter<ChatSendOrderBean, BaseViewHolder>(R.layout.item_chatmessage_product_images) {
    override fun convert(helper: BaseViewHolder, item: ChatSendOrderBean) {
        // A null image is passed on as an empty string, so the loader never receives null.
        ImageUtils.loadRoundCornerImage(context, helper.getView(R.id.ivImage), item.image ?: "")

    }
}
