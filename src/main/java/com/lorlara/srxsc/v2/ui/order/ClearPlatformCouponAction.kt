/*
 * Clears the chosen platform coupon. It empties the coupon id on the activity, turns the coupon
 * label grey and resets its prompt text, then requests a new order preview that uses all of the
 * activity's current selections.
 */
package com.lorlara.srxsc.v2.ui.order

import android.widget.TextView
import com.raltazo.mvvm.util.CommonUtil
import com.lorlara.srxsc.R

internal class ClearPlatformCouponAction(val activity: NewOrderPreviewActivity): () -> Unit {
    override fun invoke() {
        activity.platformCouponIds = ""
        activity.findViewById<TextView>(R.id.tvOrderPlatformRoll).setTextColor(CommonUtil.getColor(activity, R.color.app_999))
        activity.findViewById<TextView>(R.id.tvOrderPlatformRoll).text = "请选择优惠劵"
        // The preview request reads platformCouponIds after it has been emptied above, so the
        // request goes out without a platform coupon.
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
