/*
 * Confirmation callback for the refund login hint, which opens NewLoginAct from the activity
 * hosting the FrgMine it was built with.
 */
package com.lorlara.srxsc.v2.ui.frg

import com.lorlara.srxsc.v2.listener.EditTagClickListener
import com.lorlara.srxsc.v2.ui.act.login.NewLoginAct

class FrgMineRefundLoginListener(private val mine: FrgMine): EditTagClickListener {

    /**
     * Any confirmed index leads to the same login jump from the host activity.
     */
    override fun ok(index: Int) {
        NewLoginAct.jump2Login(mine.requireActivity())
    }

}
