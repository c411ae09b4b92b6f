/*
 * Opens the login screen from the host fragment's activity when ok fires; index is unused.
 */
package com.lorlara.srxsc.v2.ui.frg

import com.lorlara.srxsc.v2.listener.EditTagClickListener
import com.lorlara.srxsc.v2.ui.act.login.NewLoginAct

class FrgMineClickLogin8Listener(private val mine: FrgMine): EditTagClickListener {

    override fun ok(index: Int) {
        NewLoginAct.jump2Login(mine.requireActivity())
    }

}
