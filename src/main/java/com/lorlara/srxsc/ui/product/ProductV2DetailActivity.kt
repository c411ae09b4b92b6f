/*
 * Shows one product's detail screen. The product id comes from the launch extras or from a deep
 * link's goods_id query parameter, and it drives the product and comment requests made through
 * ProductViewModel. Observers in initViewModel fill the banner, the shop's other products, the
 * comment sections, the HTML description in a WebView and the spec popup that leads to buy-now or
 * add-to-cart. Scrolling sets the title bar's colour and the selected tab, and tapping a tab
 * scrolls to its section. shopId, shopName and shopImg are set only when product data arrives, and
 * the customer-service chat needs them. specPopupWindow is null until a product loads, so the cart
 * and buy buttons do nothing before then.
 */
package com.lorlara.srxsc.ui.product

import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.view.View
import android.webkit.WebView
import android.webkit.WebViewClient
import android.widget.ImageView
import android.widget.TextView
import androidx.activity.viewModels
import androidx.core.content.ContextCompat
import androidx.core.widget.NestedScrollView
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.raltazo.mvvm.decoration.DividerItemDecoration
import com.raltazo.mvvm.ext.setSingleClickListener
import com.raltazo.mvvm.ext.util.toJson
import com.raltazo.mvvm.util.CommonUtil
import com.lorlara.lib.base.CartChangeEvent
import com.lorlara.lib.base.ViewModelActivity
import com.lorlara.lib.bus.RxBus
import com.lorlara.lib.http.HttpResponseStatus
import com.lorlara.lib.utils.SPUtil
import com.lorlara.lib.utils.ScreenUtil
import com.lorlara.lib.utils.WebViewUtils
import com.lorlara.lib.utils.manager.AccountManager
import com.lorlara.srxsc.R
import com.lorlara.srxsc.adapter.product.ProductBannerAdapter
import com.lorlara.srxsc.adapter.product.ProductCommentAdapter
import com.lorlara.srxsc.entity.product.ProductCommentResponse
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
import com.lorlara.srxsc.v2.ui.order.NewOrderPreviewActivity
import com.lorlara.srxsc.v2.ui.act.maker.ShoppingTrolleyAct
import com.lorlara.srxsc.v2.ui.webbigpic.MyJavascriptInterface
import com.lorlara.srxsc.vm.MineViewModel
import com.lorlara.srxsc.vm.ProductViewModel
import kotlinx.android.synthetic.main.activity_v2_product_detail.*
import java.io.Serializable

class ProductV2DetailActivity : ViewModelActivity<ProductViewModel>(R.layout.activity_v2_product_detail) {

    /**
     * The provider is tied to this activity, so every get() during the activity's life returns the
     * same ProductViewModel instance.
     */
    override fun setViewModel(): ProductViewModel =
        ViewModelProvider(this, ViewModelProvider.AndroidViewModelFactory(application)).get(ProductViewModel::class.java)

    /**
     * A second view model, created lazily by the viewModels() delegate; here it is used only for
     * the customer-service lookup.
     */
    val mineViewModel: MineViewModel by viewModels()

    override fun statusTitleBar(): View = titleProduct

    companion object {
        private const val TYPE_NORMAL = 0
        private const val EXTRA_TYPE = "type"
        const val EXTRA_ID = "productId"
        /**
         * Builds the same extras that initUI and initData read (type TYPE_NORMAL plus the id).
         * With singleTop true, the singleTop() extension is applied to the intent before it
         * starts.
         */
        fun normalProduct(context: Context, productId: Long, singleTop: Boolean) {
            val intent =
                Intent(context, ProductV2DetailActivity::class.java)
                    .putExtra(EXTRA_TYPE, TYPE_NORMAL)
                    .putExtra(EXTRA_ID, productId)
            if (singleTop) {
                intent.singleTop()
            }
            context.startActivity(intent)
        }
    }

    override fun doBeforeInitUI() {
        // Deep-link entry: if the URI has a goods_id query parameter, it is copied into the normal
        // extras so the rest of the screen reads the id the same way as a normalProduct launch. A
        // non-numeric goods_id makes toLong() throw NumberFormatException. A URI without the
        // parameter leaves the extras as they were.
        if (intent.data != null) {
            val usR = intent.data!!
            val names = usR.queryParameterNames
            if (names != null) {
                if (names.contains("goods_id")) {
                    intent.putExtra(EXTRA_TYPE, TYPE_NORMAL)
                    // The cast to Serializable? picks the putExtra overload that accepts a
                    // nullable boxed Long.
                    intent.putExtra(EXTRA_ID, usR.getQueryParameter("goods_id")?.toLong() as Serializable?)
                }
            }
        }
        super.doBeforeInitUI()
    }

