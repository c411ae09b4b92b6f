/*
 * Shows one tab of the user's order list, with the order type taken from the fragment arguments,
 * and turns each row button into a navigation, a popup or an OrderViewModel request. Results come
 * back through LiveData observers set up in initViewModel. Those observers either reload page one,
 * remove or redraw one row, or hand a payment to the Alipay or WeChat helpers. A shared refresh
 * flag, set by payment success and by order-status events that arrive while the tab is hidden or
 * paused, is consumed by onResume and onHiddenChanged to reload the list. RxBus subscriptions
 * collected in busDisposables also trigger reloads and searches.
 */
package com.lorlara.srxsc.v2.ui.order

import android.os.Bundle
import androidx.fragment.app.viewModels
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter.base.listener.OnItemChildClickListener
import com.lorlara.lib.base.BaseApplication
import com.lorlara.lib.base.ViewModelFragment
import com.lorlara.lib.bus.RxBus
import com.lorlara.lib.http.HttpResponseStatus
import com.lorlara.srxsc.R
import com.lorlara.srxsc.entity.order.OrderCancelResponse
import com.lorlara.srxsc.entity.order.OrderGoodEntity
import com.lorlara.srxsc.entity.order.OrderListEntity
import com.lorlara.srxsc.entity.order.OrderListResponse
import com.lorlara.srxsc.entity.order.OrderPayEntity
import com.lorlara.srxsc.entity.order.OrderPayResponse
import com.lorlara.srxsc.entity.order.OrderRefundUI
import com.lorlara.srxsc.entity.order.OrderSubmitEntity
import com.lorlara.srxsc.entity.order.ReceiveOrderResponse
import com.lorlara.srxsc.popup.OrderReceivePopupWindow
import com.lorlara.srxsc.popup.PayTypePopupWindow
import com.lorlara.srxsc.popup.UploadWLNPopupWindow
import com.lorlara.srxsc.ui.order.OrderListRefreshEvent
import com.lorlara.srxsc.ui.order.OrderRefreshAllEvent
import com.lorlara.srxsc.ui.order.OrderShippingListActivity
import com.lorlara.srxsc.ui.order.Type
import com.lorlara.srxsc.ui.product.ShopActivity
import com.lorlara.srxsc.utils.PayUtils
import com.lorlara.srxsc.utils.WXPayEntity
import com.lorlara.srxsc.v2.ui.aftersale.NewGoodsReturnActivity
import com.lorlara.srxsc.v2.ui.aftersale.NewGoodsReturnDetailActivity
import com.lorlara.srxsc.v2.ui.comment.NewBeEvaluatedActivity
import com.lorlara.srxsc.v2.ui.comment.NewOrderEvaluateActivity
import com.lorlara.srxsc.v2.ui.confirmshop.NewOrderDetailActivity
import com.lorlara.srxsc.v2.ui.logistics.OrderShippingActivityNew
import com.lorlara.srxsc.v2.ui.password.PaySuccessActivity
import com.lorlara.srxsc.v2.ui.password.SetPasswordDialog
import com.lorlara.srxsc.vm.MineViewModel
import com.lorlara.srxsc.vm.OrderViewModel
import com.lorlara.srxsc.vm.RefundViewModel
import com.scwang.smart.refresh.layout.SmartRefreshLayout
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable

