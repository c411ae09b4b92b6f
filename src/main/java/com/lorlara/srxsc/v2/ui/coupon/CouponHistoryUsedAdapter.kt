/*
 * Binds used or expired coupon history rows with two layouts chosen by item view type. Type 0
 * shows the goods name and image; type 1 shows the coupon name and an optional display name. Both
 * then share the quantity, expiry date, ¥-prefixed price, condition label and a state label set by
 * the constructor's type argument: 1 gives 已过期, anything else gives 已使用.
 */
package com.lorlara.srxsc.v2.ui.coupon

import android.text.Spannable
import android.text.SpannableStringBuilder
import android.text.SpannedString
import android.text.TextUtils
import android.text.style.RelativeSizeSpan
import android.widget.ImageView
import com.chad.library.adapter.base.BaseMultiItemQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.lorlara.srxsc.R
import com.lorlara.srxsc.utils.ImageUtils
import com.lorlara.srxsc.utils.Tools
import com.lorlara.srxsc.v2.ui.search.setRemovePiont

class CouponHistoryUsedAdapter(val type: Int = 0) :
    BaseMultiItemQuickAdapter<UsedCouponArr, BaseViewHolder>() {

    init {
        // BaseMultiItemQuickAdapter picks the layout from each item's itemType, so items must
        // report 0 or 1 to get a registered layout.
        addItemType(0, R.layout.item_coupon_history_shop)
        addItemType(1, R.layout.item_coupon_history_platform)
    }

    override fun convert(holder: BaseViewHolder, item: UsedCouponArr) {
        if (holder.itemViewType == 1) {
            holder.setText(R.id.tvCouponName, item.coupon_name)
                .setText(R.id.tvCouponUsed, item.coupon_show_name)
                .setVisible(R.id.tvCouponUsed, !TextUtils.isEmpty(item.coupon_show_name))

        } else {
            holder.setText(R.id.tvCouponName, item.goods_name)
            ImageUtils.loadRoundCornerImage(context, holder.getView(R.id.ivImage), item.goods_image)
        }

        holder.setText(R.id.tvCouponNumber, "数量： ${item.receive_num}")
            .setText(R.id.tvCouponTime, "有效期： ${Tools.stampToDate6(item.use_end_time * 1000L)}")

        // As in the banner adapter, only the ¥ sign is scaled to 0.6 and the amount keeps full
        // size.
        var priceString = SpannableStringBuilder()
        val sizeSpan = RelativeSizeSpan(0.6f)
        // ¥ 符号缩小显示
        val start: Int = priceString.length
        priceString.append("¥")
        val end: Int = priceString.length
        priceString.setSpan(sizeSpan, start, end, Spannable.SPAN_INCLUSIVE_EXCLUSIVE)
        priceString.append(setRemovePiont(item.money))

        holder.setText(R.id.tvCouponPrice, SpannedString(priceString))
            .setText(R.id.tvCouponCondition, if (item.condition == 0) "立减券" else "满${item.condition}可用")
            .setText(R.id.tvCouponState, if (type == 1) "已过期" else "已使用")
    }
}
