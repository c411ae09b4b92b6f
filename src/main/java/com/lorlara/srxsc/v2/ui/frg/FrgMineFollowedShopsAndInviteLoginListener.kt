/*
 * Login callback shared by the hint dialogs of the followed shops and invite entries; confirming
 * opens login from the fragment's activity.
 */
package com.lorlara.srxsc.v2.ui.frg

import com.lorlara.srxsc.v2.listener.EditTagClickListener
import com.lorlara.srxsc.v2.ui.act.login.NewLoginAct

class FrgMineFollowedShopsAndInviteLoginListener(private val mine: FrgMine): EditTagClickListener {

    /**
     * Opens login through the fragment's activity; fails if the fragment is detached.
     */
    override fun ok(index: Int) {
        NewLoginAct.jump2Login(mine.requireActivity())
    }

}
