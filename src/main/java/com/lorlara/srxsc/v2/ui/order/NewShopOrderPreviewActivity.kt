/*
 * Shows an order preview for goods bought directly or from a cart. The user picks address,
 * coupons, points deduction, membership and payment method, and the screen then creates and pays
 * the order. initData requests the preview and account data, and the initViewModel observers fill
 * the screen. Changing the address or membership re-requests the preview with the ids held in
 * fields, while the points toggle recomputes totals locally in calculateRealPrice. Submitting runs
 * from the button through the password checks to orderSubmitNew or initSubmit, and their success
 * triggers payOrder, whose response ends in paySuccess, Alipay or WeChat Pay, or setNewWaitOrder.
 * Once orderSn is set, submitting pays that order instead of creating another.
 */
package com.lorlara.srxsc.v2.ui.order

import android.app.Activity
import android.content.Intent
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.SpannedString
import android.text.TextUtils
import android.text.style.RelativeSizeSpan
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.activity.viewModels
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.google.gson.Gson
import com.raltazo.mvvm.util.Preference
import com.lorlara.lib.base.CartChangeEvent
import com.lorlara.lib.base.ViewModelActivity
import com.lorlara.lib.bus.RxBus
import com.lorlara.lib.http.HttpResponseStatus
import com.lorlara.lib.widget.TitleBar
import com.lorlara.srxsc.R
import com.lorlara.srxsc.entity.mine.MineResponse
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
import com.lorlara.srxsc.v2.listener.OutboundClickListener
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
import razerdp.basepopup.QuickPopupBuilder
import razerdp.basepopup.QuickPopupConfig
import razerdp.widget.QuickPopup

/**
 * Uses the activity_order_preview_new layout; the generic parameter binds viewModel to the
 * OrderViewModel built in setViewModel.
 */
