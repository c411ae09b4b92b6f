package com.lorlara.srxsc.v2.ui.order

internal class ClearPasswordAction(val activity: NewOrderPreviewActivity): () -> Unit {
    override fun invoke() {
        // Does nothing when no password popup has been created.
        activity.payPasswordPopupWindow?.clearEditData()
    }
}
