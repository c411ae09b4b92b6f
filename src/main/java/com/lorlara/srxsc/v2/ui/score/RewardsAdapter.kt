/*
 * Renders each daily reward cell. It labels the cell with its day number and picks the icon and
 * amount text from three things: whether the period has started, whether the day is signed, and
 * the reward type.
 */
package com.lorlara.srxsc.v2.ui.score

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.lorlara.srxsc.R
import com.lorlara.srxsc.v2.ui.score.model.IntegralSevenReward

class RewardsAdapter: BaseQuickAdapter<IntegralSevenReward, BaseViewHolder>(R.layout.item_score_receive_rewards) {
	override fun convert(helper: BaseViewHolder, item: IntegralSevenReward) {
		helper.setText(R.id.tvDay, "第"+item.be_day+"天")
		// Once started, a signed day shows the claimed icon with no amount. Only the unsigned
		// current day, where today_week equals be_day, shows its reward; other unsigned days show
		// the unclaimed icon.
		if (item.is_start == true){
			if (item.is_sign == true){
				helper.setImageResource(R.id.imgRewards, R.mipmap.ic_score_ylq)
				helper.setGone(R.id.tvIntegral,true)
			}else{
				if (item.today_week == item.be_day){
					helper.setGone(R.id.tvIntegral,false)
					// Reward types other than the three listed leave the image and amount
					// untouched, so a reused row may keep its earlier values.
					when(item.reward_type){
						"score_reward"->{
							helper.setImageResource(R.id.imgRewards, R.mipmap.ic_score_money)
								.setText(R.id.tvIntegral, if (item.score!=null) "+${item.score}" else "")
						}
						"coupon_reward"->{
							helper.setImageResource(R.id.imgRewards, R.mipmap.ic_red_envelope)
								.setText(R.id.tvIntegral,"+1")
						}
						"integral_reward"->{
							helper.setImageResource(R.id.imgRewards, R.mipmap.ic_score_jb2)
								.setText(R.id.tvIntegral, if (item.integral!=null) "+${item.integral}" else "")
						}
					}
				}else{
					helper.setImageResource(R.id.imgRewards, R.mipmap.ic_score_wlq)
					helper.setGone(R.id.tvIntegral,true)
				}
			}
		}else{
			// When not started (false or null), every day previews its reward with the amount
			// shown, using the same type mapping as the current-day case.
			helper.setGone(R.id.tvIntegral,false)
			when(item.reward_type){
				"score_reward"->{
					helper.setImageResource(R.id.imgRewards, R.mipmap.ic_score_money)
						.setText(R.id.tvIntegral, if (item.score!=null) "+${item.score}" else "")
				}
				"coupon_reward"->{
					helper.setImageResource(R.id.imgRewards, R.mipmap.ic_red_envelope)
						.setText(R.id.tvIntegral,"+1")
				}
				"integral_reward"->{
					helper.setImageResource(R.id.imgRewards, R.mipmap.ic_score_jb2)
						.setText(R.id.tvIntegral, if (item.integral!=null) "+${item.integral}" else "")
				}
			}
		}

	}
}
