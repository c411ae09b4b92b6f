/*
 * Binds the product tiles inside a shop card and opens the product detail screen when a tile is
 * tapped. Each tile shows the title, the price and a rounded image. The struck-through market
 * price is kept visible only when it holds a positive value.
 */
package com.lorlara.srxsc.adapter.home

import android.graphics.Paint
import android.widget.TextView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.lorlara.srxsc.R
import com.lorlara.srxsc.entity.home.ShopGoodsEntity
import com.lorlara.srxsc.ui.product.NewProductDetailActivity
import com.lorlara.srxsc.utils.hasPositiveValue
import com.lorlara.srxsc.utils.ImageUtils

class HomeShopProductAdapter :
    BaseQuickAdapter<ShopGoodsEntity, BaseViewHolder>(R.layout.item_home_shop_product) {

    init {
        setOnItemClickListener { adapter, view, position ->
            val productId = data[position].id
            // A null product id is sent to the detail screen as 0L.
            NewProductDetailActivity.normalProduct(context, productId ?: 0L, true)
        }
    }

    override fun convert(helper: BaseViewHolder, item: ShopGoodsEntity) {
        helper.setText(R.id.tvProductTitle, item.goodsName)
            .setText(R.id.tvProductPrice, context.getString(R.string.price_format, item.price))
            .setText(
                R.id.tvProductMarketPrice,
                context.getString(R.string.price_format, item.marketPrice)
            )
            .setVisible(
                R.id.tvProductMarketPrice,
                item.marketPrice != null && item.marketPrice!!.hasPositiveValue()
            )
            .getView<TextView>(R.id.tvProductMarketPrice).apply {
                paintFlags = Paint.STRIKE_THRU_TEXT_FLAG or Paint.ANTI_ALIAS_FLAG
            }
        ImageUtils.loadRoundCornerImage(context, helper.getView(R.id.ivProductImage), item.image ?: "")
    }
}
