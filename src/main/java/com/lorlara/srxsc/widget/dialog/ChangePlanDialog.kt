/*
 * Shows a dialog from the dialog_change_plan layout: init makes the close icon dismiss it,
 * attaches the lazily built adapter and a grid decoration to the list, then gives the adapter
 * three entries.
 */
package com.lorlara.srxsc.widget.dialog

import android.content.Context
import com.raltazo.mvvm.widget.BaseMvvmDialog
import com.lorlara.lib.utils.ScreenUtil
import com.lorlara.lib.widget.decoration.GridItemDecoration
import com.lorlara.srxsc.R
import com.lorlara.srxsc.databinding.DialogChangePlanBinding
import com.lorlara.srxsc.v2.adapter.TextRowAdapter

class ChangePlanDialog(context: Context) : BaseMvvmDialog<DialogChangePlanBinding>(context) {

    /**
     * Built on first access and reused afterwards, so callers reach the same adapter instance that
     * init attaches.
     */
    val mAdapter: TextRowAdapter by lazy {
        TextRowAdapter(R.layout.item_v2_rv_change_plan)
    }

    override fun init() {
        mDatabind.let {
            it.ivClose.setOnClickListener {
                dismiss()
            }
            it.recyclerView.adapter = mAdapter
            it.recyclerView.addItemDecoration(GridItemDecoration(0, ScreenUtil.dip(context, 15)))
            mAdapter.setNewInstance(arrayListOf("","",""))
        }
    }

    override fun getLayout(): Int {
        return R.layout.dialog_change_plan
    }

}
