/*
 * Binds each trace of an order to one timeline row and styles the row by its position in the list.
 */
package com.lorlara.srxsc.v2.ui.logistics

import android.graphics.Color
import android.text.TextUtils

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.lorlara.srxsc.R

class LogisticsPopupAdapterNew :
    BaseQuickAdapter<Trace, BaseViewHolder>(R.layout.puopwindow_order_item) {

    /**
     * Row 0 is the latest step, so it gets the highlight colour on status and time and the filled
     * dot, and it hides tvLine08. The last row hides ll02. With three traces, row 0 is highlighted
     * and row 2 loses ll02.
     */
    override fun convert(helper: BaseViewHolder, item: Trace) {
        // An empty or null acceptStation hides the info text instead of leaving a blank line.
        helper.setText(R.id.tvShipping, item.status_text)
            .setText(R.id.tvShippingInfo, item.acceptStation)
            .setText(R.id.tvShippingTime, item.acceptTime)
            .setGone(R.id.tvLine08, helper.layoutPosition == 0)
            .setTextColor(
                R.id.tvShipping,
                if (helper.layoutPosition == 0) Color.parseColor("#C84D1D") else Color.parseColor("#999999")
            )
            .setTextColor(
                R.id.tvShippingTime,
                if (helper.layoutPosition == 0) Color.parseColor("#C84D1D") else Color.parseColor("#999999")
            )
            .setImageResource(
                R.id.imgQue,
                if (helper.layoutPosition == 0) R.mipmap.ic_yuan_full else R.mipmap.ic_yuan_kon
            )
            .setGone(R.id.tvShippingInfo, TextUtils.isEmpty(item.acceptStation))
            .setGone(
                R.id.ll02,
                helper.layoutPosition == itemCount - 1
            )
    }
}
