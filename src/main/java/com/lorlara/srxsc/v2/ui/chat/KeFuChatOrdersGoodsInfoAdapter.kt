/*
 * Binds one MobileOrderGoodsInfo per row, showing the goods name, the phone number and creation
 * time text, and the goods image.
 */
package com.lorlara.srxsc.v2.ui.chat

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.lorlara.srxsc.R
import com.lorlara.srxsc.utils.ImageUtils
import com.lorlara.srxsc.v2.ui.chat.modle.MobileOrderGoodsInfo

class KeFuChatOrdersGoodsInfoAdapter :
    BaseQuickAdapter<MobileOrderGoodsInfo, BaseViewHolder>(R.layout.item_kufu_order_goods_send) {

    override fun convert(helper: BaseViewHolder, item: MobileOrderGoodsInfo) {
        // A null name or image becomes an empty string. The phone and time are joined with two
        // spaces, for example "138…  2020-01-01".
        helper.setText(R.id.tvOrderName, item.goods_name ?: "")
            .setText(R.id.tvOrderPhone, item.mobile + "  " + item.create_time_text)
        ImageUtils.loadImages(
            context,
            helper.getView(R.id.tvOrderPoints),
            item.image ?: ""
        )
    }


}
