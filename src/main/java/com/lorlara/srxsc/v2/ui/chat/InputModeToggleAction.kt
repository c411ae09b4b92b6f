/*
 * Toggles the chat input bar between typing and hold-to-talk modes, using the text field's
 * visibility as the current mode. Both branches first collapse the multimedia panel and reset its
 * button icon. They always hide the reference-content strip and swap the mode button's icon to
 * point at the other mode. The keyboard follows the switch: it closes when moving to voice and
 * opens on the text field when moving back to text.
 */
package com.lorlara.srxsc.v2.ui.chat

import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import com.lorlara.lib.widget.ClearEditText
import com.lorlara.srxsc.R
import kotlin.jvm.functions.Function0
import razerdp.util.KeyboardUtils

internal class InputModeToggleAction(private val activity: GoToChatActivity) : Function0<Unit> {
    override fun invoke() {
        val llBottomMulti = activity.findViewById<LinearLayout>(R.id.llBottomMulti)
        llBottomMulti.visibility = View.GONE
        val btnMultimedia = activity.findViewById<ImageView>(R.id.btn_multimedia)
        btnMultimedia.setImageResource(R.mipmap.icon_chat_message_add)
        val etContent = activity.findViewById<ClearEditText>(R.id.et_content)
        // A visible text field means typing mode, so this branch switches to voice: the
        // hold-to-talk label appears and the field hides.
        if (etContent.visibility == View.VISIBLE) {
            val tvInputVoice = activity.findViewById<TextView>(R.id.tvInputVoice)
            tvInputVoice.visibility = View.VISIBLE
            val etContent = activity.findViewById<ClearEditText>(R.id.et_content)
            etContent.visibility = View.GONE
            val llReferenceChatContent =
                activity.findViewById<LinearLayout>(R.id.llReferenceChatContent)
            llReferenceChatContent.visibility = View.GONE
            val btnInputVoiceOrText = activity.findViewById<ImageView>(R.id.btn_voice_or_text)
            btnInputVoiceOrText.setImageResource(R.mipmap.icon_keyboard)
            KeyboardUtils.close(activity.findViewById(R.id.et_content))
        } else {
            val tvInputVoice = activity.findViewById<TextView>(R.id.tvInputVoice)
            tvInputVoice.visibility = View.GONE
            val etContent = activity.findViewById<ClearEditText>(R.id.et_content)
            etContent.visibility = View.VISIBLE
            val llReferenceChatContent =
                activity.findViewById<LinearLayout>(R.id.llReferenceChatContent)
            llReferenceChatContent.visibility = View.GONE
            val btnInputVoiceOrText = activity.findViewById<ImageView>(R.id.btn_voice_or_text)
            btnInputVoiceOrText.setImageResource(R.mipmap.btn_voice_or_text)
            // The keyboard opens only after the field is visible again, so it can attach to that
            // field.
            KeyboardUtils.open(activity.findViewById(R.id.et_content))
        }
    }
}
