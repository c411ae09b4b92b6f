/*
 * Builds a shop home screen with four tabs that share one scrolling page. Each tab shows one of
 * three sections and asks the view model for that section's data. initUI wires the adapters,
 * banners, tab clicks and a scroll listener, and initData starts the first tab's request.
 * initViewModel observes four LiveData streams and pushes each result into the matching adapter or
 * view. The first tab's response also carries categories, and fetchData then loads goods for each
 * category to fill a sectioned right-hand grid whose header positions the left category list uses
 * to jump. Banner lists, promotion ids and header positions are written by the observers and read
 * later by the click handlers.
 */
package com.lorlara.srxsc.v2.ui.shop

import android.os.Bundle
import android.text.TextUtils
import android.view.View
import android.webkit.WebView
import android.webkit.WebViewClient
import android.widget.Button
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.core.widget.NestedScrollView
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.raltazo.mvvm.ext.init
import com.raltazo.mvvm.util.CommonUtil
import com.lorlara.lib.base.BaseApplication
import com.lorlara.lib.base.ViewModelFragment
import com.lorlara.lib.config.BASE_URL
import com.lorlara.lib.http.HttpResponseStatus
import com.lorlara.lib.http.HttpServiceFactory
import com.lorlara.lib.utils.WebViewUtils
import com.lorlara.srxsc.R
import com.lorlara.srxsc.adapter.home.NewProductDetailBannerAdapter
import com.lorlara.srxsc.api.HomeApi
import com.lorlara.srxsc.entity.product.BannerUIEntity
import com.lorlara.srxsc.ui.product.NewProductDetailActivity
import com.lorlara.srxsc.ui.product.NewShopProductDetailActivity
import com.lorlara.srxsc.utils.drawableTop
import com.lorlara.srxsc.utils.ImageUtils
import com.lorlara.srxsc.utils.WXShareUtil
import com.lorlara.srxsc.utils.isUserLogin
import com.lorlara.srxsc.v2.ui.membernew.NewOrderPreviewVipActivity
import com.lorlara.srxsc.v2.ui.membernew.NewVipBuyProductMemberActivity
import com.lorlara.srxsc.v2.ui.score.MyScoreActivity
import com.lorlara.srxsc.v2.ui.shop.bean.BrandStoryResponse
import com.lorlara.srxsc.v2.ui.shop.bean.GoodsCategory
import com.lorlara.srxsc.v2.ui.shop.bean.SHVipQYBean
import com.lorlara.srxsc.v2.ui.shop.bean.ShopHomeIndexResponse
import com.lorlara.srxsc.v2.ui.shop.bean.ShopHotGoodSection
import com.lorlara.srxsc.v2.ui.shop.bean.ShopHotGoodsResponse
import com.lorlara.srxsc.v2.ui.shop.bean.ShopVipGoodsListResponse
import com.lorlara.srxsc.v2.ui.shop.bean.ShopVipQYResponse
import com.lorlara.srxsc.v2.ui.webbigpic.MyJavascriptInterface
import com.lorlara.srxsc.vm.CategoryViewModel
import com.lorlara.srxsc.widget.NoScrollWebView
import com.youth.banner.Banner
import com.youth.banner.indicator.CircleIndicator
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers

/**
 * Every view lookup here goes through requireView(), so each handler and observer assumes the
 * fragment's view exists at the moment it runs.
 */
class NewShopHomeFrg : ViewModelFragment<CategoryViewModel>(R.layout.activity_shop_home_frg_new) {

    /**
     * The two banners need separate adapters because each one shows its own data list: this one
     * gets listJX from the index response and the next one gets listVip from the VIP config
     * response. Both are lazy because requireContext() only works once the fragment is attached.
     */
    private val bannerJXAdapter: NewProductDetailBannerAdapter by lazy {
        NewProductDetailBannerAdapter(requireContext())
    }
    private val bannerVipAdapter: NewProductDetailBannerAdapter by lazy {
        NewProductDetailBannerAdapter(requireContext())
    }
    /**
     * All five adapters are created on first use, which is inside initUI or an observer, once the
     * fragment is attached.
     */
    val goodsAdapter: ShopHomeGoodsAdapter by lazy { ShopHomeGoodsAdapter() }
    val rightAdapter: ShopHomeRightAdapterNew by lazy { ShopHomeRightAdapterNew() }
    val vipListAdapter: ShopHomeVipListAdapter by lazy { ShopHomeVipListAdapter() }
    val vipQYAdapter: ShopHomeVipQYAdapter by lazy { ShopHomeVipQYAdapter() }
    val vipQYCardAdapter: ShopHomeVipQYCardAdapter by lazy { ShopHomeVipQYCardAdapter() }

