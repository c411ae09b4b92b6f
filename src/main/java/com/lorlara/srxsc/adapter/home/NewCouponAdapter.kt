/*
 * Binds coupon rows from CouponEntity: name, description, validity range, amount with a shrunken
 * currency symbol, and the usage threshold. The received flag drives the row's selected state in
 * every mode. Only in CouponActivity.TYPE_CENTER does it also drive the claim button text and the
 * description's visibility. changeCouponToReceived marks a single coupon received and rebinds only
 * that row.
 */
package com.lorlara.srxsc.adapter.home

import android.text.Spannable
import android.text.SpannableStringBuilder
import android.text.SpannedString
import android.text.style.RelativeSizeSpan
import android.view.View
import android.widget.TextView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.module.LoadMoreModule
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.lorlara.srxsc.R
import com.lorlara.srxsc.entity.order.CouponEntity
import com.lorlara.srxsc.ui.home.CouponActivity
import java.math.RoundingMode
import java.text.NumberFormat
import java.util.Locale

class NewCouponAdapter (private val type: Int) : BaseQuickAdapter<CouponEntity, BaseViewHolder>(R.layout.item_new_product_coupon), LoadMoreModule {

    /**
     * Only parse is called on this format. The displayed amount therefore comes from the parsed
     * Number's toString: "10" gives 10 and "10.50" gives 10.5.
     */
    private val format = NumberFormat.getNumberInstance(Locale.US).apply {
        roundingMode = RoundingMode.HALF_UP
        maximumFractionDigits = 2
    }

    override fun convert(helper: BaseViewHolder, item: CouponEntity) {
        helper
            .setText(R.id.tvCouponName, item.name)
            .setText(R.id.tvCouponUsed, item.desc)
            .setText(R.id.tvCouponTime, "有效期" + item.timeRange)
        val builder = SpannableStringBuilder()
        // The 0.7 size applies only to the currency symbol. SPAN_INCLUSIVE_EXCLUSIVE does not
        // extend the span over the amount that is appended at its end.
        val relativeSizeSpan = RelativeSizeSpan(0.7f)
        var start = builder.length
        var end = start
        builder.append(context.getString(R.string.symbol))
        builder.setSpan(relativeSizeSpan, start, builder.length, Spannable.SPAN_INCLUSIVE_EXCLUSIVE)
        start = builder.length
        //优惠券面额
        end = start + if (item.money.isNullOrEmpty()) 0 else 1
        // An empty or null money shows "0". Text that does not begin with a number makes parse
        // throw ParseException.
        val money = if (end == start)
            "0"
        else
            format.parse(item.money)?.toString()
        builder.append(money)
        helper.setText(R.id.tvCouponPrice, SpannedString(builder))
        // A null or non-positive condition shows condition_non. Otherwise the amount is fed into
        // condition_format; for example, 100 is shown as 100.
        helper.setText(
            R.id.tvCondition,
            if (item.condition == null || item.condition <= 0) context.getString(R.string.condition_non) else
                context.getString(R.string.condition_format,format.parse(item.condition.toString())?.toString())
        )
        val tvCouponUsed = helper.getView<View>(R.id.tvCouponUsed)
        // A null received flag counts as not received.
        helper.itemView.isSelected = item.received ?: false
        val tvCoupon = helper.getView<TextView>(R.id.tvCoupon)
        // Outside TYPE_CENTER, tvCoupon and tvCouponUsed keep whatever state the layout or an
        // earlier bind left.
        if (type == CouponActivity.TYPE_CENTER) {
            tvCoupon.isSelected = item.received ?: false
            tvCouponUsed.visibility = if (item.received ?: false) View.VISIBLE else View.GONE
            tvCoupon.text = tvCoupon.context.getString(
                if (item.received == true) R.string.coupon_received else R.string.coupons_get
            )
        }

    }

    /**
     * 已领取优惠券
     */
    fun changeCouponToReceived(uiPosition: Int) {
        // Out-of-range positions are ignored. Only the one changed row is rebound, so its button
        // switches to coupon_received.
        if (data.size > uiPosition) {
            data[uiPosition].received = true
            notifyItemChanged(uiPosition)
        }
    }
}
