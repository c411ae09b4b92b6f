/*
 * Pages a flat list of category children. Each outer item holds one page of spanCount × rowsCount
 * entries, shown in a nested RecyclerView grid. onBindViewHolder copies that page's slice into the
 * holder's cateAdapter. setNewData replaces the whole list and redraws every page. Taps in any
 * inner grid reach the onCLick passed in here.
 */
package com.lorlara.srxsc.adapter.home

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.lorlara.lib.utils.ScreenUtil
import com.lorlara.srxsc.entity.home.HomeCateChildEntity
import kotlin.math.min

class HomeCateNavigationAdapter(
    private val spanCount: Int,
    private val rowsCount: Int,
    private val onCLick: (item: HomeCateChildEntity) -> Unit
) : RecyclerView.Adapter<HomeCateNavigationViewHolder>() {

    val data = mutableListOf<HomeCateChildEntity>()

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): HomeCateNavigationViewHolder {
        return HomeCateNavigationViewHolder(spanCount, RecyclerView(parent.context).also { layout ->
            layout.isNestedScrollingEnabled = false
            layout.hasFixedSize()
            layout.setPadding(ScreenUtil.dip(layout.context, 10), 0, ScreenUtil.dip(layout.context, 10), 0)
            layout.layoutParams = RecyclerView.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT
            )
        }, onCLick)
    }

    // Number of pages, each holding spanCount * rowsCount items
    override fun getItemCount(): Int {
        // spanCount and rowsCount must both be positive, or this division by pageSize throws. For
        // example, 10 items with pageSize 8 give 1 + 1 = 2 pages, 16 items give exactly 2 pages,
        // and an empty list gives 0 pages.
        val pageSize = spanCount * rowsCount
        return if (data.size % pageSize == 0) {
            data.size / pageSize
        } else {
            data.size / pageSize + 1
        }
    }

    override fun onBindViewHolder(holder: HomeCateNavigationViewHolder, position: Int) {
        // With size 8 and 10 items, page 1 keeps indices 8 and 9, and page 0 keeps indices 0 to 7.
        val size = spanCount * rowsCount
        val temp = mutableListOf<HomeCateChildEntity>()
        data.forEachIndexed { index, sub ->
            if (index >= position * size && index < min((position + 1) * size, data.size)) {
                temp.add(sub)
            }
        }
        // A recycled holder gets its slice replaced on every bind, so it never shows the entries
        // of the page it held before.
        holder.cateAdapter.setNewData(temp)
    }

    /**
     * The list is copied, so later changes to the caller's list are not seen until setNewData is
     * called again.
     */
    fun setNewData(list: List<HomeCateChildEntity>) {
        this.data.clear()
        this.data.addAll(list)
        notifyDataSetChanged()
    }
}
