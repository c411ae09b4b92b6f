/*
 * Shows one tab of the user's orders, filtered by the type string passed to newInstance, with
 * pull-to-refresh and paging. initData asks OrderViewModel for the first page, and the
 * orderListLiveData observer either replaces or appends the adapter's rows. Row buttons call
 * cancel, receive, delete or pay on the view model; their observers update or remove the row and
 * post an OrderListRefreshEvent naming the tabs to reload. Tabs that are hidden or paused only set
 * the refresh flag, and reload on onResume or onHiddenChanged. Balance payments, and orders whose
 * amount is "0", pass through MineViewModel's password checks before payOrder runs.
 */
package com.lorlara.srxsc.ui.order

import androidx.core.os.bundleOf
import androidx.fragment.app.viewModels
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter.base.listener.OnItemChildClickListener
import com.lorlara.lib.base.BaseApplication
import com.lorlara.lib.base.ViewModelFragment
import com.lorlara.lib.bus.RxBus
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
import com.lorlara.srxsc.utils.PayUtils
import com.lorlara.srxsc.utils.WXPayEntity
import com.lorlara.srxsc.v2.ui.aftersale.NewGoodsReturnDetailActivity
import com.lorlara.srxsc.v2.ui.logistics.OrderShippingActivityNew
import com.lorlara.srxsc.v2.ui.order.NewOrderPwdPopupWindow
import com.lorlara.srxsc.v2.ui.order.OrderPayPasswordDialog
import com.lorlara.srxsc.v2.ui.order.OrderSearchEvent
import com.lorlara.srxsc.v2.ui.password.PaySuccessActivity
import com.lorlara.srxsc.v2.ui.password.SetPasswordDialog
import com.lorlara.srxsc.v2.ui.password.VerifyMessageActivity
import com.lorlara.srxsc.vm.MineViewModel
import com.lorlara.srxsc.vm.OrderViewModel
import com.scwang.smart.refresh.layout.SmartRefreshLayout
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable

class OrderListFragment : ViewModelFragment<OrderViewModel>(R.layout.fragment_order_list) {

    companion object {

        /**
         * Bundle key for the tab type; initViewModel and initData read it back, and initViewModel
         * falls back to Type.ALL.type when it is absent.
         */
        private const val TYPE = "type"
        fun newInstance(type: String): OrderListFragment {
            return OrderListFragment().apply {
                arguments = bundleOf(TYPE to type)
            }
        }
    }

    /**
     * Lazy because requireContext only works once the fragment is attached; its action sends the
     * user to VerifyMessageActivity.
     */
    private val mSetPasswordDialog: SetPasswordDialog by lazy {
        SetPasswordDialog(requireContext()) {
            VerifyMessageActivity.start(requireContext())
        }
    }
    /**
     * Shown when the entered payment password fails the check; its action empties the password
     * popup's input so the user can type it again.
     */
    private val mSetClearPasswordDialog: SetPasswordDialog by lazy {
        SetPasswordDialog(requireContext()) {
            payPasswordPopupWindow?.clearEditData()
        }
    }

    val mineViewModel: MineViewModel by viewModels()

    private var refresh: Boolean = false
    private var type: String = ""
    /**
     * The factory is built from the application instance and the provider is scoped to this
     * fragment, so each tab instance gets its own OrderViewModel, page counter and orderType.
     */
    override fun setViewModel(): OrderViewModel {

        val factory = ViewModelProvider.AndroidViewModelFactory(BaseApplication.INSTANCE)
        return ViewModelProvider(this, factory).get(OrderViewModel::class.java)
    }

