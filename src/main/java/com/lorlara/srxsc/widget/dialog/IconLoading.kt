/*
 * Keeps one shared loading tip dialog, reached through instance. The dialog is built from
 * jinbi_loading and reused as long as callers pass the same Context.
 */
package com.lorlara.srxsc.widget.dialog

import android.content.Context
import com.lorlara.srxsc.R
import com.qmuiteam.qmui.widget.dialog.QMUITipDialog

class IconLoading {
    var mDialogLoadingIcon: QMUITipDialog? = null //Dialog里面添加Loading图标
    private var mDialogContext: Context? = null
    object InstanceHelper {
        val sSingle = IconLoading()
    }

    fun showDialogLoadingViewIcon(context: Context) {
        // The Context is compared by reference; a different Context, or an earlier hide, forces a
        // fresh dialog bound to the given Context.
        if (mDialogLoadingIcon == null || mDialogContext !== context) {
            mDialogContext = context
            mDialogLoadingIcon = QMUITipDialog.CustomBuilder(context)
                .setContent(R.layout.jinbi_loading)
                .create()
        }
        mDialogLoadingIcon?.show()
    }

    fun hideDialogLoadingViewIcon() {
        mDialogLoadingIcon?.dismiss()
        // Clearing both fields makes the next show build the dialog anew.
        mDialogLoadingIcon = null
        mDialogContext = null
    }

    companion object {
        val instance: IconLoading
            get() = InstanceHelper.sSingle
    }
}
