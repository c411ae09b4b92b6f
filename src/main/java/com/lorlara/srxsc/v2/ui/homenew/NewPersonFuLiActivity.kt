/*
 * Shows a searchable, paged two-column product grid under a horizontally snapping coupon banner
 * that auto-advances every two seconds. initData asks HomeViewModel for the banner and the first
 * product page, and the observers in initViewModel push each result into the matching adapter and
 * close the refresh or load-more state. Claiming a coupon goes through CouponViewModel;
 * positionShopList remembers the tapped banner item so that the success callback can mark it
 * received. The handler and mRun drive the carousel, the scroll listener pauses it while the user
 * drags, and onDestroy stops it.
 */
package com.lorlara.srxsc.v2.ui.homenew

import android.content.Context
import android.content.Intent
import android.os.Handler
import android.os.Looper
import android.view.inputmethod.EditorInfo
import android.widget.TextView

import androidx.activity.viewModels
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.PagerSnapHelper
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.SimpleItemAnimator

import com.raltazo.mvvm.ext.view.textStringTrim
import com.lorlara.lib.base.ViewModelActivity
import com.lorlara.lib.http.HttpResponseStatus
import com.lorlara.srxsc.R
import com.lorlara.srxsc.adapter.home.NewFuLiProductAdapterNew
import com.lorlara.srxsc.ui.product.NewProductDetailActivity
import com.lorlara.srxsc.v2.ui.act.maker.ShoppingTrolleyAct
import com.lorlara.srxsc.v2.ui.coupon.CouponBanner
import com.lorlara.srxsc.v2.ui.coupon.NewCouponActivity
import com.lorlara.srxsc.v2.ui.coupon.NewCouponRulePopupWindow
import com.lorlara.srxsc.vm.CouponViewModel
import com.lorlara.srxsc.vm.HomeViewModel
import com.lorlara.srxsc.widget.DropIndicator

import kotlinx.android.synthetic.main.activity_new_person_fuli.*

import razerdp.util.KeyboardUtils

class NewPersonFuLiActivity : ViewModelActivity<HomeViewModel>(R.layout.activity_new_person_fuli) {

    companion object {
        @JvmStatic
        fun open(context: Context) {
            // Starts the screen with no extras, so it needs nothing from the caller.
            context.startActivity(Intent(context, NewPersonFuLiActivity::class.java))
        }
    }

    /**
     * Set when a finger drag starts and cleared at the next idle state, so only a user drag
     * restarts the timer.
     */
    private var dragging = false
    /**
     * Index the carousel last scrolled to; only mRun changes it.
     */
    private var showPosition = 0
    private val adapterBanner by lazy {
        NewFuLiCouponBannerAdapter()
    }
    private val rulePopupWindow by lazy {
        NewCouponRulePopupWindow(this@NewPersonFuLiActivity)
    }

    /**
     * Stays -1 until a coupon claim is tapped, then holds that banner position until the claim
     * result arrives.
     */
    private var positionShopList = -1

    private val couponViewModel: CouponViewModel by viewModels()

    /**
     * Builds HomeViewModel with AndroidViewModelFactory on the application, unlike
     * couponViewModel, which comes from the viewModels() delegate.
     */
    override fun setViewModel(): HomeViewModel {
        return ViewModelProvider(
            this,
            ViewModelProvider.AndroidViewModelFactory(application)
        ).get(HomeViewModel::class.java)
    }

