/*
 * Binds home-feed product cards in a list that can page in more items through LoadMoreModule. Each
 * bind rewrites the title, the struck-through market price, the price line, the coupon tag, the
 * deduction note and the image, because recycled holders would otherwise keep the previous
 * product's values.
 */
package com.lorlara.srxsc.adapter.home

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
import com.lorlara.srxsc.entity.home.HomeGoodsEntity
import com.lorlara.srxsc.utils.ImageUtils
import com.lorlara.srxsc.utils.Tools

class HomeProductAdapter :
    BaseQuickAdapter<HomeGoodsEntity, BaseViewHolder>(R.layout.item_home_product), LoadMoreModule {

    override fun convert(helper: BaseViewHolder, item: HomeGoodsEntity) {
        val hasCoupon = item.hasCoupon
        // A market price of exactly "0" or "0.00" becomes empty text, so the view keeps its place
        // but shows nothing. Other zero forms such as "0.0" are still shown.
        helper.setText(R.id.tvProductTitle, item.goodsName)
            .setText(
                R.id.tvProductMarketPrice,
                if (item.marketPrice != "0" && item.marketPrice != "0.00") context.getString(
                    R.string.origin_price_format,
                    item.marketPrice
                ) else ""
            )
            .getView<TextView>(R.id.tvProductMarketPrice).apply {
                // Assigning paintFlags replaces any earlier flags, leaving exactly strike-through
                // plus anti-aliasing.
                paintFlags = Paint.STRIKE_THRU_TEXT_FLAG or Paint.ANTI_ALIAS_FLAG
            }

        if (item.coupon_money!!.isEmpty() && item.coupon_money == "0") {
            helper.setText(R.id.tvProductPrice, SpannedString(SpannableStringBuilder().apply {
                val style = StyleSpan(Typeface.BOLD)
                val styleStart = length
                val styleEnd: Int
                val sizeSpan = RelativeSizeSpan(1.5f)
                val sizeStart = length
                val sizeEnd: Int
                append(context.getString(R.string.symbol))
                val orignalPrice = Tools.deFormat(item.price!!).toDouble()
                val couponPrice = Tools.deFormat(item.couponPrice).toDouble()
                sizeEnd = length
                setSpan(sizeSpan, sizeStart, sizeEnd, Spanned.SPAN_INCLUSIVE_EXCLUSIVE)
                styleEnd = length
                setSpan(style, styleStart, styleEnd, Spanned.SPAN_INCLUSIVE_EXCLUSIVE)
                append("券后价")
            }))

        } else {
            // Bold and 1.5x spans run from the start through the end of the price. With a
            // one-character symbol and price "12.50", both cover indices 0 to 6. Being exclusive
            // at their end, they do not stretch over the suffix appended next, which stays in
            // normal weight and size.
            helper.setText(R.id.tvProductPrice, SpannedString(SpannableStringBuilder().apply {
                val style = StyleSpan(Typeface.BOLD)
                val styleStart = length
                val styleEnd: Int
                val sizeSpan = RelativeSizeSpan(1.5f)
                val sizeStart = length
                val sizeEnd: Int
                append(context.getString(R.string.symbol))
                append(item.price)
                sizeEnd = length
                setSpan(sizeSpan, sizeStart, sizeEnd, Spanned.SPAN_INCLUSIVE_EXCLUSIVE)
                styleEnd = length
                setSpan(style, styleStart, styleEnd, Spanned.SPAN_INCLUSIVE_EXCLUSIVE)
                append(if (item.is_enable_grade) "会员价" else "")
            }))
        }
        // setGone removes the coupon tag from the layout, while setVisible(false) only makes the
        // deduction note invisible, so its space is kept.
        helper.setGone(R.id.tvCoupon, !hasCoupon)
            .setVisible(
                R.id.tvIntegralDeduct,
                !item.integral_deduct_text.isNullOrBlank()
            )
            .setText(
                R.id.tvCoupon,
                context.getString(R.string.coupon_amount_format, item.coupon_money)
            )
            .setText(R.id.tvIntegralDeduct, item.integral_deduct_text)
        // A null image is passed on as an empty string rather than null.
        ImageUtils.loadImage(context, helper.getView(R.id.ivProductImage), item.image ?: "")
    }
}