    override fun initUI() {

        // Defaults to 0 when no id extra is present; this field is later passed to the big-picture
        // viewer and the chat screen.
        productId = intent.getLongExtra(EXTRA_ID, 0)
        bannerProduct.apply {
            // The banner's height is set to the screen width, so it shows a square area.
            layoutParams.height = ScreenUtil.getScreenWidth(this@ProductV2DetailActivity)
            adapter = bannerAdapter
            // Turns off overscroll on the banner's first child, if it has one.
            getChildAt(0)?.overScrollMode = View.OVER_SCROLL_NEVER
        }
        // Gathers every banner image URL, in adapter order, and opens the full-screen viewer as a
        // JSON list plus the tapped position.
        bannerAdapter.setOnItemClickListener { _, _, position ->
            val list = ArrayList<String?>()
            bannerAdapter.data.forEach {
                list.add(it.imageUrl)
            }
            val intent = Intent(this, BigPictureActivity::class.java).apply {
                putExtra("position", position)
                putExtra("images", list.toJson())
            }
            startActivity(intent)
        }

        // Pull-to-refresh reloads only the product, and only for the normal type; comments are not
        // requested again. finishRefresh runs at once rather than after the response.
        mSRefreshLayout.setOnRefreshListener {
            if (viewModel.type == TYPE_NORMAL) {
                viewModel.normalProduct(intent.getLongExtra(EXTRA_ID, 0))
            }
            it.finishRefresh()
        }
        rvShopProduct.apply {
            addItemDecoration(DividerItemDecoration(2, 32, true))
            adapter = shopProductAdapter
        }
        // Opens another instance of this screen for the tapped shop product, without singleTop; a
        // null id becomes 0L.
        shopProductAdapter.setOnItemClickListener { _, _, position ->
            val item = shopProductAdapter.data[position] as CartProductEntity
            normalProduct(this, item.id ?: 0L, false)
        }
        rvProduct.apply {
            layoutManager = LinearLayoutManager(this@ProductV2DetailActivity)
            adapter = commentAdapter
        }
        // This text view shows when commentAdapter has no items, which is the case when the
        // product has no comment.
        commentAdapter.setEmptyView(TextView(this).apply {
            textSize = 13f
            setTextColor(ContextCompat.getColor(this@ProductV2DetailActivity, R.color.B9f))
            text = getString(R.string.comment_empty)
        })
        rvProductTitle.apply {
            layoutManager =
                LinearLayoutManager(this@ProductV2DetailActivity, RecyclerView.HORIZONTAL, false)
            adapter = tabAdapter
        }
        // Maps tab positions to sections: 1 goes to the comment block, 2 to the detail header and
        // 3 to tvOrder; any other position scrolls to the top. The title bar's height is
        // subtracted so the section lands just below the bar instead of under it, e.g. top 2000
        // with a 150 px bar scrolls to 1850.
        tabAdapter.setOnItemClickListener { _, _, position ->
            when (position) {
                1 -> {
                    //滚动到评论处
                    val comment =
                        viewComment02.top - titleProduct.getHeight()
                    scrollProduct.smoothScrollTo(0, comment)
                }
                2 -> {
                    //滚动到详情处
                    val productDetail =
                        tvProductDetail.top - titleProduct.getHeight()
                    scrollProduct.smoothScrollTo(0, productDetail)
                }
                3 -> {
                    val order =
                        tvOrder.top - titleProduct.getHeight()
                    scrollProduct.smoothScrollTo(0, order)
                }
                else -> {
                    scrollProduct.smoothScrollTo(0, 0)
                }
            }
        }
        // Logged-in users trigger a lookup for shopId's customer service; the result is handled by
        // the findCustomerServiceData observer. shopId is still 0 until product data has loaded.
        ivProductCs.setOnClickListener {
            if (isUserLogin()) {
                mineViewModel.findCustomerService(shopId.toInt())
            } else {
                setGoToHome()
            }
        }
        scrollProduct.setOnScrollChangeListener(object : NestedScrollView.OnScrollChangeListener {
            // Equals the banner height set above, so the title fades in over exactly the banner's
            // scroll distance.
            private val maxChangeHeight: Int = ScreenUtil.getScreenWidth(this@ProductV2DetailActivity)
            private val canBackTopHeight: Double = ScreenUtil.getScreenHeight(this@ProductV2DetailActivity) * 1.5
            override fun onScrollChange(
                v: NestedScrollView, scrollX: Int, scrollY: Int, oldScrollX: Int, oldScrollY: Int
            ) {
                // The tab strip llTab shows only while the banner is still within reach, and the
                // title's tab row stays invisible for the first 10 px of scroll.
                llTab.visibility = if (scrollY <= maxChangeHeight) View.VISIBLE else View.GONE
                rvProductTitle.visibility = if (scrollY <= 10) View.INVISIBLE else View.VISIBLE
                when {
                    scrollY <= maxChangeHeight -> {
                        // Alpha grows linearly with scroll. On a 1080 px wide screen, scrollY 540
                        // gives 540/1080*255 = 127.5, which truncates to 127, a half-opaque white
                        // bar.
                        titleProduct
                            .setLeftIcon(R.drawable.ic_back)
                            .setBackgroundColor(
                                Color.argb(
                                    (scrollY.toFloat() / maxChangeHeight.toFloat() * 255f).toInt(), 255, 255, 255
                                )
                            )
                    }
                    else -> {
                        // Once past the banner, the bar switches to a solid app colour with a
                        // white back arrow.
                        titleProduct
                            .setLeftIcon(R.drawable.ic_arrow_left_white)
                            .setBackgroundColor(
                                CommonUtil.getColor(
                                    this@ProductV2DetailActivity,
                                    R.color.app_app
                                )
                            )
                    }
                }
                // Picks the selected tab from the first section offset that scrollY is still
                // above, using the same title-bar offset as the tab clicks. Before viewComment02
                // the first tab stays selected, before tvProductDetail the second, before tvOrder
                // the third, and after that the fourth.
                if (scrollY
                    < viewComment.top - titleProduct.getHeight()
                ) {
                    tabAdapter.selectedPosition = 0
                } else if (scrollY
                    < viewComment02.top
                    - titleProduct.getHeight()
                ) {
                    tabAdapter.selectedPosition = 0
                } else if (scrollY
                    < tvProductDetail.top
                    - titleProduct.getHeight()
                ) {
                    tabAdapter.selectedPosition = 1
                } else if (scrollY
                    < tvOrder.top
                    - titleProduct.getHeight()
                ) {
                    tabAdapter.selectedPosition = 2
                } else {
                    tabAdapter.selectedPosition = 3
                }
            }
        })
        tvProductHome.setOnClickListener {
            startActivity(Intent(this, MainActivity::class.java).singleTop())
        }
        // Users who are not logged in are sent through setGoToHome. Otherwise, for the normal
        // type, the loaded product's id is sent, and the collected state is flipped in
        // productCollectResultLiveData's observer. Nothing is sent if the product has not loaded
        // yet.
        tvProductCollect.setOnClickListener {
            if (!isUserLogin()) {
                setGoToHome()
                return@setOnClickListener
            }
            if (intent.getIntExtra(EXTRA_TYPE, TYPE_NORMAL) == TYPE_NORMAL) {

                val response = viewModel.normalProductLiveData.value
                if (response != null) {
                    viewModel.collectProduct(response.response?.data?.id ?: 0L)
                }
            }

        }
        // Only opens the spec popup once product data exists. The login check happens later, in
        // the popup's callback, when the user confirms.
        tvProductAddCart.setOnClickListener {
            if (viewModel.normalProductLiveData.value != null) {
                specPopupWindow?.showPopupWindow(NewProductSpecPopupWindow.TYPE_CART)
            }
        }
        // Member-only products block anyone whose member flag is not exactly true, including null.
        // Returns early if no product data has loaded.
        tvProductBuy.setOnClickListener {
            if (intent.getIntExtra(EXTRA_TYPE, TYPE_NORMAL) == TYPE_NORMAL) {
                val response = viewModel.normalProductLiveData.value
                val data = response?.response?.data ?: return@setOnClickListener
                if (data.isMemberProduct && data.member != true) {
                    toast(getString(R.string.only_member_can_buy))
                    return@setOnClickListener
                }
                if (viewModel.normalProductLiveData.value != null) {
                    specPopupWindow?.showPopupWindow(NewProductSpecPopupWindow.TYPE_BUY)
                }
            }
        }
        // Reads the shop id from normalProductLiveData for the normal type and from
        // packageLiveData otherwise; it is 0 when neither has loaded.
        tvProductHome.setOnClickListener {
            var shopId = 0L
            if (intent.getIntExtra(EXTRA_TYPE, TYPE_NORMAL) == TYPE_NORMAL) {
                val response = viewModel.normalProductLiveData.value
                shopId = response?.response?.data?.shop?.shopId ?: 0L
            } else {
                val response = viewModel.packageLiveData.value
                shopId = response?.response?.data?.shop?.shopId ?: 0L
            }
            ShopActivity.open(this, shopId)
        }
        tvProductCommentMore.setOnClickListener {
            ProductCommentActivity.open(this, intent.getLongExtra(EXTRA_ID, 0), true)
        }
        ivProductShare.setOnClickListener {
            shareProduct()
        }
        val ivCart = findViewById<ImageView>(R.id.ivCart)
        ivCart.setSingleClickListener {
            startActivity(Intent(this@ProductV2DetailActivity, ShoppingTrolleyAct::class.java))
        }
        val ivMessage = findViewById<ImageView>(R.id.ivMessage)
        ivMessage.setSingleClickListener {
            startActivity(
                Intent(
                    this@ProductV2DetailActivity,
                    ChatMessageActivity::class.java
                )
            )
        }
        findViewById<TextView>(R.id.tvMore).setOnClickListener {
            NewProductCommentActivity.open(
                this@ProductV2DetailActivity,
                intent.getLongExtra(EXTRA_ID, 0),
                true
            )
        }
        recyclerEvaluateDefault.layoutManager =
            LinearLayoutManager(this).apply { orientation = LinearLayoutManager.HORIZONTAL }
        recyclerEvaluateDefault.adapter = commentLabelAdapter
        // The btn id must be registered here so that taps on it reach setOnItemChildClickListener
        // below.
        commentAdapterNew.addChildClickViewIds(R.id.btn)
        commentAdapterNew.setOnItemChildClickListener { adapter, view, position ->
            when (view.id) {
                R.id.btn -> {
                    NewProductCommentActivity.open(
                        this@ProductV2DetailActivity,
                        intent.getLongExtra(EXTRA_ID, 0),
                        true
                    )
                }
            }
        }
        //大图回调数据
        commentAdapterNew.callback = object : BigShowImageItemCallback() {
            override fun selectImage(parentIndex: Int, imageList: MutableList<VideoImagesEntity>) {
                // parentIndex is the tapped item's position in imageList. A video entry opens the
                // player, and any other entry opens the picture viewer.
                var index = parentIndex
                if (imageList[index].typeUrl == VideoImagesEntity.TYPE_VIDEOS) {//判断是否是视频方式
                    imageList[index].url?.let {
                        PlayVideoAct.open(this@ProductV2DetailActivity, it)
                    }
                } else {
                    // When the list starts with a video, that video is removed and index
                    // moves back one, so the picture viewer gets a list and start position without
                    // that video.
                    if (imageList.size > 0) {
                        // Example: for [video, image, image], tapping index 2 sends [image, image]
                        // with position 1. removeAt changes the list passed in by the callback,
                        // not a copy.
                        if (imageList[0].typeUrl == VideoImagesEntity.TYPE_VIDEOS) {
                            imageList.removeAt(0)
                            index--
                        }
                        val intent = Intent(this@ProductV2DetailActivity, BigVideoPictureActivity::class.java).apply {
                                putExtra("position", index)
                                putExtra("productId", productId)
                                putExtra("images", imageList.toJson())
                            }
                        startActivity(intent)
                    }
                }
            }
        }
        //评论列表
        rvCoupon.layoutManager = LinearLayoutManager(this).apply {
            orientation = LinearLayoutManager.VERTICAL
        }
        rvCoupon.adapter = commentAdapterNew
    }