    override fun initViewModel() {
        // orderType is set before any request is made; refreshItem compares it with Type.ALL.type
        // to decide whether a row is redrawn or removed.
        viewModel.orderType = arguments?.getString(TYPE) ?: Type.ALL.type
        viewModel.orderListLiveData.observe(viewLifecycleOwner) {
            when (it.status) {
                HttpResponseStatus.Status.SUCCESS -> {
                    val response = it.response as? OrderListResponse ?: return@observe
                    hideLoadingView()
                    // loadMore false means the response holds page one, so the pull-to-refresh
                    // header is closed; otherwise the footer ends in either the more-available
                    // state or the end state, depending on hasMore.
                    if (!response.loadMore) {
                        requireView().findViewById<SmartRefreshLayout>(R.id.refreshOrder)
                            .finishRefresh()
                    } else {
                        if (response.hasMore) {
                            orderListAdapter.loadMoreModule?.loadMoreComplete()
                        } else {
                            orderListAdapter.loadMoreModule?.loadMoreEnd()
                        }
                    }

                    if (response.loadMore) {
                        orderListAdapter.addData(response.data)
                    } else {
                        // A first-page response replaces all rows. It is copied into a mutable
                        // list because setNewData takes one.
                        orderListAdapter.setNewData(response.data.toMutableList())
                    }
                }

                HttpResponseStatus.Status.FAILURE -> {
                    hideLoadingView()
                    it?.exception?.printStackTrace()
                    toast(it.statusTip ?: "")
                    // The page counter shows which gesture failed: past page 1 the footer shows a
                    // retry state, otherwise the refresh header closes with failure
                    // (finishRefresh(false)).
                    if (viewModel.getPage() > 1) {
                        orderListAdapter.loadMoreModule?.loadMoreFail()
                    } else {
                        requireView().findViewById<SmartRefreshLayout>(R.id.refreshOrder)
                            .finishRefresh(false)
                    }
                }
                else -> {}
            }
        }
        viewModel.orderCancelLiveData.observe(viewLifecycleOwner) {
            handlerResponseStatus(it.status, it.statusTip)
            if (it.status == HttpResponseStatus.Status.SUCCESS) {
                val response = it.response as? OrderCancelResponse ?: return@observe
                val msg = response.msg ?: getString(R.string.order_cancel_success)
                toast(msg)
                // cancel=true keeps the row in the ALL tab and drops it in filtered tabs; see
                // refreshItem.
                refreshItem(response.uiPosition, cancel = true)
            }
        }

        // Observed with the view lifecycle as owner, so one observer exists per view.
        // The second payResult observer below is tied to the view lifecycle.
        viewModel.payResult().observe(viewLifecycleOwner) { payResult ->
            if (payResult.paySuccess) {
                paySuccess()
            } else {
                toast(payResult.payDesc)
            }
        }


        viewModel.payOrderLiveData.observe(viewLifecycleOwner) {
            handlerResponseStatus(it.status, it.statusTip)
            if (it.status == HttpResponseStatus.Status.SUCCESS) {
                // The server's pay type picks the path. Balance types count as already paid,
                // Alipay takes the config as an order string, and WeChat takes it as a map of
                // fields.
                val response = it.response as? OrderPayResponse ?: return@observe
                val orderPayEntity = response.data ?: return@observe
                when (orderPayEntity.type) {
                    OrderPayEntity.TYPE_BALANCE_NEW -> {
                        paySuccess()
                    }

                    OrderPayEntity.TYPE_BALANCE -> {
                        paySuccess()
                    }

                    OrderPayEntity.TYPE_ALIPAY -> {
                        (orderPayEntity.config as? String)?.let {
                            PayUtils.aliPay(
                                requireActivity(),
                                it,
                                { paySuccess() }) {
                                toast(it)
                            }
                        }
                    }

                    OrderPayEntity.TYPE_WECHAT -> {
                        // The config is cast unchecked to a string map; any missing key becomes an
                        // empty string in WXPayEntity.
                        val wxPayConfig = orderPayEntity.config as? Map<String, String>
                        val wxPayEntity = WXPayEntity(
                            wxPayConfig?.get("appid") ?: "",
                            wxPayConfig?.get("partnerid") ?: "",
                            wxPayConfig?.get("prepayid") ?: "",
                            wxPayConfig?.get("timestamp") ?: "",
                            wxPayConfig?.get("noncestr") ?: "",
                            wxPayConfig?.get("package") ?: "",
                            wxPayConfig?.get("sign") ?: ""
                        )
                        wxPayConfig?.let { config ->
                            PayUtils.wxPay(requireContext(), wxPayEntity, 0)
                        }
                    }
                }
            }
        }

        viewModel.orderListStatusSubscribe().observe(viewLifecycleOwner) {
            initData()
        }

        viewModel.orderListStatusSubscribe().observe(viewLifecycleOwner) { event ->
            val orderType = arguments?.getString(TYPE)
            // 当前页不可见时只标记，等再次显示时刷新
            val refreshAll = orderType == Type.ALL.type && (isHidden || !isResumed)
            // Example: an event listing Type.PAY reaching the PAY tab while another tab is shown
            // sets refresh, while the ALL tab sets it for any event as long as it is hidden or not
            // resumed.
            val refreshSelf = event.refreshType.any { it.type == orderType } && (isHidden || !isResumed)
            if (refreshAll || refreshSelf) {
                refresh = true
            }
        }

        viewModel.payResult().observe(viewLifecycleOwner) { payResult ->
            if (payResult.paySuccess) {
                toast(getString(R.string.pay_success))
                refreshItem(payResult.uiPosition, pay = true)
                payTypePopupWindow.dismiss()
            }
        }

        viewModel.receiveOrderLiveData.observe(viewLifecycleOwner) {
            handlerResponseStatus(it.status, it.statusTip)
            if (it.status == HttpResponseStatus.Status.SUCCESS) {
                val response = it.response as? ReceiveOrderResponse ?: return@observe
                val msg = response.msg ?: getString(R.string.order_receive_success)
                toast(msg)
                refreshItem(response.uiPosition, receive = true)
            }
        }

        viewModel.deleteOrderLiveData.observe(viewLifecycleOwner) {
            handlerResponseStatus(it.status, it.statusTip)
            if (it.status == HttpResponseStatus.Status.SUCCESS) {
                val response = it.response as? ReceiveOrderResponse ?: return@observe
                val msg = response.msg ?: getString(R.string.delete_success)
                toast(msg)
                refreshItem(response.uiPosition, delete = true)
            }
        }

        // Second step of the balance payment. SUCCESS pays using the orderId, orderSignNumber,
        // payType and uiPosition stored by the pay-type popup callback, so those fields must be
        // set before the check is sent.
        mineViewModel.userPayPwdCheckData.observe(viewLifecycleOwner) {
            handlerResponseStatus(it.status, it.statusTip)
            if (it.status == HttpResponseStatus.Status.SUCCESS) {
                viewModel.payOrder(orderId, orderSignNumber, payType, uiPosition)
            }
            if (it.status == HttpResponseStatus.Status.FAILURE) {
                mSetClearPasswordDialog.show()
                mSetClearPasswordDialog.setPSWTitle(it.statusTip)
            }
        }

        // First step of the balance payment. SUCCESS opens the password entry popup, and FAILURE
        // shows the dialog whose action opens VerifyMessageActivity.
        mineViewModel.isUserPayPwdData.observe(viewLifecycleOwner) {
            when (it.status) {
                HttpResponseStatus.Status.SUCCESS -> pswDialog()
                HttpResponseStatus.Status.FAILURE -> mSetPasswordDialog.show()
                else -> {
                }
            }
        }

        // The RxBus subscriptions are made here, per view, and onDestroyView clears them.
        refreshData()
        setSearchData()
    }

