/*
 * Shows the signed-in user's shopping cart grouped by shop and lets them select items, change
 * quantity, spec and coupons, delete items and go to checkout. Clicks in initUI and in the
 * adapter's item callback call CartViewModel request methods. Their results come back through the
 * LiveData observers registered in initViewModel, which update NewCartAdapter and publish a
 * CartStatusUIEntity on cartStatusChangeLiveData to redraw the bottom bar. cartModeLiveData holds
 * edit mode, which switches the confirm button between deleting and checking out. The fields
 * isrefresh, cartId and sourceType carry values from a request to the observer that handles its
 * result.
 */
package com.lorlara.srxsc.ui.home

import android.os.Bundle
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.SpannedString
import android.text.TextUtils
import android.text.style.RelativeSizeSpan
import android.view.View
import android.view.inputmethod.EditorInfo
import android.widget.ImageView
import android.widget.TextView
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.raltazo.mvvm.ext.view.textStringTrim
import com.lorlara.lib.base.BaseApplication
import com.lorlara.lib.base.ViewModelFragment
import com.lorlara.lib.http.BaseResponse
import com.lorlara.lib.http.HttpResponseStatus.Status
import com.lorlara.lib.utils.ToastUtil
import com.lorlara.lib.utils.manager.AccountManager
import com.lorlara.lib.widget.ClearEditText
import com.lorlara.lib.widget.TitleBar
import com.lorlara.srxsc.R
import com.lorlara.srxsc.entity.order.OrderPreviewResponse
import com.lorlara.srxsc.entity.product.CartCouponResponse
import com.lorlara.srxsc.entity.product.CartModeUiEntity
import com.lorlara.srxsc.entity.product.CartNumberChangeResponse
import com.lorlara.srxsc.entity.product.CartProductEntity
import com.lorlara.srxsc.entity.product.CartResponse
import com.lorlara.srxsc.entity.product.CartStatusUIEntity
import com.lorlara.srxsc.entity.product.ProductResponse
import com.lorlara.srxsc.entity.product.ReceiveCartCouponResponse
import com.lorlara.srxsc.entity.product.ShopEntity
import com.lorlara.srxsc.entity.product.SpecPriceEntity
import com.lorlara.srxsc.popup.product.NewProductRedSpecPopupWindow
import com.lorlara.srxsc.ui.product.NewProductDetailActivity
import com.lorlara.srxsc.ui.product.ShopActivity
import com.lorlara.srxsc.utils.Tools
import com.lorlara.srxsc.utils.drawableTop
import com.lorlara.srxsc.v2.ui.cart.NewCartAdapter
import com.lorlara.srxsc.v2.ui.cart.NewCartCouponPopupWindow
import com.lorlara.srxsc.v2.ui.cart.OnNewCartItemCallback
import com.lorlara.srxsc.v2.ui.order.NewOrderPreviewActivity
import com.lorlara.srxsc.vm.CartViewModel
import com.lorlara.srxsc.widget.dialog.DialogGroupShare
import com.luck.picture.lib.tools.ToastUtils
import com.qmuiteam.qmui.widget.dialog.QMUITipDialog
import com.scwang.smart.refresh.layout.SmartRefreshLayout
import razerdp.util.KeyboardUtils

/**
 * Cart screen using the fragment_cart_new layout and a CartViewModel. The title bar's back
 * controls are hidden, and the status bar is set up only when the "type" argument is not "1".
 */
