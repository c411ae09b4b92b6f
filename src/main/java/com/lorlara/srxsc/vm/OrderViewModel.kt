/*
 * Backs the order screens by turning UI calls into OrderManager requests and request results into
 * LiveData values. Each method builds its parameter objects, pairs them with a
 * ViewModelSubscribeListener bound to one of the public LiveData fields, and some listeners set
 * extra fields on the response before passing it on. The three paged lists share one page counter
 * that moves forward only after a successful load, so a switch between lists needs restart = true.
 * Two RxBus subscriptions feed PayResult and OrderListRefreshEvent values into LiveData. Submit
 * failures with code 801 go to realNameLiveData instead of the submit LiveData.
 */
package com.lorlara.srxsc.vm

import android.app.Application
import androidx.lifecycle.MutableLiveData
import com.lorlara.lib.base.BaseViewModel
import com.lorlara.lib.bus.RxBus
import com.lorlara.lib.http.BaseResponse
import com.lorlara.lib.http.HttpResponse
import com.lorlara.lib.http.HttpResponseException
import com.lorlara.lib.http.ViewModelSubscribeListener
import com.lorlara.srxsc.entity.order.CommonExpressResponse
import com.lorlara.srxsc.entity.order.ExpressListResponse
import com.lorlara.srxsc.entity.order.OrderCancelResponse
import com.lorlara.srxsc.entity.order.OrderDetailResponse
import com.lorlara.srxsc.entity.order.OrderGoodEntity
import com.lorlara.srxsc.entity.order.OrderGoodsBean
import com.lorlara.srxsc.entity.order.OrderGoodsEntity
import com.lorlara.srxsc.entity.order.OrderGoodsListBean
import com.lorlara.srxsc.entity.order.OrderListResponse
import com.lorlara.srxsc.entity.order.OrderPayResponse
import com.lorlara.srxsc.entity.order.OrderPreviewGoodsParamsEntity
import com.lorlara.srxsc.entity.order.OrderPreviewParamsEntity
import com.lorlara.srxsc.entity.order.OrderPreviewResponse
import com.lorlara.srxsc.entity.order.OrderSubmitParamsEntity
import com.lorlara.srxsc.entity.order.OrderSubmitResponse
import com.lorlara.srxsc.entity.order.OrderSubmitShopParamsEntity
import com.lorlara.srxsc.entity.order.ReceiveOrderResponse
import com.lorlara.srxsc.manager.OrderManager
import com.lorlara.srxsc.ui.order.OrderListRefreshEvent
import com.lorlara.srxsc.utils.PayResult
import com.lorlara.srxsc.v2.ui.aftersale.bean.ReturnGoodsResponse
import com.lorlara.srxsc.v2.ui.comment.CommentCenterResponse
import com.lorlara.srxsc.v2.ui.comment.ResponDataBean
import com.lorlara.srxsc.v2.ui.logistics.LogisticsResponse
import com.lorlara.srxsc.v2.ui.order.NewOrderPreviewGoodsParamsEntity
import com.lorlara.srxsc.v2.ui.order.NewOrderPreviewParamsEntity
import com.lorlara.srxsc.v2.ui.order.NewOrderPreviewResponse
import com.lorlara.srxsc.v2.ui.order.WaitPayResponse
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable

class OrderViewModel(application: Application) : BaseViewModel(application) {

    /**
     * Every network request below goes through this one OrderManager; the ViewModel only prepares
     * parameters and listeners.
     */
    private val orderManager = OrderManager()

    /**
     * Backing LiveData returned by payResult(); it is written by the RxBus subscription, not by an
     * HTTP call.
     */
    private val payResultLiveData = MutableLiveData<PayResult>()
    /**
     * Holds the current PayResult subscription so that payResult() can remove it from dispose
     * before subscribing again.
     */
    private var payResultDisposable: Disposable? = null

