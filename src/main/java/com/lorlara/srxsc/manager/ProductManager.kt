/*
 * Exposes ProductApi's product, shop, search, comment, coupon, cart and merchant endpoints, one
 * method per endpoint. Each method forwards its arguments to the matching apiService call, wraps
 * the caller's listener in a new ResponseSubscribeListener and returns the Disposable from the
 * inherited subscribe for the caller to dispose. Several methods take their parameters in a
 * different order from the API call, so the mapping inside each body, not the signature, decides
 * which value lands where. The manager holds no fields of its own.
 */
package com.lorlara.srxsc.manager

import com.lorlara.lib.http.BaseManager
import com.lorlara.lib.http.BaseResponse
import com.lorlara.lib.http.ResponseSubscribeListener
import com.lorlara.lib.http.SubscribeListener
import com.lorlara.srxsc.api.ProductApi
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

import io.reactivex.disposables.Disposable

class ProductManager : BaseManager<ProductApi>(ProductApi::class.java) {
    /**
     * This method forwards to apiService.normalProduct, so its name differs from the endpoint's
     * name.
     */
    fun productDetail(productId: Long, listener: SubscribeListener<ProductResponse>): Disposable {
        return subscribe(
            apiService.normalProduct(productId),
            ResponseSubscribeListener(listener)
        )
    }

    fun normalProductClassify(goods_id: Long,classify_id:Int,listener: SubscribeListener<ProductResponse>): Disposable {
        return subscribe(
                apiService.normalProductClassify(goods_id,classify_id),
                ResponseSubscribeListener(listener)
        )
    }


    /**
     * Like shopCollection, this returns only a plain BaseResponse, so the listener gets no payload
     * type beyond it.
     */
    fun collectProduct(productId: Long, listener: SubscribeListener<BaseResponse>): Disposable {
        return subscribe(
            apiService.collectProduct(productId),
            ResponseSubscribeListener(listener)
        )
    }

    /**
     * The three values go to addCart in the same order, and goodsNumber is not checked here, so
     * zero or negative counts reach the API unchanged.
     */
    fun addCart(goodsId: Long, specId: Long, goodsNumber: Int, listener: SubscribeListener<BaseResponse>): Disposable {
        return subscribe(
            apiService.addCart(goodsId, specId, goodsNumber),
            ResponseSubscribeListener(listener)
        )
    }

    fun shop(id: Long, listener: SubscribeListener<ShopResponse>): Disposable {
        return subscribe(
            apiService.shop(id),
            ResponseSubscribeListener(listener)
        )
    }

    /**
     * Unlike shopProduct, page and limit keep their positions when forwarded.
     */
    fun shopRecommend(id: Long, page: Int, limit: Int, listener: SubscribeListener<ShopProductResponse>): Disposable {
        return subscribe(
            apiService.shopRecommend(id, page, limit),
            ResponseSubscribeListener(listener)
        )
    }

    fun shopCollection(id: Long, listener: SubscribeListener<BaseResponse>): Disposable {
        return subscribe(
            apiService.shopCollection(id),
            ResponseSubscribeListener(listener)
        )
    }

    fun shopProduct(id: Long, categoryId: Long, page: Int, limit: Int,sort:String?,asc:String?,searchKey:String?, listener: SubscribeListener<ShopProductResponse>): Disposable {
        // The arguments are reordered so that page and limit come after sort and asc, giving the
        // API (id, categoryId, sort, asc, page, limit, searchKey). Nullable sort, asc and
        // searchKey are forwarded unchanged, so a null reaches the API call as null.
        return subscribe(
            apiService.shopProduct(id, categoryId,sort,asc, page, limit,searchKey),
            ResponseSubscribeListener(listener)
        )
    }

    fun shopCategory(id: Long, listener: SubscribeListener<ShopCategoryResponse>): Disposable {
        return subscribe(
            apiService.shopCategory(id),
            ResponseSubscribeListener(listener)
        )
    }


    fun searchProductNew(
        search_type: Int,
        page: Int,
        pageSize: Int,
        sort: String?,
        asc: String?,
        searchKey: String?,
        listener: SubscribeListener<NewSearchResBean<NewData>>
    ): Disposable {
        // search_type selects no branch here. It is forwarded as the first API argument, followed
        // by sort, asc, page, pageSize and searchKey, the same reordering that shopProduct uses.
        return subscribe(
            apiService.getGoodsSearch(
                search_type,
                sort,
                asc,
                page,
                pageSize,
                searchKey
            ),
            ResponseSubscribeListener(listener)
        )
    }

