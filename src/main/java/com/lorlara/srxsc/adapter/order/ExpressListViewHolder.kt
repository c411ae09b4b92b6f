package com.lorlara.srxsc.adapter.order

import android.view.View
import com.chad.library.adapter.base.viewholder.BaseViewHolder

class ExpressListViewHolder(view: View) : BaseViewHolder(view) {

    /**
     * One product adapter per holder, reused when the row is recycled.
     */
    val productAdapter = ExpressProductAdapter()
}
