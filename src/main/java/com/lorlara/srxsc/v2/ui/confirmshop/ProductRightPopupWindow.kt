/*
 * Shows a transparent-backed popup inflated from a layout, which slides vertically in and out, and
 * reports taps on its four entries to the caller as integer codes through onClick. The close icon
 * only dismisses the popup, and the entry taps do not dismiss it themselves, so the caller decides
 * what happens next.
 */
package com.lorlara.srxsc.v2.ui.confirmshop

import android.content.Context
import android.graphics.Color
import android.view.View
import android.view.animation.Animation
import android.widget.ImageView
import android.widget.LinearLayout
import com.lorlara.srxsc.R
import razerdp.basepopup.BasePopupWindow

class ProductRightPopupWindow(
    context: Context,
    val onClick: (Int) -> Unit
) :
    BasePopupWindow(context) {

    override fun onCreateContentView(): View {
        return createPopupById(R.layout.layout_product_ls_right_window)
    }

    override fun onCreateShowAnimation(width: Int, height: Int): Animation {
        // Moves from offset 1 to 0 over 400 ms when shown; the dismiss animation runs the same
        // path in reverse.
        return getTranslateVerticalAnimation(1f, 0f, 400)
    }

    override fun onCreateDismissAnimation(): Animation {
        return getTranslateVerticalAnimation(0f, 1f, 400)
    }


    override fun onViewCreated(contentView: View) {
        setBackgroundColor(Color.TRANSPARENT)
        findViewById<ImageView>(R.id.ivClose).setOnClickListener {
            dismiss()
        }
        // The codes follow the views: llHome gives 0, imKfText 1, llJuBao 2 and llCart 3.
        findViewById<LinearLayout>(R.id.llHome).setOnClickListener {
            onClick(0)
        }
        findViewById<LinearLayout>(R.id.imKfText).setOnClickListener {
            onClick(1)
        }

        findViewById<LinearLayout>(R.id.llJuBao).setOnClickListener {
            onClick(2)
        }

        findViewById<LinearLayout>(R.id.llCart).setOnClickListener {
            onClick(3)
        }
    }


}
