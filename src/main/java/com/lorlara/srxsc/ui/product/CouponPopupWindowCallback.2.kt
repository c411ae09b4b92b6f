package com.lorlara.srxsc.ui.product

/**
 * Passes the coupon id and type from the popup straight to the view model.
 */
private class CouponPopupWindowCallback(private val activity: ProductDetailActivity) : (Long, Int) -> Unit {
    override fun invoke(id: Long, type: Int) {
            activity.viewModel.getCoupon(id, type)
    }
}
