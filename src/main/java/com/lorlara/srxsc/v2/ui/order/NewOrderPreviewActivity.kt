/*
 * Runs the order preview and payment screen for two entry flows: goods passed in directly (buy now
 * or assign), or cart ids passed in. Each change of address, coupon or VIP choice stores the
 * choice in a shared field and asks OrderViewModel for a new preview with every current choice.
 * The preview observer stores the result in bean and calls fillData, which recomputes the payable
 * amount and writes it to balanceMoney. Submitting runs btnSubmit, then verifyHasPayPsw, then the
 * isUserPayPwd check, then payBalancePsw, then the password check, then orderSubmitNew, then
 * payOrder; the payOrder result leads to paySuccess, a WeChat or Alipay SDK call, or the wait-pay
 * page. After the first successful submit, orderSn is kept and later submits pay that order again
 * instead of creating a new one.
 */
package com.lorlara.srxsc.v2.ui.order

import android.annotation.SuppressLint
import android.app.Activity
import android.content.Intent
import android.text.Spannable
import android.text.SpannableStringBuilder
import android.text.SpannedString
import android.text.TextUtils
import android.text.style.RelativeSizeSpan
import android.view.Gravity
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.activity.viewModels
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import com.lorlara.srxsc.v2.ui.password.VerifyMessageActivity
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.raltazo.mvvm.util.Preference
import com.lorlara.lib.base.CartChangeEvent
import com.lorlara.lib.base.ViewModelActivity
import com.lorlara.lib.bus.RxBus
import com.lorlara.lib.http.HttpResponseStatus
import com.lorlara.lib.widget.TitleBar
import com.lorlara.srxsc.R
import com.lorlara.srxsc.entity.order.AddressDetailEntity
import com.lorlara.srxsc.entity.order.OrderPayEntity
import com.lorlara.srxsc.entity.order.OrderPreviewGoodsParamsEntity
import com.lorlara.srxsc.entity.order.OrderSubmitShopParamsEntity
import com.lorlara.srxsc.popup.OrderCouponPopupWindow
import com.lorlara.srxsc.popup.PayTypePopupWindow
import com.lorlara.srxsc.popup.ScoreConfirmPopupWindow
import com.lorlara.srxsc.ui.product.ShopActivity
import com.lorlara.srxsc.utils.PayUtils
import com.lorlara.srxsc.utils.Tools
import com.lorlara.srxsc.utils.WXPayEntity
import com.lorlara.srxsc.utils.singleTop
import com.lorlara.srxsc.v2.ui.logistics.NewAddressManagerActivity
import com.lorlara.srxsc.v2.ui.password.PaySuccessActivity
import com.lorlara.srxsc.v2.ui.password.SetPasswordDialog
import com.lorlara.srxsc.v2.ui.safetycert.NewCertificationActivity
import com.lorlara.srxsc.v2.ui.search.setRemovePiont
import com.lorlara.srxsc.vm.MineViewModel
import com.lorlara.srxsc.vm.OrderViewModel
import com.lorlara.srxsc.widget.dialog.NoramlCenterDialog
import com.lorlara.srxsc.widget.dialog.OutboundDialog
import java.math.BigDecimal
import java.util.ArrayList
import kotlin.text.StringBuilder
import razerdp.basepopup.QuickPopupBuilder
import razerdp.basepopup.QuickPopupConfig
import razerdp.widget.QuickPopup

/**
 * 订单预览页
 */
class NewOrderPreviewActivity : ViewModelActivity<OrderViewModel>(R.layout.activity_order_preview_new) {
    /**
     * Persisted user type under key "u_type", default "1". In btnSubmit, "1" and "2" skip the
     * distributionConsumeMoney threshold check; any other value runs it.
     */
    private var uType:String by Preference("u_type","1");

    /**
     * Last successful preview, set by the preview observer. Its address id goes into every later
     * preview request. While it is null, those requests send no address, and the threshold branch
     * of btnSubmit does nothing.
     */
    var bean: NewOrderPreviewEntity? = null
    /**
     * Set by fillData from whether the preview carries an address. When it is false,
     * verifyHasPayPsw shows the address prompt instead of starting the password flow.
     */
    private var isHasAddress = false
    private val isScore = false
    /**
     * String flag sent to orderPreviewNew: "true" while the points toggle is on, "" otherwise. The
     * submit call itself reads the toggle view instead of this field.
     */
    var isScoreDeduct = ""
    /**
     * String flag, "true" or "", sent with every preview request and with the submit call.
     */
    var isChoseVip = ""
    /**
     * Each preview response overwrites this in fillData from platform_coupon_ids, so after every
     * reload the server's echo is what the next request sends.
     */
    var platformCouponIds = ""
    var goodCouponIds = ""
    /**
     * Sent unchanged in every preview request; nothing in this class assigns it.
     */
    var isSelfLiftShopIds = ""
    /**
     * Id of the VIP plan chosen in vipPopupWindow. It is cleared when the VIP toggle is turned off
     * and is sent only with the submit call.
     */
    var specialId = ""
    /**
     * Defaults to balance payment. The pay icons and the pay-type popup change it, and the assign
     * flow, the threshold flow and the points confirm popup force it back to TYPE_BALANCE_NEW.
     */
    var payType = OrderPayEntity.TYPE_BALANCE_NEW
    /**
     * Empty until a submit succeeds with isScoreAll not true. While it is non-empty,
     * orderSubmitNew and initSubmit call payOrder for this order instead of building a new submit.
     */
    private var orderSn = ""
    private var orderId: Long? = 0
    /**
     * Available balance from mineData, "0" until loaded. A balance payment is refused with "余额不足"
     * when this is below the amount due.
     */
    private var availableCommission = "0"
    /**
     * Amount still to pay, written by calculateRealPrice through setRemovePiont. Several branches
     * compare it with the literal string "0" to decide that nothing remains to pay, for example to
     * treat an Alipay or WeChat payOrder result as already paid.
     */
    var balanceMoney = "0"
    /**
     * Text shown as the points deduction in the password popup and on the wait-pay page. fillData
     * writes deductDetail here first and then overwrites it with deductScore, so deductScore (or
     * "") is what stays.
     */
    private var pointsDeduction = ""

    /**
     * Builds OrderViewModel through an AndroidViewModelFactory bound to the application, so the
     * base class receives it from this override.
     */
    override fun setViewModel(): OrderViewModel = ViewModelProvider(this, ViewModelProvider.AndroidViewModelFactory(application)).get(OrderViewModel::class.java)

    /**
     * Holds at most one address, because fillData always passes a single-element list. The empty
     * view from createEmptyAddress asks the user to pick one.
     */
    private val addressAdapter: NewOrderAddressAdapter = NewOrderAddressAdapter()

