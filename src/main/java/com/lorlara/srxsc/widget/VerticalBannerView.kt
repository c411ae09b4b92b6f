/*
 * Keeps one child view made by the adapter and rebinds it to the next item every GAP milliseconds,
 * wrapping to the first. setAdapter shows item 0, start begins cycling, and stop or detaching from
 * the window ends it.
 */
package com.lorlara.srxsc.widget

import android.content.Context
import android.util.AttributeSet
import android.widget.FrameLayout

/**
 * Shows the adapter's rows one at a time, moving to the next every few seconds.
 */
class VerticalBannerView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null
) : FrameLayout(context, attrs) {

    private var adapter: BaseBannerAdapter<*>? = null
    private var position = 0
    /**
     * Reposts itself after each step, so one post keeps the cycle going until stop removes it. An
     * empty adapter ends the cycle.
     */
    private val next = object : Runnable {
        override fun run() {
            val count = adapter?.count ?: 0
            if (count == 0) return
            // With 3 items the position runs 0, 1, 2, 0.
            position = (position + 1) % count
            show()
            postDelayed(this, GAP)
        }
    }

    fun setAdapter(adapter: BaseBannerAdapter<*>) {
        stop()
        this.adapter = adapter
        position = 0
        removeAllViews()
        if (adapter.count > 0) {
            addView(adapter.getView(this))
            show()
        }
    }

    fun start() {
        stop()
        // A single item has nothing to cycle, so no post is made.
        if ((adapter?.count ?: 0) > 1) postDelayed(next, GAP)
    }

    fun stop() {
        removeCallbacks(next)
    }

    @Suppress("UNCHECKED_CAST")
    private fun show() {
        val adapter = adapter as? BaseBannerAdapter<Any?> ?: return
        getChildAt(0)?.let { adapter.setItem(it, adapter.getItem(position)) }
    }

    override fun onDetachedFromWindow() {
        stop()
        super.onDetachedFromWindow()
    }

    companion object {
        private const val GAP = 3000L
    }
}
