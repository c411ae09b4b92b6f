/*
 * Row holder that carries its own goods adapter, created once per holder.
 */
package com.lorlara.srxsc.adapter.order

import android.view.View
import com.chad.library.adapter.base.viewholder.BaseViewHolder

class OrderListViewHolder(view: View) : BaseViewHolder(view) {

    val goodsAdapter = OrderListGoodsAdapter()
}
