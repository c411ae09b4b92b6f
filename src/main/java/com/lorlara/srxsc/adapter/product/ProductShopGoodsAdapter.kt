/*
 * Shop goods list with two row layouts, registered under view types 0 and 1. Only type 0 rows get
 * data bound: name, price, struck-through market price, and a rounded image. Type 1 rows keep
 * their layout's static content.
 */
package com.lorlara.srxsc.adapter.product

import android.graphics.Paint
import android.widget.TextView
import com.chad.library.adapter.base.BaseMultiItemQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.lorlara.lib.utils.ScreenUtil
import com.lorlara.srxsc.R
import com.lorlara.srxsc.entity.product.CartProductEntity
import com.lorlara.srxsc.utils.hasPositiveValue
import com.lorlara.srxsc.utils.ImageUtils

class ProductShopGoodsAdapter : BaseMultiItemQuickAdapter<CartProductEntity, BaseViewHolder>() {

    init {
        // The view type is read from each entity. Its value must be 0 or 1 to match these layouts.
        addItemType(0, R.layout.item_product_shop_product)
        addItemType(1, R.layout.item_product_shop_enter)
    }

    override fun convert(holder: BaseViewHolder, item: CartProductEntity) {
        when (holder.itemViewType) {
            0 -> {
                holder
                    .setText(R.id.tvShopProductName, item.goodsName)
                    .setText(
                        R.id.tvProductPrice,
                        context.getString(
                            R.string.price_format,
                            item.price
                        )
                    )
                    .setText(
                        R.id.tvProductMarketPrice,
                        context.getString(
                            R.string.price_format,
                            item.marketPrice
                        )
                    )
                    .setVisible(R.id.tvProductMarketPrice, item.marketPrice?.hasPositiveValue() ?: false)

                // The corner radius is 10dp converted to pixels for the current screen density.
                ImageUtils.loadRoundCornerImage(
                    context,
                    holder.getView(R.id.ivShopProductImage),
                    item.image,
                    ScreenUtil.dip(context, 10)
                )

                // This assignment replaces the view's paint flags rather than adding to them,
                // leaving exactly strike-through plus anti-aliasing.
                holder.getView<TextView>(R.id.tvProductMarketPrice).paintFlags =
                    Paint.STRIKE_THRU_TEXT_FLAG or Paint.ANTI_ALIAS_FLAG
            }
        }
    }
}
