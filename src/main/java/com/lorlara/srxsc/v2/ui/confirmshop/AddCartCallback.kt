/*
 * Opens the shopping trolley screen from the order detail activity whenever this no-argument
 * callback is invoked.
 */
package com.lorlara.srxsc.v2.ui.confirmshop

import android.content.Intent
import com.lorlara.srxsc.v2.ui.act.maker.ShoppingTrolleyAct

internal class AddCartCallback(private val activity: NewOrderDetailActivity) : () -> Unit {
    override fun invoke() {
        activity.startActivity(Intent(activity, ShoppingTrolleyAct::class.java))
    }
}
