package com.lorlara.srxsc.v2.ui.order

import com.lorlara.srxsc.vm.OrderViewModel

class RemarkCallback(private val owner: NewShopOrderPreviewActivity) : (String, Int) -> Unit {

    /**
     * Keeps the remark on the local order only; no recompute is requested.
     */
    override fun invoke(text: String, position: Int) {
        (owner.viewModel as OrderViewModel).newOrderPreviewLiveData.value?.response?.data?.let {
            it.orders[position].desc = text
            owner.cartAdapter.notifyItemChanged(position)
        }
    }
}
