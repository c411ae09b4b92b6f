/*
 * Wraps the order, address, payment, review, after-sale and shipping calls of OrderApi behind one
 * manager. Each request method gets an observable from the inherited apiService, wraps the
 * caller's listener in ResponseSubscribeListener, passes both to the inherited subscribe, and
 * returns the Disposable, which the caller can dispose to stop getting results. Most methods pass
 * their arguments straight through. The order preview and submit methods instead build a HashMap
 * body first, leaving out some keys and filling defaults for others. The class declares no fields,
 * so calls can be made in any order and share nothing here.
 */
package com.lorlara.srxsc.manager

import com.alibaba.fastjson.JSONObject
import com.lorlara.lib.http.BaseManager
import com.lorlara.lib.http.BaseResponse
import com.lorlara.lib.http.ResponseSubscribeListener
import com.lorlara.lib.http.SubscribeListener
import com.lorlara.srxsc.api.OrderApi
import com.lorlara.srxsc.entity.mine.UserCodeResponse
import com.lorlara.srxsc.entity.order.AddressAnalysisResponse
import com.lorlara.srxsc.entity.order.AddressDetailResponse
import com.lorlara.srxsc.entity.order.AddressListResponse
import com.lorlara.srxsc.entity.order.CommonExpressResponse
import com.lorlara.srxsc.entity.order.DeliveryResponse
import com.lorlara.srxsc.entity.order.ExpressListResponse
import com.lorlara.srxsc.entity.order.GoodsReturnResponse
import com.lorlara.srxsc.entity.order.NewVipAddressListResponse
import com.lorlara.srxsc.entity.order.OrderCancelResponse
import com.lorlara.srxsc.entity.order.OrderDetailResponse
import com.lorlara.srxsc.entity.order.OrderEvaluateParamsEntity
import com.lorlara.srxsc.entity.order.OrderEvaluateResponse
import com.lorlara.srxsc.entity.order.OrderGoodsListBean
import com.lorlara.srxsc.entity.order.OrderListResponse
import com.lorlara.srxsc.entity.order.OrderPayResponse
import com.lorlara.srxsc.entity.order.OrderPreviewParamsEntity
import com.lorlara.srxsc.entity.order.OrderPreviewResponse
import com.lorlara.srxsc.entity.order.OrderSubmitParamsEntity
import com.lorlara.srxsc.entity.order.OrderSubmitResponse
import com.lorlara.srxsc.entity.order.ReceiveOrderResponse
import com.lorlara.srxsc.utils.Tools
import com.lorlara.srxsc.v2.ui.address.ChangeAddressInfoResponse
import com.lorlara.srxsc.v2.ui.aftersale.bean.GoodsReturnTypeResponse
import com.lorlara.srxsc.v2.ui.aftersale.bean.OrderGRInfoResponse
import com.lorlara.srxsc.v2.ui.aftersale.bean.OrderRGCreateResponse
import com.lorlara.srxsc.v2.ui.aftersale.bean.ReturnGoodsResponse
import com.lorlara.srxsc.v2.ui.comment.CommentCenterResponse
import com.lorlara.srxsc.v2.ui.comment.NewEvaluateResponse
import com.lorlara.srxsc.v2.ui.comment.ResponDataBean
import com.lorlara.srxsc.v2.ui.comment.SubmitBean
import com.lorlara.srxsc.v2.ui.comment.SubmitRequest
import com.lorlara.srxsc.v2.ui.comment.SubmitReviewRequest
import com.lorlara.srxsc.v2.ui.jubao.ComplaintEvaluateParamsEntity
import com.lorlara.srxsc.v2.ui.logistics.LogisticsResponse
import com.lorlara.srxsc.v2.ui.order.NewOrderPreviewGoodsParamsEntity
import com.lorlara.srxsc.v2.ui.order.NewOrderPreviewParamsEntity
import com.lorlara.srxsc.v2.ui.order.NewOrderPreviewResponse
import com.lorlara.srxsc.v2.ui.order.WaitPayResponse

