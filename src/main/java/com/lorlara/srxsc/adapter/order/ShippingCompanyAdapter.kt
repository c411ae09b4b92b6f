/*
 * Single-choice list of delivery companies. Tapping a row records its position, redraws all rows
 * so only that one shows as selected, and passes the chosen entity to onSelect.
 */
package com.lorlara.srxsc.adapter.order

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.lorlara.srxsc.R
import com.lorlara.srxsc.entity.order.DeliveryEntity

class ShippingCompanyAdapter(val onSelect: (DeliveryEntity) -> Unit) :
    BaseQuickAdapter<DeliveryEntity, BaseViewHolder>(R.layout.item_shipping_company) {

    /**
     * -1 matches no row, so nothing appears selected until the first tap.
     */
    private var selectedPosition: Int = -1

    init {
        setOnItemClickListener { _, _, position ->
            selectedPosition = position
            notifyDataSetChanged()
            onSelect.invoke(data[selectedPosition])
        }
    }

    override fun convert(helper: BaseViewHolder, item: DeliveryEntity) {
        helper.setText(R.id.tvShippingCompany, item.name)
            .itemView.isSelected =
            selectedPosition == helper.layoutPosition
    }
}
