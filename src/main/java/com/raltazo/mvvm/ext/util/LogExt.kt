package com.raltazo.mvvm.ext.util

import android.util.Log
import android.view.View

const val TAG = "mvvm"

infix fun String.logd(tag: String) {
    Log.d(tag, this)
}

fun String.loge(tag: String = TAG) {
    Log.e(tag, this)
}

/** Calls [onClick] when any of [views] is clicked. */
fun setOnclick(vararg views: View?, onClick: (View) -> Unit) {
    views.forEach { it?.setOnClickListener(onClick) }
}
