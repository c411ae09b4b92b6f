/*
 * Undoes a VIP choice on the order preview screen. It deselects the highest-cash label, hides the
 * VIP row, empties specialId and isChoseVip, and then reloads the preview.
 */
package com.lorlara.srxsc.v2.ui.order

import android.view.View
import android.widget.RelativeLayout
import android.widget.TextView
import com.lorlara.srxsc.R

internal class VipSelectionClearAction(private val activity: NewShopOrderPreviewActivity) :
    Function0<Unit> {

    override fun invoke() {
        activity.findViewById<TextView>(R.id.tvHighestCash).isSelected = false
        activity.findViewById<RelativeLayout>(R.id.relVip).visibility = View.GONE
        activity.specialId = ""
        activity.isChoseVip = ""
        // Because the fields were emptied first, the reload sends isChoseVip as an empty string
        // instead of the "true" set by VipGoodsSelectedAction. The coupon, score and self-pickup
        // arguments are passed unchanged.
        activity.viewModel.orderPreViewPageNew(
            null,
            activity.intent.getParcelableArrayListExtra(NewShopOrderPreviewActivity.EXTRA_BUY),
            activity.intent.getStringExtra(NewShopOrderPreviewActivity.EXTRA_CART),
            activity.platformCouponIds,
            activity.isChoseVip,
            activity.isScoreDeduct,
            activity.goodCouponIds,
            activity.isSelfLiftShopIds,
            activity.intent.getIntExtra(
                NewShopOrderPreviewActivity.CLASSIFY_ID,
                0
            )
        )
    }

}
