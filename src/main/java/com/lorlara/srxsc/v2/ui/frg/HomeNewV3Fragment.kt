/*
 * Drives a home screen made of a banner, a navigation pager, category tabs, a new-user welfare
 * block with a countdown, activity cards, a horizontal goods carousel and a two-column
 * recommended-product feed. initUI wires the views and click handlers, initData asks HomeViewModel
 * for the home payload through homeNew, and initViewModel observes the view-model's LiveData to
 * fill the adapters. Tapping a category tab calls getCategoryById and getHomeRecommendProductNew,
 * whose results replace the navigation items and the product feed. Pull-to-refresh, a preference
 * flag read in onStart and load-more all lead back into the same view-model calls. The fields
 * isNewUser, isStopTime and endTime carry state from the observers to later click handlers.
 */
package com.lorlara.srxsc.v2.ui.frg

import android.content.Intent
import android.os.Bundle
import android.view.MotionEvent
import android.view.View
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.appcompat.widget.LinearLayoutCompat
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.PagerSnapHelper
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.SimpleItemAnimator
import androidx.recyclerview.widget.StaggeredGridLayoutManager
import androidx.viewpager2.widget.ViewPager2
import com.google.android.material.appbar.AppBarLayout
import com.raltazo.mvvm.ext.setSingleClickListener
import com.lorlara.lib.base.BaseApplication
import com.lorlara.lib.base.ViewModelFragment
import com.lorlara.lib.http.HttpResponseStatus
import com.lorlara.lib.utils.SPUtil
import com.lorlara.lib.utils.ScreenUtil
import com.lorlara.lib.utils.manager.AccountManager
import com.lorlara.srxsc.R
import com.lorlara.srxsc.adapter.home.HomeBannerAdapter
import com.lorlara.srxsc.adapter.home.HomeNavigationAdapterNew
import com.lorlara.srxsc.adapter.home.HomeShopAdapter
import com.lorlara.srxsc.adapter.home.HomeV3ProductAdapterNew
import com.lorlara.srxsc.adapter.home.NewCategoryTypeAdapter
import com.lorlara.srxsc.adapter.home.NewPersonFuLiAdapter
import com.lorlara.srxsc.entity.home.BannerEntity
import com.lorlara.srxsc.entity.home.CategoryByIdResponse
import com.lorlara.srxsc.entity.home.GoodsList
import com.lorlara.srxsc.entity.home.HomeRecommendResponse
import com.lorlara.srxsc.entity.home.HomeResponse
import com.lorlara.srxsc.entity.home.ShopEntity
import com.lorlara.srxsc.entity.mine.UserCodeEntity
import com.lorlara.srxsc.entity.mine.UserCodeResponse
import com.lorlara.srxsc.popup.PopupShare
import com.lorlara.srxsc.popup.ShareInfo
import com.lorlara.srxsc.ui.home.CategoryActivity
import com.lorlara.srxsc.ui.home.MainActivity
import com.lorlara.srxsc.ui.home.ProductListActivity
import com.lorlara.srxsc.ui.home.SearchActivity
import com.lorlara.srxsc.ui.mine.HomeCategoryActivity
import com.lorlara.srxsc.ui.product.MerchantRegisterActivity
import com.lorlara.srxsc.ui.product.NewProductDetailActivity
import com.lorlara.srxsc.ui.product.ShopActivity
import com.lorlara.srxsc.utils.getConfig
import com.lorlara.srxsc.utils.manager.getUserInfo
import com.lorlara.srxsc.utils.typeJump
import com.lorlara.srxsc.v2.adapter.GoodsAdapter
import com.lorlara.srxsc.v2.adapter.NewHomeActivityAdapter
import com.lorlara.srxsc.v2.ui.act.group_buy.GroupDetailsAct
import com.lorlara.srxsc.v2.ui.chat.ChatMessageActivity
import com.lorlara.srxsc.v2.ui.coupon.MyCardRollActivity
import com.lorlara.srxsc.v2.ui.coupon.NewCouponActivity
import com.lorlara.srxsc.v2.ui.group.GroupBuyActNew
import com.lorlara.srxsc.v2.ui.homenew.GroupDetailsActNew
import com.lorlara.srxsc.v2.ui.homenew.HomeV3CategoryTypeActivity
import com.lorlara.srxsc.v2.ui.homenew.NewPersonFuLiActivity
import com.lorlara.srxsc.v2.ui.homenew.NewPersonFuLiPopupWindow
import com.lorlara.srxsc.v2.ui.homenew.NovActivity
import com.lorlara.srxsc.v2.ui.membernew.MemberCenterActNew
import com.lorlara.srxsc.vm.HomeViewModel
import com.lorlara.srxsc.widget.DropIndicator
import com.lorlara.srxsc.widget.MyRecyclerView
import com.lorlara.srxsc.widget.countdownview.Countdown2View
import com.scwang.smart.refresh.layout.SmartRefreshLayout
import com.youth.banner.Banner
import com.youth.banner.indicator.CircleIndicator

