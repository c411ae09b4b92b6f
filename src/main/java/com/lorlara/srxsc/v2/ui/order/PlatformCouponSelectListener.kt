/*
 * Applies a platform coupon picked from a list. It stores the coupon id on the activity, shows the
 * coupon name in dark text, and requests a new order preview with all current selections.
 */
package com.lorlara.srxsc.v2.ui.order

import android.widget.TextView
import com.raltazo.mvvm.util.CommonUtil
import com.lorlara.srxsc.R

/** 选择平台优惠券之后回调 */
internal class PlatformCouponSelectListener(val activity: NewOrderPreviewActivity): (Int, PlatformCouponArrEntity?) -> Unit {
    override fun invoke(position: Int, data: PlatformCouponArrEntity?) {
        // A null entry leaves the platform coupon id empty.
        activity.platformCouponIds = data?.coupon_id?.toString() ?: ""
        activity.findViewById<TextView>(R.id.tvOrderPlatformRoll).setTextColor(CommonUtil.getColor(activity, R.color.black_3d))
        // A null entry leaves the label empty.
        activity.findViewById<TextView>(R.id.tvOrderPlatformRoll).text = data?.coupon_name ?: ""
        // platformCouponIds is read after the assignment above, so the request carries the newly
        // picked coupon. It also carries the unchanged shop coupon, VIP, score and pickup values.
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
