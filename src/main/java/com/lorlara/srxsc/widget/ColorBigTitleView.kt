/*
 * A pager title whose text color blends with scroll progress. On selection it becomes bold at
 * 16sp, and on deselection it returns to normal weight at 14sp.
 */
package com.lorlara.srxsc.widget

import android.content.Context
import android.graphics.Typeface
import android.util.TypedValue
import net.lucode.hackware.magicindicator.buildins.ArgbEvaluatorHolder
import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.SimplePagerTitleView

/**
 * 选中时加粗放大、带颜色渐变的指示器标题
 */
class ColorBigTitleView(context: Context) : SimplePagerTitleView(context) {
    /**
     * 实现颜色渐变
     *
     * @param index
     * @param totalCount
     * @param leavePercent  离开时百分比
     * @param leftToRight    左到右
     */
    override fun onLeave(index: Int, totalCount: Int, leavePercent: Float, leftToRight: Boolean) {
        //实现颜色渐变
        setTextColor(
            ArgbEvaluatorHolder.eval(
                leavePercent,
                mSelectedColor,
                mNormalColor
            )
        )
    }

    /**
     * An enterPercent of 0 gives the normal color and 1 gives the selected color. A value of 0.5
     * gives a color halfway between the two.
     */
    override fun onEnter(index: Int, totalCount: Int, enterPercent: Float, leftToRight: Boolean) {
        //实现颜色渐变
        setTextColor(
            ArgbEvaluatorHolder.eval(
                enterPercent,
                mNormalColor,
                mSelectedColor
            )
        )
    }

    override fun onSelected(index: Int, totalCount: Int) {
        // Typeface.defaultFromStyle returns the default family's face, so it replaces any custom
        // typeface that was set earlier.
        typeface = Typeface.defaultFromStyle(Typeface.BOLD)
        setTextSize(TypedValue.COMPLEX_UNIT_SP, 16f)
    }

    override fun onDeselected(index: Int, totalCount: Int) {
        setTextSize(TypedValue.COMPLEX_UNIT_SP, 14f)
        typeface = Typeface.defaultFromStyle(Typeface.NORMAL)
    }
}
