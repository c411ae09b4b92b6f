/*
 * Splits a flat list of services into pages of spanCount × rowsCount items. Each page is its own
 * RecyclerView inside LifeNavigationViewHolder, and taps reach onCLick. setNewData replaces the
 * whole list and rebuilds every page.
 */
package com.lorlara.srxsc.v2.ui.live

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.lorlara.srxsc.v2.ui.live.model.VideoServer

class LifeNavigationAdapter(
    private val spanCount: Int,
    private val rowsCount: Int,
    private val onCLick: (data: VideoServer) -> Unit,
) :
    RecyclerView.Adapter<LifeNavigationViewHolder>() {

    val data: MutableList<VideoServer> = mutableListOf()

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): LifeNavigationViewHolder {
        val mView = RecyclerView(parent.context).apply {
            //Hole needScroll false
            isNestedScrollingEnabled = false
            hasFixedSize()
            layoutParams = RecyclerView.LayoutParams(
                RecyclerView.LayoutParams.MATCH_PARENT,
                RecyclerView.LayoutParams.MATCH_PARENT
            )
        }
        return LifeNavigationViewHolder(spanCount, mView, onCLick)
    }

    /**
     * Rounds the page count up. With spanCount 5 and rowsCount 2, 23 items make two full pages
     * plus one partial page, so 3; an empty list gives 0.
     */
    override fun getItemCount(): Int {
        val spanSize = spanCount * rowsCount
        return if (data.size % spanSize == 0) {
            data.size / spanSize
        } else {
            data.size / spanSize + 1
        }
    }


    override fun onBindViewHolder(holder: LifeNavigationViewHolder, position: Int) {
        val spanSize = spanCount * rowsCount
        val subData: MutableList<VideoServer> = mutableListOf()
        // Keeps indices from spanSize × position up to the next page's start, capped at the list
        // size. In the 23-item example, page 2 gets indices 20 to 22.
        data.forEachIndexed { index, bean ->
            if (index >= spanSize * position && index < (spanSize * (position + 1)).coerceAtMost(
                    data.size
                )) {
                subData.add(bean)
            }
        }
        holder.cateAdapter.setNewData(subData)
    }

    fun setNewData(list: List<VideoServer>) {
        data.clear()
        data.addAll(list)
        notifyDataSetChanged()
    }

}
