/*
 * Shows one order, loaded by the id passed in the intent, and runs the buyer actions that each
 * order status allows. handleHttpResponse registers LiveData observers on OrderViewModel and three
 * activity-scoped view models. initUI wires click handlers that call those view models, and the
 * results come back through the observers. The observers update views, post RxBus events and often
 * reload the order through loadData. Most button handlers read the last detail response from
 * orderDetailNewLiveData, so they do nothing until a detail has loaded. A NewRefreshEvent of type
 * 1 sets a flag, and onResume turns that flag into one reload.
 */
package com.lorlara.srxsc.v2.ui.confirmshop

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.view.View

import androidx.activity.viewModels
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager

import com.raltazo.mvvm.util.RxClipboardUtil
import com.lorlara.lib.base.CartChangeEvent
import com.lorlara.lib.base.ViewModelActivity
import com.lorlara.lib.bus.RxBus
import com.lorlara.lib.http.HttpResponseStatus
import com.lorlara.lib.utils.ScreenUtil
import com.lorlara.lib.utils.SpanUtil
import com.lorlara.lib.widget.decoration.GridItemDecoration
import com.lorlara.srxsc.R
import com.lorlara.srxsc.adapter.order.NewOrderDetailAdapter
import com.lorlara.srxsc.entity.order.GroupInfo
import com.lorlara.srxsc.entity.order.OrderDetailStatusEntity
import com.lorlara.srxsc.entity.order.OrderPayEntity
import com.lorlara.srxsc.entity.order.OrderRefundUI
import com.lorlara.srxsc.entity.order.OrderSubmitEntity
import com.lorlara.srxsc.popup.OrderReceivePopupWindow
import com.lorlara.srxsc.popup.PayTypePopupWindow
import com.lorlara.srxsc.popup.UploadWLNPopupWindow
import com.lorlara.srxsc.ui.home.MainActivity
import com.lorlara.srxsc.ui.order.OrderListRefreshEvent
import com.lorlara.srxsc.ui.order.OrderRefreshAllEvent
import com.lorlara.srxsc.ui.order.OrderShippingListActivity
import com.lorlara.srxsc.ui.order.Type
import com.lorlara.srxsc.ui.product.NewProductDetailActivity
import com.lorlara.srxsc.ui.product.ShopActivity
import com.lorlara.srxsc.utils.ImageUtils
import com.lorlara.srxsc.utils.PayUtils
import com.lorlara.srxsc.utils.WXPayEntity
import com.lorlara.srxsc.v2.adapter.JoinGroupAdapter
import com.lorlara.srxsc.v2.ui.act.maker.ShoppingTrolleyAct
import com.lorlara.srxsc.v2.ui.address.ChangeAddressBean
import com.lorlara.srxsc.v2.ui.aftersale.NewGoodsReturnActivity
import com.lorlara.srxsc.v2.ui.aftersale.NewGoodsReturnDetailActivity
import com.lorlara.srxsc.v2.ui.chat.GoToChatActivity
import com.lorlara.srxsc.v2.ui.chat.KeFuChatActivity
import com.lorlara.srxsc.v2.ui.chat.modle.FindCustomerServiceResponse
import com.lorlara.srxsc.v2.ui.comment.NewBeEvaluatedActivity
import com.lorlara.srxsc.v2.ui.comment.NewOrderEvaluateActivity
import com.lorlara.srxsc.v2.ui.logistics.OrderShippingActivityNew
import com.lorlara.srxsc.v2.ui.order.NewMyOrderListActivity
import com.lorlara.srxsc.v2.ui.order.NewOrderPwdPopupWindow
import com.lorlara.srxsc.v2.ui.order.NewRefreshEvent
import com.lorlara.srxsc.v2.ui.order.NewWaitOrderPayActivity
import com.lorlara.srxsc.v2.ui.password.PaySuccessActivity
import com.lorlara.srxsc.v2.ui.password.SetPasswordDialog
import com.lorlara.srxsc.vm.MineViewModel
import com.lorlara.srxsc.vm.OrderViewModel
import com.lorlara.srxsc.vm.ProductViewModel
import com.lorlara.srxsc.vm.RefundViewModel
import com.lorlara.srxsc.widget.dialog.DialogGroupGoods2Share

import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import kotlinx.android.synthetic.main.activity_order_detail_new.*

class NewOrderDetailActivity : ViewModelActivity<OrderViewModel>(R.layout.activity_order_detail_new) {
    // Set from the tapped goods item just before the tracking-number upload popup opens, so it
    // always holds the id of the last item tapped for upload; a null order_goods_id becomes 0.
    var orderGoodsId = 0L
    // Copied from the intent extra in initData. loadData, the onResume reload and the
    // upload-success reload all use it, and it is passed as the order id string to the
    // single-shipment screen. Other handlers read the same extra straight from the intent.
    private var morderId = 0L
    // Set by a NewRefreshEvent of type 1 and cleared by onResume. Several events that arrive
    // before the next resume still cause only one reload.
    private var refresh: Boolean = false
    // Held so onDestroy can end the RxBus subscription created in refreshData.
    private var refreshDisposable: Disposable? = null

    // Shown when the has-pay-password check fails. Its callback only dismisses it again.
    private val mSetPasswordDialog: SetPasswordDialog by lazy {
        SetPasswordDialog(this, mSetPasswordDialogCallback(this))
    }

    // Shown when the pay password check fails, with the server's status tip as its title.
    private val mSetClearPasswordDialog: SetPasswordDialog by lazy {
        SetPasswordDialog(this, mSetClearPasswordDialogCallback(this))
    }

    // Implements () -> Unit directly, so it can be passed where the dialog expects a plain
    // function. Invoking it dismisses the lazily built dialog held by the host activity.
    private class mSetClearPasswordDialogCallback(var hostAty: NewOrderDetailActivity) : () -> Unit {
        override fun invoke() {
            hostAty.mSetClearPasswordDialog.dismiss()
        }
    }

