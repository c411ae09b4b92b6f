/*
 * Throttled click handler that passes the group details and record info it was built with to the
 * activity's joinShare.
 */
package com.lorlara.srxsc.v2.ui.act.group_buy

import android.view.View
import android.widget.Checkable
import com.raltazo.mvvm.ext.getLastClickTime
import com.raltazo.mvvm.ext.setLastClickTime
import com.lorlara.srxsc.entity.GroupDetailsBean
import com.lorlara.srxsc.entity.GroupRecordInfoBean

/**
 * bean and recordInfo are captured when the listener is created, so new data on the activity needs
 * a new listener.
 */
class JoinShareClickListener(
    private val clickedView: View,
    private val time: Long,
    private val act: GroupDetailsAct,
    private val bean: GroupDetailsBean,
    private val recordInfo: GroupRecordInfoBean
) : View.OnClickListener {

    override fun onClick(v: View) {
        val currentTime = System.currentTimeMillis()
        if (currentTime - clickedView.getLastClickTime() > time || clickedView is Checkable) {
            clickedView.setLastClickTime(currentTime)
            act.joinShare(bean, recordInfo)
        }
    }

}
