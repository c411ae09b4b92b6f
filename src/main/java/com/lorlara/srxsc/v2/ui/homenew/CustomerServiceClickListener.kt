/*
 * Debounced click listener that asks the activity's mineViewModel to find customer service for the
 * activity's shopId, converted to Int.
 */
package com.lorlara.srxsc.v2.ui.homenew

import android.view.View
import android.widget.Checkable
import com.raltazo.mvvm.ext.lastClickTime

//在线客服
class CustomerServiceClickListener(private val targetView : View, private val time: Long, private val activity : GroupDetailsActNew) : View.OnClickListener{

    override fun onClick(p0: View?) {
        val mCurrentTime = System.currentTimeMillis()
        // A click is accepted only when more than time ms have passed since the last accepted
        // click, or always when the view is Checkable.
        if (mCurrentTime - targetView.lastClickTime > time || targetView is Checkable) {
            targetView.lastClickTime = mCurrentTime
            targetView.run {
                activity.mineViewModel.findCustomerService(activity.shopId.toInt())
            }
        }
    }

}
