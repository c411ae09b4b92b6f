/*
 * Builds the account screen: it wires click handlers, loads the user's account data through
 * MineV2ViewModel, and fills a two-column grid of recommended products through HomeViewModel.
 * initView styles the tabs and asks for the first product page. onResume checks whether
 * AccountManager holds a token, then either refreshes user info and the unread count or resets the
 * header to a logged-out state. createObserver adds three RxBus subscriptions to busDisposables,
 * which onDestroyView clears, and observes the view models with viewLifecycleOwner. The mineData
 * observer copies fields into level, score, u_type and Preference-backed properties that the click
 * handlers read later, and it decides which dialog to show.
 */
package com.lorlara.srxsc.v2.ui.frg

import android.content.Intent
import android.graphics.Color
import android.graphics.Typeface
import android.os.Bundle
import android.view.View
import android.widget.TextView
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.GridLayoutManager
import com.google.android.material.appbar.AppBarLayout
import com.raltazo.mvvm.ext.parseState
import com.raltazo.mvvm.ext.singleClick
import com.raltazo.mvvm.ext.util.toJson
import com.raltazo.mvvm.util.LogUtils
import com.raltazo.mvvm.util.Preference
import com.raltazo.mvvm.util.loadCircleImage
import com.lorlara.lib.base.ChatMessageAllNum
import com.lorlara.lib.base.SignInShowEvent
import com.lorlara.lib.bus.RxBus
import com.lorlara.lib.http.HttpResponseStatus
import com.lorlara.lib.utils.SPUtil
import com.lorlara.lib.utils.ToastUtil
import com.lorlara.lib.utils.manager.AccountManager
import com.lorlara.srxsc.R
import com.lorlara.srxsc.adapter.home.HomeV3ProductAdapterNew
import com.lorlara.srxsc.databinding.FrV2MineBinding
import com.lorlara.srxsc.entity.LoginUpData
import com.lorlara.srxsc.entity.home.HomeRecommendResponse
import com.lorlara.srxsc.ui.mine.SettingActivity
import com.lorlara.srxsc.ui.product.NewProductDetailActivity
import com.lorlara.srxsc.utils.Tools
import com.lorlara.srxsc.utils.manager.getUserInfo
import com.lorlara.srxsc.v2.base.BaseFragment
import com.lorlara.srxsc.v2.ui.act.BalanceDetailsAct
import com.lorlara.srxsc.v2.ui.act.PromoteInformationAct
import com.lorlara.srxsc.v2.ui.act.group_buy.GroupDetailsAct
import com.lorlara.srxsc.v2.ui.act.maker.JointCreationApplicationAct
import com.lorlara.srxsc.v2.ui.act.maker.LianchuangUpgradeAct
import com.lorlara.srxsc.v2.ui.comment.ResponDataBean
import com.lorlara.srxsc.v2.ui.membernew.MemberCenterActNew
import com.lorlara.srxsc.v2.ui.score.MyScoreActivity
import com.lorlara.srxsc.vm.BaseModel
import com.lorlara.srxsc.vm.HomeViewModel
import com.lorlara.srxsc.vm.MineV2ViewModel
import com.lorlara.srxsc.widget.MyRecyclerView
import com.lorlara.srxsc.widget.dialog.HintDialog
import com.lorlara.srxsc.widget.dialog.MySureLinstener
import com.lorlara.srxsc.widget.dialog.NoticeDialog
import com.lorlara.srxsc.widget.dialog.OutboundDialog
import com.qmuiteam.qmui.widget.dialog.QMUITipDialog
import com.scwang.smart.refresh.layout.SmartRefreshLayout
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable

/**
 * 我的
 */
class FrgMine : BaseFragment<BaseModel, FrV2MineBinding>() {

    /**
     * Both view models come from viewModels(), so they are scoped to this fragment rather than its
     * activity.
     */
    val viewModel: MineV2ViewModel by viewModels()
    val homeViewModel: HomeViewModel by viewModels()

    /**
     * Set in onResume and falls back to 0 when there is no user info. It forms the sign-in
     * preference key "show" + userId, so user 42 gives "show42".
     */
    private var userId = 0L
    /**
     * Set in onResume from Tools.stampToDateNow("srx"). It is used as a preference key that marks
     * the notice as already shown for that value.
     */
    private var timeShow = ""

