/*
 * Asks the order list fragment's view model to delete the order whose id the fragment holds.
 */
package com.lorlara.srxsc.v2.ui.order

class DeleteOrderAction(private val fragment: NewMyOrderListFragment): () -> Unit {
    override fun invoke() {
        // A null id becomes 0 and fails this check, so no delete request is sent.
        if (fragment.deleteOrderId?:0L > 0L) {
            fragment.viewModel.orderDeleteItemList(fragment.deleteOrderId?:0L)
        }
    }
}
