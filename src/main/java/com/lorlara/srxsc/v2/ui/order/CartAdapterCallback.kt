/*
 * Accepts an Int and a String and does nothing with them.
 */
package com.lorlara.srxsc.v2.ui.order

object CartAdapterCallback : Function2<Int, String, Unit> {
    override fun invoke(p1: Int, p2: String) {
    }

}
