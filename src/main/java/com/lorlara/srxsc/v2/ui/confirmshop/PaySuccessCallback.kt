/*
 * Calls the activity's paySuccess when invoked, passing nothing else along.
 */
package com.lorlara.srxsc.v2.ui.confirmshop

internal class PaySuccessCallback(private val activity: NewOrderDetailActivity) : () -> Unit {
    override fun invoke() {
        activity.paySuccess()
    }
}