    override fun initViewModel() {
        // Defaults to TYPE_NORMAL; initData, refresh and onResume load the product only when the
        // type is TYPE_NORMAL.
        viewModel.type = intent.getIntExtra(EXTRA_TYPE, TYPE_NORMAL)
        // On success, stores the shop's user id (falling back to 99989) and opens the chat only if
        // shopId has been filled by a product or package load. Otherwise it shows a please-wait
        // toast, and the user must tap again.
        mineViewModel.findCustomerServiceData.observe(this) {
            handlerCenterResponseStatus(it.status, it.statusTip)
            when (it.status) {
                HttpResponseStatus.Status.SUCCESS -> {
                    val findCustomerServiceResponse = it.response as? FindCustomerServiceResponse
                    findCustomerServiceResponse?.data?.let {
                        shopUserId = it.shop_user_id ?: 99989
                        if (shopId != 0L) {
                            GoToChatActivity.start(
                                this,
                                shopUserId,
                                shopId,
                                shopName,
                                shopImg,
                                "goods",
                                productId.toInt(),
                                "jx_goods"
                            )
                        } else {
                            toast("正在加载数据中...，请稍后再试")
                        }
                    }
                }
                HttpResponseStatus.Status.FAILURE -> {
                    it.exception?.printStackTrace()
                }
                else -> {
                }
            }
        }
        // After a successful collect request, the cached product's flag is toggled locally instead
        // of fetched again. true becomes false, false becomes true and null becomes false, and the
        // button's selected state follows.
        viewModel.productCollectResultLiveData.observe(
            this
        ) {
            handlerResponseStatus(it.status, it.statusTip)
            if (it.status == HttpResponseStatus.Status.SUCCESS) {
                if (intent.getIntExtra(EXTRA_TYPE, TYPE_NORMAL) == TYPE_NORMAL) {
                    val websiteResponse = viewModel.normalProductLiveData.value
                    if (websiteResponse != null)
                        with(websiteResponse) {
                            response?.data?.let {
                                it.collected = it.collected?.not() ?: false
                                tvProductCollect.isSelected = it.collected == true
                            }
                        }
                }
            }
        }
        // Success notifies RxBus subscribers with a CartChangeEvent and closes the spec popup. On
        // failure the popup stays open.
        viewModel.addCartResultLiveData.observe(
            this,
        ) {
            handlerResponseStatus(it.status, it.statusTip)
            if (it.status == HttpResponseStatus.Status.SUCCESS) {
                toast(getString(R.string.add_cart_success))
                RxBus.post(CartChangeEvent())
                specPopupWindow?.dismiss()
            }
        }
        // The loading dialog is hidden on failure, or on success when the response carries data. A
        // success without data leaves it showing.
        viewModel.normalProductLiveData.observe(
            this,
        ) { it1 ->
            handlerResponseStatus(it1.status, it1.statusTip)
            if (it1.status == HttpResponseStatus.Status.SUCCESS) {
                it1.response?.data?.let {
                    hideDialogLoadingView()
                    fillBanner(it.images)
                    fillShop(it.shop)
                    it.shop?.let {
                        shopId = it?.shopId ?: 0L
                        shopName = it.shopName ?: ""
                        shopImg = it.shopIcon ?: ""
                    }
                    // Shows the product price in the total, falling back to 0.0 when price is
                    // null.
                    tvSum.text = "合计：￥${it1.response?.data?.price ?: "0.0"}"
                    sourcetype = it.sourceType
                    // The old comment section shows at most the one comment returned with the
                    // product, and its "more" link hides when there is none.
                    tvProductCommentMore.visibility = if (it.comment == null) View.GONE else View.VISIBLE
                    it.comment?.let {
                        commentAdapter.setNewData(mutableListOf(it))
                    }
                    tvProductCollect.isSelected = it.collected == true
                    val goodsContent = it.goodsContent
                    // The WebView is set up and loaded again on every successful response,
                    // including refresh and onResume reloads. Empty or null content skips it.
                    if (goodsContent?.isNotEmpty() == true) {
                        initWebView(goodsContent)
                    }
                    fillNormalProductData(it)
                    // The popup's default entry uses the product's own price and stock. keyName is
                    // chosen by whether the specPrice list is empty, and the image is the first
                    // banner image or empty.
                    val specPrice = SpecPriceEntity(
                        marketPrice = it.marketPrice ?: "0.0",
                        price = it.price ?: "0.0",
                        storeCount = it.storeCount ?: 0,
                        keyName = getString(if (it.specPrice.isEmpty()) R.string.default_spec_value else R.string.default_spec_null),
                        specImage = if (it.images.isNotEmpty()) it.images[0] else ""
                    )
                    // A new popup replaces the previous one on every successful load. The callback
                    // reads selectedSpec at confirm time, so specId is 0 when no spec was chosen.
                    specPopupWindow = NewProductSpecPopupWindow(this, specPrice, it.spec, it.specPrice) { type, amount ->
                        val specId = specPopupWindow?.selectedSpec?.id ?: 0L
                        when (type) {
                            NewProductSpecPopupWindow.TYPE_BUY -> {
                                if (!isUserLogin()) {
                                    setGoToHome()
                                    specPopupWindow?.dismiss()
                                    return@NewProductSpecPopupWindow
                                }
                                // Buy-now sends a single-line order (product id, spec id, amount)
                                // along with the id of the last coupon claimed on this screen, or
                                // an empty string if none was claimed.
                                val value = arrayListOf(
                                    OrderPreviewGoodsParamsEntity(
                                        intent.getLongExtra(EXTRA_ID, 0),
                                        specId,
                                        amount
                                    )
                                )
                                NewOrderPreviewActivity.buyNow_(
                                    this@ProductV2DetailActivity,
                                    2,
                                    value,
                                    goodCouponIds
                                )
                                specPopupWindow?.dismiss()
                            }
                            NewProductSpecPopupWindow.TYPE_CART -> {
                                if (!isUserLogin()) {
                                    setGoToHome()
                                    specPopupWindow?.dismiss()
                                    return@NewProductSpecPopupWindow
                                }
                                // The popup is not dismissed here; addCartResultLiveData's
                                // observer closes it only after the cart add succeeds.
                                viewModel.addCart(it.id ?: 0L, specId, amount)
                            }
                            NewProductSpecPopupWindow.TYPE_PACKAGE -> {
                                specPopupWindow?.dismiss()
                            }
                        }
                    }
                }
            }
            if (it1.status == HttpResponseStatus.Status.FAILURE) {
                hideDialogLoadingView()
            }
        }
        // Mirrors the product observer for package data, without the price, collect state or spec
        // popup; the package items get their own popups in fillPackageProductData.
        viewModel.packageLiveData.observe(
            this,
        ) {
            handlerResponseStatus(it.status, it.statusTip)
            if (it.status == HttpResponseStatus.Status.SUCCESS) {
                it.response?.data?.let {
                    hideDialogLoadingView()
                    fillBanner(it.images)
                    fillShop(it.shop)
                    it.shop?.let {
                        shopId = it?.shopId ?: 0L
                        shopName = it.shopName ?: ""
                        shopImg = it.shopIcon ?: ""
                    }
                    tvProductCommentMore.visibility = if (it.comment == null) View.GONE else View.VISIBLE
                    it.comment?.let {
                        commentAdapter.setNewData(mutableListOf(it))
                    }
                    val goodsContent = it.goodsContent
                    if (goodsContent?.isNotEmpty() == true) {
                        initWebView(goodsContent)
                    }
                    fillPackageProductData(it)
                }
            }
            if (it.status == HttpResponseStatus.Status.FAILURE) {
                hideDialogLoadingView()
            }
        }
        // The coupon list opens in the lazily built coupon popup. Claiming from it calls
        // getCoupon, and the result returns through couponGetLiveData.
        viewModel.productCouponLiveData.observe(
            this,
        ) {
            handlerResponseStatus(it.status, it.statusTip)
            if (it.status == HttpResponseStatus.Status.SUCCESS) {
                it.response?.data?.let {
                    //Coupon
                    couponPopupWindow.setData(it.toMutableList()).showPopupWindow()
                }
            }
        }
        viewModel.couponGetLiveData.observe(
            this
        ) {
            handlerResponseStatus(it.status, it.statusTip)
            if (it.status == HttpResponseStatus.Status.SUCCESS) {
                it.response?.let { result ->
                    couponPopupWindow.changeCouponStatus(result.uiPosition)
                    // Only the most recently claimed coupon id is kept. A null couponId becomes
                    // the text "null" through toString().
                    goodCouponIds = it.response?.couponId.toString()
                }
            }
        }
        // Fills the new comment section: a zero evaluate_count shows the empty label, and the
        // header shows the count and the good-rate percentage. Labels and comments are replaced
        // with each response.
        viewModel.productCommentsLiveData.observe(this) {
            handlerResponseStatus(it.status, it.statusTip)
            when (it.status) {
                HttpResponseStatus.Status.SUCCESS -> {
                    val response = it.response as? ProductCommentResponse
                    response?.data?.let {
                        it.evaluate_count_arr?.let {
                            findViewById<TextView>(R.id.tvNoCDataNew).visibility = if (it.evaluate_count != 0) {
                                View.GONE
                            } else View.VISIBLE
                            findViewById<TextView>(R.id.tvCNumber).text = "(${it.evaluate_count})"
                            findViewById<TextView>(R.id.tvGoodComment).text =
                                "好评率" +
                                        "${it.good_rate_count}" +
                                        "%"
                        }
                        commentLabelAdapter.setNewInstance(it.evaluate_default)
                        commentAdapterNew.setNewInstance(it.data)
                    }
                }
                else -> {
                }
            }
        }
    }

