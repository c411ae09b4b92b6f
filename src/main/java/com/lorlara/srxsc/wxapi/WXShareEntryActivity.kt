/*
 * Handles the reply after WeChat launches a mini program. onResp finishes the Activity and logs
 * the response. For replies of type 19 that cast to WXLaunchMiniProgram.Resp, it then posts a
 * ThirdShareEvent on RxBus.
 */
package com.lorlara.srxsc.wxapi

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import com.raltazo.mvvm.ext.util.logd
import com.raltazo.mvvm.ext.util.toJson
import com.lorlara.lib.bus.RxBus
import com.lorlara.srxsc.base.CustomApplication
import com.lorlara.srxsc.utils.ThirdShareEvent
import com.tencent.mm.opensdk.modelbase.BaseReq
import com.tencent.mm.opensdk.modelbase.BaseResp
import com.tencent.mm.opensdk.modelbiz.WXLaunchMiniProgram
import com.tencent.mm.opensdk.openapi.IWXAPI
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler

class WXShareEntryActivity : Activity(), IWXAPIEventHandler {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Throws if CustomApplication.msgApi has not been set.
        val msgApi: IWXAPI = CustomApplication.msgApi!!
        msgApi.handleIntent(getIntent(), this)
    }

    override fun onNewIntent(intent: Intent?) {
        super.onNewIntent(intent)
        setIntent(intent)
        // Keeps getIntent pointing at the latest delivery before that delivery is handled.
        CustomApplication.msgApi!!.handleIntent(intent, this)
    }

    override fun onReq(baseReq: BaseReq?) {
    }

    override fun onResp(baseResp: BaseResp?) {
        finish()
        logd(toJson(baseResp), tag = "---------->")
        if (baseResp != null && baseResp.type == 19) {
            val resp = baseResp as? WXLaunchMiniProgram.Resp
            if (resp != null) {
                when (resp.errCode) {
                    BaseResp.ErrCode.ERR_OK -> {
                        // Success forwards the response's extMsg; failures carry a fixed message
                        // instead.
                        RxBus.post(ThirdShareEvent(true, resp.extMsg))
                    }
                    BaseResp.ErrCode.ERR_USER_CANCEL -> {
                        // Cancel and other errors are told apart only by this message text.
                        RxBus.post(ThirdShareEvent(false, "分享取消"))
                    }
                    else -> {
                        RxBus.post(ThirdShareEvent(false, "分享失败"))
                    }
                }
            }
        }
    }
}
