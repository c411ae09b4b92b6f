/*
 * Guards the distribution income entry. A tap outside the throttle window records its time on
 * target, then either shows the login hint dialog with FrgMineDistributionIncomeLoginListener or
 * starts DistributionCenterAct. Only the token decides the branch, and u_type is not checked.
 */
package com.lorlara.srxsc.v2.ui.frg

import android.content.Intent
import android.view.View
import android.widget.Checkable
import com.raltazo.mvvm.ext.getLastClickTime
import com.raltazo.mvvm.ext.setLastClickTime
import com.lorlara.lib.utils.manager.AccountManager
import com.lorlara.srxsc.v2.ui.act.maker.DistributionCenterAct

/**
 * Opens the distribution center for logged-in users and passes along the user type.
 */
class FrgMineDistributionIncomeClickListener(private val target: View, private val time: Long, private val mine: FrgMine) :
    View.OnClickListener {

    override fun onClick(v: View) {
        val now = System.currentTimeMillis()
        // A tap must come more than time ms after the last accepted one unless target is
        // Checkable.
        if (now - target.getLastClickTime() > time || target is Checkable) {
            // Stored before the login branch, so a tap that only prompts for login still restarts
            // the interval.
            target.setLastClickTime(now)
            if (AccountManager.token.isEmpty()) {
                mine.mHintDialog.show()
                mine.mHintDialog.setMessage("请登录")
                mine.mHintDialog.setOnHintDialogClickListener(FrgMineDistributionIncomeLoginListener(mine))
            } else {
                // The intent is built from requireContext, which throws if the fragment is
                // detached when the tap arrives.
                val intent = Intent(mine.requireContext(), DistributionCenterAct::class.java)
                // The value is read when the tap happens, so the screen gets the user type current
                // at that moment under the key "u_type".
                intent.putExtra("u_type", mine.u_type)
                mine.startActivity(intent)
            }
        }
    }
}
