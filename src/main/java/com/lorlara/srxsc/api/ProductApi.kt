/*
 * Declares the Retrofit endpoints for the cart, product and shop pages, product search, coupons,
 * collections, merchant sign-up and product evaluations. Each call returns an RxJava Observable
 * whose request starts on subscription. Default argument values are filled in by Kotlin at the
 * call site, and Retrofit drops null @Query and @Field values from the request. This lets optional
 * sort and search arguments simply be left out.
 */
package com.lorlara.srxsc.api

import com.lorlara.lib.http.BaseApiService
import com.lorlara.lib.http.BaseResponse
import com.lorlara.srxsc.entity.HostSearchList
import com.lorlara.srxsc.entity.order.OrderCancelResponse
import com.lorlara.srxsc.entity.product.CommentResponse
import com.lorlara.srxsc.entity.product.PackageProductResponse
import com.lorlara.srxsc.entity.product.ProductCommentResponse
import com.lorlara.srxsc.entity.product.ProductCouponResponse
import com.lorlara.srxsc.entity.product.ProductResponse
import com.lorlara.srxsc.entity.product.ShopCategoryResponse
import com.lorlara.srxsc.entity.product.ShopProductResponse
import com.lorlara.srxsc.entity.product.ShopResponse
import com.lorlara.srxsc.v2.ui.comment.CommentCenterResponse
import com.lorlara.srxsc.v2.ui.comment.SubmitBean
import com.lorlara.srxsc.v2.ui.search.NewData
import com.lorlara.srxsc.v2.ui.search.NewSearchResBean
import com.lorlara.srxsc.v2.ui.search.ShopSearchData

import io.reactivex.Observable

import retrofit2.http.Body
import retrofit2.http.Field
import retrofit2.http.FormUrlEncoded
import retrofit2.http.GET
import retrofit2.http.Headers
import retrofit2.http.POST
import retrofit2.http.Path
import retrofit2.http.Query

/**
 * This keeps Kotlin from writing wildcard generics into the Java signatures Retrofit reads, which
 * matters for the Map body of productComments.
 */
@JvmSuppressWildcards
interface ProductApi : BaseApiService {

    /**购物车**/
    @FormUrlEncoded
    @POST("carts")
    fun addCart(
        @Field("goods_id") goodsId: Long,
        @Field("item_id") specId: Long,
        @Field("goods_num") goodsNumber: Int
    ): Observable<BaseResponse>

    /**商品搜索**/
    @GET("goods/categories/{category_id}")
    fun searchProduct(
        @Path("category_id") id: Long = 0L, @Query("sort") sort: String? = null,
        @Query("sort_seq") asc: String? = null,
        @Query("page") page: Int, @Query("limit") limit: Int,
        @Query("search") searchKey: String? = null
    ): Observable<ShopProductResponse>

    /**商品评论**/
    @GET("comments/{type}/{item_id}")
    fun commentList(
        @Path("type") type: String, @Path("item_id") productId: Long,
        @Query("goods_rank") sort: String?,
        @Query("page") page: Int, @Query("limit") limit: Int
    ): Observable<CommentResponse>

    /**商品详情**/
    @GET("goods/{id}")
    fun normalProduct(@Path("id") id: Long): Observable<ProductResponse>

    /**商品详情**/
    @GET("v2/page_activity_goods_detail")
    fun normalProductClassify(@Query("goods_id") goods_id: Long, @Query("classify_id") classify_id: Int): Observable<ProductResponse>

    /**商品礼包**/
    @GET("packages/{id}")
    fun packageProduct(@Path("id") id: Long): Observable<PackageProductResponse>

    /**店铺详情**/
    @GET("shops/{id}")
    fun shop(@Path("id") id: Long): Observable<ShopResponse>

    /**店铺收藏**/
    @POST("collects/shops/toggle/{id}")
    fun shopCollection(@Path("id") id: Long): Observable<BaseResponse>

