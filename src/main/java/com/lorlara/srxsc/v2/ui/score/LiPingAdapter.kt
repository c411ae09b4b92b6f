/*
 * Binds each LevelReward to an item_liping row. The label and its colour depend on is_receive, and
 * the icon is loaded with rounded corners.
 */
package com.lorlara.srxsc.v2.ui.score

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.raltazo.mvvm.util.CommonUtil
import com.lorlara.srxsc.R
import com.lorlara.srxsc.utils.ImageUtils
import com.lorlara.srxsc.v2.ui.score.model.LevelReward

class LiPingAdapter : BaseQuickAdapter<LevelReward, BaseViewHolder>(R.layout.item_liping) {
    override fun convert(helper: BaseViewHolder, item: LevelReward) {
        // Only is_receive == true counts as received, so null behaves like false. For example, an
        // unreceived level_num of 5 shows "5级解锁" in black_3d, while a received item shows "已领取" in
        // app_999.
        helper.setText(
            R.id.tvLevelLiPing,
            if (item.is_receive == true) "已领取" else item.level_num.toString() + "级解锁"
        )
            .setTextColor(
                R.id.tvLevelLiPing,
                CommonUtil.getColor(
                    context,
                    if (item.is_receive == true) R.color.app_999 else R.color.black_3d
                )
            )
        // A null icon_url is passed as an empty string.
        ImageUtils.loadRoundCornerImage(context, helper.getView(R.id.imgLevelLiPing),item.icon_url?:"");
    }
}
