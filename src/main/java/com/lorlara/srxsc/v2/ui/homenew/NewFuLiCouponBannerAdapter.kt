/*
 * Binds each CouponBanner into an item_coupon_newfuli row. It shows the goods name, a price whose
 * currency sign is drawn smaller, a condition label, a claim button, a progress bar of the
 * remaining share and a rounded goods image. Enabled and selected flags on the views carry the
 * three states: fully claimed, received and claimable. changeCouponToReceived flips one item to
 * received in place and rebinds only that row through convert.
 */
package com.lorlara.srxsc.v2.ui.homenew

import android.text.Spannable
import android.text.SpannableString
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
import com.lorlara.srxsc.v2.ui.coupon.CouponBanner
import com.lorlara.srxsc.v2.ui.search.setRemovePiont
import com.lorlara.srxsc.widget.ZzHorizontalProgressBar

class NewFuLiCouponBannerAdapter : BaseQuickAdapter<CouponBanner, BaseViewHolder>(R.layout.item_coupon_newfuli) {
    override fun convert(holder: BaseViewHolder, item: CouponBanner) {
        holder.setText(R.id.tvGoodsName, item.goods_name)
            .setText(R.id.tvPrice, SpannedString(SpannableStringBuilder().apply {
                // The 0.6 relative-size span covers the whole one-character sign string, so only
                // the sign shrinks and the digits appended next keep full size.
                append(SpannableString("¥").apply {
                    setSpan(
                        RelativeSizeSpan(0.6f),
                        0,
                        this.length,
                        Spannable.SPAN_INCLUSIVE_EXCLUSIVE
                    )
                })
                append(SpannableString("${item.money.setRemovePiont()}"))
            }))
            .setText(R.id.tvConeditionView, "${if (item.condition == 0) "立减券" else "满${item.condition}可用"}")
            .setVisible(R.id.tvNotifyTime, item.receiveRate == 100)
        val tvCoupon: TextView = holder.getView(R.id.tvCoupon)
        val tvConeditionView: TextView = holder.getView(R.id.tvConeditionView)
        val tvPrice: TextView = holder.getView(R.id.tvPrice)
        val imgCouponBg: ImageView = holder.getView(R.id.imgCouponBg)
        val duiGouView: View = holder.getView(R.id.duiGouView)
        // A receiveRate of 100 counts as fully claimed: views are disabled and the checkmark is
        // hidden whatever is_receive holds.
        if (item.receiveRate == 100) {
            tvCoupon.text = "已领完"
            tvPrice.isEnabled = false
            tvConeditionView.isEnabled = false
            tvCoupon.isEnabled = false

            // A recycled holder may still be selected from a received item, so the button's
            // selected flag is cleared here.
            tvCoupon.isSelected = false

            imgCouponBg.isEnabled = false

            duiGouView.visibility = View.GONE
        } else {
            // Re-enabling is needed because this holder may earlier have bound a fully claimed
            // item and been left disabled.
            tvCoupon.isEnabled = true
            tvPrice.isEnabled = true
            tvConeditionView.isEnabled = true

            imgCouponBg.isEnabled = true

            // Comparing with true treats a null is_receive as not received.
            duiGouView.visibility = if (item.is_receive == true) View.VISIBLE else View.GONE
            holder.itemView.isSelected = item.is_receive == true

            tvCoupon.isSelected = item.is_receive == true
            tvPrice.isSelected = item.is_receive == true
            tvConeditionView.isSelected = item.is_receive == true

            imgCouponBg.isSelected = item.is_receive == true

            // The same received test chooses between the use label and the claim label.
            tvCoupon.text = "${if (item.is_receive == true) "去使用" else "立即领券"}"
            holder.itemView.isSelected = item.is_receive == true
        }

        // The bar shows the share still left, assuming receiveRate runs from 0 to 100: for 30, the
        // text reads 70% and progress is 70 of max 100.
        val progressBar: ZzHorizontalProgressBar = holder.getView(R.id.ui_homeTopItemProgress)
        progressBar.setMax(100L)
        progressBar.setProgressText("${100 - item.receiveRate}%")
        progressBar.setProgress(100 - item.receiveRate)

        ImageUtils.loadRoundCornerImage(
            context,
            holder.getView(R.id.imgGoodsIcon),
            item.goods_image
        )

    }

    /**
     * Positions at or past the end of the list are ignored, and the item is changed in place so a
     * later rebind shows the received state.
     */
    fun changeCouponToReceived(uiPosition: Int) {
        if (data.size > uiPosition) {
            data[uiPosition].apply {
                this.is_receive = true
            }
            notifyItemChanged(uiPosition)
        }
    }

}
