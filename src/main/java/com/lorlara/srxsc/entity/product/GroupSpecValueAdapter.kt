/*
 * Renders each SpecValue as one cell: the button shows the value text, and its selected state
 * follows item.selected on every bind.
 */
package com.lorlara.srxsc.entity.product

import android.widget.TextView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.lorlara.srxsc.R
import com.lorlara.srxsc.entity.SpecValue

class GroupSpecValueAdapter: BaseQuickAdapter<SpecValue, BaseViewHolder>(R.layout.item_group_spec_value) {

    override fun convert(helper: BaseViewHolder, item: SpecValue) {
        helper
            .setText(R.id.btnSpecValue, item.value)
            .getView<TextView>(R.id.btnSpecValue).isSelected = item.selected
    }
}
