/*
 * Shows a shopping cart grouped by shop and lets the user select rows, change quantity,
 * specification or coupon, delete items, or go on to order preview. The adapter callback, the
 * shop-header clicks and the bottom bar each call a CartViewModel method. The answers come back
 * through the LiveData observers set up in initViewModel. These either reload the whole cart with
 * cartNew or push the CartStatusUIEntity the adapter returns into cartStatusChangeLiveData, which
 * drives the check-all button, the confirm button and the total label. The fields cartId,
 * sourceType, isrefresh and refresh carry state from a request to its later response or to the
 * next time the fragment is resumed or shown.
 */
package com.lorlara.srxsc.v2.ui.cart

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
import com.lorlara.lib.http.HttpResponseStatus
import com.lorlara.lib.utils.ToastUtil
import com.lorlara.lib.widget.ClearEditText
import com.lorlara.lib.widget.TitleBar
import com.lorlara.srxsc.R
import com.lorlara.srxsc.entity.product.CartModeUiEntity
import com.lorlara.srxsc.entity.product.CartProductEntity
import com.lorlara.srxsc.entity.product.CartStatusUIEntity
import com.lorlara.srxsc.entity.product.CouponInfro
import com.lorlara.srxsc.entity.product.ShopEntity
import com.lorlara.srxsc.entity.product.SpecPriceEntity
import com.lorlara.srxsc.popup.product.NewProductRedSpecPopupWindow
import com.lorlara.srxsc.ui.product.NewProductDetailActivity
import com.lorlara.srxsc.ui.product.ShopActivity
import com.lorlara.srxsc.utils.Tools
import com.lorlara.srxsc.utils.drawableTop
import com.lorlara.srxsc.v2.ui.act.maker.ShoppingTrolleyAct
import com.lorlara.srxsc.v2.ui.order.NewOrderPreviewActivity
import com.lorlara.srxsc.vm.CartViewModel
import com.lorlara.srxsc.widget.dialog.DialogGroupShare
import com.luck.picture.lib.tools.ToastUtils
import com.qmuiteam.qmui.widget.dialog.QMUITipDialog
import com.scwang.smart.refresh.layout.SmartRefreshLayout
import razerdp.util.KeyboardUtils

class NewCartFragment : ViewModelFragment<CartViewModel>(R.layout.fragment_cart_new) {

    /**
     * The cart row id saved when the specification dialog is requested, so the popup's confirm
     * callback, built later in the normalProductLiveData observer, knows which row to change.
     */
    var cartId = 0L
    /**
     * Set before each deleteCart request and read by the cartDeleteLiveData observer to decide
     * whether to reload; it keeps its last value until the next delete sets it again.
     */
    private var isrefresh = false
    private val cartAdapter: NewCartAdapter by lazy { NewCartAdapter(cartCallback) }
    /**
     * Set when the view model reports a cart change or a logout; onResume or onHiddenChanged
     * consumes it by reloading and clearing it.
     */
    private var refresh = false
    /**
     * Holds only the most recently created loading dialog; hideLoadingView dismisses this one.
     */
    private var mDialog: QMUITipDialog? = null
    /**
     * Rebuilt on every successful product load and set back to null once the user confirms a
     * specification.
     */
    var specPopupWindow: NewProductRedSpecPopupWindow? = null
    val dialog by lazy { DialogGroupShare(requireContext()) }

    /**
     * Created on first use. Its callback either applies an already received coupon to the row
     * through changeCartSpecification and closes the popup, or claims the coupon, whose result
     * arrives in couponReceiveLiveData with the list position. A null coupon does nothing.
     */
    private val couponPopupWindow: NewCartCouponPopupWindow by lazy {
        NewCartCouponPopupWindow(requireContext()) { goodCartId: Long, goodsNum: Int, itemId: String, position: Int, infro: CouponInfro? ->
            if (infro != null) {
                if (infro.is_receive == true) {
                    viewModel.changeCartSpecification(
                        goodCartId,
                        itemId,
                        infro.id.toString(),
                        null,
                        goodsNum
                    )
                    couponPopupWindow.dismiss()
                } else {
                    viewModel.cartGoodsCouponReceive(infro.id.toString(), position)
                }
            }
        }
    }
    /**
     * Source type taken from the last tapped row or from the adapter's summary; it is passed to
     * order preview and copied to Tools.IS_FORBID_REFUND on confirm.
     */
    var sourceType = 1

