/*
 * Closes the owning order preview activity by calling finish when invoked.
 */
package com.lorlara.srxsc.v2.ui.order

class ErrorDialogCallback(private val owner: NewShopOrderPreviewActivity) : () -> Unit {
    override fun invoke() {
        owner.finish()
    }
}
