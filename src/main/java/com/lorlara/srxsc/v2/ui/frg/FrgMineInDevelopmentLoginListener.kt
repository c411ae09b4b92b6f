/*
 * Login callback for the hint dialog of the in-development entries; confirming opens login from
 * the fragment's activity, whatever the index.
 */
package com.lorlara.srxsc.v2.ui.frg

import com.lorlara.srxsc.v2.listener.EditTagClickListener
import com.lorlara.srxsc.v2.ui.act.login.NewLoginAct

class FrgMineInDevelopmentLoginListener(private val mine: FrgMine): EditTagClickListener {

    /**
     * Every index gives the same result: the login screen opens.
     */
    override fun ok(index: Int) {
        NewLoginAct.jump2Login(mine.requireActivity())
    }

}
