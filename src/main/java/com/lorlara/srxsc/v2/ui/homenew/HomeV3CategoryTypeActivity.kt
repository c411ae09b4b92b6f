/*
 * Shows one category's page: the title and category id come from the launching intent, a
 * five-column grid lists sub-categories, and a two-column staggered list shows products, both
 * fetched through HomeViewModel. Each product request passes a flag (true for a fresh first page,
 * false for the next page), a category id and the search text. Results arrive on
 * recommendProductLiveData, where response.loadMore decides whether they are appended or replace
 * the list. categoryIdLoad and content are shared by every request path, and categoryId is filled
 * in initUI, so initData's first requests see it only if initUI has already run.
 */
package com.lorlara.srxsc.v2.ui.homenew

import android.annotation.SuppressLint
import android.content.Context
import android.content.Intent
import android.view.inputmethod.EditorInfo
import android.widget.TextView
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.StaggeredGridLayoutManager
import com.raltazo.mvvm.ext.view.textStringTrim
import com.lorlara.lib.base.ViewModelActivity
import com.lorlara.lib.http.HttpResponseStatus
import com.lorlara.srxsc.R
import com.lorlara.srxsc.adapter.home.HomeNavigationChildAdapterNew
import com.lorlara.srxsc.adapter.home.HomeV3ProductAdapterNew
import com.lorlara.srxsc.entity.home.CategoryByIdResponse
import com.lorlara.srxsc.entity.home.HomeRecommendResponse
import com.lorlara.srxsc.ui.home.SearchActivity
import com.lorlara.srxsc.ui.product.NewProductDetailActivity
import com.lorlara.srxsc.v2.ui.act.group_buy.GroupDetailsAct
import com.lorlara.srxsc.v2.ui.coupon.NewCouponActivity
import com.lorlara.srxsc.vm.HomeViewModel
import kotlinx.android.synthetic.main.activity_home_v3_category_type.*
import kotlin.jvm.JvmStatic
import razerdp.util.KeyboardUtils

/**
 * v3 点击“分类”跳入分类详情
 */
