package com.lorlara.srxsc.v2.ui.shop

import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView

/**
 * Follows the goods grid of [NewShopHomeFrg]: whether it moves upward and when it stops at its last row.
 */
class RvScrollListener(private val grid: RecyclerView, private val frg: NewShopHomeFrg) : RecyclerView.OnScrollListener() {
    var isSlidingUpward = false

    override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
        super.onScrollStateChanged(recyclerView, newState)
        val manager = recyclerView.layoutManager as GridLayoutManager?
        if (newState == RecyclerView.SCROLL_STATE_IDLE) {
            val lastItemPosition = manager?.findLastCompletelyVisibleItemPosition() ?: 0
            if (lastItemPosition == manager?.itemCount?.minus(1) && isSlidingUpward) {
                // the grid holds every goods of the mall, so there is no next page to load
            }
        }
    }

    override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
        super.onScrolled(recyclerView, dx, dy)
        isSlidingUpward = dy > 0
    }
}
