/*
 * Handles WeChat Pay results the same way as the sign-in entry. The SDK calls onResp, which
 * finishes the Activity and then, for responses of type 5 that cast to PayResp, posts a PayResult
 * on RxBus.
 */
package com.lorlara.srxsc.wxapi

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import com.lorlara.lib.bus.RxBus
import com.lorlara.srxsc.R
import com.lorlara.srxsc.base.CustomApplication
import com.lorlara.srxsc.utils.PayResult
import com.tencent.mm.opensdk.modelbase.BaseReq
import com.tencent.mm.opensdk.modelbase.BaseResp
import com.tencent.mm.opensdk.modelpay.PayResp
import com.tencent.mm.opensdk.openapi.IWXAPI
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler

class WXPayEntryActivity : Activity(), IWXAPIEventHandler {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val msgApi: IWXAPI = CustomApplication.msgApi!!
        msgApi.handleIntent(getIntent(), this)
    }

    override fun onNewIntent(intent: Intent?) {
        super.onNewIntent(intent)
        setIntent(intent)
        CustomApplication.msgApi!!.handleIntent(intent, this)
    }

    override fun onReq(baseReq: BaseReq?) {
    }

    override fun onResp(baseResp: BaseResp?) {
        // finish only schedules the close, so the rest of this method still runs and posts the
        // result.
        finish()
        if (baseResp != null && baseResp.type == 5) {
            val resp = baseResp as? PayResp
            if (resp != null) {
                when (resp.errCode) {
                    BaseResp.ErrCode.ERR_OK -> {
                        // On success, the third value is extData parsed with toInt; for example
                        // "12" gives 12, and text that is not a whole number throws
                        // NumberFormatException.
                        val result = PayResult(
                            true,
                            getString(R.string.pay_success),
                            resp.extData.toInt()
                        )
                        RxBus.post(result)
                    }
                    BaseResp.ErrCode.ERR_USER_CANCEL -> {
                        // Failures carry the SDK's errStr when present and otherwise a local
                        // string. The PayResult is built from two values only.
                        val result = PayResult(false,
                            resp.errStr ?: getString(R.string.user_cancel))
                        RxBus.post(result)
                    }
                    else -> {
                        val result = PayResult(false, resp.errStr ?: getString(R.string.pay_failed))
                        RxBus.post(result)
                    }
                }
            }

        }
    }
}
