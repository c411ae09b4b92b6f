/*
 * Marks memos read: ids of entries with status 0 go to memoRead in one MemoDelBean, then the
 * outbound dialog closes.
 */
package com.lorlara.srxsc.v2.ui.frg

import com.lorlara.srxsc.entity.MemoDelBean
import com.lorlara.srxsc.entity.MemoListBean

internal class FrgMineMemoReadLambda(private val mine: FrgMine) : (List<MemoListBean>) -> Unit{

    override fun invoke(it: List<MemoListBean>) {
        val array = arrayListOf<String>()
        it.filter { lit -> lit.status == 0 }.forEach { filterRl ->
            array.add(filterRl.id.toString())
        }
        // Called even when no entry has status 0, with an empty list.
        mine.viewModel.memoRead(
            MemoDelBean(
                array
            )
        )
        mine.mOutboundDialog.dismiss()
    }
}
