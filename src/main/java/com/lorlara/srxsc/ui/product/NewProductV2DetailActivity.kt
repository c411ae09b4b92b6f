/*
 * Shows one product's detail page: banner images, price, shop, comments, an HTML description and
 * actions for cart, buy, collect, coupons, chat and share. initData asks ProductViewModel for the
 * product and its comments, and the observers set up in initViewModel fill the views when each
 * LiveData reports SUCCESS. The product observer also builds specPopupWindow, so the cart and buy
 * buttons do nothing until the first product load succeeds. Shop id, name and icon are cached from
 * the loaded product so that the customer-service observer can open a chat. A scroll listener
 * keeps the title bar's fade and the tab strip's selection in step with the scroll offset.
 */
package com.lorlara.srxsc.ui.product

import android.Manifest
import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.util.TypedValue
import android.view.View
import android.view.ViewStub
import android.webkit.WebView
import android.webkit.WebViewClient
import android.widget.Checkable
import android.widget.ImageView
import android.widget.TextView
import androidx.activity.viewModels
import androidx.appcompat.widget.LinearLayoutCompat
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.core.view.isVisible
import androidx.core.widget.NestedScrollView
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.ViewPager2
import com.raltazo.mvvm.decoration.DividerItemDecoration
import com.raltazo.mvvm.ext.lastClickTime
import com.raltazo.mvvm.ext.util.toJson
import com.raltazo.mvvm.util.CommonUtil
import com.raltazo.mvvm.widget.ShapeTextView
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
import com.lorlara.srxsc.adapter.product.ProductBannerAdapter
import com.lorlara.srxsc.adapter.product.ProductCommentAdapter
import com.lorlara.srxsc.adapter.product.ProductPackageAdapter
import com.lorlara.srxsc.adapter.product.ProductTabV2Adapter
import com.lorlara.srxsc.entity.order.OrderPreviewGoodsParamsEntity
import com.lorlara.srxsc.entity.product.BannerUIEntity
import com.lorlara.srxsc.entity.product.CartProductEntity
import com.lorlara.srxsc.entity.product.PackageEntity
import com.lorlara.srxsc.entity.product.PackageProductEntity
import com.lorlara.srxsc.entity.product.ProductEntity
import com.lorlara.srxsc.entity.product.ShopEntity
import com.lorlara.srxsc.entity.product.SpecPriceEntity
import com.lorlara.srxsc.popup.PopupPosterV2Share
import com.lorlara.srxsc.popup.product.NewProductCouponPopupWindow
import com.lorlara.srxsc.popup.product.NewProductSpecPopupWindow
import com.lorlara.srxsc.ui.home.MainActivity
import com.lorlara.srxsc.utils.getConfig
import com.lorlara.srxsc.utils.isUserLogin
import com.lorlara.srxsc.utils.singleTop
import com.lorlara.srxsc.v2.BigPictureActivity
import com.lorlara.srxsc.v2.adapter.ProductV2DetailAdapter
import com.lorlara.srxsc.v2.ui.bigvideoimage.BigVideoPictureActivity
import com.lorlara.srxsc.v2.ui.bigvideoimage.PlayVideoAct
import com.lorlara.srxsc.v2.ui.chat.ChatMessageActivity
import com.lorlara.srxsc.v2.ui.chat.GoToChatActivity
import com.lorlara.srxsc.v2.ui.chat.modle.FindCustomerServiceResponse
import com.lorlara.srxsc.v2.ui.comment.BigShowImageItemCallback
import com.lorlara.srxsc.v2.ui.comment.NewCommentAdapter
import com.lorlara.srxsc.v2.ui.comment.NewProductCommentActivity
import com.lorlara.srxsc.v2.ui.comment.NewProductDetailLabelAdapter
import com.lorlara.srxsc.v2.ui.comment.VideoImagesEntity
import com.lorlara.srxsc.v2.ui.act.maker.ShoppingTrolleyAct
import com.lorlara.srxsc.v2.ui.order.NewOrderPreviewActivity
import com.lorlara.srxsc.v2.ui.webbigpic.MyJavascriptInterface
import com.lorlara.srxsc.vm.MineViewModel
import com.lorlara.srxsc.vm.ProductViewModel
import com.scwang.smart.refresh.layout.SmartRefreshLayout

class NewProductV2DetailActivity : ViewModelActivity<ProductViewModel>(R.layout.activity_v2_product_detail_new) {

    companion object {
        const val EXTRA_ID = "productId"
        private const val EXTRA_TYPE = "type"
        private const val TYPE_NORMAL = 0

        /**
         * Starts this screen for a normal product; the id travels as EXTRA_ID, and when singleTop
         * is true the intent goes through the singleTop() extension before starting.
         */
        fun normalProduct(context: Context, productId: Long, singleTop: Boolean) {
            val intent = Intent(context, NewProductV2DetailActivity::class.java)
                .putExtra(EXTRA_TYPE, TYPE_NORMAL)
                .putExtra(EXTRA_ID, productId)
            if (singleTop) intent.singleTop()
            context.startActivity(intent)
        }
    }

