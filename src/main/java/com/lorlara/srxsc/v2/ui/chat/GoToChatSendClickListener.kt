/*
 * Sends the typed chat text when the send view is clicked. A click counts only if more than time
 * milliseconds have passed since the last one stored on clickedView, or if that view is Checkable.
 * The trimmed et_content text then goes to viewModel.userSendMsg as a "text" message, with
 * referenceChatId and the quoted text when the reference panel is visible. Empty text only shows a
 * toast.
 */
package com.lorlara.srxsc.v2.ui.chat

import android.text.TextUtils
import android.view.View
import android.widget.Checkable
import android.widget.LinearLayout
import android.widget.TextView
import com.raltazo.mvvm.ext.getLastClickTime
import com.raltazo.mvvm.ext.setLastClickTime
import com.lorlara.lib.utils.manager.AccountManager
import com.lorlara.lib.widget.ClearEditText
import com.lorlara.srxsc.R
import com.lorlara.srxsc.utils.manager.getUserInfo

class GoToChatSendClickListener(
    private val clickedView: View,
    private val time: Long,
    private val chatActivity: GoToChatActivity
) : View.OnClickListener {
    override fun onClick(v: View?) {
        val currentTimeMillis = System.currentTimeMillis()
        // Example: with time 500 and a previous accepted click 300 ms ago, the click is ignored;
        // at 600 ms it goes through and the stamp is renewed.
        if (currentTimeMillis - clickedView.getLastClickTime() > time || clickedView is Checkable) {
            clickedView.setLastClickTime(currentTimeMillis)
            clickedView as TextView
            val content = chatActivity.findViewById<ClearEditText>(R.id.et_content).text.toString().trim()
            if (TextUtils.isEmpty(content)) {
                chatActivity.toast("消息不能为空哟")
            } else {
                chatActivity.sendType = 0
                val llReferenceChatContent =
                    chatActivity.findViewById<LinearLayout>(R.id.llReferenceChatContent)
                if (llReferenceChatContent.visibility == View.VISIBLE) {
                    val temp =
                        chatActivity.findViewById<TextView>(R.id.tvReferenceChatContent).text.toString()
                    chatActivity.viewModel.userSendMsg(
                        chatActivity.shopUserId, getUserInfo(AccountManager)?.userId?.toInt()
                            ?: 0, chatActivity.shopId.toInt(), "text", null,
                        content, 0, null, null, chatActivity.referenceChatId, temp
                    )
                    // Hiding the panel after the reply is sent makes the next send a plain message
                    // unless the panel is shown again.
                    chatActivity.findViewById<LinearLayout>(R.id.llReferenceChatContent).visibility =
                        View.GONE
                } else {
                    chatActivity.viewModel.userSendMsg(
                        chatActivity.shopUserId, getUserInfo(AccountManager)?.userId?.toInt()
                            ?: 0, chatActivity.shopId.toInt(), "text", null, content, 0, null,
                        null, null, null
                    )
                }
            }
        }
    }
}
