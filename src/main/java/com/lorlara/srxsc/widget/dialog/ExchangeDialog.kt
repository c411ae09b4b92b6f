/*
 * Shows an exchange dialog with an underlined address, or, after showError, hides the address and
 * the modify button and shows an underlined prompt to add an address instead.
 */
package com.lorlara.srxsc.widget.dialog

import android.content.Context
import android.text.Html
import android.view.View
import com.raltazo.mvvm.ext.setSingleClickListener
import com.raltazo.mvvm.widget.BaseMvvmDialog
import com.lorlara.srxsc.R
import com.lorlara.srxsc.databinding.DialogExchangeBinding

class ExchangeDialog(context: Context) :
    BaseMvvmDialog<DialogExchangeBinding>(context) {
    override fun init() {


        mDatabind.tvModify.setOnClickListener {
            dismiss()
        }
        mDatabind.tvAddress.setSingleClickListener {
        }
    }

    override fun getLayout() = R.layout.dialog_exchange

    /**
     * The address is wrapped in <u> and parsed as HTML, so any markup inside it is parsed too.
     */
    fun setAddress(address: String) {
        mDatabind.tvAddress.text = Html.fromHtml("<u>$address</u>")
    }

    fun showError() {
        mDatabind.llNoAddress.visibility = View.VISIBLE
        mDatabind.tvAddress.visibility = View.GONE
        mDatabind.tvModify.visibility = View.GONE
        mDatabind.tvNoAddress.text = Html.fromHtml("<u>请前往添加</u>")
    }
}
