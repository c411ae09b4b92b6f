/*
 * Declares the Retrofit endpoints for delivery addresses, order preview, submission and payment,
 * order lists and details, evaluations, complaints, returns and logistics. Each method returns an
 * RxJava Observable that makes its HTTP request when subscribed and parses the reply into the
 * named response type. Arguments reach the server through their annotations: @Path fills URL
 * segments, @Query adds URL parameters, @Field and @FieldMap build a form-encoded body, and @Body
 * is serialized whole. The interface keeps no state, so no call depends on an earlier one.
 */
package com.lorlara.srxsc.api

import com.lorlara.lib.http.BaseApiService
import com.lorlara.lib.http.BaseResponse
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
import com.lorlara.srxsc.entity.order.OrderSubmitResponse
import com.lorlara.srxsc.entity.order.ReceiveOrderResponse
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
import com.lorlara.srxsc.v2.ui.order.NewOrderPreviewParamsEntity
import com.lorlara.srxsc.v2.ui.order.NewOrderPreviewResponse
import com.lorlara.srxsc.v2.ui.order.WaitPayResponse

import io.reactivex.Observable

import java.util.HashMap

import retrofit2.http.Body
import retrofit2.http.DELETE
import retrofit2.http.Field
import retrofit2.http.FieldMap
import retrofit2.http.FormUrlEncoded
import retrofit2.http.GET
import retrofit2.http.Headers
import retrofit2.http.POST
import retrofit2.http.PUT
import retrofit2.http.Path
import retrofit2.http.Query

/**
 * Without this, Kotlin would write wildcard generics such as Map<String, ? extends Object> into
 * the Java signatures that Retrofit reads by reflection. Suppressing them keeps the Map and
 * HashMap parameter types plain.
 */
@JvmSuppressWildcards
interface OrderApi : BaseApiService {

    /**
     * When search_word is null, Retrofit leaves the parameter out of the URL, so the request
     * carries no search filter.
     */
    @GET("user-addresses")
    fun addressList(@Query("search_word")search_word: String?): Observable<AddressListResponse>

    /**
     * The pasted address text goes out as a URL query value, and Retrofit URL-encodes it.
     */
    @GET("v2/addrp")
    fun addressAnalysis(@Query("clip_address")clip_address: String): Observable<AddressAnalysisResponse>

    /**
     * The id is written into the path segment, so the resource URL is the same one that
     * addressDetail and updateAddress target.
     */
    @DELETE("user-addresses/{id}")
    fun deleteAddress(@Path("id") id: Long): Observable<BaseResponse>

    /**
     * Fetches the stored fields of one address so they can be edited and then sent back through
     * updateAddress.
     */
    @GET("user-addresses/{id}/edit")
    fun addressDetail(@Path("id")id: Int): Observable<AddressDetailResponse>

    /**
     * Each entry in the map becomes one form field. The id is a String here but a Long in
     * deleteAddress; both end up as text in the same path.
     */
    @FormUrlEncoded
    @PUT("user-addresses/{id}")
    fun updateAddress(@Path("id")id: String, @FieldMap mMap: HashMap<String, String>): Observable<BaseResponse>

    /**
     * Takes the same kind of form map as updateAddress, but posts to the collection path with no
     * id, which creates a new entry.
     */
    @FormUrlEncoded
    @POST("user-addresses")
    fun addAddress(@FieldMap mMap: HashMap<String, String>): Observable<BaseResponse>

    /**
     * The entity is serialized by the converter registered on the Retrofit instance and sent as
     * the request body.
     */
    @POST("orders/preview")
    fun orderPreview(@Body obj: OrderPreviewParamsEntity): Observable<OrderPreviewResponse>

    /**
     * The v2 preview takes its own parameter entity and returns a different response type from
     * orderPreview.
     */
    @POST("v2/orders/preview")
    fun orderPreviewNew(@Body obj: NewOrderPreviewParamsEntity): Observable<NewOrderPreviewResponse>

    /**
     * The body is a free-form map whose keys become the JSON fields. The header declares JSON
     * explicitly.
     */
    @Headers("Content-Type: application/json")
    @POST("v2/page_activity_order_preview")
    fun orderPreviewPageNew(@Body obj:  Map<String, Any?>): Observable<NewOrderPreviewResponse>

    /**
     * Submission takes an untyped map, so the caller alone decides which keys are sent.
     */
    @Headers("Content-Type: application/json")
    @POST("orders")
    fun orderSubmit(@Body obj: Map<String, Any?>): Observable<OrderSubmitResponse>

    /**
     * Returns the same OrderSubmitResponse as orderSubmit, so results from either submit path can
     * be handled alike.
     */
    @Headers("Content-Type: application/json")
    @POST("v2/orders/store")
    fun orderSubmitNew(@Body obj: Map<String, Any?>): Observable<OrderSubmitResponse>

    /**
     * This is the submit call for activity-page orders; it pairs with orderPreviewPageNew.
     */
    @Headers("Content-Type: application/json")
    @POST("v2/page_activity_order")
    fun orderSubmitPageNew(@Body obj: Map<String, Any?>): Observable<OrderSubmitResponse>

