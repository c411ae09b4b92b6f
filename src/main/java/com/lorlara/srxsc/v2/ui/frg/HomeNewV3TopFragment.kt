/*
 * Builds a scrolling home screen made of a banner, two featured tiles, a new-user welfare block
 * with a countdown, horizontal category tabs, two navigation pagers, an activity grid and a paged
 * two-column product feed. The adapters are created in init with click handlers that route to
 * other screens by type codes. initUI binds the adapters and listeners to views, and initData
 * issues the first homeNew request. The LiveData observers in initViewModel fill the adapters and
 * toggle views from each reply. categoryId, isNewUser and isStopTime are shared between the tab
 * clicks, the load-more listener and the observers.
 */
package com.lorlara.srxsc.v2.ui.frg

import android.content.Intent
import android.os.Bundle
import android.util.Log
import android.view.MotionEvent
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.StaggeredGridLayoutManager
import androidx.viewpager2.widget.ViewPager2
import com.donkingliang.consecutivescroller.ConsecutiveScrollerLayout
import com.lorlara.lib.base.BaseApplication
import com.lorlara.lib.base.ChatMessageAllNum
import com.lorlara.lib.base.ViewModelFragment
import com.lorlara.lib.bus.RxBus
import com.lorlara.lib.http.HttpResponseStatus
import com.lorlara.lib.utils.SPUtil
import com.lorlara.lib.utils.manager.AccountManager
import com.lorlara.srxsc.R
import com.lorlara.srxsc.adapter.home.HomeBannerAdapter
import com.lorlara.srxsc.adapter.home.HomeNavigationAdapterNew
import com.lorlara.srxsc.adapter.home.HomeNovBannerAdapter
import com.lorlara.srxsc.adapter.home.HomeShopAdapter
import com.lorlara.srxsc.adapter.home.HomeV3ProductAdapterNew
import com.lorlara.srxsc.adapter.home.NewCategoryTypeAdapter
import com.lorlara.srxsc.adapter.home.NewPersonFuLiAdapter
import com.lorlara.srxsc.entity.home.BannerEntity
import com.lorlara.srxsc.entity.home.CategoryByIdResponse
import com.lorlara.srxsc.entity.home.GoodsList
import com.lorlara.srxsc.entity.home.HomeAdvertiseNewResponse
import com.lorlara.srxsc.entity.home.HomeRecommendResponse
import com.lorlara.srxsc.entity.home.HomeResponse
import com.lorlara.srxsc.entity.home.ShopEntity
import com.lorlara.srxsc.entity.mine.UserCodeResponse
import com.lorlara.srxsc.popup.NewAdvertisePopup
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
import com.lorlara.srxsc.utils.typeJump
import com.lorlara.srxsc.utils.ImageUtils
import com.lorlara.srxsc.v2.adapter.GoodsAdapter
import com.lorlara.srxsc.v2.adapter.NewHomeActivityAdapter
import com.lorlara.srxsc.v2.ui.act.group_buy.GroupDetailsAct
import com.lorlara.srxsc.v2.ui.chat.ChatMessageActivity
import com.lorlara.srxsc.v2.ui.comment.ResponDataBean
import com.lorlara.srxsc.v2.ui.coupon.MyCardRollActivity
import com.lorlara.srxsc.v2.ui.coupon.NewCouponActivity
import com.lorlara.srxsc.v2.ui.homenew.GroupDetailsActNew
import com.lorlara.srxsc.v2.ui.homenew.HomeV3CategoryTypeActivity
import com.lorlara.srxsc.v2.ui.homenew.NewPersonFuLiActivity
import com.lorlara.srxsc.v2.ui.homenew.NewPersonFuLiPopupWindow
import com.lorlara.srxsc.v2.ui.homenew.NovActivity
import com.lorlara.srxsc.v2.ui.frg.reward.NewHomeV3Frg
import com.lorlara.srxsc.v2.ui.live.LifeServicesActivity
import com.lorlara.srxsc.v2.ui.membernew.MemberCenterActNew
import com.lorlara.srxsc.v2.ui.membernew.NewMemberCenterOpenVipActivity
import com.lorlara.srxsc.v2.ui.redpacket.InviteCustomersActivity
import com.lorlara.srxsc.v2.ui.score.MyScoreActivity
import com.lorlara.srxsc.v2.ui.shop.NewShopHomeActivity
import com.lorlara.srxsc.vm.HomeViewModel
import com.lorlara.srxsc.widget.DropIndicator
import com.lorlara.srxsc.widget.countdownview.Countdown2View
import com.scwang.smart.refresh.layout.SmartRefreshLayout
import com.scwang.smart.refresh.layout.api.RefreshFooter
import com.scwang.smart.refresh.layout.simple.SimpleMultiListener
import com.youth.banner.Banner
import com.youth.banner.indicator.CircleIndicator
import io.reactivex.android.schedulers.AndroidSchedulers

