package com.lorlara.srxsc.widget

import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import androidx.viewpager.widget.ViewPager

/**
 * A ViewPager whose swiping can be switched off, so a child that scrolls sideways (the home
 * banner) keeps the finger.
 */
class CanCtrlSlideViewPager @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    ViewPager(context, attrs) {

    private var canSlide = true

    fun setCanSlide(canSlide: Boolean) {
        this.canSlide = canSlide
    }

    override fun onInterceptTouchEvent(ev: MotionEvent) = canSlide && super.onInterceptTouchEvent(ev)

    override fun onTouchEvent(ev: MotionEvent) = canSlide && super.onTouchEvent(ev)
}
