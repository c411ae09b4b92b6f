package com.lorlara.srxsc.v2.ui.order

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.lorlara.srxsc.R
import com.lorlara.srxsc.ui.product.NewProductDetailActivity
import com.lorlara.srxsc.utils.ImageUtils

/**
 * Binds each good of one shop to a row showing name, spec, price, quantity and a rounded image.
 * Tapping a row child opens that product's detail page.
 */
class NewWaitOrderProductAdapter :
    BaseQuickAdapter<GoodsEntity, BaseViewHolder>(R.layout.item_order_product_new) {

    init {
        setOnItemChildClickListener { adapter, view, position ->

            val data = adapter.data[position] as GoodsEntity
            // A missing goods_id is passed as 0.
            NewProductDetailActivity.normalProduct(context, data.goods_id ?: 0, false)
        }
    }

    override fun convert(helper: BaseViewHolder, item: GoodsEntity) {
        // An empty or null key_name shows the default spec text, and a null total_amount is
        // formatted as 0.0.
        helper.setText(R.id.tvGoodsName, item.goods_name)
            .setText(
                R.id.tvSpecification,
                if (item.key_name.isNullOrEmpty()) context.getString(R.string.default_spec_value) else item.key_name
            )
            .setText(R.id.tvPrice, context.getString(R.string.price_format, item.total_amount ?: "0.0"))
            .setText(R.id.tvNumber, context.getString(R.string.number_format_new, item.goods_num))
        // A null image URL becomes an empty string.
        ImageUtils.loadRoundCornerImage(
            context,
            helper.getView(R.id.ivOrderProductPic),
            item.goods_image ?: ""
        )
    }
}
