/*
 * Binds a reward-grant record: its status, grant time, order number and image, plus a
 * cash-or-points label and amount. A non-empty reward1 selects cash; otherwise the points value
 * reward3 is shown.
 */
package com.lorlara.srxsc.v2.adapter

import android.widget.ImageView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.module.LoadMoreModule
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.raltazo.mvvm.util.loadImage
import com.lorlara.srxsc.R
import com.lorlara.srxsc.entity.MyRewardBean
import com.lorlara.srxsc.utils.Tools

class SalesItemsAdapter(layoutResId: Int) :
    BaseQuickAdapter<MyRewardBean, BaseViewHolder>(layoutResId), LoadMoreModule {
    override fun convert(helper: BaseViewHolder, item: MyRewardBean) {
        // Only status 1 reads as not yet granted; any other value, 0 included, reads as granted.
        helper
            .setText(R.id.tv_status, if (item.status == 1) "未发放" else "已发放")
            .setText(R.id.tv_grant_time, "发放时间：" + Tools.stampToDate2(item.grant_time * 1000L))
            .setText(R.id.tv_order_sn, "订单号：" + item.order_sn)

        helper.getView<ImageView>(R.id.iv_avatar).loadImage(item.image)

        helper.setText(
            R.id.tv_reward,
            if (item.reward1.isNotEmpty()) "现金奖励" else "积分奖励"
        )
        helper.setText(R.id.tv_reward1, if (item.reward1.isNotEmpty()) item.reward1 else item.reward3)
    }
}
