/*
 * Binds coupon entities to rows with a small-sized currency sign before the amount, and shows at
 * most one row's rule panel. Expansion lives in each entity's isSelect flag: changeCouponToSelect
 * rewrites the flags and redraws, and convert reads them back.
 */
package com.lorlara.srxsc.v2.ui.order

import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.SpannedString
import android.text.style.RelativeSizeSpan
import android.view.View
import androidx.core.view.isVisible
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.module.LoadMoreModule
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.lorlara.srxsc.R
import com.lorlara.srxsc.utils.Tools
import com.lorlara.srxsc.v2.ui.search.setRemovePiont

class NewOrderCouponAdapter : BaseQuickAdapter<PlatformCouponArrEntity, BaseViewHolder>(R.layout.item_new_order_platfrom), LoadMoreModule {
    override fun convert(helper: BaseViewHolder, item: PlatformCouponArrEntity) {
        // A condition of exactly 0 picks the fixed label, and any other value is embedded in the
        // threshold text. The end time is multiplied by 1000 before formatting.
        helper.setText(R.id.tvCouponTitle, item.coupon_name)
                .setText(R.id.tvCouponFull, if (null != item.condition && 0L == item.condition) "立减卷" else "满${item.condition}可用")
                .setText(R.id.tvCouponNumber, "数量： ${item.receive_num}")
                .setText(R.id.tvCouponDate, "有效期： ${Tools.stampToDate6(item.use_end_time * 1000)}")
                .setText(R.id.tvCouponPrice, SpannedString(Spanned.SPAN_INCLUSIVE_EXCLUSIVE.let { b ->
                    val builder = SpannableStringBuilder()
                    // Start is read before the append runs, so the span covers only the currency
                    // sign: start 0, end 1, drawn at 0.6 size.
                    builder.setSpan(RelativeSizeSpan(0.6f), builder.length, builder.append("¥").length, b)
                    builder.append(item.money.setRemovePiont())
                }))
                .setText(R.id.tvRuleDesc, item.desc)
        helper.getView<View>(R.id.llRule).isVisible = item.isSelect
    }

    /**
     * 点击展开
     */
    fun changeCouponToSelect(uiPosition: Int) {
        if (data.size > uiPosition) {
            // The tapped row's flag flips and every other row is cleared. Tapping an open row
            // closes all rows, and tapping another row opens only that one.
            data.forEachIndexed { index, platformCouponArrEntity ->
                platformCouponArrEntity.isSelect = index == uiPosition && !data[uiPosition].isSelect
            }
            // A full redraw is needed because up to two rows change: the old open row and the new
            // one.
            notifyDataSetChanged()
        }
    }
}
