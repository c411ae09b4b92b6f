/*
 * Binds each SingleTextBean to a row that shows its title, hides the divider on the first row, and
 * marks the row selected from the bean's flag.
 */
package com.lorlara.srxsc.widget.popup

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.lorlara.srxsc.R

class SingleTextAdapter :
    BaseQuickAdapter<SingleTextBean, BaseViewHolder>(R.layout.item_sigle_text) {
    override fun convert(helper: BaseViewHolder, item: SingleTextBean) {
        helper.setText(R.id.tvPWTitle, item.title)
        helper.setGone(R.id.vLine, helper.layoutPosition == 0)
        helper.itemView.isSelected = item.selected
    }

    fun changeCouponToReceived(uiPosition: Int) {
        // Positions at or past the end are ignored; a negative position such as -1 passes this
        // check and clears every selection, because no index matches it.
        if (data.size > uiPosition) {
            data.forEachIndexed { index, sxBean ->
                sxBean.selected = index == uiPosition
            }
            notifyDataSetChanged()
        }
    }
}