    /**
     * Category id passed to ShopTypeMoreProductActivity by the load-more link; it starts at 0 and
     * nothing in this class assigns it.
     */
    var cateId = 0
    /**
     * Mini-program path used by shareWX, which does nothing while this is empty.
     */
    var sharempurl = ""
    /**
     * Rebuilt from scratch on each successful index response and handed to bannerJXAdapter.
     */
    val listJX = mutableListOf<BannerUIEntity>()
    /**
     * Id of the page_group entry with locat 1, opened by a tap on imgJXHW; it stays 0 until an
     * index response sets it or if the entry has no id.
     */
    var idJXHW = 0
    val listVip = mutableListOf<BannerUIEntity>()
    /**
     * These four hold the ids for locat 2, 3, 4 and 5 in that order, each opened by the image tile
     * of the same suffix.
     */
    var idHwOne = 0
    var idHwTwo = 0
    var idRxOne = 0
    var idRxTwo = 0
    /**
     * Fixed benefit cards, built in initUI by pairing arryVipQYTitle and arryVipQYIcon entry by
     * entry.
     */
    val listVipQY = mutableListOf<SHVipQYBean>()
    /**
     * Icons and titles are matched by position, so both arrays must keep the same length and
     * order; initUI indexes the icons with the titles' indices and would throw on a shorter icon
     * array.
     */
    val arryVipQYIcon = arrayOf(
        R.mipmap.ic_qycard_zjshl,
        R.mipmap.ic_qycard_fx,
        R.mipmap.ic_qycard_zk,
        R.mipmap.ic_qycard_qy,
    )
    val arryVipQYTitle =
        arrayOf("自动返现", "分享赚钱", "会员折扣", "八大权益")
    /**
     * Flat sequence fed to the right grid: one header row per category followed by that category's
     * goods. listTopPosition holds the indices of those header rows.
     */
    val listShopHotGood = mutableListOf<ShopHotGoodSection>()
    val listTopPosition = mutableListOf<Int>()
    /**
     * Read only by fetchData's error path, where a load-more failure is reported only when this is
     * above 1.
     */
    var mPage = 1

    /**
     * Created when the fragment object is constructed, before any view exists; the callback
     * touches requireView() only when a row is tapped.
     */
    val leftAdapter = ShopHomeLeftAdapter().apply {
        itemClickCallback = (object : ShopHomeLeftItemCallback {
            override fun leftClick(item: GoodsCategory) {
                // listTopPosition is filled only after fetchData succeeds, so taps before then are
                // ignored. The lookup assumes one header per left category, in the same order; a
                // later selection with no recorded header is ignored.
                if (getSelectedPosition() in listTopPosition.indices) {
                    ((requireView().findViewById<RecyclerView>(R.id.rvCateRight)).layoutManager as GridLayoutManager).scrollToPositionWithOffset(
                        listTopPosition[getSelectedPosition()],
                        0
                    )
                }
            }
        })
    }
    /**
     * The view model is scoped to this fragment's ViewModelStore and built by the standard
     * AndroidViewModelFactory with the application instance.
     */
    override fun setViewModel(): CategoryViewModel {
        val factory: ViewModelProvider.AndroidViewModelFactory = ViewModelProvider.AndroidViewModelFactory(BaseApplication.INSTANCE)
        val model = ViewModelProvider(this, factory).get(
            CategoryViewModel::class.java)
        return model
    }

