/*
 * Shows the order confirmation screen. It starts from either a goods list or a cart id string,
 * asks OrderViewModel for a preview, and renders the address, per-shop goods, coupons, points and
 * totals. Coupon, points and shop-note choices are written straight into the OrderPreviewEntity
 * held in orderPreviewLiveData, and calculateRealPrice and fillData then recompute and redraw the
 * totals. Submitting builds one OrderSubmitShopParamsEntity per shop and calls orderSubmit, whose
 * result either ends as paid or opens the pay-type popup, which leads to payOrder and the Alipay
 * or WeChat helpers. Tools.IS_FORBID_REFUND is global state set to 2 when the outbound dialog is
 * confirmed and back to 1 in onDestroy.
 */
package com.lorlara.srxsc.ui.order

import android.app.Activity
import android.content.Intent
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.SpannedString
import android.text.style.ForegroundColorSpan
import android.view.View
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.raltazo.mvvm.util.Preference
import com.lorlara.lib.base.CartChangeEvent
import com.lorlara.lib.base.ViewModelActivity
import com.lorlara.lib.bus.RxBus
import com.lorlara.lib.http.HttpResponseStatus
import com.lorlara.srxsc.R
import com.lorlara.srxsc.adapter.order.OrderAddressAdapter
import com.lorlara.srxsc.adapter.order.OrderShopAdapter
import com.lorlara.srxsc.entity.order.AddressDetailEntity
import com.lorlara.srxsc.entity.order.OrderPayEntity
import com.lorlara.srxsc.entity.order.OrderPayResponse
import com.lorlara.srxsc.entity.order.OrderPreviewEntity
import com.lorlara.srxsc.entity.order.OrderPreviewGoodsParamsEntity
import com.lorlara.srxsc.entity.order.OrderPreviewResponse
import com.lorlara.srxsc.entity.order.OrderSubmitResponse
import com.lorlara.srxsc.entity.order.OrderSubmitShopParamsEntity
import com.lorlara.srxsc.popup.OrderCouponPopupWindow
import com.lorlara.srxsc.popup.PayTypePopupWindow
import com.lorlara.srxsc.popup.ScoreConfirmPopupWindow
import com.lorlara.srxsc.ui.mine.AddressManagerActivity
import com.lorlara.srxsc.utils.PayUtils
import com.lorlara.srxsc.utils.Tools
import com.lorlara.srxsc.utils.WXPayEntity
import com.lorlara.srxsc.utils.singleTop
import com.lorlara.srxsc.v2.listener.OutboundClickListener
import com.lorlara.srxsc.v2.ui.order.NewMyOrderListActivity
import com.lorlara.srxsc.v2.ui.safetycert.NewCertificationActivity
import com.lorlara.srxsc.vm.OrderViewModel
import com.lorlara.srxsc.widget.dialog.OutboundDialog
import java.math.BigDecimal
import kotlinx.android.synthetic.main.activity_order_preview.*
import razerdp.basepopup.QuickPopupBuilder
import razerdp.basepopup.QuickPopupConfig
import razerdp.widget.QuickPopup

/**
 * @Desc 确认订单界面
 */
class OrderPreviewActivity : ViewModelActivity<OrderViewModel>(R.layout.activity_order_preview) {

    /**
     * Read from preferences under key u_type with default "1"; the submit button skips the amount
     * check for values "1" and "2".
     */
    private var uType: String by Preference("u_type","1")

    /**
     * Same object as the data inside orderPreviewLiveData, set on each successful preview; coupon
     * and points changes mutate that object, so realTotalAmount here already includes them when
     * btnSubmit compares it.
     */
    var bean: OrderPreviewEntity?=null

    /**
     * Created on first use and shared by both confirmation paths in the btnSubmit listener; each
     * path sets status 5 and a fresh listener before anything is submitted.
     */
    val dialog: OutboundDialog by lazy {
        OutboundDialog(this)
    }


