/*
 * Converts dp and sp to whole pixels and reads the screen size, using the system metrics when no
 * context is given.
 */
package com.lorlara.lib.utils

import android.content.Context
import android.content.res.Resources
import android.util.TypedValue

object ScreenUtil {

    private fun metrics(context: Context?) = (context?.resources ?: Resources.getSystem()).displayMetrics

    fun dip(context: Context?, dp: Int): Int =
        (TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp.toFloat(), metrics(context)) + 0.5f).toInt()

    fun sp(context: Context?, sp: Int): Int =
        (TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, sp.toFloat(), metrics(context)) + 0.5f).toInt()

    fun getScreenWidth(context: Context?): Int = metrics(context).widthPixels

    fun getScreenHeight(context: Context?): Int = metrics(context).heightPixels
}