    /**
     * Returned by orderListStatusSubscribe(); it receives each OrderListRefreshEvent taken from
     * RxBus.
     */
    private val orderListRefreshLiveData = MutableLiveData<OrderListRefreshEvent>()
    /**
     * 网络请求回调
     */
    val payOrderLiveData = MutableLiveData<HttpResponse<OrderPayResponse>>()
    /**
     * Filled by orderList(); each value carries hasMore and loadMore flags, set from the page
     * counter before delivery.
     */
    val orderListLiveData = MutableLiveData<HttpResponse<OrderListResponse>>()
    val orderListReturnLiveData = MutableLiveData<HttpResponse<ReturnGoodsResponse>>()
    /**
     * Filled by orderCommentList() with the same hasMore and loadMore flags as orderListLiveData.
     */
    val orderCommentListLiveData = MutableLiveData<HttpResponse<OrderListResponse>>()
    val orderCommentCenterListLiveData = MutableLiveData<HttpResponse<CommentCenterResponse>>()
    val orderCancelLiveData = MutableLiveData<HttpResponse<OrderCancelResponse>>()
    val orderDeleteLiveData = MutableLiveData<HttpResponse<ResponDataBean>>()
    val returnGoodsDeleteLiveData = MutableLiveData<HttpResponse<ResponDataBean>>()
    val receiveOrderLiveData = MutableLiveData<HttpResponse<ReceiveOrderResponse>>()
    val deleteOrderLiveData = MutableLiveData<HttpResponse<ReceiveOrderResponse>>()
    val orderPreviewLiveData = MutableLiveData<HttpResponse<OrderPreviewResponse>>()
    /**
     * Both orderPreviewNew() and orderPreViewPageNew() deliver into this one field.
     */
    val newOrderPreviewLiveData = MutableLiveData<HttpResponse<NewOrderPreviewResponse>>()
    val orderSubmitLiveData = MutableLiveData<HttpResponse<OrderSubmitResponse>>()
    /**
     * Both orderSubmitNew() and orderSubmitPageNew() deliver here, except for code 801 failures,
     * which never reach it.
     */
    val newOrderSubmitLiveData = MutableLiveData<HttpResponse<OrderSubmitResponse>>()
    val newWaitOrderPayLiveData = MutableLiveData<HttpResponse<WaitPayResponse>>()
    val changeOrderAddressLiveData = MutableLiveData<HttpResponse<BaseResponse>>()
    val cancelOrdersLiveData = MutableLiveData<HttpResponse<BaseResponse>>()
    val orderDetailLiveData = MutableLiveData<HttpResponse<OrderDetailResponse>>()
    val orderDetailNewLiveData = MutableLiveData<HttpResponse<OrderDetailResponse>>()
    val commonExpressData = MutableLiveData<HttpResponse<CommonExpressResponse>>()
    val logisticsData = MutableLiveData<HttpResponse<LogisticsResponse>>()
    val ordersAddInCartLiveData = MutableLiveData<HttpResponse<ResponDataBean>>()
    /**
     * Set to true when a submit fails with HttpResponseException code 801; true is the only value
     * this class writes to it.
     */
    val realNameLiveData = MutableLiveData<Boolean>()


    /**
     * 网络请求出参
     */
    val expressListLiveData by lazy {
        // Created on first access, which happens at the latest when expressList() builds its
        // listener.
        MutableLiveData<HttpResponse<ExpressListResponse>>()
    }

    /**
     * 网络请求入参
     */
    var orderType = ""
    /**
     * Page size for orderList() and orderCommentList(); a response with at least this many items
     * sets hasMore, e.g. 20 items give true and 13 give false.
     */
    private val numb = 20
    /**
     * Page size used only by orderListReturn(), so hasMore there needs at least 10 items.
     */
    private val pageSize = 10
    /**
     * Next page to request, shared by all three paged lists; it starts at 1, is reset by restart =
     * true and goes up by one only after a successful response.
     */
    private var page = 1

    /**
     * Reports the page the next request will use, so right after page 1 has loaded it returns 2.
     */
    fun getPage(): Int = page

