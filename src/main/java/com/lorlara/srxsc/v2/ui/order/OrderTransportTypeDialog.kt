/*
 * Offers two delivery choices and reports the pick to onSure as 0 for imgKD or 1 for imgZT, with
 * the position from setUiPosition, which starts at 0. The tapped image is marked selected and the
 * other unselected before the dialog closes.
 */
package com.lorlara.srxsc.v2.ui.order

import android.content.Context
import android.view.View
import com.raltazo.mvvm.widget.BaseMvvmDialog
import com.lorlara.srxsc.R
import com.lorlara.srxsc.databinding.DialogOrderTransportBinding

class OrderTransportTypeDialog(context: Context, private val onSure: (Int, Int) -> Unit) : BaseMvvmDialog<DialogOrderTransportBinding>(context), View.OnClickListener {

    override fun init() {
        mDatabind.listener = this
        // imgKD is the preselected choice each time init runs.
        mDatabind.imgKD.setSelected(true)
    }

    override fun getLayout(): Int {
       return R.layout.dialog_order_transport
    }

    private var uiPosition = 0

    override fun onClick(v: View?) {
        when (v?.id) {
            R.id.imgKD -> {
                mDatabind.imgKD.setSelected(true)
                mDatabind.imgZT.setSelected(false)
                // The first argument is the choice code and the second is the caller's position.
                onSure(0, uiPosition)
                dismiss()
            }
            R.id.imgZT -> {
                mDatabind.imgKD.setSelected(false)
                mDatabind.imgZT.setSelected(true)
                onSure(1, uiPosition)
                dismiss()
            }
        }
    }

    fun setUiPosition(position: Int) {
        uiPosition = position
    }
}
