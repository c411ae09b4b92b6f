/*
 * Binds each SignInRecordBean to an item row and mixes in LoadMoreModule so the activity can page
 * the list. Each row shows create_time with a plus prefix and hides the red point on the first
 * position. It picks its icon, label and amount text from reward_type.
 */
package com.lorlara.srxsc.v2.ui.score

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.module.LoadMoreModule
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.lorlara.srxsc.R
import com.lorlara.srxsc.v2.ui.score.model.SignInRecordBean

class SignInRecordAdapter : BaseQuickAdapter<SignInRecordBean, BaseViewHolder>(R.layout.item_sign_in_record), LoadMoreModule {
    override fun convert(helper: BaseViewHolder, item: SignInRecordBean) {
        helper.setText(R.id.tvDate, "+${item.create_time}")
        // setGone with true hides the view, so only the row at layout position 0 lacks the red
        // point.
        helper.setGone(R.id.viewRedPoint, helper.layoutPosition == 0)
        // Any other reward_type sets none of the three views. A recycled row then keeps the icon
        // and texts of the item it showed before.
        when(item.reward_type) {
            "coupon" -> {
                helper.setImageResource(R.id.imgSCType, R.mipmap.ic_red_envelope)
                helper.setText(R.id.tvSCType, "优惠券")
                helper.setText(R.id.tvIntegral, "+${item.reward_value}张")
            }
            "score" -> {
                helper.setImageResource(R.id.imgSCType, R.mipmap.ic_score_money)
                helper.setText(R.id.tvSCType, "积分")
                helper.setText(R.id.tvIntegral, "+${item.reward_value}")
            }
            "integral" -> {
                helper.setImageResource(R.id.imgSCType, R.mipmap.ic_score_jb2)
                helper.setText(R.id.tvSCType, "成长值")
                helper.setText(R.id.tvIntegral, "+${item.reward_value}")
            }
        }
    }
}
