/*
 * Clears the chosen shop coupon. It empties goodCouponIds, greys the shop coupon label and resets
 * its prompt, then requests a new order preview with the other current selections unchanged.
 */
package com.lorlara.srxsc.v2.ui.order

import android.widget.TextView
import com.raltazo.mvvm.util.CommonUtil
import com.lorlara.srxsc.R

internal class ClearShopCouponAction(val activity: NewOrderPreviewActivity): () -> Unit {
    override fun invoke() {
        activity.goodCouponIds = ""
        activity.findViewById<TextView>(R.id.tvOrderShopRoll).setTextColor(CommonUtil.getColor(activity, R.color.app_999))
        activity.findViewById<TextView>(R.id.tvOrderShopRoll).text = "请选择优惠劵"
        // goodCouponIds is passed here after being set to empty, so the order must stay: clear the
        // id first, then request.
        activity.viewModel.orderPreviewNew(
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