    companion object {
        /**
         * Every launcher passes the goods list under "goods" or cart ids under "cart", plus a
         * source type that initUI reads back and sends with orderSubmit.
         */
        fun buyNow(activity: Activity, source_type: Int,goods: ArrayList<OrderPreviewGoodsParamsEntity>) {
            activity.startActivity(Intent(activity, OrderPreviewActivity::class.java)
                .putExtra(EXTRA_BUY, goods)
                .putExtra(SOURCE_TYPE,source_type).singleTop()
            )
        }

        fun buyNow_(activity: Activity, source_type: Int,goods: ArrayList<OrderPreviewGoodsParamsEntity>) {
            activity.startActivity(Intent(activity, OrderPreviewActivity::class.java)
                .putExtra(EXTRA_BUY, goods)
                .putExtra(SOURCE_TYPE,source_type).singleTop()
            )
        }

        /**
         * Adds the boolean "assign" extra; when true, btnSubmit always asks for confirmation
         * through the outbound dialog before submitting.
         */
        fun assign(activity: Activity, source_type: Int,goods: ArrayList<OrderPreviewGoodsParamsEntity>,assign:Boolean) {
            activity.startActivity(Intent(activity, OrderPreviewActivity::class.java)
                .putExtra(EXTRA_BUY, goods)
                .putExtra("assign", assign)
                .putExtra(SOURCE_TYPE,source_type).singleTop())
        }

        /**
         * Cart flow: passes a cart id string instead of goods, so initData sends a null goods
         * list, and a successful submit posts CartChangeEvent.
         */
        fun cart(activity: Activity, source_type: Int,cartIds: String) {
            activity.startActivity(
                Intent(activity, OrderPreviewActivity::class.java)
                    .putExtra(SOURCE_TYPE,source_type)
                    .putExtra(EXTRA_CART, cartIds).singleTop()
            )
        }

        private const val EXTRA_CART = "cart"

        private const val SOURCE_TYPE = "source_type"

        private const val EXTRA_BUY = "goods"
    }

    /**
     * Request code shared by the address item and the empty view; onActivityResult reloads the
     * preview only for this code with RESULT_OK.
     */
    private val requestCodeAddress = 10010

    private val addressAdapter = OrderAddressAdapter()

    /**
     * The callback gets the shop position and its note text and stores the note on the matching
     * order in the live data, which is where both submit paths read entity.desc.
     */
    private val cartAdapter = OrderShopAdapter{ position, desc ->
        viewModel.orderPreviewLiveData.value?.response?.data?.orders?.get(position)?.desc=desc
    }

    private val payTypePopupWindow by lazy {
        // The first callback pays a created order through payOrder with the chosen type, and the
        // reply arrives through payOrderLiveData; the second closes this screen and returns true
        // to the popup.
        PayTypePopupWindow(this, { type, orderInfo ->
            viewModel.payOrder(orderInfo.orderId, orderInfo.orderSignNumber, type, 0)
        }, {
            finish()
            true
        })
    }

    private val couponPopupWindow by lazy {
        // A coupon whose id is null is the no-coupon choice and clears the selection. TYPE_SHOP
        // writes to the order at position, and TYPE_PLATFORM writes to the order-wide
        // selectedCoupon; fillData then recomputes and redraws the totals.
        OrderCouponPopupWindow(this) { type, position, coupon ->
            viewModel.orderPreviewLiveData.value?.response?.data?.let {
                // Coupons and points exclude each other: picking a real coupon while the points
                // toggle is selected is refused with a toast, but clearing a coupon is still
                // allowed.
                if (coupon.id != null && tvOrderScore.isSelected) {
                    toast("优惠券和积分无法同时使用")
                    return@OrderCouponPopupWindow
                }
                if (type == OrderCouponPopupWindow.TYPE_SHOP) {
                    it.orders[position].selectCoupon = if (coupon.id == null) {
                        null
                    } else coupon
                } else if (type == OrderCouponPopupWindow.TYPE_PLATFORM) {
                    it.selectedCoupon = if (coupon.id == null) {
                        null
                    } else coupon
                }
                fillData(it)
            }
        }
    }

    /**
     * Shown whenever realNameLiveData emits. Outside touches do not close it, and confirm opens
     * NewCertificationActivity with request code 1000, which onActivityResult does not handle.
     */
    private val realNamePopup: QuickPopup by lazy {
        QuickPopupBuilder.with(this@OrderPreviewActivity)
            .contentView(R.layout.popup_real_name)
            .config(QuickPopupConfig()
                .backpressEnable(true)
                .dismissOnOutSideTouch(false)
                .withClick(R.id.tvCancel) {
                    realNamePopup.dismiss()
                }
                .withClick(R.id.tvConfirm) {
                    NewCertificationActivity.start(this, 1000)
                    realNamePopup.dismiss()
                }
            ).build()
    }

