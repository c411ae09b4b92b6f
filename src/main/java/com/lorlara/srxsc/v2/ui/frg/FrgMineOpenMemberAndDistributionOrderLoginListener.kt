/*
 * Confirmation callback for the member and distribution-order login hint, which sends the user to
 * NewLoginAct from the host activity of the FrgMine it was built with.
 */
package com.lorlara.srxsc.v2.ui.frg

import com.lorlara.srxsc.v2.listener.EditTagClickListener
import com.lorlara.srxsc.v2.ui.act.login.NewLoginAct

class FrgMineOpenMemberAndDistributionOrderLoginListener(private val mine: FrgMine): EditTagClickListener {

    /**
     * Same login jump as the other listeners; the index argument is ignored.
     */
    override fun ok(index: Int) {
        NewLoginAct.jump2Login(mine.requireActivity())
    }

}
