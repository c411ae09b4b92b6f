/*
 * Lists MobileNumber entries as selectable rows. Each row shows the last four characters of the
 * name. The first row is labelled as the current number and has both delete views hidden.
 * Selection is an isSelected flag on each model, which the two change methods rewrite before
 * redrawing the whole list.
 */
package com.lorlara.srxsc.v2.ui.live

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.lorlara.srxsc.R
import com.lorlara.srxsc.v2.ui.live.model.MobileNumber

class LifePhoneAdapter : BaseQuickAdapter<MobileNumber, BaseViewHolder>(R.layout.item_life_top_product) {

    override fun convert(helper: BaseViewHolder, item: MobileNumber) {

        helper.setText(
            R.id.tvTitle, (item.name ?: "").run {
                // Names longer than four characters keep only their tail, e.g. "abcdefg" becomes
                // "defg"; a null name becomes empty and shorter names show unchanged.
                if (length > 4) {
                    substring(length - 4)
                } else {
                    this
                }
            }.run {
                // Uses layoutPosition, so the prefix and the hidden delete views follow whichever
                // item currently sits first.
                if (helper.layoutPosition == 0) "当前号码  $this" else this
            }
        )
            .setGone(R.id.imgDelete, helper.layoutPosition == 0)
            .setGone(R.id.tvPhoneDelete, helper.layoutPosition == 0)
        helper.itemView.isSelected = item.isSelected
    }


    /**
     * @param uiPosition UI上展示的数据position
     */
    fun changeCouponToReceived(uiPosition: Int) {
        // A position at or past the end leaves every flag untouched; otherwise only the row at
        // uiPosition stays selected.
        if (data.size > uiPosition) {
            data.forEachIndexed { index, mobileNumber ->
                mobileNumber.isSelected = index == uiPosition
            }
            notifyDataSetChanged()
        }
    }

    fun changeCouponToTextReceived(num: String) {
        // Compares the full name, not the shortened label, so every row whose name equals num is
        // selected and all others are cleared; with no match nothing stays selected.
        if (data.size > 0) {
            data.forEachIndexed { index, mobileNumber ->
                mobileNumber.isSelected = mobileNumber.name == num
            }
            notifyDataSetChanged()
        }
    }
}
