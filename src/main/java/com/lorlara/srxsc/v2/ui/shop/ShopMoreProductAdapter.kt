/*
 * Binds each ShopHotGood to a grid cell with its name, its price prefixed by ¥ and its image, and
 * mixes in LoadMoreModule so the activity can drive paging through loadMoreModule.
 */
package com.lorlara.srxsc.v2.ui.shop

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.module.LoadMoreModule
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.lorlara.srxsc.R
import com.lorlara.srxsc.utils.ImageUtils
import com.lorlara.srxsc.v2.ui.shop.bean.ShopHotGood

class ShopMoreProductAdapter : BaseQuickAdapter<ShopHotGood, BaseViewHolder> (R.layout.item_shop_home_type_goods), LoadMoreModule {
    override fun convert(helper: BaseViewHolder, item: ShopHotGood) {
        helper.setText(R.id.tvProductName, item.goods_name)
            .setText(R.id.tvProductPrice, "¥${item.price}")
        // A null image URL is passed on as an empty string.
        ImageUtils.loadImage(context,helper.getView(R.id.ivProductImage),item.image ?: "")
    }
}
