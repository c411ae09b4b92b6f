/*
 * Adapts a single lambda to TextWatcher: the before-change and on-change callbacks do nothing, and
 * afterTextChanged passes the edited text straight through.
 */
package com.lorlara.lib.widget

import android.text.Editable
import android.text.TextWatcher

/**
 * TextWatcher that reports only the text after each change.
 */
class TextWatcherWrapper(private val afterChanged: (Editable?) -> Unit) : TextWatcher {

    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}

    override fun afterTextChanged(s: Editable?) = afterChanged(s)
}
