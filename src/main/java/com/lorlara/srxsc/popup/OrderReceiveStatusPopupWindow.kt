/*
 * Shows a popup anchored to the bottom of the screen where the user picks one of two options, and
 * reports the choice through onSelected. Each option marks itself selected, clears the other, and
 * reports code 0 or 1 with a label read from string resources. It then dismisses the popup. The
 * close icon dismisses without calling onSelected.
 */
package com.lorlara.srxsc.popup

import android.content.Context
import android.view.Gravity
import android.view.View
import android.view.animation.Animation
import com.lorlara.srxsc.R
import razerdp.basepopup.BasePopupWindow

class OrderReceiveStatusPopupWindow(
    context: Context,
    val onSelected: (type: Int, orderSaleStatusText: String) -> Unit,
) : BasePopupWindow(context) {

    /**
     * Stays null until onViewCreated looks it up in the inflated layout.
     */
    private var viewRefundReceived: View? = null
    private var viewRefundNotReceived: View? = null

    init {
        setPopupGravity(Gravity.BOTTOM)
    }

    override fun onCreateContentView(): View {
        return createPopupById(R.layout.popup_receive_refund)
    }

    override fun onCreateShowAnimation(): Animation {
        // Slides in vertically over 300 ms, and the dismiss animation below reverses the same
        // movement.
        return getTranslateVerticalAnimation(1f, 0f, 300)
    }

    override fun onCreateDismissAnimation(): Animation {
        return getTranslateVerticalAnimation(0f, 1f, 300)
    }

    override fun onViewCreated(contentView: View?) {
        contentView?.findViewById<View>(R.id.ivRefundReceiveClose)
            ?.setOnClickListener { dismiss() }
        viewRefundReceived = contentView?.findViewById(R.id.viewRefundReceived)
        viewRefundNotReceived = contentView?.findViewById(R.id.viewRefundNotReceived)

        viewRefundReceived?.setOnClickListener {
            // The selected flags are set by hand so that at most one option is marked. Because the
            // popup dismisses right after, they only matter if the same instance is shown again.
            it.isSelected = true
            viewRefundNotReceived?.isSelected = false
            // Code 0 pairs with the received label and code 1 pairs with the not-received label.
            onSelected(0, context.getString(R.string.refund_goods_status_receive))
            dismiss()
        }

        viewRefundNotReceived?.setOnClickListener {
            it.isSelected = true
            viewRefundReceived?.isSelected = false
            onSelected(1, context.getString(R.string.refund_goods_status_not_receive))
            dismiss()
        }
    }
}
