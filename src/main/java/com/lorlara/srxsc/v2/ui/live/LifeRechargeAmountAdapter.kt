/*
 * Shows PhoneChargeServer amounts as selectable items. Each item shows its face price with 元, and
 * a sale price line only when sales_status is 1. The isSelected flag on each model sets the item's
 * selected state, and changeCouponToReceived rewrites those flags.
 */
package com.lorlara.srxsc.v2.ui.live

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.lorlara.srxsc.R
import com.lorlara.srxsc.v2.ui.live.model.PhoneChargeServer
import com.lorlara.srxsc.v2.ui.search.setRemovePiont

class LifeRechargeAmountAdapter : BaseQuickAdapter<PhoneChargeServer, BaseViewHolder>(R.layout.item_life_hfcz) {

    override fun convert(helper: BaseViewHolder, item: PhoneChargeServer) {

        helper.setText(R.id.tvAmount, "${item.face_price.setRemovePiont()}元")
            .setText(
                R.id.tvSellPrice, when (item.sales_status) {
                    // Any other status, including unexpected codes or 0, shows 暂无 instead of a
                    // price.
                    1 -> {
                        "售价${item.sale_price.setRemovePiont()}元"
                    }
                    else -> {
                        "暂无"
                    }
                }
            )
        helper.itemView.isSelected = item.isSelected
    }


    /**
     * @param uiPosition UI上展示的数据position
     */
    fun changeCouponToReceived(uiPosition: Int) {
        // Positions at or beyond the end of the list are ignored; otherwise every flag except the
        // one at uiPosition is cleared and all rows are rebound.
        if (data.size > uiPosition) {
            data.forEachIndexed { index, phoneChargeServer ->
                phoneChargeServer.isSelected = index == uiPosition
            }
            notifyDataSetChanged()
        }
    }
}
