/*
 * Shows one product list in four modes (category, package, coupon and newest), picked by the type
 * extra that each companion launcher puts on the intent. initUI wires the sort bar,
 * pull-to-refresh and load-more to search, and attaches either the package adapter or the product
 * adapter to the list. initViewModel reads the intent into the title bar and view-model fields,
 * then observes two LiveData streams. search reads the selected sort and calls the view model. The
 * observers then fill or extend the matching adapter and close the refresh or load-more state.
 */
package com.lorlara.srxsc.ui.home

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.lorlara.lib.base.ViewModelActivity
import com.lorlara.lib.http.HttpResponseStatus
import com.lorlara.lib.widget.TitleBar
import com.lorlara.srxsc.R
import com.lorlara.srxsc.adapter.home.CateProductAdapter
import com.lorlara.srxsc.adapter.home.CateSortAdapter
import com.lorlara.srxsc.adapter.home.PackageProductAdapter
import com.lorlara.srxsc.adapter.home.SortCallback
import com.lorlara.srxsc.entity.home.CateSortUIEntity
import com.lorlara.srxsc.entity.home.PackageProductListEntity
import com.lorlara.srxsc.entity.home.PackageProductResponse
import com.lorlara.srxsc.entity.home.SearchProductResponse
import com.lorlara.srxsc.entity.home.ShopGoodsEntity
import com.lorlara.srxsc.ui.product.NewProductDetailActivity
import com.lorlara.srxsc.utils.drawableTop
import com.lorlara.srxsc.utils.single
import com.lorlara.srxsc.vm.CategoryViewModel
import com.scwang.smart.refresh.layout.SmartRefreshLayout

class ProductListActivity : ViewModelActivity<CategoryViewModel>(R.layout.activity_product_list) {

    /**
     * Each launcher sets EXTRA_TYPE, and every later branch in the activity reads that extra again
     * with TYPE_NORMAL as its default, so an intent that lacks it behaves as a category list.
     */
    companion object {
        val TYPE_NORMAL = 0
        val TYPE_PACKAGE = 1
        val TYPE_COUPON = 2
        val TYPE_NEW = 3

        private val EXTRA_ID = "id"
        private val EXTRA_TITLE = "title"
        private val EXTRA_TYPE = "type"

        /**
         * The category id goes into EXTRA_ID and is copied into viewModel.id by initViewModel;
         * TYPE_NORMAL is the only mode that reads that extra as non-null.
         */
        fun categoryOpen(context: Context, title: String, id: String) {
            single(
                Intent(context, ProductListActivity::class.java).putExtra(
                    EXTRA_ID,
                    id
                ).putExtra(EXTRA_TITLE, title).putExtra(EXTRA_TYPE, TYPE_NORMAL)
            ).apply {
                context.startActivity(this)
            }
        }

        fun packageOpen(activity: Activity, title: String) {
            single(
                Intent(
                    activity,
                    ProductListActivity::class.java
                ).putExtra(
                    EXTRA_TITLE,
                    title
                ).putExtra(EXTRA_TYPE, TYPE_PACKAGE)
            ).apply {
                activity.startActivity(this)
            }
        }

        /**
         * Coupon mode puts no title extra; initViewModel uses the coupon string resource for both
         * title views instead. The ids string is handed to viewModel.goodsIds.
         */
        fun couponOpen(activity: Activity, ids: String) {
            single(
                Intent(
                    activity,
                    ProductListActivity::class.java
                ).putExtra(EXTRA_ID, ids).putExtra(EXTRA_TYPE, TYPE_COUPON)
            ).apply {
                activity.startActivity(this)
            }
        }

        /**
         * Newest mode sets no EXTRA_ID; search marks it by passing "1" as its fourth argument.
         */
        fun latestOpen(activity: Activity, title: String) {
            single(
                Intent(
                    activity,
                    ProductListActivity::class.java
                ).putExtra(
                    EXTRA_TYPE,
                    TYPE_NEW
                ).putExtra(EXTRA_TITLE, title)
            ).apply {
                activity.startActivity(this)
            }
        }
    }

    override fun statusTitleBar(): View {
        return findViewById<TitleBar>(R.id.titleCategory)
    }

    override fun setViewModel(): CategoryViewModel {
        return ViewModelProvider(
            this,
            ViewModelProvider.AndroidViewModelFactory(application)
        )[CategoryViewModel::class.java]
    }