class HomeNewV3TopFragment : ViewModelFragment<HomeViewModel>(R.layout.fragment_home_new) {
    /**
     * Backs the rvHome product feed. Its load-more listener and item clicks are set in init, and
     * the recommendation observer replaces or appends its data.
     */
    private val homeAdapter:HomeV3ProductAdapterNew
    /**
     * Backs the vpNavigationTop pager, which is always shown. It is refilled from data.navigation
     * on every successful home reply.
     */
    private var navigationAdapterTop:HomeNavigationAdapterNew
    /**
     * Backs the vpNavigation pager. It is refilled by the categoryById observer and is hidden
     * while tab 0 is selected.
     */
    private var navigationAdapter:HomeNavigationAdapterNew
    private var shopAdapter:HomeShopAdapter
    /**
     * Category of the selected tab, sent with every load-more request. An empty value means the
     * first tab. Each successful home reply resets it to empty, and a tab click with a non-null
     * category_id overwrites it.
     */
    private var categoryId = ""
    /**
     * Remaining time of the new-user activity, taken from less_time (0 when absent) at load time.
     * It is passed unchanged as "end_time" when a welfare item is opened.
     */
    private var endTime = 0L
    private var bannerPosition = 0
    /**
     * True when the last home reply carried a newactivity block. Together with isStopTime, it
     * decides whether a click on tab 0 shows the welfare block again.
     */
    private var isNewUser = false
    /**
     * Starts true. The countdown's end listener sets it to false, and from then on tab clicks
     * leave the welfare block hidden.
     */
    private var isStopTime = true
    /**
     * Holds the share reply that was last turned into a popup. The check is by reference, so a
     * LiveData value that is delivered again to a new view's observer is not shown twice.
     */
    private var shownShareResponse: UserCodeResponse? = null

    /**
     * Feeds the rvActivity grid from data.novActivity. A click opens NovActivity with the item's
     * cId.
     */
    val mHomeActivityAdapter by lazy {
        NewHomeActivityAdapter(R.layout.item_jptg_rv)
    }
    /**
     * Lazy, because requireContext only works once the fragment is attached. That is the case by
     * the time initUI first touches the adapter.
     */
    private val bannerAdapter by lazy { HomeBannerAdapter(requireContext()) }
    private val bannerAdapterNov by lazy { HomeNovBannerAdapter(requireContext()) }
    private val activityGoodsAdapter by lazy { GoodsAdapter() }

    private val adapterCategoryType by lazy { NewCategoryTypeAdapter() }

    private val adapterNewFuLi by lazy { NewPersonFuLiAdapter() }

    /**
     * The first callback opens the card-roll screen only when it receives 1. The second callback
     * reports the close and then requests the advertisement. For a new user, the advertisement
     * popup therefore waits until this popup is dismissed.
     */
    private val newPersonFuLiPopupWindow by lazy {
        NewPersonFuLiPopupWindow(requireContext(), {
            if (it == 1) {
                MyCardRollActivity.toStarts(requireActivity())
            }
        }, {
            viewModel.userClosePopNew()
            viewModel.homeAdvertiseNew()
        })
    }

    /**
     * Routes an advertisement click by jump_type "1" to "6". A null jump_type, or any other value,
     * does nothing.
     */
    private val advertisePopupNew by lazy {
        NewAdvertisePopup(requireContext()) { bean ->
            bean.jump_type?.let {
                when (bean.jump_type) {
                    "1" -> {
                        // params must hold a decimal number, because String.toLong throws
                        // NumberFormatException otherwise. A null params skips the jump.
                        bean.params?.let {
                            NewProductDetailActivity.normalProduct(
                                requireContext(),
                                it.toLong(),
                                true
                            )
                        }
                    }
                    "2" -> {
                        NewMemberCenterOpenVipActivity.start(requireContext())
                    }
                    "3" -> {
                        NewCouponActivity.toCenter(requireContext())
                    }
                    "4" -> {
                        LifeServicesActivity.start(requireContext())
                    }
                    "5" -> {
                        MyScoreActivity.start(requireContext())
                    }
                    "6" -> {
                        // The category name and id are passed through even when category_data is
                        // null, so the target screen can receive nulls.
                        HomeV3CategoryTypeActivity.open(requireActivity(), bean.category_data?.category_name, bean.category_data?.category_id)
                    }
                }
            }
        }
    }