class HomeV3CategoryTypeActivity :
    ViewModelActivity<HomeViewModel>(R.layout.activity_home_v3_category_type) {
    companion object {
        const val TITLE_NAME = "title_name"
        const val CATEGORY_ID = "category_id"

        /**
         * A null name or id is stored as a null extra, which initUI skips, so the fields keep
         * their empty defaults.
         */
        @JvmStatic
        fun open(context: Context, name: String? = null, category_id: String? = null) =
            context.startActivity(Intent(context, HomeV3CategoryTypeActivity::class.java).apply {
                putExtra(TITLE_NAME, name)
                putExtra(CATEGORY_ID, category_id)
            })
    }

    private val cateV3Adapter by lazy {
        HomeNavigationChildAdapterNew()
    }

    /**
     * Stays empty when no id extra was passed; it is used for the sub-category request and as the
     * fallback id for product paging.
     */
    private var categoryId: String = ""
    /**
     * Empty means no grid sub-category is picked; refresh and search clear it so paging falls back
     * to categoryId.
     */
    private var categoryIdLoad: String = ""
    private var name: String = ""
    /**
     * Holds the last trimmed search text and stays empty until the user searches.
     */
    private var content: String = ""
    private val homeV3Adapter by lazy {
        HomeV3ProductAdapterNew()
    }

    override fun setViewModel(): HomeViewModel =
        ViewModelProvider(this, ViewModelProvider.AndroidViewModelFactory(application))
            .get(HomeViewModel::class.java)

    @SuppressLint("SetTextI18n")
    override fun initUI() {
        // When the extra is absent, the title keeps its layout text and name stays empty.
        intent.getStringExtra(TITLE_NAME)?.let {
            name = it
            tvhomeTitle.text = it
        }
        intent.getStringExtra(CATEGORY_ID)?.let {
            categoryId = it
        }
        imgBack.setOnClickListener { finish() }
        tvHomeSearch.setOnClickListener {
            startActivity(Intent(this, SearchActivity::class.java))
        }
        imgRedEnvelope.setOnClickListener {
            NewCouponActivity.toCenter(this)
        }
        rvActivity.layoutManager = GridLayoutManager(this, 5)
        rvActivity.adapter = cateV3Adapter

        rvHome.layoutManager =
            StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL).apply {
                // Turns off the manager's moving of items between spans to fill gaps.
                gapStrategy = StaggeredGridLayoutManager.GAP_HANDLING_NONE
            }
        rvHome.adapter = homeV3Adapter

        // Refresh reloads both the grid and page one of products for categoryId, keeping the
        // current search text but dropping any grid pick.
        refreshHome.setOnRefreshListener {
            categoryIdLoad = ""
            viewModel.getCategoryById(categoryId)
            viewModel.getHomeRecommendProductNew(true, categoryId, content)
        }

        // Example: tapping an item whose catId is 12 sets categoryIdLoad to "12" and requests the
        // first page for "12", so later load-more pages also use 12.
        cateV3Adapter.setOnItemClickListener { adapter, view, position ->
            categoryIdLoad = cateV3Adapter.data[position].catId.toString()
            cateV3Adapter.changeCouponToReceived(position)
            viewModel.getHomeRecommendProductNew(
                true,
                cateV3Adapter.data[position].catId.toString(),
                content
            )
        }
        // Every editor action runs the query, but only IME_ACTION_SEARCH returns true, so other
        // actions still get their default handling.
        etSearch.setOnEditorActionListener { v, actionId, event ->
            val isDone = actionId == EditorInfo.IME_ACTION_SEARCH
            categoryIdLoad = ""
            content = etSearch.textStringTrim()
            KeyboardUtils.close(etSearch)
            viewModel.getHomeRecommendProductNew(true, categoryId, content)
            isDone
        }
        // Runs the same steps as the keyboard search path, always scoped to categoryId.
        imgSearch.setOnClickListener {
            categoryIdLoad = ""
            content = etSearch.textStringTrim()
            KeyboardUtils.close(etSearch)
            viewModel.getHomeRecommendProductNew(true, categoryId, content)
        }


        homeV3Adapter.run {
            //空页面布局
            val emptyView = layoutInflater.inflate(R.layout.layout_empty_data, null)
            emptyView.findViewById<TextView>(R.id.tvEmptyTitle).text = "暂无商品信息"
            setEmptyView(emptyView)
            loadMoreModule?.setOnLoadMoreListener {
                // Load-more asks for the next page of the sub-category picked in the grid, or of
                // categoryId when none is picked, with the current search text.
                viewModel.getHomeRecommendProductNew(
                    false,
                    if (categoryIdLoad.isEmpty()) categoryId else categoryIdLoad,
                    content
                )
            }

            setOnItemClickListener { adapter, view, position ->
                if (this.data[position].goods_type == "group") {
                    val intent = Intent(this@HomeV3CategoryTypeActivity, GroupDetailsAct::class.java)
                    intent.putExtra("goods_id", this.data[position].goods_id)
                    intent.putExtra("type", this.data[position].type)
                    intent.putExtra("join_status", this.data[position].join_status)
                    intent.putExtra("activity_id", "" + this.data[position].activity_id)
                    startActivity(intent)
                } else {
                    NewProductDetailActivity.normalProduct(
                        this@HomeV3CategoryTypeActivity,
                        this.data[position].id ?: 0L,
                        true
                    )
                }
            }
        }

    }

    override fun initData() {
        viewModel.getCategoryById(categoryId)
        // The first load sends no search text, so the view model's default argument applies.
        viewModel.getHomeRecommendProductNew(true, categoryId)
    }

    override fun initViewModel() {
        viewModel.recommendProductLiveData.observe(this) {
            when (it.status) {
                HttpResponseStatus.Status.SUCCESS -> {
                    val response = it.response as HomeRecommendResponse? ?: return@observe
                    // For a next-page response, hasMore keeps load-more available or marks it
                    // ended. Any other response only ends the pull-to-refresh.
                    if (response.loadMore) {
                        if (response.hasMore)
                            homeV3Adapter.loadMoreModule?.loadMoreComplete()
                        else
                            homeV3Adapter.loadMoreModule?.loadMoreEnd()
                    } else {
                        refreshHome.finishRefresh()
                    }
                    if (response.loadMore) {
                        // Next pages are appended, while first-page results replace the whole
                        // list.
                        homeV3Adapter.addData(response.data)
                    } else {
                        homeV3Adapter.setNewData(response.data)
                    }
                }
                HttpResponseStatus.Status.FAILURE -> {
                    it.exception?.printStackTrace()
                    // The view model's page number tells which request failed: above 1 means a
                    // next-page load, which is marked failed on the adapter. Otherwise the refresh
                    // ends unsuccessfully.
                    if (viewModel.page > 1) {
                        //加载更多错误
                        homeV3Adapter.loadMoreModule?.loadMoreFail()
                    } else {
                        refreshHome.finishRefresh(false)
                    }
                }
                else -> {}
            }
        }
        viewModel.categoryByIdLiveData.observe(this) {
            when (it.status) {
                HttpResponseStatus.Status.SUCCESS -> {
                    val response = it.response as CategoryByIdResponse? ?: return@observe
                    // A null data list leaves the grid as it was.
                    cateV3Adapter.setNewData(response.data ?: return@observe)
                }
                HttpResponseStatus.Status.FAILURE -> {
                    it.exception?.printStackTrace()
                }
                else -> {}
            }
        }
    }
}
