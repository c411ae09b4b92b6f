/*
 * Binds each score record to a list row that shows its memo, its time and a signed amount, and
 * adds the adapter's load-more support for paged lists.
 */
package com.lorlara.srxsc.v2.ui.score

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.module.LoadMoreModule
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.raltazo.mvvm.util.CommonUtil
import com.lorlara.srxsc.R
import com.lorlara.srxsc.v2.ui.score.model.NewScoreListEntity

class NewMinePointAdapter :
    BaseQuickAdapter<NewScoreListEntity, BaseViewHolder>(R.layout.item_point_list_new),
    LoadMoreModule {
    override fun convert(helper: BaseViewHolder, item: NewScoreListEntity) {
        helper.apply {
            setText(R.id.tvType, item.memo)
            setText(R.id.itemPointListTime, item.createtime)
            // A positive score gets a leading plus, so 5 shows as +5, and zero or negative values
            // show as plain numbers; a null score counts as zero for the test.
            setText(R.id.tvPrice, if ((item.score?:0) > 0) "+${item.score}"else item.score?.toString())
            // Only negative amounts use the blue color, and zero uses red as positive amounts do.
            setTextColor(R.id.tvPrice, CommonUtil.getColor(context, if ((item.score?:0) < 0) R.color.blue_4564 else R.color.red_d8))
            setGone(R.id.imgRightArrow,item.type==4)

        }
    }
}
