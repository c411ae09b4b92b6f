/*
 * Binds each VideoServer into one item_life_navigation_child row, putting its name in the text
 * view and loading its icon as a circle image through ImageUtils, with a null icon passed on as an
 * empty string.
 */
package com.lorlara.srxsc.v2.ui.live

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.lorlara.srxsc.R
import com.lorlara.srxsc.utils.ImageUtils
import com.lorlara.srxsc.v2.ui.live.model.VideoServer

class LifeNavigationChildAdapter :
    BaseQuickAdapter<VideoServer, BaseViewHolder>(R.layout.item_life_navigation_child) {

    override fun convert(helper: BaseViewHolder, item: VideoServer) {
        helper.setText(
            R.id.tvNavigation, item.name
        )
        ImageUtils.loadCircleImage(
            context, helper.getView(
                R.id.ivNavigation
            ), item.icon ?: ""
        )
    }
}
