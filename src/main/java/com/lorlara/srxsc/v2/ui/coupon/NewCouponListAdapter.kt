/*
 * Binds ClassifyCoupon items into coupon cards, deriving the price, the usage condition and the
 * action label from receiveRate, is_receive and is_start. A receiveRate of 100 disables the card
 * views and shows the notify time. Otherwise the selected state follows is_receive, and is_start
 * switches between the progress bar and the start block. Each bind also arms a Countdown2View
 * toward send_start_time; when it ends, the item is marked started and rebound.
 * changeCouponToReceived sets is_receive for one position and rebinds it.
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

class NewCouponListAdapter : BaseQuickAdapter<ClassifyCoupon, BaseViewHolder>(R.layout.item_coupon_new) {
    override fun convert(holder: BaseViewHolder, item: ClassifyCoupon) {
        holder.setText(R.id.tvScCouponFirstName, item.goods_name)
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
            ).setText(R.id.tvNotifyTime, item.receive_time)
            .setVisible(R.id.tvNotifyTime,item.receiveRate == 100)


        val tvScCouponIsReceive = holder.getView<TextView>(R.id.tvScCouponIsReceive)
        val tvScCouponUsePrice = holder.getView<TextView>(R.id.tvScCouponUsePrice)
        val tvScCouponPrice = holder.getView<TextView>(R.id.tvScCouponPrice)
        val imgCouponBg = holder.getView<ImageView>(R.id.imgCouponBg)
        val imgCouponSucessBg = holder.getView<View>(R.id.imgCouponSucessBg)
        // Views are recycled, so each branch sets the enabled flags explicitly rather than relying
        // on defaults.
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
            imgCouponSucessBg.visibility = if (item.is_receive == true) View.VISIBLE else View.GONE
            // `== true` makes a null is_receive count as not received for every selected flag
            // below.
            holder.itemView.isSelected = item.is_receive == true
            tvScCouponIsReceive.isSelected = item.is_receive == true
            tvScCouponPrice.isSelected = item.is_receive == true
            tvScCouponUsePrice.isSelected = item.is_receive == true
            imgCouponBg.isSelected = item.is_receive == true
            if (item.is_start == true) {
                // In setGone the second argument means gone, so false shows the progress bar and
                // true hides the start block.
                holder.setGone(R.id.viewProgress, false).setGone(R.id.llStart, true)
                tvScCouponIsReceive.text = if (item.is_receive == true) "去使用" else "立即领券"
            } else {
                holder.setGone(R.id.viewProgress, true).setGone(R.id.llStart, false)
                tvScCouponIsReceive.text = "提醒我"
            }
        }
        val progressBar = holder.getView<ZzHorizontalProgressBar>(R.id.viewProgress)
        progressBar.max = 100L
        // The bar shows what is left to claim: a receiveRate of 30 gives progress 70 and the text
        // "70%".
        progressBar.progressText = "${100  - item.receiveRate}%"
        progressBar.progress = 100 - item.receiveRate

        ImageUtils.loadRoundCornerImage(context, holder.getView(R.id.img_coupon_new), item.goods_image)

        val couponCountdown = holder.getView<Countdown2View>(R.id.couponCountdown)
        // send_start_time is in seconds, so it is scaled to milliseconds before subtracting now; a
        // start 10 s away gives 10000.
        couponCountdown.start(item.send_start_time * 1000 - System.currentTimeMillis())
        couponCountdown.setOnCountdownEndListener {
            // When the countdown ends, the item is marked as started; its received flag is kept.
            item.is_start = true
            // isStop lets only the first end of this item's countdown trigger a rebind, because
            // the rebind runs convert again and re-arms the countdown.
            if (!item.isStop) {
                item.isStop = true
                // adapterPosition is read when the callback fires, so it reflects the holder's
                // position at that moment.
                this@NewCouponListAdapter.notifyItemChanged(holder.adapterPosition)
            }
            couponCountdown.stop()
        }
    }

    /**
     * uiPosition is used both as the index into data and as the adapter position to rebind; a
     * position at or past data.size changes nothing.
     */
    fun changeCouponToReceived(uiPosition:Int){
        if(data.size > uiPosition){
            data[uiPosition].is_receive = true
            notifyItemChanged(uiPosition)
        }

    }
}
