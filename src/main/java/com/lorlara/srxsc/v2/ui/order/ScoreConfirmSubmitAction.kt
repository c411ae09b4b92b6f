/*
 * Builds an order submission from the currently loaded preview, sends it, then closes the score
 * confirmation popup. Each shop order in the preview becomes an OrderSubmitShopParamsEntity
 * holding the shop id, the chosen shop coupon, the remark, the cart ids, the self-pickup flag and
 * the converted goods list. The whole list goes to orderSubmitNew together with the address, the
 * platform coupon, the score-deduct state and the activity's VIP and coupon fields.
 */
package com.lorlara.srxsc.v2.ui.order

import android.widget.TextView
import com.google.gson.Gson
import com.lorlara.srxsc.R
import com.lorlara.srxsc.entity.order.OrderPreviewGoodsParamsEntity
import com.lorlara.srxsc.entity.order.OrderSubmitShopParamsEntity

internal class ScoreConfirmSubmitAction(private val activity: NewShopOrderPreviewActivity) :
    Function0<Unit> {

    override fun invoke() {
        // When no preview data has loaded, nothing is submitted and the popup stays open. This
        // guard is what lets the following !! read succeed.
        activity.viewModel.newOrderPreviewLiveData.value?.response?.data ?: return
        val newOrderPreviewEntity =
            activity.viewModel.newOrderPreviewLiveData.value?.response?.data!!
        val shopOrderList1: MutableList<OrderSubmitShopParamsEntity> =
            mutableListOf()
        for (shopOrder in newOrderPreviewEntity.orders) {
            // Round-trips the preview goods through Gson JSON to turn them into
            // OrderPreviewGoodsParamsEntity objects. Only fields whose JSON names match are
            // carried across.
            val goodsList = Gson().fromJson(
                Gson().toJson(
                    shopOrder.goodsList
                ), ScoreShopGoodsListType().type
            ) as MutableList<OrderPreviewGoodsParamsEntity>?
            val shopOrderSubmitShopParamsEntity =
                OrderSubmitShopParamsEntity(
                    shopOrder.shopId ?: 0,
                    shopOrder.selectCoupon?.couponListId, shopOrder.desc,
                    // comma-separated cart ids of the shop's goods
                    shopOrder.goodsList.run {
                        StringBuilder().also {
                            for (shopOrderGoodsEntity in this) {
                                it.append(shopOrderGoodsEntity.cartId)
                                it.append(",")
                            }
                            // Removes the trailing comma, so cart ids 11 and 12 become "11,12".
                            // With an empty goods list, lastIndex is -1 and deleteCharAt throws.
                            it.deleteCharAt(it.lastIndex)
                        }.toString()
                    },
                    shopOrder.isSelfLiftChose,
                    goodsList
                )
            shopOrderList1.add(shopOrderSubmitShopParamsEntity)
        }
        // Score deduction is sent as true only while the score label is both shown and selected,
        // so a hidden label never asks for deduction.
        activity.viewModel.orderSubmitNew(
            newOrderPreviewEntity.address?.id, shopOrderList1, newOrderPreviewEntity.selectedCoupon?.couponListId, activity.source_type,
            activity.findViewById<TextView>(R.id.tvOrderScore)
                .isShown && activity.findViewById<TextView>(R.id.tvOrderScore).isSelected,
            activity.isChoseVip, activity.platformCouponIds, activity.goodCouponIds, activity.specialId
        )
        activity.scoreConfirmPopupWindow.dismiss()
    }

}
