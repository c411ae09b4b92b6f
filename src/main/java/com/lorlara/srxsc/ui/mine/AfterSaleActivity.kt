/*
 * Shows the user's after-sale (return) orders in a paged list with pull-to-refresh and load-more.
 * initData sets the view model's orderType to the return type and asks for a fresh page with
 * orderList(true), while the load-more listener calls orderList() for the pages after it. Both
 * paths reply through orderListLiveData, observed in initViewModel, where the response's loadMore
 * flag chooses between replacing and appending rows and between ending the refresh and ending the
 * load-more state. Tapping an order or its goods list opens the return detail of the first goods
 * item, and other child views show the return reason or open the shop.
 */
package com.lorlara.srxsc.ui.mine

import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.lifecycle.ViewModelProvider
import com.lorlara.lib.base.ViewModelActivity
import com.lorlara.lib.http.HttpResponseStatus
import com.lorlara.lib.widget.TitleBar
import com.lorlara.srxsc.R
import com.lorlara.srxsc.adapter.mine.AfterSaleAdapter
import com.lorlara.srxsc.popup.ReturnReasonPopupWindow
import com.lorlara.srxsc.ui.order.GoodsReturnDetailActivity
import com.lorlara.srxsc.ui.order.Type
import com.lorlara.srxsc.ui.product.ShopActivity
import com.lorlara.srxsc.vm.OrderViewModel
import com.scwang.smart.refresh.layout.SmartRefreshLayout

//我的售后
class AfterSaleActivity: ViewModelActivity<OrderViewModel>(R.layout.activity_after_sale) {
    /**
     * One adapter instance is shared by initUI and the observer, so rows that load later land in
     * the list already on screen.
     */
    private val afterSaleAdapter = AfterSaleAdapter()
    override fun statusTitleBar(): View {
        return findViewById<TitleBar>(R.id.titleBarAfterSale)
    }

    override fun setViewModel(): OrderViewModel {
        return ViewModelProvider(this, ViewModelProvider.AndroidViewModelFactory(application)).get(
            OrderViewModel::class.java
        )
    }

    override fun initUI() {
        findViewById<RecyclerView>(R.id.rvList).apply {
            val linearLayoutManager = LinearLayoutManager(context)
            linearLayoutManager.initialPrefetchItemCount = 6
            layoutManager = linearLayoutManager
            adapter = afterSaleAdapter
        }
        afterSaleAdapter.apply {
            setEmptyView(R.layout.layout_empty_data)
            // loadMoreModule is nullable, so without one no load-more listener is set; here
            // orderList is called without the refresh flag that initData passes.
            loadMoreModule?.setOnLoadMoreListener {
                viewModel.orderList()
            }
            // Only the first goods item of the order is used, and a null or empty goods list
            // ignores the tap; a missing id becomes 0, a missing count "0" and a missing spec the
            // default spec label.
            setOnItemClickListener { _, _, i ->
                val order = data[i]
                order.shop?.order_goods?.let {
                    if (it.isNotEmpty()) {
                        //进入首件商品的售后详情
                        GoodsReturnDetailActivity.open(
                            this@AfterSaleActivity,
                            it[0].id?.toLong() ?: 0,
                            it[0].goods_name ?: "",
                            it[0].goods_num?.toString() ?: "0",
                            it[0].spec_key_name ?: "默认规格"
                        )
                    }
                }
            }
            // Child clicks are routed by view id, and ids not listed here do nothing.
            setOnItemChildClickListener { _, view, i ->
                val order = data[i]
                when (view.id) {
                    R.id.tvLookReason -> {
                        val returnReasonPopupWindow =
                            ReturnReasonPopupWindow(this@AfterSaleActivity)
                        // A null remark shows an empty reason instead of failing.
                        returnReasonPopupWindow.setReason(order.remark ?: "")
                            .showPopupWindow()
                    }
                    // Tapping inside the goods list does the same as tapping the item itself.
                    R.id.rvOrderListGoods -> {
                        //进入首件商品的售后详情
                        order.shop?.order_goods?.let {
                            if (it.isNotEmpty()) {
                                //进入首件商品的售后详情
                                GoodsReturnDetailActivity.open(
                                    this@AfterSaleActivity,
                                    it[0].id?.toLong() ?: 0,
                                    it[0].goods_name ?: "",
                                    it[0].goods_num?.toString() ?: "0",
                                    it[0].spec_key_name ?: "默认规格"
                                )
                            }
                        }
                    }
                    R.id.ivOrderListShop, R.id.tvOrderListShopName -> {
                        // A missing shop id opens the shop screen with id 0.
                        ShopActivity.open(this@AfterSaleActivity, order.shop?.id?.toLong()?:0)//进入店铺首页
                    }
                }
            }
        }
        // Refresh re-runs initData, which resets the order type and asks for a fresh page.
        findViewById<SmartRefreshLayout>(R.id.refreshLayout).setOnRefreshListener {
            initData()
        }
    }

    override fun initViewModel() {
        viewModel.orderListLiveData.observe(this) {
            when (it.status) {
                HttpResponseStatus.Status.SUCCESS -> {
                    it.response?.let { response ->
                        if (!response.loadMore) {//刷新
                            findViewById<SmartRefreshLayout>(R.id.refreshLayout).finishRefresh()
                        } else {
                            if (response.hasMore) {
                                afterSaleAdapter.loadMoreModule?.loadMoreComplete()
                            } else {
                                afterSaleAdapter.loadMoreModule?.loadMoreEnd()
                            }
                        }
                        if (response.loadMore) {
                            // Load-more pages are appended, while a refresh replaces the rows with
                            // a mutable copy of response.data.
                            afterSaleAdapter.addData(response.data)
                        } else {//新数据
                            afterSaleAdapter.setNewData(response.data.toMutableList())
                        }
                    }
                }
                HttpResponseStatus.Status.FAILURE -> {
                    it.exception?.printStackTrace()
                    toast(it.statusTip)
                    // The current page number tells which request failed; for example, a failure
                    // on page 3 marks the load-more as failed, while on page 1 it ends the refresh
                    // as failed.
                    if (viewModel.getPage() > 1) {
                        afterSaleAdapter.loadMoreModule?.loadMoreFail()
                    } else {//刷新
                        findViewById<SmartRefreshLayout>(R.id.refreshLayout).finishRefresh(false)
                    }
                }
                else -> {}
            }
        }
    }

    override fun initData() {
        // orderType must be set before orderList(true) so that the request asks for return orders.
        viewModel.orderType = Type.RETURN.type//售后
        viewModel.orderList(true)
    }

}