/**
 * The generic argument types the inherited viewModel as HomeViewModel, which setViewModel below
 * supplies.
 */
class HomeNewV3Fragment : ViewModelFragment<HomeViewModel>(R.layout.fragment_new_v3_home_push_cover) {

    /**
     * The feed adapter for the staggered list is built at construction, so its load-more and click
     * listeners are registered before initUI attaches it to rvHome.
     */
    private val homeAdapter: HomeV3ProductAdapterNew =
        HomeV3ProductAdapterNew().apply {
            // Each scroll to the end requests another page with the flag false. The tab handler
            // calls the same method with true and a category id, and the observer tells the two
            // cases apart by response.loadMore.
            loadMoreModule?.setOnLoadMoreListener {
                viewModel.getHomeRecommendProductNew(false)
            }
            setOnItemClickListener { _, _, i ->
                if (data[i].goods_type == "group") {
                    val intent = Intent(requireContext(), GroupDetailsAct::class.java)
                    intent.putExtra("goods_id", data[i].goods_id)
                    intent.putExtra("type", data[i].type)
                    intent.putExtra("join_status", data[i].join_status)
                    // activity_id is sent as a String here, while the carousel handler below
                    // passes item.activity_id unconverted, so receivers read the two differently.
                    intent.putExtra("activity_id", data[i].activity_id.toString())
                    startActivity(intent)
                } else {
                    NewProductDetailActivity.normalProduct(requireContext(), data[i].id ?: 0L, true)
                }
            }
        }

    /**
     * Built on first access in initUI, bound to rvActivity and filled from data.novActivity.
     */
    val mHomeActivityAdapter by lazy { NewHomeActivityAdapter(R.layout.item_rv_v2_home_activity_new) }

    private val bannerAdapter by lazy {
        // requireContext inside lazy means first access must come while the fragment is attached;
        // initUI is the first to touch it.
        HomeBannerAdapter(requireContext())
    }

    private val activityGoodsAdapter by lazy {
        // Backs the horizontal goodBanner carousel; its click listener is set in initUI.
        GoodsAdapter()
    }

    private val adapterCategoryType by lazy {
        // One instance is attached to both recyclerCategory and recyclerCategoryShow, so a new
        // list or a selection change shows in both strips at once.
        NewCategoryTypeAdapter()
    }

    /**
     * Holds the goods of data.newactivity, laid out three per row in recyclerFuLi.
     */
    private val adapterNewFuLi by lazy { NewPersonFuLiAdapter() }

    /**
     * Scoped to this fragment through the application-wide AndroidViewModelFactory, so the model
     * outlives a recreated view, while the observers in initViewModel are bound per view
     * lifecycle.
     */
    override fun setViewModel(): HomeViewModel {
        return ViewModelProvider(
            this, ViewModelProvider.AndroidViewModelFactory(BaseApplication.INSTANCE)
        ).get(HomeViewModel::class.java)
    }

