/*
 * Binds CouponShowClassify entries as selectable labels, with each item's selected state coming
 * from isSelected. changeCouponToReceived moves the selection to a single entry.
 */
package com.lorlara.srxsc.v2.ui.coupon

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.lorlara.srxsc.R

class NewCouponSecondTypeAdapter : BaseQuickAdapter<CouponShowClassify, BaseViewHolder>(R.layout.item_new_coupon_type_second) {
    override fun convert(holder: BaseViewHolder, item: CouponShowClassify) {
        holder.setText(R.id.tvCateCouponFive, item.name)
        holder.itemView.isSelected = item.isSelected
    }

    /**
     * Sets isSelected true only at uiPosition and false everywhere else, then rebinds the whole
     * list; a position at or past data.size changes nothing.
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
