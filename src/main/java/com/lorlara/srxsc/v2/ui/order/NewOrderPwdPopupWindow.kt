/*
 * Shows a payment password sheet that slides up from the bottom, feeds digits from a custom
 * keyboard into a password widget and passes the full password to onSure. The forget-password link
 * calls forgetPsw, and the close icon dismisses the sheet. setData fills the amount and points
 * lines and resets the entry. It has an effect only after onViewCreated has bound the views,
 * because the nullable view fields stay null until then.
 */
package com.lorlara.srxsc.v2.ui.order

import android.content.Context
import android.text.Spannable
import android.text.SpannableStringBuilder
import android.text.SpannedString
import android.text.TextUtils
import android.text.style.RelativeSizeSpan
import android.view.View
import android.view.animation.Animation
import android.widget.ImageView
import android.widget.TextView
import com.lorlara.srxsc.R
import com.lorlara.srxsc.v2.ui.search.setRemovePiont
import com.lorlara.srxsc.widget.CustomKeyboard
import com.lorlara.srxsc.widget.CustomPwdWidget
import razerdp.basepopup.BasePopupWindow

/**
 * 支付密码弹窗
 */
class NewOrderPwdPopupWindow(context: Context,private val onSure:(String) -> Unit,private val forgetPsw:()->Unit):BasePopupWindow(context) {

    var keyboard: CustomKeyboard? = null
    var pwdEdit: CustomPwdWidget? = null
    var mNumber: String? = null

    var tvMoney: TextView? = null
    var tvPointsDeduction: TextView? = null

    override fun onCreateContentView(): View {
        return createPopupById(R.layout.dialog_order_pay_password)
    }

    override fun onCreateShowAnimation(width: Int, height: Int): Animation {
        // The sheet starts one full height below its place and moves into position over 400 ms,
        // and the dismiss animation reverses this.
        return getTranslateVerticalAnimation(1f,0f,400)
    }

    override fun onCreateDismissAnimation(): Animation {
        return getTranslateVerticalAnimation(0f,1f,400)
    }

    override fun onViewCreated(contentView: View) {
        pwdEdit = findViewById(R.id.pwdEdit)
        keyboard = findViewById(R.id.keyboard)

        tvMoney =  findViewById(R.id.tvMoney)
        tvPointsDeduction =  findViewById(R.id.tvPointsDeduction)

        findViewById<TextView>(R.id.tvForgetPsw).setOnClickListener {
            forgetPsw.invoke()
        }
        findViewById<ImageView>(R.id.ivCouponClose).setOnClickListener {
            dismiss()
        }

        // Runs when the widget reports the password is full; an empty value is ignored, so onSure
        // only ever receives a non-empty string.
        pwdEdit?.setPasswordFullListener {
            if(!TextUtils.isEmpty(it)){
                onSure(it)
            }
        }
        keyboard?.setOnCustomerKeyboardClickListener(object :CustomKeyboard.CustomerKeyboardClickListener {
            override fun click(number: String?) {
                pwdEdit?.addPassword(number)
            }

            // Cancel works as backspace and deletes the last entered digit.
            override fun cancel() {
                mNumber = null
                pwdEdit?.deleteLastPassword()
            }

            override fun confirm() {

            }
        })
    }

    /**
     * Picks one of three layouts. With empty points, the amount gets a smaller ¥ prefix and the
     * points line is cleared. With points and isALLScore true, the same styled amount is shown
     * next to the points. Otherwise both strings are shown as given, with no prefix.
     */
    fun setData(money:String,points:String,isALLScore:Boolean){
        if (TextUtils.isEmpty(points)) {
            tvMoney?.let {
                val spannableStringBuilder = SpannableStringBuilder()
                val relativeSizeSpan = RelativeSizeSpan(0.6f)
                spannableStringBuilder.apply {
                    val newStart = length
                    append("¥ ")
                    // The 0.6 relative size spans only the ¥ prefix, from newStart to the current
                    // length, so the amount appended next keeps its full size.
                    setSpan(relativeSizeSpan,
                        newStart,
                        spannableStringBuilder.length,
                        Spannable.SPAN_INCLUSIVE_EXCLUSIVE)
                    append(money.setRemovePiont())

                }
                val text = SpannedString(spannableStringBuilder)
                it.text = text
            }
            tvPointsDeduction?.let {
                it.text = ""
            }

        } else {
            if (isALLScore) {
                tvMoney?.let {
                    val spannableStringBuilder = SpannableStringBuilder()
                    val relativeSizeSpan = RelativeSizeSpan(0.6f)
                    spannableStringBuilder.apply {
                        val newStart = length
                        append("¥ ")
                        setSpan(relativeSizeSpan,
                            newStart,
                            spannableStringBuilder.length,
                            Spannable.SPAN_INCLUSIVE_EXCLUSIVE)
                        append(money.setRemovePiont())

                    }
                    val text = SpannedString(spannableStringBuilder)
                    it.text = text
                }
                tvPointsDeduction?.let {
                    it.text = points
                }
            } else {
                tvMoney?.let {
                    it.text =money
                }
                tvPointsDeduction?.let {
                    it.text = points
                }
            }
        }
        // Clears any digits already entered, so each new display of the amount starts with an
        // empty password.
        pwdEdit?.setText("")
    }

    /**
     * Clears only the entered password and leaves the amount and points text as they are.
     */
    fun clearEditData(){
        pwdEdit?.setText("")
    }
}