    /**
     * Runs during construction, before any view or attachment exists. The lambdas only capture
     * requireContext and viewModel, and these are evaluated at click time.
     */
    init {
        homeAdapter = HomeV3ProductAdapterNew().apply {
            // false marks a follow-up page, while tab clicks pass true. The recommendation
            // observer tells the two apart through the reply's loadMore flag.
            loadMoreModule?.setOnLoadMoreListener {
                viewModel.getHomeRecommendProductNew(false, categoryId);
            }

            // Group goods open GroupDetailsAct with their ids and join state, with activity_id
            // sent as a String. All other goods open the normal detail screen with id, or 0 when
            // id is null.
            setOnItemClickListener { adapter, view, position ->
                if (data[position].goods_type == "group") {
                    val intent = Intent(requireContext(), GroupDetailsAct::class.java)
                    intent.putExtra("goods_id", data[position].goods_id)
                    intent.putExtra("type", data[position].type)
                    intent.putExtra("join_status", data[position].join_status)
                    intent.putExtra("activity_id", data[position].activity_id.toString())
                    startActivity(intent)
                } else {
                    NewProductDetailActivity.normalProduct(
                        requireContext(),
                        data[position].id ?: 0,
                        true
                    )
                }
            }
        }
        // Maps a navigation item to a screen by jumpType. Type 5 does nothing. Types 0, 8 and 11
        // need a non-blank token: without one, 8 and 11 show a login toast and 0 does nothing. Any
        // type not listed falls to HomeV3CategoryTypeActivity with the item's catId. For example,
        // jumpType 3 with null params opens the category product list with "0".
        navigationAdapterTop = HomeNavigationAdapterNew(5, 1) {
            when {
                it.jumpType == 0 -> {
                    if (!AccountManager.TOKEN.isBlank()) {
                        NewCouponActivity.toCenter(requireActivity())
                    }
                }
                it.jumpType == 8 -> { //邀新
                    if (!AccountManager.TOKEN.isBlank()) {
                        InviteCustomersActivity.start(requireContext())
                    } else {
                        toast(getString(R.string.please_login))
                    }
                }
                it.jumpType == 1 -> {
                    startActivity(Intent(context, CategoryActivity::class.java));
                }
                it.jumpType == 13 -> {
                    // INDEX is nullable, so when no MainActivity instance is registered the tab
                    // switch is skipped.
                    MainActivity.INDEX?.jumpIndex(1)
                }
                it.jumpType == 2 -> {
                    HomeCategoryActivity.open(
                        requireActivity(),
                        it.id.toLong(),
                        it.name,
                        it.params ?: "0"
                    )
                }
                it.jumpType == 11 -> {
                    //我的积分
                    if (!AccountManager.TOKEN.isBlank()) {
                        MyScoreActivity.start(requireActivity())
                    } else {
                        toast(getString(R.string.please_login))
                    }
                }
                it.jumpType == 5 -> {
                    // this type has no action
                }
                it.jumpType == 6 -> {
                    //商家入驻
                    startActivity(Intent(context, MerchantRegisterActivity::class.java))
                }
                it.jumpType == 12 -> {
                    //生活洗食
                    LifeServicesActivity.start(requireActivity())
                }
                it.jumpType == 3 -> {
                    ProductListActivity.categoryOpen(
                        requireContext(),
                        it.name,
                        it.params ?: "0"
                    )
                }
                it.jumpType == 7 -> {
                    ProductListActivity.packageOpen(
                        requireActivity(),
                        it.name
                    )
                }
                it.jumpType == 14 -> {
                    NewShopHomeActivity.open(requireActivity())
                }

                it.jumpType == 4 -> {
                    //会员中心
                    MemberCenterActNew.start(requireContext())

                }
                else -> {
                    HomeV3CategoryTypeActivity.open(
                        requireActivity(),
                        it.name,
                        it.catId.toString()
                    )
                }
            }
        }
        // Uses the same jumpType mapping as navigationAdapterTop, so a change to one branch has to
        // be made in both adapters to keep the two pagers consistent.
        navigationAdapter = HomeNavigationAdapterNew(5, 2) {
            when {
                it.jumpType == 0 -> {
                    if (!AccountManager.TOKEN.isBlank()) {
                        NewCouponActivity.toCenter(requireActivity())
                    }
                }
                it.jumpType == 8 -> { //邀新
                    if (!AccountManager.TOKEN.isBlank()) {
                        InviteCustomersActivity.start(requireContext())
                    } else {
                        toast(getString(R.string.please_login))
                    }
                }
                it.jumpType == 1 -> {
                    startActivity(Intent(context, CategoryActivity::class.java));
                }
                it.jumpType == 13 -> {
                    MainActivity.INDEX?.jumpIndex(1)
                }
                it.jumpType == 2 -> {
                    HomeCategoryActivity.open(
                        requireActivity(),
                        it.id.toLong(),
                        it.name,
                        it.params ?: "0"
                    )
                }
                it.jumpType == 11 -> {
                    //我的积分
                    if (!AccountManager.TOKEN.isBlank()) {
                        MyScoreActivity.start(requireActivity())
                    } else {
                        toast(getString(R.string.please_login))
                    }
                }
                it.jumpType == 5 -> {
                    // this type has no action
                }
                it.jumpType == 6 -> {
                    //商家入驻
                    startActivity(Intent(context, MerchantRegisterActivity::class.java))
                }
                it.jumpType == 12 -> {
                    //生活洗食
                    LifeServicesActivity.start(requireActivity())
                }
                it.jumpType == 3 -> {
                    ProductListActivity.categoryOpen(
                        requireContext(),
                        it.name,
                        it.params ?: "0"
                    )
                }
                it.jumpType == 7 -> {
                    ProductListActivity.packageOpen(
                        requireActivity(),
                        it.name
                    )
                }
                it.jumpType == 14 -> {
                    NewShopHomeActivity.open(requireActivity())
                }

                it.jumpType == 4 -> {
                    //会员中心
                    MemberCenterActNew.start(requireContext())

                }
                else -> {
                    HomeV3CategoryTypeActivity.open(
                        requireActivity(),
                        it.name,
                        it.catId.toString()
                    )
                }
            }
        }
        // Only a click on the tvJZMD child reacts. It opens the shop by the entity's id, or 0 when
        // the id is null.
        shopAdapter = HomeShopAdapter().apply {
            setOnItemChildClickListener { adapter, view, position ->
                val entity = adapter.data[position] as ShopEntity
                when (view.id) {
                    R.id.tvJZMD -> {
                        ShopActivity.open(requireActivity(), entity.id ?: 0L)
                    }
                }
            }
        }
    }

