/*
 * A DrawerLayout that accepts any measure spec by forcing EXACTLY mode, and that opens its
 * end-gravity drawer once a touch drags sideways past the touch slop. Each constructor reads the
 * slop. onInterceptTouchEvent keeps the DOWN point and compares each MOVE against it, handing
 * every other case to DrawerLayout. An IllegalArgumentException raised while intercepting or
 * handling a touch is swallowed and reported as not handled.
 */
package com.lorlara.srxsc.utils

import android.annotation.SuppressLint
import android.content.Context
import android.util.AttributeSet
import android.view.Gravity
import android.view.MotionEvent
import android.view.ViewConfiguration
import androidx.drawerlayout.widget.DrawerLayout
import kotlin.math.abs

class YanCustomDrawLayout : DrawerLayout {

    constructor(context: Context) : super(context) {
        // The field initializer below runs before this body, so the slop set here is kept; the
        // other constructors do the same.
        mTouchSlop = ViewConfiguration.get(context).scaledTouchSlop
    }

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        mTouchSlop = ViewConfiguration.get(context).scaledTouchSlop
    }

    constructor(context: Context, attrs: AttributeSet?, defStyle: Int) : super(
        context,
        attrs,
        defStyle
    ) {
        mTouchSlop = ViewConfiguration.get(context).scaledTouchSlop
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        // Keeps the offered sizes but switches both modes to EXACTLY, so an AT_MOST spec from
        // wrap_content is measured as that fixed size.
        super.onMeasure(
            MeasureSpec.makeMeasureSpec(MeasureSpec.getSize(widthMeasureSpec), MeasureSpec.EXACTLY),
            MeasureSpec.makeMeasureSpec(MeasureSpec.getSize(heightMeasureSpec), MeasureSpec.EXACTLY)
        )
    }

    private var mLastMotionX = 0
    private var mLastMotionY = 0
    private var mTouchSlop = 0


    @SuppressLint("recycle")
    override fun onInterceptTouchEvent(ev: MotionEvent?): Boolean {
        return try {
            if (ev != null) {
                when (ev.action) {
                    MotionEvent.ACTION_DOWN -> {
                        mLastMotionX = ev.x.toInt()
                        mLastMotionY = ev.y.toInt()
                        super.onInterceptTouchEvent(ev)
                    }
                    MotionEvent.ACTION_MOVE -> {
                        val x1 = ev.x.toInt()
                        val y1 = ev.y.toInt()
                        // Direction does not matter. With slop 8 and DOWN at (100, 200), a MOVE to
                        // (120, 205) gives offX 20 > 8 and > offY 5, so the drawer opens and the
                        // children lose the gesture. A MOVE to (90, 230) gives offX 10, offY 30,
                        // so false is returned and super never sees that move.
                        val offX = abs(x1 - mLastMotionX)
                        val offY = abs(y1 - mLastMotionY)
                        if (offX > mTouchSlop) {
                            if (offX > offY) {
                                openDrawer(Gravity.END)
                            }
                            return offX > offY
                        }
                        super.onInterceptTouchEvent(ev)
                    }
                    MotionEvent.ACTION_UP -> {
                        mLastMotionX = 0
                        mLastMotionY = 0
                        super.onInterceptTouchEvent(ev)
                    }
                    else -> super.onInterceptTouchEvent(ev)
                }
            } else {
                super.onInterceptTouchEvent(ev)
            }
        } catch (e: IllegalArgumentException) {
            false
        }

    }

    @SuppressLint("recycle")
    override fun onTouchEvent(ev: MotionEvent?): Boolean {
        try {
            return super.onTouchEvent(ev)
        } catch (e: IllegalArgumentException) {
            return false
        }
    }
}
