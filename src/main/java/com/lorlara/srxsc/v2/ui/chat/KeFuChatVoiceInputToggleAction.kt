/*
 * Switches the chat input bar between typed text and voice recording, or, without storage access,
 * sends the user to system settings instead. No mode flag is kept: the current mode is read from
 * whether et_content is visible. Each branch then swaps et_content with tvInputVoice, changes the
 * toggle icon and opens or closes the soft keyboard together, and, whenever storage is granted,
 * the multimedia panel and the reference strip end up hidden.
 */
package com.lorlara.srxsc.v2.ui.chat

import android.content.Intent
import android.net.Uri
import android.os.Build
import android.provider.Settings
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

import com.lorlara.lib.widget.ClearEditText
import com.lorlara.srxsc.R

import razerdp.util.KeyboardUtils

/**
 * isGrantedStorage is fixed when the action is built, so a permission granted afterwards is seen
 * only by a new instance.
 */
class KeFuChatVoiceInputToggleAction(private val isGrantedStorage :Boolean, private val activity: KeFuChatActivity): () -> Unit {

    override fun invoke() {
        // Without storage access, the recording cannot be saved, so the user is sent to the
        // all-files access settings page for this package, or to its app details page on older
        // versions. That all-files settings action exists only on Android 11 and later.
        if (!isGrantedStorage){
            activity.toast("请打开存储文件所有权限，存储录音文件进行发送语音")
            val intent =  Intent(if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) Settings.ACTION_MANAGE_APP_ALL_FILES_ACCESS_PERMISSION else Settings.ACTION_APPLICATION_DETAILS_SETTINGS)
            intent.data = Uri.parse("package:" + activity.packageName)
            // Whatever the settings page returns is delivered to the activity under its
            // Request_Code.
            activity.startActivityForResult(intent,activity.Request_Code)

        }else{
                // Closing the multimedia panel and resetting its button to the add icon here means
                // the panel is shut whichever way the switch goes.
                activity.findViewById<LinearLayout>(R.id.llBottomMulti).visibility = View.GONE
                activity.findViewById<ImageView>(R.id.btn_multimedia).setImageResource(R.mipmap.icon_chat_message_add)

                if (activity.findViewById<ClearEditText>(R.id.et_content).visibility == View.VISIBLE) {
                    // 文本输入框可见时切换为语音输入，并关闭键盘
                    activity.findViewById<TextView>(R.id.tvInputVoice).visibility = View.VISIBLE
                    activity.findViewById<LinearLayout>(R.id.llReferenceChatContent).visibility = View.GONE
                    activity.findViewById<ClearEditText>(R.id.et_content).visibility = View.GONE
                    activity.findViewById<ImageView>(R.id.btn_voice_or_text).setImageResource(R.mipmap.icon_keyboard)
                    // The keyboard is closed through et_content, the view it was serving, right
                    // after that view is hidden.
                    KeyboardUtils.close(activity.findViewById<ClearEditText>(R.id.et_content))
                } else {
                    activity.findViewById<TextView>(R.id.tvInputVoice).visibility = View.GONE
                    activity.findViewById<LinearLayout>(R.id.llReferenceChatContent).visibility = View.GONE
                    activity.findViewById<ClearEditText>(R.id.et_content).visibility = View.VISIBLE
                    activity.findViewById<ImageView>(R.id.btn_voice_or_text).setImageResource(R.mipmap.btn_voice_or_text)
                    // Opening the keyboard on et_content just after showing it puts the user
                    // straight back into typing.
                    KeyboardUtils.open(activity.findViewById<ClearEditText>(R.id.et_content))
                }
            }
    }
}
