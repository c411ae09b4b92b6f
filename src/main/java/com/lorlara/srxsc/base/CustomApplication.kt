package com.lorlara.srxsc.base

import cn.jpush.android.api.JPushInterface
import com.lorlara.lib.base.BaseApplication
import com.lorlara.lib.config.BASE_URL
import com.lorlara.lib.config.BASE_URL_BindChat
import com.lorlara.lib.config.BASE_URL_Release
import com.lorlara.lib.config.BASE_URL_WebSocket
import com.lorlara.lib.config.SHOP_BASE_URL
import com.lorlara.lib.config.WX_APP_ID
import com.lorlara.lib.utils.SPUtil
import com.tencent.mm.opensdk.openapi.IWXAPI
import com.tencent.mm.opensdk.openapi.WXAPIFactory
import org.litepal.LitePal

class CustomApplication : BaseApplication() {

    companion object {
        var msgApi: IWXAPI? = null
    }

    /**
     * Picks the server before any view model builds its services: SettingActivity's 切换环境 row
     * stores switch=true to start on the formal server; the setting srxsc.server
     * (e.g. http://127.0.0.1:PORT/) points every host at that server.
     */
    override fun prepareOnAllThread() {
        if (SPUtil.getInstance("switch").getBoolean("switch", false)) BASE_URL = BASE_URL_Release
        System.getProperty("srxsc.server")?.let {
            BASE_URL = it
            BASE_URL_BindChat = it
            SHOP_BASE_URL = it
            BASE_URL_WebSocket = it.replaceFirst("http", "ws") + "wss"
        }
        LitePal.initialize(this)
    }

    override fun prepareOnMainThread() {
        msgApi = WXAPIFactory.createWXAPI(this, WX_APP_ID, true)
        msgApi!!.registerApp(WX_APP_ID)
        JPushInterface.init(this)
    }
}
