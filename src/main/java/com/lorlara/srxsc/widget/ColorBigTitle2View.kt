/*
 * A pager title whose text color blends between the normal and selected colors as the pager
 * scrolls, in onEnter and onLeave. Its size switches between 14sp and 16sp in onSelected and
 * onDeselected.
 */
package com.lorlara.srxsc.widget

import android.content.Context
import android.util.TypedValue
import net.lucode.hackware.magicindicator.buildins.ArgbEvaluatorHolder

/**
 * 带颜色切换效果的指示器标题
 *
 *
 * PagerTitleView如果大小"恒定"，那么最好不要在onLeave和onEnter调用requestLayout，因为这样会导致CommonNavigator疯狂onPageScrolled
 */
class ColorBigTitle2View(context: Context) :
    SimpleV2PagerTitleView(context) {
    override fun onDeselected(index: Int, totalCount: Int) {
        setTextSize(TypedValue.COMPLEX_UNIT_SP, 14f)
    }

    override fun onLeave(index: Int, totalCount: Int, leavePercent: Float, leftToRight: Boolean) {
        // At leavePercent 0 the color is the selected color, and at 1 it is the normal color.
        setTextColor(
            ArgbEvaluatorHolder.eval(leavePercent, mSelectedColor, mNormalColor)
        )
    }

    override fun onEnter(index: Int, totalCount: Int, enterPercent: Float, leftToRight: Boolean) { // 实现颜色渐变
        setTextColor(
            ArgbEvaluatorHolder.eval(enterPercent, mNormalColor, mSelectedColor)
        )

    }

    override fun onSelected(index: Int, totalCount: Int) {
        setTextSize(TypedValue.COMPLEX_UNIT_SP, 16f)
    }

}
