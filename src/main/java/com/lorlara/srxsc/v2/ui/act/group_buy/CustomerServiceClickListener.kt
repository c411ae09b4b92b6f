/*
 * Throttled click handler that asks the activity's mineViewModel to look up customer service for
 * the activity's current shop.
 */
package com.lorlara.srxsc.v2.ui.act.group_buy

import android.view.View
import android.widget.Checkable
import com.raltazo.mvvm.ext.getLastClickTime
import com.raltazo.mvvm.ext.setLastClickTime

class CustomerServiceClickListener(
    private val clickedView: View,
    private val time: Long,
    private val act: GroupDetailsAct
) : View.OnClickListener {

    override fun onClick(v: View) {
        val currentTime = System.currentTimeMillis()
        if (currentTime - clickedView.getLastClickTime() > time || clickedView is Checkable) {
            clickedView.setLastClickTime(currentTime)
            // shopId must hold an integer string here, because it is parsed with toInt before the
            // lookup is made.
            act.mineViewModel.findCustomerService((act.shopId.toInt()))
        }
    }

}
