/*
 * Forwards the callback to the activity's paySuccess method.
 */
package com.lorlara.srxsc.v2.ui.order

internal class PaySuccessAction(private val activity: NewOrderPreviewActivity): () -> Unit {
    override fun invoke() {
        activity.paySuccess()
    }
}
