/*
 * Shows each Spec as a row with its name and a flex-wrapped nested list of its spec_value entries;
 * the inner adapter comes from the row's view holder, which also gets the row index and click
 * listener on each bind.
 */
package com.lorlara.srxsc.entity.product

import androidx.recyclerview.widget.RecyclerView

import com.chad.library.adapter.base.BaseQuickAdapter
import com.google.android.flexbox.FlexboxLayoutManager
import com.lorlara.srxsc.R
import com.lorlara.srxsc.entity.Spec

class GroupSpecAdapter(private val valueClickListener: OnGroupSpecValueClickListener) :
    BaseQuickAdapter<Spec, GroupSpecViewHolder>(R.layout.item_group_spec) {

    /**
     * Shared by the inner lists of all rows so their item views can be reused across rows.
     */
    private val pool = RecyclerView.RecycledViewPool()

    override fun convert(helper: GroupSpecViewHolder, item: Spec) {
        helper.setText(R.id.tvProductSpecType, item.name)
        helper.currentSpecIndex = helper.adapterPosition
        helper.valueClickListener = valueClickListener
        helper.adapter.replaceData(item.spec_value)

    }

    override fun onItemViewHolderCreated(viewHolder: GroupSpecViewHolder, viewType: Int) {
        val rv = viewHolder.getView<RecyclerView>(R.id.rvSpec)
        rv.setRecycledViewPool(pool)
        rv.layoutManager = FlexboxLayoutManager(rv.context)
        rv.adapter = viewHolder.adapter

    }
}
