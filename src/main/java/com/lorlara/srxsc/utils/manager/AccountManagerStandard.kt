/*
 * Extension functions on AccountManager that store a UserInfo as Gson JSON under USER_INFO in
 * SPUtil and parse it back.
 */
package com.lorlara.srxsc.utils.manager

import com.google.gson.Gson
import com.lorlara.lib.utils.SPUtil
import com.lorlara.lib.utils.manager.AccountManager
import com.lorlara.srxsc.entity.login.UserInfo

/**
 * 用户信息的保存和读取
 */
fun AccountManager.saveUserInfo(userInfo: UserInfo) {
    SPUtil.getInstance().putString(USER_INFO, Gson().toJson(userInfo))
}

fun AccountManager.getUserInfo(): UserInfo? {
    val userInfo = SPUtil.getInstance().getString(USER_INFO)
    // A missing or empty string yields null without calling Gson.
    return if (userInfo.isNullOrEmpty()) {
        null
    } else {
        Gson().fromJson(userInfo, UserInfo::class.java)
    }
}
