/*
 * Rotates a list of newest-order entries through a ViewSwitcher, one entry per child, with slide
 * animations. upDataListAndView replaces the list and fills the current child with entry 0.
 * startLooping posts a delayed message whose handler shows the next entry and posts again, so the
 * loop runs until stopLooping removes the pending message. A factory must be set through addView
 * before data arrives, because currentView and nextView come from the children the factory
 * creates. The click listener receives the index of the entry that was bound to the clicked text.
 */
package com.lorlara.srxsc.widget

import android.content.Context
import android.os.Handler
import android.os.Message
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.animation.AnimationUtils
import android.widget.ImageView
import android.widget.TextView
import android.widget.ViewSwitcher
import com.raltazo.mvvm.util.CommonUtil
import com.raltazo.mvvm.util.RxTextTool
import com.raltazo.mvvm.util.loadImage
import com.lorlara.srxsc.R
import com.lorlara.srxsc.entity.NewestOrderBean
import java.lang.ref.WeakReference

/**
 * 轮播显示最新订单的 ViewSwitcher
 */
class CarouselView : ViewSwitcher {
    /**
     * A private copy of the list given to upDataListAndView. It is created in initData, so it is
     * never null after construction.
     */
    private var listString: ArrayList<NewestOrderBean>? = null
    /**
     * Index of the entry shown in the current child.
     */
    private var mCutItem = 0
    /**
     * Delay in milliseconds between switches, and the default for upDataListAndView.
     */
    private var loopTime: Long = 1000
    var onClickItemListener: OnClickItemListener? = null

    /**
     * The handler holds the view weakly, so a pending message does not keep a detached view alive.
     * Each message shows the next entry and then schedules the next message.
     */
    private class MyHandler(view: CarouselView) :
        Handler() {
        private val mRef: WeakReference<CarouselView> = WeakReference(view)

        override fun handleMessage(msg: Message) {
            super.handleMessage(msg)
            val view = mRef.get()
            view?.showNextView()
            view?.startLooping()
        }

    }

    private var myHandler: MyHandler? = null

    constructor(context: Context) : this(context, null)

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        initData()
        initAnimation()
    }

    /**
     * 初始化默认加载数据
     */
    private fun initData() {
        listString = ArrayList()
        myHandler = MyHandler(this)
    }

    /**
     * ViewSwitcher设置布局
     *
     * @param layoutId
     */
    fun addView(layoutId: Int) {
        setFactory {
            val layoutInflater = LayoutInflater.from(context)
            layoutInflater.inflate(layoutId, null)
        }
    }

    /**
     * 初始化动画
     */
    private fun initAnimation() {
        inAnimation = AnimationUtils.loadAnimation(context, R.anim.translate_in)
        outAnimation = AnimationUtils.loadAnimation(context, R.anim.translate_out)
    }

    /**
     * 更新数据与View
     *
     * @param mList
     * @param time
     */
     fun upDataListAndView(mList: List<NewestOrderBean>, time: Long = 1000) {
        // mList must not be empty, because mList[0] is read.
        mCutItem = 0
        loopTime = time
        listString!!.clear()
        listString!!.addAll(mList)
        val mString: NewestOrderBean = mList[0]
        upDataView(mString, currentView, mCutItem)
    }

    /**
     * 展示下一条
     */
     fun showNextView() {
        listString?.let {
            if (it!!.size >= 2) {
                // Wraps around: with 3 entries, index 2 goes back to 0. Lists with fewer than 2
                // entries never switch.
                mCutItem = if (mCutItem == it!!.size - 1) 0 else mCutItem + 1
                val mString: NewestOrderBean = it[mCutItem]
                upDataView(mString, nextView, mCutItem)
                showNext()
            }
        }
    }

    /**
     * 开启轮播
     */
    fun startLooping() {
        listString?.let {
            if (it!!.size >= 2) {
                // Removing any pending message first keeps a single loop running even when
                // startLooping is called repeatedly.
                myHandler?.removeMessages(0)
                myHandler?.sendEmptyMessageDelayed(0, loopTime)
            }
        }

    }

    /**
     * 停止轮播
     */
    fun stopLooping() {
        myHandler?.removeMessages(0)
    }

    /**
     * 更新子布局
     *
     * @param mString
     * @param mView
     * @param mCutItem
     */
    private fun upDataView(mString: NewestOrderBean, mView: View, mCutItem: Int) {
        // Fills the given child with the entry's text and avatar; pay_time is drawn in the app
        // color. The mCutItem parameter shadows the field, so the click reports the index bound
        // here. Each call replaces the earlier click listener.
        val mTextView = mView.findViewById<View>(R.id.tv_text) as TextView
        val sb = RxTextTool.getBuilder("")
            .append("用户" + mString.name + "已购").append(mString.goods_name + "¥" + mString.actual_amount + "    ")
        sb.setForegroundColor(CommonUtil.getColor(context, R.color.app_app)).append(mString.pay_time)
        //text_content 	轮播内容
        sb.into(mTextView)
        val iv_avatar = mView.findViewById<ImageView>(R.id.iv_avatar)
        iv_avatar.loadImage(mString.avatar)
        mTextView.setOnClickListener {
            if (onClickItemListener != null) {
                onClickItemListener!!.onClick(mCutItem)
            }
        }
    }

    fun setOnClickListener(onClickListener: OnClickItemListener) {
        onClickItemListener = onClickListener
    }

    interface OnClickItemListener {
        fun onClick(position: Int)
    }

}
