/*
 * Draws each consulting order as a card with its order number, points, amount paid and a coloured
 * status, plus a nested list of its goods. Each holder's nested RecyclerView is set up once when
 * the holder is created. All nested lists share one view pool, and each bind only swaps in the
 * order's goods and the item callback. The adapter also implements LoadMoreModule, which the popup
 * uses for paging.
 */
package com.lorlara.srxsc.v2.ui.chat

import android.graphics.Color
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.SpannedString
import android.text.style.RelativeSizeSpan

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.module.LoadMoreModule
import com.lorlara.srxsc.R
import com.lorlara.srxsc.v2.ui.chat.modle.ConsultingMobileOrdersBean
import com.lorlara.srxsc.v2.ui.search.setRemovePiont

class KefuChatOrdersSendAdapter(
    private val listener: OnKeFuChatOrdersItemCallback
) : BaseQuickAdapter<ConsultingMobileOrdersBean, KefuChatOrdersSendHolder>(
    R.layout.item_kefuchat_orders_send
), LoadMoreModule {

    /**
     * All nested goods lists share this pool, so goods row views can be reused between different
     * orders.
     */
    private val pool = RecyclerView.RecycledViewPool()

    override fun convert(helper: KefuChatOrdersSendHolder, item: ConsultingMobileOrdersBean) {
        // A null or empty score, or "0", shows the fixed text for zero points. Any other score is
        // shown after the same label.
        helper.setText(R.id.tvSendOrderCode, "订单号：${item.order_sn}")
            .setText(
                R.id.tvPayScore,
                if (item.score.isNullOrEmpty() || item.score == "0") {
                    "积分 0"
                } else {
                    "积分 ${item.score}"
                }
            )
            .setText(
                R.id.tvPayAmount,
                if (item.pay_amount.isNullOrEmpty()) {
                    ""
                } else {
                    // The span starts at the current length, index 4 after the 4-character label,
                    // and covers only the "¥" at 0.6 size. Because the end is exclusive, the
                    // amount added next stays full size.
                    SpannedString(SpannableStringBuilder().apply {
                        append("实付款 ")
                        val span = RelativeSizeSpan(0.6f)
                        var start = length
                        append("¥")
                        setSpan(span, start, length, Spanned.SPAN_INCLUSIVE_EXCLUSIVE)
                        append(item.pay_amount.setRemovePiont())
                    })
                }
            )
        helper.setText(R.id.tvStatus, item.status ?: "")
        if (item.status != null) {
            // Each of the four known statuses gets its own colour. Any other non-null status is
            // shown as the "recharging" text, in that status's blue.
            when (item.status) {
                "已成功" -> {
                    helper.setTextColor(R.id.tvStatus, Color.parseColor("#C84D1D"))
                }
                "失败" -> {
                    helper.setTextColor(R.id.tvStatus, Color.parseColor("#FF0000"))
                }
                "已退款" -> {
                    helper.setTextColor(R.id.tvStatus, Color.parseColor("#757575"))
                }
                "充值中" -> {
                    helper.setTextColor(R.id.tvStatus, Color.parseColor("#62B3FF"))
                }
                else -> {
                    helper.setText(R.id.tvStatus, "充值中")
                    helper.setTextColor(R.id.tvStatus, Color.parseColor("#62B3FF"))
                }
            }
        }

        // The callback is set again on every bind, because holders are reused across orders. The
        // goods adapter's click handler reads it when a click happens.
        helper.callback = listener
        helper.goodsInfoAdapter.replaceData(item.order_goods_info)
    }

    /**
     * Runs once per new holder, so the nested list's layout manager, pool and adapter are not
     * rebuilt on every bind.
     */
    override fun onItemViewHolderCreated(viewHolder: KefuChatOrdersSendHolder, viewType: Int) {
        val view = viewHolder.getView<RecyclerView>(R.id.recyclerProduct)
        view.setRecycledViewPool(pool)
        view.layoutManager = LinearLayoutManager(view.context).apply {
            orientation = LinearLayoutManager.VERTICAL
            // When the outer list prefetches this row, the nested list can prefetch up to four
            // goods rows.
            initialPrefetchItemCount = 4
        }
        view.adapter = viewHolder.goodsInfoAdapter
    }
}
