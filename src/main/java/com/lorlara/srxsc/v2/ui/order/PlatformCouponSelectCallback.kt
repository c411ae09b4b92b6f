/*
 * Applies a chosen platform coupon: stores its id on the activity, shows its name in dark text and
 * requests a recalculated preview.
 */
package com.lorlara.srxsc.v2.ui.order

import android.widget.TextView

import com.raltazo.mvvm.util.CommonUtil
import com.lorlara.srxsc.R
import com.lorlara.srxsc.vm.OrderViewModel

class PlatformCouponSelectCallback(private val owner: NewShopOrderPreviewActivity) :
    Function2<Int, PlatformCouponArrEntity?, Unit> {

    override fun invoke(p1: Int, entity: PlatformCouponArrEntity?) {
        // A null entity stores an empty id here and shows an empty name.
        owner.platformCouponIds = entity?.coupon_id?.toString() ?: ""
        // Dark text distinguishes a chosen coupon from the grey placeholder set by the reset
        // callback.
        owner.findViewById<TextView>(R.id.tvOrderPlatformRoll)
            .setTextColor(CommonUtil.getColor(owner, R.color.black_3d))
        // The request below passes owner.platformCouponIds, so the id must be stored before it;
        // the shop coupon and other selections are sent as they stand.
        owner.findViewById<TextView>(R.id.tvOrderPlatformRoll).text =
            entity?.coupon_name ?: ""
        (owner.viewModel as OrderViewModel).orderPreViewPageNew(null,
            owner.intent.getParcelableArrayListExtra(NewShopOrderPreviewActivity.EXTRA_BUY),
            owner.intent.getStringExtra(NewShopOrderPreviewActivity.EXTRA_CART),
            owner.platformCouponIds,
            owner.isChoseVip,
            owner.isScoreDeduct,
            owner.goodCouponIds,
            owner.isSelfLiftShopIds,
            owner.intent.getIntExtra(NewShopOrderPreviewActivity.CLASSIFY_ID, 0))
    }
}
