/*
 * Declares the app's HTTP endpoints as a Retrofit interface, so Retrofit generates the
 * implementation and each suspend method performs one request and returns the decoded response
 * wrapped in ApiResponse. Request data reaches the server in four ways: query parameters,
 * form-encoded fields, a serialized @Body object, or multipart parts. Every path is relative, so
 * it is resolved against the base URL of the Retrofit instance that creates this service. The
 * interface holds no state, and no call depends on an earlier one. Some endpoints are reached by
 * more than one method, each decoding the same response into a different type.
 */
package com.lorlara.srxsc.v2.api

import com.lorlara.srxsc.entity.ApplyPageBean
import com.lorlara.srxsc.entity.BindingClientBean
import com.lorlara.srxsc.entity.DeliveryListBean
import com.lorlara.srxsc.entity.DetailsOfTheWarehouseBean
import com.lorlara.srxsc.entity.DistributMoneyListBean
import com.lorlara.srxsc.entity.DistributionCeterBean_
import com.lorlara.srxsc.entity.DrawRuleBean
import com.lorlara.srxsc.entity.GoodsCategoriesBean
import com.lorlara.srxsc.entity.GoodsCategoriesTabBean
import com.lorlara.srxsc.entity.GoodsListBean
import com.lorlara.srxsc.entity.GroupDataBean
import com.lorlara.srxsc.entity.GroupDetailsBean
import com.lorlara.srxsc.entity.GroupOrdersBean
import com.lorlara.srxsc.entity.GroupsBean
import com.lorlara.srxsc.entity.HandpickBean
import com.lorlara.srxsc.entity.Labels
import com.lorlara.srxsc.entity.LianchuangUpgradeBean
import com.lorlara.srxsc.entity.MemberRewardListBean
import com.lorlara.srxsc.entity.MemoDelBean
import com.lorlara.srxsc.entity.MemoListBean
import com.lorlara.srxsc.entity.MessageListBean
import com.lorlara.srxsc.entity.MineV2Bean
import com.lorlara.srxsc.entity.MonthSaleBean
import com.lorlara.srxsc.entity.MyCustomerListBean
import com.lorlara.srxsc.entity.MyRewardBean
import com.lorlara.srxsc.entity.NewMyCustomerBean
import com.lorlara.srxsc.entity.NewestOrderBean
import com.lorlara.srxsc.entity.NoDeliveryListBeanNew
import com.lorlara.srxsc.entity.OneBean
import com.lorlara.srxsc.entity.OrderPayBean
import com.lorlara.srxsc.entity.OtherUserBindingBean
import com.lorlara.srxsc.entity.OutboundDetailsBean
import com.lorlara.srxsc.entity.PaymentOfTheLoanBean
import com.lorlara.srxsc.entity.PaymentOfThePaymentBean
import com.lorlara.srxsc.entity.PermanentRewardBean
import com.lorlara.srxsc.entity.PostDepositGoodsBean
import com.lorlara.srxsc.entity.PreviewOrderBean
import com.lorlara.srxsc.entity.PromoteInformationBean
import com.lorlara.srxsc.entity.PromotionalToolsBean
import com.lorlara.srxsc.entity.PurchaseGoodsDetailBean
import com.lorlara.srxsc.entity.PurePushOrdersBean
import com.lorlara.srxsc.entity.QueryLevelBean
import com.lorlara.srxsc.entity.Reward
import com.lorlara.srxsc.entity.SlaveAgentBean
import com.lorlara.srxsc.entity.SpecGoodsDetailBean
import com.lorlara.srxsc.entity.UpgradeConditionsBean
import com.lorlara.srxsc.entity.UserPointBean
import com.lorlara.srxsc.entity.YearRankingBean
import com.lorlara.srxsc.entity.login.JgGetMobileInfo
import com.lorlara.srxsc.entity.login.UserInfo
import com.lorlara.srxsc.entity.mine.DistributionCenterBeanBean
import com.lorlara.srxsc.entity.mine.UserCodeEntity
import com.lorlara.srxsc.entity.order.AddressDetailEntity
import com.lorlara.srxsc.entity.order.GroupInfo
import com.lorlara.srxsc.entity.order.OrderPayEntity
import com.lorlara.srxsc.v2.ui.search.NewData
import com.lorlara.srxsc.v2.ui.search.NewSearchBean
import okhttp3.MultipartBody
import retrofit2.http.Body
import retrofit2.http.DELETE
import retrofit2.http.Field
import retrofit2.http.FieldMap
import retrofit2.http.FormUrlEncoded
import retrofit2.http.GET
import retrofit2.http.Multipart
import retrofit2.http.POST
import retrofit2.http.PUT
import retrofit2.http.Part
import retrofit2.http.Path
import retrofit2.http.Query
import retrofit2.http.QueryMap

