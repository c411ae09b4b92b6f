/*
 * Exposes coupon requests to the UI. Each public method passes a ViewModelSubscribeListener bound
 * to one MutableLiveData into HomeManager, so results reach observers through that LiveData and
 * not through return values. Single-shot loads, such as countdown, card roll or receiving a
 * coupon, collect the returned disposable into dispose. The paged lists from couponCenter,
 * couponHistory and myCoupon all publish to couponListLiveData and share one page counter, so
 * switching between them should start with restart = true. Each paged success sets hasMore and
 * loadMore on the response before publishing it, then advances page.
 */
package com.lorlara.srxsc.vm

import android.app.Application

import androidx.lifecycle.MutableLiveData

import com.lorlara.lib.base.BaseViewModel
import com.lorlara.lib.http.BaseResponse
import com.lorlara.lib.http.HttpResponse
import com.lorlara.lib.http.ViewModelSubscribeListener
import com.lorlara.srxsc.entity.home.CouponResponse
import com.lorlara.srxsc.entity.product.ReceiveCartCouponResponse
import com.lorlara.srxsc.manager.HomeManager
import com.lorlara.srxsc.v2.ui.coupon.CouponCountdownResponse
import com.lorlara.srxsc.v2.ui.coupon.CouponTypeListResponse
import com.lorlara.srxsc.v2.ui.coupon.MyCardRollResponse
import com.lorlara.srxsc.v2.ui.coupon.NewCouponHistoryResponse
import com.lorlara.srxsc.v2.ui.coupon.NewCouponResponse
import com.lorlara.srxsc.v2.ui.coupon.NewMoreCouponRespon

class CouponViewModel(application: Application) : BaseViewModel(application) {

    /**
     * Every request in this class goes through this single HomeManager instance.
     */
    private val manager = HomeManager()

    /**
     * Shared target of all three paged calls, so their results overwrite one another here.
     */
    val couponListLiveData = MutableLiveData<HttpResponse<CouponResponse>>()
    val couponNewListLiveData = MutableLiveData<HttpResponse<NewCouponResponse>>()

    val couponRemindLiveData = MutableLiveData<HttpResponse<BaseResponse>>()

    val couponCountdownLiveData = MutableLiveData<HttpResponse<CouponCountdownResponse>>()

    val couponNewTypeListLiveData = MutableLiveData<HttpResponse<CouponTypeListResponse>>()

    val couponNewMoreLiveData = MutableLiveData<HttpResponse<NewMoreCouponRespon>>()

    val myCardRollLiveData = MutableLiveData<HttpResponse<MyCardRollResponse>>()

    val historyNewLiveData = MutableLiveData<HttpResponse<NewCouponHistoryResponse>>()

    val getCouponLiveData = MutableLiveData<HttpResponse<BaseResponse>>()

    val getCouponNewLiveData = MutableLiveData<HttpResponse<ReceiveCartCouponResponse>>()

    /**
     * Page size sent to the server and the threshold for hasMore: a page of exactly 20 items
     * counts as possibly having more, while a page of 19 does not.
     */
    private val limit = 20
    /**
     * Next page to request, shared by all three paged calls. Only their onSuccess overrides
     * advance it and only restart resets it to 1; outside code can read it but not set it.
     */
    var page = 1
        private set

    fun couponCenter(type: String, restart: Boolean) {
        val listener = object : ViewModelSubscribeListener<CouponResponse>(couponListLiveData) {
            override fun onSuccess(resp: CouponResponse) {
                // A full page suggests another may follow. With 20 items hasMore is true, so an
                // empty next page can still be requested once.
                resp.hasMore = resp.data.size >= limit
                // Read before page++ below, so page 1 reports loadMore false and later pages
                // report true, which lets observers tell a replace from an append.
                resp.loadMore = page > 1
                super.onSuccess(resp)
                // Incremented after publishing, so a second call without restart asks for page 2.
                page++
            }
        }

        // The reset comes before the request is built, so restart = true always fetches page 1.
        if (restart) page = 1

        manager.couponCenter(type, page, limit, listener)
    }

    fun couponCenterNew() {
        val disposable = manager.couponCenterNew(ViewModelSubscribeListener(couponNewListLiveData))
        dispose.add(disposable)
    }

    fun couponRemind(coupon_id: String) {
        val disposable = manager.couponRemind(coupon_id, ViewModelSubscribeListener(couponRemindLiveData))
        dispose.add(disposable)
    }

    fun couponCountdown() {
        val disposable = manager.couponCountdown(ViewModelSubscribeListener(couponCountdownLiveData))
        dispose.add(disposable)
    }

    fun couponCenterNewClassify(goods_category_id: String) {
        val disposable = manager.couponCenterNewClassify(goods_category_id, ViewModelSubscribeListener(couponNewTypeListLiveData))
        dispose.add(disposable)
    }

    fun couponCenterMorePlatNew() {
        val disposable = manager.couponCenterMorePlatNew(ViewModelSubscribeListener(couponNewMoreLiveData))
        dispose.add(disposable)
    }

    fun myCardRoll() {
        val disposable = manager.myCardRoll(ViewModelSubscribeListener(myCardRollLiveData))
        dispose.add(disposable)
    }

    fun couponHistoryNew() {
        val disposable = manager.couponHistoryNew(ViewModelSubscribeListener(historyNewLiveData))
        dispose.add(disposable)
    }

    /**
     * Same paging as couponCenter, filtered by status instead of type.
     */
    fun couponHistory(status: String, restart: Boolean) {
        val listener = object : ViewModelSubscribeListener<CouponResponse>(couponListLiveData) {
            override fun onSuccess(resp: CouponResponse) {
                resp.hasMore = resp.data.size >= limit
                resp.loadMore = page > 1
                super.onSuccess(resp)
                page++
            }
        }

        if (restart) page = 1

        manager.couponHistory(status, page, limit, listener)
    }

    fun myCoupon(type: String, restart: Boolean) {
        val listener = object : ViewModelSubscribeListener<CouponResponse>(couponListLiveData) {
            override fun onSuccess(resp: CouponResponse) {
                resp.hasMore = resp.data.size >= limit
                resp.loadMore = page > 1
                super.onSuccess(resp)
                page++
            }
        }

        if (restart) page = 1

        // Map the coupon type name to the code the server expects
        val typeCode = when (type) {
            "COMMON" -> "1"
            "GOODS" -> "2"
            "SHOP" -> "3"
            else -> "0"
        }
        // Any type outside the three listed names is sent as "0".
        manager.myCoupon(typeCode, page, limit, listener)
    }

    fun getCoupon(id: Long) {
        // The result arrives through getCouponLiveData as a plain BaseResponse.
        val coupon = manager.getCoupon(id, ViewModelSubscribeListener(getCouponLiveData))
        dispose.add(coupon)
    }

    fun getCouponNew(id: Number) {
        // The id is sent as text via toString, so a Long 12 becomes "12" while a Double 12.0
        // becomes "12.0".
        val disposable = manager.cartGoodsCouponReceive(id.toString(), ViewModelSubscribeListener(getCouponNewLiveData))
        dispose.add(disposable)
    }

}
