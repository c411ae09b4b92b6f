/*
 * Binds navigation entries into item_home_navigation_child_new, with a rounded-corner image. Each
 * row's selected state mirrors the entry's isSelected flag. changeCouponToReceived moves that flag
 * to a single position and redraws the list.
 */
package com.lorlara.srxsc.adapter.home

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.lorlara.srxsc.R
import com.lorlara.srxsc.entity.home.NavigationEntity
import com.lorlara.srxsc.utils.ImageUtils

class HomeNavigationChildAdapterNew : BaseQuickAdapter<NavigationEntity, BaseViewHolder>(R.layout.item_home_navigation_child_new) {

    override fun convert(helper: BaseViewHolder, item: NavigationEntity) {
        helper.setText(R.id.tvNavigation, item.name)
        // Setting isSelected on the root lets state-based drawables in the layout show which entry
        // is chosen.
        helper.itemView.isSelected = item.isSelected
        ImageUtils.loadRoundCornerImage(context, helper.getView(R.id.ivNavigation), item.image)
    }

    fun changeCouponToReceived(uiPosition: Int) {
        // An index at or past data.size is ignored, and nothing changes. For example, with 5
        // entries and uiPosition 2, only index 2 ends up selected and the other four are cleared.
        if (data.size > uiPosition) {
            data.forEachIndexed { index, couponEntity ->
                couponEntity.isSelected = index == uiPosition
            }
            notifyDataSetChanged()
        }
    }
}
