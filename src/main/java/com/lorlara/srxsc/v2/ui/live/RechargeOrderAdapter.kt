/*
 * Fills one list row per FuluOrderBean with its title, order number, phone and time, points, paid
 * amount, icon and a status label. The base adapter calls convert for each row it binds, and
 * convert writes every field through the holder's chained setters. It then picks the status text
 * and color from recharge_status. The paid amount is built as spanned text so that the currency
 * sign shows smaller than the number.
 */
package com.lorlara.srxsc.v2.ui.live

import android.graphics.Color
import android.text.Spannable
import android.text.SpannableStringBuilder
import android.text.SpannedString
import android.text.style.RelativeSizeSpan
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.module.LoadMoreModule
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.lorlara.srxsc.R
import com.lorlara.srxsc.v2.ui.live.model.FuluOrderBean
import com.lorlara.srxsc.v2.ui.search.setRemovePiont

/**
 * Implementing LoadMoreModule turns on the base library's load-more support for this adapter.
 */
class RechargeOrderAdapter :
    BaseQuickAdapter<FuluOrderBean, BaseViewHolder>(R.layout.item_recharge_order), LoadMoreModule {
    override fun convert(helper: BaseViewHolder, item: FuluOrderBean) {
        // Null, empty and "0" scores all show as "积分 0", so a missing score never prints as
        // "null".
        helper.setText(R.id.tvTitle, item.goods_name)
            .setText(R.id.tvOrderListShopName, "订单号： ${item.pay_sn}")
            .setText(R.id.tvOrderPhone, "${item.mobile}  ${item.create_time}")
            .setText(
                R.id.tvPayScore, if (item.score.isNullOrEmpty() || item.score == "0")
                    "积分 0"
                else "积分 ${item.score}"
            )
            .setText(R.id.tvOrderAmount, item.pay_amount.let { price ->
                if (price.isNullOrEmpty()) {
                    ""
                } else {
                    // An empty or null amount has already produced an empty string above, so this
                    // branch only styles a non-empty pay_amount.
                    item.pay_amount?.run {
                        val setBuilderSpan = SpannableStringBuilder()
                        setBuilderSpan.append("实付款 ")
                        // Arguments are evaluated left to right, so the start is read before "¥"
                        // is appended. "实付款 " is 4 chars, so the span covers index 4 to 5, only
                        // the ¥, at 60% size.
                        setBuilderSpan.setSpan(
                            RelativeSizeSpan(0.6f),
                            setBuilderSpan.length,
                            setBuilderSpan.append("¥").length,
                            Spannable.SPAN_INCLUSIVE_EXCLUSIVE
                        )
                        // The span end is exclusive, so the number appended after ¥ keeps full
                        // size.
                        setBuilderSpan.append("${this.setRemovePiont()}")
                        // Copies the builder into immutable spanned text for the TextView.
                        SpannedString(setBuilderSpan)
                    }
                }
            })
            .setImageResource(R.id.imgUCVip, if (item.recharge_type == "phone") R.mipmap.icon_ls_wihte_phone else R.mipmap.icvip)
        // A null status leaves the label as it is. Any unlisted status falls to else and shows the
        // same in-progress text and color as untreated and processing.
        when (item.recharge_status) {
            null -> {
            }
            "untreated", "processing" -> {
                helper.setText(R.id.tvOrderListStatus, "充值中")
                helper.setTextColor(R.id.tvOrderListStatus, Color.parseColor("#62B3FF"))
            }
            "success" -> {
                helper.setText(R.id.tvOrderListStatus, "已成功")
                helper.setTextColor(R.id.tvOrderListStatus, Color.parseColor("#C84D1D"))
            }
            "failed" -> {
                helper.setText(R.id.tvOrderListStatus, "失败")
                helper.setTextColor(R.id.tvOrderListStatus, Color.parseColor("#FF0000"))
            }
            "refund" -> {
                helper.setText(R.id.tvOrderListStatus, "已退款")
                helper.setTextColor(R.id.tvOrderListStatus, Color.parseColor("#757575"))
            }
            else -> {
                helper.setText(R.id.tvOrderListStatus, "充值中")
                helper.setTextColor(R.id.tvOrderListStatus, Color.parseColor("#62B3FF"))
            }
        }

    }
}
