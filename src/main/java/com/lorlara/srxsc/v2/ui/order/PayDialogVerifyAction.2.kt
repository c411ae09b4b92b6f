package com.lorlara.srxsc.v2.ui.order

import com.lorlara.srxsc.v2.ui.password.VerifyMessageActivity

/**
 * Opens SMS verification from the pay dialog, passing the preview activity.
 */
internal class ShopPayDialogVerifyAction(private val activity: NewShopOrderPreviewActivity) :
    Function0<Unit> {

    override fun invoke() {
        VerifyMessageActivity.start(activity)
    }

}
