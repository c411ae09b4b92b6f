/*
 * Modal confirmation popup for a score amount. setUI fills the title and a message formatted with
 * the money string, and neither outside taps nor the back key close it.
 */
package com.lorlara.srxsc.popup

import android.content.Context
import android.view.View
import android.widget.TextView

import com.lorlara.srxsc.R

import razerdp.basepopup.BasePopupWindow

class ScoreConfirmPopupWindow(context: Context, val onConfirmClick: () -> Unit) : BasePopupWindow(context) {

    init {
        setOutSideDismiss(false)
        setBackPressEnable(false)
    }

    override fun onCreateContentView(): View = createPopupById(R.layout.popup_withdraw_confirm)

    override fun onViewCreated(contentView: View?) {
        findViewById<View>(R.id.tvUserNicknameConfirm).setOnClickListener {
            // Confirm only runs the callback and leaves the popup open, so the caller must dismiss
            // it; cancel is the button here that closes it.
            onConfirmClick()
        }
        findViewById<View>(R.id.tvUserNicknameCancel).setOnClickListener {
            dismiss()
        }
    }

    fun setUI(money: String): ScoreConfirmPopupWindow {
        // The title id comes from the com.raltazo.mvvm module's R, not this app's R.
        findViewById<TextView>(com.raltazo.mvvm.R.id.tvTitle).text = context.getString(R.string.score_confirm_hint)
        findViewById<TextView>(R.id.etMemberNickname).text =
            context.getString(R.string.score_confirm_format, money)
        return this
    }
}
