/*
 * Popup that shows a fixed certificate example layout, slides in and out vertically over 400 ms,
 * and closes when its confirm text is tapped.
 */
package com.lorlara.srxsc.v2.ui.safetycert

import android.content.Context
import android.view.View
import android.view.animation.Animation
import android.widget.TextView

import com.lorlara.srxsc.R

import razerdp.basepopup.BasePopupWindow

class LookCertExamplePopupWindow(
    context: Context
): BasePopupWindow(context) {

    override fun onCreateContentView(): View =
        createPopupById(R.layout.dialog_look_cert_example)

    override fun onCreateShowAnimation(width: Int, height: Int): Animation =
        getTranslateVerticalAnimation(1f, 0f, 400)

    override fun onCreateDismissAnimation(): Animation =
        getTranslateVerticalAnimation(0f, 1f, 400)

    override fun onViewCreated(contentView: View) {
        // Tapping confirm only dismisses the popup and reports nothing back to the caller.
        findViewById<TextView>(R.id.tvSure).setOnClickListener {
            dismiss()
        }
    }
}