/**
 * Because every method is suspend, callers must run inside a coroutine. With Retrofit's suspend
 * support, a non-2xx HTTP status is thrown as an exception rather than returned, so ApiResponse
 * only ever wraps successful responses.
 */
interface ApiService {

    @GET("system_message/getList")
    suspend fun messageList(@Query("type") type: String): ApiResponse<MutableList<MessageListBean>>

    @GET("memo/getList")
    suspend fun memoList(): ApiResponse<List<MemoListBean>>

    @FormUrlEncoded
    @POST("memo/add")
    suspend fun memoAdd(@FieldMap map: HashMap<String, @JvmSuppressWildcards Any>): ApiResponse<Any>

    @FormUrlEncoded
    @POST("label/editLabel")
    suspend fun editLabel(@FieldMap map: HashMap<String, @JvmSuppressWildcards Any>): ApiResponse<Any>

    @POST("memo/read")
    suspend fun memoRead(@Body bean: MemoDelBean): ApiResponse<Any>

    @POST("memo/del")
    suspend fun memoDel(@Body bean: MemoDelBean): ApiResponse<Any>

    @GET("label/getAllLabel")
    suspend fun getAllLabel(): ApiResponse<MutableList<Labels>>

    /**
     * Each MultipartBody.Part in the list becomes one section of the multipart body, so several
     * pictures can go up in one request. An empty list sends a body with no parts.
     */
    @Multipart
    @POST("common/uploads")
    suspend fun uploadPicture(@Part list: List<MultipartBody.Part>): ApiResponse<String>

    @FormUrlEncoded
    @POST("agent/applyImage")
    suspend fun applyImage(@Field("images") images: String): ApiResponse<Any>

    /**
     * The defaults request the first page with up to 100 rows, so a plain call with no arguments
     * loads one large batch.
     */
    @GET("daily_recommend")
    suspend fun dailyRecommend(@Query("page") page: Int = 1, @Query("rows") rows: Int = 100): ApiResponse<HandpickBean>

    @FormUrlEncoded
    @POST("orders/pay")
    suspend fun payOrder(@FieldMap map: HashMap<String, @JvmSuppressWildcards Any>): ApiResponse<OrderPayEntity>

    @GET("qrcode")
    suspend fun qrCode(): ApiResponse<UserCodeEntity>

    /**
     * Only the page number is required; rows defaults to 15 per page, while the other paged calls
     * in this interface default to 10.
     */
    @GET("fx/slaveAgent")
    suspend fun slaveAgent(
        @Query("page") page: Int,
        @Query("rows") rows: Int = 15
    ): ApiResponse<MutableList<SlaveAgentBean>>

    /**
     * getPaymentOfTheLoan also calls purchase/myStock but decodes into PaymentOfTheLoanBean, so
     * both response types must match the same server payload.
     */
    @GET("purchase/myStock")
    suspend fun detailsOfTheWarehouse(): ApiResponse<DetailsOfTheWarehouseBean>

    @POST("purchase/depositGoods")
    suspend fun depositGoods(@Body bean: PostDepositGoodsBean): ApiResponse<Any>