    /**
     * The callback writes the remark into desc of the shop row at the given position, and desc is
     * later sent with the submit. setUiPosition must run before show so the callback gets the
     * right row.
     */
    private val mRemarkDialog: OrderRemarkDialog by lazy {
        OrderRemarkDialog(this) { remark, position ->
            cartAdapter.data[position].desc = remark
            cartAdapter.notifyItemChanged(position)
        }
    }

    /**
     * Shown when a preview request fails; its only button closes it.
     */
    private val errorDialog: NoramlCenterDialog by lazy {
        NoramlCenterDialog(this) {
            errorDialog.dismiss()
        }
    }

    /**
     * Shown when the isUserPayPwd check fails, with setPassWordTitle applied by the observer.
     */
    private val mSetPasswordDialog: SetPasswordDialog by lazy {
        SetPasswordDialog(this) {
            mSetPasswordDialog.dismiss()
        }
    }

    /**
     * Reuses SetPasswordDialog as an address prompt. Its action opens the address manager with
     * requestCodeAddress, and onActivityResult reloads the preview with the returned address.
     */
    private val mSetAddressDialog: SetPasswordDialog by lazy {
        SetPasswordDialog(this) {
            mSetAddressDialog.dismiss()
            NewAddressManagerActivity.selectAddress(this, requestCodeAddress)
        }
    }
    /**
     * Shown with the server's statusTip when the entered payment password is rejected.
     */
    private val mSetClearPasswordDialog: SetPasswordDialog by lazy {
        SetPasswordDialog(this, ClearPasswordAction(this))
    }
    /**
     * Writes the chosen transport type into isSelfLiftChose of the row; that flag goes into the
     * submit parameters for the shop.
     */
    private val mOrderTransportDialog: OrderTransportTypeDialog by lazy {
        OrderTransportTypeDialog(this) { type, position ->
            cartAdapter.data[position].isSelfLiftChose = type
            cartAdapter.notifyItemChanged(position)
        }
    }
    /**
     * One row per shop order. The item-click callback is a no-op; child clicks are wired in
     * initUI.
     */
    val cartAdapter: NewOrderShopAdapter = NewOrderShopAdapter { _, _ -> }

    /**
     * The first callback stores the chosen type and relabels the total. The second callback opens
     * the password popup through payBalancePsw.
     */
    private val payTypePopupWindow: PayTypePopupWindow by lazy {
        PayTypePopupWindow(this, { type, _ ->
            //选择支付方式
            payType = type!!
            val data = getViewModel().newOrderPreviewLiveData.value?.response?.data
            // Only TYPE_BALANCE shows the discounted realTotalAmount; any other type shows the
            // undiscounted totalAmount, and only when a preview exists.
            if (payType == OrderPayEntity.TYPE_BALANCE) {
                findViewById<TextView>(R.id.tvTotalAmount).text = "￥" + setRemovePiont(data?.realTotalAmount)
            } else {
                if (data != null) {
                    findViewById<TextView>(R.id.tvTotalAmount).text = "￥" + setRemovePiont(data.totalAmount)
                }
            }
        }, { payBalancePsw(); true })
    }

    /**
     * The platform type edits the amount label in viewOrderCoupon. The shop type edits the views
     * of the row at position, found through getViewByPosition. Both then store the coupon on the
     * row, so a rebind keeps it and calculateRealPrice and the submit use it.
     */
    private val couponPopupWindow: OrderCouponPopupWindow by lazy {
        OrderCouponPopupWindow(this) { type, position, coupon ->
            if (type == OrderCouponPopupWindow.TYPE_PLATFORM) {
                val layout = findViewById<LinearLayout>(R.id.viewOrderCoupon)
                val tvCouponMoney = layout.findViewById<TextView>(R.id.tvCouponMoney)
                tvCouponMoney.text = "-¥" + coupon.money
                val layoutParams = tvCouponMoney.layoutParams as LinearLayout.LayoutParams
                layoutParams.gravity = Gravity.CENTER_VERTICAL
                tvCouponMoney.layoutParams = layoutParams
            } else {
                val containerCouponView = cartAdapter.getViewByPosition(position, R.id.viewShopCoupon)
                val tvCartCoupon = containerCouponView?.findViewById<TextView>(R.id.tvCartCoupon)
                val tvCartCouponMoney = containerCouponView?.findViewById<TextView>(R.id.tvCartCouponMoney)
                // A coupon whose couponListId is 1024 hides the coupon label and shows a fixed
                // text with the coupon_flag drawable instead of an amount.
                if (coupon.couponListId == 1024L) {
                    //拼购券
                    tvCartCoupon?.visibility = View.GONE
                    tvCartCouponMoney?.text = "拼购券"
                    val drawable = tvCartCouponMoney?.resources?.getDrawable(R.drawable.coupon_flag)
                    tvCartCouponMoney?.setCompoundDrawablesWithIntrinsicBounds(drawable, null, null, null)
                    tvCartCouponMoney?.compoundDrawablePadding = 5
                } else {
                    tvCartCoupon?.visibility = View.VISIBLE
                    tvCartCouponMoney?.text = "-¥" + coupon.money
                    // Clears any drawable left on this view by an earlier coupon with id 1024,
                    // because the same row view may be reused.
                    tvCartCouponMoney?.setCompoundDrawables(null, null, null, null)
                }
                val layoutParams = tvCartCouponMoney?.layoutParams as LinearLayout.LayoutParams
                layoutParams.gravity = Gravity.CENTER_VERTICAL
                tvCartCouponMoney?.layoutParams = layoutParams
            }
            // Storing selectCoupon on the data item makes the choice survive notifyItemChanged. It
            // is also what calculateRealPrice subtracts and what the submit sends as the shop
            // coupon.
            val shopItem = cartAdapter.data[position]
            shopItem.selectCoupon = coupon
            cartAdapter.notifyItemChanged(position)
        }
    }

    private val realNamePopup: QuickPopup by lazy {
        // Built on first use and shown each time realNameLiveData emits. Confirm starts
        // NewCertificationActivity with request code 1000; both buttons dismiss the popup.
        QuickPopupBuilder.with(this)
                .contentView(R.layout.popup_real_name)
                .config(QuickPopupConfig()
                        .backpressEnable(true)
                        .dismissOnOutSideTouch(false)
                        .withClick(R.id.tvNotNow) {
                            realNamePopup.dismiss()
                        }
                        .withClick(R.id.tvConfirm) {
                            NewCertificationActivity.start(this, 1000)
                            realNamePopup.dismiss()
                        }
                ).build()
    }
    /**
     * 积分折扣 确认弹窗
     */
    val scoreConfirmPopupWindow: ScoreConfirmPopupWindow by lazy {
        // Confirming switches to balance payment and calls orderSubmitNew directly, with no
        // password step in between. It is shown only from initSubmit when the points toggle is on.
        ScoreConfirmPopupWindow(this) {
            payType = OrderPayEntity.TYPE_BALANCE_NEW
            orderSubmitNew()
        }
    }

