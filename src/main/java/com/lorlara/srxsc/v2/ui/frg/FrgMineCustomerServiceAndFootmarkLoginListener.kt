/*
 * Answers the confirm button of the login hint dialog that the customer-service icon and footmark
 * entries install, by opening the login screen.
 */
package com.lorlara.srxsc.v2.ui.frg

import com.lorlara.srxsc.v2.listener.EditTagClickListener
import com.lorlara.srxsc.v2.ui.act.login.NewLoginAct

class FrgMineCustomerServiceAndFootmarkLoginListener(private val mine: FrgMine): EditTagClickListener {

    /**
     * Confirming any index sends the user to login via the host activity.
     */
    override fun ok(index: Int) {
        NewLoginAct.jump2Login(mine.requireActivity())
    }

}
