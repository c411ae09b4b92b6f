/*
 * Shows product search results in a two-column grid, with pull-to-refresh and load-more paging
 * driven through SearchViewModel. initView reads the query and type from the arguments that
 * newInstance builds, starts the first search, wires the adapter's click targets and its add and
 * collect callbacks, and subscribes to NewSearchEvent on RxBus. Results come back in
 * createObserver through searchProductLiveData2, which replaces or appends list data and sets the
 * load-more state. Other LiveData handle collect messages, a spec popup for adding to the cart,
 * and the add-cart toast. content, sort and sort_seq are shared state that every search call
 * reads, so the bus handler updates them before refresh and load-more reuse them.
 */
package com.lorlara.srxsc.v2.ui.search

import android.os.Bundle
import android.view.View
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.GridLayoutManager
import com.lorlara.lib.base.NewSearchEvent
import com.lorlara.lib.bus.RxBus
import com.lorlara.lib.http.HttpResponseStatus
import com.lorlara.lib.utils.ScreenUtil
import com.lorlara.lib.widget.decoration.GridItemDecoration
import com.lorlara.srxsc.R
import com.lorlara.srxsc.databinding.FragmentSearchDetailsBinding
import com.lorlara.srxsc.entity.product.ProductResponse
import com.lorlara.srxsc.entity.product.SpecPriceEntity
import com.lorlara.srxsc.popup.product.NewProductSpecPopupWindow
import com.lorlara.srxsc.ui.product.NewProductDetailActivity
import com.lorlara.srxsc.ui.product.ShopActivity
import com.lorlara.srxsc.utils.isUserLogin
import com.lorlara.srxsc.v2.base.BaseFragment
import com.lorlara.srxsc.vm.BaseModel
import com.lorlara.srxsc.vm.SearchViewModel
import com.luck.picture.lib.tools.ToastUtils
import com.scwang.smart.refresh.layout.api.RefreshLayout
import com.scwang.smart.refresh.layout.listener.OnRefreshListener
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable

class SearchDetailsFragment : BaseFragment<BaseModel, FragmentSearchDetailsBinding>(), OnRefreshListener {

    companion object {
        /**
         * Filling the bundle after assigning it to arguments still works, because the fragment
         * holds the same Bundle object.
         */
        fun newInstance(content: String, type: Int = 1): SearchDetailsFragment {
            val bundle = Bundle()
            val searchDetailsFragment = SearchDetailsFragment()
            searchDetailsFragment.arguments = bundle
            bundle.putString("content", content)
            bundle.putInt("type", type)
            return searchDetailsFragment
        }
    }

    private val productAdapter: SearchDetailAdapter by lazy { SearchDetailAdapter() }
    val viewModel: SearchViewModel by viewModels()
    /**
     * sort and sort_seq go with every search until a NewSearchEvent replaces them.
     */
    var sort = "sales_sum"
    var sort_seq = "desc"
    var content: String = ""
    var type: Int = 1
    /**
     * Set to true after the first successful result. From then on, onResume triggers autoRefresh,
     * so coming back to this screen reloads page one.
     */
    var isRefreshData = false
    private var specPopupWindow: NewProductSpecPopupWindow? = null
    private var searchDisposable: Disposable? = null
    private val binding get() = mDatabind


    override fun layoutId(): Int = R.layout.fragment_search_details

    override fun initView(savedInstanceState: Bundle?) {
        content = arguments?.getString("content") ?: ""
        // Bundle.getInt returns 0 for a missing key, not null, so the fallback to 1 applies only
        // when arguments itself is null.
        type = arguments?.getInt("type") ?: 1
        showLoading("正在加载中。。。")
        // The trailing true is passed for the initial search, pull-to-refresh and bus-driven
        // searches. Load-more at the listener below omits it.
        viewModel.searchProductNew(type, content, sort, sort_seq, true)
        binding.rvSearch.run {
            layoutManager = GridLayoutManager(context, 2).apply {
                spanSizeLookup.isSpanIndexCacheEnabled = true
                initialPrefetchItemCount = 12
            }
            addItemDecoration(GridItemDecoration(ScreenUtil.dip(context, 14), ScreenUtil.dip(context, 14)))
            adapter = productAdapter
            productAdapter.loadMoreModule?.run {
                setOnLoadMoreListener {
                    viewModel.searchProductNew(type, content, sort, sort_seq)
                }
            }
            // Only views registered here are delivered to the child click listener.
            productAdapter.addChildClickViewIds(
                R.id.llShopInto,
                R.id.cslContent,
                R.id.relProduct,
                R.id.productCardView,
                R.id.tvCateProductPrice,
                R.id.tvSpecialPrice,
                R.id.ivContentShopLogo
            )
            // position indexes productAdapter.data. Price, card and content areas open the product
            // detail with false, while the logo and shop entry open the shop by shop_id.
            productAdapter.setOnItemChildClickListener { _, view, position ->
                when (view.id) {
                    R.id.tvCateProductPrice, R.id.tvSpecialPrice, R.id.productCardView,
                    R.id.relProduct, R.id.cslContent -> NewProductDetailActivity.normalProduct(
                        requireContext(),
                        productAdapter.data[position].goods_id,
                        false
                    )
                    R.id.ivContentShopLogo, R.id.llShopInto -> ShopActivity.open(
                        requireActivity(),
                        productAdapter.data[position].shop_id
                    )
                }
            }
            productAdapter.setListener(object : SearchDetailAdapter.YanDrawListener {
                override fun add(goodsId: Long) {
                    // Without a login nothing is requested.
                    if (!this@SearchDetailsFragment.isUserLogin()) return
                    // The reply arrives in normalProductLiveData, which builds and shows the spec
                    // popup.
                    viewModel.normalProduct(goodsId)
                }

                override fun collect(productId: Long) {
                    if (!this@SearchDetailsFragment.isUserLogin()) return
                    viewModel.collectProduct(productId)
                }

            })
        }.also {
            binding.refreshList.setOnRefreshListener(this)
        }
        // Subscribed once per view and disposed in onDestroyView.
        searchRefreshData()
        binding.tvShopText.text = "看看其它商品"

    }

