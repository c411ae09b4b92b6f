/*
 * Binds order preview products to rows that show the name, spec, unit price, count and a rounded
 * image. The init block installs a child click listener that opens the product detail screen for
 * the tapped row's goods.
 */
package com.lorlara.srxsc.adapter.order

import android.widget.ImageView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.lorlara.srxsc.R
import com.lorlara.srxsc.entity.order.OrderPreviewProductEntity
import com.lorlara.srxsc.ui.product.NewProductDetailActivity
import com.lorlara.srxsc.utils.ImageUtils

class OrderProductAdapter : BaseQuickAdapter<OrderPreviewProductEntity, BaseViewHolder>(R.layout.item_order_product) {

    init {
        setOnItemChildClickListener { _, _, position ->
            val item = data[position]
            // A null goodsId is passed as 0L instead of skipping the navigation.
            NewProductDetailActivity.normalProduct(context, item.goodsId ?: 0L, false)
        }
    }

    override fun convert(helper: BaseViewHolder, item: OrderPreviewProductEntity) {
        val context = context
        helper.setText(R.id.tvProductName, item.goodsName)
            .setText(
                R.id.tvProductSpecName,
                if (item.specValue.isNullOrEmpty()) context.getString(R.string.default_spec_value) else item.specValue
            )
            .setText(R.id.tvProductPrice, context.getString(R.string.price_format, item.price ?: "0.0"))
            .setText(R.id.tvProductCount, context.getString(R.string.number_format, item.goodsNumber))
        val ivProductImage = helper.getView<ImageView>(R.id.ivProductImage)
        // A null image URL reaches the loader as an empty string.
        ImageUtils.loadRoundCornerImage(context, ivProductImage, item.image ?: "")
    }
}
