/*
 * Lists a "no coupon" row and coupon rows, picking each row's layout from the entity's item type
 * as registered in init. selectedCoupon marks one coupon as chosen by id. The "no coupon" row is
 * marked when nothing is chosen. Amounts and thresholds pass through the shared NumberFormat, and
 * the currency symbol is drawn smaller than the amount.
 */
package com.lorlara.srxsc.adapter.order

import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.SpannedString
import android.text.style.RelativeSizeSpan
import android.view.View
import com.chad.library.adapter.base.BaseMultiItemQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.lorlara.srxsc.R
import com.lorlara.srxsc.entity.order.CouponEntity
import java.math.RoundingMode
import java.text.NumberFormat
import java.util.Locale

class OrderCouponSelectAdapter :
    BaseMultiItemQuickAdapter<CouponEntity, BaseViewHolder>(null) {
    /**
     * Item type 0 is the "no coupon" row and 1 is a coupon row. Entities must report one of these,
     * because only these two layouts are registered.
     */
    companion object {
        private const val ITEM_NON = 0
        private const val ITEM_COUPON = 1
    }

    /**
     * Assigning this does not redraw rows. Rows pick up the new value only when they are next
     * bound, for example after a notify call.
     */
    var selectedCoupon: CouponEntity? = null

    // 最多两位小数，四舍五入
    private val format: NumberFormat = NumberFormat.getNumberInstance(Locale.US).apply {
        roundingMode = RoundingMode.HALF_UP
        maximumFractionDigits = 2
    }

    init {
        addItemType(ITEM_NON, R.layout.item_coupon_non)
        addItemType(ITEM_COUPON, R.layout.item_coupon_select)
    }

    override fun convert(helper: BaseViewHolder, item: CouponEntity) {
        when (helper.itemViewType) {
            ITEM_COUPON -> {
                val ivCouponSelect = helper.getView<View>(R.id.ivCouponSelect)
                ivCouponSelect.isSelected = selectedCoupon?.id == item.id

                // This view is marked selected on every coupon row, whatever the current selection
                // is.
                helper.getView<View>(R.id.imageView21).isSelected = true

                helper.setText(R.id.tvCouponType, context.getString(R.string.coupon_discount))
                    .setVisible(R.id.tvCouponGo, false)
                    .setText(R.id.tvCouponName, item.name)
                    .setText(R.id.tvCouponRange, item.timeRange)
                    .setText(R.id.tvCouponLimit, item.desc)
                    .setText(R.id.tvCouponMoney, SpannedString(SpannableStringBuilder().apply {
                        // start is taken before the symbol is appended, so the 0.7 size span
                        // covers only the symbol and not the amount added after it.
                        val span = RelativeSizeSpan(0.7f)
                        val start = length
                        append(context.getString(R.string.symbol))
                        setSpan(span, start, length, Spanned.SPAN_INCLUSIVE_EXCLUSIVE)

                        // The amount is parsed with a dot as the decimal mark. With
                        // maximumFractionDigits 2, a value such as "10.00" becomes "10". An empty
                        // or null value shows "0".
                        append(if (item.money.isNullOrEmpty()) "0" else format.parse(item.money)?.toString())
                    }))
                    .setText(R.id.tvCouponCondition, when {
                        // A null, zero or negative threshold shows the no-condition text.
                        // Otherwise 100.0 becomes "100.0", which parses to the whole number 100
                        // and shows as "100", while 99.5 shows as "99.5".
                        item.condition == null || item.condition <= 0.0 -> {
                            context.getString(R.string.condition_non)
                        }
                        else -> {
                            context.getString(
                                R.string.condition_format,
                                format.parse(item.condition.toString())?.toString()
                            )
                        }
                    })
            }
            else -> {
                // The "no coupon" row counts as chosen exactly when selectedCoupon is null.
                helper.getView<View>(R.id.tvCoupon).isSelected = selectedCoupon == null
            }
        }
    }


}
