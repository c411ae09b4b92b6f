/*
 * Confirmation callback for the awaiting-review login hint, which opens NewLoginAct from the
 * activity hosting FrgMine.
 */
package com.lorlara.srxsc.v2.ui.frg

import com.lorlara.srxsc.v2.listener.EditTagClickListener
import com.lorlara.srxsc.v2.ui.act.login.NewLoginAct

class FrgMineWaitCommentLoginListener(private val mine: FrgMine): EditTagClickListener {

    /**
     * Needs the fragment attached, since requireActivity throws when it has no activity.
     */
    override fun ok(index: Int) {
        NewLoginAct.jump2Login(mine.requireActivity())
    }

}
