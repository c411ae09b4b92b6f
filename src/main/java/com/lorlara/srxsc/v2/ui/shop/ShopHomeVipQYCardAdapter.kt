/*
 * Binds each SHVipQYBean to a card, filling its title text and icon image.
 */
package com.lorlara.srxsc.v2.ui.shop

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.lorlara.srxsc.R
import com.lorlara.srxsc.v2.ui.shop.bean.SHVipQYBean

/**会员权益没开通会员显示的卡片
 *
 */
class ShopHomeVipQYCardAdapter : BaseQuickAdapter<SHVipQYBean, BaseViewHolder>(R.layout.item_member_card_no_open){
    /**
     * The icon is given to setImageResource, so it must be a drawable resource id and not a URL.
     */
    override fun convert(helper: BaseViewHolder, item: SHVipQYBean) {
        helper.setText(R.id.tvzgfx,item.title)
           .setImageResource(R.id.imgzgfx,item.icon)
    }
}
