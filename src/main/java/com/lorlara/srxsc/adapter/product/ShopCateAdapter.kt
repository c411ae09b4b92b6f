/*
 * Grid of shop categories, each with a name and a circular icon. Every cell is fixed at a quarter
 * of the screen width.
 */
package com.lorlara.srxsc.adapter.product

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.lorlara.lib.utils.ScreenUtil
import com.lorlara.srxsc.R
import com.lorlara.srxsc.entity.product.ShopCateEntity
import com.lorlara.srxsc.utils.ImageUtils

class ShopCateAdapter :
    BaseQuickAdapter<ShopCateEntity, BaseViewHolder>(R.layout.item_shop_cate) {

    override fun convert(holder: BaseViewHolder, item: ShopCateEntity) {
        holder
            .setText(R.id.tvShopCate, item.name)
        // A null icon loads an empty URL.
        ImageUtils.loadCircleImage(
            context,
            holder.getView(R.id.ivShopCate),
            item.icon ?: ""
        )
    }

    override fun onItemViewHolderCreated(viewHolder: BaseViewHolder, viewType: Int) {
        // Set once per holder at creation, not per bind. Integer division drops the remainder,
        // e.g. a 1081px-wide screen gives 270px cells.
        viewHolder.itemView.layoutParams.width = (ScreenUtil.getScreenWidth(context) / 4)
    }
}
