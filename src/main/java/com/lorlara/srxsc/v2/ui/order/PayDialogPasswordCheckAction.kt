/*
 * Forwards a password entered in the pay dialog to the mine view model's payment password check.
 */
package com.lorlara.srxsc.v2.ui.order

internal class PayDialogPasswordCheckAction(private val activity: NewShopOrderPreviewActivity) :
    Function1<String, Unit> {

    override fun invoke(it: String) {
        activity.mineViewModel.userPayPwdCheck(it)
    }

}
