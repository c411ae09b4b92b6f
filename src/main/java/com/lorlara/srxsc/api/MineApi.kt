package com.lorlara.srxsc.api

import com.lorlara.lib.http.BaseApiService
import com.lorlara.lib.http.BaseResponse
import com.lorlara.srxsc.entity.home.MineJuniorResponse
import com.lorlara.srxsc.entity.mine.AboutUsResponse
import com.lorlara.srxsc.entity.mine.ApplyStatusBean
import com.lorlara.srxsc.entity.mine.BalanceResponse
import com.lorlara.srxsc.entity.mine.CertificationResponse
import com.lorlara.srxsc.entity.mine.CollectionListResponse
import com.lorlara.srxsc.entity.mine.CollectionShopListResponse
import com.lorlara.srxsc.entity.mine.DistributionCenterBean
import com.lorlara.srxsc.entity.mine.DistributionIncomeResponse
import com.lorlara.srxsc.entity.mine.DistributionOrderResponse
import com.lorlara.srxsc.entity.mine.DistributionProfileResponse
import com.lorlara.srxsc.entity.mine.DistributionResponse
import com.lorlara.srxsc.entity.mine.JuniorResponse
import com.lorlara.srxsc.entity.mine.MemberCardResponse
import com.lorlara.srxsc.entity.mine.MemberResponse
import com.lorlara.srxsc.entity.mine.MessageInfoV2Response
import com.lorlara.srxsc.entity.mine.MineResponse
import com.lorlara.srxsc.entity.mine.OrderPayOneResponse
import com.lorlara.srxsc.entity.mine.PayTypeResponse
import com.lorlara.srxsc.entity.mine.ProfileBean
import com.lorlara.srxsc.entity.mine.QueryProfileResponse
import com.lorlara.srxsc.entity.mine.ReferrerResponse
import com.lorlara.srxsc.entity.mine.ScoreListResponse
import com.lorlara.srxsc.entity.mine.UserCodeResponse
import com.lorlara.srxsc.entity.mine.UserInfoResponse
import com.lorlara.srxsc.entity.mine.VisitLogResponse
import com.lorlara.srxsc.entity.mine.WithdrawConfig2Response
import com.lorlara.srxsc.entity.mine.WithdrawConfigResponse
import com.lorlara.srxsc.entity.order.OrderPayResponse
import com.lorlara.srxsc.v2.ui.chat.modle.AssociatedGoodsOrOrderResponse
import com.lorlara.srxsc.v2.ui.chat.modle.ChatExpressListResponse
import com.lorlara.srxsc.v2.ui.chat.modle.ConsultingMobileOrdersResponse
import com.lorlara.srxsc.v2.ui.chat.modle.ConsultingOrdersResponse
import com.lorlara.srxsc.v2.ui.chat.modle.CustomChatSettingResponse
import com.lorlara.srxsc.v2.ui.chat.modle.FindCustomerServiceResponse
import com.lorlara.srxsc.v2.ui.chat.modle.SystemMsgListResponse
import com.lorlara.srxsc.v2.ui.chat.modle.UserChatContentResponse
import com.lorlara.srxsc.v2.ui.chat.modle.UserGetChatListResponse
import com.lorlara.srxsc.v2.ui.comment.ResponDataBean
import com.lorlara.srxsc.v2.ui.jubao.ComplaintCategoryResponse
import com.lorlara.srxsc.v2.ui.live.model.EntertainmentRechargeResponse
import com.lorlara.srxsc.v2.ui.live.model.FuLuOrderPrevResponse
import com.lorlara.srxsc.v2.ui.live.model.FuluOrderListResponse
import com.lorlara.srxsc.v2.ui.live.model.MobileGetWayResponse
import com.lorlara.srxsc.v2.ui.live.model.RechargeCenterResponse
import com.lorlara.srxsc.v2.ui.live.model.RechargeRecordResponse
import com.lorlara.srxsc.v2.ui.membernew.model.CardBuyRecordResponse
import com.lorlara.srxsc.v2.ui.membernew.model.MemberCenterNoOpenResponse
import com.lorlara.srxsc.v2.ui.membernew.model.MemberCenterOpenResponse
import com.lorlara.srxsc.v2.ui.membernew.model.MemberOpenCardDetailResponse
import com.lorlara.srxsc.v2.ui.membernew.model.MemberOrderPrevResponse
import com.lorlara.srxsc.v2.ui.membernew.model.SpecGoodsDetailResponse
import com.lorlara.srxsc.v2.ui.redpacket.CreatePackPageResponse
import com.lorlara.srxsc.v2.ui.redpacket.InviteCustomersResponse
import com.lorlara.srxsc.v2.ui.redpacket.ReadyRedpackResponse
import com.lorlara.srxsc.v2.ui.redpacket.RedpackInfoResponse
import com.lorlara.srxsc.v2.ui.redpacket.RedpackReceiveRecordResponse
import com.lorlara.srxsc.v2.ui.redpacket.RedpackSendRecordResponse
import com.lorlara.srxsc.v2.ui.safetycert.model.ORCIdentifyResponse
import com.lorlara.srxsc.v2.ui.score.model.IntegralCenterResponse
import com.lorlara.srxsc.v2.ui.score.model.IntegralReceiveRewardsResponse
import com.lorlara.srxsc.v2.ui.score.model.NewScoreListResponse
import com.lorlara.srxsc.v2.ui.score.model.ScoreSettelResponse
import com.lorlara.srxsc.v2.ui.score.model.SignInRecordRespon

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

