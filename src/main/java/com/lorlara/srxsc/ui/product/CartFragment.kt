/*
 * Shows the shopping cart through CartViewModel: initData asks for the cart, the cart result fills
 * CartAdapter, and adapter callbacks and the bottom buttons push a CartStatusUIEntity into
 * cartStatusChangeLiveData, whose observer draws the check-all state, the confirm button's enabled
 * state and the total price. cartModeLiveData switches the confirm button between deleting the
 * selected cart ids in edit mode and requesting an order preview otherwise. The sourceType field
 * carries the selected rows' source type into Tools and the order preview screen. The refresh flag
 * is set by the cart-change and logout subscriptions and is consumed on resume or when the
 * fragment is shown again.
 */
package com.lorlara.srxsc.ui.product

import android.os.Bundle
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.SpannedString
import android.text.style.ForegroundColorSpan
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.core.view.isGone
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.lorlara.lib.base.BaseApplication
import com.lorlara.lib.base.ViewModelFragment
import com.lorlara.lib.http.HttpResponseStatus
import com.lorlara.lib.widget.TitleBar
import com.lorlara.srxsc.R
import com.lorlara.srxsc.adapter.product.CartAdapter
import com.lorlara.srxsc.adapter.product.OnCartItemCallback
import com.lorlara.srxsc.entity.order.OrderPreviewResponse
import com.lorlara.srxsc.entity.product.CartModeUiEntity
import com.lorlara.srxsc.entity.product.CartNumberChangeResponse
import com.lorlara.srxsc.entity.product.CartProductEntity
import com.lorlara.srxsc.entity.product.CartResponse
import com.lorlara.srxsc.entity.product.CartStatusUIEntity
import com.lorlara.srxsc.entity.product.ShopEntity
import com.lorlara.srxsc.ui.order.OrderPreviewActivity
import com.lorlara.srxsc.utils.Tools
import com.lorlara.srxsc.vm.CartViewModel

class CartFragment : ViewModelFragment<CartViewModel>(R.layout.fragment_cart) {

    override fun setViewModel(): CartViewModel {

        // The ViewModel is scoped to this fragment and built by AndroidViewModelFactory with the
        // application instance.
        return ViewModelProvider(this, ViewModelProvider.AndroidViewModelFactory(BaseApplication.INSTANCE))[CartViewModel::class.java]
    }

    /**
     * Selection toggles and confirmed quantity changes both end by publishing a recomputed status
     * to cartStatusChangeLiveData.
     */
    private val cartCallback = object : OnCartItemCallback {
        override fun selectStatusChanged(product: CartProductEntity) {
            // Keeps the toggled product's source type; the confirm click overwrites it from the
            // adapter's uiEntity.
            sourceType = product.source_type
            // refreshSelectStatus returns the new status, and assigning it triggers the observer
            // that redraws the bottom bar.
            viewModel.cartStatusChangeLiveData.value = cartAdapter.refreshSelectStatus(product.id)
        }

        override fun numberChange(finalNumber: Int, product: CartProductEntity) {
            // A null id is sent as 0L; the adapter row only changes after the request succeeds and
            // cartNumberChangeLiveData delivers the result.
            viewModel.updateCartNumber(product.id ?: 0L, finalNumber)

        }

        override fun showInputDialog(finalNumber: Int, product: CartProductEntity) {

        }

        override fun productClick(product: CartProductEntity) {
            // A null goodsId is passed as 0L.
            NewProductDetailActivity.normalProduct(requireContext(), product.goodsId ?: 0L,true)
        }
    }
    private val cartAdapter: CartAdapter by lazy { CartAdapter(cartCallback) }
    /**
     * Passed to Tools.setIS_FORBID_REFUND and OrderPreviewActivity.cart.
     */
    var sourceType = 0
    /**
     * Pending-reload flag: set by subscriptions, then cleared after initData runs in onResume or
     * onHiddenChanged.
     */
    private var refresh = false

