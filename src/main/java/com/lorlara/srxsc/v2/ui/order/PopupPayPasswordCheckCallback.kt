/*
 * Passes the password typed in the popup to the fragment's mineViewModel to be checked.
 */
package com.lorlara.srxsc.v2.ui.order

class PopupPayPasswordCheckCallback(private val fragment: NewMyOrderListFragment): (String) -> Unit {
    override fun invoke(it: String) {
        fragment.mineViewModel.userPayPwdCheck(it)
    }
}
