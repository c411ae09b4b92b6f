/*
 * Handles taps on the referrer entry. The view's lastClickTime throttles repeat taps. Without a
 * token, FrgMine's shared hint dialog shows with FrgMineCollectAndReferrerLoginListener; a
 * logged-in user gets RecommendActivity.
 */
package com.lorlara.srxsc.v2.ui.frg

import android.view.View
import android.widget.Checkable

import com.raltazo.mvvm.ext.lastClickTime
import com.lorlara.lib.utils.manager.AccountManager
import com.lorlara.srxsc.ui.mine.RecommendActivity

/**
 *
 * 推荐
 */
class FrgMineReferrerClickListener(private val targetView: View, private val time: Long, private val mine: FrgMine) : View.OnClickListener {
    /**
     * Same throttle; a Checkable view bypasses the time check. The comparison is strict, so a gap
     * of exactly time ms is still dropped.
     */
    override fun onClick(v: View) {
        // The time is read once, so the comparison and the stored stamp use the same instant. With
        // time 800 and the last stamp at 1000, a tap at 1800 is dropped and one at 1801 passes.
        val mCurrentClickTime = System.currentTimeMillis()
        // 距上次点击超过 time 毫秒，或 View 为 Checkable 时才响应
        if (mCurrentClickTime - targetView.lastClickTime > time || targetView is Checkable) {
            // 赋值上一次点击View 的时间
            targetView.lastClickTime = mCurrentClickTime
            // An empty token means logged out. The click time is already stamped, so the prompt
            // tap throttles the next one.
            if (AccountManager.token.isEmpty()) {
                mine.mHintDialog.show()
                mine.mHintDialog.setMessage("请登录")
                // Here the dialog gets FrgMineCollectAndReferrerLoginListener.
                mine.mHintDialog.setOnHintDialogClickListener(FrgMineCollectAndReferrerLoginListener(mine))
            } else {
                mine.startActivity(RecommendActivity::class.java)
            }
        }
    }
}
