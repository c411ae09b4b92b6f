/*
 * Binds the newer product card: price after coupon, an optional special-price text, a
 * struck-through market price, a horizontal row of labels, a right-side text and the image. Each
 * bind gives the card's nested label list a fresh adapter.
 */
package com.lorlara.srxsc.adapter.home

import android.graphics.Paint
import android.text.TextUtils
import android.widget.TextView
import java.math.BigDecimal
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.module.LoadMoreModule
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.lorlara.srxsc.R
import com.lorlara.srxsc.entity.home.HomeGoodsEntity
import com.lorlara.srxsc.utils.ImageUtils
import com.lorlara.srxsc.utils.Tools
import com.lorlara.srxsc.v2.ui.search.IteamLebelAdapter
import com.lorlara.srxsc.v2.ui.search.setRemovePiont

class HomeProductAdapterNew :
    BaseQuickAdapter<HomeGoodsEntity, BaseViewHolder>(R.layout.item_home_product_new), LoadMoreModule {

    override fun convert(helper: BaseViewHolder, item: HomeGoodsEntity) {
        helper.setText(R.id.tvProductTitle, item.goodsName)
        if (!TextUtils.isEmpty(item.coupon_money) && item.coupon_money != "0" && !TextUtils.isEmpty(
                item.price
            )
        ) {
            val orignalPrice = Tools.deFormat(item.price!!).toDouble()
            val couponPrice = Tools.deFormat(item.coupon_money!!).toDouble()
            // The difference is taken in decimal, so a whole result prints with one decimal, e.g. 7.0 rather
            // than 7.00.
            val realPrice = BigDecimal.valueOf(orignalPrice).subtract(BigDecimal.valueOf(couponPrice)).toPlainString()
            helper.setText(R.id.tvCateProductPrice, realPrice)
        } else {
            helper.setText(R.id.tvCateProductPrice, item.price.setRemovePiont())
        }
        helper.setText(R.id.tvSpecialPrice, item.price_text)
        helper.setGone(
            R.id.tvSpecialPrice,
            !item.is_enable_grade || TextUtils.isEmpty(item.price_text)
        )
        helper.setText(R.id.tvProductMarketPrice, context.getString(R.string.price_format, item.marketPrice.setRemovePiont()))
        // The market price is hidden whenever price_text is set, and also when it is empty or
        // exactly "0.00". If price_text is set on an item that is not grade-enabled, neither this
        // view nor the special price shows.
        helper.setGone(
            R.id.tvProductMarketPrice,
            !TextUtils.isEmpty(item.price_text) || TextUtils.isEmpty(item.marketPrice) || item.marketPrice == "0.00"
        )
        helper.getView<TextView>(R.id.tvProductMarketPrice).apply {
            paintFlags = Paint.STRIKE_THRU_TEXT_FLAG or Paint.ANTI_ALIAS_FLAG
        }
        // A new adapter and a horizontal LinearLayoutManager replace the previous ones on every
        // bind, so labels from an earlier product never linger on a recycled card.
        val iteamLebelAdapte = IteamLebelAdapter()
        helper.getView<RecyclerView>(R.id.viewTag).let {
            it.layoutManager = LinearLayoutManager(it.context).apply {
                orientation = RecyclerView.HORIZONTAL
            }
            it.adapter = iteamLebelAdapte
        }
        iteamLebelAdapte.setList(item.label)
        // A null or empty right_text shows as empty text.
        helper.setText(
            R.id.tvSales,
            if (TextUtils.isEmpty(item.right_text)) "" else item.right_text
        )


        ImageUtils.loadImage(context, helper.getView(R.id.ivProductImage), item.image ?: "")
    }
}
