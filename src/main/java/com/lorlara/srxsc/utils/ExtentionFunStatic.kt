package com.lorlara.srxsc.utils

import android.content.Intent
import android.widget.TextView
import androidx.annotation.DrawableRes
import androidx.fragment.app.Fragment
import com.lorlara.lib.base.BaseActivity
import com.lorlara.lib.utils.manager.AccountManager
import java.util.Date

/*
 * Static forms of the extensions in ExtentionFun.kt and IntentUtils.kt, as many callers write them.
 */
fun singleTop(intent: Intent) = intent.singleTop()

fun single(intent: Intent) = intent.single()

fun drawableTop(view: TextView, @DrawableRes resId: Int) = view.drawableTop(resId)

fun isUserLogin(activity: BaseActivity) = activity.isUserLogin()

fun isUserLogin(fragment: Fragment) = fragment.isUserLogin()

fun hasPositiveValue(value: String) = value.hasPositiveValue()

fun getConfig(manager: AccountManager) = manager.getConfig()

fun format(date: Date, month: Boolean) = date.format(month)

fun format2(date: Date, month: Boolean) = date.format2(month)

fun Int.getPx() = px