    private val scoreConfirmPopupWindow: ScoreConfirmPopupWindow by lazy {
        // Confirm callback of the points popup. It builds the same per-shop payload as initSubmit
        // and submits with the points flag, because initSubmit returns early whenever points are
        // in use.
        ScoreConfirmPopupWindow(this@OrderPreviewActivity) {
            viewModel.orderPreviewLiveData.value?.response?.data?.let {
                val list = arrayListOf<OrderSubmitShopParamsEntity>()
                it.orders.forEach { entity ->
                    val type = object : TypeToken<List<OrderPreviewGoodsParamsEntity>>() {}.type
                    // A Gson round trip that turns goodsList into a fresh list of
                    // OrderPreviewGoodsParamsEntity; fields are matched by their JSON names, and
                    // names the target class lacks are dropped.
                    val listTemp =
                        Gson().fromJson<MutableList<OrderPreviewGoodsParamsEntity>>(
                            Gson().toJson(entity.goodsList),
                            type
                        )
                    val bean = OrderSubmitShopParamsEntity(
                        entity.shopId ?: 0L,
                        entity.selectCoupon?.couponListId,
                        entity.desc,
                        StringBuilder().apply {
                            // Joins cart ids with commas: ids 12 and 15 give "12,15," and
                            // deleteCharAt then trims that to "12,15".
                            entity.goodsList.forEach { goods ->
                                append(goods.cartId).append(",")
                            }
                            deleteCharAt(lastIndex)
                        }.toString(),
                        0,
                        listTemp,
                    )
                    list.add(bean)
                }
                viewModel.orderSubmit(
                    it.address?.id,
                    list,
                    it.selectedCoupon?.couponListId,
                    source_type,
                    tvOrderScore.isShown && tvOrderScore.isSelected
                )
                // Dismissed once orderSubmit has been called; the outcome is handled by the
                // orderSubmitLiveData observer.
                scoreConfirmPopupWindow.dismiss()
            }
        }
    }


    /**
     * Set from the intent in initUI, -1 when the extra is missing, and sent with every
     * orderSubmit.
     */
    var source_type:Int=1

    override fun setViewModel() =
        ViewModelProvider(
            this,
            ViewModelProvider.AndroidViewModelFactory(application)
        ).get(OrderViewModel::class.java)

    override fun statusTitleBar(): View {
        return titleOrder
    }

    override fun initData() {
        // Normally only one of the goods list and the cart string is present, and the other
        // reaches orderPreview as null; the reply comes through orderPreviewLiveData.
        viewModel.orderPreview(addressId = null,intent.getParcelableArrayListExtra(EXTRA_BUY),intent.getStringExtra(EXTRA_CART))
    }

