package com.lorlara.srxsc.v2.ui.order

import com.lorlara.srxsc.v2.ui.password.VerifyMessageActivity

class SetPasswordCallback(private val owner: NewShopOrderPreviewActivity) : () -> Unit {
    override fun invoke() {
        // Opens the screen for setting a pay password.
        VerifyMessageActivity.start(owner)
    }
}
