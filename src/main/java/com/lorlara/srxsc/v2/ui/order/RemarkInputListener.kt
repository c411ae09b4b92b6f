/*
 * Stores the typed remark on one order in the cached preview data and redraws that row. No new
 * preview is requested.
 */
package com.lorlara.srxsc.v2.ui.order

internal class RemarkInputListener(val activity: NewOrderPreviewActivity): (String, Int) -> Unit {
    override fun invoke(msg: String, position: Int) {
        activity.viewModel.newOrderPreviewLiveData.value?.let {
            it.response?.let { r ->
                r.data?.let { d ->
                    d.orders[position].desc = msg
                    activity.cartAdapter.notifyItemChanged(position)
                }
            }
        }
    }
}
