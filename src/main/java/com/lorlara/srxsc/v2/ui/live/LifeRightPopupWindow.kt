package com.lorlara.srxsc.v2.ui.live

import android.content.Context
import android.graphics.Color
import android.view.View
import android.view.animation.Animation
import android.widget.LinearLayout
import com.lorlara.srxsc.R
import razerdp.basepopup.BasePopupWindow

/**
 * onClick receives 0 for phone, 1 for electricity, 2 for gas and 3 for traffic; callers rely on
 * this order.
 */
class LifeRightPopupWindow(context: Context, val onClick: (position: Int) -> Unit) : BasePopupWindow(context) {

    override fun onCreateContentView(): View {
        return createPopupById(R.layout.layout_ls_right_popup_window)
    }

    override fun onCreateShowAnimation(w: Int, h: Int): Animation {
        // Slides in from one full height down to its resting place over 400 ms; dismissal runs the
        // reverse.
        return getTranslateVerticalAnimation(1f, 0f, 400)
    }

    override fun onCreateDismissAnimation(): Animation {
        return getTranslateVerticalAnimation(0f, 1f, 400)
    }

    override fun onViewCreated(contentView: View) {
        setBackgroundColor(Color.TRANSPARENT)
        findViewById<View>(R.id.tvClose).setOnClickListener { dismiss() }
        // Row clicks only report the index; they do not dismiss the popup.
        findViewById<LinearLayout>(R.id.llPhone).setOnClickListener { onClick(0) }
        findViewById<LinearLayout>(R.id.llElectricity).setOnClickListener { onClick(1) }
        findViewById<LinearLayout>(R.id.llGas).setOnClickListener { onClick(2) }
        findViewById<LinearLayout>(R.id.llTraffic).setOnClickListener { onClick(3) }
    }
}
