/*
 * Base activity that owns a view model and adds an iOS-style swipe-right-to-close gesture.
 * doBeforeInitUI builds the animator and SlideBackView, reads the slop, and creates the view model
 * in that order. dispatchTouchEvent classifies the first move past the slop as horizontal slide or
 * not. During a slide it shifts the decor children instead of feeding the content. On release a
 * ValueAnimator springs back below a third of the width or runs to full width and finishes the
 * activity. handlerResponseStatus turns request states into loading and toast calls.
 */
package com.lorlara.srxsc.utils.slideback

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.animation.ValueAnimator
import android.graphics.Rect
import android.view.MotionEvent
import android.view.View
import android.view.ViewConfiguration
import android.view.ViewGroup
import androidx.lifecycle.ViewModelProvider
import com.lorlara.lib.base.BaseActivity
import com.lorlara.lib.base.BaseViewModel
import com.lorlara.lib.http.HttpResponseStatus
import kotlin.math.abs

/**
 * 仿ios的滑动返回关闭
 */
abstract class SlideViewModelActivity<ViewModel : BaseViewModel>(layoutResId: Int) :
    BaseActivity(layoutResId), ValueAnimator.AnimatorUpdateListener {

    private var mSlideBackView: SlideBackView? = null
    private var lastX = 0f
    private var lastY = 0f
    private var lastPointerCount = 0
    private var isSlide = false
    private var isHandle = false//是否已经Move过了
    private var isAnimate = false
    private var moveNum = 0f

    private var mValueAnimator: ValueAnimator? = null
    private var mAnimatedValue = 0f
    private var mTouchSlop = 0

    /**
     * Assigned in doBeforeInitUI. Reading it earlier, including in onDestroy, throws
     * UninitializedPropertyAccessException.
     */
    lateinit var viewModel: ViewModel

    abstract fun setViewModel(): ViewModel

    open fun initViewModel() {}

    override fun doBeforeInitUI() {
        initAnimator()
        initSlideBackView()
        mTouchSlop = ViewConfiguration.get(this).scaledTouchSlop
        viewModel = setViewModel()
        initViewModel()
    }

    override fun onDestroy() {
        // Clears the view model directly when the activity is destroyed.
        viewModel.onCleared()
        clearShieldView()
        super.onDestroy()
    }

    inline fun <reified VM : BaseViewModel> createViewModel(): VM {
        val factory = ViewModelProvider.AndroidViewModelFactory(application)
        // The provider is scoped to this activity, so repeated calls for the same class return the
        // same instance.
        return ViewModelProvider(this, factory).get(VM::class.java)
    }


    fun handlerResponseStatus(
        status: HttpResponseStatus.Status,
        errorTip: String,
        showLoading: Boolean = false
    ) {
        // With showLoading false, only FAILURE has an effect: it shows errorTip. FAILURE always
        // toasts, and any other status is ignored.
        when (status) {
            HttpResponseStatus.Status.START -> {
                if (showLoading) {
                    showLoadingView()
                }
            }
            HttpResponseStatus.Status.SUCCESS -> {
                if (showLoading) {
                    hideLoadingView()
                }
            }
            HttpResponseStatus.Status.FAILURE -> {
                if (showLoading) {
                    hideLoadingView()
                }
                toast(errorTip)
            }
            else -> {

            }
        }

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
                // A new DOWN or a change in finger count resets the baseline, so a finger joining
                // or leaving is not read as movement.
                lastX = x
                lastY = y
            }
            when (event.action and MotionEvent.ACTION_MASK) {
                MotionEvent.ACTION_UP -> {
                    if (isHandle) {
                        if (isSlide) {
                            // The content gets a cancel in place of the release.
                            event.action = MotionEvent.ACTION_CANCEL
                        }
                        isSlide = false
                        isHandle = false
                        // Set even for a non-slide gesture past the slop, which then animates from
                        // 0 to 0; touches bypass tracking for those 300 ms.
                        isAnimate = true
                        //  每次放开都应该执行该Animator,因为这个时候是惯性在移动
                        val width =
                            window.decorView.measuredWidth
                        // Width 720 gives a threshold of 240. moveNum 200 springs back to 0, while
                        // moveNum 300 runs to 720 and finishes.
                        if (moveNum < width / 3f) {//偏移尚未超过三分之一，回弹
                            mValueAnimator!!.setFloatValues(moveNum, 0F)
                        } else {
                            mValueAnimator!!.setFloatValues(moveNum, width.toFloat())
                        }
                        mValueAnimator!!.start()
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
                            // The horizontal offset must be more than twice the vertical one. With
                            // slop 16, (50, 20) is a slide, while (50, 30) is not.
                            if (abs(rawOffsetX) * 0.5f > abs(rawOffsetY)) {
                                isSlide = true
                                // Unlike a cancel at this point, the content gets no notice until
                                // ACTION_UP.
                                checkSlide(x.toInt(), y.toInt())
                            } else {
                                isSlide = false
                            }
                            // Made once per gesture; moves under the slop leave it false and are
                            // judged again.
                            isHandle = true
                        }
                    } else if (isSlide) {
                        //滑动中记录相对坐标
                        moveNum += rawOffsetX
                        // Dragging back left stops at 0, so the content never moves left of its
                        // place.
                        if (moveNum < 0) moveNum = 0f
                        moveView(moveNum)
                        // Moving the baseline turns rawOffsetX into a per-event delta.
                        lastX = event.x
                    }
                }
                else -> {
                }
            }
        }
        // While sliding, the content gets no events; otherwise everything passes through.
        return isSlide || super.dispatchTouchEvent(event)
    }


    private val shieldViews: MutableList<ShieldView> = ArrayList()

    /**
     * 添加一个屏蔽视图，对某些视图不触发滑动（如HorizontalListView）
     */
    open fun addShieldView(view: View?) {
        // Blocks any slide starting inside this view.
        shieldViews.add(ShieldView(false, view))
    }

    /**
     * 对一些View有特殊处理的（如HorizontalListView），滑到了左边滑动返回却不能用，需要添加此函数
     */
    open fun addHorizontalShieldView(view: View?) {
        // Lets a slide start inside this view only when it goes right and the view is already at
        // its left edge.
        shieldViews.add(ShieldView(true, view))
    }

    open fun removeShieldView(view: View) {
        // The break right after the removal stops the loop before it touches the changed list.
        // Only the first equal entry goes, and null entries stay until clearShieldView.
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
                // Finishing depends on the animator landing exactly on the width; a spring-back
                // ends at 0 and leaves the activity open.
                if (mAnimatedValue == window.decorView.measuredWidth.toFloat()) {
                    super@SlideViewModelActivity.finish()
                    overridePendingTransition(0, 0)
                }
            }
        })
    }

    /**
     * 颜色渐变处理
     */
    private fun initSlideBackView() {
        // Added as the decor's last child, above the content; moveView never moves it.
        mSlideBackView = SlideBackView(this)
        (window.decorView as ViewGroup).addView(mSlideBackView)
    }

    private fun moveView(moveX: Float) {
        val decorView: ViewGroup = window.decorView as ViewGroup
        // Gives SlideBackView the fraction dragged, so 360 of 720 pixels is 0.5.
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
     * Runs only on the first decisive move, while lastX is still the DOWN position. A shield under
     * the point cancels the slide unless it is horizontal, the drag goes right, and the view
     * cannot scroll left. A null view throws at the !!.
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
}
