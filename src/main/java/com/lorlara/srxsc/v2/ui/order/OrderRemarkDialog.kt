/*
 * Lets the user type a remark and returns it, trimmed, with a position number through onSure. The
 * position is whichever setUiPosition or setDataContent set last and starts at 0, and
 * setDataContent also sets the title and hint. Close and confirm both dismiss the dialog.
 */
package com.lorlara.srxsc.v2.ui.order

import android.content.Context
import android.view.View
import com.raltazo.mvvm.widget.BaseMvvmDialog
import com.lorlara.srxsc.R
import com.lorlara.srxsc.databinding.DialogOrderRemarkBinding

class OrderRemarkDialog(context: Context, private val onSure: (String, Int) -> Unit): BaseMvvmDialog<DialogOrderRemarkBinding>(context), View.OnClickListener {
    private var uiPosition = 0
    override fun init() {
        mDatabind.listener = this
    }

    override fun getLayout(): Int {
        return R.layout.dialog_order_remark
    }

    override fun onClick(v: View?) {
        when (v?.id) {
            R.id.tvClose -> {
                dismiss()
            }
            R.id.tvSure -> {
                // Trimming drops leading and trailing spaces, and an empty remark is still passed
                // to onSure.
                val remark = mDatabind.etMessage.text.trim().toString()
                onSure(remark, uiPosition)
                dismiss()
            }
        }
    }

    fun setUiPosition(position: Int) {
        uiPosition = position
    }

    fun setDataContent(id:Int, title:String, hint:String) {
        uiPosition = id
        mDatabind.tvTitle.text = title
        mDatabind.etMessage.hint = hint
    }
}
