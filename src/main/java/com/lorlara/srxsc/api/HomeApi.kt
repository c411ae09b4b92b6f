/*
 * Declares the Retrofit endpoints behind home, category, coupon, search, configuration and
 * member-mall screens. Most return an RxJava Observable, which sends its request only on
 * subscribe. pageActivityCategoryGoodsNew returns a Single for the same path as
 * pageActivityCategoryGoods, emitting one result or an error. Older paths such as home and coupons
 * sit beside v2 paths, which often take no paging or send page values as strings. Retrofit drops
 * nullable query parameters from the URL when they are null, and that is how optional filters are
 * left out.
 */
package com.lorlara.srxsc.api

import com.lorlara.lib.http.BaseApiService
import com.lorlara.lib.http.BaseResponse
import com.lorlara.srxsc.entity.home.CategoryAllResponse
import com.lorlara.srxsc.entity.home.CategoryByIdResponse
import com.lorlara.srxsc.entity.home.CouponResponse
import com.lorlara.srxsc.entity.home.HomeAdvertiseNewResponse
import com.lorlara.srxsc.entity.home.HomeAdvertiseResponse
import com.lorlara.srxsc.entity.home.HomeCateResponse
import com.lorlara.srxsc.entity.home.HomeRecommendResponse
import com.lorlara.srxsc.entity.home.HomeResponse
import com.lorlara.srxsc.entity.home.NovActivityCateRespone
import com.lorlara.srxsc.entity.home.NovActivityRespone
import com.lorlara.srxsc.entity.home.PackageProductResponse
import com.lorlara.srxsc.entity.home.SearchProductResponse
import com.lorlara.srxsc.entity.home.SystemConfigResponse
import com.lorlara.srxsc.entity.home.VersionResponse
import com.lorlara.srxsc.entity.mine.ApplyStatusBean
import com.lorlara.srxsc.entity.mine.ChangeIsNoticeBean
import com.lorlara.srxsc.entity.product.ReceiveCartCouponResponse
import com.lorlara.srxsc.v2.ui.comment.ResponDataBean
import com.lorlara.srxsc.v2.ui.coupon.CouponCountdownResponse
import com.lorlara.srxsc.v2.ui.coupon.CouponTypeListResponse
import com.lorlara.srxsc.v2.ui.coupon.MyCardRollResponse
import com.lorlara.srxsc.v2.ui.coupon.NewCouponHistoryResponse
import com.lorlara.srxsc.v2.ui.coupon.NewCouponResponse
import com.lorlara.srxsc.v2.ui.coupon.NewMoreCouponRespon
import com.lorlara.srxsc.v2.ui.homenew.NewWelfareBannerResponse
import com.lorlara.srxsc.v2.ui.homenew.NewWelfareListResponse
import com.lorlara.srxsc.v2.ui.shop.bean.BrandStoryResponse
import com.lorlara.srxsc.v2.ui.shop.bean.ShopClassifyGoodsResponse
import com.lorlara.srxsc.v2.ui.shop.bean.ShopHomeIndexResponse
import com.lorlara.srxsc.v2.ui.shop.bean.ShopHotGoodsResponse
import com.lorlara.srxsc.v2.ui.shop.bean.ShopVipGoodsListResponse
import com.lorlara.srxsc.v2.ui.shop.bean.ShopVipQYResponse
import io.reactivex.Observable
import io.reactivex.Single
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Path
import retrofit2.http.Query

interface HomeApi : BaseApiService {

    @GET("home")
    fun homeData(): Observable<HomeResponse>

    /**
     * Returns the same HomeResponse type as homeData, so one parser serves both paths.
     */
    @GET("v2/home_new_v2")
    fun homeDataNew(): Observable<HomeResponse>

    /**
     * 首页相关
     */
    @GET("home/ad")
    fun homeAdvertise(): Observable<HomeAdvertiseResponse>

    /**
     * 首页banner
     */
    @GET("home/ad_new")
    fun homeAdvertiseNew(): Observable<HomeAdvertiseNewResponse>

    @GET("home/navs/{nav_id}")
    fun homeCategory(@Path("nav_id") id: Long): Observable<HomeCateResponse>