import unnamed.GetUserVerifyInfoResponse

interface MineApi : BaseApiService {
    @GET("my")
    fun homeData(): Observable<MineResponse>

    @GET("qrcode")
    fun qrCode(): Observable<UserCodeResponse>

    /**
     * Every field is non-null and always sent, so unchanged values must be passed back as they
     * are. Sending an empty string is a different request from leaving a field out.
     */
    @FormUrlEncoded
    @PUT("profile")
    fun UpdateUserInfo(@Field("nickname") nickname: String,
                       @Field("birthday") birthday: String,
                       @Field("gender") gender: String,
                       @Field("province_id") province_id: String,
                       @Field("city_id") city_id: String,
                       @Field("district_id") district_id: String,
                       @Field("avatar") avatar: String): Observable<BaseResponse>

    /**
     * This is the same endpoint as profile() below, only parsed into a different response type.
     * Both must keep matching the one server payload.
     */
    @GET("profile")
    fun userInfo(): Observable<UserInfoResponse>

    /**
     * Shares "profile" with userInfo(). The class name alone decides which fields are read.
     */
    @GET("profile")//编辑个人信息
    fun profile(): Observable<ProfileBean>

    /**
     * money and payType go in the URL query, not a form body, so the POST carries no fields.
     */
    @POST("recharge")
    fun recharge(@Query("money") money: String,
                 @Query("payType") payType: String): Observable<OrderPayOneResponse>

    @GET("pay-types")
    fun GetPayTypeList(@Query("token") token: String): Observable<PayTypeResponse>

    @GET("withdrawConfig")
    fun withdrawConfig_(@Query("token") token: String): Observable<WithdrawConfig2Response>

    @GET("withdrawDistributConfig")
    fun withdrawConfig(@Query("token") token: String): Observable<WithdrawConfigResponse>

    /**
     * The amount is sent under the key available_commission. __token__ is a separate value from
     * the token field, so both must be supplied.
     */
    @FormUrlEncoded
    @POST("withdrawDistribut")
    fun withdraw(@Field("token") token: String,
                 @Field("available_commission") money: String,
                 @Field("type") type: String,
                 @Field("__token__") withdrawToken: String): Observable<BaseResponse>

    @GET("balances")
    fun getBalance(@Query("page") page: Int,
                   @Query("limit") numb: Int,
                   @Query("type") type: String): Observable<BalanceResponse>

    @FormUrlEncoded
    @POST("mobile/verify")
    fun mobileVerify(@Field("captcha") captcha: String): Observable<BaseResponse>

    @FormUrlEncoded
    @PUT("mobile/change")
    fun changeMobile(@Field("mobile") mobile: String, @Field("captcha") captcha: String): Observable<BaseResponse>

    @POST("unsubscribe")
    fun unsubscribe(): Observable<BaseResponse>

