/*
 * Shows profit detail rows, filling in date, order number, settlement status, buyer nickname, gain
 * and level name through string resources, plus a round avatar.
 */
package com.lorlara.srxsc.adapter.mine

import android.widget.ImageView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.module.LoadMoreModule
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.lorlara.srxsc.R
import com.lorlara.srxsc.entity.mine.QueryProfileDetailEntity
import com.lorlara.srxsc.utils.ImageUtils

class DistributionProfileDetailAdapter : BaseQuickAdapter<QueryProfileDetailEntity, BaseViewHolder>(R.layout.item_profile_query_detail), LoadMoreModule {
    override fun convert(helper: BaseViewHolder, item: QueryProfileDetailEntity) {
        // Each format resource takes one value from the item. The status shows order_done only
        // when dealStatus is exactly true, so both null and false show order_undo.
        helper.setText(R.id.tvProfileDate, context.getString(R.string.time_format, item.createTime))
                .setText(R.id.tvProfileOrderSn, context.getString(R.string.sign_format, item.orderSn))
                .setText(R.id.tvProfileStatus, context.getString(if (item.dealStatus == true) R.string.order_done else R.string.order_undo))
                .setText(R.id.tvProfileName,item.nickname)
                .setText(R.id.tvProfilePrice,context.getString(R.string.order_profile_format,item.gain))
            .setText(R.id.tvProfileLevel,item.levelName)

        // A null avatar becomes an empty string before loading, so the image loader always gets a
        // non-null path.
        ImageUtils.loadCircleImage(context, helper.getView<ImageView>(R.id.ivProfileAvatar),item.avatar?:"")
    }
}
