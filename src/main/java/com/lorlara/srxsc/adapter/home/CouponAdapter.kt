/*
 * Binds CouponEntity items to coupon cards whose action button depends on the list type given at
 * construction: mine, center or history. Amounts are re-parsed through a US-locale number format
 * before display. changeCouponToReceived marks a coupon as claimed in place, so in the center list
 * its button switches to the use text on rebind.
 */
package com.lorlara.srxsc.adapter.home

import android.text.Spannable
import android.text.SpannableStringBuilder
import android.text.SpannedString
import android.text.style.RelativeSizeSpan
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

/**
 * 优惠券框架适配
 * @property [type] 类型
 */
class CouponAdapter(private val type: Int) : BaseQuickAdapter<CouponEntity, BaseViewHolder>(R.layout.item_coupon), LoadMoreModule {

    /**
     * parse returns a Long for whole values and a Double otherwise, so "10.00" displays as 10 and
     * "12.50" as 12.5.
     */
    private val format: NumberFormat = NumberFormat.getNumberInstance(Locale.US).apply {
        roundingMode = RoundingMode.HALF_UP
        maximumFractionDigits = 2
    }

    override fun convert(helper: BaseViewHolder, item: CouponEntity) {
        helper.setText(R.id.tvCouponType, context.getString(R.string.coupon_discount))
            .setText(R.id.tvCouponName, item.name)
            .setText(R.id.tvCouponRange, item.timeRange)
            .setText(R.id.tvCouponLimit, item.desc)
        // The 0.7 size span covers only the currency symbol; its exclusive end keeps the amount
        // appended afterwards at normal size.
        val sp = SpannableStringBuilder()
        val sizeSpan = RelativeSizeSpan(.7f)
        val sizeStart = sp.length
        sp.append(context.getString(R.string.symbol))
        sp.setSpan(sizeSpan, sizeStart, sp.length, Spannable.SPAN_INCLUSIVE_EXCLUSIVE)
        sp.append(if (item.money.isNullOrEmpty()) "0" else format.parse(item.money!!)?.toString())
        helper.setText(R.id.tvCouponPrice, SpannedString(sp))
        // A condition of 100.0 becomes "100.0", parses to 100 and fills condition_format; a null,
        // zero or negative condition shows condition_non.
        helper.setText(R.id.tvCouponCondition,
            item.condition?.takeIf { it > .0 }?.run { context.getString(R.string.condition_format, format.parse(toString())?.toString()) }
                ?: context.getString(R.string.condition_non))
        // Cards are selected in the mine and center lists and unselected in history.
        helper.itemView.isSelected = type != CouponActivity.TYPE_HISTORY
        val tvGo = helper.getView<TextView>(R.id.tvCouponGo)
        when (type) {
            CouponActivity.TYPE_MINE -> {
                tvGo.isSelected = true
                tvGo.text = tvGo.context.getString(R.string.goto_use)
            }
            CouponActivity.TYPE_CENTER -> {
                tvGo.isSelected = true
                tvGo.text = if (item.received == true) tvGo.context.getString(R.string.goto_use) else tvGo.context.getString(R.string.coupon_get)
            }
            CouponActivity.TYPE_HISTORY -> {
                tvGo.isSelected = false
                tvGo.text =
                    when {
                        // Expired takes precedence over used; any other history coupon shows the
                        // received text.
                        item.expire == true -> tvGo.context.getString(R.string.coupon_expired)
                        item.used == true -> tvGo.context.getString(R.string.coupon_used)
                        else -> tvGo.context.getString(R.string.coupon_received)
                    }
            }
        }
    }

    /**
     * 修改领取状态
     * @param [uiPosition] UI的position
     */
    fun changeCouponToReceived(uiPosition: Int) {
        // An index outside data is ignored; otherwise only that row is rebound.
        if (data.size > uiPosition) {
            data[uiPosition].received = true
            notifyItemChanged(uiPosition)
        }
    }

}
