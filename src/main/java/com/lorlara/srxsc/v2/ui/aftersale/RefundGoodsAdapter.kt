/*
 * Fills each item_good_refund row of a refunded-goods list from one OrderGoodEntity, setting name,
 * spec, price, quantity and a rounded-corner image; BaseQuickAdapter calls convert once for each
 * row it binds.
 */
package com.lorlara.srxsc.v2.ui.aftersale

import android.widget.ImageView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.lorlara.lib.utils.SpanUtil
import com.lorlara.srxsc.R
import com.lorlara.srxsc.entity.order.OrderGoodEntity
import com.lorlara.srxsc.utils.ImageUtils

class RefundGoodsAdapter :
    BaseQuickAdapter<OrderGoodEntity, BaseViewHolder>(R.layout.item_good_refund) {

    var mType = 0

    override fun convert(helper: BaseViewHolder, item: OrderGoodEntity) {
        // A null or empty spec_key_name falls back to the default_spec_value string, so the spec
        // text is never blank.
        val specKeyName = if (item.spec_key_name.isNullOrEmpty()) context.getString(R.string.default_spec_value) else item.spec_key_name
        val iv = helper.setText(R.id.tv_refund_good_name, item.goods_name)
                .setText(R.id.tv_refund_good_spec, specKeyName)
                .setText(R.id.tv_refund_good_price, "退款成功  " + SpanUtil.setMoneySymbol("" + item.price, false))
                .setText(R.id.tv_refund_good_quantity, "x" + item.goods_num)
                .getView<ImageView>(R.id.iv_refund_good_image)
        ImageUtils.loadRoundCornerImage(context, iv, item.image)
    }
}
