/*
 * Hides the soft keyboard for an activity's window.
 */
package com.raltazo.mvvm.util

import android.app.Activity
import android.content.Context
import android.view.inputmethod.InputMethodManager

object RxKeyboardUtil {
    fun hideSoftInput(activity: Activity) {
        // Falls back to the decor view when nothing has focus, so there is still a view to take
        // the window token from.
        val view = activity.currentFocus ?: activity.window.decorView
        val imm = activity.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
        imm.hideSoftInputFromWindow(view.windowToken, 0)
    }
}
