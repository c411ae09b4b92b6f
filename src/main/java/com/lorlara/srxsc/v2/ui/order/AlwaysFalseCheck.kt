/*
 * A shared no-argument predicate whose every call returns false.
 */
package com.lorlara.srxsc.v2.ui.order

object AlwaysFalseCheck: () -> Boolean {
    override fun invoke(): Boolean {
        return false
    }
}
