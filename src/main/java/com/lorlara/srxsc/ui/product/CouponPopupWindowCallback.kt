/*
 * Passes a coupon choice, an id and an int type, unchanged to getCoupon on the host activity's
 * ProductViewModel.
 */
package com.lorlara.srxsc.ui.product

import com.lorlara.lib.base.ViewModelActivity
import com.lorlara.srxsc.vm.ProductViewModel

class CouponPopupWindowCallback(private val activity: ViewModelActivity<ProductViewModel>) : (Long, Int) -> Unit {
    override operator fun invoke(id: Long, type: Int) {
        activity.viewModel.getCoupon(id, type)
    }
}