    // Same pattern as the clear-password callback, but bound to mSetPasswordDialog.
    private class mSetPasswordDialogCallback(var hostAty: NewOrderDetailActivity) : () -> Unit {
        override fun invoke() {
            hostAty.mSetPasswordDialog.dismiss()
        }
    }


    // Filled from the customer-service lookup. A null shop_user_id falls back to 99989.
    private var shopUserId = 0
    // Shop fields taken from each successful detail load. They stay 0 or empty until then, so the
    // shop tap guard and the customer-service lookup see 0 before the first load.
    var shop_id = 0L
    var shopName = ""
    var shopImg = ""


    // Registers every result observer for this screen, then adds the upload observer through
    // refreshDataSubmit. Each observer reacts to the status of an HttpResponseStatus wrapper; only
    // SUCCESS and, in a few cases, FAILURE have effects.
    private fun handleHttpResponse() {
        // Result of findCustomerService, which is triggered by the menu entry and by the contact
        // button. On success it opens a chat screen right away.
        mineViewModel.findCustomerServiceData.observe(this) {
            handlerCenterResponseStatus(it.status, it.statusTip)
            when (it.status) {
                HttpResponseStatus.Status.SUCCESS -> {
                    // A nullable cast, so a missing response skips the chat launch instead of
                    // throwing.
                    val response = it.response as FindCustomerServiceResponse?
                    response?.data?.let { it1 ->
                        shopUserId = it1.shop_user_id ?: 99989
                        // When shop_id equals 99989, it opens KeFuChatActivity with a fixed title,
                        // an empty image and type 1. Any other shop opens GoToChatActivity with
                        // the name and image cached from the detail.
                        if (shop_id == 99989L) {
                            KeFuChatActivity.start(
                                this,
                                shopUserId,
                                shop_id,
                                "云杉优品客服",
                                "",
                                type = 1
                            )
                        } else {
                            GoToChatActivity.start(
                                this,
                                shopUserId,
                                shop_id,
                                shopName,
                                shopImg
                            )
                        }


                    }


                }
                // A failure is only printed; the user sees whatever handlerCenterResponseStatus
                // shows.
                HttpResponseStatus.Status.FAILURE -> {
                    it.exception?.printStackTrace()
                }
                else -> {
                }
            }
        }
        // Result of re-adding every goods item of the order to the cart. Unlike the single-item
        // add below, it shows the dialog but posts no CartChangeEvent.
        viewModel.ordersAddInCartLiveData.observe(this) {
            handlerCenterResponseStatus(it.status, it.statusTip)
            when (it.status) {
                HttpResponseStatus.Status.SUCCESS -> {
                    mAddCartDialog.show()
                    mAddCartDialog.setGoCartTitle()
                }
                else -> {
                }
            }
        }
        // Result of adding one goods item from the list. It also posts CartChangeEvent on RxBus so
        // that cart-related subscribers elsewhere can react.
        productViewModel.addCartResultLiveData.observe(this) {
            handlerCenterResponseStatus(it.status, it.statusTip)
            when (it.status) {
                HttpResponseStatus.Status.SUCCESS -> {
                    mAddCartDialog.show()
                    mAddCartDialog.setGoCartTitle()
                    RxBus.post(CartChangeEvent())
                }
                else -> {
                }
            }
        }

        // After a cancel succeeds, it shows the server message or a fallback string, asks the list
        // screens to refresh the ALL tab, and reloads the detail so the buttons match the new
        // status.
        viewModel.orderCancelLiveData.observe(this) {
            handlerResponseStatus(it.status, it.statusTip)
            if (it.status == HttpResponseStatus.Status.SUCCESS) {
                it.response?.let { response ->
                    toast(response.msg ?: getString(R.string.order_cancel_success))
                    RxBus.post(OrderListRefreshEvent(listOf(Type.ALL)))
                    loadData()
                }
            }
        }
        // Any emission on this stream reloads through orderDetail with the intent's id. That is a
        // different view-model call from the orderDetailNew used by loadData.
        viewModel.orderListStatusSubscribe().observe(this) {
            // A missing extra gives 0L here, the same default used everywhere the extra is read.
            viewModel.orderDetail(intent.getLongExtra(ORDER_ID, 0L))
        }
        // After receipt is confirmed, the order moves between list tabs, so four tabs are asked to
        // refresh before the detail reloads.
        viewModel.receiveOrderLiveData.observe(this) {
            handlerResponseStatus(it.status, it.statusTip)
            if (it.status == HttpResponseStatus.Status.SUCCESS) {
                it.response?.let { response ->
                    toast(response.msg ?: getString(R.string.order_receive_success))
                    RxBus.post(
                        OrderListRefreshEvent(
                            listOf(
                                Type.ALL,
                                Type.SEND,
                                Type.RECEIVE,
                                Type.COMPLETE
                            )
                        )
                    )
                    loadData()
                }
            }
        }

        // Outcome reported through payResult. Success follows the same path as a balance payment;
        // a failure shows payDesc.
        viewModel.payResult().observe(this) {
            if (it.paySuccess) {
                paySuccess()
            } else {
                toast(it.payDesc)
            }
        }

        // Handles the payOrder response by pay channel, chosen by payEntity.type. A type that
        // matches no branch, or a missing data object, does nothing.
        viewModel.payOrderLiveData.observe(this) {
            handlerResponseStatus(it.status, it.statusTip)
            if (it.status == HttpResponseStatus.Status.SUCCESS) {
                it.response?.let { response ->
                    response.data?.let { payEntity ->
                        when (payEntity.type) {
                            // Both balance types are treated as already paid and go straight to
                            // paySuccess.
                            OrderPayEntity.TYPE_BALANCE_NEW -> {
                                paySuccess()
                            }
                            OrderPayEntity.TYPE_BALANCE -> {
                                paySuccess()
                            }
                            // Alipay needs config to be a String; any other shape skips the
                            // payment without a message.
                            OrderPayEntity.TYPE_ALIPAY -> {
                                (payEntity.config as? String)?.let { config ->
                                    PayUtils.aliPay(
                                        this,
                                        config,
                                        PaySuccessCallback(this),
                                        ToastCallback(this)
                                    )
                                }
                            }
                            // WeChat needs config to be a map. Each listed key that is missing or
                            // null becomes an empty string in WXPayEntity.
                            OrderPayEntity.TYPE_WECHAT -> {
                                (payEntity.config as? Map<String, Any?>)?.let { map ->
                                    val weChat = WXPayEntity(
                                        map["appid"] as String? ?: "",
                                        map["partnerid"] as String? ?: "",
                                        map["prepayid"] as String? ?: "",
                                        map["timestamp"] as String? ?: "",
                                        map["noncestr"] as String? ?: "",
                                        map["package"] as String? ?: "",
                                        map["sign"] as String? ?: ""
                                    )
                                    // Hands the assembled entity to PayUtils.wxPay; this screen
                                    // does not handle the result directly.
                                    PayUtils.wxPay(
                                        this,
                                        weChat,
                                        0
                                    )
                                }
                            }
                        }
                    }
                }
            }
        }
        // A successful delete shows a toast, refreshes the ALL tab and closes this screen, since
        // the order no longer exists.
        viewModel.deleteOrderLiveData.observe(this) {
            handlerResponseStatus(it.status, it.statusTip)
            if (it.status == HttpResponseStatus.Status.SUCCESS) {
                // The safe call on it covers a null wrapper; the fallback string is used when no
                // message came back.
                toast(it?.response?.msg ?: getString(R.string.delete_success))
                RxBus.post(OrderListRefreshEvent(listOf(Type.ALL)))
                finish()
            }
        }
        // Main render of the order. Every successful load rewrites the shop, group, shipping,
        // price, status, address and goods sections from the response data.
        viewModel.orderDetailNewLiveData.observe(this) {
            handlerResponseStatus(it.status, it.statusTip)
            when (it.status) {
                HttpResponseStatus.Status.SUCCESS -> {
                    // The loading dialog opened by loadData or onResume is hidden on SUCCESS and
                    // on FAILURE. Other statuses leave it visible.
                    hideDialogLoadingView()
                    it.response?.let { response ->
                        response.data?.let { data ->
                            shop_id = data.shop.shop_id.toLong()
                            shopName = data.shop.shop_name
                            shopImg = data.shop.shop_img

                            // A default shipping text is set first. The express count or the
                            // tracking query result may replace it later.
                            tvShippingDetail.text = "暂无物流信息"

                            // Assigned even when null, so a non-group order clears any group kept
                            // from an earlier load. The avatar tap handler reads this field.
                            groupInfo = data.group_info

                            // The whole group strip is filled only when group_info is present.
                            data.group_info?.let { group_info ->
                                tvHint.text = if (group_info.status == 0) {
                                    "暂未成团，快去邀请好友"
                                } else if (group_info.status == 1) {
                                    "已成团，感谢您的参与"
                                } else {
                                    "取消拼团，感谢您的参与"
                                }
                                // Mirrors group_info.status from the most recent load.
                                join_status = group_info.status

                                // expiration_time is multiplied by 1000, which treats it as
                                // seconds against the millisecond clock. The status row becomes
                                // visible only when both time and free places remain; for example,
                                // people_num 5 and current_people 3 leave 2 places.
                                if (group_info.expiration_time * 1000L - System.currentTimeMillis() > 0 && group_info.people_num - group_info.current_people > 0) {
                                    llStatus.visibility = View.VISIBLE
                                }
                                // The shortfall is people_num minus current_people. It is shown
                                // even when that value is zero or negative.
                                tvNumber.text =
                                    "只差" + (group_info.people_num - group_info.current_people) + "人，赶快来拼团吧"
                                // The countdown gets the remaining milliseconds. After expiry this
                                // value is negative.
                                cdv.start(group_info.expiration_time * 1000L - System.currentTimeMillis())
                                llGroups.visibility = View.VISIBLE
                                // avatars shown in the group strip, followed by an "add" slot while the group is open
                                val list = ArrayList<Any>()
                                // For an open group (status 0), it shows at most the first four
                                // avatars, then an add slot unless the order is canceled. For
                                // example, 6 avatars give 4 avatars plus the add slot, which is 5
                                // cells. Any other status shows up to five avatars. In both cases
                                // the list fits the 5-column decoration set in initUI.
                                if (group_info.status == 0) {
                                    for (i in group_info.avatar.indices) {
                                        if (i < 4) {
                                            list.add(group_info.avatar[i])
                                        }
                                    }
                                    if (data.status != "canceled") {
                                        list.add(R.mipmap.ic_group_add)
                                    }
                                } else {
                                    val size =
                                        if (group_info.avatar.size > 5) 5 else group_info.avatar.size
                                    for (i in 0 until size) {
                                        list.add(group_info.avatar[i])
                                    }
                                }

                                // setNewInstance replaces the adapter's list with this new one.
                                mAdapter.setNewInstance(list)
                            }



                            // Cleared on every load. Only the tracking query result fills it, and
                            // only when there is exactly one shipment.
                            tvOrderDetailShippingTime.text = ""
                            // With one shipment and a non-blank express_sn, it starts a tracking
                            // query whose result arrives in commonExpressData. With two or more
                            // shipments, it shows a formatted count. With zero, the default text
                            // stays.
                            if (data.express_num == 1) {
                                if (data.express_sn.isNotBlank()) {
                                    viewModel.commonExpress(
                                        data.express_sn,
                                        data.express_code
                                    )
                                }
                            } else if (data.express_num >= 2) {
                                tvShippingDetail.text = getString(
                                    R.string.order_express_format,
                                    data.express_num
                                )
                            }

                            // Each amount string is passed through SpanUtil.setMoneySymbol before
                            // display.
                            tvOrderDetailPrice.text =
                                SpanUtil.setMoneySymbol(data.pay_amount)
                            tvOrderDetailFreight.text =
                                SpanUtil.setMoneySymbol(data.shipping_amount)
                            // The discount is shown with a "- " prefix in front of the formatted
                            // amount.
                            tvOrderDetailCoupon.text =
                                "- " + SpanUtil.setMoneySymbol(data.discount_amount)
                            // deduct_score is shown as the raw string, without the money
                            // formatting.
                            tvOrderDeductCoupon.text = data?.deduct_score

                            tvOrderDetailRealPrice.text =
                                SpanUtil.setMoneySymbol(data.actual_amount)

                            // The remark row is hidden when the remark is null or empty. The text
                            // is still set, with an empty fallback.
                            llOrderMark.visibility =
                                if (!data.remark.isNullOrEmpty()) View.VISIBLE else View.GONE
                            tvOrderMark.text = data.remark ?: ""
                            tvOrderSn.text = data.order_sn
                            // The copy button appears only when there is an order number to copy.
                            tvCopy.visibility = if (!data.order_sn.isNullOrEmpty()) View.VISIBLE else View.GONE
                            tvCreateTime.text = data.create_time
                            // For canceled and pending_pay orders, pay type and pay time show a
                            // fixed placeholder instead of the response values.
                            tvPayType.text =
                                if (data.status == "canceled" || data.status == "pending_pay") {
                                    "无"
                                } else {
                                    data.pay_type
                                }
                            tvPayTime.text =
                                if (data.status == "canceled" || data.status == "pending_pay") {
                                    "无"
                                } else {
                                    data.pay_time
                                }

                            // In those same two statuses, llScore and llPay are hidden; every
                            // other status, including unknown ones, shows them.
                            llScore.visibility = if (data.status == "canceled" || data.status == "pending_pay") {
                                View.GONE
                            } else {
                                View.VISIBLE
                            }
                            llPay.visibility = if (data.status == "canceled" || data.status == "pending_pay") {
                                View.GONE
                            } else {
                                View.VISIBLE
                            }


                            // The same status is mapped twice. The top mapping only returns the
                            // title bar text and icon. The body mapping also switches the bottom
                            // buttons' visibility as a side effect.
                            val entity = createStatusEntityTopButton(
                                data.status,
                                data.is_comment
                            )

                            val entityButton = createStatusEntityAndButton(
                                data.status,
                                data.is_comment
                            )


                            // The body entity supplies the status line and the top entity supplies
                            // the bar title.
                            tvOrderDetailStatus.text = entityButton.name
                            tvBarTitle.text = entity.name
                            // An unknown status maps to resource id 0, which gives no drawable
                            // instead of being passed to getDrawable.
                            val imgLeft = entity.drawableResId?.takeIf { id -> id != 0 }
                                ?.let { id -> getDrawable(id) }
                            val imgRight = entityButton.drawableResId?.takeIf { id -> id != 0 }
                                ?.let { id -> getDrawable(id) }

                            // setCompoundDrawablesRelative draws with the bounds a drawable
                            // already has, so each drawable is given its intrinsic size first. A
                            // null drawable is skipped by the safe call.
                            imgLeft?.setBounds(
                                0,
                                0,
                                imgLeft.intrinsicWidth,
                                imgLeft.intrinsicHeight
                            )
                            imgRight?.setBounds(
                                0,
                                0,
                                imgRight.intrinsicWidth,
                                imgRight.intrinsicHeight
                            )
                            // Each drawable goes in the start position. A null clears any icon
                            // left from an earlier load.
                            tvOrderDetailStatus.setCompoundDrawablesRelative(
                                imgRight,
                                null,
                                null,
                                null
                            )
                            tvBarTitle.setCompoundDrawablesRelative(
                                imgLeft,
                                null,
                                null,
                                null
                            )

                            // Address views are updated only when address_info is present;
                            // otherwise they keep their earlier text.
                            data.address_info?.let { info: ChangeAddressBean ->
                                tvOrderDetailConsignee.text = info.consignee
                                tvOrderDetailMobile.text = info.mobile
                                tvOrderDetailAddress.text = info.address
                                // Province, city and district are joined with three spaces each.
                                tvOrderDetailAddressProvince.text =
                                    info.province_name + "   " + info.city_name + "   " + info.district_name
                            }


                            // The shop header is rewritten from the same shop object that filled
                            // the cached shop fields.
                            tvOrderDetailShop.text = data.shop.shop_name
                            ImageUtils.loadCircleImage(
                                this@NewOrderDetailActivity,
                                ivOrderDetailShop,
                                data.shop.shop_img
                            )

                            // The goods are copied into a new mutable list for the adapter, and
                            // the order status is passed along after the data.
                            myAdapter.setNewData(data.shop.order_goods.toMutableList())
                            myAdapter.updateOrderStatus(data.status)
                        }
                    }
                }
                // On failure, only the loading dialog is hidden. The views keep whatever the last
                // successful load put there.
                HttpResponseStatus.Status.FAILURE -> {
                    hideDialogLoadingView()
                }
                else -> {
                }
            }
        }
        // Tracking query result. The first entry's context and time fill the shipping row; an
        // empty or missing list leaves the default text.
        viewModel.commonExpressData.observe(this) {
            if (it.status == HttpResponseStatus.Status.SUCCESS) {
                it?.response?.data?.let {
                    if (it.size > 0) {
                        tvShippingDetail.text = it[0].context
                        tvOrderDetailShippingTime.text = it[0].time
                    }
                }
            }
        }

        // Result of the pay password check. Success sends payOrder with orderId, orderSignNumber,
        // payType and uiPosition as they stand at that moment. Failure shows the clear-password
        // dialog titled with the status tip.
        mineViewModel.userPayPwdCheckData.observe(this) {
            handlerResponseStatus(it.status, it.statusTip)
            if (it.status == HttpResponseStatus.Status.SUCCESS) {
                viewModel.payOrder(orderId, orderSignNumber, payType, uiPosition)
            }
            if (it.status == HttpResponseStatus.Status.FAILURE) {
                mSetClearPasswordDialog.show()
                mSetClearPasswordDialog.setPSWTitle(it.statusTip)
            }
        }
        // Result of isUserPayPwd, started by verifyHasPayPsw. If a password exists, the password
        // popup opens. On failure, the set-password dialog is shown instead.
        mineViewModel.isUserPayPwdData.observe(this) {
            when (it.status) {
                HttpResponseStatus.Status.SUCCESS -> {
                    pswDialog()
                }
                HttpResponseStatus.Status.FAILURE -> {
                    mSetPasswordDialog.show()
                }
                else -> {
                }
            }
        }


        // Registers the upload observer as part of the same setup pass.
        refreshDataSubmit()
    }


