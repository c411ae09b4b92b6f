/*
 * Gates the followed shops entry. A throttled tap records its time on target, then either raises
 * the shared hint dialog with FrgMineFollowedShopsAndInviteLoginListener or opens
 * CollectionActivity at index 1 through requireContext, which throws if the fragment is detached.
 */
package com.lorlara.srxsc.v2.ui.frg

import android.view.View
import android.widget.Checkable
import com.raltazo.mvvm.ext.getLastClickTime
import com.raltazo.mvvm.ext.setLastClickTime
import com.lorlara.lib.utils.manager.AccountManager
import com.lorlara.srxsc.ui.mine.CollectionActivity

/**
 * Opens the collection screen at index 1 for logged-in users, with throttled taps.
 */
class FrgMineFollowedShopsClickListener(private val target: View, private val time: Long, private val mine: FrgMine) :
    View.OnClickListener {

    override fun onClick(v: View) {
        val now = System.currentTimeMillis()
        // Repeat taps within time ms are dropped, which stops the screen opening twice.
        if (now - target.getLastClickTime() > time || target is Checkable) {
            // Recorded before the login branch, so a prompt also starts a fresh window of time ms.
            target.setLastClickTime(now)
            // No token means not logged in, so the login hint is shown instead.
            if (AccountManager.token.isEmpty()) {
                mine.mHintDialog.show()
                mine.mHintDialog.setMessage("请登录")
                mine.mHintDialog.setOnHintDialogClickListener(FrgMineFollowedShopsAndInviteLoginListener(mine))
            } else {
                // Index 1 must stay distinct from the index 0 used by the other collection entry.
                CollectionActivity.open(mine.requireContext(), 1)
            }
        }
    }
}
