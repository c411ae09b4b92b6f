/*
 * Binds one Reward per row into a super text view. Cash rewards show the amount and the item's
 * image; other types read goods name and image from the reward field. The right side shows whether
 * the target was reached.
 */
package com.lorlara.srxsc.v2.adapter

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.module.LoadMoreModule
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.google.gson.Gson
import com.raltazo.mvvm.util.loadImage
import com.raltazo.mvvm.widget.supper.ICareSuperTextView
import com.lorlara.srxsc.R
import com.lorlara.srxsc.entity.DistributionGood
import com.lorlara.srxsc.entity.Reward

class FineRawardAdapter(layoutResId: Int) :
    BaseQuickAdapter<Reward, BaseViewHolder>(layoutResId), LoadMoreModule {
    override fun convert(helper: BaseViewHolder, item: Reward) {
        val superTextView = helper.getView<ICareSuperTextView>(R.id.stv)
        // Only type 1 is treated as cash; any other type takes the goods branch.
        if (item.type == 1) {
            superTextView.leftIconIV.loadImage(item.image)
            superTextView.setLeftString("现金奖励：${item.reward} 元")
        } else {
            // non-cash rewards carry a goods object in the reward field
            val fromJson = Gson().fromJson(Gson().toJson(item.reward), DistributionGood::class.java)
            superTextView.setLeftString(fromJson.goods_name)
            superTextView.leftIconIV.loadImage(fromJson.image)
        }
        // The reach flag picks the right-side label: reached or not reached.
        superTextView.setRightString(if (item.reach) "达标" else "未达标")
    }
}