    /**
     * The callback only restarts the search from page one; the chosen sort is read back later
     * through sortAdapter.selectSort. It is built during construction, but the lambda touches the
     * intent and view model only when a sort is tapped.
     */
    private val sortAdapter = CateSortAdapter().apply {
        sortCallback = object : SortCallback {
            override fun sort(sort: CateSortUIEntity) {
                search(true)
            }
        }
    }
    private val productAdapter = CateProductAdapter()
    private val packageAdapter = PackageProductAdapter()

    override fun initUI() {
        /**
         * 设置排序规则
         */
        findViewById<RecyclerView>(R.id.rvCateSort).apply {
            layoutManager = GridLayoutManager(this@ProductListActivity, 3)
            adapter = sortAdapter
        }
        findViewById<RecyclerView>(R.id.rvCategory).apply {
            layoutManager = LinearLayoutManager(this@ProductListActivity)
            // Only one adapter is attached, yet listeners and empty views are set on both below.
            // The load-more and click handlers therefore only fire for the adapter of the current
            // mode.
            adapter = if (intent.getIntExtra(EXTRA_TYPE, TYPE_NORMAL) == TYPE_PACKAGE) packageAdapter else productAdapter
        }
        findViewById<SmartRefreshLayout>(R.id.refreshCategory).setOnRefreshListener {
            search(true)
        }
        // Load-more passes restart = false, and the view model works out the next page. The
        // observers read the result's loadMore flag to choose between addData and setNewData.
        productAdapter.loadMoreModule?.setOnLoadMoreListener {
            search(false)
        }
        // The item is cast to ShopGoodsEntity; a null id falls back to 0L rather than skipping the
        // launch.
        productAdapter.setOnItemClickListener { _, _, position ->
            NewProductDetailActivity.normalProduct(this, (productAdapter.data[position] as ShopGoodsEntity).id ?: 0L, false)
        }
        // Each adapter gets its own inflated empty view, because one View instance cannot have two
        // parents.
        productAdapter.setEmptyView(layoutInflater.inflate(R.layout.layout_empty_data, null).apply {
            findViewById<TextView>(R.id.tvMessage).apply {
                text = "暂无数据"
                drawableTop(R.mipmap.ic_search_empty)
            }
        })

        packageAdapter.loadMoreModule?.setOnLoadMoreListener {
            search(false)
        }
        // The same click pattern as the product list, but with PackageProductListEntity items and
        // the package detail launcher.
        packageAdapter.setOnItemClickListener { _, _, position ->
            NewProductDetailActivity.packageProduct(this, (packageAdapter.data[position] as PackageProductListEntity).id ?: 0L, true)
        }
        packageAdapter.setEmptyView(layoutInflater.inflate(R.layout.layout_empty_data, null).apply {
            findViewById<TextView>(R.id.tvMessage).apply {
                text = "暂无数据"
                drawableTop(R.mipmap.ic_search_empty)
            }
        })
        findViewById<ImageView>(R.id.imgBack).setOnClickListener {
            finish()
        }
    }

    override fun initData() {
        // There are three sort entries. The sales key is "sales_sum" only in TYPE_NORMAL and
        // "sales" in every other mode. Composite is built without the third argument that the
        // sales and price entries pass as true.
        sortAdapter.setNewData(
            mutableListOf(
                CateSortUIEntity(
                    getString(R.string.composite),
                    "weigh"
                ),
                CateSortUIEntity(
                    getString(R.string.sale),
                    if (intent.getIntExtra(
                            EXTRA_TYPE,
                            TYPE_NORMAL
                        ) == TYPE_NORMAL
                    ) "sales_sum" else "sales",
                    true
                ),
                CateSortUIEntity(
                    getString(R.string.price),
                    "price",
                    true
                )
            )
        )

        // The first load restarts at page one, so its result arrives with loadMore false and ends
        // the refresh state.
        search(true)
    }

