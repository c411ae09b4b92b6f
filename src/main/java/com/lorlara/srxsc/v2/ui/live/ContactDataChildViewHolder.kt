/*
 * Holds one contact row's phone adapter and turns a tap on a number into a selection and a call to
 * the listener that ContactDataAdapter.convert sets on each bind.
 */
package com.lorlara.srxsc.v2.ui.live

import android.view.View
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.lorlara.srxsc.v2.ui.search.regexPhoneNum

class ContactDataChildViewHolder(view: View) : BaseViewHolder(view) {

    var callback: OnContactItemListener? = null

    val childAdapter: ContactDataPhoneAdapter =
        ContactDataPhoneAdapter().apply {
            setOnItemClickListener { adapter, view, position ->
                val number = data[position].number?.replace(" ", "")
                number?.let {
                    if (it.regexPhoneNum()) {
                        changeCouponToReceived(position)
                        callback?.onItemClick(data[position], true)
                    } else {
                        callback?.onItemClick(data[position], false)
                    }
                }

            }
        }
}