    override fun initUI() {
        val recyclerView = requireView().findViewById<RecyclerView>(R.id.rvOrderList)
        recyclerView.layoutManager = LinearLayoutManager(recyclerView.context).apply {
            // Number of rows prefetched when this list is nested inside another scrolling
            // container.
            initialPrefetchItemCount = 6
        }
        recyclerView.adapter = orderListAdapter
        orderListAdapter.setEmptyView(R.layout.layout_empty_data)
        // A pull gesture reloads from page one, the same as the initial load.
        requireView().findViewById<SmartRefreshLayout>(R.id.refreshOrder).setOnRefreshListener {
            initData()
        }
    }

    /**
     * hide/show transactions do not trigger onResume, so a tab shown again this way checks the
     * refresh flag here.
     */
    override fun onHiddenChanged(hidden: Boolean) {
        if (!hidden) {
            if (refresh) {
                initData()
                refresh = false
            }
        }
    }

    /**
     * Covers the return from another screen, such as PaySuccessActivity after paySuccess has set
     * the flag.
     */
    override fun onResume() {
        super.onResume()
        if (refresh) {
            initData()
            refresh = false
        }
    }

    override fun onDestroyView() {
        // clear() rather than dispose() keeps the container usable for the subscriptions that
        // initViewModel adds when the view is recreated.
        busDisposables.clear()
        super.onDestroyView()
    }

