/*
 * Attaches one click handler to several views and skips any null entries.
 */
package com.raltazo.mvvm.ext.util

import android.view.View

/** Calls [onClick] when any of [views] is clicked. */
fun setOnclick(vararg views: View?, onClick: (View) -> Unit) {
    views.forEach { it?.setOnClickListener(onClick) }
}
