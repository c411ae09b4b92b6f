/*
 * Binds each special goods item to a product card showing its name, current price, line price and
 * round-cornered image, and supports paged load-more.
 */
package com.lorlara.srxsc.v2.ui.score

import android.widget.ImageView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.module.LoadMoreModule
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.lorlara.srxsc.R
import com.lorlara.srxsc.utils.ImageUtils
import com.lorlara.srxsc.v2.ui.score.model.SpecialGoods
import com.lorlara.srxsc.v2.ui.search.setRemovePiont

class ScoreListAdapter :
    BaseQuickAdapter<SpecialGoods, BaseViewHolder>(R.layout.item_new_score_center),
    LoadMoreModule {
    override fun convert(helper: BaseViewHolder, item: SpecialGoods) {
        helper.setText(R.id.tvGoodsName, item.goods_name)
            .setText(R.id.tvPrice, setRemovePiont(item.price))
            .setText(R.id.tvOldPrice, setRemovePiont(item.line_price))
        ImageUtils.loadRoundCornerImage(
            context,
            helper.getView<ImageView>(R.id.ivProductImage),
            item.image
        )
    }
}
