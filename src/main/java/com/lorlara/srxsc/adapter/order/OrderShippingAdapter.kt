/*
 * Lists shipment tracking entries as a timeline. The first entry's text is highlighted, and the
 * connecting line is hidden on the last entry.
 */
package com.lorlara.srxsc.adapter.order

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.lorlara.srxsc.R
import com.lorlara.srxsc.entity.order.ExpressDataEntity

class OrderShippingAdapter : BaseQuickAdapter<ExpressDataEntity, BaseViewHolder>(R.layout.item_order_shipping) {

    override fun convert(helper: BaseViewHolder, item: ExpressDataEntity) {
        // The time is split on spaces, with the first part going to tvDate and the second to
        // tvTime.
        val timeSplit = item.time?.split(" ")
        // If there are fewer than two parts, including when the time is null, both fields are left
        // as they were.
        if ((timeSplit?.size ?: 0) >= 2) {
            helper.setText(R.id.tvTime, timeSplit?.get(1))
                .setText(R.id.tvDate, timeSplit?.get(0))
        }
        helper.setText(R.id.tvContext, item.context)
            .setTextColorRes(
                R.id.tvContext,
                if (helper.adapterPosition == 0) R.color.YC8 else R.color.colorDefaultText
            )
            .setGone(R.id.line, helper.adapterPosition == data.lastIndex)
    }
}