    private val bannerAdapter = ProductBannerAdapter()
    private val shopProductAdapter = ProductV2DetailAdapter(
        R.layout.item_v2_product_shop_product
    )
    private val tabAdapter = ProductTabV2Adapter()
    /**
     * Created on first access, which happens in initUI when it is attached to rvProduct.
     */
    private val commentAdapter by lazy {
        ProductCommentAdapter()
    }
    private val packageAdapter = ProductPackageAdapter()

    private val commentLabelAdapter by lazy {
        NewProductDetailLabelAdapter()
    }

    private val commentAdapterNew by lazy {
        NewCommentAdapter()
    }

    /**
     * Built from the application context and created on first access. onDestroy touches it, so it
     * is created there if no description was ever loaded.
     */
    private val webView by lazy {
        WebView(applicationContext)
    }
    /**
     * The popup's claim callback forwards the coupon type and row position to getCoupon.
     * couponGetLiveData later returns the same position as uiPosition so that row can be updated.
     */
    private val couponPopupWindow by lazy {
        NewProductCouponPopupWindow(this) { type, position ->
            viewModel.getCoupon(type, position)
        }
    }
    /**
     * Null until a product loads or a package item is tapped; each of those replaces it with a new
     * popup.
     */
    private var specPopupWindow: NewProductSpecPopupWindow? = null

