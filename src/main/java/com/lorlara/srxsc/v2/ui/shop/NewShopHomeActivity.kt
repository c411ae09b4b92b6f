/*
 * Builds a shop home screen where four top tabs (featured, VIP, SVIP, brand story) switch which
 * section of one NestedScrollView is visible, and each tap also refetches that section's data.
 * initData asks the view model for the index, and initViewModel observes four LiveData streams
 * that fill the banners, goods lists, promo images and the left category list. A successful index
 * response hands its category ids and names to fetchData, which downloads each category's goods
 * and flattens them into a header-and-goods list for the right grid. fetchData also records each
 * header's position in listTopPosition, and the left list's click callback reads those positions
 * to scroll the grid. Ids taken from the index's page groups are kept in fields that the image
 * click listeners read later, and the fetchData subscription is disposed in onDestroy.
 */
package com.lorlara.srxsc.v2.ui.shop

import android.app.Activity
import android.content.Intent
import android.text.TextUtils
import android.view.View
import android.webkit.WebView
import android.webkit.WebViewClient
import android.widget.Button
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.core.widget.NestedScrollView
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.raltazo.mvvm.ext.init
import com.raltazo.mvvm.util.CommonUtil
import com.lorlara.lib.base.ViewModelActivity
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
import com.lorlara.srxsc.v2.ui.membernew.model.SpecialGood
import com.lorlara.srxsc.v2.ui.score.MyScoreActivity
import com.lorlara.srxsc.v2.ui.shop.bean.BrandStoryResponse
import com.lorlara.srxsc.v2.ui.shop.bean.GoodsCategory
import com.lorlara.srxsc.v2.ui.shop.bean.HGood
import com.lorlara.srxsc.v2.ui.shop.bean.SHVipQYBean
import com.lorlara.srxsc.v2.ui.shop.bean.ShopHomeIndexResponse
import com.lorlara.srxsc.v2.ui.shop.bean.ShopHotGoodSection
import com.lorlara.srxsc.v2.ui.shop.bean.ShopVipGoodsListResponse
import com.lorlara.srxsc.v2.ui.shop.bean.ShopVipQYResponse
import com.lorlara.srxsc.v2.ui.webbigpic.MyJavascriptInterface
import com.lorlara.srxsc.vm.CategoryViewModel
import com.youth.banner.Banner
import com.youth.banner.indicator.CircleIndicator
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers
import kotlinx.android.synthetic.main.activity_shop_home_new.*

/**
 *  新的商城首页
 */
