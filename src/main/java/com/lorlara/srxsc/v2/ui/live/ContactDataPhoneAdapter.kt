/*
 * Lists one contact's phone numbers and shows the chosen one through the item view's selected
 * state.
 */
package com.lorlara.srxsc.v2.ui.live

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.lorlara.srxsc.R
import com.lorlara.srxsc.v2.ui.live.model.ContactDataPhone

class ContactDataPhoneAdapter :
    BaseQuickAdapter<ContactDataPhone, BaseViewHolder>(R.layout.item_phone_contact) {

    override fun convert(helper: BaseViewHolder, item: ContactDataPhone) {
        helper.setText(R.id.tvPhoneNumber, "电话:  ${item.number}")
        helper.itemView.isSelected = item.isSelected
    }

    /**
     * Uses the same single-selection rule as ContactDataAdapter: only uiPosition stays selected,
     * and a position at or past the size is ignored.
     */
    fun changeCouponToReceived(uiPosition: Int) {
        if (this.data.size > uiPosition) {
            this.data.forEachIndexed { index, bean ->
                bean.isSelected = index == uiPosition
            }
            notifyDataSetChanged()
        }
    }

}