    @FormUrlEncoded
    @POST("captcha/mobile")
    fun getMobileCode(@Field("event") event: String,
                      @Field("mobile") mobile: String): Observable<BaseResponse>

    @FormUrlEncoded
    @POST("bindAlipay")
    fun bindAli(@Field("token") token: String,
                @Field("name") name: String,
                @Field("account") account: String): Observable<BaseResponse>

    @GET("user/referrer")
    fun myReferrer(@Query("token") token: String): Observable<ReferrerResponse>

    @FormUrlEncoded
    @PUT("password")
    fun getModifyPassword(@Field("password") password: String): Observable<BaseResponse>

    @FormUrlEncoded
    @POST("user/bindReferrer")
    fun addReferrer(@Field("invite_code") invite: String): Observable<BaseResponse>

    @POST("logout")
    fun logout(): Observable<BaseResponse>

    @GET("member-center")
    fun memberCenter(): Observable<MemberResponse>

    @GET("member_card_list")
    fun memberCard(): Observable<MemberCardResponse>

    @FormUrlEncoded
    @POST("members/pay")
    fun memberPay(@FieldMap map: HashMap<String, Any>): Observable<OrderPayResponse>

    @GET("goods-visits")
    fun visitLog(@Query("page") page: Int,
                 @Query("limit") numb: Int): Observable<VisitLogResponse>

    /**
     * A GET is used to delete here. Any layer that retries or caches GETs could repeat or skip the
     * removal.
     */
    @GET("delete_visit")
    fun delVisitLog(@Query("id") id: Int): Observable<BaseResponse>

    @GET("fx/center")
    fun distribution(): Observable<DistributionResponse>

    @GET("fx/distributionCenter")
    fun distributionCenter(): Observable<DistributionCenterBean>

    /**
     * Same endpoint as myJunior() below, parsed into JuniorResponse. The level query value is
     * taken from the parameter named type.
     */
    @GET("fx/members")
    fun junior(@Query("level") type: String,
               @Query("page") page: Int,
               @Query("limit") numb: Int): Observable<JuniorResponse>

    /**
     * Same endpoint as junior(), but parsed into MineJuniorResponse.
     */
    @GET("fx/members")
    fun myJunior(@Query("level") level: String,
                 @Query("page") page: Int,
                 @Query("limit") limit: Int): Observable<MineJuniorResponse>

    @GET("fx/incomes")
    fun distributionProfile(): Observable<DistributionProfileResponse>

    @GET("fx/incomes/{time}")
    fun queryProfileDetail(@Path("time") time: String,
                           @Query("page") page: Int,
                           @Query("limit") numb: Int): Observable<QueryProfileResponse>

    @GET("fx/orders")
    fun distributionOrder(@Query("type") type: String,
                          @Query("page") page: Int,
                          @Query("limit") numb: Int): Observable<DistributionOrderResponse>

    /**
     * This endpoint takes its page size as "rows", while most list calls here use "limit" or
     * "page_size".
     */
    @GET("fx/incomesLists")
    fun incomeList(@Query("status") type: String,
                          @Query("page") page: Int,
                          @Query("rows") numb: Int): Observable<DistributionIncomeResponse>

    @GET("stuff/about")
    fun aboutUs(): Observable<AboutUsResponse>

    @GET("v2/collects/goods")
    fun collectionList(@Query("page") page: Int, @Query("limit") rows: Int): Observable<CollectionListResponse>

    @GET("collects/shops")
    fun collectionShopList(@Query("page") page: Int, @Query("limit") rows: Int): Observable<CollectionShopListResponse>

    /**
     * The id is placed in the path. The name says cancel, but the endpoint is a toggle, so calling
     * it on an item that is not collected may collect it.
     */
    @POST("collects/goods/toggle/{id}")
    fun cancelCollection(@Path("id") id: String): Observable<BaseResponse>

    @DELETE("collects/goods/{ids}")
    fun cancelCollectionList(@Path("ids") id: String): Observable<BaseResponse>

    /**
     * Uses the same single-segment id list as cancelCollectionList().
     */
    @DELETE("collects/shops/{ids}")
    fun cancelCollectionShopList(@Path("ids") id: String): Observable<BaseResponse>

    @GET("score")
    fun scoreList(@Query("page") page: Int,
                  @Query("limit") limit: Int): Observable<ScoreListResponse>

