/*
 * Applies a chosen VIP item to the order preview screen. It records the choice in the activity's
 * isChoseVip and specialId fields, fills in and shows the VIP row, marks the highest-cash label
 * selected and reloads the preview. A null entity does nothing, leaving any earlier choice and the
 * screen unchanged.
 */
package com.lorlara.srxsc.v2.ui.order

import android.view.View
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView
import com.lorlara.srxsc.R
import com.lorlara.srxsc.utils.ImageUtils

internal class VipGoodsSelectedAction(private val activity: NewShopOrderPreviewActivity) :
    Function1<VipGoodsEntity?, Unit> {

    override fun invoke(entity: VipGoodsEntity?) {
        if (entity != null) {
            activity.isChoseVip = "true"
            // specialId holds the item id as a string, so id 7 becomes "7".
            // VipSelectionClearAction sets it back to empty.
            activity.specialId = "${entity.id}"
            activity.findViewById<RelativeLayout>(R.id.relVip).visibility =
                View.VISIBLE
            activity.findViewById<TextView>(R.id.tvGoodVip).text =
                entity.goods_name
            activity.findViewById<TextView>(R.id.tvVipNumber).text =
                "数量 x${entity.store_count}"
            ImageUtils.loadRoundCornerImage(
                activity,
                activity.findViewById<ImageView>(R.id.imgVip),
                entity.image
            )
            activity.findViewById<TextView>(R.id.tvHighestCash).isSelected =
                true
            // The reload runs after the fields above are set, so it sends isChoseVip as "true".
            // The remaining arguments are the activity's current state and its launch extras, with
            // the classify id defaulting to 0.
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

}
