/*
 * Switches the mine screen's tab pair to fans. A throttled tap marks tvMineFans selected, relabels
 * it through mine.setOrderText and shows llMineFans. It then always clears the property tab and
 * hides llMineProperty. The selection state on the binding views is the only record of which tab
 * is active.
 */
package com.lorlara.srxsc.v2.ui.frg

import android.view.View
import android.widget.Checkable
import android.widget.TextView
import com.raltazo.mvvm.ext.getLastClickTime
import com.raltazo.mvvm.ext.setLastClickTime
import com.lorlara.srxsc.databinding.FrV2MineBinding

/**
 * Selects the fans tab and hides the property tab, the mirror of the property tab handler.
 */
class FrgMineFansTabClickListener(private val target: View, private val time: Long, private val binding: FrV2MineBinding, private val mine: FrgMine) :
    View.OnClickListener {

    override fun onClick(v: View) {
        val now = System.currentTimeMillis()
        // Taps closer than time ms to the last accepted tap are ignored unless target is
        // Checkable.
        if (now - target.getLastClickTime() > time || target is Checkable) {
            target.setLastClickTime(now)
            // The cast smart-casts target to TextView so it can be passed to setOrderText below,
            // and throws ClassCastException for any other view.
            target as TextView
            // Re-selecting an already-selected fans tab is skipped.
            if (!binding.tvMineFans.isSelected) {
                binding.tvMineFans.isSelected = true
                // The flag passed to setOrderText follows the selection: true here, and false for
                // the property label below.
                mine.setOrderText(target, true)
                binding.llMineFans.visibility = View.VISIBLE
            }
            // Property tab is always deselected, so only one panel is ever visible.
            binding.tvMineProperty.isSelected = false
            mine.setOrderText(binding.tvMineProperty, false)
            binding.llMineProperty.visibility = View.GONE
        }
    }
}
