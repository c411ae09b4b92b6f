/*
 * Shows the key of each saved search in a chip built in code.
 */
package com.lorlara.srxsc.adapter.product

import android.view.ViewGroup
import android.widget.TextView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.lorlara.srxsc.entity.product.SearchHistory

/**
 * Words searched before, one chip each.
 */
class SearchHistoryAdapter : BaseQuickAdapter<SearchHistory, BaseViewHolder>(0) {

    /**
     * Layout id 0 is never inflated, because this override builds the chip, and convert relies on
     * that chip being a TextView.
     */
    override fun onCreateDefViewHolder(parent: ViewGroup, viewType: Int) = BaseViewHolder(searchChip(parent))

    override fun convert(holder: BaseViewHolder, item: SearchHistory) {
        (holder.itemView as TextView).text = item.searchKey
    }
}
