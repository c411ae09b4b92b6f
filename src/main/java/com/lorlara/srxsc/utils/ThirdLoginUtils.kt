/*
 * Starts a WeChat authorization login by sending a SendAuth request through
 * CustomApplication.msgApi, which must be set first or !! throws.
 */
package com.lorlara.srxsc.utils

import android.content.Context
import com.lorlara.srxsc.base.CustomApplication
import com.tencent.mm.opensdk.modelmsg.SendAuth

object ThirdLoginUtils {

    fun wxLogin(context: Context) {
        val msgApi = CustomApplication.msgApi!!
        val req = SendAuth.Req()
        req.scope = "snsapi_userinfo"
        req.state = "auth"
        msgApi.sendReq(req)
    }

}
