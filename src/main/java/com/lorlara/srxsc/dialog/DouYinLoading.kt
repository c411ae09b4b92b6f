/*
 * showDialog closes any earlier dialog before building a new non-cancelable one on the given
 * activity, so a repeated call never leaves an older one open. dismissDialog closes the dialog and
 * drops the reference.
 */
package com.lorlara.srxsc.dialog

import android.app.Activity
import android.app.Dialog
import com.lorlara.srxsc.R

/**
 * One loading dialog at a time, showing the loading_douyin layout.
 */
object DouYinLoading {

    private var dialog: Dialog? = null

    fun showDialog(activity: Activity) {
        dismissDialog()
        dialog = Dialog(activity).apply {
            setContentView(R.layout.loading_douyin)
            setCancelable(false)
            show()
        }
    }

    fun dismissDialog() {
        dialog?.dismiss()
        dialog = null
    }
}
