/*
 * Fills each OtherCard row of the item_member_card_openvip layout with its background image only,
 * loaded from a URL; no text is bound.
 */
package com.lorlara.srxsc.v2.ui.membernew

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.lorlara.srxsc.R
import com.lorlara.srxsc.utils.ImageUtils
import com.lorlara.srxsc.v2.ui.membernew.model.OtherCard

class MemberCardVipAdapter : BaseQuickAdapter<OtherCard, BaseViewHolder>(R.layout.item_member_card_openvip) {

    override fun convert(helper: BaseViewHolder, item: OtherCard) {
        // A null background_image becomes an empty string before loading.
        ImageUtils.loadImage(context,helper.getView(R.id.ivVipImage),item.background_image?:"")
    }
}