class RedCartFragment : ViewModelFragment<CartViewModel>(R.layout.fragment_cart_new) {
    private var isrefresh = false
    private var mDialog: QMUITipDialog? = null
    private var refresh: Boolean = false
    private var cartId: Long = 0
    /**
     * The view model is scoped to this fragment and built with an AndroidViewModelFactory on the
     * application instance, so it lasts as long as this fragment rather than its activity.
     */
    override fun setViewModel(): CartViewModel {
        return ViewModelProvider(this, ViewModelProvider.AndroidViewModelFactory(
            BaseApplication.INSTANCE
        )).get(
            CartViewModel::class.java)
    }
    override fun initUI() {
        requireView().findViewById<ImageView>(R.id.imgBack).visibility = View.GONE
        requireView().findViewById<TextView>(R.id.tvBack).visibility = View.GONE

        // The share dialog is created lazily on the first tap and the same instance is reused for
        // later taps.
        requireView().findViewById<TextView>(R.id.tvShare).setOnClickListener { dialog.show() }
        var titleCart = requireView().findViewById<TitleBar>(R.id.titleCart)

        // A missing "type" argument becomes an empty string, which takes the same path as any
        // value other than "1".
        val stringType = arguments?.getString("type") ?: ""
        if (stringType != "1") {
            titleCart.setFragmentStatusBar()
        }

        // The mode object is mutated in place and then assigned back so the cartModeLiveData
        // observer runs again and relabels the title, total and confirm button. If no mode has
        // been set yet, a fresh CartModeUiEntity is toggled instead.
        titleCart.setRightClickListener {
            viewModel.cartModeLiveData.value =
                (viewModel.cartModeLiveData.value ?: CartModeUiEntity()).apply {
                    editMode = !editMode
                }
        }

        //搜索
        val etSearch = requireView().findViewById<ClearEditText>(R.id.etSearch)
        // Runs a cart query using the trimmed box text as the search term, shows the loading
        // dialog and closes the keyboard. The returned flag tells the editor whether the action
        // was the IME search action.
        etSearch.setOnEditorActionListener { _, actionId, _ ->
            val ok = actionId == EditorInfo.IME_ACTION_SEARCH
            val content = etSearch.textStringTrim()
            showLoadingView("加载中")
            viewModel.cartNew(content)
            KeyboardUtils.close(etSearch)
            ok
        }

        //cart
        val rvCart = requireView().findViewById<RecyclerView>(R.id.rvCart)

        rvCart.layoutManager = LinearLayoutManager(rvCart.context, RecyclerView.VERTICAL, false).apply {
            initialPrefetchItemCount = 6
        }
        // The adapter is lazy and is first built here. cartCallback is a plain val, so it is
        // already set when the lazy block reads it.
        rvCart.adapter = cartAdapter

        cartAdapter.addChildClickViewIds(
            R.id.ivCartShopImage,
            R.id.tvCartShopName,
            R.id.ivCartArrow,
            R.id.ivHeadCartSelected
        )

        // Header clicks in a shop row cast the row's item to ShopEntity. The image, name and arrow
        // open that shop, with 0 passed when shopId is null. The header checkbox toggles selection
        // for the whole shop and publishes the adapter's new totals.
        cartAdapter.setOnItemChildClickListener { adapter, view, position ->
            when (view.id) {
                R.id.ivCartShopImage,
                R.id.tvCartShopName,
                R.id.ivCartArrow -> {
                    val shopData = (adapter.data[position] as ShopEntity)
                    ShopActivity.open(this.requireActivity(), shopData.shopId ?: 0)
                }
                R.id.ivHeadCartSelected -> {
                    viewModel.cartStatusChangeLiveData.value =
                        cartAdapter.refreshSelectStatus(
                            shopId = (adapter.data[position] as ShopEntity).shopId
                        )
                }
            }
        }
        //emptyview
        val emptyView = layoutInflater.inflate(R.layout.layout_empty_data, null)
        val tvTips = emptyView.findViewById<TextView>(R.id.tv_empty_tips)
        tvTips.drawableTop(R.mipmap.ic_search_empty)
        // The inflated view with the search-empty icon shows whenever the adapter has no rows, for
        // example after a search matches nothing.
        cartAdapter.setEmptyView(emptyView)

        //checked
        requireView().findViewById<TextView>(R.id.tvCartCheckAll)
            .setOnClickListener {
                // The new state is the opposite of the button's own selected flag. The status
                // observer keeps that flag equal to selectAll, so repeated taps alternate between
                // selecting and clearing every item.
                viewModel.cartStatusChangeLiveData.value = cartAdapter.refreshSelectStatus(
                    hasAllChange = true,
                    selectAll = !it.isSelected
                )
            }

        //结算
        requireView().findViewById<TextView>(R.id.tvCartConfirm).setOnClickListener {
            // The source type of the current selection is saved before either branch. The checkout
            // branch passes it to the preview screen, and it also goes to the shared Tools flag,
            // which onDestroy resets to 1.
            sourceType = cartAdapter.uiEntity.source_type
            Tools.IS_FORBID_REFUND = sourceType
            // A null mode counts as not editing. In edit mode the button deletes the selected cart
            // ids and sets isrefresh so the delete observer reloads the list. Otherwise it opens
            // the order preview for those ids.
            when(viewModel.cartModeLiveData.value?.editMode ?: false) {
                true -> {
                    isrefresh = true
                    viewModel.deleteCart(cartAdapter.uiEntity.cartIds)
                }
                else -> {
                    NewOrderPreviewActivity.cart(requireActivity(), sourceType, cartAdapter.uiEntity.cartIds)
                }
            }
        }

        // Pull-to-refresh reloads the cart without a search term and then tells the layout to end
        // the refresh animation.
        requireView().findViewById<SmartRefreshLayout>(R.id.refreshLayout)
            .setOnRefreshListener {
                viewModel.cartNew()
                requireView().findViewById<SmartRefreshLayout>(R.id.refreshLayout).finishRefresh()
            }

    }

