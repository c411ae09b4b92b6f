/*
 * Spaces single-span GridLayoutManager cells so each item gets the same content width, an outer
 * gap at both grid edges and an inner gap between neighbours. getItemOffsets derives that width
 * from the parent's measured width. It then gives each cell left and right insets that sum to the
 * cell width minus the item width, applied as item offsets or, when padding is true, as view
 * padding.
 */
package com.lorlara.lib.widget.decoration

import android.graphics.Rect
import android.view.View

import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView

/**
 * GridLayoutManager添加Item装饰
 * @param outDecorationPadding 网格item外间距
 * @param inDecorationPadding 网格item内间距
 * @param padding 默认是false，即使用margin方式布局，为true时对item视图设置padding
 */
class GridItemDecoration(private val outDecorationPadding: Int, private val inDecorationPadding: Int, private val padding: Boolean = false) :
    RecyclerView.ItemDecoration() {
    /**
     * Content width per item, recomputed on every getItemOffsets call from the parent's current
     * measured width.
     */
    private var realItemWidth = 0

    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        // Any other layout manager leaves outRect untouched, so the item gets no offsets.
        val layoutManager = parent.layoutManager as? GridLayoutManager
        if (layoutManager != null) {
            val spanSizeLookup = layoutManager.spanSizeLookup
            val position = layoutManager.getPosition(view)
            // 只处理占据一个格子的child，其他情况暂不处理
            if (spanSizeLookup.getSpanSize(position) == 1) {
                val spanCount = layoutManager.spanCount
                // Width left for each item after both outer gaps and spanCount - 1 inner gaps,
                // using integer division: width 1080, 3 spans, out 30 and in 15 give (1080 - 60 -
                // 30) / 3 = 330.
                realItemWidth =
                    (parent.measuredWidth - 2 * outDecorationPadding - inDecorationPadding * (spanCount - 1)) / spanCount
                val spanIndex = spanSizeLookup.getSpanIndex(position, spanCount)
                // 第一个格子
                if (spanIndex == 0) {
                    if (padding) {
                        view.setPadding(
                            outDecorationPadding, 0,
                            parent.measuredWidth / spanCount - realItemWidth - outDecorationPadding,
                            0
                        )
                    } else {
                        // Each cell is measuredWidth / spanCount wide, 360 in the example, so the
                        // first cell gets 30 left and 360 - 330 - 30 = 0 right.
                        outRect.set(
                            outDecorationPadding, 0,
                            parent.measuredWidth / spanCount - realItemWidth - outDecorationPadding,
                            0
                        )
                    }
                    // 最后一个格子
                } else if (spanIndex == spanCount - 1) {
                    if (padding) {
                        view.setPadding(
                            parent.measuredWidth / spanCount - realItemWidth - outDecorationPadding,
                            0,
                            outDecorationPadding, 0
                        )
                    } else {
                        // Mirrors the first cell so the outer gap sits on the right: 0 left and 30
                        // right in the example.
                        outRect.set(
                            parent.measuredWidth / spanCount - realItemWidth - outDecorationPadding,
                            0,
                            outDecorationPadding, 0
                        )
                    }
                } else {
                    // 中间格子
                    val left = outDecorationPadding + spanIndex * (realItemWidth + inDecorationPadding) -
                        spanIndex * (parent.measuredWidth / spanCount)
                    // In the example the middle cell (index 1) gets left 30 + 345 - 360 = 15 and
                    // right 360 - 330 - 15 = 15, so its content runs from 375 to 705, 15 from each
                    // neighbour.
                    val right = parent.measuredWidth / spanCount - realItemWidth - left
                    if (padding) {
                        // The left offset places the content at out + index * (item + in), and the
                        // right offset takes the rest of the cell's space.
                        view.setPadding(
                            left, 0,
                            right, 0
                        )
                    } else {
                        outRect.set(
                            left, 0,
                            right, 0
                        )
                    }
                }
            }
        }
    }
}