    fun payOrder(orderId: Long?, orderSignNumber: String, payType: String, uiPosition: Int = 0,isGroup:Boolean=false) {
        val listener = object : ViewModelSubscribeListener<OrderPayResponse>(payOrderLiveData) {
            override fun onSuccess(resp: OrderPayResponse) {
                // uiPosition is copied onto the response data so the observer knows which list row
                // the payment belongs to.
                resp.data.uiPosition = uiPosition
                super.onSuccess(resp)
            }
        }
        // isGroup picks groupPayOrder instead of payOrder with the same arguments; both report to
        // payOrderLiveData.
        val disposable = if (!isGroup) orderManager.payOrder(orderId, orderSignNumber, payType, listener) else orderManager.groupPayOrder(orderId, orderSignNumber, payType, listener)
        dispose.add(disposable)
    }

    fun orderList(restart:Boolean = false, search_word:String? = null) {
        val listener = object : ViewModelSubscribeListener<OrderListResponse>(orderListLiveData){
            override fun onSuccess(resp: OrderListResponse) {
                // The flags are set before super.onSuccess so observers see them; loadMore reads
                // page before the increment, e.g. the first load after a restart sees page 1 and
                // gets false, and the next load gets true.
                resp.hasMore = resp.data.size >= numb
                resp.loadMore = page > 1
                super.onSuccess(resp)
                // Incremented only after a success, so a failed request leaves page unchanged and
                // a retry asks for the same page again.
                page++
            }
        }
        // restart only resets the counter before the request is built, so this call sends page 1.
        if (restart) {
            page = 1
        }
        // orderType is read at call time, so it must be set before calling; search_word may be
        // null.
        orderManager.orderList(page, numb, orderType, search_word, listener)
    }

    fun orderListReturn(restart:Boolean = false, search_word:String? = null) {
        val listener = object : ViewModelSubscribeListener<ReturnGoodsResponse>(orderListReturnLiveData) {
            override fun onSuccess(resp: ReturnGoodsResponse) {
                // Compared with pageSize (10), not with numb, so this list counts as full at 10
                // items.
                resp.hasMore = resp.data.size >= pageSize
                resp.loadMore = page > 1
                super.onSuccess(resp)
                page++
            }
        }
        // Shares the page counter with orderList() and orderCommentList(), so coming from another
        // list needs restart = true or the request starts at that list's page.
        if (restart) {
            page = 1
        }
        orderManager.orderListReturn(page, pageSize, search_word, listener)
    }

    fun orderCommentList(restart:Boolean = false, type:String? = null, is_comment:Int = 0) {
        val listener = object : ViewModelSubscribeListener<OrderListResponse>(orderCommentListLiveData){
            override fun onSuccess(resp: OrderListResponse) {
                // Same flag rule as orderList(): hasMore when at least numb items arrive, loadMore
                // for any page after the first.
                resp.hasMore = resp.data.size >= numb
                resp.loadMore = page > 1
                super.onSuccess(resp)
                page++
            }
        }
        if (restart) {
            page = 1
        }
        // type and is_comment are passed through unchanged; is_comment defaults to 0.
        orderManager.orderCommentList(page, numb, type, is_comment, listener)
    }

    fun orderCommentCenterList(order_id:Int? = null) {
        // Not paged: the whole result for order_id, which may be null, goes straight to
        // orderCommentCenterListLiveData.
        val listener = object : ViewModelSubscribeListener<CommentCenterResponse>(orderCommentCenterListLiveData){}
        orderManager.orderCommentCenterList(order_id, listener)
    }

    fun payResult(): MutableLiveData<PayResult> {
        // Each call replaces the previous RxBus subscription, so every PayResult is set once on
        // the same LiveData, however often it is called. On a stream error it posts a failed
        // PayResult with the error message, or "" if there is none, and the subscription then
        // ends.
        payResultDisposable?.let { dispose.remove(it) }
        val disposable = RxBus.toObservable(PayResult::class.java)
            .subscribeOn(AndroidSchedulers.mainThread())
            .subscribe({
                payResultLiveData.value = it
            }, {
                it.printStackTrace()
                payResultLiveData.value = PayResult(false, it.message?:"")
            })
        payResultDisposable = disposable
        dispose.add(disposable)
        // This is always the same LiveData instance, so observers attached after an earlier call
        // keep receiving values.
        return payResultLiveData
    }

