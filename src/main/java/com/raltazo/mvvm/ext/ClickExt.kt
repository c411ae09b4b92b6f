/*
 * Throttles repeated clicks on each view by remembering when that view last accepted a click.
 */
package com.raltazo.mvvm.ext

import android.view.View
import android.widget.Checkable
import java.util.WeakHashMap

private val clickTimes = WeakHashMap<View, Long>()

/** When the view was last clicked (ms), for click throttling. */
var View.lastClickTime: Long
    get() = clickTimes[this] ?: 0L
    set(value) {
        clickTimes[this] = value
    }

/** Click listener that ignores clicks within [time] ms of the last one, unless the view is Checkable. */
fun <T : View> T.setSingleClickListener(time: Long = 500, block: (T) -> Unit) {
    setOnClickListener {
        val now = System.currentTimeMillis()
        // A view that was never clicked reads 0, so its first click passes. With time 500, a click
        // at 1,400 ms after one at 1,000 is ignored and leaves lastClickTime at 1,000.
        if (now - lastClickTime > time || this is Checkable) {
            lastClickTime = now
            block(this)
        }
    }
}

fun <T : View> T.singleClick(time: Long = 500, action: (T) -> Unit = {}) = setSingleClickListener(time, action)
