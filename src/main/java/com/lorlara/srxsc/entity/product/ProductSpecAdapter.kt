/*
 * Lists spec types, each row holding a nested wrapping list of its values; rows are wired once
 * when created and only refilled when bound.
 */
package com.lorlara.srxsc.entity.product

import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.google.android.flexbox.FlexboxLayoutManager
import com.lorlara.srxsc.R

class ProductSpecAdapter(private val valueClickListener: OnSpecValueClickListener)
    : BaseQuickAdapter<SpecEntity,SpecViewHolder>(R.layout.item_product_spec) {
    /**
     * Shared by all nested lists so value views are reused across rows.
     */
    private val pool = RecyclerView.RecycledViewPool()
    override fun convert(helper: SpecViewHolder, item: SpecEntity) {
        helper.setText(R.id.tvProductSpecType,item.name)
        // Position is taken at each bind, so it follows the row as holders are reused.
        helper.currentSpecIndex = helper.adapterPosition
        helper.valueClickListener = valueClickListener
        helper.adapter.replaceData(item.specValues)
    }

    override fun onItemViewHolderCreated(viewHolder: SpecViewHolder, viewType: Int) {
        var rv = viewHolder.getView<RecyclerView>(R.id.rvSpec)
        rv.setRecycledViewPool(pool)
        rv.layoutManager = FlexboxLayoutManager(rv.context)
        rv.adapter = viewHolder.adapter
    }
}