    override fun initData() {
        // type stays empty until this runs; the click handlers compare it with "return_goods" to
        // pick the return-detail screen over order detail.
        type = arguments?.getString(TYPE) ?: ""
        showLoadingView("加载数据中...")
        // Passing true asks for the list to start again; the load-more listener calls orderList
        // with its defaults.
        viewModel.orderList(true)
    }

    /**
     * Declared before orderListAdapter on purpose: properties initialise in declaration order, so
     * moving this below the adapter would hand setOnItemChildClickListener a null listener.
     */
    private val listener = OnItemChildClickListener { adapter, view, position ->
        if (adapter.data[position] !is OrderListEntity) return@OnItemChildClickListener
        when (view.id) {
            R.id.rvOrderListGoods,
            R.id.tvOrderListShopName,
            R.id.ivOrderListShop -> {
                // In the return tab, only the order's first goods item is opened; orders with no
                // goods are ignored, and an empty spec name is replaced by a fixed default label.
                if (type == "return_goods") {
                    val shopResponse = (adapter.data[position] as? OrderListEntity)?.shop ?: return@OnItemChildClickListener
                    if (shopResponse.order_goods.isNullOrEmpty()) return@OnItemChildClickListener

                    NewGoodsReturnDetailActivity.open(
                        requireContext(),
                        shopResponse.order_goods?.get(0)?.id?.toLong() ?: 0,
                        shopResponse.order_goods?.get(0)?.goods_name ?: "",
                        (shopResponse.order_goods?.get(0)?.goods_num
                            ?: 0).toString(),
                        shopResponse.order_goods?.get(0)?.spec_key_name.let {
                            if (it.isNullOrEmpty()) {
                                "默认规格"
                            } else {
                                it
                            }
                        } ?: "默认规格", "${shopResponse.order_goods?.get(0)?.return_type}")
                } else {
                    val orderId =
                        (adapter.data[position] as? OrderListEntity)?.id?.toLong() ?: return@OnItemChildClickListener

                    OrderDetailActivity.open(
                        requireActivity(), orderId
                    )
                }

            }

            R.id.tvOrderListPay -> {
                val orderId =
                    (adapter.data[position] as? OrderListEntity)?.id ?: return@OnItemChildClickListener
                val entity = adapter.data[position] as? OrderListEntity ?: return@OnItemChildClickListener
                // Kept for the pay-type callback: an amount of "0" sends even non-balance payments
                // through the password check, and pswDialog shows the amount.
                balanceMoney = entity.pay_amount ?: "0"
                val submitEntity = OrderSubmitEntity(entity.pay_amount, entity.order_sn ?: "")
                submitEntity.orderId = orderId.toLong()
                // The adapter position goes with the order so the success handler can refresh that
                // row.
                submitEntity.uiPosition = position
                showPayPopup(submitEntity)
            }

            R.id.tvOrderListConfirm -> {
                val order_id = (adapter.data[position] as? OrderListEntity)?.id
                    ?: return@OnItemChildClickListener
                showReceivePopup(order_id.toLong())
            }

            R.id.tvOrderListEvaluate -> {
                OrderEvaluateActivity.open(requireActivity(), (adapter.data[position] as? OrderListEntity)?.id?.toLong() ?: 0)
            }

            R.id.tvOrderListRefund,
            R.id.tvOrderListShipping -> {
                val orderId =
                    (adapter.data[position] as? OrderListEntity)?.id?.toLong() ?: return@OnItemChildClickListener

                if (view.id == R.id.tvOrderListRefund) {
                    OrderDetailActivity.open(requireActivity(), orderId)
                } else {
                    val entity = adapter.data[position] as? OrderListEntity ?: return@OnItemChildClickListener
                    // An express_num of null or 1 opens the single tracking page for express_sn,
                    // and is skipped if the number is missing; any other count, for example 3,
                    // opens the shipment list for the order id.
                    when (entity.express_num) {
                        null, 1 -> {
                            val content = entity.express_sn ?: return@OnItemChildClickListener
                            OrderShippingActivityNew.start(requireContext(), content)
                        }

                        else -> {
                            OrderShippingListActivity.start(requireContext(), orderId.toString())
                        }
                    }
                }

            }

            R.id.tvOrderListCancel -> {
                // The row position goes to cancelOrder together with the id; the cancel observer
                // uses response.uiPosition to update a row.
                viewModel.cancelOrder(adapter.data[position]?.let {
                    val entity = it as? OrderListEntity ?: return@let null
                    entity.id!!.toLong()
                }!!, position)
            }



        }
    }

