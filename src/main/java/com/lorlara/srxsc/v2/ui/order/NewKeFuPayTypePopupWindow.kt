/*
 * Bottom payment popup that slides in and out over 300 ms and lets the user select one of four
 * payment buttons, of which the credit button is hidden. The caller must call setData or
 * setBtnText after the content view exists, since the stored order gates the pay button and the
 * button references are null before onViewCreated. Pressing pay maps the current selection to a
 * type string and passes it with the order to onPay. The close icon and back key both defer to
 * onCancel.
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
import com.lorlara.srxsc.v2.ui.live.model.PhoneChargeServer
import razerdp.basepopup.BasePopupWindow

class NewKeFuPayTypePopupWindow(
    context: Context,
    val onPay: (type: String, orderInfo: PhoneChargeServer) -> Unit,
    val onCancel: () -> Boolean,
) : BasePopupWindow(context) {

    private var orderInfo: PhoneChargeServer? = null

    private var btnAliPay: View? = null
    private var btnWxPay: View? = null
    private var btnBalancePay: View? = null
    private var btnXykPay: View? = null

    private var btnPay: TextView? = null

    /**
     * Taps outside do not dismiss, so closing goes only through the close icon, the back key or
     * the caller.
     */
    init {
        popupGravity = Gravity.BOTTOM
        setOutSideDismiss(false)
    }

    override fun onCreateContentView(): View = createPopupById(R.layout.popup_pay_type_kefu_new)

    override fun onCreateShowAnimation(): Animation = getTranslateVerticalAnimation(
        1f,
        0f,
        300
    )

    override fun onCreateDismissAnimation(): Animation =
        getTranslateVerticalAnimation(
            0f,
            1f,
            300
        )

    override fun onViewCreated(contentView: View?) {
        contentView?.findViewById<View>(R.id.ivClose)?.setOnClickListener {
            // A true result from onCancel means the caller handled the close, so the popup stays
            // open.
            if (!onCancel()) {
                dismiss()
            }
        }
        btnBalancePay = contentView?.findViewById(R.id.btnBalancePay)
        btnXykPay = contentView?.findViewById(R.id.btnXykPay)
        btnXykPay?.visibility = View.GONE
        btnAliPay = contentView?.findViewById(R.id.btnAliPay)
        btnWxPay = contentView?.findViewById(R.id.btnWxPay)
        btnPay = contentView?.findViewById(R.id.btnPay)

        // Each selection listener selects its own button and clears the other three, so at most
        // one stays selected.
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
            // Without an order from setData or setBtnText, the pay tap does nothing.
            orderInfo ?: return@setOnClickListener
            // Checks run in order: Alipay, then WeChat, then credit as "money". A balance
            // selection or no selection falls through to "commission".
            val type = when (btnAliPay?.isSelected == true) {
                true -> OrderPayEntity.TYPE_ALIPAY
                false -> if (btnWxPay?.isSelected == true) OrderPayEntity.TYPE_WECHAT else if (btnXykPay?.isSelected == true) "money" else "commission"
            }
            onPay(type, orderInfo!!)
        }
    }

    /**
     * The result of onCancel is returned unchanged to decide whether the back press is consumed.
     */
    override fun onBackPressed(): Boolean {
        return onCancel()
    }

    /**
     * Clicking balance preselects it through its listener. A missing sale_price shows as "0".
     */
    fun setData(it: PhoneChargeServer): NewKeFuPayTypePopupWindow {
        this.orderInfo = it
        btnPay?.text = SpanUtil.setPrefixMoneyStr("立即充值  ", "${it.sale_price ?: "0"}")
        btnBalancePay?.performClick()
        return this
    }

    /**
     * Unlike setData, this keeps the current selection and shows a fixed label with no amount.
     */
    fun setBtnText(it: PhoneChargeServer) {
        this.orderInfo = it
        btnPay?.text = "立即支付"
    }

}
