/*
 * Wraps HomeApi endpoints into callback-style calls that share one path. Each method builds the
 * request from apiService with the given arguments, wraps the caller's listener in a new
 * ResponseSubscribeListener, hands both to the inherited subscribe and returns its Disposable. The
 * class declares no fields of its own, so calls share no state here and need no particular order.
 * Paging values such as page, limit and page_size come from the caller and are forwarded without
 * checks. The defaults that exist sit before required parameters, so callers relying on them must
 * use named arguments.
 */
package com.lorlara.srxsc.manager

import com.lorlara.lib.http.BaseManager
import com.lorlara.lib.http.BaseResponse
import com.lorlara.lib.http.ResponseSubscribeListener
import com.lorlara.lib.http.SubscribeListener
import com.lorlara.srxsc.api.HomeApi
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

import io.reactivex.disposables.Disposable

/**
 * The HomeApi class token goes to BaseManager, and the inherited apiService used by every method
 * below is typed from it.
 */
class HomeManager : BaseManager<HomeApi>(HomeApi::class.java) {
    fun homeData(listener: SubscribeListener<HomeResponse>): Disposable {
        return subscribe(apiService.homeData(), ResponseSubscribeListener(listener))
    }
    /**
     * Delivers the same HomeResponse type as homeData, so a caller can move between the two
     * endpoints without changing how it handles the result.
     */
    fun homeDataNew(listener: SubscribeListener<HomeResponse>): Disposable {
        return subscribe(apiService.homeDataNew(), ResponseSubscribeListener(listener))
    }

    fun applyStatus(listener: SubscribeListener<ApplyStatusBean>): Disposable {
        return subscribe(apiService.applyStatus(), ResponseSubscribeListener(listener))
    }
    fun changeIsNotice(listener: SubscribeListener<ChangeIsNoticeBean>): Disposable {
        return subscribe(apiService.changeIsNotice(), ResponseSubscribeListener(listener))
    }

    /**
     * All eight request values are forwarded in order to searchProductList. The nullable ones
     * (sort, abs, searchKey, goodsIds, type) have no defaults, so callers must always pass
     * something for each, null included.
     */
    fun searchProduct(
        id: String, sort: String?, abs: String?, page: Int, limit: Int, searchKey: String?,
        goodsIds: String?,
        type: String?,
        listener: SubscribeListener<SearchProductResponse>
    ): Disposable {
        return subscribe(
            apiService.searchProductList(id,sort,abs,page,limit,searchKey,goodsIds,type),
            ResponseSubscribeListener(listener)
        )
    }

    fun categoryAll(listener: SubscribeListener<CategoryAllResponse>): Disposable {
        return subscribe(
            apiService.categoryAll(),
            ResponseSubscribeListener(listener)
        )
    }

    fun pageActivityIndex(listener: SubscribeListener<ShopHomeIndexResponse>): Disposable {
        return subscribe(
            apiService.pageActivityIndex(),
            ResponseSubscribeListener(listener)
        )
    }
    fun pageActivityBrandStory(listener: SubscribeListener<BrandStoryResponse>): Disposable {
        return subscribe(
            apiService.pageActivityBrandStory(),
            ResponseSubscribeListener(listener)
        )
    }
    /**
     * cate_id and page go straight through; page has no lower bound here, so a value such as 0 or
     * -1 reaches the endpoint unchanged.
     */
    fun pageActivityCategoryGoods(cate_id: Int ,page: Int,listener: SubscribeListener<ShopHotGoodsResponse>): Disposable {
        return subscribe(
            apiService.pageActivityCategoryGoods(cate_id,page),
            ResponseSubscribeListener(listener)
        )
    }

    /**
     * level is nullable but has no default, so every caller must pass it explicitly, even when the
     * value is null.
     */
    fun pageActivityVipConfig(level: Int? ,listener: SubscribeListener<ShopVipQYResponse>): Disposable {
        return subscribe(
            apiService.pageActivityVipConfig(level),
            ResponseSubscribeListener(listener)
        )
    }

    /**
     * Takes the same nullable level as pageActivityVipConfig and forwards it unchanged.
     */
    fun vipGoodsList(level: Int? ,listener: SubscribeListener<ShopVipGoodsListResponse>): Disposable {
        return subscribe(
            apiService.vipGoodsList(level),
            ResponseSubscribeListener(listener)
        )
    }

    fun pageClassifyGoods(classify_id: Int ,page: Int,listener: SubscribeListener<ShopClassifyGoodsResponse>): Disposable {
        return subscribe(
            apiService.pageClassifyGoods(classify_id,page),
            ResponseSubscribeListener(listener)
        )
    }