import io.reactivex.disposables.Disposable

import java.util.ArrayList
import java.util.HashMap

/**
 * Hands OrderApi's class to BaseManager, and apiService is used as an OrderApi in every request
 * method below.
 */
class OrderManager : BaseManager<OrderApi>(OrderApi::class.java) {

    /**
     * search_word defaults to null and comes before the listener, so a caller who skips it must
     * pass listener by name.
     */
    fun addressList(
        search_word: String? = null,
        listener: SubscribeListener<AddressListResponse>
    ):Disposable {
        // The pattern shared by all request methods: build the call, wrap the listener, subscribe,
        // and return the Disposable.
        return subscribe(apiService.addressList(search_word),ResponseSubscribeListener(listener))
    }

    /**
     * goods_id is passed on as given, so the address list is asked for one goods item.
     */
    fun addressOfDeliveryList(
        goods_id: Int,
        listener: SubscribeListener<NewVipAddressListResponse>
    ):Disposable {
        return subscribe(apiService.addressOfDeliveryList(goods_id),ResponseSubscribeListener(listener))
    }


    fun addressDetail(
        id: Int,
        listener: SubscribeListener<AddressDetailResponse>
    ):Disposable {
        return subscribe(apiService.addressDetail(id),ResponseSubscribeListener(listener))
    }
    fun addressAnalysis(
        clip_address:String,
        listener: SubscribeListener<AddressAnalysisResponse>
    ):Disposable {
        return subscribe(apiService.addressAnalysis(clip_address),ResponseSubscribeListener(listener))
    }

    /**
     * The map's keys and values are chosen by the caller and forwarded untouched; nothing is
     * checked or added here.
     */
    fun addAddress(mMap: HashMap<String, String>, listener: SubscribeListener<BaseResponse>):Disposable {
        return subscribe(apiService.addAddress(mMap),ResponseSubscribeListener(listener))
    }

    /**
     * The address id goes as its own argument, apart from the field map, so the map holds only the
     * changed fields the caller puts in it.
     */
    fun updateAddress(
        address_id:String,
        mMap: HashMap<String, String>,
        listener: SubscribeListener<BaseResponse>
    ):Disposable {
        return subscribe(apiService.updateAddress(address_id,mMap),ResponseSubscribeListener(listener))
    }
    fun changeAddressInfo(
        order_id:Int,
        listener: SubscribeListener<ChangeAddressInfoResponse>
    ):Disposable {
        return subscribe(apiService.changeAddressInfo(order_id),ResponseSubscribeListener(listener))
    }
    /**
     * The new address is sent as a single string, next to the numeric order_id.
     */
    fun changeAddressDeal(
        order_id:Int,
        address:String,
        listener: SubscribeListener<ResponDataBean>
    ):Disposable {
        return subscribe(apiService.changeAddressDeal(order_id,address),ResponseSubscribeListener(listener))
    }
    /**
     * orderId may be null and is forwarded as is. payOrder and groupPayOrder take the same
     * arguments and differ only in which OrderApi method they call.
     */
    fun payOrder(
        orderId:Long?,
        orderSignNumber:String,
        payType:String,
        listener: SubscribeListener<OrderPayResponse>
    ):Disposable {
        return subscribe(apiService.payOrder(orderId,orderSignNumber,payType),ResponseSubscribeListener(listener))
    }
    fun groupPayOrder(orderId: Long?, orderSignNumber:String, payType:String, listener: SubscribeListener<OrderPayResponse>):Disposable {
        return subscribe(apiService.groupPayOrder(orderId,orderSignNumber, payType),ResponseSubscribeListener(listener))
    }

    /**
     * page and rows are passed unchanged; no bounds or defaults are applied here.
     */
    fun orderList(page:Int,rows:Int,type:String,search_word:String? = null,listener: SubscribeListener<OrderListResponse>):Disposable {
        return subscribe(apiService.orderList(page, rows, type, search_word ),ResponseSubscribeListener(listener))
    }

