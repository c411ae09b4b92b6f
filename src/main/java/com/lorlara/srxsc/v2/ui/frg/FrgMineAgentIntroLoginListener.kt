/*
 * Handles the hint dialog confirmation wired by FrgMineAgentIntroClickListener, ignoring the index
 * and sending the user to login from FrgMine's activity.
 */
package com.lorlara.srxsc.v2.ui.frg

import com.lorlara.srxsc.v2.listener.EditTagClickListener
import com.lorlara.srxsc.v2.ui.act.login.NewLoginAct

class FrgMineAgentIntroLoginListener: EditTagClickListener {

	private val mine: FrgMine

	constructor(mine: FrgMine) : super() {
		this.mine = mine
	}

  /**
   * Opens login from the fragment's activity; requireActivity throws once the fragment is
   * detached.
   */
  override fun ok(a: Int) {
    NewLoginAct.jump2Login(mine.requireActivity())
  }
}