    override fun initViewModel() {
        // The id and goodsIds are kept on the view model instead of being passed to search, so
        // they must be set before any search runs.
        when (intent.getIntExtra(EXTRA_TYPE, TYPE_NORMAL)) {
            TYPE_NORMAL -> {
                viewModel.id = intent.getStringExtra(EXTRA_ID)!!
                findViewById<TitleBar>(R.id.titleCategory).setTitleTextContent(intent.getStringExtra(EXTRA_TITLE))
                findViewById<TextView>(R.id.tvhomeTitle).text = intent.getStringExtra(EXTRA_TITLE)
            }

            TYPE_PACKAGE -> {
                findViewById<TitleBar>(R.id.titleCategory).setTitleTextContent(intent.getStringExtra(EXTRA_TITLE))
                findViewById<TextView>(R.id.tvhomeTitle).text = intent.getStringExtra(EXTRA_TITLE)
            }

            TYPE_COUPON -> {
                viewModel.goodsIds = intent.getStringExtra(EXTRA_ID)
                findViewById<TitleBar>(R.id.titleCategory).setTitleTextContent(getString(R.string.coupon))
                findViewById<TextView>(R.id.tvhomeTitle).text = getString(R.string.coupon)
            }
            TYPE_NEW -> {
                findViewById<TitleBar>(R.id.titleCategory).setTitleTextContent(intent.getStringExtra(EXTRA_TITLE))
                findViewById<TextView>(R.id.tvhomeTitle).text = intent.getStringExtra(EXTRA_TITLE)
            }
        }
        // This observer serves every mode except TYPE_PACKAGE, which search routes to
        // packageLiveData.
        viewModel.productListLiveData.observe(this) { response ->
            when (response.status) {
                HttpResponseStatus.Status.SUCCESS -> (response.response as SearchProductResponse?)?.let {
                    hideDialogLoadingView()
                    // A restart result ends the pull-to-refresh. A paged result either re-enables
                    // load-more when hasMore is true, or shows the end footer when it is false.
                    if (!it.loadMore) {
                        findViewById<SmartRefreshLayout>(R.id.refreshCategory).finishRefresh()
                    } else {
                        if (it.hasMore) {
                            productAdapter.loadMoreModule?.loadMoreComplete()
                        } else {
                            productAdapter.loadMoreModule?.loadMoreEnd()
                        }
                    }
                    if (it.loadMore) {
                        productAdapter.addData(it.data)

                    } else {
                        productAdapter.setNewData(it.data)
                    }
                }

                HttpResponseStatus.Status.FAILURE -> {
                    hideDialogLoadingView()
                    response.exception?.printStackTrace()
                    toast(response.statusTip)
                    // The page number decides which spinner to stop. For example, if page is 1,
                    // the failure was a restart and the refresh ends as failed; if page is 3, the
                    // load-more footer shows its failure state.
                    if (viewModel.page > 1) {
                        productAdapter.loadMoreModule?.loadMoreFail()
                    } else {
                        findViewById<SmartRefreshLayout>(R.id.refreshCategory).finishRefresh(false)
                    }
                }
                else -> {}
            }
        }

        // This mirrors the product observer but drives packageAdapter with PackageProductResponse
        // data.
        viewModel.packageLiveData.observe(this) { response ->
            when (response.status) {
                HttpResponseStatus.Status.SUCCESS -> (response.response as PackageProductResponse?)?.let {
                    hideDialogLoadingView()
                    if (!it.loadMore) {
                        findViewById<SmartRefreshLayout>(R.id.refreshCategory).finishRefresh()
                    } else {
                        if (it.hasMore) {
                            packageAdapter.loadMoreModule?.loadMoreComplete()
                        } else {
                            packageAdapter.loadMoreModule?.loadMoreEnd()
                        }
                    }
                    if (it.loadMore) {
                        packageAdapter.addData(it.data)

                    } else {
                        packageAdapter.setNewData(it.data)
                    }
                }

                HttpResponseStatus.Status.FAILURE -> {
                    hideDialogLoadingView()
                    response.exception?.printStackTrace()
                    toast(response.statusTip)
                    if (viewModel.page > 1) {
                        packageAdapter.loadMoreModule?.loadMoreFail()
                    } else {
                        findViewById<SmartRefreshLayout>(R.id.refreshCategory).finishRefresh(false)
                    }
                }
                else -> {}
            }
        }
    }

    /**
     * A true restart asks the view model for the first page, and false asks for the next one. The
     * loading dialog shown here is hidden by whichever observer handles the result.
     */
    private fun search(restart: Boolean) {
        showDialogLoadingView("正在加载中...")
        val selectSort = sortAdapter.selectSort
        val type = intent.getIntExtra(EXTRA_TYPE, TYPE_NORMAL)
        if (type == TYPE_PACKAGE) {
            viewModel.packageProductList(
                selectSort.type,
                if (selectSort.canSort) selectSort.sortAsc else null,
                restart
            )
        } else {
            // Category and coupon modes share this call and differ only in the id or goodsIds
            // already stored on the view model. The third argument is always null here.
            viewModel.searchProduct(
                selectSort.type,
                if (selectSort.canSort) selectSort.sortAsc else null,
                null,
                if (intent.getIntExtra(EXTRA_TYPE, TYPE_NORMAL) == TYPE_NEW) "1" else null,
                restart
            )
        }
    }
}
