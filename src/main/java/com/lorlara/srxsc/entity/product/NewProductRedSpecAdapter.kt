/*
 * Lists spec groups, each row showing the group name above a wrapping flexbox grid of its values.
 * onItemViewHolderCreated connects each new holder's own value adapter to its inner RecyclerView
 * once. convert then resets the name, row index, listener and values on every bind, so a recycled
 * holder reports its current row.
 */
package com.lorlara.srxsc.entity.product

import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.google.android.flexbox.FlexDirection
import com.google.android.flexbox.FlexWrap
import com.google.android.flexbox.FlexboxLayoutManager
import com.google.android.flexbox.JustifyContent
import com.lorlara.srxsc.R

class NewProductRedSpecAdapter(private val valueClickListener: NewOnRedSpecValueClickListener) : BaseQuickAdapter<SpecEntity, NewRedSpecViewHolder>(R.layout.item_product_spec_red_new)  {

    override fun convert(helper: NewRedSpecViewHolder, item: SpecEntity) {
        helper.setText(R.id.tvProductSpecType,  item.name)
        // layoutPosition is this row's position in the outer list, and it comes back as specIndex
        // when a value is tapped.
        helper.currentSpecIndex = helper.layoutPosition
        helper.valueClickListener = valueClickListener
        helper.adapter.replaceData(item.specValues)
    }

    override fun onItemViewHolderCreated(viewHolder: NewRedSpecViewHolder, viewType: Int) {
        val rvSpec = viewHolder.getView<RecyclerView>(R.id.rvSpec)
        val layoutManager = FlexboxLayoutManager(rvSpec.context)
        layoutManager.flexDirection = FlexDirection.ROW
        layoutManager.flexWrap = FlexWrap.WRAP
        layoutManager.justifyContent = JustifyContent.FLEX_START
        rvSpec.layoutManager = layoutManager
        rvSpec.adapter = viewHolder.adapter
    }
}
