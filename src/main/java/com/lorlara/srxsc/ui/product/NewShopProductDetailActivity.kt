/*
 * Shows one shop product, which is either an ordinary item or a package of items, picked by a type
 * extra that doBeforeInitUI may rewrite from a deep-link URI before anything else reads it. initUI
 * wires every view once, onStart asks ProductViewModel for the product and its comments, and the
 * observers in initViewModel fill the page through fillBanner, fillShop and then
 * fillNormalProductData or fillPackageProductData. Most click handlers read the last response back
 * out of normalProductLiveData or packageLiveData, so they do nothing until a load has succeeded.
 * The observers also fill shared fields: the spec popup, shop id, name and icon, productName,
 * productImg, videoUrl and sourcetype. The cart, buy, chat and share actions read those fields
 * later.
 */
package com.lorlara.srxsc.ui.product

import android.Manifest
import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.graphics.Paint
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.style.RelativeSizeSpan
import android.util.TypedValue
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
import android.text.SpannedString
import androidx.core.widget.NestedScrollView
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.ViewPager2

import com.raltazo.mvvm.ext.util.toJson
import com.lorlara.lib.base.CartChangeEvent
import com.lorlara.lib.base.ViewModelActivity
import com.lorlara.lib.bus.RxBus
import com.lorlara.lib.http.HttpResponse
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
import com.lorlara.srxsc.entity.order.OrderCancelResponse
import com.lorlara.srxsc.entity.order.OrderPreviewGoodsParamsEntity
import com.lorlara.srxsc.entity.product.BannerUIEntity
import com.lorlara.srxsc.entity.product.CartProductEntity
import com.lorlara.srxsc.entity.product.PackageEntity
import com.lorlara.srxsc.entity.product.PackageProductEntity
import com.lorlara.srxsc.entity.product.PackageProductResponse
import com.lorlara.srxsc.entity.product.ProductCommentResponse
import com.lorlara.srxsc.entity.product.ProductCouponResponse
import com.lorlara.srxsc.entity.product.ProductEntity
import com.lorlara.srxsc.entity.product.ProductResponse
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
import com.lorlara.srxsc.v2.ui.chat.modle.FindCustomerServiceResponse
import com.lorlara.srxsc.v2.ui.comment.BigShowImageItemCallback
import com.lorlara.srxsc.v2.ui.comment.NewCommentAdapter
import com.lorlara.srxsc.v2.ui.comment.NewProductCommentActivity
import com.lorlara.srxsc.v2.ui.comment.NewProductDetailLabelAdapter
import com.lorlara.srxsc.v2.ui.comment.VideoImagesEntity
import com.lorlara.srxsc.v2.ui.confirmshop.ProductRightPopupWindow
import com.lorlara.srxsc.v2.ui.membernew.MemberCenterActNew
import com.lorlara.srxsc.v2.ui.order.NewShopOrderPreviewActivity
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
 * Uses ProductViewModel as its main view model and a second MineViewModel only for the
 * customer-service lookup. Open it through normalProduct or a URI, because the type and id extras
 * alone decide which request runs and which cached response the handlers read.
 */
