/*
 * Debounced click listener for the text share control, passing the group details captured at
 * construction to activity.share.
 */
package com.lorlara.srxsc.v2.ui.homenew

import android.view.View
import android.widget.Checkable
import com.raltazo.mvvm.ext.lastClickTime
import com.lorlara.srxsc.entity.GroupDetailsBean

//分享(TextView)
class ShareTextClickListener (private val targetView : View, private val time : Long, private val activity : GroupDetailsActNew, private val detailsBean: GroupDetailsBean) : View.OnClickListener {

    override fun onClick(p0: View?) {
        val mCurrentTime = System.currentTimeMillis()
        // Checkable views bypass the time window, so every click on them is accepted and
        // restamped.
        if (mCurrentTime - targetView.lastClickTime > time || targetView is Checkable) {
            targetView.lastClickTime = mCurrentTime
            targetView.run {
                // Same share call as ShareImageClickListener.
                activity.share(detailsBean)
            }
        }
    }

}
