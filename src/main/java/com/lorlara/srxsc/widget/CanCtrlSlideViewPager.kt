/*
 * Both touch hooks check the same flag, so a single setCanSlide call turns paging off or on.
 */
package com.lorlara.srxsc.widget

import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import androidx.viewpager.widget.ViewPager

/**
 * ViewPager whose swiping can be switched off (while a banner inside it is being dragged).
 */
class CanCtrlSlideViewPager @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null
) : ViewPager(context, attrs) {

    private var canSlide = true

    fun setCanSlide(canSlide: Boolean) {
        this.canSlide = canSlide
    }

    /**
     * When canSlide is false the pager neither intercepts nor consumes touches, and super is not
     * called, so the events go to its children or back to the parent.
     */
    override fun onInterceptTouchEvent(ev: MotionEvent): Boolean = canSlide && super.onInterceptTouchEvent(ev)

    override fun onTouchEvent(ev: MotionEvent): Boolean = canSlide && super.onTouchEvent(ev)
}
