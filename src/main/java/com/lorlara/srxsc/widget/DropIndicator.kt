/*
 * Draws one dot per adapter item along the bottom of the list after the items are drawn, so the
 * dots sit on top of them. The single Paint is recoloured for each dot instead of being made anew
 * each frame, and nothing is drawn for fewer than two items.
 */
package com.lorlara.srxsc.widget

import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

/**
 * Page dots drawn under a paged list (or a ViewPager2), the current page's dot in [selectedColor].
 */
open class DropIndicator(
    private val selectedColor: Int = Color.parseColor("#E5292A"),
    private val normalColor: Int = Color.parseColor("#DDDDDD")
) : RecyclerView.ItemDecoration() {

    private val paint = Paint(Paint.ANTI_ALIAS_FLAG)

    override fun onDrawOver(c: Canvas, parent: RecyclerView, state: RecyclerView.State) {
        val count = parent.adapter?.itemCount ?: 0
        if (count < 2) return
        // Uses the first fully visible item. Mid-swipe no item is fully visible and this gives -1,
        // so it falls back to the first partly visible one. When the layout manager is not linear
        // it uses 0.
        val current = (parent.layoutManager as? LinearLayoutManager)?.findFirstCompletelyVisibleItemPosition()
            ?.takeIf { it >= 0 } ?: (parent.layoutManager as? LinearLayoutManager)?.findFirstVisibleItemPosition() ?: 0
        val density = parent.resources.displayMetrics.density
        val radius = 3 * density
        val gap = 10 * density
        // Centres the row on the dot centres: 3 items at density 2 give a 20 px gap and a 40 px
        // span, so the first dot sits at (width - 40) / 2.
        val startX = (parent.width - gap * (count - 1)) / 2
        val y = parent.height - 6 * density
        for (i in 0 until count) {
            paint.color = if (i == current) selectedColor else normalColor
            c.drawCircle(startX + i * gap, y, radius, paint)
        }
    }
}
