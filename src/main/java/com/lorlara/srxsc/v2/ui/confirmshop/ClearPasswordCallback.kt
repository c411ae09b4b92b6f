/*
 * Empties the pay password popup's input, skipping the call when no popup exists.
 */
package com.lorlara.srxsc.v2.ui.confirmshop

internal class ClearPasswordCallback(private val activity: NewOrderDetailActivity) : () -> Unit {
    override fun invoke() {
        activity.payPasswordPopupWindow?.clearEditData()
    }
}
