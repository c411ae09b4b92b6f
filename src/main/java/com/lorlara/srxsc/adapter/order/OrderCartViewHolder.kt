/*
 * Each holder builds its own OrderProductAdapter once, which stays with the holder when it is
 * reused.
 */
package com.lorlara.srxsc.adapter.order

import android.view.View
import com.chad.library.adapter.base.viewholder.BaseViewHolder

class OrderCartViewHolder(view: View) : BaseViewHolder(view) {
    val productAdapter: OrderProductAdapter = OrderProductAdapter()
}
