/*
 * Intent extensions that add activity launch flags and return the same Intent for chaining.
 */
package com.lorlara.srxsc.utils

import android.content.Intent

fun Intent.singleTop(): Intent {
    return addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP or Intent.FLAG_ACTIVITY_CLEAR_TOP)
}

fun Intent.single(): Intent {
    return addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP)
}
