/*
 * Offers two return methods in a bottom popup, using the same click flow as the refund status
 * popup but with the popup_sale_return layout. The first option starts selected when the view is
 * built, so reopening the popup shows the last choice. The callback codes here are 1 and 2, and
 * their labels are fixed literals instead of string resources.
 */
package com.lorlara.srxsc.popup

import android.content.Context
import android.view.Gravity
import android.view.View
import android.view.animation.Animation
import com.lorlara.srxsc.R
import razerdp.basepopup.BasePopupWindow

/**
 * 选择退货方式
 **/
class OrderSaleReturnWayPopupWindow(
    context: Context,
    val onSelected: (type: Int, orderSaleStatusText: String) -> Unit,
) : BasePopupWindow(context) {

    private var viewRefundReceived: View? = null
    private var viewRefundNotReceived: View? = null

    init {
        setPopupGravity(Gravity.BOTTOM)
    }

    override fun onCreateContentView(): View {
        return createPopupById(R.layout.popup_sale_return)
    }

    override fun onCreateShowAnimation(): Animation {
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

        // Preselecting the first option means a popup that has never been clicked still shows a
        // choice.
        viewRefundReceived?.let {
            it.isSelected = true
            it.setOnClickListener {
                it.isSelected = true
                viewRefundNotReceived?.isSelected = false
                // The label is a hard-coded literal, so it does not follow the app's string
                // resources.
                onSelected(1, "快递寄回")
                dismiss()
            }
        }

        viewRefundNotReceived?.setOnClickListener {
            it.isSelected = true
            viewRefundReceived?.isSelected = false
            // Code 2 belongs to the second option. Callers of this popup therefore never receive
            // code 0.
            onSelected(2, "快递拒收")
            dismiss()
        }
    }
}
