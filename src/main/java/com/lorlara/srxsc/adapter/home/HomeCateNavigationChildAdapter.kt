/*
 * Binds one category child into item_home_navigation_child. The name goes into tvNavigation, and
 * the icon is loaded into ivNavigation as a circular image. A null icon is passed on as an empty
 * string.
 */
package com.lorlara.srxsc.adapter.home

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.lorlara.srxsc.R
import com.lorlara.srxsc.entity.home.HomeCateChildEntity
import com.lorlara.srxsc.utils.ImageUtils

class HomeCateNavigationChildAdapter : BaseQuickAdapter<HomeCateChildEntity, BaseViewHolder>(R.layout.item_home_navigation_child) {

    override fun convert(helper: BaseViewHolder, item: HomeCateChildEntity) {
        helper.setText(R.id.tvNavigation, item.name)
        ImageUtils.loadCircleImage(context, helper.getView(R.id.ivNavigation), item.icon ?: "")
    }
}
