/*
 * Applies a loaded DistributionCenterBeanBean to PrecisionPushCenterAtc: it posts the bean on
 * RxBus, copies ifUpdate to the activity, fills the tips, binding and banner, and attaches both
 * click listeners.
 */
package com.lorlara.srxsc.v2.ui.act.maker

import android.text.Html
import android.view.View

import com.lorlara.lib.bus.RxBus
import com.lorlara.srxsc.databinding.AcPrecisionPushCenterBinding
import com.lorlara.srxsc.entity.mine.DistributionCenterBeanBean

internal class BindDistributionCenter(private val atc: PrecisionPushCenterAtc):(DistributionCenterBeanBean)->Unit{
    override fun invoke(bean: DistributionCenterBeanBean) {
        RxBus.post(bean)
        // UpdateOrIntroClickListener reads this flag at click time to choose between upgrading and
        // the introduction page.
        atc.ifUpdate=bean.ifUpdate
        atc.mDatabind.tvTips.text=Html.fromHtml(bean.tips)
        atc.mDatabind.vm=bean
        atc.mDatabind.ivBanner.apply {
            setOnClickListener(RedeemRewardsClickListener(this,1000.toLong(),atc,bean))
        }
        atc.mDatabind.tvIfUpdate.apply {
            text=if (bean.ifUpdate)"我要升级" else "了解更多"
            setOnClickListener(UpdateOrIntroClickListener(this,1000.toLong(),atc))
        }
    }
}
