/*
 * As a page swipes in or out, blends the title between the normal and selected colours and scales
 * it by the same fraction, between minScale and full size.
 */
package com.lorlara.srxsc.widget

import android.content.Context
import net.lucode.hackware.magicindicator.buildins.ArgbEvaluatorHolder
import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.SimplePagerTitleView

/**
 * Title that fades between the two colours and shrinks to [minScale] when not selected.
 */
open class ScaleTransitionPagerTitleView(context: Context) : SimplePagerTitleView(context) {

    var minScale = 0.75f

    override fun onEnter(index: Int, totalCount: Int, enterPercent: Float, leftToRight: Boolean) {
        setTextColor(ArgbEvaluatorHolder.eval(enterPercent, mNormalColor, mSelectedColor))
        // At enterPercent 0.5 and minScale 0.75 the scale is 0.75 + 0.25 × 0.5 = 0.875. onLeave
        // runs the same range the other way.
        scaleX = minScale + (1.0f - minScale) * enterPercent
        scaleY = scaleX
    }

    override fun onLeave(index: Int, totalCount: Int, leavePercent: Float, leftToRight: Boolean) {
        setTextColor(ArgbEvaluatorHolder.eval(leavePercent, mSelectedColor, mNormalColor))
        scaleX = 1.0f + (minScale - 1.0f) * leavePercent
        scaleY = scaleX
    }
}