    // Observes the tracking-number upload. On success it broadcasts OrderRefreshAllEvent, shows a
    // toast and reloads with morderId. This reload calls orderDetailNew directly, so no loading
    // dialog is shown.
    private fun refreshDataSubmit() {
        refundViewModel.submitDeliveryListLiveData.observe(this) {
            handlerResponseStatus(it.status, it.statusTip)
            if (it.status == HttpResponseStatus.Status.SUCCESS) {
                RxBus.post(OrderRefreshAllEvent())
                showToast("上传成功", this)
                viewModel.orderDetailNew(morderId)

            }
        }
    }

    // Maps the status string to the body status text and icon, and sets the bottom buttons'
    // visibility for the five known statuses. An unknown status only makes the contact button
    // visible, leaves the other buttons as they were, and returns resource id 0.
    private fun createStatusEntityAndButton(
        orderStatusStr: String,
        isComment: Boolean
    ): OrderDetailStatusEntity {
        val isCanceled = orderStatusStr == "canceled"
        val isPendingPay = orderStatusStr == "pending_pay"
        val isPendingShip = orderStatusStr == "pending_ship"
        val isPendingReceive = orderStatusStr == "pending_receive"
        val isCompleted = orderStatusStr == "completed"

        return when {
            // A pending_pay order offers pay and cancel; re-adding to the cart is hidden.
            isPendingPay -> {
                tvContactService.visibility = View.VISIBLE
                tvWaitPay.visibility = View.VISIBLE
                tvOrderDetailCancel.visibility = View.VISIBLE
                tvAddCart.visibility = View.GONE
                OrderDetailStatusEntity(
                    R.mipmap.ic_time_blue,
                    "订单待付款",
                    true
                )
            }
            // A canceled order can be re-added to the cart but not paid or cancelled again.
            isCanceled -> {
                tvContactService.visibility = View.VISIBLE
                tvAddCart.visibility = View.VISIBLE
                tvWaitPay.visibility = View.GONE
                tvOrderDetailCancel.visibility = View.GONE
                OrderDetailStatusEntity(
                    R.mipmap.ic_cancel_yellow,
                    "订单已取消", true
                )
            }
            // A pending_ship order offers only the contact button among the buttons handled here.
            isPendingShip -> {
                tvContactService.visibility = View.VISIBLE
                tvWaitPay.visibility = View.GONE
                tvOrderDetailCancel.visibility = View.GONE
                tvAddCart.visibility = View.GONE
                OrderDetailStatusEntity(
                    R.mipmap.ic_time_blue,
                    "已经付款,等待商家发货", true
                )
            }
            // A pending_receive order shows the confirm-receipt button, which opens the receive
            // popup.
            isPendingReceive -> {
                tvContactService.visibility = View.VISIBLE
                tvOrderDetailConfirm.visibility = View.VISIBLE
                tvAddCart.visibility = View.GONE
                tvWaitPay.visibility = View.GONE
                tvOrderDetailCancel.visibility = View.GONE
                OrderDetailStatusEntity(
                    R.mipmap.ic_time_blue,
                    "商家已发货，配送中", true
                )
            }
            // A completed order hides confirm receipt and offers re-adding the goods to the cart.
            isCompleted -> {

                tvContactService.visibility = View.VISIBLE
                tvOrderDetailConfirm.visibility = View.GONE
                tvAddCart.visibility = View.VISIBLE
                tvWaitPay.visibility = View.GONE
                tvOrderDetailCancel.visibility = View.GONE

                OrderDetailStatusEntity(
                    R.mipmap.ic_green_success,
                    "订单已完成", true
                )
            }
            else -> {
                // Only the contact button is forced visible here; no icon is shown because id 0 is
                // filtered out before getDrawable.
                tvContactService.visibility = View.VISIBLE
                OrderDetailStatusEntity(0, getString(R.string.order_status_unknown))
            }
        }
    }

