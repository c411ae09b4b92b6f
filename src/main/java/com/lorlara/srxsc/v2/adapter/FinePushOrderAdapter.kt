/*
 * Binds one PurePushOrdersBean per row, showing time, order number, nickname, settlement status,
 * reward and avatar. reward_status drives both the status wording and its colour, so the two
 * always agree.
 */
package com.lorlara.srxsc.v2.adapter

import android.graphics.Color
import android.widget.ImageView

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.module.LoadMoreModule
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.raltazo.mvvm.util.CommonUtil
import com.raltazo.mvvm.util.loadImage
import com.lorlara.srxsc.R
import com.lorlara.srxsc.entity.PurePushOrdersBean

class FinePushOrderAdapter(layoutResId: Int) :
    BaseQuickAdapter<PurePushOrdersBean, BaseViewHolder>(layoutResId), LoadMoreModule {
    override fun convert(helper: BaseViewHolder, item: PurePushOrdersBean) {
        helper.setText(R.id.tv_create_time, "时间：${item.create_time}")
            .setText(R.id.tv_order_sn, "订单号：${item.order_sn}")
            .setText(R.id.tv_nickname, item.nickname)
            .setText(R.id.tvStatus, if (item.reward_status == 1) "未结算" else "已结算")
            .setText(R.id.tv_reward, "${item.reward}元")
            .setTextColor(
                R.id.tvStatus,
                if (item.reward_status == 1) CommonUtil.getColor(context, R.color.app_app) else Color.parseColor("#ff2ec149")
            )
        // The avatar is loaded as given, with no fallback for an empty value.
        helper.getView<ImageView>(R.id.iv_avatar).loadImage(item.avatar)
    }
}