    /**
     * Unlike the form calls, this map is sent as the serialized request body through the Retrofit
     * converter, not as form fields.
     */
    @POST("purchase/refundGoods")
    suspend fun refundGoods(@Body map: HashMap<String, Any>): ApiResponse<Any>

    @GET("reward/getUserPoint")
    suspend fun getUserPoint(): ApiResponse<UserPointBean>

    @GET("fx/permanentReward")
    suspend fun permanentReward(): ApiResponse<PermanentRewardBean>

    @GET("fx/updateDistributionLevel")
    suspend fun updateDistributionLevel(): ApiResponse<Any>

    @GET("fx/upgradeConditions")
    suspend fun upgradeConditions(): ApiResponse<UpgradeConditionsBean>

    @GET("reward/getGoodsList")
    suspend fun getGoodsList(@QueryMap map: HashMap<String, @JvmSuppressWildcards Any>): ApiResponse<MutableList<GoodsListBean>>

    @FormUrlEncoded
    @POST("reward/exchangePrize")
    suspend fun exchangePrize(@FieldMap map: HashMap<String, @JvmSuppressWildcards Any>): ApiResponse<Any>

    @GET("getDistributMoneyList")
    suspend fun getDistributMoneyList(@QueryMap map: HashMap<String, @JvmSuppressWildcards Any>): ApiResponse<MutableList<DistributMoneyListBean>>

    /**
     * The id is placed into the URL path with URL-encoding. Retrofit drops a query parameter whose
     * value is null, so a null state leaves out the state filter entirely. The keyword, by
     * contrast, is always sent, even when it is empty.
     */
    @GET("groups/getGoodsList/{id}")
    suspend fun getGoodsList(
        @Path("id") id: String,
        @Query("state") state: String?,
        @Query("page") page: Int,
        @Query("keyword") keyword: String
    ): ApiResponse<GroupDataBean>

    /**
     * The search variant sends its filters as form fields to a v2 path, but decodes into the same
     * GroupDataBean as the path-based list above.
     */
    @FormUrlEncoded
    @POST("v2/groups/getGoodsListSearch")
    suspend fun getSearchGoodsList(@FieldMap map: HashMap<String, Any>): ApiResponse<GroupDataBean>

    @GET("agent/getSpecGoodsDetail/{id}")
    suspend fun getSpecGoodsDetail(@Path("id") id: String): ApiResponse<SpecGoodsDetailBean>

    @GET("agent/getYearRanking")
    suspend fun getYearRanking(@Query("year") year: String): ApiResponse<YearRankingBean>

    @GET("purchase/goodsDetail/{id}")
    suspend fun purchaseGoodsDetail(@Path("id") id: String): ApiResponse<PurchaseGoodsDetailBean>

    @FormUrlEncoded
    @POST("purchase/order/pay")
    suspend fun purchaseOrderPay(@FieldMap map: HashMap<String, @JvmSuppressWildcards Any>): ApiResponse<OrderPayBean>

    @FormUrlEncoded
    @POST("purchase/buy")
    suspend fun purchaseBuy(@FieldMap map: HashMap<String, @JvmSuppressWildcards Any>): ApiResponse<OneBean>

    /**
     * The cart, no-delivery and goods-list calls all decode into NoDeliveryListBeanNew, so one
     * list adapter type can show any of them.
     */
    @GET("purchase/myCart")
    suspend fun purchaseOrders(@QueryMap map: HashMap<String, @JvmSuppressWildcards Any>): ApiResponse<MutableList<NoDeliveryListBeanNew>>

    @GET("purchase/noDeliveryList")
    suspend fun noDeliveryList(@QueryMap map: HashMap<String, @JvmSuppressWildcards Any>): ApiResponse<MutableList<NoDeliveryListBeanNew>>

    @FormUrlEncoded
    @POST("purchase/store")
    suspend fun purchaseStore(@FieldMap map: HashMap<String, @JvmSuppressWildcards Any>): ApiResponse<Any>

