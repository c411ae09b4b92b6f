/*
 * Keeps shop session values (a token, several shop ids and a flag) in the same default preferences
 * file as AccountManager, using the same key strings for token and shop id. The two objects
 * therefore read and overwrite each other's values.
 */
package com.lorlara.lib.utils.manager

import com.lorlara.lib.utils.SPUtil

object ShopAccountManager {

    val SHOPID = "shopId"
    val QIEHUANSHOPID = "qiehuanShopId"
    val SHOPUSERID = "shopUserId"
    val IS_MINE_PIPE = "is_mine_pipe"
    val TOKEN = "token"
    val USER_INFO = "userInfo"

    fun saveToken(token: String) {
        SPUtil.getInstance().putString(TOKEN, token)
    }

    fun saveShopId(shopId: Int) {
        SPUtil.getInstance().putInt(SHOPID, shopId)
    }

    fun saveMinePipe(is_mine_pipe: Int) {
        SPUtil.getInstance().putInt(IS_MINE_PIPE, is_mine_pipe)
    }

    fun saveQieHuanShopId(shopId: Int) {
        SPUtil.getInstance().putInt(QIEHUANSHOPID, shopId)
    }

    fun saveShopUserId(shopUserId: Int) {
        SPUtil.getInstance().putInt(SHOPUSERID, shopUserId)
    }

    fun getToken(): String {
        return SPUtil.getInstance().getString(TOKEN) ?: ""
    }

    fun getShopId(): Int {
        return SPUtil.getInstance().getInt(SHOPID, 0)
    }

    fun getQieHuanShopId(): Int {
        return SPUtil.getInstance().getInt(QIEHUANSHOPID, 0)
    }

    fun getShopUserId(): Int {
        return SPUtil.getInstance().getInt(SHOPUSERID, 0)
    }

    fun getMinePipe(): Int {
        // Like the other Int getters, this returns 0 when the value was never saved.
        return SPUtil.getInstance().getInt(IS_MINE_PIPE, 0)
    }

    fun clearUserInfo() {
        // Clears the whole shared file, including AccountManager's entries.
        SPUtil.getInstance().clear()
    }
}
