package com.lorlara.srxsc.message

import androidx.recyclerview.widget.RecyclerView
import com.lorlara.srxsc.AppTest
import com.lorlara.srxsc.R
import com.lorlara.srxsc.v2.ui.chat.ChatMessageActivity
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
        top.findViewHolderForAdapterPosition(1)!!.itemView.performClick()
        val system = next(list, NewSystemMessageActivity::class.java)
        assertTrue(until { "积分到账" in texts(system) })
        system.findViewById<RecyclerView>(R.id.recyclerMessageSystem).findViewHolderForAdapterPosition(0)!!.itemView.performClick()
        assertEquals(MyScoreActivity::class.java.name, shadowOf(app).nextStartedActivity.component!!.className)
    }
}
