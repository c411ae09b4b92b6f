/*
 * Shows distribution order rows: product name, buyer name, phone, fee in yuan and creation time.
 */
package com.lorlara.srxsc.adapter.mine

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.module.LoadMoreModule
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.lorlara.srxsc.R
import com.lorlara.srxsc.entity.mine.DistributionOrderEntity

class DistributionOrderAdapter : BaseQuickAdapter<DistributionOrderEntity, BaseViewHolder>(R.layout.item_distribution_order), LoadMoreModule {

    override fun convert(helper: BaseViewHolder, item: DistributionOrderEntity) {
        // tvType shows goodsName and is removed from layout when that name is null or empty. A
        // null amount shows "0元", and an amount of 12.5 shows "12.5元".
        helper.setText(R.id.tvType, item.goodsName)
            .setGone(R.id.tvType, item.goodsName.isNullOrEmpty())
            .setText(R.id.tvName, item.name)
            .setText(R.id.tvPhone, item.mobile)
            .setText(R.id.tvFee, "${item.amount?:"0"}元")
            .setText(R.id.tvCreateTime, item.createTime)
    }
}
