/*
 * Shows a bottom-sheet picker for how to pay a submitted order, and passes the chosen method to
 * onPay. onViewCreated wires four payment-method buttons so that they select each other out, plus
 * a close button and a pay button. setData stores the order, puts the amount on the pay button and
 * preselects balance. The pay button does nothing until an order is stored. The close button and
 * the back key both go through onCancel.
 */
package com.lorlara.srxsc.v2.ui.order

import android.content.Context
import android.view.Gravity
import android.view.View
import android.view.animation.Animation
import android.widget.TextView
import com.lorlara.lib.utils.SpanUtil
import com.lorlara.srxsc.R
import com.lorlara.srxsc.entity.order.OrderPayEntity
import com.lorlara.srxsc.entity.order.OrderSubmitEntity
import razerdp.basepopup.BasePopupWindow

class NewPayTypePopupWindow(
    context: Context,
    val onPay: (type: String, orderInfo: OrderSubmitEntity) -> Unit,
    val onCancel: () -> Boolean
) : BasePopupWindow(context) {

    /**
     * Stays null until setData or setBtnText runs; while it is null, taps on pay are ignored.
     */
    private var orderInfo: OrderSubmitEntity? = null

    init {
        popupGravity = Gravity.BOTTOM
        // Taps outside the popup do not close it.
        isOutSideDismiss = false
    }

    override fun onCreateContentView(): View {
        return createPopupById(R.layout.popup_pay_type)
    }

    override fun onCreateShowAnimation(): Animation {
        return getTranslateVerticalAnimation(1f, 0f, 300)
    }

    override fun onCreateDismissAnimation(): Animation {
        return getTranslateVerticalAnimation(0f, 1f, 300)
    }

    override fun onViewCreated(contentView: View?) {
        contentView?.findViewById<View?>(R.id.ivClose)?.setOnClickListener {
            // If onCancel returns true, the popup stays open; if it returns false, the popup is
            // dismissed.
            if (!onCancel()) {
                dismiss()
            }
        }
        // Each method button selects itself and clears the other three, so at most one is
        // selected.
        btnBalancePay = contentView?.findViewById<View>(R.id.btnBalancePay)?.apply {
            setOnClickListener {
                it.isSelected = true
                btnWxPay?.isSelected = false
                btnAliPay?.isSelected = false
                btnXykPay?.isSelected = false
            }
        }
        btnXykPay = contentView?.findViewById<View>(R.id.btnXykPay)?.apply {
            setOnClickListener {
                it.isSelected = true
                btnAliPay?.isSelected = false
                btnBalancePay?.isSelected = false
                btnWxPay?.isSelected = false
            }
            visibility = View.GONE
        }
        btnAliPay = contentView?.findViewById<View>(R.id.btnAliPay)?.apply {
            setOnClickListener {
                it.isSelected = true
                btnWxPay?.isSelected = false
                btnBalancePay?.isSelected = false
                btnXykPay?.isSelected = false
            }
        }

        btnWxPay = contentView?.findViewById<View>(R.id.btnWxPay)?.apply {
            setOnClickListener {
                it.isSelected = true
                btnAliPay?.isSelected = false
                btnBalancePay?.isSelected = false
                btnXykPay?.isSelected = false
            }
        }

        btnPay = contentView?.findViewById<TextView>(R.id.btnPay)?.apply {
            setOnClickListener {
                orderInfo?.also {
                    // Checks Ali, then WeChat, then the hidden option. If none of these is
                    // selected, the type falls back to commission, which is what the balance
                    // default from setData gives.
                    val type = if (btnAliPay?.isSelected == true) {
                        OrderPayEntity.TYPE_ALIPAY
                    } else if (btnWxPay?.isSelected == true) {
                        OrderPayEntity.TYPE_WECHAT
                    } else if (btnXykPay?.isSelected == true) {
                        "money"
                    } else {
                        "commission"
                    }
                    onPay(type, it)
                }
            }
        }
    }

    private var btnAliPay: View? = null
    private var btnWxPay: View? = null
    private var btnBalancePay: View? = null
    private var btnXykPay: View? = null
    private var btnPay: TextView? = null

    /**
     * Returns onCancel's result as the back-press result.
     */
    override fun onBackPressed(): Boolean {
        return onCancel()
    }

    fun setData(it: OrderSubmitEntity): NewPayTypePopupWindow {
        orderInfo = it
        // A null orderAmount is shown as 0.0.
        btnPay?.text = SpanUtil.setPrefixMoneyStr("立即升级", it.orderAmount ?: "0.0")
        // This simulated click resets the selection to balance. It only works once the views
        // exist, because the safe calls skip null buttons.
        btnBalancePay?.performClick()
        return this
    }

    /**
     * Stores the order like setData does, but keeps the current selection.
     */
    fun setBtnText(it: OrderSubmitEntity) {
        orderInfo = it
        btnPay?.text = "立即支付"
    }
}
