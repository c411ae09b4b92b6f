/*
 * Debug and error logging, called on the message string; logd is infix.
 */
package com.raltazo.mvvm.ext.util

import android.util.Log

internal const val TAG = "mvvm"

infix fun String.logd(tag: String) {
    Log.d(tag, this)
}

fun String.loge(tag: String = TAG) {
    Log.e(tag, this)
}
