/*
 * Turns nested scrolling off at construction, so the list does not share its scrolls with an
 * enclosing nested-scrolling parent.
 */
package com.lorlara.srxsc.widget

import android.content.Context
import android.util.AttributeSet
import androidx.recyclerview.widget.RecyclerView

/**
 * RecyclerView inside a scrolling page: the page scrolls, the list does not scroll by itself.
 */
class MyRecyclerView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null
) : RecyclerView(context, attrs) {

    init {
        isNestedScrollingEnabled = false
    }
}
