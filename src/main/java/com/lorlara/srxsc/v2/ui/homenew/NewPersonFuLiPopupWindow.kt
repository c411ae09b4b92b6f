/*
 * Shows a popup that slides in and out vertically over 400 ms on a transparent background. The
 * close icon dismisses it. The animated image dismisses it and then calls click with 1. Every
 * dismissal reaches onDismiss, which calls clickClose, so tapping the image runs both callbacks.
 */
package com.lorlara.srxsc.v2.ui.homenew

import android.content.Context
import android.graphics.Color
import android.view.View
import android.view.animation.Animation
import android.widget.ImageView
import com.lorlara.srxsc.R
import com.lorlara.srxsc.utils.ImageUtils
import razerdp.basepopup.BasePopupWindow

class NewPersonFuLiPopupWindow(context: Context, val click: (position: Int) -> Unit, val clickClose: () -> Unit): BasePopupWindow(context) {
    override fun onCreateContentView(): View= createPopupById(R.layout.popup_new_person_fuli)

    override fun onCreateShowAnimation(w: Int, h: Int): Animation {
        return getTranslateVerticalAnimation(1f, 0f,400)
    }

    override fun onCreateDismissAnimation(): Animation {
        return getTranslateVerticalAnimation(0f, 1f,400)
    }

    override fun onViewCreated(contentView: View) {
        // Alpha zero makes the backdrop fully transparent.
        setBackgroundColor(Color.parseColor("#00000000"))
        val clClose = findViewById<ImageView>(R.id.ivCouponClose)
        clClose.setOnClickListener {
            dismiss()
        }
        val imgDonTu: ImageView = findViewById<ImageView>(R.id.imgDonTu)
        imgDonTu.setOnClickListener {
            dismiss()
            click(1)
        }
        ImageUtils.loadGifDrawable(context, imgDonTu, R.drawable.ic_newperson_dontu)
    }

    override fun onDismiss() {
        // clickClose runs before the base class finishes its own dismiss handling.
        clickClose()
        super.onDismiss()
    }
}