    /**
     * Read from EXTRA_ID in initUI; used for chat and for the big image viewer, where it is passed
     * as an Int and a Long respectively.
     */
    private var productId = 0L

    /**
     * Stays 0 until a product or package load supplies a shop, and the customer-service observer
     * treats 0 as "not loaded yet".
     */
    private var shopId: Long = 0L
    private var shopUserId: Int = 0
    /**
     * Created on each successful product load, and replaced when a package item is tapped; null
     * before the first load, so taps on cart or buy before then do nothing.
     */
    var specPopupWindow: NewProductSpecPopupWindow? = null

    /**
     * Holds the id of the coupon most recently claimed through the coupon popup; it is passed to
     * the order preview when the user buys.
     */
    var goodCouponIds: String? = ""
    private var shopName = ""
    private var shopImg = ""
    val mineViewModel by viewModels<MineViewModel>()
    override fun setViewModel(): ProductViewModel =
        ViewModelProvider(this, ViewModelProvider.AndroidViewModelFactory(application)).get(ProductViewModel::class.java)

    override fun statusTitleBar(): View = findViewById(R.id.titleProduct)

    override fun doBeforeInitUI() {
        // A deep link that carries a goods_id query parameter is turned into the same extras that
        // normalProduct sets. This runs before super so that initUI, initData and the observers
        // read the id through EXTRA_ID like a normal launch. A non-numeric goods_id makes toLong
        // throw.
        if (intent.data?.queryParameterNames?.contains("goods_id") == true) {
            intent.putExtra(
                EXTRA_TYPE,
                TYPE_NORMAL
            ).putExtra(EXTRA_ID, intent.data?.getQueryParameter("goods_id")?.toLong())
        }
        super.doBeforeInitUI()
    }

    private val bannerAdapter = ProductBannerAdapter()

    /**
     * Each tap on a shop product opens another detail screen for that product's id, using 0 when
     * the id is missing, without the singleTop option.
     */
    private val shopProductAdapter: ProductV2DetailAdapter =
        ProductV2DetailAdapter(R.layout.item_v2_product_shop_product).also {
            it.setOnItemClickListener { _, _, position ->
                val item = it.data[position]
                normalProduct(this, item.id ?: 0L, false)
            }
        }

    private val tabAdapter: ProductTabV2Adapter = ProductTabV2Adapter().also {
        // Scrolls to the section that matches the tapped tab. The title bar's height is subtracted
        // so that the section's top edge lands just under the overlaid bar and not behind it.
        // Position 0 and any unknown position go to the top.
        it.setOnItemClickListener { _, _, position ->
            when (position) {
                1 -> {
                    val h = findViewById<View>(R.id.viewComment02).top - findViewById<TitleBar>(R.id.titleProduct).height
                    findViewById<NestedScrollView>(R.id.scrollProduct).smoothScrollTo(0, h)
                }
                2 -> {
                    val h = findViewById<TextView>(R.id.tvProductDetail).top - findViewById<TitleBar>(R.id.titleProduct).height
                    findViewById<NestedScrollView>(R.id.scrollProduct).smoothScrollTo(0, h)
                }
                3 -> {
                    val h = findViewById<TextView>(R.id.tvOrder).top - findViewById<TitleBar>(R.id.titleProduct).height
                    findViewById<NestedScrollView>(R.id.scrollProduct).smoothScrollTo(0, h)
                }
                else -> findViewById<NestedScrollView>(R.id.scrollProduct).smoothScrollTo(0, 0)
            }
        }
    }

    private val commentAdapter: ProductCommentAdapter by lazy { ProductCommentAdapter() }

    private val packageAdapter = ProductPackageAdapter()

    ////评价条默认评论列表
    private val commentLabelAdapter: NewProductDetailLabelAdapter by lazy {
        NewProductDetailLabelAdapter()
    }
    private val commentAdapterNew: NewCommentAdapter by lazy { NewCommentAdapter() }
    /**
     * Built with the application context and created lazily, so it only exists once initWebView or
     * onDestroy first touches it.
     */
    private val webView: WebView by lazy { WebView(applicationContext) }

    private val couponPopupWindow: NewProductCouponPopupWindow by lazy {
        // The popup's claim action calls getCoupon with the coupon id and the row index;
        // couponGetLiveData later returns that index so that the right row can be marked as
        // claimed.
        NewProductCouponPopupWindow(this) { couponId, uiIndex ->
            viewModel.getCoupon(couponId, uiIndex)
        }
    }
    var sourcetype = 1

