/*
 * Lists a shop's products in one category, optionally filtered by a search key, in a two-column
 * grid with pull-to-refresh, load-more and three sort options. open() packs the category id, title
 * and shop id, and adds the search key only when it is non-empty. initData sets the shop id on the
 * view model, fills the sort options and starts the first search with the first option. Every
 * request goes through search(), which reads the category and search key from the intent each
 * time. Refresh and sort changes restart paging, and load-more continues it. Results arrive in
 * shopProductLiveData, where the response's loadMore flag decides whether items are appended or
 * replaced and which loading indicator is closed.
 */
package com.lorlara.srxsc.ui.product

import android.content.Context
import android.content.Intent
import android.view.View
import androidx.recyclerview.widget.GridLayoutManager
import com.lorlara.lib.base.ViewModelActivity
import com.lorlara.lib.http.HttpResponseStatus
import com.lorlara.lib.utils.ScreenUtil
import com.lorlara.lib.widget.TitleBar
import com.lorlara.lib.widget.decoration.GridItemDecoration
import com.lorlara.srxsc.R
import com.lorlara.srxsc.adapter.home.CateSortAdapter
import com.lorlara.srxsc.adapter.home.SortCallback
import com.lorlara.srxsc.adapter.product.ShopProductAdapter
import com.lorlara.srxsc.entity.home.CateSortUIEntity
import com.lorlara.srxsc.entity.product.RecommendProductEntity
import com.lorlara.srxsc.entity.product.ShopProductResponse
import com.lorlara.srxsc.vm.ShopViewModel
import kotlinx.android.synthetic.main.activity_shop_list.*

class ShopProductListActivity : ViewModelActivity<ShopViewModel>(R.layout.activity_shop_list) {

    companion object {

        private const val EXTRA_CATEGORY = "categoryId"
        private const val EXTRA_TITLE = "title"
        private const val EXTRA_SEARCH = "searchKey"
        private const val EXTRA_SHOP = "shop"

        /**
         * The parameter named activity accepts any Context.
         */
        fun open(activity: Context, title:String, shopId: Long, categoryId: Long, searchKey: String?) {
            activity.startActivity(
                Intent(activity, ShopProductListActivity::class.java)
                    .putExtra(EXTRA_CATEGORY, categoryId)
                    .putExtra(EXTRA_TITLE, title)
                    .putExtra(EXTRA_SHOP, shopId)
                    .apply {
                        // An empty key is left out, so getStringExtra in search() returns null and
                        // the request carries no filter.
                        if (!searchKey.isNullOrEmpty()) {
                            putExtra(EXTRA_SEARCH, searchKey)
                        }
                    }
            )
        }
    }

    // Picking a sort option restarts from the first page with that option.
    private val sortAdapter:CateSortAdapter = CateSortAdapter().apply {
        sortCallback = (object :SortCallback{
            override fun sort(sort: CateSortUIEntity) {
               search(sort, true)
            }
        })
    }

    private val productAdapter:ShopProductAdapter = ShopProductAdapter().apply {
        setOnItemClickListener { adapter, view, position ->
            val item = data[position] as RecommendProductEntity
            NewProductDetailActivity.normalProduct(this@ShopProductListActivity, item.id?:0, false)
        }
        // Load-more keeps the currently selected sort and passes restart false, so the view model
        // continues paging.
        loadMoreModule?.setOnLoadMoreListener {
            search(sortAdapter.selectSort, false)
        }
    }

    override fun setViewModel(): ShopViewModel = viewModelProvider()

    override fun statusTitleBar(): View = findViewById<TitleBar>(R.id.titleShop)

    override fun initUI() {
        // Three columns lay out the three sort options added in initData on one row.
        rvCateSort.layoutManager = GridLayoutManager(this, 3)
        rvCateSort.adapter = sortAdapter

        rvShopProduct.layoutManager = GridLayoutManager(this, 2)
        rvShopProduct.addItemDecoration(GridItemDecoration(ScreenUtil.dip(this, 15), ScreenUtil.dip(this, 15)))
        rvShopProduct.adapter = productAdapter

        refreshList.setOnRefreshListener {
            search(sortAdapter.selectSort, true)
        }
    }

    override fun initData() {
        viewModel.id = intent.getLongExtra(EXTRA_SHOP, 0)
        sortAdapter.setNewData(
            mutableListOf(
                CateSortUIEntity(getString(R.string.composite), "weigh"),
                CateSortUIEntity(getString(R.string.sale), "sales_sum", true),
                CateSortUIEntity(getString(R.string.price), "price", true)
            )
        )
        titleShop.setTitleTextContent(intent.getStringExtra(EXTRA_TITLE))
        // The first load uses the first entry, the composite "weigh" option, and restarts paging.
        search(sortAdapter.data[0] as CateSortUIEntity, true)
    }

    override fun initViewModel() {
        viewModel.shopProductLiveData.observe(this){
            when(it.status) {
                HttpResponseStatus.Status.SUCCESS -> {
                    val response = it.response as ShopProductResponse?
                    response?.let {
                        // A response that is not a load-more comes from a refresh or restart, so
                        // the pull indicator is closed. A load-more response closes the footer
                        // instead, calling loadMoreEnd(true) when hasMore is false.
                        if (!response.loadMore) {
                            refreshList.finishRefresh()
                        } else {
                            if (response.hasMore) {
                                productAdapter.loadMoreModule?.loadMoreComplete()
                            } else {
                                productAdapter.loadMoreModule?.loadMoreEnd(true)
                            }
                        }
                        // Appending on load-more and replacing otherwise keeps earlier pages only
                        // while paging forward; a refresh or sort change discards them.
                        if (response.loadMore) {
                            productAdapter.addData(response.data)
                        } else {
                            productAdapter.setNewData(response.data)
                        }
                    }
                }
                HttpResponseStatus.Status.FAILURE -> {
                    it.exception?.printStackTrace()
                    toast(it.statusTip)
                    // No response is available on failure, so viewModel.page tells the two cases
                    // apart. For example, a failure on page 3 marks the load-more footer as
                    // failed, while a failure on page 1 just closes the refresh indicator.
                    if (viewModel.page > 1) {
                        productAdapter.loadMoreModule?.loadMoreFail()
                    } else {
                        refreshList.finishRefresh()
                    }
                }
                else -> {}
            }
        }
    }

    private fun search(item: CateSortUIEntity, restart: Boolean) {
        viewModel.shopProduct(
            intent.getLongExtra(EXTRA_CATEGORY, 0),
            item.type,
            if (item.canSort) {
                item.sortAsc
            } else {
                null
            }, intent.getStringExtra(EXTRA_SEARCH), restart
        )
    }
}
