/*
 * Gives each order row holder its own OrderListGoodsAdapter, created once per holder, so recycled
 * rows reuse it instead of creating one on every bind.
 */
package com.lorlara.srxsc.adapter.mine

import android.view.View
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.lorlara.srxsc.adapter.order.OrderListGoodsAdapter

class OrderListViewHolder(view: View) : BaseViewHolder(view){

    val goodsAdapter = OrderListGoodsAdapter()

}
