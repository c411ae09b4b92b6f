/*
 * Handles entries that only report work in progress. A throttled tap stamps target, then shows the
 * shared login hint with FrgMineInDevelopmentLoginListener when the token is empty, or the
 * fragment's toast otherwise.
 */
package com.lorlara.srxsc.v2.ui.frg

import android.view.View
import android.widget.Checkable
import android.widget.TextView
import com.raltazo.mvvm.ext.getLastClickTime
import com.raltazo.mvvm.ext.setLastClickTime
import com.lorlara.lib.utils.manager.AccountManager

/**
 * Shows a login prompt or an in-development toast. The feature has no other action.
 */
class FrgMineInDevelopmentClickListener(private val target: View, private val time: Long, private val mine: FrgMine) :
    View.OnClickListener {

    override fun onClick(v: View) {
        val now = System.currentTimeMillis()
        // Repeat taps within time ms are dropped unless target is Checkable.
        if (now - target.getLastClickTime() > time || target is Checkable) {
            // Set before the branch, so both the toast and the prompt start an interval of time
            // ms.
            target.setLastClickTime(now)
            target as TextView
            // The login check still runs first, so guests see the login hint instead of the toast.
            if (AccountManager.token.isEmpty()) {
                mine.mHintDialog.show()
                mine.mHintDialog.setMessage("请登录")
                mine.mHintDialog.setOnHintDialogClickListener(FrgMineInDevelopmentLoginListener(mine))
            } else {
                // Nothing else happens after the toast.
                mine.showToast("功能开发中...")
            }
        }
    }
}