    override fun initUI() {
        val titleBar = requireView().findViewById<TitleBar>(R.id.titleCart)
        // Missing arguments or a missing type become an empty string, so every value other than
        // "1" applies setFragmentStatusBar.
        val type = arguments?.getString("type") ?: ""
        if (type != "1") {
            titleBar.setFragmentStatusBar()
        }
        titleBar.setRightClickListener {
            // Starts from a default CartModeUiEntity when no mode is set, flips editMode on that
            // object and reassigns it so observers fire.
            val cartMode = viewModel.cartModeLiveData.value ?: CartModeUiEntity()
            cartMode.editMode = !cartMode.editMode
            viewModel.cartModeLiveData.value = cartMode
        }
        val rv = requireView().findViewById<RecyclerView>(R.id.rvCart)
        val linearLayoutManager = LinearLayoutManager(rv.context)
        linearLayoutManager.initialPrefetchItemCount = 6
        rv.layoutManager = linearLayoutManager
        rv.adapter = cartAdapter
        cartAdapter.addChildClickViewIds(R.id.ivCartShopImage, R.id.tvCartShopName)
        cartAdapter.setOnItemChildClickListener { _, view, position ->
            when (view.id) {
                R.id.ivCartShopImage, R.id.tvCartShopName -> {
                    // Assumes the adapter rows are ShopEntity items, so the clicked position
                    // indexes the shop directly.
                    val data = cartAdapter.data as List<ShopEntity>
                    ShopActivity.open(requireActivity(),data[position].shopId?:0L)
                }
            }
        }
        requireView().findViewById<TextView>(R.id.tvCartCheckAll).setOnClickListener {
            // Passes the opposite of the current selected state: a selected check-all clears every
            // row, an unselected one selects them all.
            viewModel.cartStatusChangeLiveData.value = cartAdapter.refreshSelectStatus(null, null, true, !it.isSelected)
        }
        requireView().findViewById<TextView>(R.id.tvCartConfirm).setOnClickListener {
            // Both branches act on uiEntity.cartIds; the source type is stored in Tools before
            // either request.
            sourceType = cartAdapter.uiEntity.source_type
            Tools.setIS_FORBID_REFUND(sourceType)
            if (viewModel.cartModeLiveData.value?.editMode == true) {
                viewModel.deleteCart(cartAdapter.uiEntity.cartIds)
            } else {
                viewModel.orderPreview(null, null, cartAdapter.uiEntity.cartIds)
            }
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // Sets the value back to 1 when the fragment goes away.
        Tools.setIS_FORBID_REFUND(1)
    }

    override fun initData() {
        // Also runs after a successful delete and whenever a pending refresh is consumed.
        viewModel.cart()
    }

    override fun initViewModel() {
        viewModel.orderPreviewLiveData.observe(viewLifecycleOwner) {
            handlerResponseStatus(it.status, it.statusTip)
            if (it.status == HttpResponseStatus.Status.SUCCESS) {
                val data = (it.response as? OrderPreviewResponse)?.data
                if (data != null) {
                    // Navigation happens only when the preview has data; the screen gets
                    // sourceType and the cart ids, not the response itself.
                    OrderPreviewActivity.cart(requireActivity(), sourceType, cartAdapter.uiEntity.cartIds)
                }
            }
        }
        viewModel.cartStatusChangeLiveData.observe(viewLifecycleOwner) {
            requireView().findViewById<TextView>(R.id.tvCartCheckAll).isSelected = it.selectAll
            requireView().findViewById<TextView>(R.id.tvCartConfirm).isEnabled = it.selectAny
            val priceTag = requireView().findViewById<TextView>(R.id.tvCartTotalAmount)
            val sp = SpannableStringBuilder()
            sp.append(getString(R.string.total_amount))
            val priceColor = ForegroundColorSpan(ContextCompat.getColor(requireContext(), R.color.colorDeepText))
            // Marks where the price starts, so only "¥" plus the price is colored: with a
            // 6-character label and price 12.5, the span covers 6 to 11.
            val temp = sp.length
            sp.append("¥").append(it.totalPrice)
            sp.setSpan(priceColor, temp, sp.length, Spanned.SPAN_INCLUSIVE_EXCLUSIVE)
            priceTag.text = SpannedString(sp)
        }
        viewModel.cartModeLiveData.observe(viewLifecycleOwner) {
            requireView().findViewById<TitleBar>(R.id.titleCart).setRightTextContent(getString(if (it.editMode) R.string.finish else R.string.edit))
            requireView().findViewById<TextView>(R.id.tvCartTotalAmount).isGone = it.editMode
            requireView().findViewById<TextView>(R.id.tvCartConfirm).text = getString(if (it.editMode) R.string.delete else R.string.cart_confirm)
        }
        viewModel.cartResultLiveData.observe(viewLifecycleOwner) {
            handlerResponseStatus(it.status, it.statusTip)
            if (it.status == HttpResponseStatus.Status.SUCCESS) {
                val data = (it.response as? CartResponse)?.data
                if (data != null) {
                    cartAdapter.setNewInstance(data)
                    // Reset selection state and leave edit mode once the new list is laid out
                    requireView().findViewById<RecyclerView>(R.id.rvCart).postDelayed({
                        // An empty status clears check-all, disables confirm and resets the shown
                        // total.
                        viewModel.cartStatusChangeLiveData.value = CartStatusUIEntity()
                        val cartMode = viewModel.cartModeLiveData.value ?: CartModeUiEntity()
                        cartMode.editMode = false
                        viewModel.cartModeLiveData.value = cartMode
                    }, 300)
                }
            }
        }
        viewModel.cartNumberChangeLiveData.observe(viewLifecycleOwner) {
            handlerResponseStatus(it.status, it.statusTip)
            if (it.status == HttpResponseStatus.Status.SUCCESS) {
                // A response of another type leaves the status untouched.
                val data = (it.response as? CartNumberChangeResponse) ?: return@observe
                // Passing cartId and goodsNumber updates that row's quantity and recomputes the
                // totals in one call.
                viewModel.cartStatusChangeLiveData.value = cartAdapter.refreshSelectStatus(data.cartId, data.goodsNumber)
            }
        }
        viewModel.cartDeleteLiveData.observe(viewLifecycleOwner) {
            handlerResponseStatus(it.status, it.statusTip)
            if (it.status == HttpResponseStatus.Status.SUCCESS) {
                // Reloading the whole cart also leaves edit mode through the cart result observer.
                initData()
            }
        }
        viewModel.cartChangeSubscribe().observe(viewLifecycleOwner) {
            // Only marks a reload as pending; the reload runs the next time the fragment resumes
            // or is shown.
            refresh = true
        }
        viewModel.logoutSubscribe().observe(viewLifecycleOwner) {
            refresh = true
        }
    }

    companion object {
        /**
         * A type of "1" skips the status bar setup in initUI.
         */
        fun newInstance(type: String): CartFragment {
            val args = Bundle()
            args.putString("type", type)
            return CartFragment().apply {
                arguments = args
            }
        }

    }

    override fun onResume() {
        super.onResume()
        // Reloads once, then clears the flag so later resumes don't fetch again.
        if (refresh) {
            initData()
            refresh = false
        }
    }

    override fun onHiddenChanged(hidden: Boolean) {
        super.onHiddenChanged(hidden)
        // Only becoming visible consumes a pending refresh; this covers show and hide switches as
        // well as resume.
        when (hidden) {
            false -> {
                if (refresh) {
                    initData()
                    refresh = false
                }
            }
            else -> {
            }
        }
    }
}