    /**
     * Pages with page and limit as Ints. homeRecommendGoodsNew instead sends page and page_size as
     * strings, under different key names.
     */
    @GET("home/recommend-goods")
    fun homeRecommendGoods(
        @Query("page") page: Int,
        @Query("limit") limit: Int
    ): Observable<HomeRecommendResponse>

    /**
     * 首页推荐商品
     */
    @GET("v2/homeRecommendGoods")
    fun homeRecommendGoodsNew(
        @Query("category_id") category_id: String?,
        @Query("search_work") search_work: String?,
        @Query("page") page: String,
        @Query("page_size") page_size: String
    ): Observable<HomeRecommendResponse>

    /**
     * Maps to the hot-goods path. category_id and search_word are nullable, so either filter can
     * be left out.
     */
    @GET("home/hot-goods")
    fun cateRecommend(
        @Query("category_id") id: String?,
        @Query("search_word") search_word: String?,
        @Query("page") page: Int,
        @Query("limit") limit: Int
    ): Observable<HomeRecommendResponse>

    /**
     * The query key here is useType, while couponCenter sends use_type; each must match its
     * endpoint exactly.
     */
    @GET("myCoupon")
    fun myCoupon(
        @Query("useType") useType: String,
        @Query("page") page: Int,
        @Query("limit") limit: Int
    ): Observable<CouponResponse>

    @GET("coupons")
    fun couponCenter(
        @Query("use_type") useType: String,
        @Query("page") page: Int,
        @Query("limit") limit: Int
    ): Observable<CouponResponse>

    /**
     * The v2 coupon list, used-coupon and more-platform calls take no arguments and return their
     * own response types instead of CouponResponse.
     */
    @GET("v2/couponList")
    fun couponCenterNew(): Observable<NewCouponResponse>

    /**
     * 获取优惠券种类里的优惠券列表
     * goods_category_id	优惠券种类id
     */
    @GET("v2/classifyIdGetCouponWay")
    fun couponCenterNewClassify(@Query("goods_category_id") goods_category_id: String): Observable<CouponTypeListResponse>

    @GET("v2/myCouponUsed")
    fun couponHistoryNew(): Observable<NewCouponHistoryResponse>

    @GET("v2/morePlatCoupon")
    fun couponCenterMorePlatNew(): Observable<NewMoreCouponRespon>

    /**
     * Filters by a status string, with the same page and limit paging as myCoupon and
     * couponCenter.
     */
    @GET("coupon-lists")
    fun couponHistory(
        @Query("status") status: String,
        @Query("page") page: Int,
        @Query("limit") limit: Int
    ): Observable<CouponResponse>

    /**
     * Claims a coupon by putting its id in the path of a POST, and reports the outcome through the
     * generic BaseResponse.
     */
    @POST("coupon-lists/coupons/{coupon_id}")
    fun getCoupon(@Path("coupon_id") id: Long): Observable<BaseResponse>

    /**
     * sort and sort_seq are nullable and are dropped from the query when null; page and limit are
     * always sent.
     */
    @GET("packages")
    fun packageProductList(
        @Query("sort") sort: String?,
        @Query("sort_seq") sortSeq: String?,
        @Query("page") page: Int,
        @Query("limit") limit: Int
    ): Observable<PackageProductResponse>

    /**
     * The leading slash makes Retrofit resolve this path from the host root, ignoring any path in
     * the base URL, unlike the relative paths around it. type defaults to null, so callers can
     * skip it and it is then left out of the query.
     */
    @GET("/goods/categories/{category_id}")
    fun searchProductList(
        @Path("category_id") id: String,
        @Query("sort") sort: String?,
        @Query("sort_seq") sortSeq: String?,
        @Query("page") page: Int,
        @Query("limit") limit: Int,
        @Query("search") searchKey: String?,
        @Query("goods_ids") goodsIds: String?,
        @Query("type") type: String? = null
    ): Observable<SearchProductResponse>

    @GET("common/sysConfig")
    fun systemConfig(): Observable<SystemConfigResponse>

    @GET("common/getVersion")
    fun version(@Query("platform") platForm: Int): Observable<VersionResponse>

    /**
     * Both this call and getNoReadMsg parse into ResponDataBean.
     */
    @GET("new_user_close_pop")
    fun userClosePopNew(): Observable<ResponDataBean>

