/*
 * Shows a please-wait-while-paying toast, then forwards the entered password to
 * mineViewModel.userPayPwdCheck for checking.
 */
package com.lorlara.srxsc.v2.ui.order

class PayPasswordPopupCheckAction(
    private val activity: NewOrderPreviewActivity
):
    (String) -> Unit {
    override fun invoke(password: String) {
        activity.showToast("请稍等，正在支付中...",activity)
        activity.mineViewModel.userPayPwdCheck(password)

    }

}
