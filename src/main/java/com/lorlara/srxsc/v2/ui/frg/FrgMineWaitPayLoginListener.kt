/*
 * Confirmation callback for the first order entry's login hint, which opens NewLoginAct from the
 * activity hosting FrgMine.
 */
package com.lorlara.srxsc.v2.ui.frg

import com.lorlara.srxsc.v2.listener.EditTagClickListener
import com.lorlara.srxsc.v2.ui.act.login.NewLoginAct

/**
 * Sends the user to the login screen, ignoring which index was confirmed.
 */
class FrgMineWaitPayLoginListener(private val mine: FrgMine): EditTagClickListener {

    override fun ok(index: Int) {
        NewLoginAct.jump2Login(mine.requireActivity())
    }

}
