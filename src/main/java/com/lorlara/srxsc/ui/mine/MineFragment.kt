/*
 * Personal-center screen: the fragment binds click handlers that open other screens, asks
 * MineViewModel for the account summary and fills the layout from the reply. initUI only wires
 * listeners; initViewModel subscribes to the view model's LiveData; initData fires the request,
 * and the mineData observer renders the result. Requests run on resume when a token exists, each
 * time the fragment is unhidden, and whenever the balance-change stream emits. The agent entry
 * runs in two steps: a click calls applyStatus, and the applyStatusBeanData observer opens the
 * application screen. The u_type field is written by the mineData observer and read by the maker
 * click handler.
 */
package com.lorlara.srxsc.ui.mine

import android.content.Intent
import android.view.View
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.lifecycle.ViewModelProvider

import com.raltazo.mvvm.widget.supper.ICareSuperTextView
import com.lorlara.lib.base.BaseApplication
import com.lorlara.lib.base.ViewModelFragment
import com.lorlara.lib.http.HttpResponseStatus
import com.lorlara.lib.utils.manager.AccountManager
import com.lorlara.srxsc.R
import com.lorlara.srxsc.entity.mine.MineResponse
import com.lorlara.srxsc.ui.home.CouponActivity
import com.lorlara.srxsc.ui.order.OrderListActivity
import com.lorlara.srxsc.utils.ImageUtils
import com.lorlara.srxsc.utils.single
import com.lorlara.srxsc.utils.singleTop
import com.lorlara.srxsc.v2.ui.act.maker.JointCreationApplicationAct
import com.lorlara.srxsc.v2.ui.act.maker.PrecisionPushCenterAtc
import com.lorlara.srxsc.v2.ui.membernew.MemberCenterActNew
import com.lorlara.srxsc.v2.ui.score.NewMinePointActivity
import com.lorlara.srxsc.vm.MineViewModel
import com.meiqia.meiqiasdk.util.MQIntentBuilder

import java.text.DecimalFormat

/**
 *  des:  个人中心
 */
class MineFragment : ViewModelFragment<MineViewModel>(R.layout.fragment_mine) {
    private var refresh = false
    /**
     * Scoped to this fragment through ViewModelProvider(this), so one MineViewModel instance per
     * fragment, created with the application-level factory from BaseApplication.INSTANCE.
     */
    override fun setViewModel(): MineViewModel {
      return ViewModelProvider(
                this,
                ViewModelProvider.AndroidViewModelFactory(BaseApplication.INSTANCE)
            ).get(
                MineViewModel::class.java
            )
    }

