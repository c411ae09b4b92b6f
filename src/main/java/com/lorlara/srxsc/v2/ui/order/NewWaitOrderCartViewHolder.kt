/*
 * Gives each shop row its own product adapter, which recycled rows reuse.
 */
package com.lorlara.srxsc.v2.ui.order

import android.view.View

import com.chad.library.adapter.base.viewholder.BaseViewHolder

class NewWaitOrderCartViewHolder(view: View) : BaseViewHolder(view) {
    val productAdapter = NewWaitOrderProductAdapter()
}
