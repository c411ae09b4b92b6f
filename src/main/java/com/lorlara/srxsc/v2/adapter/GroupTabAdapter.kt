/*
 * Shows a fixed three-tab strip whose labels come from string resources and are added once in
 * init. Setting selectedPosition redraws every tab. Each tab then compares its own layout position
 * with selectedPosition to set its indicator and selected state.
 */
package com.lorlara.srxsc.v2.adapter

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.lorlara.lib.base.BaseApplication
import com.lorlara.srxsc.R

class GroupTabAdapter : BaseQuickAdapter<String, BaseViewHolder>(R.layout.item_group_tab) {

    init {
        addData(BaseApplication.INSTANCE.getString(R.string.tab_product))
        addData(BaseApplication.INSTANCE.getString(R.string.tab_comment))
        addData(BaseApplication.INSTANCE.getString(R.string.tab_detail))
    }

    var selectedPosition = 0
        set(value) {
            field = value
            notifyDataSetChanged()
        }

    override fun convert(helper: BaseViewHolder, item: String) {
        helper.setText(R.id.tvTab, item)
        helper.setVisible(R.id.indicatorTab, selectedPosition == helper.layoutPosition)

        helper.itemView.isSelected = selectedPosition == helper.layoutPosition


    }
}
