/*
 * Shows one category's screen: a banner strip, a paged grid of subcategory shortcuts and a
 * two-column product list with search, pull-to-refresh and load-more. initData puts the intent's
 * id and category string into the view model and asks for the header data and the first product
 * page; both replies come back as LiveData observed in initViewModel. Every product request takes
 * the chosen subcategory (minCategory, falling back to cateId when empty) and the current search
 * text (content). The loadMore flag of each reply decides whether the list is replaced or
 * appended, and whether the refresh spinner or the load-more footer is closed.
 */
package com.lorlara.srxsc.ui.mine

import android.app.Activity
import android.content.Intent
import android.view.View
import android.view.inputmethod.EditorInfo
import android.widget.ImageView
import android.widget.TextView

import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.ViewPager2

import com.raltazo.mvvm.ext.setSingleClickListener
import com.raltazo.mvvm.ext.util.logd
import com.raltazo.mvvm.ext.util.toJson
import com.raltazo.mvvm.ext.view.textStringTrim
import com.lorlara.lib.base.ViewModelActivity
import com.lorlara.lib.http.HttpResponseStatus
import com.lorlara.lib.utils.ScreenUtil
import com.lorlara.lib.widget.ClearEditText
import com.lorlara.srxsc.R
import com.lorlara.srxsc.adapter.home.HomeCateBannerAdapter
import com.lorlara.srxsc.adapter.home.HomeCateNavigationAdapter
import com.lorlara.srxsc.adapter.home.HomeV3ProductAdapterNew
import com.lorlara.srxsc.entity.home.BannerEntity
import com.lorlara.srxsc.entity.home.HomeCateResponse
import com.lorlara.srxsc.entity.home.HomeRecommendResponse
import com.lorlara.srxsc.ui.home.SearchActivity
import com.lorlara.srxsc.ui.product.NewProductDetailActivity
import com.lorlara.srxsc.utils.singleTop
import com.lorlara.srxsc.utils.typeJump
import com.lorlara.srxsc.vm.HomeCateViewModel
import com.scwang.smart.refresh.layout.SmartRefreshLayout
import com.youth.banner.Banner
import com.youth.banner.indicator.CircleIndicator

import razerdp.util.KeyboardUtils

class HomeCategoryActivity : ViewModelActivity<HomeCateViewModel>(R.layout.activity_home_category) {

    companion object {

        private val EXTRA_ID = "id"
        private val EXTRA_CATEGORY = "category"
        private val EXTRA_TITLE = "title"

        /**
         * The categoryIds string becomes the view model's cateId and id its id; the intent also
         * carries singleTop.
         */
        fun open(activity: Activity, id: Long, title: String, categoryIds: String) {
            activity.startActivity(
                Intent(
                    activity, HomeCategoryActivity::class.java
                ).putExtra(EXTRA_ID, id).putExtra(EXTRA_TITLE, title)
                    .putExtra(EXTRA_CATEGORY, categoryIds).singleTop()
            )
        }
    }

    private val bannerAdapter by lazy {
        HomeCateBannerAdapter(this)
    }

    /**
     * Trimmed search text, empty until the user searches; it goes with every product request,
     * load-more included, so paging stays within the current search.
     */
    private var content = ""

    /**
     * Load-more passes false so the reply is appended. The listener reads minCategory only when it
     * fires, after construction, so it does not matter that minCategory is declared below.
     */
    private val homeAdapter = HomeV3ProductAdapterNew().apply {
        loadMoreModule?.setOnLoadMoreListener {
            if (!minCategory.isNullOrEmpty()) {
                getViewModel().getHomeRecommendProductNew(false, minCategory, content)
            } else {
                getViewModel().getHomeRecommendProductNew(false, getViewModel().cateId, content)
            }
        }
        // A null product id is sent as 0.
        setOnItemClickListener { _, _, position ->
            NewProductDetailActivity.normalProduct(this@HomeCategoryActivity, data[position].id ?: 0, true)
        }
    }

    /**
     * Null or empty means no subcategory is chosen, and requests fall back to the intent's cateId.
     */
    private var minCategory: String? = ""

    private val navigationAdapter = HomeCateNavigationAdapter(5, 2) {
        // Tapping a shortcut makes its id the filter and reloads from the first page, keeping the
        // search text.
        minCategory = it.id
        getViewModel().getHomeRecommendProductNew(true, minCategory, content)
    }

    override fun setViewModel(): HomeCateViewModel {
        return ViewModelProvider(this, ViewModelProvider.AndroidViewModelFactory(
            application
        ))[HomeCateViewModel::class.java]
    }

    override fun initData() {
        // Missing extras give id 0 and cateId "".
        getViewModel().id = intent.getLongExtra(EXTRA_ID, 0)
        getViewModel().cateId = intent.getStringExtra(EXTRA_CATEGORY) ?: ""
        getViewModel().homeCate()
        // minCategory is still empty here, so the first page is always asked for with the intent
        // category.
        getViewModel().getHomeRecommendProductNew(true, getViewModel().cateId, content)
    }