    /**
     * Row actions from NewCartAdapter; each one sends one view-model request, and the views change
     * only when the matching observer receives the answer.
     */
    private val cartCallback = object : OnNewCartItemCallback {
        override fun productClick(product: CartProductEntity) {
            NewProductDetailActivity.normalProduct(
                requireContext(),
                product.goodsId ?: 0L,
                true
            )
        }

        override fun collectCart(product: CartProductEntity) {
            viewModel.collectProduct(product.goodsId ?: 0L)
        }

        override fun deleteCart(refresh: Boolean, product: CartProductEntity) {
            // The caller decides whether a successful delete reloads the list.
            isrefresh = refresh
            viewModel.deleteCart(product.id.toString())

        }

        override fun showInputDialog(finalNumber: Int, product: CartProductEntity) {

        }

        override fun numberChange(finalNumber: Int, product: CartProductEntity) {
            // Only sends the request; the row's quantity and the totals are updated when
            // cartNumberChangeLiveData answers.
            viewModel.updateCartNumber(product.id ?: 0L, finalNumber)
        }

        override fun cartCoupon(product: CartProductEntity) {
            // Requests the coupons for this row. The response echoes the cart id, goods number and
            // item id, so the coupon popup can later act on the same row.
            viewModel.getGoodsFeedCoupon(
                product.id ?: 0,
                product.goodsId ?: 0,
                product.goodsNum ?: 0,
                product.specId.toString()
            )
        }

        override fun cancelCoupon(product: CartProductEntity) {
            // Sends "no" in the argument that carries a coupon id in the coupon popup's call,
            // keeping the row's current spec and quantity; the changed row comes back through
            // cartSpecificationLiveData.
            viewModel.changeCartSpecification(
                product.id ?: 0,
                product.specId.toString(),
                "no",
                null,
                product.goodsNum ?: 0
            )
        }

        override fun specificationDialog(product: CartProductEntity) {
            // Saved here because the product response handled in normalProductLiveData carries no
            // cart row id.
            cartId = product.id ?: 0L
            showLoadingView("加载中")
            viewModel.normalProduct(product.goodsId ?: 0L)
        }

        override fun selectStatusChanged(product: CartProductEntity) {
            // Records the tapped row's source type, then lets the adapter toggle that row and
            // return new totals for the bottom bar.
            sourceType = product.source_type
            viewModel.cartStatusChangeLiveData.value =
                cartAdapter.refreshSelectStatus(product.id)
        }
    }

    override fun setViewModel(): CartViewModel {
        // Scoped to this fragment through ViewModelProvider(this), so each fragment instance gets
        // its own CartViewModel.
        val factory = ViewModelProvider.AndroidViewModelFactory(BaseApplication.INSTANCE)
        return ViewModelProvider(this, factory)[CartViewModel::class.java]
    }