    fun orderListReturn(
        page:Int,
        rows:Int,
        search_word:String? = null,
        listener: SubscribeListener<ReturnGoodsResponse>
    ):Disposable {
        return subscribe(apiService.orderListReturn(page, rows, search_word ),ResponseSubscribeListener(listener))
    }

    /**
     * type is optional but is_comment after it is not, so callers that skip type must name
     * is_comment and listener.
     */
    fun orderCommentList(page:Int,rows:Int,type:String? = null,is_comment:Int,listener: SubscribeListener<OrderListResponse>):Disposable {
        return subscribe(apiService.orderCommentList(page, rows, type , is_comment),ResponseSubscribeListener(listener))
    }
    /**
     * order_id defaults to null, and that null is forwarded to the API call unchanged.
     */
    fun orderCommentCenterList(order_id:Int? = null,listener: SubscribeListener<CommentCenterResponse>):Disposable {
        return subscribe(apiService.orderCommentCenterList(order_id),ResponseSubscribeListener(listener))
    }
    /**
     * Takes a numeric order id. orderWaitForPay and cancelOrders below take an order_sn string
     * instead.
     */
    fun orderCancel(orderId: Long,listener: SubscribeListener<OrderCancelResponse>):Disposable {
        return subscribe(apiService.orderCancel(orderId),ResponseSubscribeListener(listener))
    }
    fun orderDeleteItemList(orderId: Long,listener: SubscribeListener<ResponDataBean>):Disposable {
        return subscribe(apiService.orderDeleteItemList(orderId),ResponseSubscribeListener(listener))
    }
    fun returnGoodsDelete(return_id: Int,listener: SubscribeListener<ResponDataBean>):Disposable {
        return subscribe(apiService.returnGoodsDelete(return_id),ResponseSubscribeListener(listener))
    }

    fun receiveOrder(orderId: Long,listener: SubscribeListener<ReceiveOrderResponse>):Disposable {
        return subscribe(apiService.receiveOrder(orderId),ResponseSubscribeListener(listener))
    }

    fun groupReceiveOrder(orderId: Long,listener: SubscribeListener<ReceiveOrderResponse>):Disposable {
        return subscribe(apiService.groupReceiveOrder(orderId),ResponseSubscribeListener(listener))
    }

    fun deleteAddress(id: Long, listener: SubscribeListener<BaseResponse>):Disposable {
        return subscribe(apiService.deleteAddress(id),ResponseSubscribeListener(listener))
    }

    /**
     * Both the order number and the address id are strings here, unlike the numeric ids used by
     * addressDetail and deleteAddress.
     */
    fun changeOrderAddress(
        order_sn: String,
        user_address_id: String,
        listener: SubscribeListener<BaseResponse>
    ): Disposable {
        return subscribe(apiService.changeOrderAddress(order_sn, user_address_id), ResponseSubscribeListener(listener))
    }

    fun orderWaitForPay(order_sn: String,listener: SubscribeListener<WaitPayResponse>): Disposable {
        return subscribe(apiService.orderWaitForPay(order_sn), ResponseSubscribeListener(listener))
    }

    fun cancelOrders(order_sn: String,listener: SubscribeListener<BaseResponse>): Disposable {
        return subscribe(apiService.cancelOrders(order_sn), ResponseSubscribeListener(listener))
    }


    fun orderPreView(json:OrderPreviewParamsEntity,listener: SubscribeListener<OrderPreviewResponse>):Disposable {
        return subscribe(apiService.orderPreview(json),ResponseSubscribeListener(listener))
    }

