/*
 * Lists first-level categories with one selected row tracked in selectedPosition. A tap and
 * setSelectedPosition both store the index, redraw every row and pass the chosen entity to
 * itemClickCallback.
 */
package com.lorlara.srxsc.adapter.home

import android.widget.TextView

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.lorlara.srxsc.R
import com.lorlara.srxsc.entity.home.CategoryTopEntity

/**
 * 全部商品一级目录
 * @property [itemClickCallback] 左侧目录点击事件回调
 */
class CategoryAllLeftAdapter : BaseQuickAdapter<CategoryTopEntity, BaseViewHolder>(R.layout.item_cate_left) {
    var itemClickCallback: CategoryItemCallback? = null
    private var selectedPosition = 0

    init {
        setOnItemClickListener { _, _, position ->
            selectedPosition = position
            notifyDataSetChanged()
            itemClickCallback?.leftClick(data[position])
        }
    }

    fun getSelectedPosition() = selectedPosition

    override fun convert(helper: BaseViewHolder, item: CategoryTopEntity) {
        // The selected row is marked selected and its label is drawn at 14sp rather than 12sp.
        helper.itemView.isSelected = selectedPosition == helper.layoutPosition
        helper.setText(R.id.tvCateName, item.name).getView<TextView>(R.id.tvCateName).textSize =
            if (selectedPosition == helper.layoutPosition) 14f else 12f
    }

    fun setSelectedPosition(mSelectedPosition: Int) {
        selectedPosition = mSelectedPosition
        notifyDataSetChanged()
        // The index must be within data, and the callback fires even when the index is unchanged.
        itemClickCallback?.leftClick(data[mSelectedPosition])
    }

}
