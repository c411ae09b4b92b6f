/*
 * Click listener that only refreshes targetView's stored click time when the throttle allows. It
 * does no navigation and no login check.
 */
package com.lorlara.srxsc.v2.ui.frg

import android.view.View
import android.widget.Checkable
import android.widget.TextView

import com.raltazo.mvvm.ext.lastClickTime

/**
 *
 * 仅记录点击时间，无其他操作
 */
class FrgMineThrottleOnlyClickListener(private val targetView: View, private val time: Long) : View.OnClickListener {
    /**
     * Only updates lastClickTime, which affects any other throttled listener that reads the same
     * view's timestamp.
     */
    override fun onClick(v: View) {
        // No FrgMine is held here. The only effects are the refreshed stamp and the TextView cast
        // below.
        val mCurrentClickTime = System.currentTimeMillis()
        // 距上次点击超过 time 毫秒，或 View 为 Checkable 时才响应
        if (mCurrentClickTime - targetView.lastClickTime > time || targetView is Checkable) {
            // 赋值上一次点击View 的时间
            targetView.lastClickTime = mCurrentClickTime
            // Here targetView must be a TextView, or this throws ClassCastException.
            targetView as TextView
        }
    }
}
