/*
 * Throttled click handler that calls the activity's share with the group details bean it was built
 * with.
 */
package com.lorlara.srxsc.v2.ui.act.group_buy

import android.view.View
import android.widget.Checkable
import com.raltazo.mvvm.ext.getLastClickTime
import com.raltazo.mvvm.ext.setLastClickTime
import com.lorlara.srxsc.entity.GroupDetailsBean

class ShareClickListener(
    private val clickedView: View,
    private val time: Long,
    private val act: GroupDetailsAct,
    private val bean: GroupDetailsBean
) : View.OnClickListener {

    override fun onClick(v: View) {
        val currentTime = System.currentTimeMillis()
        // A second click within time milliseconds is dropped unless the view is Checkable.
        if (currentTime - clickedView.getLastClickTime() > time || clickedView is Checkable) {
            clickedView.setLastClickTime(currentTime)
            act.share(bean)
        }
    }

}
