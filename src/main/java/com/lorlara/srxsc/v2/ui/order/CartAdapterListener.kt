/*
 * Callback taking an Int and a String that does nothing.
 */
package com.lorlara.srxsc.v2.ui.order

internal object CartAdapterListener : (Int, String) -> Unit {
    override fun invoke(p1: Int, p2: String) {

    }
}