    override fun onStart() {
        super.onStart()
        // A preference file and key both named isNewHomeRefreshData act as a one-shot signal: when
        // it reads true, the home payload is reloaded on this start.
        val isRefreshData = SPUtil.getInstance("isNewHomeRefreshData")
            .getBoolean("isNewHomeRefreshData", false)
        if (isRefreshData) {
            // Clearing the flag before reloading means one reload per time it is set, not one on
            // every later onStart.
            SPUtil.getInstance("isNewHomeRefreshData").putBoolean("isNewHomeRefreshData", false)
            viewModel.homeNew()
        }
    }

    override fun initUI() {

        // Opens the group-buy list with an empty activity_id string.
        requireView().findViewById<ImageView>(R.id.icon_group).setSingleClickListener {
            val intent = Intent(context, GroupBuyActNew::class.java)
            intent.putExtra("activity_id", "")
            startActivity(intent)
        }


        val rv = requireView().findViewById<MyRecyclerView>(R.id.rvHome)
        // GAP_HANDLING_NONE stops the manager from moving items between the two columns after
        // layout, so cards keep their column while scrolling back.
        val manager = StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL)
        manager.gapStrategy = StaggeredGridLayoutManager.GAP_HANDLING_NONE
        rv.layoutManager = manager
        rv.adapter = homeAdapter

        val rvActivity = requireView().findViewById<RecyclerView>(R.id.rvActivity)
        // 创建布局管理器
        val layoutManager = GridLayoutManager(rvActivity.context, 2)
        // Span indexes are cached instead of recomputed on each layout. The default lookup gives
        // every item one column. The prefetch count applies when this grid is nested inside
        // another scrolling list.
        layoutManager.spanSizeLookup.isSpanIndexCacheEnabled = true
        layoutManager.initialPrefetchItemCount = 4
        rvActivity.layoutManager = layoutManager
        rvActivity.adapter = mHomeActivityAdapter

        val refresh = requireView().findViewById<SmartRefreshLayout>(R.id.refreshHome)
        refresh.setPrimaryColorsId(android.R.color.transparent, android.R.color.white)
        // The spinner is ended elsewhere: by the home observer on failure, or by the
        // recommendation observer on a response that is not a load-more.
        refresh.setOnRefreshListener {
            viewModel.homeNew()
        }

        val banner = requireView().findViewById<Banner<BannerEntity, HomeBannerAdapter>>(R.id.bannerHome)
        // The height is 70% of the screen width; for example, 1080 px wide gives a 756 px banner.
        banner.layoutParams.height =
            (ScreenUtil.getScreenWidth(banner.context) * 0.7).toInt()
        // The banner's lifecycle observer is tied to the view lifecycle rather than the
        // fragment's.
        banner.addBannerLifecycleObserver(viewLifecycleOwner)
            .setAdapter(bannerAdapter).setIndicator(CircleIndicator(banner.context))
            .setOnBannerListener { data, position ->
                val bannerEntity = data as? BannerEntity ?: return@setOnBannerListener
                typeJump(
                    requireActivity(),
                    bannerEntity.jumpType ?: 0,
                    bannerEntity.params,
                    bannerEntity.title
                )
            }
        // toggle sliding of the parent page while the banner is touched
        banner.setOnTouchListener { _, event ->
            when (event.action) {
                MotionEvent.ACTION_DOWN -> {
                    // stop the parent from sliding
                    NewHomeFrg.newInstance().setCanSlide(false)
                }
                MotionEvent.ACTION_CANCEL, MotionEvent.ACTION_UP -> {
                    // let the parent slide again
                    NewHomeFrg.newInstance().setCanSlide(true)
                }
            }
            // Returning false leaves the event unconsumed, so the banner still receives it and can
            // be swiped.
            false
        }

