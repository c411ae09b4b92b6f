/*
 * Lists a shop's subcategory names as centred text cells that are created in code rather than
 * inflated.
 */
package com.lorlara.srxsc.adapter.product

import android.view.Gravity
import android.view.ViewGroup
import android.widget.TextView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.lorlara.srxsc.entity.product.ShopSubCategoryEntity

/**
 * A shop's subcategories, one centred name per grid cell.
 */
class ShopSubCategoryAdapter : BaseQuickAdapter<ShopSubCategoryEntity, BaseViewHolder>(0) {

    override fun onCreateDefViewHolder(parent: ViewGroup, viewType: Int) = BaseViewHolder(TextView(parent.context).apply {
        gravity = Gravity.CENTER
        // Full width lets CENTER gravity place the name in the middle of its cell, and the height
        // follows the text.
        layoutParams = ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
    })

    /**
     * The item view is always the TextView made above, so this cast holds.
     */
    override fun convert(holder: BaseViewHolder, item: ShopSubCategoryEntity) {
        (holder.itemView as TextView).text = item.name
    }
}
