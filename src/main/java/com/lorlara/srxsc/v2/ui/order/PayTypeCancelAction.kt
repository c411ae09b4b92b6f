/*
 * Finishes the order preview activity and always returns true to its caller.
 */
package com.lorlara.srxsc.v2.ui.order

class PayTypeCancelAction(
    private val activity: NewOrderPreviewActivity
) : () -> Boolean {
    override fun invoke(): Boolean {
        activity.finish()
        return true
    }
}
