/*
 * Binds address entities into list rows and sends row actions to one shared
 * DialogSureClickListener held in ll. The isDeletable flag switches every row between a
 * delete-only mode and a mode with copy, edit and set-default controls, and changing it rebinds
 * all rows. Callbacks pass helper.layoutPosition, so the listener must map that position back to
 * the adapter's data. Copy builds labeled text from the entity's fields and puts it on the system
 * clipboard.
 */
package com.lorlara.srxsc.v2.ui.logistics

import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.widget.CheckBox
import android.widget.TextView
import android.widget.Toast
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.lorlara.srxsc.R
import com.lorlara.srxsc.entity.order.AddressDetailEntity
import com.lorlara.srxsc.v2.listener.DialogSureClickListener

class NewAddressListAdapter :
    BaseQuickAdapter<AddressDetailEntity, BaseViewHolder>(R.layout.item_address_address_new) {

    /**
     * Set through setEditAddress or directly; while it is null, edit, delete and set-default taps
     * do nothing.
     */
    var ll: DialogSureClickListener? = null

    var isDeletable: Boolean = false
        set(value) {
            field = value
            // Every bound row reads this flag, so all rows need a full refresh for the visible
            // ones to switch mode.
            notifyDataSetChanged()
        }

    override fun convert(helper: BaseViewHolder, item: AddressDetailEntity) {
        item.run {
            helper.setText(R.id.tvAddressConsignee, consignee)
                .setText(R.id.tvAddressMobile, mobile)
                .setText(R.id.tvAddressAddress, address)
                .setText(R.id.tvAddressAddressSecond, "$province $city $dirtrict")
                .setVisible(R.id.tvAddressDefault, this.is_default)
                .setGone(R.id.tvAddressCopy, isDeletable)
                .setGone(R.id.tvAddressEdit, isDeletable)
                .setGone(R.id.cbSetDefaultAddress, isDeletable)
                .setGone(R.id.tvAddressDel, !isDeletable)

            helper.getView<TextView>(R.id.tvAddressEdit).setOnClickListener {
                // The position is read at click time, not bind time, so it follows later moves of
                // the row.
                ll?.ok(helper.layoutPosition)
            }
            helper.getView<TextView>(R.id.tvAddressCopy).setOnClickListener {
                val s1 =
                    "姓名: " + consignee + "\n" + "手机号码: " + mobile + "\n" + "所在地区: " + province + " " + city + " " + dirtrict + "\n" + "详细地址: " + address
                copyTextToClipboard(s1)
                Toast.makeText(context, "复制成功", Toast.LENGTH_SHORT).show()
            }
            helper.getView<TextView>(R.id.tvAddressDel).setOnClickListener {
                ll?.del(helper.layoutPosition)
            }
            val setDefaultCb = helper.getView<CheckBox>(R.id.cbSetDefaultAddress)
            setDefaultCb.apply {
                // Synced from the entity on each bind because row views are recycled between
                // items.
                isChecked = this@run.is_default
                setOnCheckedChangeListener { _, checked ->
                    ll?.setDefault(helper.layoutPosition, checked)
                }
            }
        }
    }

    fun setEditAddress(lll: DialogSureClickListener) {
        this.ll = lll
    }

    private fun copyTextToClipboard(text: String) {
        val clipboard = context.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
        // The label only describes the clip; the text is the payload.
        val clip = ClipData.newPlainText("label", text)
        clipboard.setPrimaryClip(clip)
    }
}
