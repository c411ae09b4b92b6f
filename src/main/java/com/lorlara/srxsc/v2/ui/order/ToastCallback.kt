/*
 * Shows a given message as a toast through the order list fragment.
 */
package com.lorlara.srxsc.v2.ui.order

class ToastCallback(private val fragment: NewMyOrderListFragment): (String) -> Unit {
    override fun invoke(it: String) {
        fragment.toast(it)
    }
}
