/*
 * Withdrawal confirmation popup that only its cancel view or code can close, since outside taps
 * and back press are disabled. setUI picks the title and body strings by payment type, puts the
 * service fee into the body, and returns the popup so calls can be chained. Confirm only runs
 * onConfirmClick and leaves closing to the caller.
 */
package com.lorlara.srxsc.popup

import android.content.Context
import android.view.View
import android.widget.TextView

import com.lorlara.srxsc.R
import com.lorlara.srxsc.entity.order.OrderPayEntity

import razerdp.basepopup.BasePopupWindow

class WithdrawConfirmPopupWindow(context: Context, val onConfirmClick: () -> Unit) : BasePopupWindow(context) {
    init {
        setOutSideDismiss(false)
        setBackPressEnable(false)
    }

    override fun onCreateContentView(): View = createPopupById(R.layout.popup_withdraw_confirm)
    override fun onViewCreated(contentView: View?) {
        // Confirm does not dismiss; the popup stays up until the callback or other code closes it.
        findViewById<View>(R.id.tvUserNicknameConfirm).setOnClickListener {
            onConfirmClick()
        }
        findViewById<View>(R.id.tvUserNicknameCancel).setOnClickListener {
            dismiss()
        }
    }

    /**
     * Types other than TYPE_WECHAT and TYPE_ALIPAY match no branch and leave the texts as
     * inflated.
     */
    fun setUI(type: String, serviceFee: String): WithdrawConfirmPopupWindow {
        when (type) {
            OrderPayEntity.TYPE_WECHAT -> {
                // The title view id comes from the com.raltazo.mvvm R class, not this module's R.
                findViewById<TextView>(com.raltazo.mvvm.R.id.tvTitle).text = context.getString(R.string.withdraw_wx_hint)
                // serviceFee fills the format argument of the content string resource.
                findViewById<TextView>(R.id.etMemberNickname).text = context.getString(R.string.withdraw_wx_hint_content, serviceFee)
            }
            OrderPayEntity.TYPE_ALIPAY -> {
                findViewById<TextView>(com.raltazo.mvvm.R.id.tvTitle).text = context.getString(R.string.withdraw_ali_hint)
                findViewById<TextView>(R.id.etMemberNickname).text = context.getString(R.string.withdraw_ali_hint_content, serviceFee)
            }
        }
        return this
    }
}
