/*
 * Routes taps on its target view. After the time filter, a logged-out user gets the fragment's
 * hint dialog with a new FrgMineAvatarLoginListener, and a logged-in user goes to
 * UserInfoActivity. The timestamp is read and written through the lastClickTime property on
 * targetView, not on the clicked v.
 */
package com.lorlara.srxsc.v2.ui.frg

import android.view.View
import android.widget.Checkable

import com.raltazo.mvvm.ext.lastClickTime
import com.lorlara.lib.utils.manager.AccountManager
import com.lorlara.srxsc.ui.mine.UserInfoActivity

/**
 *
 * 个人资料
 */
class FrgMineAvatarClickListener(private val targetView: View, private val time: Long, private val mine: FrgMine) : View.OnClickListener {
    /**
     * Same throttle as the other listeners. With time 500 and the last accept at 0, a tap at 500
     * is dropped and one at 501 is handled.
     */
    override fun onClick(v: View) {
        val mCurrentClickTime = System.currentTimeMillis()
        // 距上次点击超过 time 毫秒，或 View 为 Checkable 时才响应
        if (mCurrentClickTime - targetView.lastClickTime > time || targetView is Checkable) {
            // 赋值上一次点击View 的时间
            targetView.lastClickTime = mCurrentClickTime
            // An empty token means logged out. The time is stamped before this, so a tap that only
            // prompts login still throttles.
            if (AccountManager.token.isEmpty()) {
                mine.mHintDialog.show()
                mine.mHintDialog.setMessage("请登录")
                // Here the dialog gets FrgMineAvatarLoginListener.
                mine.mHintDialog.setOnHintDialogClickListener(FrgMineAvatarLoginListener(mine))
            } else {
                // startActivity takes a class here, so this is FrgMine's own helper rather than
                // the platform method that takes an Intent.
                mine.startActivity(UserInfoActivity::class.java)
            }
        }
    }
}