    override fun initUI() {
        source_type= intent.getIntExtra(SOURCE_TYPE,-1)

        rvOrderAddress.layoutManager = LinearLayoutManager(this)
        rvOrderAddress.adapter = addressAdapter
        // Tapping the shown address opens the address picker; the choice comes back in
        // onActivityResult.
        addressAdapter.setOnItemClickListener { _, _, _ ->
            AddressManagerActivity.selectAddress(this, requestCodeAddress)
        }
        // Shown while addressAdapter has no data, that is, until a preview carrying an address
        // arrives.
        addressAdapter.setEmptyView(createEmptyAddress())
        rvCart.layoutManager = LinearLayoutManager(this)
        rvCart.adapter = cartAdapter
        cartAdapter.setOnItemChildClickListener { _, view, position ->
            when (view.id) {
                R.id.viewShopCoupon -> {
                    // Opens the coupon popup for one shop with its current pick and its own
                    // couponList; position is handed back so the callback updates the right order.
                    couponPopupWindow.setData(
                        cartAdapter.data[position].selectCoupon,
                        cartAdapter.data[position].couponList
                    ).showPopupWindow(OrderCouponPopupWindow.TYPE_SHOP, position)
                }
            }
        }
        viewOrderCoupon.setOnClickListener {
            viewModel.orderPreviewLiveData.value?.response?.data?.let {
                // Platform coupons come from commonCoupon; position 0 is passed but the
                // TYPE_PLATFORM branch of the callback does not use it.
                couponPopupWindow.setData(it.selectedCoupon, it.commonCoupon)
                    .showPopupWindow(OrderCouponPopupWindow.TYPE_PLATFORM, 0)
            }
        }
        btnSubmit.setOnClickListener {
            // There are three paths. Assign orders always need dialog confirmation, u_type "1" or
            // "2" submits directly, and other users confirm only when the adjusted total reaches
            // distributionConsumeMoney.
            if (intent.getBooleanExtra("assign",false)){
                dialog.show()
                dialog.setStatus(5)
                dialog.setOutboundClickListener(object :OutboundClickListener{
                    override  fun ok(status: Int, content: Int) {
                        // The flag stays 2 for the rest of this screen's life and is reset to 1 in
                        // onDestroy.
                        Tools.IS_FORBID_REFUND=2
                        initSubmit()
                    }
                })
            }else{
                if (uType== "1" || uType=="2"){
                    initSubmit()
                }else{
                    // Nothing happens until a preview has loaded and set bean.
                    bean?.let {
                        val value = Tools.deFormat(it.distributionConsumeMoney).toDouble()
                        // Both amounts go through Tools.deFormat before parsing. With a threshold
                        // of 200, a total of 250 shows the dialog and a total of 150 submits at
                        // once.
                        if (Tools.deFormat(it.realTotalAmount).toDouble()>=value)
                        {
                            dialog.show()
                            dialog.setStatus(5)
                            dialog.setOutboundClickListener(object :OutboundClickListener{
                                override  fun ok(status: Int, content: Int) {
                                    Tools.IS_FORBID_REFUND=2
                                    initSubmit()
                                }
                            })
                        }else{
                            initSubmit()
                        }
                    }
                }
            }
        }
        tvOrderScore.setOnClickListener {
            viewModel.orderPreviewLiveData.value?.response?.data?.let {
                // Toggling is refused while a platform coupon is selected; otherwise the new
                // selected state is folded into realTotalAmount by calculateRealPrice.
                if (it.selectedCoupon != null) {
                    toast("优惠券和积分无法同时使用")
                    return@setOnClickListener
                }
                tvOrderScore.isSelected = !tvOrderScore.isSelected

                calculateRealPrice(it)

                // Only the total text is redrawn; fillData is not called, so the other views keep
                // their values.
                tvTotalAmount.text =
                    getString(R.string.price_format, it.realTotalAmount)
            }
        }
    }

