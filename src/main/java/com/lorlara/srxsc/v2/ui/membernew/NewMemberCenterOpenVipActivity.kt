/*
 * An Android screen for a member who already holds a card: it shows the profile, an expiry banner,
 * identity entries, a horizontal strip of other cards with an HTML explanation for the selected
 * one, savings and income totals, and income statistics. initUI wires the views and the tap
 * targets, initData asks the view model for the member data, and the LiveData observer registered
 * in initViewModel fills every view from one successful response. That response also stores help
 * texts in fields, and those texts are shown in a dialog when their labels are tapped. A bus
 * subscription closes the screen when member status changes, and it is released in onDestroy.
 */
package com.lorlara.srxsc.v2.ui.membernew

import android.annotation.SuppressLint
import android.app.Activity
import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.text.Spanned
import android.text.SpannableStringBuilder
import android.text.SpannedString
import android.text.style.RelativeSizeSpan
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.core.view.ViewCompat
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.appbar.AppBarLayout
import com.raltazo.mvvm.ext.init
import com.lorlara.lib.base.MemberCenterStatusChangeEvent
import com.lorlara.lib.base.ViewModelActivity
import com.lorlara.lib.bus.RxBus
import com.lorlara.lib.http.HttpResponseStatus.Status
import com.lorlara.lib.utils.WebViewUtils
import com.lorlara.srxsc.R
import com.lorlara.srxsc.ui.mine.RechargeBalanceActivity
import com.lorlara.srxsc.utils.ImageUtils
import com.lorlara.srxsc.v2.ui.membernew.model.OtherCard
import com.lorlara.srxsc.v2.ui.score.MyScoreActivity
import com.lorlara.srxsc.v2.ui.search.setRemovePiont
import com.lorlara.srxsc.vm.MemberCenterViewModel
import com.lorlara.srxsc.widget.NoScrollWebView
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable

class NewMemberCenterOpenVipActivity : ViewModelActivity<MemberCenterViewModel>(R.layout.activity_member_center_openvip_new) {

    //会员提现文字说明
    private var canWithdrawText: String? = null
    //会员卡佣金文字说明
    private var member_card_commission_text: String? = null
    //购物佣金文字说明
    private var buy_commission_text: String? = null
    //未结算佣金文字说明
    private var unsettled_commission_text: String? = null

    /**
     * The today, yesterday and month help texts below, like the four above, stay null until a
     * successful response carries config_text. Until then, and also when a text is empty, tapping
     * the matching label does nothing.
     */
    private var today_income_text: String? = null
    private var today_income_settlement: String? = null
    private var today_estimated_revenue: String? = null

    private var yestoday_income_settlement: String? = null
    private var yestoday_estimated_revenue: String? = null

    private var month_income_settlement: String? = null
    private var month_estimated_revenue: String? = null

    private var projectId = 0

    /**
     * Holds the RxBus subscription made in closeAct so that onDestroy can dispose it.
     */
    private var closeDisposable: Disposable? = null

    /**
     * Adapter for the horizontal card strip. The scroll listener and the item click listener both
     * read its data list, and the observer replaces that list with other_card.
     */
    private val mListCardVipAdapter: MemberCardVipAdapter by lazy {
        return@lazy MemberCardVipAdapter()
    }

    /**
     * Adapter for the identity list. Its items come from user_identity in the response.
     */
    private val ridentityAdapter:MembeCardVipRidentityAdapter by lazy {
        return@lazy MembeCardVipRidentityAdapter()
    }

