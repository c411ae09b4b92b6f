/*
 * Pageable search result list, using LoadMoreModule for paging. Each card shows the name, a
 * struck-through original price, and a styled price line. The price line is either the coupon
 * price with a fixed suffix or the regular price with an optional member label. Coupon and
 * points-deduction tags appear only when they apply.
 */
package com.lorlara.srxsc.adapter.product

import android.graphics.Paint
import android.graphics.Typeface
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.SpannedString
import android.text.style.RelativeSizeSpan
import android.text.style.StyleSpan
import android.widget.TextView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.module.LoadMoreModule
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.lorlara.srxsc.R
import com.lorlara.srxsc.entity.product.RecommendProductEntity
import com.lorlara.srxsc.utils.ImageUtils

class SearchProductAdapter :
    BaseQuickAdapter<RecommendProductEntity, BaseViewHolder>(R.layout.item_cate_product),
    LoadMoreModule {
    override fun convert(holder: BaseViewHolder, item: RecommendProductEntity) {
        // hasCoupon chooses the price line, and also whether the coupon tag is shown.
        val showCoupon = item.hasCoupon
        holder.setText(R.id.tvCateProductName, item.goodsName)
            .setText(
                R.id.tvCateProductMarketPrice,
                if (item.marketPrice != "0" && item.marketPrice != "0.00") {
                    context.getString(R.string.origin_price_format, item.marketPrice)
                } else ""
            ).getView<TextView>(R.id.tvCateProductMarketPrice).paint.flags =
            Paint.STRIKE_THRU_TEXT_FLAG or Paint.ANTI_ALIAS_FLAG
        if (showCoupon) {
            holder.setText(R.id.tvCateProductPrice, SpannedString(SpannableStringBuilder().apply {
                val boldSpan = StyleSpan(Typeface.BOLD)
                // start and start1 are both 0, so the bold and size spans cover the same range.
                val start = length
                val sizeSpan = RelativeSizeSpan(1.5f)
                val start1 = length
                append(context.getString(R.string.symbol))
                // the price after coupon
                append(item.couponPrice)
                // Both spans end at the current length and are end-exclusive, so the label
                // appended afterwards stays normal size and weight. For example, a one-character
                // symbol plus "9.90" gives bold 1.5x text over positions 0..5, followed by plain
                // label text.
                setSpan(sizeSpan, start1, length, Spanned.SPAN_INCLUSIVE_EXCLUSIVE)
                setSpan(boldSpan, start, length, Spanned.SPAN_INCLUSIVE_EXCLUSIVE)
                append("券后价")
            }))
        } else {
            holder.setText(
                R.id.tvCateProductPrice,
                SpannedString(SpannableStringBuilder().apply {
                    val boldSpan = StyleSpan(Typeface.BOLD)
                    val start = length
                    val sizeSpan = RelativeSizeSpan(1.5f)
                    val start1 = length
                    append(context.getString(R.string.symbol))
                    append(item.price)
                    setSpan(sizeSpan, start1, length, Spanned.SPAN_INCLUSIVE_EXCLUSIVE)
                    setSpan(boldSpan, start, length, Spanned.SPAN_INCLUSIVE_EXCLUSIVE)
                    // The member-price label is added only when is_enable_grade is true; otherwise
                    // nothing follows the price.
                    append(if (item.is_enable_grade) "会员价" else "")
                }))
        }

        // The coupon tag text is filled even when the tag is gone. Points text is hidden when it
        // is null, empty or whitespace.
        holder.setGone(R.id.tvCateCouponTag, !showCoupon)
            .setGone(R.id.tvIntegral, item.integral_deduct_text.isNullOrBlank())
            .setText(
                R.id.tvCateCouponTag,
                context.getString(R.string.coupon_amount_format, item.coupon_money)
            )
            .setText(R.id.tvIntegral, item.integral_deduct_text)

        ImageUtils.loadRoundCornerImage(
            context,
            holder.getView(R.id.ivCateProduct),
            item.image
        )
    }

}