class NewShopHomeActivity :
    ViewModelActivity<CategoryViewModel>(R.layout.activity_shop_home_new) {

    // Starts the screen without extras; everything it shows comes from requests made after it is
    // created.
    companion object {

        fun open(activity: Activity) {
            activity.startActivity(Intent(activity, NewShopHomeActivity::class.java))
        }
    }


    // The featured banner and the VIP banner each get their own adapter, so setDatas on one never
    // replaces the other's images; listJX feeds the first and listVip the second.
    private val bannerJXAdapter: NewProductDetailBannerAdapter by lazy { NewProductDetailBannerAdapter(this) }
    private val bannerVipAdapter: NewProductDetailBannerAdapter by lazy { NewProductDetailBannerAdapter(this) }

    // Items are read back as HGood in the click listener set in initUI, so this adapter must only
    // hold HGood rows.
    val goodsAdapter: ShopHomeGoodsAdapter by lazy { ShopHomeGoodsAdapter() }                                       // 精选好物商品
    val rightAdapter: ShopHomeRightAdapterNew by lazy { ShopHomeRightAdapterNew() }               // 右边分类商品
    val vipListAdapter: ShopHomeVipListAdapter by lazy { ShopHomeVipListAdapter() }                  // 限时抢购
    val vipQYAdapter: ShopHomeVipQYAdapter by lazy { ShopHomeVipQYAdapter() }           // vip权益
    val vipQYCardAdapter: ShopHomeVipQYCardAdapter by lazy { ShopHomeVipQYCardAdapter() }           // vip权益卡

    var sharempurl: String = ""

    //当前新增的与VIP特权
    val listJX: MutableList<BannerUIEntity> = ArrayList()
    // Cleared and refilled on every successful VIP config response; a response without a banner
    // list leaves the previous images in place.
    val listVip: MutableList<BannerUIEntity> = ArrayList()
    // Filled once in initUI from the two arrays below and never changed afterwards, so the card
    // grid always shows the same fixed entries.
    val listVipQY: MutableList<SHVipQYBean> = mutableListOf<SHVipQYBean>()
    // Parallel to arryVipQYTitle by index: initUI loops over the title array's indices and reads
    // this array at the same index, so both must keep the same length. A title added without a
    // matching icon would throw ArrayIndexOutOfBoundsException.
    val arryVipQYIcon = arrayOf(
        R.mipmap.ic_qycard_zjshl,
        R.mipmap.ic_qycard_fx,
        R.mipmap.ic_qycard_zk,
        R.mipmap.ic_qycard_qy
    )

    val arryVipQYTitle = arrayOf("自动返现", "分享赚钱", "会员折扣", "八大权益")
    // Flattened content of the right grid: a header section for each category, followed by one
    // section per good in that category. fetchData rebuilds it on every success.
    val listShopHotGood: MutableList<ShopHotGoodSection> = mutableListOf<ShopHotGoodSection>()
    // Adapter positions of the headers in listShopHotGood, in category order. For example,
    // category A with 3 goods and category B with 2 goods give [0, 4].
    val listTopPosition: MutableList<Int> = mutableListOf<Int>()
    // fetchData's error handler compares this with 1 and calls loadMoreFail only when the value is
    // above 1.
    var mPage: Int = 1

    //左侧分类目录，点击后右侧滚动到对应分类的标题
    val leftAdapter: ShopHomeLeftAdapter = ShopHomeLeftAdapter().apply {
        // rvCateRight is looked up only when a click arrives, after the layout has been set, even
        // though this adapter is built while the activity object is being constructed.
        itemClickCallback = (object : ShopHomeLeftItemCallback {
            override fun leftClick(item: GoodsCategory) {
                // selectedPosition indexes listTopPosition directly, so it only scrolls correctly
                // when every left category produced a header; if fewer ids reached fetchData, a
                // later selection with no recorded header is ignored.
                if (listTopPosition != null && getSelectedPosition() in listTopPosition.indices) {
                    (rvCateRight.layoutManager as GridLayoutManager)
                        .scrollToPositionWithOffset(listTopPosition[getSelectedPosition()], 0)
                }
            }
        })
    }

    var cateId: Int = 0
    // These five ids are set from the index response's page_group entries with locat 1 to 5, and
    // the matching image click listeners pass them to ShopMoreProductActivity. Each stays 0 until
    // a response delivers its locat.
    var idJXHW: Int = 0
    var idHwOne: Int = 0
    var idHwTwo: Int = 0
    var idRxOne: Int = 0
    var idRxTwo: Int = 0

    // Assigned only in fetchData, and reassigned on every index success, so it holds the latest
    // batch. onDestroy checks isInitialized because the index may never have succeeded.
    lateinit var disposable: Disposable

    // Scoped to this activity through ViewModelProvider, so the same CategoryViewModel instance is
    // returned for as long as the activity's ViewModelStore lives.
    override fun setViewModel(): CategoryViewModel =
        ViewModelProvider(
            this,
            ViewModelProvider.AndroidViewModelFactory(application)
        ).get(CategoryViewModel::class.java)

    // Builds the fixed lists and wires every adapter and listener; no request is made here,
    // because initData and the tab handlers trigger the loads.
    override fun initUI() {
        // Pairs each title with the icon at the same index; the empty string is the bean's second
        // argument for every entry.
        for (i in arryVipQYTitle.indices) {
            listVipQY.add(SHVipQYBean(arryVipQYTitle[i], "", arryVipQYIcon[i]))
        }
        tvShopHomeName.text = "优品商城"

        //-- 精选热销商品 --
        val banner = findViewById<Banner<BannerUIEntity, NewProductDetailBannerAdapter>>(R.id.bannerShopOne)
        // The featured banner auto-advances every 3000 ms and is tied to this activity's lifecycle
        // through the observer.
        banner.addBannerLifecycleObserver(this)
            .setAdapter(bannerJXAdapter)
            .setIndicator(CircleIndicator(banner.context))
            .setLoopTime(3000)
            .setIndicatorWidth(20, 20)
            .setIndicatorNormalColor(CommonUtil.getColor(this, R.color.white))
            .setIndicatorSelectedColor(CommonUtil.getColor(this, R.color.blue_123))

        // Returning false leaves the touch event unconsumed, so the banner's own swipe handling
        // still receives it.
        banner.setOnTouchListener { v, event ->
            false
        }
        //-- VIP --
        val bannerVip = findViewById<Banner<BannerUIEntity, NewProductDetailBannerAdapter>>(R.id.bannerShopHomeVip)
        bannerVip.addBannerLifecycleObserver(this)
            .setAdapter(bannerVipAdapter)
            .setIndicator(CircleIndicator(bannerVip.context)).setIndicatorWidth(20, 20).setLoopTime(3000)
            .setIndicatorNormalColor(CommonUtil.getColor(this, R.color.white))
            .setIndicatorSelectedColor(CommonUtil.getColor(this, R.color.blue_123))
        bannerVip.setOnTouchListener { v, event ->
            false
        }

        val rcyGoods: RecyclerView = findViewById<RecyclerView>(R.id.rcyGoods)                                                  // 精选好物
        rcyGoods.layoutManager = LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false)
        rcyGoods.adapter = goodsAdapter

        // A null goods_id or classify_id becomes 0 before the product detail screen is opened,
        // with true as the last flag.
        goodsAdapter.setOnItemClickListener { adapter, view, position ->
            val intType = (goodsAdapter.data[position] as HGood).goods_id ?: 0
            val classify = (goodsAdapter.data[position] as HGood).classify_id ?: 0
            NewShopProductDetailActivity.normalProduct(this, intType.toLong(), classify, true)
        }

        vipListAdapter.setOnItemClickListener { adapter, view, position ->
            if (isUserLogin(this)) {
                val intType = (vipListAdapter.data[position] as SpecialGood).id ?: 0
                val type = (vipListAdapter.data[position] as SpecialGood).member_id ?: 0
                NewVipBuyProductMemberActivity.start(this, true, intType, type)
            }
        }

        // The tvOpenVip button inside a row skips the purchase page and goes straight to the order
        // preview, passing the same special good id and member id that the row click uses.
        vipListAdapter.setOnItemChildClickListener { adapter, view, position ->
            when (view.id) {
                R.id.tvOpenVip -> {
                    if (isUserLogin(this)) {
                        val intType = (vipListAdapter.data[position] as SpecialGood).id ?: 0
                        val type = (vipListAdapter.data[position] as SpecialGood).member_id ?: 0
                        NewOrderPreviewVipActivity.buyNow(this, special_goods_id = intType, member_id = type)
                    }
                }
            }
        }

        //左侧分类目录
        val rvCateLeft = findViewById<RecyclerView>(R.id.rvCateLeft)
        rvCateLeft.layoutManager = LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false)
        rvCateLeft.adapter = leftAdapter

        //右边的分类商品集合
        val rvCateRight = findViewById<RecyclerView>(R.id.rvCateRight)
        // The right side is a two-column grid holding both header sections and goods sections.
        rvCateRight.layoutManager = GridLayoutManager(this, 2)
        rvCateRight.adapter = rightAdapter
        rvCateRight.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            var isSlidingUpward = false
            override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                super.onScrollStateChanged(recyclerView, newState)
                val manager = recyclerView.layoutManager as GridLayoutManager?
                // 当不滚动时
                if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                    //获取最后一个完全显示的itemPosition
                    val lastItemPosition = manager?.findLastCompletelyVisibleItemPosition() ?: 0
                    val itemCount = manager?.itemCount
                    // 判断是否滚动到底部，并且是向上滑动
                    if (lastItemPosition == itemCount?.minus(1) && isSlidingUpward) {
                        //加载更多功能的代码
                    }
                }
            }

            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                super.onScrolled(recyclerView, dx, dy)
                // Only the latest scroll delta sets the flag: a positive dy means the list moved
                // toward its end, and any other value clears the flag.
                isSlidingUpward = dy > 0
            }
        })

        // The right adapter shows this view while its data list is empty, for example before
        // fetchData succeeds or when no category was returned.
        val view = layoutInflater.inflate(R.layout.layout_empty_data, null)
        val tvEmpty = view.findViewById<TextView>(R.id.tvEmpty)
        tvEmpty.drawableTop(R.mipmap.ic_message_empty)
        rightAdapter.setEmptyView(view)

        rightAdapter.loadMoreModule?.setOnLoadMoreListener {
        }

        // Header sections are built with null content, so a tap on a header resolves the id to 0
        // through the fallback before opening the detail screen.
        rightAdapter.setOnItemClickListener { adapter, view, position ->
            val id = (rightAdapter.data[position] as ShopHotGoodSection).content?.goods_id
            NewProductDetailActivity.normalProduct(this, (id ?: 0).toLong(), false)
        }


        //--限时抢购--
        val rvShopHomeVipList = findViewById<RecyclerView>(R.id.rvShopHomeVipList)
        rvShopHomeVipList.layoutManager = GridLayoutManager(this, 2)
        rvShopHomeVipList.adapter = vipListAdapter


        //--- vip 专属权益 ---
        //--- vip 专属会员权益 ---
        val rcyShopHomeVipQY = findViewById<RecyclerView>(R.id.rcyShopHomeVipQY)
        // Four columns for the VIP benefit icons, which are taken as they are from each VIP config
        // response.
        rcyShopHomeVipQY.layoutManager = GridLayoutManager(this, 4)
        rcyShopHomeVipQY.adapter = vipQYAdapter

        val rcyShopHomeVipCardQY = findViewById<RecyclerView>(R.id.rcyShopHomeVipCardQY)
        rcyShopHomeVipCardQY.layoutManager = GridLayoutManager(this, 4)
        rcyShopHomeVipCardQY.adapter = vipQYCardAdapter
        // The card grid also has four columns, so the four fixed listVipQY entries fill exactly
        // one row.
        vipQYCardAdapter.setNewInstance(listVipQY)

        //屏蔽顶部TAB栏的点击事件
        val llTopTab = findViewById<LinearLayout>(R.id.llTopTab)
        llTopTab.setOnClickListener {
        }

        //领奖
        findViewById<TextView>(R.id.tvReceiveRewards).setOnClickListener {
            if (isUserLogin(this)) {
                MyScoreActivity.start(this)
            }
        }


        findViewById<ImageView>(R.id.imgClose).setOnClickListener {
            finish()
        }

        //精选
        findViewById<LinearLayout>(R.id.llWYJX).setOnClickListener {
            nsvShopHome.scrollTo(0, 0)
            relJX.visibility = View.VISIBLE
            vllVip.visibility = View.GONE
            webContainer.visibility = View.GONE
            lineWYJX.visibility = View.VISIBLE
            lineVIP.visibility = View.INVISIBLE
            lineSVIP.visibility = View.INVISIBLE
            linePPGS.visibility = View.INVISIBLE
            // Re-requesting the index also reruns fetchData when it succeeds, which replaces the
            // right grid and reassigns disposable.
            viewModel.pageActivityIndex()
        }

        //VIP
        findViewById<LinearLayout>(R.id.llVIP).setOnClickListener {
            nsvShopHome.scrollTo(0, 0)
            relJX.visibility = View.GONE
            vllVip.visibility = View.VISIBLE
            webContainer.visibility = View.GONE
            lineWYJX.visibility = View.INVISIBLE
            lineVIP.visibility = View.VISIBLE
            lineSVIP.visibility = View.INVISIBLE
            linePPGS.visibility = View.INVISIBLE
            // VIP and SVIP share vllVip and the same two requests; only this type differs, 1 here
            // and 2 for SVIP.
            var type = 1
            viewModel.pageActivityVipConfig(type)
            viewModel.vipGoodsList(type)
        }

        //SVIP
        findViewById<LinearLayout>(R.id.llSVIP).setOnClickListener {
            nsvShopHome.scrollTo(0, 0)
            relJX.visibility = View.GONE
            vllVip.visibility = View.VISIBLE
            webContainer.visibility = View.GONE
            lineWYJX.visibility = View.INVISIBLE
            lineVIP.visibility = View.INVISIBLE
            lineSVIP.visibility = View.VISIBLE
            linePPGS.visibility = View.INVISIBLE
            var type = 2
            viewModel.pageActivityVipConfig(type)
            viewModel.vipGoodsList(type)

        }

        //品牌故事
        findViewById<LinearLayout>(R.id.llPPGS).setOnClickListener {
            nsvShopHome.scrollTo(0, 0)
            relJX.visibility = View.GONE
            vllVip.visibility = View.GONE
            webContainer.visibility = View.VISIBLE
            lineWYJX.visibility = View.INVISIBLE
            lineVIP.visibility = View.INVISIBLE
            lineSVIP.visibility = View.INVISIBLE
            linePPGS.visibility = View.VISIBLE
            // Each tap reloads the brand story, and every success calls initWebView again with the
            // new HTML.
            viewModel.pageActivityBrandStory()
        }


        // Opens the category list screen with cateId, which nothing shown here assigns, so it
        // passes the initial value 0.
        findViewById<TextView>(R.id.tvLoadMoreProduct).setOnClickListener {
            ShopTypeMoreProductActivity.open(this, cateId)
        }

        findViewById<ImageView>(R.id.imgJXHW).setOnClickListener {
            ShopMoreProductActivity.open(this, idJXHW)
        }

        findViewById<ImageView>(R.id.imgHwOne).setOnClickListener {
            ShopMoreProductActivity.open(this, idHwOne)
        }

        findViewById<ImageView>(R.id.imgHwTwo).setOnClickListener {
            ShopMoreProductActivity.open(this, idHwTwo)
        }

        findViewById<ImageView>(R.id.imgRxOne).setOnClickListener {
            ShopMoreProductActivity.open(this, idRxOne)
        }

        findViewById<ImageView>(R.id.imgRxTwo).setOnClickListener {
            ShopMoreProductActivity.open(this, idRxTwo)
        }

        findViewById<Button>(R.id.btn_backtop).setOnClickListener {
            nsvShopHome.scrollTo(0, 0)
        }

        // Once the page is scrolled more than 10 px, the tab bar gets a white background, dark
        // text and dark underlines; at 10 px or less it is transparent with white text. For
        // example, scrollY 11 selects white and scrollY 10 selects transparent.
        nsvShopHome.setOnScrollChangeListener { v: NestedScrollView, scrollX: Int, scrollY: Int, oldScrollX: Int, oldScrollY: Int ->
            val topTabBgResddrawable =
                if (scrollY > 10) R.drawable.round_radius_transparent else R.drawable.round_radius_gray_ss_r15
            val topTabBgResbgcolor =
                if (scrollY > 10) R.color.white else R.color.colorTransparent
            val textcolor =
                if (scrollY > 10) R.color.black_33 else R.color.white

            // Color resource ids are passed to getDrawable here, so the bar background and the
            // underlines are drawn from those color resources.
            llTopTab.background = CommonUtil.getDrawable(this, topTabBgResbgcolor)
            llWYJX.setBackgroundResource(topTabBgResddrawable)
            tvWYJX.setTextColor(CommonUtil.getColor(this, textcolor))
            lineWYJX.background = CommonUtil.getDrawable(this, textcolor)
            llVIP.setBackgroundResource(topTabBgResddrawable)
            tvVIP.setTextColor(CommonUtil.getColor(this, textcolor))
            lineVIP.background = CommonUtil.getDrawable(this, textcolor)
            llSVIP.setBackgroundResource(topTabBgResddrawable)
            tvSVIP.setTextColor(CommonUtil.getColor(this, textcolor))
            lineSVIP.background = CommonUtil.getDrawable(this, textcolor)
            llPPGS.setBackgroundResource(topTabBgResddrawable)
            tvPPGS.setTextColor(CommonUtil.getColor(this, textcolor))
            linePPGS.background = CommonUtil.getDrawable(this, textcolor)

            // The back-to-top button is toggled only while the featured section is showing; on the
            // other tabs it keeps whatever state it had last.
            if (relJX.visibility == View.VISIBLE) {
                if (scrollY == 0) {
                    btn_backtop.visibility = View.GONE
                } else {
                    btn_backtop.visibility = View.VISIBLE
                }
            }
            // The inner grid may scroll on its own only after the outer view reaches its bottom:
            // scrollY must be at least the child height minus the viewport height. With a 3000 px
            // child and a 1000 px viewport, it is enabled from scrollY 2000.
            rvCateRight.isNestedScrollingEnabled = scrollY >= v.getChildAt(0).measuredHeight - v.measuredHeight
        }


    }

    private fun shareWX() {
        if (!TextUtils.isEmpty(sharempurl)) {
            WXShareUtil.shareAppletsPages(this, path = sharempurl)
        }
    }

    // Prepares webContainer through init and registers MyJavascriptInterface under the name
    // imagelistner. After each page finishes loading, it injects a script that numbers every img
    // element and forwards taps as (index, src) to openImageUrl. The HTML string is loaded through
    // WebViewUtils.
    private fun initWebView(content: String) {
        //设置WebViewClient
        init(webContainer)
        webContainer.addJavascriptInterface(MyJavascriptInterface(this), "imagelistner")
        webContainer.setWebViewClient(object : WebViewClient() {
            override fun onPageFinished(view: WebView, url: String) {
                super.onPageFinished(view, url)
                // The script runs in onPageFinished so that all img elements already exist in the
                // DOM; images added later by the page get no click handler.
                webContainer.loadUrl("javascript:(function(){var objs = document.getElementsByTagName(\"img\"); for(var i=0;i<objs.length;i++)  {    objs[i].index=i;objs[i].onclick=function()      {          window.imagelistner.openImageUrl(this.index,this.src);      }  }})()")
            }
        })
        WebViewUtils.loadFullScreenHtml(webContainer, content)
    }


    // The WebView is stopped, cleared and destroyed before super.onDestroy. Any fetchData batch
    // still running is disposed so its callbacks no longer touch this activity's views.
    override fun onDestroy() {
        setHomeNotFirst()
        webContainer.stopLoading()
        webContainer.clearHistory()
        webContainer.destroy()
        if (::disposable.isInitialized && !disposable.isDisposed) {
            disposable.dispose()
        }
        super.onDestroy()
    }

    // Only the featured data loads on start; the VIP, SVIP and brand story data are fetched the
    // first time their tab is tapped.
    override fun initData() {
        viewModel.pageActivityIndex()
    }

    // Each observer acts only on SUCCESS, where it casts the response, and on FAILURE; every other
    // status is ignored.
    override fun initViewModel() {
        viewModel.pageActivityBrandStoryLiveData.observe(this, {
            when (it.status) {
                HttpResponseStatus.Status.SUCCESS -> {
                    // The cast shadows it with the response; a null response or a missing
                    // brand_story leaves the web view as it was.
                    var it = it.response as BrandStoryResponse?
                    it?.data?.brand_story?.let { it1 -> initWebView(it1) }
                }
                HttpResponseStatus.Status.FAILURE -> {
                    // Of the four observers, only the brand story one passes failures to
                    // handlerCenterResponseStatus; the others just print the stack trace.
                    handlerCenterResponseStatus(it.status, it.statusTip)
                    it.exception?.printStackTrace()
                }
                else -> {}
            }
        })

        viewModel.vipGoodsListLiveData.observe(this, {
            when (it.status) {
                HttpResponseStatus.Status.SUCCESS -> {
                    var it = it.response as ShopVipGoodsListResponse?
                    val lists = it?.data?.special_goods
                    // INVISIBLE rather than GONE keeps the layout space when the list is null or
                    // empty, and the adapter still receives that list as it is.
                    llKTHY.visibility = if (lists.isNullOrEmpty()) View.INVISIBLE else View.VISIBLE
                    vipListAdapter.setNewInstance(lists)
                }
                HttpResponseStatus.Status.FAILURE -> {
                    it.exception?.printStackTrace()
                }
                else -> {}
            }
        })

        //banner区域：data.data.banner.image data.data.member_title
        viewModel.pageActivityVipConfigLiveData.observe(this, {
            when (it.status) {
                HttpResponseStatus.Status.SUCCESS -> {
                    var it = it.response as ShopVipQYResponse?
                    val data = it?.data
                    if (data != null) {
                        // A null member_title shows as empty text instead of keeping the previous
                        // title.
                        findViewById<TextView>(R.id.tvShopHomeVipTitle).text =
                            data.member_title ?: ""

                        data.banner?.let { it1 ->
                            listVip.clear();
                            // map is used only for its side effect of adding one BannerUIEntity
                            // per banner image to listVip.
                            it1.map { item ->
                                listVip.add(BannerUIEntity(1, "", item.image))
                            }
                            bannerVipAdapter.setDatas(listVip)
                        }

                        val iconList = data.icons
                        vipQYAdapter.setNewInstance(iconList)
                    }
                }

                HttpResponseStatus.Status.FAILURE -> {
                    it.exception?.printStackTrace()
                }
                else -> {}
            }

        })

        viewModel.shopHomeIndexLiveData.observe(this, {
            when (it.status) {
                HttpResponseStatus.Status.SUCCESS -> {
                    var it = it.response as ShopHomeIndexResponse?
                    val data = it?.data
                    if (data != null) {
                        //bander data.banner
                        data.banner?.let { it1 ->
                            listJX.clear();
                            it1.map { item ->
                                listJX.add(BannerUIEntity(1, "", item.image))
                            }
                            bannerJXAdapter.setDatas(listJX)
                        }

                        //热销精选商品 data.h_goods
                        goodsAdapter.setNewInstance(data.h_goods)

                        //好物图片 data.page_group
                        val page_groups = data.page_group
                        // Each page group is routed by locat: 1 fills the large featured image and
                        // 2 to 5 fill the four smaller images. Other values are skipped, and a
                        // repeated locat overwrites the id stored earlier.
                        page_groups?.forEach {
                            when (it.locat) {
                                1 -> {
                                    val imgfc_jx = findViewById<ImageView>(R.id.imgJXHW)
                                    // Height is width × 110 / 72 in integer arithmetic; for
                                    // example, width 360 gives 550. Before the first layout pass
                                    // the width is 0, which gives a height of 0.
                                    imgfc_jx.layoutParams.height = (imgfc_jx.width * 110 / 72)
                                    imgfc_jx.requestLayout()
                                    idJXHW = it.id ?: 0
                                    ImageUtils.loadRoundCornerImage(
                                        this,
                                        findViewById(R.id.imgJXHW),
                                        it.image
                                    )
                                }
                                2 -> {
                                    idHwOne = it.id ?: 0
                                    ImageUtils.loadImage(
                                        this,
                                        findViewById(R.id.imgHwOne),
                                        it.image ?: ""
                                    )
                                }
                                3 -> {
                                    idHwTwo = it.id ?: 0
                                    ImageUtils.loadImage(
                                        this,
                                        findViewById(R.id.imgHwTwo),
                                        it.image ?: ""
                                    )
                                }
                                4 -> {
                                    idRxOne = it.id ?: 0
                                    ImageUtils.loadImage(
                                        this,
                                        findViewById(R.id.imgRxOne),
                                        it.image ?: ""
                                    )
                                }
                                5 -> {
                                    idRxTwo = it.id ?: 0
                                    ImageUtils.loadImage(
                                        this,
                                        findViewById(R.id.imgRxTwo),
                                        it.image ?: ""
                                    )
                                }
                            }
                        }

                        //左侧分类目录 data.goods_category
                        leftAdapter.setNewInstance(data.goods_category)
                        // The first category is preselected only when the list has entries, which
                        // keeps the selection in step with listTopPosition[0].
                        if (!data.goods_category.isNullOrEmpty()) {
                            leftAdapter.setSelectedPosition(0)
                        }

                        //右侧商品区域 data.goods_category.cate_id
                        val category = data.goods_category
                        // The grid is fetched only when at least one category exists. Ids and
                        // names are collected separately and null fields are skipped, but
                        // fetchData pairs them by position, so this relies on every category
                        // having both a cate_id and a name.
                        if (category != null) {
                            if (category.size > 0) {
                                val listCate = ArrayList<Int>()
                                val listCateName = ArrayList<String>()
                                category.forEach { item ->
                                    item.cate_id?.let { it1 -> listCate.add(it1) }
                                    item.name?.let { it1 -> listCateName.add(it1) }
                                }
                                fetchData(listCate, listCateName)
                            }

                        }

                    }
                }
                HttpResponseStatus.Status.FAILURE -> {
                    it.exception?.printStackTrace()
                }
                else -> {}
            }
        })
    }

    private fun fetchData(categoryId: List<Int>, categoryName: List<String>) {
        // The service is created on every call, with BASE_URL as its base address.
        val api = HttpServiceFactory.createService(HomeApi::class.java, BASE_URL)
        // Requests run one per category id, and concatMapSingle runs them one at a time in order;
        // toList waits for all of them, then pairs result index with categoryName by
        // position. A single failed request sends the whole batch to the error branch, so nothing
        // on the right is replaced.
        disposable = Observable.fromIterable(categoryId).concatMapSingle {
            // Only page 1 is requested for each category.
            api.pageActivityCategoryGoodsNew(it, 1)
        }.toList().subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
            .subscribe({
                // Both lists are cleared before rebuilding, so a new index response replaces the
                // grid instead of adding to it.
                listShopHotGood.clear()
                listTopPosition.clear()
                it.forEachIndexed { index, shopGoodsCategoryListResponse ->

                    listShopHotGood.add(ShopHotGoodSection(true, categoryName[index], null))
                    shopGoodsCategoryListResponse.data?.goods?.forEach { item ->
                        listShopHotGood.add(ShopHotGoodSection(false, "", item))
                    }
                }
                // A copy is handed over, so later clear calls on listShopHotGood leave the
                // adapter's rows untouched.
                rightAdapter.setNewInstance(listShopHotGood.toMutableList())
                // Tells the load-more module there are no further pages, because every category is
                // fetched in full at page 1.
                rightAdapter.loadMoreModule?.loadMoreEnd()
                // Header positions are computed from the finished list. For example, header, 3
                // goods, header, 2 goods gives [0, 4], and leftClick scrolls straight to those
                // positions.
                listShopHotGood.forEachIndexed { index1, shopHotGoodSection ->
                    if (shopHotGoodSection.isHeader) {
                        listTopPosition.add(index1)
                    }
                }

            }, {
                // The error is shown only when the throwable has a message; otherwise it is just
                // printed.
                it.message?.let { it1 ->
                    handlerCenterResponseStatus(
                        HttpResponseStatus.Status.FAILURE,
                        it1
                    )
                }
                it.printStackTrace()
                if (mPage > 1) {
                    rightAdapter.loadMoreModule?.loadMoreFail()
                }
            })
    }
}