    @GET("purchase/getContent")
    suspend fun purchaseContent(@Query("content") content: String): ApiResponse<Reward>

    @FormUrlEncoded
    @POST("purchase/assignAddress")
    suspend fun purchaseAssignAddress(@FieldMap map: HashMap<String, @JvmSuppressWildcards Any>): ApiResponse<Any>

    @GET("purchase/goodsList")
    suspend fun purchaseGoodsList(@QueryMap map: HashMap<String, @JvmSuppressWildcards Any>): ApiResponse<MutableList<NoDeliveryListBeanNew>>

    /**
     * Deleting and updating a cart item both address it by its id in the path. The update sends
     * the new quantity as a query parameter on the PUT, with no request body.
     */
    @DELETE("purchase/carts/{id}")
    suspend fun deletePurchaseOrder(@Path("id") id: String): ApiResponse<Any>

    @PUT("purchase/carts/{id}")
    suspend fun putPurchaseOrder(
        @Path("id") id: String,
        @Query("quantity") quantity: String
    ): ApiResponse<Any>

    @GET("purchase/deliveryDetail")
    suspend fun deliveryDetail(@Query("delivery_id") delivery_id: String): ApiResponse<OutboundDetailsBean>

    /**
     * Paging is 1-based only if the caller passes it that way, because page has no default here.
     * Rows defaults to 10.
     */
    @GET("purchase/deliveryList")
    suspend fun deliveryList(
        @Query("page") page: Int,
        @Query("rows") rows: Int = 10
    ): ApiResponse<MutableList<DeliveryListBean>>

    /**
     * A GET carries both order_id and sign_type, so signing for an order goes through query
     * parameters and not a form.
     */
    @GET("purchase/sign")
    suspend fun purchaseSign(
        @Query("order_id") order_id: String,
        @Query("sign_type") sign_type: String
    ): ApiResponse<Any>
    /**
     * The category id is an Int placed into the path. The map adds any further query parameters,
     * such as paging, without a fixed set of keys.
     */
    @GET("goods/categories/{id}")
    suspend fun goodsCategories(@Path("id") id: Int, @QueryMap map: HashMap<String, Any>): ApiResponse<MutableList<GoodsCategoriesBean>>

    /**
     * The Kotlin parameter is named page but is sent as the type query parameter. Its value
     * defaults to "2" when the caller gives none.
     */
    @GET("goods-categories")
    suspend fun goodsCategoriesTab(@Query("type") page: String = "2"): ApiResponse<MutableList<GoodsCategoriesTabBean>>

    @GET("groups/goods")
    suspend fun groupsGoods(@QueryMap map: HashMap<String, @JvmSuppressWildcards Any>): ApiResponse<GroupDetailsBean>

    /**
     * Preview and order creation take form field maps on sibling paths. The preview returns
     * PreviewOrderBean, while groups/orders returns GroupOrdersBean for the created order.
     */
    @FormUrlEncoded
    @POST("groups/orders/preview")
    suspend fun ordersPreview(@FieldMap map: HashMap<String, @JvmSuppressWildcards Any>): ApiResponse<PreviewOrderBean>

    @FormUrlEncoded
    @POST("groups/orders")
    suspend fun groupsOrders(@FieldMap map: HashMap<String, @JvmSuppressWildcards Any>): ApiResponse<GroupOrdersBean>

    @GET("goods")
    suspend fun goods(): ApiResponse<UpgradeConditionsBean>

    /**
     * The bind-invite and refuse-log calls both decode into OtherUserBindingBean, so that type
     * must hold either payload.
     */
    @GET("user/getOldBindInvite")
    suspend fun getOldBindInvite(): ApiResponse<OtherUserBindingBean>

    @GET("user/getOldRefuseLog")
    suspend fun getOldRefuseLog(): ApiResponse<OtherUserBindingBean>