    /**
     * Filled by couponGetLiveData and passed to buy-now; it stays empty until a coupon is claimed.
     */
    private var goodCouponIds = ""

    override fun initData() {

        // The product is requested only for the normal type, but comments are always requested
        // with the same id, even when it is 0.
        if (viewModel.type == TYPE_NORMAL) {
            viewModel.normalProduct(intent.getLongExtra(EXTRA_ID, 0))
        }
        //请求评论
        viewModel.productComments(intent.getLongExtra(EXTRA_ID, 0))
    }

    override fun onResume() {
        super.onResume()
        // When the stored isGoToHome flag is true, every resume shows a loading dialog and reloads
        // a normal product. The flag is not cleared here.
        val isGoToHome = SPUtil.getInstance("isGoToHome").getBoolean("isGoToHome", false)
        if (isGoToHome) {
            showDialogLoadingView("刷新数据中。。。")
            if (viewModel.type == TYPE_NORMAL) {
                viewModel.normalProduct(intent.getLongExtra(EXTRA_ID, 0))
            }
        }
    }

    override fun onDestroy() {
        setHomeNotFirst()
        // The WebView is taken out of its container before super.onDestroy().
        WebViewUtils.removeWebView(webView, container)
        super.onDestroy()

    }

    /**
     * The JS interface is registered under imagelistner before the page loads, so the script
     * injected in onPageFinished can call it. That script gives every img tag a click handler that
     * passes its index and src to openImageUrl.
     */
    private fun initWebView(goodsContent: String) {
        WebViewUtils.initWebView(webView)
        WebViewUtils.addWebView2Container(webView, container)
        webView.addJavascriptInterface(MyJavascriptInterface(this), "imagelistner")
        webView.webViewClient = object : WebViewClient() {
            override fun onPageFinished(view: WebView?, url: String?) {
                super.onPageFinished(view, url)
                //为详情中的图片添加点击事件
                webView.loadUrl(
                    ("javascript:(function(){" +
                            "var objs = document.getElementsByTagName(\"img\"); " +
                            "for(var i=0;i<objs.length;i++)  " +
                            "{" +
                            "    (function(idx){objs[idx].onclick=function()  " +
                            "    {  " +
                            "        window.imagelistner.openImageUrl(idx,this.src);  " +
                            "    }})(i);  " +
                            "}" +
                            "})()")
                )
            }
        }
        WebViewUtils.loadFullScreenHtml(webView, goodsContent)
    }

