/*
 * Login callback for the order entry's hint dialog; confirming opens login from the fragment's
 * activity, whatever the index is.
 */
package com.lorlara.srxsc.v2.ui.frg

import com.lorlara.srxsc.v2.listener.EditTagClickListener
import com.lorlara.srxsc.v2.ui.act.login.NewLoginAct

class FrgMineMyOrdersLoginListener(private val mine: FrgMine): EditTagClickListener {

    /**
     * Ignores the index; requireActivity throws if the fragment is not attached.
     */
    override fun ok(index: Int) {
        NewLoginAct.jump2Login(mine.requireActivity())
    }

}
