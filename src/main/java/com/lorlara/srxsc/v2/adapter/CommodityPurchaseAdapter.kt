/*
 * Fills a load-more list of goods, showing the name, price, stock and scribing price with label
 * prefixes before the values, plus the goods image.
 */
package com.lorlara.srxsc.v2.adapter

import android.widget.ImageView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.module.LoadMoreModule
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.raltazo.mvvm.util.loadImage
import com.lorlara.srxsc.R
import com.lorlara.srxsc.entity.NoDeliveryListBeanNew

class CommodityPurchaseAdapter(layoutResId:Int):
    BaseQuickAdapter<NoDeliveryListBeanNew, BaseViewHolder>(layoutResId,null),LoadMoreModule {
    override fun convert(helper: BaseViewHolder, item: NoDeliveryListBeanNew) {
        helper.setText(R.id.tv_goods_name,item.goods_name)
            .setText(R.id.tv_price,"\u8ba9\u5229\u4ef7\uff1a\u00a5"+item.price)
            .setText(R.id.tv_stock,"\u5e73\u53f0\u5e93\u5b58\uff1a"+item.stock)
            .setText(R.id.tv_scribing_price,"\u00a5"+item.scribing_price)
        helper.getView<ImageView>(R.id.ivImage).loadImage(item.image)
    }
}
