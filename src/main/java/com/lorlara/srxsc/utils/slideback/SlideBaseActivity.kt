/*
 * Base activity with an iOS-style swipe-right-to-close gesture, plus loading, empty-view and
 * token-expiry hooks. dispatchTouchEvent sees each touch before the content. After the first move
 * past the slop, a mostly horizontal drag that no shield view blocks becomes a slide: the content
 * gets a cancel, moveView shifts the decor children and tells SlideBackView the fraction. On
 * release a ValueAnimator springs back or runs to full width. When it ends at full width, the
 * activity finishes.
 */
package com.lorlara.srxsc.utils.slideback

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.animation.ValueAnimator
import android.graphics.Rect
import android.os.Bundle
import android.view.MotionEvent
import android.view.View
import android.view.ViewConfiguration
import android.view.ViewGroup
import android.widget.TextView
import androidx.databinding.ViewDataBinding
import com.raltazo.mvvm.base.activity.BaseVmDbActivity
import com.raltazo.mvvm.base.viewmodel.BaseViewModel
import com.lorlara.lib.base.LoginTokenInvalidEvent
import com.lorlara.lib.bus.RxBus
import com.lorlara.srxsc.R
import com.lorlara.srxsc.utils.drawableTop
import kotlin.math.abs

/**
 * 仿ios的滑动返回关闭
 */
