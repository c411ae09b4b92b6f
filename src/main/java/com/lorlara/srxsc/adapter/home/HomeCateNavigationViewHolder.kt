/*
 * Holds one page of the paged category navigation. The view passed in must be a RecyclerView. init
 * turns it into a grid with spanCount columns, adds a GridItemDecoration built from 0 and 10 dp,
 * and feeds it through cateAdapter.
 */
package com.lorlara.srxsc.adapter.home

import android.view.View
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.lorlara.lib.utils.ScreenUtil
import com.lorlara.lib.widget.decoration.GridItemDecoration
import com.lorlara.srxsc.entity.home.HomeCateChildEntity

class HomeCateNavigationViewHolder(
    spanCount: Int,
    view: View,
    private val onCLick: (item: HomeCateChildEntity) -> Unit
) : RecyclerView.ViewHolder(view) {

    val cateAdapter = HomeCateNavigationChildAdapter()

    init {
        // The position counts within this page's slice, so it indexes cateAdapter.data, not the
        // outer adapter's full list.
        cateAdapter.setOnItemClickListener { _, _, position ->
            onCLick.invoke(cateAdapter.data[position])
        }
        // The cast throws ClassCastException if the view given to the constructor is not a
        // RecyclerView.
        with(itemView as RecyclerView) {
            layoutManager = GridLayoutManager(context, spanCount).also {
                it.spanSizeLookup.isSpanIndexCacheEnabled = true
            }
            addItemDecoration(GridItemDecoration(0, ScreenUtil.dip(context, 10)))
            adapter = cateAdapter
        }
    }

}
