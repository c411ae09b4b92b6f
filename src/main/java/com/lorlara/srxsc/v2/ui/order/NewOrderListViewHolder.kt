/*
 * Holder that gives each order row its own goods adapter.
 */
package com.lorlara.srxsc.v2.ui.order

import android.view.View
import com.chad.library.adapter.base.viewholder.BaseViewHolder

class NewOrderListViewHolder(view: View) : BaseViewHolder(view) {
    val goodsAdapter = NewMyOrderListGoodsAdapter()
}
