/*
 * Shows one order's detail screen for the id passed in the launching Intent, and drives the
 * order's actions: pay, cancel, confirm receipt, track shipping, evaluate and share a group buy.
 * initUI wires the click handlers and subscribes to RxBus refresh events. initData asks
 * OrderViewModel for the detail. initViewModel observes the LiveData results; the detail observer
 * fills every view and sets the action buttons through createStatusEntityAndButton. Payment runs
 * through a pay-type popup, an optional pay-password check in MineViewModel, and then payOrder.
 * The fields orderId, payType, orderSignNumber, uiPosition and balanceMoney carry the chosen
 * payment across these asynchronous steps, and each successful action reloads the detail and posts
 * refresh events for order lists.
 */
package com.lorlara.srxsc.ui.order

import android.annotation.SuppressLint
import android.app.Activity
import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.text.Spannable
import android.text.SpannableString
import android.text.style.ForegroundColorSpan
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.activity.viewModels
import androidx.appcompat.widget.LinearLayoutCompat
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.raltazo.mvvm.widget.ShapeLinearLayout
import com.lorlara.lib.base.ViewModelActivity
import com.lorlara.lib.bus.RxBus
import com.lorlara.lib.http.HttpResponseStatus
import com.lorlara.lib.utils.ScreenUtil
import com.lorlara.lib.utils.SpanUtil
import com.lorlara.lib.widget.TitleBar
import com.lorlara.lib.widget.decoration.GridItemDecoration
import com.lorlara.srxsc.R
import com.lorlara.srxsc.adapter.order.OrderDetailAdapter
import com.lorlara.srxsc.entity.order.CommonExpressResponse
import com.lorlara.srxsc.entity.order.ExpressDataEntity
import com.lorlara.srxsc.entity.order.GroupInfo
import com.lorlara.srxsc.entity.order.OrderCancelResponse
import com.lorlara.srxsc.entity.order.OrderDetailResponse
import com.lorlara.srxsc.entity.order.OrderDetailStatusEntity
import com.lorlara.srxsc.entity.order.OrderGoodsEntity
import com.lorlara.srxsc.entity.order.OrderPayEntity
import com.lorlara.srxsc.entity.order.OrderPayResponse
import com.lorlara.srxsc.entity.order.OrderRefundUI
import com.lorlara.srxsc.entity.order.OrderSubmitEntity
import com.lorlara.srxsc.entity.order.ReceiveOrderResponse
import com.lorlara.srxsc.popup.OrderReceivePopupWindow
import com.lorlara.srxsc.popup.PayTypePopupWindow
import com.lorlara.srxsc.ui.product.NewProductDetailActivity
import com.lorlara.srxsc.ui.product.ShopActivity
import com.lorlara.srxsc.utils.ImageUtils
import com.lorlara.srxsc.utils.PayUtils
import com.lorlara.srxsc.utils.WXPayEntity
import com.lorlara.srxsc.v2.adapter.JoinGroupAdapter
import com.lorlara.srxsc.v2.ui.comment.NewBeEvaluatedActivity
import com.lorlara.srxsc.v2.ui.comment.NewOrderEvaluateActivity
import com.lorlara.srxsc.v2.ui.logistics.OrderShippingActivityNew
import com.lorlara.srxsc.v2.ui.order.NewOrderPwdPopupWindow
import com.lorlara.srxsc.v2.ui.order.NewRefreshEvent
import com.lorlara.srxsc.v2.ui.order.OrderPayPasswordDialog
import com.lorlara.srxsc.v2.ui.password.PaySuccessActivity
import com.lorlara.srxsc.v2.ui.password.SetPasswordDialog
import com.lorlara.srxsc.v2.ui.password.VerifyMessageActivity
import com.lorlara.srxsc.vm.MineViewModel
import com.lorlara.srxsc.vm.OrderViewModel
import com.lorlara.srxsc.widget.countdownview.Countdown2View
import com.lorlara.srxsc.widget.dialog.DialogGroupGoods2Share
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable

/**
 * The order id is read again from the Intent extra at each use, with 0 as the default, so a launch
 * without the extra sends 0 to every request that takes the id.
 */
class OrderDetailActivity : ViewModelActivity<OrderViewModel>(R.layout.activity_order_detail) {

    /**
     * When true, the next onResume reloads the detail once and then clears the flag.
     */
    private var refresh = false

    /**
     * Holds the RxBus subscription made in refreshData, so it can be replaced or disposed.
     */
    private var refreshDisposable: Disposable? = null

    /**
     * Shop id from the latest detail response; while it is still 0 the shop row ignores taps.
     */
    var shop_id = 0L
    /**
     * Group-buy info from the latest detail, replaced on every render and null when the order has
     * none; avatar taps read it to decide whether to share.
     */
    var groupInfo: GroupInfo? = null
    /**
     * Mirrors the group status of the latest detail that had group info.
     */
    var join_status = 0

