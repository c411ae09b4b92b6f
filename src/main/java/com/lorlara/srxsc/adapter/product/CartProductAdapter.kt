/*
 * Binds one cart product row: its name, price, quantity, spec, image and selected state.
 */
package com.lorlara.srxsc.adapter.product

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.module.LoadMoreModule
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.lorlara.srxsc.R
import com.lorlara.srxsc.entity.product.CartProductEntity
import com.lorlara.srxsc.utils.ImageUtils

class CartProductAdapter : BaseQuickAdapter<CartProductEntity, BaseViewHolder>(R.layout.item_cart_product),
    LoadMoreModule {

    init {
        // Clicks on these child views go to the listener registered in CartShopViewHolder.
        addChildClickViewIds(R.id.ivCartSubtract, R.id.ivCartAdd, R.id.tvCartNumber, R.id.ivCartSelected)
    }

    override fun convert(helper: BaseViewHolder, item: CartProductEntity) {
        helper.run {
            setText(R.id.tvCartProductName, item.goodsName)
                .setText(R.id.tvCartProductPrice, context.getString(R.string.price_format, item.price))
                .setText(R.id.tvCartNumber, "${item.goodsNum ?: 1}")
                .setText(
                    R.id.tvCartProductSpec, if (item.specValue.isNullOrEmpty())
                        context.getString(R.string.default_spec_value) else item.specValue
                )

            ImageUtils.loadRoundCornerImage(context, getView(R.id.ivCartProductImage), item.image ?: "")

            // The row's selected state follows the product's flag, so selector-based drawables in
            // the layout can reflect it.
            itemView.isSelected = item.selected
        }
    }
}