    var isMember = false

    /**
     * showDialogLoadingViewIcon replaces this with a new dialog on each call.
     * hideDialogLoadingViewIcon dismisses whichever dialog was stored last, and does nothing while
     * it is null.
     */
    var mDialogLoadingIcon: QMUITipDialog? = null

    /**
     * These are lazy because requireContext only works once the fragment is attached, so the
     * dialogs are built on first use.
     */
    val mHintDialog: HintDialog by lazy { HintDialog(requireContext()) }
    val mNoticeDialog: NoticeDialog by lazy { NoticeDialog(requireContext()) }

    /**
     * The notice dialog's onSure and onShow callbacks clear this flag. Once the notice has been
     * shown or confirmed, the mineData observer stops calling mNoticeDialog.show() for this
     * fragment instance.
     */
    var isShouldNoticeShow = true

    /**
     * clear() disposes the subscriptions but leaves the container usable, so subscriptions added
     * when the view is created again still work.
     */
    private val busDisposables = CompositeDisposable()

    /**
     * The adapter is created with the fragment, not the view. Load-more passes false as the first
     * argument, while the initial load and pull-to-refresh pass true; the recommendProductLiveData
     * observer then uses response.loadMore to append or replace.
     */
    private val likeAdapter = HomeV3ProductAdapterNew().apply {
        loadMoreModule?.setOnLoadMoreListener {
            homeViewModel.getHomeRecommendProductNew(false, "-1")
        }
        // Items whose goods_type is "group" open GroupDetailsAct. activity_id is joined to an
        // empty string, so a null value is sent as "null". All other items open the normal product
        // detail, using id 0 when id is null.
        setOnItemClickListener { adapter, view, position ->
            if (this.data[position].goods_type == "group") {
                val intent = Intent(requireContext(), GroupDetailsAct::class.java)
                intent.putExtra("goods_id", this.data[position].goods_id)
                intent.putExtra("type", this.data[position].type)
                intent.putExtra("join_status", this.data[position].join_status)
                intent.putExtra("activity_id", "" + this.data[position].activity_id)
                startActivity(intent)
            } else {
                NewProductDetailActivity.normalProduct(requireContext(), data[position].id ?: 0L, true)
            }

        }
    }

    /**
     * Starts as "0" and is overwritten with each mineData emission.
     */
    var score: String = "0"

    /**
     * These values are persisted under the named keys. The mineData observer writes them, and
     * user_level_condition becomes true only for the server values 1 or 2.
     */
    private var userName:String by Preference("userName", "")
    private var userImage:String by Preference("userImage","")
    private var user_level_condition:Boolean by Preference("user_level_condition",false)

    val dialog: OutboundDialog by lazy { OutboundDialog(requireContext()) }

    /**
     * The memo reminder uses this dialog both from mineData and from memoListData. The isShowing
     * checks stop either path from showing it twice.
     */
    val mOutboundDialog: OutboundDialog by lazy { OutboundDialog(requireContext()) }
    /**
     * u_type keeps the value in memory, and uType persists the same server value under "u_type".
     */
    var u_type: String =""
    private var uType:String by Preference("u_type","")
    private var is_agent_deposit:Boolean by Preference("is_agent_deposit",false)
    /**
     * Stays -1 until the first mineData arrives. The sllMenber handler treats -1 as a nonzero
     * level, so it opens the member centre.
     */
    var level  = -1

    override fun layoutId(): Int = R.layout.fr_v2_mine

