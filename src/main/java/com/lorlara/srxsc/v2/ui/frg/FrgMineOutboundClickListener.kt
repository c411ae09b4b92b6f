/*
 * Reloads the memo list through the view model on ok; index and count are unused.
 */
package com.lorlara.srxsc.v2.ui.frg

import com.lorlara.srxsc.v2.listener.OutboundClickListener

class FrgMineOutboundClickListener(private val mine: FrgMine): OutboundClickListener {

    override fun ok(index: Int, count: Int) {
        mine.viewModel.getMemoList()
    }

}
