/*
 * Opens VerifyMessageActivity from the order preview activity when invoked, taking no input and
 * returning nothing.
 */
package com.lorlara.srxsc.v2.ui.order

import com.lorlara.srxsc.v2.ui.password.VerifyMessageActivity

class PayPasswordDialogVerifyAction(private val activity: NewOrderPreviewActivity): () -> Unit{
    override fun invoke() {
        VerifyMessageActivity.start(activity)
    }
}
