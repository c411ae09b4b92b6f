/*
 * Handles the hint dialog confirmation set by FrgMineCollectClickListener by opening login from
 * FrgMine's activity.
 */
package com.lorlara.srxsc.v2.ui.frg

import com.lorlara.srxsc.v2.listener.EditTagClickListener
import com.lorlara.srxsc.v2.ui.act.login.NewLoginAct

class FrgMineCollectAndReferrerLoginListener(private val mine: FrgMine): EditTagClickListener {

    /**
     * The index is unused; every confirmation opens the login screen the same way.
     */
    override fun ok(index: Int) {
        NewLoginAct.jump2Login(mine.requireActivity())
    }

}
