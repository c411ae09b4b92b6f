/*
 * Binds one platform coupon into its row. Name, quantity, show name and expiry are set in one
 * chain, and the show name is hidden when it is empty. The amount is drawn with a smaller "¥". A
 * condition of 0 reads "立减券", and any other value N reads "满N可用". relCouponStatus is visible only
 * when shop_id or goods_category_id is positive.
 */
package com.lorlara.srxsc.v2.ui.coupon

import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.SpannedString
import android.text.TextUtils
import android.text.style.RelativeSizeSpan
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.lorlara.srxsc.R
import com.lorlara.srxsc.utils.Tools
import com.lorlara.srxsc.v2.ui.search.setRemovePiont

class MyCardRollPlatfromAdapter : BaseQuickAdapter<GoodsCouponArr, BaseViewHolder>(R.layout.item_my_cardroll_platfrom) {
	override fun convert(holder: BaseViewHolder, item: GoodsCouponArr) {
		// use_end_time is multiplied by 1000, treating it as seconds, before Tools.stampToDate6
		// formats it.
		holder.setText(R.id.tvCouponName, item.coupon_name).setText(R.id.tvCouponNumber, "数量： ${item.receive_num}").setText(R.id.tvCouponUsed, item.coupon_show_name).setVisible(R.id.tvCouponUsed, !TextUtils.isEmpty(item.coupon_show_name)).setText(R.id.tvCouponTime, "有效期： ${Tools.stampToDate6(item.use_end_time * 1000)}").setText(R.id.tvMoney, SpannedString(SpannableStringBuilder().apply {
			val sizeSpan = RelativeSizeSpan(0.6f)
			append("¥")
			// The span covers only the "¥" and shrinks it to 60% size; its end is exclusive, so
			// the amount added next stays at full size.
			setSpan(sizeSpan, this.length - "¥".length, this.length, Spanned.SPAN_INCLUSIVE_EXCLUSIVE)
			append(item.money.setRemovePiont())
		})).setText(R.id.tvReduce, if (item.condition == 0) "立减券" else "满${item.condition}可用").setVisible(R.id.relCouponStatus, (item.shop_id ?: 0L) > 0 || (item.goods_category_id ?: 0L) > 0)
	}
}