    /** 提交订单 */
    private fun initSubmit() {
        // Works on the live preview object, so the coupons, notes and points already chosen are
        // what gets submitted.
        viewModel.orderPreviewLiveData.value?.response?.data?.let {
            // 判断是否选择了收货地址
            if (it.address?.id == null) {
                toast(getString(R.string.select_address))
                return
            }
            // 如果用户使用了积分，那么弹出确认框提示用户抵扣情况
            if (tvOrderScore.isShown && tvOrderScore.isSelected) {
                viewModel.orderPreviewLiveData.value?.response?.data?.let {
                    scoreConfirmPopupWindow.setUI(it.deductMoney ?: "0.0")
                        .showPopupWindow()
                }
                // return@let leaves submission to the confirm callback of scoreConfirmPopupWindow.
                return@let
            }
            val list = arrayListOf<OrderSubmitShopParamsEntity>()
            it.orders.forEach { entity ->
                val type = object : TypeToken<List<OrderPreviewGoodsParamsEntity>>() {}.type
                val listTemp =
                    Gson().fromJson<MutableList<OrderPreviewGoodsParamsEntity>>(
                        Gson().toJson(entity.goodsList),
                        type
                    )
                // For each shop: the shop id (0 when null), the shop coupon's couponListId, the
                // note, the comma-joined cart ids, 0, and the copied goods list.
                val bean = OrderSubmitShopParamsEntity(
                    entity.shopId ?: 0L,
                    entity.selectCoupon?.couponListId,
                    entity.desc,
                    StringBuilder().apply {
                        entity.goodsList.forEach { goods ->
                            append(goods.cartId ).append(",")
                        }.let {
                            // Removes the trailing comma the loop leaves behind.
                            deleteCharAt(lastIndex)
                        }
                    }.toString(),
                    0,
                    listTemp,
                )
                list.add(bean)
            }
            // Reached only when points are not in use, so the last argument is false here; the
            // points case submits from scoreConfirmPopupWindow.
            viewModel.orderSubmit(
                it.address?.id,
                list,
                it.selectedCoupon?.couponListId,
                source_type,
                tvOrderScore.isShown && tvOrderScore.isSelected
            )
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // Resets the global refund flag that a confirmed outbound dialog sets to 2.
        Tools.IS_FORBID_REFUND=1
    }

    override fun initViewModel() {
        viewModel.orderPreviewLiveData.observe(this) {
            // handlerResponseStatus runs for every status; only on success is the data kept in
            // bean and rendered.
            handlerResponseStatus(it.status, it.statusTip)
            if (it.status == HttpResponseStatus.Status.SUCCESS) {
                val response = it.response as OrderPreviewResponse?
                response?.data?.let { data ->

                    bean=data

                    fillData(data)
                }
            }
        }
        viewModel.orderSubmitLiveData.observe(this) {
            handlerResponseStatus(it.status, it.statusTip)
            if (it.status == HttpResponseStatus.Status.SUCCESS) {
                val response = it.response as OrderSubmitResponse?
                response?.data?.let { data ->
                    //发送刷新购物车事件
                    if (!intent.getStringExtra(EXTRA_CART).isNullOrEmpty()) {
                        RxBus.post(CartChangeEvent())
                    }
                    // When isScoreAll is true the screen goes straight to paySuccess; otherwise
                    // the popup receives the submit data and offers pay types.
                    if (data.isScoreAll == true) {
                        paySuccess()
                    } else {
                        payTypePopupWindow.setData(data)
                        payTypePopupWindow.showPopupWindow()
                    }
                }
            }
        }
        viewModel.payResult().observe(this) {
            // On success it shows a toast, opens the order list with 3 and finishes; on failure it
            // toasts payDesc and stays.
            if (it.paySuccess) {
                paySuccess()
            } else {
                toast(it.payDesc)
            }
        }
        viewModel.payOrderLiveData.observe(this) {
            handlerResponseStatus(it.status, it.statusTip)
            if (it.status == HttpResponseStatus.Status.SUCCESS) {
                val response = it.response as OrderPayResponse?
                response?.data?.let { data ->
                    when (data.type) {
                        OrderPayEntity.TYPE_ALIPAY -> {
                            // Alipay expects config to be a String, and any other type skips
                            // payment silently. Success here opens the order list with 2 and keeps
                            // this screen open, unlike paySuccess.
                            val config = data.config as? String
                            config?.let { payInfo ->
                                PayUtils.aliPay(
                                    this,
                                    payInfo,
                                    {
                                        toast(getString(R.string.pay_success))
                                        payTypePopupWindow.dismiss()
                                        NewMyOrderListActivity.open(this,2)
                                    }, {
                                        toast(it)
                                    }
                                )
                            }
                        }
                        OrderPayEntity.TYPE_WECHAT -> {
                           // WeChat config is read as a map. Missing keys become empty strings,
                           // and wxPay runs only when the cast succeeded.
                           val  payData= data.config as? Map<String?, String?>
                            val entity = WXPayEntity(
                              payData?.get("appid") ?: "",
                              payData?.get("partnerid") ?: "",
                              payData?.get("prepayid") ?: "",
                              payData?.get("timestamp") ?:  "",
                              payData?.get("noncestr") ?: "",
                                payData?.get("package") ?: "",
                              payData?.get("sign") ?: ""
                            )
                            payData?.let {
                                PayUtils.wxPay(this, entity, 0)
                            }

                        }
                        "commission"->{
                            // Types "commission" and "money" need no third-party step and go
                            // straight to paySuccess; any other type is ignored.
                            paySuccess()
                        }
                        "money"->{
                            paySuccess()
                        }
                        else -> {

                        }
                    }
                }
            }
        }
        viewModel.realNameLiveData.observe(this) {
            // Every emission shows the real-name prompt; the emitted value itself is not read.
            realNamePopup.showPopupWindow()
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Only address picks with RESULT_OK count; the picked entity comes back as a Serializable
        // under "data".
        if (resultCode == Activity.RESULT_OK && requestCode == requestCodeAddress) {
            (data?.getSerializableExtra("data") as? AddressDetailEntity)?.let {
                // Reloads the preview with the chosen address id, passed as addressId, plus
                // the original goods or cart extras, so totals and coupons follow the new address.
                viewModel.orderPreview(addressId = it.id?.toLong(),intent.getParcelableArrayListExtra(EXTRA_BUY),intent.getStringExtra(EXTRA_CART))
            }
        }
    }

    override fun onBackPressed() {
        // Reading isShowing creates the lazy popup on the first back press if it does not exist
        // yet; an open pay popup is closed instead of leaving the screen.
        if (payTypePopupWindow.isShowing) {
            payTypePopupWindow.dismiss()
        } else {
            super.onBackPressed()
        }
    }

    private fun createEmptyAddress(): View {
        // Inflated with a null parent, reusing the address item layout with its dash hidden and a
        // prompt as the text.
        val view = layoutInflater.inflate(R.layout.item_order_address, null)
        view.setOnClickListener {
            AddressManagerActivity.selectAddress(this, requestCodeAddress)
        }
        val tvAddress: TextView = view.findViewById(R.id.tvAddress)
        tvAddress.text = getString(R.string.select_address)
        val dash: View = view.findViewById(R.id.dash)
        dash.visibility = View.GONE
        return view
    }

    private fun paySuccess() {
        toast(getString(R.string.pay_success))
        NewMyOrderListActivity.open(this,3)
        finish()
    }

    internal fun fillData(data: OrderPreviewEntity) {
        if (data.address != null) {
            // A null address leaves the list unchanged, so the empty view or the previous address
            // stays.
            addressAdapter.setNewData(mutableListOf(data.address!!))
        }
        tvOrderScore.text = data.deductDetail
        // The points toggle is hidden when deductDetail is null or empty, and submit then ignores
        // its selected state because it checks isShown.
        tvOrderScore.visibility = if (data.deductDetail.isNullOrEmpty()) View.GONE else View.VISIBLE
        viewOrderCoupon.visibility = if (!data.commonCoupon.isEmpty()) View.VISIBLE else View.GONE
        tvTotalCount.text = getString(R.string.total_format, data.totalGoodsCount ?: 0)

        // Must run before replaceData and the total text, so each order's realTotalAmount and the
        // overall total are current when drawn.
        calculateRealPrice(data)

        cartAdapter.replaceData(data.orders)

        tvTotalAmount.text = getString(R.string.price_format, data.realTotalAmount)
        // Builds "name    -price", coloured from the minus sign to the end. A coupon named A with
        // money 10 yields "A    -" followed by price_format of 10; with no platform coupon the
        // text is empty.
        tvOrderCoupon.text = if (data.selectedCoupon != null) {
            SpannableStringBuilder().let {
                it.append(data.selectedCoupon!!.name).append("    ")
                val span =
                    ForegroundColorSpan(ContextCompat.getColor(this, R.color.colorDeepText))
                val start = it.length
                it.append("-")
                it.append(
                    getString(
                        R.string.price_format,
                        data.selectedCoupon?.money ?: "0"
                    )
                )
                it.setSpan(span, start, it.length, Spanned.SPAN_INCLUSIVE_EXCLUSIVE)
                return@let SpannedString(it)
            }
        } else ""
    }

    /**
     * Each order's realTotalAmount is actualAmount minus its shop coupon. The overall total is
     * totalAmount minus all shop coupons, the platform coupon, and deductMoney when points are
     * selected. For example, totalAmount 100, shop coupons 10 and 0, platform coupon 5 and
     * deductMoney 3 give 100 - 18 = 82.
     */
    private fun calculateRealPrice(data: OrderPreviewEntity) {
        var couponAmount = BigDecimal(0)
        data.orders.forEach { order ->
            couponAmount=couponAmount.add(BigDecimal(order.selectCoupon?.money ?: "0"))
            order.realTotalAmount = BigDecimal(order.actualAmount ?: "0").subtract(
                BigDecimal(order.selectCoupon?.money ?: "0")
            ).toString()
        }
        if (data.selectedCoupon != null) {
            couponAmount=couponAmount.add(BigDecimal(data.selectedCoupon!!.money))
        }
        // Checks only isSelected, not visibility, unlike the submit flag.
        if (tvOrderScore.isSelected) {
            if (!data.deductMoney.isNullOrEmpty()){
                couponAmount=couponAmount.add(BigDecimal(data.deductMoney))
            }
        }
        data.realTotalAmount =
            BigDecimal(data.totalAmount ?: "0").subtract(couponAmount).toString()
    }


}
