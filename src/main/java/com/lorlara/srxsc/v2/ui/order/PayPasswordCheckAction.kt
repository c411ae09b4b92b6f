/*
 * Forwards an entered password straight to mineViewModel.userPayPwdCheck without showing any
 * feedback first.
 */
package com.lorlara.srxsc.v2.ui.order

class PayPasswordCheckAction(
    private val activity: NewOrderPreviewActivity
):(String) -> Unit{
    override fun invoke(password: String) {
        activity.mineViewModel.userPayPwdCheck(password)
    }
}
