/*
 * Login callback installed by the member center entry's hint dialog; confirming opens the login
 * screen from the fragment's activity.
 */
package com.lorlara.srxsc.v2.ui.frg

import com.lorlara.srxsc.v2.listener.EditTagClickListener
import com.lorlara.srxsc.v2.ui.act.login.NewLoginAct

class FrgMineMemberCenterAndSignInLoginListener(private val mine: FrgMine): EditTagClickListener {

    /**
     * Index has no effect here; the listener only starts the login flow.
     */
    override fun ok(index: Int) {
        NewLoginAct.jump2Login(mine.requireActivity())
    }

}
