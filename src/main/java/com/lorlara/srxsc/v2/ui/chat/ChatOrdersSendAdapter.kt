/*
 * Binds one ConsultingOrdersBean per row with a nested goods list inside it; creating a row wires
 * that row's nested RecyclerView once, and convert refills the row's own goods adapter on each
 * bind.
 */
package com.lorlara.srxsc.v2.ui.chat

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.module.LoadMoreModule
import com.lorlara.srxsc.R
import com.lorlara.srxsc.v2.ui.chat.modle.ConsultingOrdersBean

class ChatOrdersSendAdapter(private val listener: OnChatOrdersItemCallback) :
        BaseQuickAdapter<ConsultingOrdersBean, ChatOrdersSendHolder>(R.layout.item_chat_orders_send), LoadMoreModule {
    /**
     * One pool shared by every nested goods list, so goods item views can be reused across order
     * rows.
     */
    private val pool = RecyclerView.RecycledViewPool()

    override fun convert(helper: ChatOrdersSendHolder, item: ConsultingOrdersBean) {
        helper.setText(R.id.orderSn, "订单号：" + item.order_sn)
                .setText(
                        R.id.tvOrderAmount,
                        item.pay_amount
                )
                .setText(R.id.tvStatus, item.status)
        // Set again on each bind so the holder's goods clicks reach this adapter's listener.
        helper.callback = listener
        helper.goodsInfoAdapter.replaceData(item.order_goods_info)
    }

    override fun onItemViewHolderCreated(viewHolder: ChatOrdersSendHolder, viewType: Int) {
        viewHolder.getView<RecyclerView>(R.id.recyclerProduct).run {
            setRecycledViewPool(pool)
            val manager = LinearLayoutManager(context).apply {
                orientation = RecyclerView.VERTICAL
                // Lets the nested list prefetch up to four goods rows when it first scrolls into
                // view.
                initialPrefetchItemCount = 4
            }
            layoutManager = manager
            adapter = viewHolder.goodsInfoAdapter
        }

    }
}
