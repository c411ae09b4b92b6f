/*
 * Binds recommended products into a paged list that supports load-more. Each row gets a name, a
 * struck-through original price and a composite price line. When the item has a coupon, the price
 * line and a coupon badge use coupon data; otherwise the badge is removed and the member price is
 * shown. A points-deduction label appears only when its text is non-blank.
 */
package com.lorlara.srxsc.v2.ui.shop

import android.graphics.Paint.ANTI_ALIAS_FLAG
import android.graphics.Paint.STRIKE_THRU_TEXT_FLAG
import android.text.SpannableStringBuilder
import android.text.Spanned.SPAN_INCLUSIVE_EXCLUSIVE
import android.text.SpannedString
import android.text.style.RelativeSizeSpan
import android.widget.TextView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.module.LoadMoreModule
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.lorlara.srxsc.R
import com.lorlara.srxsc.entity.product.RecommendProductEntity
import com.lorlara.srxsc.utils.ImageUtils

class NewShopProductAdapter : BaseQuickAdapter<RecommendProductEntity, BaseViewHolder>(R.layout.item_home_shop_goods_new),
    LoadMoreModule {
    override fun convert(helper: BaseViewHolder, item: RecommendProductEntity) {
        val hasCoupon = item.hasCoupon

        helper.setText(R.id.tvProductName, item.goodsName)
            .setText(R.id.tvProductMarketPrice,
                context.getString(R.string.origin_price_format, item.price))
            .getView<TextView>(R.id.tvProductMarketPrice).apply { paintFlags = STRIKE_THRU_TEXT_FLAG or ANTI_ALIAS_FLAG }

        // Builds three runs: a currency symbol at 70% size, the chosen price at normal size, and a
        // label at 80% size. Each start is taken from length before its append, so every span
        // covers only its own run.
        val content = SpannableStringBuilder().apply {
            var start = length
            append(context.getString(R.string.symbol))
            setSpan(RelativeSizeSpan(0.7f), start, length, SPAN_INCLUSIVE_EXCLUSIVE)

            // The price and the label below follow the same flag: a coupon item with couponPrice
            // "59.9" shows the symbol, then "59.9", then the coupon-price label.
            append(if (hasCoupon) item.couponPrice else item.member_price)

            start = length
            append(context.getString(if (hasCoupon) R.string.coupon_price else R.string.member_price))
            setSpan(RelativeSizeSpan(0.8f), start, length, SPAN_INCLUSIVE_EXCLUSIVE)
        }

        // The builder is copied into an immutable SpannedString before it is handed to the view.
        helper.setText(R.id.tvProductPrice, SpannedString(content))
            .setGone(R.id.tvCoupon, !hasCoupon)
            .setVisible(R.id.tvSCNMarket, !item.integral_deduct_text.isNullOrBlank())
            .setText(R.id.tvCoupon,
                context.getString(R.string.coupon_amount_format, item.coupon_money))
            .setText(R.id.tvSCNMarket, item.integral_deduct_text)
        ImageUtils.loadImage(context, helper.getView(R.id.ivProductImage), item.image ?: "")
    }
}
