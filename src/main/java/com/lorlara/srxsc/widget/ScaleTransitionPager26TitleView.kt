/*
 * Overrides the parent's swipe callbacks to fade the colour only, with no scaling. Size changes
 * come from the text size when a page is selected or deselected: bold at selectedSize sp, regular
 * at selectedSize times minScale.
 */
package com.lorlara.srxsc.widget

import android.content.Context
import android.graphics.Typeface
import android.util.TypedValue
import net.lucode.hackware.magicindicator.buildins.ArgbEvaluatorHolder

/**
 * Title drawn at [selectedSize] sp and bold when selected, at [minScale] of that otherwise.
 */
class ScaleTransitionPager26TitleView(context: Context, minScale: Float, private val selectedSize: Int) :
    ScaleTransitionPagerTitleView(context) {

    init {
        // Stores the constructor argument in the inherited minScale property, which onDeselected
        // reads.
        this.minScale = minScale
    }

    override fun onEnter(index: Int, totalCount: Int, enterPercent: Float, leftToRight: Boolean) {
        setTextColor(ArgbEvaluatorHolder.eval(enterPercent, mNormalColor, mSelectedColor))
    }

    override fun onLeave(index: Int, totalCount: Int, leavePercent: Float, leftToRight: Boolean) {
        setTextColor(ArgbEvaluatorHolder.eval(leavePercent, mSelectedColor, mNormalColor))
    }

    override fun onSelected(index: Int, totalCount: Int) {
        super.onSelected(index, totalCount)
        setTextSize(TypedValue.COMPLEX_UNIT_SP, selectedSize.toFloat())
        typeface = Typeface.DEFAULT_BOLD
    }

    override fun onDeselected(index: Int, totalCount: Int) {
        super.onDeselected(index, totalCount)
        // With selectedSize 16 and minScale 0.75, a deselected title is 12 sp.
        setTextSize(TypedValue.COMPLEX_UNIT_SP, selectedSize * minScale)
        typeface = Typeface.DEFAULT
    }
}
