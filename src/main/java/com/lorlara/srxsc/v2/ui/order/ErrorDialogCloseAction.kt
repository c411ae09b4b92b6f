/*
 * Finishes the order preview activity when invoked.
 */
package com.lorlara.srxsc.v2.ui.order

internal class ErrorDialogCloseAction(private val activity: NewOrderPreviewActivity): () -> Unit {
    override fun invoke() {
        activity.finish()
    }
}