class NewShopOrderPreviewActivity :
    ViewModelActivity<OrderViewModel>(R.layout.activity_order_preview_new) {
    override fun setViewModel(): OrderViewModel {
        // Uses AndroidViewModelFactory so the OrderViewModel is created with the Application.
        return ViewModelProvider(this, ViewModelProvider.AndroidViewModelFactory(application)).get(
            OrderViewModel::class.java
        )
    }

    override fun statusTitleBar(): View? {
        // Hands the TitleBar with id titleOrder to the base class through this override.
        return findViewById<TitleBar>(R.id.titleOrder)
    }

    /**
     * Last successfully loaded preview, set by the preview observer. The submit button's branch
     * for u_type values other than "1" and "2" reads it and does nothing while it is still null.
     */
    var bean: NewOrderPreviewEntity? = null

    /**
     * Set by fillData from whether the preview carries an address; verifyHasPayPsw will not go on
     * to the password step while it is false.
     */
    private var isHasAddress = false

    private var isScore = false
    /**
     * Category id from the CLASSIFY_ID extra, 0 when absent. It is sent with the first preview
     * and, as a string, with orderSubmitPageNew.
     */
    var classifyId = 0
    var goodsArray: ArrayList<OrderPreviewGoodsParamsEntity>? = null

    override fun initData() {
        classifyId = intent.getIntExtra(CLASSIFY_ID, 0)
        goodsArray = intent.getParcelableArrayListExtra(EXTRA_BUY)
        // map is used only for its side effect. Each item overwrites goodsId, itemId and goodsNum,
        // so afterwards they hold the last item's values: items with productId 3 then 7 leave
        // goodsId "7". With no goods extra the three fields stay empty.
        goodsArray?.map {
            goodsId = "${it.productId}"
            itemId = "${it.specId}"
            goodsNum = "${it.goodsNumber}"
        }
        // First preview request: no address id yet, the buy or cart extras, the coupon ids from
        // the launcher and the category. Platform coupon, membership and points selections start
        // empty.
        viewModel.orderPreViewPageNew(
            null,
            intent.getParcelableArrayListExtra(EXTRA_BUY),
            intent.getStringExtra(EXTRA_CART),
            goodsCouponId = intent.getStringExtra(GOOD_COUPON_IDS),
            classify_id = classifyId
        )
        // Loads account data; the mineData observer stores available_commission, which the balance
        // checks compare with the order total.
        mineViewModel.mine()
    }


    override fun initUI() {
        // An empty cart extra means the buy-now path (buyNow, buyNow_, assign); only the cart
        // launcher passes cart ids.
        val cartList = intent.getStringExtra(EXTRA_CART)
        if (cartList.isNullOrEmpty()) {
            setGoToHome()
        } else {
            setHomeNotFirst()
        }
        // The shop coupon row is visible only on the buy-now path. The points toggle reads this
        // visibility to decide whether shop coupons conflict with points.
        findViewById<LinearLayout>(R.id.llShopRoll).visibility =
            if (cartList.isNullOrEmpty()) View.VISIBLE else View.GONE
        // Overwrites the field default of 1; a missing extra gives -1, which is then sent with the
        // submit request.
        source_type = intent.getIntExtra(SOURCE_TYPE, -1)
        findViewById<RecyclerView>(R.id.rvOrderAddress).run {
            layoutManager = LinearLayoutManager(this@NewShopOrderPreviewActivity)
            adapter = addressAdapter
            // Tapping the shown address opens address selection; the result comes back in
            // onActivityResult under requestCodeAddress.
            addressAdapter.setOnItemClickListener { _, _, _ ->
                NewAddressManagerActivity.selectAddress(
                    this@NewShopOrderPreviewActivity,
                    requestCodeAddress
                )
            }
        }
        // Placeholder shown while the adapter holds no address; it opens the same selection
        // screen.
        addressAdapter.setEmptyView(createEmptyAddress())
        findViewById<RecyclerView>(R.id.rvCart).apply {
            layoutManager = LinearLayoutManager(this@NewShopOrderPreviewActivity)
            adapter = cartAdapter.also {
                // Row child clicks by view id. The shop coupon cell opens the coupon popup with
                // that shop's selected coupon and list. The remark cell opens the remark dialog
                // bound to the row position. The shop header opens the shop page, using 0 when
                // shopId is null.
                it.setOnItemChildClickListener { _, view, position ->
                    when (view.id) {
                        R.id.viewShopCoupon -> {
                            couponPopupWindow.setData(
                                cartAdapter.data[position].selectCoupon,
                                cartAdapter.data[position].couponList
                            )
                                .showPopupWindow(OrderCouponPopupWindow.TYPE_SHOP, position)
                        }
                        R.id.tvOrderRemark -> {
                            mRemarkDialog.setUiPosition(position)
                            mRemarkDialog.show()
                        }
                        R.id.cartShop -> {
                            val leader = cartAdapter.data[position].shopId ?: 0L
                            ShopActivity.open(this@NewShopOrderPreviewActivity, leader)
                        }
                    }
                }
            }
        }
        findViewById<LinearLayout>(R.id.viewOrderCoupon).setOnClickListener {
            // Opens the platform coupon popup from the latest preview data; nothing happens before
            // a preview has loaded.
            viewModel.newOrderPreviewLiveData.value?.response?.data?.apply {
                couponPopupWindow.setData(selectedCoupon, commonCoupon)
                    .showPopupWindow(OrderCouponPopupWindow.TYPE_PLATFORM, 0)
            }
        }
        // Submit routing. Assign launches always confirm through the outbound dialog, whose ok
        // runs initSubmit. Otherwise u_type "1" or "2" goes to the password check when paying by
        // balance or when balanceMoney is "0". WeChat or Alipay with a non-zero amount submits
        // directly through orderSubmitNew.
        findViewById<TextView>(R.id.btnSubmit).setOnClickListener {
            if (intent.getBooleanExtra("assign", false)) {
                dialog.show()
                dialog.setStatus(5)
                dialog.setOutboundClickListener(object : OutboundClickListener {
                    override fun ok(activityIndex: Int, orderIndex: Int) {
                        initSubmit()
                    }
                })
            } else {
                if(uType.equals("1") || uType.equals("2")) {
                    if (payType == OrderPayEntity.TYPE_BALANCE_NEW) {
                        verifyHasPayPsw()
                    } else {
                        // A zero amount also goes to the password check, for example a fully
                        // discounted order with WeChat selected.
                        if (balanceMoney == "0") {
                            verifyHasPayPsw()
                        } else {
                            orderSubmitNew()
                        }
                    }
                } else {
                    // For other user types, bean must already be loaded. When
                    // distributionConsumeMoney exceeds realTotalAmount (120 against 99.5, say),
                    // the same password or direct routing applies. Otherwise, equal amounts
                    // included, the outbound dialog is shown and its ok runs initSubmit.
                    bean?.run {
                        if (Tools.deFormat(distributionConsumeMoney).toDouble() > Tools.deFormat(realTotalAmount).toDouble()) {
                            if (payType == OrderPayEntity.TYPE_BALANCE_NEW) {
                                verifyHasPayPsw()
                            } else {
                                if (balanceMoney == "0") {
                                    verifyHasPayPsw()
                                } else {
                                    orderSubmitNew()
                                }
                            }
                        }else {
                            dialog.show()
                            dialog.setStatus(5)
                            dialog.setOutboundClickListener(object :
                                OutboundClickListener {
                                override fun ok(activityIndex: Int, orderIndex: Int) {
                                    initSubmit()
                                }

                            })
                        }
                    }
                }
            }
        }
        // Points toggle. A toast rejects it when platform coupon ids are set, or when the shop
        // coupon row is visible and shop coupon ids are set, because coupons and points cannot be
        // combined.
        findViewById<TextView>(R.id.tvOrderScore).setOnClickListener {
            viewModel.newOrderPreviewLiveData.value?.response?.data?.apply {
                if (!platform_coupon_ids.isNullOrEmpty()) {
                    toast("优惠券和积分无法同时使用")
                    return@setOnClickListener
                }
                if (findViewById<LinearLayout>(R.id.llShopRoll).visibility == View.VISIBLE && !goods_coupon_ids.isNullOrEmpty()) {
                    toast("优惠券和积分无法同时使用")
                    return@setOnClickListener
                }
                // `it` is the clicked tvOrderScore, not the preview data. Its selected state must
                // flip before calculateRealPrice, which reads it to decide whether deductMoney is
                // subtracted.
                it.setSelected(!it.isSelected)
                // Held as "true" or an empty string and sent with later preview and submit
                // requests.
                isScoreDeduct = if (it.isSelected) {
                    "true"
                } else {
                    ""
                }
                // Recomputed locally with no new preview request, so only the total and
                // saved-amount texts below change.
                calculateRealPrice(this)
                val totalAmount = findViewById<TextView>(R.id.tvTotalAmount)
                // Draws the ¥ sign at 60% size. The span runs from the length before the append to
                // the length after it, so it covers only that one character.
                totalAmount.text = SpannableStringBuilder().apply {
                    RelativeSizeSpan(0.6F).let {
                        val id = length
                        append("¥")
                        setSpan(it, id, length, Spanned.SPAN_INCLUSIVE_EXCLUSIVE)
                    }
                    append(setRemovePiont(realTotalAmount))


                }.let { SpannedString(it) }

                // calculateRealPrice does not touch preferentialAmount, so this text repeats the
                // server value.
                findViewById<TextView>(R.id.tvYiShen).text =
                    "已省 ¥" + setRemovePiont(preferentialAmount)
            }
        }
        // Balance is the default payType, so its icon starts selected to match.
        findViewById<ImageView>(R.id.imgPayBalanceClick).isSelected = true
        // The three payment icons act as a radio group: each click sets payType and selects only
        // its own icon.
        findViewById<ImageView>(R.id.imgPayBalanceClick).setOnClickListener {
            payType = OrderPayEntity.TYPE_BALANCE_NEW
            findViewById<ImageView>(R.id.imgPayBalanceClick).isSelected = true
            findViewById<ImageView>(R.id.imgPayWxClick).isSelected = false
            findViewById<ImageView>(R.id.imgPayZFBClick).isSelected = false
        }
        findViewById<ImageView>(R.id.imgPayWxClick).setOnClickListener {
            payType = OrderPayEntity.TYPE_WECHAT
            findViewById<ImageView>(R.id.imgPayBalanceClick).isSelected = false
            findViewById<ImageView>(R.id.imgPayWxClick).isSelected = true
            findViewById<ImageView>(R.id.imgPayZFBClick).isSelected = false
        }
        findViewById<ImageView>(R.id.imgPayZFBClick).setOnClickListener {
            payType = OrderPayEntity.TYPE_ALIPAY
            findViewById<ImageView>(R.id.imgPayBalanceClick).isSelected = false
            findViewById<ImageView>(R.id.imgPayWxClick).isSelected = false
            findViewById<ImageView>(R.id.imgPayZFBClick).isSelected = true
        }
        // The platform coupon picker is blocked while points are shown and selected. When
        // platform_coupon_arr is null or empty, it shows a toast instead of a popup.
        findViewById<TextView>(R.id.tvOrderPlatformRoll).setOnClickListener {
            if (findViewById<TextView>(R.id.tvOrderScore).isShown && findViewById<TextView>(R.id.tvOrderScore).isSelected) {
                toast("优惠券和积分无法同时使用")
                return@setOnClickListener
            }
            viewModel.newOrderPreviewLiveData.value?.response?.data?.apply {
                if (platform_coupon_arr.isNullOrEmpty()) {
                    toast("无优惠劵使用")
                } else {
                    platform_coupon_arr?.apply {
                        newOrderCouponPopupWindow.setData(this)
                        newOrderCouponPopupWindow.showPopupWindow()
                    }
                }
            }
        }
        // Applies the same rule to shop coupons, using goods_coupon_arr and the shop coupon popup.
        findViewById<TextView>(R.id.tvOrderShopRoll).setOnClickListener {
            if (findViewById<TextView>(R.id.tvOrderScore).isShown && findViewById<TextView>(R.id.tvOrderScore).isSelected) {
                toast("优惠券和积分无法同时使用")
                return@setOnClickListener
            }
            viewModel.newOrderPreviewLiveData.value?.response?.data?.apply {
                if (goods_coupon_arr.isNullOrEmpty()) {
                    toast("无优惠劵使用")
                } else {
                    goods_coupon_arr?.apply {
                        newOrderShopCouponPopupWindow.setData(this)
                        newOrderShopCouponPopupWindow.showPopupWindow()
                    }
                }
            }
        }

        // Membership toggle on the cash-back text. `it` is the clicked view, and the block runs
        // only when vip_arr exists, with vip_arr as receiver.
        findViewById<TextView>(R.id.tvHighestCash).setOnClickListener {
            viewModel.newOrderPreviewLiveData.value?.response?.data?.apply {
                vip_arr?.apply {
                    it.setSelected(!it.isSelected)
                    isChoseVip = if (it.isSelected) {
                        "true"
                    } else {
                        ""
                    }
                    // An existing member only re-requests the preview with the new isChoseVip and
                    // all current selections. No address id is passed, unlike in onActivityResult.
                    if (is_vip == true) {
                        viewModel.orderPreViewPageNew(
                            null,
                            intent.getParcelableArrayListExtra(EXTRA_BUY),
                            intent.getStringExtra(EXTRA_CART),
                            platformCouponIds,
                            isChoseVip,
                            isScoreDeduct,
                            goodCouponIds,
                            isSelfLiftShopIds,
                            intent.getIntExtra(CLASSIFY_ID, 0)
                        )
                    } else {
                        // A non-member who selects membership picks a package in vipPopupWindow
                        // first. Deselecting hides the membership row, clears specialId and
                        // isChoseVip, then re-requests the preview.
                        if (it.isSelected) {
                            vipPopupWindow.setData(this)
                            vipPopupWindow.showPopupWindow()
                        } else {
                            findViewById<RelativeLayout>(R.id.relVip).visibility = View.GONE
                            specialId = ""
                            isChoseVip = ""
                            viewModel.orderPreViewPageNew(
                                null,
                                intent.getParcelableArrayListExtra(EXTRA_BUY),
                                intent.getStringExtra(EXTRA_CART),
                                platformCouponIds,
                                isChoseVip,
                                isScoreDeduct,
                                goodCouponIds,
                                isSelfLiftShopIds,
                                intent.getIntExtra(CLASSIFY_ID, 0)
                            )
                        }
                    }
                }
            }
        }
    }

    /**
     * Gate before the pay-password step. Without an address the address prompt dialog opens. With
     * one, isUserPayPwd is queried, and its observer goes on to payBalancePsw or to the
     * set-password dialog.
     */
    internal fun verifyHasPayPsw() {
        if (isHasAddress) {
            mineViewModel.isUserPayPwd()
        } else {
            mSetAddressDialog.show()
            mSetAddressDialog.setAddressTitle()
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // Sets the shared Tools.IS_FORBID_REFUND flag to 1 whenever this screen is destroyed.
        Tools.IS_FORBID_REFUND = 1
    }

    override fun initViewModel() {
        // Preview observer. Success enables submit, stores bean and fills the screen. A response
        // that is not a NewOrderPreviewResponse, or that has no data, returns early and leaves
        // submit as it was.
        viewModel.newOrderPreviewLiveData.observe(this) { response ->
            when (response.status) {
                HttpResponseStatus.Status.START -> {

                }
                HttpResponseStatus.Status.SUCCESS -> {
                    val bean =
                        (response.response as? NewOrderPreviewResponse)?.data ?: return@observe
                    findViewById<TextView>(R.id.btnSubmit).isEnabled = true
                    this@NewShopOrderPreviewActivity.bean = bean
                    fillData(bean)
                }
                // Failure shows a dialog that back and outside touches cannot dismiss, disables
                // submit and posts CartChangeEvent.
                HttpResponseStatus.Status.FAILURE -> {
                    errorDialog.show()
                    errorDialog.setCancelable(false)
                    errorDialog.setCanceledOnTouchOutside(false)
                    errorDialog.setTitleData(
                        false,
                        false,
                        false,
                        true,
                        true,
                        "提示",
                        response.statusTip,
                        "关闭返回"
                    )
                    findViewById<TextView>(R.id.btnSubmit).isEnabled = false
                    RxBus.post(CartChangeEvent())
                }
                else -> {

                }
            }
        }

        // Order creation result. Cart orders post CartChangeEvent. isScoreAll true ends the flow
        // in paySuccess with no payment request. Otherwise orderSn and orderId are stored before
        // payOrder, so a later submit pays this order instead of creating a new one.
        viewModel.newOrderSubmitLiveData.observe(this) { response ->
            handlerResponseStatus(response.status, response.statusTip)
            if (response.status == HttpResponseStatus.Status.SUCCESS) {
                val data = response.response ?: return@observe
                val orderSubmitData = data.data ?: return@observe

                if (!intent.getStringExtra(EXTRA_CART).isNullOrEmpty()) {
                    RxBus.post(CartChangeEvent())
                }
                if (orderSubmitData.isScoreAll == true) {
                    paySuccess()
                } else {
                    orderSn = orderSubmitData.orderSignNumber
                    orderId = orderSubmitData.orderId
                    viewModel.payOrder(
                        orderSubmitData.orderId,
                        orderSubmitData.orderSignNumber,
                        payType,
                        0
                    )
                }
            }
        }

        // Result of Alipay or WeChat payment: success finishes through paySuccess, failure shows
        // payDesc and stays on the page.
        viewModel.payResult().observe(this) { result ->
            if (result.paySuccess) {
                paySuccess()
            } else {
                toast(result.payDesc)
            }
        }

        // payOrder result, switched on the returned type; "commission" and "money" complete at
        // once.
        viewModel.payOrderLiveData.observe(this) { response ->
            if (response.status == HttpResponseStatus.Status.SUCCESS) {
                response?.response?.data?.apply {
                    when (type) {
                        "commission" -> {
                            paySuccess()
                        }
                        "money" -> {
                            paySuccess()
                        }
                        // For Alipay and WeChat, a balanceMoney of "0" counts as paid. Otherwise
                        // config must be a String for Alipay or a Map for WeChat, and any other
                        // type skips the payment call.
                        OrderPayEntity.TYPE_ALIPAY -> {
                            if (balanceMoney == "0") {
                                paySuccess()
                            } else {
                                (config as? String)?.let {
                                    PayUtils.aliPay(
                                        this@NewShopOrderPreviewActivity,
                                        it,
                                        PaySuccessCallback(this@NewShopOrderPreviewActivity),
                                        ToastMessageCallback(this@NewShopOrderPreviewActivity)
                                    )
                                }
                            }
                        }
                        OrderPayEntity.TYPE_WECHAT -> {
                            if (balanceMoney == "0") {
                                paySuccess()
                            } else {
                                (config as? Map<*, *>)?.apply {
                                    // A key that is missing or null in the map becomes an empty
                                    // string; a non-String value fails the `as String?` cast.
                                    val wxPayEntity = WXPayEntity(
                                        get("appid") as String? ?: "",
                                        get("partnerid") as String? ?: "",
                                        get("prepayid") as String? ?: "",
                                        get("timestamp") as String? ?: "",
                                        get("noncestr") as String? ?: "",
                                        get("package") as String? ?: "",
                                        get("sign") as String? ?: ""
                                    )
                                    PayUtils.wxPay(this@NewShopOrderPreviewActivity, wxPayEntity, 0)
                                }
                            }
                        }
                        else -> {
                            // Any other type, and any failed response below, goes to
                            // setNewWaitOrder, which finishes this screen.
                            setNewWaitOrder()
                        }
                    }
                }
            }

            if (response.status == HttpResponseStatus.Status.FAILURE) {
                setNewWaitOrder()
            }
        }
        //实名认证
        viewModel.realNameLiveData.observe(this) {
            // Every emission shows the real-name popup; the emitted value is not read.
            realNamePopup.showPopupWindow()
        }
        // 查询账户信息 余额
        mineViewModel.mineData.observe(this) {
            when (it.status) {
                HttpResponseStatus.Status.START -> {}
                HttpResponseStatus.Status.SUCCESS -> {
                    val data = it.response as? MineResponse
                    data?.data?.let {
                        availableCommission = it.available_commission ?: "0"
                    }
                }
                HttpResponseStatus.Status.FAILURE -> {}
                else -> {}
            }
        }

        // 查询商户是否设置支付密码
        mineViewModel.isUserPayPwdData.observe(this) {
            when (it.status) {
                HttpResponseStatus.Status.START -> {}
                HttpResponseStatus.Status.SUCCESS -> {
                    // Success means a pay password exists, so the payment password popup is
                    // prepared; failure opens the dialog for setting one.
                    payBalancePsw()
                }
                HttpResponseStatus.Status.FAILURE -> {
                    mSetPasswordDialog.show()
                    mSetPasswordDialog.setPassWordTitle()
                }
                else -> {}
            }
        }

        // 校验余额支付密码
        mineViewModel.userPayPwdCheckData.observe(this) {
            // After password verification, success submits the order through orderSubmitNew, and
            // failure opens the retry dialog with the server's tip.
            handlerResponseStatus(it.status, it.statusTip)
            if (it.status == HttpResponseStatus.Status.SUCCESS) {
                orderSubmitNew()
            }
            if (it.status == HttpResponseStatus.Status.FAILURE) {
                mSetClearPasswordDialog.show()
                mSetClearPasswordDialog.setPSWTitle(it.statusTip)
            }
        }


    }

    /**
     * Inflates the address item as a placeholder. The label is INVISIBLE, so it keeps its space,
     * and the detail shows the select-address text.
     */
    private fun createEmptyAddress(): View {
        return layoutInflater.inflate(R.layout.item_order_address_new, null).apply {
            setOnClickListener {
                NewAddressManagerActivity.selectAddress(
                    this@NewShopOrderPreviewActivity,
                    requestCodeAddress
                )
            }
            findViewById<TextView>(R.id.tvOrderAddressLabel).visibility = View.INVISIBLE
            findViewById<TextView>(R.id.tvOrderAddressDetail).text =
                getString(R.string.select_address)

        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Re-requests the preview only for an OK result under requestCodeAddress carrying an
        // AddressDetailEntity in "data". The request includes that address id and all current
        // coupon, membership, points and self-pickup values.
        if (resultCode == RESULT_OK && requestCode == requestCodeAddress) {
            (data?.getSerializableExtra("data") as? AddressDetailEntity)?.let {
                viewModel.orderPreViewPageNew(
                    it.id?.toLong(),
                    intent.getParcelableArrayListExtra(EXTRA_BUY),
                    intent.getStringExtra(EXTRA_CART),
                    platformCouponIds,
                    isChoseVip,
                    isScoreDeduct,
                    goodCouponIds,
                    isSelfLiftShopIds,
                    intent.getIntExtra(CLASSIFY_ID, 0)
                )
            }
        }
    }

    override fun onBackPressed() {
        // Back closes the payment type popup first and leaves the screen only when the popup is
        // not showing.
        if (payTypePopupWindow.isShowing) {
            payTypePopupWindow.dismiss()
        } else {
            super.onBackPressed()
        }
    }

    /**
     * Balance payment is refused when availableCommission is below balanceMoney, say 50 against
     * 80.5. Otherwise the popup gets an amount, a points label and a checked flag. Points selected
     * with zero cash shows the points as the amount, checked false; points plus cash shows both;
     * without points the label is empty.
     */
    fun payBalancePsw() {
        if (payType == OrderPayEntity.TYPE_BALANCE_NEW && availableCommission.toDouble() < Tools.deFormat(
                balanceMoney
            ).toDouble()
        ) {
            toast("余额不足")
        } else {
            // A local copy shadows the field, so substituting pointsDeduction leaves the stored
            // balanceMoney unchanged.
            var balanceMoney = this@NewShopOrderPreviewActivity.balanceMoney
            var balanceScore: String
            val checked: Boolean
            if (findViewById<TextView>(R.id.tvOrderScore).isShown && findViewById<TextView>(R.id.tvOrderScore).isSelected) {
                if (balanceMoney == "0") {
                    balanceMoney = pointsDeduction
                    balanceScore = "积分抵扣"
                    checked = false
                } else {
                    balanceScore = "积分抵扣: $pointsDeduction"
                    checked = true
                }
            } else {
                balanceScore = ""
                checked = true
            }
            payPasswordPopupWindow.setData(
                balanceMoney,
                balanceScore,
                checked
            )
            payPasswordPopupWindow.showPopupWindow()
        }
    }

    fun setNewWaitOrder() {
        // Builds the same amount, label and checked values as payBalancePsw and opens the
        // pending-payment screen for orderSn.
        var balanceMoney = this@NewShopOrderPreviewActivity.balanceMoney
        var balanceScore: String
        val checked: Boolean
        if (findViewById<TextView>(R.id.tvOrderScore).isShown && findViewById<TextView>(R.id.tvOrderScore).isSelected) {
            if (balanceMoney == "0") {
                balanceMoney = pointsDeduction
                balanceScore = "积分抵扣"
                checked = false
            } else {
                balanceScore = "积分抵扣: $pointsDeduction"
                checked = true
            }
        } else {
            balanceScore = ""
            checked = true
        }
        NewWaitOrderPayActivity.start(
            this@NewShopOrderPreviewActivity,
            orderSn,
            payType,
            isScore,
            balanceMoney,
            balanceScore,
            checked
        )
        // Finishes after starting the next screen, so going back from it does not return to this
        // preview.
        finish()
    }

    /**
     * Shows the success toast and opens PaySuccessActivity with 1 for buy-now orders and 0 for
     * cart orders, then finishes.
     */
    internal fun paySuccess() {
        toast(getString(R.string.pay_success))
        if (intent.getStringExtra(EXTRA_CART).isNullOrEmpty()) {
            PaySuccessActivity.start(this@NewShopOrderPreviewActivity, 1)
        } else {
            PaySuccessActivity.start(this@NewShopOrderPreviewActivity, 0)
        }

        finish()
    }

    /**
     * Writes one preview response into fields and views. Coupon ids are stored here so every later
     * preview and submit request carries them.
     */
    internal fun fillData(preview: NewOrderPreviewEntity) {
        goodCouponIds = preview.goods_coupon_ids ?: ""
        platformCouponIds = preview.platform_coupon_ids ?: ""
        // isHasAddress follows whether this response carries an address; the adapter's data is
        // replaced only when one is present.
        if (preview.address != null) {
            isHasAddress = true
            addressAdapter.setNewData(mutableListOf(preview.address!!))
        } else {
            isHasAddress = false
        }
        //成为会员本单最高返现
        findViewById<TextView>(R.id.tvHighestCash).text =
            "成为会员本单最高返现 ¥" + if (preview.vip_arr?.cash_back_money.isNullOrEmpty()) "0" else preview.vip_arr?.cash_back_money
        findViewById<TextView>(R.id.tvGoodAllAmount).text = "¥" + preview.goods_all_amount
        findViewById<TextView>(R.id.tvShippingAmount).text = "¥" + preview.shipping_all_amount
        // Adds a leading minus only when setRemovePiont of the amount is not "0".
        findViewById<TextView>(R.id.tvPreferentialAmount).text =
            if (setRemovePiont(preview.preferentialAmount) == "0") "¥" + preview.preferentialAmount else "-¥" + preview.preferentialAmount
        findViewById<TextView>(R.id.tvYiShen).text =
            "已省 ¥" + setRemovePiont(preview.preferentialAmount)
        //vip标签是否显示
        findViewById<LinearLayout>(R.id.llVip).visibility =
            if (preview.vip_arr?.is_vip ?: false) View.GONE else View.VISIBLE
        //积分抵扣金额
        findViewById<TextView>(R.id.tvOrderScore).text = preview.deductDetail
        // Empty when deductDetail is null or empty; the same check hides both the score text and
        // its row.
        pointsDeduction = if (preview.deductDetail.isNullOrEmpty()) "" else preview.deductDetail!!
        //积分抵扣是否显示
        findViewById<TextView>(R.id.tvOrderScore).visibility =
            if (preview.deductDetail.isNullOrEmpty()) View.GONE else View.VISIBLE
        //积分抵扣按钮是否可用
        findViewById<LinearLayout>(R.id.llOrderScore).visibility =
            if (preview.deductDetail.isNullOrEmpty()) View.GONE else View.VISIBLE
        // Counts 0 goods when totalGoodsCount is null.
        findViewById<TextView>(R.id.tvTotalCount).text =
            getString(R.string.total_format, preview.totalGoodsCount ?: 0)

        // Must run before replaceData, because it writes each shop's realTotalAmount into the same
        // order objects the adapter then shows, and it sets balanceMoney. orders must be non-null
        // here and in the next call.
        calculateRealPrice(preview)

        cartAdapter.replaceData(preview.orders!!)
        findViewById<TextView>(R.id.tvTotalAmount).run {
            text = SpannableStringBuilder().apply {
                RelativeSizeSpan(0.6F).let {
                    val id = length
                    append("¥")
                    setSpan(it, id, length, Spanned.SPAN_INCLUSIVE_EXCLUSIVE)
                }
                append(setRemovePiont(preview.realTotalAmount))
            }.let { SpannedString(it) }
        }
        // Replaces the deductDetail value set above, so the password popup and pending-payment
        // screen show deductScore, or an empty string when it is null.
        pointsDeduction = preview.deductScore ?: ""
    }

    /**
     * Sums every deduction and subtracts the sum from totalAmount. With totalAmount 100, shop
     * coupons 5 and 10, platform coupon 8, and points selected with deductMoney 2, the result is
     * 100 - 25 = 75. Each shop's realTotalAmount is its actualAmount minus its own coupon, for
     * example 60 - 5 = 55.
     */
    private fun calculateRealPrice(preview: NewOrderPreviewEntity) {
        var needMinusCoupon = BigDecimal(0)
        preview.orders!!.forEach {
            // A null coupon or money counts as 0; a non-numeric money string makes the BigDecimal
            // constructor throw.
            needMinusCoupon = needMinusCoupon.add(BigDecimal(it.selectCoupon?.money ?: "0"))
            it.realTotalAmount =
                BigDecimal(it.actualAmount ?: "0").subtract(BigDecimal(it.selectCoupon?.money ?: "0"))
                    .toString()
        }
        preview.selectedCoupon?.apply {
            needMinusCoupon = needMinusCoupon.add(BigDecimal(money))
        }

        //计算积分
        if (findViewById<TextView>(R.id.tvOrderScore).isSelected && !preview.deductMoney.isNullOrEmpty()) {
            // Points count only while tvOrderScore is selected, so the toggle state at the moment
            // of the call decides the total.
            needMinusCoupon = needMinusCoupon.add(BigDecimal(preview.deductMoney))
        }

        preview.realTotalAmount = BigDecimal(preview.totalAmount ?: "0").subtract(needMinusCoupon).toString()
        // balanceMoney is the cash amount the pay flow uses; "0" makes Alipay and WeChat count as
        // paid.
        balanceMoney = setRemovePiont(preview.realTotalAmount)
    }

    /**
     * Backed by Preference with key "u_type" and default "1"; the submit button routes "1" and "2"
     * differently from other values.
     */
    private var uType: String by Preference("u_type", "1")
    /**
     * Filled in initData from the buy extra and sent only by orderSubmitPageNew.
     */
    var goodsId = ""
    var itemId = ""
    var goodsNum = ""
    var source_type = 1

    /**
     * Submit path reached from the outbound dialog. A non-empty orderSn means the order already
     * exists, so only payOrder runs again.
     */
    private fun initSubmit() {
        if (!TextUtils.isEmpty(orderSn)) {
            viewModel.payOrder(orderId, orderSn, payType, 0)
            return
        }

        viewModel.newOrderPreviewLiveData.value?.response?.data?.apply {
            // This `return` leaves initSubmit itself, because apply is inlined.
            if (address?.id == null) {
                toast(getString(R.string.select_address))
                return
            }
            // With points shown and selected, the score confirmation popup opens with deductMoney
            // ("0.0" when null), and no order is created here.
            if (findViewById<TextView>(R.id.tvOrderScore).isShown && findViewById<TextView>(R.id.tvOrderScore).isSelected) {
                if (viewModel.newOrderPreviewLiveData.value?.response?.data != null) {
                    scoreConfirmPopupWindow.setUI(viewModel.newOrderPreviewLiveData.value?.response?.data!!.deductMoney ?: "0.0")
                        .showPopupWindow()
                    return
                }
            } else {
                // Builds one submit entry per shop, with goodsList copied into
                // OrderPreviewGoodsParamsEntity through a Gson round trip.
                val shopList = arrayListOf<OrderSubmitShopParamsEntity>()
                orders!!.forEach {
                    val goodList =
                        Gson().fromJson<List<OrderPreviewGoodsParamsEntity>>(Gson().toJson(it.goodsList), ScoreConfirmShopsType().type)
                    shopList.add(
                        OrderSubmitShopParamsEntity(
                            it.shopId ?: 0L,
                            it.selectCoupon?.couponListId,
                            it.desc,
                            StringBuilder().run {
                                // Joins cartIds with commas, so 11 and 12 give "11,12". The
                                // trailing comma is removed, which requires a non-empty goodsList
                                // for deleteCharAt.
                                it.goodsList.forEach {
                                    append(it.cartId)
                                    append(",")
                                }
                                deleteCharAt(length - 1)
                                toString()
                            },
                            it.isSelfLiftChose,
                            goodList
                        )
                    )
                }
                // calculateRealPrice has already rewritten realTotalAmount on this same data
                // object, so local deductions count in the balance check.
                val realTotalAmount = Tools.deFormat(realTotalAmount).toDouble()
                if (payType == OrderPayEntity.TYPE_BALANCE_NEW && availableCommission.toDouble() < realTotalAmount) {
                    toast("余额不足")
                    return@apply
                }
                // Creates the order with the address, shop list, platform coupon, source type,
                // points flag and current selections; the newOrderSubmitLiveData observer
                // continues to payment.
                viewModel.orderSubmitNew(
                    address?.id,
                    shopList,
                    selectedCoupon?.couponListId,
                    source_type,
                    findViewById<TextView>(R.id.tvOrderScore).isShown && findViewById<TextView>(R.id.tvOrderScore).isSelected,
                    isChoseVip,
                    platformCouponIds,
                    goodCouponIds,
                    specialId
                )
            }
        }
    }

    /**
     * Same steps as initSubmit but without the points confirmation. It submits through
     * orderSubmitPageNew, which also sends goodsId, itemId, goodsNum and classifyId as a string.
     * It runs after a successful password check or directly from the submit button.
     */
    fun orderSubmitNew() {
        if (!TextUtils.isEmpty(orderSn)) {
            viewModel.payOrder(orderId, orderSn, payType, 0)
            return
        }

        viewModel.newOrderPreviewLiveData.value?.response?.data?.apply {
            if (address?.id == null) {
                toast(getString(R.string.select_address))
                return
            }
            val shopList = arrayListOf<OrderSubmitShopParamsEntity>()
            orders!!.forEach {
                val goodList =
                    Gson().fromJson<List<OrderPreviewGoodsParamsEntity>>(Gson().toJson(it.goodsList), ScoreConfirmShopsType().type)
                shopList.add(
                    OrderSubmitShopParamsEntity(
                        it.shopId ?: 0L,
                        it.selectCoupon?.couponListId,
                        it.desc,
                        StringBuilder().run {
                            it.goodsList.forEach {
                                append(it.cartId)
                                append(",")
                            }
                            deleteCharAt(length - 1)
                            toString()
                        },
                        it.isSelfLiftChose,
                        goodList
                    )
                )
            }
            val realTotalAmount = Tools.deFormat(realTotalAmount).toDouble()
            if (payType == OrderPayEntity.TYPE_BALANCE_NEW && availableCommission.toDouble() < realTotalAmount) {
                toast("余额不足")
                return@apply
            }
            viewModel.orderSubmitPageNew(
                address?.id,
                shopList,
                selectedCoupon?.couponListId,
                source_type,
                findViewById<TextView>(R.id.tvOrderScore).isShown && findViewById<TextView>(R.id.tvOrderScore).isSelected,
                isChoseVip,
                platformCouponIds,
                goodCouponIds,
                specialId,
                goodsId,
                itemId,
                goodsNum,
                "$classifyId"
            )
        }
    }

    /**
     * Empty until an order is created. Both submit methods use it to avoid creating a second
     * order, and setNewWaitOrder passes it on.
     */
    private var orderSn = ""
    /**
     * Paired with orderSn and passed to payOrder when an existing order is paid again.
     */
    private var orderId: Long? = 0L

    private val addressAdapter = NewOrderAddressAdapter()

    /**
     * Account balance as text from mineData; "0" until that loads.
     */
    private var availableCommission = "0"
    internal var isScoreDeduct = ""
    internal var isChoseVip = ""

    /**
     * Coupon id strings from the latest preview, sent back with each new preview and submit
     * request.
     */
    internal var platformCouponIds = ""
    internal var goodCouponIds = ""
    internal var isSelfLiftShopIds = ""
    /**
     * Points text shown in the payment popup and pending-payment screen.
     */
    private var pointsDeduction = ""
    /**
     * Cash amount due as text, written by calculateRealPrice. A value of "0" affects both the
     * submit routing and the Alipay/WeChat shortcut.
     */
    internal var balanceMoney = "0"
    internal var specialId = ""
    /**
     * Starts as balance, matching the preselected balance icon in initUI.
     */
    internal var payType = OrderPayEntity.TYPE_BALANCE_NEW

    /**
     * Dialogs and popups from here on are created lazily on first use, each with callback objects
     * that receive this activity.
     */
    private val mRemarkDialog: OrderRemarkDialog by lazy {
        OrderRemarkDialog(this, RemarkCallback(this))
    }

    private val errorDialog: NoramlCenterDialog by lazy {
        NoramlCenterDialog(this, ErrorDialogCallback(this))
    }

    private val mSetPasswordDialog: SetPasswordDialog by lazy {
        SetPasswordDialog(this, SetPasswordCallback(this))
    }

    private val mSetAddressDialog: SetPasswordDialog by lazy {
        SetPasswordDialog(this, AddressSelectCallback(this))
    }

    private val mSetClearPasswordDialog: SetPasswordDialog by lazy {
        SetPasswordDialog(this, ClearPasswordCallback(this))
    }

    private val mOrderTransportDialog: OrderTransportTypeDialog by lazy {
        OrderTransportTypeDialog(this, OrderTransportCallback(this))
    }

    internal val cartAdapter = NewOrderShopAdapter { _, _ -> }
    private val payTypePopupWindow by lazy {
        PayTypePopupWindow(
            this,
            PayTypeSelectedAction(this),
            ExitActivityAction(this)
        )
    }
    private val couponPopupWindow by lazy {
        OrderCouponPopupWindow(this, CouponSelectCallback(this))
    }

    private val realNamePopup: QuickPopup by lazy {
        // Close only dismisses; confirm starts NewCertificationActivity with request code 1000 and
        // dismisses. The popup can refer to itself because the click lambdas run only after the
        // lazy value exists.
        QuickPopupBuilder.with(this)
            .contentView(R.layout.popup_real_name)
            .config(
                QuickPopupConfig()
                    .backpressEnable(true)
                    .dismissOnOutSideTouch(false)
                    .withClick(R.id.ivDismiss) { realNamePopup.dismiss() }
                    .withClick(R.id.tvConfirm) {
                        NewCertificationActivity.start(this, 1000)
                        realNamePopup.dismiss()
                    }
            )
            .build()
    }
    internal val scoreConfirmPopupWindow by lazy {
        ScoreConfirmPopupWindow(this, ScoreConfirmSubmitAction(this))
    }
    private val payPasswordDialog by lazy {
        OrderPayPasswordDialog(this, PayDialogPasswordCheckAction(this), PayDialogVerifyAction(this))
    }
    internal val payPasswordPopupWindow by lazy {
        NewOrderPwdPopupWindow(this, PayPopupPasswordCheckAction(this), PayPopupVerifyAction(this))
    }
    /**
     * Request code matched in onActivityResult for address selection.
     */
    internal val requestCodeAddress = 10010

    companion object {
        internal const val EXTRA_BUY = "goods"
        internal const val EXTRA_CART = "cart"
        private const val SOURCE_TYPE = "source_type"
        private const val GOOD_COUPON_IDS = "GOOD_COUPON_IDS"
        internal const val CLASSIFY_ID = "CLASSIFY_ID"

        /**
         * Buy-now launcher carrying the goods list, source type, goods coupon ids and category.
         */
        fun buyNow(activity: Activity, source_type: Int, goods: ArrayList<OrderPreviewGoodsParamsEntity>, goodCouponIds: String, classifyId : Int) {
            activity.startActivity(
                Intent(activity, NewShopOrderPreviewActivity::class.java)
                    .putExtra(EXTRA_BUY, goods)
                    .putExtra(SOURCE_TYPE, source_type)
                    .putExtra(GOOD_COUPON_IDS, goodCouponIds)
                    .putExtra(CLASSIFY_ID, classifyId)
                    .singleTop()
            )
        }

        /**
         * Like buyNow without CLASSIFY_ID, so classifyId reads as 0.
         */
        fun buyNow_(activity: Activity, source_type: Int, goods: ArrayList<OrderPreviewGoodsParamsEntity>, goodCouponIds: String) {
            activity.startActivity(
                Intent(activity, NewShopOrderPreviewActivity::class.java)
                    .putExtra(EXTRA_BUY, goods)
                    .putExtra(SOURCE_TYPE, source_type)
                    .putExtra(GOOD_COUPON_IDS, goodCouponIds)
                    .singleTop()
            )
        }

        /**
         * The "assign" extra makes the submit button always go through the outbound dialog.
         */
        fun assign(activity: Activity, source_type: Int, goods: ArrayList<OrderPreviewGoodsParamsEntity>, assign: Boolean, goodCouponIds: String, classifyId: Int) {
            activity.startActivity(
                Intent(activity, NewShopOrderPreviewActivity::class.java)
                    .putExtra(EXTRA_BUY, goods)
                    .putExtra("assign", assign)
                    .putExtra(SOURCE_TYPE, source_type)
                    .putExtra(GOOD_COUPON_IDS, goodCouponIds)
                    .putExtra(CLASSIFY_ID, classifyId)
                    .singleTop()
            )
        }

        /**
         * Carries no goods or coupon ids, so getParcelableArrayListExtra yields null and the
         * preview request gets only the cart id string.
         */
        fun cart(activity: Activity, source_type: Int, cartIds: String) {
            activity.startActivity(
                Intent(activity, NewShopOrderPreviewActivity::class.java)
                    .putExtra(SOURCE_TYPE, source_type)
                    .putExtra(EXTRA_CART, cartIds)
                    .singleTop()
            )
        }
    }

    /**
     * The delegate is set up with the activity; the MineViewModel is obtained on first access,
     * which is in initData.
     */
    val mineViewModel by viewModels<MineViewModel>()

    private val vipPopupWindow by lazy {
        NewVipPopupWindow(this, VipGoodsSelectedAction(this), VipSelectionClearAction(this))
    }
    private val newOrderCouponPopupWindow by lazy {
        NewOrderCouponPopupWindow(this, PlatformCouponSelectCallback(this), PlatformCouponResetCallback(this))
    }
    private val newOrderShopCouponPopupWindow by lazy {
        NewOrderShopCouponPopupWindow(this, ShopCouponSelectCallback(this), CouponResetAction(this))
    }

    /**
     * Outbound confirmation dialog shared by the assign branch and by the branch where
     * distributionConsumeMoney does not exceed the total; its listener is replaced on each click.
     */
    val dialog by lazy {
        OutboundDialog(this)
    }
}
