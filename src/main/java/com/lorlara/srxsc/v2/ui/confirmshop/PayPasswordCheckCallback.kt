/*
 * Passes an entered password string unchanged to the activity's mineViewModel.userPayPwdCheck.
 */
package com.lorlara.srxsc.v2.ui.confirmshop

internal class PayPasswordCheckCallback(private val activity: NewOrderDetailActivity) :
    (String) -> Unit {
    override fun invoke(password: String) {
        activity.mineViewModel.userPayPwdCheck(password)
    }
}
