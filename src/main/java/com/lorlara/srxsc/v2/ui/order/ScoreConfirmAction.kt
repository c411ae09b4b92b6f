/*
 * Builds and sends an order submission from the preview that OrderViewModel's
 * newOrderPreviewLiveData currently holds. It makes one OrderSubmitShopParamsEntity per shop, then
 * calls orderSubmitNew with the address, coupon, VIP and score choices, and closes the score
 * confirmation popup. If no preview data is loaded, nothing is sent and the popup stays open.
 */
package com.lorlara.srxsc.v2.ui.order

import android.widget.TextView
import com.google.gson.Gson
import com.lorlara.srxsc.R
import com.lorlara.srxsc.entity.order.OrderSubmitShopParamsEntity
import com.lorlara.srxsc.entity.order.OrderPreviewGoodsParamsEntity
import com.lorlara.srxsc.vm.OrderViewModel

class ScoreConfirmAction(
    private val activity: NewOrderPreviewActivity
) : () -> Unit {
    override fun invoke() {
        val data = (activity.viewModel as OrderViewModel).newOrderPreviewLiveData.value
        data?.response?.data?.let {
            val orderShops = mutableListOf<OrderSubmitShopParamsEntity>()
            it.orders.map { shop ->
                val type = ScoreConfirmShopsType()
                // Round-trips goodsList through JSON to rebuild each item as
                // OrderPreviewGoodsParamsEntity, with the token keeping the generic list type.
                val goods =
                    Gson().fromJson<List<OrderPreviewGoodsParamsEntity>>(
                        Gson().toJson(
                            shop.goodsList
                        ), type.type
                    )

                val shopId = shop.shopId ?: 0L
                val couponId = shop.selectCoupon?.couponListId
                val note = shop.desc
                // Cart ids of the shop's goods, comma separated
                val stringBuilder = StringBuilder()
                shop.goodsList.map { item ->
                    stringBuilder.append(item.cartId)
                    stringBuilder.append(",")
                }
                // Drops the trailing comma, so cart ids 12 and 15 give "12,15," and then "12,15".
                // This needs at least one goods item, because an empty builder has lastIndex -1.
                stringBuilder.deleteCharAt(stringBuilder.lastIndex)
                val cart = stringBuilder.toString()
                val scan = shop.isSelfLiftChose
                orderShops.add(
                    OrderSubmitShopParamsEntity(
                        shopId,
                        couponId,
                        note,
                        cart,
                        scan,
                        goods
                    )
                )
            }
            activity.viewModel.orderSubmitNew(
                it.address?.id,
                orderShops,
                it.selectedCoupon?.couponListId,
                activity.source_type,
                activity.findViewById<TextView>(R.id.tvOrderScore).isShown && activity.findViewById<TextView>(
                    R.id.tvOrderScore
                ).isSelected,
                activity.isChoseVip,
                activity.platformCouponIds,
                activity.goodCouponIds,
                activity.specialId
            )
            // Runs only after the submit request has been issued.
            activity.scoreConfirmPopupWindow.dismiss()
        }
    }
}
