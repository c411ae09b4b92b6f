/*
 * Passes only the order id on to the activity's viewModel.receiveOrder.
 */
package com.lorlara.srxsc.v2.ui.confirmshop

internal class ReceiveCallback(private val activity: NewOrderDetailActivity) :
    (Long, String) -> Unit {
    override fun invoke(id: Long, amount: String) {
        activity.viewModel.receiveOrder(id)
    }
}
