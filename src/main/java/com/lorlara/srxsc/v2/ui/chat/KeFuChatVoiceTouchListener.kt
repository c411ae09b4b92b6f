/*
 * Drives hold-to-talk recording from raw touch events on the voice button. A down event starts the
 * recorder, each move switches between a send state and a cancel state based on the finger
 * position, and up or cancel either stops or discards the recording before restoring text input.
 * The state is kept in the voice button's tag: "1" sends on release, "2" cancels on release and
 * "3" is idle.
 */
package com.lorlara.srxsc.v2.ui.chat

import android.view.MotionEvent
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.lorlara.lib.widget.ClearEditText
import com.lorlara.srxsc.R

/**
 * 语音按住说话 View.OnTouchListener：按下开始录音、滑动上抬取消、松开发送或取消。
 */
class KeFuChatVoiceTouchListener(private val activity: KeFuChatActivity) : View.OnTouchListener {

    override fun onTouch(v: View?, event: MotionEvent?): Boolean {
        // Coordinates fall back to 0 when the event is null, and only wantToCancel reads them.
        val lastX = event?.x?.toInt() ?: 0
        val lastY = event?.y?.toInt() ?: 0
        when (event?.action) {
            MotionEvent.ACTION_DOWN -> {
                // Scrolling to data.size - 1 keeps the newest message in view while the voice
                // window is shown.
                activity.findViewById<RecyclerView>(R.id.recyclerList).scrollToPosition(activity.adapterList.data.size - 1)
                activity.findViewById<TextView>(R.id.tvInputVoice).text = "松开结束"
                activity.findViewById<TextView>(R.id.tv_recording_text).text = "手指上滑，取消发送"
                activity.findViewById<TextView>(R.id.tvInputVoice).tag = "1"
                activity.findViewById<View>(R.id.llVoiceWindow).visibility = View.VISIBLE
                activity.mAudioRecorderUtils.startRecord(activity)
            }
            MotionEvent.ACTION_MOVE -> {
                activity.findViewById<RecyclerView>(R.id.recyclerList).scrollToPosition(activity.adapterList.data.size - 1)
                // The finger position is checked again on every move, so sliding back out of the
                // cancel area restores tag "1" and sending on release.
                if (activity.wantToCancel(lastX, lastY)) {
                    activity.findViewById<TextView>(R.id.tvInputVoice).text = "松开结束"
                    activity.findViewById<TextView>(R.id.tv_recording_text).text = "松开手指，取消发送"
                    activity.findViewById<TextView>(R.id.tvInputVoice).tag = "2"
                    activity.findViewById<View>(R.id.llVoiceWindow).visibility = View.VISIBLE
                } else {
                    activity.findViewById<TextView>(R.id.tvInputVoice).text = "松开结束"
                    activity.findViewById<TextView>(R.id.tv_recording_text).text = "手指上滑，取消发送"
                    activity.findViewById<TextView>(R.id.tvInputVoice).tag = "1"
                    activity.findViewById<View>(R.id.llVoiceWindow).visibility = View.VISIBLE
                }
            }
            MotionEvent.ACTION_UP, MotionEvent.ACTION_CANCEL -> {
                // A cancelled gesture or state "2" discards the recording; otherwise it is stopped,
                // and the listener then handles it.
                if (event?.action == MotionEvent.ACTION_CANCEL || activity.findViewById<TextView>(R.id.tvInputVoice).tag == "2") {
                    activity.mAudioRecorderUtils.cancelRecord()
                } else {
                    activity.mAudioRecorderUtils.stopRecord()
                }
                activity.findViewById<View>(R.id.llVoiceWindow).visibility = View.GONE
                activity.findViewById<TextView>(R.id.tvInputVoice).text = "按住说话"
                // Resetting the tag to "3" clears any cancel state until the next down event sets
                // "1".
                activity.findViewById<TextView>(R.id.tvInputVoice).tag = "3"
                activity.findViewById<TextView>(R.id.tvInputVoice).visibility = View.GONE
                activity.findViewById<ClearEditText>(R.id.et_content).visibility = View.VISIBLE
                activity.findViewById<ImageView>(R.id.btn_voice_or_text).setImageResource(R.mipmap.btn_voice_or_text)
            }
            else -> {}
        }
        // Returning true consumes the down event, which Android requires before it delivers the
        // later move and up events to this listener.
        return true
    }
}
