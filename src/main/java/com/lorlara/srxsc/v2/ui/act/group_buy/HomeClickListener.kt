/*
 * Throttled click handler that returns to MainActivity, replacing the whole current task.
 */
package com.lorlara.srxsc.v2.ui.act.group_buy

import android.content.Intent
import android.view.View
import android.widget.Checkable
import android.widget.TextView
import com.raltazo.mvvm.ext.getLastClickTime
import com.raltazo.mvvm.ext.setLastClickTime
import com.lorlara.srxsc.ui.home.MainActivity

class HomeClickListener(
    private val clickedView: View,
    private val time: Long,
    private val act: GroupDetailsAct
) : View.OnClickListener {

    override fun onClick(v: View) {
        val currentTime = System.currentTimeMillis()
        if (currentTime - clickedView.getLastClickTime() > time || clickedView is Checkable) {
            clickedView.setLastClickTime(currentTime)
            clickedView as TextView
            val intent = Intent(act, MainActivity::class.java)
            // NEW_TASK combined with CLEAR_TASK removes every activity in the task, including this
            // one, so MainActivity ends up as the task's only activity. CLEAR_TOP alone would only
            // remove activities above an existing MainActivity.
            intent.flags = Intent.FLAG_ACTIVITY_CLEAR_TOP or Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK
            act.startActivity(intent)
        }
    }

}
