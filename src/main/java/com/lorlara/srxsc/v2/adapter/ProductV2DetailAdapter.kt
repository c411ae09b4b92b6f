/*
 * Binds a CartProductEntity to a product row showing its name, formatted price, a struck-through
 * market price shown only when positive, and a rounded product image.
 */
package com.lorlara.srxsc.v2.adapter

import android.graphics.Paint
import android.widget.TextView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.module.LoadMoreModule
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.lorlara.lib.utils.ScreenUtil
import com.lorlara.srxsc.R
import com.lorlara.srxsc.entity.product.CartProductEntity
import com.lorlara.srxsc.utils.ImageUtils
import com.lorlara.srxsc.utils.hasPositiveValue

class ProductV2DetailAdapter(layoutResId: Int) :
    BaseQuickAdapter<CartProductEntity, BaseViewHolder>(layoutResId), LoadMoreModule {
    override fun convert(helper: BaseViewHolder, item: CartProductEntity) {
        // Both prices go through R.string.price_format. The market price text is set even when
        // hidden, and a null marketPrice counts as not positive, so that view is hidden.
        helper.setText(R.id.tvShopProductName, item.goodsName)
            .setText(R.id.tvProductPrice, context.getString(R.string.price_format, item.price))
            .setText(
                R.id.tvProductMarketPrice,
                context.getString(R.string.price_format, item.marketPrice)
            )
            .setVisible(
                R.id.tvProductMarketPrice,
                item.marketPrice?.hasPositiveValue() == true
            )
        // The corner radius is 10dp converted to pixels for the current screen.
        ImageUtils.loadRoundCornerImage(
            context, helper.getView(R.id.ivShopProductImage), item.image,
            ScreenUtil.dip(context, 10)
        )
        // Assigning replaces all existing flags instead of adding to them, so each bind leaves
        // exactly strike-through plus anti-alias.
        helper.getView<TextView>(R.id.tvProductMarketPrice).paintFlags =
            Paint.STRIKE_THRU_TEXT_FLAG or Paint.ANTI_ALIAS_FLAG
    }
}