    /**
     * Each URL becomes an image banner item.
     */
    private fun fillBanner(images: List<String>) {
        val list = ArrayList<BannerUIEntity>()
        for (image in images) {
            list.add(BannerUIEntity(BannerUIEntity.IMAGE, null, image))
        }
        if (list.isNotEmpty()) {
            // Sets the offscreen page limit to the image count, e.g. 5 images keep 5 offscreen
            // pages. An empty list leaves the previous limit and clears the adapter.
            bannerProduct.offscreenPageLimit = list.size
        }
        bannerAdapter.setNewData(list)
    }

    private fun fillShop(shop: ShopEntity?) {
        // shop must not be null: the !! throws NullPointerException when a response has no shop.
        shop!!
        if (shop.products.isNotEmpty()) {
            val list = ArrayList<CartProductEntity>()
            list.addAll(shop.products)
            // A trailing item with itemType 1 is added after the shop's products, and only when
            // there are products. An empty product list leaves the adapter's earlier contents in
            // place.
            list.add(CartProductEntity().apply {
                itemType = 1
            })
            shopProductAdapter.setNewInstance(list)
        }
    }

    private fun fillNormalProductData(product: ProductEntity) {
        with(stubNormalProduct) {
            // Inflates the normal-product stub, if present, before the findViewById calls below
            // look up views inside it.
            this?.inflate()
        }
        findViewById<TextView>(R.id.tvNormalTitle).text = product.goodsName
        findViewById<TextView>(R.id.tvNormalPrice).text = getString(R.string.price_format, product.price)
        // Sales above 999 get a "+" suffix after the formatted count, e.g. 1500 shows as the
        // formatted 1500 followed by "+". A null saleNum is shown as 0.
        findViewById<TextView>(R.id.tvNormalCount).text = "${getString(R.string.store_count_format, product.saleNum ?: 0)}${if ((product.saleNum ?: 0) > 999) "+" else ""}"
        // The description row is hidden when goodsInfo is null or empty.
        findViewById<TextView>(R.id.tvNormalDesc).visibility = if (product.goodsInfo.isNullOrEmpty()) View.GONE else View.VISIBLE
        findViewById<TextView>(R.id.tvNormalDesc).text = product.goodsInfo
    }

