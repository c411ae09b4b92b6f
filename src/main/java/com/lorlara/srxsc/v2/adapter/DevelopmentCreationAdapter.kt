/*
 * Binds one SlaveAgentBean per row of a load-more list, filling creation time, nickname with
 * mobile, level, total reward and avatar from the item's fields.
 */
package com.lorlara.srxsc.v2.adapter

import android.widget.ImageView

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.module.LoadMoreModule
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.raltazo.mvvm.util.loadImage
import com.lorlara.srxsc.R
import com.lorlara.srxsc.entity.SlaveAgentBean

class DevelopmentCreationAdapter(layoutResId: Int) :
    BaseQuickAdapter<SlaveAgentBean, BaseViewHolder>(layoutResId), LoadMoreModule {
    override fun convert(helper: BaseViewHolder, item: SlaveAgentBean) {
        // create_time is shown exactly as received, with no date formatting.
        helper.setText(R.id.tvTime, item.create_time)
        // Renders as nickname(mobile), for example "Tom(13800000000)".
        helper.setText(R.id.tvNickName,"${item.nickname}(${item.mobile})")
        helper.setText(R.id.tv_level,"等级${item.level}级")
        helper.setText(R.id.tvTotalReward,"${item.totalReward}元")
        // Unlike the reward-list adapter, there is no fallback image for an empty avatar.
        helper.getView<ImageView>(R.id.iv_avatar).loadImage(item.avatar)
    }
}
