/*
 * Shows logistics messages in a paged list with pull-to-refresh and load-more. initData and a
 * pull-down both call chatExpressList(true), while reaching the list end calls
 * chatExpressList(false). Every result arrives through the chatExpressListData observer, which
 * replaces or appends rows and settles the refresh or load-more state. Row taps leave the screen:
 * the shop header opens the shop, the action button opens order details or shipping tracking, and
 * product taps from the nested list come back through logisticsCallback to open the product page.
 */
package com.lorlara.srxsc.v2.ui.chat

import android.content.Context
import android.content.Intent
import android.widget.ImageView
import android.widget.TextView
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.lorlara.lib.base.ViewModelActivity
import com.lorlara.lib.config.isNewOrdeDetail
import com.lorlara.lib.http.HttpResponseStatus.Status
import com.lorlara.srxsc.R
import com.lorlara.srxsc.ui.order.OrderDetailActivity
import com.lorlara.srxsc.ui.product.NewProductDetailActivity
import com.lorlara.srxsc.ui.product.ShopActivity
import com.lorlara.srxsc.utils.drawableTop
import com.lorlara.srxsc.v2.ui.chat.modle.GoodsExpressInfo
import com.lorlara.srxsc.v2.ui.confirmshop.NewOrderDetailActivity
import com.lorlara.srxsc.v2.ui.logistics.OrderShippingActivityNew
import com.lorlara.srxsc.vm.MineViewModel
import com.scwang.smart.refresh.layout.SmartRefreshLayout

/**
 * 物流消息
 */
class LogisticsMessageActivity :
    ViewModelActivity<MineViewModel>(R.layout.activity_logistics_message) {

    /**
     * Handed to the adapter, which assigns it to every row holder on bind, so product taps inside
     * a row's nested list end up here; a null goods_id is sent as 0.
     */
    val logisticsCallback = object : OnLogisticsItemCallback {

        override fun goodsItemClick(product: GoodsExpressInfo) {
            NewProductDetailActivity.normalProduct(
                this@LogisticsMessageActivity,
                (product.goods_id ?: 0).toLong(),
                false
            )
        }
    }

    val adapterList by lazy {
        LogisticsMessageChatAdapter(logisticsCallback)
    }

    companion object {

        @JvmStatic
        fun start(context: Context) {
            val starter = Intent(context, LogisticsMessageActivity::class.java)
            context.startActivity(starter)
        }
    }

    override fun setViewModel(): MineViewModel {
        return ViewModelProvider(this, ViewModelProvider.AndroidViewModelFactory(application))
            .get(MineViewModel::class.java)
    }

    override fun initUI() {
        findViewById<RecyclerView>(R.id.recyclerLogisticsList).apply {
            layoutManager = LinearLayoutManager(this@LogisticsMessageActivity, RecyclerView.VERTICAL, false)
            adapter = adapterList
        }
        adapterList.apply {
            // The empty view is inflated without a parent and is shown by the adapter whenever the
            // list has no rows.
            setEmptyView(layoutInflater.inflate(R.layout.layout_empty_data, null).apply {
                findViewById<TextView>(R.id.tvDataEmpty).apply {
                    text = "暂无物流信息"
                    drawableTop(this, R.mipmap.ic_message_empty)
                }
            })
            // Reaching the list end asks for the next page with false, while pull-to-refresh
            // passes true; the observer tells the two results apart by response.loadMore.
            loadMoreModule?.setOnLoadMoreListener { viewModel.chatExpressList(false) }
            // Child clicks reach the listener below only for view ids registered here.
            addChildClickViewIds(R.id.llShop, R.id.tvEvaluation)
            setOnItemChildClickListener { adapter, view, position ->
                when (view.id) {
                    R.id.llShop -> {
                        ShopActivity.open(this@LogisticsMessageActivity, (adapterList.data[position].shop_id ?: 0).toLong())
                    }

                    R.id.tvEvaluation -> {
                        val bean = adapterList.data[position]
                        // Rows with express_type 2 open the order detail page, choosing the new or
                        // old screen by isNewOrdeDetail(); any other type opens shipping tracking
                        // for express_sn, passing an empty string when it is null.
                        if (bean.express_type == 2) {
                            if (isNewOrdeDetail()) {
                                NewOrderDetailActivity.open(this@LogisticsMessageActivity, (bean.order_id ?: 0).toLong())
                            } else {
                                OrderDetailActivity.open(this@LogisticsMessageActivity, (bean.order_id ?: 0).toLong())
                            }
                        } else {
                            OrderShippingActivityNew.start(this@LogisticsMessageActivity, bean.express_sn ?: "")
                        }
                    }
                }
            }
        }
        findViewById<ImageView>(R.id.imgClose).setOnClickListener { finish() }
        findViewById<SmartRefreshLayout>(R.id.refreshHome).setOnRefreshListener { viewModel.chatExpressList(true) }
    }

    override fun initData() {
        super.initData()
        viewModel.chatExpressList(true)
    }

    override fun initViewModel() {
        super.initViewModel()
        // handlerResponseStatus receives every emission before the status is branched on.
        viewModel.chatExpressListData.observe(this) {
            handlerResponseStatus(it.status, it.statusTip)
            when (it.status) {
                Status.SUCCESS -> {
                    it.response?.let { response ->
                        val loadMore = response.loadMore
                        // A first-page result only ends the pull-down spinner; a next-page result
                        // instead marks load-more as complete or, when hasMore is false, as ended
                        // so the footer stops asking for more.
                        if (!loadMore) {
                            findViewById<SmartRefreshLayout>(R.id.refreshHome).finishRefresh()
                        } else {
                            // 已经加载过数据并且还有更多数据
                            if (response.hasMore) {
                                adapterList.loadMoreModule?.loadMoreComplete()
                            } else {
                                // 没有更多数据了
                                adapterList.loadMoreModule?.loadMoreEnd()
                            }
                        }
                        // The same flag decides the rows: a first page replaces the whole list, so
                        // a refresh drops stale rows, and a later page is appended after the
                        // existing ones.
                        if (loadMore) {
                            adapterList.addData(response.data)
                        } else {
                            adapterList.setNewData(response.data)
                        }
                    }
                }

                Status.FAILURE -> {
                    it.exception?.printStackTrace()
                    // A failure carries no loadMore flag, so the view model's page decides which
                    // spinner to stop: past page 1 the load-more footer shows a failure, otherwise
                    // the refresh ends as unsuccessful.
                    if (viewModel.page > 1) {
                        adapterList.loadMoreModule?.loadMoreFail()
                    } else {
                        findViewById<SmartRefreshLayout>(R.id.refreshHome).finishRefresh(false)
                    }
                }

                else -> {

                }
            }
        }
    }
}