    override fun initUI() {
        // Appends without clearing listVipQY, so each run of initUI adds four more entries; the
        // empty string is passed as the second field of every card.
        for (i in arryVipQYTitle.indices) {
            listVipQY.add(SHVipQYBean(arryVipQYTitle[i], "", arryVipQYIcon[i]))
        }
        requireView().findViewById<TextView>(R.id.tvShopHomeName).text = "星河优选"
        requireView().findViewById<ImageView>(R.id.imgClose).visibility = View.GONE

        // The lifecycle observer ties autoplay to the view lifecycle, and the loop time is 3000
        // ms. The touch listener returns false, so it never consumes an event and the banner keeps
        // its own swipe handling.
        requireView().findViewById<Banner<BannerUIEntity, NewProductDetailBannerAdapter>>(R.id.bannerShopOne).apply {
            addBannerLifecycleObserver(viewLifecycleOwner)
                .setAdapter(bannerJXAdapter)
                .setIndicator(CircleIndicator(context))
                .setLoopTime(3000)
                .setIndicatorWidth(20, 20)
                .setIndicatorNormalColor(CommonUtil.getColor(context, R.color.white))
                .setIndicatorSelectedColor(CommonUtil.getColor(context, R.color.blue_123))
            setOnTouchListener { _, _ -> false }
        }

        // Same configuration as the first banner, with bannerVipAdapter as its adapter.
        requireView().findViewById<Banner<BannerUIEntity, NewProductDetailBannerAdapter>>(R.id.bannerShopHomeVip).apply {
            addBannerLifecycleObserver(viewLifecycleOwner)
                .setAdapter(bannerVipAdapter)
                .setIndicator(CircleIndicator(context))
                .setIndicatorWidth(20, 20)
                .setLoopTime(3000)
                .setIndicatorNormalColor(CommonUtil.getColor(requireContext(), R.color.white))
                .setIndicatorSelectedColor(CommonUtil.getColor(requireContext(), R.color.blue_123))
            setOnTouchListener { _, _ -> false }
        }

        // Horizontal strip of featured goods. A tap opens NewShopProductDetailActivity with
        // goods_id as a Long, classify_id, and true; a null id or classify id is sent as 0.
        requireView().findViewById<RecyclerView>(R.id.rcyGoods).apply {
            layoutManager = LinearLayoutManager(requireContext(), RecyclerView.HORIZONTAL, false)
            adapter = goodsAdapter
        }.also {
            goodsAdapter.setOnItemClickListener { adapter, view, position ->
                NewShopProductDetailActivity.normalProduct(
                    requireContext(), goodsAdapter.data[position].goods_id?.toLong() ?: 0, goodsAdapter.data[position].classify_id ?: 0,true
                )
            }
        }
        // Tapping a VIP product opens the purchase page only when isUserLogin allows it. Null id
        // and member_id are sent as 0.
        vipListAdapter.setOnItemClickListener { adapter, view, position ->
            if (isUserLogin(this)) {
                NewVipBuyProductMemberActivity.start(requireContext(), true,
                vipListAdapter.data[position].id ?: 0,    vipListAdapter.data[position].member_id ?: 0)
            }
        }
        // Child clicks fire only for ids registered here, so llOpenVip must be added before its
        // listener can react.
        vipListAdapter.addChildClickViewIds(R.id.llOpenVip)
        vipListAdapter.setOnItemChildClickListener { adapter, view, position ->
            if (view.id == R.id.llOpenVip) {
                if (isUserLogin(this)) {
                    NewOrderPreviewVipActivity.buyNow(requireContext(), null, vipListAdapter.data[position].id ?: 0, vipListAdapter.data[position].member_id ?: 0)
                }
            }
        }
        // The left list is vertical; selecting a row scrolls the right grid through the callback
        // on leftAdapter.
        requireView().findViewById<RecyclerView>(R.id.rvCateLeft).apply {
            layoutManager = LinearLayoutManager(requireContext(), RecyclerView.VERTICAL, false)
            adapter = leftAdapter
        }
        // Two-column grid holding the header and goods rows, with a scroll listener that is given
        // both the grid and this fragment.
        requireView().findViewById<RecyclerView>(R.id.rvCateRight).apply {
            layoutManager = GridLayoutManager(requireContext(), 2)
            adapter = rightAdapter
            addOnScrollListener(RvScrollListener( this,this@NewShopHomeFrg))
        }
        // Inflated with no parent and handed to rightAdapter, which shows it while the grid has no
        // rows.
        val emptyView = layoutInflater.inflate(R.layout.layout_empty_data, null)
        drawableTop(emptyView.findViewById<TextView>(R.id.tvEmpty), R.mipmap.ic_message_empty)
        rightAdapter.setEmptyView(emptyView)

        rightAdapter.loadMoreModule?.setOnLoadMoreListener {
        }
        // Opens NewProductDetailActivity with the row's goods id. Header rows are built with null
        // content in fetchData, so a tap on one passes 0.
        rightAdapter.setOnItemClickListener { adapter, view, position ->
            NewProductDetailActivity.normalProduct(requireContext(), rightAdapter.data[position].content?.goods_id?.toLong() ?: 0,false )
        }
        // The VIP goods list uses two columns, and both benefit grids below use four.
        requireView().findViewById<RecyclerView>(R.id.rvShopHomeVipList).apply {
            layoutManager = GridLayoutManager(requireContext(), 2)
            adapter = vipListAdapter
        }
        requireView().findViewById<RecyclerView>(R.id.rcyShopHomeVipQY).apply {
            layoutManager = GridLayoutManager(requireContext(), 4)
            adapter = vipQYAdapter
        }
        requireView().findViewById<RecyclerView>(R.id.rcyShopHomeVipCardQY).apply {
            layoutManager = GridLayoutManager(requireContext(), 4)
            adapter = vipQYCardAdapter
        }
        // The card grid is filled once from the fixed listVipQY; no response changes it later.
        vipQYCardAdapter.setNewInstance(listVipQY)
        // An empty click listener makes the tab bar clickable, so taps on it are consumed instead
        // of reaching views behind it.
        requireView().findViewById<LinearLayout>(R.id.llTopTab).apply {
            setOnClickListener {  }
        }
        // The score page opens only when isUserLogin allows it.
        requireView().findViewById<TextView>(R.id.tvReceiveRewards).apply {
            setOnClickListener {
                if (isUserLogin(this@NewShopHomeFrg)) {
                    MyScoreActivity.start(requireContext())
                }
            }
        }
        // Each of the four tabs follows the same steps: scroll the page to the top, show one of
        // relJX, vllVip or webContainer and hide the other two, show only its own underline, then
        // request fresh data. This tab reloads the index, which also refetches every category and
        // rebuilds the right grid.
        requireView().findViewById<LinearLayout>(R.id.llWYJX).apply {
            setOnClickListener {
                requireView().findViewById<NestedScrollView>(R.id.nsvShopHome).scrollTo(0, 0)
                requireView().findViewById<RelativeLayout>(R.id.relJX).visibility = View.VISIBLE
                requireView().findViewById<View>(R.id.vllVip).visibility = View.GONE
                requireView().findViewById<NoScrollWebView>(R.id.webContainer).visibility = View.GONE

                requireView().findViewById<View>(R.id.lineWYJX).visibility = View.VISIBLE
                requireView().findViewById<View>(R.id.lineVIP).visibility = View.INVISIBLE
                requireView().findViewById<View>(R.id.lineSVIP).visibility = View.INVISIBLE
                requireView().findViewById<View>(R.id.linePPGS).visibility = View.INVISIBLE
                viewModel.pageActivityIndex()
            }
        }
        // VIP and SVIP both show the vllVip section; they differ only in passing 1 or 2 to both
        // the config request and the goods list request.
        requireView().findViewById<LinearLayout>(R.id.llVIP).apply {
            setOnClickListener {
                requireView().findViewById<NestedScrollView>(R.id.nsvShopHome).scrollTo(0, 0)
                requireView().findViewById<RelativeLayout>(R.id.relJX).visibility = View.GONE
                requireView().findViewById<View>(R.id.vllVip).visibility = View.VISIBLE
                requireView().findViewById<NoScrollWebView>(R.id.webContainer).visibility = View.GONE
                requireView().findViewById<View>(R.id.lineWYJX).visibility = View.INVISIBLE
                requireView().findViewById<View>(R.id.lineVIP).visibility = View.VISIBLE
                requireView().findViewById<View>(R.id.lineSVIP).visibility = View.INVISIBLE
                requireView().findViewById<View>(R.id.linePPGS).visibility = View.INVISIBLE
                viewModel.pageActivityVipConfig(1)
                viewModel.vipGoodsList(1)
            }
        }
        requireView().findViewById<LinearLayout>(R.id.llSVIP).apply {
            setOnClickListener {
                requireView().findViewById<NestedScrollView>(R.id.nsvShopHome).scrollTo(0, 0)
                requireView().findViewById<RelativeLayout>(R.id.relJX).visibility = View.GONE
                requireView().findViewById<View>(R.id.vllVip).visibility = View.VISIBLE
                requireView().findViewById<NoScrollWebView>(R.id.webContainer).visibility = View.GONE
                requireView().findViewById<View>(R.id.lineWYJX).visibility = View.INVISIBLE
                requireView().findViewById<View>(R.id.lineVIP).visibility = View.INVISIBLE
                requireView().findViewById<View>(R.id.lineSVIP).visibility = View.VISIBLE
                requireView().findViewById<View>(R.id.linePPGS).visibility = View.INVISIBLE
                viewModel.pageActivityVipConfig(2)
                viewModel.vipGoodsList(2)
            }
        }
        // Each tap reloads the brand story, and the observer then reconfigures and reloads the web
        // view.
        requireView().findViewById<LinearLayout>(R.id.llPPGS).apply {
            setOnClickListener {
                requireView().findViewById<NestedScrollView>(R.id.nsvShopHome).scrollTo(0, 0)
                requireView().findViewById<RelativeLayout>(R.id.relJX).visibility = View.GONE
                requireView().findViewById<View>(R.id.vllVip).visibility = View.GONE
                requireView().findViewById<NoScrollWebView>(R.id.webContainer).visibility = View.VISIBLE
                requireView().findViewById<View>(R.id.lineWYJX).visibility = View.INVISIBLE
                requireView().findViewById<View>(R.id.lineVIP).visibility = View.INVISIBLE
                requireView().findViewById<View>(R.id.lineSVIP).visibility = View.INVISIBLE
                requireView().findViewById<View>(R.id.linePPGS).visibility = View.VISIBLE
                viewModel.pageActivityBrandStory()
            }
        }
        requireView().findViewById<TextView>(R.id.tvLoadMoreProduct).setOnClickListener {
            ShopTypeMoreProductActivity.open(requireContext(), cateId)
        }
        // The five image tiles open ShopMoreProductActivity with the id that the index observer
        // stored for their locat; before that response arrives they pass 0.
        requireView().findViewById<ImageView>(R.id.imgJXHW).apply {
            setOnClickListener {
                ShopMoreProductActivity.open(requireContext(), idJXHW)
            }
        }
        requireView().findViewById<ImageView>(R.id.imgHwOne).apply {
            setOnClickListener {
                ShopMoreProductActivity.open(requireContext(), idHwOne)
            }
        }
        requireView().findViewById<ImageView>(R.id.imgHwTwo).apply {
            setOnClickListener {
                ShopMoreProductActivity.open(requireContext(), idHwTwo)
            }
        }
        requireView().findViewById<ImageView>(R.id.imgRxOne).apply {
            setOnClickListener {
                ShopMoreProductActivity.open(requireContext(), idRxOne)
            }
        }
        requireView().findViewById<ImageView>(R.id.imgRxTwo).apply {
            setOnClickListener {
                ShopMoreProductActivity.open(requireContext(), idRxTwo)
            }
        }
        // Jumps the outer scroll view to the top; its visibility is managed by the scroll listener
        // below.
        requireView().findViewById<Button>(R.id.btn_backtop)
            .setOnClickListener { requireView().findViewById<NestedScrollView>(R.id.nsvShopHome).scrollTo(0, 0) }

        // Restyles the tab bar as the page scrolls, with 10 px as the threshold. At scrollY 5 the
        // tabs get the rounded gray background, the bar gets the transparent color and the text
        // and underlines are white. At scrollY 11 the tabs turn transparent, the bar turns white
        // and the text and underlines turn dark. text is used as the bar background and lang as
        // both text and underline color.
        requireView().findViewById<NestedScrollView>(R.id.nsvShopHome).setOnScrollChangeListener { nestedScrollView: NestedScrollView, scrollX: Int, scrollY: Int, oldScrollX: Int, oldScrollY: Int ->
            var bg = 0
            var text = 0
            var lang = 0
            if (scrollY <= 10) {
                bg = R.drawable.round_radius_gray_ss_r15
                text = R.color.colorTransparent
                lang = R.color.white
            } else {
                bg = R.drawable.round_radius_transparent
                text = R.color.white
                lang = R.color.black_33
            }
            requireView().findViewById<LinearLayout>(R.id.llTopTab).background =
                CommonUtil.getDrawable(requireContext(), text)
            requireView().findViewById<LinearLayout>(R.id.llWYJX).setBackgroundResource(bg)
            requireView().findViewById<TextView>(R.id.tvWYJX).setTextColor(CommonUtil.getColor(requireContext(), lang))
            requireView().findViewById<View>(R.id.lineWYJX).background = CommonUtil.getDrawable(requireContext(), lang)
            requireView().findViewById<LinearLayout>(R.id.llVIP).setBackgroundResource(bg)
            requireView().findViewById<TextView>(R.id.tvVIP).setTextColor(CommonUtil.getColor(requireContext(), lang))
            requireView().findViewById<View>(R.id.lineVIP).background = CommonUtil.getDrawable(requireContext(), lang)
            requireView().findViewById<LinearLayout>(R.id.llSVIP).setBackgroundResource(bg)
            requireView().findViewById<TextView>(R.id.tvSVIP).setTextColor(CommonUtil.getColor(requireContext(), lang))
            requireView().findViewById<View>(R.id.lineSVIP).background = CommonUtil.getDrawable(requireContext(), lang)
            requireView().findViewById<LinearLayout>(R.id.llPPGS).setBackgroundResource(bg)
            requireView().findViewById<TextView>(R.id.tvPPGS).setTextColor(CommonUtil.getColor(requireContext(), lang))
            requireView().findViewById<View>(R.id.linePPGS).background = CommonUtil.getDrawable(requireContext(), lang)

            // The back-to-top button is updated only while the first tab's section is visible; the
            // other tabs leave it as last set.
            if (requireView().findViewById<RelativeLayout>(R.id.relJX).visibility == View.VISIBLE) {
                if (scrollY == 0) {
                    requireView().findViewById<Button>(R.id.btn_backtop).visibility = View.GONE
                } else {
                    requireView().findViewById<Button>(R.id.btn_backtop).visibility = View.VISIBLE
                }
            }
            // The largest scroll offset is the child's height minus the viewport's height. For
            // example, a 3000 px child in an 1800 px viewport gives 1200, and only at exactly 1200
            // does the right grid get nested scrolling; any other offset turns it off.
            if (scrollY == (nestedScrollView.getChildAt(0).measuredHeight - nestedScrollView.measuredHeight)) {
                requireView().findViewById<RecyclerView>(R.id.rvCateRight).isNestedScrollingEnabled = true
            } else {
                requireView().findViewById<RecyclerView>(R.id.rvCateRight).isNestedScrollingEnabled = false
            }
        }
    }

