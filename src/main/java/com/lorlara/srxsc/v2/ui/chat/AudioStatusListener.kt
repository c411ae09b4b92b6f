/*
 * Mirrors recorder callbacks on the chat screen. While recording, it drives the mic icon's level
 * and the elapsed-time label. On stop, it hands the saved file to the view model for upload. On
 * error, it returns the input bar to text mode. Each callback looks up its views by id on the
 * owning GoToChatActivity.
 */
package com.lorlara.srxsc.v2.ui.chat

import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import com.lorlara.lib.widget.ClearEditText
import com.lorlara.srxsc.R
import com.lorlara.srxsc.v2.ui.chat.im.AudioRecorderUtils

internal class AudioStatusListener(private val activity: GoToChatActivity) :
    AudioRecorderUtils.OnAudioStatusUpdateListener {
    override fun onUpdate(db: Double, time: Long) {
        // Maps db linearly to a drawable level: 0 gives 3000, 50 gives 6000 and 100 gives 9000.
        activity.findViewById<ImageView>(R.id.iv_recording_icon)
            .drawable.level = (3000 + 6000 * db / 100).toInt()
        activity.findViewById<TextView>(R.id.tv_recording_time).text =
            activity.long2String(time)
    }

    override fun onStop(time: Long, filePath: String?) {
        activity.findViewById<TextView>(R.id.tv_recording_time).text =
            activity.long2String(time)
        // A null path means there is no file, so nothing is uploaded and only the time label
        // changes.
        filePath?.let {
            activity.viewModel.uploadVoice(it)
        }
    }

    override fun onError() {
        val tvInputVoice = activity.findViewById<TextView>(R.id.tvInputVoice)
        tvInputVoice.visibility = View.GONE
        val etContent = activity.findViewById<ClearEditText>(R.id.et_content)
        etContent.visibility = View.VISIBLE
        val llReferenceChatContent =
            activity.findViewById<LinearLayout>(R.id.llReferenceChatContent)
        llReferenceChatContent.visibility = View.GONE
        val btnInputVoiceOrText = activity.findViewById<ImageView>(R.id.btn_voice_or_text)
        btnInputVoiceOrText.setImageResource(R.mipmap.btn_voice_or_text)
    }
}
