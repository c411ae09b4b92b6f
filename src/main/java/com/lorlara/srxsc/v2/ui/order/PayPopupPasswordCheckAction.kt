/*
 * Shows a "please wait, paying" toast, then forwards the entered password to the mine view model's
 * payment password check.
 */
package com.lorlara.srxsc.v2.ui.order

internal class PayPopupPasswordCheckAction(private val activity: NewShopOrderPreviewActivity) :
    Function1<String, Unit> {

    override fun invoke(it: String) {
        activity.showToast("请稍等，正在支付中...", activity)
        activity.mineViewModel.userPayPwdCheck(it)
    }

}
