/*
 * Binds Platform coupons into a card that shows the name, price, condition and a platform badge.
 * The card's selected state follows is_receive. The action label is "已领完" when receiveRate is 100;
 * otherwise it depends on is_receive and on whether goods_category_id is positive.
 * changeCouponToReceived marks one position as received and rebinds it.
 */
package com.lorlara.srxsc.v2.ui.coupon

import android.text.style.RelativeSizeSpan
import android.widget.TextView
import androidx.core.text.buildSpannedString
import androidx.core.text.inSpans
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.lorlara.srxsc.R
import com.lorlara.srxsc.v2.ui.search.setRemovePiont

class NewCouponPlatformAdapter : BaseQuickAdapter<Platform, BaseViewHolder>(R.layout.item_coupon_new_platform) {
    override fun convert(holder: BaseViewHolder, item: Platform) {
        holder.setText(R.id.tvScCouponFirstName, item.coupon_show_name)
            .setText(R.id.tvScCouponPrice, buildSpannedString {
                inSpans(RelativeSizeSpan(0.6f)) {
                    append("¥")
                }
                append(item.money.setRemovePiont())
            }).setText(R.id.tvScCouponUsePrice,
                if (item.condition == 0) {
                    "立减券"
                } else {
                    "满${item.condition}可用"
                }
            ).setVisible(R.id.img_platform,item.level_id > 0)

        // This is set before the receiveRate check, so the card's selected state tracks is_receive
        // even when the coupon is fully claimed.
        holder.itemView.isSelected = item.is_receive == true


        val tvScCouponIsReceive = holder.getView<TextView>(R.id.tvScCouponIsReceive)
        // Only the label is disabled when fully claimed; the rest of the card keeps its state.
        if (item.receiveRate == 100) {
            tvScCouponIsReceive.text = "已领完"
            tvScCouponIsReceive.isEnabled = false
        } else {
            tvScCouponIsReceive.isEnabled = true
            tvScCouponIsReceive.isSelected = item.is_receive == true
            val str = if (item.is_receive == true) {
                // A null goods_category_id counts as 0, so the label becomes "已领取" rather than
                // "去使用".
                if((item.goods_category_id?:0L) > 0) {
                    "去使用"
                }else "已领取"

            } else "立即领券"
            tvScCouponIsReceive.text = str
        }
    }

    fun changeCouponToReceived(uiPosition:Int){
        if(data.size > uiPosition){
            data[uiPosition].is_receive = true
            notifyItemChanged(uiPosition)
        }

    }
}