    /**
     * Only binds listeners: it finds each view with requireView() and navigates on click, so it
     * must run after the fragment's view exists. No data is loaded here.
     */
    override fun initUI() {
        /* 会员 */
        requireView().findViewById<TextView>(R.id.become_member).setOnClickListener {
            MemberCenterActNew.start(requireContext())
        }
        /* 点击订单--待付款、待发货、待收货、已完成 */
        requireView().findViewById<TextView>(R.id.tvMineOrderNonPayment).setOnClickListener {
            // The order screens get an integer tab index. The four listeners pass 1 to 4 in the
            // same order as the states named in the comment above.
            OrderListActivity.open(requireContext(), 1)
        }
        requireView().findViewById<TextView>(R.id.tvMineOrderNonDelivery).setOnClickListener {
            OrderListActivity.open(requireContext(), 2)
        }
        requireView().findViewById<TextView>(R.id.tvMineOrderNonReceive).setOnClickListener {
            OrderListActivity.open(requireContext(), 3)
        }
        requireView().findViewById<TextView>(R.id.tvMineOrderComplete).setOnClickListener {
            OrderListActivity.open(requireContext(), 4)
        }
        requireView().findViewById<RelativeLayout>(R.id.my_collect).setOnClickListener {
            startActivity(Intent(requireContext(), CollectionActivity::class.java).single())
        }
        requireView().findViewById<RelativeLayout>(R.id.addresses).setOnClickListener {
            startActivity(Intent(requireContext(), AddressManagerActivity::class.java).single())
        }
        requireView().findViewById<ICareSuperTextView>(R.id.stvActAsAgent).setOnSuperTextViewClickListener {
            // Starts the two-step flow: this call only asks the view model for the application
            // status, and navigation happens later in the applyStatusBeanData observer.
            viewModel.applyStatus()
        }
        requireView().findViewById<ICareSuperTextView>(R.id.stvMaker).setOnSuperTextViewClickListener {
            // u_type starts as "" and is filled only by the mineData observer, so a click before
            // the first successful load always shows the toast.
            if (u_type.isNotEmpty()) {
                startActivity(Intent(requireContext(), PrecisionPushCenterAtc::class.java))
            } else {
                toast("您还不是创客/联创或者其身份已到期")
            }
        }
        requireView().findViewById<RelativeLayout>(R.id.member_center).setOnClickListener {
            MemberCenterActNew.start(requireContext())
        }
        requireView().findViewById<RelativeLayout>(R.id.my_visits).setOnClickListener {
            startActivity(Intent(requireContext(), VisitLogActivity::class.java).single())
        }
        requireView().findViewById<RelativeLayout>(R.id.system_set).setOnClickListener {
            startActivity(Intent(requireContext(), SettingActivity::class.java).single())
        }
        requireView().findViewById<ConstraintLayout>(R.id.rlBalance).setOnClickListener {
            startActivity(Intent(requireContext(), MyBalanceActivity::class.java).single())
        }
        requireView().findViewById<RelativeLayout>(R.id.share_center).setOnClickListener {
            startActivity(Intent(requireContext(), DistributionActivity::class.java).single())
        }
        requireView().findViewById<ConstraintLayout>(R.id.viewProfit).setOnClickListener {
            ProfitActivity.start(requireActivity())
        }
        requireView().findViewById<TextView>(R.id.tvRecommender).setOnClickListener {
            startActivity(Intent(requireContext(), RecommendActivity::class.java).single())
        }
        requireView().findViewById<RelativeLayout>(R.id.coupon).setOnClickListener {
            CouponActivity.toMine(requireActivity())
        }
        requireView().findViewById<ConstraintLayout>(R.id.viewIntegral).setOnClickListener {
            // Passes the points text currently shown in tv_integral, so before any load it sends
            // the layout's initial text rather than a fetched value.
            NewMinePointActivity.start(
                requireActivity(),
                requireView().findViewById<TextView>(R.id.tv_integral).text.toString()
            )
        }
        requireView().findViewById<TextView>(R.id.tv_username).setOnClickListener {
            startActivity(Intent(requireContext(), UserInfoActivity::class.java).single())
        }
        requireView().findViewById<RelativeLayout>(R.id.income_stat).setOnClickListener {
            startActivity(
                Intent(requireContext(), DistributionProfileActivity::class.java).singleTop()
            )
        }
        requireView().findViewById<TextView>(R.id.tvMineOrderAfterSale).setOnClickListener {
            startActivity(Intent(requireContext(), AfterSaleActivity::class.java).singleTop())
        }
        requireView().findViewById<RelativeLayout>(R.id.customer_services).setOnClickListener {
            // Opens the customer-service chat through the intent built by MQIntentBuilder.
            startActivity(MQIntentBuilder(requireContext()).build())
        }
    }

    override fun onResume() {
        super.onResume()
        // Reloads only while AccountManager holds a non-empty token; with no token the screen
        // keeps whatever it last showed.
        if (AccountManager.token.isNotEmpty()) {
            initData()
        }
    }

    override fun onHiddenChanged(hidden: Boolean) {
        super.onHiddenChanged(hidden)
        // Unlike onResume, this path does not check the token and requests data every time the
        // fragment becomes visible.
        if (!hidden) initData()
    }

    /**
     *  数据请求
     */
    override fun initData() {
        // Single entry point for loading; results arrive asynchronously through viewModel.mineData
        // and are handled in initViewModel.
        viewModel.mine()
    }