    private fun fillPackageProductData(packageEntity: PackageEntity) {
        packageAdapter.setNewData(packageEntity.goods)
        packageAdapter.setOnItemClickListener { _, _, position ->
            val product = packageAdapter.data[position] as PackageProductEntity
            // Each tapped package item gets its own popup. Stock is capped at 1 unless
            // is_package_edit_num is "1", and the package price is included.
            val specPrice = SpecPriceEntity(
                keyName = getString(if (product.specPrice.isEmpty()) R.string.default_spec_value else R.string.default_spec_null),
                marketPrice = product.marketPrice ?: "0.0",
                packagePrice = product.package_price,
                price = product.price ?: "0.0",
                storeCount = if (product.is_package_edit_num == "1") product.storeCount ?: 0 else 1,
                specImage = if (packageEntity.images.isNotEmpty()) packageEntity.images[0] else ""
            )
            // Confirming writes the chosen amount and spec back into the package item and redraws
            // that row. Unlike the product popup, it does not place an order.
            specPopupWindow = NewProductSpecPopupWindow(this, specPrice, product.spec, product.specPrice) { _, amount ->
                (packageAdapter.data[position] as PackageProductEntity).productCount = amount
                (packageAdapter.data[position] as PackageProductEntity).selectedSpec = specPopupWindow?.selectedSpec
                packageAdapter.notifyItemChanged(position)
                specPopupWindow?.dismiss()
            }
            // Restores the item's earlier spec choice so that reopening the popup shows it
            // selected.
            product.selectedSpec?.let {
                specPopupWindow?.selectedSpec = it
            }
            specPopupWindow?.showPopupWindow(NewProductSpecPopupWindow.TYPE_PACKAGE)
        }
    }

