/*
 * Shows each category entry as a fixed-width cell: both text views get the entry's name, the icon
 * is loaded with rounded corners, and every cell is made a quarter of the screen wide.
 */
package com.lorlara.srxsc.v2.ui.shop

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.lorlara.lib.utils.ScreenUtil
import com.lorlara.srxsc.R
import com.lorlara.srxsc.entity.product.ShopCateEntity
import com.lorlara.srxsc.utils.ImageUtils

class NewShopCateAdapter : BaseQuickAdapter<ShopCateEntity, BaseViewHolder>(R.layout.item_shop_cate_new) {
    override fun convert(helper: BaseViewHolder, item: ShopCateEntity) {
        helper.setText(R.id.tvSCNPrice, item.name)
            .setText(R.id.tvSCNMarket, item.name)
        ImageUtils.loadRoundCornerImage(context,helper.getView(R.id.ivSCN), item.icon?:"",)
    }

    override fun onItemViewHolderCreated(viewHolder: BaseViewHolder, viewType: Int) {
        // Runs once per new holder, not on each bind, so recycled cells keep this width; on a
        // 1080-pixel-wide screen each cell is 270 pixels.
        viewHolder.itemView.layoutParams.width = ScreenUtil.getScreenWidth(context) / 4
    }
}