    override fun initUI() {
        requireView().findViewById<TextView>(R.id.tvShare).setOnClickListener {
            dialog.show()
        }
        // The cast requires the host activity to be ShoppingTrolleyAct.
        requireView().findViewById<ImageView>(R.id.imgBack).setOnClickListener {
            (activity as ShoppingTrolleyAct).finish()
        }
        val titleBar = requireView().findViewById<TitleBar>(R.id.titleCart)
        val type = arguments?.getString("type") ?: ""
        // Any value other than "1", including a missing argument read as "", applies
        // setFragmentStatusBar.
        if (type != "1") {
            titleBar.setFragmentStatusBar()
        }
        titleBar.setRightClickListener {
            // Flips edit mode, starting from a default CartModeUiEntity when none has been posted
            // yet; the cartModeLiveData observer then relabels the title and the bottom bar.
            viewModel.cartModeLiveData.value =
                (viewModel.cartModeLiveData.value ?: CartModeUiEntity()).apply {
                    editMode = !editMode
                }
        }
        val searchProduct = requireView().findViewById<ClearEditText>(R.id.etSearch)
        // Any editor action runs the search; only the search action reports it as handled
        searchProduct.setOnEditorActionListener { v, actionId, event ->
            val done = actionId == EditorInfo.IME_ACTION_SEARCH
            showLoadingView("加载中")
            // The search result arrives in cartResultNewLiveData, the same way as a normal load.
            viewModel.cartNew(searchProduct.textStringTrim())
            KeyboardUtils.close(searchProduct)
            done

        }

        // rv cart
        requireView().findViewById<RecyclerView>(R.id.rvCart).apply {
            layoutManager = LinearLayoutManager(context).apply {
                initialPrefetchItemCount = 6
                orientation = RecyclerView.VERTICAL
            }
            adapter = cartAdapter
        }
        // Header views of shop items. The listener below casts the clicked item to ShopEntity, so
        // these ids must only occur in shop items.
        cartAdapter.addChildClickViewIds(
            R.id.ivCartShopImage,
            R.id.tvCartShopName,
            R.id.tvCartShopVisitStore,
            R.id.ivHeadCartSelected
        )
        cartAdapter.setOnItemChildClickListener { adapter, view, position ->
            when (view.id) {
                R.id.ivCartShopImage, R.id.tvCartShopName, R.id.tvCartShopVisitStore -> {
                    ShopActivity.open(
                        requireActivity(),
                        (adapter.data[position] as ShopEntity).shopId ?: 0L
                    )
                }
                R.id.ivHeadCartSelected -> {
                    // Toggles every row of that shop through the adapter.
                    viewModel.cartStatusChangeLiveData.value =
                        cartAdapter.refreshSelectStatus(shopId = (adapter.data[position] as ShopEntity).shopId)
                }
            }
        }


        // empty data
        val emptyLayout = layoutInflater.inflate(R.layout.layout_empty_data, null)
        emptyLayout.findViewById<TextView>(R.id.tvEmptyMessage).apply {
            drawableTop(R.mipmap.ic_search_empty)
        }
        cartAdapter.setEmptyView(emptyLayout)
        requireView().findViewById<TextView>(R.id.tvCartCheckAll).setOnClickListener {
            // Passes the opposite of the button's current selected state. The status observer then
            // sets isSelected from the adapter's result, so the button shows the adapter's state
            // rather than simply the tap.
            viewModel.cartStatusChangeLiveData.value =
                cartAdapter.refreshSelectStatus(hasAllChange = true, selectAll = !it.isSelected)
        }
        requireView().findViewById<TextView>(R.id.tvCartConfirm).setOnClickListener {
            // In edit mode this deletes every selected cart id and reloads afterwards; otherwise
            // it opens order preview with the same ids.
            sourceType = cartAdapter.uiEntity.source_type
            // Global flag, put back to 1 in onDestroy.
            Tools.IS_FORBID_REFUND = sourceType
            if (viewModel.cartModeLiveData.value?.editMode == true) {
                isrefresh = true
                viewModel.deleteCart(cartAdapter.uiEntity.cartIds)
            } else {
                NewOrderPreviewActivity.cart(
                    requireActivity(),
                    sourceType,
                    cartAdapter.uiEntity.cartIds
                )
            }

        }
        requireView().findViewById<SmartRefreshLayout>(R.id.refreshLayout)
            .setOnRefreshListener {
                viewModel.cartNew()
                // finishRefresh runs right after the request is sent, so the pull indicator closes
                // before the data arrives.
                requireView().findViewById<SmartRefreshLayout>(R.id.refreshLayout)
                    .finishRefresh()
            }
    }

    override fun onDestroy() {
        super.onDestroy()
        // Restores the global flag, so code that reads it after this fragment is gone sees 1
        // again.
        Tools.IS_FORBID_REFUND = 1
    }

    override fun initData() {
        // Reloads the full cart with no search term; also used as the reload after a delete and
        // when the fragment is shown again.
        showLoadingView("加载中")
        viewModel.cartNew()
    }

