/*
 * Lists saved addresses with consignee, phone, full address and a default badge. Taps on the edit
 * icon are reported through the DialogSureClickListener given to setEditAddress.
 */
package com.lorlara.srxsc.adapter.mine

import android.widget.ImageView

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.lorlara.srxsc.R
import com.lorlara.srxsc.entity.order.AddressDetailEntity
import com.lorlara.srxsc.v2.listener.DialogSureClickListener

class AddressListAdapter :
    BaseQuickAdapter<AddressDetailEntity, BaseViewHolder>(R.layout.item_address_address) {
    var ll: DialogSureClickListener? = null
    override fun convert(helper: BaseViewHolder, item: AddressDetailEntity) {
        helper.setText(R.id.tvAddressConsignee, item.consignee)
            .setText(R.id.tvAddressMobile, item.mobile)
            .setText(R.id.tvAddressAddress, item.full_user_address)
            .setVisible(R.id.tvAddressDefault, item.is_default)
        helper.getView<ImageView>(R.id.ivAddressEdit).setOnClickListener {
            // layoutPosition is read when the tap happens, not at bind time, so the position stays
            // current after inserts or removals. With no listener set, the tap is ignored.
            ll?.ok(helper.layoutPosition)
        }
    }

    fun setEditAddress(lll: DialogSureClickListener) {
        ll = lll
    }
}
