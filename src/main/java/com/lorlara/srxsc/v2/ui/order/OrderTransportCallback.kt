/*
 * Records the delivery choice for one shop's order, rebuilds the list of self-pickup shop ids,
 * redraws that row and requests a fresh preview with all current selections.
 */
package com.lorlara.srxsc.v2.ui.order

import com.lorlara.srxsc.vm.OrderViewModel

class OrderTransportCallback(private val owner: NewShopOrderPreviewActivity) : (Int, Int) -> Unit {
    override fun invoke(type: Int, pos: Int) {
        (owner.viewModel as OrderViewModel).newOrderPreviewLiveData.value?.response?.data?.let {
            // 设置选择的物流方式
            it.orders[pos].isSelfLiftChose = type
            // 选择的店铺自提
            var selfLiftShopIds = ""
            // Collects every order whose isSelfLiftChose is 1; for shops 3 and 7 the loop builds
            // "3,7,".
            it.orders.forEach { order ->
                if (order.isSelfLiftChose == 1) {
                    selfLiftShopIds += (order.shopId.toString() + ",")
                }
            }
            // The trailing comma is cut off, giving "3,7"; with no such order the field becomes
            // empty.
            if (selfLiftShopIds != "") {
                owner.isSelfLiftShopIds =
                    selfLiftShopIds.substring(0, selfLiftShopIds.length - 1)
            } else {
                owner.isSelfLiftShopIds = ""
            }
            // The activity field must be set first, because the request below reads it.
            owner.cartAdapter.notifyItemChanged(pos)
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
}