    @GET("v2/getNoReadMsg")
    fun getNoReadMsg(): Observable<ResponDataBean>

    /**
     * 已领取
     */
    @GET("v2/coupon_remind")
    fun couponRemind(@Query("coupon_id") coupon_id: String): Observable<BaseResponse>

    /**
     * 分类树状
     */
    @GET("goods-categories")
    fun categoryAll(): Observable<CategoryAllResponse>

    /**
     * 根据ID获取种类推荐的商品
     * category_id  种类id
     */
    @GET("v2/getCategoryById")
    fun getCategoryById(@Query("category_id") category_id: String): Observable<CategoryByIdResponse>

    /**
     * 拼团 更新用户协议状态
     */
    @GET("agent/changeIsNotice")
    fun changeIsNotice(): Observable<ChangeIsNoticeBean>


    /**
     * Sits under the same agent path as changeIsNotice.
     */
    @GET("agent/applyStatus")
    fun applyStatus(): Observable<ApplyStatusBean>

    @GET("v2/coupun_flow_countdown")
    fun couponCountdown(): Observable<CouponCountdownResponse>

    @GET("v2/myCouponNew")
    fun myCardRoll(): Observable<MyCardRollResponse>

    /**
     * Duplicates CartApi.cartGoodsCouponReceive with the same path, query key and response type,
     * so either interface can issue the call.
     */
    @GET("v2/cartGoodsCouponReceive")
    fun cartGoodsCouponReceive(@Query("coupon_id") coupon_id: String): Observable<ReceiveCartCouponResponse>

    /**
     * 首页领券图
     */
    @GET("v2/newWelfareBanner")
    fun newWelfareBannerNew(): Observable<NewWelfareBannerResponse>

    /**
     * 新版首页列表信息图
     */
    @GET("v2/nov_activity_page")
    fun novActivityData(@Query("c_id") id: Int?): Observable<NovActivityRespone>

    /**
     * 新版首页商品列表
     */
    @GET("v2/nov_activity_goods_list")
    fun novActivityGoodsList(
        @Query("c_id") cate_id: Int?, @Query("category_id") category_id: Int?,
        @Query("page") page: Int, @Query("page_size") page_size: Int, @Query("search_word") search_word: String?
    ): Observable<NovActivityCateRespone>

    /**
     * 首页领券列表
     * search_word	搜索关键字
     * page	页码
     * pageSize	显示条数
     */
    @GET("v2/newWelfareList")
    fun newWelfareListNew(
        @Query("search_word") search_word: String?,
        @Query("page") page: Int, @Query("pageSize") pageSize: Int
    ): Observable<NewWelfareListResponse>

    /**
     * 我的品牌故事
     */
    @GET("v2/page_activity_brand_story")
    fun pageActivityBrandStory(): Observable<BrandStoryResponse>

    /**
     * 会员商城分类商品
     * cate_id	商品分类id
     */
    @GET("v2/page_activity_category_goods")
    fun pageActivityCategoryGoods(@Query("cate_id") cate_id: Int, @Query("page") page: Int): Observable<ShopHotGoodsResponse>

    /**
     * 会员商城分类商品
     * cate_id	商品分类id
     */
    @GET("v2/page_activity_category_goods")
    fun pageActivityCategoryGoodsNew(@Query("cate_id") cate_id: Int, @Query("page") page: Int): Single<ShopHotGoodsResponse>

    /**
     * 会员商城首页
     */
    @GET("v2/page_activity_index")
    fun pageActivityIndex(): Observable<ShopHomeIndexResponse>

    /**
     * 会员企业权益
     * level
     */
    @GET("v2/page_activity_vip_config")
    fun pageActivityVipConfig(@Query("level") level: Int?): Observable<ShopVipQYResponse>

    /**
     * 会员商城分类商品
     * classify_id	商品分类id
     */
    @GET("v2/page_activity_classify_goods")
    fun pageClassifyGoods(@Query("classify_id") classify_id: Int, @Query("page") page: Int): Observable<ShopClassifyGoodsResponse>

    /**
     * 会员商品列表
     * level
     */
    @GET("v2/vip_goods_list")
    fun vipGoodsList(@Query("level") level: Int?): Observable<ShopVipGoodsListResponse>
}
