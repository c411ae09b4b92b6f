/*
 * Shows the membership center: a banner of member levels, an optional second banner of projects
 * within a level, a gift-package list, HTML descriptions and a purchase button. The level list
 * arrives through viewModel.memberCard, fills both banners and calls changeMemberCard, which
 * rebuilds the purchase area for whichever level or project is current. Paying runs as a chain of
 * LiveData round trips: the price button triggers addressList, a non-empty address list opens the
 * pay-type popup, its choice calls memberPay, and the memberPay result either confirms success at
 * once or hands off to a payment SDK. The mutable fields special_id, project_id, price, level and
 * baseTime are shared between these click handlers and observers, so each step reads whatever the
 * previous step last stored.
 */
package com.lorlara.srxsc.ui.mine

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.view.View
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.ViewPager2
import com.raltazo.mvvm.decoration.DividerItemDecoration
import com.raltazo.mvvm.ext.init
import com.raltazo.mvvm.ext.util.logd
import com.raltazo.mvvm.ext.util.toJson
import com.raltazo.mvvm.util.CommonUtil
import com.raltazo.mvvm.util.RxTextTool
import com.lorlara.lib.base.BalanceChangeEvent
import com.lorlara.lib.base.MemberStatusChangeEvent
import com.lorlara.lib.base.ViewModelActivity
import com.lorlara.lib.bus.RxBus
import com.lorlara.lib.http.HttpResponseStatus
import com.lorlara.lib.utils.ToastUtil
import com.lorlara.lib.utils.manager.AccountManager
import com.lorlara.lib.widget.TitleBar
import com.lorlara.srxsc.R
import com.lorlara.srxsc.adapter.mine.MemberCenterBannerAdapter
import com.lorlara.srxsc.adapter.mine.MemberCenterProjectBannerAdapter
import com.lorlara.srxsc.adapter.mine.MemberGridAdapter
import com.lorlara.srxsc.entity.mine.GoodsListBean_
import com.lorlara.srxsc.entity.mine.MemberLevel
import com.lorlara.srxsc.entity.order.OrderPayEntity
import com.lorlara.srxsc.entity.order.OrderSubmitEntity
import com.lorlara.srxsc.popup.PayTypePopupWindow
import com.lorlara.srxsc.popup.PopupShare
import com.lorlara.srxsc.popup.ShareInfo
import com.lorlara.srxsc.utils.PayUtils
import com.lorlara.srxsc.utils.Tools
import com.lorlara.srxsc.utils.WXPayEntity
import com.lorlara.srxsc.utils.getConfig
import com.lorlara.srxsc.v2.adapter.MemberCenterAdapter
import com.lorlara.srxsc.v2.listener.OutboundClickListener
import com.lorlara.srxsc.v2.ui.act.mine.MyGiftBagAct
import com.lorlara.srxsc.v2.ui.act.mine.SpecialProductDetailsAct
import com.lorlara.srxsc.vm.MemberCenterViewModel
import com.lorlara.srxsc.widget.dialog.OutboundDialog
import com.youth.banner.Banner
import com.youth.banner.listener.OnPageChangeListener
import com.youth.banner.transformer.AlphaPageTransformer
import kotlinx.android.synthetic.main.activity_member_center.*
import java.util.Calendar
import java.util.Date

/**
 * Extends ViewModelActivity, whose setViewModel, statusTitleBar, initUI, initData and
 * initViewModel overrides wire this screen's views, data loading and observers.
 */
