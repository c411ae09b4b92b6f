/*
 * Function-style getter and setter for the lastClickTime extension property.
 */
package com.raltazo.mvvm.ext

import android.view.View

fun View.getLastClickTime(): Long = lastClickTime

fun View.setLastClickTime(time: Long) {
    lastClickTime = time
}