    /**
     * 支付密码弹窗
     */
    private val payPasswordDialog: OrderPayPasswordDialog by lazy {
        // Sends the entered password to userPayPwdCheck; the second callback opens
        // VerifyMessageActivity.
        OrderPayPasswordDialog(this, {
            mineViewModel.userPayPwdCheck(it)
        }, {
            VerifyMessageActivity.start(this)
        })
    }
    /**
     * 支付密码弹窗
     */
    val payPasswordPopupWindow: NewOrderPwdPopupWindow by lazy {
        // The popup that payBalancePsw fills and shows. The entered password goes to
        // userPayPwdCheck, whose success observer calls orderSubmitNew.
        NewOrderPwdPopupWindow(this, {
            mineViewModel.userPayPwdCheck(it)
        }, {
            VerifyMessageActivity.start(this)
        })
    }

    /**
     * 请求地址参数
     */
    val requestCodeAddress = 10010

    /**
     * Scoped to this activity. It supplies the available balance (mineData) and both password
     * checks.
     */
    val mineViewModel: MineViewModel by viewModels()

    /**
     * Replaced in initUI by the SOURCE_TYPE extra, or -1 if the extra is absent, and passed to
     * orderSubmitNew.
     */
    var source_type: Int = 1

    private val vipPopupWindow: NewVipPopupWindow by lazy {
        // The choose callback stores the plan id in specialId and reloads the preview. isChoseVip
        // is already "true" from the tvHighestCash click. The cancel callback unselects
        // tvHighestCash and clears isChoseVip without reloading.
        NewVipPopupWindow(this, { vip ->
            specialId = vip.id.toString()
            //成为会员订单界面刷新
            getViewModel().orderPreviewNew(bean?.address?.id, intent.getParcelableArrayListExtra(EXTRA_BUY),
                    intent.getStringExtra(EXTRA_CART), platformCouponIds, isChoseVip, isScoreDeduct, goodCouponIds, isSelfLiftShopIds)
        }, {
            findViewById<TextView>(R.id.tvHighestCash).isSelected = false
            isChoseVip = ""
        })
    }

    /**
     * 平台券选择弹窗
     */
    private val newOrderCouponPopupWindow: NewOrderCouponPopupWindow by lazy {
        // Picking a coupon stores its id and "不使用券" stores "". Both paths reload the preview,
        // whose fillData then replaces platformCouponIds with the server's echo.
        NewOrderCouponPopupWindow(this, { _, coupon ->
            platformCouponIds = coupon.coupon_id.toString()
            getViewModel().orderPreviewNew(bean?.address?.id, intent.getParcelableArrayListExtra(EXTRA_BUY),
                    intent.getStringExtra(EXTRA_CART), platformCouponIds, isChoseVip, isScoreDeduct, goodCouponIds, isSelfLiftShopIds)
        }, {
            //不使用券
            platformCouponIds = ""
            getViewModel().orderPreviewNew(bean?.address?.id, intent.getParcelableArrayListExtra(EXTRA_BUY),
                    intent.getStringExtra(EXTRA_CART), platformCouponIds, isChoseVip, isScoreDeduct, goodCouponIds, isSelfLiftShopIds)
        })
    }

    /**
     * 商家券选择弹窗
     */
    private val newOrderShopCouponPopupWindow: NewOrderShopCouponPopupWindow by lazy {
        // Same flow as the platform coupon popup, but for goodCouponIds.
        NewOrderShopCouponPopupWindow(this, { _, coupon ->
            goodCouponIds = coupon.coupon_id.toString()
            getViewModel().orderPreviewNew(bean?.address?.id, intent.getParcelableArrayListExtra(EXTRA_BUY),
                    intent.getStringExtra(EXTRA_CART), platformCouponIds, isChoseVip, isScoreDeduct, goodCouponIds, isSelfLiftShopIds)
        }, {
            //不使用券
            goodCouponIds = ""
            getViewModel().orderPreviewNew(bean?.address?.id, intent.getParcelableArrayListExtra(EXTRA_BUY),
                    intent.getStringExtra(EXTRA_CART), platformCouponIds, isChoseVip, isScoreDeduct, goodCouponIds, isSelfLiftShopIds)
        })
    }

    /**
     * Keys for the extras read by this activity. The cart flow is detected by a non-empty
     * EXTRA_CART; the goods flows send EXTRA_BUY instead.
     */
    companion object {
        const val EXTRA_BUY = "goods"
        const val EXTRA_CART = "cart"
        private const val SOURCE_TYPE = "source_type"
        private const val GOOD_COUPON_IDS = "GOOD_COUPON_IDS"

        /**
         * Opens the preview for a goods list with its source type and shop coupon ids; the intent
         * is passed through singleTop() before starting.
         */
        fun buyNow(activity: Activity, source_type: Int, goods: ArrayList<OrderPreviewGoodsParamsEntity>, goodCouponIds: String) {

            val intent = Intent(activity, NewOrderPreviewActivity::class.java)
                    .putExtra(EXTRA_BUY, goods)
                    .putExtra(SOURCE_TYPE, source_type)
                    .putExtra(GOOD_COUPON_IDS, goodCouponIds)

            activity.startActivity(intent.singleTop())
        }

        /**
         * Puts the same extras as buyNow.
         */
        fun buyNow_(activity: Activity, source_type: Int, goods: ArrayList<OrderPreviewGoodsParamsEntity>, goodCouponIds: String) {
            val intent = Intent(activity, NewOrderPreviewActivity::class.java)
                    .putExtra(EXTRA_BUY, goods)
                    .putExtra(SOURCE_TYPE, source_type)
                    .putExtra(GOOD_COUPON_IDS, goodCouponIds)
            activity.startActivity(intent.singleTop())
        }

        /**
         * Adds the "assign" flag. When it is true, btnSubmit always shows the OutboundDialog
         * before any payment step.
         */
        fun assign(activity: Activity, source_type: Int, goods: ArrayList<OrderPreviewGoodsParamsEntity>, assign: Boolean, goodCouponIds: String) {
            val intent = Intent(activity, NewOrderPreviewActivity::class.java)
                    .putExtra(EXTRA_BUY, goods)
                    .putExtra("assign", assign)
                    .putExtra(SOURCE_TYPE, source_type)
                    .putExtra(GOOD_COUPON_IDS, goodCouponIds)
            activity.startActivity(intent.singleTop())
        }

        /**
         * Sends only cart ids. getParcelableArrayListExtra(EXTRA_BUY) then returns null in every
         * later preview request, and initUI hides the shop coupon row.
         */
        fun cart(activity: Activity, source_type: Int, cartIds: String) {
            val intent = Intent(activity, NewOrderPreviewActivity::class.java)
                    .putExtra(SOURCE_TYPE, source_type)
                    .putExtra(EXTRA_CART, cartIds)
            activity.startActivity(intent.singleTop())
        }
    }