    override fun initUI() {
        imgBack.setOnClickListener {
            finish()
        }
        imgRedEnvelope.setOnClickListener {
            NewCouponActivity.toCenter(this)
        }
        // Runs the search for any editor action, but returns true, consuming the event, only for
        // IME_ACTION_SEARCH.
        etSearch.setOnEditorActionListener { v, actionId, event ->
            val isConfirm = actionId == EditorInfo.IME_ACTION_SEARCH
            val search = etSearch.textStringTrim()
            KeyboardUtils.close(etSearch)
            // The true flag asks for a fresh first page; refresh and initData pass it too, while
            // load-more passes false.
            viewModel.newWelfareListNew(true, search)
            return@setOnEditorActionListener isConfirm
        }
        imgSearch.setOnClickListener {
            val search = etSearch.textStringTrim()
            KeyboardUtils.close(etSearch)
            viewModel.newWelfareListNew(true, search)
        }
        val emptyView = layoutInflater.inflate(R.layout.layout_empty_data, null)
        emptyView.findViewById<TextView>(R.id.txtEmpty).text = "暂无商品信息"
        fuliAdapter.setEmptyView(emptyView)
        fuliAdapter.setOnItemClickListener { adapter, view, position ->
            val goodsId = (fuliAdapter.data[position] as NewWelfareListBean).goods_id
            // A missing goods_id falls back to 0 before the detail screen is opened.
            NewProductDetailActivity.normalProduct(this, goodsId ?: 0, true)
        }
        // Load-more passes false and no keyword.
        fuliAdapter.loadMoreModule?.setOnLoadMoreListener {
            viewModel.newWelfareListNew(false)
        }
        rvHomeFuLi.layoutManager = GridLayoutManager(this, 2)
        rvHomeFuLi.adapter = fuliAdapter
        refreshHomeFuLi.setOnRefreshListener {
            viewModel.newWelfareBannerNew()
            viewModel.newWelfareListNew(true)
        }
        // Starts the carousel; from here on mRun reposts itself.
        handler.postDelayed(mRun, 2000) //每两秒执行一次runnable
        (rvActivityFuLi.itemAnimator as SimpleItemAnimator).supportsChangeAnimations = false
        // With this guard, the layout manager, scroll listener, snap helper and indicator
        // decoration are attached only once, even if this block runs again.
        if (rvActivityFuLi.itemDecorationCount == 0) {
            val lm = LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false)
            lm.orientation = LinearLayoutManager.HORIZONTAL
            rvActivityFuLi.layoutManager = lm
            rvActivityFuLi.adapter = adapterBanner
            rvActivityFuLi.addOnScrollListener(object : RecyclerView.OnScrollListener() {
                override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                    //newState是当前RecyclerView滑动的状态，分为三种
                    super.onScrollStateChanged(recyclerView, newState)
                    //DragState 是手指拖动RecyclerView的状态
                    when (newState) {
                        // Removing the pending tick keeps the auto-scroll from fighting the user's
                        // finger.
                        RecyclerView.SCROLL_STATE_DRAGGING -> {
                            //在手指拖动时，把handler需要执行的runnable对象取消
                            handler.removeCallbacks(mRun)
                            dragging = true
                        }
                        //手指做了抛的动作，此状态与1（DRAGGING）一般同时出现，即手指是拖动着做抛的动作
                        RecyclerView.SCROLL_STATE_SETTLING -> {
                        }
                        //当屏幕停止滚动
                        RecyclerView.SCROLL_STATE_IDLE -> {
                            // mRun's own smooth scrolls also end in IDLE, but dragging is false
                            // then, so only a user drag posts a new tick and no second timer loop
                            // starts.
                            if (dragging) {
                                dragging = false
                                lm.findFirstVisibleItemPosition()
                                //恢复的时候重新加入到回调中
                                handler.postDelayed(mRun, 2000) //每两秒执行一次runnable
                            }
                        }
                    }
                }
            })
            // Snapping settles the banner on one coupon per swipe.
            PagerSnapHelper().attachToRecyclerView(rvActivityFuLi)
            val dropIndicator = DropIndicator()
            rvActivityFuLi.addItemDecoration(dropIndicator)
        }
        adapterBanner.addChildClickViewIds(R.id.relCouponGet, R.id.relCouponStatus, R.id.tvCouponRule)
        adapterBanner.setOnItemChildClickListener { adapter, view, position ->
            when (view.id) {
                R.id.relCouponStatus, R.id.relCouponGet -> {
                    val item = adapterBanner.data[position] as CouponBanner
                    // A fully claimed coupon (receiveRate 100) ignores taps.
                    if (item.receiveRate == 100) {
                        return@setOnItemChildClickListener
                    }
                    // An already received coupon opens its product only when goods_id is positive;
                    // otherwise the tap asks the server to claim it.
                    if (item.is_receive == true) {
                        if (item.goods_id > 0) {
                            NewProductDetailActivity.normalProduct(this, item.goods_id, false)
                        }
                    }else {
                        positionShopList = position
                        couponViewModel.getCouponNew(item.coupon_id)
                    }
                }
                R.id.tvCouponRule -> {
                    val item = adapterBanner.data[position] as CouponBanner
                    // A null description shows as an empty rule text.
                    rulePopupWindow.setData(item.desc ?: "")
                    rulePopupWindow.showPopupWindow()
                }
            }
        }
        imgShopCart.setOnClickListener {
            startActivity(Intent(this, ShoppingTrolleyAct::class.java))
        }
    }

    override fun initData() {
        viewModel.newWelfareBannerNew()
        viewModel.newWelfareListNew(true)
    }

    override fun initViewModel() {
        viewModel.newWelfareListLiveData.observe(this) {
            when (it.status) {
                HttpResponseStatus.Status.SUCCESS -> {
                    val response = it.response
                    if (response != null) {
                        // loadMore false means a refresh or first page, so only the refresh
                        // spinner is closed; otherwise hasMore picks between more pages and no
                        // more pages.
                        if (response.loadMore == false) {
                            refreshHomeFuLi.finishRefresh()
                        } else {
                            if (response.hasMore == true) {
                                fuliAdapter.loadMoreModule?.loadMoreComplete()
                            } else {
                                fuliAdapter.loadMoreModule?.loadMoreEnd()
                            }
                        }
                        // Load-more pages are appended; any other response replaces the whole
                        // list.
                        if (response.loadMore == true) {
                            fuliAdapter.addData(response.data)
                        } else {
                            fuliAdapter.setNewData(response.data)
                        }
                    }
                }
                HttpResponseStatus.Status.FAILURE -> {
                    it.exception?.printStackTrace()
                    toast(it.statusTip)
                    // A page above 1 means the failed call was a load-more, so the footer shows
                    // the failure; otherwise the refresh is closed as failed.
                    if (viewModel.page > 1) {
                        fuliAdapter.loadMoreModule?.loadMoreFail()
                    }else {
                        refreshHomeFuLi.finishRefresh(false)
                    }
                }
                else -> {}
            }
        }
        viewModel.newWelfareBannerLiveData.observe(this) {
            when (it.status) {
                HttpResponseStatus.Status.SUCCESS -> {
                    val response = it.response
                    if (response != null) {
                        // Replaces the whole banner list with the new coupons.
                        adapterBanner.setNewInstance(response.data)
                    }
                }
                HttpResponseStatus.Status.FAILURE -> {
                    it.exception?.printStackTrace()
                    toast(it.statusTip)
                }
                else -> {}
            }
        }
        couponViewModel.getCouponNewLiveData.observe(this) {
            // Every status goes to handlerResponseStatus first; only success then marks the stored
            // position as received.
            handlerResponseStatus(it.status, it.statusTip)
            when (it.status) {
                HttpResponseStatus.Status.SUCCESS -> {
                    adapterBanner.changeCouponToReceived(positionShopList)
                }
                else -> {}
            }
        }
    }
    override fun onDestroy() {
        // Removing the callbacks before super stops the self-reposting runnable, so no tick runs
        // after the activity is gone.
        handler.removeCallbacks(mRun)
        super.onDestroy()
    }

    //优惠券横幅自动轮播
    private val mRun: Runnable = object : Runnable {
        override fun run() {
            // With three banners: ticks scroll to 1, then to 2, and isStart turns false at 2. The
            // next ticks jump to 0 while showPosition drops to 1 and then 0, and isStart turns
            // true again when it reaches 0.
            if (isStart) {
                showPosition++
                rvActivityFuLi.smoothScrollToPosition(showPosition)
                isStart = showPosition != adapterBanner.data.size - 1
            } else {
                rvActivityFuLi.scrollToPosition(0)
                showPosition--
                isStart = showPosition == 0
            }
            // The runnable reposts itself, so it keeps running every two seconds until
            // removeCallbacks is called when a drag starts or the activity is destroyed.
            handler.postDelayed(this, 2000) //每两秒执行一次runnable
        }
    }
    /**
     * Direction flag for mRun: true while stepping forward, false while counting back to 0.
     */
    private var isStart = true
    /**
     * Bound to the main looper, so mRun runs on the UI thread and can scroll the RecyclerView.
     */
    private val handler = Handler(Looper.getMainLooper())
    private val fuliAdapter by lazy {
        NewFuLiProductAdapterNew()
    }
}
