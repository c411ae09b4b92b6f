/*
 * Builds the shop home screen and fills it from HomeViewModel: a banner, a paged navigation grid,
 * a list of group-buy activities, a horizontal snapping goods pager and a two-column
 * recommended-product grid with load-more. initUI sets up the views and click handlers, initData
 * requests the home data, and initViewModel observes three LiveData streams (home data,
 * recommended products, share info). Pull-to-refresh calls home() again and the load-more listener
 * requests further recommendation pages. The refresh spinner is closed by the recommended-product
 * observer on a first-page result, or by either observer on failure.
 */
package com.lorlara.srxsc.v2.ui.frg

import android.content.Intent
import android.view.MotionEvent
import android.view.View
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView
import android.os.Bundle
import android.widget.Checkable
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.PagerSnapHelper
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.SimpleItemAnimator
import androidx.viewpager2.widget.ViewPager2
import com.raltazo.mvvm.ext.getLastClickTime
import com.raltazo.mvvm.ext.setLastClickTime
import com.lorlara.lib.base.BaseApplication
import com.lorlara.lib.base.ViewModelFragment
import com.lorlara.lib.http.HttpResponseStatus
import com.lorlara.lib.utils.SPUtil
import com.lorlara.lib.utils.ScreenUtil
import com.lorlara.lib.utils.manager.AccountManager
import com.lorlara.lib.widget.decoration.GridItemDecoration
import com.lorlara.srxsc.R
import com.lorlara.srxsc.adapter.home.HomeBannerAdapter
import com.lorlara.srxsc.adapter.home.HomeNavigationAdapter
import com.lorlara.srxsc.adapter.home.HomeProductAdapterNew
import com.lorlara.srxsc.adapter.home.HomeShopAdapter
import com.lorlara.srxsc.entity.home.BannerEntity
import com.lorlara.srxsc.entity.home.GoodsList
import com.lorlara.srxsc.entity.home.HomeRecommendResponse
import com.lorlara.srxsc.entity.home.HomeResponse
import com.lorlara.srxsc.entity.mine.UserCodeResponse
import com.lorlara.srxsc.popup.PopupShare
import com.lorlara.srxsc.popup.ShareInfo
import com.lorlara.srxsc.ui.home.CategoryActivity
import com.lorlara.srxsc.ui.home.ProductListActivity
import com.lorlara.srxsc.ui.home.SearchActivity
import com.lorlara.srxsc.ui.mine.HomeCategoryActivity
import com.lorlara.srxsc.ui.product.MerchantRegisterActivity
import com.lorlara.srxsc.ui.product.NewProductDetailActivity
import com.lorlara.srxsc.ui.product.ShopActivity
import com.lorlara.srxsc.utils.getConfig
import com.lorlara.srxsc.utils.typeJump
import com.lorlara.srxsc.v2.adapter.GoodsAdapter
import com.lorlara.srxsc.v2.adapter.HomeActivityAdapter
import com.lorlara.srxsc.v2.ui.act.group_buy.GroupDetailsAct
import com.lorlara.srxsc.v2.ui.coupon.NewCouponActivity
import com.lorlara.srxsc.v2.ui.group.GroupBuyActNew
import com.lorlara.srxsc.v2.ui.membernew.MemberCenterActNew
import com.lorlara.srxsc.vm.HomeViewModel
import com.lorlara.srxsc.widget.DropIndicator
import com.lorlara.srxsc.widget.MyRecyclerView
import com.scwang.smart.refresh.layout.SmartRefreshLayout
import com.youth.banner.Banner
import com.youth.banner.indicator.CircleIndicator

