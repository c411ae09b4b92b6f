/*
 * Plain dialog showing the dialog_v2_buy layout; its empty init adds no behavior.
 */
package com.lorlara.srxsc.widget.dialog

import android.content.Context
import com.raltazo.mvvm.widget.BaseDialog
import com.lorlara.srxsc.R

class DialogV2Buy(content: Context) : BaseDialog(content) {
    override fun getLayout() = R.layout.dialog_v2_buy

    override fun init() {
    }
}