class MemberCenterActivity :
    ViewModelActivity<MemberCenterViewModel>(R.layout.activity_member_center) {
    /**
     * Found in initUI and then used with !!, so it must not be touched before initUI runs.
     */
    private var banner: Banner<MemberLevel, MemberCenterBannerAdapter>? = null
    /**
     * Visible only for levels whose grade is not "1"; its pages are the selected level's project
     * entries.
     */
    private var bannerProject: Banner<MemberLevel, MemberCenterProjectBannerAdapter>? = null

    /**
     * Uses the application-scoped AndroidViewModelFactory, so the view model is kept for this
     * activity across configuration changes.
     */
    override fun setViewModel(): MemberCenterViewModel =
        ViewModelProvider(
            this,
            ViewModelProvider.AndroidViewModelFactory(application)
        )[MemberCenterViewModel::class.java]

    override fun statusTitleBar(): View = findViewById<TitleBar>(R.id.titleMember)

    /**
     * Builds both banners, the lists and every click handler; the data arrives later in the
     * memberCard observer.
     */
    override fun initUI() {
        webOffline.init()
        webContainer.init()
        banner = findViewById(R.id.bannerContainer)
        bannerProject = findViewById(R.id.bannerProject)
        // Auto-loop is off, so the visible page changes only through the user's swipes.
        banner!!.isAutoLoop(false).setAdapter(bannerAdapter).setBannerGalleryEffect(7, 8)
            .setStartPosition(0)
            .addBannerLifecycleObserver(this)
            .addOnPageChangeListener(object : OnPageChangeListener {
                override fun onPageScrolled(
                    position: Int,
                    positionOffset: Float,
                    positionOffsetPixels: Int
                ) {

                }

                // Reads the level list straight from the view model's last memberCard value, so a
                // swipe before any data arrives does nothing.
                override fun onPageSelected(position: Int) {
                    viewModel.memberCard.value?.response?.data?.level?.let {
                        level = it[position]
                        logd(level.toJson(),"banner--->$position")
                        logd(it[position].toJson(),"banner--->$position")
                        gradle = it[position].grade
                        // Grade "1" levels have no project banner and are shown from the level
                        // itself; any other grade shows the first project and stores its id for
                        // memberPay.
                        if (it[position].grade == "1") {
                            changeMemberCard(it[position])
                            bannerProject?.visibility = View.GONE
                        } else {
                            bannerProject?.visibility = View.VISIBLE
                            bannerProject?.setDatas(it[position].project)!!.start()
                            // project[0] is read directly, so a level with a grade other than "1"
                            // is expected to have at least one project.
                            changeMemberCard(it[position].project[0])
                            project_id = it[position].project[0].id.toString()
                        }

                    }

                }

                override fun onPageScrollStateChanged(state: Int) {
                }
            })

        // Drives the project banner, which relies on level having been set by the memberCard
        // observer or by the level banner.
        bannerProject!!.isAutoLoop(false).setAdapter(bannerProjectAdapter)
            .setBannerGalleryEffect(50, 20)
            .setStartPosition(0)
            .addPageTransformer(AlphaPageTransformer())
            .addBannerLifecycleObserver(this)
            .addOnPageChangeListener(object : OnPageChangeListener {
                override fun onPageScrolled(
                    position: Int,
                    positionOffset: Float,
                    positionOffsetPixels: Int
                ) {

                }

                override fun onPageSelected(position: Int) {
                    // level is set on the first successful memberCard response, so this page
                    // callback expects that response to have arrived first.
                    level!!.let {
                        logd(it.toJson(),"1------->")
                        project_id = it.project[position].id.toString()
                        logd(it.project.toJson(),"2------->")
                        changeMemberCard(it.project[position])
                        // Shows the offline-benefit web view again after a page settles;
                        // onPageScrollStateChanged hides it while the page is moving.
                        webOffline.visibility = View.VISIBLE


                    }
                }

                override fun onPageScrollStateChanged(state: Int) {
                    if (state != ViewPager2.SCROLL_STATE_IDLE) webOffline.visibility = View.GONE

                }
            })


        rvMemberPrivilege.adapter = privilegeAdapter

        // Starts a purchase: when an end time exists and lies within 30 days, a confirmation
        // dialog asks first; either way, nothing proceeds without a selected gift package.
        viewPrice.setOnClickListener {
            var time = System.currentTimeMillis()
            // Days from today to baseTime; this is negative when baseTime is already past, which
            // also passes the <= 30 check below.
            var timeSpan = differentDays(Date(time), Date(baseTime))

            if (baseTime > 0 && (timeSpan <= 30)) {
                mDialog2.show()
                mDialog2.setStatus(14)
                mDialog2.setMessage(14, price)
                mDialog2.setMessage14(timeSpan.toString())

                mDialog2.setOutboundClickListener(object : OutboundClickListener {
                    override fun ok(type: Int, position: Int) {
                        // The dialog's type decides whether memberPay is later called with
                        // is_pay_together set; only type 1 turns it on.
                        is_pay_together = type == 1
                        if (special_id.isNotEmpty()) {
                            viewModel.addressList()
                        } else {
                            ToastUtil.show("请选择会员礼包")

                            // Scrolls to llContent's height, which moves the view toward the
                            // gift-package list below it.
                            root.smoothScrollTo(
                                0,
                                llContent.height
                            )
                        }
                    }

                })
            } else {
                if (special_id.isNotEmpty()) {
                    // Only requests the address list; the addressListLiveData observer continues
                    // the purchase.
                    viewModel.addressList()
                } else {
                    ToastUtil.show("请选择会员礼包")
                    root.smoothScrollTo(
                        0,
                        llContent.height
                    )
                }
            }


        }

        // Clicking the selected item toggles it; clicking another moves index to it and selects
        // it. special_id then follows the clicked item's state.
        mAdapter.setOnItemClickListener { adapter, view, position ->

            if (mAdapter.index == position) {
                (mAdapter.data[position] as GoodsListBean_).isSelect =
                    !(mAdapter.data[position] as GoodsListBean_).isSelect
            } else {
                mAdapter.index = position
                (mAdapter.data[position] as GoodsListBean_).isSelect = true
            }
            // An empty special_id blocks the price button from starting a purchase.
            special_id = if ((mAdapter.data[position] as GoodsListBean_).isSelect) {
                (mAdapter.data[position] as GoodsListBean_).id.toString()
            } else {
                ""
            }


            mAdapter.notifyDataSetChanged()


        }
        // A child-view click opens the product detail screen, passing the package id as the "id"
        // extra.
        mAdapter.setOnItemChildClickListener { adapter, view, position ->
            Intent(this@MemberCenterActivity, SpecialProductDetailsAct::class.java).apply {
                putExtra("id", (mAdapter.data[position] as GoodsListBean_).id.toString())
            }.also {
                startActivity(it)
            }


        }

        titleMember.setRightClickListener {
            startActivity(Intent(this@MemberCenterActivity, MyGiftBagAct::class.java))
        }

        recyclerView.adapter = mAdapter
        recyclerView.addItemDecoration(
            DividerItemDecoration(
                RecyclerView.VERTICAL,
                32,
                true
            )
        )
        initWebView()
        // The agreement hint is built as two spans, and only the second gets the app_333 color.
        RxTextTool.getBuilder("")
            .append("请仔细阅读")
            .setForegroundColor(CommonUtil.getColor(this, R.color.app_333))
            .append("《365会员协议》")
            .into(tvAgreement)

        // Nothing happens until changeMemberCard has stored a non-null agreement for some level.
        tvAgreement.setOnClickListener {
            if (agreement.isNotEmpty()) {
                mDialog.show()
                mDialog.setStatus(11)
                mDialog.setMessage(11, agreement)
            }


        }

    }

    /**
     * 计算两个日期之间相差的天数
     * @param date1 较小的时间
     * @param date2 较大的时间
     * @return 相差天数
     */
    fun differentDays(date1: Date, date2: Date): Int {
        // Compares calendar days rather than 24-hour spans, so the time of day does not matter.
        val cal1 = Calendar.getInstance()
        cal1.time = date1
        val cal2 = Calendar.getInstance()
        cal2.time = date2
        val time1 = cal1[Calendar.DAY_OF_YEAR]
        val time2 = cal2[Calendar.DAY_OF_YEAR]
        val year1 = cal1[Calendar.YEAR]
        val year2 = cal2[Calendar.YEAR]
        // Across years it adds the full length of each year from year1 up to year2 - 1, then
        // corrects with the difference in day-of-year. From day 364 of a non-leap year to day 2 of
        // the next: 365 + (2 - 364) = 3.
        return if (year1 != year2) { //不同年
            var timeDistance = 0
            for (i in year1 until year2) {
                // Gregorian leap rule: divisible by 4 but not 100, or divisible by 400.
                timeDistance += if (i % 4 == 0 && i % 100 != 0 || i % 400 == 0) //闰年
                {
                    366
                } else  //不是闰年
                {
                    365
                }
            }
            // The for loop never runs when year1 is after year2, so such calls do not count the
            // years between.
            timeDistance + (time2 - time1)
        } else  //同年
        {
            // Same year: plain day-of-year difference, negative when date2 is earlier.
            time2 - time1
        }
    }

    private val bannerAdapter = MemberCenterBannerAdapter()
    private val bannerProjectAdapter = MemberCenterProjectBannerAdapter()
    private val privilegeAdapter = MemberGridAdapter()

    /**
     * Created lazily on the first purchase; its pay callback sends the chosen type together with
     * the current special_id, source_type, project_id and is_pay_together.
     */
    private val payTypePopupWindow: PayTypePopupWindow by lazy {
        PayTypePopupWindow(this, { type, orderInfo ->
            viewModel.memberPay(
                orderInfo.orderId.toString(),
                type,
                special_id,
                source_type,
                project_id,
                is_pay_together
            )
            payTypePopupWindow.dismiss()
        }, { false })
    }
    /**
     * Membership end time in epoch milliseconds parsed from user_info.end_time; 0 means none and
     * skips the renewal dialog.
     */
    var baseTime: Long = 0
    /**
     * Selected gift package id; changeMemberCard resets it to "" on every level or project change.
     */
    var special_id = ""
    /**
     * Appended to offline_equity HTML so each image fills the WebView width and keeps its aspect
     * ratio.
     */
    val js =
        "<script type=\"text/javascript\">" +
                "var imgs = document.getElementsByTagName('img');" +
                "for(var i = 0; i<imgs.length; i++)" +
                "{" +
                "imgs[i].style.width = '100%';" +
                "imgs[i].style.height = 'auto';" +
                "}" +
                "</script>"
    var source_type = "1"
    /**
     * Stays at "1" until a level with projects is shown, and is then replaced by that project's
     * id.
     */
    var project_id = "1"
    var gradle = "1"
    var is_pay_together = false
    /**
     * Holds the gift packages of the current card; its index field marks the last clicked row, and
     * -1 means none.
     */
    val mAdapter by lazy {
        MemberCenterAdapter(R.layout.item_rv_member_center)
    }
    /**
     * The level on the level banner, used by the project banner to look up its projects by
     * position.
     */
    var level: MemberLevel? = null
    /**
     * Three separate dialogs: mDialog for the agreement, mDialog1 for success messages, mDialog2
     * for the renewal prompt.
     */
    val mDialog: OutboundDialog by lazy {
        OutboundDialog(this@MemberCenterActivity)
    }
    val mDialog1: OutboundDialog by lazy {
        OutboundDialog(this@MemberCenterActivity)
    }
    val mDialog2: OutboundDialog by lazy {
        OutboundDialog(this@MemberCenterActivity)
    }

    var agreement = ""
    /**
     * Used in the success message, so it reflects the card last passed to changeMemberCard.
     */
    var levelName = ""

    /**
     * Also called again after each successful payment to reload the levels and user info.
     */
    override fun initData() {
        viewModel.memberCardList()
    }

    override fun initViewModel() {
        // The first level is shown on load: banners filled, project banner shown for a grade other
        // than "1", and the card built from level 0.
        viewModel.memberCard.observe(this@MemberCenterActivity) {
            handlerResponseStatus(it.status, it.statusTip)
            if (it.status == HttpResponseStatus.Status.SUCCESS) {
                it.response?.data?.let {
                    root.visibility = View.VISIBLE
                    // Resetting the data restarts the level banner, so a reload after payment
                    // brings it back to the first level.
                    banner?.setDatas(it.level)!!.start()
                    gradle = it.level?.get(0)?.grade ?: "1"

                    if (it.level?.get(0)?.grade != "1") {
                        bannerProject?.visibility = View.VISIBLE
                        bannerProject?.setDatas(it.level?.get(0)?.project)!!.start()
                    } else {
                        bannerProject?.visibility = View.GONE
                    }

                    // Assumes the level list is non-null and non-empty; the !! calls here throw
                    // otherwise.
                    level = it.level!![0]

                    changeMemberCard(it.level?.get(0)!!)
                    // listInfo mirrors the level list so the address observer can compare its size
                    // with the banner's current item.
                    listInfo.clear()
                    listInfo.addAll(it.level!!)


                    // The user info goes to the banner adapter, and an empty or missing end_time
                    // leaves baseTime at its previous value.
                    it.user_info?.let { luser ->
                        this@MemberCenterActivity.bannerAdapter.userInfo = luser
                        luser.end_time?.let { time ->
                            if (time.isNotEmpty()) baseTime =
                                Tools.dateToStamp(time).toLong()


                        }
                    }


                }
            }
        }

        // A separate pay result stream; on success it shows the same message and event as the
        // memberPay branches, then reloads.
        viewModel.payResult().observe(this@MemberCenterActivity) {
            if (it.paySuccess) {
                mDialog1.show()
                mDialog1.setStatus(8)
                mDialog1.setMessage(8, "恭喜开通$levelName 成功！")
                RxBus.post(MemberStatusChangeEvent())
                initData()
            } else {
                toast(it.payDesc)
            }
        }

        // Dispatches on how the server wants the order paid: balance and unknown types count as
        // paid immediately, the others hand off to PayUtils.
        viewModel.memberPay.observe(this@MemberCenterActivity) {
            handlerResponseStatus(it.status, it.statusTip)
            if (it.status == HttpResponseStatus.Status.SUCCESS) {
                it.response?.data?.let { data ->
                    when (data.type) {
                        // Balance payments also post BalanceChangeEvent so listeners can refresh
                        // the balance.
                        OrderPayEntity.TYPE_BALANCE -> {
                            mDialog1.show()
                            mDialog1.setStatus(8)
                            mDialog1.setMessage(8, "恭喜开通$levelName 成功！")
                            RxBus.post(BalanceChangeEvent())
                            RxBus.post(MemberStatusChangeEvent())

                            initData()
                        }
                        // The config must be a String; any other type skips the payment without a
                        // message.
                        OrderPayEntity.TYPE_ALIPAY -> {
                            (data.config as? String)?.let { config ->
                                PayUtils.aliPay(
                                    activity = this@MemberCenterActivity,
                                    orderInfo = config,
                                    onSuccess = {
                                        mDialog1.show()
                                        mDialog1.setStatus(8)
                                        mDialog1.setMessage(8, "恭喜开通$levelName 成功！")
                                        RxBus.post(MemberStatusChangeEvent())

                                        initData()
                                    },
                                    onFailure = {
                                        toast(it)
                                    }
                                )

                            }
                        }
                        // The config is cast to a String map; missing keys become empty strings in
                        // WXPayEntity.
                        OrderPayEntity.TYPE_WECHAT -> {
                            (data.config as Map<String, String>).let { config ->
                                PayUtils.wxPay(
                                    this@MemberCenterActivity,
                                    WXPayEntity(
                                        config["appid"] ?: "",
                                        config["partnerid"] ?: "",
                                        config["prepayid"] ?: "",
                                        config["timestamp"] ?: "",
                                        config["noncestr"] ?: "",
                                        config["package"] ?: "",
                                        config["sign"] ?: ""
                                    ),
                                    0
                                )
                            }
                        }
                        else -> {
                            mDialog1.show()
                            mDialog1.setStatus(8)
                            mDialog1.setMessage(8, "恭喜开通$levelName 成功！")
                            RxBus.post(BalanceChangeEvent())
                            RxBus.post(MemberStatusChangeEvent())

                            initData()
                        }
                    }

                }
            }
        }
        // An empty address list sends the user to address management instead of paying.
        viewModel.addressListLiveData.observe(this@MemberCenterActivity) {
            handlerResponseStatus(it.status, it.statusTip)
            if (it.status == HttpResponseStatus.Status.SUCCESS) {
                it.response?.data?.let { data ->
                    if (data.isEmpty()) {
                        AddressManagerActivity.open(this)
                    } else {
                        banner!!.let {
                            // If currentItem equals the level count it is stepped back by one.
                            // With 3 levels and currentItem 3, index becomes 2.
                            var index =
                                if (it.currentItem == listInfo.size) it.currentItem - 1 else it.currentItem
                            viewModel.memberCard.value?.response?.data?.level?.get(index)
                                ?.let { memberLevel ->
                                    payTypePopupWindow.setData(
                                        OrderSubmitEntity(price, "")
                                            .apply {
                                                // The order id given to the popup is the member
                                                // level id, 0 when missing; the popup passes it back
                                                // to memberPay.
                                                orderId = memberLevel.id?.toLong() ?: 0L
                                            }
                                    ).showPopupWindow()
                                }
                        }
                    }
                }
            }
        }
        // Opens the share popup with the configured share title and the response's slogan and
        // share URL.
        viewModel.shareLiveData.observe(this@MemberCenterActivity) {
            it.response?.data?.let { data ->
                PopupShare(this).setData(
                    ShareInfo(
                        AccountManager.getConfig()?.shareTitle,
                        data.slogan,
                        null,
                        data.share_url
                    )
                ).showPopupWindow()
            }


        }
    }

    /**
     * Rebuilds the purchase area for one level or project: visibility by purchase state, gift
     * list, description HTML, price, agreement and offline benefits.
     */
    private fun changeMemberCard(level: MemberLevel) {
        // A null or true is_buy hides the price, package list and agreement and shows
        // tvDistribution; only false shows the purchase controls.
        if (level.is_buy == null) {
            tvDistribution.visibility = View.VISIBLE
            viewPrice.visibility = View.GONE
            tvMemberPrice.visibility = View.GONE
            recyclerView.visibility = View.GONE
            tvAgreement.visibility = View.GONE
        } else if (level.is_buy == false) {
            viewPrice.visibility = View.VISIBLE
            tvDistribution.visibility = View.GONE
            tvMemberPrice.visibility = View.VISIBLE
            recyclerView.visibility = View.VISIBLE
            tvAgreement.visibility = View.VISIBLE
        } else {
            tvDistribution.visibility = View.VISIBLE
            viewPrice.visibility = View.GONE
            tvMemberPrice.visibility = View.GONE
            recyclerView.visibility = View.GONE
            tvAgreement.visibility = View.GONE
        }
        // Clearing index and special_id here prevents a package selected under one card from being
        // bought under another.
        mAdapter.index = -1
        mAdapter.setNewInstance(level.goods_list.toMutableList())
        // name and explain are read with !!, so a card without them throws here.
        levelName = level.name!!
        webContainer.loadDataWithBaseURL(null, level.explain!!, "text/html", "utf-8", null)

        tvMemberPrice.text = getString(R.string.member_price_format, level.price)

        price = level.price.toString()
        // A card without an agreement keeps the previous card's text.
        level.agreement?.let {
            agreement = it
        }
        special_id = ""

        // When offline_equity is null, webOffline keeps showing the previous card's HTML.
        level.offline_equity?.let {
            webOffline.loadDataWithBaseURL(
                null,
                it + js,
                "text/html",
                "utf-8",
                null
            )
        }
        // Clears the selection flags on the newly set list before redrawing it.
        mAdapter.data.forEach {
            it.isSelect = false
        }
        mAdapter.notifyDataSetChanged()
    }

    /**
     * Filled from each memberCard response; only its size is read, by the address observer.
     */
    var listInfo = arrayListOf<MemberLevel>()
    var price = ""
    private fun initWebView() {

    }

    companion object {
        /**
         * Opens this screen from any Context.
         */
        fun start(context: Context) {
            // Contexts that are not an Activity need FLAG_ACTIVITY_NEW_TASK to start an activity,
            // and SINGLE_TOP reuses the instance already on top.
            Intent(context, MemberCenterActivity::class.java)
                .addFlags(if (context is Activity) 0 else Intent.FLAG_ACTIVITY_NEW_TASK)
                .addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP)
                .also {
                    context.startActivity(it)
                }
        }
    }

}