    fun orderPreViewNew(json:NewOrderPreviewParamsEntity,listener: SubscribeListener<NewOrderPreviewResponse>):Disposable {
        return subscribe(apiService.orderPreviewNew(json),ResponseSubscribeListener(listener))
    }
    /**
     * Unlike orderPreViewNew, which sends the params entity itself, this builds a map by hand from
     * three of its fields plus classify_id.
     */
    fun orderPreViewPageNew(json:NewOrderPreviewParamsEntity,classify_id:Int?,listener: SubscribeListener<NewOrderPreviewResponse>):Disposable {
        val map = HashMap<String, Any?>()
        // A null goods list becomes an empty ArrayList, so the goods key is present in every
        // request.
        map["goods"] = json.goods ?: ArrayList<NewOrderPreviewGoodsParamsEntity>()
        // is_score_deduct and user_address_id are put only when set, so a null value leaves the
        // key out entirely rather than sending null.
        if (json.isScoreDeduct != null){
            map["is_score_deduct"] = json.isScoreDeduct
        }
        if (json.addressId != null){
            map["user_address_id"] = json.addressId
        }
        // toString on the nullable Int always yields a string, so the key is always present: 5
        // becomes "5" and null becomes "null".
        map["classify_id"] = classify_id.toString()
        return subscribe(apiService.orderPreviewPageNew(map),ResponseSubscribeListener(listener))
    }

    /**
     * Builds the submit body key by key from the params entity, then posts it through orderSubmit.
     */
    fun orderSubmit(json:OrderSubmitParamsEntity,listener: SubscribeListener<OrderSubmitResponse>):Disposable {
        val map = HashMap<String, Any?>()
        // Only exactly -1 is dropped. A null source_type fails the first test and reaches the else
        // branch, where toString sends "null"; 3 is sent as "3".
        if (json.source_type != null && json.source_type == -1) {
            // a source_type of -1 is not sent
        } else {
            map["source_type"] = json.source_type.toString()
        }
        // The address id is sent as a string, while userScore on the next line is put in
        // unconverted under the is_score_deduct key.
        map["user_address_id"] = json.addressId.toString()
        map["is_score_deduct"] = json.userScore
        // Every submit carries the shared Tools.IS_FORBID_REFUND value, not a value from the
        // params entity.
        map["is_forbid_refund"] = Tools.IS_FORBID_REFUND
        // coupon_list_id is sent only when a coupon is chosen. With no coupon the key is absent.
        json.couponId?.let { map["coupon_list_id"] = it }
        // shops is put in as the object itself, not converted to a string.
        map["shops"] = json.shops
        return subscribe(apiService.orderSubmit(map),ResponseSubscribeListener(listener))
    }

    /**
     * Sends the same keys as orderSubmit, built the same way, plus four more. Those four are given
     * defaults, so they are always present.
     */
    fun orderSubmitNew(json:OrderSubmitParamsEntity,listener: SubscribeListener<OrderSubmitResponse>):Disposable {
        val map = HashMap<String, Any?>()
        if (json.source_type != null && json.source_type == -1) {
            // a source_type of -1 is not sent
        } else {
            map["source_type"] = json.source_type.toString()
        }
        map["user_address_id"] = json.addressId.toString()
        map["is_score_deduct"] = json.userScore
        map["is_forbid_refund"] = Tools.IS_FORBID_REFUND
        json.couponId?.let { map["coupon_list_id"] = it }
        // A null isChoseVip becomes the string "false", and null coupon or special ids become
        // empty strings, so the body never holds null for these keys.
        map["is_chose_vip"] = json.isChoseVip ?: "false"
        map["platform_coupon_ids"] = json.platformCouponIds ?: ""
        map["goods_coupon_ids"] = json.goodCouponIds ?: ""
        map["special_id"] = json.specialId ?: ""
        map["shops"] = json.shops

        return subscribe(apiService.orderSubmitNew(map),ResponseSubscribeListener(listener))
    }

    /**
     * Builds a smaller body than the other submit methods. Only addressId and userScore come from
     * json; there is no source_type, refund flag, coupon or shops key. The goods, item, count and
     * classify values are sent as the caller's strings.
     */
    fun orderSubmitPageNew(json: OrderSubmitParamsEntity,
                           goods_id: String,
                           item_id: String,
                           goods_num: String,
                           classify_id: String,
                           listener: SubscribeListener<OrderSubmitResponse>
    ):Disposable {
        val map = HashMap<String, Any?>()
        map["goods_id"] = goods_id
        map["item_id"] = item_id
        map["goods_num"] = goods_num
        map["user_address_id"] = json.addressId.toString()
        map["is_score_deduct"] = json.userScore
        map["classify_id"] = classify_id
        return subscribe(apiService.orderSubmitPageNew(map),ResponseSubscribeListener(listener))
    }