    /**
     * page and limit reach homeRecommendGoods as Ints, unlike getHomeRecommendProductNew below.
     */
    fun getHomeRecommendProduct(
        page: Int,
        limit: Int,
        listener: SubscribeListener<HomeRecommendResponse>
    ): Disposable {
        return subscribe(
            apiService.homeRecommendGoods(page, limit),
            ResponseSubscribeListener(listener)
        )
    }

    fun getHomeRecommendProductNew(
        category_id: String? = null,
        search_work: String? = null,
        page: Int,
        limit: Int,
        listener: SubscribeListener<HomeRecommendResponse>
    ): Disposable {
        // page and limit are turned into strings before the call, e.g. page 3 and limit 20 are
        // sent as "3" and "20". The two optional Strings default to null, and since page, limit
        // and listener follow them, leaving them out requires named arguments.
        return subscribe(
            apiService.homeRecommendGoodsNew(category_id,search_work,page.toString(),limit.toString()),
            ResponseSubscribeListener(listener)
        )
    }

    fun getNoReadMsg(
        listener: SubscribeListener<ResponDataBean>
    ): Disposable {
        return subscribe(
            apiService.getNoReadMsg(),
            ResponseSubscribeListener(listener)
        )
    }

    fun newWelfareBannerNew(
        listener: SubscribeListener<NewWelfareBannerResponse>
    ): Disposable {
        return subscribe(
            apiService.newWelfareBannerNew(),
            ResponseSubscribeListener(listener)
        )
    }

    /**
     * search_word defaults to null while page and limit stay Ints. For example,
     * newWelfareListNew(page = 1, limit = 10, listener = l) leaves search_word null.
     */
    fun newWelfareListNew(
        search_word: String? = null,
        page: Int,
        limit: Int,
        listener: SubscribeListener<NewWelfareListResponse>
    ): Disposable {
        return subscribe(
            apiService.newWelfareListNew(search_word,page,limit),
            ResponseSubscribeListener(listener)
        )
    }

    fun getCategoryById(
        category_id: String,
        listener: SubscribeListener<CategoryByIdResponse>
    ): Disposable {
        return subscribe(
            apiService.getCategoryById(category_id),
            ResponseSubscribeListener(listener)
        )
    }


    /**
     * type, page and limit are forwarded as given. CouponResponse is also the result type of
     * couponHistory and myCoupon, so one listener implementation can serve all three.
     */
    fun couponCenter(
        type: String,
        page: Int,
        limit: Int,
        listener: SubscribeListener<CouponResponse>
    ): Disposable {
        return subscribe(apiService.couponCenter(type, page, limit), ResponseSubscribeListener(listener))
    }
    fun couponCenterNew(
        listener: SubscribeListener<NewCouponResponse>
    ): Disposable {
        return subscribe(apiService.couponCenterNew(), ResponseSubscribeListener(listener))
    }

    /**
     * Only a BaseResponse is delivered, the same generic type that getCoupon uses.
     */
    fun couponRemind(
        coupon_id: String,
        listener: SubscribeListener<BaseResponse>
    ): Disposable {
        return subscribe(apiService.couponRemind(coupon_id), ResponseSubscribeListener(listener))
    }

    fun couponCenterNewClassify(
        goods_category_id: String,
        listener: SubscribeListener<CouponTypeListResponse>
    ): Disposable {
        return subscribe(apiService.couponCenterNewClassify(goods_category_id), ResponseSubscribeListener(listener))
    }
    fun couponCenterMorePlatNew(
        listener: SubscribeListener<NewMoreCouponRespon>
    ): Disposable {
        return subscribe(apiService.couponCenterMorePlatNew(), ResponseSubscribeListener(listener))
    }
    fun myCardRoll(
        listener: SubscribeListener<MyCardRollResponse>
    ): Disposable {
        return subscribe(apiService.myCardRoll(), ResponseSubscribeListener(listener))
    }

    fun couponHistoryNew(listener: SubscribeListener<NewCouponHistoryResponse>): Disposable {
        return subscribe(apiService.couponHistoryNew(), ResponseSubscribeListener(listener))
    }

    /**
     * status takes the place of type in a signature otherwise matching couponCenter and myCoupon,
     * and it is forwarded unchecked.
     */
    fun couponHistory(
        status: String,
        page: Int,
        limit: Int,
        listener: SubscribeListener<CouponResponse>
    ): Disposable {
        return subscribe(apiService.couponHistory(status, page, limit), ResponseSubscribeListener(listener))
    }


