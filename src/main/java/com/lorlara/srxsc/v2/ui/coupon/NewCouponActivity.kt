/*
 * Builds the coupon-center screen. A ViewModel request made in onResume returns one response that
 * fills a featured coupon header, an auto-scrolling banner, a platform coupon grid, a two-level
 * category picker and a coupon list. Tapping a received coupon opens a product, shop or category
 * screen; tapping an unclaimed one asks the ViewModel to claim it. Before each claim, typeLocation
 * and positionShopList record which section and row asked, so the claim observer updates only that
 * row. A draggable reminder overlay, relRemind, shows a ViewModel countdown, and its visibility
 * depends on two SPUtil flags that persist between visits.
 */
package com.lorlara.srxsc.v2.ui.coupon

import android.annotation.SuppressLint
import android.content.Context
import android.content.Intent
import android.os.Handler
import android.os.Looper
import android.util.DisplayMetrics
import android.view.MotionEvent
import android.view.View
import android.view.WindowManager

import androidx.core.text.buildSpannedString
import androidx.core.text.scale
import androidx.core.view.isVisible
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.PagerSnapHelper
import androidx.recyclerview.widget.RecyclerView

import com.lorlara.lib.base.NewCouponCategoryEvent
import com.lorlara.lib.base.NewCouponRefreshEvent
import com.lorlara.lib.base.ViewModelActivity
import com.lorlara.lib.bus.RxBus
import com.lorlara.lib.http.HttpResponseStatus
import com.lorlara.lib.utils.SPUtil
import com.lorlara.srxsc.R
import com.lorlara.srxsc.ui.home.CategoryActivity
import com.lorlara.srxsc.ui.home.ProductListActivity
import com.lorlara.srxsc.ui.product.NewProductDetailActivity
import com.lorlara.srxsc.ui.product.ShopActivity
import com.lorlara.srxsc.utils.ImageUtils
import com.lorlara.srxsc.utils.drawableTop
import com.lorlara.srxsc.utils.singleTop
import com.lorlara.srxsc.v2.ui.search.setRemovePiont
import com.lorlara.srxsc.vm.CouponViewModel

import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import kotlinx.android.synthetic.main.activity_coupon_new.*
import kotlinx.android.synthetic.main.layout_empty_data.view.*

