/*
 * Binds the coupon cards shown in the order coupon popup: goods name and image, a type label from
 * the spend condition, quantity, expiry, amount and rule text. The rule block is visible only for
 * the item whose isSelect is true. changeCouponToSelect keeps at most one item selected and
 * rebinds every row. LoadMoreModule adds the adapter library's load-more support.
 */
package com.lorlara.srxsc.v2.ui.order

import android.text.Spannable
import android.text.SpannableStringBuilder
import android.text.SpannedString
import android.text.style.RelativeSizeSpan
import android.view.View
import androidx.core.view.isVisible
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.module.LoadMoreModule
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.lorlara.srxsc.R
import com.lorlara.srxsc.utils.ImageUtils
import com.lorlara.srxsc.utils.Tools
import com.lorlara.srxsc.v2.ui.search.setRemovePiont

class NewOrderShopCouponAdapter : BaseQuickAdapter<PlatformCouponArrEntity, BaseViewHolder>(R.layout.item_new_order_shop),
    LoadMoreModule {

    override fun convert(helper: BaseViewHolder, item: PlatformCouponArrEntity) {
        // A condition of 0 gets the fixed label. Any other value is embedded in the label, e.g.
        // 100 gives "满100可用". use_end_time is multiplied by 1000 before formatting.
        helper.setText(R.id.tvCouponShop, item.goods_name)
            .setText(R.id.tvTypeCoupon, if (item.condition == 0L) "立减卷" else "满${item.condition}可用")
            .setText(R.id.tvCouponNumber, "数量： " + item.receive_num)
            .setText(R.id.tvCouponExpire, "有效期： " + Tools.stampToDate6(item.use_end_time * 1000))
            .setText(R.id.tvCouponMoney, SpannableStringBuilder().apply {
                // append returns the builder, so the span covers index 0 to 1, which is only the
                // currency sign, shrunk to 60%.
                append("¥").setSpan(RelativeSizeSpan(0.6F), 0, 1, Spannable.SPAN_INCLUSIVE_EXCLUSIVE)
                append(item.money.setRemovePiont())
            }.let { SpannedString(it) })
            .setText(R.id.tvRuleDesc, item.desc)
            .getView<View>(R.id.llRule).isVisible = item.isSelect
        ImageUtils.loadRoundCornerImage(context, helper.getView(R.id.ivGoodsImage), item.goods_image)
    }

    fun changeCouponToSelect(uiPosition: Int) {
        if (data.size > uiPosition) {
            // Tapping the selected item clears all of them. Tapping another selects only that one,
            // e.g. [false, true, false] with tap 2 gives [false, false, true].
            data.forEachIndexed { index, item -> item.isSelect = (uiPosition == index) && !data[uiPosition].isSelect }
            // The full rebind is needed because up to two rows change their rule visibility.
            notifyDataSetChanged()
        }
    }
}