    /**
     * The order id is passed as a String query value, not as a path segment.
     */
    @GET("order/expressList")
    fun expressList(@Query("order_id") orderId: String): Observable<ExpressListResponse>

    //Payment order
    @FormUrlEncoded
    @POST("orders/pay")
    fun payOrder(
        @Field("id") orderId: Long?,
        @Field("order_sn") orderSignNumber: String,
        @Field("pay_type") payType: String
    ): Observable<OrderPayResponse>

    //Payment order
    @FormUrlEncoded
    @POST("api/group_order/payOrder")
    fun groupPayOrder(
        @Field("order_id") orderId: Long?,
        @Field("order_sn") orderSignNumber: String,
        @Field("pay_type") payType: String
    ): Observable<OrderPayResponse>

    /**
     * The order id is sent as a form field here, whereas receiveOrder puts it in the URL path.
     */
    @FormUrlEncoded
    @POST("api/group_order/confirm")
    fun groupReceiveOrder(@Field("order_id") id: Long): Observable<ReceiveOrderResponse>

    /**
     * Takes no arguments; the server identifies the user from the request itself.
     */
    @GET("qrcode")
    fun qrCode(): Observable<UserCodeResponse>

    /**
     * page and limit drive paging, and status selects the order state. A null search_word is
     * omitted from the URL.
     */
    @GET("orders")
    fun orderList(@Query("page") page: Int, @Query("limit") rows: Int, @Query("status") type: String,@Query("search_word") search_word:String?): Observable<OrderListResponse>

    /**
     * The page size is sent as page_size here, where orderList uses limit.
     */
    @GET("v2/return_goods_list")
    fun orderListReturn(@Query("page") page: Int, @Query("page_size") page_size: Int,@Query("search_word") search_word:String?): Observable<ReturnGoodsResponse>

    /**
     * This PUT has no body; the order is identified only by the path.
     */
    @PUT("orders/{order_id}/cancel")
    fun orderCancel(@Path("order_id") orderId: Long): Observable<OrderCancelResponse>

    /**
     * Uses the same path pattern as orderCancel, ending in confirm.
     */
    @PUT("orders/{order_id}/confirm")
    fun receiveOrder(@Path("order_id") orderId: Long): Observable<ReceiveOrderResponse>

    /**
     * The leading slash makes Retrofit resolve this path against the host root, so any path
     * segment in the base URL is dropped.
     */
    @GET("/orders/{id}")
    fun orderDetail(@Path("id") id: Long): Observable<OrderDetailResponse>

    /**
     * Returns the same OrderDetailResponse as orderDetail, but the order id travels as a query
     * value.
     */
    @GET("v2/order_info")
    fun orderDetailNew(@Query("order_id") order_id: Long): Observable<OrderDetailResponse>

    /**
     * Loads the data for an evaluation form; the filled-in result is posted back to the same order
     * through submitEvaluate.
     */
    @GET("orders/{id}/comments/create")
    fun evaluateDetail(@Path("id") id: Long): Observable<OrderEvaluateResponse>

    /**
     * The path id selects the order, and the entity is serialized as the body.
     */
    @POST("orders/{id}/comments")
    fun submitEvaluate(
        @Path("id") id: Long,
        @Body comments: OrderEvaluateParamsEntity
    ): Observable<BaseResponse>

    /**
     * Sends a typed request as JSON and parses the reply into SubmitBean.
     */
    @Headers("Content-Type: application/json")
    @POST("v2/evaluate_submit")
    fun submitEvaluateNew(
        @Body comments: SubmitRequest
    ): Observable<SubmitBean>

    /**
     * Takes the same form of request as submitEvaluateNew, but sends a follow-up review for an
     * existing comment.
     */
    @Headers("Content-Type: application/json")
    @POST("v2/evaluate_review_submit")
    fun submitReviewEvaluateNew(
        @Body comments: SubmitReviewRequest
    ): Observable<SubmitBean>

    /**
     * Both ids are Strings here, while evaluateReviewPage takes Longs; both calls return
     * NewEvaluateResponse.
     */
    @GET("v2/evaluate_page_info")
    fun evaluatePageInfo(@Query("order_id") order_id: String,@Query("order_goods_id") order_goods_id: String):Observable<NewEvaluateResponse>

    /**
     * Identifies the review page by comment id and order goods id.
     */
    @GET("v2/evaluate_review_page")
    fun evaluateReviewPage(@Query("comment_id") comment_id: Long,@Query("order_goods_id") order_goods_id: Long):Observable<NewEvaluateResponse>

    /**
     * A null order_id is left off the URL.
     */
    @GET("v2/evaluate_center")
    fun orderCommentCenterList(@Query("order_id") order_id:Int?):Observable<CommentCenterResponse>


    /**
     * Shares the orders endpoint with orderList. It adds is_comment, sends no search_word, and
     * omits status when it is null.
     */
    @GET("orders")
    fun orderCommentList(@Query("page") page: Int, @Query("limit") rows: Int, @Query("status") type: String?,@Query("is_comment") is_comment:Int): Observable<OrderListResponse>