    /**
     * Scopes the HomeViewModel to this fragment, building it with the application-backed
     * AndroidViewModelFactory.
     */
    override fun setViewModel(): HomeViewModel {
        return ViewModelProvider(
            this,
            ViewModelProvider.AndroidViewModelFactory(BaseApplication.INSTANCE)
        ).get(
            HomeViewModel::class.java
        )
    }

    /**
     * Runs each time the fragment becomes started. It refreshes the unread-message dot for a
     * logged-in user and hides it otherwise.
     */
    override fun onStart() {
        super.onStart()
        if (AccountManager.token.isNotEmpty()) {
            viewModel.getNoReadMsg()
        } else {
            requireView().findViewById<ImageView>(R.id.ivMessageCircle).visibility = View.GONE
        }
        // One-shot reload flag. It is cleared before homeNew is called, so one setting of the flag
        // causes exactly one reload.
        if (SPUtil.getInstance("isNewHomeRefreshData").getBoolean("isNewHomeRefreshData", false)) {
            SPUtil.getInstance("isNewHomeRefreshData").putBoolean("isNewHomeRefreshData", false)
            viewModel.homeNew()
        }
    }

    override fun initUI() {
        requireView().findViewById<RecyclerView>(R.id.rvHome).apply {
            // Two columns. GAP_HANDLING_NONE stops the layout manager from moving items between
            // spans to close gaps.
            layoutManager = StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL).apply {
                gapStrategy = StaggeredGridLayoutManager.GAP_HANDLING_NONE
            }
            adapter = this@HomeNewV3TopFragment.homeAdapter
        }
        //玩颜
        requireView().findViewById<ConstraintLayout>(R.id.llwanyan).apply {
            setOnClickListener {
                MainActivity.INDEX?.jumpIndex(1)
            }
        }

