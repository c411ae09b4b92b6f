/*
 * Debounced click listener that hands the group details and record info to activity.joinShare.
 */
package com.lorlara.srxsc.v2.ui.homenew

import android.view.View
import android.widget.Checkable
import com.raltazo.mvvm.ext.lastClickTime
import com.lorlara.srxsc.entity.GroupDetailsBean
import com.lorlara.srxsc.entity.GroupRecordInfoBean

/**
 * Both beans are fixed when the listener is built, so if the activity later replaces them, the
 * listener must be recreated to share the new ones.
 */
class JoinShareClickListener (private val targetView : View, private val time : Long, private val activity : GroupDetailsActNew, private val detailsBean: GroupDetailsBean ,private val recordInfo: GroupRecordInfoBean) : View.OnClickListener {

    override fun onClick(p0: View?) {
        val mCurrentTime = System.currentTimeMillis()
        if (mCurrentTime - targetView.lastClickTime > time || targetView is Checkable) {
            targetView.lastClickTime = mCurrentTime
            targetView.run {
                activity.joinShare(detailsBean,recordInfo)
            }
        }
    }

}
