package com.lorlara.srxsc.v2.ui.order

/**
 * Runs the fragment's pay-success handling when a payment completes; takes no arguments.
 */
class PaySuccessCallback(private val fragment: NewMyOrderListFragment): () -> Unit {
    override fun invoke() {
        fragment.paySuccess()
    }
}
