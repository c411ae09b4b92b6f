/*
 * Collects a payment password in a dialog and hands it to onSure, while onClick routes the close
 * icon and the forget-password text. Digits from the custom keyboard go into the pwdEdit widget,
 * whose full-password listener fires onSure, and the keyboard's cancel key removes the last digit.
 * A TextWatcher moves focus across six one-character fields, and after each entry passwordVerify
 * joins them once all six are filled. setData shows the amount and points and clears any typed
 * password, and clearEditData clears the password alone.
 */
package com.lorlara.srxsc.v2.ui.order

import android.content.Context
import android.text.Editable
import android.text.Spannable
import android.text.SpannableStringBuilder
import android.text.SpannedString
import android.text.TextUtils
import android.text.TextWatcher
import android.text.style.RelativeSizeSpan
import android.view.View
import android.widget.EditText
import com.raltazo.mvvm.widget.BaseMvvmDialog
import com.lorlara.srxsc.R
import com.lorlara.srxsc.databinding.DialogOrderPayPasswordBinding
import com.lorlara.srxsc.v2.ui.search.setRemovePiont
import com.lorlara.srxsc.widget.CustomKeyboard
import com.lorlara.srxsc.widget.CustomPwdWidget

/**
 * onSure receives the entered password string and forgetPsw runs on the forget-password tap;
 * neither path closes the dialog here.
 */
