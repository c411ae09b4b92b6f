/*
 * Drives hold-to-talk recording from touches on the voice button. A press starts the recorder and
 * shows the recording window. Each move asks the activity's wantToCancel whether the finger is in
 * the cancel zone. A release either cancels or stops the recording, then returns the bar to text
 * input. The voice label's tag carries state between events: "1" means recording, "2" means cancel
 * pending and "3" means finished.
 */
package com.lorlara.srxsc.v2.ui.chat

import android.view.MotionEvent
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.lorlara.lib.widget.ClearEditText
import com.lorlara.srxsc.R

internal class VoiceTouchListener(private val activity: GoToChatActivity) : View.OnTouchListener {
    override fun onTouch(v: View?, event: MotionEvent?): Boolean {
        // Coordinates are relative to the touched view; a null event yields 0,0 and matches no
        // action branch.
        val mx = event?.x?.toInt() ?: 0
        val my = event?.y?.toInt() ?: 0
        when (event?.action) {
            MotionEvent.ACTION_DOWN -> {
                // Keeps the newest message in view while the recording window overlays the list.
                activity.findViewById<RecyclerView>(R.id.recyclerList)
                    .scrollToPosition(activity.adapterList.data!!.size - 1)
                activity.findViewById<TextView>(R.id.tvInputVoice).text = "松开结束"
                activity.findViewById<TextView>(R.id.tv_recording_text).text = "手指上滑，取消发送"
                activity.findViewById<TextView>(R.id.tvInputVoice).tag = "1"

                activity.findViewById<View>(R.id.llVoiceWindow).visibility = View.VISIBLE

                activity.mAudioRecorderUtils.startRecord(activity)

            }

            MotionEvent.ACTION_UP -> {
                // Only a tag of "2", set by the last move inside the cancel zone, discards the
                // recording; any other state stops it and keeps the file.
                if (activity.findViewById<TextView>(R.id.tvInputVoice).tag == "2") {
                    activity.mAudioRecorderUtils.cancelRecord()
                } else {
                    //结束录音（保存录音文件）
                    activity.mAudioRecorderUtils.stopRecord()
                }
                activity.findViewById<View>(R.id.llVoiceWindow).visibility = View.GONE
                activity.findViewById<TextView>(R.id.tvInputVoice).text = "按住说话"
                // Tag "3" marks the gesture as finished, so no cancel state carries into the next
                // press.
                activity.findViewById<TextView>(R.id.tvInputVoice).tag = "3"

                activity.findViewById<TextView>(R.id.tvInputVoice).visibility = View.GONE
                activity.findViewById<ClearEditText>(R.id.et_content).visibility = View.VISIBLE
                activity.findViewById<ImageView>(R.id.btn_voice_or_text)
                    .setImageResource(R.mipmap.btn_voice_or_text)
            }

            MotionEvent.ACTION_MOVE -> {
                activity.findViewById<RecyclerView>(R.id.recyclerList)
                    .scrollToPosition(activity.adapterList.data!!.size - 1)
                //根据x，y坐标判断是否想要取消
                if (activity.wantToCancel(mx, my)) {
                    activity.findViewById<TextView>(R.id.tvInputVoice).text = "松开结束"
                    activity.findViewById<TextView>(R.id.tv_recording_text).text =
                        "松开手指，取消发送"
                    activity.findViewById<TextView>(R.id.tvInputVoice).tag = "2"
                    activity.findViewById<View>(R.id.llVoiceWindow).visibility = View.VISIBLE
                } else {
                    activity.findViewById<TextView>(R.id.tvInputVoice).text = "松开结束"
                    activity.findViewById<TextView>(R.id.tv_recording_text).text =
                        "手指上滑，取消发送"
                    activity.findViewById<TextView>(R.id.tvInputVoice).tag = "1"
                    activity.findViewById<View>(R.id.llVoiceWindow).visibility = View.VISIBLE

                }
            }

            else -> {}
        }
        // Consuming every event keeps the move and up events coming to this listener after the
        // down.
        return true
    }
}
