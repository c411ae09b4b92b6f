/*
 * Pages a flat list of navigation entries. Each outer item is one page of spanCount × rowsCount
 * entries, drawn by a nested RecyclerView that is padded 15 dp at its sides. Binding hands the
 * page's slice to the holder's cateAdapter. setNewData swaps the whole list and redraws all pages,
 * and the click callback is passed down to every holder.
 */
package com.lorlara.srxsc.adapter.home

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.lorlara.lib.utils.ScreenUtil
import com.lorlara.srxsc.entity.home.NavigationEntity
import kotlin.math.min

class HomeNavigationAdapter(
    private val spanCount: Int,
    private val rowsCount: Int,
    private val onCLick: (item: NavigationEntity) -> Unit
) : RecyclerView.Adapter<HomeNavigationViewHolder>() {

    val data = mutableListOf<NavigationEntity>()

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): HomeNavigationViewHolder {
        return HomeNavigationViewHolder(spanCount, RecyclerView(parent.context).also { layout ->
            layout.isNestedScrollingEnabled = false
            layout.hasFixedSize()
            layout.setPadding(ScreenUtil.dip(layout.context, 15), 0, ScreenUtil.dip(layout.context, 15), 0)
            layout.layoutParams = RecyclerView.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT
            )
        }, onCLick)
    }

    // Number of pages, each holding spanCount * rowsCount items
    override fun getItemCount(): Int {
        // This division throws if spanCount or rowsCount is 0. For example, 9 items with spanCount
        // 5 and rowsCount 1 give 9 / 5 + 1 = 2 pages.
        val pageSize = spanCount * rowsCount
        return if (data.size % pageSize == 0) {
            data.size / pageSize
        } else {
            data.size / pageSize + 1
        }
    }

    override fun onBindViewHolder(holder: HomeNavigationViewHolder, position: Int) {
        // Taking spanCount 5, rowsCount 1 and 9 items, page 1 gets indices 5 to 8, four entries.
        val size = spanCount * rowsCount
        val temp = mutableListOf<NavigationEntity>()
        data.forEachIndexed { index, sub ->
            if (index >= position * size && index < min((position + 1) * size, data.size)) {
                temp.add(sub)
            }
        }
        // The slice is rebuilt on every bind, so a reused holder shows the current page and not
        // the one it held before.
        holder.cateAdapter.setNewData(temp)
    }

    /**
     * The entries are copied into data, so the caller's list can change without affecting the
     * pages until the next call.
     */
    fun setNewData(list: List<NavigationEntity>) {
        this.data.clear()
        this.data.addAll(list)
        notifyDataSetChanged()
    }
}