class NewMyOrderListFragment :
    ViewModelFragment<OrderViewModel>(R.layout.fragment_order_list) {
    /**
     * Holds the single argument key used by newInstance and read back in initViewModel and in the
     * status observer.
     */
    companion object {
        private const val TYPE = "type"

        /**
         * Stores the tab type string under TYPE; if it is absent, initViewModel falls back to
         * Type.ALL.
         */
        fun newInstance(type: String): NewMyOrderListFragment {
            val fragment = NewMyOrderListFragment()
            val bundle = Bundle()
            bundle.putString(TYPE, type)
            fragment.arguments = bundle
            return fragment
        }
    }

    /**
     * Both are fragment-scoped via viewModels(), so they live as long as this fragment and not its
     * activity.
     */
    val refundViewModel: RefundViewModel by viewModels()
    val mineViewModel: MineViewModel by viewModels()

    //订单的id
    var orderId: Long? = 0
    /**
     * These public fields carry the selected order, goods, pay method and balance between the
     * popups and the payOrder call; payType starts as "0" until the pay-type popup stores a
     * choice.
     */
    var orderGoodsId: Long = 0
    var deleteOrderId: Long? = 0
    var payType = "0"
    var uiPosition = 0
    var balanceMoney: String? = "0"
    var orderSignNumber = "0"

    /**
     * Created lazily because requireContext() only works once the fragment is attached; confirming
     * runs SetPasswordVerifyAction on this fragment.
     */
    private val mSetPasswordDialog: SetPasswordDialog by lazy {
        SetPasswordDialog(requireContext()) {
            SetPasswordVerifyAction(this@NewMyOrderListFragment)()
        }
    }
    /**
     * Reuses the same dialog class for delete confirmation; the listener calls setDeleteTitle
     * after show(), and confirming runs DeleteOrderAction.
     */
    private val mDeleteOrderDialog: SetPasswordDialog by lazy {
        SetPasswordDialog(requireContext()) {
            DeleteOrderAction(this@NewMyOrderListFragment)()
        }
    }
    /**
     * A separate instance with the same action, shown with the server's error text as its title
     * when the pay-password check fails.
     */
    private val mSetClearPasswordDialog: SetPasswordDialog by lazy {
        SetPasswordDialog(requireContext()) {
            SetPasswordVerifyAction(this@NewMyOrderListFragment)()
        }
    }


    /**
     * Builds OrderViewModel with the application-wide AndroidViewModelFactory, scoped to this
     * fragment as the ViewModelStoreOwner.
     */
    override fun setViewModel(): OrderViewModel {
        return ViewModelProvider(
            this,
            ViewModelProvider.AndroidViewModelFactory(BaseApplication.INSTANCE)
        )[OrderViewModel::class.java]
    }

    //订单列表是否需要刷新
    private var refresh = true

    /**
     * Collects every RxBus subscription so onDestroyView can drop them together.
     */
    private val busDisposables = CompositeDisposable()

    /**
     * Rows that are not OrderListEntity are ignored; each branch bails out quietly when the field
     * it needs is null.
     */
    private val listener = OnItemChildClickListener { adapter, view, i ->
        val orderData = adapter.data[i] as? OrderListEntity ?: return@OnItemChildClickListener
        when (view.id) {
            // Only records the id and opens the confirmation dialog; the actual delete happens in
            // DeleteOrderAction.
            R.id.tvOrderListDelete -> {//删除订单
                orderData.id?.let {
                    deleteOrderId = it.toLong()
                    mDeleteOrderDialog.show()
                    mDeleteOrderDialog.setDeleteTitle()
                }
            }
            R.id.tvOrderListEvaluate -> {//评价
                val shopData = orderData.shop ?: return@OnItemChildClickListener
                val shopGoodsData =
                    shopData.order_goods ?: return@OnItemChildClickListener
                // A single-item order goes straight to the evaluation screen for that item; with
                // two or more items the user picks from the to-be-evaluated list instead.
                if (shopGoodsData.size == 1) {
                    requireContext().let {
                        val orderId = orderData.id?.toLong() ?: 0
                        val orderGoodsId = orderData.shop?.order_goods?.get(0)?.id ?: 0
                        NewOrderEvaluateActivity.open(it, orderId, orderGoodsId.toLong())
                    }
                } else {
                    requireContext().let { NewBeEvaluatedActivity.open(it) }
                }
            }
            R.id.tvOrderListRefund -> {//退款/售后
                val shopData = orderData.shop ?: return@OnItemChildClickListener
                val shopGoodsData =
                    shopData.order_goods ?: return@OnItemChildClickListener
                // With exactly one item, a null return_status_code means no return exists yet, so
                // a new return is started; otherwise the existing return's detail opens. Orders
                // with several items open the order detail so the user can choose one.
                if (shopGoodsData.size == 1) {
                    val orderReturnEntity = shopGoodsData[0]
                    if (orderReturnEntity.return_status_code == null) {
                        requireContext().let {
                            NewGoodsReturnActivity.open(
                                it,
                                OrderRefundUI(
                                    orderReturnEntity.id?.toLong() ?: 0,
                                    orderReturnEntity.goods_num,
                                    orderReturnEntity.goods_name,
                                    orderReturnEntity.image,
                                    orderReturnEntity.price,
                                    "${orderData.deduct_score ?: 0}",
                                    if (!orderReturnEntity.spec_key_name.isNullOrEmpty()) {
                                        // A null or empty spec name is replaced by the
                                        // default-spec label, e.g. "" becomes "默认规格".
                                        orderReturnEntity.spec_key_name
                                    } else {
                                        "默认规格"
                                    }
                                )
                            )
                        }
                    } else {
                        requireContext().let {
                            NewGoodsReturnDetailActivity.open(
                                it,
                                orderReturnEntity.id?.toLong() ?: 0,
                                orderReturnEntity.goods_name ?: "",
                                "${orderReturnEntity.goods_num ?: 0}",
                                if (!orderReturnEntity.spec_key_name.isNullOrEmpty()) {
                                    orderReturnEntity.spec_key_name ?: "默认规格"
                                } else {
                                    "默认规格"
                                },
                                "${orderReturnEntity.return_type}"
                            )
                        }
                    }
                } else {
                    NewOrderDetailActivity.open(requireActivity(), (orderData.id ?: 0).toLong())
                }
            }
            R.id.rvOrderListGoods, R.id.tvOrderCheck -> {//订单详情
                val id = orderData.id ?: return@OnItemChildClickListener
                NewOrderDetailActivity.open(requireActivity(), id.toLong())
            }
            R.id.tvOrderListPay -> {//立即支付
                val deductScore = orderData.deduct_score ?: return@OnItemChildClickListener
                // Orders with a positive deduct_score pass true as the fourth argument. The zero
                // check compares strings, so "0", "0.0" and "0.00" count as zero but "0.000" does
                // not. A zero amount passes false as the seventh argument; otherwise that argument
                // is true.
                if (deductScore > 0) {
                    if (orderData.pay_amount == "0" || orderData.pay_amount == "0.0" || orderData.pay_amount == "0.00") {
                            NewWaitOrderPayActivity.start(
                                requireContext(),
                                orderData.order_sn ?: "",
                                payType,
                                true,
                                orderData.pay_amount,
                                "${deductScore!!}",
                                false,
                                2
                            )
                    }else{
                        NewWaitOrderPayActivity.start(
                            requireContext(),
                            orderData.order_sn ?: "",
                            payType,
                            true,
                            orderData.pay_amount,
                            "${deductScore!!}",
                            true,
                            2
                        )
                    }

                } else {
                    NewWaitOrderPayActivity.start(
                        requireContext(),
                        orderData.order_sn ?: "",
                        payType,
                        false,
                        orderData.pay_amount,
                        "",
                        true,
                        2
                    )
                }
            }
            R.id.tvOrderListCancel -> {//取消订单
                val id1 = orderData.id
                viewModel.cancelOrder(id1!!.toLong(), i)
            }
            R.id.tvOrderListConfirm -> {//确认收货
                val id = orderData.id ?: return@OnItemChildClickListener
                showReceivePopup(id.toLong())
            }
            // Launches the same NewWaitOrderPayActivity screens with the same arguments as the pay
            // button.
            R.id.tvOrderAddressChange -> {//修改地址
                val deductScore = orderData.deduct_score ?: return@OnItemChildClickListener
                if (deductScore > 0) {
                    if (orderData.pay_amount == "0" || orderData.pay_amount == "0.0" || orderData.pay_amount == "0.00") {
                            NewWaitOrderPayActivity.start(
                                requireContext(),
                                orderData.order_sn ?: "",
                                payType,
                                true,
                                orderData.pay_amount,
                                "${deductScore!!}",
                                false,
                                2
                            )
                    }else{
                        NewWaitOrderPayActivity.start(
                            requireContext(),
                            orderData.order_sn ?: "",
                            payType,
                            true,
                            orderData.pay_amount,
                            "${deductScore!!}",
                            true,
                            2
                        )
                    }

                } else {
                    NewWaitOrderPayActivity.start(
                        requireContext(),
                        orderData.order_sn ?: "",
                        payType,
                        false,
                        orderData.pay_amount,
                        "",
                        true,
                        2
                    )
                }
            }
            R.id.tvOrderAddShopCart -> {//再次购买
                val shopData = orderData.shop ?: return@OnItemChildClickListener
                val shopGoodsData =
                    shopData.order_goods ?: return@OnItemChildClickListener
                // Sends every goods entry of the order to ordersAddInCart; the success toast comes
                // from ordersAddInCartLiveData.
                viewModel.ordersAddInCart(shopGoodsData)
            }
            R.id.tvOrderListShipping -> {//物流
                val orderId = orderData.id ?: return@OnItemChildClickListener
                // A null or 1 express_num opens tracking for the single express_sn; any other
                // count opens the shipment list for the order, e.g. express_num 3 goes to
                // OrderShippingListActivity.
                if (orderData.express_num == null || orderData.express_num == 1) {
                    val expressSn = orderData.express_sn ?: return@OnItemChildClickListener
                    requireContext().let { OrderShippingActivityNew.start(it, expressSn) }
                } else
                    requireContext().let { OrderShippingListActivity.start(it, "$orderId") }
            }
            R.id.ivOrderListShop, R.id.tvOrderListShopName -> {//商家
                orderData.shop?.let {
                    ShopActivity.open(requireActivity(), it.id?.toLong() ?: 0)
                }
            }
        }
    }

    //订单列表适配器
    private val orderListAdapter =
        NewMyOrderListAdapter().apply {
            // refreshOrderData ignores the position and reloads from page one, also marking the
            // list for refresh.
            setRefreshListener(object : RefreshMyOrderListener {
                override fun refreshOrderData(position: Int) {
                    refresh = true
                    viewModel.orderList(true)
                }

                // Stores the goods id, using 0 when it is null, then opens the waybill-upload
                // popup built with UploadWlnCallback.
                override fun uploadOrderNumber(orderGoods: OrderGoodEntity) {
                    orderGoodsId = (orderGoods.id ?: 0).toLong()
                    uploadWLNPopupWindow.showPopupWindow()

                }

            })
            loadMoreModule?.isEnableLoadMore = true
            // Scrolling to the end calls orderList() without the true flag that every other reload
            // in this fragment passes.
            loadMoreModule?.setOnLoadMoreListener {
                viewModel.orderList()
            }
            // Tapping anywhere else on a row opens that order's detail.
            setOnItemClickListener { adapter, view, position ->
                //订单详情
                NewOrderDetailActivity.open(requireActivity(), data[position].id?.toLong()!!)
            }
            setOnItemChildClickListener(listener)
        }

    private val uploadWLNPopupWindow: UploadWLNPopupWindow by lazy {
        UploadWLNPopupWindow(requireContext(), UploadWlnCallback(this))
    }

    //支付方式弹窗
    private val payTypePopupWindow: PayTypePopupWindow by lazy {
        // The chosen pay type is kept in the field, then payment starts with the stored orderId,
        // orderSignNumber and uiPosition.
        PayTypePopupWindow(requireContext(), { payType, _ ->
            this@NewMyOrderListFragment.payType = payType
            viewModel.payOrder(orderId, orderSignNumber, payType, uiPosition)
        }, { false })
    }

    //余额支付弹窗
    private val payPasswordDialog: OrderPayPasswordDialog by lazy {
        // Both password UIs receive callback objects that take this fragment, so they can reach
        // its public fields and methods.
        OrderPayPasswordDialog(
            requireContext(),
            PayPasswordCheckCallback(this),
            PayDialogVerifyAction(this))
    }

    val payPasswordPopupWindow: NewOrderPwdPopupWindow by lazy {
        NewOrderPwdPopupWindow(requireContext(), PopupPayPasswordCheckCallback(this), PopupVerifyAction(this))
    }

    //订单确认收货弹窗
    private val receivePopupWindow: OrderReceivePopupWindow by lazy {
        OrderReceivePopupWindow(requireContext(), ReceiveOrderCallback(this))
    }

    override fun initData() {
    }

    override fun initViewModel() {
        // A missing argument makes the tab behave as the all-orders list.
        arguments?.getString(TYPE).also {
            viewModel.orderType = it ?: Type.ALL.type
        }
        viewModel.orderListLiveData.observe(viewLifecycleOwner, Observer {
            if (it.status == HttpResponseStatus.Status.SUCCESS) {
                val data = it.response as? OrderListResponse ?: return@Observer
                hideLoadingView()
                // Drops unpaid orders whose payment window has run out: a pending_pay row with
                // pay_less_time 0 or null is removed, while one with 120 stays.
                val newData = data.data.filterNot { it.status == "pending_pay" && (it.pay_less_time ?: 0) <= 0 }.toMutableList()
                // A first-page load ends the pull-to-refresh animation. A later page instead marks
                // load-more as complete when hasMore is true, or as ended when there is nothing
                // more.
                if (!data.loadMore) {
                    requireView().findViewById<SmartRefreshLayout>(R.id.refreshOrder)
                        .finishRefresh()
                } else {
                    if (data.hasMore) {
                        orderListAdapter.loadMoreModule?.loadMoreComplete()
                    } else {
                        orderListAdapter.loadMoreModule?.loadMoreEnd()
                    }
                }
                // Later pages are appended; a first page replaces all rows, so an empty result
                // shows the empty view.
                if (data.loadMore) {
                    orderListAdapter.addData(newData)
                } else {
                    orderListAdapter.setNewData(newData)
                }
            } else if (it.status == HttpResponseStatus.Status.FAILURE) {
                hideLoadingView()
                it.exception?.printStackTrace()
                toast(it.statusTip)
                // Failure is routed by page number: past page 1 the load-more footer shows
                // failure, otherwise the pull-to-refresh is finished as unsuccessful.
                if (viewModel.getPage() > 1) {
                    orderListAdapter.loadMoreModule?.loadMoreFail()
                } else {
                    requireView().findViewById<SmartRefreshLayout>(R.id.refreshOrder)
                        .finishRefresh(false)
                }
            }
        })
        viewModel.orderCancelLiveData.observe(viewLifecycleOwner, Observer {
            handlerResponseStatus(it.status, it.statusTip)
            if (it.status == HttpResponseStatus.Status.SUCCESS) {
                val data = it.response as? OrderCancelResponse ?: return@Observer
                // Uses the server message when present, else the local success string, then
                // reloads page one behind a loading view.
                toast(data.msg ?: getString(R.string.order_cancel_success))
                showLoadingContextView("刷新数据中...", requireContext())
                viewModel.orderList(true)
            }
        })
        viewModel.payResult().observe(viewLifecycleOwner, Observer {
            if (it.paySuccess) {
                toast(getString(R.string.pay_success))
                // Updates or removes the paid row and notifies the PAY and SEND tabs via
                // refreshItem.
                refreshItem(it.uiPosition, pay = true)
                payTypePopupWindow.dismiss()
            }
        })
        viewModel.payOrderLiveData.observe(viewLifecycleOwner, Observer {
            handlerResponseStatus(it.status, it.statusTip)
            if (it.status == HttpResponseStatus.Status.SUCCESS) {
                val data = it.response as? OrderPayResponse ?: return@Observer
                data.data?.let {
                    // Both balance types count as already paid. Alipay needs a String config, and
                    // a non-string config does nothing. WeChat reads its fields from a map config,
                    // and the SDK call is made only when that map is non-null.
                    if (it.type == OrderPayEntity.TYPE_BALANCE_NEW) {
                        paySuccess()
                    } else if (it.type == OrderPayEntity.TYPE_BALANCE) {
                        paySuccess()
                    } else if (it.type == OrderPayEntity.TYPE_ALIPAY) {
                        val config = it.config as? String?
                        if (config != null) {
                            PayUtils.aliPay(
                                requireActivity(),
                                config,
                                { paySuccess() },
                                { error -> toast("$error") }
                            )
                        }
                    } else if (it.type == OrderPayEntity.TYPE_WECHAT) {
                        val config = it.config as? Map<String, String>
                        val appId = config?.get("appid")
                        val partnerId = config?.get("partnerid")
                        val prepayId = config?.get("prepayid")
                        val timestamp = config?.get("timestamp")
                        val nonceStr = config?.get("noncestr")
                        val packageValue = config?.get("package")
                        val sign = config?.get("sign")
                        // Any missing WeChat key becomes an empty string, so one absent key does
                        // not block building the request.
                        val data = WXPayEntity(
                            appId ?: "",
                            partnerId ?: "",
                            prepayId ?: "",
                            timestamp ?: "",
                            nonceStr ?: "",
                            packageValue ?: "",
                            sign ?: ""
                        )
                        config?.let { it1 -> PayUtils.wxPay(requireContext(), data, 0) }
                    }
                }
            }
        })

        // Observed with the fragment itself as owner, not the view, so events keep arriving while
        // the view is destroyed. The flag is only set when the tab is hidden or not resumed. The
        // ALL, SEND, RECEIVE and COMPLETE tabs react to any event, while other tabs react only
        // when their own type is listed; for example, a hidden PAY tab sets refresh for [PAY,
        // SEND].
        viewModel.orderListStatusSubscribe().observe(this, Observer {
            val type = arguments?.getString(TYPE)
            val refreshAll =
                (type == Type.ALL.type || type == Type.SEND.type || type == Type.RECEIVE.type || type == Type.COMPLETE.type) && (isHidden || !isResumed)
            val refreshType = it.refreshType.any { item -> item.type == type }
            val refreshSelf = refreshType && (isHidden || !isResumed)
            if (refreshAll || refreshSelf) {
                refresh = true
            }
        })
        viewModel.receiveOrderLiveData.observe(viewLifecycleOwner, Observer {
            handlerResponseStatus(it.status, it.statusTip)
            if (it.status == HttpResponseStatus.Status.SUCCESS) {
                val data = it.response as? ReceiveOrderResponse ?: return@Observer
                showToast(data.msg ?: getString(R.string.order_receive_success), requireContext())
                showLoadingContextView("刷新数据中...", requireContext())
                // Reloads page one after confirming receipt rather than patching the single row.
                viewModel.orderList(true)
            }
        })
        viewModel.deleteOrderLiveData.observe(viewLifecycleOwner, Observer {
            handlerResponseStatus(it.status, it.statusTip)
            if (it.status == HttpResponseStatus.Status.SUCCESS) {
                val data = it.response as? ReceiveOrderResponse ?: return@Observer
                showToast(data.msg ?: getString(R.string.delete_success), requireContext())
                // The server's uiPosition picks the row to remove; refreshItem then posts an ALL
                // refresh event.
                refreshItem(data.uiPosition, delete = true)
            }
        })
        mineViewModel.userPayPwdCheckData.observe(viewLifecycleOwner, Observer {
            handlerResponseStatus(it.status, it.statusTip)
            if (it.status == HttpResponseStatus.Status.SUCCESS) {
                // A correct password goes straight to payment with the stored order fields; a
                // wrong one reopens the password dialog titled with the server's reason.
                viewModel.payOrder(orderId, orderSignNumber, payType, uiPosition)
            }
            if (it.status == HttpResponseStatus.Status.FAILURE) {
                mSetClearPasswordDialog.show()
                mSetClearPasswordDialog.setPSWTitle(it.statusTip)
            }

        })

        // Checks whether a pay password exists: if so the balance password popup opens, otherwise
        // the user is asked to set one first.
        mineViewModel.isUserPayPwdData.observe(viewLifecycleOwner, Observer {
            if (it.status == HttpResponseStatus.Status.SUCCESS) {
                pswDialog()
            } else if (it.status == HttpResponseStatus.Status.FAILURE) {
                mSetPasswordDialog.show()
            }
        })

        viewModel.ordersAddInCartLiveData.observe(viewLifecycleOwner, Observer {
            handlerResponseStatus(it.status, it.statusTip)
            if (it.status == HttpResponseStatus.Status.SUCCESS) {
                showToast("添加购物车成功", requireContext())
            }
        })

        viewModel.orderDeleteLiveData.observe(viewLifecycleOwner, Observer {
            handlerResponseStatus(it.status, it.statusTip)
            if (it.status == HttpResponseStatus.Status.SUCCESS) {
                showToast("删除成功", requireContext())
                // This delete path reloads the whole list, unlike deleteOrderLiveData, which
                // removes one row locally.
                viewModel.orderList(true)
            }
        })

        // Also owned by the fragment rather than its view, like the status observer above.
        refundViewModel.submitDeliveryListLiveData.observe(this, Observer {
            handlerResponseStatus(it.status, it.statusTip)
            if (it.status == HttpResponseStatus.Status.SUCCESS) {
                showToast("上传单号成功！", requireContext())
                viewModel.orderList(true)
            }
        })
        // Bus subscriptions are made on every initViewModel call, and their disposables are
        // cleared when the view is destroyed.
        refreshData()
        // Search events reload page one with the query; the loading view appears only when the tab
        // is visible but not resumed.
        searchData()
    }

    override fun initUI() {
        requireView().findViewById<RecyclerView>(R.id.rvOrderList).apply {
            val manager = LinearLayoutManager(context)
            // This prefetch count only takes effect when this list is itself nested inside another
            // RecyclerView.
            manager.initialPrefetchItemCount = 6
            layoutManager = manager
            adapter = orderListAdapter
            orderListAdapter.setEmptyView(R.layout.layout_empty_data)
        }
        requireView().findViewById<SmartRefreshLayout>(R.id.refreshOrder)
            .setOnRefreshListener {
                viewModel.orderList(true)
            }
    }

    /**
     * Showing a hidden tab reloads only if the flag was set, and then clears it, with no loading
     * view.
     */
    override fun onHiddenChanged(hidden: Boolean) {
        if (!hidden && refresh) {
            loadData()
            refresh = false
        }
    }

    override fun onResume() {
        super.onResume()
        // The flag starts true, so the first resume always loads; it is cleared before loading so
        // a second resume does not reload twice.
        if (refresh) {
            showLoadingContextView("刷新数据中...", requireContext())
            refresh = false
            loadData()
        }
    }

    override fun onDestroyView() {
        busDisposables.clear()
        super.onDestroyView()
    }

    fun loadData() {
        viewModel.orderList(true)
    }

    private fun showPayPopup(orderSubmitEntity: OrderSubmitEntity) {
        //支付弹窗
        payTypePopupWindow.apply {
            setData(orderSubmitEntity)
            showPopupWindow()
        }
    }

    private fun showReceivePopup(id: Long) {
        //确认收货弹窗
        receivePopupWindow.apply {
            setData(id, "")
            showPopupWindow()
        }
    }

    /**
     * On filtered tabs, or for any delete, the row is removed because the order no longer matches
     * that tab; on the all-orders tab it is only redrawn. Then an event names the tabs to refresh:
     * pay notifies PAY and SEND, receive notifies SEND, RECEIVE and COMPLETE, and anything else
     * notifies ALL.
     */
    private fun refreshItem(
        position: Int,
        pay: Boolean = false,
        receive: Boolean = false,
        cancel: Boolean = false,
        delete: Boolean = false
    ) {
        if (viewModel.orderType != Type.ALL.type || delete)
            orderListAdapter.remove(position)
        else
            orderListAdapter.notifyItemChanged(position)

        val list = when {
            pay -> listOf(Type.PAY, Type.SEND)
            receive -> listOf(Type.SEND, Type.RECEIVE, Type.COMPLETE)
            else -> listOf(Type.ALL)
        }

        //发送一个刷新事件
        RxBus.post(OrderListRefreshEvent(list))
    }

    /**
     * Marks the list stale so the next resume reloads it, closes the password popup and opens the
     * success screen.
     */
    fun paySuccess() {
        toast(getString(R.string.pay_success))
        refresh = true
        payPasswordPopupWindow.dismiss()
        PaySuccessActivity.start(requireContext(), 3)
    }

    //查询是否已设置支付密码
    fun verifyHasPayPsw() {
        // The answer arrives on isUserPayPwdData, observed in initViewModel.
        mineViewModel.isUserPayPwd()
    }

    /**
     * Closes the pay-type popup first so only the password popup is on screen, passing the balance
     * or "" if it is null.
     */
    private fun pswDialog() {
        payTypePopupWindow.dismiss()
        payPasswordPopupWindow.run {
            setData(balanceMoney ?: "", "", true)
            showPopupWindow()
        }
    }

    /**
     * Any all-refresh event reloads page one on the main thread.
     */
    fun refreshData() {
        busDisposables.add(RxBus.toObservable(OrderRefreshAllEvent::class.java).observeOn(AndroidSchedulers.mainThread())
            .subscribe { loadData() })
    }

    /**
     * Reacts only when the first listed type is ALL, and then calls orderList() without the true
     * flag.
     */
    fun refreshAllData() {
        busDisposables.add(RxBus.toObservable(OrderListRefreshEvent::class.java)
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe {
                if (it.refreshType[0] == Type.ALL) {
                    viewModel.orderList()
                }
            })
    }

    /**
     * The search text from the event is passed to orderList together with the true flag.
     */
    fun searchData() {
        busDisposables.add(RxBus.toObservable(OrderSearchEvent::class.java).observeOn(AndroidSchedulers.mainThread())
            .subscribe {
                if (!isResumed && isVisible) {
                    showLoadingContextView("加载数据中...", requireContext())
                }
                viewModel.orderList(true, it.content)
            })
    }
}
