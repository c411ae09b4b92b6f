/*
 * Renders a sectioned list of hot goods with load-more support, starting from an empty list.
 * Header entries use the title layout and show only their header text. Content entries use the
 * goods layout and read the name, price, sale count and image through the optional content field.
 */
package com.lorlara.srxsc.v2.ui.shop

import com.chad.library.adapter.base.BaseSectionQuickAdapter
import com.chad.library.adapter.base.module.LoadMoreModule
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.lorlara.srxsc.R
import com.lorlara.srxsc.utils.ImageUtils
import com.lorlara.srxsc.v2.ui.shop.bean.ShopHotGoodSection

/**
 * 热销商品adapter
 */
class ShopHomeRightAdapterNew : BaseSectionQuickAdapter<ShopHotGoodSection, BaseViewHolder>(R.layout.item_shop_home_cate_title,R.layout.item_shop_home_type_goods,ArrayList()), LoadMoreModule {

    /**
     * Called only for non-header entries; convertHeader handles the headers.
     */
    override fun convert(holder: BaseViewHolder, item: ShopHotGoodSection) {
        holder.setText(R.id.tvProductName, item.content?.goods_name)
            .setText(R.id.tvProductPrice, "¥" + item.content?.price)
            .setText(R.id.tvProductPayNum, "${item.content?.sale_num}人付款")

        // A null content or a null image gives the loader an empty string instead of null.
        ImageUtils.loadImage(context, holder.getView(R.id.ivProductImage), item.content?.image ?: "")
    }

    override fun convertHeader(helper: BaseViewHolder, item: ShopHotGoodSection) {
        helper.setText(R.id.tvTitle, item.header)
    }
}