    override fun statusTitleBar(): View {
        // Returns the title bar view for the base class's status bar handling.
        return findViewById<TitleBar>(R.id.titleOrder)
    }

    override fun initData() {
        // The first preview request sends no address and no platform, VIP or points choices, only
        // the goods or cart ids and the shop coupon ids from the intent.
        getViewModel().orderPreviewNew(null, intent.getParcelableArrayListExtra(EXTRA_BUY),
                intent.getStringExtra(EXTRA_CART), goodsCouponId = intent.getStringExtra(GOOD_COUPON_IDS))

        // Loads user data so availableCommission is known before any balance check.
        mineViewModel.mine()
    }

    @SuppressLint("SetTextI18n")
    override fun initUI() {
        // A non-empty cart string selects the cart flow, which calls setHomeNotFirst and hides
        // llShopRoll. The points click handler later checks llShopRoll's visibility to know which
        // flow is active.
        val cartInfo = intent.getStringExtra(EXTRA_CART)
        if (!TextUtils.isEmpty(cartInfo)) {
            setHomeNotFirst()
        } else {
            setGoToHome()
        }
        findViewById<LinearLayout>(R.id.llShopRoll).visibility = if (TextUtils.isEmpty(cartInfo)) View.VISIBLE else View.GONE

        source_type = intent.getIntExtra(SOURCE_TYPE, -1)
        findViewById<RecyclerView>(R.id.rvOrderAddress).run {
            layoutManager = LinearLayoutManager(this@NewOrderPreviewActivity)
            adapter = addressAdapter.apply {
                setOnItemClickListener { _, _, _ ->
                    NewAddressManagerActivity.selectAddress(this@NewOrderPreviewActivity, requestCodeAddress)
                }
                // The empty view stays until fillData supplies an address.
                setEmptyView(createEmptyAddress())
            }
        }
        findViewById<RecyclerView>(R.id.rvCart).run {
            layoutManager = LinearLayoutManager(this@NewOrderPreviewActivity)
            adapter = cartAdapter
            // Remark opens the remark dialog for the row, the shop coupon area opens
            // couponPopupWindow with the row's current coupon and list, and the shop name opens
            // the shop page, with 0 when shopId is null.
            cartAdapter.setOnItemChildClickListener { _, view, position ->
                when (view.id) {
                    R.id.tvOrderRemark -> {
                        mRemarkDialog.setUiPosition(position)
                        mRemarkDialog.show()
                    }
                    R.id.viewShopCoupon -> {
                        couponPopupWindow.setData(cartAdapter.data[position].selectCoupon, cartAdapter.data[position].couponList)
                                .showPopupWindow(OrderCouponPopupWindow.TYPE_SHOP, position)
                    }
                    R.id.cartShop -> {
                        ShopActivity.open(this@NewOrderPreviewActivity, cartAdapter.data[position].shopId ?: 0L)
                    }
                }
            }
        }
        //平台券
        findViewById<LinearLayout>(R.id.viewOrderCoupon).setOnClickListener {
            val response = getViewModel().newOrderPreviewLiveData.value?.response
            // Clicks are ignored until a preview response has arrived.
            val data = response?.data ?: return@setOnClickListener
            couponPopupWindow.setData(data.selectedCoupon, data.commonCoupon)
                    .showPopupWindow(OrderCouponPopupWindow.TYPE_PLATFORM, 0)
        }

        findViewById<TextView>(R.id.btnSubmit).setOnClickListener {
            // Assign flow: the dialog's button resets to balance payment, clears the points flag
            // and starts the address and password checks. The listener is set again on every tap.
            if (intent.getBooleanExtra("assign", false)) {
                dialog.show()
                dialog.setStatus(5)
                dialog.setOutboundClickListener { _, _ ->
                    payType = OrderPayEntity.TYPE_BALANCE_NEW
                    isScoreDeduct = ""
                    verifyHasPayPsw()
                }
            } else {
                // For user types "1" and "2", a non-balance pay type with money left submits at
                // once; the WeChat or Alipay step then follows from the payOrder result. Balance
                // payment, or nothing left to pay, goes through the password flow first.
                if (uType=="1" || uType=="2"){
                    if (payType != OrderPayEntity.TYPE_BALANCE_NEW) {
                        // A balanceMoney of "0" means nothing remains to pay, so even a
                        // third-party pay type goes through the password flow.
                        if (balanceMoney == "0") {
                            verifyHasPayPsw()
                        } else {
                            //下单
                            orderSubmitNew()
                        }
                    } else {
                        verifyHasPayPsw()
                    }
                }else{
                    if (bean != null) {
                        // For other user types the preview total is compared with
                        // distributionConsumeMoney. With a limit of 100, a total of 120 shows the
                        // OutboundDialog and forces balance payment; a total of 80 follows the
                        // same rules as types "1" and "2".
                        val limitMoney = Tools.deFormat(bean!!.distributionConsumeMoney).toDouble()
                        val realMoney = Tools.deFormat(bean!!.realTotalAmount).toDouble()
                        if (realMoney >= limitMoney) {
                            dialog.show()
                            dialog.setStatus(5)
                            dialog.setOutboundClickListener { _, _ ->
                                isScoreDeduct = ""
                                payType = OrderPayEntity.TYPE_BALANCE_NEW
                                verifyHasPayPsw()
                            }
                        } else {
                            if (payType != OrderPayEntity.TYPE_BALANCE_NEW) {
                                if (balanceMoney == "0") {
                                    verifyHasPayPsw()
                                } else {
                                    //下单
                                    orderSubmitNew()
                                }
                            } else {
                                verifyHasPayPsw()
                            }
                        }
                    }

                }

            }

        }
        //积分折扣 选中 取消
        findViewById<TextView>(R.id.tvOrderScore).setOnClickListener {
            // Points cannot be combined with a platform coupon, or with a shop coupon in the goods
            // flow (llShopRoll visible). Either case only shows a toast.
            val response = getViewModel().newOrderPreviewLiveData.value?.response
            val data = response?.data ?: return@setOnClickListener
            if (TextUtils.isEmpty(data.platform_coupon_ids).not()) {
                toast("优惠券和积分无法同时使用")
                return@setOnClickListener
            }
            if (findViewById<LinearLayout>(R.id.llShopRoll).visibility == View.VISIBLE && TextUtils.isEmpty(data.goods_coupon_ids).not()) {
                toast("优惠券和积分无法同时使用")
                return@setOnClickListener
            }
            complete@ run {
                // The flip must come before calculateRealPrice, because that method reads this
                // view's isSelected to decide whether to subtract deductMoney. The total is
                // recomputed locally; no new preview is requested.
                it.isSelected = !it.isSelected
                isScoreDeduct = if (it.isSelected) "true" else ""
                calculateRealPrice(data)
                //总付款重新赋值
                findViewById<TextView>(R.id.tvTotalAmount).text = SpannedString(SpannableStringBuilder().apply {
                    // The currency sign is drawn at 0.6 of the text size, the same as in fillData.
                    append("¥", RelativeSizeSpan(0.6f), Spannable.SPAN_INCLUSIVE_EXCLUSIVE)
                    append(setRemovePiont(data.realTotalAmount))
                })

                //已省金额
                findViewById<TextView>(R.id.tvYiShen).text = "已省 ¥" + setRemovePiont(data.preferentialAmount)
            }
        }
        //余额支付点击
        findViewById<ImageView>(R.id.imgPayBalanceClick).isSelected = true
        // The three pay icons act as a single choice: each click sets payType and selects only its
        // own icon. Balance starts selected, matching the default payType.
        findViewById<ImageView>(R.id.imgPayBalanceClick).setOnClickListener {
            payType = OrderPayEntity.TYPE_BALANCE_NEW
            findViewById<ImageView>(R.id.imgPayBalanceClick).isSelected = true
            findViewById<ImageView>(R.id.imgPayWxClick).isSelected = false
            findViewById<ImageView>(R.id.imgPayZFBClick).isSelected = false
        }
        //微信支付点击
        findViewById<ImageView>(R.id.imgPayWxClick).setOnClickListener {
            payType = OrderPayEntity.TYPE_WECHAT
            findViewById<ImageView>(R.id.imgPayBalanceClick).isSelected = false
            findViewById<ImageView>(R.id.imgPayWxClick).isSelected = true
            findViewById<ImageView>(R.id.imgPayZFBClick).isSelected = false
        }
        //支付宝支付点击
        findViewById<ImageView>(R.id.imgPayZFBClick).setOnClickListener {
            payType = OrderPayEntity.TYPE_ALIPAY
            findViewById<ImageView>(R.id.imgPayBalanceClick).isSelected = false
            findViewById<ImageView>(R.id.imgPayWxClick).isSelected = false
            findViewById<ImageView>(R.id.imgPayZFBClick).isSelected = true
        }
        //平台优惠券点击
        findViewById<TextView>(R.id.tvOrderPlatformRoll).setOnClickListener {
            //平台优惠券点击事件
            if (findViewById<TextView>(R.id.tvOrderScore).isShown && findViewById<TextView>(R.id.tvOrderScore).isSelected) {
                toast("优惠券和积分无法同时使用")
                return@setOnClickListener
            } else {
                // Reached only when points are not in use. A null or empty platform_coupon_arr
                // shows "无优惠劵使用" instead of the popup.
                val response = getViewModel().newOrderPreviewLiveData.value?.response
                val data = response?.data ?: return@setOnClickListener

                if (data.platform_coupon_arr.isNullOrEmpty()) {
                    toast("无优惠劵使用")
                } else {
                    data.platform_coupon_arr?.let {
                        newOrderCouponPopupWindow.setData(it)
                        newOrderCouponPopupWindow.showPopupWindow()
                    }
                }
            }
        }

        // Same rule as the platform coupon row, using goods_coupon_arr and the shop coupon popup.
        findViewById<TextView>(R.id.tvOrderShopRoll).setOnClickListener {
            //商家优惠券点击事件
            if (findViewById<TextView>(R.id.tvOrderScore).isShown && findViewById<TextView>(R.id.tvOrderScore).isSelected) {
                toast("优惠券和积分无法同时使用")
                return@setOnClickListener
            } else {
                val response = getViewModel().newOrderPreviewLiveData.value?.response
                val data = response?.data ?: return@setOnClickListener
                if (data.goods_coupon_arr.isNullOrEmpty()) {
                    toast("无优惠劵使用")
                } else {
                    data.goods_coupon_arr?.let {
                        newOrderShopCouponPopupWindow.setData(it)
                        newOrderShopCouponPopupWindow.showPopupWindow()
                    }
                }
            }

        }

        //成为会员
        findViewById<TextView>(R.id.tvHighestCash).setOnClickListener {
            // Does nothing until both a preview and its vip_arr exist. The selection flips first,
            // and isChoseVip follows it.
            val response = getViewModel().newOrderPreviewLiveData.value?.response
            val data = response?.data ?: return@setOnClickListener
            val vip = data.vip_arr ?: return@setOnClickListener
            it.isSelected = !it.isSelected
            isChoseVip = if (it.isSelected) "true" else ""
            // For an existing member the toggle only reloads the preview. Otherwise, selecting
            // opens the plan popup, which reloads only after a plan is chosen, and unselecting
            // hides relVip, clears specialId and reloads.
            if (vip.is_vip == true) {
                //已是会员
                getViewModel().orderPreviewNew(bean?.address?.id, intent.getParcelableArrayListExtra(EXTRA_BUY),
                        intent.getStringExtra(EXTRA_CART), platformCouponIds, isChoseVip, isScoreDeduct, goodCouponIds, isSelfLiftShopIds)
            } else {
                if (it.isSelected) {
                    vipPopupWindow.setData(vip)
                    vipPopupWindow.showPopupWindow()
                } else {
                    //未选中  再次点击设置未选中状态
                    val layout = findViewById<RelativeLayout>(R.id.relVip)
                    layout.visibility = View.GONE
                    specialId = ""
                    isChoseVip = ""
                    getViewModel().orderPreviewNew(bean?.address?.id, intent.getParcelableArrayListExtra(EXTRA_BUY),
                            intent.getStringExtra(EXTRA_CART), platformCouponIds, isChoseVip, isScoreDeduct, goodCouponIds, isSelfLiftShopIds)
                }
            }
        }
    }

