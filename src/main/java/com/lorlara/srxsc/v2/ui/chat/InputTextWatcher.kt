/*
 * Swaps the send button in for the multimedia group whenever the message field holds text, and
 * swaps back when the field is empty.
 */
package com.lorlara.srxsc.v2.ui.chat

import android.text.Editable
import android.text.TextWatcher
import android.view.View
import android.widget.TextView
import androidx.appcompat.widget.LinearLayoutCompat
import com.lorlara.lib.widget.ClearEditText
import com.lorlara.srxsc.R

internal class InputTextWatcher(private val activity: GoToChatActivity) : TextWatcher {
    override fun beforeTextChanged(charSequence: CharSequence, i: Int, i1: Int, i2: Int) {

    }

    override fun onTextChanged(charSequence: CharSequence, i: Int, i1: Int, i2: Int) {
        // The check reads the field's current text, not the callback's charSequence. INVISIBLE
        // keeps the multimedia group's space in the layout, while GONE removes the hidden send
        // button entirely.
        if (activity.findViewById<ClearEditText>(R.id.et_content)
                .text.toString().isNotEmpty()
        ) {
            activity.findViewById<TextView>(R.id.btn_send).visibility = View.VISIBLE
            activity.findViewById<LinearLayoutCompat>(R.id.ll_multimedia).visibility =
                View.INVISIBLE
        } else {
            activity.findViewById<TextView>(R.id.btn_send).visibility = View.GONE
            activity.findViewById<LinearLayoutCompat>(R.id.ll_multimedia).visibility =
                View.VISIBLE

        }
    }

    override fun afterTextChanged(editable: Editable) {

    }
}
