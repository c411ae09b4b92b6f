/*
 * Exposes the CartApi endpoints as callback-style calls. Each method builds a request from
 * apiService, wraps the caller's listener in a new ResponseSubscribeListener, passes both to the
 * inherited subscribe and returns the Disposable it gets back. The class declares no fields of its
 * own, so calls share no state here and can be made in any order. Disposing a returned Disposable
 * ends that one subscription only.
 */
package com.lorlara.srxsc.manager

import com.lorlara.lib.http.BaseManager
import com.lorlara.lib.http.BaseResponse
import com.lorlara.lib.http.ResponseSubscribeListener
import com.lorlara.lib.http.SubscribeListener
import com.lorlara.srxsc.api.CartApi
import com.lorlara.srxsc.entity.product.CartCouponResponse
import com.lorlara.srxsc.entity.product.CartNumberChangeResponse
import com.lorlara.srxsc.entity.product.CartResponse
import com.lorlara.srxsc.entity.product.ProductResponse
import com.lorlara.srxsc.entity.product.ReceiveCartCouponResponse

import io.reactivex.disposables.Disposable

/**
 * The CartApi class token goes to BaseManager, and the inherited apiService that every method
 * below calls is typed from it.
 */
class CartManager : BaseManager<CartApi>(CartApi::class.java) {

    fun cart(listener: SubscribeListener<CartResponse>): Disposable {
        return subscribe(apiService.cart(), ResponseSubscribeListener(listener))
    }

    /**
     * search_word defaults to null but comes before the required listener. A caller leaving it out
     * must name the listener, e.g. cartNew(listener = l), which forwards null to
     * apiService.cartNew.
     */
    fun cartNew(search_word:String? = null,listener: SubscribeListener<CartResponse>): Disposable {
        return subscribe(apiService.cartNew(search_word), ResponseSubscribeListener(listener))
    }

    /**
     * item_id, coupon_id and source_type default to null and are forwarded in that order between
     * id and number. Because number and listener come after them, skipping any of the three forces
     * named arguments for the rest.
     */
    fun changeCartSpecification(id: Long, item_id: String?=null,coupon_id: String? = null,source_type: String? =null,number: Int, listener: SubscribeListener<CartNumberChangeResponse>): Disposable {
        return subscribe(
            apiService.changeCartSpecification(id, item_id,coupon_id,source_type, number),
            ResponseSubscribeListener(listener)
        )
    }

    /**
     * Calls apiService.changeCartNumber, not changeCartSpecification, so only id and number are
     * sent, with no item, coupon or source values.
     */
    fun updateCartNumber(
        id: Long,
        number: Int,
        listener: SubscribeListener<CartNumberChangeResponse>
    ): Disposable {
        return subscribe(apiService.changeCartNumber(id, number), ResponseSubscribeListener(listener))
    }

    fun getGoodsFeedCoupon(goods_id: String,goods_num: String,item_id: String, listener: SubscribeListener<CartCouponResponse>): Disposable {
        return subscribe(
            apiService.getGoodsFeedCoupon(goods_id,goods_num,item_id),
            ResponseSubscribeListener(listener)
        )
    }

    fun cartGoodsCouponReceive(
        coupon_id: String,
        listener: SubscribeListener<ReceiveCartCouponResponse>
    ): Disposable {
        return subscribe(
            apiService.cartGoodsCouponReceive(coupon_id),
            ResponseSubscribeListener(listener)
        )
    }

    fun deleteCart(
        ids: String,
        listener: SubscribeListener<BaseResponse>
    ): Disposable {
        return subscribe(apiService.deleteCart(ids), ResponseSubscribeListener(listener))
    }

    fun collectProduct(productId: Long, listener: SubscribeListener<BaseResponse>): Disposable {
        return subscribe(apiService.collectProduct(productId), ResponseSubscribeListener(listener))
    }

    fun productDetail(productId: Long, listener: SubscribeListener<ProductResponse>): Disposable {
        return subscribe(apiService.normalProduct(productId), ResponseSubscribeListener(listener))
    }
}
