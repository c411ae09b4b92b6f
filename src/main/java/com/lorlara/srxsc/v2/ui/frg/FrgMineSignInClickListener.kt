/*
 * Routes taps on the points entry. After the lastClickTime throttle, logged-out users see
 * FrgMine's hint dialog with FrgMineMemberCenterAndSignInLoginListener, and logged-in users go to
 * MyScoreActivity.
 */
package com.lorlara.srxsc.v2.ui.frg

import android.view.View
import android.widget.Checkable

import com.raltazo.mvvm.ext.lastClickTime
import com.lorlara.lib.utils.manager.AccountManager
import com.lorlara.srxsc.v2.ui.score.MyScoreActivity

/**
 *
 * 积分
 */
class FrgMineSignInClickListener(private val targetView: View, private val time: Long, private val mine: FrgMine) : View.OnClickListener {
    /**
     * Drops taps within time ms of the last accepted one; Checkable views always pass.
     */
    override fun onClick(v: View) {
        // Example: with time 500 and the last stamp at 2000, taps up to 2500 are dropped and a tap
        // at 2501 passes.
        val mCurrentClickTime = System.currentTimeMillis()
        // 距上次点击超过 time 毫秒，或 View 为 Checkable 时才响应
        if (mCurrentClickTime - targetView.lastClickTime > time || targetView is Checkable) {
            // 赋值上一次点击View 的时间
            targetView.lastClickTime = mCurrentClickTime
            // An empty token means logged out. The dialog gets
            // FrgMineMemberCenterAndSignInLoginListener.
            if (AccountManager.token.isEmpty()) {
                mine.mHintDialog.show()
                mine.mHintDialog.setMessage("请登录")
                // The callback is set after show and replaces whatever listener another entry last
                // attached to the shared dialog.
                mine.mHintDialog.setOnHintDialogClickListener(FrgMineMemberCenterAndSignInLoginListener(mine))
            } else {
                // This one passes requireActivity, which throws if the fragment has no host
                // activity.
                MyScoreActivity.start(mine.requireActivity())
            }
        }
    }
}
