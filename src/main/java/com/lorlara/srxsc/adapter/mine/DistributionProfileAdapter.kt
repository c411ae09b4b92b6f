/*
 * Shows per-category distribution summaries: title, order count, expected income and settled
 * income.
 */
package com.lorlara.srxsc.adapter.mine

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.lorlara.srxsc.R
import com.lorlara.srxsc.entity.mine.DistributionChildEntity

class DistributionProfileAdapter : BaseQuickAdapter<DistributionChildEntity, BaseViewHolder>(R.layout.item_profile_detail) {
    override fun convert(helper: BaseViewHolder, item: DistributionChildEntity) {
        // Each null number shows as 0 through toString, so no cell reads "null".
        helper.setText(R.id.tvProfileTitle,item.title)
                .setText(R.id.tvProfileCount,(item.orderCount?:0).toString())
                .setText(R.id.tvProfileExpect,(item.expectIncome?:0).toString())
                .setText(R.id.tvProfileReal,(item.dealIncome?:0).toString())
    }
}
