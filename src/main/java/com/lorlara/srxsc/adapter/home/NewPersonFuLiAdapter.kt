/*
 * Binds each ActivityGoodsBean to a card showing its name, its price formatted by setRemovePiont,
 * and a rounded-corner image.
 */
package com.lorlara.srxsc.adapter.home

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.lorlara.srxsc.R
import com.lorlara.srxsc.entity.home.ActivityGoodsBean
import com.lorlara.srxsc.utils.ImageUtils
import com.lorlara.srxsc.v2.ui.search.setRemovePiont

class NewPersonFuLiAdapter() :
    BaseQuickAdapter<ActivityGoodsBean, BaseViewHolder>(R.layout.item_home_v3_new_fuli) {
    override fun convert(holder: BaseViewHolder, item: ActivityGoodsBean) {
        holder.setText(R.id.tvTitle,item.goods_name )
        holder.setText(R.id.tvCateProductPrice,    setRemovePiont(item.goods_price))
        // No corner radius is passed here, unlike the banner adapter, which passes
        // ScreenUtil.dip(context, 2).
        ImageUtils.loadRoundCornerImage(context, holder.getView(R.id.ivProductImage), item.image)

    }
}
