/*
 * Binds one navigation entry into item_home_navigation_child. The name goes into tvNavigation, and
 * the image is loaded into ivNavigation as a circle, taken from the entry's image field, unlike
 * the category variant, which uses icon.
 */
package com.lorlara.srxsc.adapter.home

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.lorlara.srxsc.R
import com.lorlara.srxsc.entity.home.NavigationEntity
import com.lorlara.srxsc.utils.ImageUtils

class HomeNavigationChildAdapter : BaseQuickAdapter<NavigationEntity, BaseViewHolder>(R.layout.item_home_navigation_child) {

    override fun convert(helper: BaseViewHolder, item: NavigationEntity) {
        helper.setText(R.id.tvNavigation, item.name)
        ImageUtils.loadCircleImage(context, helper.getView(R.id.ivNavigation), item.image)
    }
}
