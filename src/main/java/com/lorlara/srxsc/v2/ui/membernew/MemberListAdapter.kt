/*
 * Binds each SpecialGood row in the item_new_score_center layout with its name, price, line price
 * and image. LoadMoreModule gives the adapter the library's load-more support for paged lists.
 */
package com.lorlara.srxsc.v2.ui.membernew

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.module.LoadMoreModule
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.lorlara.srxsc.R
import com.lorlara.srxsc.utils.ImageUtils
import com.lorlara.srxsc.v2.ui.membernew.model.SpecialGood
import com.lorlara.srxsc.v2.ui.search.setRemovePiont

class MemberListAdapter : BaseQuickAdapter<SpecialGood, BaseViewHolder>(R.layout.item_new_score_center), LoadMoreModule {

    override fun convert(helper: BaseViewHolder, item: SpecialGood) {
        helper.setText(R.id.tv_shop_title,item.goods_name)
            .setText(R.id.tvPrice,setRemovePiont(item.price))
            .setText(R.id.tvOldPrice,item.line_price)
        ImageUtils.loadImage(context,helper.getView(R.id.ivProductImage),item.image?:"")
    }
}
