/*
 * Binds shop goods in a multi-type list. Only view type 0 is filled in here, with the name, a
 * price with a smaller currency sign, an image and one secondary price label. Type 1 uses its
 * layout as inflated. Exactly one of the market price or the coupon/member label is made visible,
 * in a fixed order of priority.
 */
package com.lorlara.srxsc.adapter.product

import android.graphics.Paint
import android.text.Spannable
import android.text.SpannableStringBuilder
import android.text.SpannedString
import android.text.style.RelativeSizeSpan
import android.widget.TextView
import com.chad.library.adapter.base.BaseMultiItemQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.lorlara.lib.utils.ScreenUtil
import com.lorlara.srxsc.R
import com.lorlara.srxsc.entity.product.CartProductEntity
import com.lorlara.srxsc.utils.ImageUtils
import com.lorlara.srxsc.utils.hasPositiveValue
import com.lorlara.srxsc.v2.ui.search.setRemovePiont

class NewProductShopGoodsAdapter : BaseMultiItemQuickAdapter<CartProductEntity, BaseViewHolder>(){

    init {
        // The type is taken from each CartProductEntity's item type as required by
        // BaseMultiItemQuickAdapter.
        addItemType(0, R.layout.item_product_shop_goods_new)
        addItemType(1, R.layout.item_product_shop_enter_new)
    }

    override fun convert(helper: BaseViewHolder, item: CartProductEntity) {
        when(helper.itemViewType){
            0 -> {
                helper.setText(R.id.tvShopProductName, item.goodsName)
                val price = SpannableStringBuilder()
                // The span covers only the currency sign, range [0,1), shrinking it to 60% of the
                // text size.
                val span = RelativeSizeSpan(0.6f)
                var start = price.length
                price.append("¥")
                price.setSpan(span, start, price.length, Spannable.SPAN_INCLUSIVE_EXCLUSIVE)

                // Text appended after an INCLUSIVE_EXCLUSIVE span's end is not covered, so the
                // price digits keep full size.
                price.append(item.price.setRemovePiont())

                helper.setText(R.id.tvProductPrice, SpannedString(price))
                    .setText(R.id.tvProductMarketPrice, context.getString(R.string.price_format, item.marketPrice))
                // Priority order: a positive coupon price shows its label; otherwise a positive
                // member price shows its label. If neither applies, the market price is shown only
                // when it is positive. Each branch sets both views, so recycled rows are fully
                // reset.
                if(item.after_coupon_price?.hasPositiveValue() == true){
                    helper.setVisible(R.id.tvProductMarketPrice, false)
                        .setVisible(R.id.tvProductCouponPrice, true)
                        .setText(R.id.tvProductCouponPrice, "卷后价")
                }else{
                    if(item.member_price?.hasPositiveValue() == true){
                        helper.setVisible(R.id.tvProductMarketPrice, false)
                            .setVisible(R.id.tvProductCouponPrice, true)
                            .setText(R.id.tvProductCouponPrice, "会员价")
                    }else{
                        helper.setVisible(R.id.tvProductMarketPrice, item.marketPrice?.hasPositiveValue() == true)
                            .setVisible(R.id.tvProductCouponPrice, false)
                    }
                }
                ImageUtils.loadRoundCornerImage(context, helper.getView(R.id.ivShopProductImage), item.image, ScreenUtil.dip(context, 10))
                // The strike-through is reapplied on every bind, because the flags replace any
                // earlier paint flags on that view.
                helper.getView<TextView>(R.id.tvProductMarketPrice).paintFlags =
                    Paint.STRIKE_THRU_TEXT_FLAG or Paint.ANTI_ALIAS_FLAG
            }
        }
    }
}