    private fun shareProduct() {
        if (intent.getIntExtra(EXTRA_TYPE, TYPE_NORMAL) == TYPE_NORMAL) {
            viewModel.normalProductLiveData.value?.response?.data?.let {
                // Runs only for a loaded normal product. The poster popup needs
                // WRITE_EXTERNAL_STORAGE, and a denial shows a toast.
                requestPermission(
                    "android.permission.WRITE_EXTERNAL_STORAGE",
                    {
                        // The title comes from the config's shareTitle and the description from
                        // the goods name. A null shareUrl returns from the grant callback before
                        // the popup is shown.
                        PopupPosterV2Share(this)
                            .setData(
                                PopupPosterV2Share.ShareInfo(
                                    title = AccountManager.getConfig()?.shareTitle ?: "",
                                    description = it.goodsName ?: "",
                                    url = it.shareUrl ?: return@requestPermission,
                                    bean = it
                                )
                            ).showPopupWindow()
                    },
                    {
                        toast(getString(R.string.read_permission_deny))
                    }
                )
            }
        }
    }

    /**
     * shopId, shopName and shopImg are set by the product and package observers and passed to the
     * chat screen. shopUserId comes from the customer-service response.
     */
    private var shopId = 0L
    private var shopName = ""
    private var shopImg = ""
    private var shopUserId = 0
    /**
     * Holds the product's sourceType from the last successful product load; it starts as 1.
     */
    var sourcetype = 1
    private var productId = 0L
}
