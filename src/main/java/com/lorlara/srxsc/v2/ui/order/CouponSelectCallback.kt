/*
 * Applies a shop or platform coupon pick to the loaded preview data and redraws the page from it.
 */
package com.lorlara.srxsc.v2.ui.order

import android.widget.TextView

import com.lorlara.srxsc.R
import com.lorlara.srxsc.entity.order.CouponEntity
import com.lorlara.srxsc.popup.OrderCouponPopupWindow
import com.lorlara.srxsc.vm.OrderViewModel

class CouponSelectCallback(private val owner: NewShopOrderPreviewActivity) :
    Function3<Long, Int, CouponEntity, Unit> {

    override fun invoke(
        type: Long,
        position: Int,
        entity: CouponEntity,
    ) {
        (owner.viewModel as OrderViewModel).newOrderPreviewLiveData.value?.response?.data?.let {
            // This check runs before any assignment, so a rejected pick leaves the data unchanged;
            // a pick with a null id clears the coupon and passes even while the score view is
            // selected.
            if ((entity.id != null) && owner.findViewById<TextView>(R.id.tvOrderScore).isSelected) {
                owner.toast("优惠券和积分无法同时使用")
                return
            }

            // A type matching neither constant changes nothing, yet the page is still refilled.
            when (type) {
                OrderCouponPopupWindow.TYPE_SHOP -> {
                    it.orders[position].selectCoupon = if (entity.id == null) null else entity
                }

                OrderCouponPopupWindow.TYPE_PLATFORM -> {
                    it.selectedCoupon = if (entity.id == null) null else entity
                }
            }

            owner.fillData(it)
        }
    }
}
