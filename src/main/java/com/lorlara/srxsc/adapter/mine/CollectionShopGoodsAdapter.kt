/*
 * Shows one shop's goods inside the horizontal list of a favourited shop row, with a rounded
 * image, the name and the price.
 */
package com.lorlara.srxsc.adapter.mine

import android.widget.ImageView
import android.widget.TextView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.lorlara.srxsc.R
import com.lorlara.srxsc.entity.mine.ShopGoodListEntity
import com.lorlara.srxsc.utils.ImageUtils

class CollectionShopGoodsAdapter : BaseQuickAdapter<ShopGoodListEntity, BaseViewHolder>(R.layout.item_collection_shop_goods) {


    override fun convert(helper: BaseViewHolder, item: ShopGoodListEntity) {
        helper.getView<ImageView>(R.id.ivCollectShopGoods).let {
            ImageUtils.loadRoundCornerImage(context, it, item.image)
        }
        helper.getView<TextView>(R.id.tvCollectShopGoodsName).text = item.goods_name
        // The yuan sign is put in front directly in the template, while the goods list formats its
        // price through SpanUtil.
        helper.getView<TextView>(R.id.tvCollectShopGoodsPrice).text = "￥${item.price}"

    }
}
