/*
 * Filters taps on target, then, when a token exists, opens CollectionActivity at index 0 through
 * the fragment's context. Otherwise it reuses the fragment's hint dialog and attaches
 * FrgMineCollectAndReferrerLoginListener. requireContext throws if the fragment is no longer
 * attached when a tap arrives.
 */
package com.lorlara.srxsc.v2.ui.frg

import android.view.View
import android.widget.Checkable
import com.raltazo.mvvm.ext.getLastClickTime
import com.raltazo.mvvm.ext.setLastClickTime
import com.lorlara.lib.utils.manager.AccountManager
import com.lorlara.srxsc.ui.mine.CollectionActivity

/**
 * Opens the collection screen at index 0 for logged-in users, with throttled taps.
 */
class FrgMineCollectClickListener(private val target: View, private val time: Long, private val mine: FrgMine) :
    View.OnClickListener {

    override fun onClick(v: View) {
        val now = System.currentTimeMillis()
        // The last-click time updates only on accepted taps, so a burst keeps measuring from its
        // first tap.
        if (now - target.getLastClickTime() > time || target is Checkable) {
            target.setLastClickTime(now)
            if (AccountManager.token.isEmpty()) {
                mine.mHintDialog.show()
                mine.mHintDialog.setMessage("请登录")
                mine.mHintDialog.setOnHintDialogClickListener(FrgMineCollectAndReferrerLoginListener(mine))
            } else {
                // Index 0 here and 1 in the sibling handler select which collection view opens.
                CollectionActivity.open(mine.requireContext(), 0)
            }
        }
    }
}