    @GET("v2/invite_user")
    fun inviteUsers(): Observable<InviteCustomersResponse>

    @GET("agent/getSpecGoodsDetail/{id}")
    fun getSpecGoodsDetail(@Path("id") specGoodsId: String): Observable<SpecGoodsDetailResponse>

    @GET("agent/applyStatus")
    fun applyStatus(): Observable<ApplyStatusBean>
    //certification
    @GET("verify")
    fun certification(): Observable<CertificationResponse>

    @FormUrlEncoded
    @POST("verify")
    fun certification(@Field("name") name: String,
                      @Field("id_card") id_card: String): Observable<BaseResponse>

    @FormUrlEncoded
    @POST("bindWechat")
    fun bindWechat(@FieldMap map: HashMap<String, Any>): Observable<BaseResponse>

    /**
     * The leading slash makes this path resolve against the host root, not under the base URL's
     * path, unlike every other relative path in this interface. Dropping or adding the slash
     * changes which URL is hit whenever the base URL has a path segment.
     */
    @GET("/v2/score")
    fun scoreListNew(@Query("page") page: Int,
                     @Query("limit") numb: Int,
                     @Query("check_month") month: String?,
                     @Query("check_type") checkType: String?): Observable<NewScoreListResponse>

    @GET("v2/score_settel")
    fun scoreSettel(@Query("check_month") month: String?,
                    @Query("check_type") checkType: String?): Observable<ScoreSettelResponse>

    @FormUrlEncoded
    @POST("v2/phone_charge_order")
    fun phoneChargeOrder(@FieldMap map: HashMap<String, Any>): Observable<OrderPayResponse>

    @FormUrlEncoded
    @POST("v2/create_pack")
    fun  createPack(@FieldMap map: HashMap<String, Any>): Observable<OrderPayResponse>

    @GET("v2/create_pack_page")
    fun createPackPage(): Observable<CreatePackPageResponse>

    @GET("v2/readyRedpack")
    fun readyRedpack(): Observable<ReadyRedpackResponse>

    @GET("v2/integral_receive_rewards")
    fun integralReceiveRewards(): Observable<IntegralReceiveRewardsResponse>
    /**
     * The order_id value is taken from a parameter named associated_type. It is an Int, so it is
     * always sent.
     */
    @GET("v2/orderAddressConfirm")
    fun orderAddressConfirm(@Query("order_id")associated_type:Int):Observable<BaseResponse>

    @GET("v2/receive_level_reward")
    fun receiveLevelReward(): Observable<ResponDataBean>

    @GET("v2/redpackInfo")
    fun redpackInfo(@Query("redpack_id") id: String): Observable<RedpackInfoResponse>

    @GET("v2/integral_share_get")
    fun integralShareGet(@Query("share_id") id: String): Observable<ResponDataBean>

    @GET("v2/integral_center")
    fun integralCenter(): Observable<IntegralCenterResponse>

    @GET("v2/integral_rules")
    fun integralRules(): Observable<ResponDataBean>

    @GET("v2/integral_sign_record")
    fun signInRecord(@Query("page") page: Int,
                     @Query("page_size") pageSize: Int): Observable<SignInRecordRespon>

    @GET("v2/mobile_getway")
    fun mobileGetWay(@Query("mobile") mobile: String)
    :Observable<MobileGetWayResponse>

    @GET("v2/redpackSendRecord")
    fun redpackSendRecord(
            @Query("search_time") search_time: String,
            @Query("search_type") search_type: String,
            @Query("page") page: Int,
            @Query("page_size") pageSize: Int): Observable<RedpackSendRecordResponse>

    @GET("v2/redpackReceiveRecord")
    fun redpackReceiveRecord(
            @Query("search_time") search_time: String,
            @Query("search_type") search_type: String,
            @Query("page") page: Int,
            @Query("page_size") pageSize: Int): Observable<RedpackReceiveRecordResponse>

    @GET("v2/recharge_center")
    fun rechargeCenter():Observable<RechargeCenterResponse>

    @FormUrlEncoded
    @POST("v2/checkTitle")
    fun checkTitle(@FieldMap map: HashMap<String, Any>): Observable<ResponDataBean>


