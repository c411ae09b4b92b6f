/*
 * Shows the detail page for either a single product or a package of products, chosen by the type
 * extra that the companion launchers or a deep link put on the intent. initUI wires the views and
 * click handlers. initViewModel stores the type in the view model and observes every response.
 * onStart asks for the product or package and its comments each time the screen becomes visible.
 * The observers fill the banner, shop, comments, HTML description and price block, and build the
 * spec popup. They also record shop and coupon state in fields that later taps read, so each tap
 * acts on whichever response arrived last. onStart reads viewModel.type, so initViewModel must
 * have set it first.
 */
package com.lorlara.srxsc.ui.product

import android.Manifest
import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.graphics.Paint
import android.view.View
import android.view.ViewStub
import android.webkit.WebView
import android.webkit.WebViewClient
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RadioGroup
import android.widget.TextView

import androidx.activity.viewModels
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.core.widget.NestedScrollView
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.ViewPager2

import com.raltazo.mvvm.ext.util.toJson
import com.lorlara.lib.base.CartChangeEvent
import com.lorlara.lib.base.ViewModelActivity
import com.lorlara.lib.bus.RxBus
import com.lorlara.lib.http.HttpResponseStatus.Status
import com.lorlara.lib.utils.SPUtil
import com.lorlara.lib.utils.ScreenUtil
import com.lorlara.lib.utils.WebViewUtils
import com.lorlara.lib.utils.manager.AccountManager
import com.lorlara.lib.widget.TitleBar
import com.lorlara.srxsc.R
import com.lorlara.srxsc.adapter.product.ProductBannerAdapter
import com.lorlara.srxsc.adapter.product.ProductCommentAdapter
import com.lorlara.srxsc.adapter.product.ProductPackageAdapter
import com.lorlara.srxsc.adapter.product.ProductShopGoodsAdapter
import com.lorlara.srxsc.adapter.product.ProductTabAdapter
import com.lorlara.srxsc.entity.order.OrderPreviewGoodsParamsEntity
import com.lorlara.srxsc.entity.product.BannerUIEntity
import com.lorlara.srxsc.entity.product.CartProductEntity
import com.lorlara.srxsc.entity.product.PackageEntity
import com.lorlara.srxsc.entity.product.PackageProductEntity
import com.lorlara.srxsc.entity.product.ProductEntity
import com.lorlara.srxsc.entity.product.ShopEntity
import com.lorlara.srxsc.entity.product.SpecPriceEntity
import com.lorlara.srxsc.popup.PopupPosterV2Share
import com.lorlara.srxsc.popup.PopupShare
import com.lorlara.srxsc.popup.ShareInfo
import com.lorlara.srxsc.popup.product.NewProductCouponPopupWindow
import com.lorlara.srxsc.popup.product.NewProductSpecPopupWindow
import com.lorlara.srxsc.popup.product.ProductParamPopup
import com.lorlara.srxsc.ui.home.MainActivity
import com.lorlara.srxsc.utils.getConfig
import com.lorlara.srxsc.utils.getPx
import com.lorlara.srxsc.utils.ImageUtils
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
import com.lorlara.srxsc.v2.ui.membernew.MemberCenterActNew
import com.lorlara.srxsc.v2.ui.order.NewOrderPreviewActivity
import com.lorlara.srxsc.v2.ui.search.setRemovePiont
import com.lorlara.srxsc.v2.ui.webbigpic.MyJavascriptInterface
import com.lorlara.srxsc.vm.MineViewModel
import com.lorlara.srxsc.vm.ProductViewModel
import com.scwang.smart.refresh.layout.SmartRefreshLayout

import java.math.BigDecimal

import xyz.doikki.videocontroller.StandardVideoController
import xyz.doikki.videocontroller.component.CompleteView
import xyz.doikki.videocontroller.component.ErrorView
import xyz.doikki.videocontroller.component.GestureView
import xyz.doikki.videocontroller.component.LiveControlView
import xyz.doikki.videocontroller.component.PrepareView
import xyz.doikki.videocontroller.component.TitleView
import xyz.doikki.videoplayer.player.VideoView

/**
 * Views are looked up with findViewById at each use rather than cached, so every listener reads
 * whatever the layout currently holds, including views that appear only after a ViewStub has been
 * inflated.
 */
