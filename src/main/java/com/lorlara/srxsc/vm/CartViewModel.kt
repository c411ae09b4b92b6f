/*
 * Exposes the shopping cart's network calls as observable results: each public method asks
 * CartManager (or OrderManager for the order preview) for a request, binds the outcome to one of
 * the MutableLiveData fields through a ViewModelSubscribeListener, and registers the returned
 * subscription in the inherited dispose collection. Several calls override onSuccess to stamp
 * their own request arguments onto the response before passing it on, so an observer can tell
 * which cart row, item or UI position a result belongs to. The calls share no state besides the
 * managers, so they may be issued in any order.
 */
package com.lorlara.srxsc.vm

import android.app.Application

import androidx.lifecycle.MutableLiveData

import com.lorlara.lib.base.BaseViewModel
import com.lorlara.lib.http.BaseResponse
import com.lorlara.lib.http.HttpResponse
import com.lorlara.lib.http.ViewModelSubscribeListener
import com.lorlara.srxsc.entity.order.OrderPreviewGoodsParamsEntity
import com.lorlara.srxsc.entity.order.OrderPreviewParamsEntity
import com.lorlara.srxsc.entity.order.OrderPreviewResponse
import com.lorlara.srxsc.entity.product.CartCouponResponse
import com.lorlara.srxsc.entity.product.CartModeUiEntity
import com.lorlara.srxsc.entity.product.CartNumberChangeResponse
import com.lorlara.srxsc.entity.product.CartResponse
import com.lorlara.srxsc.entity.product.CartStatusUIEntity
import com.lorlara.srxsc.entity.product.ProductResponse
import com.lorlara.srxsc.entity.product.ReceiveCartCouponResponse
import com.lorlara.srxsc.manager.CartManager
import com.lorlara.srxsc.manager.OrderManager

/**
 * @packageName com.lorlara.srxsc.vm
 */
class CartViewModel(application: Application) : BaseViewModel(application) {


    private val manager = CartManager()

    private val orderManager = OrderManager()

    val cartResultLiveData = MutableLiveData<HttpResponse<CartResponse>>()

    val cartResultNewLiveData = MutableLiveData<HttpResponse<CartResponse>>()

    val cartNumberChangeLiveData = MutableLiveData<HttpResponse<CartNumberChangeResponse>>()

    val cartSpecificationLiveData = MutableLiveData<HttpResponse<CartNumberChangeResponse>>()

    val cartDeleteLiveData = MutableLiveData<HttpResponse<BaseResponse>>()

    /**
     * Unlike the fields above, this and the status field below hold plain UI entities, not
     * HttpResponse wrappers, and no method here sets them.
     */
    val cartModeLiveData = MutableLiveData<CartModeUiEntity>()

    val cartStatusChangeLiveData = MutableLiveData<CartStatusUIEntity>()

    val orderPreviewLiveData = MutableLiveData<HttpResponse<OrderPreviewResponse>>()

    val productCollectNewResultLiveData = MutableLiveData<HttpResponse<BaseResponse>>()

    val normalProductLiveData = MutableLiveData<HttpResponse<ProductResponse>>()

    fun cart() {
        // Results arrive in cartResultLiveData, while cartNew below reports to
        // cartResultNewLiveData, so observers of one never see the other's responses.
        val disposable = manager.cart(ViewModelSubscribeListener(cartResultLiveData))
        dispose.add(disposable)
    }

    /**
     * A null search_word, the default, is handed to the manager as is.
     */
    fun cartNew(search_word: String? = null) {
        val disposable = manager.cartNew(
            search_word,
            ViewModelSubscribeListener(cartResultNewLiveData)
        )
        dispose.add(disposable)
    }

    val couponListLiveData = MutableLiveData<HttpResponse<CartCouponResponse>>()

