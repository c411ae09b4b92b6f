/*
 * Shows the shipment tracking screen for one express id, optionally narrowed by an order id.
 * initData asks OrderViewModel for a logistics query, and the observer in initViewModel fills the
 * route map, first trace, recipient, shop and goods list from the returned bean, which it also
 * keeps in mLogisticsBean. The click handlers set in initUI read that stored bean, so copy, detail
 * popup and shop entry have no data to act on until a query succeeds. The customer service button
 * goes through MineViewModel instead, and its result opens a chat using the shop id, name and
 * image captured from the logistics response.
 */
package com.lorlara.srxsc.v2.ui.logistics

import android.app.Activity
import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.text.TextUtils
import android.view.View
import androidx.activity.viewModels
import androidx.lifecycle.ViewModelProvider
import com.lorlara.lib.base.ViewModelActivity
import com.lorlara.lib.http.HttpResponseStatus
import com.lorlara.srxsc.R
import com.lorlara.srxsc.ui.product.NewProductDetailActivity
import com.lorlara.srxsc.ui.product.ShopActivity
import com.lorlara.srxsc.utils.ImageUtils
import com.lorlara.srxsc.v2.ui.chat.GoToChatActivity
import com.lorlara.srxsc.v2.ui.chat.modle.FindCustomerServiceResponse
import com.lorlara.srxsc.vm.MineViewModel
import com.lorlara.srxsc.vm.OrderViewModel
import kotlinx.android.synthetic.main.activity_order_shipping_new.*

