/*
 * Shows a grid of home goods: the price, passed through setRemovePiont, a label, and a
 * rounded-corner image for each HGood.
 */
package com.lorlara.srxsc.v2.ui.shop

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.lorlara.srxsc.R
import com.lorlara.srxsc.utils.ImageUtils
import com.lorlara.srxsc.v2.ui.search.setRemovePiont
import com.lorlara.srxsc.v2.ui.shop.bean.HGood

class ShopHomeGoodsAdapter : BaseQuickAdapter<HGood, BaseViewHolder>(R.layout.item_shop_home_goods) {

    override fun convert(helper: BaseViewHolder, item: HGood) {
        helper.setText(R.id.tvCateProductPrice, setRemovePiont(item.price))
            .setText(R.id.tvCateProductLabel, item.label)
        ImageUtils.loadRoundCornerImage(context, helper.getView(R.id.ivProductImage), item.image?:"",)
    }
}
