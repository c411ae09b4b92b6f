/*
 * Clears the pay password popup's input, if the popup exists.
 */
package com.lorlara.srxsc.v2.ui.order

class ClearPasswordCallback(private val owner: NewShopOrderPreviewActivity) : () -> Unit {
    override fun invoke() {
        owner.payPasswordPopupWindow?.clearEditData()
    }
}