        val goodBanner = requireView().findViewById<RecyclerView>(R.id.goodBanner)
        // Turning off change animations stops a notified item from cross-fading. The cast relies
        // on the default item animator being a SimpleItemAnimator.
        val itemAnimator: SimpleItemAnimator = goodBanner.itemAnimator as SimpleItemAnimator
        itemAnimator.supportsChangeAnimations = false
        // itemDecorationCount serves as a set-up-once guard, so the snap helper and DropIndicator
        // are not stacked if this runs again on the same list.
        if (goodBanner.itemDecorationCount == 0) {
            val pagerSnapHelper = PagerSnapHelper()
            // SnapHelper.attachToRecyclerView throws if an OnFlingListener is already set, so the
            // listener is cleared first.
            goodBanner.onFlingListener = null
            goodBanner.adapter = activityGoodsAdapter
            goodBanner.layoutManager =
                LinearLayoutManager(goodBanner.context, RecyclerView.HORIZONTAL, false)
            // PagerSnapHelper makes each fling settle on one centred item, turning the horizontal
            // list into a pager.
            pagerSnapHelper.attachToRecyclerView(goodBanner)
            goodBanner.addItemDecoration(DropIndicator())
        }

        activityGoodsAdapter.setOnItemClickListener(object :
                GoodsAdapter.OnItemClickListener {
                // Unlike the feed handler, a carousel tap always opens the group detail screen,
                // whatever the item's goods_type.
                override fun onItemClick(item: GoodsList) {
                    val intent = Intent(requireActivity(), GroupDetailsAct::class.java)
                    intent.putExtra("goods_id", item.goods_id)
                    intent.putExtra("type", item.type)
                    intent.putExtra("join_status", item.join_status)
                    intent.putExtra("activity_id", item.activity_id)
                    startActivity(intent)
                }
            })

        // Each activity card opens NovActivity with an empty first argument and the card's cId.
        mHomeActivityAdapter.setOnItemClickListener { adapter, view, position ->
            NovActivity.open(requireActivity(), "", mHomeActivityAdapter.data[position].cId)
        }


        val recyclerCategory = requireView().findViewById<RecyclerView>(R.id.recyclerCategory)
        recyclerCategory.layoutManager = LinearLayoutManager(
            requireContext(), LinearLayoutManager.HORIZONTAL, false
        )
        recyclerCategory.adapter = adapterCategoryType
        val recyclerCategoryShow =
            requireView().findViewById<RecyclerView>(R.id.recyclerCategoryShow)
        recyclerCategoryShow.layoutManager = LinearLayoutManager(
            requireContext(), LinearLayoutManager.HORIZONTAL, false
        )
        recyclerCategoryShow.adapter = adapterCategoryType
        // Position 0 acts as the default tab. Only that tab shows the activity block, and it also
        // shows the welfare block for a new user while isStopTime is still true, that is, before
        // the countdown ends.
        adapterCategoryType.setOnItemClickListener { _, _, i ->
            if (isNewUser) {
                if (isStopTime) {
                    requireView().findViewById<RelativeLayout>(R.id.relNewFuLi).visibility =
                        if (i == 0) View.VISIBLE else View.GONE
                }
            }
            requireView().findViewById<RelativeLayout>(R.id.llActivity)
                .visibility = if (i == 0) View.VISIBLE else View.GONE
            // The call goes to the adapter that both strips share, and each strip is then scrolled
            // so the tapped tab is on screen.
            adapterCategoryType.changeCouponToReceived(i)
            requireView().findViewById<RecyclerView>(R.id.recyclerCategory).scrollToPosition(i)
            requireView().findViewById<RecyclerView>(R.id.recyclerCategoryShow).scrollToPosition(i)
            // A tab without a category_id stops here. Otherwise the navigation pager and the
            // product feed are both reloaded for that category.
            adapterCategoryType.data[i].category_id?.let { categoryId ->
                viewModel.getCategoryById(categoryId)
                viewModel.getHomeRecommendProductNew(
                    true,
                    categoryId
                )
            }
        }

        val vpNavigation = requireView().findViewById<ViewPager2>(R.id.vpNavigation)
        // A ViewPager2's first child is its inner RecyclerView; turning off its overscroll removes
        // the edge glow. The null check covers a pager without that child.
        val child = vpNavigation.getChildAt(0)
        if (child != null) {
            child.overScrollMode = View.OVER_SCROLL_NEVER
        }

