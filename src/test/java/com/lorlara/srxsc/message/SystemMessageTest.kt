/*
 * Covers the system-message list. It is opened from the message list, its title row must sit above
 * the list, and a message must open the points screen. Clearing the list from the message tab's
 * settings must leave the tab with no rows and the system page with only its empty text. After
 * clearing, the clearing test reopens MainActivity with the same intent, so a fresh tab and page
 * show the stored state.
 */
package com.lorlara.srxsc.message

import android.content.Intent
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.lorlara.srxsc.AppTest
import com.lorlara.srxsc.R
import com.lorlara.srxsc.ui.home.MainActivity
import com.lorlara.srxsc.ui.home.NewMessageFragment
import com.lorlara.srxsc.v2.ui.chat.ChatMessageActivity
import com.lorlara.srxsc.v2.ui.chat.MessageSystemSettingActivity
import com.lorlara.srxsc.v2.ui.chat.NewSystemMessageActivity
import com.lorlara.srxsc.v2.ui.score.MyScoreActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Shadows.shadowOf

class SystemMessageTest : AppTest() {

    @Test
    fun systemMessageOpensItsScreen() {
        signIn()
        val list = start(ChatMessageActivity::class.java)
        val top = list.findViewById<RecyclerView>(R.id.recyclerMessage)
        // Position 1 of the message list is expected to open the system messages.
        top.findViewHolderForAdapterPosition(1)!!.itemView.performClick()
        val system = next(list, NewSystemMessageActivity::class.java)
        assertTrue(until { "积分到账" in texts(system) })
        // The screen's name stands at its top, above the list.
        assertTrue(top(find(system.window.decorView, "系统消息")!!) < top(system.findViewById(R.id.recyclerMessageSystem)))
        // 设置 stands in that title row.
        assertEquals(top(find(system.window.decorView, "系统消息")!!), top(find(system.window.decorView, "设置")!!))
        // The first system message must open the points screen.
        system.findViewById<RecyclerView>(R.id.recyclerMessageSystem).findViewHolderForAdapterPosition(0)!!.itemView.performClick()
        assertEquals(MyScoreActivity::class.java.name, shadowOf(app).nextStartedActivity.component!!.className)
    }

    /** 清空 in the message tab's settings leaves the user's system list empty, and the tab without its system row. */
    @Test
    fun clearingEmptiesTheSystemList() {
        signIn("token-13800000002")
        // EXTRA_INDEX 2 opens MainActivity on the message tab. The same intent is reused after
        // clearing.
        val intent = Intent(app, MainActivity::class.java).putExtra(MainActivity.EXTRA_INDEX, 2)
        val main = start(MainActivity::class.java, intent)
        // The tab is looked up through the given activity's fragment manager, so the reopened
        // activity is checked through its own fragment.
        val tab = { m: MainActivity -> m.supportFragmentManager.fragments.first { it is NewMessageFragment }.requireView() }
        assertTrue(until { "签到获得积分10" in texts(tab(main)) })
        tab(main).findViewById<View>(R.id.imgChatSetting).performClick()
        val settings = next(main, MessageSystemSettingActivity::class.java)
        settings.findViewById<View>(R.id.relClear).performClick()
        idle(300)
        // The confirm dialog from 清空 must be showing, and its OK button is what actually clears
        // the list.
        dialog()!!.findViewById<View>(R.id.tvSure).performClick()
        assertTrue(until { lastToast() == "系统消息已清空" })
        val again = start(MainActivity::class.java, intent)
        idle()
        // An item count of 0 means the tab lost even its system row, not just the messages inside
        // it.
        assertEquals(0, tab(again).findViewById<RecyclerView>(R.id.recyclerMessage).adapter!!.itemCount)
        val system = start(NewSystemMessageActivity::class.java)
        idle()
        // The system page must show its empty-list text and none of the earlier messages.
        assertTrue(texts(system).let { "暂时没有消息" in it && "积分到账" !in it })
    }
}