    override fun initViewModel() {
        // Defaults to TYPE_NORMAL when the extra is missing; only the normal type triggers loads
        // in initData, onResume and refresh.
        viewModel.type = intent.getIntExtra(EXTRA_TYPE, TYPE_NORMAL)

        mineViewModel.findCustomerServiceData.observe(this) {
            handlerCenterResponseStatus(it.status, it.statusTip)
            // The chat screen only opens after both calls have finished: this customer-service
            // lookup and the product load that sets shopId. If the user taps before the product
            // arrives, a "loading, try later" toast is shown in its place.
            when (it.status) {
                HttpResponseStatus.Status.SUCCESS -> {
                    if (it.response is FindCustomerServiceResponse) {
                        val data = (it.response as FindCustomerServiceResponse).data
                            ?: return@observe
                        // Falls back to a fixed user id when the response has no shop_user_id.
                        shopUserId = data.shop_user_id ?: 99989
                        if (shopId != 0L) {
                            GoToChatActivity.start(this,shopUserId, shopId, shopName, shopImg, "goods", productId.toInt(), "jx_goods")
                        } else {
                            toast("正在加载数据中...，请稍后再试")
                        }
                    }
                }
                HttpResponseStatus.Status.FAILURE -> {
                    it.exception?.printStackTrace()
                }
                else -> {}
            }
        }
        viewModel.productCollectResultLiveData.observe(this, {
            handlerResponseStatus(it.status, it.statusTip)
            when (it.status) {
                HttpResponseStatus.Status.SUCCESS -> {
                    // On success the local collected flag is flipped in place, with no reload of
                    // the product: true becomes false, false becomes true, and null becomes false.
                    // The heart icon is then updated from the new value.
                    if (intent.getIntExtra(EXTRA_TYPE, TYPE_NORMAL) == TYPE_NORMAL) {
                        val data = viewModel.normalProductLiveData.value?.response?.data ?: return@observe
                        data.collected = when (data.collected) {
                            null -> false
                            else -> !data.collected!!
                        }
                        findViewById<TextView>(R.id.tvProductCollect).isSelected = (data.collected == true)
                    }
                }
                else -> {}
            }
        })

        viewModel.addCartResultLiveData.observe(this) {
            handlerResponseStatus(it.status, it.statusTip)
            when (it.status) {
                HttpResponseStatus.Status.SUCCESS -> {
                    toast(getString(R.string.add_cart_success))
                    RxBus.post(CartChangeEvent())
                    // The spec popup is closed only after the server confirms the cart add, so it
                    // stays open if the request fails.
                    specPopupWindow?.dismiss()
                }
                else -> {}
            }
        }

        viewModel.normalProductLiveData.observe(this) {
            handlerResponseStatus(it.status, it.statusTip)
            when (it.status) {
                HttpResponseStatus.Status.SUCCESS -> {
                    val data = it.response?.data ?: return@observe
                    // The loading dialog here is the one shown by onResume; it is hidden on both
                    // success and failure.
                    hideDialogLoadingView()

                    fillBanner(data.images)
                    fillShop(data.shop)

                    // These cached values feed the chat launch; shop fields that are missing
                    // become 0 or an empty string.
                    data.shop?.let {
                        shopId = it.shopId ?: 0L
                        shopName = it.shopName ?: ""
                        shopImg = it.shopIcon ?: ""
                    }
                    // Shows the total as a fixed "合计：￥" prefix plus the product price, with "0.0"
                    // when the price is absent.
                    findViewById<TextView>(R.id.tvSum).text = "合计：￥" + (data.price ?: "0.0")

                    sourcetype = data.sourceType
                    findViewById<TextView>(R.id.tvProductCommentMore).isVisible = data.comment != null
                    data.comment?.let {
                        commentAdapter.setNewData(mutableListOf(it))
                    }
                    findViewById<TextView>(R.id.tvProductCollect).isSelected = (data.collected == true)
                    // The description WebView is only set up when there is HTML content, so a
                    // product without content never creates or attaches it.
                    if (!data.goodsContent.isNullOrEmpty()) {
                        initWebView(data.goodsContent)
                    }
                    fillNormalProductData(data)

                    // The popup starts from a default spec entry: its label depends on whether
                    // specPrice is empty, price and market price default to "0.0", stock defaults
                    // to 0, and the picture is the first banner image or an empty string. The
                    // callback receives the action type and the chosen count. The spec id is read
                    // from the popup's current selection and falls back to 0.
                    specPopupWindow = NewProductSpecPopupWindow(
                        this,
                        SpecPriceEntity(
                            null, null,
                            getString(if (data.specPrice.isEmpty()) R.string.default_spec_value else R.string.default_spec_null)
                            , data.marketPrice ?: "0.0", null, null, data.price ?: "0.0", null, (data.storeCount ?: 0)
                            , if (data.images.isNotEmpty()) data.images[0] else ""
                        ), data.spec, data.specPrice
                    ) { type, count ->
                        val specId = specPopupWindow?.selectedSpec?.id ?: 0L
                        when (type) {
                            NewProductSpecPopupWindow.TYPE_BUY -> {
                                // Users who are not logged in are sent through setGoToHome and the
                                // popup closes; nothing is ordered.
                                if (!isUserLogin()) {
                                    setGoToHome()
                                    specPopupWindow?.dismiss()
                                } else {
                                    // Buying goes straight to order preview with a single goods
                                    // entry (the id from the intent extra, the chosen spec and the
                                    // count), together with any claimed coupon id.
                                    NewOrderPreviewActivity.buyNow_(
                                        this, 2,
                                        arrayListOf(
                                            OrderPreviewGoodsParamsEntity(
                                                intent.getLongExtra(EXTRA_ID, 0), specId, count
                                            )
                                        ),
                                        goodCouponIds ?: ""
                                    )
                                    specPopupWindow?.dismiss()
                                }
                            }
                            NewProductSpecPopupWindow.TYPE_CART -> {
                                if (!isUserLogin()) {
                                    setGoToHome()
                                    specPopupWindow?.dismiss()
                                } else {
                                    // Unlike buy, the cart uses the id from the loaded data; the
                                    // popup stays open until addCartResultLiveData reports
                                    // success.
                                    viewModel.addCart(data.id ?: 0L, specId, count)
                                }
                            }
                            NewProductSpecPopupWindow.TYPE_PACKAGE -> {
                                specPopupWindow?.dismiss()
                            }
                        }
                    }
                }
                HttpResponseStatus.Status.FAILURE -> {
                    hideDialogLoadingView()
                }
                else -> {}
            }
        }

        // Fills the screen the same way as the normal product path, but without price, collect or
        // spec popup setup; the package's items go to packageAdapter, and each item opens its own
        // spec popup.
        viewModel.packageLiveData.observe(this) {
            handlerResponseStatus(it.status, it.statusTip)
            when (it.status) {
                HttpResponseStatus.Status.SUCCESS -> {
                    val data = it.response?.data ?: return@observe
                    hideDialogLoadingView()

                    fillBanner(data.images)
                    fillShop(data.shop)
                    data.shop?.let {
                        shopId = it.shopId ?: 0L
                        shopName = it.shopName ?: ""
                        shopImg = it.shopIcon ?: ""
                    }
                    findViewById<TextView>(R.id.tvProductCommentMore).isVisible = data.comment != null
                    data.comment?.let {
                        commentAdapter.setNewData(mutableListOf(it))
                    }

                    if (!data.goodsContent.isNullOrEmpty()) {
                        initWebView(data.goodsContent)
                    }

                    fillPackageProductData(data)
                }
                HttpResponseStatus.Status.FAILURE -> {
                    hideDialogLoadingView()
                }
                else -> {}
            }
        }

        viewModel.productCouponLiveData.observe(this) {
            handlerResponseStatus(it.status, it.statusTip)
            when (it.status) {
                HttpResponseStatus.Status.SUCCESS -> {
                    val data = (it.response)?.data ?: return@observe
                    // The fetched coupon list replaces the popup's contents and then shows the
                    // popup.
                    couponPopupWindow.setData(data.toMutableList()).showPopupWindow()
                }
                else -> {}
            }
        }

        viewModel.couponGetLiveData.observe(this) {
            handlerResponseStatus(it.status, it.statusTip)
            when (it.status) {
                HttpResponseStatus.Status.SUCCESS -> {
                    val data = it.response ?: return@observe
                    // Records the claimed coupon's id for the next purchase and marks the popup
                    // row at the index that was sent with getCoupon.
                    goodCouponIds = it.response?.couponId.toString()
                    couponPopupWindow.changeCouponStatus(data.uiPosition)
                }
                else -> {}
            }
        }

        viewModel.productCommentsLiveData.observe(this){
            handlerResponseStatus(it.status,it.statusTip)
            when(it.status){
                HttpResponseStatus.Status.SUCCESS->{
                    var productCommentBean = it.response?.data?:return@observe

                    // The "no comments" text shows only when evaluate_count is 0; the count and
                    // good-rate labels are built as "(n)" and "好评率n%".
                    productCommentBean.evaluate_count_arr?.let { countArr ->
                        findViewById<TextView>(R.id.tvNoCDataNew).setVisibility(if(countArr.evaluate_count==0) View.VISIBLE else View.GONE)
                        findViewById<TextView>(R.id.tvCNumber).text = "("+countArr.evaluate_count+")"
                        findViewById<TextView>(R.id.tvGoodComment).text = "好评率"+countArr.good_rate_count+"%"
                    }

                    // setNewInstance swaps in the default label list and the comment list returned
                    // by the same response.
                    commentLabelAdapter.setNewInstance(productCommentBean.evaluate_default)
                    commentAdapterNew.setNewInstance(productCommentBean.data)

                }
                else -> {}
            }
        }

    }
    override fun onResume() {
        super.onResume()
        // A stored "isGoToHome" flag triggers a reload of the product each time the screen
        // resumes, with a loading dialog that the product observer hides.
        val localHome = SPUtil.getInstance("isGoToHome")
        val isGoToHome = localHome.getBoolean("isGoToHome", false)
        if (isGoToHome) {
            showDialogLoadingView("刷新数据中。。。")
            if (viewModel.type == TYPE_NORMAL) {
                viewModel.normalProduct(intent.getLongExtra(EXTRA_ID, 0))
            }
        }
    }