    /**
     * The address check comes first. isUserPayPwdData then leads to payBalancePsw when a password
     * exists, or to the set-password dialog when it does not.
     */
    fun verifyHasPayPsw() {
        if (isHasAddress) {
            mineViewModel.isUserPayPwd()
        } else {
            mSetAddressDialog.show()
            mSetAddressDialog.setAddressTitle()
        }
    }

    private fun initSubmit() {
        // Same flow as orderSubmitNew, except that with points selected it first shows
        // scoreConfirmPopupWindow and lets that popup submit.
        if (orderSn.isNotEmpty()) {
            getViewModel().payOrder(orderId, orderSn, payType, 0)
            return
        }
        val response = getViewModel().newOrderPreviewLiveData.value?.response
        val data = response?.data ?: return
        // The receiver of let is the nullable id, so the block always runs and the null check
        // inside it decides whether to stop.
        data.address?.id.let {
            if (it == null) {
                val string = getString(R.string.select_address)
                toast(string)
                return
            }
            if (findViewById<TextView>(R.id.tvOrderScore).isShown && findViewById<TextView>(R.id.tvOrderScore).isSelected) {
                val response = getViewModel().newOrderPreviewLiveData.value?.response
                val data = response?.data ?: return
                scoreConfirmPopupWindow.setUI(data.deductMoney ?: "0.0").showPopupWindow()
            } else {
                val orders = data.orders
                val ordersNotNull = arrayListOf<OrderSubmitShopParamsEntity>()
                orders.forEach {
                    // The Gson round trip turns the shop's goods into a new
                    // ArrayList<OrderPreviewGoodsParamsEntity> for the submit parameters.
                    val goodsList: ArrayList<OrderPreviewGoodsParamsEntity> = Gson().fromJson(Gson().toJson(it.goodsList),
                            object : TypeToken<ArrayList<OrderPreviewGoodsParamsEntity>>() {}.type)
                    ordersNotNull.add(OrderSubmitShopParamsEntity(
                            it.shopId ?: 0L,
                            it.selectCoupon?.couponListId,
                            it.desc,
                            StringBuilder().apply {
                                it.goodsList.forEach { goods ->
                                    append(goods.cartId).append(",")
                                }
                            }.also {
                                // Removes the trailing comma, so cart ids 11 and 12 become
                                // "11,12".
                                it.deleteCharAt(it.lastIndex)
                            }.toString(),
                            it.isSelfLiftChose,
                            goodsList))
                }
                val totalAmount = Tools.deFormat(data.realTotalAmount).toDouble()
                // Only balance payment checks the available balance. For example, an available
                // balance of "50" against a total of 80 shows "余额不足" and submits nothing.
                if (payType == OrderPayEntity.TYPE_BALANCE_NEW && availableCommission.toDouble() < totalAmount) {
                    toast("余额不足")
                    return
                }
                getViewModel().orderSubmitNew(data.address?.id, ordersNotNull, data.selectedCoupon?.couponListId, source_type, findViewById<TextView>(R.id.tvOrderScore).isShown && findViewById<TextView>(R.id.tvOrderScore).isSelected, isChoseVip, platformCouponIds, goodCouponIds, specialId)
            }
        }
    }


