/*
 * Shows a data-bound confirm dialog with a confirm button and a close button. The caller supplies
 * onSure and may call one of the three content setters to fill the title, message and confirm text
 * before showing it. Taps reach onClick, and either button ends with dismiss.
 */
package com.lorlara.srxsc.v2.ui.chat

import android.content.Context
import android.view.View
import com.raltazo.mvvm.widget.BaseMvvmDialog
import com.lorlara.srxsc.R
import com.lorlara.srxsc.databinding.DialogPasswordSetBinding

class SetSureDialog(
    context: Context,
    private val onSure: () -> Unit
) : BaseMvvmDialog<DialogPasswordSetBinding>(context), View.OnClickListener {
    override fun init() {
        // Hands this dialog to the binding's listener variable, which onClick relies on for tvSure
        // and tvClose taps.
        mDatabind.listener = this
    }

    override fun getLayout(): Int
        = R.layout.dialog_password_set


    override fun onClick(v: View?) {
        when (v?.id) {
            R.id.tvSure -> {
                // onSure runs before dismiss, so the callback fires while the dialog is still
                // open.
                onSure()
                dismiss()
            }
            R.id.tvClose -> {
                dismiss()
            }
        }
    }

    fun setSureSystemContent(){
        // Each preset makes the title visible; without a setter call the title keeps the layout's
        // own visibility.
        mDatabind.tvPSWTitle.visibility = View.VISIBLE
        mDatabind.tvPSWTitle.text = "是否清空系统消息?"
        mDatabind.tvPSWContent.text = "清理后，系统消息将无法恢复！"
        mDatabind.tvSure.text = "确定清空"
    }
    fun setSureContent(){
        mDatabind.tvPSWTitle.visibility = View.VISIBLE
        mDatabind.tvPSWTitle.text = "是否清空对话消息?"
        mDatabind.tvPSWContent.text = "清理后，对话消息将无法恢复！"
        mDatabind.tvSure.text = "确定清空"
    }

    fun setChangeAddressContent(){
        mDatabind.tvPSWTitle.visibility = View.VISIBLE
        mDatabind.tvPSWTitle.text = "是否确认修改收货地址?"
        mDatabind.tvPSWContent.text = "修改收货地址可能会导致物流延迟\n此订单仅支持修改1次地址"
        mDatabind.tvSure.text = "确定修改"
    }
}
