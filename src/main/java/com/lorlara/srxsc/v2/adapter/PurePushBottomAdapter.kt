/*
 * Binds goods category items into a load-more capable BaseQuickAdapter list, showing image, name,
 * info, a sales count, the price and a struck-through market price that is hidden when it reads
 * 0.00.
 */
package com.lorlara.srxsc.v2.adapter

import android.graphics.Paint
import android.widget.ImageView
import android.widget.TextView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.module.LoadMoreModule
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.raltazo.mvvm.util.loadImage
import com.lorlara.srxsc.R
import com.lorlara.srxsc.entity.GoodsCategoriesBean

class PurePushBottomAdapter(layoutResId: Int) :
    BaseQuickAdapter<GoodsCategoriesBean, BaseViewHolder>(layoutResId), LoadMoreModule {
    override fun convert(helper: BaseViewHolder, item: GoodsCategoriesBean) {
        helper.getView<ImageView>(R.id.iv).loadImage(item.image)
        helper.setText(R.id.tv_goods_name, item.goods_name)
        helper.setText(R.id.tv_goods_info, item.goods_info)
        helper.setText(
            R.id.tv_total_sales_sum,
            "销售 " + item.total_sales_sum + if (item.total_sales_sum.toInt() > 999) "+" else ""
        )
        helper.setText(R.id.tvPrice, "¥" + item.price)
        // The paint flags are set again on every bind, so the strike-through stays on recycled
        // views.
        helper.getView<TextView>(R.id.tv_market_price).paint.flags =
            Paint.STRIKE_THRU_TEXT_FLAG or Paint.ANTI_ALIAS_FLAG
        helper.setText(R.id.tv_market_price, "¥" + item.market_price)
        // Compared as text, so only the exact string "0.00" hides the market price.
        helper.setVisible(R.id.tv_market_price, item.market_price != "0.00")
    }
}
