/*
 * Turns an item view that must itself be a RecyclerView into a grid of navigation entries,
 * spanCount columns wide, and passes each tapped entry to onCLick. The owner fills cateAdapter
 * with data after construction.
 */
package com.lorlara.srxsc.adapter.home

import android.view.View
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.lorlara.lib.utils.ScreenUtil
import com.lorlara.lib.widget.decoration.GridItemDecoration
import com.lorlara.srxsc.entity.home.NavigationEntity

class HomeNavigationViewHolder(
    private val spanCount: Int,
    view: View,
    private val onCLick: (NavigationEntity) -> Unit
) : RecyclerView.ViewHolder(view) {
    val cateAdapter = HomeNavigationChildAdapter()

    init {
        // The entry is looked up by position in the adapter's current data, so the callback gets
        // an entry from whichever list was set last.
        cateAdapter.setOnItemClickListener { adapter, view, position ->
            onCLick(cateAdapter.data[position])
        }
        (itemView as RecyclerView).let { view ->
            view.layoutManager = GridLayoutManager(view.context, spanCount).apply {
                spanSizeLookup.isSpanIndexCacheEnabled = true
            }
            view.addItemDecoration(GridItemDecoration(0, ScreenUtil.dip(view.context, 15)))
            view.adapter = cateAdapter
        }
    }
}
