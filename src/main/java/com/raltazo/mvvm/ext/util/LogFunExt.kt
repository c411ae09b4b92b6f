/*
 * Writes a debug log of a nullable message; a null message is logged as the text null.
 */
package com.raltazo.mvvm.ext.util

import android.util.Log

fun logd(message: String?, tag: String = TAG) {
    Log.d(tag, message ?: "null")
}
