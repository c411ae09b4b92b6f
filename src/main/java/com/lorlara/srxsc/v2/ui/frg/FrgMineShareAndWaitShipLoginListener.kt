/*
 * Login callback shared by the share entry and the wait-ship order entry. Confirming the hint
 * dialog opens NewLoginAct from the activity hosting FrgMine.
 */
package com.lorlara.srxsc.v2.ui.frg

import com.lorlara.srxsc.v2.listener.EditTagClickListener
import com.lorlara.srxsc.v2.ui.act.login.NewLoginAct

class FrgMineShareAndWaitShipLoginListener(private val mine: FrgMine): EditTagClickListener {

    /**
     * Always opens login from the hosting activity, whatever index is passed in.
     */
    override fun ok(index: Int) {
        NewLoginAct.jump2Login(mine.requireActivity())
    }

}
