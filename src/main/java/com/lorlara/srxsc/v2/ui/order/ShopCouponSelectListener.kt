/*
 * Applies a shop coupon picked from a list. It stores the coupon id as goodCouponIds, shows the
 * coupon name in dark text, and requests a new order preview with all current selections.
 */
package com.lorlara.srxsc.v2.ui.order

import android.widget.TextView
import com.raltazo.mvvm.util.CommonUtil
import com.lorlara.srxsc.R

/** 选择店铺优惠券之后回调 */
internal class ShopCouponSelectListener(val activity: NewOrderPreviewActivity): (Int, PlatformCouponArrEntity?) -> Unit {
    override fun invoke(position: Int, data: PlatformCouponArrEntity?) {
        // A null entry leaves the shop coupon id empty.
        activity.goodCouponIds = data?.coupon_id?.toString() ?: ""
        activity.findViewById<TextView>(R.id.tvOrderShopRoll).setTextColor(CommonUtil.getColor(activity, R.color.black_3d))
        // A null entry leaves the label empty.
        activity.findViewById<TextView>(R.id.tvOrderShopRoll).text = data?.coupon_name ?: ""
        // goodCouponIds is read after the assignment above, so the new shop coupon is sent. The
        // platform coupon and other choices go along unchanged.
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