    /**
     * Called after a successful password check, from the points confirm popup, and directly from
     * btnSubmit for third-party payment with money left. Once orderSn is set, it retries payment
     * of that order.
     */
    fun orderSubmitNew() {
        if (orderSn.isNotEmpty()) {
            getViewModel().payOrder(orderId, orderSn, payType, 0)
            return
        }
        val response = getViewModel().newOrderPreviewLiveData.value?.response
        val data = response?.data ?: return
        data.address?.id.let {
            if (it == null) {
                val string = getString(R.string.select_address)
                toast(string)
                return
            }
            val orders = data.orders
            val ordersNotNull = arrayListOf<OrderSubmitShopParamsEntity>()
            orders.forEach {
                // A Gson round trip turns the goods into a new
                // ArrayList<OrderPreviewGoodsParamsEntity> for the submit parameters.
                val goodsList: ArrayList<OrderPreviewGoodsParamsEntity> = Gson().fromJson(Gson().toJson(it.goodsList),
                        object : TypeToken<ArrayList<OrderPreviewGoodsParamsEntity>>() {}.type)
                // Each shop becomes one entry: shopId (0 if null), the selected coupon's list id,
                // the remark, comma-joined cart ids, the self-lift choice and the copied goods.
                ordersNotNull.add(OrderSubmitShopParamsEntity(
                        it.shopId ?: 0L,
                        it.selectCoupon?.couponListId,
                        it.desc,
                        StringBuilder().apply {
                            it.goodsList.forEach { goods ->
                                append(goods.cartId).append(",")
                            }
                        }.also {
                            it.deleteCharAt(it.lastIndex)
                        }.toString(),
                        it.isSelfLiftChose,
                        goodsList))
            }
            val totalAmount = Tools.deFormat(data.realTotalAmount).toDouble()
            if (payType == OrderPayEntity.TYPE_BALANCE_NEW && availableCommission.toDouble() < totalAmount) {
                toast("余额不足")
                return
            }
            // The points flag sent here is read from the toggle view (shown and selected), not
            // from isScoreDeduct.
            getViewModel().orderSubmitNew(data.address?.id, ordersNotNull, data.selectedCoupon?.couponListId, source_type, findViewById<TextView>(R.id.tvOrderScore).isShown && findViewById<TextView>(R.id.tvOrderScore).isSelected, isChoseVip, platformCouponIds, goodCouponIds, specialId)
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // Each time this activity is destroyed, the shared IS_FORBID_REFUND flag is set to 1.
        Tools.IS_FORBID_REFUND = 1
    }

    override fun initViewModel() {
        // START does nothing. SUCCESS enables submit, stores the preview and fills the screen.
        // FAILURE shows a dialog the user cannot cancel, with the server's statusTip, disables
        // submit and posts CartChangeEvent for the cart's listeners.
        getViewModel().newOrderPreviewLiveData.observe(this, Observer { response ->
            when (response.status) {
                HttpResponseStatus.Status.START -> {

                }
                HttpResponseStatus.Status.SUCCESS -> {
                    val data = response.response?.data ?: return@Observer
                    findViewById<TextView>(R.id.btnSubmit).isEnabled = true
                    //保存数据
                    bean = data
                    fillData(data)
                }
                HttpResponseStatus.Status.FAILURE -> {
                    errorDialog.show()
                    errorDialog.setCancelable(false)
                    errorDialog.setCanceledOnTouchOutside(false)
                    errorDialog.setTitleData(false, false, false, true, true, "提示", response.statusTip, "关闭返回")
                    findViewById<TextView>(R.id.btnSubmit).isEnabled = false
                    RxBus.post(CartChangeEvent())
                }
                else -> {}
            }
        })

        // handlerResponseStatus runs for every status. A cart-flow order posts CartChangeEvent. An
        // order fully paid by points goes straight to paySuccess; otherwise orderSn and orderId
        // are stored before payOrder, so a retry pays the same order.
        getViewModel().newOrderSubmitLiveData.observe(this, Observer {
            handlerResponseStatus(it.status, it.statusTip)
            if (it.status == HttpResponseStatus.Status.SUCCESS) {
                val data = it.response?.data ?: return@Observer
                if (!intent.getStringExtra(EXTRA_CART).isNullOrEmpty()) {
                    RxBus.post(CartChangeEvent())
                }
                if (data.isScoreAll == true) {
                    paySuccess()
                } else {
                    orderSn = data.orderSignNumber
                    orderId = data.orderId
                    getViewModel().payOrder(data.orderId, data.orderSignNumber, payType, 0)
                }
            }
        })
        // Result from the payment SDKs: success ends the flow, and failure shows payDesc.
        getViewModel().payResult().observe(this, Observer {
            if (it.paySuccess) {
                paySuccess()
            } else {
                toast(it.payDesc)
            }
        })
        // The types "commission" and "money" count as paid. Alipay and WeChat also count as paid
        // when balanceMoney is "0". Otherwise Alipay needs config as a String, and WeChat needs a
        // Map whose missing values become "". If config has the wrong shape, the observer returns
        // without any feedback.
        getViewModel().payOrderLiveData.observe(this, Observer { response ->
            if (response.status == HttpResponseStatus.Status.SUCCESS) {
                val data = response.response?.data ?: return@Observer

                when (data.type) {
                    "commission" -> {
                        paySuccess()
                    }
                    "money" -> {
                        paySuccess()
                    }
                    OrderPayEntity.TYPE_ALIPAY -> {
                        if (balanceMoney == "0") {
                            paySuccess()
                        } else {
                            PayUtils.aliPay(this, data.config as? String
                                    ?: return@Observer, {
                                paySuccess()
                            }, {
                                toast(it)
                            })
                        }
                    }
                    OrderPayEntity.TYPE_WECHAT -> {
                        if (balanceMoney == "0") {
                            paySuccess()
                        } else {
                            val params = (data.config as? Map<*, *>)
                                    ?: return@Observer
                            PayUtils.wxPay(this, WXPayEntity(
                                    params["appid"] as String? ?: "",
                                    params["partnerid"] as String? ?: "",
                                    params["prepayid"] as String? ?: "",
                                    params["timestamp"] as String? ?: "",
                                    params["noncestr"] as String? ?: "",
                                    params["package"] as String? ?: "",
                                    params["sign"] as String? ?: ""
                            ), 0)
                        }
                    }
                    else -> {
                        // Any other type, like a failed payOrder call, hands over to the wait-pay
                        // page and closes this screen.
                        setNewWaitOrder()
                    }
                }
            }
            if (response.status == HttpResponseStatus.Status.FAILURE) {
                setNewWaitOrder()
            }
        })
        getViewModel().realNameLiveData.observe(this, Observer {
            // Any emission shows the real-name popup; the payload is not read.
            realNamePopup.showPopupWindow()
        })

        mineViewModel.mineData.observe(this, Observer {
            if (it.status == HttpResponseStatus.Status.SUCCESS) {
                val data = it.response?.data ?: return@Observer
                // A null available_commission becomes "0", so later balance checks parse a number.
                availableCommission = data.available_commission
                        ?: "0"
            }
        })

        mineViewModel.isUserPayPwdData.observe(this, Observer {
            when (it.status) {
                HttpResponseStatus.Status.SUCCESS -> {
                    // A password already exists, so the payment popup opens next.
                    payBalancePsw()
                }
                HttpResponseStatus.Status.FAILURE -> {
                    mSetPasswordDialog.show()
                    mSetPasswordDialog.setPassWordTitle()
                }
                else -> {}
            }
        })
        mineViewModel.userPayPwdCheckData.observe(this, Observer {
            // After the password is accepted, the order is submitted, or the existing orderSn is
            // paid again. A rejected password shows the retry dialog with the server's message.
            handlerResponseStatus(it.status, it.statusTip)
            if (it.status == HttpResponseStatus.Status.SUCCESS) {
                orderSubmitNew()
            }
            if (it.status == HttpResponseStatus.Status.FAILURE) {
                mSetClearPasswordDialog.show()
                mSetClearPasswordDialog.setPSWTitle(it.statusTip)
            }
        })
    }


    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Only an OK result for the address request is handled. The address comes from the
        // Serializable extra "data", and the preview reloads with its id and all current choices.
        if (resultCode == Activity.RESULT_OK) {
            when (requestCode) {
                requestCodeAddress -> {
                    val address = data?.getSerializableExtra("data") as? AddressDetailEntity
                    if (address != null) {
                        getViewModel().orderPreviewNew(address.id?.toLong(), intent.getParcelableArrayListExtra(EXTRA_BUY),
                                intent.getStringExtra(EXTRA_CART), platformCouponIds, isChoseVip, isScoreDeduct, goodCouponIds, isSelfLiftShopIds)
                    }
                }
            }
        }
    }

