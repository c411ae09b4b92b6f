/*
 * Opens AgencyCenterAct from PrecisionPushCenterAtc on click, ignoring repeat clicks on the target
 * view that arrive within time milliseconds.
 */
package com.lorlara.srxsc.v2.ui.act.maker

import android.view.View
import android.widget.Checkable

import com.raltazo.mvvm.ext.lastClickTime

internal class AgencyCenterClickListener(
    private val target: View,
    private val time: Long,
    private val atc: PrecisionPushCenterAtc
) :
    View.OnClickListener {
    override fun onClick(v: View) {
        val currentTime = System.currentTimeMillis()
        // Checkable views skip the debounce; with time 1000, a click 600 ms after the last stored
        // one is dropped.
        if (currentTime - target.lastClickTime > time || target is Checkable) {
            target.lastClickTime = currentTime
            atc.startActivity(AgencyCenterAct::class.java)
        }
    }

}
