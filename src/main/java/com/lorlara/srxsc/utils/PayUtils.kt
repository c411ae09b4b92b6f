/*
 * Starts Alipay and WeChat payments. aliPay runs the blocking Alipay SDK call off the main thread
 * and reports the outcome through callbacks on the main thread. wxPay only hands a signed request
 * to the WeChat app, and its result arrives outside this code.
 */
package com.lorlara.srxsc.utils

import android.app.Activity
import android.content.Context
import com.alipay.sdk.app.PayTask
import com.lorlara.lib.utils.ToastUtil
import com.lorlara.srxsc.base.CustomApplication
import com.tencent.mm.opensdk.modelpay.PayReq
import com.tencent.mm.opensdk.openapi.IWXAPI
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers

object PayUtils {

    /**
     * 支付宝支付
     * @param activity 支付Activity
     * @param orderInfo 支付所需参数
     * @param onSuccess 支付成功回调
     * @param onFailure 支付失败回调
     */
    fun aliPay(
        activity: Activity,
        orderInfo: String,
        onSuccess: () -> Unit,
        onFailure: (msg: String) -> Unit
    ): Disposable {
        // The returned Disposable should be disposed when the caller goes away, so the callbacks
        // do not reach a screen that no longer exists.
        return Observable.just(orderInfo)
            .map {
                PayTask(activity).payV2(it, true)
            }
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({
                val resultStatus = it["resultStatus"]
                // Known failure codes pass along the SDK's memo and fall back to the enum text; an
                // unrecognised status ignores the memo and reports the UNKNOWN text.
                if (resultStatus == AliPayResult.SUCCESS.code) {
                    //支付成功
                    onSuccess()
                } else if (resultStatus == AliPayResult.FAILURE.code) {
                    //支付失败
                    onFailure(it["memo"] ?: AliPayResult.FAILURE.desc)
                } else if (resultStatus == AliPayResult.DUPLICATED.code) {
                    //订单重复
                    onFailure(it["memo"] ?: AliPayResult.DUPLICATED.desc)
                } else if (resultStatus == AliPayResult.CANCEL.code) {
                    //取消支付
                    onFailure(it["memo"] ?: AliPayResult.CANCEL.desc)
                } else if (resultStatus == AliPayResult.NETWORK.code) {
                    //网络连接出错
                    onFailure(it["memo"] ?: AliPayResult.NETWORK.desc)
                } else {
                    //其他值判断为支付失败
                    onFailure(AliPayResult.UNKNOWN.desc)
                }
            }, {
                it.printStackTrace()
                // Errors from payV2 or the thread switch also reach onFailure, with an empty
                // string when the exception has no message.
                onFailure(it.message.orEmpty())
            })
    }

    /**
     * 微信支付
     * @param context 上下文
     * @param entity 微信支付传递的model
     * @param uiPosition 界面位置
     */
    fun wxPay(context: Context, entity: WXPayEntity, uiPosition: Int = 0) {
        // This throws if the application has not created the WeChat API yet.
        val msgApi: IWXAPI = CustomApplication.msgApi!!
        val request = PayReq()
        request.appId = "YOUR_WX_APP_ID"
        request.partnerId = entity.partnerId
        request.prepayId = entity.prepayId
        request.packageValue = entity.packageValue
        request.nonceStr = entity.nonceStr
        request.sign = entity.sign
        request.timeStamp = entity.timestamp
        // Sends the screen position along as extData so it can be read back from the payment
        // response.
        request.extData = uiPosition.toString()
        // sendReq returns false when the request cannot be handed to WeChat; the user then only
        // sees a toast and no callback runs.
        if (!msgApi.sendReq(request)) {
            ToastUtil.show("无法唤起微信")
        }
    }
}
