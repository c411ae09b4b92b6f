/*
 * A popup that slides up from the bottom and lists the user's orders page by page. onViewCreated
 * builds the adapter and list, setData loads the first page and turns on load-more, and setAddData
 * applies each later page response. chatOrderSendAdapter stays null until onViewCreated runs, so
 * the safe calls in setData and setAddData do nothing before then. Tapping an order's send button
 * dismisses the popup and passes that order to onCouponGet.
 */
package com.lorlara.srxsc.v2.ui.chat

import android.content.Context
import android.view.View
import android.view.animation.Animation
import android.widget.TextView
import androidx.recyclerview.widget.DefaultItemAnimator
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.lorlara.srxsc.R
import com.lorlara.srxsc.v2.ui.chat.modle.ChatSendOrderBean
import com.lorlara.srxsc.v2.ui.chat.modle.ConsultingOrdersBean
import com.lorlara.srxsc.v2.ui.chat.modle.ConsultingOrdersResponse
import razerdp.basepopup.BasePopupWindow

class ChatOrdersSendPopupWindow(
    context: Context,
    private val onCouponGet: (order: ConsultingOrdersBean) -> Unit,
    private val onLoadMore: () -> Unit
) : BasePopupWindow(context) {


    private var chatOrderSendAdapter: ChatOrdersSendAdapter? = null

    override fun onCreateContentView(): View {
        return createPopupById(R.layout.popup_chat_orders_send)
    }


    override fun onCreateShowAnimation(width: Int, height: Int): Animation {
        // Slides in from one full popup height below its resting place over 400 ms; the dismiss
        // animation runs the reverse path.
        return getTranslateVerticalAnimation(1f, 0f, 400)
    }


    override fun onCreateDismissAnimation(): Animation {
        return getTranslateVerticalAnimation(0f, 1f, 400)
    }

    override fun onViewCreated(contentView: View) {
        findViewById<View>(R.id.ivClose).setOnClickListener {
            dismiss()
        }
        // Goods taps inside an order row are ignored here because the callback body is empty.
        chatOrderSendAdapter = ChatOrdersSendAdapter(object : OnChatOrdersItemCallback {
            override fun goodsItemClick(product: ChatSendOrderBean) {
            }
        }).apply {
            val inflate = this@ChatOrdersSendPopupWindow.context.layoutInflater.inflate(R.layout.layout_empty_data_two, null)
            inflate.findViewById<TextView>(R.id.emptyText).text = "没有您的订单"
            setEmptyView(inflate)
            // Only the send button is registered, so the child-click listener reacts to that one
            // view.
            addChildClickViewIds(R.id.tvSendOrder)
            setOnItemChildClickListener { _, view, position ->
                if (view.id == R.id.tvSendOrder) {
                    dismiss()
                    onCouponGet(getItem(position))
                }
            }
        }
        findViewById<RecyclerView>(R.id.rvChatOderSend).run {
            layoutManager = LinearLayoutManager(context)
            adapter = chatOrderSendAdapter
            (itemAnimator as DefaultItemAnimator).supportsChangeAnimations = false
        }
    }


    fun setData(data: List<ConsultingOrdersBean>): ChatOrdersSendPopupWindow {
        chatOrderSendAdapter?.replaceData(data)
        // Load-more is switched on again for each new first page, and its listener asks the caller
        // for the next page through onLoadMore.
        chatOrderSendAdapter?.loadMoreModule?.isEnableLoadMore = true
        chatOrderSendAdapter?.loadMoreModule?.setOnLoadMoreListener {
            onLoadMore()
        }

        return this
    }

    fun setAddData(bean: ConsultingOrdersResponse) {
        // When hasMore is true, the loading footer finishes and paging stays open; when it is
        // false, the end state is shown and no further page is requested.
        if (bean.hasMore) {
            chatOrderSendAdapter?.loadMoreModule?.loadMoreComplete()

        } else {
            chatOrderSendAdapter?.loadMoreModule?.loadMoreEnd()
        }
        // When loadMore is true, the page is appended; when it is false, the whole list is
        // replaced, as on a refresh.
        if (bean.loadMore) {
            chatOrderSendAdapter?.addData(bean.data)
        } else {
            chatOrderSendAdapter?.setNewData(bean.data)
        }
    }
}
