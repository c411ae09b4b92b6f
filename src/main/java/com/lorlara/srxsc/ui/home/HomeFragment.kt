/*
 * Builds the home screen from view-model data: a banner, a paged navigation grid, a horizontal
 * shop list, a search entry and a two-column recommended-product grid with load-more. initUI wires
 * views to adapters, and initData asks the view model for home data, which pull-to-refresh also
 * triggers. Three LiveData observers feed the adapters. homeDataLiveData fills the banner,
 * navigation and shops; recommendProductLiveData replaces or appends products and closes the
 * refresh or load-more state; shareLiveData opens a share popup. Adapters are fields of the
 * fragment, while observers are bound to the view lifecycle.
 */
package com.lorlara.srxsc.ui.home

import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.TextView
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.ViewPager2
import com.raltazo.mvvm.ext.util.logd
import com.raltazo.mvvm.ext.util.toJson
import com.lorlara.lib.base.BaseApplication
import com.lorlara.lib.base.ViewModelFragment
import com.lorlara.lib.http.HttpResponseStatus
import com.lorlara.lib.utils.ScreenUtil
import com.lorlara.lib.utils.manager.AccountManager
import com.lorlara.lib.widget.decoration.GridItemDecoration
import com.lorlara.srxsc.R
import com.lorlara.srxsc.adapter.home.HomeBannerAdapter
import com.lorlara.srxsc.adapter.home.HomeNavigationAdapter
import com.lorlara.srxsc.adapter.home.HomeProductAdapterNew
import com.lorlara.srxsc.adapter.home.HomeShopAdapter
import com.lorlara.srxsc.entity.home.BannerEntity
import com.lorlara.srxsc.entity.home.HomeGoodsEntity
import com.lorlara.srxsc.entity.home.HomeRecommendResponse
import com.lorlara.srxsc.entity.home.HomeResponse
import com.lorlara.srxsc.entity.home.ShopEntity
import com.lorlara.srxsc.entity.mine.UserCodeResponse
import com.lorlara.srxsc.popup.PopupShare
import com.lorlara.srxsc.popup.ShareInfo
import com.lorlara.srxsc.ui.mine.HomeCategoryActivity
import com.lorlara.srxsc.ui.product.MerchantRegisterActivity
import com.lorlara.srxsc.ui.product.NewProductDetailActivity
import com.lorlara.srxsc.ui.product.ShopActivity
import com.lorlara.srxsc.utils.getConfig
import com.lorlara.srxsc.utils.typeJump
import com.lorlara.srxsc.v2.ui.coupon.NewCouponActivity
import com.lorlara.srxsc.v2.ui.membernew.MemberCenterActNew
import com.lorlara.srxsc.vm.HomeViewModel
import com.lorlara.srxsc.widget.MyRecyclerView
import com.scwang.smart.refresh.layout.SmartRefreshLayout
import com.youth.banner.Banner
import com.youth.banner.indicator.CircleIndicator

class HomeFragment : ViewModelFragment<HomeViewModel>(R.layout.fragment_home) {
    override fun setViewModel(): HomeViewModel {
        // The view model is scoped to this fragment and built with the application instance, so it
        // outlives view recreation while the fragment lives.
        return ViewModelProvider(
            this,
            ViewModelProvider.AndroidViewModelFactory(BaseApplication.INSTANCE)
        ).get(HomeViewModel::class.java)
    }

    /**
     * Built at construction, but the lambdas only touch viewModel and requireContext when fired,
     * which happens after the fragment is attached. Load-more asks for the next page with false,
     * and the grid is updated by recommendProductLiveData. A null product id opens detail with 0.
     */
    private val homeAdapter = HomeProductAdapterNew().apply {
        loadMoreModule?.setOnLoadMoreListener {
            viewModel.getHomeRecommendProduct(false)
        }
        setOnItemClickListener { _, _, position ->
            NewProductDetailActivity.normalProduct(
                requireContext(),
                (data[position] as HomeGoodsEntity).id ?: 0,
                true
            )
        }
    }

    /**
     * Lazy because requireContext cannot be called while the fragment is being constructed.
     */
    private val bannerAdapter by lazy {
        HomeBannerAdapter(requireContext())
    }

    /**
     * Holds the last share response that opened a popup, compared by identity. It is a fragment
     * field, so it survives view recreation while observers are re-registered.
     */
    private var handledShare: Any? = null

