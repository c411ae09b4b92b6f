/*
 * Binds each member-benefit Icon into a tile with its title, subtitle and an image loaded from
 * item.image.
 */
package com.lorlara.srxsc.v2.ui.shop

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.lorlara.srxsc.R
import com.lorlara.srxsc.utils.ImageUtils
import com.lorlara.srxsc.v2.ui.shop.bean.Icon

class ShopHomeVipQYAdapter : BaseQuickAdapter<Icon, BaseViewHolder>(R.layout.item_shop_home_vip_tbqy){
    override fun convert(helper: BaseViewHolder, item: Icon) {
        helper.setText(R.id.tvVipTbQyLb,item.title)
            .setText(R.id.tvVipTbQyTao,item.sub_title)
        ImageUtils.loadImage(context,helper.getView(R.id.imgVipTbQy),item.image ?:"")
    }
}
