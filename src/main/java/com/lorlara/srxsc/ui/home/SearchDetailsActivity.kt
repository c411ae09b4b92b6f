/*
 * Shows product results for the term passed in the "key" extra and reruns the search whenever the
 * sort changes or the user pulls to refresh. The sort and sort_seq fields hold the current order
 * and are sent with the key on every searchNewProduct call. Results come back through
 * searchProductLiveData: a response with loadMore false replaces the list and ends the refresh,
 * and one with loadMore true appends and updates the adapter's load-more state. On failure the
 * view model's page decides whether the load-more footer or the refresh indicator is reset.
 * Tapping a product opens its detail page.
 */
package com.lorlara.srxsc.ui.home

import android.view.View
import android.widget.TextView
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import com.raltazo.mvvm.ext.init
import com.raltazo.mvvm.util.CommonUtil
import com.raltazo.mvvm.widget.RxTitle
import com.lorlara.lib.base.ViewModelActivity
import com.lorlara.lib.http.HttpResponseStatus
import com.lorlara.srxsc.R
import com.lorlara.srxsc.adapter.product.SearchProductAdapter
import com.lorlara.srxsc.entity.product.RecommendProductEntity
import com.lorlara.srxsc.entity.product.ShopProductResponse
import com.lorlara.srxsc.ui.product.NewProductDetailActivity
import com.lorlara.srxsc.utils.drawableEnd
import com.lorlara.srxsc.utils.drawableTop
import com.lorlara.srxsc.vm.SearchViewModel
import kotlinx.android.synthetic.main.ac_search_details.*

class SearchDetailsActivity :
    ViewModelActivity<SearchViewModel>(R.layout.ac_search_details) {

    // Created eagerly: initUI configures it and the observer fills it.
    private val productAdapter = SearchProductAdapter()

    // Current sort field sent with every search; it starts as weigh, matching the first request
    // made in initUI.
    var sort = "weigh"
    // Sort direction, kept across tab changes. Only the price tab flips it, so weigh and sales_sum
    // reuse whatever value price last left.
    var sort_seq = "desc"

    override fun setViewModel(): SearchViewModel {
        return ViewModelProvider(
            this,
            ViewModelProvider.AndroidViewModelFactory(application)
        ).get(SearchViewModel::class.java)
    }

    override fun initUI() {
        // A missing extra gives an empty key, which is still used as the title and search term.
        val key :String = intent.getStringExtra("key")?:""
        findViewById<RxTitle>(R.id.rx_title).init(key, this)
        // Results reach the adapter only through searchProductLiveData, which is observed in
        // initViewModel.
        getViewModel().searchNewProduct(key,sort,sort_seq)
        rvSearch.layoutManager = LinearLayoutManager(this)
        rvSearch.adapter = productAdapter

        tv_weigh.setOnClickListener {
            // Leaves sort_seq unchanged, highlights this tab and greys the other two before
            // reloading.
            sort = "weigh"
            tv_weigh.setTextColor(CommonUtil.getColor(this,R.color.colorMain))
            tv_sales_sum.setTextColor(CommonUtil.getColor(this,R.color.app_333))
            tv_price.setTextColor(CommonUtil.getColor(this,R.color.app_333))
            getViewModel().searchNewProduct(key,sort,sort_seq)
        }

        tv_sales_sum.setOnClickListener {
            sort = "sales_sum"
            tv_weigh.setTextColor(CommonUtil.getColor(this,R.color.app_333))
            tv_sales_sum.setTextColor(CommonUtil.getColor(this,R.color.colorMain))
            tv_price.setTextColor(CommonUtil.getColor(this,R.color.app_333))
            getViewModel().searchNewProduct(key,sort,sort_seq)
        }

        tv_price.setOnClickListener {
            sort = "price"
            // Each tap flips the direction, so the first tap on price turns the initial desc into
            // asc.
            sort_seq = if (sort_seq == "desc") "asc" else "desc"
            // The icon follows the new direction: desc shows ic_v2_up and asc shows ic_v2_down.
            // After the first tap this is asc, so ic_v2_down.
            tv_price.drawableEnd(if (sort_seq == "desc") R.mipmap.ic_v2_up else R.mipmap.ic_v2_down)
            tv_weigh.setTextColor(CommonUtil.getColor(this,R.color.app_333))
            tv_sales_sum.setTextColor(CommonUtil.getColor(this,R.color.app_333))
            tv_price.setTextColor(CommonUtil.getColor(this,R.color.colorMain))
            getViewModel().searchNewProduct(key,sort,sort_seq)
        }

        productAdapter.setOnItemClickListener { _, _, position ->
            val recommendProductEntity = productAdapter.data[position] as RecommendProductEntity
            NewProductDetailActivity.normalProduct(this, recommendProductEntity.id ?: 0L, false)
        }

        // Shown by the adapter in place of rows when it has no data, with a search-specific
        // message and icon.
        val emptyView = layoutInflater.inflate(R.layout.layout_empty_data, null)
        val message = emptyView.findViewById<TextView>(com.lorlara.lib.R.id.message)
        message.text = getString(R.string.search_empty_hint)
        message.drawableTop(R.mipmap.ic_search_empty)
        productAdapter.setEmptyView(emptyView)

        refreshList.setOnRefreshListener {
            // Reruns the search with the current key and sort; the response's loadMore flag
            // decides how it is applied.
            getViewModel().searchNewProduct(key,sort,sort_seq)
        }
    }


    override fun initData() {
        getViewModel().getSearchHistory()
    }

    override fun initViewModel() {
        getViewModel().searchProductLiveData.observe(this){
            when(it.status){
                HttpResponseStatus.Status.SUCCESS ->{
                    // A null response neither finishes the refresh nor touches the list.
                    val shopProductResponse = it.response as ShopProductResponse?
                    shopProductResponse?.let {

                        refreshList.visibility = View.VISIBLE
                        //不是加载更多时，说明走了下拉刷新
                        if (!shopProductResponse.loadMore) {
                            refreshList.finishRefresh()
                        } else {
                            //这时，说明走了上拉刷新
                            if (shopProductResponse.hasMore) {
                                //还有更多
                                productAdapter.loadMoreModule?.loadMoreComplete()
                            } else {
                                //没有更多数据
                                productAdapter.loadMoreModule?.loadMoreEnd(true)
                            }
                        }
                        // Appends the page after the current items when loadMore is true;
                        // otherwise the list is replaced with this page.
                        if (shopProductResponse.loadMore) {
                            productAdapter.addData(shopProductResponse.data)
                        } else {
                            productAdapter.setNewData(shopProductResponse.data)
                        }

                    }
                }
                HttpResponseStatus.Status.FAILURE ->{
                    // The error is printed and its status text shown as a toast.
                    it.exception?.printStackTrace()
                    toast(it.statusTip)
                    // A page above 1 means a later page failed, so only the load-more footer
                    // reports it. A first-page failure just stops the refresh indicator and keeps
                    // the current list.
                    if (getViewModel().page > 1) {
                        //数据请求失败，展示数据请求失败
                        productAdapter.loadMoreModule?.loadMoreFail()
                    } else {
                        refreshList.finishRefresh()
                    }
                }
                else -> {
                }
            }
        }

    }
}
