/*
 * Shows each address as two lines: the consignee and mobile joined by a space, then fullAddress.
 */
package com.lorlara.srxsc.adapter.order

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.lorlara.srxsc.R
import com.lorlara.srxsc.entity.order.AddressEntity

class OrderAddressAdapter :
    BaseQuickAdapter<AddressEntity, BaseViewHolder>(R.layout.item_order_address) {

    override fun convert(helper: BaseViewHolder, item: AddressEntity) {
        // For example, consignee "A" and mobile "123" show as "A 123". A null part prints as
        // "null" through string templates.
        helper.setText(R.id.tvOrderAddressName, "${item.consignee} ${item.mobile}")
            .setText(R.id.tvOrderAddressContent, item.fullAddress)
    }
}