    override fun onBackPressed() {
        // Reading isShowing creates the lazy popup if it does not exist yet. A showing popup
        // absorbs the back press.
        if (payTypePopupWindow.isShowing) {
            payTypePopupWindow.dismiss()
            return
        }
        super.onBackPressed()
    }

    fun payBalancePsw() {
        // The amount due is balanceMoney, for example "35". With an available balance of 20 and
        // balance payment, the method shows "余额不足" and stops.
        val money = Tools.deFormat(balanceMoney).toDouble()

        if (payType == OrderPayEntity.TYPE_BALANCE_NEW && availableCommission.toDouble() < money) {
            toast("余额不足")
            return
        }
        // With points selected and balanceMoney "0", balance payment is disabled and the popup
        // shows pointsDeduction with "积分抵扣". With points selected and, for example, "35" due, it
        // shows 35 and puts the points text in desc. Without points, it shows balanceMoney and an
        // empty desc.
        val canUseBalancePay = !(balanceMoney == "0" && findViewById<TextView>(R.id.tvOrderScore).isShown && findViewById<TextView>(R.id.tvOrderScore).isSelected)
        var desc = ""
        val consume = if (findViewById<TextView>(R.id.tvOrderScore).isShown && findViewById<TextView>(R.id.tvOrderScore).isSelected) {
            if (balanceMoney == "0") {
                desc = "积分抵扣"
                pointsDeduction                 //积分数额
            } else {
                desc = "积分抵扣: $pointsDeduction"
                balanceMoney
            }
        } else {
            balanceMoney
        }

        payPasswordPopupWindow.setData(consume, desc, canUseBalancePay)
        payPasswordPopupWindow.showPopupWindow()
    }

