/*
 * Binds ShopGoodsEntity items to product rows: name, a struck-through market price, a styled price
 * line, an optional coupon tag and integral text, and a round-corner image. The price line is a
 * span string whose enlarged bold part covers only the currency symbol and amount, with a suffix
 * appended unstyled. LoadMoreModule adds paging support.
 */
package com.lorlara.srxsc.adapter.home

import android.graphics.Paint
import android.graphics.Typeface
import android.text.Spannable
import android.text.SpannableStringBuilder
import android.text.SpannedString
import android.text.style.RelativeSizeSpan
import android.text.style.StyleSpan
import android.widget.TextView

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.module.LoadMoreModule
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.lorlara.srxsc.R
import com.lorlara.srxsc.entity.home.ShopGoodsEntity
import com.lorlara.srxsc.utils.ImageUtils

class CateProductAdapter : BaseQuickAdapter<ShopGoodsEntity, BaseViewHolder>(R.layout.item_cate_product),
    LoadMoreModule {

    override fun convert(helper: BaseViewHolder, item: ShopGoodsEntity) {
        // This flag shows the coupon tag and chooses the post-coupon price below.
        val hasCoupon = item.hasCoupon
        // A market price of "0" or "0.00" shows empty text; assigning paint.flags replaces all
        // flags, leaving only strike-through and anti-aliasing.
        helper.setText(R.id.tvCateProductName, item.goodsName)
            .setText(
                R.id.tvCateProductMarketPrice,
                if (item.marketPrice == "0" || item.marketPrice == "0.00") "" else context.getString(
                    R.string.origin_price_format,
                    item.marketPrice
                )
            )
            .getView<TextView>(R.id.tvCateProductMarketPrice).paint.flags =
            Paint.STRIKE_THRU_TEXT_FLAG or Paint.ANTI_ALIAS_FLAG
        // The first branch builds the post-coupon label, and the else branch shows the plain price.
        if (hasCoupon) {
            val sp = SpannableStringBuilder()
            val spStyleSpan = StyleSpan(Typeface.BOLD)
            // Both spans start at index 0 of the empty builder and end after the amount; with
            // SPAN_INCLUSIVE_EXCLUSIVE the later suffix append does not extend them, so only the
            // symbol and amount are 1.5 times larger and bold.
            val boldStart = sp.length
            val sizeSpan = RelativeSizeSpan(1.5f)
            val sizeStart = sp.length
            sp.append(context.getString(R.string.symbol))
            sp.append(item.couponPrice)
            sp.setSpan(sizeSpan, sizeStart, sp.length, Spannable.SPAN_INCLUSIVE_EXCLUSIVE)
            sp.setSpan(spStyleSpan, boldStart, sp.length, Spannable.SPAN_INCLUSIVE_EXCLUSIVE)
            sp.append("券后价")
            // SpannedString gives the TextView an immutable copy of the styled text.
            helper.setText(R.id.tvCateProductPrice, SpannedString(sp))
        } else {
            val sp = SpannableStringBuilder()
            val spStyleSpan = StyleSpan(Typeface.BOLD)
            val boldStart = sp.length
            val sizeSpan = RelativeSizeSpan(1.5f)
            val sizeStart = sp.length
            sp.append(context.getString(R.string.symbol))
            sp.append(item.price.toString() + "")
            sp.setSpan(sizeSpan, sizeStart, sp.length, Spannable.SPAN_INCLUSIVE_EXCLUSIVE)
            sp.setSpan(spStyleSpan, boldStart, sp.length, Spannable.SPAN_INCLUSIVE_EXCLUSIVE)
            // The suffix is added only for items with is_enable_grade; otherwise nothing follows
            // the price.
            sp.append(if (item.is_enable_grade) "会员价" else "")
            helper.setText(R.id.tvCateProductPrice, SpannedString(sp))
        }
        // setGone(true) hides a view, so the tag shows only with a coupon and the integral only
        // when it is non-blank.
        helper.setGone(R.id.tvCateCouponTag, !hasCoupon)
            .setGone(
                R.id.tvIntegral,
                item.integral.isNullOrBlank()
            )
            .setText(R.id.tvCateCouponTag, context.getString(R.string.coupon_amount_format, item.coupon_money))
            .setText(R.id.tvIntegral, item.integral)
        ImageUtils.loadRoundCornerImage(context, helper.getView(R.id.ivCateProduct), item.image)
    }
}
