/*
 * Starts VerifyMessageActivity from the order preview activity each time it is invoked; takes no
 * arguments.
 */
package com.lorlara.srxsc.v2.ui.order

import com.lorlara.srxsc.v2.ui.password.VerifyMessageActivity

class PayPasswordPopupVerifyAction(
    private val activity: NewOrderPreviewActivity
) : () -> Unit{
    override fun invoke() {
        VerifyMessageActivity.start(activity)
    }
}
