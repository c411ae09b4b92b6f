/*
 * Declares the Retrofit cart endpoints: reading and searching the cart, deleting entries, changing
 * quantity or specification, posting to the collect toggle path, and loading product details and
 * cart coupons. Each call returns an RxJava Observable, so no request is sent until it is
 * subscribed.
 */
package com.lorlara.srxsc.api

import com.lorlara.lib.http.BaseApiService
import com.lorlara.lib.http.BaseResponse
import com.lorlara.srxsc.entity.product.CartCouponResponse
import com.lorlara.srxsc.entity.product.CartNumberChangeResponse
import com.lorlara.srxsc.entity.product.CartResponse
import com.lorlara.srxsc.entity.product.ProductResponse
import com.lorlara.srxsc.entity.product.ReceiveCartCouponResponse
import io.reactivex.Observable
import retrofit2.http.DELETE
import retrofit2.http.Field
import retrofit2.http.FormUrlEncoded
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.PUT
import retrofit2.http.Path
import retrofit2.http.Query

interface CartApi : BaseApiService {
    @GET("carts")
    fun cart(): Observable<CartResponse>

    /**
     * All ids to delete travel in one path segment as a single string, so the caller must join
     * them in the form the server expects.
     */
    @DELETE("carts/{ids}")
    fun deleteCart(@Path("ids") ids: String): Observable<BaseResponse>

    /**
     * Shares the PUT carts/{id} endpoint with changeCartSpecification, which sends the same
     * quantity field plus optional ones.
     */
    @FormUrlEncoded
    @PUT("carts/{id}")
    fun changeCartNumber(
        @Path("id") id: Long,
        @Field("quantity") number: Int
    ): Observable<CartNumberChangeResponse>

    @FormUrlEncoded
    @PUT("carts/{id}")
    fun changeCartSpecification(
        @Path("id") id: Long,
        @Field("item_id") item_id: String?,
        @Field("coupon_id") coupon_id: String?,
        @Field("source_type") source_type: String?,
        @Field("quantity") number: Int
    ): Observable<CartNumberChangeResponse>


    @POST("collects/goods/toggle/{id}")
    fun collectProduct(@Path("id") id: Long): Observable<BaseResponse>

    /**
     * 获取商品id
     */
    @GET("goods/{id}")
    fun normalProduct(@Path("id") id: Long): Observable<ProductResponse>

    /**
     * Same path, query key and response type as HomeApi.cartGoodsCouponReceive.
     */
    @GET("v2/cartGoodsCouponReceive")
    fun cartGoodsCouponReceive(@Query("coupon_id") coupon_id: String): Observable<ReceiveCartCouponResponse>

    /**
     * 购物车分类列表
     * search_word	搜索关键字
     */
    @GET("v2/carts")
    fun cartNew(@Query("search_word") search_word: String?): Observable<CartResponse>

    /**
     * 获取商品券
     * goods_id	商品id	购物车金额
     * goods_num	商品数量
     * item_id	item_id	商品item_id (多商品下单的时候为:int_to_string)
     */
    @GET("v2/getGoodsFeedCoupon")
    fun getGoodsFeedCoupon(
        @Query("goods_id") goods_id: String,
        @Query("goods_num") goods_num: String,
        @Query("item_id") item_id: String
    ): Observable<CartCouponResponse>


}