    override fun initUI() {
        productId = intent.getLongExtra(EXTRA_ID, 0)

        findViewById<ViewPager2>(R.id.bannerProduct).let {
            // Making the pager as tall as the screen is wide gives square banner images; child 0
            // of a ViewPager2 is its internal RecyclerView, whose overscroll glow is turned off
            // here.
            it.layoutParams.height = ScreenUtil.getScreenWidth(this)
            it.adapter = bannerAdapter
            val recyclerView = it.getChildAt(0)
            recyclerView?.overScrollMode = View.OVER_SCROLL_NEVER
            // A tap opens the full-screen viewer with every banner URL as a JSON list and the
            // tapped index.
            bannerAdapter.setOnItemClickListener { _, _, position ->
                val data = arrayListOf<String?>()
                bannerAdapter.data.forEach { bannerUIEntity ->
                    data.add(bannerUIEntity.imageUrl)
                }
                startActivity(Intent(this, BigPictureActivity::class.java).apply {
                    putExtra("position", position)
                    putExtra("images", data.toJson())
                })
            }
        }
        // Refresh reloads only normal products, and the spinner is stopped at once, without
        // waiting for the response.
        findViewById<SmartRefreshLayout>(R.id.mSRefreshLayout).setOnRefreshListener {
            if (viewModel.type == TYPE_NORMAL) {
                viewModel.normalProduct(intent.getLongExtra(EXTRA_ID, 0))
            }
            it.finishRefresh()
        }
        findViewById<RecyclerView>(R.id.rvShopProduct).let {
            it.addItemDecoration(DividerItemDecoration(2, 32, true))
            it.adapter = shopProductAdapter
        }
        findViewById<RecyclerView>(R.id.rvProduct).let {
            it.layoutManager = LinearLayoutManager(this)
            it.adapter = commentAdapter
            // Shown by commentAdapter when it holds no items, because the product observer only
            // adds a comment when one exists.
            commentAdapter.setEmptyView(TextView(this).apply {
                setTextSize(TypedValue.COMPLEX_UNIT_SP, 13f)
                setTextColor(ContextCompat.getColor(this@NewProductV2DetailActivity, R.color.B9f))
                text = getString(R.string.comment_empty)
            })
        }
        findViewById<RecyclerView>(R.id.rvProductTitle).let {
            it.layoutManager = LinearLayoutManager(this, RecyclerView.HORIZONTAL, false)
            it.adapter = tabAdapter
        }
        // Customer service needs login; when logged in it first asks mineViewModel for the shop's
        // service account, and the observer in initViewModel opens the chat.
        findViewById<TextView>(R.id.ivProductCs).setOnClickListener {
            if (!isUserLogin()) {
                setGoToHome()
            } else {
                mineViewModel.findCustomerService(shopId.toInt())
            }
        }
        findViewById<NestedScrollView>(R.id.scrollProduct).setOnScrollChangeListener(object : NestedScrollView.OnScrollChangeListener {

            // The fade distance equals the banner height, because the banner is as tall as the
            // screen is wide.
            private val maxChangeHeight = ScreenUtil.getScreenWidth(this@NewProductV2DetailActivity)
            private val canBackTopHeight = ScreenUtil.getScreenHeight(this@NewProductV2DetailActivity) * 1.5

            override fun onScrollChange(
                v: NestedScrollView,
                scrollX: Int,
                scrollY: Int,
                oldScrollX: Int,
                oldScrollY: Int
            ) {
                // The top tab row is visible while the banner is at least partly on screen. The
                // title tab strip is hidden in the first 10 px of scroll.
                findViewById<LinearLayoutCompat>(R.id.llTab).isVisible = scrollY <= maxChangeHeight
                findViewById<RecyclerView>(R.id.rvProductTitle).visibility =
                    if (scrollY <= 10) View.INVISIBLE else View.VISIBLE
                if (scrollY <= maxChangeHeight) {
                    // The title bar background fades from clear to white as the banner scrolls
                    // away; for example, with a 1080 px wide screen and scrollY 540, alpha is (540
                    // / 1080 × 255) = 127. Past the banner, a solid app color and a white back
                    // arrow are used.
                    findViewById<TitleBar>(R.id.titleProduct)
                        .setLeftIcon(R.drawable.ic_back)
                        .setBackgroundColor(
                            Color.argb(
                                (scrollY.toFloat() / maxChangeHeight * 255).toInt(),
                                255, 255, 255
                            )
                        )
                } else {
                    findViewById<TitleBar>(R.id.titleProduct)
                        .setLeftIcon(R.drawable.ic_arrow_left_white)
                        .setBackgroundColor(CommonUtil.getColor(this@NewProductV2DetailActivity, R.color.app_app))
                }
                when {
                    // Picks the highlighted tab from the scroll offset, using the same
                    // title-bar-adjusted section tops that the tab clicks scroll to. Offsets above
                    // either comment marker both map to tab 0, and each later section boundary
                    // moves the highlight one tab further.
                    scrollY < findViewById<ConstraintLayout>(R.id.viewComment).top - findViewById<TitleBar>(R.id.titleProduct).height -> {
                        tabAdapter.selectedPosition = 0
                    }
                    scrollY < findViewById<View>(R.id.viewComment02).top - findViewById<TitleBar>(R.id.titleProduct).height -> {
                        tabAdapter.selectedPosition = 0
                    }
                    scrollY < findViewById<TextView>(R.id.tvProductDetail).top - findViewById<TitleBar>(R.id.titleProduct).height -> {
                        tabAdapter.selectedPosition = 1
                    }
                    scrollY < findViewById<TextView>(R.id.tvOrder).top - findViewById<TitleBar>(R.id.titleProduct).height -> {
                        tabAdapter.selectedPosition = 2
                    }
                    else -> {
                        tabAdapter.selectedPosition = 3
                    }
                }
            }

        })
        findViewById<TextView>(R.id.tvProductHome).setOnClickListener {
            startActivity(Intent(this,MainActivity::class.java).singleTop())
        }
        // Collecting needs login and a loaded normal product; the result toggles the icon through
        // productCollectResultLiveData.
        findViewById<TextView>(R.id.tvProductCollect).setOnClickListener {
            if (!isUserLogin()) {
                setGoToHome()
            } else {
                if (intent.getIntExtra(EXTRA_TYPE, TYPE_NORMAL) == TYPE_NORMAL) {
                    viewModel.normalProductLiveData.value?.response?.data?.let {
                        viewModel.collectProduct(it.id ?: 0)
                    }
                }
            }
        }
        findViewById<ShapeTextView>(R.id.tvProductAddCart).setOnClickListener {
            // Does nothing until a product load has produced a value, because the spec popup is
            // only built then.
            viewModel.normalProductLiveData.value ?: return@setOnClickListener
            specPopupWindow?.showPopupWindow(NewProductSpecPopupWindow.TYPE_CART)
        }
        findViewById<ShapeTextView>(R.id.tvProductBuy).setOnClickListener {
            if (intent.getIntExtra(EXTRA_TYPE, TYPE_NORMAL) == TYPE_NORMAL) {
                viewModel.normalProductLiveData.value?.response?.data?.let {
                    // A member-only product blocks non-members with a toast; member being null
                    // counts as not a member.
                    if (it.isMemberProduct && it.member != true) {
                        toast(getString(R.string.only_member_can_buy))
                        return@setOnClickListener
                    }
                    if (viewModel.normalProductLiveData.value != null) {
                        specPopupWindow?.showPopupWindow(NewProductSpecPopupWindow.TYPE_BUY)
                    }
                }
            }
        }
        findViewById<TextView>(R.id.tvProductHome).setOnClickListener {
            // Opens the shop with the id from whichever LiveData matches the launch type, or 0
            // when it has not loaded.
            ShopActivity.open(
                this, if (intent.getIntExtra(
                        EXTRA_TYPE,
                        TYPE_NORMAL
                    ) == TYPE_NORMAL
                ) {
                    viewModel.normalProductLiveData.value?.response?.data?.shop?.shopId ?: 0
                } else {
                    viewModel.packageLiveData.value?.response?.data?.shop?.shopId ?: 0
                }
            )
        }
        findViewById<TextView>(R.id.tvProductCommentMore).setOnClickListener {
            ProductCommentActivity.open(this, intent.getLongExtra(EXTRA_ID, 0), true)
        }
        findViewById<ImageView>(R.id.ivProductShare).let {
            it.setOnClickListener {
                shareProduct()
            }
        }

        val ivCart = findViewById<ImageView>(R.id.ivCart)
        ivCart.setOnClickListener(object : View.OnClickListener{
            override fun onClick(v: View?) {
                val currentTime = System.currentTimeMillis()
                // Taps within 1000 ms of the last accepted one are ignored; the time is stored on
                // the view through the lastClickTime extension. The Checkable test lets checkable
                // views through every time.
                if (currentTime - ivCart.lastClickTime > 1000L || ivCart is Checkable) {
                    ivCart.lastClickTime = currentTime
                    startActivity(Intent(this@NewProductV2DetailActivity, ShoppingTrolleyAct::class.java))
                }
            }
        })

        val ivMessage = findViewById<ImageView>(R.id.ivMessage)
        ivMessage.setOnClickListener(object : View.OnClickListener{
            override fun onClick(v: View?) {
                val currentTime = System.currentTimeMillis()
                if (currentTime - ivMessage.lastClickTime > 1000L || ivMessage is Checkable) {
                    ivMessage.lastClickTime = currentTime
                    startActivity(Intent(this@NewProductV2DetailActivity, ChatMessageActivity::class.java))
                }
            }
        })

        //评论更多
        findViewById<TextView>(R.id.tvMore).setOnClickListener {
            NewProductCommentActivity.open(this, intent.getLongExtra(EXTRA_ID, 0), true)
        }
        //评论条
        findViewById<androidx.recyclerview.widget.RecyclerView>(R.id.recyclerEvaluateDefault).apply {
            layoutManager = LinearLayoutManager(this@NewProductV2DetailActivity).apply {
                orientation = LinearLayoutManager.HORIZONTAL
            }
            adapter = commentLabelAdapter
        }
        //评论列表
        commentAdapterNew.addChildClickViewIds(R.id.flMusic)
        // Tapping the flMusic child of a comment opens the full comment list for this product.
        commentAdapterNew.setOnItemChildClickListener { _,view,_ ->
            when(view.id){
                R.id.flMusic -> {
                    NewProductCommentActivity.open(this, intent.getLongExtra(EXTRA_ID, 0), true)
                }
            }
        }
        commentAdapterNew.setItemCallback(object : BigShowImageItemCallback() {
            override fun selectImage(
                parentIndex: Int,
                imageList: MutableList<VideoImagesEntity>
            ) {
                // A tapped video plays directly. For an image, a leading video is removed from the
                // list and the index moves down by one, because the viewer takes images only. For
                // example, with [video, image, image] and index 2, the viewer gets [image, image]
                // and position 1. removeAt changes the list object passed in.
                if (imageList[parentIndex].typeUrl == VideoImagesEntity.TYPE_VIDEOS) {
                    //跳转播放当前视频
                    imageList[parentIndex].url?.let { PlayVideoAct.open(this@NewProductV2DetailActivity, it) }
                } else {
                    var mParentIndex = parentIndex
                    if (imageList.size > 0) {
                        if (imageList[0].typeUrl == VideoImagesEntity.TYPE_VIDEOS) {
                            // 大图只显示图片，去掉排在首位的视频
                            imageList.removeAt(0)
                            mParentIndex = mParentIndex.minus(1)
                        }
                        val intent = Intent(
                            this@NewProductV2DetailActivity,
                            BigVideoPictureActivity::class.java
                        )
                        intent.putExtra("position", mParentIndex)
                        intent.putExtra("productId", productId)
                        intent.putExtra("images", imageList.toJson())
                        startActivity(intent)
                    }
                }
            }
        })
        // The new-style comment list, with its image and video callback, is shown in this vertical
        // list.
        findViewById<androidx.recyclerview.widget.RecyclerView>(R.id.rvCoupon).apply {
            layoutManager = LinearLayoutManager(this@NewProductV2DetailActivity).apply {
                orientation =LinearLayoutManager.VERTICAL
            }
            adapter = commentAdapterNew
        }
    }

