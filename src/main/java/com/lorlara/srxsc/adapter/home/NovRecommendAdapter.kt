/*
 * Shows a recommended good as only a price and a rounded-corner image. Unlike the goods list
 * adapter, it binds no name and does not implement LoadMoreModule.
 */
package com.lorlara.srxsc.adapter.home

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.lorlara.srxsc.R
import com.lorlara.srxsc.entity.home.RecommendGood
import com.lorlara.srxsc.utils.ImageUtils
import com.lorlara.srxsc.v2.ui.search.setRemovePiont

class NovRecommendAdapter :
    BaseQuickAdapter<RecommendGood, BaseViewHolder>(R.layout.item_nov_recommend_goods) {
    override fun convert(helper: BaseViewHolder, item: RecommendGood) {
        helper.setText(R.id.tvNovRecommendPrice, item.price.setRemovePiont())
        // A null image becomes an empty String, so the loader always gets a non-null argument.
        ImageUtils.loadRoundCornerImage(
            context,
            helper.getView(R.id.ivNovRecommendImage),
            item.image ?: ""
        )
    }
}
