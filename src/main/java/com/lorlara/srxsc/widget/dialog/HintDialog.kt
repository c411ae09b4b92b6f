/*
 * Shows a plain-text message and, when the sure button is tapped, calls the optional listener with
 * 1 before dismissing.
 */
package com.lorlara.srxsc.widget.dialog

import android.content.Context
import com.raltazo.mvvm.widget.BaseMvvmDialog
import com.lorlara.srxsc.R
import com.lorlara.srxsc.databinding.DialogHintBinding
import com.lorlara.srxsc.v2.listener.EditTagClickListener

class HintDialog(context: Context) : BaseMvvmDialog<DialogHintBinding>(context) {
    /**
     * When this is null, the sure button only dismisses.
     */
    var ll: EditTagClickListener? = null;
    override fun init() {
        mDatabind.tvSure.setOnClickListener {
           ll?.ok(1)
            dismiss()
        }
    }

    override fun getLayout() = R.layout.dialog_hint
    fun setMessage(message: String) {
        mDatabind.tvMessage.text = message
    }

    fun setOnHintDialogClickListener(lll: EditTagClickListener) {
        this.ll = lll
    }
}
