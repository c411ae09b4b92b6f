/*
 * Binds CouponShowClassify entries as type labels whose selected state mirrors isSelected;
 * changeCouponToReceived keeps exactly one entry selected.
 */
package com.lorlara.srxsc.v2.ui.coupon

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.lorlara.srxsc.R

class NewCouponTypeAdapter : BaseQuickAdapter<CouponShowClassify, BaseViewHolder>(R.layout.item_new_coupon_type) {
    override fun convert(holder: BaseViewHolder, item: CouponShowClassify) {
        holder.setText(R.id.tvCateCouponFive, item.name)
        holder.itemView.isSelected = item.isSelected
    }

    /**
     * Selects uiPosition, clears every other entry and rebinds all; out-of-range positions leave
     * the selection unchanged.
     */
    fun changeCouponToReceived(uiPosition: Int) {
        if (data.size > uiPosition) {
            data.forEachIndexed { index, couponShowClassify ->
                couponShowClassify.isSelected = index == uiPosition
            }
            notifyDataSetChanged()
        }

    }
}
