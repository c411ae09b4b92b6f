/*
 * Lists member-priced goods. Each row shows the name, the price and the line price, both passed
 * through setRemovePiont, and the image. The line price is prefixed with the text meaning
 * "original price".
 */
package com.lorlara.srxsc.v2.ui.shop

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.lorlara.srxsc.R
import com.lorlara.srxsc.utils.ImageUtils
import com.lorlara.srxsc.v2.ui.membernew.model.SpecialGood
import com.lorlara.srxsc.v2.ui.search.setRemovePiont

class ShopHomeVipListAdapter : BaseQuickAdapter<SpecialGood, BaseViewHolder>(R.layout.item_shop_home_vip_list){
    override fun convert(helper: BaseViewHolder, item: SpecialGood) {
        helper.setText(R.id.tvProductName, item.goods_name)
            .setText(R.id.tvPrice, setRemovePiont(item.price))
            .setText(R.id.tvOldPrice, "原价" + setRemovePiont(item.line_price))

        ImageUtils.loadImage(context, helper.getView(R.id.ivProductImage), item.image ?: "")
    }
}
