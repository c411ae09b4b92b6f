/*
 * Sets the input type in init, after the parent constructor has applied the layout attributes, so
 * masked text entry replaces any inputType given in XML.
 */
package com.lorlara.srxsc.widget

import android.content.Context
import android.text.InputType
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatEditText

/**
 * Password field: the text is hidden.
 */
open class PasswdEditText @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null
) : AppCompatEditText(context, attrs) {

    init {
        inputType = InputType.TYPE_CLASS_TEXT or InputType.TYPE_TEXT_VARIATION_PASSWORD
    }
}