    companion object {
        private const val ORDER_ID = "orderId"

        /**
         * 打开订单详情
         * @param orderId 订单id
         */
        fun open(context: Context, orderId: Long) {
            // SINGLE_TOP makes a launch reuse this screen when it is already on top of the task,
            // instead of stacking a second copy.
            val intent = Intent(context, OrderDetailActivity::class.java)
                .putExtra(ORDER_ID, orderId)
                .addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP)
            // Only an Activity context can start an activity in its own task; any other context
            // needs FLAG_ACTIVITY_NEW_TASK, or startActivity throws.
            if (context is Activity) {
                context.startActivity(intent)
            } else {
                context.startActivity(intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK))
            }
        }
    }

    /**
     * Created lazily, so the share dialog is built only on the first share.
     */
    val mDialogGroupGoodsShare: DialogGroupGoods2Share by lazy {
        DialogGroupGoods2Share(this@OrderDetailActivity)
    }

    /**
     * Shows the dialog first and then passes it the group info to display.
     */
    private fun share(bean: GroupInfo) {
        mDialogGroupGoodsShare.show()
        mDialogGroupGoodsShare.setData(bean)
    }

    /**
     * Lists the ordered goods and is refilled from shop.order_goods on each detail response.
     */
    private val myAdapter = OrderDetailAdapter()

    /**
     * Shows the group-buy avatars and, for an open group, an extra add icon built in the detail
     * observer.
     */
    val mAdapter: JoinGroupAdapter by lazy {
        JoinGroupAdapter(R.layout.item_rv_v2_join_group)
    }


    /**
     * AndroidViewModelFactory supplies the Application to OrderViewModel, and the instance is
     * scoped to this activity.
     */
    override fun setViewModel(): OrderViewModel = ViewModelProvider(this, ViewModelProvider.AndroidViewModelFactory(application)).get(OrderViewModel::class.java)

    /**
     * Gives the base class the title bar view of this layout.
     */
    override fun statusTitleBar(): View {
        return findViewById<TitleBar>(R.id.titleOrderDetail)
    }

    override fun initUI() {
        // Goods rows stack vertically in a plain linear list.
        findViewById<RecyclerView>(R.id.rvOrderDetail).apply {
            layoutManager = LinearLayoutManager(this@OrderDetailActivity)
            adapter = myAdapter
        }

        findViewById<RecyclerView>(R.id.rv).apply {
            adapter = mAdapter
            // 15 dp is converted to pixels for the spacing of the avatar grid decoration.
            val space = ScreenUtil.dip(context, 15)
            addItemDecoration(GridItemDecoration(5, space))
        }

        // Any avatar tap shares the group, but only while the stored group status is 1, the value
        // that also selects the group-formed hint.
        mAdapter.setOnItemClickListener { adapter, _, position ->
            val item = groupInfo
            if (item != null && item.status == 1) {
                share(item)
            }
        }

        // The shop id stays 0 until a detail response arrives, so early taps do nothing.
        findViewById<View>(R.id.ilShop).setOnClickListener {
            if (shop_id != 0L) {
                ShopActivity.open(this, shop_id)
            }
        }

        // Each adapter item is an OrderGoodsEntity; its goods id opens the product page.
        myAdapter.setOnItemClickListener { adapter, view, position ->
            val item = adapter.data[position] as OrderGoodsEntity
            NewProductDetailActivity.normalProduct(this, item.goods_id.toLong(), false)
        }

        // Child clicks reach the listener below only for view ids registered here.
        myAdapter.addChildClickViewIds(R.id.tvOrderGoodsRefund)
        // The refund button routes by refund_status: "normal" starts a new return request,
        // "refunding" opens the running return's detail, and any other value ignores the tap.
        myAdapter.setOnItemChildClickListener { adapter, view, position ->
            val item = adapter.data[position] as OrderGoodsEntity
            when (view.id) {
                R.id.tvOrderGoodsRefund -> {
                    when (item.refund_status) {
                        "normal" -> {
                            // A null or empty spec name falls back to the default spec label
                            // before the return screen is opened.
                            GoodsReturnActivity.open(
                                this,
                                OrderRefundUI(
                                    orderGoodsId = item.id,
                                    goodsNum = item.goods_num.toInt(),
                                    goodsName = item.goods_name,
                                    goodsAvatar = item.image,
                                    goodsPrice = item.actual_amount,
                                    deductScore = item.deduct_score,
                                    spec_key_name = item.spec_key_name?.takeIf { it.isNotEmpty() } ?: "默认规格"
                                )
                            )
                        }
                        "refunding" -> {
                            // Here only a null spec name takes the default label; an empty name is
                            // passed on unchanged.
                            GoodsReturnDetailActivity.open(
                                this,
                                orderGoodsID = item.id,
                                goodsName = item.goods_name,
                                goodsSpec = item.spec_key_name ?: "默认规格",
                                goodsNumber = item.goods_num
                            )
                        }
                    }
                }
            }
        }

        // Paying uses the last loaded detail, so the button does nothing until a detail has
        // arrived.
        findViewById<TextView>(R.id.tvOrderDetailPay)
            .setOnClickListener {
                viewModel?.orderDetailLiveData?.value?.response?.data?.apply {
                    val orderSubmitEntity = OrderSubmitEntity(pay_amount, order_sn.toString()).apply {
                        // The order id goes on the submit entity as null when the Intent carried
                        // no id (0).
                        orderId = if (intent.getLongExtra(ORDER_ID, 0) == 0L) {
                            null
                        } else {
                            intent.getLongExtra(ORDER_ID, 0)
                        }
                    }
                    // balanceMoney becomes "0" when pay_amount is null; the pay-type callback
                    // treats "0" as a case that always goes through the password check.
                    balanceMoney = pay_amount ?: "0"
                    showPayPopup(orderSubmitEntity)
                }
            }
        // The cancel result arrives in the orderCancelLiveData observer, which reloads the detail
        // on success.
        findViewById<TextView>(R.id.tvOrderDetailCancel)
            .setOnClickListener {
                viewModel?.cancelOrder(
                    intent.getLongExtra(ORDER_ID, 0),
                    0
                )
            }
        // With exactly one parcel, tracking opens for its express number, and nothing happens if
        // that number is null; with any other count, the list of shipments for this order opens.
        findViewById<TextView>(R.id.tvOrderDetailShipping)
            .setOnClickListener {
                viewModel?.orderDetailLiveData?.value?.response?.data?.apply {
                    if (express_num == 1) {
                        express_sn?.let { expressNumber -> OrderShippingActivityNew.start(this@OrderDetailActivity, expressNumber) }
                    } else {
                        OrderShippingListActivity.start(this@OrderDetailActivity, id.toString())
                    }
                }
            }
        findViewById<TextView>(R.id.tvOrderDetailEvaluate)
            .setOnClickListener {
                viewModel?.orderDetailLiveData?.value?.response?.data?.apply {
                    // A single ordered item opens its evaluation screen directly with the order id
                    // and goods id; zero or several items open the general to-be-evaluated list.
                    if (shop.order_goods != null && shop.order_goods!!.size == 1) {
                        NewOrderEvaluateActivity.open(this@OrderDetailActivity, intent.getLongExtra(ORDER_ID, 0), shop.order_goods!![0].id)
                    } else {
                        NewBeEvaluatedActivity.open(this@OrderDetailActivity)
                    }

                }
            }

        // Receipt is not confirmed here; the popup's callback calls receiveOrder once the user
        // accepts.
        findViewById<TextView>(R.id.tvOrderDetailConfirm)
            .setOnClickListener {
                viewModel?.orderDetailLiveData?.value?.response?.data?.apply {
                    showReceivePopup(id.toLong())
                }
            }

        // Tapping the shipping summary follows the same one-parcel or parcel-list choice as the
        // shipping button.
        findViewById<TextView>(R.id.tvShippingDetail)
            .setOnClickListener {
                viewModel?.orderDetailLiveData?.value?.response?.data?.apply {
                    if (express_num == 1) {
                        express_sn?.let { expressNumber -> OrderShippingActivityNew.start(this@OrderDetailActivity, expressNumber) }
                    } else {
                        OrderShippingListActivity.start(this@OrderDetailActivity, id.toString())
                    }
                }
            }
        // Subscribes to the RxBus refresh event as part of UI setup, so refresh events can reload
        // this screen while it is alive.
        refreshData()
    }
    

    /**
     * Every reload goes through here, after cancel, receipt, payment, onResume and bus events, and
     * the detail observer renders the screen again from scratch each time.
     */
    override fun initData() {
        viewModel.orderDetail(intent.getLongExtra(ORDER_ID, 0))
    }

    override fun initViewModel() {
        viewModel.payResult().observe(this) {
            if (!it.paySuccess) {
                toast(it.payDesc)
            }
        }
        // Shows the server's message, or a fallback string, only when the response has the
        // expected type; the ALL order list is then told to refresh and this detail reloads.
        viewModel.orderCancelLiveData
            .observe(this) {
                handlerResponseStatus(it.status, it.statusTip)
                if (it.status == HttpResponseStatus.Status.SUCCESS) {
                    val response = it.response as? OrderCancelResponse
                    if (response != null) {
                        val message = response.msg ?: getString(R.string.order_cancel_success)
                        toast(message)
                        RxBus.post(OrderListRefreshEvent(listOf(Type.ALL)))
                        initData()
                    }
                }
            }


        // A list-refresh event reloads this detail only when its types include COMPLETE.
        viewModel.orderListStatusSubscribe()
            .observe(this) {
                if (it.refreshType.contains(Type.COMPLETE)) {
                    viewModel.orderDetail(intent.getLongExtra(ORDER_ID, 0))
                }
            }

        viewModel.receiveOrderLiveData
            .observe(this) {
                handlerResponseStatus(it.status, it.statusTip)
                if (it.status == HttpResponseStatus.Status.SUCCESS) {
                    val response = it.response as? ReceiveOrderResponse
                    if (response != null) {
                        val message = response.msg ?: getString(R.string.order_receive_success)
                        toast(message)
                        // Confirming receipt moves the order between tabs, so the ALL, SEND,
                        // RECEIVE and COMPLETE lists are all refreshed.
                        RxBus.post(OrderListRefreshEvent(listOf(Type.ALL, Type.SEND, Type.RECEIVE, Type.COMPLETE)))
                        initData()
                    }
                }
            }

        // A reported success runs the shared paySuccess steps; a failure shows the description as
        // a toast.
        viewModel.payResult().observe(this) {
            if (it.paySuccess) {
                //支付成功
                paySuccess()
            } else {
                toast(it.payDesc)
            }
        }

        // Branches on the payment type the server returns: both balance types finish at once,
        // Alipay receives a config string, WeChat a config map, and a null or unknown type does
        // nothing.
        viewModel.payOrderLiveData
            .observe(this) {
                handlerResponseStatus(it.status, it.statusTip)
                if (it.status == HttpResponseStatus.Status.SUCCESS) {
                    val response = it.response as? OrderPayResponse
                    if (response != null) {
                        when (response.data?.type) {
                            OrderPayEntity.TYPE_BALANCE_NEW -> {
                                paySuccess()
                            }
                            OrderPayEntity.TYPE_BALANCE -> {
                                paySuccess()
                            }
                            OrderPayEntity.TYPE_ALIPAY -> {
                                (response.data!!.config as? String)?.apply {
                                    // The Alipay config is used only when it is a String; the
                                    // success callback runs paySuccess and the failure callback
                                    // shows its message.
                                    PayUtils.aliPay(this@OrderDetailActivity, this, { paySuccess() }, { toast(it) })
                                }
                            }
                            OrderPayEntity.TYPE_WECHAT -> {
                                @Suppress("UNCHECKED_CAST")
                                val config = response.data!!.config as? Map<String, Any>
                                val wxPayEntity = WXPayEntity(
                                    appId = config?.get("appid") as String? ?: "",
                                    partnerId = config?.get("partnerid") as String? ?: "",
                                    prepayId = config?.get("prepayid") as String? ?: "",
                                    timestamp = config?.get("timestamp") as String? ?: "",
                                    nonceStr = config?.get("noncestr") as String? ?: "",
                                    packageValue = config?.get("package") as String? ?: "",
                                    sign = config?.get("sign") as String? ?: ""
                                )
                                if (config != null) {
                                    PayUtils.wxPay(
                                        this@OrderDetailActivity,
                                        wxPayEntity,
                                        0
                                    )
                                }
                            }
                        }
                    }
                }
            }

        // After a delete succeeds, the ALL list is refreshed and the screen closes, since the
        // order no longer exists.
        viewModel.deleteOrderLiveData
            .observe(this) {
                handlerResponseStatus(it.status, it.statusTip)
                if (it.status == HttpResponseStatus.Status.SUCCESS) {
                    val message = (it.response as? ReceiveOrderResponse)?.msg ?: getString(R.string.delete_success)
                    toast(message)
                    RxBus.post(OrderListRefreshEvent(listOf(Type.ALL)))
                    finish()
                }
            }

        viewModel.orderDetailLiveData
            .observe(this) {
                handlerResponseStatus(it.status, it.statusTip)
                if (it.status == HttpResponseStatus.Status.SUCCESS) {
                    val response = it.response as? OrderDetailResponse
                    if (response != null) {
                        response.data?.apply {
                            // Stored so the shop row can open this shop.
                            this@OrderDetailActivity.shop_id = shop.id.toLong()
                            // Reset to the no-tracking text on each render; a single-parcel
                            // tracking result or the parcel count may overwrite it below.
                            findViewById<TextView>(R.id.tvShippingDetail).text = "暂无物流信息"
                            when (status) {
                                "pending_pay" -> {
                                    // 待付款

                                }
                                "canceled" -> {
                                    // 已取消(交易关闭)

                                }
                                "pending_ship" -> {
                                    // 待发货

                                }
                                "pending_receive" -> {
                                    // 待收货

                                }
                                "completed" -> {
                                    // 已完成

                                }
                            }

                            // Replaced on every render, so a detail without group info sets it to
                            // null and stops sharing.
                            this@OrderDetailActivity.groupInfo = group_info
                            group_info?.apply {
                                // Group status 0 shows the invite hint, 1 the formed hint, and any
                                // other value the cancelled hint.
                                findViewById<TextView>(R.id.tvHint).text = when (this.status) {
                                    0 -> "暂未成团，快去邀请好友"
                                    1 -> "已成团，感谢您的参与"
                                    else -> "取消拼团，感谢您的参与"
                                }
                                join_status = this.status
                                // expiration_time is in seconds and is scaled to milliseconds
                                // before comparing with the clock; the status row appears only
                                // while time remains and seats are open. Example: 60 s left,
                                // people_num 3, current_people 2 gives visible, with 1 person
                                // missing.
                                if (expiration_time * 1000L - System.currentTimeMillis() > 0 && people_num - current_people > 0) {
                                    findViewById<LinearLayoutCompat>(R.id.llStatus).visibility = View.VISIBLE
                                }
                                // The missing count is people_num minus current_people.
                                findViewById<TextView>(R.id.tvNumber).text =
                                    "只差${people_num - current_people}人，赶快来拼团吧"
                                // 倒计时
                                findViewById<Countdown2View>(R.id.cdv).start(
                                    (expiration_time * 1000L) - System.currentTimeMillis()
                                )

                                // The group panel is shown whenever the order has group info.
                                findViewById<ShapeLinearLayout>(R.id.llGroups).visibility =
                                    View.VISIBLE
                                // Holds avatar entries and, for an open group, a drawable resource
                                // id, so the list is typed Any.
                                val mData = mutableListOf<Any>()
                                // 判断是否成团
                                if (status == 0) {
                                    // An open group (status 0) shows at most the first 4 avatars;
                                    // with 6 avatars, indices 0 to 3 are added. An empty avatar
                                    // list gives the empty range 0..-1.
                                    for (index in 0..avatar.size - 1) {
                                        if (index < 4) {
                                            mData.add(avatar[index])
                                        }
                                    }
                                    // Inside this apply, status means the group's status, so the
                                    // order status is read through response.data; the add icon is
                                    // left out when the order is canceled.
                                    if (response.data?.status != "canceled") {
                                        mData.add(R.mipmap.ic_group_add)
                                    }
                                } else {
                                    // A formed or closed group shows at most 5 avatars: 7 avatars
                                    // take indices 0..4, 3 take 0..2, and an empty list takes
                                    // none.
                                    for (index in 0..(if (avatar.size > 5) 4 else avatar.size - 1)) {
                                        mData.add(avatar[index])
                                    }
                                }
                                // Replaces the avatar grid contents in full on every render.
                                mAdapter.setNewInstance(mData)
                            }


                            // The shipping time is cleared first; only a single-parcel tracking
                            // result fills it again.
                            findViewById<TextView>(R.id.tvOrderDetailShippingTime).text = ""
                            // One parcel with a non-blank number triggers a tracking query
                            // answered in commonExpressData; two or more show the formatted parcel
                            // count; zero keeps the no-tracking text.
                            if (express_num == 1) {
                                if (express_sn.isNotBlank()) {
                                    viewModel.commonExpress(express_sn!!, express_code!!)
                                }
                            } else if (express_num >= 2) {
                                findViewById<TextView>(R.id.tvShippingDetail).text =
                                    getString(R.string.order_express_format, express_num)
                            }
                            // Combines the item count with the payable amount, which SpanUtil
                            // prefixes with the total label.
                            findViewById<TextView>(R.id.tvOrderDetailPrice).text =
                                "共${goods_count}件," + SpanUtil.setPrefixMoneyStr(
                                    "合计:",
                                    pay_amount
                                )
                            findViewById<TextView>(R.id.tvOrderDetailFreight).text =
                                SpanUtil.setMoneySymbol(
                                    shipping_amount
                                )
                            findViewById<TextView>(R.id.tvOrderDetailCoupon).text =
                                SpanUtil.setMoneySymbol(
                                    discount_amount
                                )
                            findViewById<TextView>(R.id.tvOrderDeductCoupon).text =
                                SpanUtil.setMoneySymbol(
                                    deduct_amount
                                )
                            findViewById<TextView>(R.id.tvOrderDetailRealPrice).text =
                                SpanUtil.setMoneySymbol(
                                    pay_amount
                                )
                            // Sets the action buttons' visibility as a side effect and returns the
                            // status name and icon id for the header.
                            val orderDetailStatusEntity = createStatusEntityAndButton(
                                status, is_comment
                            )
                            findViewById<TextView>(R.id.tvOrderDetailStatus).text =
                                orderDetailStatusEntity.name
                            // The bounds must be set before setCompoundDrawablesRelative, or the
                            // drawable draws at zero size. For the unknown-status id 0 no
                            // drawable is loaded, and the icon is cleared.
                            (if (orderDetailStatusEntity.drawableResId != 0) getDrawable(orderDetailStatusEntity.drawableResId) else null)?.apply {
                                setBounds(
                                    0,
                                    0,
                                    this.intrinsicWidth,
                                    this.intrinsicHeight
                                )
                            }.apply {
                                findViewById<TextView>(R.id.tvOrderDetailStatus).setCompoundDrawablesRelative(
                                    null,
                                    null,
                                    this,
                                    null
                                )
                            }

                            findViewById<TextView>(R.id.tvOrderDetailConsignee).text = consignee
                            findViewById<TextView>(R.id.tvOrderDetailMobile).text = mobile
                            findViewById<TextView>(R.id.tvOrderDetailAddress).text =
                                full_user_address
                            findViewById<TextView>(R.id.tvOrderDetailShop).text = shop.shop_name
                            ImageUtils.loadCircleImage(
                                this@OrderDetailActivity,
                                findViewById<ImageView>(R.id.ivOrderDetailShop),
                                shop.shop_img
                            )
                            // The goods list is copied into a new mutable list for the adapter.
                            myAdapter.setNewData(shop.order_goods.toMutableList())

                            // True for pending_ship, pending_receive, completed and any unknown
                            // status; false only for pending_pay and canceled.
                            myAdapter.updateOrderStatus(status != "pending_pay" && status != "canceled")

                            val textColor = Color.parseColor("#0a0a0a")
                            val goldColor = Color.parseColor("#0a0a0a")
                            // Each label gets its own span object, because setting one span object
                            // again on the same text moves it rather than adding a second span.
                            val orderCodeColor = ForegroundColorSpan(textColor)
                            val orderPayTypeColor = ForegroundColorSpan(goldColor)
                            val orderCreateTimeColor = ForegroundColorSpan(textColor)
                            val payTimeColor = ForegroundColorSpan(textColor)
                            val shippingTimeColor = ForegroundColorSpan(textColor)

                            // Each comma becomes a newline, one character for one, so offsets
                            // found in order_info stay valid in content.
                            val content = SpannableString(order_info.replace(",", "\n"))

                            // 为各项标题添加文本颜色
                            try {
                                // Only the first occurrence of each label is colored. If a label
                                // is absent, indexOf returns -1, setSpan throws, and the empty
                                // catch skips that label and every span after it, so the text
                                // still shows without them.
                                content.setSpan(
                                    orderCodeColor,
                                    order_info.indexOf(getString(R.string.order_number)),
                                    order_info.indexOf(getString(R.string.order_number)) + getString(R.string.order_number).length,
                                    Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
                                )

                                content.setSpan(
                                    orderCreateTimeColor,
                                    order_info.indexOf(getString(R.string.order_create_time)),
                                    order_info.indexOf(getString(R.string.order_create_time)) + getString(
                                        R.string.order_create_time
                                    ).length,
                                    Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
                                )
                                content.setSpan(
                                    orderPayTypeColor,
                                    order_info.indexOf(getString(R.string.order_pay)),
                                    order_info.indexOf(getString(R.string.order_pay)) + getString(
                                        R.string.order_pay
                                    ).length,
                                    Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
                                )
                                content.setSpan(
                                    payTimeColor,
                                    order_info.indexOf(getString(R.string.order_pay_time)),
                                    order_info.indexOf(getString(R.string.order_pay_time)) + getString(
                                        R.string.order_pay_time
                                    ).length,
                                    Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
                                )
                                content.setSpan(
                                    shippingTimeColor,
                                    order_info.indexOf(getString(R.string.order_send_time)),
                                    order_info.indexOf(getString(R.string.order_send_time)) + getString(
                                        R.string.order_send_time
                                    ).length,
                                    Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
                                )
                            } catch (e: Exception) {
                            }

                            // The colored text is shown even when the span step stopped early.
                            findViewById<TextView>(R.id.tvOrderInfo).text = content
                        }
                    }
                }
            }

        // Shows only the first tracking entry's text and time; an empty list, or any other status,
        // leaves the defaults.
        viewModel.commonExpressData
            .observe(this) {
                if (it.status == HttpResponseStatus.Status.SUCCESS) {
                    val response = it.response as? CommonExpressResponse
                    if (response?.data?.isNotEmpty() == true) {
                        val expressData = response.data as List<ExpressDataEntity>
                        findViewById<TextView>(R.id.tvShippingDetail).text =
                            expressData[0].context
                        findViewById<TextView>(R.id.tvOrderDetailShippingTime).text =
                            expressData[0].time
                    }
                }
            }

        // A correct password pays with the values the pay-type callback stored; a wrong one shows
        // the clear-password dialog with the server's message.
        mineViewModel.userPayPwdCheckData
            .observe(this) {
                handlerResponseStatus(it.status, it.statusTip)
                if (it.status == HttpResponseStatus.Status.SUCCESS) {
                    //输入密码成功
                    viewModel.payOrder(orderId, orderSignNumber ?: "", payType ?: "", uiPosition)
                }
                if (it.status == HttpResponseStatus.Status.FAILURE) {
                    //输入密码失败
                    mSetClearPasswordDialog.show()
                    mSetClearPasswordDialog.setPSWTitle(it.statusTip)
                }
            }

        // Success means a pay password exists, so the keypad opens; failure means none is set, so
        // the set-password dialog opens; any other status is ignored.
        mineViewModel.isUserPayPwdData
            .observe(this) {
                when (it.status) {
                    HttpResponseStatus.Status.SUCCESS -> {
                        /*显示密码键盘*/
                        pswDialog()
                    }
                    HttpResponseStatus.Status.FAILURE -> {

                        /*需要设置密码*/
                        mSetPasswordDialog.show()
                    }
                    else -> {
                    }
                }
            }

    }

    /**
     * 根据订单状态 UI 显示
     * @param orderStatusStr 订单状态
     */
    private fun createStatusEntityAndButton(
        orderStatusStr: String,
        isComment: Boolean
    ): OrderDetailStatusEntity {
        // Assigned once by the when expression below.
        val orderDetailStatusEntity: OrderDetailStatusEntity
        val isCanceled = orderStatusStr == "canceled"
        val isPendingPay = orderStatusStr == "pending_pay"
        val isPendingShip = orderStatusStr == "pending_ship"
        val isPendingReceive = orderStatusStr == "pending_receive"
        val isCompleted = orderStatusStr == "completed"


        // Every button is hidden first, so a re-render with a new status never leaves buttons from
        // the previous status visible.
        findViewById<View>(R.id.tvOrderDetailCancel).visibility = View.GONE
        findViewById<View>(R.id.tvOrderDetailShipping).visibility = View.GONE
        findViewById<View>(R.id.tvOrderDetailPay).visibility = View.GONE
        findViewById<View>(R.id.tvOrderDetailConfirm).visibility = View.GONE
        findViewById<View>(R.id.tvOrderDetailEvaluate).visibility = View.GONE
        findViewById<View>(R.id.tvOrderDetailDelete).visibility = View.GONE

        // Evaluate appears only for a completed order that has not been commented yet.
        if (isCompleted && !isComment) {
            findViewById<View>(R.id.tvOrderDetailEvaluate).visibility = View.VISIBLE
        }

        // Maps the status string to the visible buttons and header: pending_pay shows pay and
        // cancel, pending_receive shows confirm and shipping, and an unmatched string gets icon id
        // 0 and the unknown-status name.
        orderDetailStatusEntity = when {
            isPendingPay -> {
                findViewById<View>(R.id.tvOrderDetailPay).visibility = View.VISIBLE
                findViewById<View>(R.id.tvOrderDetailCancel).visibility = View.VISIBLE
                OrderDetailStatusEntity(
                    R.mipmap.ic_order_status_wait_pay,
                    getString(R.string.non_payment)
                )
            }
            isCanceled -> {
                findViewById<View>(R.id.viewButton).visibility = View.VISIBLE
                findViewById<View>(R.id.tvOrderDetailDelete).visibility = View.GONE
                OrderDetailStatusEntity(
                    R.mipmap.ic_order_status_complete,
                    getString(R.string.order_status_cancel),
                    true
                )
            }
            isPendingShip -> {
                findViewById<View>(R.id.viewButton).visibility = View.VISIBLE
                OrderDetailStatusEntity(
                    R.mipmap.ic_order_status_payed,
                    getString(R.string.non_delivery),
                    true
                )
            }
            isPendingReceive -> {
                findViewById<View>(R.id.tvOrderDetailConfirm).visibility = View.VISIBLE
                findViewById<View>(R.id.tvOrderDetailShipping).visibility = View.VISIBLE
                OrderDetailStatusEntity(
                    R.mipmap.ic_order_status_waite_receive,
                    getString(R.string.non_receive),
                    true
                )
            }
            isCompleted -> OrderDetailStatusEntity(
                R.mipmap.ic_order_status_complete,
                getString(R.string.order_complete),
                true
            )
            else -> OrderDetailStatusEntity(0, getString(R.string.order_status_unknown))
        }
        // The caller uses the name for the status text and the icon id for its drawable.
        return orderDetailStatusEntity
    }

    /**
     * Provides the pay-password existence check and the password verification.
     */
    val mineViewModel: MineViewModel by viewModels()
    /**
     * uiPosition, balanceMoney, orderId, payType and orderSignNumber are set before the password
     * check and read when it succeeds, so they must hold the latest choice from the pay-type
     * popup.
     */
    var uiPosition = 0
    var balanceMoney = "0"
    var orderId: Long? = 0//订单id

    var payType: String? = "0"//支付方式

    var orderSignNumber: String? = "0"//订单号

    /**
     * Opens the verification screen so the user can set a pay password.
     */
    private val mSetPasswordDialog: SetPasswordDialog by lazy {
        SetPasswordDialog(this) {
            //前往设置支付密码
            VerifyMessageActivity.start(this)
        }
    }

    /**
     * Shown after a wrong password; its action empties the password popup's input for another try.
     */
    private val mSetClearPasswordDialog: SetPasswordDialog by lazy {
        SetPasswordDialog(this) {
            //清空密码数据
            payPasswordPopupWindow.clearEditData()
        }
    }

    //支付弹框
    private val payTypePopupWindow: PayTypePopupWindow by lazy {
        // Stores the chosen payment, then sends both balance types, and any order whose
        // balanceMoney is "0", through the password check; other types pay at once without a
        // password.
        PayTypePopupWindow(this, { payType, payOrderEntity ->
            orderId = payOrderEntity.orderId
            this@OrderDetailActivity.payType = payType
            orderSignNumber = payOrderEntity.orderSignNumber
            uiPosition = payOrderEntity.uiPosition
            if ((payType == OrderPayEntity.TYPE_BALANCE_NEW || payType == OrderPayEntity.TYPE_BALANCE) || balanceMoney == "0") {
                verifyHasPayPsw()
            } else {
                viewModel.payOrder(payOrderEntity.orderId, payOrderEntity.orderSignNumber, payType, payOrderEntity.uiPosition)
            }
        }, {
            false
        })
    }

    //密码验证弹框
    private val payPasswordDialog: OrderPayPasswordDialog by lazy {
        // Sends the entered password to userPayPwdCheck; its second action opens the set-password
        // flow.
        OrderPayPasswordDialog(this, {
            //验证支付密码是否输入正确
            mineViewModel.userPayPwdCheck(it)
        }, {
            //前往设置支付密码
            VerifyMessageActivity.start(this)
        })
    }

    /**
     * The password popup that pswDialog shows; its input goes to userPayPwdCheck, and its result
     * arrives in userPayPwdCheckData.
     */
    internal val payPasswordPopupWindow: NewOrderPwdPopupWindow by lazy {
        NewOrderPwdPopupWindow(this, {
            //验证支付密码是否输入正确
            mineViewModel.userPayPwdCheck(it)
        }, {
            //前往设置支付密码
            VerifyMessageActivity.start(this)
        })
    }

    /**
     * Passes the popup's order value to receiveOrder; the outcome arrives in receiveOrderLiveData.
     */
    private val receivePopupWindow: OrderReceivePopupWindow by lazy {
        OrderReceivePopupWindow(this, { orderSign, amount ->
            viewModel.receiveOrder(orderSign)
        })
    }

    /**
     * The popup gets its order data before it is shown.
     */
    private fun showPayPopup(payOrderEntity: OrderSubmitEntity) {
        payTypePopupWindow.setData(payOrderEntity)
        payTypePopupWindow.showPopupWindow()
    }

    /**
     * The pay-type popup is closed first, and the password popup then shows balanceMoney as the
     * amount.
     */
    private fun pswDialog() {
        payTypePopupWindow.dismiss()
        payPasswordPopupWindow.setData(balanceMoney ?: "", "", true)
        payPasswordPopupWindow.showPopupWindow()
    }

    //支付成功
    fun paySuccess() {
        // Reached from balance payment, the Alipay success callback and a successful payResult; it
        // closes the password popup, reloads the detail, tells all order lists to refresh and
        // opens the success screen.
        val msg = getString(R.string.pay_success)
        toast(msg)
        payPasswordPopupWindow.dismiss()
        initData()
        RxBus.post(OrderRefreshAllEvent())
        PaySuccessActivity.start(this,1)
    }

    /**显示收货确认弹窗
     * @param order_id 订单id
     */
    private fun showReceivePopup(order_id: Long) {
        // The popup gets the order id, with an empty second value, before it is shown.
        receivePopupWindow.setData(order_id, "")
        receivePopupWindow.showPopupWindow()
    }

    /**验证是否设置过支付密码*/
    fun verifyHasPayPsw() {
        // Only starts the check; its result arrives in the isUserPayPwdData observer.
        mineViewModel.isUserPayPwd()
    }


    override fun onResume() {
        super.onResume()
        // Clearing the flag after the reload keeps later resumes from reloading again.
        if (refresh) {
            initData()
            refresh = false
        }
    }

    /**
     * The subscription is disposed in onDestroy. A
     * NewRefreshEvent of type 1 reloads the detail, and other types are ignored.
     */
    @SuppressLint("CheckResult")
    fun refreshData() {
        // Disposing any previous subscription first keeps repeated calls from stacking listeners
        // that would each reload.
        refreshDisposable?.dispose()
        // Events are handled on the main thread, so initData and the view updates it leads to run
        // there.
        refreshDisposable = RxBus.toObservable(NewRefreshEvent::class.java)
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe {
                when (it.type) {
                    1 -> {
                        initData()
                    }

                }
            }
    }

    /**
     * Disposing before super.onDestroy stops bus events from reaching a destroyed screen; setting
     * the field to null drops the reference.
     */
    override fun onDestroy() {
        refreshDisposable?.dispose()
        refreshDisposable = null
        super.onDestroy()
    }
}