class NewCouponActivity :
    ViewModelActivity<CouponViewModel>(R.layout.activity_coupon_new),
    View.OnClickListener {

    /**
     * 显示的位置
     */
    private var showPosition: Int = 0

    /**
     * 是否继续向后滑动
     */
    private var isStart: Boolean = true

    // Main-thread handler that drives the banner auto-scroll. The scroll listener removes mRun
    // from it when the user starts dragging, so the timer does not move the banner under the
    // user's finger.
    private val mHandler = Handler(Looper.getMainLooper())

    // Kept so that onDestroy can dispose the RxBus subscription started in reFreshEvent.
    private var refreshDisposable: Disposable? = null

    // Runs every 2000 ms. It steps the banner forward one page with a smooth scroll until the last
    // item, then jumps back to position 0 without animation. Example with 3 banners: showPosition
    // goes 0 to 1, then 1 to 2, and isStart turns false at 2, so the next tick resets to 0. With
    // zero or one banner, size - 1 is -1 or 0, so every tick takes the reset branch.
    private val mRun = object : Runnable {
        override fun run() {
            if (isStart && showPosition < adapterBanner.data.size - 1) {
                showPosition++
                recyclerBanner.smoothScrollToPosition(showPosition)
                isStart = showPosition < adapterBanner.data.size - 1
            } else {
                recyclerBanner.scrollToPosition(0)
                showPosition = 0
                isStart = showPosition == 0
            }
            // Re-posts itself, so the loop keeps running until removeCallbacks is called with this
            // runnable.
            mHandler.postDelayed(this, 2000)
        }
    }

    /**
     * 一级 的Adapter
     */
    private val adapterType by lazy { NewCouponTypeAdapter() }
    /**
     * 二级
     */
    private val adapterSecondType by lazy { NewCouponSecondTypeAdapter() }

    // Creates the CouponViewModel through an AndroidViewModelFactory built on the application,
    // scoped to this activity.
    override fun setViewModel(): CouponViewModel {
        return ViewModelProvider(
            this,
            ViewModelProvider.AndroidViewModelFactory(application)
        ).get(CouponViewModel::class.java)
    }

    override fun initUI() {
        showFuBiao()
        // type comes from the EXTRA_TYPE extra written by toCenter and is 0 when the extra is
        // absent.
        type = intent.getIntExtra(EXTRA_TYPE, 0)

        tvCouponRule.setOnClickListener(this)
        tvMore.setOnClickListener(this)
        tvMyCard.setOnClickListener(this)
        imgClose.setOnClickListener(this)
        imgHide.setOnClickListener(this)
        tvCouponStatus.setOnClickListener(this)
        imgType.setOnClickListener(this)
        // Starts the auto-scroll loop 2000 ms after setup, whether or not banner data has arrived
        // yet.
        mHandler.postDelayed(mRun, 2000)
        recyclerBanner.let {
            val manager = LinearLayoutManager(this, RecyclerView.HORIZONTAL, false)
            it.layoutManager = manager.apply {
                orientation = RecyclerView.HORIZONTAL
            }
            it.adapter = adapterBanner
            // PagerSnapHelper makes every scroll settle on a single banner page, both mRun's
            // smooth scrolls and user flings.
            PagerSnapHelper().attachToRecyclerView(recyclerBanner)
            it.addOnScrollListener(object : RecyclerView.OnScrollListener() {
                // A user drag stops the timer, and the idle state that ends that drag restarts it
                // with a fresh 2000 ms delay. The dragging flag stops idle states caused by mRun's
                // own smooth scrolls from posting a second copy of the runnable. showPosition is
                // not updated from the drag.
                override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                    super.onScrollStateChanged(recyclerView, newState)
                    when (newState) {
                        RecyclerView.SCROLL_STATE_IDLE -> {
                            if (dragging) {
                                dragging = false
                                manager.findFirstVisibleItemPosition()
                                mHandler.postDelayed(mRun, 2000)
                            }
                        }
                        RecyclerView.SCROLL_STATE_DRAGGING -> {
                            mHandler.removeCallbacks(mRun)
                            dragging = true
                        }
                    }
                }
            })
        }
        // Only these child ids reach setOnItemChildClickListener. The list adapter registers the
        // same three ids; the platform adapter uses its own pair.
        adapterBanner.addChildClickViewIds(R.id.tvCouponStatus, R.id.relCouponStatus, R.id.tvCouponRule)
        adapterBanner.setOnItemChildClickListener { baseQuickAdapter, view, position ->
            when(view.id) {
                R.id.relCouponStatus,R.id.tvCouponStatus -> {
                    val item = (baseQuickAdapter.data[position] as CouponBanner)
                    // receiveRate 100 is the fully claimed case (the header shows 已领完 for it), so
                    // taps on such a row are ignored.
                    if (item.receiveRate == 100) {
                        return@setOnItemChildClickListener
                    }
                    // is_receive is nullable; only an explicit true counts as received, so null
                    // falls through to the claim request.
                    if (item.is_receive == true) {
                        if (item.goods_id > 0) {
                            NewProductDetailActivity.normalProduct(
                                this,
                                item.goods_id,
                                false
                            )
                        }
                    } else {
                        // Both fields must be set before getCouponNew, because the
                        // getCouponNewLiveData observer reads them to pick the adapter and row to
                        // mark as received. A later claim from any section overwrites them.
                        typeLocation = 3
                        positionShopList = position
                        viewModel.getCouponNew(item.coupon_id)
                    }
                }
                R.id.tvCouponRule -> {
                    // A null desc is shown as empty rule text; the popup is refilled on every tap.
                    rulePopupWindow.setData(((baseQuickAdapter.data[position] as CouponBanner).desc) ?: "")
                    rulePopupWindow.showPopupWindow()
                }
            }
        }
        recyclerList.let {
            it.layoutManager = LinearLayoutManager(this, RecyclerView.VERTICAL, false)
            it.adapter = adapterList
            // The same empty view setup is rebuilt in the couponNewTypeListLiveData observer when
            // a category returns no coupons.
            val emptyView = layoutInflater.inflate(R.layout.layout_empty_data, null)
            val emptyTv = emptyView.tv_empty_data
            emptyTv.text = "暂无优惠劵信息"
            emptyTv.drawableTop(R.drawable.ic_referrer_empty)
            adapterList.setEmptyView(emptyView)
        }
        adapterList.addChildClickViewIds(R.id.tvCouponStatus, R.id.relCouponStatus, R.id.tvCouponRule)
        adapterList.setOnItemChildClickListener { baseQuickAdapter, view, position ->
            when(view.id) {
                R.id.relCouponStatus,R.id.tvCouponStatus -> {
                    val item = (baseQuickAdapter.data[position] as ClassifyCoupon)
                    if (item.receiveRate == 100) {
                        return@setOnItemChildClickListener
                    }
                    if (item.is_receive == true) {
                        if (item.goods_id > 0) {
                            NewProductDetailActivity.normalProduct(
                                this,
                                item.goods_id.toLong(),
                                false
                            )
                        }
                    } else {
                        // A coupon that is not received takes one of three paths. A started coupon
                        // is claimed as source 2. A not-started coupon with is_notice true shows
                        // the reminder overlay and clears the hidden flag. Otherwise a reminder is
                        // registered, and its success opens remindPopupWindow.
                        if (item.is_start == true) {
                            typeLocation = 2
                            positionShopList = position
                            viewModel.getCouponNew(item.coupon_id)
                        } else {
                            if (item.is_notice == true) {
                                relRemind.visibility = View.VISIBLE
                                // Writing false undoes an earlier imgHide tap, which stored true,
                                // so later onResume and countdown results can show the overlay
                                // again.
                                SPUtil.getInstance(IsSaveFlow)
                                    .putBoolean(IsSaveFlow, false)
                            } else
                                viewModel.couponRemind("${item.coupon_id}")
                        }
                    }
                }
                R.id.tvCouponRule -> {
                    rulePopupWindow.setData(((baseQuickAdapter.data[position] as ClassifyCoupon).desc) ?: "")
                    rulePopupWindow.showPopupWindow()
                }
            }
        }

        recyclerPlatform.let {
            // Platform coupons are laid out three per row.
            it.layoutManager = GridLayoutManager(this, 3)
            it.adapter = adapterPlatform
        }
        adapterPlatform.addChildClickViewIds(R.id.tvCouponStatus, R.id.rel_platform)
        adapterPlatform.setOnItemChildClickListener { baseQuickAdapter, view, position ->
            when (view.id) {
                R.id.tvCouponStatus, R.id.rel_platform -> {
                    val item = baseQuickAdapter.data[position] as Platform
                    if (item.receiveRate == 100) {
                        return@setOnItemChildClickListener
                    }
                    if (item.is_receive == true) {
                        // For a received platform coupon, targets are tried in this order: a
                        // positive shop_id opens that shop; otherwise cat_level 3 opens a product
                        // list for the category; cat_level 2 posts the category id and opens
                        // CategoryActivity; any other level posts an event with no id. Example:
                        // shop_id null, cat_level 3 and goods_category_id 15 open the list with
                        // "15".
                        if (item.shop_id != null && item.shop_id!! > 0) {
                            ShopActivity.open(this@NewCouponActivity, item.shop_id!!)
                        } else {
                            if (item.cat_level != null && item.cat_level == 3) {
                                // A level-3 coupon without a positive category id does nothing on
                                // tap.
                                if (item.goods_category_id != null && item.goods_category_id!! > 0) {
                                    ProductListActivity.categoryOpen(
                                        this,
                                        item.coupon_show_name ?: "平台商品",
                                        item.goods_category_id.toString()
                                    )
                                }
                            } else if (item.cat_level != null && item.cat_level == 2) {
                                // goods_category_id is narrowed with toInt, and the event carries
                                // null when the coupon has no category id.
                                RxBus.post(
                                    NewCouponCategoryEvent(
                                        item.goods_category_id?.toInt(),
                                    )
                                )
                                startActivity(Intent(this,CategoryActivity::class.java))
                            } else {
                                RxBus.post(
                                    NewCouponCategoryEvent()
                                )
                                startActivity(Intent(this,CategoryActivity::class.java))
                            }
                        }
                    } else {
                        typeLocation = 1
                        positionShopList = position
                        viewModel.getCouponNew(item.coupon_id)
                    }
                }
                else -> {}
            }
        }
        recyclerType.let {
            it.layoutManager = LinearLayoutManager(this).apply {
                orientation = RecyclerView.HORIZONTAL
            }
            it.adapter = adapterType
        }
        // Selecting a first-level category marks the same index in both the horizontal row and the
        // four-column grid. The two stay in step because initViewModel gives both adapters the
        // same couponShowClassify list. The category's coupons are then loaded into the list.
        adapterType.setOnItemClickListener { baseQuickAdapter, view, i ->
            adapterType.changeCouponToReceived(i)
            adapterSecondType.changeCouponToReceived(i)
            val typeItem = baseQuickAdapter.data[i] as CouponShowClassify
            typeItem.goods_category_id?.let { viewModel.couponCenterNewClassify(it) }
        }
        recyclerTypeSecond.let {
            it.layoutManager = GridLayoutManager(this, 4)
            it.adapter = adapterSecondType
        }
        adapterSecondType.setOnItemClickListener { baseQuickAdapter, view, i ->
            adapterSecondType.changeCouponToReceived(i)
            adapterType.changeCouponToReceived(i)
            // Picking from the grid scrolls the horizontal row so the matching item comes into
            // view.
            recyclerType.scrollToPosition(
                i
            )
            val typeItem = baseQuickAdapter.data[i] as CouponShowClassify
            // A null goods_category_id changes the highlight but loads no coupons.
            typeItem.goods_category_id?.let { viewModel.couponCenterNewClassify(it) }
        }
        reFreshEvent()
    }

    // Subscribes for the activity's lifetime. The returned subscription is disposed in onDestroy,
    // and a refresh request reloads the whole coupon center.
    fun reFreshEvent() {
        refreshDisposable = RxBus.toObservable(NewCouponRefreshEvent::class.java)
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({
                if (it.isRefresh) {
                    //刷新优惠券
                    viewModel.couponCenterNew()
                }
            },{
                // Errors are only printed. In RxJava a stream ends after onError, so no later
                // refresh events would reach this subscriber.
                it.printStackTrace()
            })
    }

    /**
     * 优惠券列表
     */
    private val adapterList by lazy {
        // Lazy, so it is first created when initUI touches it, even though it is declared below
        // initUI.
        NewCouponListAdapter()
    }

    /**
     * 横幅轮播banner
     */
    private val adapterBanner by lazy {
        CouponBannerAdapter()
    }

    /**
     * 上方平台优惠券
     */
    private val adapterPlatform by lazy {
        NewCouponPlatformAdapter()
    }

    /**
     * 提醒成功弹窗
     */
    private val remindPopupWindow: CouponRemindPopupWindow by lazy {
        // Shown after a successful couponRemind call; its listener is set again before each show.
        CouponRemindPopupWindow(this)
    }
    // Shared by the header rule button and the rule buttons inside banner and list rows. Each
    // caller sets its text right before showing it.
    private val rulePopupWindow: NewCouponRulePopupWindow by lazy {
        NewCouponRulePopupWindow(this)
    }

    /**
     * 领取来源：0 顶部优惠券，1 平台优惠券，2 优惠券列表，3 轮播banner
     */
    private var typeLocation = -1
    // Row index within the adapter chosen by typeLocation. A header claim (typeLocation 0) does
    // not set or read it.
    private var positionShopList = -1

    companion object {

        const val EXTRA_TYPE = "type"
        /**
         * IsSaveFlow and IsLoadData each serve as both the SPUtil store name and the key inside
         * it. IsSaveFlow true means the user hid the reminder overlay. IsLoadData true is written
         * once a non-zero countdown arrives.
         */
        const val IsSaveFlow = "isSaveFlow"
        const val IsLoadData = "IsLoadData"

        /**
         * Starts this screen with the type extra that initUI reads into type.
         */
        fun toCenter(activity: Context, type: Int = 0) {
            activity.startActivity(
                Intent(
                    activity,
                    NewCouponActivity::class.java
                ).putExtra(EXTRA_TYPE, type).singleTop()
            )
        }
    }

    /**
     * 优惠券商品的商品id
     */
    private var goodId = 0L

    /**
     * 优惠券领取 id
     */
    private var coupon_id = 0L

    /**
     * 是否已领取
     */
    private var isReceive: Boolean = false

    /**
     * 规则描述
     */
    private var desc = ""

    override fun initViewModel() {
        viewModel.couponNewListLiveData.observe(this, {
            handlerResponseStatus(it.status, it.statusTip)
            when (it.status) {
                HttpResponseStatus.Status.SUCCESS -> {
                    // If the response or its data is null, the observer returns without touching
                    // any view, so earlier content stays shown.
                    val bean = (it.response as NewCouponResponse?)?.data ?: return@observe
                    //轮播banner
                    recyclerBanner.isVisible =
                        bean.banner != null && bean.banner.isNotEmpty()
                    // Each section gets its list replaced, and its container is hidden when that
                    // list is null or empty.
                    adapterBanner.setNewInstance(bean.banner)
                    //优惠券列表
                    adapterList.setNewInstance(bean.classifyCouponList)
                    //平台优惠券
                    adapterPlatform.setNewInstance(bean.platform)
                    llCouponPlatform.isVisible = bean.platform != null && bean.platform.isNotEmpty()
                    //主题优惠一级的数据
                    adapterType.setNewInstance(bean.couponShowClassify)
                    llTJ.isVisible = bean.couponShowClassify != null && bean.couponShowClassify.isNotEmpty()
                    adapterSecondType.setNewInstance(bean.couponShowClassify)
                    //手动添加选中
                    adapterType.changeCouponToReceived(0)
                    adapterSecondType.changeCouponToReceived(0)
                    //对版块的进行数据初始化
                    val couponBanner = bean.banner
                    // The header mirrors the first banner entry. Its ids go into goodId, coupon_id
                    // and isReceive for onClick, and its desc goes to the header rule popup. With
                    // a null or empty banner these fields keep their earlier values or defaults,
                    // and onClick claims nothing while coupon_id is 0.
                    if (couponBanner != null && couponBanner.isNotEmpty()) {
                        val banner = couponBanner[0]
                        goodId = banner.goods_id
                        coupon_id = banner.coupon_id
                        ImageUtils.loadRoundCornerImage(this, imgCoupon, banner.goods_image)
                        tvCouponName.text = banner.goods_name
                        // The currency sign is drawn at 60% of the text size ahead of the amount.
                        tvCouponPrice.text = buildSpannedString {
                            scale(0.6f) { append("¥") }
                            append("${banner.money.setRemovePiont()}")
                        }
                        // condition 0 labels a no-threshold coupon; otherwise, for example,
                        // condition 100 gives 满100可用.
                        tvAvailableTitle.text =
                            if (banner.condition == 0) {
                                "立减券"
                            } else {
                                "满${banner.condition}可用"
                            }
                        // 已领完处理
                        if (banner.receiveRate == 100) {
                            // When fully claimed, the header is disabled and isReceive is left as
                            // it was in this branch.
                            tvCouponStatus.isEnabled = false
                            relNewCoupon.isEnabled = false
                            tvCouponStatus.text = "已领完"
                            viewLine.isVisible = false
                            tvCouponPrice.isEnabled = false
                            tvAvailableTitle.isEnabled = false
                        } else {
                            tvCouponStatus.isEnabled = true
                            relNewCoupon.isEnabled = true
                            tvCouponPrice.isEnabled = true
                            tvAvailableTitle.isEnabled = true
                            viewLine.isVisible = banner.is_receive == true
                            tvCouponStatus.text = if (banner.is_receive == true) {
                                "去使用"
                            } else {
                                "立即领券"
                            }
                            // The selected state follows is_receive, with null treated as not
                            // received.
                            tvCouponStatus.isSelected = banner.is_receive == true
                            relNewCoupon.isSelected = banner.is_receive == true
                            tvCouponPrice.isSelected = banner.is_receive == true
                            tvAvailableTitle.isSelected = banner.is_receive == true
                            isReceive = banner.is_receive ?: false
                        }
                        desc = banner.desc ?: ""
                        // 领完进度展示的处理
                        progressCoupon.max = 100L
                        // Progress shows the share still left: receiveRate 30 gives the text 70%
                        // and progress 70, and receiveRate 100 gives 0.
                        progressCoupon.setProgressText("${100 - banner.receiveRate}%")
                        progressCoupon.progress = 100 - banner.receiveRate
                    }
                }
                // On failure the coupon list keeps what it held; only the upper sections are
                // hidden.
                HttpResponseStatus.Status.FAILURE -> {
                    // 隐藏掉上方的轮播、平台优惠券与主题优惠
                    recyclerBanner.isVisible = false
                    llCouponPlatform.isVisible = false
                    llTJ.isVisible = false
                }
                else -> {}
            }
        })
        viewModel.couponNewTypeListLiveData.observe(this, {
            handlerResponseStatus(it.status, it.statusTip)
            when (it.status) {
                HttpResponseStatus.Status.SUCCESS -> {
                    val bean = (it.response as CouponTypeListResponse?)?.data ?: return@observe
                    // An empty category result clears the list and installs a fresh empty view
                    // with the same text and icon as in initUI.
                    if (bean.isEmpty()) {
                        adapterList.setNewInstance(arrayListOf())
                        val emptyView = layoutInflater.inflate(R.layout.layout_empty_data, null)
                        val emptyTv = emptyView.tv_empty_data
                        emptyTv.text = "暂无优惠劵信息"
                        emptyTv.drawableTop(R.drawable.ic_referrer_empty)
                        adapterList.setEmptyView(emptyView)
                        return@observe
                    }
                    adapterList.setNewInstance(bean)
                }
                else -> {}
            }
        })
        viewModel.getCouponNewLiveData.observe(this, {
            handlerResponseStatus(it.status, it.statusTip)
            when (it.status) {
                HttpResponseStatus.Status.SUCCESS -> {
                    // typeLocation picks the section that made the claim. For 0 the header
                    // switches to its received look in place. For 1 to 3 only the row at
                    // positionShopList is updated, without reloading. Any other value, such as the
                    // initial -1, changes nothing.
                    when (typeLocation) {
                        0 -> {
                            tvCouponStatus.isSelected = true
                            relNewCoupon.isSelected = true
                            viewLine.isVisible = true
                            tvCouponStatus.text = "去使用"
                            isReceive = true
                        }
                        1 -> {
                            adapterPlatform.changeCouponToReceived(positionShopList)
                        }
                        2 -> {
                            adapterList.changeCouponToReceived(positionShopList)
                        }
                        3 -> {
                            adapterBanner.changeCouponToReceived(positionShopList)
                        }
                    }
                }
                else -> {}
            }
        })
        viewModel.couponRemindLiveData.observe(this, {
            handlerResponseStatus(it.status, it.statusTip)
            when (it.status) {
                HttpResponseStatus.Status.SUCCESS -> {
                    // When the popup calls showImg, the countdown is requested so the reminder
                    // overlay can appear.
                    remindPopupWindow.setListener(object :CouponRemindPopupWindow.ShowImageListener{
                        override fun showImg() {
                            viewModel.couponCountdown()
                        }
                    })
                    remindPopupWindow.showPopupWindow()
                }
                else -> {}
            }
        })
        // The countdown data is in seconds and is multiplied by 1000 for tvCountdown; for example,
        // 90 starts a 90000 ms countdown. Null or 0 hides the overlay.
        viewModel.couponCountdownLiveData.observe(this, {
            when (it.status) {
                HttpResponseStatus.Status.SUCCESS -> {
                    if ((it.response as CouponCountdownResponse?)?.data == null) {
                        relRemind.visibility = View.GONE
                    } else {
                        if ((it.response as CouponCountdownResponse?)?.data == 0L) {
                            relRemind.visibility = View.GONE
                        } else {
                            // IsLoadData is stored so that onResume can show the overlay on later
                            // visits before a new countdown arrives. The IsSaveFlow flag still
                            // takes priority.
                            SPUtil.getInstance(IsLoadData)
                                .putBoolean(IsLoadData, true)
                            relRemind.visibility = if (SPUtil.getInstance(IsSaveFlow)
                                    .getBoolean(IsSaveFlow, false)
                            ) {
                                View.GONE
                            } else {
                                View.VISIBLE
                            }
                            (it.response as CouponCountdownResponse?)?.data?.let { it1 ->
                                tvCountdown.start(it1 * 1000L)
                                // When the countdown ends, the overlay is hidden and a new
                                // countdown is requested, so each reminder period can restart this
                                // chain.
                                tvCountdown.setOnCountdownEndListener {
                                    relRemind.visibility = View.GONE
                                    tvCountdown.stop()
                                    viewModel.couponCountdown()
                                }
                            }
                        }
                    }
                }
                else -> {}
            }
            // Sits after the when, which does nothing for failure, so a failed countdown request
            // always hides the overlay.
            if (it.status == HttpResponseStatus.Status.FAILURE) {
                relRemind.visibility = View.GONE
            }
        })
    }

    override fun initData() {
        // Stores false under isFirstMain, in a store of the same name, each time initData runs.
        SPUtil.getInstance("isFirstMain").putBoolean("isFirstMain", false)
    }

    override fun onResume() {
        super.onResume()
        // Both requests run on every resume, so returning from a product, shop or category screen
        // reloads the coupon center and the countdown.
        viewModel.couponCenterNew()
        viewModel.couponCountdown()
        val isLoadData = SPUtil.getInstance(IsLoadData).getBoolean(IsLoadData, false)
        // Until the countdown answer arrives, visibility comes from the stored flags. The overlay
        // shows only when a countdown was seen before and the user has not hidden it.
        relRemind.visibility = if (isLoadData && !SPUtil.getInstance(IsSaveFlow)
                .getBoolean(IsSaveFlow, false)
        ) {
            View.VISIBLE
        } else {
            View.GONE
        }
        setGoToHome()
    }

    override fun onDestroy() {
        super.onDestroy()
        setHomeNotFirst()
        // Stops the banner loop, the countdown and the refresh subscription so none of them calls
        // back into the finished activity.
        mHandler.removeCallbacks(mRun)
        tvCountdown?.stop()
        refreshDisposable?.dispose()
    }

    override fun onClick(v: View?) {
        when (v?.id) {
            R.id.tvCouponRule -> {
                rulePopupWindow.setData(desc)
                rulePopupWindow.showPopupWindow()
            }
            R.id.tvMore -> {
                MoreCouponActivity.toStarts(this)
            }
            R.id.tvMyCard -> {
                MyCardRollActivity.toStarts(this)
            }
            // Header claim. The received branch opens the product only for a positive goodId;
            // otherwise a claim is sent only for a positive coupon_id. positionShopList is not
            // needed because typeLocation 0 ignores it.
            R.id.relCouponStatus, R.id.tvCouponStatus -> {
                if (isReceive) {
                    if (goodId > 0) {
                        NewProductDetailActivity.normalProduct(
                            this,
                            goodId,
                            false
                        )
                    }
                } else {
                    if (coupon_id > 0) {
                        typeLocation = 0
                        viewModel.getCouponNew(coupon_id)
                    }
                }
            }
            R.id.imgClose -> {
                finish()
            }
            R.id.imgHide -> {
                // Storing true keeps the overlay hidden across onResume and later countdown
                // results until a not-started list coupon with is_notice true is tapped.
                SPUtil.getInstance(IsSaveFlow).putBoolean(IsSaveFlow, true)
                relRemind.visibility = View.GONE
            }
            // 点击类型
            R.id.imgType -> {
                // Toggles the four-column grid, then sets the arrow icon from the new visibility.
                recyclerTypeSecond.visibility = if (recyclerTypeSecond.visibility == View.VISIBLE) {
                    View.GONE
                } else {
                    View.VISIBLE
                }
                imgType.setImageResource(if (recyclerTypeSecond.visibility == View.VISIBLE) R.mipmap.ic_new_sortascending_up else R.mipmap.ic_new_sortascending_down)
            }
        }
    }

    private var type = 0

    private var downX = 0f
    private var downY = 0f
    private var downViewX = 0f
    // dragging belongs to the banner scroll listener in initUI, not to the overlay touch handling
    // below.
    private var dragging = false

    @SuppressLint("ClickableViewAccessibility")
    fun showFuBiao() {
        // Screen size is read once here, so moveRemind clamps against the size measured at setup.
        val manager = this.applicationContext.getSystemService(Context.WINDOW_SERVICE) as WindowManager
        val metrics = DisplayMetrics()
        manager.defaultDisplay.getMetrics(metrics)
        val screenWidth = metrics.widthPixels
        val screenHeight = metrics.heightPixels
        relRemind.setOnTouchListener(object : View.OnTouchListener {
            override fun onTouch(v: View, event: MotionEvent?): Boolean {
                // A null event is not handled and returns false.
                when (event?.action ?: return false) {
                    MotionEvent.ACTION_DOWN -> {
                        downX = event.x
                        downY = event.y
                        downViewX = relRemind.x
                        // Returning true on down is what lets the listener receive the move and up
                        // events that follow.
                        return true
                    }
                    MotionEvent.ACTION_MOVE -> {
                        moveRemind(event, screenWidth, screenHeight)
                        return true
                    }
                    MotionEvent.ACTION_UP -> {
                        val lastX = relRemind.x
                        moveRemind(event, screenWidth, screenHeight)
                        // Compares the x from the down event with the x before this final move.
                        // Vertical movement alone therefore returns false.
                        return downViewX != lastX
                    }
                    else -> {}
                }
                return false
            }
        })
    }

    /**
     * 悬浮窗 拖动
     */
    private fun moveRemind(event: MotionEvent, screenWidth: Int, screenHeight: Int) {

        // event.x and event.y are relative to relRemind, which moves on every call. The offset
        // from the first touched point is added to the view's current position, which makes the
        // view follow the finger.
        val offsetX = event.x - downX
        val offsetY = event.y - downY
        val lastX = relRemind.x
        val lastY = relRemind.y
        val widthX = relRemind.width
        val widthY = relRemind.height

        //do move
        val disX = lastX + offsetX
        if (disX + widthY > screenWidth) {
            relRemind.x = (screenWidth - widthY).toFloat()
        } else if (disX <= 0) {
            // Clamped to the left edge.
            relRemind.x = 0f
        } else {
            relRemind.x = disX
        }

        val disY = lastY + offsetY
        if (disY + widthX > screenHeight) {
            relRemind.y = (screenHeight - 2 * widthX / 3).toFloat()
        } else if (disY <= 0) {
            // Clamped to the top edge.
            relRemind.y = 0f
        } else {
            relRemind.y = disY
        }
    }
}
