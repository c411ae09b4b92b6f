/*
 * Binds each IconInfo row in the item_member_card_no_open layout by putting its name in a text
 * view and loading its icon image from its URL.
 */
package com.lorlara.srxsc.v2.ui.membernew

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.lorlara.srxsc.R
import com.lorlara.srxsc.utils.ImageUtils
import com.lorlara.srxsc.v2.ui.membernew.model.IconInfo

class MemberCardMoreAdapter : BaseQuickAdapter<IconInfo, BaseViewHolder>(R.layout.item_member_card_no_open) {

    override fun convert(helper: BaseViewHolder, item: IconInfo) {
        helper.setText(R.id.tvzgfx,item.name)
        // A null icon_url is turned into an empty string before it is handed to the image loader.
        ImageUtils.loadImage(context,helper.getView(R.id.imgzgfx),item.icon_url?:"")
    }
}
