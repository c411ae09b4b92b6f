package com.lorlara.srxsc.v2.ui.order

/**
 * Forwards the payment-success event to the screen.
 */
class ShopPaySuccessCallback(private val owner: NewShopOrderPreviewActivity) : () -> Unit {
    override fun invoke() {
        owner.paySuccess()
    }
}