    /**
     * click() runs first so the listeners exist before any data loads. Each tab pairs isSelected
     * with setOrderText, because setOrderText changes only the text style and not the selection
     * state.
     */
    override fun initView(savedInstanceState: Bundle?) {
        addLoadingObserve(viewModel)
        click()
        requireView().findViewById<TextView>(R.id.tvMineProdOrder).isSelected = true
        setOrderText(requireView().findViewById<TextView>(R.id.tvMineProdOrder), true)
        requireView().findViewById<TextView>(R.id.tvMineServOrder).isSelected = false
        requireView().findViewById<TextView>(R.id.tvMineProperty).isSelected = true
        setOrderText(requireView().findViewById<TextView>(R.id.tvMineProperty), true)
        requireView().findViewById<TextView>(R.id.tvMineFans).isSelected = false

        // GridLayoutManager with 2 spans gives two columns. The span index cache avoids repeated
        // span lookups, and the first layout prefetches 10 items.
        requireView().findViewById<MyRecyclerView>(R.id.rvLike).apply {
            val gridManager = GridLayoutManager(context, 2)
            gridManager.spanSizeLookup.isSpanIndexCacheEnabled = true
            gridManager.initialPrefetchItemCount = 10
            layoutManager = gridManager
            adapter = likeAdapter
        }
        homeViewModel.getHomeRecommendProductNew(true, "-1")
    }

    /**
     * This runs on every return to the fragment, so a logged-in user gets fresh user info and a
     * fresh unread count each time. The else branch shows the logo and the login label, clears the
     * member text, and hides the income row and the message badge.
     */
    override fun onResume() {
        super.onResume()
        if (AccountManager.getToken().isNotEmpty()) {
            mDatabind.llFootmark.visibility = View.VISIBLE
            mDatabind.sllIncome.visibility = View.VISIBLE

            timeShow = Tools.stampToDateNow("srx")
            val userInfo = AccountManager.getUserInfo()
            userId = userInfo?.userId ?: 0L
            viewModel.userInfo()
            homeViewModel.getNoReadMsg()
        } else {
            mDatabind.ivAvatar.setImageResource(R.mipmap.icon_logo)
            mDatabind.tvNickName.text = "登录/注册"
            mDatabind.tvMemberEndTime.text = ""
            mDatabind.tvMemberName.text = ""
            mDatabind.sllIncome.visibility = View.GONE
            requireView().findViewById<TextView>(R.id.tvMessageNum).visibility = View.INVISIBLE
        }

        // Both callbacks clear isShouldNoticeShow, so either showing the notice or confirming it
        // suppresses later automatic shows.
        mNoticeDialog.setSureLinstener(object : MySureLinstener {
            override fun onSure() {
                isShouldNoticeShow = false
            }

            override fun onShow() {
                isShouldNoticeShow = false
            }
        })
    }