    companion object{
        /**
         * Opens this screen. SINGLE_TOP reuses an instance already at the top of the stack. A
         * context that is not an Activity also needs NEW_TASK, because Android rejects
         * startActivity from such a context without it.
         */
        fun start(context: Context){
            val intent = Intent(context, NewMemberCenterOpenVipActivity::class.java).addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP)
            if ((context !is Activity)) {
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            }
            context.startActivity(intent)
        }
    }
    override fun setViewModel(): MemberCenterViewModel {
        // The AndroidViewModelFactory lets the view model take the Application. Scoping the
        // provider to this activity keeps the same instance across configuration changes.
        return ViewModelProvider(this,ViewModelProvider.AndroidViewModelFactory(application)).get(MemberCenterViewModel::class.java)
    }

    /**
     * Registers listeners only, and touches no response data. Every dialog listener reads its
     * field at tap time, so text that arrives later is still picked up.
     */
    override fun initUI() {
        initWebView()
        findViewById<ImageView>(R.id.imgClose).setOnClickListener {
            finish()
        }
        val recyclerCardVip = findViewById<RecyclerView>(R.id.recyclerCardVip)
        recyclerCardVip.adapter = mListCardVipAdapter
        recyclerCardVip.addOnScrollListener(object :RecyclerView.OnScrollListener(){
            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                super.onScrolled(recyclerView, dx, dy)
                // The first visible card is the base position. A forward swipe (dx > 0) targets
                // the next card when there is one, and otherwise the first visible card is re-targeted.
                var safePosition =0
                // The cast assumes the strip uses a LinearLayoutManager, which the layout must
                // supply because no manager is set here.
                val layoutManager = recyclerView.layoutManager as LinearLayoutManager
                val findFirstVisibleItemPosition = layoutManager.findFirstVisibleItemPosition()
                safePosition = findFirstVisibleItemPosition
                // Snap to the next card when scrolling forward and show its explanation
                if (dx > 0) {
                    // Example: with 5 cards and card 2 first visible, a forward scroll targets
                    // card 3. With card 4 first visible, the index stays at 4, the last valid
                    // position.
                    if (safePosition < mListCardVipAdapter.data.size - 1) safePosition +=1
                    recyclerView.smoothScrollToPosition(safePosition)
                    // The explanation of the targeted card replaces the web view content. A card
                    // with a null explain leaves the previous HTML in place.
                    mListCardVipAdapter.data[safePosition].let {
                        val explain = it.explain
                        if (explain != null) {
                            WebViewUtils.loadFullScreenHtml(findViewById(R.id.webContainer), explain)
                        }
                    }
                } else {
                    recyclerView.smoothScrollToPosition(safePosition)
                    mListCardVipAdapter.data[safePosition].let {
                        val explain = it.explain
                        if (explain != null) {
                            WebViewUtils.loadFullScreenHtml(findViewById(R.id.webContainer), explain)
                        }
                    }
                }
            }
            override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {}
        })

        val recyclerRidentity = findViewById<RecyclerView>(R.id.recyclerRidentity)
        recyclerRidentity.adapter = ridentityAdapter
        // The model comes from the adapter data by position. A null project_id is sent as 0. The
        // local projectId shadows the class field of the same name.
        mListCardVipAdapter.setOnItemClickListener { adapter, view, position ->
            val model = mListCardVipAdapter.data[position] as OtherCard
            val projectId = model.project_id
            NewOpenHigherMemberActivity.start(this,true,projectId?:0)
        }

        findViewById<TextView>(R.id.tvGoOnVip).setOnClickListener {
            // Renewal opens the no-VIP member screen with a title string and a true flag.
            NewMemberCenterNoVipActivity.start(this,"续费365会员",true)
        }
        findViewById<LinearLayout>(R.id.llqdjf).setOnClickListener {
            MyScoreActivity.start(this)
        }
        // Each income row and the look-more link open the same distribution order screen.
        findViewById<RelativeLayout>(R.id.relSRMX).setOnClickListener {
            NewDistributionOrderActivity.start(this)
        }
        findViewById<RelativeLayout>(R.id.relBYSR).setOnClickListener {
            NewDistributionOrderActivity.start(this)
        }
        findViewById<RelativeLayout>(R.id.relZRSR).setOnClickListener {
            NewDistributionOrderActivity.start(this)
        }
        findViewById<RelativeLayout>(R.id.relJRSR).setOnClickListener {
            NewDistributionOrderActivity.start(this)
        }
        findViewById<TextView>(R.id.tvLookMore).setOnClickListener {
            NewDistributionOrderActivity.start(this)
        }
        // Withdrawal opens the balance screen through its makerWithdraw entry point.
        findViewById<TextView>(R.id.tvGoWithdraw).setOnClickListener {
            RechargeBalanceActivity.makerWithdraw(this)
        }
        findViewById<TextView>(R.id.tvktx).setOnClickListener {
            RechargeBalanceActivity.makerWithdraw(this)
        }
        findViewById<TextView>(R.id.tvCardDetail).setOnClickListener {
            NewCardBuyRecordActivity.start(this)
        }
        findViewById<TextView>(R.id.tvktx).setOnClickListener {
            canWithdrawText?.let { it1 ->
                if (it1.isNotEmpty()) {
                    // The dialog is created lazily on the first tap. It is shown first and then
                    // given its title and message.
                    mMemberWenHaoDialog.show()
                    mMemberWenHaoDialog.setTextMessage("可提现说明",it1)
                }
            }
        }
        findViewById<TextView>(R.id.tvmxhykyj).setOnClickListener {
            member_card_commission_text?.let { it1 ->
                if (it1.isNotEmpty()) {
                    mMemberWenHaoDialog.show()
                    mMemberWenHaoDialog.setTextMessage("会员卡佣金说明",it1)
                }
            }
        }
        findViewById<TextView>(R.id.tvmxgwyj).setOnClickListener {
            buy_commission_text?.let { it1 ->
                if (it1.isNotEmpty()) {
                    mMemberWenHaoDialog.show()
                    mMemberWenHaoDialog.setTextMessage("购物佣金说明",it1)
                }
            }
        }
        findViewById<TextView>(R.id.tvmxwjsyj).setOnClickListener {
            unsettled_commission_text?.let { it1 ->
                if (it1.isNotEmpty()) {
                    mMemberWenHaoDialog.show()
                    mMemberWenHaoDialog.setTextMessage("未结算佣金说明",it1)
                }
            }
        }
        findViewById<TextView>(R.id.tvJRSR).setOnClickListener {
            today_income_text?.let { it1 ->
                if (it1.isNotEmpty()) {
                    mMemberWenHaoDialog.show()
                    mMemberWenHaoDialog.setTextMessage("今日收入说明",it1)
                }
            }
        }
        findViewById<TextView>(R.id.tvjrgwyj).setOnClickListener {
            today_income_settlement?.let { it1 ->
                if (it1.isNotEmpty()) {
                    mMemberWenHaoDialog.show()
                    mMemberWenHaoDialog.setTextMessage("今日结算收入说明",it1)
                }
            }
        }
        findViewById<TextView>(R.id.tvjrwjsyj).setOnClickListener {
            today_estimated_revenue?.let { it1 ->
                if (it1.isNotEmpty()) {
                    mMemberWenHaoDialog.show()
                    mMemberWenHaoDialog.setTextMessage("今日预估收入说明",it1)
                }
            }
        }
        findViewById<TextView>(R.id.tvzrgwyj).setOnClickListener {
            yestoday_income_settlement?.let { it1 ->
                if (it1.isNotEmpty()) {
                    mMemberWenHaoDialog.show()
                    mMemberWenHaoDialog.setTextMessage("昨日结算收入说明",it1)
                }
            }
        }
        findViewById<TextView>(R.id.tvzrwjsyj).setOnClickListener {
            yestoday_estimated_revenue?.let { it1 ->
                if (it1.isNotEmpty()) {
                    mMemberWenHaoDialog.show()
                    mMemberWenHaoDialog.setTextMessage("昨日预估收入说明",it1)
                }
            }
        }

        findViewById<TextView>(R.id.tvbygwyj).setOnClickListener {
            month_income_settlement?.let { it1 ->
                if (it1.isNotEmpty()) {
                    mMemberWenHaoDialog.show()
                    mMemberWenHaoDialog.setTextMessage("本月结算收入说明",it1)
                }
            }
        }
        findViewById<TextView>(R.id.tvbywjsyj).setOnClickListener {
            month_estimated_revenue?.let { it1 ->
                if (it1.isNotEmpty()) {
                    mMemberWenHaoDialog.show()
                    mMemberWenHaoDialog.setTextMessage("本月预估收入说明",it1)
                }
            }
        }

        // Collapse the app bar down to the monthly income section
        findViewById<RelativeLayout>(R.id.relUpgradeMember).setOnClickListener {
            (findViewById<AppBarLayout>(R.id.app_bar_layout).layoutParams as CoordinatorLayout.LayoutParams).behavior?.onNestedPreScroll(
                findViewById<CoordinatorLayout>(R.id.coorLayout),findViewById<AppBarLayout>(R.id.app_bar_layout),findViewById<RelativeLayout>(R.id.relBYSR),0,findViewById<RelativeLayout>(R.id.relBYSR).bottom, intArrayOf(0,0),ViewCompat.TYPE_NON_TOUCH
            )
        }
    }

    /**
     * Starts the request whose result arrives through memberV2CenterIsVipLiveData, which is
     * observed in initViewModel.
     */
    override fun initData() {
        viewModel.memberV2CenterIsVip()
    }
    /**
     * Subscribes to the close event first, then observes the member data for the lifetime of this
     * activity.
     */
    override fun initViewModel() {
        closeAct()

        viewModel.memberV2CenterIsVipLiveData.observe(this) {
            // The status and tip go to the base handler for every emission, before the status
            // switch below.
            handlerCenterResponseStatus(it.status,it.statusTip)
            when(it.status){
                Status.SUCCESS ->{
                    // If the response or its data is missing, the observer returns early and the
                    // views keep their previous values.
                    val response = it.response ?: return@observe Unit
                    val data = response.data ?: return@observe Unit
                    //用户信息
                    data.user_info?.let { userInfo ->
                        findViewById<TextView>(R.id.tvUserName).text = userInfo.user_name
                        findViewById<TextView>(R.id.tvCardTime).text = userInfo.member_end_time
                        ImageUtils.loadCircleImage(this,findViewById(R.id.imgHeader),userInfo.user_avatar?:"")
                        // is_overdue is checked first, so a user flagged both overdue and due soon
                        // sees the expired message. A null flag counts as false and hides the
                        // banner.
                        when {
                            userInfo.is_overdue == true -> {
                                findViewById<LinearLayout>(R.id.llCloseDate).visibility = View.VISIBLE
                                findViewById<TextView>(R.id.tvCloseDate).text = "您的会员卡${userInfo.member_end_time}已到期！"
                                findViewById<TextView>(R.id.tvCloseDateText).text = "请续卡以继续享受365会员权益"
                            }
                            userInfo.is_reminder == true -> {
                                findViewById<LinearLayout>(R.id.llCloseDate).visibility = View.VISIBLE
                                findViewById<TextView>(R.id.tvCloseDate).text = "您的会员卡即将到期！"
                                findViewById<TextView>(R.id.tvCloseDateText).text = "请及时续卡以免影响会员权益的使用"
                            }
                            else -> {
                                findViewById<LinearLayout>(R.id.llCloseDate).visibility = View.GONE
                            }
                        }
                    }
                    //用户身份信息
                    ridentityAdapter.setNewInstance(data.user_identity?.toMutableList())
                    // Both adapters receive null when the matching list is absent.
                    mListCardVipAdapter.setNewInstance(data.other_card?.toMutableList())
                    data.other_card?.let { otherCard ->
                        if (otherCard.isNotEmpty()&&otherCard.size>0) {
                            // The first card's explanation is loaded so the web view shows content
                            // before any scroll.
                            otherCard[0].explain?.let { str ->
                                WebViewUtils.loadFullScreenHtml(findViewById(R.id.webContainer), str)
                            }
                        }
                    }

                    //累计节约
                    val cumulativeSavings = data.cumulative_savings?:"0"
                    // The string is parsed as a float and rounded to two decimals. For example,
                    // "12.5" gives "12.50" and "3.456" gives "3.46". A value that is not numeric
                    // makes toFloat throw NumberFormatException.
                    val sizesCumulativeSavings = String.format("%.2f",cumulativeSavings.toFloat())
                    // The builder starts empty, so len is 0. After "¥ " is appended, the span
                    // covers positions 0 to 2 and shrinks only the currency sign to 60% size.
                    // INCLUSIVE_EXCLUSIVE keeps the span from growing over the amount appended
                    // after it.
                    val spannableCumulativeSavings = SpannableStringBuilder().apply {
                        val span1 = RelativeSizeSpan(0.6f)
                        var len = length
                        if (length >= 0) {
                            append("¥ ")
                            setSpan(span1, len, length, Spanned.SPAN_INCLUSIVE_EXCLUSIVE)
                        }
                        append("${setRemovePiont(sizesCumulativeSavings)}")
                    }
                    findViewById<TextView>(R.id.tvAccumulatedProvinces).text = SpannedString(spannableCumulativeSavings)

                    //累计收入
                    val cumulativeIncome = data.accumulated_income?:"0"
                    // Same formatting as the savings figure, applied to accumulated income with
                    // "0" as the default.
                    val sizesCumulativeIncome = String.format("%.2f",cumulativeIncome.toFloat())
                    val spannableCumulativeIncome = SpannableStringBuilder().apply {
                        val span1 = RelativeSizeSpan(0.6f)
                        var len = length
                        if (length >= 0) {
                            append("¥ ")
                            setSpan(span1, len, length, Spanned.SPAN_INCLUSIVE_EXCLUSIVE)
                        }
                        append("${setRemovePiont(sizesCumulativeIncome)}")
                    }
                    findViewById<TextView>(R.id.tvAccumulatedIncome).text = SpannedString(spannableCumulativeIncome)

                    //今日收入
                    val todayIncome = data.today_income?:"0"
                    // Same formatting again for today's income.
                    val sizesTodayIncome = String.format("%.2f",todayIncome.toFloat())
                    val spannableTodayIncome = SpannableStringBuilder().apply {
                        val span1 = RelativeSizeSpan(0.6f)
                        var len = length
                        if (length >= 0) {
                            append("¥ ")
                            setSpan(span1, len, length, Spanned.SPAN_INCLUSIVE_EXCLUSIVE)
                        }
                        append("${setRemovePiont(sizesTodayIncome)}")
                    }
                    findViewById<TextView>(R.id.tvTodayIncome).text = SpannedString(spannableTodayIncome)


                    //可提现金额
                    findViewById<TextView>(R.id.tvCanWithdrawMoney).text = setRemovePiont(data.can_withdraw_money)
                    // The three commission amounts use the same small-sign prefix, but they go
                    // straight to setRemovePiont without float parsing or rounding.
                    data.income_detail?.let { income ->
                        //会员卡佣金
                        val spannableCardCommission = SpannableStringBuilder().apply {
                            val span1 = RelativeSizeSpan(0.6f)
                            var len = length
                            if (length >= 0) {
                                append("¥ ")
                                setSpan(span1, len, length, Spanned.SPAN_INCLUSIVE_EXCLUSIVE)
                            }
                            append("${setRemovePiont(income.card_commission)}")
                        }
                        findViewById<TextView>(R.id.tvCardCommission).text = SpannedString(spannableCardCommission)

                        //购物佣金
                        val spannableBuyCommission = SpannableStringBuilder().apply {
                            val span1 = RelativeSizeSpan(0.6f)
                            var len = length
                            if (length >= 0) {
                                append("¥ ")
                                setSpan(span1, len, length, Spanned.SPAN_INCLUSIVE_EXCLUSIVE)
                            }
                            append("${setRemovePiont(income.buy_commission)}")
                        }
                        findViewById<TextView>(R.id.tvBuyCommission).text = SpannedString(spannableBuyCommission)

                        //未结算佣金
                        val spannableNoDealCommission = SpannableStringBuilder().apply {
                            val span1 = RelativeSizeSpan(0.6f)
                            var len = length
                            if (length >= 0) {
                                append("¥ ")
                                setSpan(span1, len, length, Spanned.SPAN_INCLUSIVE_EXCLUSIVE)
                            }
                            append("${setRemovePiont(income.no_deal_commission)}")

                        }
                        findViewById<TextView>(R.id.tvNoDealCommission).text = SpannedString(spannableNoDealCommission)
                    }
                    // Each period block is filled only when present. A missing block leaves its
                    // three views unchanged.
                    data.incomeStat?.let { stat ->
                        stat.today?.let { today ->
                            findViewById<TextView>(R.id.tvTodayOrderCount).text = today.order_count
                            findViewById<TextView>(R.id.tvTodayExpectIncome).text = today.expect_income
                            findViewById<TextView>(R.id.tvTodayDealIncome).text = today.deal_income
                        }
                        stat.yesterday?.let { yesterday ->
                            findViewById<TextView>(R.id.tvYesterdayOrderCount).text = yesterday.order_count
                            findViewById<TextView>(R.id.tvYesterdayExpectIncome).text = yesterday.expect_income
                            findViewById<TextView>(R.id.tvYesterdayDealIncome).text = yesterday.deal_income
                        }
                        stat.month?.let { month ->
                            findViewById<TextView>(R.id.tvMonthOrderCount).text = month.order_count
                            findViewById<TextView>(R.id.tvMonthExpectIncome).text = month.expect_income
                            findViewById<TextView>(R.id.tvMonthDealIncome).text = month.deal_income
                        }
                    }
                    // Copies the help texts into fields that the label listeners in initUI read at
                    // tap time.
                    data.config_text?.let { config ->
                        this.canWithdrawText = config.can_withdraw_text
                        this.member_card_commission_text = config.member_card_commission_text
                        this.buy_commission_text = config.buy_commission_text
                        this.unsettled_commission_text = config.unsettled_commission_text

                        this.today_income_text = config.today_income_text
                        this.today_income_settlement = config.today_income_settlement
                        this.today_estimated_revenue = config.today_estimated_revenue

                        this.yestoday_income_settlement = config.yestoday_income_settlement
                        this.yestoday_estimated_revenue = config.yestoday_estimated_revenue

                        this.month_income_settlement = config.month_income_settlement
                        this.month_estimated_revenue = config.month_estimated_revenue
                    }

                }
                Status.FAILURE ->{
                    // Failures only print the stack trace here, and anything shown to the user
                    // comes from the base handler call above.
                    it.exception?.printStackTrace()
                }
                else->{}
            }
        }
    }

    private fun initWebView() {
        // The web view shows the card explanations. A transparent background lets the layout
        // behind it show through.
        findViewById<NoScrollWebView>(R.id.webContainer).init()
        findViewById<NoScrollWebView>(R.id.webContainer).setBackgroundColor(Color.TRANSPARENT)
    }

    @SuppressLint("CheckResult")
    fun closeAct(){
        // Any MemberCenterStatusChangeEvent finishes this activity on the main thread. The
        // subscription's Disposable is kept and released when the activity is destroyed.
        closeDisposable = RxBus.toObservable(MemberCenterStatusChangeEvent().javaClass)
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe {
                finish()
            }
    }

    /**
     * The subscription is disposed before super.onDestroy so that a late event cannot call finish
     * on a destroyed activity. Clearing the field prevents a second dispose.
     */
    override fun onDestroy() {
        closeDisposable?.dispose()
        closeDisposable = null
        super.onDestroy()
    }


    /**
     * Declared after its uses, which works because it is lazy and is first built on the first help
     * tap, with this activity as its context.
     */
    private val mMemberWenHaoDialog:MemberWenHaoDialog by lazy {
        return@lazy MemberWenHaoDialog(this)
    }
}
