package com.lorlara.srxsc.v2.ui.chat

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.module.LoadMoreModule
import com.lorlara.srxsc.R
import com.lorlara.srxsc.utils.ImageUtils
import com.lorlara.srxsc.v2.ui.chat.modle.ExpressListBean

/**
 * 物流消息
 */
class LogisticsMessageChatAdapter(private val listener: OnLogisticsItemCallback) :
    BaseQuickAdapter<ExpressListBean, NewLogisticsViewHolder>(R.layout.item_logistics_message_chat), LoadMoreModule {

    /**
     * One view pool is shared by the nested product lists of every card, so product rows can be
     * reused between cards.
     */
    private val pool = RecyclerView.RecycledViewPool()

    override fun convert(holder: NewLogisticsViewHolder, item: ExpressListBean) {
        holder.setText(R.id.tvLogisticsShopName, item.shop_name)
            .setText(R.id.tvShopMessage, item.content)
            .setText(R.id.tvLogisticsTime, item.created_at)
        // The label for express_type 2 must match the navigation branch in
        // LogisticsMessageActivity.
        if (item.express_type == 2) {
            holder.setText(R.id.tvEvaluation, "退款/售后")
        } else {
            holder.setText(R.id.tvEvaluation, "详细信息")
        }
        ImageUtils.loadCircleImage(context, holder.getView(R.id.imgLogisticsShopLogo), item.shop_img ?: "")
        // The callback is set again on each bind because holders are reused for different items.
        holder.setCallback(listener)
        // The nested list's data is swapped on each bind; its adapter and layout are set once when
        // the holder is created.
        holder.goodsInfoAdapter.replaceData(item.goods_info)
    }

    override fun onItemViewHolderCreated(viewHolder: NewLogisticsViewHolder, viewType: Int) {
        viewHolder.getView<RecyclerView>(R.id.recyclerProduct).apply {
            setRecycledViewPool(pool)
            layoutManager = LinearLayoutManager(context).also {
                it.orientation = RecyclerView.VERTICAL
                // Prefetches up to 4 nested rows when the card scrolls into view.
                it.initialPrefetchItemCount = 4
            }
            adapter = viewHolder.goodsInfoAdapter
        }
    }
}