    /**
     * id is a Long here, while cartGoodsCouponReceive below takes its coupon id as a String.
     */
    fun getCoupon(id: Long, listener: SubscribeListener<BaseResponse>): Disposable {
        return subscribe(apiService.getCoupon(id), ResponseSubscribeListener(listener))
    }

    /**
     * Matches CartManager.cartGoodsCouponReceive in name, argument and listener type, but calls
     * the HomeApi method of that name.
     */
    fun cartGoodsCouponReceive(
        coupon_id: String,
        listener: SubscribeListener<ReceiveCartCouponResponse>
    ): Disposable {
        return subscribe(
            apiService.cartGoodsCouponReceive(coupon_id),
            ResponseSubscribeListener(listener)
        )
    }

    fun couponCountdown(listener: SubscribeListener<CouponCountdownResponse>): Disposable {
        return subscribe(apiService.couponCountdown(), ResponseSubscribeListener(listener))
    }

    fun myCoupon(
        type: String,
        page: Int,
        limit: Int,
        listener: SubscribeListener<CouponResponse>
    ): Disposable {
        return subscribe(apiService.myCoupon(type, page, limit), ResponseSubscribeListener(listener))
    }

    /**
     * id is a Long here, while cateRecommend and getCategoryById take their category ids as
     * Strings.
     */
    fun homeCategory(id:Long,listener: SubscribeListener<HomeCateResponse>):Disposable{
        return subscribe(apiService.homeCategory(id),ResponseSubscribeListener(listener))
    }

    /**
     * id and search_word default to null and come before the required page and limit. For example,
     * cateRecommend(page = 1, limit = 20, listener = l) sends both as null.
     */
    fun cateRecommend(id:String? = null,search_word: String? = null,page: Int,limit: Int,listener: SubscribeListener<HomeRecommendResponse>):Disposable{
        return subscribe(apiService.cateRecommend(id, search_word, page, limit),ResponseSubscribeListener(listener))
    }

    /**
     * sort and abs are nullable but have no defaults, and they are forwarded together with page
     * and limit in that order.
     */
    fun packageProductList(sort: String?,abs:String?,page:Int,limit: Int,listener: SubscribeListener<PackageProductResponse>):Disposable{
        return subscribe(apiService.packageProductList(sort,abs,page,limit),ResponseSubscribeListener(listener))
    }
    fun systemConfig(listener: SubscribeListener<SystemConfigResponse>):Disposable{
        return subscribe(apiService.systemConfig(),ResponseSubscribeListener(listener))
    }

    /**
     * The argument 1 passed to version is fixed, so callers cannot send another value through this
     * method.
     */
    fun getVersion(listener: SubscribeListener<VersionResponse>): Disposable {
        return subscribe(apiService.version(1), ResponseSubscribeListener(listener))
    }

    fun homeAdvertise(listener: SubscribeListener<HomeAdvertiseResponse>): Disposable {
        return subscribe(apiService.homeAdvertise(), ResponseSubscribeListener(listener))
    }
    fun homeAdvertiseNew(listener: SubscribeListener<HomeAdvertiseNewResponse>): Disposable {
        return subscribe(apiService.homeAdvertiseNew(), ResponseSubscribeListener(listener))
    }

    fun userClosePopNew(listener: SubscribeListener<ResponDataBean>): Disposable {
        return subscribe(apiService.userClosePopNew(), ResponseSubscribeListener(listener))
    }

    /**
     * c_id becomes 2 only when the argument is omitted. Because the parameter is Int?, an explicit
     * null is forwarded as null.
     */
    fun getNovData(c_id:Int? = 2,listener: SubscribeListener<NovActivityRespone>): Disposable {
        return subscribe(apiService.novActivityData(c_id), ResponseSubscribeListener(listener))
    }

    /**
     * c_id defaults to 2, and category_id and search_word default to null, while the required page
     * and page_size sit between them. For example, getNovGoodsList(page = 1, page_size = 20,
     * listener = l) sends c_id 2 with category_id and search_word null.
     */
    fun getNovGoodsList(c_id:Int? = 2,category_id: Int? =null ,page: Int ,page_size:Int ,search_word:String? = null,listener: SubscribeListener<NovActivityCateRespone>): Disposable {
        return subscribe(apiService.novActivityGoodsList(c_id,category_id,page,page_size,search_word), ResponseSubscribeListener(listener))
    }



}
