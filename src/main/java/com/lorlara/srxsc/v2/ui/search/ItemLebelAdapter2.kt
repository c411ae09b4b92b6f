/*
 * Binds each Good to one item_label2 row through BaseQuickAdapter's convert callback, filling in
 * the name, sales count, prices and a rounded-corner image. A non-empty price_type shows as a tag
 * and hides the struck-through market price.
 */
package com.lorlara.srxsc.v2.ui.search

import android.graphics.Paint
import android.text.TextUtils
import android.widget.TextView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.lorlara.srxsc.R
import com.lorlara.srxsc.utils.ImageUtils

class ItemLebelAdapter2 :
    BaseQuickAdapter<Good, BaseViewHolder>(R.layout.item_label2) {

    override fun convert(helper: BaseViewHolder, item: Good) {
        helper.setText(R.id.tvCateProductName, item.goods_name)
        helper.setText(
            R.id.tvSpecialPrice,
            if (!TextUtils.isEmpty(item.price_type)) {
                item.price_type
            } else {
                ""
            }
        )
        // Gone instead of blank, so an empty tag takes no layout space.
        helper.setGone(R.id.tvSpecialPrice, TextUtils.isEmpty(item.price_type))
        helper.setText(
            R.id.tvSalesSum,
            item.sales_sum.toString()
        )
        helper.setText(
            R.id.tvCateProductPrice,
            setRemovePiont(item.price)
        )
        // 划线价
        helper.setText(
            R.id.tvProductMarketPrice,
            setRemovePiont(item.market_price)
        )
        // Hidden when a price_type is present, or when market_price is empty or exactly "0.00"; a
        // value such as "0.0" still shows.
        helper.setGone(
            R.id.tvProductMarketPrice, !TextUtils.isEmpty(item.price_type) ||
                    TextUtils.isEmpty(item.market_price) || item.market_price == "0.00"
        )
        // Set on every bind, so each reused view keeps the strike-through.
        helper.getView<TextView>(R.id.tvProductMarketPrice).paintFlags =
            Paint.STRIKE_THRU_TEXT_FLAG or Paint.ANTI_ALIAS_FLAG
        ImageUtils.loadRoundCornerImage(context, helper.getView(R.id.ivCateProduct), item.image ?: "")
    }
}
