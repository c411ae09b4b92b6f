/*
 * Shows FrgMine's fixed in-development notice on a tap, after the same time filter as the other
 * mine-page listeners. It never touches AccountManager or the hint dialog.
 */
package com.lorlara.srxsc.v2.ui.frg

import android.view.View
import android.widget.Checkable
import android.widget.TextView

import com.raltazo.mvvm.ext.lastClickTime

/**
 *
 * 提示功能开发中
 */
class FrgMineComingSoonNoLoginClickListener(private val targetView: View, private val time: Long, private val mine: FrgMine) : View.OnClickListener {
    /**
     * Same throttle, so repeated taps within time ms show the toast only once.
     */
    override fun onClick(v: View) {
        val mCurrentClickTime = System.currentTimeMillis()
        // 距上次点击超过 time 毫秒，或 View 为 Checkable 时才响应
        if (mCurrentClickTime - targetView.lastClickTime > time || targetView is Checkable) {
            // 赋值上一次点击View 的时间
            targetView.lastClickTime = mCurrentClickTime
            // Here targetView must be a TextView, or this throws ClassCastException.
            targetView as TextView
            // No login check here; the toast shows whether or not a token is present.
            mine.showToast("功能开发中，敬请期待。")
        }
    }
}
