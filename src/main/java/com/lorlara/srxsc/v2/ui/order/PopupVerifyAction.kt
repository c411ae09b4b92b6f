/*
 * Opens VerifyMessageActivity with the order list fragment's context; requireContext throws if the
 * fragment is not attached.
 */
package com.lorlara.srxsc.v2.ui.order

import com.lorlara.srxsc.v2.ui.password.VerifyMessageActivity

class PopupVerifyAction(private val fragment: NewMyOrderListFragment): () -> Unit {

    override fun invoke() {
        VerifyMessageActivity.start(fragment.requireContext())
    }
}
