/*
 * Keeps the send button and the multimedia row mutually exclusive while the user types: any text
 * shows send, and an empty box shows the multimedia row. Only onTextChanged does work, and the
 * other two callbacks are empty.
 */
package com.lorlara.srxsc.v2.ui.chat

import android.text.Editable
import android.text.TextWatcher
import android.view.View
import android.widget.TextView
import androidx.appcompat.widget.LinearLayoutCompat
import com.lorlara.lib.widget.ClearEditText
import com.lorlara.srxsc.R

/**
 * 输入框内容变化监听：根据是否有文字切换发送按钮与更多类型的显示。
 */
class KeFuChatInputTextWatcher(private val activity: KeFuChatActivity) : TextWatcher {

    override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {}

    override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
        // Reads the field's current text rather than s.
        if (activity.findViewById<ClearEditText>(R.id.et_content).text.toString().isNotEmpty()) {
            activity.findViewById<TextView>(R.id.btn_send).visibility = View.VISIBLE
            // INVISIBLE keeps the row's space in the layout, while the send button uses GONE when
            // hidden.
            activity.findViewById<LinearLayoutCompat>(R.id.ll_multimedia).visibility = View.INVISIBLE
        } else {
            activity.findViewById<TextView>(R.id.btn_send).visibility = View.GONE
            activity.findViewById<LinearLayoutCompat>(R.id.ll_multimedia).visibility = View.VISIBLE
        }
    }

    override fun afterTextChanged(s: Editable) {}
}