    /**
     * Shares sharempurl as a mini-program page through WXShareUtil, and skips the share when the
     * path is empty.
     */
    private fun shareWX() {
        if (!TextUtils.isEmpty(sharempurl)) {
            WXShareUtil.shareAppletsPages(requireContext(), path = sharempurl)
        }
    }

    /**
     * Runs on every brand story success, so the setup, interface and client are applied again each
     * time before the content loads. The interface name registered here must match
     * window.imagelistner in the script injected after load.
     */
    private fun initWebView(content: String) {
        init(requireView().findViewById<NoScrollWebView>(R.id.webContainer))
        requireView().findViewById<NoScrollWebView>(R.id.webContainer)
            .addJavascriptInterface(MyJavascriptInterface(requireContext()), "imagelistner")
        // Replaces any earlier client, so only the latest client's onPageFinished injects the
        // image script.
        requireView().findViewById<NoScrollWebView>(R.id.webContainer).webViewClient = object : WebViewClient() {
            override fun onPageFinished(view: WebView?, url: String?) {
                super.onPageFinished(view, url)
                requireView().findViewById<NoScrollWebView>(R.id.webContainer).apply {
                    // Once a page loads, this gives every img element an onclick that passes its
                    // src to the interface, with the index each image keeps from the loop.
                    loadUrl("javascript:(function(){" + "var objs = document.getElementsByTagName(\"img\"); "
                            + "for(var i=0;i<objs.length;i++)  {" + "    objs[i].index=i;objs[i].onclick=function()  " + "    {"
                            + "          window.imagelistner.openImageUrl(this.index,this.src);  " + "    }" + "  }" + "})()");
                }
            }
        }
        // Loads the brand story string as HTML content, not as a URL.
        WebViewUtils.loadFullScreenHtml(requireView().findViewById<NoScrollWebView>(R.id.webContainer), content)
    }

