/*
 * Binds recommended-product rows in a pageable list. Each row gets a price line whose currency
 * symbol and amount are bold and 1.5 times larger, followed by a label. hasCoupon picks the shown
 * price (coupon or member), the label that follows it, and whether the coupon badge appears.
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

class ShopProductAdapter : BaseQuickAdapter<RecommendProductEntity, BaseViewHolder>(
    R.layout.item_home_product
), LoadMoreModule {

    override fun convert(helper: BaseViewHolder, item: RecommendProductEntity) {
        val isCoupon = item.hasCoupon
        // The paint flags are assigned, not combined, so the market price view ends up with
        // exactly strike-through plus anti-alias.
        helper.setText(R.id.tvProductTitle, item.goodsName)
            .setText(
                R.id.tvProductMarketPrice,
                context.getString(R.string.origin_price_format, item.price)
            )
            .getView<TextView>(R.id.tvProductMarketPrice).paintFlags = Paint.STRIKE_THRU_TEXT_FLAG or Paint.ANTI_ALIAS_FLAG

        val priceBuilder = SpannableStringBuilder()
        val moneyBoldStart = priceBuilder.length
        // Both starts are 0 because the builder is empty. Both spans end at the builder's length
        // before the suffix is appended. With a one-character symbol and price 9.90, they cover
        // indices 0 to 5, and the label text stays plain.
        val sizeStart = priceBuilder.length
        // Bold and enlarged currency symbol plus price
        priceBuilder.append(context.getString(R.string.symbol))
            .append(if (isCoupon) item.couponPrice else item.member_price)
        priceBuilder.setSpan(
            RelativeSizeSpan(1.5f),
            sizeStart,
            priceBuilder.length,
            Spanned.SPAN_INCLUSIVE_EXCLUSIVE
        )
        priceBuilder.setSpan(
            StyleSpan(Typeface.BOLD),
            moneyBoldStart,
            priceBuilder.length,
            Spanned.SPAN_INCLUSIVE_EXCLUSIVE
        )
        val suffix = if (isCoupon) {
            context.getString(R.string.coupon_price)
        } else {
            context.getString(R.string.member_price)
        }
        priceBuilder.append(suffix)

        // setGone takes the badge out of the layout, while setVisible(false) leaves the deduction
        // text invisible but still taking space. The coupon text is set even when the badge is
        // hidden.
        helper.setText(R.id.tvProductPrice, SpannedString(priceBuilder))
            .setGone(R.id.tvCoupon, !isCoupon)
            .setVisible(R.id.tvIntegralDeduct, !item.integral_deduct_text.isNullOrBlank())
            .setText(R.id.tvCoupon, context.getString(R.string.coupon_amount_format, item.coupon_money))
            .setText(R.id.tvIntegralDeduct, item.integral_deduct_text)
        ImageUtils.loadImage(
            context, helper.getView(R.id.ivProductImage), item.image
                ?: ""
        )
    }
}
