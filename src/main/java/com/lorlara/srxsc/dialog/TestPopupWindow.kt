/*
 * Supplies the dialog_my_yan layout to the base popup and offers a one-call helper that opens it
 * centred.
 */
package com.lorlara.srxsc.dialog

import android.content.Context
import android.view.Gravity
import android.view.View
import com.lorlara.srxsc.R
import com.lorlara.srxsc.databinding.DialogMyYanBinding

class TestPopupWindow(context: Context) : YanMyPopupWindow<DialogMyYanBinding>(context) {
    override fun layoutId(): Int {
        return R.layout.dialog_my_yan
    }
    companion object {
        fun show(context: Context, view: View) {
            // Each call builds and shows a new instance, and nothing here dismisses an earlier
            // one. Offsets 0,0 keep it exactly centred.
            TestPopupWindow(context).showAtLocation(view,
                Gravity.CENTER, 0, 0)
        }

    }
}
