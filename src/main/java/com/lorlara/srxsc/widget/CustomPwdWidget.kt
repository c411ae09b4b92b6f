/*
 * Text view that holds up to six characters, shown masked by PasswordTransformationMethod.
 * addPassword appends and calls the listener on reaching six, and deleteLastPassword removes one
 * character.
 */
package com.lorlara.srxsc.widget

import android.content.Context
import android.text.method.PasswordTransformationMethod
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatTextView

/**
 * Six-digit pay password typed on [CustomKeyboard]; the digits show as dots.
 */
class CustomPwdWidget @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null
) : AppCompatTextView(context, attrs) {

    fun interface PasswordFullListener {
        fun passwordFull(password: String)
    }

    private var passwordFullListener: PasswordFullListener? = null

    init {
        transformationMethod = PasswordTransformationMethod.getInstance()
        isFocusable = true
        isFocusableInTouchMode = true
    }

    fun setPasswordFullListener(listener: PasswordFullListener) {
        passwordFullListener = listener
    }

    fun addPassword(number: String?) {
        // Null or empty input is ignored, and so is any input once six characters are held.
        if (number.isNullOrEmpty() || text.length >= LENGTH) return
        text = text.toString() + number
        // Fires only on the append that reaches exactly six. Later calls return early, so it is
        // not repeated until a deletion brings the length back down.
        if (text.length == LENGTH) passwordFullListener?.passwordFull(text.toString())
    }

    fun deleteLastPassword() {
        // Empty text is left as it is, and no listener is told about removals.
        if (text.isNotEmpty()) text = text.substring(0, text.length - 1)
    }

    companion object {
        private const val LENGTH = 6
    }
}
