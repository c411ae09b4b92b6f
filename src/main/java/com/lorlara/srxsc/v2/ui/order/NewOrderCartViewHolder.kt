/*
 * Row holder that owns its own NewOrderProductAdapter. The adapter is created once with the holder
 * and stays with it when the row is bound again.
 */
package com.lorlara.srxsc.v2.ui.order

import android.view.View
import com.chad.library.adapter.base.viewholder.BaseViewHolder

class NewOrderCartViewHolder(view: View): BaseViewHolder(view) {

    val productAdapter = NewOrderProductAdapter()
}