    override fun onDestroy() {
        super.onDestroy()
        // Puts the shared refund flag back to 1 once this screen is gone.
        Tools.IS_FORBID_REFUND = 1
    }
    /**
     * Loads the cart only when an account token is present. Without one, the list stays on the
     * empty view.
     */
    override fun initData() {
        if (AccountManager.token.isNotEmpty()) {
            showLoadingView("加载中")
            viewModel.cartNew()
        }
    }

    override fun initViewModel() {
        // Opens the order preview once a preview request succeeds with non-null data, using the
        // cart ids the adapter currently has selected.
        viewModel.orderPreviewLiveData.observe(viewLifecycleOwner) {
            handlerResponseStatus(it.status, it.statusTip)
            if (it.status == Status.SUCCESS) {
                val response = it.response as? OrderPreviewResponse ?:return@observe
                response.data ?:return@observe
                NewOrderPreviewActivity.cart(
                    requireActivity(),
                    sourceType,
                    cartAdapter.uiEntity.cartIds
                )
            }
        }

        // Redraws the bottom bar from the latest selection totals. Check-all follows selectAll and
        // confirm is enabled only when something is selected. The label then reads the flag just
        // set, so a selection of 3 shows "结算(3)" and an empty selection shows plain "结算".
        viewModel.cartStatusChangeLiveData.observe(viewLifecycleOwner) {
            requireView().findViewById<TextView>(R.id.tvCartCheckAll).isSelected = it.selectAll
            requireView().findViewById<TextView>(R.id.tvCartConfirm).isEnabled = it.selectAny
            requireView().findViewById<TextView>(R.id.tvCartConfirm).text = when (requireView().findViewById<TextView>(R.id.tvCartConfirm).isEnabled) {
                true -> "结算(${it.number})"
                false -> "结算"
            }
            requireView().findViewById<TextView>(R.id.tvCartTotalAmount)
                .apply {
                    text = SpannableStringBuilder().also {spannableString ->
                        spannableString.append("合计：")
                        // "合计：" has length 3, so the span covers only index 3 to 4, the "¥".
                        // Because the span is exclusive at its end, the price appended next keeps
                        // normal size. The builder is then copied into an immutable SpannedString.
                        val sizeSpan = RelativeSizeSpan(0.6f)
                        val index = spannableString.length
                        spannableString.append("¥")
                        spannableString.setSpan(sizeSpan, index, spannableString.length, Spanned.SPAN_INCLUSIVE_EXCLUSIVE)
                        spannableString.append("${it.totalPrice}")
                    }.let { charSequence ->
                        SpannedString(charSequence)
                    }
                }
        }
        // Edit mode hides the total and relabels the title action and the confirm button between
        // edit/finish and checkout/delete.
        viewModel.cartModeLiveData.observe(viewLifecycleOwner) {
            requireView().findViewById<TitleBar>(R.id.titleCart).setRightTextContent(
                when (it.editMode) {
                    true -> resources.getString(R.string.finish)
                    false -> resources.getString(R.string.edit)
                }
            )
            requireView().findViewById<TextView>(R.id.tvCartTotalAmount).visibility = when (it.editMode) {
                true -> View.GONE
                false -> View.VISIBLE
            }
            requireView().findViewById<TextView>(R.id.tvCartConfirm).text = when (it.editMode) {
                true -> resources.getString(R.string.delete)
                false -> resources.getString(R.string.cart_confirm)
            }
        }


        // A successful load replaces the whole adapter list. A success without data returns before
        // the loading dialog is hidden.
        viewModel.cartResultNewLiveData.observe(viewLifecycleOwner) {
            when (it.status) {
                Status.SUCCESS -> {
                    val response = it.response as? CartResponse
                    val products = response?.data ?: return@observe
                    hideLoadingView()
                    cartAdapter.setNewInstance(products)
                    requireView().findViewById<RecyclerView>(R.id.rvCart).apply {
                        // After 300 ms the bar is reset to a default CartStatusUIEntity and edit
                        // mode is forced off, so each reload leaves the screen in checkout mode
                        // with the bar cleared.
                        postDelayed({
                            viewModel.cartStatusChangeLiveData.value = CartStatusUIEntity()
                            viewModel.cartModeLiveData.value = (viewModel.cartModeLiveData.value ?: CartModeUiEntity()).apply {
                                editMode = false
                            }
                        }, 300)
                    }
                }
                Status.FAILURE -> {
                    hideLoadingView()
                    it.exception?.printStackTrace()
                    toast(it.statusTip)
                }
                else -> {
                }
            }
        }
        // A quantity change updates the adapter row for response.cartId with the new goodsNumber.
        // When the server also returns rows, the first row's deal_price is passed too. An empty
        // non-null list leaves the adapter unchanged.
        viewModel.cartNumberChangeLiveData.observe(viewLifecycleOwner) {
            handlerResponseStatus(it.status, it.statusTip)
            if (it.status == Status.SUCCESS) {
                val response = it.response as? CartNumberChangeResponse ?: return@observe
                if (response.data == null) {
                    viewModel.cartStatusChangeLiveData.value = cartAdapter.refreshSelectStatus(response.cartId, response.goodsNumber)
                } else if ((response.data?:return@observe).isNotEmpty()) {
                    viewModel.cartStatusChangeLiveData.value = cartAdapter.refreshSelectStatus(response.cartId, response.goodsNumber, dealPrice = (response.data?:return@observe)[0].deal_price)
                }
            }
        }
        viewModel.cartDeleteLiveData.observe(viewLifecycleOwner) {
            handlerResponseStatus(it.status, it.statusTip)
            if (it.status == Status.SUCCESS) {
                // Reloads the list after a delete when the item callback asked for it through the
                // refresh flag; the confirm button's delete always sets it.
                if(isrefresh==true){
                    initData()
                }
            }
        }
        // Cart changes made elsewhere and logouts set the flag that onResume checks.
        viewModel.cartChangeSubscribe().observe(viewLifecycleOwner) { refresh = true }
        viewModel.logoutSubscribe().observe(viewLifecycleOwner) { refresh = true }
        viewModel.productCollectNewResultLiveData.observe(viewLifecycleOwner) {
            if(it.status==Status.SUCCESS){
                val baseResponse = it.response as? BaseResponse
                if (baseResponse != null && !TextUtils.isEmpty(baseResponse.msg)) {
                    baseResponse.msg?.let { it1 -> ToastUtil.show(it1) }
                }
            }
        }

        // The product details requested by specificationDialog arrive here. Each success builds a
        // new spec popup whose default entry shows the product's prices, stock and first image.
        // Missing values fall back to "0.0", 0 or an empty image string.
        viewModel.normalProductLiveData.observe(viewLifecycleOwner) {
            if (it.status == Status.FAILURE) hideLoadingView()
            if (it.status == Status.SUCCESS) {
                hideLoadingView()
                val productResponse = it.response as? ProductResponse ?: return@observe
                val productEntity = productResponse.data ?: return@observe
                specPopupWindow = NewProductRedSpecPopupWindow(
                    requireContext(),
                    productEntity.let { entity ->
                        SpecPriceEntity(
                            null,
                            null,
                            when (entity.specPrice.isEmpty()) {
                                // The default spec label depends on whether the product has any
                                // spec prices at all.
                                true -> resources.getString(R.string.default_spec_value)
                                false -> resources.getString(R.string.default_spec_null)
                            },
                            entity.marketPrice ?: "0.0",
                            null,
                            null,
                            entity.price ?: "0.0",
                            entity.deal_price ?: "0.0",
                            entity.storeCount ?: 0,
                            if (entity.images.isNotEmpty()) entity.images[0] else ""
                        )
                    },
                    productEntity.spec,
                    productEntity.specPrice,
                    onConfirm = { _: Long, num: Int ->
                        viewModel.changeCartSpecification(
                            cartId,
                            (specPopupWindow?.selectedSpec?.id ?: 0).toString(),
                            source_type = productEntity.sourceType.toString(),
                            number = num
                        )
                        specPopupWindow?.apply {
                            // After confirming, the popup is dismissed and its reference cleared,
                            // so the next spec request starts with a fresh window.
                            dismiss()
                            specPopupWindow = null
                        }
                    }
                )
                specPopupWindow?.apply {
                    if (!isShowing) {
                        showPopupWindow(NewProductRedSpecPopupWindow.TYPE_CART)
                    }
                }
            }
        }

        /**
         * 商品规格变更
         */
        viewModel.cartSpecificationLiveData.observe(viewLifecycleOwner) { respond ->
            when (respond.status) {
                // On success, only the first returned row is handed to the adapter. The adapter
                // applies it and returns the new bar totals.
                Status.SUCCESS -> {
                    val response = respond.response as? CartNumberChangeResponse ?: return@observe
                    val data = response.data ?: return@observe
                    viewModel.cartStatusChangeLiveData.value =
                        cartAdapter.specificationModify(data[0])
                }

                Status.FAILURE -> {
                    respond.exception?.printStackTrace()
                    // Failures are reported with a toast and the list is left as it was.
                    ToastUtils.s(requireContext(), respond.statusTip)
                }
                else -> {
                }
            }
        }
        /**
         * 可用优惠券列表
         */
        viewModel.couponListLiveData.observe(viewLifecycleOwner) {
            if (it.status == Status.SUCCESS) {
                val respond: CartCouponResponse =
                    it.response as? CartCouponResponse ?: return@observe
                val couponListEntity = respond.data ?: return@observe
                // The popup always receives the cart id, quantity, item id and coupon data. It
                // opens only when either the own-coupon list or the other-coupon list has entries,
                // so an empty result updates it without showing anything.
                when (null != couponListEntity && (couponListEntity.coupon_info.isNotEmpty() || couponListEntity.other_coupon.isNotEmpty())) {
                    true -> {
                        couponPopupWindow
                            .setData(
                                respond.cart_id,
                                respond.goods_num,
                                respond.item_id,
                                couponListEntity
                            )
                            .showPopupWindow()
                    }
                    false -> {
                        couponPopupWindow
                            .setData(
                                respond.cart_id,
                                respond.goods_num,
                                respond.item_id,
                                couponListEntity
                            )
                    }
                }
            }
        }

        /**
         * 优惠券领取
         */
        viewModel.couponReceiveLiveData.observe(viewLifecycleOwner) {
            val response: ReceiveCartCouponResponse =
                it.response as? ReceiveCartCouponResponse ?: return@observe
            // A code of 1 marks the coupon at uiPosition as received inside the open popup. Any
            // other code, including null, shows the server message.
            when (response.code != null && 1 == response.code) {
                true -> {
                    couponPopupWindow.changeCouponStatus(response.uiPosition)
                }
                false -> {
                    ToastUtil.show("${response.msg}")
                }
            }
        }
    }

