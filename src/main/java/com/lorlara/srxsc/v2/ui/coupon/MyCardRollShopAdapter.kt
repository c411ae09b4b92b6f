/*
 * Fills one row of the item_my_cardroll_shop layout for each GoodsCouponArr item. The base adapter
 * calls convert per item and reuses the holder. Texts are set by chaining on the holder, then the
 * icon is loaded.
 */
package com.lorlara.srxsc.v2.ui.coupon

import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.SpannedString
import android.text.style.RelativeSizeSpan
import android.widget.ImageView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.lorlara.srxsc.R
import com.lorlara.srxsc.utils.ImageUtils
import com.lorlara.srxsc.utils.Tools
import com.lorlara.srxsc.v2.ui.search.setRemovePiont

class MyCardRollShopAdapter : BaseQuickAdapter<GoodsCouponArr, BaseViewHolder>(R.layout.item_my_cardroll_shop) {
    override fun convert(holder: BaseViewHolder, item: GoodsCouponArr) {
        // use_end_time is multiplied by 1000 (seconds to milliseconds) before formatting, so
        // 1700000000 becomes 1700000000000. A condition of 0 shows "立减券"; any other value, such as
        // 100, shows "满100可用".
        holder
            .setText(R.id.tvShopName, item.goods_name)
            .setText(R.id.tvCouponNumber,"数量： ${item.receive_num}")
            .setText(R.id.tvEndTime,"有效期： ${Tools.stampToDate6(item.use_end_time * 1000)}")
            .setText(R.id.tvPiont,
                SpannedString(SpannableStringBuilder().apply {
                    // Shrinks only the currency sign to 60% of the text size.
                    append("¥",RelativeSizeSpan(0.6f),Spanned.SPAN_INCLUSIVE_EXCLUSIVE)
                    // Appended after the span's exclusive end, so the amount keeps full size.
                    append(setRemovePiont(item.money))
                })
            )
            .setText(R.id.tvCouponMoney, if (item.condition == 0) "立减券" else "满${item.condition}可用" )
        ImageUtils.loadRoundCornerImage(context,holder.getView<ImageView>(R.id.img_shop_icon),item.goods_image)
    }
}
