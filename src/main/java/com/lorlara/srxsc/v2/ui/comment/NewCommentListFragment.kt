/*
 * Shows a paged list of orders loaded through OrderViewModel.orderCommentList, filtered by the
 * status and iscomment values taken from the fragment arguments. Pull-to-refresh asks for the
 * first page and the adapter's load-more module asks for the next one; the
 * orderCommentListLiveData observer then replaces or appends rows and closes whichever indicator
 * is open. Row buttons start cancel, pay and receive actions or open detail, shipping and
 * evaluation screens. Results come back through LiveData observers that show a toast and call
 * refreshItem with the adapter position carried through the request. refreshItem then updates or
 * removes the row and posts an OrderListRefreshEvent on RxBus so other lists can reload.
 */
package com.lorlara.srxsc.v2.ui.comment

import android.os.Bundle
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter.base.listener.OnItemChildClickListener
import com.lorlara.lib.base.BaseApplication
import com.lorlara.lib.base.ViewModelFragment
import com.lorlara.lib.bus.RxBus
import com.lorlara.lib.config.isNewOrdeDetail
import com.lorlara.lib.http.HttpResponseStatus
import com.lorlara.srxsc.R
import com.lorlara.srxsc.adapter.order.OrderListAdapter
import com.lorlara.srxsc.entity.order.OrderCancelResponse
import com.lorlara.srxsc.entity.order.OrderListEntity
import com.lorlara.srxsc.entity.order.OrderListResponse
import com.lorlara.srxsc.entity.order.OrderPayEntity
import com.lorlara.srxsc.entity.order.OrderPayResponse
import com.lorlara.srxsc.entity.order.OrderSubmitEntity
import com.lorlara.srxsc.entity.order.ReceiveOrderResponse
import com.lorlara.srxsc.popup.OrderReceivePopupWindow
import com.lorlara.srxsc.popup.PayTypePopupWindow
import com.lorlara.srxsc.ui.order.OrderDetailActivity
import com.lorlara.srxsc.ui.order.OrderEvaluateActivity
import com.lorlara.srxsc.ui.order.OrderListRefreshEvent
import com.lorlara.srxsc.ui.order.OrderShippingListActivity
import com.lorlara.srxsc.ui.order.Type
import com.lorlara.srxsc.utils.PayUtils
import com.lorlara.srxsc.utils.WXPayEntity
import com.lorlara.srxsc.v2.ui.confirmshop.NewOrderDetailActivity
import com.lorlara.srxsc.v2.ui.logistics.OrderShippingActivityNew
import com.lorlara.srxsc.v2.ui.order.NewMyOrderListActivity
import com.lorlara.srxsc.vm.OrderViewModel
import com.scwang.smart.refresh.layout.SmartRefreshLayout

/**
 * Build instances with newInstance so the arguments bundle read in initUI is present; without it
 * status stays "" and iscomment stays 0.
 */
