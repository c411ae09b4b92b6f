/*
 * Plain dialog that shows only the dialog_package_subscription layout; init attaches no listeners.
 */
package com.lorlara.srxsc.widget.dialog

import android.content.Context
import com.raltazo.mvvm.widget.BaseDialog
import com.lorlara.srxsc.R

class DialogPackageSubscription(content: Context) : BaseDialog(content) {
    override fun getLayout() = R.layout.dialog_package_subscription

    override fun init() {

    }
}
