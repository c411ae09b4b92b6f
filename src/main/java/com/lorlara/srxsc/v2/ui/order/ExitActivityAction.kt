/*
 * Exposes closing the order preview activity as a function that calls finish and then always
 * reports true.
 */
package com.lorlara.srxsc.v2.ui.order

internal class ExitActivityAction(private val activity: NewShopOrderPreviewActivity) :
    () -> Boolean {

    override fun invoke(): Boolean {
        activity.finish()
        return true
    }

}