    override fun initViewModel() {
        // Opens order preview only for a successful response with data, using the cart ids the
        // adapter holds now rather than anything from the response.
        viewModel.orderPreviewLiveData.observe(viewLifecycleOwner) {
            handlerResponseStatus(it.status, it.statusTip)
            if (it.status == HttpResponseStatus.Status.SUCCESS) {
                if (it.response?.data != null) {
                    NewOrderPreviewActivity.cart(
                        requireActivity(),
                        sourceType,
                        cartAdapter.uiEntity.cartIds
                    )
                }
            }
        }
        // Example: selectAll false, selectAny true and number 3 give an unchecked check-all button
        // and an enabled confirm button with (3) appended to its label.
        viewModel.cartStatusChangeLiveData.observe(viewLifecycleOwner) {
            requireView().findViewById<TextView>(R.id.tvCartCheckAll).isSelected = it.selectAll
            requireView().findViewById<TextView>(R.id.tvCartConfirm).isEnabled = it.selectAny
            // Reads the isEnabled value set just above, so the count is shown only while something
            // is selected.
            requireView().findViewById<TextView>(R.id.tvCartConfirm).text =
                if (requireView().findViewById<TextView>(R.id.tvCartConfirm).isEnabled) {
                    "结算(${it.number})"
                } else {
                    "结算"
                }

            // compute total amount
            val v = requireView().findViewById<TextView>(R.id.tvCartTotalAmount)
            val builder = SpannableStringBuilder()
            builder.append("合计：")
            // The size span covers only the currency sign: it starts after the prefix and ends at
            // the builder length right after the sign is appended. Its end is exclusive, so the
            // amount appended next is drawn at full size while the sign is drawn at 60%.
            var length = builder.length
            val relSize = RelativeSizeSpan(.6F)
            builder.append("¥")
            builder.setSpan(
                relSize,
                length,
                builder.length,
                Spanned.SPAN_INCLUSIVE_EXCLUSIVE
            )
            builder.append("${it.totalPrice}")
            v.text = SpannedString(builder)

        }
        // Edit mode hides the total and turns the confirm button into delete; the confirm click
        // handler checks the same flag.
        viewModel.cartModeLiveData.observe(viewLifecycleOwner) {
            requireView().findViewById<TitleBar>(R.id.titleCart)
                .setRightTextContent(if (it.editMode) getString(R.string.finish) else getString(R.string.edit))
            requireView().findViewById<TextView>(R.id.tvCartTotalAmount).visibility =
                if (it.editMode) View.GONE else View.VISIBLE
            requireView().findViewById<TextView>(R.id.tvCartConfirm).text =
                if (it.editMode) getString(R.string.delete) else getString(R.string.cart_confirm)
        }
        viewModel.cartResultNewLiveData.observe(viewLifecycleOwner) {
            when (it.status) {
                HttpResponseStatus.Status.SUCCESS -> {
                    val new = it.response?.data
                    if (new != null) {
                        hideLoadingView()
                        // Replaces the whole adapter list with the loaded data.
                        cartAdapter.setNewInstance(new)
                        // reset selection and leave edit mode once the new list is laid out
                        requireView().findViewById<RecyclerView>(R.id.rvCart).postDelayed({
                            viewModel.cartStatusChangeLiveData.value = CartStatusUIEntity()
                            viewModel.cartModeLiveData.value =
                                (viewModel.cartModeLiveData.value ?: CartModeUiEntity()).apply {
                                    editMode = false
                                }
                        }, 300)
                    }
                }
                // A failure closes the loading dialog and shows the status tip; other statuses
                // leave the screen as it is.
                HttpResponseStatus.Status.FAILURE -> {
                    hideLoadingView()
                    it.exception?.printStackTrace()
                    toast(it.statusTip)
                }
                else -> {}
            }
        }
        viewModel.cartNumberChangeLiveData.observe(viewLifecycleOwner) {
            handlerResponseStatus(it.status, it.statusTip)
            if (it.status == HttpResponseStatus.Status.SUCCESS) {
                val res = it.response
                if (res != null) {
                    // Without data the adapter updates only the row's id and quantity. With data
                    // it also applies the first entry's deal_price. A non-null but empty list
                    // updates nothing.
                    if (res?.data == null) {
                        viewModel.cartStatusChangeLiveData.value =
                            cartAdapter.refreshSelectStatus(res?.cartId, res?.goodsNumber)
                    } else {
                        if (res.data?.isNotEmpty() == true) {
                            viewModel.cartStatusChangeLiveData.value =
                                cartAdapter.refreshSelectStatus(
                                    res.cartId,
                                    res.goodsNumber,
                                    dealPrice = res.data?.get(0)?.deal_price
                                )
                        }
                    }
                }
            }
        }
        viewModel.cartDeleteLiveData.observe(viewLifecycleOwner) {
            handlerResponseStatus(it.status, it.statusTip)
            if (it.status == HttpResponseStatus.Status.SUCCESS) {
                // Reloads the list when the row callback asked for it; an edit-mode delete always does.
                if (isrefresh) {
                    initData()
                }
            }
        }
        // Only marks the cart as stale; the reload happens on the next resume or show.
        viewModel.cartChangeSubscribe().observe(viewLifecycleOwner) {
            refresh = true
        }
        viewModel.logoutSubscribe().observe(viewLifecycleOwner) {
            refresh = true
        }
        viewModel.productCollectNewResultLiveData.observe(viewLifecycleOwner) {
            // Shows a toast only for a success that carries a non-empty message.
            if (it.status == HttpResponseStatus.Status.SUCCESS && !TextUtils.isEmpty(it.response?.msg)) {
                it.response?.msg?.let { it1 -> ToastUtil.show(it1) }
            }
        }

        viewModel.normalProductLiveData.observe(viewLifecycleOwner) {
            // Success and failure both close the loading dialog that specificationDialog opened.
            if (it.status == HttpResponseStatus.Status.FAILURE) hideLoadingView()
            if (it.status == HttpResponseStatus.Status.SUCCESS) {
                hideLoadingView()
                val productInfo = it.response?.data
                if (productInfo != null) {
                    hideLoadingView()
                    // The product's missing prices fall back to "0.0", missing stock falls back to
                    // 0, and an empty image list falls back to an empty image path.
                    specPopupWindow = NewProductRedSpecPopupWindow(
                        requireContext(),
                        SpecPriceEntity(
                            price = productInfo.price ?: "0.0",
                            marketPrice = productInfo.marketPrice ?: "0.0",
                            keyName = getString(if (productInfo.specPrice.isEmpty()) R.string.default_spec_value else R.string.default_spec_null),
                            deal_price = productInfo.deal_price ?: "0.0",
                            specImage = productInfo.images.let { if (it.isNotEmpty()) it[0] else "" },
                            storeCount = productInfo.storeCount ?: 0
                        ),
                        specList = productInfo.spec,
                        specPriceList = productInfo.specPrice
                    ) { specPriceId, number ->
                        val specId = specPopupWindow?.selectedSpec?.id?:0
                        // Sends the new spec and the chosen quantity for the row saved in cartId,
                        // with no coupon argument and the product's source type.
                        viewModel.changeCartSpecification(
                            cartId,
                            specId.toString(),
                            null,
                            productInfo.sourceType.toString(),
                            number
                        )
                        if (specPopupWindow != null) {
                            specPopupWindow?.dismiss()
                            specPopupWindow = null
                        }
                    }
                    if (specPopupWindow?.isShowing == true) return@observe
                    specPopupWindow?.showPopupWindow(NewProductRedSpecPopupWindow.TYPE_CART)
                }
            }
        }
        viewModel.cartSpecificationLiveData.observe(viewLifecycleOwner) {
            when (it.status) {
                HttpResponseStatus.Status.SUCCESS -> {
                    val new = it.response?.data
                    if (new != null) {
                        // The first row of the response is merged into the adapter, which returns
                        // new totals; this requires the list to hold at least one row.
                        viewModel.cartStatusChangeLiveData.value =
                            cartAdapter.specificationModify(new[0])
                    }
                }
                HttpResponseStatus.Status.FAILURE -> {
                    it.exception?.printStackTrace()
                    ToastUtils.s(requireContext(), it.statusTip)
                }
                else -> {}
            }

        }
        viewModel.couponListLiveData.observe(viewLifecycleOwner) {
            if (it.status == HttpResponseStatus.Status.SUCCESS) {
                val resData = it.response
                if (resData?.data != null) {
                    val data = resData.data!!
                    // With both coupon lists empty, the popup still receives the data but is not
                    // opened.
                    if (data.coupon_info.size == 0 && data.other_coupon.size == 0) {
                        couponPopupWindow.setData(
                            it.response?.cart_id,
                            it.response?.goods_num,
                            it.response?.item_id,
                            data
                        )
                    } else {
                        couponPopupWindow.setData(
                            it.response?.cart_id,
                            it.response?.goods_num,
                            it.response?.item_id,
                            data
                        ).showPopupWindow()
                    }

                }
            }
        }
        viewModel.couponReceiveLiveData.observe(viewLifecycleOwner) {
            val data = it.response
            if (data != null) {
                // Only code 1 updates the coupon at uiPosition in the popup; any other code shows
                // msg as a toast.
                if (data.code == 1) {
                    couponPopupWindow.changeCouponStatus(data.uiPosition)
                } else {
                    ToastUtil.show("" + data.msg)
                }
            }
        }
    }

    override fun showLoadingView(content: String?) {
        // Builds a new dialog on every call.
        mDialog = QMUITipDialog.Builder(requireContext())
            .setIconType(QMUITipDialog.Builder.ICON_TYPE_LOADING)
            .setTipWord(content)
            .create()
        mDialog?.show()
    }

    override fun hideLoadingView() {
        mDialog?.dismiss()
    }

    override fun onResume() {
        super.onResume()
        if (refresh) {
            // autoRefresh goes through the refresh listener set in initUI, which calls cartNew.
            requireView().findViewById<SmartRefreshLayout>(R.id.refreshLayout).autoRefresh()
            refresh = false
        }
    }

    override fun onHiddenChanged(hidden: Boolean) {
        super.onHiddenChanged(hidden)
        // Covers show and hide switching, where onResume does not run; it reloads with the loading
        // dialog instead of the pull animation.
        if (!hidden && refresh) {
            initData()
            refresh = false
        }
    }

    companion object {

        /**
         * The type argument is read in initUI, where "1" skips the fragment status-bar setup.
         */
        fun newInstance(type: String) = NewCartFragment().apply {
            arguments = Bundle().apply {
                putString("type", type)
            }
        }
    }
}
