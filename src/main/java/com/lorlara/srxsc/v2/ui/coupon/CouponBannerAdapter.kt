/*
 * Binds coupon banner items into the item_coupon_new layout. Each row shows the goods name, a
 * price with a shrunken ¥ sign, a condition label, a remaining-stock progress bar and a button.
 * The button's text and enabled/selected states follow receiveRate and is_receive. A receiveRate
 * of 100 puts the row in the sold-out look whatever is_receive says; otherwise is_receive picks
 * between the claimed and unclaimed look. After a claim, changeCouponToReceived sets the item's
 * flag and calls notifyItemChanged, so convert runs again for that single row.
 */
package com.lorlara.srxsc.v2.ui.coupon

import android.text.Spannable
import android.text.SpannableStringBuilder
import android.text.SpannedString
import android.text.style.RelativeSizeSpan
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.lorlara.srxsc.R
import com.lorlara.srxsc.utils.ImageUtils
import com.lorlara.srxsc.v2.ui.search.setRemovePiont
import com.lorlara.srxsc.widget.ZzHorizontalProgressBar

class CouponBannerAdapter : BaseQuickAdapter<CouponBanner, BaseViewHolder>(R.layout.item_coupon_new) {

    override fun convert(holder: BaseViewHolder, item: CouponBanner) {
        holder.setText(R.id.tvCouponName, item.goods_name)

        // The span covers only the ¥ character (start 0, end 1), and SPAN_INCLUSIVE_EXCLUSIVE
        // keeps text appended after it at full size.
        var priceString = SpannableStringBuilder()
        val sizeSpan = RelativeSizeSpan(0.6f)
        // ¥ 符号缩小显示
        var start: Int = priceString.length
        priceString.append("¥")
        var end: Int = priceString.length
        priceString.setSpan(sizeSpan, start, end, Spannable.SPAN_INCLUSIVE_EXCLUSIVE)
        priceString.append(setRemovePiont(item.money))

        // A condition of 0 means there is no threshold and shows the 立减券 label; condition 50 gives
        // 满50可用. The notify-time view is visible only when the coupon is sold out.
        holder.setText(R.id.tvCouponPrice, SpannedString(priceString))
            .setText(R.id.tvCouponCondition, if (item.condition == 0) "立减券" else "满${item.condition}可用")
            .setVisible(R.id.tvNotifyTime, item.receiveRate == 100)

        val tvBtn = holder.getView<TextView>(R.id.tvRemindMode)
        val tvCondition = holder.getView<TextView>(R.id.tvCouponCondition)
        val tvPrice = holder.getView<TextView>(R.id.tvCouponPrice)
        val imgCoupon = holder.getView<ImageView>(R.id.imgCouponBg)
        val imgCornerMark = holder.getView<View>(R.id.imgCornerMark)

        // Rows are recycled, so both branches set the enabled flags on the button, price,
        // condition and background explicitly, overwriting whatever an earlier item left on these
        // views.
        if (item.receiveRate == 100) {
            // 先隐藏立即领取 变成已领完
            tvBtn.text = "已领完"
            tvPrice.isEnabled = false
            tvCondition.isEnabled = false
            tvBtn.isEnabled = false
            tvBtn.isSelected = false
            imgCoupon.isEnabled = false
            imgCornerMark.visibility = View.GONE
        } else {
            tvBtn.isEnabled = true
            tvPrice.isEnabled = true
            tvCondition.isEnabled = true
            imgCoupon.isEnabled = true
            // is_receive is nullable; comparing with true treats null as not received.
            imgCornerMark.visibility = if (item.is_receive == true) View.VISIBLE else View.GONE

            holder.itemView.isSelected = item.is_receive == true
            tvBtn.isSelected = item.is_receive == true
            tvPrice.isSelected = item.is_receive == true
            tvCondition.isSelected = item.is_receive == true
            imgCoupon.isSelected = item.is_receive == true
            tvBtn.text = if (item.is_receive == true) "去使用" else "立即领券"
            holder.itemView.isSelected = item.is_receive == true
        }

        // 进度条
        holder.getView<ZzHorizontalProgressBar>(R.id.seekbar).let {
            // The bar shows what is left, so receiveRate 30 gives progress 70 and the text 70%.
            it.setMax(100)
            it.setProgressText("${100 - item.receiveRate}%")
            it.setProgress(100 - item.receiveRate)
        }

        ImageUtils.loadRoundCornerImage(context, holder.getView(R.id.ivImage), item.goods_image)
    }

    /**
     * 领取优惠券后改变状态
     *
     * @param uiPosition 下标
     */
    fun changeCouponToReceived(uiPosition: Int) {
        // Positions at or beyond the list size are ignored.
        if (data.size > uiPosition) {
            data[uiPosition].is_receive = true
            notifyItemChanged(uiPosition)
        }
    }

}
