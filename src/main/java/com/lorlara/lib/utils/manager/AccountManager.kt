/*
 * Stores the token and shop id in SPUtil's default file; missing values read back as an empty
 * string and 0.
 */
package com.lorlara.lib.utils.manager

import com.lorlara.lib.utils.SPUtil

object AccountManager {

    val SHOPID = "shopId"
    val TOKEN = "token"
    val USER_INFO = "userInfo"

    fun saveToken(token: String) {
        SPUtil.getInstance().putString(TOKEN, token)
    }

    fun saveShopId(shopId: Int) {
        SPUtil.getInstance().putInt(SHOPID, shopId)
    }

    fun getToken(): String {
        return SPUtil.getInstance().getString(TOKEN) ?: ""
    }
    val token: String
        /**
         * JvmName avoids a JVM clash between this getter and getToken().
         */
        @JvmName("token") get() = getToken()

    fun getShopId(): Int {
        return SPUtil.getInstance().getInt(SHOPID, 0)
    }

    fun clearUserInfo() {
        SPUtil.getInstance().clear()
    }
}
