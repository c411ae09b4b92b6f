/*
 * Banner click handler that opens RedeemRewardsAct with a name built from the activity's user type
 * and the bean's star level, dropping repeat clicks within time milliseconds unless the view is
 * Checkable.
 */
package com.lorlara.srxsc.v2.ui.act.maker

import android.content.Intent
import android.view.View
import android.widget.Checkable

import com.raltazo.mvvm.ext.lastClickTime
import com.lorlara.srxsc.entity.mine.DistributionCenterBeanBean

internal class RedeemRewardsClickListener(
    private val target: View,
    private val time: Long,
    private val atc: PrecisionPushCenterAtc,
    private val bean: DistributionCenterBeanBean
) :
    View.OnClickListener {
    override fun onClick(v: View) {
        val currentTime = System.currentTimeMillis()
        if (currentTime - target.lastClickTime > time || target is Checkable) {
            target.lastClickTime = currentTime
            atc.startActivity(Intent(
                atc,
                RedeemRewardsAct::class.java
            ).apply {
                // A u_type of "1" selects the first label and any other value selects the second,
                // and the label is then followed by the level and a star suffix.
                putExtra("name","${if (atc.u_type=="1") "创客" else "联创"}${bean.level}星")
            })
        }
    }

}