    // Maps the status string to the title bar text and icon. It has no side effects, and an
    // unknown status gives resource id 0 with the unknown-status string.
    private fun createStatusEntityTopButton(
        orderStatusStr: String,
        isComment: Boolean
    ): OrderDetailStatusEntity {
        val isCanceled = orderStatusStr == "canceled"
        val isPendingPay = orderStatusStr == "pending_pay"
        val isPendingShip = orderStatusStr == "pending_ship"
        val isPendingReceive = orderStatusStr == "pending_receive"
        val isCompleted = orderStatusStr == "completed"
        return when {
            isPendingPay -> {
                OrderDetailStatusEntity(
                    R.mipmap.ic_time_back,
                    "待付款",
                    true
                )
            }
            isCanceled -> {
                OrderDetailStatusEntity(
                    R.mipmap.ic_cancle_gray,
                    "已取消", true
                )
            }
            isPendingShip -> {
                OrderDetailStatusEntity(
                    R.mipmap.ic_time_back,
                    "待发货", true
                )
            }
            isPendingReceive -> {
                OrderDetailStatusEntity(
                    R.mipmap.ic_time_back,
                    "待收货", true
                )
            }
            isCompleted -> {
                OrderDetailStatusEntity(
                    R.mipmap.ic_gray_success,
                    "已完成", true
                )
            }
            else -> {
                OrderDetailStatusEntity(0, getString(R.string.order_status_unknown))
            }
        }
    }

