/*
 * Builds each label row in code instead of inflating a layout. It passes 0 as the layout id and
 * overrides onCreateDefViewHolder, and convert then only sets the text.
 */
package com.lorlara.srxsc.v2.ui.search

import android.graphics.Color
import android.graphics.drawable.GradientDrawable
import android.view.ViewGroup
import android.widget.TextView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder

/**
 * The small red tags of a goods card (包邮, 新品...), one per label.
 */
class IteamLebelAdapter : BaseQuickAdapter<String, BaseViewHolder>(0) {

    override fun onCreateDefViewHolder(parent: ViewGroup, viewType: Int) = BaseViewHolder(TextView(parent.context).apply {
        // All sizes scale by density, so the padding of 4 becomes 12 px on a screen of density
        // 3.0.
        val density = resources.displayMetrics.density
        // The plain setter takes sp, so labels follow the user's font scale.
        textSize = 10f
        setTextColor(Color.parseColor("#E5292A"))
        setPadding((4 * density).toInt(), 0, (4 * density).toInt(), 0)
        background = GradientDrawable().apply {
            // toInt truncates, so density 1.5 gives a 1 px stroke, and coerceAtLeast keeps density
            // 0.75 from giving 0.
            setStroke(density.toInt().coerceAtLeast(1), Color.parseColor("#E5292A"))
            cornerRadius = 2 * density
        }
        // Margin params are needed for marginEnd, which spaces neighbouring tags apart.
        layoutParams = ViewGroup.MarginLayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT)
            .apply { marginEnd = (4 * density).toInt() }
    })

    override fun convert(holder: BaseViewHolder, item: String) {
        (holder.itemView as TextView).text = item
    }
}