    fun searchProductNew2(
        search_type: Int,
        page: Int,
        pageSize: Int,
        sort: String?,
        asc: String?,
        searchKey: String?,
        listener: SubscribeListener<NewSearchResBean<ShopSearchData>>
    ): Disposable {
        // Argument handling matches searchProductNew. Only the endpoint (getGoodsSearch2) and the
        // listener's result type differ, with NewSearchResBean<ShopSearchData> in place of
        // NewSearchResBean<NewData>.
        return subscribe(
            apiService.getGoodsSearch2(
                search_type,
                sort,
                asc,
                page,
                pageSize,
                searchKey
            ),
            ResponseSubscribeListener(listener)
        )
    }

    fun searchProduct(categoryId: Long, page: Int, limit: Int,sort:String?,asc:String?,searchKey:String?, listener: SubscribeListener<ShopProductResponse>): Disposable {
        // This uses the same reordering as shopProduct but without a shop id, so the call becomes
        // (categoryId, sort, asc, page, limit, searchKey).
        return subscribe(
                apiService.searchProduct(categoryId,sort,asc, page, limit,searchKey),
                ResponseSubscribeListener(listener)
        )
    }

    fun getSearchHot(listener: SubscribeListener<HostSearchList>): Disposable {
        return subscribe(
                apiService.getSearchHot(),
                ResponseSubscribeListener(listener)
        )
    }


    fun merchantRegister(name: String, gender: String, age: Int, mobile: String, reason: String, license: String, identifyFront: String, identifyBack: String, listener: SubscribeListener<BaseResponse>): Disposable {
        // All eight fields are forwarded by position in the order they are declared, and age is
        // the only argument that isn't a string.
        return subscribe(
            apiService.merchantRegister(name, gender, age, mobile, reason, license, identifyFront, identifyBack),
            ResponseSubscribeListener(listener)
        )
    }

    /**
     * 产品评价列表
     */
    fun commentList(productId:Long,type:String,sort:String?,page:Int,limit:Int,listener: SubscribeListener<CommentResponse>): Disposable {
        // The first two values are swapped, so the API receives type before productId, then sort,
        // page and limit, with a null sort passed straight through.
        return subscribe(
            apiService.commentList(type,productId,sort,page,limit),
            ResponseSubscribeListener(listener)
        )
    }
    fun commentRule(listener: SubscribeListener<SubmitBean>): Disposable {
        return subscribe(
            apiService.commentRule(),
            ResponseSubscribeListener(listener)
        )
    }
    /**
     * 组合商品
     * */
    fun packageProduct(id: Long, listener: SubscribeListener<PackageProductResponse>): Disposable {
        return subscribe(
            apiService.packageProduct(id),
            ResponseSubscribeListener(listener)
        )
    }

    fun productCoupon(goodsId:Long,listener: SubscribeListener<ProductCouponResponse>): Disposable {
        return subscribe(
                apiService.productCoupons(goodsId),ResponseSubscribeListener(listener)
        )
    }
    fun productComments(obj:Map<String,Any?>,listener: SubscribeListener<ProductCommentResponse>): Disposable {
        // The caller's map is sent as it is, so the key names and value types are set entirely by
        // the caller, and nothing here checks them.
        return subscribe(
                apiService.productComments(obj),ResponseSubscribeListener(listener)
        )
    }

    /**
     * Every filter defaults to null, so a caller may pass only the listener and the API call then
     * receives four nulls.
     */
    fun orderCommentCenterList(
            order_id: Int? = null,
            eva_type: String?=null,
            page: Int?=null,
            page_size: Int?=null,
            listener: SubscribeListener<CommentCenterResponse>
    ):Disposable{
        return subscribe(
                apiService.orderCommentCenterList(order_id, eva_type, page, page_size),
                ResponseSubscribeListener(listener)
        )
    }


    fun getCoupon(couponId: Long, listener: SubscribeListener<OrderCancelResponse>): Disposable {
        return subscribe(
                apiService.getCoupon(couponId),
                ResponseSubscribeListener(listener)
        )
    }


    fun orderCommentHide(
            comment_id: Long,
            listener: SubscribeListener<BaseResponse>
    ): Disposable {
        return subscribe(
                apiService.orderCommentHide(comment_id),
                ResponseSubscribeListener(listener)
        )
    }




}
