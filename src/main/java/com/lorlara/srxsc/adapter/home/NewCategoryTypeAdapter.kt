/*
 * Shows CategoryOneBean names with the item_new_category_type layout, drawing each row's highlight
 * from isSelected. changeCouponToReceived keeps exactly one selected row for a valid index.
 */
package com.lorlara.srxsc.adapter.home

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.lorlara.srxsc.R
import com.lorlara.srxsc.entity.home.CategoryOneBean

class NewCategoryTypeAdapter : BaseQuickAdapter<CategoryOneBean,BaseViewHolder>(R.layout.item_new_category_type){
    override fun convert(holder: BaseViewHolder, item: CategoryOneBean) {
        holder.setText(R.id.tvCateCouponFive,item.name)
        holder.itemView.isSelected = item.isSelected
    }

    /**
     * 选中指定位置，其余取消选中
     */
    fun changeCouponToReceived(uiPosition: Int) {
        // An index at or past the end is ignored. A negative index deselects all rows, because the
        // check passes and no index matches.
        if (data.size > uiPosition) {
            data.forEachIndexed { index, couponEntity ->
                couponEntity.isSelected = (index == uiPosition)
            }
            // All rows are rebound, since the old selection's position is unknown.
            notifyDataSetChanged()
        }
    }
}
