/*
 * Closes the group details activity on a click, but drops any click that arrives within time
 * milliseconds of the last accepted click on the same view.
 */
package com.lorlara.srxsc.v2.ui.act.group_buy

import android.view.View
import android.widget.Checkable
import android.widget.ImageView
import com.raltazo.mvvm.ext.getLastClickTime
import com.raltazo.mvvm.ext.setLastClickTime

class BackClickListener(
    private val clickedView: View,
    private val time: Long,
    private val act: GroupDetailsAct
) : View.OnClickListener {

    override fun onClick(v: View) {
        val currentTime = System.currentTimeMillis()
        // Checkable views skip the throttle. For example, with time 500 and a last click at 1000,
        // a click at 1400 is ignored because 400 is not above 500.
        if (currentTime - clickedView.getLastClickTime() > time || clickedView is Checkable) {
            clickedView.setLastClickTime(currentTime)
            clickedView as ImageView
            act.finish()
        }
    }

}
