/*
 * Shows an HTML-formatted message in tv12 with a single button that closes the dialog.
 */
package com.lorlara.srxsc.widget.dialog

import android.content.Context
import android.text.Html
import com.raltazo.mvvm.ext.setSingleClickListener
import com.raltazo.mvvm.widget.BaseMvvmDialog
import com.lorlara.srxsc.R
import com.lorlara.srxsc.databinding.DialogHistoricalPerformanceBinding

class HistoricalDialog(context: Context) :
    BaseMvvmDialog<DialogHistoricalPerformanceBinding>(context) {
    override fun init() {
        mDatabind.tvSure.setSingleClickListener {
            dismiss()
        }
    }

    override fun getLayout() = R.layout.dialog_historical_performance
    fun setMessage(msg: String) {
        // msg is parsed as HTML, so tags in it render as styling.
        mDatabind.tv12.text = Html.fromHtml(msg)
    }
}
