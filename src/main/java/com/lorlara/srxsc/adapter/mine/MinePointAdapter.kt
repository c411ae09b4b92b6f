/*
 * Lists point records with their memo, creation time and score, and supports paging through
 * LoadMoreModule.
 */
package com.lorlara.srxsc.adapter.mine

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.module.LoadMoreModule
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.lorlara.srxsc.R
import com.lorlara.srxsc.entity.mine.ScoreListEntity

class MinePointAdapter : BaseQuickAdapter<ScoreListEntity, BaseViewHolder>(R.layout.item_point_list),
    LoadMoreModule {
    override fun convert(helper: BaseViewHolder, item: ScoreListEntity) {
        // setText returns the holder itself, so tvType is the holder and not a TextView.
        val tvType = helper.setText(R.id.tvType, item.memo)
            .setText(R.id.tvDate, item.createTime)
        // The score is converted to text here because the model does not hold it as a string.
        tvType.setText(R.id.tvPrice,item.score?.toString())
    }

}
