/*
 * Each function only forwards its first argument to the extension of the same name, so the
 * behavior lives with the extensions.
 */
package com.lorlara.srxsc.utils

import androidx.fragment.app.Fragment
import com.lorlara.lib.base.BaseActivity
import com.lorlara.lib.utils.manager.AccountManager
import java.util.Date

/*
 * Static forms of the extensions in ExtentionFun.kt, as many callers write them.
 */
fun isUserLogin(activity: BaseActivity) = activity.isUserLogin()

fun isUserLogin(fragment: Fragment) = fragment.isUserLogin()

fun hasPositiveValue(value: String) = value.hasPositiveValue()

fun getConfig(manager: AccountManager) = manager.getConfig()

fun format(date: Date, month: Boolean) = date.format(month)

fun format2(date: Date, month: Boolean) = date.format2(month)

/**
 * This one stays an extension: getPx() returns the receiver's px property for callers that need a
 * function rather than a property.
 */
fun Int.getPx() = px