    fun setNewWaitOrder() {
        // Uses the same amount, desc and balance-allowed mapping as payBalancePsw, passes orderSn
        // and payType to the wait-pay page, and then closes this screen.
        var money = ""
        var desc = ""
        val canUseBalancePay = if (findViewById<TextView>(R.id.tvOrderScore).isShown && findViewById<TextView>(R.id.tvOrderScore).isSelected) {
            if (balanceMoney == "0") {
                money = pointsDeduction
                desc = "积分抵扣"
                false
            } else {
                money = balanceMoney
                desc = "积分抵扣: $pointsDeduction"
                true
            }
        } else {
            money = balanceMoney
            desc = ""
            true
        }
        NewWaitOrderPayActivity.start(
                this
                , orderSn
                , payType
                , isScore
                , money
                , desc
                , canUseBalancePay)
        finish()
    }

    private fun createEmptyAddress(): View {
        // The view is inflated without a parent, so layout params from the XML root are not
        // applied. INVISIBLE hides the tag but keeps its space.
        val emptyView = layoutInflater.inflate(R.layout.item_order_address_new, null)
        emptyView.setOnClickListener {
            NewAddressManagerActivity.selectAddress(this, requestCodeAddress)
        }
        emptyView.findViewById<TextView>(R.id.tvAddressTag).visibility = View.INVISIBLE
        emptyView.findViewById<TextView>(R.id.tvAddress).text = getString(R.string.select_address)
        return emptyView
    }

    fun paySuccess() {
        // The PaySuccessActivity argument is 1 for the goods flow (no cart string) and 0 for the
        // cart flow; this screen then closes.
        toast(getString(R.string.pay_success))
        if (TextUtils.isEmpty(intent.getStringExtra(EXTRA_CART))) {
            PaySuccessActivity.start(this, 1)
        } else {
            PaySuccessActivity.start(this, 0)
        }
        finish()
    }

    @SuppressLint("SetTextI18n")
    fun fillData(preview: NewOrderPreviewEntity) {

        // Coupon ids come from the server's echo, so the next request sends what the server
        // applied. A null becomes "".
        goodCouponIds = preview.goods_coupon_ids ?: ""
        platformCouponIds = preview.platform_coupon_ids ?: ""
        if (preview.address != null) {
            isHasAddress = true
            // Only a non-null address replaces the adapter data. A null address sets the flag but
            // leaves whatever address the adapter already holds.
            addressAdapter.setNewData(mutableListOf(preview.address!!))
        } else {
            isHasAddress = false
        }
        //成为会员本单最高返现
        findViewById<TextView>(R.id.tvHighestCash).text = "成为会员本单最高返现 ¥" + if (TextUtils.isEmpty(preview.vip_arr?.cash_back_money)) "0" else preview.vip_arr?.cash_back_money
        //商品价格
        findViewById<TextView>(R.id.tvGoodAllAmount).text = "¥" + preview.goods_all_amount
        //运费
        findViewById<TextView>(R.id.tvShippingAmount).text = "¥" + preview.shipping_all_amount
        //平台优惠
        findViewById<TextView>(R.id.tvPreferentialAmount).text = if (setRemovePiont(preview.preferentialAmount) == "0") "¥" + preview.preferentialAmount else "-¥" + preview.preferentialAmount

        //已省  平台视为省
        findViewById<TextView>(R.id.tvYiShen).text = "已省 ¥" + setRemovePiont(preview.preferentialAmount)

        // The VIP row shows unless is_vip is exactly true; null counts as not a member.
        findViewById<LinearLayout>(R.id.llVip).visibility = if (preview.vip_arr?.is_vip != true) View.VISIBLE else View.GONE
        findViewById<TextView>(R.id.tvOrderScore).text = preview.deductDetail
        pointsDeduction = preview.deductDetail
                ?: ""
        // The points toggle and its row are hidden when deductDetail is null or empty. Hidden
        // means isShown is false, so the submit code treats points as off.
        findViewById<TextView>(R.id.tvOrderScore).visibility = if (preview.deductDetail.isNullOrEmpty()) View.GONE else View.VISIBLE
        findViewById<LinearLayout>(R.id.llOrderScore).visibility = if (preview.deductDetail.isNullOrEmpty()) View.GONE else View.VISIBLE

        findViewById<TextView>(R.id.tvTotalCount).text = getString(R.string.total_format, preview.totalGoodsCount
                ?: 0)

        //计算实付款
        calculateRealPrice(preview)

        // calculateRealPrice has already filled each shop's realTotalAmount, so the adapter binds
        // the new values.
        cartAdapter.replaceData(preview.orders)
        //总付款
        findViewById<TextView>(R.id.tvTotalAmount).text = SpannedString(SpannableStringBuilder().apply {
            append("¥", RelativeSizeSpan(0.6f), Spannable.SPAN_INCLUSIVE_EXCLUSIVE)
            append(setRemovePiont(preview.realTotalAmount))
        })

        // Overwrites the deductDetail value stored above; pointsDeduction ends as deductScore, or
        // "" when it is null.
        pointsDeduction = preview.deductScore ?: ""
    }

    //计算优惠
    private fun calculateRealPrice(preview: NewOrderPreviewEntity) {
        // Sums every shop's selected coupon, the platform coupon and, when the points toggle is
        // selected and deductMoney is set, deductMoney, then subtracts the sum from totalAmount.
        // With a total of 100, shop coupons of 5 and 3, a platform coupon of 10 and a points value
        // of 7, the result is 75, and balanceMoney becomes setRemovePiont("75").
        var couponMoney = BigDecimal(0)

        preview.orders.forEach {
            val money = BigDecimal(it.selectCoupon?.money ?: "0")
            couponMoney = couponMoney.add(money)
            // Each shop's own total is its actualAmount minus its coupon, so 60 with a 5 coupon
            // becomes 55. A missing value counts as "0".
            val coin = BigDecimal(it.actualAmount ?: "0").subtract(BigDecimal(it.selectCoupon?.money ?: "0"))
            it.realTotalAmount = coin.toString()
        }
        if (preview.selectedCoupon != null) {
            val money = BigDecimal(preview.selectedCoupon!!.money)
            couponMoney = couponMoney.add(money)
        }
        // Reads the view, not isScoreDeduct, so the toggle click must flip the selection before
        // calling this method.
        if (findViewById<TextView>(R.id.tvOrderScore).isSelected) {
            if (preview.deductMoney.isNullOrEmpty().not()) {
                val money = BigDecimal(preview.deductMoney)
                couponMoney = couponMoney.add(money)
            }
        }
        val coin = BigDecimal(preview.totalAmount ?: "0").subtract(couponMoney)
        //总额除去优惠券
        preview.realTotalAmount = coin.toString()
        balanceMoney = setRemovePiont(preview.realTotalAmount)
    }

    /**
     * 订单抽成浮层
     */
    val dialog: OutboundDialog by lazy {
        // Shown in the assign flow and when the total reaches distributionConsumeMoney, always
        // with status 5. btnSubmit sets its click listener again on each show.
        OutboundDialog(this)
    }
}
