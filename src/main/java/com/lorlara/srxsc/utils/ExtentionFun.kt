/*
 * Kotlin extension helpers used across screens. They set one compound drawable on a TextView while
 * keeping the others, format dates, gate actions on login with a popup, check numeric strings,
 * store the system config as JSON in preferences, and convert dp/sp to pixels. The unit
 * conversions and screen sizes all read display metrics from the single application instance.
 */
package com.lorlara.srxsc.utils

import android.util.TypedValue
import android.widget.TextView
import androidx.annotation.DrawableRes
import androidx.fragment.app.Fragment
import com.google.gson.Gson
import com.lorlara.lib.base.BaseActivity
import com.lorlara.lib.base.BaseApplication
import com.lorlara.lib.utils.SPUtil
import com.lorlara.lib.utils.manager.AccountManager
import com.lorlara.srxsc.R
import com.lorlara.srxsc.entity.home.SystemConfigEntity
import com.lorlara.srxsc.v2.ui.act.login.NewLoginAct
import razerdp.basepopup.QuickPopupBuilder
import razerdp.basepopup.QuickPopupConfig
import razerdp.widget.QuickPopup
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

fun TextView.drawableTop(@DrawableRes resId: Int) {
    // getDrawable returns a drawable with no bounds, and setCompoundDrawables only draws drawables
    // whose bounds are set, so the intrinsic size is applied first. The other three slots are
    // passed back from compoundDrawables, so only the top one changes.
    setCompoundDrawables(
        compoundDrawables[0], context.getDrawable(resId)?.apply {
            setBounds(0, 0, this.intrinsicWidth, this.intrinsicHeight)
        }, compoundDrawables[2], compoundDrawables[3]
    )
}
fun TextView.drawableStart(@DrawableRes resId: Int) {
    setCompoundDrawablesRelative(
        context.getDrawable(resId)?.apply { setBounds(0, 0, this.intrinsicWidth, this.intrinsicHeight) },
        compoundDrawables[1], compoundDrawables[2], compoundDrawables[3]
    )
}
fun TextView.drawableEnd(@DrawableRes resId: Int) {
    setCompoundDrawablesRelative(
        compoundDrawables[0], compoundDrawables[1],
        context.getDrawable(resId)?.apply { setBounds(0, 0, this.intrinsicWidth, this.intrinsicHeight) },
        compoundDrawables[3]
    )
}

/**
 * With month true the pattern keeps only year and month, otherwise it adds the day. A new
 * SimpleDateFormat is built on each call, so no formatter is shared between callers.
 */
fun Date.format(month:Boolean):String{
    val pattern = if (month) "yyyy-MM" else "yyyy-MM-dd"
    return SimpleDateFormat(pattern,Locale.getDefault()).format(this)
}

/**
 * This makes the same month/day choice as format, but puts unit characters after each field
 * instead of dashes.
 */
fun Date.format2(month:Boolean):String{
    val pattern = if (month) "yyyy年MM月" else "yyyy年MM月dd日"
    return SimpleDateFormat(pattern,Locale.getDefault()).format(this)
}

/**
 * This returns at once without waiting for the user. An empty token counts as logged out and shows
 * a popup that only its confirm button or a back press can close.
 */
fun BaseActivity.isUserLogin() :Boolean{
    val isLogin = AccountManager.token.isNotEmpty()
    if (!isLogin){
        // The variable is declared before the builder so the click lambda can dismiss the popup
        // that show() returns.
        var popup: QuickPopup? = null
        popup = QuickPopupBuilder.with(this)
            .contentView(R.layout.popup_login_hint)
            .config(
                QuickPopupConfig.generateDefault()
                    .outSideTouchable(false)
                    .backpressEnable(true)
                    .withShowAnimation(null)
                    .withDismissAnimation(null)
                    .dismissOnOutSideTouch(false)
                    .withClick(R.id.tvConfirm,{
                        NewLoginAct.jump2Login(this)
                        popup?.dismiss()
                    })
            ).show()
    }
    return isLogin
}

