/*
 * Holds a nested grid of VideoServer entries: the holder's own view is the RecyclerView, which
 * gets a GridLayoutManager with spanCount columns and a LifeNavigationChildAdapter whose item taps
 * are forwarded to onCLick.
 */
package com.lorlara.srxsc.v2.ui.live

import android.view.View
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.lorlara.srxsc.v2.ui.live.model.VideoServer

class LifeNavigationViewHolder(
    private val spanCount: Int,
    view: View,
    private val onCLick: (model: VideoServer) -> Unit
) : RecyclerView.ViewHolder(view) {

    val cateAdapter = LifeNavigationChildAdapter()

    init {

        /**
         * 子项点击回调
         */
        with(cateAdapter) {
            // The model is looked up by position in the adapter's current data, so it is whatever
            // list was last set on cateAdapter.
            setOnItemClickListener { _, _, position -> onCLick(data[position]) }
        }

        // The view passed in must be a RecyclerView; any other view type makes this cast throw
        // when the holder is built.
        with(itemView as RecyclerView) {
            val gridManager = GridLayoutManager(itemView.context, spanCount)
            gridManager.spanSizeLookup.isSpanIndexCacheEnabled = true
            layoutManager = gridManager
            adapter = cateAdapter
        }
    }
}