class OrderShippingActivityNew: ViewModelActivity<OrderViewModel>(R.layout.activity_order_shipping_new) {
    companion object {
        private const val EXPRESS_ID = "express_id"
        private const val ORDER_ID = "order_id"
        /**
         * order_id defaults to null, which initData treats like "0" and queries by express id
         * alone; SINGLE_TOP reuses this screen if it is already on top of the stack.
         */
        fun start(context: Context, expressId: String, order_id: String? = null) {
            val intent =
                Intent(context, OrderShippingActivityNew::class.java)
                    .putExtra(EXPRESS_ID, expressId)
                    .putExtra(ORDER_ID, order_id)
                    .addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP)
            // Android refuses to start an activity from a non-Activity context, such as an
            // application or service, without NEW_TASK, so the flag is added only in that case.
            if (context !is Activity) {
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            }
            context.startActivity(intent)
        }
    }
    // A second, activity-scoped view model used only for the customer service lookup, separate
    // from the OrderViewModel held in viewModel.
    val mineViewModel: MineViewModel by viewModels()

    private val shippingAdapter = OrderShippingAdapterNew()
    // Stays null until the first successful logistics response; the copy, popup and shop handlers
    // all read it at click time.
    var mLogisticsBean: LogisticsBean? = null
    // Built lazily on the first detail click and then reused, so it keeps the bean it was created
    // with even if a later response replaces mLogisticsBean.
    var logisticsPopupWindow: LogisticsPopupWindow? = null
    // These shop fields stay at 0 and empty strings until a response with shop_info arrives, and
    // those defaults are what the chat screen receives if service is tapped earlier.
    private var shopId: Long = 0
    private var shopName: String = ""
    private var shopImg: String = ""
    private var shopUserId = 0

    // Uses AndroidViewModelFactory so OrderViewModel can receive the application, and scopes the
    // instance to this activity.
    override fun setViewModel(): OrderViewModel {
        val factory =
            ViewModelProvider.AndroidViewModelFactory(application)
        return ViewModelProvider(this, factory)[OrderViewModel::class.java]
    }

    override fun initUI() {
        imgBack.setOnClickListener { finish() }
        recyclerViewShop.adapter = shippingAdapter
        shippingAdapter.setOnItemClickListener { _, _, position ->
            val data = shippingAdapter.data[position]
            // A missing goods_id becomes 0 rather than skipping the navigation.
            NewProductDetailActivity.normalProduct(this, data.goods_id?.toLong() ?: 0, false)
        }
        //复制物流号
        tvCopy.setOnClickListener {
            // The safe cast means a null clipboard service skips both the copy and the success
            // toast.
            val cm = getSystemService(CLIPBOARD_SERVICE) as? ClipboardManager
            cm?.let { manager ->
                manager.setPrimaryClip(ClipData.newPlainText("物流号", mLogisticsBean?.post_info?.post_id ?: ""))
                toast(getString(R.string.copy_success))
            }
        }
        //复制订单号
        fuzhi.setOnClickListener {
            val cm = getSystemService(CLIPBOARD_SERVICE) as? ClipboardManager
            cm?.let { manager ->
                manager.setPrimaryClip(ClipData.newPlainText("订单号", orderNumber.text ?: ""))
                toast(getString(R.string.copy_success))
            }
        }
        //物流信息的详情
        tvDetailsText.setOnClickListener {
            mLogisticsBean?.let {
                // The popup is created only once, and only when a bean exists; its callback dials
                // the delivery phone held by that same bean.
                if (logisticsPopupWindow == null) {
                    logisticsPopupWindow = LogisticsPopupWindow(this, it) {
                        callPhone(it.delivery_phone ?: "")
                    }
                }
            }
            // Before any bean has loaded, the popup is still null and the click does nothing.
            logisticsPopupWindow?.showPopupWindow()
        }
        tvShopInto.setOnClickListener {
            mLogisticsBean?.let {
                // A shop id missing from the response opens the shop screen with 0.
                ShopActivity.open(this, it.shop_goods?.shop_info?.id?.toLong() ?: 0)
            }
        }
        tvCustomerService.setOnClickListener {
            // shopId is a Long narrowed to Int here; before the logistics data loads, this sends
            // 0.
            mineViewModel.findCustomerService(shopId.toInt())
        }
    }
    // ACTION_DIAL only opens the dialer with the number filled in, so no call permission is
    // needed; an empty number gives "tel:" and an empty dialer.
    fun callPhone(phoneNum: String) {
        val intent = Intent(Intent.ACTION_DIAL)
        val data = Uri.parse("tel:$phoneNum")
        intent.data = data
        startActivity(intent)
    }
    override fun initData() {
        // Without an express id no query is made and the screen stays empty.
        val orderId = intent.getStringExtra(ORDER_ID)
        intent.getStringExtra(EXPRESS_ID)?.let {
            // An order id of null or "0" both count as absent; for example "0" calls the
            // one-argument query.
            if (orderId != null && orderId != "0") {
                viewModel.logisticsQuery(it, orderId)
            } else {
                viewModel.logisticsQuery(it)
            }
        }
    }

    override fun initViewModel() {
        mineViewModel.findCustomerServiceData.observe(this) {
            when (it.status) {
                HttpResponseStatus.Status.SUCCESS -> {
                    (it.response as FindCustomerServiceResponse?)?.data?.let { serviceBean ->
                        shopUserId = serviceBean.shop_user_id ?: 99989
                        // shopUserId falls back to the fixed id in the line above when the service
                        // response has none, and the chat is tagged "order" with the current
                        // bean's order id.
                        GoToChatActivity.start(this, shopUserId, shopId, shopName, shopImg,
                            "order", mLogisticsBean?.order_id)
                    }
                }
                HttpResponseStatus.Status.FAILURE -> {
                    it.exception?.printStackTrace()
                }
                else -> {
                }
            }
        }
        viewModel.logisticsData.observe(this) {
            // The base-class status handling runs for every status before the branch below.
            handlerResponseStatus(it.status, it.statusTip)
            when(it.status) {
                HttpResponseStatus.Status.SUCCESS -> {
                    (it.response as LogisticsResponse?)?.data?.let { logisticsBean ->
                        mLogisticsBean = logisticsBean
                        // The shop fields are overwritten only when shop_info is present;
                        // otherwise they keep their earlier values.
                        logisticsBean.shop_goods?.shop_info?.let { shopInfo ->
                            shopId = (shopInfo.id ?: 0).toLong()
                            shopName = shopInfo.shop_name ?: ""
                            shopImg = shopInfo.shop_img ?: ""
                        }
                        //加载路由地图
                        imgCartWebView.loadUrl(logisticsBean.routeMapUrl ?: "")
                        //物流信息
                        tvShippingName.text = logisticsBean.post_info?.post_company
                        tvShippingNo.text = "物流号：${logisticsBean.post_info?.post_id}"
                        // The separator and circle views are shown only when at least one trace
                        // exists, and the headline text comes from the trace at index 0.
                        if (logisticsBean.traces?.isNotEmpty() == true && logisticsBean.traces.size > 0) {
                            tvShippingTime.text = logisticsBean.traces[0].status_text
                            tvShippingDate.text = logisticsBean.traces[0].acceptTime
                            tvShippingDetail.text = logisticsBean.traces[0].acceptStation
                            tvRoundFull.visibility = View.VISIBLE
                            tvLine03.visibility = View.VISIBLE
                            tvLine02.visibility = View.VISIBLE
                            circle02.visibility = View.VISIBLE
                            //预计派送时间
                            if (!TextUtils.isEmpty(logisticsBean.estimatedDeliveryTime)){
                                llNowCondition.visibility = View.VISIBLE
                                tvDate.text = logisticsBean.estimatedDeliveryTime
                                // The current location uses the last trace, index size - 1 (index
                                // 2 for three traces), not the first, and is shown only when an
                                // estimated delivery time is present.
                                tvToAddressName.text = "当前到达" + logisticsBean.traces[logisticsBean.traces.size - 1].location
                            }
                        }
                        //收货地址
                        tvAddress02.text = logisticsBean.post_user?.address
                        //收件人
                        tvRecipient.text = "收件人：${logisticsBean.post_user?.consignee}"
                        //收件人电话
                        tvRecipientPhone.text = "电    话：${logisticsBean.post_user?.mobile}"
                        //订单号
                        orderNumber.text = logisticsBean.order_sn
                        //店铺名称
                        tvShopName.text = logisticsBean.shop_goods?.shop_info?.shop_name
                        //自营标志
                        tvCateProductMarket.text = if (logisticsBean.shop_goods?.shop_info?.is_self == "1") "自营" else "非自营"
                        //订单物流图片
                        ivShipping.let { it1 ->
                            ImageUtils.loadCircleImage(this, it1, logisticsBean.post_info?.post_img ?: "",
                                placeholder = R.mipmap.ic_avatar) }
                        //店铺头像
                        ivShopImage.let { it1 ->
                            ImageUtils.loadCircleImage(this, it1,
                                logisticsBean.shop_goods?.shop_info?.shop_img ?: ""
                            ) }
                        //商品信息
                        shippingAdapter.setNewData(logisticsBean.shop_goods?.goods_info?.toMutableList())
                    }
                }
                // A failure only logs the stack trace, so the views keep whatever an earlier
                // response put there.
                HttpResponseStatus.Status.FAILURE -> {
                    it.exception?.printStackTrace()
                }
                else -> {
                }
            }
        }
    }
}
