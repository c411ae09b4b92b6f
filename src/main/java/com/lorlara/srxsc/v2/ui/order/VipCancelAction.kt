/*
 * Removes the chosen VIP item from the order preview by deselecting tvHighestCash, hiding relVip
 * and clearing the VIP fields. It then asks OrderViewModel for a fresh preview built from the
 * intent's buy and cart extras.
 */
package com.lorlara.srxsc.v2.ui.order

import android.view.View
import android.widget.RelativeLayout
import android.widget.TextView
import com.lorlara.srxsc.R
import com.lorlara.srxsc.vm.OrderViewModel

class VipCancelAction(
    private val activity: NewOrderPreviewActivity
) :
    () -> Unit {
    override fun invoke() {
        activity.findViewById<TextView>(R.id.tvHighestCash).isSelected = false
        val relVip = activity.findViewById<RelativeLayout>(R.id.relVip)
        relVip.visibility = View.GONE
        activity.specialId = ""
        // Both fields are cleared before orderPreviewNew runs, so the new preview request carries
        // empty VIP values along with the activity's current coupon, score and pickup choices.
        activity.isChoseVip = ""
        (activity.viewModel as OrderViewModel).orderPreviewNew(
            null,
            activity.intent.getParcelableArrayListExtra(NewOrderPreviewActivity.EXTRA_BUY),
            activity.intent.getStringExtra(NewOrderPreviewActivity.EXTRA_CART),
            activity.platformCouponIds,
            activity.isChoseVip,
            activity.isScoreDeduct,
            activity.goodCouponIds,
            activity.isSelfLiftShopIds
        )
    }
}
