/*
 * Flips the chat input bar between text mode and hold-to-talk mode each time it is invoked. The
 * text field's current visibility decides the direction, so no separate mode flag is kept.
 */
package com.lorlara.srxsc.v2.ui.chat

import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import com.lorlara.lib.widget.ClearEditText
import com.lorlara.srxsc.R
import razerdp.util.KeyboardUtils

/**
 * 切换语音输入模式（显示/隐藏文本框与语音按钮，更新图标与软键盘）。
 */
class VoiceInputToggleAction(private val activity: KeFuChatActivity) : () -> Unit {

    override fun invoke() {
        toggleVoiceInput()
    }

    private fun toggleVoiceInput() {
        // In both directions the extra-media panel closes first, and its button goes back to the
        // add icon.
        activity.findViewById<LinearLayout>(R.id.llBottomMulti).visibility = View.GONE
        activity.findViewById<ImageView>(R.id.btn_multimedia).setImageResource(R.mipmap.icon_chat_message_add)
        // A visible text field means text mode, so this branch enters voice mode and closes the
        // keyboard, while the other branch restores text mode and opens it.
        if (activity.findViewById<ClearEditText>(R.id.et_content).visibility == View.VISIBLE) {
            activity.findViewById<TextView>(R.id.tvInputVoice).visibility = View.VISIBLE
            activity.findViewById<LinearLayout>(R.id.llReferenceChatContent).visibility = View.GONE
            activity.findViewById<ClearEditText>(R.id.et_content).visibility = View.GONE
            activity.findViewById<ImageView>(R.id.btn_voice_or_text).setImageResource(R.mipmap.icon_keyboard)
            KeyboardUtils.close(activity.findViewById(R.id.et_content))
        } else {
            activity.findViewById<TextView>(R.id.tvInputVoice).visibility = View.GONE
            // The reference content row is hidden in both modes.
            activity.findViewById<LinearLayout>(R.id.llReferenceChatContent).visibility = View.GONE
            activity.findViewById<ClearEditText>(R.id.et_content).visibility = View.VISIBLE
            activity.findViewById<ImageView>(R.id.btn_voice_or_text).setImageResource(R.mipmap.btn_voice_or_text)
            KeyboardUtils.open(activity.findViewById(R.id.et_content))
        }
    }
}
