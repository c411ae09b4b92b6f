/*
 * Shows a list of platform coupons and lets the user claim one, go to where a claimed coupon can
 * be used, or set a reminder for one that has not started, alongside a draggable floating reminder
 * badge with a countdown. initData sends the list and countdown requests, and the observers in
 * initViewModel apply their results to the adapter and the badge. A claim tap stores the row index
 * in positionShopList and sets typeLocation to 1 so the claim response can mark that row. Badge
 * visibility depends on both the countdown response and the "isSaveFlow" preference, which the
 * hide button sets and a reminder tap clears.
 */
package com.lorlara.srxsc.v2.ui.coupon

import android.app.Activity
import android.content.Intent
import android.util.DisplayMetrics
import android.view.MotionEvent
import android.view.View
import android.view.WindowManager
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.lorlara.lib.base.NewCouponCategoryEvent
import com.lorlara.lib.base.NewCouponRefreshEvent
import com.lorlara.lib.base.ViewModelActivity
import com.lorlara.lib.bus.RxBus
import com.lorlara.lib.http.HttpResponseStatus
import com.lorlara.lib.utils.SPUtil
import com.lorlara.srxsc.R
import com.lorlara.srxsc.ui.home.MainActivity
import com.lorlara.srxsc.ui.home.ProductListActivity
import com.lorlara.srxsc.ui.product.ShopActivity
import com.lorlara.srxsc.utils.drawableTop
import com.lorlara.srxsc.utils.singleTop
import com.lorlara.srxsc.vm.CouponViewModel
import com.lorlara.srxsc.widget.countdownview.Countdown2View