    override fun initUI() {
        findViewById<TextView>(R.id.tvHomeSearch).setSingleClickListener {
            startActivity(Intent(this, SearchActivity::class.java))
        }
        findViewById<RecyclerView>(R.id.rvHomeCate).apply {
            val gridLayoutManager = GridLayoutManager(context, 2)
            // The span index cache and a prefetch of 12 items apply to the two-column grid.
            gridLayoutManager.spanSizeLookup.isSpanIndexCacheEnabled = true
            gridLayoutManager.initialPrefetchItemCount = 12
            layoutManager = gridLayoutManager
            adapter = homeAdapter
        }
        findViewById<Banner<BannerEntity, HomeCateBannerAdapter>>(R.id.bannerHome).apply {
            // The height is 42% of the screen width, truncated: a 1080 px wide screen gives 453
            // px.
            layoutParams.height = (ScreenUtil.getScreenWidth(context) * 0.42).toInt()
            addBannerLifecycleObserver(this@HomeCategoryActivity)
                .setAdapter(bannerAdapter)
                .setIndicator(CircleIndicator(context))
                .setOnBannerListener { data, position ->
                    (data as? BannerEntity)?.apply {
                        // A null jumpType is sent as 0 and null params as an empty string.
                        typeJump(this@HomeCategoryActivity, jumpType ?: 0, params ?: "", title)
                    }
                }
        }

        val pager2 = findViewById<ViewPager2>(R.id.vpNavigation)
        // The first child is the list view that ViewPager2 creates inside itself; turning off its
        // overscroll removes the edge glow when paging the shortcuts.
        pager2.getChildAt(0)?.apply {
            overScrollMode = View.OVER_SCROLL_NEVER
        }
        pager2.orientation = ViewPager2.ORIENTATION_HORIZONTAL
        pager2.adapter = navigationAdapter

        findViewById<SmartRefreshLayout>(R.id.refreshHomeCate).setOnRefreshListener {
            // This call reloads the chosen subcategory, or the intent category when none is set,
            // with the current search text. The list spinner is closed after 1000 ms whether
            // or not the reply has arrived.
            getViewModel().getHomeRecommendProductNew(true, if (!minCategory.isNullOrEmpty()) minCategory else getViewModel().cateId, content)
            it.finishRefresh(1000)
        }
        // The search runs for any editor action, but true is returned only for IME_ACTION_SEARCH,
        // so other actions also keep their default handling.
        findViewById<ClearEditText>(R.id.etSearch).setOnEditorActionListener { _, actionId, _ ->
            content = findViewById<ClearEditText>(R.id.etSearch).textStringTrim()
            KeyboardUtils.close(findViewById<ClearEditText>(R.id.etSearch))
            getViewModel().getHomeRecommendProductNew(true, if (!minCategory.isNullOrEmpty()) minCategory else getViewModel().cateId, content)
            actionId == EditorInfo.IME_ACTION_SEARCH
        }

        // Does the same as the editor search action, for taps on the search icon.
        findViewById<ImageView>(R.id.imgSearch).setOnClickListener {
            content = findViewById<ClearEditText>(R.id.etSearch).textStringTrim()
            KeyboardUtils.close(findViewById<ClearEditText>(R.id.etSearch))
            getViewModel().getHomeRecommendProductNew(true, if (!minCategory.isNullOrEmpty()) minCategory else getViewModel().cateId, content)
        }

        findViewById<TextView>(R.id.tvhomeTitle).text = intent.getStringExtra(EXTRA_TITLE)
        findViewById<ImageView>(R.id.imgBack).setOnClickListener {
            finish()
        }
    }

    override fun initViewModel() {
        // Handles the header reply: on success it fills and starts the banner, hides it when there
        // are no banners and loads the subcategory shortcuts; on failure it closes the refresh
        // spinner as failed.
        getViewModel().cateLiveData.observe(this) {
            handlerResponseStatus(it.status, it.statusTip)
            when (it.status) {
                HttpResponseStatus.Status.SUCCESS -> {
                    // A reply whose data cannot be read returns without changing the screen.
                    val data = (it.response as? HomeCateResponse)?.data ?: return@observe
                    logd(toJson(data),"---------->")
                    bannerAdapter.setDatas(data.banners)
                    bannerAdapter.notifyDataSetChanged()
                    findViewById<Banner<*, *>>(R.id.bannerHome).start()
                    if (data.banners.isEmpty()) {
                        findViewById<Banner<*, *>>(R.id.bannerHome).visibility = View.GONE
                    }
                    navigationAdapter.setNewData(data.categories)
                }
                HttpResponseStatus.Status.FAILURE -> {
                    findViewById<SmartRefreshLayout>(R.id.refreshHomeCate).finishRefresh(false)
                }
                else -> {}
            }
        }
        // Handles product pages; the reply's loadMore flag tells a first-page load apart from an
        // appended page.
        getViewModel().recommendLiveData1.observe(this) {
            when (it.status) {
                HttpResponseStatus.Status.SUCCESS -> {
                    val response = (it.response as? HomeRecommendResponse) ?: return@observe
                    logd(toJson(response),"---------->")
                    // Example: a refresh reply with loadMore false closes the spinner and replaces
                    // the list; a later page with loadMore true and hasMore false appends its
                    // items and shows the end footer.
                    if (!response.loadMore) {
                        findViewById<SmartRefreshLayout>(R.id.refreshHomeCate).finishRefresh()
                    } else {
                        if (response.hasMore) {
                            homeAdapter.loadMoreModule?.loadMoreComplete()
                        } else {
                            homeAdapter.loadMoreModule?.loadMoreEnd()
                        }
                    }
                    if (response.loadMore) {
                        homeAdapter.addData(response.data)
                    } else {
                        homeAdapter.setNewData(response.data)
                    }
                }
                HttpResponseStatus.Status.FAILURE -> {
                    it.exception?.printStackTrace()
                    toast(it.statusTip)
                    // The view model's page count decides which control failed: above 1 it is
                    // taken as a load-more failure, otherwise as a failed refresh.
                    if (getViewModel().page > 1) {
                        homeAdapter.loadMoreModule?.loadMoreFail()
                    } else {
                        findViewById<SmartRefreshLayout>(R.id.refreshHomeCate).finishRefresh(false)
                    }
                }
                else -> {}
            }
        }
    }
}