        vpNavigation.orientation = ViewPager2.ORIENTATION_HORIZONTAL
        // navigationAdapter is declared further down, but as a property initialiser it already
        // exists when initUI runs.
        vpNavigation.adapter = navigationAdapter
        // This is the same once-only guard as for goodBanner, so DropIndicator is added only if
        // the pager has no decoration yet.
        if (vpNavigation.itemDecorationCount == 0) {
            vpNavigation.addItemDecoration(DropIndicator())
        }

        requireView().findViewById<TextView>(R.id.tvHomeSearch).setOnClickListener {
            startActivity(
                Intent(
                    requireContext(),
                    SearchActivity::class.java
                )
            )
        }



        // Both category icons switch the main screen to index 2 through the static
        // MainActivity.INDEX; while INDEX is null the tap does nothing.
        requireView().findViewById<ImageView>(R.id.imgType).setOnClickListener {
            MainActivity.INDEX?.jumpIndex(2)
        }

        requireView().findViewById<ImageView>(R.id.imgTypeShow).setOnClickListener {
            MainActivity.INDEX?.jumpIndex(2)
        }

        val recyclerFuLi = requireView().findViewById<RecyclerView>(R.id.recyclerFuLi)
        recyclerFuLi.layoutManager = GridLayoutManager(requireContext(), 3)
        recyclerFuLi.adapter = adapterNewFuLi
        // Welfare goods open the newer group detail screen with the ids as strings and endTime,
        // the countdown value from the last home response, or 0 if none carried newactivity.
        adapterNewFuLi.setOnItemClickListener { adapter, view, position ->
            val intent = Intent(requireContext(), GroupDetailsActNew::class.java)
            intent.putExtra("goods_id", "${adapterNewFuLi.data[position].goods_id}")
            intent.putExtra("activity_id", "${adapterNewFuLi.data[position].activity_id}")
            intent.putExtra("end_time", endTime)
            startActivity(intent)
        }

        // Collapsing the app bar swaps the inline category strip for the pinned copy.
        // verticalOffset is 0 when fully expanded and grows more negative as the bar collapses.
        requireView().findViewById<AppBarLayout>(R.id.app_bar_layout).addOnOffsetChangedListener(
            object : AppBarLayout.OnOffsetChangedListener {
                override fun onOffsetChanged(
                    appBarLayout: AppBarLayout?,
                    verticalOffset: Int
                ) {
                    // When fully expanded, the pinned strip is hidden and the banner keeps
                    // auto-playing.
                    if (verticalOffset == 0) {
                        requireView().findViewById<LinearLayoutCompat>(R.id.llCategoryShow).visibility =
                            View.GONE
                        requireView().findViewById<Banner<*, *>>(R.id.bannerHome)
                            .start()
                    } else {
                        // 获取总偏移
                        val totalOffset = Math.abs(verticalOffset)

                        // The threshold is the absolute value of llCategory's top minus its height
                        // minus 295. For example, top 900 and height 120 give |900 - 120 - 295| =
                        // 485, so the pinned strip appears, and the banner stops, once the bar has
                        // collapsed by 485 px or more.
                        if (totalOffset >= Math.abs(requireView().findViewById<LinearLayoutCompat>(R.id.llCategory).top - requireView().findViewById<LinearLayoutCompat>(R.id.llCategory).height - 295)) {
                            //悬停
                            requireView().findViewById<LinearLayoutCompat>(R.id.llCategoryShow).visibility =
                                View.VISIBLE
                            requireView().findViewById<Banner<*, *>>(R.id.bannerHome)
                                .stop()
                        } else {
                            //展开
                            requireView().findViewById<LinearLayoutCompat>(R.id.llCategoryShow).visibility =
                                View.GONE
                            requireView().findViewById<Banner<*, *>>(R.id.bannerHome)
                                .start()
                        }
                    }
                }
            })