    private val orderListAdapter: OrderListAdapter =
        OrderListAdapter().apply {
            setOnItemChildClickListener(listener)
            loadMoreModule?.isEnableLoadMore = true
            // Scrolling to the footer requests the next page; its result reaches orderListLiveData
            // with loadMore set to true.
            loadMoreModule?.setOnLoadMoreListener {
                viewModel.orderList()
            }
            setOnItemClickListener { adapter, view, position ->
                if (type == "return_goods") {
                    val shopResponse = (adapter.data[position] as OrderListEntity).shop ?: return@setOnItemClickListener
                    if (shopResponse.order_goods.isNullOrEmpty()) return@setOnItemClickListener

                    NewGoodsReturnDetailActivity.open(
                        requireContext(),
                        shopResponse.order_goods?.get(0)?.id?.toLong() ?: 0,
                        shopResponse.order_goods?.get(0)?.goods_name ?: "",
                        (shopResponse.order_goods?.get(0)?.goods_num
                            ?: 0).toString(),
                        shopResponse.order_goods?.get(0)?.spec_key_name.let {
                            if (it.isNullOrEmpty()) {
                                "默认规格"
                            } else {
                                it
                            }
                        } ?: "默认规格", "${shopResponse.order_goods?.get(0)?.return_type}")
                } else {
                    OrderDetailActivity.open(requireActivity(),
                        (adapter.data[position] as OrderListEntity).id?.toLong()!!)
                }

            }
        }

    /**
     * 选择支付方式弹窗
     */
    private val payTypePopupWindow by lazy {
        // Stores the chosen order fields, which are later read by the userPayPwdCheckData
        // observer. Balance types and a "0" amount go through verifyHasPayPsw, and other types pay
        // immediately.
        PayTypePopupWindow(requireContext(), { type, response ->
            orderId = response.orderId ?: 0L
            payType = type
            orderSignNumber = response.orderSignNumber
            uiPosition = response.uiPosition
            if (type == OrderPayEntity.TYPE_BALANCE_NEW || type == OrderPayEntity.TYPE_BALANCE || balanceMoney == "0") {
                verifyHasPayPsw()
            } else {
                viewModel.payOrder(response.orderId,
                    response.orderSignNumber,
                    type,
                    response.uiPosition)
            }
        }) {
            false
        }
    }

