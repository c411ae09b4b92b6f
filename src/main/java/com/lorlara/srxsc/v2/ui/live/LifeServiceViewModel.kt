/*
 * Connects the life-service screens to MineManager: each request method starts one call whose
 * result a ViewModelSubscribeListener posts into the matching MutableLiveData, and every
 * subscription is added to dispose. The order list is paged, and page holds the next page to
 * fetch. It resets on restart and advances only after a response that carries a data list. Payment
 * outcomes arrive over RxBus rather than from a request and are relayed by payResult().
 */
package com.lorlara.srxsc.v2.ui.live

import android.app.Application
import androidx.lifecycle.MutableLiveData
import com.lorlara.lib.base.BaseViewModel
import com.lorlara.lib.bus.RxBus
import com.lorlara.lib.http.HttpResponse
import com.lorlara.lib.http.ViewModelSubscribeListener
import com.lorlara.srxsc.entity.order.OrderPayResponse
import com.lorlara.srxsc.manager.MineManager
import com.lorlara.srxsc.utils.PayResult
import com.lorlara.srxsc.v2.ui.comment.ResponDataBean
import com.lorlara.srxsc.v2.ui.live.model.EntertainmentRechargeResponse
import com.lorlara.srxsc.v2.ui.live.model.FuLuOrderPrevResponse
import com.lorlara.srxsc.v2.ui.live.model.FuluOrderListResponse
import com.lorlara.srxsc.v2.ui.live.model.MobileGetWayResponse
import com.lorlara.srxsc.v2.ui.live.model.RechargeCenterResponse
import com.lorlara.srxsc.v2.ui.live.model.RechargeRecordResponse
import io.reactivex.android.schedulers.AndroidSchedulers

class LifeServiceViewModel(application: Application) : BaseViewModel(application) {

    /**
     * Every request goes through this one instance, and each call's returned subscription is
     * collected in dispose.
     */
    private val manager = MineManager()
    val orderListLiveData = MutableLiveData<HttpResponse<FuluOrderListResponse>>()

    val rechargeCenterLiveData = MutableLiveData<HttpResponse<RechargeCenterResponse>>()
    val rechargeRecordLiveData = MutableLiveData<HttpResponse<RechargeRecordResponse>>()
    val mobileGetWayLiveData = MutableLiveData<HttpResponse<MobileGetWayResponse>>()
    val mobileFuluDelLiveData = MutableLiveData<HttpResponse<ResponDataBean>>()
    val entertainmentRechargeLiveData = MutableLiveData<HttpResponse<EntertainmentRechargeResponse>>()
    val fuluOrderPrevLiveData = MutableLiveData<HttpResponse<FuLuOrderPrevResponse>>()
    val phoneChargeOrderLiveData = MutableLiveData<HttpResponse<OrderPayResponse>>()
    private val payResultLiveData = MutableLiveData<PayResult>()

    /**
     * Sets the rows requested per page for orderList and the threshold for hasMore.
     */
    private var pageSize = 20

    /**
     * Holds the next page orderList will request; it starts at 1 and only this class changes it.
     */
    var page = 1
        private set

    /**
     * @param restart 是否从第一页重新加载
     */
    fun orderList(
        restart: Boolean = true,
        search_word: String? = null
    ) {
        dispose.add(
            manager.fuluOrderList(
                search_word, if (restart) {
                    page = 1
                    page
                } else {
                    page
                }, pageSize,
                object : ViewModelSubscribeListener<FuluOrderListResponse>(orderListLiveData) {

                    override fun onSuccess(resp: FuluOrderListResponse) {
                        resp.data?.data?.let { data ->
                            resp.hasMore = data.size >= pageSize
                            // Read before the increment, so a result for page 2 or later is marked
                            // as an append rather than a replacement.
                            resp.loadMore = page > 1
                            super.onSuccess(resp)
                            // Runs only after posting; if the nested data is null, neither
                            // super.onSuccess nor the increment runs for that response.
                            page++
                        }
                    }
                }
            )
        )
    }

    /**
     * The request methods from here on only pass their arguments through; each result goes into
     * the LiveData named after the call.
     */
    fun rechargeCenter() {
        dispose.add(
            manager.rechargeCenter(ViewModelSubscribeListener(rechargeCenterLiveData))
        )
    }

    fun rechargeRecord() {
        dispose.add(
            manager.rechargeRecord(ViewModelSubscribeListener(rechargeRecordLiveData))
        )
    }

    fun mobileGetWay(mobile: String) {
        dispose.add(
            manager.mobileGetWay(mobile, ViewModelSubscribeListener(mobileGetWayLiveData))
        )
    }

    fun mobileFuluDel(mobile: String) {
        dispose.add(
            manager.mobileFuluDel(mobile, ViewModelSubscribeListener(mobileFuluDelLiveData))
        )
    }

    fun entertainmentRecharge(video_id: Int) {
        dispose.add(
            manager.entertainmentRecharge(video_id, ViewModelSubscribeListener(entertainmentRechargeLiveData))
        )
    }

    fun fuluOrderPrev(product_id: String, recharge_type: String, mobile: String,
                      city: String? = null, mobile_operator: String? = null) {
        dispose.add(
            manager.fuluOrderPrev(product_id, recharge_type, mobile, city, mobile_operator, ViewModelSubscribeListener(fuluOrderPrevLiveData))
        )
    }

    fun phoneChargeOrder(mobile: String, product_id: String, recharge_type: String, pay_type: String,
                          city: String? = null, mobile_operator: String? = null, is_score_deduct: String? = null,
                           wechat_type: String, openid: String? = null) {
        dispose.add(
            manager.phoneChargeOrder(mobile, product_id, recharge_type, pay_type, city, mobile_operator, is_score_deduct, wechat_type, openid, ViewModelSubscribeListener(phoneChargeOrderLiveData))
        )
    }

    /**
     * Each call adds another RxBus subscription that writes into the same LiveData, and returns
     * that one instance.
     */
    fun payResult(): MutableLiveData<PayResult> {

        dispose.add(RxBus.toObservable(PayResult::class.java)
            .subscribeOn(AndroidSchedulers.mainThread())
            .subscribe({
                payResultLiveData.value= it
            }, {
                it.printStackTrace()
                // An error becomes a failed PayResult carrying the message, or an empty one when
                // there is none; the error also ends this subscription, so it relays no later
                // results.
                payResultLiveData.value= PayResult(false, it.message ?: "")
            })
        )

        return payResultLiveData
    }
}
