/*
 * Applies a coupon picked in the coupon popup to the cached preview data and redraws the page
 * through fillData. It edits the data in place and does not request a new preview.
 */
package com.lorlara.srxsc.v2.ui.order

import android.widget.TextView
import com.lorlara.srxsc.R
import com.lorlara.srxsc.entity.order.CouponEntity
import com.lorlara.srxsc.popup.OrderCouponPopupWindow

/** 优惠券选择之后回调 */
internal class CouponSelectListener(val activity: NewOrderPreviewActivity): (Long, Int, CouponEntity) -> Unit {
    override fun invoke(type: Long, positionOrder: Int, coupon: CouponEntity) {
        val data = activity.viewModel.newOrderPreviewLiveData.value?.response?.data
        // If no preview data has loaded yet, the selection is ignored.
        data?.let {
            // Only a real coupon (non-null id) is refused while the score view is selected; a
            // null-id entry, which clears the choice, still passes.
            if (coupon.id != null && activity.findViewById<TextView>(R.id.tvOrderScore).isSelected) {
                activity.toast("优惠券和积分无法同时使用")
                return
            }
            if (type == OrderCouponPopupWindow.TYPE_SHOP) { //选择店铺优惠券
                // positionOrder must be a valid index into data.orders; a null coupon id stores
                // null, which clears that order's coupon.
                data.orders[positionOrder].selectCoupon = if (coupon.id == null) null else coupon
            } else if (type == OrderCouponPopupWindow.TYPE_PLATFORM) { //选择平台优惠券
                data.selectedCoupon = if (coupon.id == null) null else coupon
            }
            activity.fillData(data)
        }
    }
}
