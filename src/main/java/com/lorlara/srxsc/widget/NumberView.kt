/*
 * Builds its three TextViews in code. Taps on the outer two step number down or up by one, and the
 * setter clamps the value and writes it to the middle view.
 */
package com.lorlara.srxsc.widget

import android.content.Context
import android.util.AttributeSet
import android.view.Gravity
import android.widget.LinearLayout
import android.widget.TextView

/**
 * Quantity picker: "-", the number, "+"; the number stays at 1 or more.
 */
class NumberView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null
) : LinearLayout(context, attrs) {

    private val tvNumber = TextView(context)

    var number = 1
        set(value) {
            // This clamp also covers the minus tap: at 1, number-- sets 0, which is raised back to
            // 1.
            field = maxOf(1, value)
            tvNumber.text = field.toString()
        }

    init {
        gravity = Gravity.CENTER_VERTICAL
        addView(TextView(context).apply { text = " - "; setOnClickListener { number-- } })
        addView(tvNumber.apply { text = number.toString(); gravity = Gravity.CENTER; minEms = 2 })
        addView(TextView(context).apply { text = " + "; setOnClickListener { number++ } })
    }
}