    fun click(){
        // Pull-to-refresh reloads user info and the first product page. finishRefresh(1000) ends
        // the spinner after one second whatever the result, and the product observer may also
        // finish it sooner.
        mDatabind.smart.setOnRefreshListener {
            viewModel.userInfo()
            homeViewModel.getHomeRecommendProductNew(true, "-1")
            it.finishRefresh(1000)
        }

        mDatabind.tvSetting.setOnClickListener(FrgMineSettingClickListener(mDatabind.tvSetting, 500, this))

        mDatabind.llWithdrawal.setOnClickListener(FrgMineWithdrawalClickListener(mDatabind.llWithdrawal, 500, this))

        mDatabind.llFootmark.setOnClickListener(FrgMineFootmarkClickListener(mDatabind.llFootmark, 500, this))

        mDatabind.tvShare.setOnClickListener(FrgMineShareClickListener(mDatabind.tvShare, 500, this))

        mDatabind.llCollect.setOnClickListener(FrgMineCollectClickListener(mDatabind.llCollect, 500, this))

        mDatabind.tvMineShop.setOnClickListener(FrgMineFollowedShopsClickListener(mDatabind.tvMineShop, 500, this))
        // Logged-out users get the login hint dialog with the same listener that llScore uses.
        mDatabind.sllMenber.singleClick{
            if (AccountManager.getToken().isEmpty()) {
                mHintDialog.show()
                mHintDialog.setMessage("请登录")
                mHintDialog.setOnHintDialogClickListener(FrgMineMemberAndScoreLoginListener(this@FrgMine))
            } else {
                // Members with is_jl false always go to the member centre; otherwise only level 0
                // checks status for the maker application.
                if (AccountManager.getToken().isNotEmpty()) {
                    // If mineData has no value yet, null == false is false, so control falls to
                    // the level check. With level still -1, the user goes to MemberCenterActNew.
                    if (viewModel.mineData.value?.is_jl == false) {
                        MemberCenterActNew.start(requireContext())
                    } else {
                        if (level != 0) {
                            MemberCenterActNew.start(requireContext())
                        } else { // 去创客
                            // The result arrives in the queryLevelData observer, which opens
                            // either the upgrade screen or the application screen.
                            viewModel.applyStatus()
                        }
                    }
                }
            }
        }
        mDatabind.stvMenber.setOnClickListener(FrgMineOpenMemberClickListener(mDatabind.stvMenber, 500, this))
        // Unlike llScore, this entry opens the score screen without checking for a token.
        mDatabind.tvIntegration.singleClick{
            MyScoreActivity.start(requireActivity())
        }
        mDatabind.llScore.setOnClickListener {
            if (AccountManager.getToken().isEmpty()) {
                mHintDialog.show()
                mHintDialog.setMessage("请登录")
                mHintDialog.setOnHintDialogClickListener(FrgMineMemberAndScoreLoginListener(this@FrgMine))
            } else {
                MyScoreActivity.start(requireActivity())
            }
        }

        mDatabind.tvNickNameEdit.setOnClickListener(FrgMineEditProfileClickListener(mDatabind.tvNickNameEdit, 500, this))
        mDatabind.ivAvatar.setOnClickListener(FrgMineAvatarClickListener(mDatabind.ivAvatar, 500, this))
        mDatabind.ivServer.setOnClickListener(FrgMineCustomerServiceIconClickListener(mDatabind.ivServer, 500, this))
        mDatabind.relMessage.setOnClickListener(FrgMineMessageClickListener(mDatabind.relMessage, 500, this))
        mDatabind.ivSetting.setOnClickListener {
            startActivity(SettingActivity::class.java)
        }
        mDatabind.tvServer.setOnClickListener(FrgMineCustomerServiceTextClickListener(mDatabind.tvServer, 500, this))
        mDatabind.llFxSr.setOnClickListener(FrgMineDistributionIncomeClickListener(mDatabind.llFxSr, 500, this))
        mDatabind.llFansNum.setOnClickListener(FrgMineFansCountClickListener(mDatabind.llFansNum, 500, this))
        mDatabind.llAddToday.setOnClickListener(FrgMineAddedTodayClickListener(mDatabind.llAddToday, 500, this))

        mDatabind.tvNewComer.setOnClickListener(FrgMineNewcomerGuideClickListener(mDatabind.tvNewComer, 500, this))
        mDatabind.tvFxVip.setOnClickListener(FrgMineDistributionOrderClickListener(mDatabind.tvFxVip, 500, this))
        mDatabind.tvAboutUs.setOnClickListener(FrgMineAboutUsClickListener(mDatabind.tvAboutUs, 500, this))
        mDatabind.tvThird.setOnClickListener(FrgMineAgentIntroClickListener(mDatabind.tvThird, 500, this))
        mDatabind.tvFourth.setOnClickListener(FrgMineDistributorIntroClickListener(mDatabind.tvFourth, 500, this))
        // Rule and tool pages share PromoteInformationAct and differ only in the title and the id
        // extra, 3 or 6.
        mDatabind.tvPromotionRule.singleClick{
            startPromoteInformationAct("推广规则", 3)
        }
        mDatabind.tvPromotionTool.singleClick{
            startPromoteInformationAct("推广工具", 6)
        }
        mDatabind.tvEighth.setOnClickListener(FrgMinePromotionGuidelinesClickListener(mDatabind.tvEighth, 500, this))
        mDatabind.tvNinth.singleClick{
            startActivity(BalanceDetailsAct::class.java)
        }
        mDatabind.llTicket.setOnClickListener(FrgMineCouponClickListener(mDatabind.llTicket, 500, this))
        mDatabind.tvAddress.setOnClickListener(FrgMineAddressClickListener(mDatabind.tvAddress, 500, this))
        mDatabind.llMyOrderList.setOnClickListener(FrgMineMyOrdersClickListener(mDatabind.llMyOrderList, 500, this))
        mDatabind.llWaitList.setOnClickListener(FrgMineWaitShipClickListener(mDatabind.llWaitList, 500, this))
        mDatabind.llWaitPay.setOnClickListener(FrgMineWaitPayClickListener(mDatabind.llWaitPay, 500, this))
        mDatabind.llWaitComment.setOnClickListener(FrgMineWaitCommentClickListener(mDatabind.llWaitComment, 500, this))
        mDatabind.llRefund.setOnClickListener(FrgMineRefundClickListener(mDatabind.llRefund, 500, this))
        mDatabind.tvReferrer.setOnClickListener(FrgMineReferrerClickListener(mDatabind.tvReferrer, 500, this))
        mDatabind.stvShare.setOnClickListener(FrgMineInviteClickListener(mDatabind.stvShare, 500, this))
        mDatabind.stvSignIn.setOnClickListener(FrgMineSignInClickListener(mDatabind.stvSignIn, 500, this))
        mDatabind.tvIncomeDetail.singleClick{
            startActivity(BalanceDetailsAct::class.java)
        }

        mDatabind.tvMineProdOrder.singleClick {
        }
        // The selection flag and the text style are updated together for both order tabs, so the
        // bold tab and the selected tab stay in step.
        mDatabind.tvMineServOrder.singleClick {
            mDatabind.tvMineProdOrder.isSelected = false
            setOrderText(mDatabind.tvMineProdOrder, false)
            mDatabind.tvMineServOrder.isSelected = true
            setOrderText(mDatabind.tvMineServOrder, true)
        }
        // These listeners receive mDatabind as well as the view, which gives them access to both
        // tabs of the pair.
        mDatabind.tvMineProperty.setOnClickListener(FrgMinePropertyTabClickListener(mDatabind.tvMineProperty, 500, mDatabind, this))
        mDatabind.tvMineFans.setOnClickListener(FrgMineFansTabClickListener(mDatabind.tvMineFans, 500, mDatabind, this))

        requireView().findViewById<AppBarLayout>(R.id.app_bar_layout)
            .addOnOffsetChangedListener(AppBarLayout.OnOffsetChangedListener { appBarLayout, verticalOffset ->
            })

    }

