/*
 * Shows the given message string through the activity's toast helper.
 */
package com.lorlara.srxsc.v2.ui.confirmshop

internal class ToastCallback(private val activity: NewOrderDetailActivity) : (String) -> Unit {
    override fun invoke(it: String) {
        activity.toast(it)
    }
}