class NewCommentListFragment :
    ViewModelFragment<OrderViewModel>(R.layout.fragment_order_list) {
    /**
     * Filled in initUI and passed unchanged to every orderCommentList call, for both refresh and
     * load more.
     */
    var status: String = ""
    var iscomment: Int = 0

    /**
     * The provider is scoped to this fragment, so each list instance gets its own OrderViewModel,
     * with its own page counter and orderType.
     */
    override fun setViewModel(): OrderViewModel =
        ViewModelProvider(
            this,
            ViewModelProvider.AndroidViewModelFactory(BaseApplication.INSTANCE)
        )[OrderViewModel::class.java]

    /**
     * Observers are bound to viewLifecycleOwner, so they stop delivering when the view is
     * destroyed and are registered again when it is recreated.
     */
    override fun initViewModel() {
        viewModel.orderCommentListLiveData.observe(viewLifecycleOwner) { response ->
            when (response.status) {
                HttpResponseStatus.Status.SUCCESS -> {
                    // A null body returns early, which leaves any open refresh or load-more
                    // indicator running.
                    val orderListResponse =
                        response.response as OrderListResponse? ?: return@observe
                    // The response's loadMore flag picks the indicator to close: a first page
                    // finishes the pull refresh, and a later page calls loadMoreComplete when
                    // hasMore is true or loadMoreEnd when it is false. For example, a load-more
                    // page with hasMore false stops further load-more callbacks.
                    if (!orderListResponse.loadMore) {
                        this.view!!.findViewById<SmartRefreshLayout>(R.id.refreshOrder)
                            .finishRefresh()
                    } else {
                        if (orderListResponse.hasMore) {
                            orderListAdapter.loadMoreModule?.loadMoreComplete()
                        } else {
                            orderListAdapter.loadMoreModule?.loadMoreEnd()
                        }
                    }
                    // Load-more pages are appended; a refresh replaces the whole list with a
                    // mutable copy, so rows from earlier pages are dropped.
                    if (orderListResponse.loadMore) {
                        orderListAdapter.addData(orderListResponse.data)
                    } else {
                        orderListAdapter.setNewData(orderListResponse.data.toMutableList())
                    }
                }

                HttpResponseStatus.Status.FAILURE -> {
                    response.exception?.printStackTrace()
                    toast(response.statusTip)
                    // The view model's page number decides which indicator failed: a page above 1
                    // means a load-more request, so only that footer shows failure; otherwise the
                    // pull refresh is closed as unsuccessful.
                    if (viewModel.getPage() > 1) {
                        orderListAdapter.loadMoreModule?.loadMoreFail()
                    } else {
                        this.view!!.findViewById<SmartRefreshLayout>(R.id.refreshOrder)
                            .finishRefresh(false)
                    }
                }
                else -> {
                }
            }
        }
        // handlerResponseStatus runs for every status, and only SUCCESS goes on to use the body.
        // uiPosition is the adapter position that the click listener passed to cancelOrder.
        viewModel.orderCancelLiveData.observe(viewLifecycleOwner) { response ->
            handlerResponseStatus(response.status, response.statusTip)
            if (response.status == HttpResponseStatus.Status.SUCCESS) {
                val cancelResponse =
                    response.response as OrderCancelResponse? ?: return@observe
                // The server message is preferred and the local string is only a fallback.
                toast(cancelResponse.msg ?: getString(R.string.order_cancel_success))
                refreshItem(cancelResponse.uiPosition, cancel = true)
            }
        }
        viewModel.payOrderLiveData.observe(viewLifecycleOwner) { response ->
            handlerResponseStatus(response.status, response.statusTip)
            if (response.status == HttpResponseStatus.Status.SUCCESS) {
                val payResponse = response.response as OrderPayResponse?
                val data = payResponse?.data ?: return@observe
                // The pay type decides the next step: a balance payment is already settled, Alipay
                // needs config as an order string, and WeChat needs config as a map of request
                // fields.
                when (data.type) {
                    OrderPayEntity.TYPE_BALANCE -> paySuccess()
                    OrderPayEntity.TYPE_ALIPAY -> {
                        (data.config as? String)?.let {
                            PayUtils.aliPay(
                                requireActivity(),
                                it,
                                onSuccess = {
                                    toast(getString(R.string.pay_success))
                                    payTypePopupWindow.dismiss()
                                },
                                onFailure = ::toast
                            )
                        }
                    }
                    OrderPayEntity.TYPE_WECHAT -> {
                        // Each field missing from the map, or not a String, becomes an empty
                        // string. The whole WeChat call is skipped when config is not a map.
                        val config = data.config as? Map<*, *>
                        val wxPayEntity = WXPayEntity(
                            appId = config?.get("appid") as String? ?: "",
                            partnerId = config?.get("partnerid") as String? ?: "",
                            prepayId = config?.get("prepayid") as String? ?: "",
                            timestamp = config?.get("timestamp") as String? ?: "",
                            nonceStr = config?.get("noncestr") as String? ?: "",
                            packageValue = config?.get("package") as String? ?: "",
                            sign = config?.get("sign") as String? ?: ""
                        )
                        config?.let { PayUtils.wxPay(requireContext(), wxPayEntity, 0) }
                    }
                    else -> {}
                }
            }
        }
        // Only a successful outcome is handled; the position stored on the pay request lets
        // refreshItem update the same row, and then the popup is closed.
        viewModel.payResult().observe(viewLifecycleOwner) { pair ->
            if (pair.paySuccess) {
                toast(getString(R.string.pay_success))
                refreshItem(pair.uiPosition, pay = true)
                payTypePopupWindow.dismiss()
            }
        }
        viewModel.receiveOrderLiveData.observe(viewLifecycleOwner) { response ->
            handlerResponseStatus(response.status, response.statusTip)
            if (response.status == HttpResponseStatus.Status.SUCCESS) {
                val receiveOrderResponse =
                    response.response as ReceiveOrderResponse? ?: return@observe
                // As with cancel, the server message wins over the local text, and receive=true
                // selects the SEND, RECEIVE and COMPLETE tabs in the refresh event.
                toast(receiveOrderResponse.msg ?: getString(R.string.order_receive_success))
                refreshItem(receiveOrderResponse.uiPosition, receive = true)
            }
        }

        viewModel.deleteOrderLiveData.observe(viewLifecycleOwner) { response ->
            handlerResponseStatus(response.status, response.statusTip)
            if (response.status == HttpResponseStatus.Status.SUCCESS) {
                // The delete body is read as ReceiveOrderResponse. Passing delete=true makes
                // refreshItem remove the row even in the ALL list.
                val deleteOrderResponse =
                    response.response as ReceiveOrderResponse? ?: return@observe
                toast(deleteOrderResponse.msg ?: getString(R.string.delete_success))
                refreshItem(deleteOrderResponse.uiPosition, delete = true)
            }
        }
    }

    /**
     * Arguments must be read here, before initData, because initData passes status and iscomment
     * to the first request.
     */
    override fun initUI() {
        status = arguments?.getString(TYPE) ?: ""
        iscomment = arguments?.getInt(ISCOMMENT) ?: 0
        this.view!!.findViewById<RecyclerView>(R.id.rvOrderList).apply {
            val layoutManager = LinearLayoutManager(context)
            layoutManager.initialPrefetchItemCount = 6
            this.layoutManager = layoutManager
            adapter = orderListAdapter
            orderListAdapter.apply {
                // The empty layout appears whenever the adapter holds no rows, for example after a
                // refresh returns an empty list.
                setEmptyView(R.layout.layout_empty_data)
            }
        }
        this.view!!.findViewById<SmartRefreshLayout>(R.id.refreshOrder)
            .setOnRefreshListener {
                initData()
            }
    }

    /**
     * true asks for a fresh first page; the load-more listener passes false for the next page.
     */
    override fun initData() {
        viewModel.orderCommentList(true, status, iscomment)
    }

    /**
     * Rows that are not OrderListEntity are ignored. Most branches return early when the order id
     * is null.
     */
    private val listener =
        OnItemChildClickListener { adapter, view, position ->
            val data = adapter.data[position] as? OrderListEntity ?: return@OnItemChildClickListener
            when (view.id) {
                R.id.tvOrderListCancel -> {
                    viewModel.cancelOrder(data.id!!.toLong(), position)
                }
                R.id.tvOrderListPay -> {
                    val orderId = data.id ?: return@OnItemChildClickListener
                    // The entity carries id, order number, amount and adapter position through the
                    // popup's onPay into payOrder, so the later pay result can find its row again.
                    showPayPopup(
                        OrderSubmitEntity(
                            orderAmount = data.pay_amount,
                            orderSignNumber = data.order_sn ?: ""
                        ).apply {
                            this.orderId = orderId.toLong()
                            this.uiPosition = position
                        }
                    )
                }
                // Refund has no direct request here; it opens the detail screen, the new or old
                // version depending on isNewOrdeDetail.
                R.id.tvOrderListRefund -> {
                    // 申请退款
                    if (isNewOrdeDetail()) {
                        NewOrderDetailActivity.open(
                            requireActivity(),
                            data.id?.toLong() ?: return@OnItemChildClickListener
                        )
                    } else {
                        OrderDetailActivity.open(
                            requireActivity(),
                            data.id?.toLong() ?: return@OnItemChildClickListener
                        )
                    }
                }
                R.id.tvOrderListConfirm -> {
                    // 确认收货
                    showReceivePopup(data.id?.toLong() ?: return@OnItemChildClickListener)
                }
                R.id.tvOrderListShipping -> {
                    val id = data.id ?: return@OnItemChildClickListener
                    // A null or 1 express_num opens the single tracking screen keyed by
                    // express_sn; any other count opens the list keyed by order id, so express_num
                    // 3 goes to OrderShippingListActivity.
                    if (data.express_num == null || data.express_num == 1) {
                        OrderShippingActivityNew.start(
                            requireContext(),
                            data.express_sn ?: return@OnItemChildClickListener
                        )
                    } else {
                        OrderShippingListActivity.start(requireContext(), id.toString())
                    }
                }
                R.id.tvOrderListEvaluate -> {
                    // 评价
                    val orderGoods = data.shop?.order_goods ?: return@OnItemChildClickListener
                    // With exactly one item, the order id and goods id go straight to the
                    // evaluation screen, and missing ids become 0. With several items, the
                    // per-order evaluation screen is opened instead.
                    if (orderGoods.size == 1) {
                        //单个商品可以直接跳到评价界面
                        NewOrderEvaluateActivity.open(
                            requireActivity(),
                            data.id?.toLong() ?: 0L,
                            orderGoods[0].id?.toLong() ?: 0
                        )
                        return@OnItemChildClickListener
                    }
                    OrderEvaluateActivity.open(requireActivity(), data.id?.toLong() ?: 0)
                }
                R.id.rvOrderListGoods -> {
                    // 查看详情
                    val orderId = data.id?.toLong() ?: return@OnItemChildClickListener
                    if (isNewOrdeDetail()) {
                        NewOrderDetailActivity.open(requireActivity(), orderId)
                    } else {
                        OrderDetailActivity.open(requireActivity(), orderId)
                    }
                }
            }
        }

    /**
     * Kotlin initialises properties in declaration order, and listener is declared above this
     * property, so it already exists when setOnItemChildClickListener runs. The lambdas reach
     * viewModel, status and the activity only when they fire, after the fragment is set up.
     */
    private val orderListAdapter: OrderListAdapter =
        OrderListAdapter().apply {
            // Load more reuses the same filters and asks the view model for the following page.
            loadMoreModule?.setOnLoadMoreListener {
                viewModel.orderCommentList(false, status, iscomment)
            }
            // Tapping anywhere on a row opens the order detail, just as the goods area does.
            setOnItemClickListener { _, _, position ->
                if (isNewOrdeDetail()) {
                    NewOrderDetailActivity.open(
                        requireActivity(),
                        (data[position] as OrderListEntity).id!!.toLong()
                    )
                } else {
                    OrderDetailActivity.open(
                        requireActivity(),
                        (data[position] as OrderListEntity).id!!.toLong()
                    )

                }
            }
            setOnItemChildClickListener(listener)
        }


    /**
     * Lazy creation delays requireContext until the first pay click, when the fragment is
     * attached; onPay passes the entity's fields straight to payOrder.
     */
    internal val payTypePopupWindow by lazy {
        PayTypePopupWindow(
            requireContext(),
            onPay = { payType, entity ->
                viewModel.payOrder(
                    entity.orderId,
                    entity.orderSignNumber,
                    payType,
                    entity.uiPosition
                )
            }
        ) { false }
    }

    /**
     * Only the order id is forwarded to receiveOrder; the popup's second callback value is
     * ignored.
     */
    private val receivePopupWindow by lazy {
        OrderReceivePopupWindow(requireContext(), onConfirm = { id, _ ->
            viewModel.receiveOrder(id)
        })
    }

    private fun showPayPopup(it: OrderSubmitEntity) {
        // setData runs before showing, so the one reused popup always shows the order that was
        // tapped.
        payTypePopupWindow.setData(it)
        payTypePopupWindow.showPopupWindow()
    }

    private fun showReceivePopup(order_id: Long) {
        receivePopupWindow.setData(order_id, "")
        receivePopupWindow.showPopupWindow()
    }

    /**
     * In the ALL tab a changed order stays and is redrawn unless it was deleted; in filtered tabs
     * it is removed, since its status no longer matches. For example, cancelling in the PAY tab
     * removes the row and then posts an event for ALL.
     */
    private fun refreshItem(
        position: Int,
        pay: Boolean = false,
        receive: Boolean = false,
        cancel: Boolean = false, delete: Boolean = false
    ) {
        if (viewModel.orderType == Type.ALL.type && !delete) {
            orderListAdapter.notifyItemChanged(position)
        } else {
            orderListAdapter.remove(position)
        }
        // The posted list names the tabs that should reload: pay marks PAY and SEND, receive marks
        // SEND, RECEIVE and COMPLETE, and cancel or delete marks ALL.
        RxBus.post(
            OrderListRefreshEvent(
                when {
                    pay -> {
                        listOf(Type.PAY, Type.SEND)
                    }
                    receive -> {
                        listOf(Type.SEND, Type.RECEIVE, Type.COMPLETE)
                    }
                    else -> {
                        listOf(Type.ALL)
                    }
                }
            )
        )
    }

    /**
     * A balance payment is already settled when the response arrives, so this shows success and
     * opens the order list screen instead of calling refreshItem.
     */
    private fun paySuccess() {
        toast(getString(R.string.pay_success))

        NewMyOrderListActivity.open(requireContext(),2)
    }

    /**
     * When set, the next unhide or resume reloads the first page once and then clears the flag.
     */
    private var refresh = false
    override fun onHiddenChanged(hidden: Boolean) {
        if (!hidden && refresh) {
            initData()
            refresh = false
        }
    }

    override fun onResume() {
        super.onResume()
        if (refresh) {
            initData()
            refresh = false
        }
    }

    companion object {
        private const val TYPE = "type"
        private const val ISCOMMENT = "is_comment"
        /**
         * The type and is_comment values go into the arguments bundle under TYPE and ISCOMMENT,
         * which initUI reads back; is_comment defaults to 0.
         */
        fun newInstance(type: String, is_comment:Int = 0): NewCommentListFragment {
            val fragment = NewCommentListFragment()
            val bundle = Bundle()
            bundle.putString(TYPE, type)
            bundle.putInt(ISCOMMENT, is_comment)
            fragment.arguments = bundle
            return fragment
        }
    }
}
