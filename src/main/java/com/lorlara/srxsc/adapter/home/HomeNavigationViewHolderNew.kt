/*
 * Sets up a nested grid once, when the holder is built: a GridLayoutManager with spanCount
 * columns, spacing between cells and a click listener. The owner supplies the data later through
 * cateAdapter, and each tapped entry is passed to onCLick.
 */
package com.lorlara.srxsc.adapter.home

import android.view.View
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.lorlara.lib.utils.ScreenUtil
import com.lorlara.lib.widget.decoration.GridItemDecoration
import com.lorlara.srxsc.entity.home.NavigationEntity

class HomeNavigationViewHolderNew(
    private val spanCount: Int,
    view: View,
    private val onCLick: (NavigationEntity) -> Unit
) : RecyclerView.ViewHolder(view) {
    val cateAdapter = HomeNavigationChildAdapterNew()

    init {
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