    override fun onResume() {
        super.onResume()
        if (isRefreshData) {
            binding.refreshList.autoRefresh()

        }
    }

    override fun onDestroyView() {
        // Disposing here keeps bus events that arrive after the view is gone from touching binding
        // or showing loading.
        searchDisposable?.dispose()
        searchDisposable = null
        super.onDestroyView()
    }

    override fun createObserver() {
        viewModel.searchProductLiveData2.observe(viewLifecycleOwner) {
            when (it.status) {
                HttpResponseStatus.Status.SUCCESS -> {
                    val value = it.response as? NewSearchResBean ?: return@observe
                    dismissLoading()
                    binding.refreshList.finishRefresh()
                    // An empty result still fills the list, from data.other instead of data.data,
                    // while the empty panel stays visible above it. In both branches loadMore true
                    // appends and false replaces, so a refresh returning page one clears older
                    // pages.
                    if (value.isEmpty) {
                        binding.llSearchEmpty.visibility = View.VISIBLE
                        if (value.loadMore) {
                            productAdapter.addData(value.data.other)
                        } else {
                            productAdapter.setNewInstance(value.data.other)
                        }
                    } else {
                        binding.llSearchEmpty.visibility = View.GONE
                        if (value.loadMore) {
                            productAdapter.addData(value.data.data)
                        } else {
                            productAdapter.setNewInstance(value.data.data)
                        }
                    }
                    // hasMore false calls loadMoreEnd, which stops further load-more calls until
                    // the next setNewInstance.
                    if (value.hasMore) {
                        productAdapter.loadMoreModule?.loadMoreComplete()
                    } else {
                        productAdapter.loadMoreModule?.loadMoreEnd()
                    }
                    // Set only after a successful response, so a first load that fails does not
                    // cause auto-refresh on resume.
                    isRefreshData = true
                }
                HttpResponseStatus.Status.FAILURE -> {
                    dismissLoading()
                    it.exception?.printStackTrace()
                    ToastUtils.s(requireContext(), it.statusTip)
                    // A page above 1 means the failure came from load-more, so only the footer
                    // shows the failure. Otherwise the refresh header is closed with a failed
                    // state.
                    if (viewModel.page > 1) {
                        productAdapter.loadMoreModule?.loadMoreFail()
                    } else {
                        binding.refreshList.finishRefresh(false)
                    }
                }
                else -> {}
            }
        }
        viewModel.productCollectResultLiveData.observe(viewLifecycleOwner) {
            it.response?.msg?.run { ToastUtils.s(requireContext(), this) }
        }
        viewModel.normalProductLiveData.observe(viewLifecycleOwner) {
            if (it.status == HttpResponseStatus.Status.SUCCESS) {
                val value = it.response as? ProductResponse ?: return@observe
                val v = value.data ?: return@observe
                // keyName uses default_spec_value when specPrice is empty and default_spec_null
                // otherwise. The image is the first product image or an empty string, and missing
                // price, market price and stock fall back to "0.0", "0.0" and 0.
                specPopupWindow = NewProductSpecPopupWindow(
                    requireContext(),
                    SpecPriceEntity(
                        keyName = getString(
                            if (v.specPrice.isEmpty()) R.string.default_spec_value
                            else R.string.default_spec_null
                        ),
                        specImage = if (v.images.isNotEmpty()) v.images[0] else "",
                        price = v.price ?: "0.0",
                        marketPrice = v.marketPrice ?: "0.0",
                        storeCount = v.storeCount ?: 0
                    ),
                    v.spec,
                    v.specPrice
                ) { v1, count ->
                    viewModel.addCart(v.id ?: 0, specPopupWindow?.selectedSpec?.id ?: 0, count)
                    if (null != specPopupWindow) {
                        specPopupWindow?.dismiss()
                    }
                }
                // TYPE_CART opens the popup in add-to-cart mode. A new popup instance replaces the
                // field on each successful product fetch.
                specPopupWindow?.showPopupWindow(NewProductSpecPopupWindow.TYPE_CART)
            }
        }
        // Only success shows a toast. Failures are silent here.
        viewModel.addCartResultLiveData.observe(viewLifecycleOwner) {
            if (it.status == HttpResponseStatus.Status.SUCCESS) {
                ToastUtils.s(requireContext(), getString(R.string.add_cart_success))
            }
        }
    }

    /**
     * Pull-to-refresh reuses the stored content and sort, so it repeats the last bus search rather
     * than the original arguments.
     */
    override fun onRefresh(refreshLayout: RefreshLayout) {
        viewModel.searchProductNew(type, content, sort, sort_seq, true)
    }

    fun searchRefreshData() {
        // Each NewSearchEvent replaces the stored query and sort, so later refreshes and load-more
        // use the new terms. type stays as it came from the arguments. The subscription is kept
        // and disposed in onDestroyView.
        searchDisposable = RxBus.toObservable(NewSearchEvent::class.java)
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({
                content = it.content
                sort = it.sort
                sort_seq = it.sort_seq
                showLoading("正在加载中。。。")
                // The event's values match the fields just assigned, so this request and later
                // refreshes use the same terms.
                viewModel.searchProductNew(type, it.content, it.sort, it.sort_seq, true)
            }, {
                // An error only logs. By RxJava's contract the subscription then terminates, and
                // later events are not received.
                it.printStackTrace()
            })
    }
}
