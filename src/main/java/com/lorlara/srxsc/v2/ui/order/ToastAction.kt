/*
 * Shows the given message as a toast through the activity.
 */
package com.lorlara.srxsc.v2.ui.order

internal class ToastAction(private val activity: NewOrderPreviewActivity): (String) -> Unit {
    override fun invoke(message: String) {
        activity.toast(message)
    }
}
