/*
 * Binds goods category items into a load-more capable BaseQuickAdapter list that shows only each
 * item's image and price.
 */
package com.lorlara.srxsc.v2.adapter

import android.widget.ImageView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.module.LoadMoreModule
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.raltazo.mvvm.util.loadImage
import com.lorlara.srxsc.R
import com.lorlara.srxsc.entity.GoodsCategoriesBean

class PurePushTopAdapter(layoutResId: Int) :
    BaseQuickAdapter<GoodsCategoriesBean, BaseViewHolder>(layoutResId), LoadMoreModule {
    override fun convert(helper: BaseViewHolder, item: GoodsCategoriesBean) {
        helper.getView<ImageView>(R.id.iv).loadImage(item.image)
        // The price text is shown exactly as given, with no currency sign added.
        helper.setText(R.id.tvPrice, item.price)
    }
}
