/*
 * Binds hot-selling goods into a paged list with load-more support. Each row shows the name, the
 * price with a yen sign, the image, and the sale count followed by a label meaning "people paid".
 */
package com.lorlara.srxsc.v2.ui.shop

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.module.LoadMoreModule
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.lorlara.srxsc.R
import com.lorlara.srxsc.utils.ImageUtils
import com.lorlara.srxsc.v2.ui.shop.bean.ShopHotGood

class ShopHomeRightAdapter : BaseQuickAdapter<ShopHotGood, BaseViewHolder>(R.layout.item_shop_home_type_goods), LoadMoreModule {

    override fun convert(helper: BaseViewHolder, item: ShopHotGood) {
        helper.setText(R.id.tvProductName, item.goods_name)
            .setText(R.id.tvProductPrice, "¥" + item.price)
            .setText(R.id.tvProductPayNum, "${item.sale_num}人付款")

        ImageUtils.loadImage(context, helper.getView(R.id.ivProductImage), item.image ?: "")
    }
}
