/*
 * Handles taps on the property tab of the mine page's two-tab switch, throttled by the click time
 * stored on the tapped view. It selects the property tab and shows its panel through the fragment
 * binding and FrgMine.setOrderText. On every accepted tap it also deselects the fans tab and hides
 * the fans panel.
 */
package com.lorlara.srxsc.v2.ui.frg

import android.view.View
import android.widget.Checkable
import android.widget.TextView
import com.raltazo.mvvm.ext.getLastClickTime
import com.raltazo.mvvm.ext.setLastClickTime
import com.lorlara.srxsc.databinding.FrV2MineBinding

/**
 * Selects the property tab and hides the fans tab, with repeat taps throttled.
 */
class FrgMinePropertyTabClickListener(private val target: View, private val time: Long, private val binding: FrV2MineBinding, private val mine: FrgMine) :
    View.OnClickListener {

    override fun onClick(v: View) {
        val now = System.currentTimeMillis()
        // Checkable targets skip the time window so toggles never get swallowed.
        if (now - target.getLastClickTime() > time || target is Checkable) {
            target.setLastClickTime(now)
            // From here on, target is smart-cast to TextView. A target that is not a TextView
            // throws ClassCastException.
            target as TextView
            // Already-selected property tab is not re-selected, so its text and panel stay
            // untouched.
            if (!binding.tvMineProperty.isSelected) {
                binding.tvMineProperty.isSelected = true
                // setOrderText receives target rather than binding.tvMineProperty, so the selected
                // styling goes to whichever view this listener was built with.
                mine.setOrderText(target, true)
                binding.llMineProperty.visibility = View.VISIBLE
            }
            // Fans tab is cleared on every accepted tap, keeping the two tabs mutually exclusive.
            binding.tvMineFans.isSelected = false
            mine.setOrderText(binding.tvMineFans, false)
            binding.llMineFans.visibility = View.GONE
        }
    }
}
