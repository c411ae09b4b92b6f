/*
 * Records one order's delivery choice in the cached preview data and rebuilds the comma-separated
 * shop id list. It redraws that row, then requests a new preview.
 */
package com.lorlara.srxsc.v2.ui.order

internal class OrderTransportSelectListener(val activity: NewOrderPreviewActivity): (Int, Int) -> Unit {
    override fun invoke(id: Int, position: Int) {
        activity.viewModel.newOrderPreviewLiveData.value?.let {
            it.response?.let { r ->
                r.data?.let { d ->
                    d.orders[position].isSelfLiftChose = id
                    // Example: orders with isSelfLiftChose 1, null and 1 and shopIds 5, 7 and 9
                    // build "5,9,". The null entry is skipped.
                    var shopId = ""
                    d.orders.forEach { entity ->
                        if (entity.isSelfLiftChose != null) {
                            if (entity.isSelfLiftChose == 1) {
                                shopId += entity.shopId.toString() + ","
                            }
                        }
                    }
                    // The trailing comma is dropped, so "5,9," becomes "5,9". If no order has
                    // value 1, the result is "".
                    activity.isSelfLiftShopIds = if (shopId != "") {
                        shopId.substring(0, shopId.length - 1) //去掉末尾的逗号
                    } else {
                        ""
                    }
                    // The row is redrawn from the updated entity before the new preview request
                    // goes out, which uses the rebuilt isSelfLiftShopIds.
                    activity.cartAdapter.notifyItemChanged(position)
                    activity.viewModel.orderPreviewNew(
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
    }
}
