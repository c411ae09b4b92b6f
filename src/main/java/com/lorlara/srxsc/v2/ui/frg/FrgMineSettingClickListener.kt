/*
 * Opens SettingActivity from FrgMine on a throttled tap. Unlike the other mine-page entries, it
 * checks no login token.
 */
package com.lorlara.srxsc.v2.ui.frg

import android.view.View
import android.widget.Checkable
import com.raltazo.mvvm.ext.getLastClickTime
import com.raltazo.mvvm.ext.setLastClickTime
import com.lorlara.srxsc.ui.mine.SettingActivity

/**
 * Click listener for the settings entry that opens SettingActivity. Repeat clicks closer together
 * than interval are dropped.
 */
class FrgMineSettingClickListener(private val clickView:View,private val interval:Long,private val frg:FrgMine):View.OnClickListener {

    override fun onClick(v: View?) {
        val currentTimeMillis = System.currentTimeMillis()
        // A click passes only when strictly more than interval ms have passed since the last
        // accepted one; Checkable views always pass.
        if (currentTimeMillis - clickView.getLastClickTime() > interval || clickView is Checkable) {
            // The stamp is stored on clickView, not on the v passed to onClick, so every listener
            // reading clickView's time shares this window.
            clickView.setLastClickTime(currentTimeMillis)
            frg.startActivity(SettingActivity::class.java)
        }
    }
}