/**
 * This works like the activity version, but the fragment must be attached, since requireContext
 * and requireActivity throw otherwise.
 */
fun Fragment.isUserLogin() :Boolean{
    val isLogin = AccountManager.token.isNotEmpty()
    if (!isLogin){
        var popup: QuickPopup? = null
        popup = QuickPopupBuilder.with(this.requireContext())
            .contentView(R.layout.popup_login_hint)
            .config(
                QuickPopupConfig.generateDefault()
                    .outSideTouchable(false)
                    .backpressEnable(true)
                    .withShowAnimation(null)
                    .withDismissAnimation(null)
                    .dismissOnOutSideTouch(false)
                    .withClick(R.id.tvConfirm,{
                        NewLoginAct.jump2Login(requireActivity())
                        popup?.dismiss()
                    })
            ).show()
    }
    return isLogin
}

/**
 * Empty or non-numeric text counts as 0.0, so "abc" and "0" give false and "1.5" gives true.
 */
fun String.hasPositiveValue():Boolean{
    return isNotEmpty() && (toDoubleOrNull() ?: 0.0) > 0
}

/**
 * getConfig reads back this same file and key, and each save replaces the earlier JSON.
 */
fun AccountManager.saveConfig(config: SystemConfigEntity){
    SPUtil.getInstance("config").putString("config", Gson().toJson(config))
}

fun AccountManager.getConfig(): SystemConfigEntity? {
    val string = SPUtil.getInstance("config").getString("config")
    // Only a stored string is parsed; otherwise the caller gets null.
    if (string != null) {
        return Gson().fromJson(string,SystemConfigEntity::class.java)
    }
    return null
}

/**
 * dp转px
 */
val Int.px:Int get() {
    val density:Float = BaseApplication.INSTANCE.resources.displayMetrics.density
    // Adding 0.5 before truncating rounds to the nearest pixel: at density 2.75, 10.px is 27.5 +
    // 0.5 = 28.
    return ((this * density)+ 0.5f).toInt()
}
/**
 * dp转px
 */
val Float.px:Float get() {
    val density:Float = BaseApplication.INSTANCE.resources.displayMetrics.density
    return (this * density)+ 0.5f
}
/**
 * dp转px
 */
val Int.dp:Int get() {
    val dp = TypedValue.applyDimension(
        TypedValue.COMPLEX_UNIT_DIP, this.toFloat(),
        BaseApplication.INSTANCE.resources.displayMetrics
    )
    // toInt truncates rather than rounds, so at density 2.75, 10.dp is 27 while 10.px is 28.
    return dp.toInt()
}
/**
 * dp转px
 */
val Float.dp:Float get() {
    val dp = TypedValue.applyDimension(
        TypedValue.COMPLEX_UNIT_DIP, this,BaseApplication.INSTANCE.resources.displayMetrics
    )
    return dp
}
/**
 * sp转px
 */
val Int.sp:Int get() {
    // The SP unit applies the user's font scale on top of density, so the result can differ from
    // the dp value.
    val px = TypedValue.applyDimension(
        TypedValue.COMPLEX_UNIT_SP, this.toFloat(),
        BaseApplication.INSTANCE.resources.displayMetrics
    )
    return px.toInt()
}
/**
 * sp转px
 */
val Float.sp:Float get() {
    val px = TypedValue.applyDimension(
        TypedValue.COMPLEX_UNIT_SP, this,
        BaseApplication.INSTANCE.resources.displayMetrics
    )
    return px
}

/**
 * These are read once, when this file's top-level properties are initialized, so later changes
 * such as rotation are not picked up.
 */
val screenWidth:Int = BaseApplication.INSTANCE.resources.displayMetrics.widthPixels
val screenHeight:Int = BaseApplication.INSTANCE.resources.displayMetrics.heightPixels