    @GET("v2/fulu_order_prev")
    fun fuluOrderPrev(
            @Query("product_id")product_id:String,
            @Query("recharge_type")recharge_type:String,
            @Query("mobile")mobile:String,
            @Query("city")city:String?=null,
            @Query("mobile_operator")mobile_operator:String?=null
    ):Observable<FuLuOrderPrevResponse>

    /**
     * search_word defaults to null, so it is left out of the query entirely rather than sent as an
     * empty value.
     */
    @GET("v2/fulu_order_list")
    fun fuluOrderList(
            @Query("search_word")search_word:String?=null,
            @Query("page")page:Int,
            @Query("page_size")pageSize:Int
    ):Observable<FuluOrderListResponse>

    @GET("v2/fulu_del_mobile")
    fun mobileFuluDel(
            @Query("del_mobile")del_mobile:String
    ):Observable<ResponDataBean>

    /**
     * The trailing comma after the last parameter is legal Kotlin and does not add a parameter.
     */
    @GET("v2/express_list")
    fun chatExpressList(
            @Query("page")page:Int,
            @Query("page_size")page_size:Int,
    ):Observable<ChatExpressListResponse>

    @FormUrlEncoded
    @POST("v2/chat_evaluate_sub")
    fun chatEvaluateSub(
            @Field("star_num")star_num:Int,
            @Field("chat_id")chat_id:Int):Observable<ResponDataBean>

    @FormUrlEncoded
    @POST("v2/chat_feedback_sub")
    fun chatFeedBackSub(
            @Field("feedback_content")feedback_content:String,
            @Field("chat_id")chat_id:Int):Observable<ResponDataBean>

    @GET("v2/getSystemMsgSet")
    fun getSystemMsgSet():Observable<ResponDataBean>

    @GET("v2/member_rules")
    fun memberRules():Observable<ResponDataBean>

    @GET("v2/recharge_record")
    fun rechargeRecord():Observable<RechargeRecordResponse>

    @GET("v2/member_center_is_vip")
    fun memberV2CenterIsVip():Observable<MemberCenterOpenResponse>

    @GET("v2/member_center_no_vip")
    fun memberV2CenterNoVip():Observable<MemberCenterNoOpenResponse>

    @GET("v2/find_customer_service")
    fun findCustomerService(@Query("shop_id")shop_id:Int):Observable<FindCustomerServiceResponse>

    /**
     * The video_id value is taken from a parameter named shop_id.
     */
    @GET("v2/entertainment_recharge")
    fun entertainmentRecharge(@Query("video_id")shop_id:Int):Observable<EntertainmentRechargeResponse>

    @GET("v2/userChatContent")
    fun userChatContent(@Query("shop_id")shop_id:Int,
                        @Query("page")page:Int,
                        @Query("page_size")page_size:Int,
                        @Query("chat_id")chat_id:Int?=null,):Observable<UserChatContentResponse>

    @GET("system_message/getInfo")
    fun messageInfo():Observable<MessageInfoV2Response>

    @GET("v2/tagReadAll")
    fun tagReadAll():Observable<BaseResponse>

    @GET("v2/systemMsgList")
    fun systemMsgList(@Query("page")page:Int,
                      @Query("page_size")pageSize:Int):Observable<SystemMsgListResponse>

    @GET("v2/flushSystemMsg")
    fun flushSystemMsg():Observable<ResponDataBean>

    /**
     * switch_key is an Int, so it is always sent. The meaning of each value is set by the server.
     */
    @GET("v2/systemMsgDisturb")
    fun systemMsgDisturb(@Query("switch_key")switch_key:Int):Observable<ResponDataBean>

    @GET("v2/userGetChatList")
    fun userGetChatList():Observable<UserGetChatListResponse>

    @GET("v2/custom_chat_settings")
    fun customChatSettings(@Query("shop_id")shop_id:Int):Observable<CustomChatSettingResponse>

    @GET("v2/custom_chat_disturb")
    fun customChatDisturb(@Query("shop_id")shop_id:Int,
                          @Query("switch_key")switch_key:Int):Observable<ResponDataBean>

    @GET("v2/flushUserChatMsg")
    fun flushUserChatMsg(@Query("shop_id")shop_id:Int):Observable<ResponDataBean>

