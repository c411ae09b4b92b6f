/*
 * Login callback for the customer-service text entry's hint dialog: confirming sends the user from
 * the fragment's activity to the login screen.
 */
package com.lorlara.srxsc.v2.ui.frg

import com.lorlara.srxsc.v2.listener.EditTagClickListener
import com.lorlara.srxsc.v2.ui.act.login.NewLoginAct

class FrgMineCustomerServiceTextLoginListener(private val mine: FrgMine): EditTagClickListener {

    /**
     * Opens the login screen from the host activity for any index.
     */
    override fun ok(index: Int) {
        NewLoginAct.jump2Login(mine.requireActivity())
    }

}
