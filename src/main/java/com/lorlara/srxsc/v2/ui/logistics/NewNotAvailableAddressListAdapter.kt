/*
 * Binds each address into a row showing the consignee, mobile and street address. A second line
 * joins province, city and dirtrict with spaces, and a default label follows is_default.
 */
package com.lorlara.srxsc.v2.ui.logistics

import android.annotation.SuppressLint
import android.widget.TextView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.lorlara.srxsc.R
import com.lorlara.srxsc.entity.order.AddressDetailEntity
import com.lorlara.srxsc.v2.listener.DialogSureClickListener

class NewNotAvailableAddressListAdapter :
        BaseQuickAdapter<AddressDetailEntity, BaseViewHolder>(R.layout.item_address_address_not_available_new) {

    var ll: DialogSureClickListener? = null

    @SuppressLint("SetTextI18n")
    override fun convert(helper: BaseViewHolder, item: AddressDetailEntity) {
        helper.setText(R.id.tvAddressConsignee, item.consignee)
                .setText(R.id.tvAddressMobile, item.mobile)
                .setText(R.id.tvAddressAddress, item.address)
                .setText(R.id.tvAddressAddressSecond, "${item.province} ${item.city} ${item.dirtrict}")
                .setVisible(R.id.tvAddressDefault, item.is_default)
        helper.getView<TextView>(R.id.tvAddressEdit).setOnClickListener {
            // A tap on the edit view reports the row's current layout position through ok, or does
            // nothing if setEditAddress was never called.
            ll?.ok(helper.layoutPosition)
        }
    }

    fun setEditAddress(lll: DialogSureClickListener) {
        ll = lll
    }
}
