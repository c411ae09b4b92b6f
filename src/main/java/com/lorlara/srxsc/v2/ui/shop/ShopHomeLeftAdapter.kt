/*
 * Drives the left-hand category list, whose single selected row is tracked by position. A tap, or
 * a call to setSelectedPosition, moves the highlight and passes the category to itemClickCallback.
 * The scroll variant only moves the highlight.
 */
package com.lorlara.srxsc.v2.ui.shop

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.lorlara.srxsc.R
import com.lorlara.srxsc.v2.ui.shop.bean.GoodsCategory

class ShopHomeLeftAdapter : BaseQuickAdapter<GoodsCategory, BaseViewHolder>(R.layout.item_shop_home_cate_left) {
    /**
     * Starts at 0, so the first category is highlighted before any tap.
     */
    private var selectedPosition = 0
    var itemClickCallback:ShopHomeLeftItemCallback?=null

    init {
        setOnItemClickListener { _, _, position ->
            this.selectedPosition = position
            // A full refresh is used because both the old and the new selected rows must rebind to
            // change their state.
            notifyDataSetChanged();
            itemClickCallback?.leftClick(data[position])
        }
    }

    public fun getSelectedPosition():Int{
        return selectedPosition
    }

    override fun convert(helper: BaseViewHolder, item: GoodsCategory) {
        // Only the row whose layout position equals selectedPosition is marked selected, and every
        // other row is cleared.
        helper.itemView.isSelected = selectedPosition == helper.layoutPosition
        helper.setText(R.id.tvCateName, item.name)
    }

    fun setSelectedPosition(mSelectedPosition:Int){
        this.selectedPosition = mSelectedPosition
        notifyDataSetChanged()
        // mSelectedPosition must be a valid index into data, or this lookup throws.
        itemClickCallback?.leftClick(data[mSelectedPosition])
    }
    //滑动调用这个
    fun setSelectedPositionForScroll(mSelectedPosition:Int){
        // No callback here, so syncing the highlight with scrolling does not fire leftClick.
        this.selectedPosition = mSelectedPosition
        notifyDataSetChanged()
    }
}
