/*
 * Shows the dialog_memo layout as a dialog whose tvSure button just dismisses it, without
 * reporting any result to a caller.
 */
package com.lorlara.srxsc.widget.dialog

import android.content.Context
import com.raltazo.mvvm.ext.setSingleClickListener
import com.raltazo.mvvm.widget.BaseMvvmDialog
import com.lorlara.srxsc.R
import com.lorlara.srxsc.databinding.DialogMemoBinding

class MemoDialog(context: Context) : BaseMvvmDialog<DialogMemoBinding>(context) {
    override fun init() {

        mDatabind.tvSure.setOnClickListener {
            dismiss()
        }
        mDatabind.tvTime.setSingleClickListener {
        }

    }

    override fun getLayout(): Int {
        return R.layout.dialog_memo
    }

}