    override fun initData() {
        // The product is only requested for the normal type, while comments are always requested
        // for the id from the intent.
        if (viewModel.type == TYPE_NORMAL) {
            viewModel.normalProduct(intent.getLongExtra(EXTRA_ID, 0))
        }
        viewModel.productComments(intent.getLongExtra(EXTRA_ID, 0))
    }

    override fun onDestroy() {
        setHomeNotFirst()
        // The WebView is detached from its container before super.onDestroy runs; the lazy
        // property creates it here if no description was ever loaded.
        WebViewUtils.removeWebView(webView, findViewById(R.id.container))
        super.onDestroy()
    }

    private fun initWebView(url: String?) {
        WebViewUtils.initWebView(webView)
        WebViewUtils.addWebView2Container(webView, findViewById(R.id.container))
        // The interface name "imagelistner" must match the name the injected script calls through
        // window.imagelistner.
        webView.addJavascriptInterface(MyJavascriptInterface(this), "imagelistner")
        webView.webViewClient = object : WebViewClient() {
            override fun onPageFinished(view: WebView?, url: String?) {
                super.onPageFinished(view, url)
                // After the page finishes loading, this script gives every img element its index
                // and a click handler that reports the index and src to MyJavascriptInterface, so
                // description images can be opened natively.
                webView.loadUrl(
                    "javascript:(function(){" +
                            "var objs = document.getElementsByTagName(\"img\"); " +
                            "for(var i=0;i<objs.length;i++)  " +
                            "{" +
                            "    objs[i].index=i;objs[i].onclick=function()  " +
                            "    {  " +
                            "        window.imagelistner.openImageUrl(this.index,this.src);  " +
                            "    }  " +
                            "}" +
                            "})()"
                )
            }
        }
        // A null HTML string is loaded as an empty string.
        WebViewUtils.loadFullScreenHtml(webView, url ?: "")
    }

