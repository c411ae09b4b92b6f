/*
 * Debounced handler for the upgrade or learn-more text: when the activity's ifUpdate is true it
 * requests a distribution level upgrade through the view model, otherwise it opens
 * PromoteInformationAct with a title and id 3.
 */
package com.lorlara.srxsc.v2.ui.act.maker

import android.content.Intent
import android.view.View
import android.widget.Checkable

import com.raltazo.mvvm.ext.lastClickTime
import com.lorlara.srxsc.v2.ui.act.PromoteInformationAct

internal class UpdateOrIntroClickListener(
    private val target: View,
    private val time: Long,
    private val atc: PrecisionPushCenterAtc
) :
    View.OnClickListener {
    override fun onClick(v: View) {
        val currentTime = System.currentTimeMillis()
        if (currentTime - target.lastClickTime > time || target is Checkable) {
            target.lastClickTime = currentTime
            // ifUpdate comes from the last bound bean, so this branch matches the label that
            // BindDistributionCenter put on this view.
            if (atc.ifUpdate){
                atc.viewModel.updateDistributionLevel()
            }else{
                atc.startActivity(Intent(atc,PromoteInformationAct::class.java).apply {
                    putExtra("title","分销商介绍")
                    putExtra("id",3)
                })
            }
        }
    }

}