    fun getGoodsFeedCoupon(cart_id: Long, goods_id: Long, goods_num: Int, item_id: String) {
        // The ids and count are sent as strings; cart_id is never sent and only tagged onto the
        // response.
        val disposable = manager.getGoodsFeedCoupon(goods_id.toString(), goods_num.toString(),
            item_id, object : ViewModelSubscribeListener<CartCouponResponse>(couponListLiveData) {
                override fun onSuccess(resp: CartCouponResponse) {
                    // Setting these before super.onSuccess makes them present on the response when
                    // it is passed on, so the coupon list can be matched back to its cart row.
                    resp.cart_id = cart_id
                    resp.goods_num = goods_num
                    resp.item_id = item_id
                    super.onSuccess(resp)
                }
            })
        dispose.add(disposable)
    }

    val couponReceiveLiveData = MutableLiveData<HttpResponse<ReceiveCartCouponResponse>>()

    /**
     * uiPosition is not sent; it only rides back on the response so the caller can find the list
     * entry that asked for the coupon.
     */
    fun cartGoodsCouponReceive(coupon_id: String, uiPosition: Int) {
        val disposable = manager.cartGoodsCouponReceive(
            coupon_id,
            object : ViewModelSubscribeListener<ReceiveCartCouponResponse>(couponReceiveLiveData) {
                override fun onSuccess(resp: ReceiveCartCouponResponse) {
                    resp.coupon_id = coupon_id
                    resp.uiPosition = uiPosition
                    super.onSuccess(resp)
                }
            })
        dispose.add(disposable)
    }


    fun changeCartSpecification(
        id: Long,
        item_id: String? = null,
        coupon_id: String? = null,
        source_type: String? = null,
        number: Int
    ) {
        val disposable = manager.changeCartSpecification(id, item_id, coupon_id, source_type,
            number, object :
                ViewModelSubscribeListener<CartNumberChangeResponse>(cartSpecificationLiveData) {
                // The requested id and number are copied onto the response because the caller
                // needs them to update the matching cart row, whatever the response itself
                // carries.
                override fun onSuccess(resp: CartNumberChangeResponse) {
                    resp.cartId = id
                    resp.goodsNumber = number
                    super.onSuccess(resp)
                }
            })
        dispose.add(disposable)
    }

    fun orderPreview(
        addressId: Long?,
        goods: ArrayList<OrderPreviewGoodsParamsEntity>?,
        cartIds: String?
    ) {
        val disposable = orderManager.orderPreView(
            OrderPreviewParamsEntity(
                addressId,
                goods?.let {
                    // Builds a new list from the caller's one, so later changes to the caller's
                    // list do not alter the request parameters; a null goods list stays null.
                    ArrayList<OrderPreviewGoodsParamsEntity>().apply { addAll(it) }
                },
                cartIds
            ),
            ViewModelSubscribeListener(orderPreviewLiveData)
        )
        dispose.add(disposable)
    }

    /**
     * Reports to cartNumberChangeLiveData, separate from changeCartSpecification's field, though
     * both stamp cartId and goodsNumber the same way.
     */
    fun updateCartNumber(cartId: Long, number: Int) {
        val disposable = manager.updateCartNumber(
            cartId, number,
            object : ViewModelSubscribeListener<CartNumberChangeResponse>(
                cartNumberChangeLiveData
            ) {
                override fun onSuccess(resp: CartNumberChangeResponse) {
                    resp.cartId = cartId
                    resp.goodsNumber = number
                    super.onSuccess(resp)
                }
            }
        )
        dispose.add(disposable)
    }

    /**
     * ids is passed through unchanged as a single string, so any joining of several ids happens in
     * the caller.
     */
    fun deleteCart(ids: String) {
        val disposable = manager.deleteCart(
            ids,
            ViewModelSubscribeListener(cartDeleteLiveData)
        )
        dispose.add(disposable)
    }

    fun collectProduct(id: Long) {
        val disposable = manager.collectProduct(id, ViewModelSubscribeListener(productCollectNewResultLiveData))
        dispose.add(disposable)
    }

    fun normalProduct(id: Long) {
        val disposable = manager.productDetail(id, ViewModelSubscribeListener(normalProductLiveData))
        dispose.add(disposable)
    }


}