    /**
     * Turns any object into a map by writing it to a JSON string with fastjson and parsing that
     * string back. The parsed JSONObject is cast unchecked to Map, so nested objects come back as
     * fastjson JSON types rather than the original classes.
     */
    fun objectToMap(obj: Any?): Map<String, Any> {
        val s = JSONObject.toJSONString(obj)
        return JSONObject.parseObject(s) as Map<String, Any>
    }

    fun orderDetail(orderId:Long,listener: SubscribeListener<OrderDetailResponse>):Disposable {
        return subscribe(apiService.orderDetail(orderId),ResponseSubscribeListener(listener))
    }

    /**
     * Same argument and response type as orderDetail; only the OrderApi method called differs.
     */
    fun orderDetailNew(orderId: Long, listener: SubscribeListener<OrderDetailResponse>): Disposable {
        return subscribe(apiService.orderDetailNew(orderId),ResponseSubscribeListener(listener))
    }

    fun evaluateDetail(id:Long,listener: SubscribeListener<OrderEvaluateResponse>):Disposable {
        return subscribe(apiService.evaluateDetail(id),ResponseSubscribeListener(listener))
    }

    /**
     * The two string ids are forwarded to apiService.evaluatePageInfo, whose name differs from
     * this method's.
     */
    fun evaluateDetailNew(order_id:String,order_goods_id:String,listener: SubscribeListener<NewEvaluateResponse>):Disposable {
        return subscribe(apiService.evaluatePageInfo(order_id,order_goods_id),ResponseSubscribeListener(listener))
    }
    /**
     * Looks up by comment id and order goods id, both as Long, unlike the string ids of
     * evaluateDetailNew.
     */
    fun evaluateReviewPage(comment_id:Long,order_goods_id: Long,listener: SubscribeListener<NewEvaluateResponse>):Disposable {
        return subscribe(apiService.evaluateReviewPage(comment_id,order_goods_id),ResponseSubscribeListener(listener))
    }

    /**
     * The target id goes apart from the comments entity, while the New submit methods below send
     * only a request object.
     */
    fun submitEvaluate(id:Long,comments:OrderEvaluateParamsEntity,listener: SubscribeListener<BaseResponse>):Disposable {
        return subscribe(apiService.submitEvaluate(id,comments),ResponseSubscribeListener(listener))
    }
    fun submitComplaint(comments:ComplaintEvaluateParamsEntity,listener: SubscribeListener<BaseResponse>):Disposable {
        return subscribe(apiService.submitComplaint(comments),ResponseSubscribeListener(listener))
    }

    fun submitEvaluateNew(comments:SubmitRequest,listener: SubscribeListener<SubmitBean>):Disposable {
        return subscribe(apiService.submitEvaluateNew(comments),ResponseSubscribeListener(listener))
    }

    /**
     * Same response type as submitEvaluateNew but a different request type and endpoint.
     */
    fun submitReviewEvaluateNew(comments: SubmitReviewRequest, listener: SubscribeListener<SubmitBean>):Disposable {
        return subscribe(apiService.submitReviewEvaluateNew(comments),ResponseSubscribeListener(listener))
    }

    fun goodsReturnDetail(orderId:Long,listener: SubscribeListener<GoodsReturnResponse>):Disposable {
        return subscribe(apiService.goodsReturnDetail(orderId),ResponseSubscribeListener(listener))
    }
    /**
     * order_goods_id here points to one goods line of an order, while goodsReturnDetail takes the
     * whole orderId.
     */
    fun goodsReturnInfo(order_goods_id:Long,listener: SubscribeListener<OrderGRInfoResponse>):Disposable {
        return subscribe(apiService.goodsReturnInfo(order_goods_id),ResponseSubscribeListener(listener))
    }

