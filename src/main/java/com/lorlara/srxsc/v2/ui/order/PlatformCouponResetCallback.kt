/*
 * Drops the platform coupon choice, restores the grey placeholder label and asks for a new preview
 * without it.
 */
package com.lorlara.srxsc.v2.ui.order

import android.widget.TextView

import com.raltazo.mvvm.util.CommonUtil
import com.lorlara.srxsc.R
import com.lorlara.srxsc.vm.OrderViewModel

class PlatformCouponResetCallback(private val owner: NewShopOrderPreviewActivity) : () -> Unit {
    override fun invoke() {
        // The field is cleared before the request, which reads it, so the preview is computed with
        // no platform coupon.
        owner.platformCouponIds = ""
        // The grey colour and placeholder text mark that no coupon is chosen.
        owner.findViewById<TextView>(R.id.tvOrderPlatformRoll)
            .setTextColor(CommonUtil.getColor(owner, R.color.app_999))
        owner.findViewById<TextView>(R.id.tvOrderPlatformRoll).text =
            "请选择优惠劵"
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
