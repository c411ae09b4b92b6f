/*
 * Clears the shop coupon choice on the order preview screen. It empties the activity's
 * goodCouponIds, turns the coupon label grey and puts back its prompt text. It then asks the view
 * model to reload the preview using the activity's current option state.
 */
package com.lorlara.srxsc.v2.ui.order

import android.widget.TextView
import com.raltazo.mvvm.util.CommonUtil
import com.lorlara.srxsc.R

internal class CouponResetAction(private val activity: NewShopOrderPreviewActivity) :
    Function0<Unit> {

    override fun invoke() {
        activity.goodCouponIds = ""
        activity.findViewById<TextView>(R.id.tvOrderShopRoll).setTextColor(
            CommonUtil.getColor(
                activity,
                R.color.app_999
            )
        )
        activity.findViewById<TextView>(R.id.tvOrderShopRoll).text = "请选择优惠劵"
        // The reload reads goodCouponIds after it was emptied above, so the new preview carries no
        // shop coupon. The other arguments come from the activity fields and the launch intent
        // extras, and the classify id defaults to 0 when that extra is absent.
        activity.viewModel.orderPreViewPageNew(
            null,
            activity.intent.getParcelableArrayListExtra(NewShopOrderPreviewActivity.EXTRA_BUY),
            activity.intent.getStringExtra(NewShopOrderPreviewActivity.EXTRA_CART),
            activity.platformCouponIds,
            activity.isChoseVip,
            activity.isScoreDeduct,
            activity.goodCouponIds,
            activity.isSelfLiftShopIds,
            activity.intent.getIntExtra(
                NewShopOrderPreviewActivity.CLASSIFY_ID,
                0
            )
        )

    }

}
