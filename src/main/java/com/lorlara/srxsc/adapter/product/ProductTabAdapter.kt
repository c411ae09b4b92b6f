/*
 * Shows three fixed tabs (product, comment, detail), added in init. The row at selectedPosition
 * shows its indicator and gets the selected state.
 */
package com.lorlara.srxsc.adapter.product

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.lorlara.lib.base.BaseApplication
import com.lorlara.srxsc.R

class ProductTabAdapter :
    BaseQuickAdapter<String, BaseViewHolder>(R.layout.item_product_tab) {

    /**
     * Every assignment rebinds all rows so the highlight moves. A value outside 0..2 highlights no
     * tab.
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
        holder.setVisible(R.id.indicatorTab, selectedPosition == holder.layoutPosition)
        // The selected state lets the layout's state-based drawables change the look of the chosen
        // tab.
        holder.itemView.isSelected = selectedPosition == holder.layoutPosition
    }
}
