/*
 * Shows the detail page for either a single product or a product package in one screen, choosing
 * the path from an int type stored in the intent. The companion helpers put a type and id into the
 * intent, doBeforeInitUI may rewrite them from a link's query parameters, and initUI wires views
 * and click handlers. initViewModel observes ProductViewModel and MineViewModel LiveData, and
 * onStart asks for product data and comments each time the screen becomes visible. A successful
 * result fills the banners, the shop card, a ViewStub section and a web view holding the HTML
 * description. It also stores the shop id, name and icon in fields that the chat button reads
 * later. Most click handlers read the latest LiveData value, so they do nothing until a load has
 * succeeded.
 */
package com.lorlara.srxsc.ui.product

import android.Manifest
import android.annotation.SuppressLint
import android.app.Activity
import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.graphics.Paint
import android.view.View
import android.view.ViewStub
import android.view.WindowManager
import android.webkit.WebView
import android.webkit.WebViewClient
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.PopupWindow
import android.widget.RadioGroup
import android.widget.TextView
import androidx.activity.viewModels
import androidx.cardview.widget.CardView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.core.text.buildSpannedString
import androidx.core.text.scale
import androidx.core.widget.NestedScrollView
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.ViewPager2
import com.raltazo.mvvm.ext.util.toJson
import com.lorlara.lib.base.CartChangeEvent
import com.lorlara.lib.base.ViewModelActivity
import com.lorlara.lib.bus.RxBus
import com.lorlara.lib.http.HttpResponseStatus
import com.lorlara.lib.utils.SPUtil
import com.lorlara.lib.utils.ScreenUtil
import com.lorlara.lib.utils.WebViewUtils
import com.lorlara.lib.utils.manager.AccountManager
import com.lorlara.lib.widget.TitleBar
import com.lorlara.srxsc.R
import com.lorlara.srxsc.adapter.home.NewProductDetailBannerAdapter
import com.lorlara.srxsc.adapter.product.NewProductShopGoodsAdapter
import com.lorlara.srxsc.adapter.product.NewProductTabAdapter
import com.lorlara.srxsc.adapter.product.ProductBannerAdapter
import com.lorlara.srxsc.adapter.product.ProductCommentAdapter
import com.lorlara.srxsc.adapter.product.ProductPackageAdapter
import com.lorlara.srxsc.entity.order.OrderPreviewGoodsParamsEntity
import com.lorlara.srxsc.entity.product.BannerUIEntity
import com.lorlara.srxsc.entity.product.CartProductEntity
import com.lorlara.srxsc.entity.product.PackageEntity
import com.lorlara.srxsc.entity.product.PackageProductEntity
import com.lorlara.srxsc.entity.product.ProductEntity
import com.lorlara.srxsc.entity.product.ShopEntity
import com.lorlara.srxsc.entity.product.SpecPriceEntity
import com.lorlara.srxsc.popup.NewPopupPosterV2Share
import com.lorlara.srxsc.popup.NewPopupPosterV3Share
import com.lorlara.srxsc.popup.product.NewProductCouponPopupWindow
import com.lorlara.srxsc.popup.product.NewProductRedSpecPopupWindow
import com.lorlara.srxsc.popup.product.ProductParamPopup
import com.lorlara.srxsc.ui.home.CategoryActivity
import com.lorlara.srxsc.utils.ImageUtils
import com.lorlara.srxsc.utils.getConfig
import com.lorlara.srxsc.utils.hasPositiveValue
import com.lorlara.srxsc.utils.isUserLogin
import com.lorlara.srxsc.utils.singleTop
import com.lorlara.srxsc.v2.BigPictureActivity
import com.lorlara.srxsc.v2.ui.bigvideoimage.BigVideoPictureActivity
import com.lorlara.srxsc.v2.ui.bigvideoimage.PlayVideoAct
import com.lorlara.srxsc.v2.ui.chat.GoToChatActivity
import com.lorlara.srxsc.v2.ui.comment.BigShowImageItemCallback
import com.lorlara.srxsc.v2.ui.comment.NewCommentAdapter
import com.lorlara.srxsc.v2.ui.comment.NewProductCommentActivity
import com.lorlara.srxsc.v2.ui.comment.NewProductDetailLabelAdapter
import com.lorlara.srxsc.v2.ui.comment.VideoImagesEntity
import com.lorlara.srxsc.v2.ui.confirmshop.ProductRightPopupWindow
import com.lorlara.srxsc.v2.ui.membernew.MemberCenterActNew
import com.lorlara.srxsc.v2.ui.order.NewOrderPreviewActivity
import com.lorlara.srxsc.v2.ui.search.setRemovePiont
import com.lorlara.srxsc.v2.ui.webbigpic.MyJavascriptInterface
import com.lorlara.srxsc.vm.MineViewModel
import com.lorlara.srxsc.vm.ProductViewModel
import com.scwang.smart.refresh.layout.SmartRefreshLayout
import com.youth.banner.Banner
import com.youth.banner.adapter.BannerAdapter
import com.youth.banner.indicator.CircleIndicator
import xyz.doikki.videocontroller.StandardVideoController
import xyz.doikki.videocontroller.component.CompleteView
import xyz.doikki.videocontroller.component.ErrorView
import xyz.doikki.videocontroller.component.GestureView
import xyz.doikki.videocontroller.component.LiveControlView
import xyz.doikki.videocontroller.component.PrepareView
import xyz.doikki.videocontroller.component.TitleView
import xyz.doikki.videoplayer.player.VideoView

/**
 * Gets its ProductViewModel from setViewModel. viewModel.type, copied from the intent in
 * initViewModel, decides which load path onStart, onResume and pull-to-refresh take, while the
 * click handlers read the type extra from the intent directly; the two agree because one is copied
 * from the other.
 */