    private val payPasswordDialog: OrderPayPasswordDialog by lazy {
        OrderPayPasswordDialog(requireContext(), {
            mineViewModel.userPayPwdCheck(it)
        }, {
            VerifyMessageActivity.start(requireContext())
        })
    }
    private val payPasswordPopupWindow by lazy {
        NewOrderPwdPopupWindow(requireContext(), {
            mineViewModel.userPayPwdCheck(it)
        }, {
            VerifyMessageActivity.start(requireContext())
        })
    }
    /**
     * 确认收货弹窗
     */
    private val receivePopupWindow by lazy {
        // Confirming only sends the order id; the content argument is not used, and the result
        // arrives in receiveOrderLiveData.
        OrderReceivePopupWindow(requireContext()) { order_id, content ->
            viewModel.receiveOrder(order_id)
        }
    }


    /**
     * Adapter position of the order being paid, carried through the password check to payOrder.
     */
    var uiPosition = 0

    /**
     * Amount of the order last tapped for payment, as the string pay_amount, or "0" when that is
     * null.
     */
    var balanceMoney = "0"

    private var orderId: Long = 0L
    private var payType = "0"
    private var orderSignNumber = "0"

    /**
     * Holds the RxBus subscriptions from refreshData and setSearchData.
     */
    private val busDisposables = CompositeDisposable()

    private fun showPayPopup(it: OrderSubmitEntity) {
        payTypePopupWindow.setData(it)
        payTypePopupWindow.showPopupWindow()

    }

    private fun showReceivePopup(order_id: Long) {
        receivePopupWindow.setData(order_id, "")
        receivePopupWindow.showPopupWindow()
    }

    /**
     * In the ALL tab, the row stays and is redrawn unless it was deleted. In any other tab it is
     * removed, since the order no longer belongs there. Example: paying in the PAY tab removes the
     * row and posts PAY and SEND.
     */
    private fun refreshItem(
        position: Int,
        pay: Boolean = false,
        receive: Boolean = false,
        cancel: Boolean = false,
        delete: Boolean = false
    ) {
        // A cancel that arrives while viewing the ALL tab therefore keeps its row; only delete
        // removes rows there.
        if (viewModel.orderType == Type.ALL.type && !delete) {
            orderListAdapter.notifyItemChanged(position)

        } else {
            orderListAdapter.remove(position)
        }
        val list = when {
            pay -> {
                listOf(Type.PAY, Type.SEND)
            }

            receive -> {
                listOf(Type.SEND, Type.RECEIVE, Type.COMPLETE)
            }

            cancel -> {
                listOf(Type.ALL)
            }

            delete -> {
                listOf(Type.ALL)
            }

            else -> {
                listOf(Type.ALL)
            }
        }
        // Other OrderListFragment instances receive this event through orderListStatusSubscribe
        // and either reload or set their refresh flag.
        RxBus.post(OrderListRefreshEvent(list))

    }

    /**
     * Setting refresh before starting PaySuccessActivity means the list reloads when this fragment
     * resumes.
     */
    fun paySuccess() {
        toast(getString(R.string.pay_success))
        refresh = true
        payPasswordPopupWindow.dismiss()
        PaySuccessActivity.start(requireContext(), 3)
    }

    fun refreshData() {
        // The subscription is cleared in onDestroyView, so each view holds one listener.
        busDisposables.add(RxBus.toObservable(OrderRefreshAllEvent::class.java)
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe {
                initData()
            })
    }
    /**
     * Each search event reloads from page one with the search text.
     */
    fun setSearchData(){
        busDisposables.add(RxBus.toObservable(OrderSearchEvent::class.java)
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe {
                showLoadingView("加载数据中...")
                viewModel.orderList(true, it.content)
            })
    }

    /**
     * The pay-type popup is closed before the password popup opens, so only one is shown at a
     * time.
     */
    private fun pswDialog() {
        payTypePopupWindow.dismiss()
        payPasswordPopupWindow.setData(balanceMoney ?: "", "", true)
        payPasswordPopupWindow.showPopupWindow()
    }
    /**
     * Starts the check whose result goes to isUserPayPwdData; the payment continues only from that
     * observer.
     */
    fun verifyHasPayPsw() {
        mineViewModel.isUserPayPwd()
    }
}
