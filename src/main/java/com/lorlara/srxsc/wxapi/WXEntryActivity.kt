/*
 * Receives WeChat SDK callbacks through CustomApplication.msgApi, which must already be set when
 * this Activity starts. Both the first launch and any re-delivered intent go to handleIntent,
 * which calls back onResp. onResp turns a sign-in result into a ThirdLoginEvent posted on RxBus,
 * then finishes the Activity.
 */
package com.lorlara.srxsc.wxapi

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import com.raltazo.mvvm.ext.util.logd
import com.raltazo.mvvm.ext.util.toJson
import com.raltazo.mvvm.util.SharedFlowBus
import com.lorlara.lib.bus.RxBus
import com.lorlara.lib.utils.ToastUtil
import com.lorlara.srxsc.R
import com.lorlara.srxsc.base.CustomApplication
import com.lorlara.srxsc.utils.ThirdLoginEvent
import com.tencent.mm.opensdk.modelbase.BaseReq
import com.tencent.mm.opensdk.modelbase.BaseResp
import com.tencent.mm.opensdk.modelmsg.SendAuth
import com.tencent.mm.opensdk.openapi.IWXAPI
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler

class WXEntryActivity : Activity(), IWXAPIEventHandler {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val msgApi: IWXAPI = CustomApplication.msgApi!!
        msgApi.handleIntent(getIntent(), this)
    }

    override fun onNewIntent(intent: Intent?) {
        super.onNewIntent(intent)
        // Keeps getIntent pointing at the latest delivery before that delivery is handled.
        setIntent(intent)
        CustomApplication.msgApi!!.handleIntent(intent, this)
    }

    override fun onReq(baseReq: BaseReq?) {
    }

    override fun onResp(baseResp: BaseResp?) {
        logd(toJson(baseResp), tag = "---------->")
        // Only responses whose type is 1 and that cast to SendAuth.Resp are handled; every other
        // response just finishes the Activity.
        if (baseResp != null && baseResp.type == 1) {
            val resp = baseResp as? SendAuth.Resp
            if (resp != null) {
                when (resp.errCode) {
                    BaseResp.ErrCode.ERR_OK -> {
                        // A success whose state is not "auth" posts nothing, so listeners receive
                        // no event for it.
                        if (resp.state == "auth") {
                            //登录授权成功
                            logd(message = "--------->", tag = "登录执行")
                            // SharedFlowBus listeners get the whole response, while RxBus
                            // listeners get only the authorization code.
                            SharedFlowBus.with(BaseResp::class.java).tryEmit(baseResp)
                            RxBus.post(ThirdLoginEvent(true, resp.code))
                        }
                    }
                    BaseResp.ErrCode.ERR_USER_CANCEL -> {
                        // A cancel and any other error code both post a failed event with an empty
                        // code; they differ only in the toast that is shown.
                        RxBus.post(ThirdLoginEvent(false, ""))
                        ToastUtil.show(getString(R.string.third_login_cancel))
                    }
                    else -> {
                        RxBus.post(ThirdLoginEvent(false, ""))
                        ToastUtil.show(getString(R.string.third_login_failure))
                    }
                }
            }
        }

        finish()
    }
}