        //米小尊
        requireView().findViewById<ConstraintLayout>(R.id.llmixiaozun).apply {
            // The llmixiaozun tile only writes a debug log entry when clicked.
            setOnClickListener {
                Log.d("devtag", "米小樽 进入门店")
            }
        }
        requireView().findViewById<RecyclerView>(R.id.rvActivity).apply {
            // Two-column activity grid that caches span indexes and prefetches four items ahead.
            layoutManager = GridLayoutManager(context, 2).apply {
                spanSizeLookup.isSpanIndexCacheEnabled = true
                initialPrefetchItemCount = 4
            }
            adapter = mHomeActivityAdapter
        }
        requireView().findViewById<SmartRefreshLayout>(R.id.refreshHome).let {
            // Pull-to-refresh reloads the whole home reply. The refresh indicator is finished by
            // the product observer, or by the home observer when the request fails.
            it.setOnRefreshListener {
                viewModel.homeNew()
            }
            it.setOnMultiListener(object : SimpleMultiListener() {
                // Passes the footer's drag offset as the sticky offset, so pinned headers move
                // together with the footer while it is pulled.
                override fun onFooterMoving(
                    footer: RefreshFooter,
                    isDragging: Boolean,
                    percent: Float,
                    offset: Int,
                    footerHeight: Int,
                    maxDragHeight: Int
                ) {
                    requireView().findViewById<ConsecutiveScrollerLayout>(R.id.scrollerLayout)
                        .setStickyOffset(offset)
                }
            })
        }
        requireView().findViewById<ConsecutiveScrollerLayout>(R.id.scrollerLayout)
            .setOnPermanentStickyChangeListener {
                // More than one permanently stuck view switches the tab bar to a plain white
                // background. Otherwise it keeps the rounded-top background.
                if (it.size > 1) {
                    requireView().findViewById<ConstraintLayout>(R.id.categoryTypeCl)
                        .setBackgroundResource(R.color.white)
                } else {
                    requireView().findViewById<ConstraintLayout>(R.id.categoryTypeCl)
                        .setBackgroundResource(R.drawable.bg_top_round_white_10)
                }
            }
        requireView().findViewById<Banner<BannerEntity, HomeBannerAdapter>>(R.id.bannerHome).apply {
            // Ties the banner's auto-play to the view lifecycle. The click handler routes through
            // typeJump using the entry's jumpType, params and title.
            addBannerLifecycleObserver(viewLifecycleOwner)
            setAdapter(bannerAdapter)
            setIndicator(CircleIndicator(context))
            setOnBannerListener { data, position ->
                bannerPosition = position
                (data as? BannerEntity)?.let {
                    // A null jumpType is passed as 0.
                    typeJump(
                        requireActivity(),
                        data.jumpType ?: 0,
                        data.params,
                        data.title
                    )
                }
            }
            // Stops the parent NewHomeV3Frg from sliding while a finger is on the banner and
            // allows it again on up or cancel. Returning false lets the banner still handle the
            // touch itself.
            setOnTouchListener { _, event ->
                when (event?.action) {
                    MotionEvent.ACTION_DOWN -> {
                        (parentFragment as? NewHomeV3Frg)
                            ?.setCanSlide(false)
                    }
                    MotionEvent.ACTION_UP, MotionEvent.ACTION_CANCEL -> {
                        (parentFragment as? NewHomeV3Frg)
                            ?.setCanSlide(true)
                    }
                }
                false
            }
        }

        activityGoodsAdapter.setOnItemClickListener(object : GoodsAdapter.OnItemClickListener {
            override fun onItemClick(item: GoodsList) {
                val intent = Intent(requireActivity(), GroupDetailsAct::class.java)
                intent.putExtra("goods_id", item.goods_id)
                intent.putExtra("type",item.type)
                intent.putExtra("join_status",item.join_status)
                intent.putExtra("activity_id",item.activity_id)
                startActivity(intent)
            }
        })

