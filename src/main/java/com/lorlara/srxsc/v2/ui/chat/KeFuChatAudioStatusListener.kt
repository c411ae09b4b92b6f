/*
 * Handles the recorder's callbacks for the chat screen. Progress updates redraw the level icon and
 * the elapsed time, a stop uploads the recorded file through the view model, and an error puts the
 * input bar back into text entry. Every callback looks its views up by id on the activity each
 * time it runs.
 */
package com.lorlara.srxsc.v2.ui.chat

import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import com.lorlara.lib.widget.ClearEditText
import com.lorlara.srxsc.R
import com.lorlara.srxsc.v2.ui.chat.im.AudioRecorderUtils

/**
 * 录音状态监听器：音量/时长更新、停止后上传、错误时恢复输入状态。
 */
class KeFuChatAudioStatusListener(private val activity: KeFuChatActivity) : AudioRecorderUtils.OnAudioStatusUpdateListener {

    override fun onUpdate(db: Double, time: Long) {
        // Maps db onto drawable levels from 3000 to 9000; for example, db 0 gives 3000, db 50
        // gives 6000 and db 100 gives 9000.
        activity.findViewById<ImageView>(R.id.iv_recording_icon).drawable.level = (3000 + 6000 * db / 100).toInt()
        activity.findViewById<TextView>(R.id.tv_recording_time).text = activity.long2String(time)
    }

    override fun onStop(time: Long, filePath: String?) {
        val timeStr = activity.long2String(time)
        activity.findViewById<TextView>(R.id.tv_recording_time).text = timeStr
        // A length that formats as 00:00 is rejected with a toast and never uploaded, and a null
        // path is skipped without any message.
        if (timeStr == "00:00") {
            activity.toast("录音时间必须大于0")
        } else {
            if (filePath != null) {
                activity.viewModel.uploadVoice(filePath)
            }
        }
    }

    /**
     * Unlike the touch listener's release branch, this path also hides the reference content row.
     */
    override fun onError() {
        activity.findViewById<TextView>(R.id.tvInputVoice).visibility = View.GONE
        activity.findViewById<LinearLayout>(R.id.llReferenceChatContent).visibility = View.GONE
        activity.findViewById<ClearEditText>(R.id.et_content).visibility = View.VISIBLE
        activity.findViewById<ImageView>(R.id.btn_voice_or_text).setImageResource(R.mipmap.btn_voice_or_text)
    }
}
