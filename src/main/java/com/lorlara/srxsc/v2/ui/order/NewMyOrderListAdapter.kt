/*
 * Binds each order in a paged list into a shop row that hosts its own nested goods list. The
 * status label comes from getStatusStr, which also shows or hides the row's action buttons. Taps
 * on those buttons and on the goods list go out through the adapter's item-child click handling; a
 * separate listener handles goods upload taps and expired countdowns. For an order with pay time
 * left, a countdown timer is kept per view holder in a map. A timer is replaced on each rebind and
 * all timers are stopped when the adapter leaves its RecyclerView.
 */
package com.lorlara.srxsc.v2.ui.order

import android.graphics.Typeface
import android.text.Spannable
import android.text.SpannableStringBuilder
import android.text.SpannedString
import android.text.style.RelativeSizeSpan
import android.text.style.StyleSpan
import android.view.View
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
import com.lorlara.srxsc.utils.Tools
import com.lorlara.srxsc.widget.countdownview.CustomCountDownTimer

class NewMyOrderListAdapter(type: Int = 0) :
    BaseQuickAdapter<OrderListEntity, NewOrderListViewHolder>(R.layout.item_order_list_shop_my_new),
    LoadMoreModule {

    // 列表类型，非 0 时隐藏商品总价并传给商品列表
    var mType = type
    /**
     * Persisted boolean flag, false by default, read only by the refund-button rule in
     * getStatusStr.
     */
    private var user_level_condition by Preference("user_level_condition", false)

    var mRefreshMyOrderListener: RefreshMyOrderListener? = null

    /**
     * Holds at most one running timer per holder, because convert removes and stops the old one
     * before it adds a new one.
     */
    private val countDownTimers = HashMap<NewOrderListViewHolder, CustomCountDownTimer>()

    /**
     * Without this, timers would keep ticking and writing into views after the list is gone.
     */
    override fun onDetachedFromRecyclerView(recyclerView: RecyclerView) {
        super.onDetachedFromRecyclerView(recyclerView)
        countDownTimers.values.forEach { it.stop() }
        countDownTimers.clear()
    }

    fun setRefreshListener(refreshMyOrderListener: RefreshMyOrderListener) {
        mRefreshMyOrderListener = refreshMyOrderListener
    }

    init {
        // Only views listed here reach the adapter's item-child click listener. rvOrderListGoods
        // is listed so that the goods-list performClick below can reach it.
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
            R.id.ivOrderListShop,
            R.id.tvOrderAddressChange,
            R.id.tvOrderAddShopCart,
            R.id.tvOrderCheck
        )
    }

    /**
     * Runs once per holder, so the nested goods list and its listeners are wired once and reused
     * across binds.
     */
    override fun onItemViewHolderCreated(viewHolder: NewOrderListViewHolder, viewType: Int) {
        viewHolder.getView<RecyclerView>(R.id.rvOrderListGoods).run {
            layoutManager = LinearLayoutManager(context)
            adapter = viewHolder.goodsAdapter
            viewHolder.goodsAdapter.apply {
                // A goods row tap clicks the nested RecyclerView, which the outer adapter reports
                // as a child click on rvOrderListGoods.
                setOnItemClickListener { _, _, _ ->
                    viewHolder.getView<View>(R.id.rvOrderListGoods).performClick()
                }
                addChildClickViewIds(R.id.tvUploadOrderNumber)
                setOnItemChildClickListener { _, view, position ->
                    when (view.id) {
                        R.id.tvUploadOrderNumber -> {
                            // data here is the goods adapter's list, so the listener gets the
                            // tapped OrderGoodEntity rather than the order.
                            mRefreshMyOrderListener?.uploadOrderNumber(data[position])
                        }
                    }
                }
            }
        }
    }

    override fun convert(helper: NewOrderListViewHolder, item: OrderListEntity) {
        // If status or is_comment is null, getStatusStr is not called, so this bind changes no
        // button visibility.
        val statusStr = item.status?.let { status ->
            item.is_comment?.let { getStatusStr(status, it, helper) }
        }
        helper.setText(
            R.id.tvOrderListShopName,
            item.shop?.shop_name ?: context.getString(R.string.sell_owner)
        )
            .setText(
                R.id.tvOrderListStatus,
                statusStr
            )
            .setText(R.id.tvOrderDeductScore, "积分 ${item.deduct_score}")
            .setVisible(R.id.tvOrderDeductScore, (item.deduct_score ?: 0) > 0)
            .setGone(R.id.tvOrderListGoodsPrice, mType != 0)
            .setText(R.id.tvOrderListGoodsCount, "共${item.goods_count}件")
            .setText(
                R.id.tvOrderListGoodsPrice,
                SpannedString(SpannableStringBuilder().apply {
                    // Builds the price as a line break, a "¥" at 0.6 size, then the bold amount.
                    // For example, pay_amount "12.50" gives "\n¥12.50", with the size span over
                    // 0..2 and bold over 2..7.
                    append("\n¥")
                    setSpan(
                        RelativeSizeSpan(0.6f),
                        0,
                        length,
                        Spannable.SPAN_INCLUSIVE_EXCLUSIVE
                    )
                    // amountStart is 2 here, right after "\n¥", so the bold span covers only the
                    // amount.
                    val amountStart = length
                    append(item.pay_amount ?: "0.0")
                    setSpan(
                        StyleSpan(Typeface.BOLD),
                        amountStart,
                        length,
                        Spannable.SPAN_INCLUSIVE_EXCLUSIVE
                    )
                })
            )
        ImageUtils.loadCircleImage(
            context,
            helper.getView(R.id.ivOrderListShop),
            item.shop?.shop_icon.toString()
        )
        // mType is passed to the goods adapter only when it is non-zero, so a type 0 adapter never
        // resets it.
        if (mType != 0)
            helper.goodsAdapter.mType = mType
        helper.goodsAdapter.setNewData(item.shop?.order_goods as MutableList<OrderGoodEntity>?)

        // Runs after getStatusStr, so a commented order hides the evaluate button even though
        // completed status showed it.
        if (item.is_comment == true) {
            helper.getView<TextView>(R.id.tvOrderListEvaluate).visibility = View.GONE
        }

        // Reads back the status text set above and appends the group-buy suffix. A null
        // group_status or any value outside 0–2 adds nothing.
        val tvOrderListStatus = helper.getView<TextView>(R.id.tvOrderListStatus)
        helper.setText(
            R.id.tvOrderListStatus, tvOrderListStatus.text.toString().trim() + when (item.group_status ) {
                0 -> {
                    "(拼团中)"
                }
                1 -> {
                    "(已拼成)"
                }
                2 -> {
                    "(未拼成)"
                }
                else -> ""
            }
        )

        // Stops the timer left on a recycled holder so that it cannot overwrite this item's views.
        countDownTimers.remove(helper)?.stop()
        // pay_less_time counts seconds: 90 becomes a 90000 ms countdown ticking each 1000 ms. A
        // null value starts no timer and leaves isStop untouched.
        item.pay_less_time?.let {
            if (it > 0) {
                // Marks the item's countdown as live; onFinish acts only while this is true.
                item.isStop = true
                // A new timer is started on every bind; the holder's previous timer is stopped
                // above, so only one timer writes into a holder at a time.
                val timer = object : CustomCountDownTimer(it * 1000, 1000) {
                    override fun onTick(millisUntilFinished: Long) {
                        helper.setText(
                            R.id.tvRemainingTime,
                            "剩" + Tools.toTimeFormat3(millisUntilFinished / 1000)
                        )
                    }

                    override fun onFinish() {
                        if (item.isStop) {
                            item.isStop = false
                            // Switches the label and all buttons to the canceled state locally
                            // before asking the listener to refresh.
                            helper.setText(
                                R.id.tvOrderListStatus,
                                getStatusStr("canceled", false, helper)
                            )
                            // layoutPosition is read when the timer ends, not at bind time, so it
                            // points at wherever the holder sits then.
                            mRefreshMyOrderListener?.refreshOrderData(helper.layoutPosition)
                            stop()
                        }
                    }
                }
                countDownTimers[helper] = timer
                timer.start()

            } else {
                // A zero or negative time starts no timer and clears the live flag.
                item.isStop = false
            }
        }

    }

    /**
     * 构建状态显示
     */
    private fun getStatusStr(
        orderStatusStr: String,
        is_comment: Boolean,
        viewHolder: BaseViewHolder
    ): String {
        val isCanceled = orderStatusStr == "canceled"
        val isPendingPay = orderStatusStr == "pending_pay"
        val isPendingShip = orderStatusStr == "pending_ship"
        val isPendingReceive = orderStatusStr == "pending_receive"
        val isCompleted = orderStatusStr == "completed"

        // setGone(id, true) hides a view. So each button is shown only for the statuses named in
        // its condition; for example, pending_pay shows pay, cancel, address change and the
        // time-left block.
        viewHolder.setGone(R.id.tvOrderListDelete, (isCanceled || isCompleted).not())
            .setGone(R.id.tvOrderListPay, isPendingPay.not())
            .setGone(R.id.tvOrderListCancel, isPendingPay.not())
            .setGone(R.id.tvOrderListConfirm, isPendingReceive.not())
            .setGone(R.id.tvOrderListShipping, isPendingReceive.not())
            .setGone(R.id.tvOrderAddShopCart, (isCanceled || isCompleted).not())
            .setGone(R.id.tvOrderAddressChange, isPendingPay.not())
            .setGone(R.id.tvOrderCheck, isPendingShip.not())
            .setGone(R.id.llPayLessTime, isPendingPay.not())
        // Refund is hidden for canceled and pending_pay. For other statuses it is hidden only if
        // the status is neither completed nor pending_ship and the flag is true; for example,
        // pending_receive with the flag true hides it.
        if (isCanceled || isPendingPay)
            viewHolder.setGone(R.id.tvOrderListRefund, true)
        else
            viewHolder.setGone(
                R.id.tvOrderListRefund,
                (isCompleted || isPendingShip).not() && user_level_condition
            )

        if (isCompleted) {
            viewHolder.setBackgroundResource(
                R.id.tvOrderListRefund,
                R.drawable.bg_stroke_round_black_30
            )
            viewHolder.setTextColorRes(R.id.tvOrderListRefund, R.color.black_3d)
        } else {
            viewHolder.setBackgroundResource(
                R.id.tvOrderListRefund,
                R.drawable.bg_stroke_round_black_30
            )
            viewHolder.setTextColorRes(R.id.tvOrderListRefund, R.color.black_3d)
        }
        viewHolder.setGone(R.id.tvOrderListEvaluate, isCompleted.not())
        // An unrecognised status sets every flag false. That hides each status-gated button, while
        // refund is shown only if the flag is false, and the label becomes order_status_unknown.
        return when {
            isCanceled -> context.getString(R.string.order_status_cancel)
            isPendingPay -> context.getString(R.string.non_payment)
            isPendingShip -> context.getString(R.string.non_delivery)
            isPendingReceive -> context.getString(R.string.non_receive)
            isCompleted -> {
                // A completed order reads as done once commented, otherwise as awaiting
                // evaluation.
                if (is_comment) {
                    context.getString(R.string.order_complete)
                } else {
                    context.getString(R.string.non_order_evaluate)
                }
            }
            else -> context.getString(R.string.order_status_unknown)
        }
    }
}
