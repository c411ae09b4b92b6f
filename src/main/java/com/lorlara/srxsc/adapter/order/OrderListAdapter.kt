/*
 * Renders paged order cards, each with a shop header, a status label, action buttons and a nested
 * goods list from OrderListGoodsAdapter. convert fills the fixed fields, then getStatusStr maps
 * the status code to a label while toggling which action buttons are visible, and a group-buy
 * suffix is appended to that label afterwards. Taps on any registered child, including the nested
 * goods list, reach the host's item child click listener with the order's position. A non-zero
 * mType hides the count and total and is passed down to the goods adapter.
 */
package com.lorlara.srxsc.adapter.order

import android.graphics.Typeface
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.SpannedString
import android.text.style.StyleSpan
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.module.LoadMoreModule
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.raltazo.mvvm.util.Preference
import com.lorlara.srxsc.R
import com.lorlara.srxsc.entity.order.OrderGoodEntity
import com.lorlara.srxsc.entity.order.OrderListEntity
import com.lorlara.srxsc.utils.ImageUtils

class OrderListAdapter(type: Int = 0) :
    BaseQuickAdapter<OrderListEntity, OrderListViewHolder>(R.layout.item_order_list_shop),
    LoadMoreModule {

    var mType: Int = type

    /**
     * Read through the Preference delegate under key user_level_condition, default false. It
     * affects only refund visibility for statuses other than canceled, pending_pay, pending_ship
     * and completed.
     */
    private var user_level_condition: Boolean by Preference("user_level_condition", false)

    init {
        addChildClickViewIds(
            R.id.tvOrderListShopName,
            R.id.tvOrderListCancel,
            R.id.tvOrderListPay,
            R.id.tvOrderListShipping,
            R.id.tvOrderListConfirm,
            R.id.tvOrderListRefund,
            R.id.tvOrderListEvaluate,
            R.id.rvOrderListGoods,
            R.id.text_share,
            R.id.tvOrderListDelete,
            R.id.ivOrderListShop
        )
    }

    override fun onItemViewHolderCreated(viewHolder: OrderListViewHolder, viewType: Int) {
        val goodsList = viewHolder.getView<RecyclerView>(R.id.rvOrderListGoods)
        goodsList.layoutManager = LinearLayoutManager(goodsList.context)
        goodsList.adapter = viewHolder.goodsAdapter
        // A tap on any goods row clicks the nested RecyclerView itself, whose id is registered
        // above, so it arrives as a child click on the enclosing order.
        viewHolder.goodsAdapter.setOnItemClickListener { _, _, _ ->
            viewHolder.getView<View>(R.id.rvOrderListGoods).performClick()
        }
    }

    override fun convert(helper: OrderListViewHolder, item: OrderListEntity) {
        helper.setText(R.id.tvOrderListShopName, item.shop?.shop_name ?: context.getString(R.string.sell_owner))
            .setText(
                R.id.tvOrderListStatus,
                item.status?.let { status ->
                    item.is_comment?.let { isComment -> getStatusStr(status, isComment, helper) }
                }
            )
            .setGone(R.id.tvOrderListGoodsCount, mType != 0).setGone(R.id.tvOrderListGoodsPrice, mType != 0)
            .setText(R.id.tvOrderListGoodsCount, "共${item.goods_count}件")
            .setText(R.id.tvOrderListGoodsPrice, SpannedString(SpannableStringBuilder().apply {
                // The builder is empty here, so start is 0 and the bold span covers all of the
                // text. For example, pay_amount 12.5 renders as a line break, then ¥12.5; 0.0 is
                // used when the amount is null.
                val start = this.length
                append("\n¥").append(item.pay_amount ?: "0.0")
                setSpan(StyleSpan(Typeface.BOLD),
                    start,
                    this.length,
                    Spanned.SPAN_INCLUSIVE_EXCLUSIVE)
            }))
            .getView<ImageView>(R.id.ivOrderListShop)
            .let {
                ImageUtils.loadCircleImage(context, it, item.shop?.shop_icon.toString())
            }
        if (mType != 0) {
            helper.goodsAdapter.mType = mType
        }
        helper.goodsAdapter.setNewData(item.shop?.order_goods as MutableList<OrderGoodEntity>?)

        // This runs after getStatusStr, so a completed order that already has a comment ends up
        // without the evaluate button.
        if (item.is_comment == true) {
            helper.getView<TextView>(R.id.tvOrderListEvaluate).visibility = View.GONE
        }
        // Reads back the label set above and appends a suffix for group_status 0, 1 or 2; any
        // other value, including null, appends nothing.
        helper.setText(R.id.tvOrderListStatus,
            helper.getView<TextView>(R.id.tvOrderListStatus).text.toString().trim() +
                    when (item.group_status) {
                        0 -> "(拼团中)"
                        1 -> "(已拼成)"
                        2 -> "(未拼成)"
                        else -> ""
                    }
        )
    }

    private fun getStatusStr(
        orderStatusStr: String,
        is_comment: Boolean,
        viewHolder: BaseViewHolder
    ): String {
        val cancel = orderStatusStr == "canceled"
        val toBePaid = orderStatusStr == "pending_pay"
        val toBeDelivered = orderStatusStr == "pending_ship"
        val toBeReceived = orderStatusStr == "pending_receive"
        val received = orderStatusStr == "completed"

        // Pay and cancel appear only for pending_pay, confirm and shipping only for
        // pending_receive, and evaluate only for completed.
        viewHolder.setGone(R.id.tvOrderListPay, toBePaid.not())

        viewHolder.setGone(R.id.tvOrderListCancel, toBePaid.not())

        viewHolder.setGone(R.id.tvOrderListConfirm, toBeReceived.not())

        viewHolder.setGone(R.id.tvOrderListShipping, toBeReceived.not())

        // Refund is hidden for canceled and pending_pay and shown for completed and pending_ship;
        // for any other status it is hidden exactly when user_level_condition is true.
        if (cancel || toBePaid) {
            viewHolder.setGone(R.id.tvOrderListRefund, true)
        } else {
            viewHolder.setGone(
                R.id.tvOrderListRefund,
                if (received || toBeDelivered) {
                    false
                } else {
                    user_level_condition
                }
            )
        }
        // Completed orders get the outlined yellow refund style; every other status gets the
        // filled style with white text.
        if (received) {
            viewHolder.setBackgroundResource(R.id.tvOrderListRefund, R.drawable.bg_stroke_round_yellow_r20)
            viewHolder.setTextColorRes(R.id.tvOrderListRefund, R.color.colorMain)
        } else {
            viewHolder.setBackgroundResource(R.id.tvOrderListRefund, R.drawable.selector_btn_color_main_round)
            viewHolder.setTextColorRes(R.id.tvOrderListRefund, R.color.colorWhite)
        }
        viewHolder.setGone(R.id.tvOrderListEvaluate, received.not())

        return when {
            cancel -> context.getString(R.string.order_status_cancel)
            toBePaid -> context.getString(R.string.non_payment)
            toBeDelivered -> context.getString(R.string.non_delivery)
            toBeReceived -> context.getString(R.string.non_receive)
            // Completed splits on is_comment; unrecognised codes fall back to the unknown-status
            // string.
            received -> {
                if (is_comment) context.getString(R.string.order_complete) else context.getString(R.string.non_order_evaluate)
            }
            else -> context.getString(R.string.order_status_unknown)
        }
    }
}