    /**
     * goodsReturn sends the order id along with the caller's map, while goodsReturnSub below sends
     * the map alone.
     */
    fun goodsReturn(orderId:Long,mMap:HashMap<String,String>,listener: SubscribeListener<BaseResponse>):Disposable {
        return subscribe(apiService.goodsReturn(orderId,mMap),ResponseSubscribeListener(listener))
    }
    fun goodsReturnSub(mMap:HashMap<String,String>,listener: SubscribeListener<BaseResponse>):Disposable {
        return subscribe(apiService.goodsReturnSub(mMap),ResponseSubscribeListener(listener))
    }
    fun cancelReturnGoods(id:String,listener: SubscribeListener<BaseResponse>):Disposable {
        return subscribe(apiService.cancelReturnGoods(id),ResponseSubscribeListener(listener))
    }

    fun returnGoodsCreate(orderId:Long,listener: SubscribeListener<BaseResponse>):Disposable{
        return subscribe(apiService.returnGoodsCreate(orderId),ResponseSubscribeListener(listener))
    }

    /**
     * Takes string ids and a type, and gets back OrderRGCreateResponse instead of the BaseResponse
     * of returnGoodsCreate.
     */
    fun returnGoodsCreateNew(orderId: String,type: String,  listener: SubscribeListener<OrderRGCreateResponse>):Disposable{
        return subscribe(apiService.returnGoodsCreateNew(orderId,type),ResponseSubscribeListener(listener))
    }

    /**
     * shipper_code may be null, and is forwarded unchanged with the express id.
     */
    fun commonExpress(
        express_id:String,
        shipper_code:String?,
        listener: SubscribeListener<CommonExpressResponse>
    ):Disposable {
        return subscribe(apiService.commonExpress(express_id,shipper_code),ResponseSubscribeListener(listener))
    }
    /**
     * Takes the order goods id as a string, unlike the Long used by goodsReturnInfo.
     */
    fun getReturnTypes(order_goods_id: String, listener: SubscribeListener<GoodsReturnTypeResponse>): Disposable {
        return subscribe(apiService.getReturnTypes(order_goods_id),ResponseSubscribeListener(listener))
    }

    /**
     * A whole OrderGoodsListBean is sent as the request argument, not just its ids.
     */
    fun ordersAddInCart(goods: OrderGoodsListBean, listener: SubscribeListener<ResponDataBean>): Disposable {
        return subscribe(apiService.ordersAddInCart(goods),ResponseSubscribeListener(listener))
    }

    /**
     * order_id defaults to null and comes before the listener, so callers that leave it out must
     * name listener.
     */
    fun logisticsQuery(express_id:String,order_id:String? = null,listener: SubscribeListener<LogisticsResponse>):Disposable{
        return subscribe(apiService.logisticsQuery(express_id,order_id),ResponseSubscribeListener(listener))
    }

    /**
     * The three strings are forwarded in this order: goods id, shipping code, shipping number.
     */
    fun submitDelivery(
        goodsId: String,
        userShippingCode: String,
        UserShippingNo: String,
        listener: SubscribeListener<BaseResponse>
    ):Disposable{
        return subscribe(apiService.submitDelivery(goodsId,userShippingCode,UserShippingNo),ResponseSubscribeListener(listener))
    }

    /**
     * Takes no request data; it calls apiService.getDeliveryList.
     */
    fun deliveryList(listener: SubscribeListener<DeliveryResponse>):Disposable{
        return subscribe(apiService.getDeliveryList(),ResponseSubscribeListener(listener))
    }
    fun expressList(orderId: String,listener : SubscribeListener<ExpressListResponse>):Disposable{
        return subscribe(apiService.expressList(orderId),ResponseSubscribeListener(listener))
    }

    /**
     * The share data is fetched through apiService.qrCode and parsed as UserCodeResponse.
     */
    fun shareInfo(listener : SubscribeListener<UserCodeResponse>):Disposable{
        return subscribe(apiService.qrCode(),ResponseSubscribeListener(listener))
    }
}