    private fun fillBanner(images: List<String>) {
        val data = arrayListOf<BannerUIEntity>()
        images.forEach {
            data.add(BannerUIEntity(
                BannerUIEntity.IMAGE,
                null,
                it
            ))
        }

        // ViewPager2 rejects an offscreen limit below 1, so the limit is only set when there are
        // images. Setting it to the page count keeps every banner page built.
        if (data.isNotEmpty()) {
            findViewById<ViewPager2>(R.id.bannerProduct).offscreenPageLimit = data.size
        }

        bannerAdapter.setNewData(data)
    }

    private fun fillShop(shop: ShopEntity?) {
        // An entry with itemType 1 is appended after the shop's products; when the shop is null or
        // has no products, the adapter keeps whatever it already shows.
        if (shop != null && shop.products.isNotEmpty()) {
            val data = arrayListOf<CartProductEntity>().apply {
                addAll(shop.products)
                add(CartProductEntity().apply {
                    itemType = 1
                })
            }
            shopProductAdapter.setNewInstance(data)
        }
    }

    private fun fillNormalProductData(product: ProductEntity) {
        // A ViewStub is replaced by its layout on inflate, so findViewById returns null on later
        // loads and the safe call skips inflating again.
        findViewById<ViewStub>(R.id.stubNormalProduct)?.inflate()
        findViewById<TextView>(R.id.tvNormalTitle).text = product.goodsName
        findViewById<TextView>(R.id.tvNormalPrice).text = getString(R.string.price_format, product.price)
        // Adds "+" once sales exceed 999: saleNum 1200 gives the formatted count plus "+", and 999
        // gives the count alone; a null count is shown as 0.
        findViewById<TextView>(R.id.tvNormalCount).text =
            getString(R.string.store_count_format, product.saleNum ?: 0)+ (if((product.saleNum ?: 0)>999) "+" else "") 
        findViewById<TextView>(R.id.tvNormalDesc).isVisible = !product.goodsInfo.isNullOrEmpty()
        findViewById<TextView>(R.id.tvNormalDesc).text = product.goodsInfo
    }

