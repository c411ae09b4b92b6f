/*
 * Starts VerifyMessageActivity from the order preview activity when invoked.
 */
package com.lorlara.srxsc.v2.ui.order

import com.lorlara.srxsc.v2.ui.password.VerifyMessageActivity

internal class VerifyPasswordAction(private val activity: NewOrderPreviewActivity) : () -> Unit {
    override fun invoke() {
        VerifyMessageActivity.start(activity)
    }
}
