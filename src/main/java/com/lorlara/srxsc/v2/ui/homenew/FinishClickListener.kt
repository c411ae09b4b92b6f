/*
 * Debounced click listener that closes the owning activity.
 */
package com.lorlara.srxsc.v2.ui.homenew

import android.view.View
import android.widget.Checkable
import com.raltazo.mvvm.ext.lastClickTime

//finish View
class FinishClickListener(private val targetView : View, private val time : Long, private val activity : GroupDetailsActNew) : View.OnClickListener {

    override fun onClick(p0: View?) {
        val mCurrentTime = System.currentTimeMillis()
        // Example: with time 500 and the last accepted click at 1000 ms, a click at 1400 ms gives
        // 400 and is dropped, while Checkable views skip the check.
        if (mCurrentTime - targetView.lastClickTime > time || targetView is Checkable) {
            targetView.lastClickTime = mCurrentTime
            targetView.run {
                activity.finish()
            }
        }
    }

}