class HomeV2Fragment :
    ViewModelFragment<HomeViewModel>(R.layout.fragment_v2_home) {

    companion object {
        /**
         * Returns a fragment whose arguments are an empty Bundle, so it carries no input
         * parameters.
         */
        fun newInstance(): HomeV2Fragment {
            val args = Bundle()

            val fragment = HomeV2Fragment()
            fragment.arguments = args
            return fragment
        }
    }

    /**
     * Bound to rvActivity in initUI; tapping an item opens GroupBuyActNew with that item's id as
     * activity_id.
     */
    val mHomeActivityAdapter by lazy { HomeActivityAdapter(R.layout.item_rv_v2_home_activity) }
    private val homeAdapter: HomeProductAdapterNew
    private val bannerAdapter: HomeBannerAdapter by lazy {
        HomeBannerAdapter(requireContext())
    }
    private val activityGoodsAdapter by lazy {
        GoodsAdapter()
    }
    private val navigationAdapter: HomeNavigationAdapter
    private val shopAdapter: HomeShopAdapter
    private var shownShareResponse: UserCodeResponse? = null

    /**
     * Runs at construction, before any view exists; the lambdas only call
     * requireContext/requireActivity when a click happens, which is after the fragment is
     * attached.
     */
    init {
        homeAdapter = HomeProductAdapterNew().apply {
            // The next page is handled in the recommendProductLiveData observer, where
            // loadMore=true responses are appended to this adapter.
            loadMoreModule?.setOnLoadMoreListener {
                viewModel.getHomeRecommendProduct(false)
            }
            // A product with a null id is opened with id 0.
            setOnItemClickListener { _, _, position ->
                NewProductDetailActivity.normalProduct(
                    requireContext(),
                    data[position].id ?: 0, true
                )
            }
        }
        // Given 5 columns and 2 rows, and used as the ViewPager2 adapter for vpNavigation in
        // initUI.
        navigationAdapter = HomeNavigationAdapter(
            spanCount = 5,
            rowsCount = 2
        ) {
            // Dispatches on the entry's jumpType; any value not listed (for example 9) falls to
            // the else branch and opens the latest-products list. Type 0 does nothing when there
            // is no token, while type 8 shows a login prompt instead.
            when (it.jumpType) {
                //跳转优惠券中心
                0 -> if (AccountManager.TOKEN.isNotBlank()) {
                    NewCouponActivity.toCenter(requireActivity())
                }
                //跳转全部分类
                1 -> {
                    startActivity(Intent(context, CategoryActivity::class.java))
                }
                //跳转分类页面
                2 -> HomeCategoryActivity.open(
                    requireActivity(),
                    it.id.toLong(),
                    it.name,
                    it.params ?: "0"
                )
                //跳转分类商品列表
                3 -> ProductListActivity.categoryOpen(
                    requireContext(),
                    it.name,
                    it.params ?: "0"
                )
                //跳转会员页面
                4 -> {
                    MemberCenterActNew.start(requireContext())
                }
                //无跳转
                5 -> {
                }
                //跳转入驻商城
                6 -> {
                    startActivity(Intent(context, MerchantRegisterActivity::class.java))
                }
                //跳转套餐商品列表
                7 -> {
                    ProductListActivity.packageOpen(requireActivity(), it.name)
                }
                //邀新
                8 -> if (AccountManager.TOKEN.isNotBlank()) {
                    // The result is not used here; it arrives through shareLiveData, whose
                    // observer shows the share popup.
                    viewModel.shareInfo()
                } else {
                    toast(getString(R.string.please_login))
                }
                else -> {
                    ProductListActivity.latestOpen(requireActivity(), it.name)
                }
            }
        }
        shopAdapter = HomeShopAdapter().apply {
            setOnItemChildClickListener { _, view, position ->
                val shop = data[position]
                // Only taps on the enter view open the shop; other child views in the item are
                // ignored. A null shop id becomes 0.
                if (view.id == R.id.tvHomeShopEnter) {
                    ShopActivity.open(requireActivity(), shop.id ?: 0)
                }

            }
        }
    }

    /**
     * Scoped to this fragment's ViewModelStore, so the same instance is returned while the
     * fragment lives, and is built with the application-level AndroidViewModelFactory.
     */
    override fun setViewModel(): HomeViewModel {
        return ViewModelProvider(
            this,
            ViewModelProvider.AndroidViewModelFactory(BaseApplication.INSTANCE)
        ).get(HomeViewModel::class.java)
    }

    override fun onStart() {
        super.onStart()
    }

    override fun initUI() {
        val iconGroup = requireView().findViewById<ImageView>(R.id.icon_group)
        iconGroup.setOnClickListener {

            // 拼团
            val currentTimeMillis = System.currentTimeMillis()
            // Debounces taps using a timestamp stored on the view: a tap at t and another at t+600
            // ms opens one screen, since 600 is not above 1000.
            if (currentTimeMillis - iconGroup.getLastClickTime() > 1000L || iconGroup is Checkable) {
                iconGroup.setLastClickTime(currentTimeMillis)
                val intent = Intent(context, GroupBuyActNew::class.java)
                // Passes an empty activity_id, unlike the activity-list click, which passes a real
                // id.
                intent.putExtra("activity_id", "")
                startActivity(intent)
            }

        }

        requireView().findViewById<MyRecyclerView>(R.id.rvHome).apply {
            // 或者使用 spanSizeLookup 缓存
            val length = 2
            // Two columns, so each product card takes one span.
            val gridLayoutManager = GridLayoutManager(context, length)
            // Caches span indexes so the lookup is not recomputed for every position during
            // layout.
            gridLayoutManager.spanSizeLookup.isSpanIndexCacheEnabled = true
            //提前加载数据
            gridLayoutManager.initialPrefetchItemCount = 12
            layoutManager = gridLayoutManager
            // 14 dp spacing between grid cells in both directions.
            addItemDecoration(
                GridItemDecoration(
                    ScreenUtil.dip(context, 14),
                    ScreenUtil.dip(context, 14)
                )
            )
            adapter = homeAdapter
        }
        val rvActivity = requireView().findViewById<RecyclerView>(R.id.rvActivity)
        rvActivity.apply {
            addItemDecoration(
                GridItemDecoration(
                    ScreenUtil.dip(rvActivity.context, 4),
                    ScreenUtil.dip(rvActivity.context, 4)
                )
            )
            adapter = mHomeActivityAdapter
        }

        // The spinner is not stopped when home data succeeds; it is stopped by the
        // recommended-product observer or by a failure.
        requireView().findViewById<SmartRefreshLayout>(R.id.refreshHome).setOnRefreshListener {
            viewModel.home()
        }
        requireView().findViewById<Banner<BannerEntity, HomeBannerAdapter>>(R.id.bannerHome).apply {
            // Height tracks the screen width: on a 1080 px wide screen, 1080 × 0.42 = 453.6,
            // truncated to 453 px.
            layoutParams.height =
                (ScreenUtil.getScreenWidth(context) * 0.42).toInt()
            // Ties the banner's auto-play to the view lifecycle, so it starts and stops with the
            // fragment's view.
            addBannerLifecycleObserver(viewLifecycleOwner)
            setAdapter(bannerAdapter)
            setIndicator(CircleIndicator(context))
            // Items that are not BannerEntity are ignored; a null jumpType is passed on as 0.
            setOnBannerListener { data, _ ->
                (data as? BannerEntity)?.let {
                    typeJump(
                        requireActivity(),
                        it.jumpType ?: 0, it.params, it.title
                    )
                }
            }
            setOnTouchListener { _, ev ->
                if (ev.action == MotionEvent.ACTION_DOWN) {
                    NewHomeFrg.newInstance().setCanSlide(false)
                } else if (ev.action == MotionEvent.ACTION_UP || ev.action == MotionEvent.ACTION_CANCEL) {
                    NewHomeFrg.newInstance().setCanSlide(true)
                }
                // Returning false leaves the touch unconsumed, so the banner still handles its own
                // swipes.
                false
            }
        }
        requireView().findViewById<RecyclerView>(R.id.goodBanner).apply {
            (itemAnimator as SimpleItemAnimator).supportsChangeAnimations = false
            // Makes the setup run only once for this RecyclerView; DropIndicator is added last, so
            // it marks that the setup has already been done.
            if (itemDecorationCount == 0) {
                val pagerSnapHelper = PagerSnapHelper()
                // PagerSnapHelper.attachToRecyclerView throws if a different fling listener is
                // already set, so any existing one is cleared first.
                onFlingListener = null
                adapter = activityGoodsAdapter
                layoutManager = LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false)
                pagerSnapHelper.attachToRecyclerView(this)
                addItemDecoration(DropIndicator())
            }
        }
        // Opens the group-buy detail with the goods id, type, join status and activity id of the
        // tapped goods.
        activityGoodsAdapter.setOnItemClickListener(object : GoodsAdapter.OnItemClickListener {
            override fun onItemClick(item: GoodsList) {
                val intent =
                    Intent(requireActivity(), GroupDetailsAct::class.java)
                intent.putExtra("goods_id", item.goods_id)
                intent.putExtra("type", item.type)
                //是否已经拼团状态
                intent.putExtra("join_status", item.join_status)
                //活动id
                intent.putExtra("activity_id", item.activity_id)
                startActivity(intent)
            }
        })
        mHomeActivityAdapter.setOnItemClickListener { adapter, view, position ->
            val intent =
                Intent(context, GroupBuyActNew::class.java)
            intent.putExtra("activity_id", mHomeActivityAdapter.data[position].id)
            startActivity(intent)
        }

        requireView().findViewById<ViewPager2>(R.id.vpNavigation).apply {
            // Child 0 is ViewPager2's internal RecyclerView; turning off overscroll removes the
            // edge glow when swiping past the first or last page.
            getChildAt(0)?.overScrollMode = View.OVER_SCROLL_NEVER
            orientation = ViewPager2.ORIENTATION_HORIZONTAL
            adapter = navigationAdapter
        }
        requireView().findViewById<TextView>(R.id.tvHomeSearch).setOnClickListener {
            startActivity(Intent(requireContext(), SearchActivity::class.java))
        }
    }

    override fun initData() {
        viewModel.home()
    }

    override fun initViewModel() {
        // Handles the shared status and tip display first, then updates views only on success or
        // failure.
        viewModel.homeDataLiveData.observe(viewLifecycleOwner) {
            handlerResponseStatus(it.status, it.statusTip)
            when (it.status) {
                HttpResponseStatus.Status.SUCCESS -> {
                    // A null response or null data skips every update, including the isFirstMain
                    // flag.
                    val response = it.response as HomeResponse?
                    response?.data?.let { data ->
                        bannerAdapter.setDatas(data.banners)
                        bannerAdapter.notifyDataSetChanged()
                        // Restarts the banner's auto-play after its data has been replaced.
                        requireView().findViewById<Banner<*, *>>(R.id.bannerHome).start()
                        requireView().findViewById<RelativeLayout>(R.id.llActivity).visibility =
                            View.VISIBLE
                        navigationAdapter.setNewData(data.navigation)
                        shopAdapter.setNewData(data.shops)
                        // Cleared on success (when data is present) and on failure alike, so the
                        // flag is false after the first request finishes either way.
                        SPUtil.getInstance("isFirstMain").putBoolean("isFirstMain", false)
                    }
                }
                HttpResponseStatus.Status.FAILURE -> {
                    requireView().findViewById<SmartRefreshLayout>(R.id.refreshHome)
                        .finishRefresh(false)
                    SPUtil.getInstance("isFirstMain").putBoolean("isFirstMain", false)

                }
                else -> {

                }
            }
        }
        viewModel.recommendProductLiveData.observe(viewLifecycleOwner) {
            when (it.status) {
                HttpResponseStatus.Status.SUCCESS -> {
                    // A successful result with no response body is ignored and leaves the spinner
                    // and load-more state unchanged.
                    val response = it.response as HomeRecommendResponse? ?: return@observe
                    // loadMore=false means a first-page result: stop the refresh and replace the
                    // list. Otherwise hasMore decides the footer state; for example loadMore=true
                    // with hasMore=false ends load-more and still appends that page.
                    if (!response.loadMore) {
                        requireView().findViewById<SmartRefreshLayout>(R.id.refreshHome)
                            .finishRefresh()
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
                    // A failure while page is above 1 counts as a failed load-more page, so the
                    // footer can retry; a failure on page 1 closes the refresh spinner as failed.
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
        viewModel.shareLiveData.observe(viewLifecycleOwner) {
            val response = it.response as UserCodeResponse?
            if (response == null || response === shownShareResponse) return@observe
            shownShareResponse = response
            // The share title comes from the app config, and the slogan and URL come from the
            // response; the third ShareInfo field is passed as null.
            response?.data?.let { data ->
                PopupShare(requireContext())
                    .setData(
                        ShareInfo(
                            AccountManager.getConfig()?.shareTitle,
                            data.slogan, null, data.share_url
                        )
                    )
                    .showPopupWindow()
            }
        }
    }

}
