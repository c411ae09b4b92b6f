/*
 * Binds one shipped goods line from OutboundDetailsGoodBean: image, name, quantity, spec name and
 * two prices. Each value comes straight from the item with a fixed label or a ¥ prefix.
 */
package com.lorlara.srxsc.v2.adapter

import android.widget.ImageView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.module.LoadMoreModule
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.raltazo.mvvm.util.loadImage
import com.lorlara.srxsc.R
import com.lorlara.srxsc.entity.OutboundDetailsGoodBean

class TheShippingDetailsAdapter(layoutResId: Int) :
        BaseQuickAdapter<OutboundDetailsGoodBean, BaseViewHolder>(layoutResId), LoadMoreModule {

    override fun convert(helper: BaseViewHolder, item: OutboundDetailsGoodBean) {

        helper.getView<ImageView>(R.id.iv_goods_image).loadImage(item.goods_image)

        helper.setText(R.id.tv_goods_name, item.goods_name)

        helper.setText(R.id.tv_goods_num, "数量：" + item.goods_num)
        helper.setText(R.id.tv_key_name, item.key_name)
        //让利价格
        helper.setText(R.id.tv_vip_price, "让利价：¥" + item.price)
        // The crossed-out price gets only a ¥ prefix here; this adapter applies no strike-through
        // styling.
        helper.setText(R.id.tv_scribing_price, "¥" + item.scribing_price)

    }
}
