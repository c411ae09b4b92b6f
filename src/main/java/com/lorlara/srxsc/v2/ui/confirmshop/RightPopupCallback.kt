/*
 * Maps integer codes to navigation from the order detail activity: the main screen,
 * RechargeOrderActivity or the shopping trolley.
 */
package com.lorlara.srxsc.v2.ui.confirmshop

import android.content.Intent
import com.lorlara.srxsc.ui.home.MainActivity
import com.lorlara.srxsc.v2.ui.act.maker.ShoppingTrolleyAct
import com.lorlara.srxsc.v2.ui.live.RechargeOrderActivity

internal class RightPopupCallback(private val activity: NewOrderDetailActivity) : (Int) -> Unit {
    override fun invoke(type: Int) {
        when (type) {
            // Code 0 opens MainActivity at index 0, and CLEAR_TOP with SINGLE_TOP reuses an
            // existing instance; only 0, 1 and 3 have branches.
            0 -> activity.startActivity(
                Intent(activity, MainActivity::class.java)
                    .putExtra(MainActivity.EXTRA_INDEX, 0)
                    .setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP or Intent.FLAG_ACTIVITY_SINGLE_TOP)
            )
            1 -> RechargeOrderActivity.start(activity)
            3 -> activity.startActivity(Intent(activity, ShoppingTrolleyAct::class.java))
        }
    }
}
