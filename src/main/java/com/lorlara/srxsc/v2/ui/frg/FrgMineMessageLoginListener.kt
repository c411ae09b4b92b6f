/*
 * Confirm callback for the message entry's login hint; it opens the login screen from the
 * fragment's activity and ignores the index.
 */
package com.lorlara.srxsc.v2.ui.frg

import com.lorlara.srxsc.v2.listener.EditTagClickListener
import com.lorlara.srxsc.v2.ui.act.login.NewLoginAct

class FrgMineMessageLoginListener(private val mine: FrgMine): EditTagClickListener {

    /**
     * Requires an attached fragment, because requireActivity throws otherwise.
     */
    override fun ok(index: Int) {
        NewLoginAct.jump2Login(mine.requireActivity())
    }

}
