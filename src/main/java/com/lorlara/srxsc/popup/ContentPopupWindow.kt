/*
 * Shows a text message in a popup built from popup_login_hint, which closes on an outside tap or
 * on the confirm view; setContent writes the text and returns the popup so calls can be chained.
 */
package com.lorlara.srxsc.popup

import android.content.Context
import android.view.View
import android.widget.TextView
import com.lorlara.srxsc.R
import razerdp.basepopup.BasePopupWindow

class ContentPopupWindow(context: Context) : BasePopupWindow(context) {

    init {
        setOutSideDismiss(true)
    }

    override fun onCreateContentView(): View = createPopupById(R.layout.popup_login_hint)

    override fun onViewCreated(contentView: View?) {
        findViewById<View>(R.id.tvConfirm).setOnClickListener {
            dismiss()
        }
    }

    fun setContent(content: String): ContentPopupWindow {
        findViewById<TextView>(R.id.tvContent).text = content
        return this
    }

}