    /**
     * The callback runs inside requireActivity().apply, so a bare this inside the branches is the
     * host activity.
     */
    private val navigationAdapter: HomeNavigationAdapter = HomeNavigationAdapter(5, 2) { navigation ->
        logd(navigation.toJson(), "XXXXXXXXXXXXX")
        requireActivity().apply {
            // Dispatch on the navigation item's jump type
            when (navigation.jumpType) {
                // Without a token, type 0 silently does nothing, unlike type 8, which shows a
                // login toast.
                0 -> {
                    if (AccountManager.TOKEN.isNotBlank()) {
                        NewCouponActivity.toCenter(this)
                    }
                }

                1 -> {
                    this@HomeFragment.startActivity(Intent(context, CategoryActivity::class.java))
                }

                // Null params are passed as the string "0"; the same default is used for type 3.
                2 -> {
                    HomeCategoryActivity.open(
                        this,
                        navigation.id.toLong(),
                        navigation.name,
                        navigation.params ?: "0"
                    )
                }

                3 -> {
                    ProductListActivity.categoryOpen(
                        requireContext(),
                        navigation.name,
                        navigation.params ?: "0"
                    )
                }

                4 -> {
                    MemberCenterActNew.start(requireContext())
                }

                5 -> {

                }

                6 -> {
                    this@HomeFragment.startActivity(Intent(context, MerchantRegisterActivity::class.java))
                }

                7 -> {
                    ProductListActivity.packageOpen(
                        this,
                        navigation.name,
                    )
                }
                // Only starts the request. The popup is shown later by the shareLiveData observer.
                8 -> {
                    if (AccountManager.TOKEN.isNotBlank()){
                        viewModel.shareInfo()
                    }else{
                        toast(getString(R.string.please_login))
                    }
                }

                else -> {
                    // Every jumpType not listed above, including negatives, opens the
                    // latest-products list.
                    ProductListActivity.latestOpen(this, navigation.name)
                }
            }
        }
    }

    private val shopAdapter = HomeShopAdapter().apply {
        // Only clicks on the tvProductFollow child react; a null shop id opens the shop with 0.
        setOnItemChildClickListener { _, view, position ->
            val item = data[position] as ShopEntity
            when (view.id) {
                R.id.tvProductFollow -> {
                    ShopActivity.open(requireActivity(), item.id ?: 0)
                }
            }
        }
    }

    companion object {

        /**
         * The arguments bundle is empty; it only makes sure arguments is non-null.
         */
        fun newInstance(): HomeFragment {
            val args = Bundle()
            val fragment = HomeFragment()
            fragment.arguments = args
            return fragment
        }
    }

    override fun initUI() {
        requireView().findViewById<MyRecyclerView>(R.id.rvHome).apply {
            // Two columns, so each product takes one span. Caching span indexes avoids recomputing
            // the lookup on every layout, and prefetching 12 items helps when this grid is nested
            // in a scrolling parent.
            layoutManager = GridLayoutManager(context, 2).apply {
                spanSizeLookup.isSpanIndexCacheEnabled = true
                initialPrefetchItemCount = 12
            }
            addItemDecoration(
                GridItemDecoration(
                    ScreenUtil.dip(context, 14),
                    ScreenUtil.dip(context, 14)
                )
            )
            adapter = homeAdapter
        }
        requireView().findViewById<SmartRefreshLayout>(R.id.refreshHome).run {
            // Refreshing reloads home data only. The spinner is closed by a home failure or by a
            // recommend result that is not a load-more.
            setOnRefreshListener {
                initData()
            }
        }
        requireView().findViewById<Banner<BannerEntity, HomeBannerAdapter>>(R.id.bannerHome).apply {
            // Height is 42% of screen width; for a 1080 px wide screen that gives 453.6, truncated
            // to 453 px.
            layoutParams.height = (ScreenUtil.getScreenWidth(context) * 0.42).toInt()
            // The lifecycle observer lets the banner follow the view lifecycle instead of the
            // fragment's.
            addBannerLifecycleObserver(viewLifecycleOwner)
                .setAdapter(bannerAdapter)
                .setIndicator(CircleIndicator(context))
                .setOnBannerListener { data, _ ->
                    logd(data.toJson(), "Xxxxxxxx")
                    // Only BannerEntity items navigate; a null jumpType is passed as 0.
                    if (data is BannerEntity) {
                        typeJump(
                            requireActivity(),
                            data.jumpType ?: 0,
                            data.params,
                            data.title
                        )
                    }
                }
        }
        requireView().findViewById<ViewPager2>(R.id.vpNavigation).apply {
            // Child 0 of a ViewPager2 is its inner RecyclerView. The safe call skips the
            // overscroll setting if it is not there.
            getChildAt(0)?.overScrollMode = View.OVER_SCROLL_NEVER
            orientation = ViewPager2.ORIENTATION_HORIZONTAL
            adapter = navigationAdapter
        }
        requireView().findViewById<RecyclerView>(R.id.rvHomeShop).apply {
            layoutManager = LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false)
            adapter = shopAdapter
        }