    // Payment state. balanceMoney is taken from pay_amount when pay is tapped and shown in the
    // password popup. The other four fields are read when the password check succeeds, and payType
    // is also passed to NewWaitOrderPayActivity.
    var balanceMoney: String? = "0"
    var orderId: Long? = 0
    var payType = "0"
    var orderSignNumber = "0"
    var uiPosition = 0

    companion object {

        /**
         * Intent extra key holding the order id as a Long.
         */
        private const val ORDER_ID = "orderId"

        /**
         * Starts this screen for one order. SINGLE_TOP makes Android deliver the intent to an
         * instance already on top of the task instead of creating another one.
         */
        fun open(context: Context, orderId: Long) {
            val intent = Intent(context, NewOrderDetailActivity::class.java)
                .putExtra(ORDER_ID, orderId)
                .addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP)
            // A context that is not an Activity cannot start an activity without NEW_TASK, so the
            // flag is added only in that case.
            if (context !is Activity) {
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            }
            context.startActivity(intent)
        }
    }

    // The main view model is built with AndroidViewModelFactory and scoped to this activity.
    override fun setViewModel(): OrderViewModel {
        return ViewModelProvider(
            this,
            ViewModelProvider.AndroidViewModelFactory(application)
        )[OrderViewModel::class.java]
    }

    // Share dialog, created on first use by share(); the data is set after it is shown.
    val mDialogGroupGoodsShare: DialogGroupGoods2Share by lazy {
        DialogGroupGoods2Share(this)
    }

    var groupInfo: GroupInfo? = null

    var join_status = 0

    // Wires the overflow menu, the copy button, both lists and the bottom buttons. Most handlers
    // first hide relRightWindow so the menu does not stay open over the screen they launch.
    override fun initUI() {
        imgClose.setOnClickListener {
            finish()
        }
        // The overflow menu is a view shown and hidden in place, not a popup window.
        imgOrderRight.setOnClickListener {
            relRightWindow.visibility = View.VISIBLE
        }
        imgRightClose.setOnClickListener {
            relRightWindow.visibility = View.GONE
        }
        llOrderAll.setOnClickListener {
            relRightWindow.visibility = View.GONE
        }
        llScrollOrder.setOnClickListener {
            relRightWindow.visibility = View.GONE
        }



        // CLEAR_TOP with SINGLE_TOP returns to an existing MainActivity, removing the activities
        // above it, and asks for tab index 0.
        llHome.setOnClickListener {
            relRightWindow.visibility = View.GONE
            val intent = Intent(this, MainActivity::class.java)
                .putExtra(MainActivity.EXTRA_INDEX, 0)
                .setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP or Intent.FLAG_ACTIVITY_SINGLE_TOP)
            startActivity(intent)
        }

        llCZOrder.setOnClickListener {
            relRightWindow.visibility = View.GONE
            NewMyOrderListActivity.open(this, 1)
        }

        llKeFu.setOnClickListener {
            relRightWindow.visibility = View.GONE
            // shop_id is converted to Int for the lookup, and it is 0 before the first detail
            // load. The result is handled by the findCustomerService observer.
            mineViewModel.findCustomerService(shop_id.toInt())
        }



        llGoCart.setOnClickListener {
            relRightWindow.visibility = View.GONE
            startActivity(
                Intent(
                    this,
                    ShoppingTrolleyAct::class.java
                )
            )
        }

        // Copies the order number as it is displayed in tvOrderSn, not from the response.
        tvCopy.setOnClickListener {
            val mText: String = tvOrderSn.text.toString()
            RxClipboardUtil.copyText(this, mText)
            showToast("复制成功", this)
        }
        rvOrderDetail.layoutManager = LinearLayoutManager(this)
        rvOrderDetail.adapter = myAdapter

        // rv holds the group avatars. The decoration is set up with 5 and a 15dp spacing.
        rv.adapter = mAdapter
        rv.addItemDecoration(
            GridItemDecoration(
                5,
                ScreenUtil.dip(rv.context, 15)
            )
        )


        // Tapping any avatar cell, including the add slot, shares only when the group status is 1;
        // other statuses ignore the tap.
        mAdapter.setOnItemClickListener { _, _, _ ->
            groupInfo?.let {
                if (it.status == 1) {
                    share(it)
                }
            }
        }

        // The shop page opens only after a detail load has set a non-zero shop_id.
        ilShop.setOnClickListener {
            if (shop_id != 0L) {
                ShopActivity.open(this, shop_id)
            }
        }




        // Opens the product page for the tapped goods item by its goods_id.
        myAdapter.setOnItemClickListener { _, _, position: Int ->
            relRightWindow.visibility = View.GONE
            NewProductDetailActivity.normalProduct(
                this,
                myAdapter.data[position].goods_id.toLong(),
                false
            )
        }
        // Only these child view ids are delivered to the child click listener below.
        myAdapter.addChildClickViewIds(
            R.id.tvOrderGoodsRefund,
            R.id.tvOrderListShipping,
            R.id.tvOrderListEvaluate,
            R.id.tvOrderAddShopCart,
            R.id.tvUploadOrderNumber
        )
        // Each child button acts on the goods item at the tapped position in myAdapter's data.
        myAdapter.setOnItemChildClickListener { _, view, position ->
            val item = myAdapter.data[position]
            when (view.id) {
                R.id.tvUploadOrderNumber -> {
                    relRightWindow.visibility = View.GONE
                    // The id is stored on the activity rather than passed to the popup here.
                    orderGoodsId = (item.order_goods_id ?: "0").toLong()

                    uploadWLNPopupWindow.showPopupWindow()
                }
                R.id.tvOrderAddShopCart -> {

                    relRightWindow.visibility = View.GONE

                    // goods_num is parsed as an Int, with null treated as "0". A non-numeric value
                    // throws NumberFormatException.
                    productViewModel.addCart(
                        item.goods_id.toLong(),
                        item.item_id.toLong(),
                        Integer.parseInt(item.goods_num ?: "0")
                    )
                }
                R.id.tvOrderListEvaluate -> {
                    relRightWindow.visibility = View.GONE
                    // This local orderId comes from the intent and shadows the activity field of
                    // the same name.
                    val orderId = intent.getLongExtra(ORDER_ID, 0L)
                    NewOrderEvaluateActivity.open(
                        this,
                        orderId,
                        (item.order_goods_id ?: "0").toLong()
                    )
                }


                R.id.tvOrderListShipping -> { // 单个物流信息跳转

                    // An empty or null express_id opens the shipment list with an empty order id.
                    // Otherwise it opens the single-shipment screen with express_id and morderId.
                    relRightWindow.visibility = View.GONE

                    if (item.express_id.isNullOrEmpty()) {
                        OrderShippingListActivity.start(
                            this,
                            ""
                        )
                    } else {
                        OrderShippingActivityNew.start(
                            this,
                            item.express_id,
                            "" + morderId
                        )
                    }
                }
                R.id.tvOrderGoodsRefund -> {

                    relRightWindow.visibility = View.GONE
                    // A null refund_status starts a new return request built from the item. Any
                    // other value opens the existing return's detail, with refund_type passed as a
                    // string.
                    if (item.refund_status == null) {
                        // An empty spec name is replaced by a fixed default label. Unlike the
                        // add-cart path, goods_num is parsed here without a null fallback.
                        NewGoodsReturnActivity.open(
                            this,
                            OrderRefundUI(
                                (item.order_goods_id ?: "0").toLong(),
                                Integer.parseInt(item.goods_num),
                                item.goods_name,
                                item.image,
                                item.price,
                                item.deduct_score,
                                if (item.spec_key_name.isNullOrEmpty()) "默认规格" else item.spec_key_name
                            )


                        )

                    } else {
                        NewGoodsReturnDetailActivity.open(
                            this,
                            (item.order_goods_id ?: "0").toLong(),
                            item.goods_name,
                            item.goods_num,
                            if (item.spec_key_name.isNullOrEmpty()) "默认规格" else item.spec_key_name,
                            "" + item.refund_type
                        )
                    }

                }
                else -> {
                }
            }
        }


        // Builds the submit entity from the cached detail. An intent id of 0 becomes a null
        // orderId. balanceMoney is stored for the later password popup before the pay type popup
        // opens.
        tvOrderDetailPay.setOnClickListener {
            viewModel.orderDetailNewLiveData.value?.let {
                it.response?.data?.let { response ->
                    val entity = OrderSubmitEntity(
                        response.pay_amount,
                        response.order_sn.toString()
                    )
                    entity.orderId = if (intent.getLongExtra(ORDER_ID, 0L) == 0L) {
                        null
                    } else {
                        intent.getLongExtra(ORDER_ID, 0L)
                    }
                    balanceMoney = response.pay_amount ?: "0"
                    showPayPopup(entity)
                }
            }
        }
        // Cancels using the intent's order id, with 0 as the second argument; the result arrives
        // in orderCancelLiveData.
        tvOrderDetailCancel.setOnClickListener {
            viewModel.cancelOrder(intent.getLongExtra(ORDER_ID, 0L), 0)
        }
        tvOrderDetailShipping.setOnClickListener {
            viewModel.orderDetailNewLiveData.value?.let {
                it.response?.data?.let { response ->
                    val expressNum = response.express_num
                    // Exactly one shipment opens its tracking screen, and only if express_sn is
                    // non-null. Zero or several shipments open the shipment list for the order id.
                    if (expressNum == 1) {
                        response.express_sn?.let { last ->
                            OrderShippingActivityNew.start(
                                this,
                                last,
                                "" + response.id
                            )
                        }
                    } else {
                        OrderShippingListActivity.start(
                            this,
                            "" + response.id
                        )
                    }
                }
            }
        }
        tvOrderDetailEvaluate.setOnClickListener {
            viewModel.orderDetailNewLiveData.value?.let {
                it.response?.data?.let { response ->
                    val oldOrderGoods = response.shop.order_goods

                    // With exactly one goods item, it evaluates that item by its id field. Any
                    // other count, including a null list, opens the list of items waiting for
                    // evaluation.
                    if (oldOrderGoods?.size == 1) {
                        NewOrderEvaluateActivity.open(
                            this,
                            intent.getLongExtra(ORDER_ID, 0L),
                            oldOrderGoods[0].id
                        )
                    } else {
                        NewBeEvaluatedActivity.open(this)
                    }


                }
            }
        }
        // 确认收货
        tvOrderDetailConfirm.setOnClickListener {
            // Confirmation itself happens from the receive popup, which gets the order id from the
            // cached detail.
            relRightWindow.visibility = View.GONE
            viewModel.orderDetailNewLiveData.value?.let {
                it.response?.data?.let { response ->
                    showReceivePopup(response.id.toLong())
                }
            }
        }

        tvContactService.setOnClickListener {
            relRightWindow.visibility = View.GONE
            // Same lookup as the overflow menu's service entry.
            mineViewModel.findCustomerService(shop_id.toInt())
        }
        // Sends all goods of the cached order in one call; the result arrives at the
        // ordersAddInCart observer.
        tvAddCart.setOnClickListener {
            relRightWindow.visibility = View.GONE
            viewModel.orderDetailNewLiveData.value?.let {
                it.response?.data?.let { response ->
                    response.shop?.let { shop ->
                        viewModel.ordersAddInCartNew(shop.order_goods)
                    }
                }
            }
        }

        // Opens the pending-payment screen with flags chosen from deduct_score and pay_amount, and
        // does nothing if deduct_score is null. A score of "0" or empty gives false, an empty
        // score and true. Any other score gives true and the score, and then the seventh argument
        // is false only when pay_amount is exactly "0", "0.0" or "0.00". For example, score "200"
        // with amount "0.00" gives true, "200", false.
        tvWaitPay.setOnClickListener {
            relRightWindow.visibility = View.GONE
            viewModel.orderDetailNewLiveData.value?.let {
                it.response?.data?.let { response ->
                    response.deduct_score?.let { po ->

                        if (po == "0" || po.isEmpty()) {
                            NewWaitOrderPayActivity.start(
                                this,
                                response.order_sn ?: "",
                                payType,
                                false,
                                response.pay_amount,
                                "",
                                true,
                                2
                            )
                        } else {
                            // The check compares strings, so an amount written another way, such
                            // as "0.000", counts as non-zero.
                            if (response.pay_amount == "0" || response.pay_amount == "0.0" || response.pay_amount == "0.00") {
                                NewWaitOrderPayActivity.start(
                                    this,
                                    response.order_sn ?: "",
                                    payType,
                                    true,
                                    response.pay_amount,
                                    po,
                                    false,
                                    2
                                )
                            } else {
                                NewWaitOrderPayActivity.start(
                                    this,
                                    response.order_sn ?: "",
                                    payType,
                                    true,
                                    response.pay_amount,
                                    po,
                                    true,
                                    2
                                )
                            }

                        }

                    }


                }
            }
        }

        // Same routing as the shipping button: one shipment opens its tracking screen, otherwise
        // the list opens.
        tvShippingDetail.setOnClickListener {
            relRightWindow.visibility = View.GONE
            viewModel.orderDetailNewLiveData.value?.let {
                it.response?.data?.let { response ->
                    if (response.express_num == 1) {
                        response.express_sn?.let { last ->
                            OrderShippingActivityNew.start(
                                this,
                                last,
                                "" + response.id
                            )
                        }
                    } else {
                        OrderShippingListActivity.start(
                            this,
                            "" + response.id
                        )
                    }
                }
            }
        }
        // Subscribes to refresh events once, at the end of UI setup.
        refreshData()
    }

    // The popup gets the entity before it is shown.
    private fun showPayPopup(entity: OrderSubmitEntity) {
        payTypePopupWindow.setData(entity)
        payTypePopupWindow.showPopupWindow()
    }

    // The flag is cleared before reloading, so one event causes only one reload. The reload shows
    // the loading dialog, which the detail observer hides.
    override fun onResume() {
        super.onResume()
        if (refresh) {
            refresh = false
            showDialogLoadingView("正在加载中...")
            viewModel.orderDetailNew(morderId)
        }
    }

    override fun initData() {
        // A missing extra leaves morderId at 0, and the load is requested with 0.
        morderId = intent.getLongExtra(ORDER_ID, 0L)
        loadData()
    }

    // Shows the loading dialog and requests the detail. The detail observer hides the dialog again
    // on SUCCESS or FAILURE.
    fun loadData() {
        showDialogLoadingView("正在加载中...")
        viewModel.orderDetailNew(morderId)
    }

    override fun initViewModel() {
        handleHttpResponse()
    }

    // Created together with the activity, unlike the lazy popups, so it already exists when initUI
    // attaches it and sets its listeners.
    private val myAdapter = NewOrderDetailAdapter()

    // Closes the pay type popup first, then opens the password popup showing balanceMoney, or an
    // empty string when that is null.
    private fun pswDialog() {
        payTypePopupWindow.dismiss()
        payPasswordPopupWindow.setData(balanceMoney ?: "", "", true)
        payPasswordPopupWindow.showPopupWindow()
    }

    // A single dialog shared by the whole-order and the single-item add-to-cart results.
    private val mAddCartDialog: SetPasswordDialog by lazy {
        SetPasswordDialog(this, AddCartCallback(this))
    }

    private val mRightPopupWindow: ProductRightPopupWindow by lazy {
        ProductRightPopupWindow(this, RightPopupCallback(this))
    }

    val mAdapter: JoinGroupAdapter by lazy {
        JoinGroupAdapter()
    }

    // viewModels() creates each of these lazily on first access, scoped to this activity.
    val mineViewModel: MineViewModel by viewModels()
    val productViewModel: ProductViewModel by viewModels()
    val refundViewModel: RefundViewModel by viewModels()
    // Starts the has-pay-password check. The isUserPayPwdData observer picks the next step.
    fun verifyHasPayPsw() {
        mineViewModel.isUserPayPwd()
    }


    val uploadWLNPopupWindow: UploadWLNPopupWindow by lazy {
        UploadWLNPopupWindow(this, UploadWlnCallback(this))
    }

    // Built on first use with a callback bound to this activity and PayTypeDefaultCallback.
    private val payTypePopupWindow: PayTypePopupWindow by lazy {
        PayTypePopupWindow(
            this,
            PayTypeCallback(this), PayTypeDefaultCallback
        )
    }

    val payPasswordPopupWindow: NewOrderPwdPopupWindow by lazy {
        NewOrderPwdPopupWindow(
            this,
            PayPasswordCheckCallback(this), PayPasswordSetCallback(this)
        )
    }

    // Shared by the balance, Alipay and payResult success paths. It dismisses the password popup,
    // reloads the detail, broadcasts a full list refresh, then opens the success screen with 1.
    fun paySuccess() {
        toast(getString(R.string.pay_success))
        payPasswordPopupWindow.dismiss()
        loadData()
        RxBus.post(OrderRefreshAllEvent())
        PaySuccessActivity.start(this, 1)
    }

    private val receivePopupWindow: OrderReceivePopupWindow by lazy {
        OrderReceivePopupWindow(this, ReceiveCallback(this))
    }

    // The popup gets the order id and an empty second value before it is shown.
    private fun showReceivePopup(order_id: Long) {
        receivePopupWindow.setData(order_id, "")
        receivePopupWindow.showPopupWindow()
    }


    // The dialog is shown before its data is set.
    private fun share(group: GroupInfo) {
        mDialogGroupGoodsShare.show()
        mDialogGroupGoodsShare.setData(group)
    }

    // The subscription is stored and disposed in onDestroy, so it ends with this activity.
    // Calling this again adds another subscriber.
    fun refreshData() {
        refreshDisposable = RxBus.toObservable(NewRefreshEvent::class.java)
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe {
                // Only events of type 1 set the flag; other types are ignored.
                if (it.type == 1) {
                    refresh = true
                }
            }
    }

    override fun onDestroy() {
        super.onDestroy()
        // Ends the refresh subscription; the safe call covers the case where refreshData never
        // ran.
        refreshDisposable?.dispose()
    }

}
