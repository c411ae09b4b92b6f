/*
 * Shows hot search words as chips and supplies searchChip, which both search adapters use to build
 * their items.
 */
package com.lorlara.srxsc.adapter.product

import android.graphics.drawable.GradientDrawable
import android.view.ViewGroup
import android.widget.TextView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.google.android.flexbox.FlexboxLayoutManager
import com.chad.library.adapter.base.viewholder.BaseViewHolder

/**
 * Hot search words, one chip each.
 */
class SearchHotAdapter : BaseQuickAdapter<String, BaseViewHolder>(0) {

    override fun onCreateDefViewHolder(parent: ViewGroup, viewType: Int) = BaseViewHolder(searchChip(parent))

    override fun convert(holder: BaseViewHolder, item: String) {
        (holder.itemView as TextView).text = item
    }
}

/**
 * A rounded grey word, as the search page shows history and hot words.
 */
internal fun searchChip(parent: ViewGroup) = TextView(parent.context).apply {
    // Sizes are given in dp, scaled by density and truncated: at density 2.625, 12 dp of padding
    // is 31.5, which becomes 31 px.
    val density = resources.displayMetrics.density
    setPadding((12 * density).toInt(), (5 * density).toInt(), (12 * density).toInt(), (5 * density).toInt())
    background = GradientDrawable().apply {
        setColor(0xFFF5F5F5.toInt())
        cornerRadius = 14 * density
    }
    // Flexbox params let a FlexboxLayoutManager wrap the chips across rows. Only right and bottom
    // margins are set, so each chip, the last one included, keeps a trailing gap.
    layoutParams = FlexboxLayoutManager.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT)
        .apply { setMargins(0, 0, (10 * density).toInt(), (10 * density).toInt()) }
}
