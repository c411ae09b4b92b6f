/*
 * Renders a row of string tab labels and marks the row at selectedPosition as selected through the
 * item view's selected state.
 */
package com.lorlara.srxsc.adapter.order

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.lorlara.srxsc.R

class OrderListTabAdapter :
    BaseQuickAdapter<String, BaseViewHolder>(R.layout.item_order_list_tab) {

    /**
     * Assigning a new value rebinds every row so the highlight moves, and assigning the current
     * value does nothing.
     */
    var selectedPosition = 0
        set(value) {
            if (field != value) {
                field = value
                notifyDataSetChanged()
            }
        }

    override fun convert(helper: BaseViewHolder, item: String) {
        helper.setText(R.id.tvOrderListTab, item)
            .itemView.isSelected = helper.layoutPosition == selectedPosition
    }
}
