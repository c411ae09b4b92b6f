/*
 * Shows each previewed order product as a row with title, spec, price, quantity and a rounded
 * image, and opens the product detail screen when a row is tapped.
 */
package com.lorlara.srxsc.v2.ui.order

import android.widget.ImageView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.lorlara.srxsc.R
import com.lorlara.srxsc.ui.product.NewProductDetailActivity
import com.lorlara.srxsc.utils.ImageUtils

class NewOrderProductAdapter :
    BaseQuickAdapter<NewOrderPreviewProductEntity, BaseViewHolder>(R.layout.item_order_product_new) {

    init {
        // Looks up the tapped entity by its position in the adapter data, and passes a missing
        // goodsId as 0.
        setOnItemClickListener { _, _, position ->
            val entity = data[position]
            NewProductDetailActivity.normalProduct(context,entity.goodsId ?: 0L,false)
        }
    }

    override fun convert(helper: BaseViewHolder, item: NewOrderPreviewProductEntity) {
        helper.apply {
            // A null or empty spec falls back to the default spec string, and a null price is
            // formatted as 0.0.
            setText(R.id.tvTitle, item.goodsName)
                .setText(R.id.tvSpec,
                    if(item.specValue.isNullOrEmpty())context.getString(R.string.default_spec_value) else item.specValue)
                .setText(R.id.tvPrice, context.getString(R.string.price_format, item.goods_price ?: "0.0"))
                .setText(R.id.tvNumber, context.getString(R.string.number_format_new,item.goodsNumber))

            // A null image URL is passed on as an empty string.
            ImageUtils.loadRoundCornerImage(context,
                                            getView<ImageView>(R.id.ivImage),
                                            item.image ?: "")
        }
    }
}
