/*
 * Binds one row per ordered good inside an order card, showing the title, spec, formatted price,
 * quantity and a rounded image.
 */
package com.lorlara.srxsc.adapter.order

import android.widget.ImageView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.lorlara.lib.utils.SpanUtil
import com.lorlara.srxsc.R
import com.lorlara.srxsc.entity.order.OrderGoodEntity
import com.lorlara.srxsc.utils.ImageUtils

class OrderListGoodsAdapter :
    BaseQuickAdapter<OrderGoodEntity, BaseViewHolder>(R.layout.item_order_goods) {

    var mType = 0
    override fun convert(helper: BaseViewHolder, item: OrderGoodEntity) {
        helper.setText(R.id.tvOrderGoodsTitle, item.goods_name)
            .setText(
                R.id.tvOrderGoodsSpec,
                if (item.spec_key_name?.length ?: 0 > 0) {
                    item.spec_key_name
                } else {
                    context.getString(R.string.default_spec_value)
                }
            )
            .setText(R.id.tvOrderGoodsPrice, SpanUtil.setMoneySymbol(item.price.toString(), false))
            .setText(R.id.tvOrderGoodsCount, "x${item.goods_num}")
            .getView<ImageView>(R.id.ivOrderGoodsImage)
            .let {
                ImageUtils.loadRoundCornerImage(context, it, item.image)
            }
    }
}
