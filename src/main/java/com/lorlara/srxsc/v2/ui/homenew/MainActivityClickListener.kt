/*
 * Debounced click listener that returns the user to MainActivity as the root of a fresh task.
 */
package com.lorlara.srxsc.v2.ui.homenew

import android.content.Intent
import android.view.View
import android.widget.Checkable
import com.raltazo.mvvm.ext.lastClickTime
import com.lorlara.srxsc.ui.home.MainActivity

//跳转到MainActivity
class MainActivityClickListener(private val targetView : View , private val time : Long , private val activity : GroupDetailsActNew) : View.OnClickListener {

    override fun onClick(p0: View?) {
        val mCurrentTime = System.currentTimeMillis()
        if (mCurrentTime - targetView.lastClickTime > time || targetView is Checkable) {
            // The timestamp is stored before navigating, so a second tap within time ms is
            // ignored.
            targetView.lastClickTime = mCurrentTime
            targetView.run {
                val intent = Intent(activity, MainActivity::class.java).apply {
                    // NEW_TASK together with CLEAR_TASK clears the existing task before
                    // MainActivity starts, so Back does not return to this screen.
                    flags = Intent.FLAG_ACTIVITY_CLEAR_TOP or Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK
                }
                activity.startActivity(intent)
            }
        }
    }

}
