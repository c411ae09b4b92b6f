/*
 * Shows an order's logistics in a popup, with header views filled from the bean and a list showing
 * its traces through LogisticsPopupAdapterNew. The views and the adapter are built in
 * onViewCreated, so showPopupWindow depends on that having run first. Each show then refills the
 * header, rebuilds mTraces and passes it to the adapter.
 */
package com.lorlara.srxsc.v2.ui.logistics

import android.content.Context
import android.view.View
import android.view.animation.Animation
import android.widget.ImageView
import android.widget.TextView

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.raltazo.mvvm.widget.ShapeTextView
import com.lorlara.srxsc.R

import razerdp.basepopup.BasePopupWindow

class LogisticsPopupWindow(
    context: Context,
    private val default_: LogisticsBean,
    private val onConfirm: () -> Unit
) : BasePopupWindow(
    context
) {
    private var tvOrderNumber: TextView? = null
    private var tvAddress: TextView? = null
    private var tvRecipients: TextView? = null
    private var tvPhones: TextView? = null
    private var stvCall: ShapeTextView? = null
    private var imgBack: ImageView? = null
    private lateinit var LogisticsPopupAdapter: LogisticsPopupAdapterNew
    private var mTraces: MutableList<Trace> = ArrayList<Trace>()

    override fun onCreateContentView(): View = createPopupById(R.layout.puopwindow_order_shipping_new)

    /**
     * The popup enters by moving vertically from a full offset to its place over 400 ms, and
     * dismissal runs the reverse.
     */
    override fun onCreateShowAnimation(width: Int, height: Int): Animation {
        return getTranslateVerticalAnimation(1f, 0f, 400)
    }

    override fun onCreateDismissAnimation(): Animation {
        return getTranslateVerticalAnimation(0f, 1f, 400)
    }

    override fun onViewCreated(contentView: View) {
        tvOrderNumber = findViewById<TextView>(R.id.tvOrderNumber)
        tvAddress = findViewById<TextView>(R.id.tvAddress)
        tvRecipients = findViewById<TextView>(R.id.tvRecipients)
        tvPhones = findViewById<TextView>(R.id.tvPhones)
        stvCall = findViewById<ShapeTextView>(R.id.stvCall)
        imgBack = findViewById<ImageView>(R.id.imgBack)
        // Dismisses before running onConfirm, so the callback runs once the popup is already
        // closing.
        stvCall?.setOnClickListener {
            dismiss()
            onConfirm()
        }
        imgBack?.setOnClickListener {
            dismiss()
        }
        // This must be set here, because showPopupWindow reads this lateinit adapter and would
        // throw if it were never assigned.
        LogisticsPopupAdapter =
            LogisticsPopupAdapterNew()
        findViewById<RecyclerView>(R.id.recyclerViewOrderShipping).apply {
            layoutManager = LinearLayoutManager(context).apply {
                orientation = LinearLayoutManager.VERTICAL
            }

            adapter = LogisticsPopupAdapter
        }
    }

    override fun showPopupWindow() {
        super.showPopupWindow()
        loadData()
        mTraces.clear()
        if (default_.traces != null) {
            mTraces.addAll(default_.traces!!)
        }
        //判断是否配送中
        if (mTraces.isNotEmpty() && mTraces.size > 0) {
            if (default_.is_delivery == true) {
                mTraces.add(Trace(
                    null,
                    null,
                    null,
                    null,
                    "商家已发货"
                ))
                mTraces.add(
                    Trace(
                    null,
                    null,
                    null,
                    null,
                    "您的订单已提交，等待发货"
                ))
            }
        }
        // If the adapter already holds rows, it is only told to redraw; on the first show it
        // receives mTraces as its list.
        if (LogisticsPopupAdapter.data.isNotEmpty()) {
            LogisticsPopupAdapter.notifyDataSetChanged()
        } else {
            LogisticsPopupAdapter.setNewData(mTraces)
        }
    }

    private fun loadData() {
        // A missing order number or address shows empty text.
        tvOrderNumber?.text = default_.order_sn ?: ""
        tvAddress?.text = default_.post_user?.address ?: ""
        tvRecipients?.text = "收件人：${default_.post_user?.consignee}"
        tvPhones?.text = "电    话：${default_.post_user?.mobile}"
    }

}
