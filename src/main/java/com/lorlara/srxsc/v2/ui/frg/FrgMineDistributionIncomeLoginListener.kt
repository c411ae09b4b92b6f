/*
 * Confirm handler for the distribution income login hint: it starts NewLoginAct's login flow from
 * the activity hosting the fragment.
 */
package com.lorlara.srxsc.v2.ui.frg

import com.lorlara.srxsc.v2.listener.EditTagClickListener
import com.lorlara.srxsc.v2.ui.act.login.NewLoginAct

class FrgMineDistributionIncomeLoginListener(private val mine: FrgMine): EditTagClickListener {

    /**
     * Confirmation always leads to login; the index passed in is not read.
     */
    override fun ok(index: Int) {
        NewLoginAct.jump2Login(mine.requireActivity())
    }

}
