/*
 * Shows a one-button hint dialog whose message and button label are set by setMessage. Tapping
 * tvSure calls ok(1) on the registered EditTagClickListener, if there is one, and then dismisses
 * the dialog.
 */
package com.lorlara.srxsc.widget.dialog

import android.content.Context
import com.raltazo.mvvm.widget.BaseMvvmDialog
import com.lorlara.srxsc.R
import com.lorlara.srxsc.databinding.DialogHintNewBinding
import com.lorlara.srxsc.v2.listener.EditTagClickListener

class NewHintDialog(context: Context) : BaseMvvmDialog<DialogHintNewBinding>(context) {

    var ll: EditTagClickListener? = null
    override fun init() {
        mDatabind.tvSure.setOnClickListener {
            // The listener runs before dismiss, so the dialog is still showing while ok executes.
            ll?.ok(1)
            dismiss()
        }
    }

    override fun getLayout(): Int {
        return R.layout.dialog_hint_new
    }

    /**
     * Overwrites both the message text and the button label each time it is called.
     */
    fun setMessage(message: String, sureTxt: String) {
        mDatabind.tvMessage.text = message
        mDatabind.tvSure.text = sureTxt
    }

    fun setOnHintDialogClickListener(lll: EditTagClickListener) {
        this.ll = lll
    }

}
