/*
 * Shows three fixed tabs (product, comment, detail), added once in init. The row whose layout
 * position equals selectedPosition shows its indicator and is marked selected.
 */
package com.lorlara.srxsc.adapter.product

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.lorlara.lib.base.BaseApplication
import com.lorlara.srxsc.R

class NewProductTabAdapter :
    BaseQuickAdapter<String, BaseViewHolder>(R.layout.item_product_tab_new) {

    /**
     * Setting this redraws every row, because both the old and the new selected row must be
     * rebound. The default 0 highlights the first tab, and any value outside 0..2 highlights none.
     */
    var selectedPosition = 0
        set(value) {
            field = value
            notifyDataSetChanged()
        }

    init {
        addData(BaseApplication.INSTANCE.getString(R.string.tab_product))
        addData(BaseApplication.INSTANCE.getString(R.string.tab_comment))
        addData(BaseApplication.INSTANCE.getString(R.string.tab_detail))
    }

    override fun convert(holder: BaseViewHolder, item: String) {
        holder.setText(R.id.tvTab, item)
        // The same comparison drives both the indicator and the selected state, so they always
        // agree for a row.
        holder.setVisible(R.id.indicatorTab, selectedPosition == holder.layoutPosition)
        holder.itemView.isSelected = selectedPosition == holder.layoutPosition
    }
}
