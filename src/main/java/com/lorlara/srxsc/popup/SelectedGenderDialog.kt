/*
 * Bottom sheet for picking a gender. Each option reports a numeric code through onSelected and
 * then dismisses, while the confirm button closes it without reporting anything.
 */
package com.lorlara.srxsc.popup

import android.content.Context
import android.view.Gravity
import android.view.View
import android.view.animation.Animation

import com.lorlara.srxsc.R

import razerdp.basepopup.BasePopupWindow

class SelectedGenderDialog(context: Context, val onSelected: (Int) -> Unit) :
    BasePopupWindow(context) {

    init {
        setPopupGravity(Gravity.BOTTOM)
    }

    override fun onCreateContentView(): View = createPopupById(R.layout.popup_merchant_gender)

    /**
     * Overrides the size-aware variant but ignores width and height, sliding up from one full
     * height below.
     */
    override fun onCreateShowAnimation(width: Int, height: Int): Animation =
        getTranslateVerticalAnimation(1f, 0f, 300)

    override fun onCreateDismissAnimation(): Animation =
        getTranslateVerticalAnimation(0f, 1f, 300)

    override fun onViewCreated(contentView: View?) {
        contentView?.findViewById<View>(R.id.tvMan)?.setOnClickListener {
            onSelected(1)
            dismiss()
        }
        contentView?.findViewById<View>(R.id.tvWomen)?.setOnClickListener {
            onSelected(2)
            dismiss()
        }
        contentView?.findViewById<View>(R.id.tvMiss)?.setOnClickListener {
            // The third option maps to 0, so the codes are 1 for tvMan, 2 for tvWomen and 0 for
            // tvMiss.
            onSelected(0)
            dismiss()
        }
        contentView?.findViewById<View>(R.id.tvConfirm)?.setOnClickListener {
            dismiss()
        }
    }
}