    /**店铺分类**/
    @GET("shops/{id}/goods-categories")
    fun shopCategory(@Path("id") id: Long): Observable<ShopCategoryResponse>

    /**店铺分类商品列表**/
    @GET("shops/{id}/goods/categories/{category_id}")
    fun shopProduct(
        @Path("id") id: Long, @Path("category_id") categoryId: Long, @Query("sort") sort: String?,
        @Query("sort_seq") asc: String?, @Query("page") page: Int,
        @Query("limit") limit: Int, @Query("search") searchKey: String?
    ): Observable<ShopProductResponse>

    /**收藏商品**/
    @POST("collects/goods/toggle/{id}")
    fun collectProduct(@Path("id") id: Long): Observable<BaseResponse>

    /**店铺推荐商品列表**/
    @GET("shops/{id}/hot-goods")
    fun shopRecommend(
        @Path("id") id: Long, @Query("page") page: Int,
        @Query("limit") limit: Int
    ): Observable<ShopProductResponse>

    /**商户入驻**/
    @FormUrlEncoded
    @POST("shop-applications")
    fun merchantRegister(
        @Field("name") name: String,
        @Field("gender") gender: String,
        @Field("age") age: Int,
        @Field("mobile") mobile: String,
        @Field("apply_desc") reason: String,
        @Field("businessicence_img") license: String,
        @Field("card_front_img") front: String,
        @Field("card_back_img") back: String
    ): Observable<BaseResponse>

    /**
     * Posts with no body to claim the coupon named in the path, and the reply is parsed as
     * OrderCancelResponse.
     */
    @POST("coupon-lists/coupons/{coupon_id}")
    fun getCoupon(@Path("coupon_id") id: Long): Observable<OrderCancelResponse>

    /**获取商品券**/
    @GET("goodsCoupon")
    fun productCoupons(@Query("goods_id") goodsId: Long): Observable<ProductCouponResponse>

    /**商品评论**/
    @Headers("Content-Type: application/json")
    @POST("/v2/goods_evaluate")
    fun productComments(@Body obj: Map<String, Any?>): Observable<ProductCommentResponse>

    /**热搜词**/
    @GET("/hot-search")
    fun getSearchHot(): Observable<HostSearchList>

    /**
     * Sends a form body. search_type defaults to 0, and sort, sort_seq and search are omitted when
     * they are null. Page size is sent as pageSize.
     */
    @FormUrlEncoded
    @POST("v2/goodsSearch")
    fun getGoodsSearch(
        @Field("search_type") id: Int = 0,
        @Field("sort") sort: String? = null,
        @Field("sort_seq") asc: String? = null,
        @Field("page") page: Int,
        @Field("pageSize") pageSize: Int, @Field("search") searchKey: String? = null
    ): Observable<NewSearchResBean<NewData>>

    /**
     * Uses the same endpoint and fields as getGoodsSearch; only the type the response is parsed
     * into differs, ShopSearchData instead of NewData.
     */
    @FormUrlEncoded
    @POST("v2/goodsSearch")
    fun getGoodsSearch2(
        @Field("search_type") id: Int = 0,
        @Field("sort") sort: String? = null,
        @Field("sort_seq") asc: String? = null,
        @Field("page") page: Int,
        @Field("pageSize") pageSize: Int, @Field("search") searchKey: String? = null
    ): Observable<NewSearchResBean<ShopSearchData>>

    /**评价规则**/
    @GET("v2/evaluate_rules")
    fun commentRule(): Observable<SubmitBean>

    /**评论中心**/
    @GET("v2/evaluate_center")
    fun orderCommentCenterList(@Query("order_id") order_id:Int?,@Query("eva_type")eva_type:String?,@Query("page")page:Int?,@Query("page_size")page_size:Int?):Observable<CommentCenterResponse>

    /**
     * A null comment_id is omitted from the URL.
     */
    @GET("v2/evaluate_hide")
    fun orderCommentHide(@Query("comment_id")comment_id:Long?):Observable<BaseResponse>
}