    @FormUrlEncoded
    @POST("user/getInviteCustomerLog")
    suspend fun getInviteCustomerLog(@FieldMap map: HashMap<String, @JvmSuppressWildcards Any>): ApiResponse<List<BindingClientBean>>

    /**
     * event and mobile are both required form fields. Each call asks the server to send a code to
     * the given mobile number.
     */
    @FormUrlEncoded
    @POST("captcha/mobile")
    suspend fun getMobileCode(@Field("event") event: String, @Field("mobile") mobile: String): ApiResponse<Any>

    @FormUrlEncoded
    @POST("user/sendInviteCustomer")
    suspend fun sendInviteCustomer(@Field("mobile") mobile: String): ApiResponse<Any>

    @FormUrlEncoded
    @POST("v2/goodsSearch")
    suspend fun getGoodsSearch(@FieldMap map: HashMap<String, @JvmSuppressWildcards Any>): ApiResponse<NewSearchBean<NewData>>

    /**
     * These two endpoints are distinct paths that decode into different beans. The trailing
     * underscore in the method name only keeps it apart from the first.
     */
    @GET("fx/distributionCenter")
    suspend fun distributionCenter(): ApiResponse<DistributionCenterBeanBean>

    @GET("fx/center")
    suspend fun distributionCenter_(): ApiResponse<DistributionCeterBean_>

    @GET("purchase/myStock")
    suspend fun getPaymentOfTheLoan(): ApiResponse<PaymentOfTheLoanBean>

    @GET("purchase/paymentgoods/getPaymentDetailsList")
    suspend fun getPaymentDetailsLis(@QueryMap map: HashMap<String, @JvmSuppressWildcards Any>): ApiResponse<MutableList<PaymentOfThePaymentBean>>

    @FormUrlEncoded
    @POST("purchase/paymentgoods/createPaymentGoodsOrder")
    suspend fun createPaymentGoodsOrder(@FieldMap map: HashMap<String, @JvmSuppressWildcards Any>): ApiResponse<PurePushOrdersBean>

    @GET("fx/getOrderList")
    suspend fun getPurePushOrders(@QueryMap map: HashMap<String, @JvmSuppressWildcards Any>): ApiResponse<MutableList<PurePushOrdersBean>>

    @GET("get_newest_order")
    suspend fun getNewestOrder(): ApiResponse<List<NewestOrderBean>>

    @GET("agent/monthSale")
    suspend fun monthSale(@QueryMap map: HashMap<String, @JvmSuppressWildcards Any>): ApiResponse<MonthSaleBean>

    @GET("my")
    suspend fun userInfo(): ApiResponse<MineV2Bean>

    @GET("orders/getGroupInfo")
    suspend fun getGroupInfo(@Query("order_sn") order_sn: String): ApiResponse<GroupInfo>

    @GET("groups")
    suspend fun getGroups(): ApiResponse<List<GroupsBean>>

    @FormUrlEncoded
    @POST("orders/pay")
    suspend fun payOrder(
        @Field("id") orderId: Long?,
        @Field("order_sn") orderSignNumber: String,
        @Field("pay_type") payType: String
    ): ApiResponse<OrderPayEntity>

    /**
     * The reward list decodes into GoodsListBean, the same type as reward/getGoodsList, with rows
     * defaulting to 10.
     */
    @GET("reward/getRewardList")
    suspend fun getRewardList(
        @Query("page") page: Int,
        @Query("rows") rows: Int = 10
    ): ApiResponse<MutableList<GoodsListBean>>

    @GET("user-addresses")
    suspend fun userAddresses(): ApiResponse<List<AddressDetailEntity>>

    /**
     * The three customer queries differ in map value type and response bean. The first takes only
     * String values; the others accept any value and decode into NewMyCustomerBean, and
     * myCustomerV2 targets the v2 path.
     */
    @GET("fx/myCustomer")
    suspend fun myCustomer(@QueryMap map: Map<String, String>): ApiResponse<MutableList<MyCustomerListBean>>