        requireView().findViewById<TextView>(R.id.tvHomeSearch).setOnClickListener {
            startActivity(Intent(requireContext(), SearchActivity::class.java))
        }
    }

    override fun initData() {
        viewModel.home()
    }

    override fun initViewModel() {
        // handlerResponseStatus runs for every status before the branch below. A success here
        // never ends the refresh spinner; only the recommend observer or a failure does.
        viewModel.homeDataLiveData.observe(viewLifecycleOwner) { response ->
            handlerResponseStatus(response.status, response.statusTip)
            when (response.status) {
                HttpResponseStatus.Status.SUCCESS -> {
                    (response.response as HomeResponse?)?.data?.let { data ->
                        bannerAdapter.setDatas(data.banners)
                        // Called after setDatas so the banner redraws with the new list.
                        bannerAdapter.notifyDataSetChanged()
                        requireView().findViewById<Banner<BannerEntity, HomeBannerAdapter>>(R.id.bannerHome)
                            .apply {
                                // Restarts auto-play after the data has been replaced.
                                start()
                            }
                        navigationAdapter.setNewData(data.navigation)
                        shopAdapter.setNewData(data.shops)
                    }
                }

                HttpResponseStatus.Status.FAILURE -> {
                    requireView().findViewById<SmartRefreshLayout>(R.id.refreshHome)
                        .finishRefresh(false)
                }

                else -> {

                }
            }
        }
        viewModel.recommendProductLiveData.observe(viewLifecycleOwner) {
            when (it.status) {
                HttpResponseStatus.Status.SUCCESS -> {
                    // A null payload returns early and leaves the refresh or load-more state
                    // untouched.
                    val response = it.response as HomeRecommendResponse? ?: return@observe
                    // loadMore tells whether this page was appended. If so, the load-more footer
                    // is completed or ended by hasMore; otherwise it was a first page and the
                    // pull-to-refresh is closed.
                    if (response.loadMore) {
                        if (response.hasMore) {
                            homeAdapter.loadMoreModule?.loadMoreComplete()
                        } else {
                            homeAdapter.loadMoreModule?.loadMoreEnd()
                        }
                    } else {
                        requireView().findViewById<SmartRefreshLayout>(R.id.refreshHome)
                            .finishRefresh()
                    }
                    // Appending keeps earlier pages, while a first page replaces the whole list.
                    if (response.loadMore) {
                        homeAdapter.addData(response.data)
                    } else {
                        homeAdapter.setNewData(response.data)
                    }
                }

                HttpResponseStatus.Status.FAILURE -> {
                    it.exception?.printStackTrace()
                    toast(it.statusTip)
                    // Failure uses the view model's page count to decide which indicator to fail.
                    // For example, page 2 marks load-more as failed, and page 1 closes the refresh
                    // with failure.
                    if (viewModel.page > 1) {
                        homeAdapter.loadMoreModule?.loadMoreFail()
                    } else {
                        requireView().findViewById<SmartRefreshLayout>(R.id.refreshHome)
                            .finishRefresh(false)
                    }
                }

                else -> {

                }
            }
        }
        // This observer is bound to the view lifecycle like the two above; a value already shown
        // is skipped when the view is rebuilt.
        viewModel.shareLiveData.observe(viewLifecycleOwner){
            // A response already handled is skipped, so re-registering the observer after view
            // recreation does not reopen the popup.
            if (it.response === handledShare) return@observe
            handledShare = it.response
            (it.response as UserCodeResponse?)?.data?.run {
                // With no stored config the title is null; slogan and share_url come from the
                // response data.
                val config = AccountManager.getConfig()
                PopupShare(requireContext())
                    .setData(
                        ShareInfo(
                            config?.shareTitle,
                            slogan,
                            null,
                            share_url
                        )
                    ).showPopupWindow()
            }
        }
    }
}