    @GET("v2/user_chat_del")
    fun delChatContent(@Query("chat_id")chat_id:Int):Observable<ResponDataBean>

    /**
     * is_top is sent as an Int, not a Boolean, so callers choose the numeric value.
     */
    @GET("v2/userChatListTop")
    fun userChatListTop(@Query("shop_id")shop_id:Int,
                        @Query("is_top")is_top:Int):Observable<ResponDataBean>

    @GET("v2/cartGoodsCouponReceive")
    fun cartGoodsCouponReceive(@Query("coupon_id")coupon_id:String,
                               @Query("chat_id")chat_id:Int):Observable<ResponDataBean>

    @GET("v2/consultingMobileOrders")
    fun consultingMobileOrders():Observable<ConsultingMobileOrdersResponse>

    @GET("v2/consultingOrders")
    fun consultingOrders(@Query("shop_id") shop_id: Int,
                         @Query("page") page: Int,
                         @Query("page_size") page_size: Int):Observable<ConsultingOrdersResponse>

    /**
     * goods_type is nullable with no default. Callers must pass it explicitly, and a null value
     * omits the key from the URL.
     */
    @GET("v2/associatedGoodsOrOrder")
    fun associatedGoodsOrOrder(@Query("associated_type") associated_type:String,
                               @Query("associated_id") associated_id:Int,
                               @Query("goods_type") goods_type:String?
    ):Observable<AssociatedGoodsOrOrderResponse>

    /**
     * Content-Type is forced to JSON, so the map is written as a JSON body by the configured
     * converter instead of being form-encoded. Null map values go through that converter, and
     * whether they are kept depends on its settings.
     */
    @Headers("Content-Type: application/json")
    @POST("v2/user_chat_report")
    fun reportChatContent(@Body obj : Map<String, Any?> ):Observable<ResponDataBean>

    @GET("v2/complaint_category")
    fun complaintCategory():Observable<ComplaintCategoryResponse>

    /**
     * is_long is an Int, and the two date fields are plain strings whose format is checked only by
     * the server.
     */
    @FormUrlEncoded
    @POST("v2/user_verify")
    fun userVerify(@Field("face_img") face_img:String,
                   @Field("back_img") back_img:String,
                   @Field("effective_start_date")effective_start_date:String,
                   @Field("effective_end_date")effective_end_date:String,
                   @Field("name")name:String,
                   @Field("is_long")is_long:Int,
                   @Field("id_card")id_card:String):Observable<ResponDataBean>

    @GET("v2/get_user_verify_info")
    fun getUserVerifyInfo():Observable<GetUserVerifyInfoResponse>

    @GET("v2/orc_identify")
    fun orcIdentify(
            @Query("orc_url")orc_url:String):Observable<ORCIdentifyResponse>


    @FormUrlEncoded
    @POST("v2/userPayPwdCheck")
    fun userPayPwdCheck(@Field("pay_pwd")pay_pwd:String):Observable<BaseResponse>

    @GET("v2/isUserPayPwd")
    fun isUserPayPwd():Observable<BaseResponse>

    /**
     * pay_pwd_repeat is sent alongside step. Any match check between the two passwords happens on
     * the server, not in this call.
     */
    @FormUrlEncoded
    @POST("v2/userPayPwd")
    fun userPayPwd(@Field("pay_pwd")pay_pwd:String,
                   @Field("step")step:String,
                   @Field("pay_pwd_repeat")pay_pwd_repeat:String?):Observable<BaseResponse>

    @FormUrlEncoded
    @POST("captcha/mobile/check")
    fun phoneMessageCheck(@Field("mobile")mobile:String,
                          @Field("event")event:String,
                          @Field("captcha")captcha:String):Observable<BaseResponse>

    @POST("v2/member_order_prev")
    @Headers("Content-Type: application/json")
    fun memberOrderPrev(@Body obj : Map<String, Any?>):Observable<MemberOrderPrevResponse>

    @GET("v2/open_card_detail")
    fun openHigherMember(@Query("project_id")project_id:Int):Observable<MemberOpenCardDetailResponse>

    @GET("v2/user_level_buy_record")
    fun cardBuyRecord():Observable<CardBuyRecordResponse>
}
