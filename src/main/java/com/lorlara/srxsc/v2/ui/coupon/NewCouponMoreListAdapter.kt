/*
 * Binds ClassifyCoupon items into the "more" coupon card, which adds a coupon type label from
 * coupon_show_name. A receiveRate of 100 disables the card and shows the notify time. Otherwise
 * the selected state follows is_receive, and is_start chooses between the progress bar and the
 * start block. The label for a received coupon depends on whether goods_category_id is positive.
 * Each bind arms a countdown to send_start_time; when it ends, the item is marked started, its
 * received flag is cleared, and it is rebound once.
 */
package com.lorlara.srxsc.v2.ui.coupon

import android.text.style.RelativeSizeSpan
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.core.text.buildSpannedString
import androidx.core.text.inSpans
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.lorlara.srxsc.R
import com.lorlara.srxsc.utils.ImageUtils
import com.lorlara.srxsc.v2.ui.search.setRemovePiont
import com.lorlara.srxsc.widget.ZzHorizontalProgressBar
import com.lorlara.srxsc.widget.countdownview.Countdown2View

class NewCouponMoreListAdapter : BaseQuickAdapter<ClassifyCoupon, BaseViewHolder>(R.layout.item_coupon_new_more) {
    override fun convert(holder: BaseViewHolder, item: ClassifyCoupon) {
        holder.setText(R.id.tvScCouponFirstName, item.goods_name)
            .setText(R.id.tvScCouponPrice, buildSpannedString {
                inSpans(RelativeSizeSpan(0.6f)) {
                    append("¥")
                }
                append(item.money.setRemovePiont())
            }).setText(R.id.tvCouponMoreType, item.coupon_show_name)
            .setText(R.id.tvScCouponUsePrice,
                if (item.condition == 0) {
                    "立减券"
                } else {
                    "满${item.condition}可用"
                }
            ).setText(R.id.tvNotifyTime, item.receive_time)
            .setVisible(R.id.tvNotifyTime,item.receiveRate == 100)

        val tvScCouponIsReceive = holder.getView<TextView>(R.id.tvScCouponIsReceive)
        val imgCouponSucessBg = holder.getView<View>(R.id.imgCouponSucessBg)
        val tvScCouponUsePrice = holder.getView<TextView>(R.id.tvScCouponUsePrice)
        val tvScCouponPrice = holder.getView<TextView>(R.id.tvScCouponPrice)
        val imgCouponBg = holder.getView<ImageView>(R.id.imgCouponBg)
        // A receiveRate of exactly 100 counts as fully claimed; the card is disabled and the
        // received badge is hidden whatever is_receive holds.
        if (item.receiveRate == 100) {
            tvScCouponIsReceive.text = "已领完"
            tvScCouponPrice.isEnabled = false
            tvScCouponUsePrice.isEnabled = false
            tvScCouponIsReceive.isEnabled = false
            tvScCouponIsReceive.isSelected = false
            imgCouponBg.isEnabled = false
            imgCouponSucessBg.visibility = View.GONE
        } else {
            tvScCouponIsReceive.isEnabled = true
            tvScCouponPrice.isEnabled = true
            tvScCouponUsePrice.isEnabled = true
            imgCouponBg.isEnabled =  true
            // A null is_receive counts as not received here and in the selected flags below.
            imgCouponSucessBg.visibility = if (item.is_receive == true) View.VISIBLE else View.GONE
            holder.itemView.isSelected = item.is_receive == true
            tvScCouponIsReceive.isSelected = item.is_receive == true
            tvScCouponPrice.isSelected = item.is_receive == true
            tvScCouponUsePrice.isSelected = item.is_receive == true
            imgCouponBg.isSelected = item.is_receive == true
            if (item.is_start == true) {
                // setGone(id, false) shows the view, so the progress bar appears and the start
                // block is hidden once the coupon has started.
                holder.setGone(R.id.viewProgress, false).setGone(R.id.llStart, true)
                val str = if (item.is_receive == true) {
                    // A null goods_category_id is treated as 0, so a received coupon with no
                    // positive category shows "已领取" instead of "去使用".
                    if((item.goods_category_id?:0L) > 0) {
                        "去使用"
                    }else "已领取"

                } else "立即领券"
                tvScCouponIsReceive.text = str
            } else {
                holder.setGone(R.id.viewProgress, true).setGone(R.id.llStart, false)
                tvScCouponIsReceive.text = "提醒我"
            }
        }
        val progressBar = holder.getView<ZzHorizontalProgressBar>(R.id.viewProgress)
        progressBar.max = 100L
        progressBar.progressText = "${100  - item.receiveRate}%"
        // Progress is the unclaimed share: a receiveRate of 25 gives 75 and "75%".
        progressBar.progress = 100 - item.receiveRate

        ImageUtils.loadRoundCornerImage(context, holder.getView(R.id.img_coupon_new), item.goods_image)

        val couponCountdown = holder.getView<Countdown2View>(R.id.couponCountdown)
        // The delay is send_start_time in seconds converted to milliseconds, minus the current
        // time; a start 5 s away gives 5000.
        couponCountdown.start(item.send_start_time * 1000 - System.currentTimeMillis())
        couponCountdown.setOnCountdownEndListener {
            item.is_start = true
            // On reaching the start time, the item is reset to not received, so the rebind shows
            // "立即领券".
            item.is_receive = false
            // isStop lets the rebind happen only the first time, since convert re-arms the
            // countdown on each bind.
            if (!item.isStop) {
                item.isStop = true
                this@NewCouponMoreListAdapter.notifyItemChanged(holder.adapterPosition)
            }
            couponCountdown.stop()
        }
    }

    /**
     * The bounds check covers only the upper end; the same number is used as the data index and
     * the adapter position.
     */
    fun changeCouponToReceived(uiPosition:Int){
        if(data.size > uiPosition){
            data[uiPosition].is_receive = true
            notifyItemChanged(uiPosition)
        }

    }
}
