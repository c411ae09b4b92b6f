/*
 * Binds each spec value's text to one view and copies the item's selected flag onto that view, so
 * rebinding after a data change refreshes the highlight.
 */
package com.lorlara.srxsc.entity.product

import android.widget.TextView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.lorlara.srxsc.R

class ProductSpecValueAdapter
    : BaseQuickAdapter<SpecValueEntity, BaseViewHolder>(R.layout.item_product_spec_value) {
    override fun convert(helper: BaseViewHolder, item: SpecValueEntity) {
        helper.setText(R.id.btnSpecValue,item.value)
            .getView<TextView>(R.id.btnSpecValue).isSelected = item.selected
    }
}
