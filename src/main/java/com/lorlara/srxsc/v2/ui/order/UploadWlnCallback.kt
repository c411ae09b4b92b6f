/*
 * Sets goodsId on the refund view model's entity to the fragment's orderGoodsId, then calls
 * submitDelivery with the entered text.
 */
package com.lorlara.srxsc.v2.ui.order

class UploadWlnCallback(private val fragment: NewMyOrderListFragment): (String) -> Unit {

    override fun invoke(content: String) {
        fragment.refundViewModel.entity.goodsId = fragment.orderGoodsId
        fragment.refundViewModel.submitDelivery(content)
    }
}
