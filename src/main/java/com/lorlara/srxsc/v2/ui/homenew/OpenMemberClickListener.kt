/*
 * Debounced click listener that shows the activity's membership dialog in status 15 and wires its
 * confirm action to MemberCenterOutboundListener.
 */
package com.lorlara.srxsc.v2.ui.homenew

import android.view.View
import android.widget.Checkable
import com.raltazo.mvvm.ext.lastClickTime

class OpenMemberClickListener (private val targetView : View, private val time : Long, private val activity : GroupDetailsActNew) : View.OnClickListener {

    override fun onClick(p0: View?) {
        val mCurrentTime = System.currentTimeMillis()
        if (mCurrentTime - targetView.lastClickTime > time || targetView is Checkable) {
            targetView.lastClickTime = mCurrentTime
            targetView.run {
                activity.openMemberDialog.show()
                activity.openMemberDialog.setStatus(15)
                // A new MemberCenterOutboundListener is set on every click, and
                // SpecPopupClickListener makes the same three calls for non-VIP buyers.
                activity.openMemberDialog.setOutboundClickListener(MemberCenterOutboundListener(activity))
            }
        }
    }

}