class OrderPayPasswordDialog(context: Context, private val onSure: (String) -> Unit,
                             private val forgetPsw: () -> Unit
) : BaseMvvmDialog<DialogOrderPayPasswordBinding>(context), View.OnClickListener {

    override fun init() {
        // Gives the layout binding this dialog as its listener, and onClick then picks the action
        // by view id.
        mDatabind.listener = this

        mDatabind.pwdEdit.setPasswordFullListener {
            // An empty string never reaches onSure.
            if (!TextUtils.isEmpty(it)) {
                onSure(it)
            }
        }

        mDatabind.keyboard.setOnCustomerKeyboardClickListener(object :
            CustomKeyboard.CustomerKeyboardClickListener {
            override fun click(number: String?) {
                // Looks the widget up by id on each key press; if the lookup returns null, the
                // safe call drops the digit silently.
                findViewById<CustomPwdWidget?>(R.id.pwdEdit)?.addPassword(number)
            }

            override fun confirm() {
                // Only forwards when mNumber holds text, and then only its first six characters,
                // e.g. "1234567" is passed as "123456".
                if (!TextUtils.isEmpty(mNumber)) {
                    mNumber = mNumber!!.substring(0, 6)
                    mNumber?.let {
                        onSure(it)
                    }
                }
            }

            override fun cancel() {
                // Clearing mNumber makes a later confirm do nothing until mNumber is set again.
                mNumber = null
                findViewById<CustomPwdWidget?>(R.id.pwdEdit)?.deleteLastPassword()
            }

        })
    }

    override fun getLayout(): Int {
        return R.layout.dialog_order_pay_password
    }

    /**
     * Read by the keyboard's confirm and cleared by its cancel.
     */
    var mNumber: String? = null


    override fun onClick(v: View?) {
        when (v?.id) {
            R.id.ivCouponClose -> {
                dismiss()
            }
            R.id.tvForgetPsw -> {
                forgetPsw()
            }
        }
    }

    private var editTwo:EditText? = null

    private val mWatcher = object : TextWatcher {
        override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) = Unit

        override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) = Unit

        override fun afterTextChanged(s: Editable?) {
            val length = s.toString().length
            // Exactly one character moves focus forward and an empty field moves it back; any
            // other length, e.g. a pasted "12", leaves focus where it is.
            if (length == 1) { //输入完成，跳到下一个输入框
                // Checks which field holds focus, in order; the sixth field only loses focus
                // because there is no next field.
                if (mDatabind.editOne.isFocused) {
                    mDatabind.editOne.clearFocus()
                    mDatabind.editTwo.requestFocus()
                } else if (mDatabind.editTwo.isFocused) {
                    mDatabind.editTwo.clearFocus()
                    mDatabind.editThree.requestFocus()
                } else if (mDatabind.editThree.isFocused) {
                    mDatabind.editThree.clearFocus()
                    mDatabind.editFour.requestFocus()
                } else if (mDatabind.editFour.isFocused) {
                    mDatabind.editFour.clearFocus()
                    mDatabind.editFive.requestFocus()
                } else if (mDatabind.editFive.isFocused) {
                    mDatabind.editFive.clearFocus()
                    mDatabind.editSix.requestFocus()
                } else if (mDatabind.editSix.isFocused) {
                    mDatabind.editSix.clearFocus()
                }
                // Runs after every one-character entry in any field, so the last field filled need
                // not be the sixth for the password to be sent.
                passwordVerify()
            } else if (s.toString().isEmpty()) { //删除完成，跳到上一个输入框
                // Mirrors the forward chain; the first field has no earlier field, so deleting
                // there keeps focus.
                if (mDatabind.editSix.isFocused) {
                    mDatabind.editSix.clearFocus()
                    mDatabind.editFive.requestFocus()
                } else if (mDatabind.editFive.isFocused) {
                    mDatabind.editFive.clearFocus()
                    mDatabind.editFour.requestFocus()
                } else if (mDatabind.editFour.isFocused) {
                    mDatabind.editFour.clearFocus()
                    mDatabind.editThree.requestFocus()
                } else if (mDatabind.editThree.isFocused) {
                    mDatabind.editThree.clearFocus()
                    mDatabind.editTwo.requestFocus()
                } else if (mDatabind.editTwo.isFocused) {
                    mDatabind.editTwo.clearFocus()
                    mDatabind.editOne.requestFocus()
                }
            }
        }
    }



    /**
     * 密码校验
     */
    private fun passwordVerify() {
        val one = mDatabind.editOne.text.trim().toString()
        val two = mDatabind.editTwo.text.trim().toString()
        val three = mDatabind.editThree.text.trim().toString()
        val four = mDatabind.editFour.text.trim().toString()
        val five = mDatabind.editFive.text.trim().toString()
        val six = mDatabind.editSix.text.trim().toString()
        // Fields are trimmed first, so a field holding only whitespace counts as empty and stops
        // the check.
        if (TextUtils.isEmpty(one) || TextUtils.isEmpty(two) || TextUtils.isEmpty(three)
            || TextUtils.isEmpty(four) || TextUtils.isEmpty(five) || TextUtils.isEmpty(six)
        ) {
            return
        }
        // Joined in field order, e.g. "1","2","3","4","5","6" gives "123456".
        val password = one + two + three + four + five + six
        onSure(password)
    }

    fun setData(money:String, points:String, isALLScore: Boolean) {
        // With no points text, only the amount is shown and the points line is blanked.
        if (TextUtils.isEmpty(points)) {
            val builder = SpannableStringBuilder();
            // The "¥ " prefix is drawn at 60% of the text size; INCLUSIVE_EXCLUSIVE stops the span
            // from stretching over text appended after it.
            builder.append("¥ ",
                RelativeSizeSpan(0.6f) , Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
            builder.append(setRemovePiont(money))
            mDatabind.tvMoney.text = SpannedString(builder)

            mDatabind.tvPointsDeduction.text = ""
        }else {
            if (isALLScore) {
                val builder = SpannableStringBuilder();
                builder.append("¥ ",
                    RelativeSizeSpan(0.6f) , Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
                builder.append(setRemovePiont(money))
                mDatabind.tvMoney.text = SpannedString(builder)
                mDatabind.tvPointsDeduction.text = points
            }else {
                // In the mixed case the amount is shown as given, with no currency prefix and no
                // setRemovePiont call.
                mDatabind.tvMoney.text = money
                mDatabind.tvPointsDeduction.text = points
            }
        }
        // Each call resets the typed password so that earlier digits do not carry over.
        mDatabind.pwdEdit.text = ""
    }

    fun clearEditData() {
        mDatabind.pwdEdit.text = ""
    }

}
