package com.lorlara.srxsc.v2.ui.chat

import android.content.Intent
import android.net.Uri
import android.provider.Settings
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import com.lorlara.lib.widget.ClearEditText
import com.lorlara.srxsc.R
import kotlin.jvm.functions.Function0
import razerdp.util.KeyboardUtils

/**
 * Runs after the microphone check. With storage refused it sends the user to the all-files access
 * settings page, otherwise it toggles between voice and text input.
 */
internal class StorageRecordPermissionAction(
    private val isGrantedStorage: Boolean,
    private val activity: GoToChatActivity
) : Function0<Unit> {
    override fun invoke() {
        if (!isGrantedStorage) {
            activity.toast("请打开存储文件所有权限，存储录音文件进行发送语音")
            // This settings action exists only on Android 11 and later, so older devices need the
            // caller to avoid this branch.
            val storageIntent = Intent(Settings.ACTION_MANAGE_APP_ALL_FILES_ACCESS_PERMISSION)
            // The package URI opens the settings page for this app rather than the general list.
            storageIntent.data = Uri.parse("package:${activity.packageName}")
            // The result comes back to the activity under request_Code, which must match what its
            // result handler checks.
            activity.startActivityForResult(
                storageIntent,
                activity.request_Code
            )
        } else {
            // Opening voice or text input always closes the multimedia panel and resets its button
            // icon first.
            val llBottomMulti = activity.findViewById<LinearLayout>(R.id.llBottomMulti)
            llBottomMulti.visibility = View.GONE
            val btnMultimedia = activity.findViewById<ImageView>(R.id.btn_multimedia)
            btnMultimedia.setImageResource(R.mipmap.icon_chat_message_add)
            val etContent = activity.findViewById<ClearEditText>(R.id.et_content)
            // A visible text field means text mode is active, so this branch switches to voice
            // mode.
            if (etContent.visibility == View.VISIBLE) {
                val tvInputVoice = activity.findViewById<TextView>(R.id.tvInputVoice)
                tvInputVoice.visibility = View.VISIBLE
                val etContent = activity.findViewById<ClearEditText>(R.id.et_content)
                etContent.visibility = View.GONE
                val llReferenceChatContent =
                    activity.findViewById<LinearLayout>(R.id.llReferenceChatContent)
                // Any quoted reply preview is hidden in both modes.
                llReferenceChatContent.visibility = View.GONE
                val btnInputVoiceOrText = activity.findViewById<ImageView>(R.id.btn_voice_or_text)
                btnInputVoiceOrText.setImageResource(R.mipmap.icon_keyboard)
                // The keyboard is closed because voice mode has no text field to type into.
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
                // Returning to text mode reopens the keyboard on the text field.
                KeyboardUtils.open(activity.findViewById(R.id.et_content))
            }
        }
    }
}