class NewProductDetailActivity(

) : ViewModelActivity<ProductViewModel>(R.layout.activity_product_detail_new){
    /**
     * Launch helpers. Each builds an explicit intent carrying EXTRA_TYPE and EXTRA_ID, calls
     * singleTop() on it when asked, and starts it from the given context.
     */
    companion object{
        /**
         * Opens a single product. The shop product list in this same activity calls it with
         * singleTop false, which opens another detail page on top of this one.
         */
        fun normalProduct(context: Context,productId: Long,singleTop:Boolean){
            val intent = Intent(context,NewProductDetailActivity::class.java)
                .putExtra(EXTRA_TYPE, TYPE_NORMAL)
                .putExtra(EXTRA_ID,productId)
            if(singleTop)intent.singleTop()
            context.startActivity(intent)
        }

        /**
         * Opens a package. Every load, buy and share path in this class then branches to
         * packageLiveData.
         */
        fun packageProduct(context: Context,productId: Long,singleTop:Boolean){
            val intent = Intent(context,NewProductDetailActivity::class.java)
                .putExtra(EXTRA_TYPE, TYPE_PACKAGE)
                .putExtra(EXTRA_ID,productId)
            if(singleTop)intent.singleTop()
            context.startActivity(intent)
        }

        /**
         * 打开专享游客商品详情
         */
        fun genGuestProduct(context: Context,productId: Long,singleTop:Boolean){
            val intent = Intent(context,NewProductDetailActivity::class.java)
                .putExtra(EXTRA_TYPE, TYPE_NORMAL)
                .putExtra(EXTRA_ID,productId)
                .putExtra("assign", true)
            if(singleTop)intent.singleTop()
            context.startActivity(intent)
        }

        /**
         * Public so other screens can put or read the product id under the same key. Every data
         * request in this class reads this extra with 0 as the fallback.
         */
        const val EXTRA_ID = "productId"
        private const val EXTRA_TYPE = "type"
        /**
         * TYPE_NORMAL is the default whenever the type extra is missing, because every getIntExtra
         * call in this class falls back to it.
         */
        private const val TYPE_NORMAL = 0
        private const val TYPE_GROUP = 1
        private const val TYPE_SCORE = 2
        private const val TYPE_PACKAGE = 3


    }
    /**
     * Set to true by the inflate listener registered at the end of initUI, so
     * fillNormalProductData inflates the normal-product stub only on its first successful load.
     */
    private var isInflate = false
    /**
     * Read from the intent in initUI. It is passed to the chat screen as an Int and to
     * BigVideoPictureActivity, while data requests read the extra again instead of using this
     * field.
     */
    var productId = 0L
    /**
     * Filled by whichever product observer succeeds. A value of 0 means no shop data has arrived
     * yet, and in that case the customer-service observer shows a "please wait" toast instead of
     * opening chat.
     */
    private var shopId = 0L
    /**
     * Taken from the customer-service response just before the chat screen is started.
     */
    private var shopUserId = 0
    /**
     * Null until the first successful normal-product load. It is replaced on every such load and
     * on every click on a package item, so the cart, buy and spec buttons do nothing before data
     * arrives, and they act on the most recently built popup.
     */
    var specPopupWindow: NewProductRedSpecPopupWindow? = null
    /**
     * Created on first use in initUI, where the prepare, complete, error, title, live-control and
     * gesture components are added to it.
     */
    val controller by lazy {
        StandardVideoController(this@NewProductDetailActivity)
    }
    val prepareView by lazy {
        PrepareView(this@NewProductDetailActivity)
    }
    /**
     * Used only to look up the shop's customer-service account before opening chat.
     */
    val mineViewModel by viewModels<MineViewModel>()
    /**
     * Scoped to this activity through an AndroidViewModelFactory built on the application, so the
     * instance survives configuration changes of this activity.
     */
    override fun setViewModel(): ProductViewModel {
       return ViewModelProvider(this,ViewModelProvider.AndroidViewModelFactory(application))
            .get(ProductViewModel::class.java)
    }

    /**
     * Gives the base class the title bar view whose background the scroll listener fades.
     */
    override fun statusTitleBar(): View? = findViewById(R.id.titleProduct)
    /**
     * Holds the coupon id of the last coupon claimed through couponGetLiveData. It starts empty
     * and is passed to NewOrderPreviewActivity.buyNow for package purchases.
     */
    var goodCouponIds=""
    private var shopName = ""
    private var shopImg = ""
    /**
     * Set from the loaded product's name and main image; fillPackageProductData overwrites them
     * with the package title and first image.
     */
    var productImg = ""
    var productName = ""
    private val bannerAdapter = ProductBannerAdapter()
    /**
     * Items with itemType 1 open the shop page using the shop id from the current normal-product
     * data, or 0 when none has loaded. Any other item opens that item as a new normal product
     * detail, with id 0 if the item has none.
     */
    private val shopProductAdapter = NewProductShopGoodsAdapter().apply {
        setOnItemClickListener { _, _, i ->
            when (data[i].itemType) {
                1 -> {
                    ShopActivity.open(this@NewProductDetailActivity,viewModel.normalProductLiveData.value?.response?.data?.shop?.shopId?:0)
                }
                else -> {
                    normalProduct(this@NewProductDetailActivity,data[i].id?:0,false)
                }
            }
        }
    }

    /**
     * Three tabs map to scroll targets: 0 to the top, 1 to viewComment02 and 2 to cardContainer.
     * The title bar height is subtracted so the section lands just below the bar; for example, a
     * comment view at top 1800 with a 150 px bar scrolls to 1650. The scroll listener in initUI
     * uses the same thresholds to pick the selected tab.
     */
    private val tabAdapter = NewProductTabAdapter().apply {
        setOnItemClickListener { _, _, i ->
            when(i){
                1->{
                    val top = findViewById<View>(R.id.viewComment02).top - findViewById<TitleBar>(R.id.titleProduct).height
                    findViewById<NestedScrollView>(R.id.scrollProduct).smoothScrollTo(0,top)
                }
                2 ->{
                    val top = findViewById<CardView>(R.id.cardContainer).top - findViewById<TitleBar>(R.id.titleProduct).height
                    findViewById<NestedScrollView>(R.id.scrollProduct).smoothScrollTo(0,top)
                }
                else->{
                    findViewById<NestedScrollView>(R.id.scrollProduct).smoothScrollTo(0,0)
                }
            }
        }
    }

    /**
     * Created on the first tap of the cart-list icon, and only after the login check there passes.
     */
    private val mRightPopupWindow by lazy {
        ProductRightPopupWindow(this, RightPopupWindowCallback(this))
    }

    /**
     * Older single-comment list in rvProduct. It is filled with product.comment, and its empty
     * view shows the comment_empty text.
     */
    private val commentAdapter by lazy {
        ProductCommentAdapter()
    }

    private val packageAdapter = ProductPackageAdapter()

    private val commentLabelAdapter by lazy {
        NewProductDetailLabelAdapter()
    }
    /**
     * Fills rvCoupon with the full comment list from productCommentsLiveData, and handles "see
     * all" taps and image taps through the callbacks set in initUI.
     */
    private val commentAdapterNew by lazy {
        NewCommentAdapter()
    }
    /**
     * Adapter for the product's label chips; fillNormalProductData sets it on labelRecycler and
     * gives it product.label.
     */
    private val item3LabelAdapter by lazy {
        Iteam3LebelAdapter()
    }
    /**
     * Built from applicationContext on the first call to initWebView. onDestroy takes it out of
     * the container again.
     */
    private val webView by lazy {
        WebView(applicationContext)
    }

    /**
     * Built on first access. The productCouponLiveData observer fills and shows it, and
     * couponGetLiveData marks a claimed row. The package buy handler reads it too, which also
     * creates it if it did not exist yet.
     */
    private val couponPopupWindow by lazy {
        NewProductCouponPopupWindow(this, CouponPopupWindowCallback(this))
    }

    private val paramsPopupWindow by lazy {
        ProductParamPopup(this)
    }
    private val bannerTwoAdapter by lazy {
        NewProductDetailBannerAdapter(this@NewProductDetailActivity)
    }
    /**
     * Filled by the normal-product observer and played when the video radio button is checked; it
     * stays empty for packages.
     */
    var videoUrl = ""
    /**
     * Replaced by product.sourceType on each normal-product load and passed to buyNow when a
     * package is bought.
     */
    var sourcetype = 1


    @SuppressLint("SetJavaScriptEnabled")
    override fun doBeforeInitUI() {
        intent.data?.queryParameterNames?.let {

            if (it.contains("goods_id")){
                intent.putExtra(EXTRA_TYPE, TYPE_NORMAL)
                intent.putExtra(EXTRA_ID, intent.data?.getQueryParameter("goods_id")?.toLong())
            }else {
                intent.putExtra(EXTRA_TYPE, TYPE_PACKAGE)
                intent.putExtra(EXTRA_ID, intent.data?.getQueryParameter("package_id")?.toLong())
            }
        }
        // The extras are rewritten before super.doBeforeInitUI() runs.
        super.doBeforeInitUI()
    }

    /**
     * Sets up views and listeners only. Data requests are started from onStart, onResume and
     * pull-to-refresh.
     */
    override fun initUI() {
        window.setFlags(
            WindowManager.LayoutParams.FLAG_FULLSCREEN,
            WindowManager.LayoutParams.FLAG_FULLSCREEN
        )
        // productId is taken once here. The type is copied into viewModel.type later, in
        // initViewModel.
        productId = intent.getLongExtra(EXTRA_ID, 0)
        // The prepare view is added to the controller before the other components.
        prepareView.setClickStart()
        controller.addControlComponent(prepareView)
        controller.addControlComponent(CompleteView(this))
        controller.addControlComponent(ErrorView(this))
        controller.addControlComponent(TitleView(this))
        controller.addControlComponent(LiveControlView(this))
        controller.addControlComponent(GestureView(this))

        // rbA shows the VideoView, hides the image banner and starts videoUrl. rbB does the
        // reverse and releases the player, so choosing rbA again sets the URL and starts playback
        // anew. The group itself is only visible when the product has a video.
        findViewById<RadioGroup>(R.id.rgp).setOnCheckedChangeListener { radioGroup, i ->
            when(i){
                R.id.rbA ->{
                    findViewById<VideoView>(R.id.mVideoView).visibility = View.VISIBLE
                    findViewById<Banner<*, *>>(R.id.bannerProductTwo).visibility = View.GONE
                    findViewById<VideoView>(R.id.mVideoView).setUrl(videoUrl)
                    findViewById<VideoView>(R.id.mVideoView).start()
                }
                R.id.rbB ->{
                    findViewById<VideoView>(R.id.mVideoView).visibility = View.GONE
                    findViewById<Banner<*, *>>(R.id.bannerProductTwo).visibility = View.VISIBLE
                    findViewById<VideoView>(R.id.mVideoView).release()
                }
            }
        }

        // Reloads according to viewModel.type and hides the coupon frame. finishRefresh is called
        // right away rather than when the response arrives, so the refresh header closes before
        // the new data is shown.
        findViewById<SmartRefreshLayout>(R.id.mSRefreshLayout).let {
            it.setOnRefreshListener { refreshLayout ->
                when (viewModel.type) {
                    TYPE_NORMAL -> {
                        viewModel.normalProduct(intent.getLongExtra(EXTRA_ID,0L))
                        findViewById<FrameLayout>(R.id.viewCoupon).visibility = View.GONE
                    }
                    TYPE_PACKAGE -> {
                        viewModel.packageProduct(intent.getLongExtra(EXTRA_ID,0L))
                        findViewById<FrameLayout>(R.id.viewCoupon).visibility = View.GONE
                    }
                }
                it.finishRefresh()
            }
        }
        // The ViewPager2 banner is made square: a 1080 px wide screen gives a 1080 px tall banner.
        // Child 0 is the pager's inner RecyclerView, whose overscroll glow is turned off. A tap
        // opens BigPictureActivity with every banner image URL as JSON and the tapped index.
        findViewById<ViewPager2>(R.id.bannerProduct).let {
            it.layoutParams.height = ScreenUtil.getScreenWidth(this@NewProductDetailActivity)
            it.adapter = bannerAdapter
            it.getChildAt(0)?.overScrollMode = View.OVER_SCROLL_NEVER
            bannerAdapter.setOnItemClickListener { _, _, position ->
                val images = mutableListOf<String?>()
                bannerAdapter.data.forEach { product->
                    images.add(product.imageUrl)
                }
                startActivity(Intent(this@NewProductDetailActivity, BigPictureActivity::class.java)
                    .putExtra("position",position).putExtra("images", images.toJson())
                )
            }
        }
        // The second, carousel banner is also square and follows this activity's lifecycle through
        // the added observer. A tap opens BigPictureActivity with a one-item list holding only the
        // tapped image.
        findViewById<Banner<Any, BannerAdapter<Any, *>>>(R.id.bannerProductTwo).let { banner ->
            banner.layoutParams.height = ScreenUtil.getScreenWidth(this@NewProductDetailActivity)
            banner.addBannerLifecycleObserver(this)
                .setAdapter(bannerTwoAdapter as BannerAdapter<Any, *>?)
                .setIndicator(CircleIndicator(banner.context))
                .setIndicatorWidth(20, 20)
                .setOnBannerListener { data, position ->
                    (data as? BannerUIEntity)?.let {banner_data->
                        val images = mutableListOf<String?>(banner_data.imageUrl)
                        startActivity(Intent(this@NewProductDetailActivity, BigPictureActivity::class.java)
                            .putExtra("position",position).putExtra("images", images.toJson())
                        )
                    }
                }
            // Returning false leaves every touch event to the banner's own handling.
            banner.setOnTouchListener { _, _ ->
                false
            }
        }


        // Horizontal row of other products from the same shop; fillShop fills it.
        findViewById<RecyclerView>(R.id.rvShopProduct).let {
            it.layoutManager = LinearLayoutManager(this@NewProductDetailActivity,LinearLayoutManager.HORIZONTAL,false)
            it.adapter = shopProductAdapter
        }
        // Vertical list for the single older comment. The TextView empty view appears whenever the
        // adapter has no data.
        findViewById<RecyclerView>(R.id.rvProduct).let {
            it.layoutManager = LinearLayoutManager(this@NewProductDetailActivity)
            it.adapter = commentAdapter
            commentAdapter.setEmptyView(TextView(this@NewProductDetailActivity).apply {
                textSize = 13f
                setTextColor(
                    ContextCompat.getColor(
                        this@NewProductDetailActivity,
                        R.color.B9f
                    )
                )
                text = getString(R.string.comment_empty)
            })
        }
        // Horizontal tab strip. The scroll listener hides it near the top and changes its selected
        // tab as the page scrolls.
        findViewById<RecyclerView>(R.id.rvProductTitle).let {
            it.layoutManager = LinearLayoutManager(this@NewProductDetailActivity,LinearLayoutManager.HORIZONTAL,false)
            it.adapter = tabAdapter
        }
        //没登录去登陆
        findViewById<TextView>(R.id.ivProductCs).setOnClickListener {
            if(!isUserLogin()) {
                setGoToHome()
                return@setOnClickListener
            }
            mineViewModel.findCustomerService(this.shopId.toInt())
        }
        // Both thresholds are computed once, when the listener object is created: the title fade
        // ends at one screen width, and the back-to-top button appears after 1.5 screen heights.
        findViewById<NestedScrollView>(R.id.scrollProduct).let {
            it.setOnScrollChangeListener(object : NestedScrollView.OnScrollChangeListener {
                private val maxChangeHeight = ScreenUtil.getScreenWidth(this@NewProductDetailActivity)
                private val canBackTopHeight = ScreenUtil.getScreenHeight(this@NewProductDetailActivity) * 1.5
                override fun onScrollChange(
                    v: NestedScrollView,
                    scrollX: Int,
                    scrollY: Int,
                    oldScrollX: Int,
                    oldScrollY: Int
                ) {
                    // Within 10 px of the top, the tab strip and the share icon are hidden and the
                    // cart icon gets the grey circle background. Past 10 px they appear and the
                    // cart icon switches to the translucent background.
                    findViewById<RecyclerView>(R.id.rvProductTitle).visibility = if(scrollY <= 10) View.INVISIBLE else View.VISIBLE
                    findViewById<ImageView>(R.id.ivProductWeiXin).visibility = if (scrollY > 10) View.VISIBLE else View.INVISIBLE
                    findViewById<ImageView>(R.id.ivProductCartList).setBackgroundResource(if(scrollY <= 10) R.drawable.bg_circle_gray_e3 else R.drawable.bg_circle_gray_apha)
                    // The title bar fades from transparent to white: alpha = scrollY / screen
                    // width × 255. For example, scrollY 540 on a 1080 px wide screen gives alpha
                    // 127. Beyond one screen width the bar is opaque white and uses the other back
                    // icon.
                    if(scrollY <= maxChangeHeight){
                        findViewById<TitleBar>(R.id.titleProduct).let {titleBar->
                            titleBar.setLeftIcon(R.drawable.ic_gray_back)
                                .setBackgroundColor(Color.argb((scrollY.toFloat()/maxChangeHeight * 255).toInt(), 255, 255, 255))
                        }
                    } else {
                        findViewById<TitleBar>(R.id.titleProduct).let {titleBar->
                            titleBar.setLeftIcon(R.drawable.ic_bgalpha_back)
                                .setBackgroundColor(Color.WHITE)
                        }
                    }
                    // Picks the tab whose section top, minus the title bar height, has been
                    // passed. These are the same targets the tab clicks scroll to, so tapping a
                    // tab and then scrolling stay consistent.
                    if (scrollY < (findViewById<View>(R.id.viewComment02).top - findViewById<TitleBar>(R.id.titleProduct).height)){
                        tabAdapter.selectedPosition = 0
                    } else if (scrollY < (findViewById<CardView>(R.id.cardContainer).top - findViewById<TitleBar>(R.id.titleProduct).height)){
                        tabAdapter.selectedPosition = 1
                    } else {
                        tabAdapter.selectedPosition = 2
                    }
                    // The back-to-top button appears only past 1.5 screen heights; for example, a
                    // 2400 px tall screen needs scrollY of 3600 or more.
                    findViewById<ImageView>(R.id.ivProductTop).visibility = if (scrollY < canBackTopHeight) View.GONE else View.VISIBLE
                }
            })
        }
        findViewById<ImageView>(R.id.ivProductTop).setOnClickListener {
            findViewById<NestedScrollView>(R.id.scrollProduct).smoothScrollTo(0,0)
        }
        // Opens the shop using the shop id from normal-product data when the type is TYPE_NORMAL,
        // and from package data for any other type, with 0 if that data has not loaded.
        findViewById<TextView>(R.id.tvProductHome).setOnClickListener {
            ShopActivity.open(
                this,
                when(intent.getIntExtra(EXTRA_TYPE,TYPE_NORMAL)){
                    TYPE_NORMAL-> viewModel.normalProductLiveData.value?.response?.data?.shop?.shopId ?: 0
                    else-> viewModel.packageLiveData.value?.response?.data?.shop?.shopId ?: 0
                }
            )
        }
        // Requires login, then sends the loaded product's or package's id to collectProduct.
        // productCollectResultLiveData flips the selected state when the request succeeds.
        findViewById<TextView>(R.id.tvProductCollect).setOnClickListener {
            if(!isUserLogin()) {
                setGoToHome()
                return@setOnClickListener
            }
            when(intent.getIntExtra(EXTRA_TYPE,TYPE_NORMAL)){
                TYPE_NORMAL->{
                    viewModel.normalProductLiveData.value?.response?.data?.let {
                        viewModel.collectProduct(it.id ?: 0)
                    }
                }
                TYPE_PACKAGE->{
                    viewModel.packageLiveData.value?.response?.data?.let {
                        viewModel.collectProduct(it.id ?: 0)
                    }
                }
            }
        }
        // For normal products, shows the spec popup in cart mode once data has loaded; the popup's
        // callback is built in the normal-product observer. Packages only show a toast, because
        // their items are added one by one from the package list.
        findViewById<TextView>(R.id.tvProductAddCart).setOnClickListener {
            when(intent.getIntExtra(EXTRA_TYPE,TYPE_NORMAL)){
                TYPE_NORMAL->{
                    viewModel.normalProductLiveData.value?.let {
                        specPopupWindow?.setSoftInputMode(PopupWindow.INPUT_METHOD_NEEDED)
                        specPopupWindow?.showPopupWindow(NewProductRedSpecPopupWindow.TYPE_CART)
                    }
                }
                TYPE_PACKAGE->{
                    toast("请选套餐商品分别加入购物车")
                }
            }
        }
        // Normal products marked isMemberProduct are blocked unless product.member is true; a null
        // value counts as not being a member. Otherwise the spec popup opens in buy mode.
        findViewById<TextView>(R.id.tvProductBuy).setOnClickListener {
            when(intent.getIntExtra(EXTRA_TYPE,TYPE_NORMAL)){
                TYPE_NORMAL->{
                    viewModel.normalProductLiveData.value?.response?.data?.let {product->
                        if (product.isMemberProduct
                            && product.member != true){
                            toast(getString(R.string.only_member_can_buy))
                            return@setOnClickListener
                        }
                        viewModel.normalProductLiveData.value?.let {
                            specPopupWindow?.setSoftInputMode(PopupWindow.INPUT_METHOD_NEEDED)
                            specPopupWindow?.showPopupWindow(NewProductRedSpecPopupWindow.TYPE_BUY)
                        }
                    }
                }
                // Builds one order line per package item: item id, selected spec id (0 when the
                // item has no spec), and count. If any item has spec prices but no selected spec,
                // the handler shows a toast and returns before opening anything. For example, two
                // items where the second has specPrice entries but was never chosen produce only
                // the toast. Open popups are dismissed before the order preview starts.
                TYPE_PACKAGE->{
                    viewModel.packageLiveData.value?.response?.data?.let { packageData ->
                        val list = arrayListOf<OrderPreviewGoodsParamsEntity>()
                        packageData.goods.forEach{goodsEntity->
                            if(goodsEntity.specPrice.isNotEmpty() && goodsEntity.selectedSpec == null){
                                toast(getString(R.string.select_list_spec))
                                return@setOnClickListener
                            }
                            list.add(
                                OrderPreviewGoodsParamsEntity(
                                    goodsEntity.id ?: 0,
                                    goodsEntity.selectedSpec?.id ?: 0,
                                    goodsEntity.productCount
                                )
                            )
                        }
                        if(couponPopupWindow != null && couponPopupWindow.isShowing){
                            couponPopupWindow.dismiss()
                        }
                        specPopupWindow?.let {spec->
                            if(spec.isShowing) spec.dismiss()
                        }
                        NewOrderPreviewActivity.buyNow(
                            this,
                            sourcetype,
                            list,
                            goodCouponIds?:""
                        )
                    }
                }
            }
        }
        // Opens the older comment screen for the product id from the intent.
        findViewById<TextView>(R.id.tvProductCommentMore).setOnClickListener {
            ProductCommentActivity.open(this,intent.getLongExtra(EXTRA_ID,0L),true)
        }
        // Both share icons go through shareProduct, which does its own login check.
        findViewById<ImageView>(R.id.ivProductWeiXin).setOnClickListener {
            shareProduct()
        }
        //没登录去登陆
        findViewById<ImageView>(R.id.ivProductCartList).setOnClickListener {
            if(!isUserLogin()) {
                setGoToHome()
                return@setOnClickListener
            }
            mRightPopupWindow.showPopupWindow()
        }
        // Asks for this product's coupons; the productCouponLiveData observer opens the coupon
        // popup with the result.
        findViewById<FrameLayout>(R.id.viewCoupon).setOnClickListener {
            viewModel.productCoupon(intent.getLongExtra(EXTRA_ID,0L))
        }
        // Opens the new comment list screen for the product id from the intent.
        findViewById<TextView>(R.id.tvMore).setOnClickListener {
            NewProductCommentActivity.open(this,intent.getLongExtra(EXTRA_ID,0L),true)
        }

        // Horizontal chips of default comment labels, filled from productCommentsLiveData.
        findViewById<RecyclerView>(R.id.recyclerEvaluateDefault).let {
            val layoutManager = LinearLayoutManager(this@NewProductDetailActivity)
            layoutManager.orientation = LinearLayoutManager.HORIZONTAL
            it.layoutManager = layoutManager
            it.adapter = commentLabelAdapter
        }
        // Only tvSeeAll is registered as a clickable child, so the id check below only ever sees
        // that view.
        commentAdapterNew.let {
            it.addChildClickViewIds(R.id.tvSeeAll)
            it.setOnItemChildClickListener { adapter, view, position ->
                if (view.id == R.id.tvSeeAll){
                    NewProductCommentActivity.open(
                        this,
                        intent.getLongExtra(EXTRA_ID,0L),
                        true
                    )
                }
            }
            it.setItemCallback(object : BigShowImageItemCallback(){
                // A tapped video is played directly. For an image, a leading video entry is
                // removed and the index moves down by one so it still points at the same image:
                // [video, img, img] with index 2 becomes [img, img] with index 1. This changes the
                // list passed in by the adapter.
                override fun selectImage(parentIndex: Int, imageList: MutableList<VideoImagesEntity>) {
                    var position = parentIndex
                    if(imageList[position].typeUrl == VideoImagesEntity.TYPE_VIDEOS){
                        imageList[position].url?.let { url ->
                            PlayVideoAct.open(this@NewProductDetailActivity,url)
                        }
                    } else {

                        if (imageList.size> 0){
                            // 去掉排在首位的视频，图片下标随之前移
                            if (imageList[0].typeUrl == VideoImagesEntity.TYPE_VIDEOS){
                                imageList.removeAt(0)
                                --position
                            }
                            startActivity(Intent(this@NewProductDetailActivity, BigVideoPictureActivity::class.java)
                                .putExtra("position",position)
                                .putExtra("productId",productId)
                                .putExtra("images", imageList.toJson()))
                        }

                    }
                }
            })
        }
        // Vertical list of full comments, backed by commentAdapterNew.
        findViewById<RecyclerView>(R.id.rvCoupon).let {
            val layoutManager = LinearLayoutManager(this@NewProductDetailActivity)
            layoutManager.orientation = LinearLayoutManager.VERTICAL
            it.layoutManager = layoutManager
            it.adapter = commentAdapterNew
        }
        // Opens the category screen.
        findViewById<TextView>(R.id.tvProductDetailNewClassify).setOnClickListener {
            NewProductDetailActivity@this.startActivity(Intent(
                this ,
                CategoryActivity::class.java
            ))
        }
        // Same shop lookup as tvProductHome: normal-product data for TYPE_NORMAL, package data for
        // any other type, with 0 as the fallback.
        findViewById<TextView>(R.id.tvProductDetailNewGoShop).setOnClickListener {
            when (intent.getIntExtra(EXTRA_TYPE, TYPE_NORMAL)) {
                TYPE_NORMAL -> {
                    ShopActivity.open(
                        this as Activity,
                        viewModel.normalProductLiveData.value?.response?.data?.shop?.shopId
                            ?: 0
                    )
                }
                else -> {
                    ShopActivity.open(
                        this as Activity,
                        viewModel.packageLiveData.value?.response?.data?.shop?.shopId
                            ?: 0
                    )
                }
            }
        }
        // Must be registered before the first inflate so that isInflate is set and
        // fillNormalProductData skips later inflate attempts.
        findViewById<ViewStub>(R.id.stubNormalProduct).setOnInflateListener { stub, inflated ->
            isInflate = true
        }
    }

    /**
     * Copies the type into the ViewModel before any load is started, since onStart and the chat
     * observer branch on viewModel.type.
     */
    override fun initViewModel() {
        viewModel.type = intent.getIntExtra(EXTRA_TYPE,TYPE_NORMAL)
        // On success, stores the service account id, falling back to the fixed 99989 when the
        // response lacks one, and opens the chat. Package chats pass only the shop details; normal
        // products also pass "goods", productId as an Int and "common_goods". With shopId still 0,
        // a toast is shown instead.
        mineViewModel.findCustomerServiceData.observe(this,{
            this.handlerCenterResponseStatus( it.status, it.statusTip)
            when (it.status) {
                HttpResponseStatus.Status.SUCCESS -> {
                    it.response?.data?.let { findCustomerService ->
                        shopUserId = findCustomerService.shop_user_id ?: 99989
                        if (this@NewProductDetailActivity.shopId != 0L) {
                            when (viewModel.type) {
                                TYPE_PACKAGE -> {
                                    GoToChatActivity.start(
                                        this@NewProductDetailActivity,
                                        shopUserId,
                                        this@NewProductDetailActivity.shopId,
                                        this@NewProductDetailActivity.shopName,
                                        this@NewProductDetailActivity.shopImg,
                                    )
                                }
                                else -> {
                                    GoToChatActivity.start(
                                        this@NewProductDetailActivity,
                                        shopUserId,
                                        this@NewProductDetailActivity.shopId,
                                        this@NewProductDetailActivity.shopName,
                                        this@NewProductDetailActivity.shopImg,
                                        "goods",
                                        this@NewProductDetailActivity.productId.toInt(),
                                        "common_goods",
                                    )
                                }
                            }
                        } else {
                            this@NewProductDetailActivity.toast("正在加载数据中...，请稍后再试")
                        }
                    }
                }
                HttpResponseStatus.Status.FAILURE -> {
                    it.exception?.printStackTrace()
                }
                else -> {}
            }
        })

        // On success, flips the local collected flag instead of reloading: true becomes false,
        // false becomes true, and null becomes false. The bottom button and the section button are
        // both updated to match.
        viewModel.productCollectResultLiveData.observe(this,{
            handlerResponseStatus(it.status,it.statusTip)
            if (it.status == HttpResponseStatus.Status.SUCCESS) {
                when(intent.getIntExtra(EXTRA_TYPE,TYPE_NORMAL)){
                    TYPE_NORMAL->{
                        viewModel.normalProductLiveData.value?.response?.data?.let {product->
                            product.collected = product.collected?.not() ?: false
                            findViewById<TextView>(R.id.tvProductCollect).isSelected = product.collected == true
                            findViewById<TextView>(R.id.tvProductNormalShouCan).isSelected = product.collected == true
                        }
                    }
                    TYPE_PACKAGE->{
                        viewModel.packageLiveData.value?.response?.data?.let {product->
                            product.isCollected = product.isCollected?.not() ?: false
                            findViewById<TextView>(R.id.tvProductCollect).isSelected = product.isCollected == true
                            findViewById<TextView>(R.id.tvPackageProductShouCan).isSelected = product.isCollected == true
                        }
                    }
                }
            }
        })
        // On success, shows a toast, posts CartChangeEvent on RxBus for other listeners, and
        // closes the spec popup.
        viewModel.addCartResultLiveData.observe(this,{
            handlerResponseStatus(it.status,it.statusTip)
            if (it.status == HttpResponseStatus.Status.SUCCESS) {
                toast(getString(R.string.add_cart_success))
                RxBus.post(CartChangeEvent())
                specPopupWindow?.dismiss()
            }
        })
        // On success, hides the loading dialog and fills the whole normal-product page. The shop
        // fields are stored so the chat button can work, and a new spec popup is built each time
        // so it matches the latest spec lists.
        viewModel.normalProductLiveData.observe(this,{
            handlerResponseStatus(it.status, it.statusTip)
            if (it.status == HttpResponseStatus.Status.SUCCESS) {
                // 正常商品
                it.response?.data?.let { product ->
                    hideDialogLoadingView()
                    fillBanner(product.images)
                    // 视频
                    findViewById<RadioGroup>(R.id.rgp).visibility = if(!product.video.isNullOrEmpty()) View.VISIBLE else View.GONE
                    videoUrl = product.video ?: ""
                    // shop
                    fillShop(product.shop)
                    productName = product.goodsName ?: ""
                    productImg = product.goodsImage ?: ""
                    product.shop?.let { shop ->
                        shopId = shop.shopId ?: 0
                        shopName = shop.shopName ?: ""
                        shopImg = shop.shopIcon ?: ""
                    }
                    // Kept for the package buy path, which passes it to buyNow.
                    sourcetype = product.sourceType
                    // 隐藏评价点击区域
                    findViewById<TextView>(R.id.tvProductCommentMore).visibility = if(product.comment == null) View.GONE else View.VISIBLE
                    product.comment?.let { commentAdapter.setNewData(mutableListOf(it)) }
                    findViewById<TextView>(R.id.tvProductCollect).isSelected = product.collected == true
                    if(!product.goodsContent.isNullOrEmpty()) initWebView(product.goodsContent)
                    // When setRemovePiont(after_coupon_price) is not "0", the buy button shows two
                    // lines with the after-coupon price. Otherwise it shows the plain buy text.
                    findViewById<TextView>(R.id.tvProductBuy).text = if(setRemovePiont(product.after_coupon_price) != "0")"领券购买\n券后¥${setRemovePiont(product.after_coupon_price)}" else "立即购买"
                    fillNormalProductData(product)

                        // Default spec built from product-level prices, stock (0 when missing) and
                        // the first image (empty string when there are none). Its label resource
                        // depends on whether specPrice is empty.
                        val autoSelectSpec = SpecPriceEntity(
                            null,
                            null,
                            getString(if (product.specPrice.isEmpty()) R.string.default_spec_value else R.string.default_spec_null),
                            product.marketPrice ?: "0",
                            product.member_price ?: "0",
                            null,
                            product.price ?: "0",
                            null,
                            product.storeCount ?: 0,
                            product.images.getOrElse(0, defaultValue = { "" })
                        )

                        // The popup's selection callback is handed to InitViewModelSpecCallback
                        // together with this product. The popup is also told whether the user is a
                        // member.
                        specPopupWindow = NewProductRedSpecPopupWindow(
                            this@NewProductDetailActivity,
                            autoSelectSpec,
                            product.spec,
                            product.specPrice
                        ) { spec, type -> InitViewModelSpecCallback(this, product)(spec, type)
                        }.apply {
                            setMember(product.member ?: false)
                        }
                    }
                }
            // Failure also closes the loading dialog that onStart opened; other statuses leave it
            // open.
            if (it.status == HttpResponseStatus.Status.FAILURE){
                hideDialogLoadingView()
            }
        })
        // Same flow as the normal-product observer but without a video, the spec popup, the
        // collected state or the buy button label. Package item popups are built per item click in
        // fillPackageProductData.
        viewModel.packageLiveData.observe(this,{
            handlerResponseStatus(it.status, it.statusTip)
            if (it.status == HttpResponseStatus.Status.SUCCESS) {
                it.response?.data?.let { product ->
                    hideDialogLoadingView()
                    fillBanner(product.images)
                    // shop
                    fillShop(product.shop)
                    product.shop?.let { shop ->
                        shopId = shop.shopId ?: 0
                        shopName = shop.shopName ?: ""
                        shopImg = shop.shopIcon ?: ""
                    }
                    findViewById<TextView>(R.id.tvProductCommentMore).visibility = if(product.comment == null) View.GONE else View.VISIBLE
                    product.comment?.let{commentAdapter.setNewData(mutableListOf(it))}
                    if(!product.goodsContent.isNullOrEmpty()) initWebView(product.goodsContent)
                    fillPackageProductData(product)
                }
            }
            if (it.status == HttpResponseStatus.Status.FAILURE){
                hideDialogLoadingView()
            }
        })
        // Every tap on a coupon entry fetches the list again and re-fills the same popup before
        // showing it.
        viewModel.productCouponLiveData.observe(this, Observer {
            handlerResponseStatus(it.status, it.statusTip)
            if (it.status == HttpResponseStatus.Status.SUCCESS) {
                it.response?.data?.let { it1 ->
                    couponPopupWindow.setData(it1.toMutableList()).showPopupWindow()
                }
            }
        })
        // uiPosition tells the popup which row to mark as claimed. goodCouponIds keeps only the
        // latest claimed id, and becomes the text "null" if the response has no couponId.
        viewModel.couponGetLiveData.observe(this, Observer {
            handlerResponseStatus(it.status, it.statusTip)
            if (it.status == HttpResponseStatus.Status.SUCCESS) {
                it.response?.let { cancelResponse ->
                    val uiPosition: Int = cancelResponse.uiPosition
                    goodCouponIds = it.response?.couponId.toString()
                    couponPopupWindow.changeCouponStatus(uiPosition)
                }
            }
        })
        // tvNoCDataNew shows only when evaluate_count is 0. The count is shown as "(n)" and the
        // good-rate text gets a percent sign; both lists are replaced with setNewInstance.
        viewModel.productCommentsLiveData.observe(this,{
            handlerResponseStatus(it.status, it.statusTip)
            if (it.status == HttpResponseStatus.Status.SUCCESS) {
                it.response?.data?.let{data->
                    data.evaluate_count_arr?.let{count->
                        findViewById<TextView>(R.id.tvNoCDataNew).visibility =
                            if (count.evaluate_count != 0){
                                View.GONE
                            }else View.VISIBLE
                        findViewById<TextView>(R.id.tvCNumber).text = "("+count.evaluate_count+")"
                        findViewById<TextView>(R.id.tvGoodComment).text = "好评率"+count.good_rate_count+"%"
                    }
                    commentLabelAdapter.setNewInstance(data.evaluate_default)
                    commentAdapterNew.setNewInstance(data.data)
                }
            }
        })
    }

    /**
     * Reloads the product when the "isGoToHome" preference flag is true. onStart has already
     * requested the same data just before, so in that case two requests are made.
     */
    override fun onResume() {
        super.onResume()
        if (SPUtil.getInstance("isGoToHome").getBoolean("isGoToHome",false)){

            when (viewModel.type) {
                TYPE_NORMAL -> {
                    viewModel.normalProduct(intent.getLongExtra(EXTRA_ID,0L))
                    findViewById<FrameLayout>(R.id.viewCoupon).visibility = View.GONE
                }
                TYPE_PACKAGE -> {
                    viewModel.packageProduct(intent.getLongExtra(EXTRA_ID,0L))
                    findViewById<FrameLayout>(R.id.viewCoupon).visibility = View.GONE
                }
            }
        }
    }
    override fun initData() {

    }

    /**
     * Runs on every return to the screen: it shows the loading dialog, reloads the product (which
     * also rebuilds specPopupWindow) and reloads the comment list.
     */
    override fun onStart() {
        super.onStart()
        when (viewModel.type) {
            TYPE_NORMAL -> {
                showDialogLoadingView("刷新数据中。。。")
                viewModel.normalProduct(intent.getLongExtra(EXTRA_ID,0L))
                findViewById<FrameLayout>(R.id.viewCoupon).visibility = View.GONE
            }
            TYPE_PACKAGE -> {
                showDialogLoadingView("刷新数据中。。。")
                viewModel.packageProduct(intent.getLongExtra(EXTRA_ID,0L))
                findViewById<FrameLayout>(R.id.viewCoupon).visibility = View.GONE
            }
        }
        viewModel.productComments(intent.getLongExtra(EXTRA_ID,0L))
    }

    /**
     * Releases the player and takes the web view out of its container before the base class tears
     * down.
     */
    override fun onDestroy() {
        setHomeNotFirst()
        findViewById<VideoView>(R.id.mVideoView).release()
        WebViewUtils.removeWebView(webView,findViewById<FrameLayout>(R.id.container))
        super.onDestroy()
    }

    /**
     * Called on every successful load that has HTML content. It re-applies WebViewUtils setup,
     * registers MyJavascriptInterface under "imagelistner", and loads the HTML.
     */
    @SuppressLint("JavascriptInterface")
    private fun initWebView(content:String?) {
        this.webView.let {
            WebViewUtils.initWebView(it)
            WebViewUtils.addWebView2Container(it,findViewById<FrameLayout>(R.id.container))
        }
        webView.addJavascriptInterface(MyJavascriptInterface(this@NewProductDetailActivity), "imagelistner")
        // After each page finish, a script gives every img its index and an onclick that calls
        // imagelistner.openImageUrl(index, src), so taps on description images reach the activity.
        webView.webViewClient = object : WebViewClient() {
            override fun onPageFinished(view: WebView, url: String) {
                super.onPageFinished(view, url)
                webView.loadUrl(
                    "javascript:(function(){" +
                            "var objs = document.getElementsByTagName(\"img\"); " +
                            "for(var i=0;i<objs.length;i++)  {" +
                            "    objs[i].index=i;objs[i].onclick=function()      " +
                            "{          window.imagelistner.openImageUrl(this.index,this.src);      }  }" +
                            "})()"
                )
            }
        }
        WebViewUtils.loadFullScreenHtml(webView,content ?: "")
    }

    /**
     * Each URL becomes an IMAGE BannerUIEntity, and both banners receive the same list.
     * offscreenPageLimit equals the image count, so 5 images keep 5 pages alive. An empty list
     * leaves the limit unchanged, because ViewPager2 rejects 0.
     */
    private fun fillBanner(images:List<String>){
        val banners = mutableListOf<BannerUIEntity>()
        images.forEach {
            banners.add(BannerUIEntity(BannerUIEntity.IMAGE, null, it))
        }
        if(banners.isNotEmpty()) findViewById<ViewPager2>(R.id.bannerProduct).offscreenPageLimit = banners.size
        bannerAdapter.setNewData(banners)
        bannerTwoAdapter.setDatas(banners)
    }

    /**
     * The shop card is hidden when shop is null. Otherwise it loads the background and circular
     * icon, and shows the name and a self-operated label when is_self is "1".
     */
    private fun fillShop(shop: ShopEntity?){
        findViewById<ConstraintLayout>(R.id.viewProductShop).visibility = shop?.let { View.VISIBLE } ?: View.GONE
        shop?.apply {
            // 背景
            ImageUtils.loadRoundCornerImages(
                this@NewProductDetailActivity,
                findViewById(R.id.imgShopBg),
                shop.bg_img ?: "",
                placeholder = R.mipmap.bg_v2_mine_4,
            )
            // Logo
            ImageUtils.loadCircleImage(
                this@NewProductDetailActivity,
                findViewById(R.id.ivShopImage),
                shop.shopIcon ?: "",
            )
            // 名称
            findViewById<TextView>(R.id.tvShopName).text = shop.shopName
            // 是否自营
            findViewById<TextView>(R.id.tvShopEnter).text = if(shop.is_self == "1") "自营" else "非自营"
            //商品列表
            findViewById<RecyclerView>(R.id.rvShopProduct).visibility = if(shop.products.isEmpty()) View.GONE else View.VISIBLE
            findViewById<RecyclerView>(R.id.rvShopProduct).visibility = if(shop.products.isNotEmpty()) View.VISIBLE else View.GONE
            // The products are copied into a new list so the adapter gets its own list rather than
            // shop.products itself. When products is empty, the adapter keeps its old data but the
            // list is hidden.
            if(shop.products.isNotEmpty()) {
                val products = mutableListOf<CartProductEntity>()
                products.addAll(shop.products)
                shopProductAdapter.setNewData(products)
            }
        }
    }

    /**
     * Inflates the normal-product stub only before its first inflation. The views it contains are
     * looked up afterwards, so this call must come first.
     */
    private fun fillNormalProductData(product: ProductEntity){
        if(!isInflate){
            findViewById<ViewStub>(R.id.stubNormalProduct)?.inflate()
        }
        // 名称
        findViewById<TextView>(R.id.tvNormalTitle).text = product.goodsName
        // 价格
        setRemovePiont(product.price).apply {
            // The currency sign is drawn at 60% size in front of the setRemovePiont price.
            findViewById<TextView>(R.id.tvNormalPrice).text = buildSpannedString {
                scale(0.6f) { append("¥") }
                append(this@apply)
            }
        }
        // 购买人数
        findViewById<TextView>(R.id.tvNormalCount).text = "${product.saleNum ?: 0}人已付款"
        // 描述
        findViewById<TextView>(R.id.tvNormalDesc).visibility = if(product.goodsInfo.isNullOrEmpty()) View.GONE else View.VISIBLE
        findViewById<TextView>(R.id.tvNormalDesc).text = product.goodsInfo

        // Members get the yellow button with the share text; others get the pink button with the
        // open text. The tap does the matching action after a login check.
        findViewById<TextView>(R.id.tvGuideBtn).setBackgroundResource(if (product.member == true) R.drawable.bg_round_gradient_r20_yellow else R.drawable.bg_round_gradient_r20_pink)

        findViewById<TextView>(R.id.tvGuideBtn).text = getString(if (product.member == true )R.string.share_now else R.string.open_now)

        findViewById<ImageView>(R.id.bgProductGuide).setOnClickListener {
            //没登录去登陆
            if(!isUserLogin()) {
                setGoToHome()
                return@setOnClickListener
            }
            if (product.member == true){
                shareProduct()
            } else {
                startActivity(
                    Intent(
                        this@NewProductDetailActivity,
                        MemberCenterActNew::class.java
                    ).singleTop()
                )
            }
        }
        // Members see the configured member title. Non-members see the cashback line, and both the
        // guide image and that line are hidden when the cashback string is "0". Members never
        // change those visibilities here.
        if (product.member == true){
            findViewById<TextView>(R.id.tvProductMemberStr).text = AccountManager.getConfig()?.memberProductTitle
        } else {
            //成为365会员此商品最高返现
            setRemovePiont(product.cash_back_money).apply {
                findViewById<TextView>(R.id.tvProductMemberStr).text = buildSpannedString {
                    append("成为365会员此商品最高返现")
                    scale(0.6f) { append("¥") }
                    append(setRemovePiont(product.cash_back_money))
                }
                findViewById<ImageView>(R.id.bgProductGuide).visibility = if ("0" == this) View.GONE else View.VISIBLE
                findViewById<TextView>(R.id.tvProductMemberStr).visibility = if ("0" == this) View.GONE else View.VISIBLE
            }
        }

        // 是365会员专享
        findViewById<TextView>(R.id.tvProductMemberLabel).visibility = if (product.isMemberProduct) View.VISIBLE else View.GONE
        // 优惠券
        setRemovePiont(product.after_coupon_price).let {
            when {
                // 365会员价
                product.member == true && product.member_price?.hasPositiveValue() == true -> {
                    findViewById<TextView>(R.id.tvNormalCouponPrice).visibility = View.VISIBLE
                    findViewById<TextView>(R.id.tvNormalCouponPrice).text =
                        getString(R.string.member_price_format_new,setRemovePiont(product.member_price))
                }
                // 优惠券
                it != "0" -> {
                    findViewById<TextView>(R.id.tvNormalCouponPrice).visibility = View.VISIBLE
                    findViewById<TextView>(R.id.tvNormalCouponPrice).text =
                        getString(R.string.coupon_price_format_new,setRemovePiont(product.after_coupon_price))
                }
                // 市场价
                else -> {
                    findViewById<TextView>(R.id.tvNormalCouponPrice).visibility = View.GONE
                    findViewById<TextView>(R.id.tvNormalMarketPrice).visibility = if(product.marketPrice?.hasPositiveValue() == true) View.VISIBLE else View.GONE
                    findViewById<TextView>(R.id.tvNormalMarketPrice).text = "¥${setRemovePiont(product.marketPrice)}"
                    findViewById<TextView>(R.id.tvNormalMarketPrice).paintFlags = Paint.ANTI_ALIAS_FLAG or Paint.STRIKE_THRU_TEXT_FLAG
                }
            }
        }
        // 是否有规格选择
        findViewById<LinearLayout>(R.id.viewSpec).visibility =
            if (product.multiSpec == true) View.VISIBLE else View.GONE


        // The spec block hides only when the product is not multi-spec and basic_info is null or
        // empty. The expression ?.isEmpty() != false is true for both null and an empty list.
        findViewById<LinearLayout>(R.id.linearSpec).visibility = if (product.multiSpec != true && (product.basic_info?.isEmpty() != false)) View.GONE else View.VISIBLE
        findViewById<LinearLayout>(R.id.viewSpec).setOnClickListener {
            specPopupWindow?.setSoftInputMode(PopupWindow.INPUT_METHOD_NEEDED)
            specPopupWindow?.showPopupWindow(NewProductRedSpecPopupWindow.TYPE_Normal)
        }

        // The parameters row shows only when basic_info has entries, and a tap opens the params
        // popup with them.
        findViewById<LinearLayout>(R.id.viewParams).visibility = if(product.basic_info.isNullOrEmpty()) View.GONE else View.VISIBLE
        findViewById<LinearLayout>(R.id.viewParams).setOnClickListener {
            product.basic_info?.let {paramsPopupWindow.setData(it).showPopupWindow()}
        }

        findViewById<RecyclerView>(R.id.labelRecycler).adapter = item3LabelAdapter
        item3LabelAdapter.setNewInstance(product.label)


        // Starts with the same selected state as the bottom collect button. A tap goes through the
        // same login check and collectProduct call as that button.
        findViewById<TextView>(R.id.tvProductNormalShouCan).let {
            it.isSelected = findViewById<TextView>(R.id.tvProductCollect).isSelected
            it.setOnClickListener {
                //没登录去登陆
                if(!isUserLogin()) {
                    setGoToHome()
                    return@setOnClickListener
                }
                when(intent.getIntExtra(EXTRA_TYPE,TYPE_NORMAL)){
                    TYPE_NORMAL->{
                        viewModel.normalProductLiveData.value?.response?.data?.let {product->
                            viewModel.collectProduct(product.id ?: 0)
                        }
                    }
                    TYPE_PACKAGE->{
                        viewModel.packageLiveData.value?.response?.data?.let {product->
                            viewModel.collectProduct(product.id ?: 0)
                        }
                    }
                }
            }
        }
        // 微信
        findViewById<TextView>(R.id.tvProductNormalWXShare).setOnClickListener {
           shareProduct()
        }
        // 领券
        findViewById<LinearLayout>(R.id.llProductNormalReceiveCoupon).let {
            it.visibility = View.VISIBLE
            it.setOnClickListener {
                viewModel.productCoupon(intent.getLongExtra(EXTRA_ID,0L))
            }
        }
    }


    /**
     * The ?. call does nothing once findViewById no longer finds the stub, so later loads reuse
     * the inflated views. productImg and productName are replaced with package values for sharing
     * and display.
     */
    private fun fillPackageProductData(packageEntity: PackageEntity){
        findViewById<ViewStub>(R.id.stubPackageProduct)?.inflate()
        productImg = if (packageEntity.images.isNotEmpty()) packageEntity.images[0] else ""
        productName = packageEntity.title ?: ""
        findViewById<TextView>(R.id.tvPackageTitle).text = packageEntity.title
        findViewById<TextView>(R.id.tvPackagePrice).text = packageEntity.price_scope
        findViewById<TextView>(R.id.tvPackageCount).text = "${packageEntity.sales ?: 0}人已付款"
        // The discount text is set only for member-only packages that carry discountInfo; in other
        // cases the view keeps its layout state.
        if (packageEntity.onlyMember == true && packageEntity.discountInfo != null){
            findViewById<TextView>(R.id.tvPackageDiscount).visibility = if(packageEntity.discountInfo.discountText.isNullOrEmpty()) View.GONE else View.VISIBLE
            findViewById<TextView>(R.id.tvPackageDiscount).text =packageEntity.discountInfo.discountText
        }
        findViewById<TextView>(R.id.tvPackageDesc).text = packageEntity.goodsInfo
        findViewById<ImageView>(R.id.bgPackageGuide).setBackgroundResource(R.mipmap.icon_member_share_bg)
        findViewById<ImageView>(R.id.bgPackageGuide).setOnClickListener {
            //没登录去登陆
            if(!isUserLogin()) {
                setGoToHome()
                return@setOnClickListener
            }
            if (packageEntity.member == true){
                shareProduct()
            } else {
                startActivity(
                    Intent(
                        this@NewProductDetailActivity,
                        MemberCenterActNew::class.java
                    ).singleTop()
                )
            }
        }
        findViewById<TextView>(R.id.tvPackageProductWXShare).setOnClickListener {
            shareProduct()
        }
        findViewById<TextView>(R.id.tvPackageProductShouCan).setOnClickListener {
            //没登录去登陆
            if(!isUserLogin()) {
                setGoToHome()
                return@setOnClickListener
            }
            when(intent.getIntExtra(EXTRA_TYPE,TYPE_NORMAL)){
                TYPE_NORMAL->{
                    viewModel.normalProductLiveData.value?.response?.data?.let {product->
                        viewModel.collectProduct(product.id ?: 0)
                    }
                }
                TYPE_PACKAGE->{
                    viewModel.packageLiveData.value?.response?.data?.let {product->
                        viewModel.collectProduct(product.id ?: 0)
                    }
                }
            }
        }
        findViewById<TextView>(R.id.tvPackageBtn).text = getString(if (packageEntity.member == true) R.string.share_now else R.string.open_now)
        // The member title comes from config for members and the normal title for everyone else;
        // both are null when getConfig() returns null.
        findViewById<TextView>(R.id.tvPackageMemberStr).text = if (packageEntity.member == true) AccountManager.getConfig()?.memberProductTitle else AccountManager.getConfig()?.normalProductTitle
        findViewById<TextView>(R.id.tvProductMemberLabelPackage).visibility = if(packageEntity.onlyMember != true) View.GONE else View.VISIBLE
        findViewById<RecyclerView>(R.id.rvPackageProduct).let {
            it.layoutManager = LinearLayoutManager(this)
            it.adapter = packageAdapter
        }
        packageAdapter.setNewData(packageEntity.goods)
        // Each tap builds a fresh spec popup for that package item, so specPopupWindow now points
        // at it. The stock is storeCount when is_package_edit_num is "1" and 1 otherwise, which
        // limits non-editable items to one. The callback saves the chosen spec and count on the
        // item, redraws that row and closes the popup; the package buy handler later reads those
        // values.
        packageAdapter.setOnItemClickListener { adapter, view, position ->
            (adapter.data[position] as PackageProductEntity).let { product ->
                specPopupWindow = NewProductRedSpecPopupWindow(
                    this,
                    SpecPriceEntity(
                        null,
                        null,
                        getString(
                            if (product.specPrice.isEmpty()) R.string.default_spec_value else R.string.default_spec_null
                        ),
                        product.marketPrice ?: "0.0",
                        null,
                        product.package_price,
                        product.price ?: "0.0",
                        null,
                        if(product.is_package_edit_num=="1")product.storeCount?:0 else  1,
                        if(packageEntity.images.isNotEmpty()) packageEntity.images[0] else ""
                    ),
                    product.spec,
                    product.specPrice
                ) { _, count ->
                    product.selectedSpec = specPopupWindow?.selectedSpec
                    product.productCount = count
                    packageAdapter.notifyItemChanged(position)
                    specPopupWindow?.dismiss()
                }.apply {
                    setMember(product.member ?: false)
                }
                // Restores the item's earlier choice so reopening the popup shows what was
                // selected before.
                if (product.selectedSpec != null) {
                    specPopupWindow?.selectedSpec = product.selectedSpec!!
                }
                specPopupWindow?.setSoftInputMode(PopupWindow.INPUT_METHOD_NEEDED)
                specPopupWindow?.showPopupWindow(NewProductRedSpecPopupWindow.TYPE_PACKAGE)
            }
        }
    }


    //分享商品
    private fun shareProduct(){
        //没登录去登陆
        if (!isUserLogin()) {
            setGoToHome()
            return
        }
        when (intent.getIntExtra(EXTRA_TYPE, TYPE_NORMAL)) {
            TYPE_NORMAL -> {
                viewModel.normalProductLiveData.value?.response?.data?.let { analysisEntity ->
                    requestPermission(
                        Manifest.permission.WRITE_EXTERNAL_STORAGE,
                        {
                            NewPopupPosterV2Share(this)
                                .setData(
                                    NewPopupPosterV2Share.ShareInfo(
                                        analysisEntity.mp_share_info?.mp_share_title,
                                        analysisEntity.goodsName,
                                        analysisEntity.mp_share_info?.mp_share_image,
                                        analysisEntity.mp_share_info?.mp_share_url ?: analysisEntity.shareUrl,
                                        bean = analysisEntity
                                        )
                                )
                                .showPopupWindow()
                        },
                        {
                            toast(getString(R.string.read_permission_deny))
                        })

                }
            }
            TYPE_PACKAGE -> {
                viewModel.packageLiveData.value?.response?.data?.let {packageEntity ->
                    requestPermission(
                        Manifest.permission.WRITE_EXTERNAL_STORAGE,
                        {
                            NewPopupPosterV3Share(this)
                                .setData(
                                    NewPopupPosterV3Share.ShareInfo(
                                        packageEntity.mp_share_info?.mp_share_title,
                                        packageEntity.title,
                                        packageEntity.images.getOrElse(0) { "" } ?: "",
                                        packageEntity.shareUrl,
                                        bean = ProductEntity(
                                            packageEntity.id,
                                            goodsName = packageEntity.title,
                                            images = packageEntity.images,
                                            shareUrl = packageEntity.shareUrl,
                                            marketPrice = "0",
                                            price = packageEntity.price_scope?:"0",
                                            after_coupon_price = "0",
                                            cash_back_money = "0"
                                        )
                                    )
                                )
                                .showPopupWindow()
                        },
                        {
                            toast(getString(R.string.read_permission_deny))
                        })

                }
            }
            else -> {}
        }
    }

}
