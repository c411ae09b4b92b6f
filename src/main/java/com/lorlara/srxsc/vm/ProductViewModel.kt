/*
 * Exposes product-page requests as LiveData streams. Each public method asks ProductManager to
 * start a request, hands it a ViewModelSubscribeListener bound to the matching MutableLiveData so
 * the result is written there, and adds the returned disposable to dispose. Callers therefore call
 * a method and then observe the field, since nothing is returned. normalProduct and
 * normalProductClassify both write to normalProductLiveData, so observers see whichever of the two
 * finished last.
 */
package com.lorlara.srxsc.vm

import android.app.Application
import androidx.lifecycle.MutableLiveData
import com.lorlara.lib.base.BaseViewModel
import com.lorlara.lib.http.BaseResponse
import com.lorlara.lib.http.HttpResponse
import com.lorlara.lib.http.ViewModelSubscribeListener
import com.lorlara.srxsc.entity.order.CouponEntity
import com.lorlara.srxsc.entity.order.OrderCancelResponse
import com.lorlara.srxsc.entity.product.PackageProductResponse
import com.lorlara.srxsc.entity.product.ProductCommentResponse
import com.lorlara.srxsc.entity.product.ProductCouponResponse
import com.lorlara.srxsc.entity.product.ProductResponse
import com.lorlara.srxsc.manager.ProductManager
import java.util.HashMap

class ProductViewModel(application: Application) : BaseViewModel(application) {
    private val manager = ProductManager()

    val normalProductLiveData = MutableLiveData<HttpResponse<ProductResponse>>()
    val productCollectResultLiveData = MutableLiveData<HttpResponse<BaseResponse>>()
    val addCartResultLiveData = MutableLiveData<HttpResponse<BaseResponse>>()
    val packageLiveData = MutableLiveData<HttpResponse<PackageProductResponse>>()
    val productCouponLiveData = MutableLiveData<HttpResponse<ProductCouponResponse>>()
    val productCommentsLiveData = MutableLiveData<HttpResponse<ProductCommentResponse>>()
    /**
     * Besides the server reply, each value carries the uiPosition and couponId that were given to
     * getCoupon, so the observer can match the claim to a row.
     */
    val couponGetLiveData = MutableLiveData<HttpResponse<OrderCancelResponse>>() //领取优惠

    var type = -1
    var coupon: CouponEntity? = null

    /**
     * Every request's disposable goes into dispose, tying its lifetime to this ViewModel's.
     */
    fun normalProduct(id: Long) {
        val disposable = manager.productDetail(id, ViewModelSubscribeListener(normalProductLiveData))
        dispose.add(disposable)
    }

    fun normalProductClassify(id: Long, classify_id: Int) {
        val disposable = manager.normalProductClassify(
            id,
            classify_id,
            ViewModelSubscribeListener(normalProductLiveData)
        )
        dispose.add(disposable)
    }

    fun collectProduct(id: Long) {
        val disposable = manager.collectProduct(id, ViewModelSubscribeListener(productCollectResultLiveData))
        dispose.add(disposable)
    }

    fun addCart(goodsId: Long, specId: Long, goodsNumber: Int) {
        val disposable = manager.addCart(
            goodsId,
            specId,
            goodsNumber,
            ViewModelSubscribeListener(addCartResultLiveData)
        )
        dispose.add(disposable)
    }

    fun packageProduct(id: Long) {
        val disposable =
            manager.packageProduct(id, ViewModelSubscribeListener(packageLiveData))
        dispose.add(disposable)
    }

    fun productCoupon(goodsId: Long) {
        val disposable =
            manager.productCoupon(goodsId, ViewModelSubscribeListener(productCouponLiveData))
        dispose.add(disposable)
    }

    fun productComments(
        goodsId: Long,
        page: Int? = null,
        pageSize: Int? = null,
        sortKey: String? = null,
        evaluate_type: String? = null
    ) {
        // Only non-null arguments become keys, so an omitted argument leaves that parameter out of
        // the request instead of sending null, while goods_id is always present. For example,
        // productComments(5, page = 2) builds {goods_id=5, page=2}.
        val map = HashMap<String, Any?>()
        map["goods_id"] = goodsId
        // run serves only as a null check, and inside the block the parameter itself is smart-cast
        // to non-null.
        page?.run {
            map["page"] = page
        }
        pageSize?.run { map["page_size"] = pageSize }
        sortKey?.run {
            map["sort_key"] = sortKey
        }
        evaluate_type?.run { map["evaluate_type"] = evaluate_type }
        val disposable =
            manager.productComments(map, ViewModelSubscribeListener(productCommentsLiveData))
        dispose.add(disposable)
    }

    /**
     * uiPosition never reaches ProductManager, and it is only copied onto the response.
     */
    fun getCoupon(couponId: Long, uiPosition: Int) {
        val disposable = manager.getCoupon(couponId,
            object : ViewModelSubscribeListener<OrderCancelResponse>(couponGetLiveData) {
                // Both fields are set before super.onSuccess so the response is complete when it
                // is passed on. Only onSuccess is overridden, so other outcomes carry neither
                // value.
                override fun onSuccess(resp: OrderCancelResponse) {
                    resp.uiPosition = uiPosition
                    resp.couponId = couponId
                    super.onSuccess(resp)
                }
            }
        )
        dispose.add(disposable)
    }

}
