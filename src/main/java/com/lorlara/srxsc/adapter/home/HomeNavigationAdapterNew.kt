/*
 * Pages a flat list of navigation entries for HomeNavigationViewHolderNew. Each outer item is one
 * page of spanCount × rowsCount entries, drawn in a nested RecyclerView that is padded 8 dp at its
 * sides. Binding passes that page's slice to the holder's cateAdapter. setNewData replaces the
 * list and refreshes every page.
 */
package com.lorlara.srxsc.adapter.home

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.lorlara.lib.utils.ScreenUtil
import com.lorlara.srxsc.entity.home.NavigationEntity
import kotlin.math.min

class HomeNavigationAdapterNew(
    private val spanCount: Int,
    private val rowsCount: Int,
    private val onCLick: (item: NavigationEntity) -> Unit
) : RecyclerView.Adapter<HomeNavigationViewHolderNew>() {

    val data = mutableListOf<NavigationEntity>()

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): HomeNavigationViewHolderNew {
        return HomeNavigationViewHolderNew(spanCount, RecyclerView(parent.context).also { layout ->
            layout.isNestedScrollingEnabled = false
            layout.hasFixedSize()
            layout.setPadding(ScreenUtil.dip(layout.context, 8), 0, ScreenUtil.dip(layout.context, 8), 0)
            layout.layoutParams = RecyclerView.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT
            )
        }, onCLick)
    }

    // Number of pages, each holding spanCount * rowsCount items
    override fun getItemCount(): Int {
        // Both counts must be positive, or this division throws. For example, 12 items with
        // pageSize 4 give exactly 3 pages, and 13 items give 4 pages.
        val pageSize = spanCount * rowsCount
        return if (data.size % pageSize == 0) {
            data.size / pageSize
        } else {
            data.size / pageSize + 1
        }
    }

    override fun onBindViewHolder(holder: HomeNavigationViewHolderNew, position: Int) {
        // With size 4 and 13 items, page 3 keeps only index 12, so the last page may hold fewer
        // entries than size.
        val size = spanCount * rowsCount
        val temp = mutableListOf<NavigationEntity>()
        data.forEachIndexed { index, sub ->
            if (index >= position * size && index < min((position + 1) * size, data.size)) {
                temp.add(sub)
            }
        }
        // The slice is replaced on each bind, so a recycled holder shows only its current page.
        holder.cateAdapter.setNewData(temp)
    }

    /**
     * The list is copied, so later edits to the argument are not seen until setNewData runs again.
     */
    fun setNewData(list: List<NavigationEntity>) {
        this.data.clear()
        this.data.addAll(list)
        notifyDataSetChanged()
    }
}