        // Opens NovActivity with an empty title and the clicked item's cId.
        mHomeActivityAdapter.setOnItemClickListener { _, _, position ->
            NovActivity.open(
                requireActivity(),
                "",
                mHomeActivityAdapter.data[position].cId
            )
        }
        requireView().findViewById<RecyclerView>(R.id.recyclerCategory).apply {
            layoutManager = LinearLayoutManager(requireContext(), LinearLayoutManager.HORIZONTAL,false)
            adapter = adapterCategoryType
        }
        // Tab 0 hides vpNavigation and shows the welfare block, but only while isNewUser and
        // isStopTime are both true. Any other tab hides the block and shows the pager. For
        // example, clicking position 2 highlights it and scrolls the feed to the top. It then sets
        // categoryId to that tab's id and requests both its navigation and the first product page.
        // A null category_id changes only the highlight and visibility.
        adapterCategoryType.setOnItemClickListener { adapter, view, position ->

            if (isNewUser && isStopTime) {
                requireView().findViewById<ConstraintLayout>(R.id.relNewFuLi).visibility =
                    if (position == 0) View.VISIBLE else View.GONE
                requireView().findViewById<View>(R.id.relNewFuLiEmptyView).visibility =
                    if (position == 0) View.VISIBLE else View.GONE
            }
            requireView().findViewById<ViewPager2>(R.id.vpNavigation).visibility =
                if (position == 0) View.GONE else View.VISIBLE
            adapterCategoryType.changeCouponToReceived(position)
            requireView().findViewById<RecyclerView>(R.id.recyclerCategory).scrollToPosition(position)
            requireView().findViewById<RecyclerView>(R.id.rvHome).smoothScrollToPosition(0)
            // Both requests use the new id. The categoryById observer fills vpNavigation, and the
            // refresh-mode product request replaces the feed.
            adapterCategoryType.data[position].category_id?.also {
                categoryId = it
                viewModel.getCategoryById(it)
                viewModel.getHomeRecommendProductNew(true, it)
            }
        }
        requireView().findViewById<ViewPager2>(R.id.vpNavigation).apply {
            // ViewPager2's child 0 is its internal RecyclerView. Turning off its overscroll
            // removes the edge glow.
            getChildAt(0)?.overScrollMode = View.OVER_SCROLL_NEVER
            orientation = ViewPager2.ORIENTATION_HORIZONTAL
            adapter = this@HomeNewV3TopFragment.navigationAdapter
            // The check adds a single DropIndicator per pager, even if this setup runs more than
            // once on the same view.
            if (itemDecorationCount == 0) {
                addItemDecoration(DropIndicator())
            }
            // Starts hidden, because the screen opens on tab 0.
            visibility = View.GONE
        }
        requireView().findViewById<ViewPager2>(R.id.vpNavigationTop).apply {
            getChildAt(0)?.overScrollMode = View.OVER_SCROLL_NEVER
            orientation = ViewPager2.ORIENTATION_HORIZONTAL
            adapter = this@HomeNewV3TopFragment.navigationAdapterTop
            if (itemDecorationCount == 0) {
                addItemDecoration(DropIndicator())
            }
        }
        requireView().findViewById<TextView>(R.id.tvHomeSearch).setOnClickListener {
            startActivity(Intent(requireContext(), SearchActivity::class.java))
        }
        requireView().findViewById<ImageView>(R.id.imgType).setOnClickListener {
            startActivity(
                Intent(
                    context,
                    CategoryActivity::class.java
                )
            )
        }
        requireView().findViewById<RecyclerView>(R.id.recyclerFuLi).apply {
            layoutManager = GridLayoutManager(requireContext(), 3)
            adapter = this@HomeNewV3TopFragment.adapterNewFuLi
        }
        // Ids are sent as Strings, and endTime is the remaining time captured when the home reply
        // arrived.
        adapterNewFuLi.setOnItemClickListener { adapter, view, position ->
            val intent = Intent(requireContext(), GroupDetailsActNew::class.java)
            intent.putExtra("goods_id", adapterNewFuLi.data[position].goods_id.toString())
            intent.putExtra("activity_id", adapterNewFuLi.data[position].activity_id.toString())
            intent.putExtra("end_time", endTime)
            startActivity(intent)
        }
        requireView().findViewById<TextView>(R.id.tvMoreFuLi).setOnClickListener {
            val context = requireContext()
            NewPersonFuLiActivity.open(context)
        }

        requireView().findViewById<TextView>(R.id.tvTabJT).setOnClickListener{
            MainActivity.INDEX?.jumpIndex(1)
        }