    @GET("fx/myCustomer")
    suspend fun myCustomer1(@QueryMap map: Map<String, @JvmSuppressWildcards Any>): ApiResponse<MutableList<NewMyCustomerBean>>

    @GET("v2/fx/myCustomer")
    suspend fun myCustomerV2(@QueryMap map: Map<String, @JvmSuppressWildcards Any>): ApiResponse<MutableList<NewMyCustomerBean>>

    @GET("fx/myReward")
    suspend fun myReward(@QueryMap map: HashMap<String, Any>): ApiResponse<MutableList<MyRewardBean>>

    @GET("member_reward_list")
    suspend fun getMemberRewardList(): ApiResponse<List<MemberRewardListBean>>

    /**
     * Credentials go as plain form fields. The resulting UserInfo is the same type returned by
     * register and by the mobile and third-party logins.
     */
    @FormUrlEncoded
    @POST("login")
    suspend fun login(
        @Field("account") account: String,
        @Field("password") password: String
    ): ApiResponse<UserInfo>

    /**
     * The second password is sent under the repassword field, next to invite_code, so that both
     * can be checked on the server.
     */
    @FormUrlEncoded
    @POST("register")
    suspend fun register(
        @Field("username") username: String,
        @Field("password") password: String,
        @Field("repassword") passwordAgain: String,
        @Field("invite_code") inviteCode: String
    ): ApiResponse<UserInfo>

    /**
     * Agent application parameters go as String-only query parameters, and the response is decoded
     * as OrderPayEntity, the same type the payment calls use.
     */
    @GET("agent/apply")
    suspend fun getAgentApply(@QueryMap map: Map<String, String>): ApiResponse<OrderPayEntity>

    @GET("agent/applyPage")
    suspend fun applyPage(): ApiResponse<ApplyPageBean>

    @GET("agent/applyStatus")
    suspend fun applyStatus(): ApiResponse<QueryLevelBean>

    /**
     * The year-ranking rule and the draw rule share DrawRuleBean, so both rule screens can read
     * one type.
     */
    @GET("agent/getYearRankingRule")
    suspend fun getYearRankingRule(): ApiResponse<DrawRuleBean>

    @GET("reward/getDrawRule")
    suspend fun getDrawRule(): ApiResponse<DrawRuleBean>

    @FormUrlEncoded
    @POST("login/mobile")
    suspend fun mobileLogin(
        @Field("mobile") mobile: String,
        @Field("captcha") captcha: String
    ): ApiResponse<UserInfo>

    @FormUrlEncoded
    @POST("login/mobile_login_by_phone")
    suspend fun mobileLoginByPhone(
        @Field("mobile") mobile: String
    ): ApiResponse<UserInfo>

    /**
     * Posts login_token under that exact field name and decodes the reply as JgGetMobileInfo, not
     * UserInfo.
     */
    @FormUrlEncoded
    @POST("login/jg_get_mobile")
    suspend fun getJgGetMobile(
        @Field("login_token") login_token: String
    ): ApiResponse<JgGetMobileInfo>

    /**
     * Sends the code together with a platform string, so one endpoint serves every third-party
     * provider the caller names.
     */
    @FormUrlEncoded
    @POST("login/third")
    suspend fun thirdLogin(
        @Field("code") code: String,
        @Field("platform") platform: String
    ): ApiResponse<UserInfo>

    @GET("agent/updateAgent")
    suspend fun lianchuangUpgrade(): ApiResponse<LianchuangUpgradeBean>

    /**
     * These two paths begin with api/, unlike the rest, so against the same base URL they resolve
     * one segment deeper.
     */
    @GET("api/exten/getList")
    suspend fun getPromotionalTools(): ApiResponse<PromotionalToolsBean>

    @GET("api/extension/getRow")
    suspend fun getRow(@Query("id") id: Int): ApiResponse<PromoteInformationBean>


}
