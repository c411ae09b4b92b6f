/*
 * Opens VerifyMessageActivity from the order detail activity, identical in effect to
 * PayPasswordSetCallback.
 */
package com.lorlara.srxsc.v2.ui.confirmshop

import com.lorlara.srxsc.v2.ui.password.VerifyMessageActivity

internal class SetPasswordCallback(private val activity: NewOrderDetailActivity) : () -> Unit {
    override fun invoke() {
        VerifyMessageActivity.start(activity)
    }
}