    /**
     * Each call builds and shows a new loading dialog and keeps only the newest in mDialog, which
     * hideLoadingView dismisses.
     */
    override fun showLoadingView(content: String?) {
        mDialog = QMUITipDialog.Builder(requireContext())
            .setIconType(QMUITipDialog.Builder.ICON_TYPE_LOADING)
            .setTipWord(content)
            .create()
        mDialog?.show()
    }

    override fun hideLoadingView() {
        mDialog?.dismiss()
    }

    /**
     * The first resume skips the refresh because initData already loads. The flag is then left
     * true, so every later resume with a token auto-refreshes the list.
     */
    override fun onResume() {
        super.onResume()
        if (refresh&& AccountManager.token.isNotEmpty()) requireView().findViewById<SmartRefreshLayout>(R.id.refreshLayout).autoRefresh()
        refresh = true
    }

    private val cartAdapter: NewCartAdapter by lazy {
        NewCartAdapter(cartCallback)
    }
    val dialog: DialogGroupShare by lazy {
        DialogGroupShare(requireContext())
    }
    /**
     * 优惠券
     */
    private val couponPopupWindow: NewCartCouponPopupWindow by lazy {
        NewCartCouponPopupWindow(
            requireContext(),
            onCouponGet = { cartId, goodsNum, itemId, uiPosition, couponInfo ->
                couponInfo?.let {
                    // A coupon already received is applied by resending the item's spec with that
                    // coupon's id and quantity, and then the popup closes. An unreceived coupon is
                    // claimed first, and that result goes to couponReceiveLiveData together with
                    // its row position.
                    when (it.is_receive == true) {
                        true -> {
                            viewModel.changeCartSpecification(
                                cartId, itemId, it.id.toString(),
                                number = goodsNum
                            )
                            couponPopupWindow.dismiss()
                        }
                        false -> {
                            viewModel.cartGoodsCouponReceive(it.id.toString(), uiPosition)
                        }
                    }
                }
            }
        )
    }
    private var specPopupWindow: NewProductRedSpecPopupWindow? = null
    /**
     * Starts at 1 and is replaced by the source type of the last item whose selection changed, or
     * by the adapter's value when confirm is tapped.
     */
    var sourceType: Int = 1