abstract class SlideBaseActivity<VM : BaseViewModel, DB : ViewDataBinding> :
    BaseVmDbActivity<VM, DB>(), ValueAnimator.AnimatorUpdateListener {

    private var mSlideBackView: SlideBackView? = null
    private var lastX = 0f
    private var lastY = 0f
    private var lastPointerCount = 0
    /**
     * While true, dispatchTouchEvent returns true without passing events to the content.
     */
    private var isSlide = false
    /**
     * Set once per gesture after the first move past the slop; cleared only on ACTION_UP.
     */
    private var isHandle = false//是否已经Move过了
    /**
     * While the animator runs, touches skip tracking and go straight to the content.
     */
    private var isAnimate = false
    /**
     * Accumulated rightward offset in pixels, never below 0.
     */
    private var moveNum = 0f

    private var mValueAnimator: ValueAnimator? = null
    /**
     * Last animator value; onAnimationEnd compares it with the decor width.
     */
    private var mAnimatedValue = 0f
    private var mTouchSlop = 0
    var emptyView: View? = null
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Inflated with no parent, so it is not shown until a caller attaches it.
        emptyView = layoutInflater.inflate(R.layout.layout_empty_data, null)
        val tvTipEmptyData = emptyView?.findViewById<TextView>(R.id.tvTipEmptyData)
        tvTipEmptyData?.drawableTop(R.mipmap.ic_search_empty)
        initAnimator()
        initSlideBackView()
        mTouchSlop = ViewConfiguration.get(this).scaledTouchSlop
    }

    override fun createObserver() {

    }

    /**
     * Shows the message, then posts LoginTokenInvalidEvent on RxBus for any subscriber.
     */
    open override fun tokenExpiredObserver(message: String) {
        showToast(message)
        (RxBus.post(LoginTokenInvalidEvent()))
    }

    override fun showLoading(message: String) {
        this.showProgressDialog(message)
    }

    override fun dismissLoading() {
        this.hideProgressDialog()
    }

    override fun onAnimationUpdate(animation: ValueAnimator) {
        mAnimatedValue = animation.animatedValue as Float
        moveView(mAnimatedValue)
    }

    override fun dispatchTouchEvent(event: MotionEvent): Boolean {
        if (!isAnimate) {
            val x = event.rawX
            val y = event.rawY
            val pointerCount = event.pointerCount
            /**
             * 多手指 后续处理
             */
            if (pointerCount != lastPointerCount || event.actionMasked == MotionEvent.ACTION_DOWN) {
                //这里保存这次的滑动距离
                lastPointerCount = pointerCount
                // Rebasing on DOWN or on a change in finger count keeps a new finger from showing
                // up as a jump in offset.
                lastX = x
                lastY = y
            }
            when (event.action and MotionEvent.ACTION_MASK) {
                MotionEvent.ACTION_UP -> {
                    // Any gesture that passed the slop reaches here, even a vertical one; moveNum
                    // is then 0 and the animator runs from 0 to 0.
                    if (isHandle) {
                        isSlide = false
                        isHandle = false
                        isAnimate = true
                        //  每次放开都应该执行该Animator,因为这个时候是惯性在移动
                        val width =
                            window.decorView.measuredWidth
                        // Width 1080 gives a threshold of 360. moveNum 300 animates 300 to 0;
                        // moveNum 500 animates 500 to 1080, and the activity finishes.
                        if (moveNum < width / 3f) {//偏移尚未超过三分之一，回弹
                            mValueAnimator!!.setFloatValues(moveNum, 0F)
                        } else {
                            mValueAnimator!!.setFloatValues(moveNum, width.toFloat())
                        }
                        mValueAnimator!!.start()
                        // The animator already holds its start value, so resetting here readies
                        // the next gesture.
                        moveNum = 0f
                        lastPointerCount = 0
                    }
                }
                MotionEvent.ACTION_MOVE -> {
                    val rawOffsetX = x - lastX
                    val rawOffsetY = y - lastY
                    /**
                     * 第一次
                     */
                    if (!isHandle) {
                        /**
                         * 垂直的移动距离大于水平的一半，让其消费事件
                         */
                        if (abs(rawOffsetX) > mTouchSlop) {
                            // With slop 16, an offset of (40, 15) passes since 20 > 15. An offset
                            // of (40, 25) does not, so the content keeps the gesture. A leftward
                            // drag can also pass, but the clamp below keeps the content from
                            // moving.
                            if (abs(rawOffsetX) * 0.5f > abs(rawOffsetY)) {
                                isSlide = true
                                checkSlide(x.toInt(), y.toInt())
                                if (isSlide) {
                                    // The content already got DOWN and early moves, so a cancelled
                                    // copy ends its press or scroll. The copy is recycled
                                    // afterwards.
                                    val cancel = MotionEvent.obtain(event)
                                    cancel.action = MotionEvent.ACTION_CANCEL
                                    super.dispatchTouchEvent(cancel)
                                    cancel.recycle()
                                }
                            } else {
                                isSlide = false
                            }
                            // Set whichever way the decision went, so later moves are not
                            // reclassified. Moves still under the slop leave it false and are
                            // checked again.
                            isHandle = true
                        }
                    } else if (isSlide) {
                        //滑动中记录相对坐标
                        moveNum += rawOffsetX
                        if (moveNum < 0) moveNum = 0f
                        moveView(moveNum)
                        // Moving the baseline makes each rawOffsetX a per-event delta that sums
                        // into moveNum.
                        lastX = event.x
                    }
                }
                else -> {
                }
            }
        }
        // On ACTION_UP, isSlide is already false, so the release still reaches the content.
        return isSlide || super.dispatchTouchEvent(event)
    }


    private val shieldViews: MutableList<ShieldView> = ArrayList()

    /**
     * 添加一个屏蔽视图，对某些视图不触发滑动（如HorizontalListView）
     */
    open fun addShieldView(view: View?) {
        // A slide starting inside this view is always blocked.
        shieldViews.add(ShieldView(false, view))
    }

    /**
     * 对一些View有特殊处理的（如HorizontalListView），滑到了左边滑动返回却不能用，需要添加此函数
     */
    open fun addHorizontalShieldView(view: View?) {
        // A slide starting inside this view is allowed only if it goes right and the view cannot
        // scroll further left.
        shieldViews.add(ShieldView(true, view))
    }

    open fun removeShieldView(view: View) {
        // Removes the first entry whose view equals the argument. Breaking right after the removal
        // stops the loop before it iterates the changed list. Entries with a null view are only
        // removed by clearShieldView.
        for (v in shieldViews) {
            if (v.view != null) {
                if (v.view == view) {
                    shieldViews.remove(v)
                    break
                }
            }
        }
    }

    open fun clearShieldView() {
        shieldViews.clear()
    }

    private fun initAnimator() {
        mValueAnimator = ValueAnimator()
        mValueAnimator!!.duration = 300
        mValueAnimator!!.addUpdateListener(this)
        mValueAnimator!!.addListener(object : AnimatorListenerAdapter() {
            override fun onAnimationEnd(animation: Animator) {
                isAnimate = false
                // Only a run that ends exactly at the width finishes; a spring-back ends at 0. The
                // super call reaches the base class finish and skips any override of finish in
                // subclasses.
                if (mAnimatedValue == window.decorView.measuredWidth.toFloat()) {
                    super@SlideBaseActivity.finish()
                    // No exit animation, since the content has already slid off.
                    overridePendingTransition(0, 0)
                }
            }
        })
    }

    /**
     * 颜色渐变处理
     */
    private fun initSlideBackView() {
        // Added last to the decor, so it draws over the content; moveView leaves it in place.
        mSlideBackView = SlideBackView(this)
        (window.decorView as ViewGroup).addView(mSlideBackView)
    }

    private fun moveView(moveX: Float) {
        val decorView: ViewGroup = window.decorView as ViewGroup
        // Width 1080 and moveX 540 give setDistance(0.5), and every other decor child gets x =
        // 540.
        mSlideBackView!!.setDistance(moveX / decorView.measuredWidth)
        for (i in 0 until decorView.childCount) {
            val view = decorView.getChildAt(i)
            if (view === mSlideBackView) {
                continue
            }
            view.x = moveX
        }
    }

    /**
     * Each entry must have a non-null view, or the !! throws. The gesture stays a slide unless its
     * point falls inside a shield. Inside one, it stays a slide only if the shield is horizontal,
     * the drag goes right, and the view cannot scroll left. lastX still holds the DOWN position
     * here, so lastX < x means a rightward drag.
     */
    private fun checkSlide(x: Int, y: Int) {
        for (shield in shieldViews) {
            val childRect =
                Rect()
            shield.view!!.getGlobalVisibleRect(childRect)
            if (childRect.contains(x, y)) {
                if (lastX < x) {
                    //右滑手势
                    if (!shield.view!!.canScrollHorizontally(-1)) {
                        //不屏蔽右滑
                        if (shield.isHorizontal) {
                            continue
                        }
                    }
                }
                isSlide = false
            }
        }
    }

    override fun onDestroy() {
        clearShieldView()
        super.onDestroy()
    }
}