        requireView().findViewById<ImageView>(R.id.ivMessageNew).setOnClickListener {
            startActivity(Intent(requireContext(),ChatMessageActivity::class.java))
        }
    }

    /**
     * Listens on the RxBus for ChatMessageAllNum events on the main thread. When an event has
     * isRefresh set and a token exists, it re-requests the unread count. Stream errors are only
     * printed.
     */
    fun reFreshEvent() {
        RxBus.toObservable(ChatMessageAllNum::class.java).observeOn(AndroidSchedulers.mainThread())
            .subscribe({ num ->
                if (num.isRefresh){
                    if (AccountManager.token.isNotEmpty())
                        viewModel.getNoReadMsg()
                }
            }, { e ->
                e.printStackTrace()
            })
    }

    /**
     * First load. Pull-to-refresh and the onStart flag use the same homeNew call.
     */
    override fun initData() {
        viewModel.homeNew()
    }

    override fun initViewModel() {
        reFreshEvent()
        viewModel.homeDataLiveData.observe(viewLifecycleOwner) {
            handlerResponseStatus(it.status, it.statusTip)
            when (it.status) {
                HttpResponseStatus.Status.EMPTY -> { }
                HttpResponseStatus.Status.SUCCESS -> {
                    (it.response as HomeResponse?)?.data?.let { data ->

                        bannerAdapter.setDatas(data.banners)
                        bannerAdapter.notifyDataSetChanged()

                        // A missing wanyan entry hides its tile. A present entry with a null
                        // banner loads an empty path.
                        if (data.wanyan!=null){
                            ImageUtils.loadRoundCornerImage(this, requireView().findViewById(R.id.imgSYZS),data.wanyan.banner?:"")
                        }else{
                            requireView().findViewById<ConstraintLayout>(R.id.llwanyan).visibility=View.GONE
                        }

                        if (data.mime!=null){
                            ImageUtils.loadRoundCornerImage(this, requireView().findViewById(R.id.imgMiXiaoZun),data.mime.banner?:"")
                        }else{
                            requireView().findViewById<ConstraintLayout>(R.id.llmixiaozun).visibility=View.GONE
                        }

                        requireView().findViewById<ConstraintLayout>(R.id.relNewFuLi).visibility =
                            if (data.newactivity == null) View.GONE else View.VISIBLE
                        requireView().findViewById<View>(R.id.relNewFuLiEmptyView).visibility =
                            if (data.newactivity == null) View.GONE else View.VISIBLE
                        // isNewUser follows the presence of newactivity. The server's separate
                        // data.isNewUser flag decides only which popup path is taken.
                        isNewUser = data.newactivity != null
                        // New users see the welfare popup first, and its close callback requests
                        // the advertisement. Everyone else gets the advertisement requested right
                        // away.
                        if (data.isNewUser == true) {
                            newPersonFuLiPopupWindow.showPopupWindow()
                        } else {
                            viewModel.homeAdvertiseNew()
                        }


                        // Restarts the countdown from less_time on every reload. When it ends, the
                        // welfare block is hidden, isStopTime is set to false so tab clicks cannot
                        // reveal it again, and the countdown is stopped.
                        data.newactivity?.also { newActivity ->
                            endTime = newActivity.less_time ?: 0L
                            adapterNewFuLi.setNewInstance(newActivity.activity_goods)
                            requireView().findViewById<Countdown2View>(R.id.tvCountdown)
                                .start(newActivity.less_time ?: 0L)
                            requireView().findViewById<Countdown2View>(R.id.tvCountdown)
                                .setOnCountdownEndListener(object :
                                    Countdown2View.OnCountdownEndListener {
                                    override fun onEnd(cv: Countdown2View?) {
                                        requireView().findViewById<ConstraintLayout>(R.id.relNewFuLi).visibility = View.GONE
                                        requireView().findViewById<View>(R.id.relNewFuLiEmptyView).visibility = View.GONE
                                        isStopTime = false
                                        requireView().findViewById<Countdown2View>(R.id.tvCountdown).stop()
                                    }
                                })
                        }

                        //分类
                        requireView().findViewById<ConstraintLayout>(R.id.categoryTypeCl).visibility =
                            if (data.category_one.isNullOrEmpty()) View.GONE else View.VISIBLE
                        // INVISIBLE rather than GONE keeps the icon's space in the layout when
                        // there are no categories.
                        if (data.category_one.isNullOrEmpty()) {
                            requireView().findViewById<ImageView>(R.id.imgType).visibility=View.INVISIBLE
                        }
                        else{
                            requireView().findViewById<ImageView>(R.id.imgType).visibility=View.VISIBLE
                        }
                        // Resets the tab state so that it matches tab 0 after a reload: first tab
                        // highlighted, categoryId empty, second pager hidden and tab list scrolled
                        // to the start.
                        adapterCategoryType.setNewInstance(data.category_one)
                        adapterCategoryType.changeCouponToReceived(0)
                        categoryId = ""
                        requireView().findViewById<ViewPager2>(R.id.vpNavigation).visibility = View.GONE
                        requireView().findViewById<RecyclerView>(R.id.recyclerCategory).scrollToPosition(0)

                        requireView().findViewById<Banner<*, *>>(R.id.bannerHome).start()
                        mHomeActivityAdapter.setNewInstance(data.novActivity)
                        navigationAdapterTop.setNewData(data.navigation)
                        shopAdapter.setNewData(data.shops)
                        // The first-launch flag is cleared on both success and failure.
                        SPUtil.getInstance("isFirstMain").putBoolean("isFirstMain", false);

                    }
                }
                HttpResponseStatus.Status.FAILURE -> {
                    requireView().findViewById<SmartRefreshLayout>(R.id.refreshHome).finishRefresh(false)
                    SPUtil.getInstance("isFirstMain").putBoolean("isFirstMain", false);
                }
                else -> {
                }
            }
        }

        // A refresh reply (loadMore false) ends the pull indicator and replaces the feed. A
        // load-more reply appends and then marks the footer either complete or ended. For example,
        // page 2 with hasMore false appends its items and calls loadMoreEnd, so no "more" footer
        // is offered.
        viewModel.recommendProductLiveData.observe(viewLifecycleOwner) {
            when (it.status) {
                HttpResponseStatus.Status.EMPTY -> { }
                HttpResponseStatus.Status.SUCCESS -> {
                    (it.response as HomeRecommendResponse?)?.also { data ->
                        if (!data.loadMore) {
                            requireView().findViewById<SmartRefreshLayout>(R.id.refreshHome).finishRefresh()
                        } else {
                            if (data.hasMore) {
                                homeAdapter.loadMoreModule?.loadMoreComplete()
                            } else {
                                homeAdapter.loadMoreModule?.loadMoreEnd()
                            }
                        }
                        if (data.loadMore) {
                            homeAdapter.addData(data.data)
                        } else {
                            homeAdapter.setNewData(data.data)
                        }
                    }
                }
                HttpResponseStatus.Status.FAILURE -> {
                    it.exception?.printStackTrace()
                    toast(it.statusTip)
                    // A page number above 1 is treated as a failed load-more, and the footer shows
                    // the failure state. Otherwise the pull-to-refresh is ended as failed.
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
        // The advertisement observer uses the fragment as owner, not viewLifecycleOwner, so it
        // lasts across view recreation; this one follows the view and skips a reply already shown.
        viewModel.shareLiveData.observe(viewLifecycleOwner) {
            (it.response as UserCodeResponse?)?.takeIf { r -> r !== shownShareResponse }?.also { response ->
                shownShareResponse = response
                // When data is null no popup appears, but the reply still counts as shown.
                response.data?.also { d ->
                    PopupShare(requireContext()).setData(
                        ShareInfo(
                            AccountManager.getConfig()?.shareTitle,
                            d.slogan,
                            null,
                            d.share_url
                        )
                    ).showPopupWindow()
                }
            }
        }

        // Replaces vpNavigation's items with the selected category's navigation entries. Failures
        // are printed and shown as a toast.
        viewModel.categoryByIdLiveData.observe(viewLifecycleOwner) {
            when (it.status) {
                HttpResponseStatus.Status.EMPTY -> { }
                HttpResponseStatus.Status.SUCCESS -> {
                    (it.response as CategoryByIdResponse?)?.data?.also { data ->
                        navigationAdapter.setNewData(data)
                    }
                }
                HttpResponseStatus.Status.FAILURE -> {
                    it.exception?.printStackTrace()
                    toast(it.statusTip)
                }
                else -> {
                }
            }
        }

        viewModel.getNoReadMsgLiveData.observe(viewLifecycleOwner){
            when(it.status){
                HttpResponseStatus.Status.SUCCESS -> {
                    (it.response as ResponDataBean?)?.data?.also { data ->
                        requireView().findViewById<ImageView>(R.id.ivMessageCircle).visibility= if(data=="0"){
                            View.GONE
                        } else {
                            View.VISIBLE
                        }
                    }
                }
                else -> {
                }
            }

        }

        viewModel.homeAdvertiseNewLiveData.observe(this) {
            if (it.status == HttpResponseStatus.Status.SUCCESS) {
                (it.response as HomeAdvertiseNewResponse?)?.also {
                    it.data?.also { d ->
                        if (!advertisePopupNew.isShowing) {
                            advertisePopupNew.setData(d).showPopupWindow()
                        }
                    }
                }
            }
        }
    }


    /**
     * view is nullable at this point, so the safe calls make stopping the countdown a no-op when
     * no view exists.
     */
    override fun onDestroy() {
        super.onDestroy()
        view?.findViewById<Countdown2View>(R.id.tvCountdown)?.let {
            it.stop()
        }
    }

    companion object {

        /**
         * Creates the fragment with an empty argument Bundle. No arguments are read anywhere in
         * the fragment.
         */
        fun newInstance(): HomeNewV3TopFragment {
            val args = Bundle()

            val fragment = HomeNewV3TopFragment()
            fragment.arguments = args
            return fragment
        }
    }
}
