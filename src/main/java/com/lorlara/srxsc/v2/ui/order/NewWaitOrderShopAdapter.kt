/*
 * Lists the shops of a pending order. Each row holds a nested list of that shop's goods, driven by
 * its view holder's own product adapter.
 */
package com.lorlara.srxsc.v2.ui.order

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.chad.library.adapter.base.BaseQuickAdapter
import com.lorlara.srxsc.R
import com.lorlara.srxsc.utils.ImageUtils

class NewWaitOrderShopAdapter :
    BaseQuickAdapter<OrderEntity, NewWaitOrderCartViewHolder>(R.layout.item_order_wait_pay_new) {

    override fun convert(helper: NewWaitOrderCartViewHolder, item: OrderEntity) {
        helper.setText(R.id.tvOrderShopName, item.shop_name)
        ImageUtils.loadCircleImage(context, helper.getView(R.id.ivOrderShop), item.shop_img ?: "")

        // Only the data is swapped here, since the nested list was wired once when the holder was
        // created.
        helper.productAdapter.replaceData(item.goods_list)
    }

    override fun onItemViewHolderCreated(viewHolder: NewWaitOrderCartViewHolder, viewType: Int) {
        viewHolder.getView<RecyclerView>(R.id.rvOrderGoods).apply {
            layoutManager = LinearLayoutManager(context)
            adapter = viewHolder.productAdapter
        }
    }
}
