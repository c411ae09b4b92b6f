/*
 * Spaces RecyclerView items by setting offsets for each item from its adapter position, the item
 * count and the layout manager type. Nothing is drawn, so the gaps show the parent's background.
 */
package com.raltazo.mvvm.decoration

import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

/**
 * Leaves [dividerSize] px between items: between columns and rows in a grid, along the list in a linear
 * layout ([orientation] when the layout manager is neither). After the last item only if [showLastDivider].
 */
class DividerItemDecoration(
    private val orientation: Int,
    private val dividerSize: Int,
    private val showLastDivider: Boolean = false
) : RecyclerView.ItemDecoration() {

    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        val position = parent.getChildAdapterPosition(view)
        // An item with no adapter position, as during a removal, keeps zero offsets.
        if (position == RecyclerView.NO_POSITION) return
        val count = parent.adapter?.itemCount ?: 0
        when (val lm = parent.layoutManager) {
            is GridLayoutManager -> {
                val span = lm.spanCount
                val column = position % span
                // Splits the gap so every cell gives up the same width. With span 3 and size 30,
                // left and right are 0 and 20, then 10 and 10, then 20 and 0, so each column loses
                // 20 px and each inner gap is 30.
                outRect.left = column * dividerSize / span
                outRect.right = dividerSize - (column + 1) * dividerSize / span
                // True when both indices fall in the same row. With 7 items and span 3 only
                // position 6 (row 2) is in the last row; position 5 is in row 1.
                val lastRow = position / span == (count - 1) / span
                if (!lastRow || showLastDivider) outRect.bottom = dividerSize
            }
            else -> {
                // A LinearLayoutManager's own orientation wins; the constructor orientation is
                // used only for other layout managers.
                val horizontal = (lm as? LinearLayoutManager)?.orientation?.let { it == RecyclerView.HORIZONTAL }
                    ?: (orientation == RecyclerView.HORIZONTAL)
                if (position < count - 1 || showLastDivider) {
                    if (horizontal) outRect.right = dividerSize else outRect.bottom = dividerSize
                }
            }
        }
    }
}