class MoreCouponActivity : ViewModelActivity<CouponViewModel>(
    layoutResId = R.layout.activity_coupon_more
), View.OnClickListener {
    /**
     * Both popups are built on first use, so they exist only after a rule or reminder action needs
     * them.
     */
    private val remindPopupWindow by lazy { CouponRemindPopupWindow(this) }
    private val rulePopupWindow by lazy { NewCouponRulePopupWindow(this) }

    private val moreAdapter by lazy { NewCouponMoreListAdapter() }

    /**
     * Both stay -1 until a claim tap; the claim success observer reads them to know which row to
     * mark as received.
     */
    private var positionShopList = -1
    private var typeLocation = -1

    /**
     * Set on ACTION_DOWN: downX/downY are the touch point inside the badge, and downViewX is the
     * badge's x, compared at ACTION_UP to tell a tap from a drag.
     */
    private var downViewX = 0f
    private var downX = 0f
    private var downY = 0f

    override fun setViewModel(): CouponViewModel {
        // Uses AndroidViewModelFactory with the application, so the ViewModel can get the
        // application passed in.
        return ViewModelProvider(this, ViewModelProvider.AndroidViewModelFactory(application)).get(
            CouponViewModel::class.java
        )
    }

    override fun initUI() {
        showFuBiao()
        findViewById<ImageView>(R.id.imgClose).setOnClickListener(this@MoreCouponActivity)
        findViewById<ImageView>(R.id.imgHide).setOnClickListener(this@MoreCouponActivity)
        findViewById<ImageView>(R.id.imgCenter).setOnClickListener(this@MoreCouponActivity)
        findViewById<TextView>(R.id.tvMyCard).setOnClickListener(this@MoreCouponActivity)
        findViewById<RecyclerView>(R.id.recyclerMore).apply {
            layoutManager = LinearLayoutManager(this@MoreCouponActivity)
            adapter = moreAdapter
        }
        with(moreAdapter) {
            // The adapter shows this view when it holds no items.
            setEmptyView(layoutInflater.inflate(R.layout.layout_empty_data, null).apply {
                findViewById<TextView>(R.id.tvEmpty).apply {
                    text = "暂无优惠劵信息"
                    drawableTop(R.drawable.ic_referrer_empty)
                }
            })

            // Only ids registered here raise child clicks, and relCouponStatus and tvCouponStatus
            // run the same branch.
            addChildClickViewIds(R.id.tvRule, R.id.relCouponStatus, R.id.tvCouponStatus)
            setOnItemChildClickListener { _, view, position ->
                when (view.id) {
                    R.id.tvRule -> {
                        rulePopupWindow.setData(getItem(position).desc)
                        rulePopupWindow.showPopupWindow()
                    }
                    R.id.relCouponStatus, R.id.tvCouponStatus -> {
                        val couponData = getItem(position)
                        // A coupon with receiveRate exactly 100 ignores the tap.
                        if (couponData.receiveRate == 100) {
                            return@setOnItemChildClickListener
                        }
                        // A claimed coupon leads to where it can be used: a shop when shop_id > 0,
                        // otherwise a product list for cat_level 3 with a positive category id
                        // (nothing happens if that id is missing), otherwise MainActivity tab 2
                        // with or without a category.
                        if (couponData.is_receive == true){
                            if (couponData.shop_id != null && couponData.shop_id!! > 0){
                                ShopActivity.open(this@MoreCouponActivity, couponData.shop_id!!)
                            }else if (couponData.cat_level  == 3) {
                                if (couponData.goods_category_id != null && couponData.goods_category_id!! > 0) {
                                    ProductListActivity.categoryOpen(this@MoreCouponActivity, couponData.coupon_show_name ?: "平台商品", couponData.goods_category_id.toString())
                                }
                            }else if (couponData.cat_level  == 2){
                                // The event is posted before MainActivity is started; CLEAR_TOP
                                // with SINGLE_TOP removes activities above an existing
                                // MainActivity and hands it the intent instead of creating a new
                                // one.
                                RxBus.post(NewCouponCategoryEvent(couponData.goods_category_id?.toInt()))
                                startActivity(Intent(this@MoreCouponActivity, MainActivity::class.java)
                                    .putExtra(MainActivity.EXTRA_INDEX, 2)
                                    .setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP or Intent.FLAG_ACTIVITY_SINGLE_TOP))
                            }else{
                                RxBus.post(NewCouponCategoryEvent())
                                startActivity(Intent(this@MoreCouponActivity, MainActivity::class.java)
                                    .putExtra(MainActivity.EXTRA_INDEX, 2)
                                    .setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP or Intent.FLAG_ACTIVITY_SINGLE_TOP))
                            }

                        }else if (couponData.is_start == true){
                            // Records the tapped row for the claim observer; the refresh event is
                            // posted right away, before the claim response arrives.
                            typeLocation = 1
                            positionShopList = position
                            viewModel.getCouponNew(couponData.coupon_id)
                            RxBus.post(NewCouponRefreshEvent(true))
                        }else{
                            // If a reminder was already set, the badge is shown and isSaveFlow is
                            // cleared, so the countdown observer will not hide it again; otherwise
                            // a reminder request is sent.
                            if (couponData.is_notice == true){
                                findViewById<RelativeLayout>(R.id.imgRemind).visibility = View.VISIBLE
                                SPUtil.getInstance("isSaveFlow").putBoolean("isSaveFlow", false)
                            }else{
                                viewModel.couponRemind(couponData.coupon_id.toString())
                            }
                        }
                    }
                }
            }
        }
    }

    override fun initData() {
        // The list and the countdown are requested separately and land in different observers.
        viewModel.couponCenterMorePlatNew()
        viewModel.couponCountdown()
    }

    override fun initViewModel() {
        viewModel.couponNewMoreLiveData.observe(this) {
            // Every status is passed to the shared handler before the SUCCESS branch runs.
            handlerResponseStatus(it.status, it.statusTip)
            when (it.status) {
                HttpResponseStatus.Status.SUCCESS -> {
                    // A success with null data returns early and leaves the current list
                    // unchanged.
                    moreAdapter.setNewInstance(it.response?.data ?: return@observe)
                }
                else -> {

                }
            }
        }

        viewModel.getCouponNewLiveData.observe(this) {
            handlerResponseStatus(it.status, it.statusTip)
            when (it.status) {
                HttpResponseStatus.Status.SUCCESS -> {
                    // Only a claim tap sets typeLocation to 1, so this marks the row stored at
                    // that time.
                    if (typeLocation == 1){
                        moreAdapter.changeCouponToReceived(positionShopList)
                    }
                }
                else -> {

                }
            }
        }

        viewModel.couponRemindLiveData.observe(this) {
            handlerResponseStatus(it.status, it.statusTip)
            when (it.status) {
                HttpResponseStatus.Status.SUCCESS -> {
                    // The listener is set before each show; its callback requests the countdown
                    // again so the badge reflects the new reminder.
                    remindPopupWindow.setListener(object : CouponRemindPopupWindow.ShowImageListener{
                        override fun showImg() {
                            viewModel.couponCountdown()
                        }
                    })
                    remindPopupWindow.showPopupWindow()
                }
                else -> {

                }
            }
        }

        // Success with null or 0 hides the badge; a positive value shows it unless isSaveFlow is
        // true and starts the countdown; FAILURE hides it; any other status leaves it as it is.
        viewModel.couponCountdownLiveData.observe(this){
            if (it.status == HttpResponseStatus.Status.SUCCESS) {
                if (it.response?.data != null){
                    if (it.response?.data == 0L){
                        findViewById<RelativeLayout>(R.id.imgRemind).visibility = View.GONE
                    }else{
                        //设置倒计时
                        findViewById<RelativeLayout>(R.id.imgRemind).visibility = if (SPUtil.getInstance("isSaveFlow").getBoolean("isSaveFlow", false)) View.GONE else View.VISIBLE
                        // The response is in seconds and the view takes milliseconds, so 90
                        // becomes 90000.
                        findViewById<Countdown2View>(R.id.tvMoreCouponCountdown).start((it.response?.data ?: 0) * 1000)
                        // When the countdown ends, the badge is hidden and the countdown view is
                        // stopped.
                        findViewById<Countdown2View>(R.id.tvMoreCouponCountdown).setOnCountdownEndListener{
                            findViewById<RelativeLayout>(R.id.imgRemind).visibility = View.GONE
                            findViewById<Countdown2View>(R.id.tvMoreCouponCountdown).stop()
                        }
                    }
                }else{
                    findViewById<RelativeLayout>(R.id.imgRemind).visibility = View.GONE
                }
            }
            if (it.status == HttpResponseStatus.Status.FAILURE) {
                findViewById<RelativeLayout>(R.id.imgRemind).visibility = View.GONE
            }
        }
    }

    /**
     * Set to true on ACTION_DOWN and false after MOVE or UP; returned as the result for any other
     * action, such as a cancel.
     */
    private var isPressed = true
    fun showFuBiao() {
        //屏幕尺寸
        val wm = this.applicationContext.getSystemService(WINDOW_SERVICE) as WindowManager
        val outMetrics = DisplayMetrics()
        // The full display size in pixels is the area the badge is kept inside while dragging.
        wm.defaultDisplay.getMetrics(outMetrics)
        val screenWidth = outMetrics.widthPixels
        val screenHeight = outMetrics.heightPixels

        findViewById<RelativeLayout>(R.id.imgRemind).setOnTouchListener { view, motionEvent ->
            when (motionEvent?.action) {
                MotionEvent.ACTION_UP -> {
                    isPressed = false
                    //移动距离
                    val newX = motionEvent.x - downX
                    val newY = motionEvent.y - downY
                    //判定点击条件
                    val isClick = downViewX == findViewById<RelativeLayout>(R.id.imgRemind).x
                    //新的relativeLayout x、y 坐标
                    val newlayoutX = findViewById<RelativeLayout>(R.id.imgRemind).x + newX
                    val newlayoutY = findViewById<RelativeLayout>(R.id.imgRemind).y + newY
                    val layoutWidth = findViewById<RelativeLayout>(R.id.imgRemind).width
                    val layoutHeight = findViewById<RelativeLayout>(R.id.imgRemind).height
                    // The right edge is checked with the badge's height and the bottom with its
                    // width. With screenWidth 1080 and height 150, x is held at 930; with
                    // screenHeight 1920 and width 150, y is set to 1920 - 100 = 1820, using
                    // integer division for 150 * 2 / 3.
                    if (newlayoutX + layoutHeight > screenWidth) {
                        findViewById<RelativeLayout>(R.id.imgRemind).x = (screenWidth - layoutHeight).toFloat()
                    } else if (newlayoutX <= 0) {
                        findViewById<RelativeLayout>(R.id.imgRemind).x = 0f
                    } else {
                        findViewById<RelativeLayout>(R.id.imgRemind).x = newlayoutX
                    }
                    if (newlayoutY + layoutWidth > screenHeight) {
                        findViewById<RelativeLayout>(R.id.imgRemind).y = (screenHeight - layoutWidth * 2 / 3).toFloat()
                    } else if (newlayoutY <= 0) {
                        findViewById<RelativeLayout>(R.id.imgRemind).y = 0f
                    } else {
                        findViewById<RelativeLayout>(R.id.imgRemind).y = newlayoutY
                    }

                    return@setOnTouchListener !isClick
                }
                MotionEvent.ACTION_DOWN -> {
                    // These are relative to the badge, which moves under the finger, so each later
                    // event's x minus downX is the shift to apply on that step.
                    downX = motionEvent.x   //view内部相对位置
                    downY = motionEvent.y

                    downViewX = findViewById<RelativeLayout>(R.id.imgRemind).x
                    isPressed = true

                    // Consuming ACTION_DOWN is what makes the MOVE and UP events of the same
                    // gesture reach this listener.
                    return@setOnTouchListener true
                }
                MotionEvent.ACTION_MOVE -> {
                    isPressed = false
                    // For example, downX 40 and an event x of 55 move the badge 15 px to the
                    // right, subject to the bounds below.
                    val newX = motionEvent.x - downX
                    val newY = motionEvent.y - downY

                    val newlayoutX = findViewById<RelativeLayout>(R.id.imgRemind).x
                    val newlayoutY = findViewById<RelativeLayout>(R.id.imgRemind).y
                    val layoutWidth = findViewById<RelativeLayout>(R.id.imgRemind).width
                    val layoutHeight = findViewById<RelativeLayout>(R.id.imgRemind).height
                    if (newlayoutX + newX + layoutHeight > screenWidth) {
                        findViewById<RelativeLayout>(R.id.imgRemind).x = (screenWidth - layoutHeight).toFloat()
                    } else if (newlayoutX + newX <= 0) {
                        findViewById<RelativeLayout>(R.id.imgRemind).x = 0f
                    } else {
                        findViewById<RelativeLayout>(R.id.imgRemind).x = (newlayoutX + newX)
                    }
                    if (newlayoutY + newY + layoutWidth > screenHeight) {
                        findViewById<RelativeLayout>(R.id.imgRemind).y = (screenHeight - layoutWidth * 2 / 3).toFloat()
                    } else if (newlayoutY + newY <= 0) {
                        findViewById<RelativeLayout>(R.id.imgRemind).y = 0f
                    } else {
                        findViewById<RelativeLayout>(R.id.imgRemind).y = newlayoutY + newY
                    }
                    return@setOnTouchListener true
                }
                else -> return@setOnTouchListener  isPressed
            }
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // The null check covers the case where the countdown view cannot be found when the
        // activity is destroyed.
        if (findViewById<Countdown2View>(R.id.tvMoreCouponCountdown) != null){
            findViewById<Countdown2View>(R.id.tvMoreCouponCountdown).stop()
        }

    }

    override fun onClick(v: View?) {
        when (v?.id) {
            R.id.imgClose -> finish()

            R.id.imgHide -> {
                // Stores true so later countdown responses keep the badge hidden until a reminder
                // tap clears the flag.
                findViewById<RelativeLayout>(R.id.imgRemind).visibility = View.GONE
                SPUtil.getInstance("isSaveFlow").putBoolean("isSaveFlow", true)
            }

            R.id.imgCenter -> {
                NewCouponActivity.toCenter(this@MoreCouponActivity)
            }

            R.id.tvMyCard -> {
                MyCardRollActivity.toStarts(this)
            }
        }
    }


    companion object {
        fun toStarts(activity: Activity) {
            // Starts this screen with the intent passed through singleTop().
            activity.startActivity(Intent(activity, MoreCouponActivity::class.java).singleTop())
        }
    }

}