    /**
     * The RxBus subscriptions switch to the main thread before touching views. The LiveData
     * observers use viewLifecycleOwner, so they stop when the view is destroyed.
     */
    override fun createObserver() {
        reFreshEvent()
        showSignDialog()
        // The subscription is disposed when the view is destroyed, so only the current view's
        // listener refreshes user info on login.
        busDisposables.add(RxBus.toObservable(LoginUpData::class.java)
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({
                viewModel.userInfo()
            },{
                it.printStackTrace()
            }))
        // parseState passes the invite-binding result to FrgMineInviteObserver, which holds this
        // fragment.
        viewModel.otherUserBindingData.observe(viewLifecycleOwner) {
            parseState(it, FrgMineInviteObserver(this))
        }
        viewModel.mineData.observe(viewLifecycleOwner) {
            // The loading dialog from showSignDialog is dismissed as soon as any user data
            // arrives, before the try block, so a later exception cannot leave it open.
            hideDialogLoadingViewIcon()
            // Any exception in the copying or dialog logic is only logged as JSON. The remaining
            // steps for that emission are then skipped, which includes the avatar load and the
            // memo or invite branch.
            try {
                is_agent_deposit = it.is_agent_deposit
                userName = it.nickname
                user_level_condition = it.user_level_condition ==1 || it.user_level_condition == 2
                userImage = it.avatar
                // Binding vm lets the layout's expressions render the new account data.
                mDatabind.vm = it
                level = it.level
                score = it.score
                u_type = it.u_type
                uType = it.u_type
                isMember = it.is_use_member?:false
                // Worked example for user 42 on a new timeShow value: if "isSelected" is true and
                // either "show42" or the day key is unset, both keys are written true and the
                // notice may show. On a second emission with the same value both keys are true, so
                // the notice is skipped. On a new value the day key is unset again.
                if (it.is_sign_today == false && it.today_integral_reward != null) {
                    val isShowSignInDialog = SPUtil.getInstance("showSignInDialog").getBoolean("show" + userId, false)
                    val isShowDay = SPUtil.getInstance("showSignInDialog").getBoolean(timeShow, false)
                    if (SPUtil.getInstance("showSignInDialog").getBoolean("isSelected", false) && (!isShowSignInDialog || !isShowDay)) { // 为空或者当天没显示过
                        SPUtil.getInstance("showSignInDialog").putBoolean(timeShow, true)
                        SPUtil.getInstance("showSignInDialog").putBoolean("show" + userId, true)
                        // The keys are written even when this flag blocks the dialog, so a
                        // suppressed notice still counts as shown for that day.
                        if (isShouldNoticeShow) {
                            mNoticeDialog.show()
                        }

                    }
                }
                mDatabind.ivAvatar.loadCircleImage(it.avatar)
                // The invite-binding request is made only when no memo reminder is needed, so a
                // pending memo delays it until a later emission.
                if (it.is_need_reminder) {
                    if (!mOutboundDialog.isShowing) {
                        mOutboundDialog.show()
                        mOutboundDialog.setStatus(8)
                        mOutboundDialog.setMessage(8,"有备忘录待处理！\n请前往“我的客户”-“备忘录”查看")
                        mOutboundDialog.setOutboundClickListener(FrgMineOutboundClickListener(this@FrgMine))
                    }
                } else {
                    viewModel.getOldBindInvite() //请求绑定邀请人信息
                }
            }catch (e: Exception){
                LogUtils.debugInfo(e.toJson())
            }
        }
        // A non-empty memo list shows the same reminder dialog as is_need_reminder. Error results
        // are ignored.
        viewModel.memoListData.observe(viewLifecycleOwner) { resultState ->
            parseState(resultState, { memoData ->
                if (memoData.isNotEmpty()) {
                    LogUtils.debugInfo("memoData - list  ${memoData.toJson()}")
                    if (!mOutboundDialog.isShowing) {
                        mOutboundDialog.show()
                        mOutboundDialog.setStatus(8)
                        mOutboundDialog.setMessage(8,"有备忘录待处理！\n请前往“我的客户”-“备忘录”查看")
                        mOutboundDialog.setOutboundClickListener(FrgMineOutboundClickListener(this@FrgMine))
                    }
                }
            }, {
            })
        }
        // Any exception thrown while FrgMineShareLambda handles the user-code result is swallowed
        // here.
        viewModel.userCodeData.observe(viewLifecycleOwner) { resultState ->
            try {
                parseState(
                    resultState,
                    FrgMineShareLambda(this),
                )
            }catch (e: Exception){
            }
        }
        // With code 1 and now_level above 0, the user opens LianchuangUpgradeAct. With code 1 and
        // any other level, the application screen opens with the server's reason. Any other code
        // opens the application screen with an empty reason. The intent is built first because two
        // of the three branches use it.
        viewModel.queryLevelData.observe(viewLifecycleOwner) {
            val intent = Intent(requireContext(), JointCreationApplicationAct::class.java)
            if (it.code == 1) {
                if (it.data.now_level > 0) {
                    startActivity(LianchuangUpgradeAct::class.java)
                } else {
                    intent.putExtra("reason", it.data?.reason)
                    startActivity(intent)
                }
            } else {
                intent.putExtra("reason", "")
                startActivity(intent)
            }
        }

        // A data value of "0" hides the badge and any other value shows it. Values above 999 are
        // displayed as "99+", so "1200" shows "99+" while "15" shows "15".
        homeViewModel.getNoReadMsgLiveData.observe(viewLifecycleOwner) {
            when (it.status) {
                HttpResponseStatus.Status.SUCCESS -> {
                    val response = it.response as ResponDataBean?
                    response?.data?.let { data ->
                        requireView().findViewById<TextView>(R.id.tvMessageNum).visibility =
                            if (data == "0") View.INVISIBLE else View.VISIBLE
                        val num = data.toInt()
                        requireView().findViewById<TextView>(R.id.tvMessageNum).text =
                            if (num > 999) "99+" else {
                                response.data
                            }
                    }
                }
                else -> {}
            }
        }
        // When loadMore is false, the refresh is finished and the list is replaced. When it is
        // true, load-more is completed or ended according to hasMore, and the items are appended.
        homeViewModel.recommendProductLiveData.observe(viewLifecycleOwner) {
            when (it.status) {
                HttpResponseStatus.Status.SUCCESS -> {
                    val response = it.response as HomeRecommendResponse?
                    response?.also {
                        if (!response.loadMore) {
                            requireView().findViewById<SmartRefreshLayout>(R.id.smart).finishRefresh()
                        } else {
                            if (response.hasMore) {
                                likeAdapter.loadMoreModule?.loadMoreComplete()
                            } else {
                                likeAdapter.loadMoreModule?.loadMoreEnd()
                            }
                        }
                        if (response.loadMore) {
                            likeAdapter.addData(response.data)
                        } else {
                            likeAdapter.setNewInstance(response.data)
                        }
                    }
                }
                // page > 1 is treated as a failed load-more. Otherwise the pull-to-refresh is
                // finished as failed.
                HttpResponseStatus.Status.FAILURE -> {
                    it.exception?.printStackTrace()
                    ToastUtil.show(it.statusTip)
                    if (homeViewModel.page > 1) {
                        likeAdapter.loadMoreModule?.loadMoreFail()
                    } else {
                        requireView().findViewById<SmartRefreshLayout>(R.id.smart).finishRefresh(false)
                    }
                }
                else -> {}
            }
        }
    }
    /**
     * A ChatMessageAllNum event with isRefresh set re-requests the unread count, but only while a
     * token exists.
     */
    fun reFreshEvent() {
        busDisposables.add(RxBus.toObservable(ChatMessageAllNum::class.java)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({
                    if (it.isRefresh) {
                        if (AccountManager.getToken().isNotEmpty()) {
                            homeViewModel.getNoReadMsg()
                        }
                    }
                }, {
                    it.printStackTrace()
                }))
    }