    /**
     * The same path serves GET for return details and POST, in goodsReturn, for submitting a
     * return.
     */
    @GET("order-goods/{id}/return-goods")
    fun goodsReturnDetail(@Path("id") id: Long): Observable<GoodsReturnResponse>

    /**
     * The form map supplies the return fields, and the order goods id is in the path.
     */
    @FormUrlEncoded
    @POST("order-goods/{id}/return-goods")
    fun goodsReturn(@Path("id") id: Long, @FieldMap mMap: HashMap<String, String>): Observable<BaseResponse>

    /**
     * The id is a String here, while the other return-goods calls take a Long.
     */
    @PUT("order-goods/{id}/return-goods/cancel")
    fun cancelReturnGoods(@Path("id") id: String): Observable<BaseResponse>

    /**退货 + return_types**/
    @GET("v2/get_return_types")
    fun getReturnTypes(@Query("order_goods_id") order_goods_id: String):Observable<GoodsReturnTypeResponse>

    /**
     * The complaint entity is serialized as the request body.
     */
    @POST("v2/complaint_sub")
    fun submitComplaint(@Body comments: ComplaintEvaluateParamsEntity): Observable<BaseResponse>

    /**发货物流公司列表**/
    @GET("/common/getDelivery")
    fun getDeliveryList(): Observable<DeliveryResponse>

    /**
     * Cancellation by order serial number is done with a GET carrying the number as a query value.
     */
    @GET("v2/cancelOrders")
    fun cancelOrders(@Query("order_sn")order_sn: String): Observable<BaseResponse>

    /**
     * Looks up the pending-payment state of the order named by its serial number.
     */
    @GET("v2/orderWaitForPay")
    fun orderWaitForPay(@Query("order_sn")order_sn: String): Observable<WaitPayResponse>

    /**
     * Both the order serial number and the chosen address id are sent as query values.
     */
    @GET("v2/changeOrderAddress")
    fun changeOrderAddress(@Query("order_sn")order_sn: String, @Query("user_address_id") user_address_id: String): Observable<BaseResponse>

    /**
     * goods_id selects the goods whose delivery addresses are listed.
     */
    @GET("v2/addressOfDelivery")
    fun addressOfDeliveryList(@Query("goods_id") goods_id: Int): Observable<NewVipAddressListResponse>

    /**
     * Either argument may be null, and Retrofit then omits that parameter.
     */
    @GET("common/express")
    fun commonExpress(@Query("express_id")express_id: String?,@Query("shipper_code")shipper_code: String?): Observable<CommonExpressResponse>

    /**已支付订单支持修改地址信息**/
    @GET("v2/changeAddressInfo")
    fun changeAddressInfo(@Query("order_id")order_id: Int): Observable<ChangeAddressInfoResponse>

    /**提交修改订单地址**/
    @GET("v2/changeAddressDeal")
    fun changeAddressDeal(@Query("order_id")order_id: Int,@Query("address")address: String): Observable<ResponDataBean>

    /**订单删除**/
    @GET("v2/order_delete")
    fun orderDeleteItemList(@Query("order_id")order_id: Long): Observable<ResponDataBean>

    /**购物车添加商品**/
    @Headers("Content-Type: application/json")
    @POST("v2/ordersInCart")
    fun ordersAddInCart(@Body goods: OrderGoodsListBean): Observable<ResponDataBean>

    /**获取物流信息**/
    @GET("v2/logisticsQuery")
    fun logisticsQuery(@Query("express_id") express_id: String?,
                       @Query("order_id") order_id: String? = null): Observable<LogisticsResponse>

    /**退换货相关**/
    @GET("v2/return_goods_info")
    fun goodsReturnInfo(@Query("order_goods_id")order_goods_id: Long): Observable<OrderGRInfoResponse>

    /**
     * return_id is sent as a form field.
     */
    @FormUrlEncoded
    @POST("v2/return_goods_delete")
    fun returnGoodsDelete(@Field("return_id")return_id: Int): Observable<ResponDataBean>

    /**
     * The GET on this path carries a type query value; returnGoodsCreate POSTs to the same path
     * without one.
     */
    @GET("order-goods/{id}/return-goods/create")
    fun returnGoodsCreateNew(@Path("id") id: String, @Query("type") type: String): Observable<OrderRGCreateResponse>

    /**
     * Posts with no body; only the path id identifies the order goods.
     */
    @POST("order-goods/{id}/return-goods/create")
    fun returnGoodsCreate(@Path("id") id: Long): Observable<BaseResponse>

    /**
     * The whole return request is built from the form map.
     */
    @FormUrlEncoded
    @POST("v2/return_goods_sub")
    fun goodsReturnSub(@FieldMap mMap: HashMap<String, String>): Observable<BaseResponse>

    /**
     * The shipping company code and the tracking number are sent as two form fields.
     */
    @FormUrlEncoded
    @PUT("order-goods/{id}/return-goods/submit")
    fun submitDelivery(@Path("id")id: String, @Field("user_shipping_code") user_shipping_code: String,
                       @Field("user_shipping_no") user_shipping_no: String): Observable<BaseResponse>

}