    /**
     * Holds the latest fetchData subscription so onDestroy can cancel it. isInitialized covers the
     * case where no category request ever ran.
     */
    lateinit var disposable: Disposable
    /**
     * Reads view with ?. first because the view may already be gone. If it exists, the web view is
     * stopped, its history cleared and the view destroyed before the pending category request is
     * disposed.
     */
    override fun onDestroy() {
        if (null != view?.findViewById<NoScrollWebView>(R.id.webContainer)) {
            requireView().findViewById<NoScrollWebView>(R.id.webContainer).apply {
                stopLoading()
                clearHistory()
                destroy()
            }
        }
        if (::disposable.isInitialized && !disposable.isDisposed) disposable.dispose()
        super.onDestroy()
    }

    /**
     * Only the first tab's data is requested at start; the other tabs load when tapped.
     */
    override fun initData() {
        viewModel.pageActivityIndex()
    }

    /**
     * The brand story observer is bound to the fragment itself, while the other three use
     * viewLifecycleOwner. Only brand story failures and fetchData errors are passed to
     * handlerCenterResponseStatus; the other failures are only printed.
     */
    override fun initViewModel() {
        viewModel.pageActivityBrandStoryLiveData.observe(this, {
            when (it.status) {
                HttpResponseStatus.Status.SUCCESS -> {
                    (it.response as BrandStoryResponse?)?.data?.brand_story?.let {
                        // Runs only when brand_story is non-null; otherwise the web view keeps
                        // whatever it showed before.
                        initWebView(it)
                    }
                }
                HttpResponseStatus.Status.FAILURE -> {
                    handlerCenterResponseStatus(it.status, it.statusTip)
                    it.exception?.printStackTrace()
                }
                else -> {}
            }
        })
        viewModel.vipGoodsListLiveData.observe(viewLifecycleOwner, {
            when (it.status) {
                HttpResponseStatus.Status.SUCCESS -> {
                    val list = (it.response as ShopVipGoodsListResponse?)?.data?.special_goods
                    // The open-membership block is shown only for a non-empty list. INVISIBLE
                    // keeps its layout space, so the page height does not jump.
                    requireView().findViewById<LinearLayout>(R.id.llKTHY).visibility = if (list != null && list.size > 0) View.VISIBLE else View.INVISIBLE
                    vipListAdapter.setNewInstance(list)
                }
                HttpResponseStatus.Status.FAILURE -> {
                    it.exception?.printStackTrace()
                }
                else -> {}
            }
        })
        viewModel.pageActivityVipConfigLiveData.observe(viewLifecycleOwner, {
            when (it.status) {
                HttpResponseStatus.Status.SUCCESS -> {
                    (it.response as ShopVipQYResponse?)?.data?.let {
                        // A null title becomes an empty string instead of keeping the previous
                        // text.
                        requireView().findViewById<TextView>(R.id.tvShopHomeVipTitle).text = it.member_title ?: ""
                        // The VIP banner is rebuilt only when the response has a banner list; a
                        // null list leaves the previous slides. Each slide is built with 1 and an
                        // empty string plus the image.
                        it.banner?.let {
                            listVip.clear()
                            it.forEach {
                                listVip.add(BannerUIEntity(1, "", it.image))
                            }
                            bannerVipAdapter.setDatas(listVip)
                        }
                        vipQYAdapter.setNewInstance(it.icons)
                    }
                }
                HttpResponseStatus.Status.FAILURE -> {
                    it.exception?.printStackTrace()
                }
                else -> {}
            }
        })
        // The index response drives the first tab: banner, featured goods, five promotion tiles,
        // the category list and, through fetchData, the right grid.
        viewModel.shopHomeIndexLiveData.observe(viewLifecycleOwner, {
            when (it.status) {
                HttpResponseStatus.Status.SUCCESS -> {
                    (it.response as ShopHomeIndexResponse?)?.data?.let { data ->
                        data.banner?.let {
                            // Cleared before refilling so repeated loads of this tab do not stack
                            // slides.
                            listJX.clear()
                            it.forEach {
                                listJX.add(BannerUIEntity(1, "", it.image))
                            }
                            bannerJXAdapter.setDatas(listJX)
                        }
                        goodsAdapter.setNewInstance(data.h_goods)
                        // locat values 1 to 5 map to the five tiles, and any other value is
                        // ignored. If two entries share a locat, the later one overwrites the id
                        // and image.
                        data.page_group?.forEach {
                            when (it.locat) {
                                1 -> {
                                    requireView().findViewById<ImageView>(R.id.imgJXHW).apply {
                                        // Sets height from the current width at a 110:72 ratio
                                        // with integer math. A width of 360 gives 39600 / 72 =
                                        // 550. Before layout the width is 0, so the height becomes
                                        // 0.
                                        layoutParams.height = width * 110 / 72
                                        requestLayout()
                                    }
                                    idJXHW = it.id ?: 0
                                    // Only this tile is loaded with rounded corners and gets the
                                    // image value as is; the other four replace a null image with
                                    // an empty string.
                                    ImageUtils.loadRoundCornerImage(requireContext(),
                                        requireView().findViewById(R.id.imgJXHW),
                                        it.image)
                                }
                                2 -> {
                                    idHwOne = it.id ?: 0
                                    ImageUtils.loadImage(requireContext(),
                                        requireView().findViewById(R.id.imgHwOne),
                                        it.image ?: "")
                                }
                                3 -> {
                                    idHwTwo = it.id ?: 0
                                    ImageUtils.loadImage(requireContext(),
                                        requireView().findViewById(R.id.imgHwTwo),
                                        it.image ?: "")
                                }
                                4 -> {
                                    idRxOne = it.id ?: 0
                                    ImageUtils.loadImage(requireContext(),
                                        requireView().findViewById(R.id.imgRxOne),
                                        it.image ?: "")
                                }
                                5 -> {
                                    idRxTwo = it.id ?: 0
                                    ImageUtils.loadImage(requireContext(),
                                        requireView().findViewById(R.id.imgRxTwo),
                                        it.image ?: "")
                                }
                            }
                        }
                        // The first category is marked selected only when the list has entries, so
                        // an empty list leaves no selection.
                        leftAdapter.setNewInstance(data.goods_category)
                        if (!data.goods_category.isNullOrEmpty()) {
                            leftAdapter.setSelectedPosition(0)
                        }

                        // Collects ids and names in category order and hands both to fetchData. A
                        // null id or a null name is simply not added to its own list.
                        data.goods_category?.let { goodsCategories ->
                            if (goodsCategories.size > 0) {
                                mutableListOf<Int>().also { listCateId ->
                                    mutableListOf<String>().also {  listCateName ->
                                        for (item in goodsCategories) {
                                            item.cate_id?.let { listCateId.add(it) }
                                            item.name?.let { listCateName.add(it) }
                                        }
                                        fetchData(listCateId,listCateName )
                                    } }

                             }}}
                }
                HttpResponseStatus.Status.FAILURE -> {
                    it.exception?.printStackTrace()
                }
                else -> {}
            }
        })
    }

