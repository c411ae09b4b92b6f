/*
 * Gates the chat message list. A tap more than time ms after the last accepted one on target
 * stamps the time. An empty token then raises the shared hint dialog with
 * FrgMineMessageLoginListener, and any other token starts ChatMessageActivity.
 */
package com.lorlara.srxsc.v2.ui.frg

import android.view.View
import android.widget.Checkable
import com.raltazo.mvvm.ext.getLastClickTime
import com.raltazo.mvvm.ext.setLastClickTime
import com.lorlara.lib.utils.manager.AccountManager
import com.lorlara.srxsc.v2.ui.chat.ChatMessageActivity

/**
 * Opens the chat message list for logged-in users, with repeat taps throttled.
 */
class FrgMineMessageClickListener(private val target: View, private val time: Long, private val mine: FrgMine) :
    View.OnClickListener {

    override fun onClick(v: View) {
        val now = System.currentTimeMillis()
        // With time 500 and a last accepted tap at 2000, a tap at 2600 passes and one at 2300 is
        // dropped.
        if (now - target.getLastClickTime() > time || target is Checkable) {
            // Stored before the token check, so a login prompt also starts the interval.
            target.setLastClickTime(now)
            if (AccountManager.token.isEmpty()) {
                // The dialog is shared by all entries on the fragment, so its listener is rebound
                // on every logged-out tap.
                mine.mHintDialog.show()
                mine.mHintDialog.setMessage("请登录")
                mine.mHintDialog.setOnHintDialogClickListener(FrgMineMessageLoginListener(mine))
            } else {
                // Without a token, the hint dialog shows instead of this screen.
                mine.startActivity(ChatMessageActivity::class.java)
            }
        }
    }
}
