/*
 * A shared singleton callback that always answers false when invoked.
 */
package com.lorlara.srxsc.v2.ui.confirmshop

internal object PayTypeDefaultCallback : () -> Boolean {
    override fun invoke(): Boolean {
        return false
    }
}