    /**
     * The pattern "0.00" always gives two decimals, so a value of 1.5 is formatted as "1.50".
     */
    val decimalFormat = DecimalFormat("0.00")
    /**
     * Empty until mine data loads; the maker click handler treats any non-empty value as
     * permission to open the push center.
     */
    var u_type = ""

    /**
     *  数据发生变化
     */
    override fun initViewModel() {
        // Observers are tied to viewLifecycleOwner, so they run only while the view exists, which
        // keeps the requireView() calls inside them valid.
        viewModel.applyStatusBeanData.observe(viewLifecycleOwner, { response ->
            if (response.status == HttpResponseStatus.Status.SUCCESS) {
                val toCreationApplication =
                    Intent(requireContext(), JointCreationApplicationAct::class.java) //申请
                // A code of 0 sends fixed extras (status 0, empty reason, level 1) and returns
                // early. Any other code copies status, reason and level from the response data,
                // which may be null through the safe calls.
                if (response.response?.code == 0) {
                    toCreationApplication.putExtra("status", 0)
                    toCreationApplication.putExtra("reason", "")
                    toCreationApplication.putExtra("lv", 1)
                    startActivity(toCreationApplication)
                    return@observe
                }
                toCreationApplication.putExtra("status", response.response?.data?.status)
                toCreationApplication.putExtra("reason", response.response?.data?.reason)
                toCreationApplication.putExtra("lv", response.response?.data?.level)
                startActivity(toCreationApplication)
            }
        })
        // Any emission from the balance-change stream triggers a full reload, so the balance and
        // other figures refresh together.
        viewModel.balanceChangeSubscribe().observe(viewLifecycleOwner, {
            initData()
        })
        viewModel.mineData.observe(viewLifecycleOwner, { response ->
            if (response.status == HttpResponseStatus.Status.SUCCESS) {
                // Only SUCCESS replies are rendered; other statuses leave the previous values on
                // screen.
                val mineResponse: MineResponse? = response.response
                mineResponse?.let {
                    val data = it.data
                    data?.let {
                        // The !! throws if money is null. Values above 9999 are divided by 10000
                        // and formatted with two decimals plus "万"; 9999 and below are shown
                        // unchanged.
                        data.money!!.let { money ->
                            if (money > 9999) {
                                requireView().findViewById<TextView>(R.id.tv_balance).text =
                                    decimalFormat.format(money / 10000) + "万"
                            } else {
                                requireView().findViewById<TextView>(R.id.tv_balance).text = money.toString()
                            }
                            // Set inside the money block, so u_type is updated only when money is
                            // non-null.
                            u_type = data.u_type
                        }
                        requireView().findViewById<TextView>(R.id.tv_integral).text = data.score.toString()
                        requireView().findViewById<TextView>(R.id.tv_username).text = data.nickname
                        // The !! throws if available_commission is null. This branch uses
                        // Double.toString instead of decimalFormat, so 15000 gives 1.5 and shows
                        // "1.5万", while 12345 shows "1.2345万".
                        data.available_commission!!.let { available_commission ->
                            if (available_commission.toDouble() > 9999) {
                                requireView().findViewById<TextView>(R.id.tvMyProfit).text =
                                    (available_commission.toDouble() / 10000).toString() + "万"
                            } else {
                                requireView().findViewById<TextView>(R.id.tvMyProfit).text =
                                    available_commission.toString()
                            }
                        }
                        val mine_img = requireView().findViewById<ImageView>(R.id.mine_img)
                        // avatar.toString() turns a null avatar into the text "null" before it
                        // reaches the image loader.
                        ImageUtils.loadCircleImage(this, mine_img, data.avatar.toString())
                        // 会员信息
                        data.member_info!!.let { memberInfo ->
                            if (memberInfo.is_member!!) {
                                // Members get the expiry text, a "VIP" label and a visible income
                                // panel. member_info and is_member are both forced with !!, so a
                                // null in either throws.
                                requireView().findViewById<TextView>(R.id.end_time).text =
                                    "${memberInfo.end_time}  过期"
                                requireView().findViewById<TextView>(R.id.become_member).text = "VIP"
                                requireView().findViewById<RelativeLayout>(R.id.income_stat).visibility =
                                    View.VISIBLE
                                val income_stat = data.income_stat
                                // Inside run the receiver is income_stat. total, month and day
                                // each use !!, and each follows the same rule: above 9999 it is
                                // divided by 10000 and shown as "x.xx万元", otherwise as the raw
                                // value plus "元".
                                income_stat!!.run {
                                    total!!.let { total ->
                                        if (total > 9999) {
                                            requireView().findViewById<TextView>(R.id.tvTotalProfit).text =
                                                decimalFormat.format(total / 10000) + "万元"
                                        } else {
                                            requireView().findViewById<TextView>(R.id.tvTotalProfit).text =
                                                "${income_stat.total}元"
                                        }
                                    }
                                    month!!.let { month ->
                                        if (month > 9999) {
                                            requireView().findViewById<TextView>(R.id.tvMonthProfit).text =
                                                decimalFormat.format(month / 10000) + "万元"
                                        } else {
                                            requireView().findViewById<TextView>(R.id.tvMonthProfit).text =
                                                "${income_stat.month}元"
                                        }
                                    }
                                    day!!.let { day ->
                                        if (day > 9999) {
                                            requireView().findViewById<TextView>(R.id.tvDayProfit).text =
                                                decimalFormat.format(day / 10000) + "万元"
                                        } else {
                                            requireView().findViewById<TextView>(R.id.tvDayProfit).text =
                                                "${income_stat.day}元"
                                        }
                                    }
                                }
                            } else {
                                // Non-members get the income panel hidden and the icons on the
                                // become_member label removed. The end_time and become_member
                                // texts are left as they were.
                                requireView().findViewById<RelativeLayout>(R.id.income_stat).visibility =
                                    View.GONE
                                requireView().findViewById<TextView>(R.id.become_member)
                                    .setCompoundDrawables(null, null, null, null)
                            }
                        }
                        // 待付款，待发货，待收货
                        data.order_count?.run {
                            // A missing count is treated as 0, so its badge is hidden. A positive
                            // count is shown as the badge text. The same rule applies to the send
                            // and receive badges below, and the whole block is skipped when
                            // order_count is null.
                            if ((pending_pay ?: 0) > 0) {
                                requireView().findViewById<TextView>(R.id.tvMineBadgeNotPay).visibility =
                                    View.VISIBLE
                                requireView().findViewById<TextView>(R.id.tvMineBadgeNotPay).text =
                                    pending_pay.toString()
                            } else {
                                requireView().findViewById<TextView>(R.id.tvMineBadgeNotPay).visibility =
                                    View.GONE
                            }
                            if ((pending_send ?: 0) > 0) {
                                requireView().findViewById<TextView>(R.id.tvMineBadgeNotDelivery).visibility =
                                    View.VISIBLE
                                requireView().findViewById<TextView>(R.id.tvMineBadgeNotDelivery).text =
                                    pending_send.toString()
                            } else {
                                requireView().findViewById<TextView>(R.id.tvMineBadgeNotDelivery).visibility =
                                    View.GONE
                            }
                            if ((pending_receive ?: 0) > 0) {
                                requireView().findViewById<TextView>(R.id.tvMineBadgeNotReceive).visibility =
                                    View.VISIBLE
                                requireView().findViewById<TextView>(R.id.tvMineBadgeNotReceive).text =
                                    pending_receive.toString()
                            } else {
                                requireView().findViewById<TextView>(R.id.tvMineBadgeNotReceive).visibility =
                                    View.GONE
                            }
                        }
                    }

                }
            }
        })
        // Logout and member-status events only set the refresh flag; they do not request data
        // themselves.
        viewModel.logoutSubscribe().observe(viewLifecycleOwner) { refresh = true }
        viewModel.memberStatusChangeSubscribe().observe(viewLifecycleOwner) { refresh = true }
    }
}
