/*
 * Forwards a chosen coupon id and count straight to the detail activity's viewModel.getCoupon.
 */
package com.lorlara.srxsc.ui.product

internal class CouponSelectedCallback(
    private val activity: NewShopProductDetailActivity
) : (Long, Int) -> Unit {
    override fun invoke(couponId: Long, count: Int) {
        activity.viewModel.getCoupon(couponId, count)
    }
}
