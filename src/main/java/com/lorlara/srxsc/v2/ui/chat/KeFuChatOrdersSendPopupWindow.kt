/*
 * A popup that slides up from the bottom and lists the user's orders. Each order has a send
 * button. Pressing it closes the popup and passes that order to onCouponGet. The caller fills the
 * list with setData, or adds pages with setAddData, which also updates the adapter's load-more
 * state. Until onViewCreated has run, the adapter is null, so calls to these two methods do
 * nothing.
 */
package com.lorlara.srxsc.v2.ui.chat

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.animation.Animation
import android.widget.TextView

import androidx.recyclerview.widget.DefaultItemAnimator
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.lorlara.srxsc.R
import com.lorlara.srxsc.v2.ui.chat.modle.ConsultingMobileOrdersBean
import com.lorlara.srxsc.v2.ui.chat.modle.ConsultingMobileOrdersResponse
import com.lorlara.srxsc.v2.ui.chat.modle.MobileOrderGoodsInfo

import razerdp.basepopup.BasePopupWindow

class KeFuChatOrdersSendPopupWindow(
    context: Context,
    private val onCouponGet: (data: ConsultingMobileOrdersBean) -> Unit,
    private val onLoadMore: () -> Unit
) : BasePopupWindow(context) {

    /**
     * Set in onViewCreated. The safe calls below skip every update made before then.
     */
    private var chatOrderSendAdapter: KefuChatOrdersSendAdapter? = null

    override fun onCreateContentView(): View {
        return createPopupById(R.layout.popup_kefu_chat_orders_send)
    }

    override fun onCreateShowAnimation(w: Int, h: Int): Animation {
        // Moves from an offset of 1 to 0 in 400 ms. The dismiss animation reverses this so the
        // popup slides back down.
        return getTranslateVerticalAnimation(1f, 0f, 400)
    }

    override fun onCreateDismissAnimation(): Animation {
        return getTranslateVerticalAnimation(0f, 1f, 400)
    }

    override fun onViewCreated(contentView: View) {
        findViewById<View>(R.id.ivClose).setOnClickListener { dismiss() }
        chatOrderSendAdapter = KefuChatOrdersSendAdapter(object : OnKeFuChatOrdersItemCallback {
            override fun goodsItemClick(product: MobileOrderGoodsInfo) {
            }
        }).apply {
            val emptyView =
                LayoutInflater.from(this@KeFuChatOrdersSendPopupWindow.context).inflate(R.layout.layout_empty_data_two, null)
            // This view is shown in place of the list when the adapter holds no orders.
            emptyView.findViewById<TextView>(R.id.tvContent).text = "没有您的订单"
            setEmptyView(emptyView)
            // The child view must be registered here, or the child click listener below is never
            // called for it.
            addChildClickViewIds(R.id.tvSendOrder)
            setOnItemChildClickListener { _, view, position ->
                if (view.id == R.id.tvSendOrder) {
                    // The popup closes first, and then the order at the clicked position in the
                    // adapter's current data is handed to the caller.
                    dismiss()
                    onCouponGet(data[position])
                }
            }
        }
        findViewById<RecyclerView>(R.id.rvChatOderSend).apply {
            layoutManager = LinearLayoutManager(this.context)
            adapter = chatOrderSendAdapter
            // The cast assumes the RecyclerView's default animator. With change animations off, an
            // updated row is rebound in place without a cross-fade.
            val itemAnimator = itemAnimator as DefaultItemAnimator
            itemAnimator.supportsChangeAnimations = false
        }
    }

    /**
     * Replaces the whole list and returns the popup, so the call can be chained before it is
     * shown.
     */
    fun setData(data: MutableList<ConsultingMobileOrdersBean>): KeFuChatOrdersSendPopupWindow {
        chatOrderSendAdapter?.setNewData(data)
        return this
    }

    fun setAddData(bean: ConsultingMobileOrdersResponse) {
        // When more pages remain, the load-more state is reset so the next page can be requested.
        // Otherwise the end state is shown, and the false argument keeps the end view visible.
        if (bean.hasMore) {
            chatOrderSendAdapter?.loadMoreModule?.loadMoreComplete()
        } else {
            chatOrderSendAdapter?.loadMoreModule?.loadMoreEnd(false)
        }
        // A load-more response adds its page to the end of the list. Any other response replaces
        // the list, as on a first load or a refresh.
        if (bean.loadMore) {
            chatOrderSendAdapter?.addData(bean.data)
        } else {
            chatOrderSendAdapter?.setNewData(bean.data)
        }
    }
}