        requireView().findViewById<TextView>(R.id.tvMoreFuLi).setOnClickListener {
            NewPersonFuLiActivity.open(requireContext())
        }

        // tvTabJT switches the main screen to tab 1 through MainActivity.INDEX.
        requireView().findViewById<TextView>(R.id.tvTabJT).setOnClickListener {
            MainActivity.INDEX?.goIndexTab(1)
        }

        requireView().findViewById<ImageView>(R.id.ivCoupon).setOnClickListener {
            NewCouponActivity.toCenter(requireActivity())
        }

        requireView().findViewById<ImageView>(R.id.ivMessage).setOnClickListener {
            startActivity(
                Intent(
                    requireContext(),
                    ChatMessageActivity::class.java
                )
            )
        }
    }

    /**
     * This is the first load; pull-to-refresh and the onStart flag reuse the same call.
     */
    override fun initData() {
        viewModel.homeNew()
    }

    override fun initViewModel() {
        // handlerResponseStatus runs first for any status. On success, a missing response or
        // missing data ends the update without changing the screen.
        viewModel.homeDataLiveData.observe(viewLifecycleOwner) {
            handlerResponseStatus(it.status, it.statusTip)
            if (it.status == HttpResponseStatus.Status.SUCCESS) {
                val response = it.response as HomeResponse? ?: return@observe
                val data = response.data ?: return@observe
                // The banner pages are replaced here, and banner.start() further down resumes
                // autoplay.
                bannerAdapter.setDatas(data.banners)
                bannerAdapter.notifyDataSetChanged()

                // Whether newactivity is present decides both the welfare block's visibility and
                // isNewUser, which the tab handler reads later.
                requireView().findViewById<RelativeLayout>(R.id.relNewFuLi).visibility =
                    if (data.newactivity != null) View.VISIBLE else View.GONE
                isNewUser = data.newactivity != null

                // The welcome popup shows when the server marks the user as new and the per-user
                // key isNewUser plus the mobile number still reads false. A null mobile gives the
                // key isNewUsernull, and this block only reads the flag.
                if (data.isNewUser == true) {
                    val userInfo = AccountManager.getUserInfo()
                    if (!SPUtil.getInstance("isNewUser")
                            .getBoolean("isNewUser${userInfo?.mobile}", false)
                    ) {
                        newPersonFuLiPopupWindow.showPopupWindow()
                    }
                }

                val newBean = data.newactivity
                if (newBean != null) {
                    // less_time feeds both endTime and the countdown, and a null value becomes 0.
                    endTime = newBean.less_time ?: 0
                    adapterNewFuLi.setNewInstance(newBean.activity_goods)
                    requireView().findViewById<Countdown2View>(R.id.tvCountdown)
                        .start(newBean.less_time ?: 0)
                    // When the countdown ends, the welfare block is hidden and isStopTime turns
                    // false, so later taps on tab 0 no longer reveal it.
                    requireView().findViewById<Countdown2View>(R.id.tvCountdown)
                        .setOnCountdownEndListener {
                            requireView().findViewById<RelativeLayout>(R.id.relNewFuLi).visibility =
                                View.GONE
                            isStopTime = false
                            requireView().findViewById<Countdown2View>(R.id.tvCountdown).stop()
                        }
                }

                // With no level-one categories the strip is hidden, and the two category icons
                // become INVISIBLE, which keeps their layout space, rather than GONE.
                requireView().findViewById<LinearLayoutCompat>(R.id.llCategory).visibility =
                    if (!data.category_one.isNullOrEmpty()) View.VISIBLE else View.GONE
                if (data.category_one.isNullOrEmpty()) {
                    requireView().findViewById<ImageView>(R.id.imgType).visibility = View.INVISIBLE
                    requireView().findViewById<ImageView>(R.id.imgTypeShow).visibility =
                        View.INVISIBLE
                } else {
                    requireView().findViewById<ImageView>(R.id.imgType).visibility = View.VISIBLE
                    requireView().findViewById<ImageView>(R.id.imgTypeShow).visibility = View.VISIBLE
                }
                // A new category list resets the adapter to tab 0 and scrolls both strips to the
                // start. The feed is not requested here; in this class only load-more and a tab
                // tap request it.
                adapterCategoryType.setNewInstance(data.category_one)
                adapterCategoryType.changeCouponToReceived(0)
                requireView().findViewById<RecyclerView>(R.id.recyclerCategory)
                    .scrollToPosition(0)

                requireView().findViewById<RecyclerView>(R.id.recyclerCategoryShow)
                    .scrollToPosition(0)

                // 启动 banner 自动轮播
                val banner =
                    requireView().findViewById<Banner<*, *>>(R.id.bannerHome)
                banner.start()

                // llActivity is shown here whatever novActivity holds; afterwards the tab handler
                // shows it only for position 0.
                mHomeActivityAdapter.setNewInstance(data.novActivity)
                requireView().findViewById<RelativeLayout>(R.id.llActivity).visibility =
                    View.VISIBLE

                // The navigation and shop adapters are filled last, and the isFirstMain preference
                // is cleared on both success and failure.
                navigationAdapter.setNewData(data.navigation)
                shopAdapter.setNewData(data.shops)
                SPUtil.getInstance("isFirstMain").putBoolean("isFirstMain", false)
            } else if (it.status == HttpResponseStatus.Status.FAILURE) {
                // On failure only the refresh spinner is ended, as failed, and the content already
                // shown stays in place.
                requireView().findViewById<SmartRefreshLayout>(R.id.refreshHome)
                    .finishRefresh(false)
                SPUtil.getInstance("isFirstMain").putBoolean("isFirstMain", false)
            }
        }
        // One stream serves both paths. loadMore false replaces the feed and ends pull-to-refresh.
        // loadMore true appends and ends the footer, marking the list finished when hasMore is
        // false.
        viewModel.recommendProductLiveData.observe(viewLifecycleOwner) {
            when (it.status) {
                HttpResponseStatus.Status.SUCCESS -> {
                    val response = it.response as HomeRecommendResponse? ?: return@observe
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
                    // viewModel.page routes the failure: a page above 1 was a load-more, so the
                    // footer shows the failed state; otherwise pull-to-refresh is ended as failed.
                    if (viewModel.page > 1) {
                        homeAdapter.loadMoreModule?.loadMoreFail()
                    } else {
                        requireView().findViewById<SmartRefreshLayout>(R.id.refreshHome)
                            .finishRefresh(false)
                    }
                }
                else -> {}
            }
        }



        // This observer is bound to viewLifecycleOwner and skips a response it already handled.
        // It reacts only when the response and data are non-null.
        viewModel.shareLiveData.observe(viewLifecycleOwner) {
            // LiveData hands its latest value to each new observer, and handledShare is a fragment
            // field that survives view recreation, so this identity check keeps a recreated view
            // from reopening the popup for an old response.
            if (it.response === handledShare) return@observe
            handledShare = it.response
            val response = it.response as UserCodeResponse? ?: return@observe
            val userCodeInfo: UserCodeEntity = response.data ?: return@observe
            // A new PopupShare is built for each response, titled with the config's shareTitle and
            // carrying the user's slogan and share_url.
            val share = PopupShare(requireContext())
            share.setData(
                ShareInfo(
                    AccountManager.getConfig()?.shareTitle,
                    userCodeInfo.slogan,
                    null,
                    url = userCodeInfo.share_url
                )
            ).showPopupWindow()
        }

        // A category's navigation list replaces the pager's items, and a null data field leaves
        // the current items in place.
        viewModel.categoryByIdLiveData.observe(viewLifecycleOwner) {
            when (it.status) {
                HttpResponseStatus.Status.SUCCESS -> {
                    val response = it.response as CategoryByIdResponse? ?: return@observe
                    response.data?.let { categories ->
                        navigationAdapter.setNewData(categories)
                    } ?: return@observe
                }
                HttpResponseStatus.Status.FAILURE -> {
                    it.exception?.printStackTrace()
                    toast(it.statusTip)
                }
                else -> {}
            }
        }


    }

    /**
     * The adapter is given 5, 2 and a click callback that dispatches on the item's jumpType.
     */
    private val navigationAdapter =
        HomeNavigationAdapterNew(5, 2) {
            // jumpType 0 opens the coupon centre, 1 the category screen, 2 and 3 category product
            // lists with params defaulting to "0", 4 the member centre, 6 merchant registration, 7
            // a package list and 8 the share popup; 5 does nothing, and any other value opens the
            // category-type screen keyed by catId.
            when (it.jumpType) {
                0 -> {
                    // Without a token a coupon tap is ignored silently, whereas jumpType 8 shows a
                    // login prompt.
                    if (AccountManager.TOKEN.isNotBlank()) {
                        NewCouponActivity.toCenter(requireActivity())
                    }
                }
                1 -> {
                    startActivity(Intent(context, CategoryActivity::class.java))
                }
                2 -> {
                    HomeCategoryActivity.open(
                        requireActivity(),
                        it.id.toLong(),
                        it.name,
                        it.params ?: "0"
                    )
                }
                3 -> {
                    ProductListActivity.categoryOpen(
                        requireContext(),
                        it.name,
                        it.params ?: "0"
                    )
                }
                4 -> {
                    MemberCenterActNew.start(requireContext())
                }
                5 -> {
                }
                6 -> {
                    startActivity(Intent(context, MerchantRegisterActivity::class.java))
                }
                7 -> {
                    ProductListActivity.packageOpen(requireActivity(), it.name)
                }
                8 -> {
                    if (AccountManager.TOKEN.isNotBlank()) {
                        // The result comes back through shareLiveData, whose observer in
                        // initViewModel shows the popup.
                        viewModel.shareInfo()
                    } else {
                        toast(getString(R.string.please_login))
                    }
                }
                else -> {
                    HomeV3CategoryTypeActivity.open(
                        requireActivity(),
                        it.name,
                        "${it.catId}"
                    )
                }
            }
        }

    /**
     * Lazy so that requireContext is not called during construction. The first callback opens the
     * card-roll screen and the second does nothing.
     */
    private val newPersonFuLiPopupWindow by lazy {
        NewPersonFuLiPopupWindow(requireContext(), {
            MyCardRollActivity.toStarts(requireActivity())
        }, {
        })
    }

    /**
     * Countdown value from the last home response that carried newactivity, forwarded to the
     * welfare detail screen; it stays 0 until one arrives.
     */
    private var endTime: Long = 0

    /**
     * Set to true when the last home response carried newactivity; read by the tab handler.
     */
    private var isNewUser = false

    /**
     * Starts true and turns false once the countdown ends; nothing in this class sets it back to
     * true.
     */
    private var isStopTime = true

    /**
     * The last share response shown, compared by identity in the share observer.
     */
    private var handledShare: Any? = null

    private val shopAdapter =
        HomeShopAdapter().apply {
            // Only taps on the tvJoin child open the shop, and a null shop id is sent as 0.
            setOnItemChildClickListener { adapter, view, position ->
                val shopEntity = adapter.data[position] as ShopEntity
                if (view.id == R.id.tvJoin) {
                    ShopActivity.open(requireActivity(), shopEntity.id ?: 0)
                }
            }
        }

    override fun onDestroy() {
        super.onDestroy()
        // The countdown is stopped only when a view is still present; both lookups go through the
        // nullable view property.
        if (view?.findViewById<Countdown2View>(R.id.tvCountdown) != null) {
            view?.findViewById<Countdown2View>(R.id.tvCountdown)?.stop()
        }
    }

    companion object {
        fun newInstance(): HomeNewV3Fragment {
            // The fragment gets an empty Bundle, and nothing in this class reads its arguments.
            val args = Bundle()
            val fragment = HomeNewV3Fragment()
            fragment.arguments = args
            return fragment
        }
    }

}