    fun cancelOrder(orderId: Long, uiPosition:Int) {
        val listener = object : ViewModelSubscribeListener<OrderCancelResponse>(orderCancelLiveData) {
            override fun onSuccess(resp: OrderCancelResponse) {
                // uiPosition travels on the response so the observer can update the row that was
                // cancelled.
                resp.uiPosition = uiPosition
                super.onSuccess(resp)
            }
        }
        val disposable = orderManager.orderCancel(orderId, listener)
        dispose.add(disposable)
    }

    fun orderDeleteItemList(orderId: Long) {
        // Plain listener: the response is delivered unchanged to orderDeleteLiveData.
        val disposable = orderManager.orderDeleteItemList(orderId, ViewModelSubscribeListener(orderDeleteLiveData))
        dispose.add(disposable)
    }

    fun returnGoodsDelete(return_id: Int) {
        val disposable = orderManager.returnGoodsDelete(return_id, ViewModelSubscribeListener(returnGoodsDeleteLiveData))
        dispose.add(disposable)
    }

    fun receiveOrder(orderId: Long,isGroup:Boolean=false) {
        val listener = object : ViewModelSubscribeListener<ReceiveOrderResponse>(receiveOrderLiveData) {
            override fun onSuccess(resp: ReceiveOrderResponse) {
                super.onSuccess(resp)
            }
        }
        // isGroup selects groupReceiveOrder; both paths report to receiveOrderLiveData, so
        // observers see the same kind of value either way.
        val disposable = if (!isGroup) orderManager.receiveOrder(orderId, listener) else orderManager.groupReceiveOrder(orderId, listener)
        dispose.add(disposable)
    }

    /**
     * Unlike payResult(), earlier subscriptions are not removed, so each call adds another
     * subscriber that sets the same LiveData.
     */
    fun orderListStatusSubscribe(): MutableLiveData<OrderListRefreshEvent> {
        val disposable = RxBus.toObservable(OrderListRefreshEvent::class.java)
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({
                orderListRefreshLiveData.value = it
            }, {
                // Errors are only printed; orderListRefreshLiveData gets no value and the
                // subscription ends.
                it.printStackTrace()
            })
        dispose.add(disposable)
        return orderListRefreshLiveData
    }

    fun changeOrderAddress(order_sn:String, user_address_id:String) {
        val disposable = orderManager.changeOrderAddress(order_sn, user_address_id, ViewModelSubscribeListener(changeOrderAddressLiveData))
        dispose.add(disposable)
    }

    /**
     * The result goes to newWaitOrderPayLiveData, not to payOrderLiveData.
     */
    fun orderWaitForPay(order_sn:String) {
        val disposable = orderManager.orderWaitForPay(order_sn, ViewModelSubscribeListener(newWaitOrderPayLiveData))
        dispose.add(disposable)
    }

    /**
     * Separate from cancelOrder(): keyed by order_sn with no uiPosition, and reporting to
     * cancelOrdersLiveData.
     */
    fun cancelOrders(order_sn:String) {
        val disposable = orderManager.cancelOrders(order_sn, ViewModelSubscribeListener(cancelOrdersLiveData))
        dispose.add(disposable)
    }


    fun orderPreview(addressId: Long?, goods: ArrayList<OrderPreviewGoodsParamsEntity>?, cartIds: String?) {
        val disposable = orderManager.orderPreView(
            OrderPreviewParamsEntity(
                addressId, goods?.run {
                    // goods is copied into a new ArrayList, so later changes to the caller's list
                    // do not alter the request; a null goods stays null.
                    ArrayList(this)
                }, cartIds
            ),
            ViewModelSubscribeListener(orderPreviewLiveData)
        )
        dispose.add(disposable)
    }

