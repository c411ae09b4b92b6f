/*
 * Lets the user choose one of four payment options and confirm the payment in a bottom popup.
 * setData, or setBtnText, must give it an order first, because the pay button ignores clicks while
 * no order is stored. On a pay click the selected option is turned into a type string, which is
 * passed to onPay along with the stored order. The close icon and the back key both go through
 * onCancel.
 */
package com.lorlara.srxsc.popup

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

class PayTypePopupWindow(
    context: Context,
    val onPay: (selected: String, orderInfo: OrderSubmitEntity) -> Unit,
    val onCancel: () -> Boolean,
) : BasePopupWindow(context) {

    private var btnXykPay: View? = null
    private var btnBalancePay: View? = null
    private var btnAliPay: View? = null
    private var btnWxPay: View? = null
    private var btnPay: TextView? = null

    /**
     * Stays null until setData or setBtnText runs.
     */
    private var orderInfo: OrderSubmitEntity? = null

    init {
        setPopupGravity(Gravity.BOTTOM)
        // Touches outside do not close the popup, so only the close icon or the back key can leave
        // it.
        setOutSideDismiss(false)
    }

    override fun onCreateContentView(): View {
        return createPopupById(R.layout.popup_pay_type)
    }

    override fun onCreateShowAnimation(): Animation {
        return getTranslateVerticalAnimation(1F, 0F, 300)
    }

    override fun onCreateDismissAnimation(): Animation {
        return getTranslateVerticalAnimation(0F, 1F, 300)
    }

    override fun onViewCreated(contentView: View?) {
        contentView?.findViewById<View>(R.id.ivClose)?.setOnClickListener {
            // The popup dismisses only when onCancel returns false, so the caller can keep it open
            // by returning true.
            if (!onCancel()) {
                dismiss()
            }
        }

        btnBalancePay = contentView?.findViewById(R.id.btnBalancePay)
        btnXykPay = contentView?.findViewById(R.id.btnXykPay)
        btnAliPay = contentView?.findViewById(R.id.btnAliPay)
        btnWxPay = contentView?.findViewById(R.id.btnWxPay)
        btnPay = contentView?.findViewById(R.id.btnPay)

        // Each option handler selects itself and clears the other three, so at most one option is
        // selected at a time.
        btnBalancePay?.setOnClickListener {
            it.isSelected = true
            btnWxPay?.isSelected = false
            btnAliPay?.isSelected = false
            btnXykPay?.isSelected = false
        }
        btnAliPay?.setOnClickListener {
            it.isSelected = true
            btnWxPay?.isSelected = false
            btnBalancePay?.isSelected = false
            btnXykPay?.isSelected = false
        }
        btnWxPay?.setOnClickListener {
            it.isSelected = true
            btnAliPay?.isSelected = false
            btnBalancePay?.isSelected = false
            btnXykPay?.isSelected = false
        }
        btnXykPay?.setOnClickListener {
            it.isSelected = true
            btnAliPay?.isSelected = false
            btnBalancePay?.isSelected = false
            btnWxPay?.isSelected = false
        }
        btnPay?.setOnClickListener {
            orderInfo?.let {
                // The checks run in order, and anything not matched falls through to "commission".
                // This covers the balance option and also the case where nothing is selected. For
                // example, right after setData clicks balance, the pay button sends "commission".
                val typeValue = when {
                    btnAliPay?.isSelected == true -> OrderPayEntity.TYPE_ALIPAY
                    btnWxPay?.isSelected == true -> OrderPayEntity.TYPE_WECHAT
                    btnXykPay?.isSelected == true -> "money"
                    else -> "commission"
                }
                onPay(typeValue, it)
            }
        }
    }

    /**
     * The result of onCancel is returned directly, whereas the close icon dismisses itself when
     * onCancel returns false.
     */
    override fun onBackPressed(): Boolean {
        return onCancel()
    }

    /**
     * Stores the order, shows orderAmount on the pay button, and uses "0.0" when the amount is
     * null. It then clicks the balance option to reset the selection to balance. It returns this
     * so calls can be chained. If the views are still null, only the order is stored.
     */
    fun setData(info: OrderSubmitEntity): PayTypePopupWindow {
        orderInfo = info
        btnPay?.let {
            it.text = SpanUtil.setPrefixMoneyStr("立即升级", info.orderAmount?:"0.0")
        }
        btnBalancePay?.performClick()
        return this
    }

    /**
     * Unlike setData, this sets plain button text without the amount and leaves the current
     * selection unchanged.
     */
    fun setBtnText(info: OrderSubmitEntity){
        orderInfo = info
        btnPay?.let {
            it.text = "立即支付"
        }
    }
}
