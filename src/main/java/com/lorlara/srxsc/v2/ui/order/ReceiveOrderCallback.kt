/*
 * Confirms receipt of the given order through the fragment's view model. Only the order id is
 * sent.
 */
package com.lorlara.srxsc.v2.ui.order

class ReceiveOrderCallback(private val fragment: NewMyOrderListFragment): (Long, String) -> Unit {

    override fun invoke(orderId: Long, amount: String) {
        fragment.viewModel.receiveOrder(orderId)
    }
}
