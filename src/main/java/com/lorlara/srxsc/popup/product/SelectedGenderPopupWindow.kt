/*
 * A bottom popup with three choice buttons. Each one passes a fixed code string, "0", "1" or "2",
 * to onSelected and then dismisses the popup. The confirm button only dismisses and never calls
 * onSelected.
 */
package com.lorlara.srxsc.popup.product

import android.content.Context
import android.view.View
import android.view.animation.Animation
import com.lorlara.srxsc.R
import razerdp.basepopup.BasePopupWindow

class SelectedGenderPopupWindow(
        context: Context,
        val onSelected: (type: String) -> Unit
) : BasePopupWindow(context) {


    override fun onCreateContentView(): View {
        return createPopupById(R.layout.popup_merchant_gender)
    }

    override fun onCreateShowAnimation(width: Int, height: Int): Animation? {
        return getTranslateVerticalAnimation(1f, 0f, 300)
    }

    override fun onCreateDismissAnimation(): Animation? {
        return getTranslateVerticalAnimation(0f, 1f, 300)
    }

    override fun onViewCreated(contentView: View?) {
        // The callback runs before the popup is dismissed.
        contentView?.findViewById<View>(R.id.tvMiss)?.setOnClickListener {
            onSelected("0")
            dismiss()
        }
        contentView?.findViewById<View>(R.id.tvMan)?.setOnClickListener {
            onSelected("1")
            dismiss()
        }
        contentView?.findViewById<View>(R.id.tvWomen)?.setOnClickListener {
            onSelected("2")
            dismiss()
        }
        contentView?.findViewById<View>(R.id.tvConfirm)?.setOnClickListener {
            dismiss()
        }
    }
}
