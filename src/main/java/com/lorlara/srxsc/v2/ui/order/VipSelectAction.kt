/*
 * Applies a chosen VIP item to the order preview. It sets isChoseVip and specialId, shows relVip
 * with the item's name, quantity and rounded image, and marks tvHighestCash selected. It then
 * requests a new preview from OrderViewModel using the intent's buy and cart extras.
 */
package com.lorlara.srxsc.v2.ui.order

import android.view.View
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView
import com.lorlara.srxsc.R
import com.lorlara.srxsc.utils.ImageUtils
import com.lorlara.srxsc.vm.OrderViewModel

class VipSelectAction(
    private val activity: NewOrderPreviewActivity
) : (VipGoodsEntity?) -> Unit {
    override fun invoke(entity: VipGoodsEntity?) {
        // A null entity changes nothing and sends no request.
        entity?.let {
            activity.isChoseVip = "true"
            activity.specialId = it.id.toString()
            val relVip = activity.findViewById<RelativeLayout>(R.id.relVip)
            relVip.visibility = View.VISIBLE
            activity.findViewById<TextView>(R.id.tvGoodVip).text = it.goods_name
            activity.findViewById<TextView>(R.id.tvVipNumber).text = "数量 x${it.store_count}"
            val imgVip = activity.findViewById<ImageView>(R.id.imgVip)
            ImageUtils.loadRoundCornerImage(activity, imgVip, it.image)
            // The VIP fields are set before orderPreviewNew runs, so the request carries "true"
            // and the item's id. The coupon, score and pickup values are passed unchanged.
            activity.findViewById<TextView>(R.id.tvHighestCash).isSelected = true
            (activity.viewModel as OrderViewModel).orderPreviewNew(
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
}