    //签到弹框
    fun showSignDialog() {
        // For a logged-in user with isRefresh set, the loading dialog appears only when the
        // fragment is visible but not resumed. userInfoShowLoading then hides it in its callback,
        // and the mineData observer also hides it.
        busDisposables.add(RxBus.toObservable(SignInShowEvent::class.java)
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({
                if (it.isRefresh) {
                    val accountToken = AccountManager.getToken()
                    if (!accountToken.isNullOrEmpty()) {
                        if (isVisible && !isResumed) {
                            showDialogLoadingViewIcon()
                        }
                        viewModel.userInfoShowLoading { hideDialogLoadingViewIcon() }
                    }
                }
            }, {
                it.printStackTrace()
            }))
    }

    /**
     * The bus subscriptions are disposed before the view is torn down, so later events cannot
     * reach views that no longer exist.
     */
    override fun onDestroyView() {
        busDisposables.clear()
        super.onDestroyView()
    }

    /**
     * Each call builds a new QMUI tip dialog from the jinbi_loading layout and stores it in
     * mDialogLoadingIcon.
     */
    private fun showDialogLoadingViewIcon() {
        mDialogLoadingIcon = QMUITipDialog.CustomBuilder(requireContext())
            .setContent(R.layout.jinbi_loading)
            .create()
        mDialogLoadingIcon?.show()
    }

    internal fun hideDialogLoadingViewIcon() {
        mDialogLoadingIcon?.dismiss()
    }

    /**
     * A selected tab gets 20sp, black and bold. An unselected tab gets 18sp, #A5A3A3 and normal.
     * Typeface.create keeps the current font family and changes only the style.
     */
    internal fun setOrderText(it: TextView, isSelect: Boolean) {
        if (isSelect) {
            it.textSize = 20F
            it.setTextColor(Color.BLACK)
            it.typeface = Typeface.create(it.typeface, Typeface.BOLD)
        } else {
            it.textSize = 18F
            it.setTextColor(Color.parseColor("#A5A3A3"))
            it.typeface = Typeface.create(it.typeface, Typeface.NORMAL)
        }
    }

    /**
     * The title and id go in as the "title" and "id" extras that PromoteInformationAct receives.
     */
    fun startPromoteInformationAct(title: String, id: Int) {
        val intent = Intent(requireContext(), PromoteInformationAct::class.java)
        intent.putExtra("title", title)
        intent.putExtra("id", id)
        startActivity(intent)
    }

}