    fun orderPreviewNew(
        addressId: Long?,
        goods: ArrayList<NewOrderPreviewGoodsParamsEntity>?,
        cartIds: String?,
        platformCouponIds: String? = null,
        isChoseVips: String? = null,
        isScoreDeduct: String? = null,
        goodsCouponId:String? = null,
        is_self_lift_shop_ids: String? = null
    ) {
        // Arguments go into the entity by position, with goodsCouponId placed before isChoseVips
        // and isScoreDeduct, unlike the order of this method's parameters; a change to either
        // order must keep them matched.
        val disposable = orderManager.orderPreViewNew(
            NewOrderPreviewParamsEntity(
                addressId, goods?.run {
                    ArrayList(this)
                },
                cartIds,
                platformCouponIds,
                goodsCouponId,
                isChoseVips,
                isScoreDeduct,
                is_self_lift_shop_ids
            ),
            ViewModelSubscribeListener(newOrderPreviewLiveData)
        )
        dispose.add(disposable)
    }
    fun orderPreViewPageNew(
        addressId: Long?,
        goods: ArrayList<NewOrderPreviewGoodsParamsEntity>?,
        cartIds: String?,
        platformCouponIds: String? = null,
        isChoseVips: String? = null,
        isScoreDeduct: String? = null,
        goodsCouponId:String? = null,
        is_self_lift_shop_ids: String? = null,
        classify_id: Int? = null,
    ) {
        // Builds the same entity as orderPreviewNew(); classify_id goes to OrderManager as a
        // separate argument, not inside the entity.
        val disposable = orderManager.orderPreViewPageNew(
            NewOrderPreviewParamsEntity(
                addressId, goods?.run {
                    ArrayList(this)
                },
                cartIds,
                platformCouponIds,
                goodsCouponId,
                isChoseVips,
                isScoreDeduct,
                is_self_lift_shop_ids
            ),
            classify_id,
            ViewModelSubscribeListener(newOrderPreviewLiveData)
        )
        dispose.add(disposable)
    }

    fun orderSubmit(addressId: Long?, shops: List<OrderSubmitShopParamsEntity>, couponId: Long?, source_type: Int?, useScore: Boolean) {
        // shops is passed by name after the positional arguments, so the entity's optional fields
        // in between keep their default values.
        val data = OrderSubmitParamsEntity(addressId, source_type, couponId,useScore, shops = shops)
        val listener = object : ViewModelSubscribeListener<OrderSubmitResponse>(orderSubmitLiveData) {
            override fun onFailure(throwable: Throwable) {
                // An HttpResponseException with code 801 sets realNameLiveData and returns early,
                // so orderSubmitLiveData gets no failure for it; any other error goes to the base
                // handling.
                if (throwable is HttpResponseException && throwable.code == 801) {
                    realNameLiveData.value = true
                    return
                }
                super.onFailure(throwable)
            }
        }
        val disposable = orderManager.orderSubmit(data, listener)
        dispose.add(disposable)

    }

    fun orderSubmitNew(addressId: Long?, shops: List<OrderSubmitShopParamsEntity>, couponId: Long? = null, source_type: Int?, useScore: Boolean,isChoseVip:String? = null,platformCouponIds:String? = null
    ,goodCouponIds: String? =null,specialId:String? =null) {
        // Here the optional fields are filled by position after useScore, and shops is still
        // passed by name.
        val data = OrderSubmitParamsEntity(addressId, source_type, couponId, useScore,isChoseVip, platformCouponIds,
            goodCouponIds,specialId,shops = shops )
        val listener = object : ViewModelSubscribeListener<OrderSubmitResponse>(newOrderSubmitLiveData) {
            override fun onFailure(throwable: Throwable) {
                // Same 801 diversion as orderSubmit(); other failures go to
                // newOrderSubmitLiveData.
                if (throwable is HttpResponseException && throwable.code == 801) {
                    realNameLiveData.value = true
                    return
                }
                super.onFailure(throwable)
            }
        }
        val disposable = orderManager.orderSubmitNew(data, listener)
        dispose.add(disposable)

    }
    fun orderSubmitPageNew(addressId: Long?, shops: List<OrderSubmitShopParamsEntity>, couponId: Long? =null, source_type: Int?, useScore: Boolean,isChoseVip:String? = null,platformCouponIds:String? = null
    ,goodCouponIds: String? =null,specialId:String? =null,goods_id:String,item_id:String,goods_num:String,  classify_id :String) {
        // The entity is built exactly as in orderSubmitNew(); goods_id, item_id, goods_num and
        // classify_id go to OrderManager as separate arguments.
        val data = OrderSubmitParamsEntity(addressId, source_type, couponId, useScore,isChoseVip, platformCouponIds,
            goodCouponIds,specialId,shops = shops )
        val listener = object : ViewModelSubscribeListener<OrderSubmitResponse>(newOrderSubmitLiveData) {
            override fun onFailure(throwable: Throwable) {
                if (throwable is HttpResponseException && throwable.code == 801) {
                    realNameLiveData.value = true
                    return
                }
                super.onFailure(throwable)
            }
        }
        val disposable = orderManager.orderSubmitPageNew(data,goods_id,item_id,goods_num,classify_id, listener)
        dispose.add(disposable)

    }

