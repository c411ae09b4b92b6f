/*
 * Binds each NovGoodsEntity to an item_nov_cate_product row by writing its name and price into two
 * text views and loading its image with rounded corners. LoadMoreModule lets the list add further
 * pages of items.
 */
package com.lorlara.srxsc.adapter.home

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.module.LoadMoreModule
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.lorlara.srxsc.R
import com.lorlara.srxsc.entity.home.NovGoodsEntity
import com.lorlara.srxsc.utils.ImageUtils

class NovGoodsListAdapter :
    BaseQuickAdapter<NovGoodsEntity, BaseViewHolder>(R.layout.item_nov_cate_product),
    LoadMoreModule {
    override fun convert(helper: BaseViewHolder, item: NovGoodsEntity) {
        helper.setText(R.id.tvNovCateProductName, item.goodsName)
            .setText(R.id.tvCateNovProductPrice, item.price)
        ImageUtils.loadRoundCornerImage(
            context,
            helper.getView(R.id.ivNovCateProduct),
            item.image
        )
    }
}
