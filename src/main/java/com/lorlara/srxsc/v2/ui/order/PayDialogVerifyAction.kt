package com.lorlara.srxsc.v2.ui.order

import com.lorlara.srxsc.v2.ui.password.VerifyMessageActivity

class PayDialogVerifyAction(private val fragment: NewMyOrderListFragment): () -> Unit {

    /**
     * Same as the other verify actions: starts the verify message screen from the fragment.
     */
    override fun invoke() {
        VerifyMessageActivity.start(fragment.requireContext())
    }
}
