package com.lorlara.srxsc.v2.ui.order

import com.lorlara.srxsc.v2.ui.password.VerifyMessageActivity

class PayDialogVerifyAction(private val fragment: NewMyOrderListFragment?, private val activity: NewShopOrderPreviewActivity? = null): () -> Unit {
    constructor(activity: NewShopOrderPreviewActivity) : this(null, activity)

    /**
     * Same as the other verify actions: starts the verify message screen from the fragment (or the shop preview).
     */
    override fun invoke() {
        fragment?.let { VerifyMessageActivity.start(it.requireContext()) }
        activity?.let { VerifyMessageActivity.start(it) }
    }
}