    private val cartCallback = object : OnNewCartItemCallback {
        // Records the item's source type, then republishes the totals after the adapter updates
        // that item's selection.
        override fun selectStatusChanged(product: CartProductEntity) {
            sourceType = product.source_type
            viewModel.cartStatusChangeLiveData.value =
                cartAdapter.refreshSelectStatus(
                    product.id
                )
        }

        override fun cancelCoupon(product: CartProductEntity) {
            // Resends the item's current spec with "no" in the argument where onCouponGet passes a
            // coupon id, keeping its quantity. A null id or quantity is sent as 0.
            viewModel.changeCartSpecification(product.id?: 0,product.specId.toString(),"no",number = product.goodsNum?: 0)
        }

        override fun productClick(product: CartProductEntity) {
            NewProductDetailActivity.normalProduct(
                requireContext(),
                product.goodsId?:0,
                true
            )
        }

        // Saves the row's cart id for the popup's confirm handler before requesting product
        // details. The popup opens when normalProductLiveData answers.
        override fun specificationDialog(product: CartProductEntity) {
            cartId = product.id?:0
            showLoadingView("加载中")
            viewModel.normalProduct(product.goodsId?:0)
        }

        // Requests the coupons available for this cart row. The answer opens couponPopupWindow
        // through couponListLiveData.
        override fun cartCoupon(product: CartProductEntity) {
            /**
             * 获取商品优惠券
             */
            viewModel.getGoodsFeedCoupon(
                product.id?:0,
                product.goodsId?:0,
                product.goodsNum?:0,
                 product.specId.toString()
            )
        }

        // Sends the final quantity chosen in the row. The new value reaches the adapter only
        // through the cartNumberChangeLiveData observer.
        override fun numberChange(finalNumber: Int, product: CartProductEntity) {
            viewModel.updateCartNumber(product.id?:0, finalNumber)
        }

        override fun showInputDialog(finalNumber: Int, product: CartProductEntity) {

        }

        // The item decides through refresh whether the list reloads after this delete. The flag
        // stays set until another delete overwrites it.
        override fun deleteCart(refresh: Boolean, product: CartProductEntity) {
            isrefresh=refresh
            viewModel.deleteCart(product.id.toString())
        }
        override fun collectCart(product: CartProductEntity) {
            viewModel.collectProduct(product.goodsId?:0)
        }
    }

    companion object {
        /**
         * The type string is stored in the arguments and read in initUI to decide whether this
         * fragment sets up the status bar.
         */
        fun newInstance(type: String): RedCartFragment {
            val args = Bundle()
            args.putString("type", type)
            return RedCartFragment().apply {
                arguments = args
            }
        }
    }
}