class ProductDetailActivity :
    ViewModelActivity<ProductViewModel>(layoutResId = R.layout.activity_product_detail){



    /**
     * Stays null until a normal product response arrives or a package item is tapped, and is
     * rebuilt on each of those. Every use goes through a safe call, so taps before then do
     * nothing, and the most recently built popup is the one shown.
     */
    var specPopupWindow: NewProductSpecPopupWindow? = null
    private val bannerAdapter = ProductBannerAdapter()
    /**
     * The list holds the shop's products followed by one extra entry with itemType 1, which
     * fillShop appends. A tap on that trailing entry opens the shop; any other tap opens that
     * product's own detail page.
     */
    private val shopProductAdapter = ProductShopGoodsAdapter().apply {
    setOnItemClickListener{_,_,position ->
        val product = data[position]
       //末尾"更多"项进入店铺
       if(product.itemType == 1){
           // The shop is taken from the last loaded product or package response. It is 0 until a
           // response has arrived.
           ShopActivity.open(this@ProductDetailActivity,shopId )
       }else{
           // A product without an id opens with id 0. isSingleTop is false, so a new detail screen
           // is stacked on top of this one.
           normalProduct(this@ProductDetailActivity,product.id ?: 0, false)
       }
    }
    }
    /**
     * Tab 1 jumps to the comment block, tab 2 jumps to the detail heading, and any other tab goes
     * to the top. Each target subtracts the title bar height so the section starts just below the
     * title bar. For example, a viewComment02 top of 1800 and a bar height of 150 scroll to 1650.
     */
    private val tabAdapter = ProductTabAdapter().apply {
        setOnItemClickListener { _, _, position ->
            when(position) {
                1 -> {

                    // Uses the same offsets as the thresholds in the scroll listener, so the tab
                    // highlighted after the jump matches the tab that was tapped.
                    val scrollY = findViewById<View>(R.id.viewComment02).top  - findViewById<TitleBar>(R.id.titleProduct).height
                    findViewById<NestedScrollView>(R.id.scrollProduct).smoothScrollTo(0,scrollY)
                }
                2 -> {
                    val scrollY = findViewById<TextView>(R.id.tvProductDetail).top  - findViewById<TitleBar>(R.id.titleProduct).height
                    findViewById<NestedScrollView>(R.id.scrollProduct).smoothScrollTo(0,scrollY)
                }
                else -> findViewById<NestedScrollView>(R.id.scrollProduct).smoothScrollTo(0,0)
            }
        }
    }
    /**
     * Created on first access, which happens in initUI when the list is set up.
     */
    private val commentAdapter :ProductCommentAdapter by lazy {
        ProductCommentAdapter()
    }

    private val packageAdapter = ProductPackageAdapter()
    private val commentLabelAdapter :NewProductDetailLabelAdapter by lazy {
        NewProductDetailLabelAdapter()
    }
    private val commentAdapterNew :NewCommentAdapter by lazy {
        NewCommentAdapter()
    }
    /**
     * Built in code from the application context rather than declared in the layout. initWebView
     * places it in the container, and onDestroy takes it out again.
     */
    private val webView: WebView by lazy {
        WebView(applicationContext)
    }
    /**
     * Built on the first access, which is either a coupon response or a check of isShowing in the
     * package buy path. The callback object is handed this activity.
     */
    private val couponPopupWindow: NewProductCouponPopupWindow by lazy {
        NewProductCouponPopupWindow(this, CouponPopupWindowCallback(this))
    }
    private val paramsPopupWindow: ProductParamPopup by lazy {
        ProductParamPopup(this)
    }
    /**
     * Read from the extras in initUI and used for chat and the image viewer. Other code reads the
     * extra directly again.
     */
    private var productId = 0L
    /**
     * Copied from the shop of the last product or package response. The chat observer treats 0 as
     * "not loaded yet".
     */
    private var shopId = 0L //店铺ID
    /**
     * Filled from the customer service response just before opening chat. It falls back to a fixed
     * id when the response has none.
     */
    private var shopUserId = 0 //店铺id对应的店铺客服
    private var shopName = ""
    private var shopImg = ""
    /**
     * Empty when the product has no video. The video radio button plays whatever this holds at the
     * moment it is checked.
     */
    var videoUrl = ""

    /**
     * Defaults to 1 and is overwritten only by a normal product response. The package buy path
     * sends it to order preview, so for packages it keeps that default.
     */
    var sourcetype = 1


    /**
     * Scoped to this activity through the AndroidViewModelFactory. mineViewModel below is a
     * separate instance obtained through the viewModels delegate.
     */
    override fun setViewModel() = ViewModelProvider(this,ViewModelProvider.AndroidViewModelFactory(application)).get(ProductViewModel::class.java)

    /**
     * Hands the title bar to the base activity for status bar handling.
     */
    override fun statusTitleBar() = findViewById<TitleBar>(R.id.titleProduct)

    /**
     * Turns a deep link into the same extras the launchers set, and writes them before the base
     * implementation runs. A link with goods_id=42 becomes a normal product with id 42. Any other
     * hierarchical link, even one without a query, becomes a package using package_id. A value
     * that is not a number makes toLong throw.
     */
    override fun doBeforeInitUI() {
        val queryParameterNames: Set<String>? = intent.data?.queryParameterNames
        if (queryParameterNames != null) {
            if (queryParameterNames.contains("goods_id")) {
                intent.putExtra(EXTRA_TYPE, TYPE_NORMAL)
                intent.putExtra(EXTRA_ID, intent.data?.getQueryParameter("goods_id")?.toLong())
            } else {
                intent.putExtra(EXTRA_TYPE, TYPE_PACKAGE)
                intent.putExtra(EXTRA_ID, intent.data?.getQueryParameter("package_id")?.toLong())
            }
        }
        super.doBeforeInitUI()
    }

    /**
     * The controller and prepare view are lazy, so this is where they are created and given their
     * overlay components.
     */
    override fun initUI() {
        productId = intent.getLongExtra(EXTRA_ID, 0)
        prepareView.setClickStart()
        controller.addControlComponent(prepareView)
        controller.addControlComponent(CompleteView(this))
        controller.addControlComponent(ErrorView(this))
        controller.addControlComponent(TitleView(this))
        controller.addControlComponent(LiveControlView(this))
        controller.addControlComponent(GestureView(this))

        // Toggles between video and images. rbA hides the banner, loads videoUrl and starts
        // playing. rbB shows the banner and releases the player, so going back to video starts
        // again with a fresh setUrl.
        findViewById<RadioGroup>(R.id.rgp).setOnCheckedChangeListener { group, checkedId ->
            when(checkedId){
                R.id.rbA -> {
                    findViewById<VideoView>(R.id.mVideoView).visibility = View.VISIBLE
                    findViewById<ViewPager2>(R.id.bannerProduct).visibility = View.GONE
                    findViewById<VideoView>(R.id.mVideoView).setUrl(videoUrl);
                    findViewById<VideoView>(R.id.mVideoView).start();
                }
                R.id.rbB -> {

                    findViewById<VideoView>(R.id.mVideoView).visibility = View.GONE
                    findViewById<ViewPager2>(R.id.bannerProduct).visibility = View.VISIBLE
                    findViewById<VideoView>(R.id.mVideoView).release()
                }
            }

        }



        // Re-requests data according to viewModel.type and shows the coupon entry only for normal
        // products. finishRefresh runs at once rather than waiting for the response. Types other
        // than normal and package request nothing.
        findViewById<SmartRefreshLayout>(R.id.mSRefreshLayout).setOnRefreshListener {
            when (viewModel.type) {
                TYPE_NORMAL -> {
                    viewModel.normalProduct(intent.getLongExtra(EXTRA_ID,0))
                    findViewById<FrameLayout>(R.id.viewCoupon).visibility = View.VISIBLE
                }
                TYPE_PACKAGE -> {
                    viewModel.packageProduct(intent.getLongExtra(EXTRA_ID,0))
                    findViewById<FrameLayout>(R.id.viewCoupon).visibility = View.GONE
                }
            }
            it.finishRefresh()
        }

        // The banner is made square, with its height set to the screen width. Child 0 of a
        // ViewPager2 is its internal RecyclerView, so this line turns off the overscroll glow.
        findViewById<ViewPager2>(R.id.bannerProduct).apply {
            layoutParams.height = ScreenUtil.getScreenWidth(this@ProductDetailActivity)
            adapter = bannerAdapter
            getChildAt(0)?.overScrollMode = View.OVER_SCROLL_NEVER
        }
        // Sends every banner URL as a JSON list together with the tapped index, so the viewer
        // opens on the same picture and can page through the rest.
        bannerAdapter.setOnItemClickListener { _, _, position ->
            val images = ArrayList<String?>().apply {
                bannerAdapter.data.forEach {banner ->
                    add(banner.imageUrl)
                }
            }
            Intent(this,BigPictureActivity::class.java).apply {
                putExtra("position",position)
                putExtra("images", images.toJson() )
                startActivity(this)
            }
        }

        findViewById<RecyclerView>(R.id.rvShopProduct).apply {
            layoutManager = LinearLayoutManager(this@ProductDetailActivity,LinearLayoutManager.HORIZONTAL,false)
            adapter = shopProductAdapter
        }

        // The comment list shows a grey text row when it has no data. A response only ever puts
        // one comment into it.
        findViewById<RecyclerView>(R.id.rvProduct).apply {
            layoutManager = LinearLayoutManager(this@ProductDetailActivity)
            adapter = commentAdapter.apply {
                setEmptyView(TextView(this@ProductDetailActivity).apply {
                    textSize = 13f
                    setTextColor(ContextCompat.getColor(this@ProductDetailActivity,R.color.B9f))
                    text = getString(R.string.comment_empty)
                })
            }
        }

        findViewById<RecyclerView>(R.id.rvProductTitle).apply {
            layoutManager = LinearLayoutManager(this@ProductDetailActivity,LinearLayoutManager.HORIZONTAL,false)
            adapter = tabAdapter
        }

        // A logged-out user is sent through setGoToHome. Otherwise the shop's customer service is
        // requested, and the observer in initViewModel opens chat once the answer arrives.
        findViewById<TextView>(R.id.ivProductCs).setOnClickListener {
            if (!isUserLogin()) {
                setGoToHome()
                return@setOnClickListener
            }else{
                mineViewModel.findCustomerService(shopId.toInt())
            }

        }
        // Both limits are fixed when the listener is created. Fading ends after one screen width,
        // which is the banner height. The back-to-top button needs 1.5 screen heights.
        findViewById<NestedScrollView>(R.id.scrollProduct).setOnScrollChangeListener(object : NestedScrollView.OnScrollChangeListener{
            private val maxChangeHeight = ScreenUtil.getScreenWidth(this@ProductDetailActivity)
            private val canBackTopHeight = ScreenUtil.getScreenHeight(this@ProductDetailActivity) * 1.5
            override fun onScrollChange(v: NestedScrollView, scrollX: Int, scrollY: Int, oldScrollX: Int, oldScrollY: Int) {

                // The tab row appears once the page has scrolled more than 10 pixels.
                findViewById<RecyclerView>(R.id.rvProductTitle).visibility = if (scrollY > 10)
                    View.VISIBLE
                else
                    View.INVISIBLE

                // The title bar fades from transparent to white across the banner. With a width of
                // 1080 and scrollY at 540, alpha is 540/1080*255, which gives 127. Past the banner
                // the bar is solid white and uses the other back icon.
                if (scrollY <= maxChangeHeight) {
                    findViewById<TitleBar>(R.id.titleProduct).setLeftIcon(R.drawable.ic_back).setBackgroundColor(
                        Color.argb((scrollY.toFloat() / maxChangeHeight * 255).toInt(), 255, 255, 255)
                    )
                } else {
                    findViewById<TitleBar>(R.id.titleProduct).setLeftIcon(R.drawable.ic_arrow_left).setBackgroundColor(Color.WHITE)
                }

                // Tab 1 is highlighted only once the scroll passes viewComment02 minus the bar
                // height, and tab 2 once it passes the detail heading. Everything above that keeps
                // tab 0.
                if (scrollY < (findViewById<ConstraintLayout>(R.id.viewComment).top - findViewById<TitleBar>(R.id.titleProduct).height)){
                    tabAdapter.selectedPosition = 0
                } else if (scrollY < (findViewById<View>(R.id.viewComment02).top  - findViewById<TitleBar>(R.id.titleProduct).height)) {
                    tabAdapter.selectedPosition = 0
                } else if (scrollY < (findViewById<TextView>(R.id.tvProductDetail).top - findViewById<TitleBar>(R.id.titleProduct).height)) {
                    tabAdapter.selectedPosition = 1
                }else {
                    tabAdapter.selectedPosition = 2
                }

                // With a screen height of 2000, the back-to-top button shows from scrollY 3000
                // onward.
                findViewById<ImageView>(R.id.ivProductTop).visibility = if (scrollY < canBackTopHeight)
                    View.GONE
                else
                    View.VISIBLE

            }
        })
        findViewById<ImageView>(R.id.ivProductTop).setOnClickListener {
            findViewById<NestedScrollView>(R.id.scrollProduct).smoothScrollTo(0,0)
        }
        findViewById<TextView>(R.id.tvProductHome).setOnClickListener {
            startActivity(Intent(this, MainActivity::class.java).singleTop())
        }
        // The product is picked by the intent's type extra. Nothing is sent until the matching
        // response has loaded. A missing id is sent as 0.
        findViewById<TextView>(R.id.tvProductCollect).setOnClickListener {
            if (!isUserLogin()) {
                setGoToHome()
                return@setOnClickListener
            }else {
                when(intent.getIntExtra(EXTRA_TYPE,TYPE_NORMAL)){
                    TYPE_NORMAL -> {
                        viewModel.normalProductLiveData.value?.response?.data?.let { product ->
                            viewModel.collectProduct(product.id ?: 0)
                        }
                    }
                    TYPE_PACKAGE -> {
                        viewModel.packageLiveData.value?.response?.data?.let { product ->
                            viewModel.collectProduct(product.id ?: 0)
                        }
                    }
                }
            }

        }
        // Needs some normal product result to be present and the spec popup to exist. The popup
        // opens in cart mode, and the add-cart observer closes it after success.
        findViewById<TextView>(R.id.tvProductAddCart).setOnClickListener {

                viewModel.normalProductLiveData.value?.let {
                    specPopupWindow?.showPopupWindow(NewProductSpecPopupWindow.TYPE_CART);
                }

        }
        // Normal products open the spec popup in buy mode. A member-only product is blocked for a
        // user whose member flag is not true.
        findViewById<TextView>(R.id.tvProductBuy).setOnClickListener {
            when (intent.getIntExtra(EXTRA_TYPE,TYPE_NORMAL)) {
                TYPE_NORMAL -> {
                    viewModel.normalProductLiveData.value?.response?.data?.let {
                        /*
                        * 开通等级商品不可注册用户购买
                        * */
                        if (it.isMemberProduct&&it.member!=true){
                            toast(getString(R.string.only_member_can_buy))
                            return@setOnClickListener
                        }else{
                            if (viewModel.normalProductLiveData.value != null) {
                                specPopupWindow?.showPopupWindow(NewProductSpecPopupWindow.TYPE_BUY)
                            }
                        }
                    }
                }
                // Every package item that has spec prices must have a selected spec. The first
                // item missing one shows a toast and ends the whole tap. Items without specs are
                // sent with spec id 0 and their chosen count.
                TYPE_PACKAGE -> {
                    viewModel.packageLiveData.value?.response?.data?.let {
                        val goods = arrayListOf<OrderPreviewGoodsParamsEntity>().apply {
                            it.goods.forEach { product ->
                                if (product.specPrice.isNotEmpty() && product.selectedSpec == null) {
                                    toast(getString(R.string.select_list_spec))
                                    return@setOnClickListener
                                }
                                add(
                                    OrderPreviewGoodsParamsEntity(product.id ?: 0, product.selectedSpec?.id ?:0,
                                    product.productCount)
                                )
                            }
                        }
                        //先收起弹框,再跳转订单预览
                        if(couponPopupWindow.isShowing){
                            couponPopupWindow.dismiss()
                        }
                        if(specPopupWindow?.isShowing == true){
                            specPopupWindow?.dismiss()
                        }
                        // Sends the package items to order preview together with sourcetype and
                        // the id of the last coupon claimed on this screen.
                        NewOrderPreviewActivity.buyNow(this, sourcetype,goods,goodCouponIds?:"")
                    }
                }
            }

        }
        // The shop id is read from the loaded response at tap time. If nothing has loaded yet, the
        // shop screen is opened with 0.
        findViewById<TextView>(R.id.tvShopEnter).setOnClickListener {
            ShopActivity.open(this, when (intent.getIntExtra(EXTRA_TYPE,TYPE_NORMAL)) {
                TYPE_NORMAL -> viewModel.normalProductLiveData.value?.response?.data?.shop?.shopId ?: 0L
                else -> viewModel.packageLiveData.value?.response?.data?.shop?.shopId ?: 0L
            })

        }
        // This link opens ProductCommentActivity, while tvMore and the empty-comment text open
        // NewProductCommentActivity. All of them use the id taken from the extra.
        findViewById<TextView>(R.id.tvProductCommentMore).setOnClickListener {
            ProductCommentActivity.open(this,intent.getLongExtra(EXTRA_ID,0), true)
        }
        findViewById<ImageView>(R.id.ivProductShare).setOnClickListener {
            shareProduct()
        }
        // Only requests the coupon list. The coupon observer opens the popup once the list
        // arrives.
        findViewById<FrameLayout>(R.id.viewCoupon).setOnClickListener {
            viewModel.productCoupon(intent.getLongExtra(EXTRA_ID,0))
        }

        findViewById<TextView>(R.id.tvMore).setOnClickListener {
            NewProductCommentActivity.open(this,intent.getLongExtra(EXTRA_ID,0),true)
        }

        findViewById<RecyclerView>(R.id.recyclerEvaluateDefault).apply {
            layoutManager = LinearLayoutManager(this@ProductDetailActivity).apply {
                orientation = LinearLayoutManager.HORIZONTAL
            }
            adapter = commentLabelAdapter
        }

        // tvNoCDataNew has to be registered as a child click view before the child click listener
        // can receive taps on it.
        commentAdapterNew.addChildClickViewIds(R.id.tvNoCDataNew)
        commentAdapterNew.setOnItemChildClickListener{_,view,_->
            when(view.id){
                R.id.tvNoCDataNew->
                    NewProductCommentActivity.open(this,intent.getLongExtra(EXTRA_ID,0),true)
            }
        }

        // A tapped video plays directly. A tapped image opens the viewer with the list minus a
        // leading video. If the first entry is a video it is dropped and the index shifts by one:
        // for [video, img, img] with i = 2, the viewer gets two images and position 1.
        commentAdapterNew.setItemCallback(object :BigShowImageItemCallback(){
            override fun selectImage(i: Int, imageList: MutableList<VideoImagesEntity>) {
                //打开查看大图
                if (imageList[i].typeUrl == VideoImagesEntity.TYPE_VIDEOS) {

                    imageList[i].url?.let { PlayVideoAct.open(this@ProductDetailActivity, it) }
                } else {
                    if (imageList.size > 0) {
                        var mPosition = i
                        if (imageList[0].typeUrl == VideoImagesEntity.TYPE_VIDEOS) {
                            // The adapter callback hands in a copy of its list, so its own data stays.
                            imageList.removeAt(0)
                            mPosition -= 1
                        }
                        val intent =
                            Intent(this@ProductDetailActivity, BigVideoPictureActivity::class.java)
                        intent.putExtra("position", mPosition)
                        intent.putExtra("productId", productId)
                        intent.putExtra("images", imageList.toJson())
                        startActivity(intent)
                    }
                }
            }



        })

        // The vertical list with this id hosts the new comment adapter, fed by the comments
        // observer.
        findViewById<RecyclerView>(R.id.rvCoupon).apply {
            layoutManager = LinearLayoutManager(this@ProductDetailActivity).apply {
                orientation = LinearLayoutManager.VERTICAL
            }
            adapter = commentAdapterNew
        }






    }



    override fun initData() {

    }

    /**
     * Stores the type, defaulting to normal, in the view model. Refresh, onStart, onResume and the
     * chat observer branch on it.
     */
    override fun initViewModel() {
        viewModel.type = intent.getIntExtra(EXTRA_TYPE,TYPE_NORMAL)
        // Chat opens only after shopId has been set by a product or package response; until then a
        // toast asks the user to wait. Package chat carries only shop data, while normal chat also
        // passes the goods type and productId.
        mineViewModel.findCustomerServiceData.observe(this){
            handlerCenterResponseStatus(it.status,it.statusTip)
            when(it.status){
                Status.SUCCESS -> {
                    val response = it.response ?: return@observe
                    val data = response.data ?: return@observe
                    shopUserId = data.shop_user_id ?: 99989
                    // 存在店铺id,可以正常跳转聊天页面
                    if (shopId != 0L){
                        if (viewModel.type == TYPE_PACKAGE){
                            GoToChatActivity.start(this, shopUserId, shopId,shopName,shopImg)
                        }else{
                            GoToChatActivity.start(this, shopUserId, shopId,shopName,shopImg,"goods",productId.toInt(),"common_goods")
                        }
                    }else{
                        toast("正在加载数据中...，请稍后再试")
                    }
                }
                Status.FAILURE -> {
                    it.exception?.printStackTrace() ?: return@observe
                }
                else -> {}
            }
        }

        // After success, the cached response object's collect flag is flipped in place and the
        // button's selected state follows it, without fetching the product again.
        viewModel.productCollectResultLiveData.observe(this,{
            handlerResponseStatus(it.status,it.statusTip)
            if (it.status == Status.SUCCESS) {
                when(intent.getIntExtra(EXTRA_TYPE,TYPE_NORMAL)){
                    TYPE_NORMAL -> {
                        viewModel.normalProductLiveData.value?.response?.data?.let { product ->
                            product.collected = product.collected?.not() ?: false
                            findViewById<TextView>(R.id.tvProductCollect).isSelected = product.collected == true
                        }
                    }
                    TYPE_PACKAGE -> {
                        viewModel.packageLiveData.value?.response?.data?.let { product ->
                            product.isCollected = product.isCollected?.not() ?: false
                            findViewById<TextView>(R.id.tvProductCollect).isSelected = product.isCollected == true
                        }
                    }
                }

            }
        })
        // CartChangeEvent is posted on RxBus so other subscribers can refresh their cart. The spec
        // popup is then closed.
        viewModel.addCartResultLiveData.observe(this,{
            handlerResponseStatus(it.status,it.statusTip)
            if (it.status == Status.SUCCESS) {
                toast(getString(R.string.add_cart_success))
                RxBus.post(CartChangeEvent())
                specPopupWindow?.dismiss()
            }
        })
        // A successful response with data hides the loading dialog and refills the page. The shop
        // fields are refreshed here too, which the chat, shop and "more" taps depend on.
        viewModel.normalProductLiveData.observe(this,{
            handlerResponseStatus(it.status,it.statusTip)
            if (it.status == Status.SUCCESS) {
                it.response?.data?.let { product ->
                    hideDialogLoadingView()
                    fillBanner(product.images)

                    // The video or image switch is shown only when the product has a video URL.
                    findViewById<RadioGroup>(R.id.rgp).visibility = if (!product.video.isNullOrEmpty()) View.VISIBLE else View.GONE
                    videoUrl = product.video ?: ""


                    fillShop(product.shop)
                    product.shop?.let {
                        shopId=it.shopId?:0
                        shopName=it.shopName?:""
                        shopImg=it.shopIcon?:""
                    }
                    sourcetype = product.sourceType

                    // The single comment is shown only when present. When it is null, the old list
                    // data stays, but the "more" link is hidden.
                    product.comment.let { data ->
                        findViewById<TextView>(R.id.tvProductCommentMore).visibility = if (data != null) View.VISIBLE else View.GONE
                        if (data != null) commentAdapter.setNewData(mutableListOf(data))
                    }

                    findViewById<TextView>(R.id.tvProductCollect).isSelected = product.collected == true
                    // The description web view is built only when there is HTML content, and again
                    // on each response that has some.
                    if (!product.goodsContent.isNullOrEmpty()) {
                        initWebView(product.goodsContent)
                    }
                    fillNormalProductData(product)



                    // Seeds the spec popup with the product-level stock and prices, using "0.0"
                    // when a price is missing, and the first image when there is one. The key name
                    // text depends on whether the product has spec prices.
                    val defaultSpec = SpecPriceEntity(storeCount = product.storeCount ?: 0,
                        keyName = getString(if (product.specPrice.isEmpty()) R.string.default_spec_value else R.string.default_spec_null ),
                    marketPrice = product.marketPrice?:"0.0",price = product.price ?:"0.0",specImage = if(product.images.isNotEmpty()) product.images[0] else "")

                    // A new popup is built on each success, so it always reflects the latest stock
                    // and specs.
                    specPopupWindow = NewProductSpecPopupWindow(this,
                        defaultSpec,product.spec,product.specPrice,ProductSpecCallback(this, product))

                }
            }
            // Failure hides the loading dialog. Success without data leaves it showing.
            if (it.status == Status.FAILURE){
                hideDialogLoadingView()
            }
        })
        // Mirrors the normal observer, but without video, collect state or a spec popup; package
        // spec popups are built per item when tapped.
        viewModel.packageLiveData.observe(this,{
            handlerResponseStatus(it.status,it.statusTip)
            if (it.status == Status.SUCCESS) {
                it.response?.data?.let { product ->
                    hideDialogLoadingView()
                    fillBanner(product.images)
                    fillShop(product.shop)
                    product.shop?.let {entity ->
                        shopId=entity.shopId?:0
                        shopName=entity.shopName?:""
                        shopImg=entity.shopIcon?:""
                    }
                    findViewById<TextView>(R.id.tvProductCommentMore).visibility = if (product.comment != null) View.VISIBLE else View.GONE
                    product.comment?.let { data ->
                        commentAdapter.setNewData(mutableListOf(data))
                    }
                    if (!product.goodsContent.isNullOrEmpty()) {
                        initWebView(product.goodsContent)
                    }
                    fillPackageProductData(product)

                }
            }
            if (it.status == Status.FAILURE){
                hideDialogLoadingView()
            }
        })
        // The popup is filled with the returned coupon list and shown only after this request
        // succeeds.
        viewModel.productCouponLiveData.observe(this){
            handlerResponseStatus(it.status,it.statusTip)
            if (it.status == Status.SUCCESS) {
                it.response?.data?.let { data -> couponPopupWindow.setData(data.toMutableList()).showPopupWindow() }
            }
        }
        /*
        * 优惠卷领取回调
        * */
        viewModel.couponGetLiveData.observe(this){
            handlerResponseStatus(it.status,it.statusTip)
            if (it.status == Status.SUCCESS) {
                it.response?.let { data ->
                    goodCouponIds = it.response?.couponId.toString()
                    couponPopupWindow.changeCouponStatus(data.uiPosition)
                }
            }
        }
        /*
        * 商品评论观察
        * */
        viewModel.productCommentsLiveData.observe(this){
            handlerResponseStatus(it.status,it.statusTip)
            when(it.status){
                Status.SUCCESS ->{
                    val entity = it.response?.data?:return@observe
                    entity.evaluate_count_arr?.let { data ->
                        findViewById<TextView>(R.id.tvNoCDataNew).visibility = if (data.evaluate_count == 0) View.VISIBLE else View.GONE//评价大于0隐藏"商品暂无评价"
                        findViewById<TextView>(R.id.tvCNumber).text = "(${data.evaluate_count})"
                        findViewById<TextView>(R.id.tvGoodComment).text = "好评率${data.good_rate_count}%"
                    }
                    commentLabelAdapter.setNewInstance(entity.evaluate_default)
                    commentAdapterNew.setNewInstance(entity.data)

                }
                else -> {}
            }
        }
    }

    /**
     * Fetches again with a loading dialog only when the stored isGoToHome flag is true. This comes
     * on top of the fetch that onStart already made.
     */
    override fun onResume() {
        super.onResume()
        val isGoToHome= SPUtil.getInstance("isGoToHome").getBoolean("isGoToHome", false)
        if(isGoToHome){
            showDialogLoadingView("刷新数据中。。。")
            when (viewModel.type) {
                TYPE_NORMAL -> {
                    viewModel.normalProduct(intent.getLongExtra(EXTRA_ID,0))
                    findViewById<FrameLayout>(R.id.viewCoupon).visibility = View.VISIBLE
                }
                TYPE_PACKAGE -> {
                    viewModel.packageProduct(intent.getLongExtra(EXTRA_ID,0))
                    findViewById<FrameLayout>(R.id.viewCoupon).visibility = View.GONE
                }
            }
        }

    }

    /**
     * Runs every time the screen becomes visible, so returning from another screen reloads the
     * product or package and its comments.
     */
    override fun onStart() {
        super.onStart()
        when (viewModel.type) {
            TYPE_NORMAL -> {
                viewModel.normalProduct(intent.getLongExtra(EXTRA_ID,0))
                findViewById<FrameLayout>(R.id.viewCoupon).visibility = View.VISIBLE
            }
            TYPE_PACKAGE -> {
                viewModel.packageProduct(intent.getLongExtra(EXTRA_ID,0))
                findViewById<FrameLayout>(R.id.viewCoupon).visibility = View.GONE
            }
        }
        viewModel.productComments(intent.getLongExtra(EXTRA_ID,0))

    }


    /**
     * The player is released and the web view detached from its container before the base teardown
     * runs.
     */
    override fun onDestroy() {
        setHomeNotFirst()
        findViewById<VideoView>(R.id.mVideoView).release()
        val container: FrameLayout = findViewById(R.id.container)
        WebViewUtils.removeWebView(webView,container)
        super.onDestroy()
    }

    /**
     * The interface is exposed to page scripts as imagelistner. Once the page finishes loading, a
     * script numbers each img element and makes a tap call openImageUrl with that number and the
     * image source. The HTML is loaded last, after the client is set.
     */
    private fun initWebView(content: String) {
        WebViewUtils.initWebView(webView)
        val container: FrameLayout = findViewById(R.id.container)
        WebViewUtils.addWebView2Container(webView,container)
        webView.addJavascriptInterface(MyJavascriptInterface(this),"imagelistner")
        webView.webViewClient = object : WebViewClient() {
            override fun onPageFinished(view: WebView, url: String) {
                super.onPageFinished(view, url)
                // html加载完成之后，添加监听图片的点击js函数
                webView.loadUrl("javascript:(function(){" +
                        "var objs = document.getElementsByTagName(\"img\"); "
                        + "for(var i=0;i<objs.length;i++)  " + "{    objs[i].index=i;objs[i].onclick=function()  "
                        + "    {          window.imagelistner.openImageUrl(this.index,this.src);  " + "    }  " + "}"
                        + "})()")
            }
        }

        WebViewUtils.loadFullScreenHtml(webView,content)
    }

    /**
     * Each image URL becomes an image banner. offscreenPageLimit is set to the page count so that
     * every page stays built. It is skipped for an empty list, because ViewPager2 rejects a limit
     * of 0.
     */
    private fun fillBanner(images: List<String>){
        val banners = arrayListOf<BannerUIEntity>().apply {
            images.forEach {
                add(BannerUIEntity(BannerUIEntity.IMAGE, imageUrl = it))
            }
        }
        if (banners.isNotEmpty()) findViewById<ViewPager2>(R.id.bannerProduct).offscreenPageLimit = banners.size
        bannerAdapter.setNewData(banners)
    }

    /**
     * The shop block is hidden when there is no shop. When the shop has products, a trailing entry
     * with itemType 1 is appended, which the adapter's click handler treats as "open shop".
     */
    private fun fillShop(shop: ShopEntity?){
        findViewById<ConstraintLayout>(R.id.viewProductShop).visibility = if (shop != null) View.VISIBLE else View.GONE
        shop?.let {
            ImageUtils.loadCircleImage(this@ProductDetailActivity,findViewById(R.id.ivShopImage),
                it.shopIcon ?: "")
            findViewById<TextView>(R.id.tvShopName).text = it.shopName
            findViewById<RecyclerView>(R.id.rvShopProduct).visibility = if (it.products.isEmpty()) View.GONE else View.VISIBLE
            findViewById<RecyclerView>(R.id.rvShopProduct).visibility = if (it.products.isNotEmpty()) View.VISIBLE else View.GONE
            if (it.products.isNotEmpty()){
                val data = arrayListOf<CartProductEntity>().apply {
                    addAll(it.products)
                    add(CartProductEntity().apply {
                        itemType = 1
                    })
                }
                shopProductAdapter.setNewData(data)
            }

        }
    }
    /**
     * Lazily built in initUI, when the first overlay component is added.
     */
    val controller: StandardVideoController by lazy { StandardVideoController(this) }
    val prepareView: PrepareView by lazy { PrepareView(this) }
    /**
     * The stub is inflated on the first call. After that it is no longer in the layout,
     * findViewById returns null, and the safe call skips it, so later calls only update the text
     * and listeners.
     */
    private fun fillNormalProductData(product: ProductEntity){
        findViewById<ViewStub>(R.id.stubNormalProduct)?.inflate()
        //设置商品标题
        findViewById<TextView>(R.id.tvNormalTitle).text = product.goodsName
        val currentPrice = setRemovePiont( product.price)
        //设置商品价格
        findViewById<TextView>(R.id.tvNormalPrice).text =getString(R.string.price_format, currentPrice)
        //商品销量
        findViewById<TextView>(R.id.tvNormalCount).text = getString(R.string.store_count_format, product.saleNum ?: 0)
        //商品备注

        findViewById<TextView>(R.id.tvNormalDesc).visibility = if (product.goodsInfo.isNullOrEmpty()) View.GONE else View.VISIBLE
        findViewById<TextView>(R.id.tvNormalDesc).text = product.goodsInfo
        // The guide background, the button style and text, and the button's action all follow the
        // member flag: members share the product, and others go to the member centre.
        findViewById<ImageView>(R.id.bgProductGuide).setBackgroundResource(if(product.member == true) R.mipmap.bg_product_not_member else R.mipmap.bg_product_member)
        findViewById<TextView>(R.id.tvGuideBtn).setBackgroundResource(if(product.member == true) R.drawable.bg_round_gradient_r20_yellow else R.drawable.bg_round_gradient_r20_pink)
        findViewById<TextView>(R.id.tvGuideBtn).text = getString(if(product.member == true) R.string.share_now else R.string.open_now )
        findViewById<TextView>(R.id.tvGuideBtn).setOnClickListener {
            if (!isUserLogin()) {
                setGoToHome()
                return@setOnClickListener
            }else{
                if(product.member==true){
                    shareProduct()
                }else{
                    startActivity(Intent(this, MemberCenterActNew::class.java).singleTop())
                }
            }

        }
        // The label text comes from the account config, with one string for members and another
        // for everyone else. It is null when no config is loaded.
        findViewById<TextView>(R.id.tvProductMemberStr).text = (if (product.member == true) AccountManager.getConfig()?.memberProductTitle else AccountManager.getConfig()?.normalProductTitle)
        findViewById<TextView>(R.id.tvProductMemberLabel).visibility = if (product.isMemberProduct) View.VISIBLE else View.GONE

        findViewById<TextView>(R.id.tvNormalMarketPrice).apply {
            // With a coupon, the label shows price minus couponMoney, floored at zero. For
            // example, 99.00 minus 20 shows 79.00. The member discount label is hidden, and the
            // paint flags are reset to anti-alias only, which removes any strike-through.
            if (product.hasCouponPrice) {
                this@ProductDetailActivity.findViewById<TextView>(R.id.tvProductDiscount).visibility = View.GONE//优惠券与会员折扣互斥
                paintFlags = Paint.ANTI_ALIAS_FLAG
                setText(getString(R.string.coupon_price_format,
                    setRemovePiont(
                        BigDecimal(product.price).subtract(BigDecimal(product.couponMoney)).max(
                            BigDecimal.ZERO).toPlainString())))
                setBackgroundResource(R.drawable.product_coupon_label)
                setPadding(6.getPx(),2.getPx(),6.getPx(),2.getPx())
                setTextColor(ContextCompat.getColor(this@ProductDetailActivity,R.color.YD8))

            }else{
                // Without a coupon, the discount label is shown only when its text is present and
                // the discount lies strictly between 0 and 10, so 8.5 shows and 10 hides. The
                // original price is then drawn struck through.
                if (product.isMemberDisCount == true) {
                    if (product.discountInfo != null) {
                        this@ProductDetailActivity.findViewById<TextView>(R.id.tvProductDiscount).visibility = if (product.discountInfo!!.discountText.isNullOrEmpty() ||
                            (product.discountInfo!!.discount ?: 0F) <= 0F || (product.discountInfo!!.discount ?: 0F) >= 10F
                        ) View.GONE else View.VISIBLE
                        this@ProductDetailActivity.findViewById<TextView>(R.id.tvProductDiscount).text = product.discountInfo!!.discountText
                    }
                }
                paintFlags = Paint.STRIKE_THRU_TEXT_FLAG or Paint.ANTI_ALIAS_FLAG
                setText(getString(R.string.origin_price_format, setRemovePiont(product.price)))
            }
        }
        //规格弹框
        findViewById<LinearLayout>(R.id.viewSpec).visibility = if (product.multiSpec == true) View.VISIBLE else View.GONE
        // The spec row appears only for multi-spec products and opens whichever spec popup was
        // built last.
        findViewById<LinearLayout>(R.id.viewSpec).setOnClickListener { specPopupWindow?.showPopupWindow(NewProductSpecPopupWindow.TYPE_PACKAGE) }
        //展示商品参数
        findViewById<LinearLayout>(R.id.viewParams).visibility = if (product.basic_info == null || product.basic_info?.isEmpty() == true) View.GONE else View.VISIBLE
        findViewById<LinearLayout>(R.id.viewParams).setOnClickListener {
            product.basic_info?.let {
                paramsPopupWindow.setData(it).showPopupWindow()
            }
        }

    }

    /**
     * As with normal products, the stub is inflated only on the first call. The price line shows
     * the package's price range text as it arrives.
     */
    private fun fillPackageProductData(packageEntity: PackageEntity){
        findViewById<ViewStub>(R.id.stubPackageProduct)?.inflate()
        //设置商品标题
        findViewById<TextView>(R.id.tvPackageTitle).text = packageEntity.title
        //设置商品价格
        findViewById<TextView>(R.id.tvPackagePrice).text = packageEntity.price_scope
        findViewById<TextView>(R.id.tvPackageCount).text = getString(R.string.store_count_format, packageEntity.sales ?: 0)
        // The discount label is updated only for member-only packages that carry discount info.
        if (packageEntity.onlyMember == true) {
            if (packageEntity.discountInfo != null) {
                findViewById<TextView>(R.id.tvPackageDiscount).visibility = if (packageEntity.discountInfo!!.discountText.isNullOrEmpty()) View.GONE else View.VISIBLE
                findViewById<TextView>(R.id.tvPackageDiscount).text = packageEntity.discountInfo!!.discountText
            }
        }
        //商品备注

        findViewById<TextView>(R.id.tvPackageDesc).text = packageEntity.goodsInfo
        findViewById<ImageView>(R.id.bgPackageGuide).setBackgroundResource(if (packageEntity.member == true) R.mipmap.bg_product_not_member else R.mipmap.bg_product_member)
        findViewById<TextView>(R.id.tvPackageBtn).setBackgroundResource(if (packageEntity.member == true) R.drawable.bg_round_gradient_r20_yellow else R.drawable.bg_round_gradient_r20_pink)
        findViewById<TextView>(R.id.tvPackageBtn).text = getString(if (packageEntity.member == true) R.string.share_now else R.string.open_now)
        //商品标签
        findViewById<TextView>(R.id.tvPackageMemberStr).text = (if (packageEntity.member == true) AccountManager.getConfig()?.memberProductTitle else AccountManager.getConfig()?.normalProductTitle)
        findViewById<TextView>(R.id.tvProductMemberLabelPackage).visibility = if (packageEntity.onlyMember == true) View.VISIBLE else View.GONE


        //商品
        findViewById<RecyclerView>(R.id.rvPackageProduct).apply {
            layoutManager = LinearLayoutManager(this@ProductDetailActivity)
            adapter = packageAdapter
            packageAdapter.setNewData(packageEntity.goods)
            // Each tap builds a popup for that one item, handing its callback the adapter and
            // position. Stock is the item's own only when is_package_edit_num is "1", otherwise 1.
            // The image is the package's first image. A spec chosen earlier is selected again
            // before the popup is shown.
            packageAdapter.setOnItemClickListener { _, _, position ->
                val product = packageAdapter.data[position] as PackageProductEntity

                specPopupWindow = NewProductSpecPopupWindow(this@ProductDetailActivity,
                    SpecPriceEntity(keyName = getString(if (product.specPrice.isEmpty()) R.string.default_spec_value else R.string.default_spec_null ),
                        marketPrice = product.marketPrice?:"0.0", packagePrice = product.package_price,
                        price = product.price?:"0.0",
                        storeCount = if (product.is_package_edit_num=="1") product.storeCount ?: 0 else 1 ,
                        specImage = if(packageEntity.images.isNotEmpty()) packageEntity.images[0] else ""
                    ), product.spec,product.specPrice,PackageSpecCallback(packageAdapter,position,this@ProductDetailActivity))
                //已选规格
                if(product.selectedSpec!=null) specPopupWindow?.selectedSpec = product.selectedSpec!!
                //商品规格
                specPopupWindow?.showPopupWindow(NewProductSpecPopupWindow.TYPE_PACKAGE)
            }
        }
    }

    /**
     * For a normal product, storage permission is requested first, then the poster share popup is
     * shown; a product without a shareUrl shows nothing. Packages skip the permission and show the
     * plain share popup with the first image, if any.
     */
    private fun shareProduct(){
        when(intent.getIntExtra(EXTRA_TYPE,TYPE_NORMAL)){
            TYPE_NORMAL -> {
                viewModel.normalProductLiveData.value?.response?.data?.let { product ->
                    requestPermission(Manifest.permission.WRITE_EXTERNAL_STORAGE, {
                        PopupPosterV2Share(this)
                            .setData( PopupPosterV2Share.ShareInfo(
                                AccountManager.getConfig()?.shareTitle ?: "",
                                product.goodsName ?: "",
                                null,
                                product.shareUrl ?: return@requestPermission,
                                bean = product)
                            )
                            .showPopupWindow()

                    },{
                        toast(getString(R.string.read_permission_deny))
                    })

                }
            }
            TYPE_PACKAGE -> {
                viewModel.packageLiveData.value?.response?.data?.run {
                    PopupShare(this@ProductDetailActivity)
                        .setData(
                            ShareInfo(
                                AccountManager.getConfig()?.shareTitle,
                                title,
                                images.firstOrNull(),
                                shareUrl
                            )
                        )
                        .showPopupWindow()

                }
            }
        }

    }



    /**
     * EXTRA_ID is public so other screens can read the id, while the type extra stays private to
     * this class.
     */
    companion object {
        private const val EXTRA_TYPE = "type"
        const val EXTRA_ID = "productId"

        private const val TYPE_NORMAL = 0
        private const val TYPE_GROUP = 1
        private const val TYPE_SCORE = 2
        private const val TYPE_PACKAGE = 3

        /**
         * All three launchers set the type and id extras and can add singleTop. genGuestProduct
         * also adds the boolean extra "assign".
         */
        fun normalProduct(context: Context,productId: Long,isSingleTop: Boolean = false){
            context.startActivity(Intent(context,ProductDetailActivity::class.java)
                .putExtra(EXTRA_TYPE, TYPE_NORMAL)
                .putExtra(EXTRA_ID,productId)
                .apply { if (isSingleTop) singleTop() })

        }
        fun packageProduct(context: Context,productId: Long,isSingleTop: Boolean = false){
            context.startActivity(Intent(context,ProductDetailActivity::class.java)
                .putExtra(EXTRA_TYPE, TYPE_PACKAGE)
                .putExtra(EXTRA_ID,productId)
                .apply { if (isSingleTop) singleTop() })

        }
        fun genGuestProduct(context: Context, productId: Long, isSingleTop: Boolean = false){
            context.startActivity(Intent(context,ProductDetailActivity::class.java)
                .putExtra(EXTRA_TYPE,TYPE_NORMAL)
                .putExtra(EXTRA_ID,productId)
                .putExtra("assign",true)
                .apply { if (isSingleTop) singleTop() }
            )
        }
    }

    /**
     * Holds the id of the coupon last claimed on this screen, as text. It starts empty and is sent
     * with a package buy-now.
     */
    var goodCouponIds: String?="";

    /**
     * Used here only for the customer service lookup that opens chat.
     */
    val mineViewModel by viewModels<MineViewModel>()
}
