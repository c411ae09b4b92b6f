/*
 * Binds one ranking row per RankingTaskBean: the avatar, the nickname, the sales total, and a rank
 * badge with a gift line that both depend on the row's layout position. Positions 1 to 3 get a
 * medal image and the gift text; every other position, 0 included, hides both.
 */
package com.lorlara.srxsc.v2.adapter

import android.view.View
import android.widget.ImageView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.module.LoadMoreModule
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.raltazo.mvvm.util.loadImage
import com.lorlara.srxsc.R
import com.lorlara.srxsc.entity.RankingTaskBean

class RankingChildTaskAdapter(layoutResId: Int) :
    BaseQuickAdapter<RankingTaskBean, BaseViewHolder>(layoutResId),
    LoadMoreModule {
    override fun convert(helper: BaseViewHolder, item: RankingTaskBean) {
        loadImage(helper.getView(R.id.iv_goods_image), item.avatar)
        val ivNumber = helper.getView<ImageView>(R.id.ivNumber)
        helper.setText(R.id.tv_goods_name, item.nickname)
            .setText(R.id.tv_goods_num, "累销：" + item.num)
            .setText(R.id.tv_condition, "第" + helper.layoutPosition + "名可获得超值神秘礼品！")
        ivNumber.visibility = View.VISIBLE
        helper.setGone(R.id.tv_condition, false)
        // Position 4, for example, falls to the else branch and loses both badge and gift line.
        when (helper.layoutPosition) {
            1 -> loadImage(ivNumber, R.mipmap.ic_v2_lv_1)
            2 -> loadImage(ivNumber, R.mipmap.ic_v2_lv_2)
            3 -> loadImage(ivNumber, R.mipmap.ic_v2_lv_3)
            else -> {
                // Views are recycled, so these views are set back to visible before the when,
                // and a row reused for rank 1 to 3 shows them again.
                ivNumber.visibility = View.GONE
                helper.setGone(R.id.tv_condition, true)
            }
        }

    }
}