    /**
     * Loads page 1 of goods for every category and rebuilds the right grid as header and goods
     * rows.
     */
    private fun fetchData(categoryId: List<Int>, categoryName: List<String>) {
        // A new HomeApi service for BASE_URL is created on each call.
        var api = HttpServiceFactory.createService(HomeApi::class.java, BASE_URL)
        // Fires one request per category id, page 1, and concatMapSingle runs them one at a time in
        // order. toList then waits for every request, so one failure sends the whole batch to the
        // error handler and the right list stays unfilled. The success handler pairs results with
        // names by index.
        disposable = Observable.fromIterable(categoryId)
            .concatMapSingle(
                { categoryId -> api.pageActivityCategoryGoodsNew(categoryId, 1) }
            )
            .toList()
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(
                { success: MutableList<ShopHotGoodsResponse?> ->
                    listShopHotGood.clear()
                    // Cleared together with the rows so left-list taps never use header positions
                    // from an earlier load.
                    listTopPosition.clear()
                    // With two categories returning 3 and 2 goods, the rows become H0, g, g, g,
                    // H1, g, g. Header names are taken from categoryName at the same index as each
                    // result, and a null result or null goods list adds only the header.
                    success.forEachIndexed { index, it ->
                    listShopHotGood.add(ShopHotGoodSection(true, categoryName[index], null))
                        it?.data?.goods?.forEach {
                            listShopHotGood.add(ShopHotGoodSection(false, "", it))
                    }}
                    // The adapter gets a copy from toMutableList, so clearing listShopHotGood on
                    // the next load does not change rows already shown.
                    rightAdapter.setNewInstance(listShopHotGood.toMutableList())
                    // Every category's first page arrives in this one batch, so load-more is
                    // marked finished right away.
                    rightAdapter.loadMoreModule.loadMoreEnd()
                    // Header indices are taken from the same sequence given to the adapter. In the
                    // example above this yields [0, 4], and tapping the second category scrolls
                    // the grid to row 4.
                    for (listShopHotIndex in listShopHotGood.indices) {
                        if (listShopHotGood[listShopHotIndex].isHeader) {
                            listTopPosition.add(listShopHotIndex)
                        }
                    }
                },
            ) { error: Throwable ->
                error.message?.let { handlerCenterResponseStatus(HttpResponseStatus.Status.FAILURE, it)
                }
                error.printStackTrace()
                // A failed batch reports a load-more failure only when mPage is above 1; at the
                // starting value of 1, only the message and stack trace are produced.
                if (mPage > 1) {
                    rightAdapter.loadMoreModule.loadMoreFail()
                }
            }
    }

    companion object {
        /**
         * Creates the fragment with an empty arguments Bundle; nothing in this class reads those
         * arguments.
         */
        fun newInstance(): NewShopHomeFrg {
            val args = Bundle()
            val fragment = NewShopHomeFrg().apply {
                arguments = args
            }
            return fragment
        }
    }
}