class NewShopProductDetailActivity :
    ViewModelActivity<ProductViewModel>(R.layout.activity_product_detail_shop_new) {

    /**
     * Copied from the id extra in initUI and read only for the chat goods id and the big-picture
     * intent. The load requests read the extra again directly rather than this field.
     */
    var productId: Long = 0
    /**
     * Read from the classify extra in initUI and passed on only by the package buy-now call.
     * onStart and onResume read the extra itself.
     */
    var classifyId: Int = 0
    /**
     * Stays 0 until a product or package response carries a shop. The chat observer refuses to
     * open chat while it is still 0, and the customer-service request sends it as an Int.
     */
    private var shopId: Long = 0
    /**
     * Filled from the customer-service response just before chat opens.
     */
    private var shopUserId: Int = 0
    /**
     * Replaced on every successful normal-product load and, for packages, each time a package item
     * is tapped. It therefore describes either the last product loaded or the last package item
     * tapped. While it is null, the spec row, add-cart and buy buttons do nothing.
     */
    var specPopupWindow: NewProductRedSpecPopupWindow? = null
    /**
     * Built on first use in initUI, which adds the prepare, complete, error, title, live-control
     * and gesture components to it in that order.
     */
    val controller by lazy {
        StandardVideoController(this)
    }

    /**
     * Lazy so it can take the activity as context; initUI calls setClickStart on it before adding
     * it to controller.
     */
    val prepareView by lazy {
        PrepareView(this)
    }

    /**
     * Used only for findCustomerService and its observer.
     */
    val mineViewModel: MineViewModel by viewModels()

    /**
     * Written by the coupon-grab observer with the grabbed coupon id as text, or the literal text
     * null when the response has no couponId. It is handed to the package buy-now call and starts
     * empty.
     */
    var goodCouponIds = ""

    /**
     * Shop name and icon are kept for GoToChatActivity; both response observers overwrite them
     * whenever the response has a shop.
     */
    private var shopName = ""
    private var shopImg = ""
    /**
     * productImg and productName are written by the normal-product observer or by
     * fillPackageProductData, depending on which kind of product loaded.
     */
    var productImg = ""
    var productName = ""

    /**
     * The type extra selects which of normalProductLiveData and packageLiveData the page loads and
     * reads. onStart loads a package only for TYPE_PACKAGE and a normal product for every other
     * value.
     */
    companion object {
        const val EXTRA_ID = "productId"
        private const val EXTRA_ID_CLASSIF = "classifyId"
        private const val EXTRA_TYPE = "type"
        private const val TYPE_NORMAL = 0
        private const val TYPE_GROUP = 1
        private const val TYPE_SCORE = 2
        private const val TYPE_PACKAGE = 3

        /**
         * Always launches the normal type with the given id and classify id. When singleTop is
         * true, the intent first passes through the singleTop extension.
         */
        fun normalProduct(
            context: Context,
            productId: Long,
            classifyId: Int,
            singleTop: Boolean
        ) {
            context.startActivity(
                Intent(context, NewShopProductDetailActivity::class.java)
                    .putExtra(EXTRA_TYPE, TYPE_NORMAL)
                    .putExtra(EXTRA_ID, productId)
                    .putExtra(EXTRA_ID_CLASSIF, classifyId)
                    .let {
                        if (singleTop) {
                            it.singleTop()
                        } else {
                            it
                        }
                    }
            )
        }

    }

    /**
     * Builds ProductViewModel through AndroidViewModelFactory with this activity as owner, so the
     * same instance comes back across configuration changes.
     */
    override fun setViewModel(): ProductViewModel {
        return ViewModelProvider(this, ViewModelProvider.AndroidViewModelFactory(application))[ProductViewModel::class.java]
    }


    /**
     * Hands the base class the product title bar, which the scroll listener also recolours.
     */
    override fun statusTitleBar(): View? {
        return findViewById<TitleBar>(R.id.titleProduct)
    }


    /**
     * Rewrites the launch intent before super runs, so initUI, initViewModel and onStart already
     * see the type and id extras. A URI with a goods_id parameter becomes a normal product; any
     * other URI with query parameters is treated as a package and reads package_id. An id that is
     * not a number makes parseLong throw. A missing package_id is stored as a null extra, so
     * getLongExtra later falls back to 0.
     */
    override fun doBeforeInitUI() {
        intent.data?.let { uri ->
            uri.queryParameterNames?.let {
                //商品id
                if (it.contains("goods_id")) {
                    intent.putExtra(EXTRA_TYPE, TYPE_NORMAL)
                        .putExtra(EXTRA_ID, intent.data?.getQueryParameter("goods_id")?.let {
                            java.lang.Long.parseLong(it)
                        })
                } else {
                    // For example, a query of package_id=12 with no goods_id gives TYPE_PACKAGE
                    // and id 12.
                    intent.putExtra(EXTRA_TYPE, TYPE_PACKAGE)
                        .putExtra(EXTRA_ID, intent.data?.getQueryParameter("package_id")?.let {
                            java.lang.Long.parseLong(it)
                        })


                }

            }
        }

        // Must stay after the extras are written, so nothing later reads the unrewritten intent.
        super.doBeforeInitUI()

    }

    /**
     * Runs once to attach listeners and adapters before any product data exists, so every handler
     * looks the product up in the view model at click time. It ends by forcing the bottom bar into
     * its shop-page state.
     */
    override fun initUI() {
        // Hides the status bar for the whole window while this screen is shown.
        this.window.setFlags(
            WindowManager.LayoutParams.FLAG_FULLSCREEN,
            WindowManager.LayoutParams.FLAG_FULLSCREEN
        )

        // Both values are read after doBeforeInitUI may have rewritten the intent; each is 0 when
        // its extra is absent.
        productId = intent.getLongExtra(EXTRA_ID, 0)
        classifyId = intent.getIntExtra(EXTRA_ID_CLASSIF, 0)

        prepareView.setClickStart()
        controller.addControlComponent(prepareView)
        controller.addControlComponent(CompleteView(this)) //自动完成播放界面
        controller.addControlComponent(ErrorView(this)) //错误界面
        val titleView = TitleView(this) //标题栏
        controller.addControlComponent(titleView)
        controller.addControlComponent(LiveControlView(this)) //直播控制条
        val gestureView = GestureView(this) //滑动控制视图，音量/亮度/进度
        controller.addControlComponent(gestureView)


        // rbA swaps the image banner for the player and starts videoUrl. rbB hides and releases
        // the player and shows the second banner again. The group itself is only made visible by
        // the normal-product observer when the product has a video.
        findViewById<RadioGroup>(R.id.rgp).setOnCheckedChangeListener { group, checkedId ->
            when (checkedId) {
                R.id.rbA -> {
                    findViewById<VideoView>(R.id.mVideoView).visibility = View.VISIBLE
                    findViewById<Banner<*, *>>(R.id.bannerProductTwo).visibility = View.GONE
                    // videoUrl is filled by the normal-product observer, so the URL is set again
                    // on every switch back to the video.
                    findViewById<VideoView>(R.id.mVideoView).setUrl(videoUrl)
                    findViewById<VideoView>(R.id.mVideoView).start()

                }
                R.id.rbB -> {
                    findViewById<VideoView>(R.id.mVideoView).visibility = View.GONE
                    findViewById<Banner<*, *>>(R.id.bannerProductTwo).visibility = View.VISIBLE
                    // release frees the player, which is why the rbA branch sets the URL and
                    // starts again instead of resuming.
                    findViewById<VideoView>(R.id.mVideoView).release()


                }


            }

        }

        // Pull-to-refresh reloads by viewModel.type, which initViewModel copied from the intent.
        // The normal branch calls normalProduct without the classify id, while onStart and
        // onResume use normalProductClassify. A type other than normal or package sends nothing.
        findViewById<SmartRefreshLayout>(R.id.mSRefreshLayout).apply {
            //下拉刷新
            setOnRefreshListener {
                when (viewModel.type) {
                    TYPE_NORMAL -> {
                        viewModel.normalProduct(intent.getLongExtra(EXTRA_ID, 0))
                        // The coupon strip is hidden on every reload, as in onStart and onResume.
                        this@NewShopProductDetailActivity.findViewById<FrameLayout>(R.id.viewCoupon).visibility = View.GONE
                    }
                    TYPE_PACKAGE -> {
                        viewModel.packageProduct(intent.getLongExtra(EXTRA_ID, 0))
                        this@NewShopProductDetailActivity.findViewById<FrameLayout>(R.id.viewCoupon).visibility = View.GONE
                    }
                }
                // Called right after the request starts rather than in an observer, so the refresh
                // indicator closes before the response arrives.
                finishRefresh()
            }
        }

        //初始化商品轮播图

        findViewById<ViewPager2>(R.id.bannerProduct).apply {
            // Sets the banner height to the screen width in pixels, which makes the pager square;
            // the scroll listener uses the same width as its fade distance.
            layoutParams.height = ScreenUtil.getScreenWidth(this@NewShopProductDetailActivity)
            // A tap on any image opens BigPictureActivity with the URLs of all banner items as
            // JSON plus the tapped position, so the viewer can page through every image.
            adapter = bannerAdapter.apply {
                setOnItemClickListener { adapter, _, position ->
                    val list = mutableListOf<String?>()
                    data.forEach {
                        list.add(it.imageUrl)
                    }
                    startActivity(
                        Intent(this@NewShopProductDetailActivity, BigPictureActivity::class.java)
                            .putExtra("position", position)
                            .putExtra("images", list.toJson())
                    )
                }
            }
            // The first child of a ViewPager2 is its internal RecyclerView; turning its overscroll
            // off removes the edge glow at the first and last image.
            getChildAt(0)?.overScrollMode = View.OVER_SCROLL_NEVER
        }

        // A second, indicator-style banner for the same images. Its size follows the screen width
        // like the pager, and addBannerLifecycleObserver ties its autoplay to this activity's
        // lifecycle.
        findViewById<Banner<Any, BannerAdapter<Any, RecyclerView.ViewHolder>>>(R.id.bannerProductTwo).apply {
            layoutParams.height = ScreenUtil.getScreenWidth(this@NewShopProductDetailActivity)
            addBannerLifecycleObserver(this@NewShopProductDetailActivity)
                .setAdapter(bannerTwoAdapter)
                .setIndicator(CircleIndicator(this.context))
                .setIndicatorWidth(20, 20)
                .setOnBannerListener { data, position ->
                    if (data is BannerUIEntity) {
                        val list = mutableListOf<String?>()
                        list.add(data.imageUrl)

                        // Only the tapped image URL goes into the list, so the viewer receives a
                        // one-element list here.
                        startActivity(
                            Intent(
                                this@NewShopProductDetailActivity,
                                BigPictureActivity::class.java
                            )
                                .putExtra("position", position)
                            .putExtra("images", list.toJson())
                        )
                    }

                }.setOnTouchListener { v, event ->
                    return@setOnTouchListener false
                }


        }




        //门店其他商品列表
        findViewById<RecyclerView>(R.id.rvShopProduct).apply {
            // The shop's other goods scroll horizontally; the adapter's own click listener decides
            // between opening the shop and opening a product.
            layoutManager = LinearLayoutManager(this@NewShopProductDetailActivity, LinearLayoutManager.HORIZONTAL, false)
            adapter = shopProductAdapter
        }
        //商品评论列表
        findViewById<RecyclerView>(R.id.rvProduct).apply {
            layoutManager = LinearLayoutManager(this@NewShopProductDetailActivity)
            adapter = commentAdapter
            // Empty view for the comment list, shown when no comment is set after a load.
            commentAdapter.setEmptyView(TextView(this@NewShopProductDetailActivity).apply {
                setTextSize(TypedValue.COMPLEX_UNIT_SP, 13f)
                setTextColor(
                    ContextCompat.getColor(
                        this@NewShopProductDetailActivity,
                        R.color.B9f
                    )
                )
                text = getString(R.string.comment_empty)
            })
        }

        findViewById<RecyclerView>(R.id.rvProductTitle).apply {
            layoutManager = LinearLayoutManager(this@NewShopProductDetailActivity, LinearLayoutManager.HORIZONTAL, false)
            adapter = tabAdapter
        }


        // Requires login; setGoToHome handles the logged-out case. Otherwise the lookup result
        // arrives in the findCustomerServiceData observer, which is the step that actually opens
        // chat.
        findViewById<TextView>(R.id.ivProductCs).setOnClickListener {
            if (!isUserLogin()) {
                setGoToHome()
            } else {
                mineViewModel.findCustomerService(shopId.toInt())
            }
        }


        // Drives the title bar fade, the section tab highlight and the back-to-top button from a
        // single scroll position.
        findViewById<NestedScrollView>(R.id.scrollProduct).setOnScrollChangeListener(object : NestedScrollView.OnScrollChangeListener {
            // maxChangeHeight equals the banner height, so the title reaches full white once the
            // banner has scrolled away. canBackTopHeight is one and a half screen heights.
            private val maxChangeHeight = ScreenUtil.getScreenWidth(this@NewShopProductDetailActivity)
            private val canBackTopHeight = ScreenUtil.getScreenHeight(this@NewShopProductDetailActivity) * 1.5

            override fun onScrollChange(v: NestedScrollView, scrollX: Int, scrollY: Int, oldScrollX: Int, oldScrollY: Int) {
                // Past 10 px of scroll, the tab row and share icon appear and the cart icon
                // switches to its alternate background. Before that they stay invisible but keep
                // their space.
                findViewById<RecyclerView>(R.id.rvProductTitle).visibility = if (scrollY > 10) View.VISIBLE else View.INVISIBLE

                findViewById<ImageView>(R.id.ivProductWeiXin).visibility = if (scrollY > 10) View.VISIBLE else View.INVISIBLE


                findViewById<ImageView>(R.id.ivProductCartList).setBackgroundResource(
                    if (scrollY > 10) R.drawable.bg_circle_gray_apha else R.drawable.bg_circle_gray_e3
                )

                // Alpha grows linearly with scroll. With a 1080 px screen width, scrollY 540 gives
                // (540 / 1080 × 255).toInt() = 127, half-transparent white. Past the width, the
                // title is plain white with the other back icon.
                if (scrollY <= maxChangeHeight) {
                    findViewById<TitleBar>(R.id.titleProduct)
                        .setLeftIcon(R.drawable.ic_gray_back)
                        .setBackgroundColor(
                            Color.argb(
                                (scrollY * 1f / maxChangeHeight * 255).toInt(),
                                255,
                                255,
                                255
                            )
                        )

                } else {
                    findViewById<TitleBar>(R.id.titleProduct)
                        .setLeftIcon(R.drawable.ic_bgalpha_back)
                        .setBackgroundColor(Color.WHITE)

                }

                // A section counts as reached when its top passes under the title bar. For
                // example, with viewComment02.top 1500 and a 150 px title, firstPost is 1350, so
                // scrollY 1400 selects tab 1. The tab adapter's click handler uses the same
                // offsets.
                val firstPost =
                    findViewById<View>(R.id.viewComment02).top - findViewById<TitleBar>(R.id.titleProduct).height
                val secondPost =
                    findViewById<CardView>(R.id.cardContainer).top - findViewById<TitleBar>(R.id.titleProduct).height
                if (scrollY < firstPost) {
                    tabAdapter.selectedPosition = 0
                } else if (scrollY < secondPost) {
                    tabAdapter.selectedPosition = 1
                } else {
                    tabAdapter.selectedPosition = 2
                }

                // On a screen 2400 px tall, the button appears from scrollY 3600 and is GONE above
                // that.
                findViewById<ImageView>(R.id.ivProductTop).visibility =
                    if (scrollY >= canBackTopHeight) View.VISIBLE else View.GONE


            }
        })

        // Scrolls back to the top; the scroll listener then resets the title alpha and selects tab
        // 0 as the scroll passes.
        findViewById<ImageView>(R.id.ivProductTop).setOnClickListener {
            findViewById<NestedScrollView>(R.id.scrollProduct).smoothScrollTo(
                0,
                0
            )
        }


        // The shop id comes from whichever cached response matches the type extra, and is 0 before
        // any load; ShopActivity receives that 0 too.
        findViewById<TextView>(R.id.tvProductHome).setOnClickListener {
            val type = intent.getIntExtra(EXTRA_TYPE, TYPE_NORMAL)
            val shopId = if (type == TYPE_NORMAL) {
                (viewModel.normalProductLiveData.value as? HttpResponse<ProductResponse>)?.response?.data?.shop?.shopId ?: 0
            } else {
                (viewModel.packageLiveData.value as? HttpResponse<PackageProductResponse>)?.response?.data?.shop?.shopId ?: 0
            }

            ShopActivity.open(this, shopId)
        }

        // Only sends collectProduct with the cached id. The selected state flips later in the
        // productCollectResultLiveData observer, not here.
        findViewById<TextView>(R.id.tvProductCollect).setOnClickListener {
            if (!isUserLogin()) {
                setGoToHome()
            } else {
                val type = intent.getIntExtra(EXTRA_TYPE, TYPE_NORMAL)
                //已收藏商品
                if (type == TYPE_NORMAL) {
                    (viewModel.normalProductLiveData.value as? HttpResponse<ProductResponse>)?.response?.data?.let {
                        viewModel.collectProduct(it.id ?: 0)
                    }
                } else if (type == TYPE_PACKAGE) {
                    (viewModel.packageLiveData.value as? HttpResponse<PackageProductResponse>)?.response?.data?.let {
                        viewModel.collectProduct(it.id ?: 0)
                    }
                }
            }
        }

        //加入购物车
        findViewById<TextView>(R.id.tvProductAddCart).setOnClickListener {
            val type = intent.getIntExtra(EXTRA_TYPE, TYPE_NORMAL)
            if (type == TYPE_NORMAL) {
                if (viewModel.normalProductLiveData.value != null) {
                    specPopupWindow?.setSoftInputMode(PopupWindow.INPUT_METHOD_NEEDED)
                    specPopupWindow?.showPopupWindow(NewProductRedSpecPopupWindow.TYPE_CART)
                }
            } else if (type == TYPE_PACKAGE) {
                toast("请选套餐商品分别加入购物车")
            }
        }
        //立即购买
        findViewById<TextView>(R.id.tvProductBuy).setOnClickListener {
            val type = intent.getIntExtra(EXTRA_TYPE, TYPE_NORMAL)
            if (type == TYPE_NORMAL) {
                (viewModel.normalProductLiveData.value as? HttpResponse<ProductResponse>)?.response?.data?.let {
                    // A member-only product stops here for a member flag that is false or null.
                    if (it.isMemberProduct && it.member != true) {
                        toast(getString(R.string.only_member_can_buy))
                        return@setOnClickListener
                    }
                    if (viewModel.normalProductLiveData.value != null) {

                        specPopupWindow?.setSoftInputMode(PopupWindow.INPUT_METHOD_NEEDED)
                        specPopupWindow?.showPopupWindow(NewProductRedSpecPopupWindow.TYPE_BUY)
                    }
                }
            } else if (type == TYPE_PACKAGE) {
                (viewModel.packageLiveData.value as? HttpResponse<PackageProductResponse>)?.response?.data?.let {
                    val buyParams = arrayListOf<OrderPreviewGoodsParamsEntity>()

                    // The return leaves the whole click at the first item that has spec prices but
                    // no chosen spec, so no partial order is sent. Items without spec prices are
                    // sent with spec id 0 and their own productCount.
                    it.goods.forEach { entity ->
                        if (entity.specPrice.isNotEmpty() && entity.selectedSpec == null) {
                            toast(getString(R.string.select_list_spec))
                            return@setOnClickListener
                        }
                        buyParams.add(
                            OrderPreviewGoodsParamsEntity(
                                entity.id ?: 0,
                                entity.selectedSpec?.id ?: 0,
                                entity.productCount
                            )
                        )

                    }
                    // couponPopupWindow is lazy, so this check builds it on the first package
                    // purchase if the coupon list was never opened.
                    if(couponPopupWindow.isShowing){
                        couponPopupWindow.dismiss()
                    }
                    if (specPopupWindow?.isShowing == true) {
                        specPopupWindow?.dismiss()
                    }
                    // sourcetype is only written by the normal-product observer, so for a package
                    // it stays at its initial value of 1.
                    NewShopOrderPreviewActivity.buyNow(this, sourcetype,buyParams, goodCouponIds?:"", classifyId)
                }

            }
        }

        //查看商品评论
        findViewById<TextView>(R.id.tvProductCommentMore).setOnClickListener {
            // Opens ProductCommentActivity for the id extra, which is the product id or, for a
            // package, the package id.
            ProductCommentActivity.open(
                this,
                intent.getLongExtra(EXTRA_ID, 0),
                true
            )
        }

        //微信好友
        findViewById<ImageView>(R.id.ivProductWeiXin).setOnClickListener {
            // shareProduct repeats the login check and picks the poster by type.
            shareProduct()
        }
        //购物车列表
        findViewById<ImageView>(R.id.ivProductCartList).setOnClickListener {
            if (!isUserLogin()) {
                setGoToHome()
            } else {
                // The cart popup is lazy, so the first tap after login builds it.
                mRightPopupWindow.showPopupWindow()
            }
        }

        // Only requests the coupons; the productCouponLiveData observer fills and shows the popup
        // when the list arrives.
        findViewById<FrameLayout>(R.id.viewCoupon).setOnClickListener {
            viewModel.productCoupon(intent.getLongExtra(EXTRA_ID, 0))
        }
        findViewById<TextView>(R.id.tvMore).setOnClickListener {
            NewProductCommentActivity.open(
                this,
                intent.getLongExtra(EXTRA_ID, 0),
                true
            )
        }
        // Horizontal row of comment labels; the comments observer fills it with evaluate_default.
        findViewById<RecyclerView>(R.id.recyclerEvaluateDefault).apply {
            layoutManager = LinearLayoutManager(this@NewShopProductDetailActivity).apply {
                orientation = LinearLayoutManager.HORIZONTAL
            }
            adapter = commentLabelAdapter
        }

        // The more child view and any tap on a comment's images or videos share this adapter's
        // setup. Video taps play directly, and image taps open BigVideoPictureActivity.
        commentAdapterNew.apply {
            addChildClickViewIds(R.id.more)
            setOnItemChildClickListener { adapter, view, position ->
                when (view.id) {
                    R.id.more -> {
                        NewProductCommentActivity.open(
                            this@NewShopProductDetailActivity,
                            intent.getLongExtra(EXTRA_ID, 0),
                            true
                        )
                    }
                }
            }
            //查看视频或大图
            setItemCallback(object : BigShowImageItemCallback() {
                // A tapped video plays on its own. For an image, the list is sent as JSON with a
                // position. For example, with [video, image, image], tapping index 2 drops the
                // video and sends index 1 of [image, image], which is still the tapped image.
                override fun selectImage(parentIndex: Int, imageList: MutableList<VideoImagesEntity>) {
                    if (imageList[parentIndex]?.typeUrl == VideoImagesEntity.TYPE_VIDEOS) {
                        imageList[parentIndex].url?.let {
                            PlayVideoAct.open(this@NewShopProductDetailActivity, it)
                        }
                        return
                    } else {
                        if (imageList.size > 0) {
                            var index = parentIndex
                            // When the list begins with a video, that video is removed and
                            // the position is shifted down by one before opening the viewer.
                            if (imageList[0]?.typeUrl == VideoImagesEntity.TYPE_VIDEOS) {
                                imageList.removeAt(0)
                                index -= 1
                            }
                            startActivity(
                                Intent(
                                    this@NewShopProductDetailActivity,
                                    BigVideoPictureActivity::class.java
                                )
                                    .putExtra("position", index)
                                    .putExtra("productId", productId)
                                    .putExtra("images", imageList.toJson())
                            )
                        }
                    }
                }
            })
        }
        // Vertical list bound to commentAdapterNew; the comments observer replaces its items with
        // data.data.
        findViewById<RecyclerView>(R.id.rvCoupon).apply {
            layoutManager = LinearLayoutManager(this@NewShopProductDetailActivity).apply {
                orientation = LinearLayoutManager.VERTICAL
            }
            adapter = commentAdapterNew
        }

        // Opens the category screen with no extras.
        findViewById<TextView>(R.id.tvProductDetailNewClassify).setOnClickListener {
            this.startActivity(
                Intent(this, CategoryActivity::class.java)
            )
        }
        // Same shop lookup as tvProductHome: the id comes from the response matching the type and
        // is 0 before a load.
        findViewById<TextView>(R.id.tvProductDetailNewGoShop).setOnClickListener {
            val type = intent.getIntExtra(EXTRA_TYPE, TYPE_NORMAL)
            val shopId = if (type == TYPE_NORMAL) {
                (viewModel.normalProductLiveData.value as? HttpResponse<ProductResponse>)?.response?.data?.shop?.shopId ?: 0
            } else {
                (viewModel.packageLiveData.value as? HttpResponse<PackageProductResponse>)?.response?.data?.shop?.shopId ?: 0
            }

            ShopActivity.open(this, shopId)
        }
        // Fixed bottom-bar state for this shop page. Buy is shown, add-to-cart is GONE, and
        // collect is INVISIBLE, so it keeps its space while staying hidden.
        findViewById<ConstraintLayout>(R.id.cslProductDetailNew).visibility = View.VISIBLE
        findViewById<TextView>(R.id.tvProductBuy).visibility = View.VISIBLE
        findViewById<TextView>(R.id.tvProductAddCart).visibility = View.GONE
        findViewById<TextView>(R.id.tvProductCollect).visibility = View.INVISIBLE
    }

    /**
     * Reloads only while the boolean isGoToHome in the isGoToHome preferences is true. This path
     * always loads a normal product with the classify id, whatever the type extra says.
     */
    override fun onResume() {
        super.onResume()
        if (SPUtil.getInstance("isGoToHome").getBoolean("isGoToHome", false)) {
            viewModel.normalProductClassify(intent.getLongExtra(EXTRA_ID, 0), intent.getIntExtra(EXTRA_ID_CLASSIF, 0))
            findViewById<FrameLayout>(R.id.viewCoupon).visibility = View.GONE
        }
    }

    // 购物车
    private val mRightPopupWindow: ProductRightPopupWindow by lazy {
        ProductRightPopupWindow(this, RightPopupItemHandler(this))
    }

    // 商品评论
    private val commentAdapter by lazy {
        ProductCommentAdapter()
    }

    //套餐商品列表
    private val packageAdapter = ProductPackageAdapter()

    // 商品评价标签
    private val commentLabelAdapter by lazy {
        NewProductDetailLabelAdapter()
    }
    // 商品评价列表
    private val commentAdapterNew by lazy {
        NewCommentAdapter()
    }

    /**
     * Label chips for a normal product; fillNormalProductData binds it and sets product.label.
     */
    private val item3LabelAdapter by lazy {
        Iteam3LebelAdapter()
    }
    // 富文本
    private val webView by lazy {
        WebView(applicationContext)
    }
    // 优惠券
    private val couponPopupWindow by lazy {
        NewProductCouponPopupWindow(this, CouponSelectedCallback(this))
    }
    // 参数
    private val paramsPopupWindow by lazy {
        ProductParamPopup(this)
    }
    // 店铺商品列表
    private val shopProductAdapter = NewProductShopGoodsAdapter().apply {
        setOnItemClickListener { _, _, position ->
            val entity = data[position]
            if (entity.itemType == 1) {
                ShopActivity.open(
                    this@NewShopProductDetailActivity,
                    (viewModel.normalProductLiveData.value as? HttpResponse<ProductResponse>)?.response?.data?.shop?.shopId
                        ?: 0
                )
            } else {
                NewProductDetailActivity.normalProduct(this@NewShopProductDetailActivity, entity.id ?: 0, false)
            }
        }
    }

    //tab indicate
    private val tabAdapter = NewProductTabAdapter().apply {
        setOnItemClickListener { baseQuickAdapter, view, position ->
            if (position == 1) {
                val toTop = findViewById<View>(R.id.viewComment02).top - findViewById<TitleBar>(R.id.titleProduct).height

                findViewById<NestedScrollView>(R.id.scrollProduct)
                    .smoothScrollTo(
                        0,
                        toTop
                    )

            } else if (position == 2) {
                val toTop = findViewById<CardView>(R.id.cardContainer).top - findViewById<TitleBar>(R.id.titleProduct).height

                findViewById<NestedScrollView>(R.id.scrollProduct)
                    .smoothScrollTo(
                        0,
                        toTop
                    )

            } else {
                findViewById<NestedScrollView>(R.id.scrollProduct).smoothScrollTo(
                    0,
                    0
                )

            }
        }
    }


    //商品轮播图
    private val bannerAdapter = ProductBannerAdapter()
    private val bannerTwoAdapter by lazy { NewProductDetailBannerAdapter(this) }


    /**
     * Copies the type into the view model first, because the refresh and chat code branch on
     * viewModel.type rather than on the intent. Each observer below reports status through the
     * base handler before acting on SUCCESS.
     */
    override fun initViewModel() {
        viewModel.type = intent.getIntExtra(EXTRA_TYPE, TYPE_NORMAL)
        // Uses handlerCenterResponseStatus rather than handlerResponseStatus, and prints the
        // exception on FAILURE. Only SUCCESS with a FindCustomerServiceResponse payload leads to
        // chat.
        mineViewModel.findCustomerServiceData.observe(this) {
            handlerCenterResponseStatus(it.status, it.statusTip)
            when (it.status) {
                HttpResponseStatus.Status.SUCCESS -> {
                    (it.response as? FindCustomerServiceResponse)?.data?.let { data ->
                        shopUserId = data.shop_user_id ?: 99989
                        // A shopId of 0 means no product response has set it yet, so the user gets
                        // a please-wait toast and chat is not opened.
                        if (shopId == 0L) {
                            toast("正在加载数据中...，请稍后再试")
                            return@observe
                        } else {
                            // Package chats open with the shop only. Normal products also pass the
                            // goods kind, the product id and the common_goods tag.
                            if (viewModel.type == TYPE_PACKAGE) {
                                GoToChatActivity.start(
                                    this@NewShopProductDetailActivity,
                                    shopUserId,
                                    shopId,
                                    shopName,
                                    shopImg
                                )
                            } else {
                                GoToChatActivity.start(
                                    this@NewShopProductDetailActivity,
                                    shopUserId,
                                    shopId,
                                    shopName,
                                    shopImg,
                                    "goods",
                                    productId.toInt(),
                                    "common_goods"
                                )
                            }
                        }

                    }


                }
                HttpResponseStatus.Status.FAILURE -> it.exception?.printStackTrace()
                else -> {
                }
            }
        }
        //商品收藏
        viewModel.productCollectResultLiveData.observe(this) {
            handlerResponseStatus(it.status, it.statusTip)
            if (it.status == HttpResponseStatus.Status.SUCCESS) {
                //已收藏商品
                val type = intent.getIntExtra(EXTRA_TYPE, TYPE_NORMAL)
                if (type == TYPE_NORMAL) {
                    (viewModel.normalProductLiveData.value as? HttpResponse<ProductResponse>)?.response?.data?.let {
                        it.collected = !(it.collected ?: false)
                        findViewById<TextView>(R.id.tvProductCollect).isSelected =
                            it.collected == true
                        findViewById<TextView>(R.id.tvProductNormalShouCan).isSelected = it?.collected == true
                    }
                } else if (type == TYPE_PACKAGE) {
                    (viewModel.packageLiveData.value as? HttpResponse<PackageProductResponse>)?.response?.data?.let {
                        it.isCollected = !(it.isCollected ?: false)
                        findViewById<TextView>(R.id.tvProductCollect).isSelected = it.isCollected == true
                        findViewById<TextView>(R.id.tvPackageProductShouCan).isSelected = it.isCollected == true
                    }
                }
            }
        }
        //商品加入购物车
        viewModel.addCartResultLiveData.observe(this) {
            handlerResponseStatus(it.status, it.statusTip)
            if (it.status == HttpResponseStatus.Status.SUCCESS) {
                toast(getString(R.string.add_cart_success))
                RxBus.post(CartChangeEvent())
                specPopupWindow?.dismiss()
            }
        }
        //普通商品详情
        viewModel.normalProductLiveData.observe(this) {
            handlerResponseStatus(it.status, it.statusTip)
            if (it.status == HttpResponseStatus.Status.SUCCESS) {
                (it.response as? ProductResponse)?.data?.let { entity ->
                    hideDialogLoadingView()
                    fillBanner(entity.images)
                    // The video tab only appears when the product has a non-empty video URL;
                    // videoUrl becomes empty otherwise.
                    findViewById<RadioGroup>(R.id.rgp).visibility = if (!entity.video.isNullOrEmpty()) View.VISIBLE else View.GONE
                    videoUrl = entity.video ?: ""
                    fillShop(entity.shop)

                    productName = entity.goodsName ?: ""
                    productImg = entity.goodsImage ?: ""

                    entity.shop?.let { shop ->
                        shopId = shop.shopId ?: 0
                        shopName = shop.shopName ?: ""
                        shopImg = shop.shopIcon ?: ""

                    }
                    sourcetype = entity.sourceType

                    findViewById<TextView>(R.id.tvProductCommentMore).visibility =
                        if (entity.comment != null) View.VISIBLE else View.GONE

                    entity.comment?.let {
                        commentAdapter.setNewData(mutableListOf(it))
                    }

                    findViewById<TextView>(R.id.tvProductCollect).isSelected =
                        entity.collected == true
                    // Rich text is only built when goodsContent is non-empty, so a product without
                    // it leaves any earlier WebView content in place.
                    if (!entity.goodsContent.isNullOrEmpty()) {
                        //富文本
                        initWebView(entity.goodsContent)
                    }

                    // When the normalised after-coupon price is not "0", the button reads claim
                    // coupon and buy, followed by the after-coupon price; otherwise it reads buy
                    // now.
                    findViewById<TextView>(R.id.tvProductBuy).text =
                        if (entity.after_coupon_price.setRemovePiont() != "0") "领券购买\n券后¥${
                            entity.after_coupon_price.setRemovePiont()
                        }" else "立即购买"

                    fillNormalProductData(entity)

                    //普通商品弹框显示
                    specPopupWindow = NewProductRedSpecPopupWindow(
                        this,
                        SpecPriceEntity(
                            null,
                            null,
                            getString(
                                if (entity.specPrice.isEmpty()) R.string.default_spec_value else R.string.default_spec_null
                            ),
                            entity.marketPrice ?: "0",
                            entity.member_price ?: "0",
                            null,
                            entity.price ?: "0",
                            null,
                            entity.storeCount ?: 0,
                            if (entity.images.isNotEmpty()) entity.images[0] else ""
                        ),
                        //规格相应参数
                        entity.spec,
                        entity.specPrice,
                        SpecSelectedHandler(this@NewShopProductDetailActivity, entity),
                    ).apply {
                        setMember(entity.member ?: false)
                    }
                }
            }
            if (it.status == HttpResponseStatus.Status.FAILURE) {
                hideDialogLoadingView()
            }
        }
        //套餐详情
        viewModel.packageLiveData.observe(this) {
            handlerResponseStatus(it.status, it.statusTip)
            if (it.status == HttpResponseStatus.Status.SUCCESS) {
                (it.response as? PackageProductResponse)?.data?.let { entity ->
                    hideDialogLoadingView()
                    fillBanner(entity.images)
                    fillShop(entity.shop)

                    entity.shop?.let { shop ->
                        shopId = shop.shopId ?: 0
                        shopName = shop.shopName ?: ""
                        shopImg = shop.shopIcon ?: ""
                    }

                    findViewById<TextView>(R.id.tvProductCommentMore).visibility =
                        if (entity.comment == null) View.GONE else View.VISIBLE
                    entity.comment?.let {
                        commentAdapter.setNewData(mutableListOf(it))
                    }
                    if (!entity.goodsContent.isNullOrEmpty()) {
                        //富文本
                        initWebView(entity.goodsContent)
                    }
                    fillPackageProductData(entity)

                }
            }
            if (it.status == HttpResponseStatus.Status.FAILURE) {
                hideDialogLoadingView()
            }
        }
        // Shows the coupon popup with the returned list as a fresh mutable copy.
        viewModel.productCouponLiveData.observe(this) {
            handlerResponseStatus(it.status, it.statusTip)
            if (it.status == HttpResponseStatus.Status.SUCCESS) {
                (it.response as? ProductCouponResponse)?.data?.let { coupons ->
                    couponPopupWindow.setData(coupons.toMutableList()).showPopupWindow()
                }
            }
        }
        // Only a response carrying uiPosition updates anything. It records the couponId for
        // buy-now and marks that popup row as taken.
        viewModel.couponGetLiveData.observe(this) {
            handlerResponseStatus(it.status, it.statusTip)
            if (it.status == HttpResponseStatus.Status.SUCCESS) {
                (it.response as? OrderCancelResponse)?.uiPosition?.let { position ->
                    goodCouponIds = (it.response as? OrderCancelResponse)?.couponId?.toString() ?: "null"
                    couponPopupWindow.changeCouponStatus(position)
                }
            }
        }

        // A total count of 0 shows the no-comment text. Otherwise the header shows the count in
        // brackets and the good-rate percentage. The label row and the comment list are then
        // replaced with the response lists.
        viewModel.productCommentsLiveData.observe(this) {
            handlerResponseStatus(it.status, it.statusTip)
            when (it.status) {
                HttpResponseStatus.Status.SUCCESS -> {
                    (it.response as? ProductCommentResponse)?.data?.let { data ->
                        data.evaluate_count_arr?.let { it2 ->
                            findViewById<TextView>(R.id.tvNoCDataNew).visibility = if(it2.evaluate_count==0) View.VISIBLE else View.GONE
                            findViewById<TextView>(R.id.tvCNumber).text = "(${it2.evaluate_count})"
                            findViewById<TextView>(R.id.tvGoodComment).text = "好评率${it2.good_rate_count}%"
                        }

                        commentLabelAdapter.setNewInstance(data.evaluate_default)
                        commentAdapterNew.setNewInstance(data.data)
                    }

                }
                else -> {}
            }
        }

    }

    /**
     * Runs on every start, including a return from another screen. Each time it shows the loading
     * dialog, reloads the product or package and reloads the comments. The dialog is closed by the
     * response observers.
     */
    override fun onStart() {
        super.onStart()
        showDialogLoadingView("刷新数据中。。。")
        if (intent.getIntExtra(EXTRA_TYPE, TYPE_NORMAL) == TYPE_PACKAGE) {
            viewModel.packageProduct(intent.getLongExtra(EXTRA_ID, 0))
        } else {
            viewModel.normalProductClassify(
                intent.getLongExtra(EXTRA_ID, 0),
                intent.getIntExtra(EXTRA_ID_CLASSIF, 0)
            )
        }
        findViewById<FrameLayout>(R.id.viewCoupon).visibility = View.GONE

        // Comments are requested with the id extra for both types.
        viewModel.productComments(intent.getLongExtra(EXTRA_ID, 0))
    }

    override fun initData() {

    }

    /**
     * setHomeNotFirst runs before the player and WebView are released, and super.onDestroy runs
     * last, after the views are torn down.
     */
    override fun onDestroy() {
        setHomeNotFirst()
        findViewById<VideoView>(R.id.mVideoView).release()
        WebViewUtils.removeWebView(webView, findViewById(R.id.container))
        super.onDestroy()
    }


    /**
     * Called on every load that has rich text. After each page finishes, it injects a script that
     * numbers every img and routes its click to openImageUrl(index, src) on the object registered
     * as imagelistner. That name must match the one used in the script.
     */
    private fun initWebView(content: String) {
        WebViewUtils.initWebView(webView)
        WebViewUtils.addWebView2Container(webView, findViewById(R.id.container))
        webView.addJavascriptInterface(MyJavascriptInterface(this), "imagelistner");
        webView.webViewClient = object : WebViewClient() {
            override fun onPageFinished(view: WebView?, url: String?) {
                super.onPageFinished(view, url)
                webView.loadUrl("javascript:(function(){var objs = document.getElementsByTagName(\"img\"); for(var i=0;i<objs.length;i++)  {    objs[i].index=i;objs[i].onclick=function()      {          window.imagelistner.openImageUrl(this.index,this.src);      }  }})()")
            }

        }
        WebViewUtils.loadFullScreenHtml(webView, content)
    }

    /**
     * Each URL becomes an IMAGE BannerUIEntity, and the same list feeds both banners. The limit is
     * set only for a non-empty list, because ViewPager2 rejects 0 as an offscreen page limit. With
     * it equal to the count, every page stays built.
     */
    private fun fillBanner(images: List<String>) {
        val list = mutableListOf<BannerUIEntity>()

        images.forEach {
            list.add(BannerUIEntity(BannerUIEntity.IMAGE, null, it))
        }
        if (list.isNotEmpty()) {
            findViewById<ViewPager2>(R.id.bannerProduct).offscreenPageLimit = list.size
        }

        bannerAdapter.setNewData(list)
        bannerTwoAdapter.setDatas(list)
    }

    /**
     * A null shop hides the whole shop block and leaves the other shop views untouched. Otherwise
     * it loads the background and icon, using an empty URL when one is missing, and sets the name.
     */
    private fun fillShop(shop: ShopEntity?) {
        findViewById<ConstraintLayout>(R.id.viewProductShop).visibility =
            if (shop == null) View.GONE else View.VISIBLE

        if (shop != null) {
            ImageUtils.loadRoundCornerImages(
                context = this,
                imageView = findViewById(R.id.imgShopBg),
                imgUrl = shop.bg_img?: "",
                placeholder = R.mipmap.bg_v2_mine_4
            )
            ImageUtils.loadCircleImage(
                activity = this,
                imageView = findViewById(R.id.ivShopImage),
                imgUrl = shop.shopIcon?: "",
            )
            findViewById<TextView>(R.id.tvShopName).text = shop.shopName
            // is_self of "1" shows the self-operated label; any other value, null included, shows
            // the non-self-operated one.
            findViewById<TextView>(R.id.tvShopEnter).text = if(shop.is_self=="1") "自营" else "非自营"

            findViewById<RecyclerView>(R.id.rvShopProduct).visibility =
                if (shop.products.isEmpty()) View.GONE else View.VISIBLE
            findViewById<RecyclerView>(R.id.rvShopProduct).visibility =
                if (shop.products.isNotEmpty()) View.VISIBLE else View.GONE
            // A shop with no products hides the list but keeps the adapter's earlier items. A
            // non-empty list is copied into a new list before being handed to the adapter.
            if (shop.products.isNotEmpty()) {
                val list = mutableListOf<CartProductEntity>()
                list.addAll(shop.products)
                shopProductAdapter.setNewData(list)
            }
        }
    }

    /**
     * The stub inflates on the first load only. After that, findViewById no longer finds the stub
     * and the safe call skips it, so reloads reuse the inflated views.
     */
    private fun fillNormalProductData(product: ProductEntity) {
        findViewById<ViewStub>(R.id.stubNormalProduct)?.inflate()

        findViewById<TextView>(R.id.tvNormalTitle).text = product.goodsName


        val price = product.price.setRemovePiont()


        // Builds the price with a 60 percent-size currency sign followed by the full-size price.
        // SPAN_INCLUSIVE_EXCLUSIVE keeps the appended price outside the span; for example, the
        // span covers only index 0 of "¥25".
        findViewById<TextView>(R.id.tvNormalPrice).text = SpannableStringBuilder().apply {
            val span = RelativeSizeSpan(0.6f)
            val start = length
            append("¥")
            setSpan(
                span,
                start,
                length,
                Spanned.SPAN_INCLUSIVE_EXCLUSIVE
            )
            append(price)
        }.let(::SpannedString)


        // Shows the paid count as saleNum followed by the people-have-paid suffix, with 0 when
        // saleNum is null.
        findViewById<TextView>(R.id.tvNormalCount).text = "${product.saleNum ?: 0}人已付款"

        findViewById<TextView>(R.id.tvNormalDesc).visibility =
            if (product.goodsInfo.isNullOrEmpty()) View.GONE else View.VISIBLE
        findViewById<TextView>(R.id.tvNormalDesc).text = product.goodsInfo



        findViewById<TextView>(R.id.tvGuideBtn).setBackgroundResource(
            if (product.member == true) R.drawable.bg_round_gradient_r20_yellow else R.drawable.bg_round_gradient_r20_pink
        )
        findViewById<TextView>(R.id.tvGuideBtn).text = getString(if (product.member == true) R.string.share_now else R.string.open_now)

        // Requires login. Members share the product, and non-members are sent to the member
        // centre.
        findViewById<ImageView>(R.id.bgProductGuide).setOnClickListener {
            if (!isUserLogin()) {
                setGoToHome()
            } else {
                if (product.member == true) {
                    shareProduct()
                } else {
                    startActivity(Intent(this, MemberCenterActNew::class.java).singleTop())
                }
            }


        }


        // Members see the configured member title, which is null when there is no config.
        // Non-members see the become-a-365-member maximum cashback text. Both that text and the
        // guide image are hidden when the normalised cashback is "0".
        if (product.member == true) {
            findViewById<TextView>(R.id.tvProductMemberStr).text = AccountManager.getConfig()?.memberProductTitle
        } else {
            val cashBack = product.cash_back_money.setRemovePiont()

            findViewById<TextView>(R.id.tvProductMemberStr).text = SpannableStringBuilder().apply {
                append("成为365会员此商品最高返现")
                val span = RelativeSizeSpan(0.6f)
                val start = length
                append("¥")
                setSpan(
                    span,
                    start,
                    length,
                    Spanned.SPAN_INCLUSIVE_EXCLUSIVE
                )
                append(product.cash_back_money.setRemovePiont())
            }.let(::SpannedString)

            findViewById<ImageView>(R.id.bgProductGuide).visibility =
                if (cashBack == "0") View.GONE else View.VISIBLE

            findViewById<TextView>(R.id.tvProductMemberStr).visibility =
                if (cashBack == "0") View.GONE else View.VISIBLE


        }
        findViewById<TextView>(R.id.tvProductMemberLabel).visibility =
            if (product.isMemberProduct) View.VISIBLE else View.GONE




        // Picks one price line. A member with a positive member price sees that price. Otherwise a
        // non-"0" after-coupon price is shown. Failing both, the coupon line is hidden and the
        // market price is struck through, shown only when it is positive.
        val couponPrice = product.after_coupon_price.setRemovePiont()

        (if (product.member == true
            ) {
            if (product.member_price?.hasPositiveValue() == true) {
                findViewById<TextView>(R.id.tvNormalCouponPrice).visibility = View.VISIBLE
                findViewById<TextView>(R.id.tvNormalCouponPrice).text = getString(
                    R.string.member_price_format_new,
                    product.member_price.setRemovePiont()
                )

            } else {
                if (couponPrice != "0") {
                    findViewById<TextView>(R.id.tvNormalCouponPrice).visibility = View.VISIBLE
                    findViewById<TextView>(R.id.tvNormalCouponPrice).text = getString(
                        R.string.coupon_price_format_new,
                        product.after_coupon_price.setRemovePiont()
                    )
                } else {
                    findViewById<TextView>(R.id.tvNormalCouponPrice).visibility = View.GONE
                    findViewById<TextView>(R.id.tvNormalMarketPrice).visibility =
                        if (product.marketPrice?.hasPositiveValue() == true) View.VISIBLE else View.GONE
                    findViewById<TextView>(R.id.tvNormalMarketPrice).text =
                        "¥${product.marketPrice.setRemovePiont()}"
                    findViewById<TextView>(R.id.tvNormalMarketPrice).paintFlags =
                        Paint.STRIKE_THRU_TEXT_FLAG or Paint.ANTI_ALIAS_FLAG
                }
            }


        } else if (couponPrice != "0"
        ) {
            findViewById<TextView>(R.id.tvNormalCouponPrice).visibility = View.VISIBLE
            findViewById<TextView>(R.id.tvNormalCouponPrice).text = getString(
                R.string.coupon_price_format_new,
                product.after_coupon_price.setRemovePiont()
            )
        } else {
            findViewById<TextView>(R.id.tvNormalCouponPrice).visibility = View.GONE
            findViewById<TextView>(R.id.tvNormalMarketPrice).visibility =
                if (product.marketPrice?.hasPositiveValue() == true) View.VISIBLE else View.GONE
            findViewById<TextView>(R.id.tvNormalMarketPrice).text =
                "¥${product.marketPrice.setRemovePiont()}"
            findViewById<TextView>(R.id.tvNormalMarketPrice).paintFlags =
                Paint.STRIKE_THRU_TEXT_FLAG or Paint.ANTI_ALIAS_FLAG


        })

        // The spec row needs multiSpec to be true. Its container stays visible when either a spec
        // row or a parameter row is needed.
        findViewById<LinearLayout>(R.id.viewSpec).visibility =
            if (product.multiSpec != true) View.GONE else View.VISIBLE
        findViewById<LinearLayout>(R.id.linearSpec).visibility =
            if (product.multiSpec != true && product.basic_info.isNullOrEmpty()) View.GONE else View.VISIBLE
        findViewById<LinearLayout>(R.id.viewSpec).setOnClickListener {
            // Opens the spec popup built by the normal-product observer in its normal mode, so it
            // does nothing before that popup exists.
            specPopupWindow?.setSoftInputMode(PopupWindow.INPUT_METHOD_NEEDED)
            specPopupWindow?.showPopupWindow(NewProductRedSpecPopupWindow.TYPE_Normal)

        }

        findViewById<LinearLayout>(R.id.viewParams).visibility =
            if (product.basic_info.isNullOrEmpty()) View.GONE else View.VISIBLE
        // The tap shows parameters only when basic_info is non-null; the row is hidden when
        // basic_info is null or empty.
        findViewById<LinearLayout>(R.id.viewParams).setOnClickListener {
            product.basic_info?.let {
                paramsPopupWindow.setData(it).showPopupWindow()
            }
        }
        findViewById<RecyclerView>(R.id.labelRecycler).apply {
            adapter = item3LabelAdapter
        }
        // Replaces the label chips with the product's label list on every load.
        item3LabelAdapter.setNewInstance(product.label)

        findViewById<TextView>(R.id.tvProductNormalShouCan).apply {
            visibility = View.GONE
        }.setOnClickListener {
            if (!isUserLogin()) {
                setGoToHome()
            } else {
                val type = intent.getIntExtra(EXTRA_TYPE, TYPE_NORMAL)
                if (type == TYPE_NORMAL) {
                    (viewModel.normalProductLiveData.value as? HttpResponse<ProductResponse>)?.response?.data?.let {
                        viewModel.collectProduct(it.id ?: 0)
                    }
                } else if (type == TYPE_PACKAGE) {
                    (viewModel.packageLiveData.value as? HttpResponse<PackageProductResponse>)?.response?.data?.let {
                        viewModel.collectProduct(it.id ?: 0)
                    }
                }
            }
        }

        findViewById<TextView>(R.id.tvProductNormalWXShare).setOnClickListener { shareProduct() }
        // Makes the receive-coupon row visible for every normal product; a tap only requests
        // coupons, and the coupon observer shows them.
        findViewById<LinearLayout>(R.id.llProductNormalReceiveCoupon).apply {
            visibility = View.VISIBLE
        }.setOnClickListener {
            viewModel.productCoupon(intent.getLongExtra(EXTRA_ID, 0))
        }
    }

    /**
     * Package stub views inflate once, as for normal products. The item list is rebound on each
     * load, and a tap on an item opens that item's own spec popup. The popup writes the chosen
     * spec and count back onto the row, and the package buy path reads them from there.
     */
    private fun fillPackageProductData(packageEntity: PackageEntity) {
        findViewById<ViewStub>(R.id.stubPackageProduct)?.inflate()
        productImg = if (!packageEntity.images.isNullOrEmpty()) packageEntity.images[0] else ""
        productName = packageEntity.title ?: ""
        findViewById<TextView>(R.id.tvPackageTitle).text = packageEntity.title
        findViewById<TextView>(R.id.tvPackagePrice).text = packageEntity.price_scope
        findViewById<TextView>(R.id.tvPackageCount).text = "${packageEntity.sales ?: 0}人已付款"

        // The discount line is only touched for member-only packages that carry discountInfo;
        // otherwise it keeps its layout state.
        if (packageEntity.onlyMember == true) {
            packageEntity.discountInfo?.let {
                findViewById<TextView>(R.id.tvPackageDiscount).visibility =
                    if (it.discountText.isNullOrEmpty()) View.GONE else View.VISIBLE
                findViewById<TextView>(R.id.tvPackageDiscount).text = it.discountText
            }
        }
        findViewById<TextView>(R.id.tvPackageDesc).text = packageEntity.goodsInfo
        findViewById<ImageView>(R.id.bgPackageGuide).setBackgroundResource(R.mipmap.icon_member_share_bg)
        findViewById<ImageView>(R.id.bgPackageGuide).setOnClickListener {
            if (!isUserLogin()) {
                setGoToHome()
            } else {
                if (packageEntity.member == true) {
                    shareProduct()
                } else {
                    startActivity(Intent(this, MemberCenterActNew::class.java).singleTop())
                }
            }

        }
        findViewById<TextView>(R.id.tvPackageProductWXShare).setOnClickListener { shareProduct() }
        findViewById<TextView>(R.id.tvPackageProductShouCan).setOnClickListener {
            if (!isUserLogin()) {
                setGoToHome()
            } else {
                val type = intent.getIntExtra(EXTRA_TYPE, TYPE_NORMAL)
                if (type == TYPE_NORMAL) {
                    (viewModel.normalProductLiveData.value as? HttpResponse<ProductResponse>)?.response?.data?.let {
                        viewModel.collectProduct(it.id ?: 0)
                    }
                } else if (type == TYPE_PACKAGE) {
                    (viewModel.packageLiveData.value as? HttpResponse<PackageProductResponse>)?.response?.data?.let {
                        viewModel.collectProduct(it.id ?: 0)
                    }
                }
            }
        }


        findViewById<TextView>(R.id.tvPackageBtn).text = getString(
            if (packageEntity.member == true) R.string.share_now else R.string.open_now
        )


        // Members get the configured member title and everyone else the normal title; either is
        // null when there is no config.
        findViewById<TextView>(R.id.tvPackageMemberStr).text =
            if (packageEntity.member == true) AccountManager.getConfig()?.memberProductTitle else
                AccountManager.getConfig()?.normalProductTitle


        findViewById<TextView>(R.id.tvProductMemberLabelPackage).visibility =
            if (packageEntity.onlyMember != true) View.GONE else View.VISIBLE


        findViewById<RecyclerView>(R.id.rvPackageProduct).apply {
            layoutManager = LinearLayoutManager(this@NewShopProductDetailActivity)
            adapter = packageAdapter
        }

        packageAdapter.setNewData(packageEntity.goods)

        packageAdapter.setOnItemClickListener { adapter, view, position ->
            val entity = packageAdapter.data[position] as PackageProductEntity
            // Replaces the shared specPopupWindow with one for the tapped item, so the add-cart
            // and buy buttons also see it afterwards. The base entry carries the item's market,
            // package and normal prices and the package's first image.
            specPopupWindow = NewProductRedSpecPopupWindow(
                this,
                SpecPriceEntity(
                    null,
                    null,
                    getString(
                        if (entity.specPrice.isEmpty()) R.string.default_spec_value else R.string.default_spec_null
                    ),
                    entity.marketPrice ?: "0.0",
                    null,
                    entity.package_price,
                    entity.price ?: "0.0",
                    null,
                    if (entity.is_package_edit_num == "1") entity.storeCount
                        ?: 0 else 1,
                    if (packageEntity.images.isNotEmpty()) packageEntity.images[0] else ""
                ),
                //规格相应参数
                entity.spec,
                entity.specPrice,
                { specId, count ->
                    packageAdapter.data[position].apply {
                        // A spec id that matches nothing sets selectedSpec to null, which later
                        // blocks buy-now for items that have spec prices.
                        selectedSpec = specPrice.firstOrNull { it.id == specId }
                        productCount = count
                    }
                    // Refreshes only the edited row so it shows the new spec and count.
                    packageAdapter.notifyItemChanged(position)
                },
            ).apply {
                setMember(entity.member ?: false)
                // Reopening an item restores its earlier choice in the new popup.
                if (entity.selectedSpec != null) {
                    selectedSpec = entity.selectedSpec as SpecPriceEntity
                }

            }
            specPopupWindow?.setSoftInputMode(PopupWindow.INPUT_METHOD_NEEDED)
            specPopupWindow?.showPopupWindow(NewProductRedSpecPopupWindow.TYPE_PACKAGE)
        }

    }

    /**
     * Requires login, then asks for WRITE_EXTERNAL_STORAGE before showing a poster. A denial shows
     * a toast, and nothing happens before a response for the current type exists.
     */
    private fun shareProduct() {
        if (!isUserLogin()) {
            setGoToHome()
        } else {
            val type = intent.getIntExtra(EXTRA_TYPE, TYPE_NORMAL)
            if (type == TYPE_NORMAL) {
                (viewModel.normalProductLiveData.value as? HttpResponse<ProductResponse>)?.response?.data?.let { product ->
                    requestPermission(
                        Manifest.permission.WRITE_EXTERNAL_STORAGE,
                        {
                            NewPopupPosterV2Share(this@NewShopProductDetailActivity).setData(
                                NewPopupPosterV2Share.ShareInfo(
                                    title = product.mp_share_info?.mp_share_title,
                                    description = product.goodsName,
                                    image = product.mp_share_info?.mp_share_image,
                                    url = product.mp_share_info?.mp_share_url ?: product.shareUrl ?: "",
                                    bean = product
                                )
                            ).showPopupWindow()
                        },
                        {
                            toast(getString(R.string.read_permission_deny))
                        })

                }
            } else if (type == TYPE_PACKAGE) {
                (viewModel.packageLiveData.value as? HttpResponse<PackageProductResponse>)?.response?.data?.let {
                    requestPermission(
                        Manifest.permission.WRITE_EXTERNAL_STORAGE,
                        {
                            // Packages get the V3 poster with a ProductEntity built from package
                            // fields. Market, after-coupon and cashback prices are fixed at "0",
                            // and the price is price_scope, or "0" when it is null.
                            NewPopupPosterV3Share(this@NewShopProductDetailActivity).setData(
                                NewPopupPosterV3Share.ShareInfo(
                                    title = it.mp_share_info?.mp_share_title,
                                    description = it.title,
                                    image = it.images.firstOrNull() ?: "",
                                    url = it.shareUrl,
                                    bean = ProductEntity(
                                        id = it.id,
                                        goodsName = it.title,
                                        images = it.images,
                                        marketPrice = "0",
                                        price = it.price_scope ?: "0",
                                        shareUrl = it.shareUrl,
                                        after_coupon_price = "0",
                                        cash_back_money = "0",
                                    )
                                )
                            ).showPopupWindow()
                        },
                        {
                            toast(getString(R.string.read_permission_deny))
                        })
                }
            }
        }
    }



    /**
     * Written only by the normal-product observer, from entity.sourceType, and passed to buy-now.
     */
    var sourcetype = 1

    /**
     * Empty until a normal product with a video loads; the rbA branch plays whatever it holds at
     * that moment.
     */
    var videoUrl = ""


}
