/*
 * Starts VerifyMessageActivity from the order detail activity; it takes no input and returns
 * nothing.
 */
package com.lorlara.srxsc.v2.ui.confirmshop

import com.lorlara.srxsc.v2.ui.password.VerifyMessageActivity

internal class PayPasswordSetCallback(private val activity: NewOrderDetailActivity) : () -> Unit {
    override fun invoke() {
        VerifyMessageActivity.start(activity)
    }
}
