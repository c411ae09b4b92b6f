/*
 * Fills one distribution-order row with the goods name, the settlement time, a signed amount and a
 * circular avatar. LoadMoreModule adds paged load-more support to the adapter.
 */
package com.lorlara.srxsc.v2.ui.membernew

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.module.LoadMoreModule
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.lorlara.srxsc.R
import com.lorlara.srxsc.entity.mine.DistributionOrderEntity
import com.lorlara.srxsc.utils.ImageUtils

class NewDistributionOrderAdapter: BaseQuickAdapter<DistributionOrderEntity, BaseViewHolder>(R.layout.item_distribution_order_new),LoadMoreModule{
    override fun convert(helper: BaseViewHolder, item: DistributionOrderEntity) {
        helper.setText(R.id.tvName,item.goodsName)
            .setText(R.id.tvOrderTime,if (item.deal_status == true) "结算时间：${item.createTime}" else "结算时间：未结算")
            .setText(R.id.tvIntegral,"+${item.amount}")
            .setGone(R.id.tvStore,helper.layoutPosition == 0)

        // A null avatar reaches the loader as an empty string.
        ImageUtils.loadCircleImage(context,helper.getView(R.id.imgLogo),item.avatar ?: "")
    }

}
