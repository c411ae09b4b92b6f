package com.lorlara.srxsc.ui.product

/**
 * Forwards the popup's coupon id and type straight to the activity's view model.
 */
class CouponPopupWindowCallback(private val activity: NewProductDetailActivity) : (Long, Int) -> Unit {
    override operator fun invoke(id: Long, type: Int) {
        activity.viewModel.getCoupon(id, type)
    }
}
