/*
 * Writes debug logs under the fixed tag LogUtils.
 */
package com.raltazo.mvvm.util

import android.util.Log

object LogUtils {
    fun debugInfo(msg: String) {
        Log.d("LogUtils", msg)
    }
}
