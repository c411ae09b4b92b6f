/*
 * Fills each address row with consignee, mobile, a province, city and district line, and a detail
 * line.
 */
package com.lorlara.srxsc.v2.ui.order

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.lorlara.srxsc.R

class NewOrderAddressAdapter(val type: Int = 0): BaseQuickAdapter<NewAddressEntity, BaseViewHolder>(R.layout.item_order_address_new) {
    override fun convert(holder: BaseViewHolder, item: NewAddressEntity) {
        // The type given at construction covers every row: 1 shows fullAddress and any other value
        // shows address.
        holder.setText(R.id.tvAddressName, item.consignee)
            .setText(R.id.tvAddressDetail, if(type == 1) item.fullAddress else item.address)
            .setText(R.id.tvAddressCity, "${item.province}  ${item.city}  ${item.dirtrict}")
            .setText(R.id.tvAddressMobile, item.mobile)

    }
}