    private fun fillPackageProductData(packageEntity: PackageEntity) {
        packageAdapter.setNewData(packageEntity.goods)
        packageAdapter.setOnItemClickListener { _, _, position ->
            val item = packageAdapter.data[position] as PackageProductEntity
            // Each tapped package item gets a new spec popup. Its count cap is the item's stock
            // when is_package_edit_num is "1", and otherwise 1. The market price falls back to
            // "0.0" and the picture is the package's first image. Confirming writes the count and
            // selected spec back into that item and redraws only its row.
            specPopupWindow = NewProductSpecPopupWindow(
                this,
                SpecPriceEntity(
                    null, null,
                    getString(if (item.specPrice.isEmpty()) R.string.default_spec_value else R.string.default_spec_null)
                    , item.marketPrice ?: "0.0", null, item.package_price, item.price ?: "0.0", null,
                    if (item.is_package_edit_num == "1") item.storeCount
                        ?: 0 else 1,
                    if (packageEntity.images.isNotEmpty()) packageEntity.images[0] else ""
                ), item.spec, item.specPrice, { _, count ->
                    (packageAdapter.data[position] as PackageProductEntity).productCount = count
                    (packageAdapter.data[position] as PackageProductEntity).selectedSpec = specPopupWindow?.selectedSpec
                    packageAdapter.notifyItemChanged(position)
                    specPopupWindow?.dismiss()
                }
            )
            // A spec chosen earlier for this item is restored before the popup opens.
            if (item.selectedSpec != null) {
                specPopupWindow?.selectedSpec = item.selectedSpec!!
            }
            specPopupWindow?.showPopupWindow(NewProductSpecPopupWindow.TYPE_PACKAGE)
        }

    }

    private fun shareProduct() {
        if (intent.getIntExtra(EXTRA_TYPE, TYPE_NORMAL) == TYPE_NORMAL) {
            viewModel.normalProductLiveData.value?.response?.data?.let { specP ->
                requestPermission(Manifest.permission.WRITE_EXTERNAL_STORAGE, {
                    PopupPosterV2Share(this)
                        .setData(PopupPosterV2Share.ShareInfo(AccountManager.getConfig()?.shareTitle ?: "", specP.goodsName ?: "", null, specP.shareUrl ?: return@requestPermission, bean = specP))
                        .showPopupWindow()
                }, {
                    toast(getString(R.string.read_permission_deny))
                })
            }
        }
    }
}
