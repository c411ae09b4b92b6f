/*
 * Shows the given message as a toast on the owner activity.
 */
package com.lorlara.srxsc.v2.ui.order

class ToastMessageCallback(private val owner: NewShopOrderPreviewActivity) : (String) -> Unit {
    override fun invoke(message: String) = owner.toast(message)
}
