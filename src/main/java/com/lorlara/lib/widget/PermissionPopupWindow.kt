/*
 * A popup built on BasePopupWindow from the popup_request_permission layout. It shows a reason
 * text, dismisses itself from its cancel view, and exposes its confirm view to the caller. Touches
 * outside do not dismiss it.
 */
package com.lorlara.lib.widget

import android.content.Context
import android.view.View
import android.widget.TextView
import com.lorlara.lib.R
import razerdp.basepopup.BasePopupWindow

class PermissionPopupWindow constructor(context: Context) : BasePopupWindow(context) {
    /**
     * Set in onViewCreated, and reading it earlier throws. Callers attach the confirm click
     * listener to it.
     */
    lateinit var tvConfirm: View

    init {
        setOutSideDismiss(false)
    }

    override fun onCreateContentView(): View {
        return createPopupById(R.layout.popup_request_permission)
    }

    override fun onViewCreated(contentView: View) {
        super.onViewCreated(contentView)
        findViewById<View>(R.id.tvCancle).setOnClickListener {
            this.dismiss()
        }
        tvConfirm = findViewById<View>(R.id.tvConfirm)
    }

    /**
     * Needs the content view to exist already, since it looks up tvReason directly.
     */
    fun setReason(reason: String): PermissionPopupWindow {
        findViewById<TextView>(R.id.tvReason).text = reason
        return this
    }


}