    /**
     * Returns orderDetailLiveData so the caller can observe it directly; every call returns that
     * same instance.
     */
    fun orderDetail(orderId: Long): MutableLiveData<HttpResponse<OrderDetailResponse>> {
        val listener1 = ViewModelSubscribeListener(orderDetailLiveData)
        val disposable = orderManager.orderDetail(orderId, listener1)
        dispose.add(disposable)
        return orderDetailLiveData
    }

    /**
     * Like orderDetail() but through orderDetailNew and its own LiveData, so the two results never
     * share a field.
     */
    fun orderDetailNew(orderId: Long): MutableLiveData<HttpResponse<OrderDetailResponse>> {
        val listener1 = ViewModelSubscribeListener(orderDetailNewLiveData)
        val disposable = orderManager.orderDetailNew(orderId, listener1)
        dispose.add(disposable)
        return orderDetailNewLiveData
    }
    /**
     * shipper_code may be null and is passed on unchanged.
     */
    fun commonExpress(express_id: String, shipper_code: String?){
        val listener1 = ViewModelSubscribeListener(commonExpressData)
        val disposable = orderManager.commonExpress(express_id,shipper_code,listener1)
        dispose.add(disposable)

    }
    /**
     * order_id is optional and defaults to null.
     */
    fun logisticsQuery(express_id: String, order_id: String? = null){
        val listener1 = ViewModelSubscribeListener(logisticsData)
        val disposable = orderManager.logisticsQuery(express_id, order_id,listener1)
        dispose.add(disposable)

    }

    fun expressList(orderId: String) {
        // Reading expressListLiveData here creates the lazy LiveData if nothing has accessed it
        // yet.
        val listener = object : ViewModelSubscribeListener<ExpressListResponse>(expressListLiveData) {}
        val disposable = orderManager.expressList(orderId, listener)
        dispose.add(disposable)
    }

    fun ordersAddInCart(data: List<OrderGoodEntity>){
        val bean = OrderGoodsListBean()
        data.forEach {
            // A null goods_id or item_id is sent as 0 rather than dropped, so the request holds
            // one entry per input item; an empty list sends an empty goods list.
            bean.goods.add(OrderGoodsBean(it.goods_id?:0,it.item_id?:0))
        }
        val disposable = orderManager.ordersAddInCart(bean, ViewModelSubscribeListener(ordersAddInCartLiveData))
        dispose.add(disposable)
    }

    fun ordersAddInCartNew(data: List<OrderGoodsEntity>){
        val bean = OrderGoodsListBean()
        data.forEach {
            // OrderGoodsEntity ids are passed without a null fallback; both cart methods report to
            // ordersAddInCartLiveData.
            bean.goods.add(OrderGoodsBean(it.goods_id,it.item_id))
        }
        val disposable = orderManager.ordersAddInCart(bean, ViewModelSubscribeListener(ordersAddInCartLiveData))
        dispose.add(disposable)
    }
}
