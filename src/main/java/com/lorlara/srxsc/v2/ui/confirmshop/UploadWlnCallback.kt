/*
 * Sets the refund entity's goodsId from the activity first, then calls submitDelivery with the
 * given string.
 */
package com.lorlara.srxsc.v2.ui.confirmshop

internal class UploadWlnCallback(private val activity: NewOrderDetailActivity) : (String) -> Unit {
    override fun invoke(it: String) {
        activity.refundViewModel.entity.goodsId = activity.orderGoodsId
        activity.refundViewModel.submitDelivery(it)
    }
}
