/*
 * Popup that shows a given reason text with a confirm button that closes it; taps outside the
 * popup do not close it.
 */
package com.lorlara.srxsc.popup

import android.content.Context
import android.view.View
import android.widget.TextView

import com.lorlara.srxsc.R

import razerdp.basepopup.BasePopupWindow

class ReturnReasonPopupWindow(context: Context) : BasePopupWindow(context) {

    init {
        setOutSideDismiss(false)
    }

    override fun onCreateContentView(): View = createPopupById(R.layout.popup_reason)

    override fun onViewCreated(contentView: View?) {
        findViewById<View>(R.id.tvConfirm).setOnClickListener {
            dismiss()
        }
    }

    /**
     * Writes the text into the popup's own view and returns the same instance, so the call can be
     * chained before showing.
     */
    fun setReason(reason: String): ReturnReasonPopupWindow {
        findViewById<TextView>(R.id.tvReason).text = reason
        return this
    }
}
