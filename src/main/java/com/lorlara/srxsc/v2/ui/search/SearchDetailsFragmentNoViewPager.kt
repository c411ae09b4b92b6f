/*
 * Runs a product search and shows the results in a two-column grid with pull-to-refresh and paged
 * load-more. initUI reads the query and type from the arguments, sends the first request, wires
 * the adapter's clicks to product detail, shop, collect and add-to-cart actions, and subscribes to
 * bus search events. initViewModel observes the view model's LiveData and feeds each result into
 * the adapter, the empty view and the refresh or load-more state. The fields content, sort and
 * sort_seq are shared by the first request, load-more, refresh and bus events, so every later
 * request reuses the latest values.
 */
package com.lorlara.srxsc.v2.ui.search

import android.os.Bundle
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.lorlara.lib.base.BaseApplication
import com.lorlara.lib.base.NewSearchEvent
import com.lorlara.lib.base.ViewModelFragment
import com.lorlara.lib.bus.RxBus
import com.lorlara.lib.http.HttpResponseStatus
import com.lorlara.lib.utils.ScreenUtil
import com.lorlara.lib.widget.decoration.GridItemDecoration
import com.lorlara.srxsc.R
import com.lorlara.srxsc.entity.product.SpecPriceEntity
import com.lorlara.srxsc.popup.product.NewProductSpecPopupWindow
import com.lorlara.srxsc.ui.product.NewProductDetailActivity
import com.lorlara.srxsc.ui.product.ShopActivity
import com.lorlara.srxsc.utils.isUserLogin
import com.lorlara.srxsc.vm.SearchViewModel
import com.luck.picture.lib.tools.ToastUtils
import com.scwang.smart.refresh.layout.SmartRefreshLayout
import com.scwang.smart.refresh.layout.api.RefreshLayout
import com.scwang.smart.refresh.layout.listener.OnRefreshListener
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable

class SearchDetailsFragmentNoViewPager: ViewModelFragment<SearchViewModel>(R.layout.fragment_search_details), OnRefreshListener {
    companion object {
        /**
         * Stores the query and type under the "content" and "type" keys that initUI reads back, so
         * a key renamed here must be renamed there too.
         */
        fun newInstance(content: String, type: Int = 1): SearchDetailsFragmentNoViewPager {
            val args = Bundle()
            val fragment = SearchDetailsFragmentNoViewPager()
            fragment.arguments = args
            args.putString("content", content)
            args.putInt("type", type)
            return fragment
        }
    }
    /**
     * Holds the last popup shown so its confirm callback can read the chosen spec and dismiss it.
     */
    private var specPopupWindow: NewProductSpecPopupWindow? = null
    private var searchDisposable: Disposable? = null
    private val productAdapter by lazy { SearchDetailAdapter() }
    /**
     * The first search sorts by "sales_sum" in "desc" order until a bus event replaces both
     * values.
     */
    var sort = "sales_sum"
    var sort_seq = "desc"
    var content = ""
    var type = 1

    override fun setViewModel(): SearchViewModel {
        return ViewModelProvider(this, ViewModelProvider.AndroidViewModelFactory(BaseApplication.INSTANCE))
            .get(SearchViewModel::class.java)
    }

    override fun initUI() {
        content = arguments?.getString("content") ?: ""
        // Bundle.getInt returns 0 for a missing key rather than null, so the fallback of 1 applies
        // only when there are no arguments at all.
        type = arguments?.getInt("type") ?: 1
        // Refresh and bus events also pass true here, while the load-more call below leaves it
        // out; the observer then checks loadMore to either append or replace the list.
        viewModel.searchProductNew(type, content, sort, sort_seq, true)

        requireView().findViewById<RecyclerView>(R.id.rvSearch).apply {
            layoutManager = GridLayoutManager(context, 2).apply {
                spanSizeLookup.isSpanIndexCacheEnabled = true
                initialPrefetchItemCount = 12
            }
            // The same 14dp gap is used between items and above them.
            val spaceItem = ScreenUtil.dip(context, 14)
            val spaceTop = ScreenUtil.dip(context, 14)
            addItemDecoration(GridItemDecoration(spaceTop, spaceItem))
            adapter = productAdapter
            // If loadMoreModule is null, no listener is set and paging stays off.
            productAdapter.loadMoreModule?.setOnLoadMoreListener {
                viewModel.searchProductNew(type, content, sort, sort_seq)
            }
            productAdapter.setOnItemClickListener { _, _, i ->
                NewProductDetailActivity.normalProduct(requireContext(), (productAdapter.data[i] as NewData).goods_id, false)
            }
            productAdapter.addChildClickViewIds(R.id.llShop, R.id.llShopInto)
            productAdapter.setOnItemChildClickListener { _, view, i ->
                when(view.id) {
                    R.id.llShopInto,R.id.llShop -> ShopActivity.open(requireActivity(), (productAdapter.data[i] as NewData).shop_id)
                }
            }
            productAdapter.setListener(object : SearchDetailAdapter.YanDrawListener {
                override fun collect(id: Long) {
                    // Collect and add-to-cart do nothing when isUserLogin() returns false.
                    if (!isUserLogin()) return
                    viewModel.collectProduct(id)
                }

                override fun add(id: Long) {
                    if (!isUserLogin()) return
                    viewModel.normalProduct(id)
                }
            })
        }

        requireView().findViewById<SmartRefreshLayout>(R.id.refreshList).setOnRefreshListener(this)

        // Subscribes to bus search events after the first request has been sent.
        searchRefreshData()
        requireView().findViewById<TextView>(R.id.tvShopText).text = "看看其它商品"
    }

    override fun initViewModel() {
        viewModel.searchProductLiveData2.observe(viewLifecycleOwner) { res ->
            when(res.status) {
                HttpResponseStatus.Status.SUCCESS -> {
                    res.response?.let {
                        // The refresh spinner is stopped on every successful response, whether or
                        // not it came from a refresh.
                        requireView().findViewById<SmartRefreshLayout>(R.id.refreshList).finishRefresh()
                        // When isEmpty is set, the empty view is shown and the grid is filled from
                        // data.other instead of data.data. For example, loadMore false with
                        // isEmpty true replaces the grid with the other list.
                        if (it.isEmpty) {
                            requireView().findViewById<LinearLayout>(R.id.llSearchEmpty).visibility = View.VISIBLE
                            if (it.loadMore) productAdapter.addData(it.data.other) else productAdapter.setNewInstance(it.data.other)
                        } else {
                            requireView().findViewById<LinearLayout>(R.id.llSearchEmpty).visibility = View.GONE
                            if (it.loadMore) productAdapter.addData(it.data.data) else productAdapter.setNewInstance(it.data.data)
                        }
                        // loadMoreComplete lets the adapter request the next page, while
                        // loadMoreEnd stops further load-more calls.
                        if (it.hasMore) productAdapter.loadMoreModule?.loadMoreComplete() else productAdapter.loadMoreModule?.loadMoreEnd()
                    }
                }
                HttpResponseStatus.Status.FAILURE -> {
                    res.exception?.printStackTrace()
                    ToastUtils.s(requireContext(), res.statusTip)
                    // A page above 1 means the failed request was a load-more, so only that footer
                    // shows the failure. Otherwise the first-page refresh is ended with a failed
                    // state.
                    if (viewModel.page > 1) {
                        productAdapter.loadMoreModule?.loadMoreFail()
                    } else {
                        requireView().findViewById<SmartRefreshLayout>(R.id.refreshList).finishRefresh(false)
                    }
                }
                else -> {}
            }
        }
        viewModel.productCollectResultLiveData.observe(viewLifecycleOwner) {
            it.response?.let {
                // Shows the server's message for the collect result, and nothing when the message
                // is null.
                it.msg?.let { msg -> toast(msg) }
            }
        }
        viewModel.normalProductLiveData.observe(viewLifecycleOwner) { res ->
            if (res.status == HttpResponseStatus.Status.SUCCESS) {
                res.response?.data?.let {
                    // Builds the spec popup from the product data. The spec label depends on
                    // whether specPrice is empty, missing prices become "0.0", missing stock
                    // becomes 0, and the first image is used, or an empty string when there is
                    // none. On confirm, the spec id is read from the popup's selectedSpec and
                    // falls back to 0.
                    NewProductSpecPopupWindow(
                        requireContext(),
                        SpecPriceEntity(
                            null,
                            null,
                            getString(if (it.specPrice.isEmpty()) R.string.default_spec_value else R.string.default_spec_null),
                            it.marketPrice ?: "0.0",
                            null,
                            null,
                            it.price ?: "0.0",
                            null,
                            it.storeCount ?: 0,
                            if (it.images.isNotEmpty()) it.images[0] else ""
                        ),
                        it.spec,
                        it.specPrice
                    ) { specId, cartNum ->
                        viewModel.addCart(it.id ?: 0L, specPopupWindow?.selectedSpec?.id ?: 0L, cartNum)
                        // Closes the popup once the add-to-cart request has been sent.
                        if (specPopupWindow != null) specPopupWindow?.dismiss()
                    }.apply {
                        // The popup is stored before it is shown, so its callback can reach it
                        // through specPopupWindow.
                        specPopupWindow = this
                        showPopupWindow(NewProductSpecPopupWindow.TYPE_CART)
                    }
                }
            }
        }
        viewModel.addCartResultLiveData.observe(viewLifecycleOwner) {
            if (it.status == HttpResponseStatus.Status.SUCCESS) {
                // Only a successful add-to-cart result shows a toast here.
                toast(getString(R.string.add_cart_success))
            }
        }
    }

    override fun onRefresh(refreshLayout: RefreshLayout) {
        // Reloads from the first page with the current type, query and sort.
        viewModel.searchProductNew(type, content, sort, sort_seq, true)
    }

    override fun onDestroyView() {
        // Stops the bus subscription along with the view. initUI subscribes again when the view is
        // recreated.
        searchDisposable?.dispose()
        searchDisposable = null
        super.onDestroyView()
    }

    /**
     * Listens for new search events on the main thread so the fields and the request stay in step
     * with the UI. The subscription is kept and disposed when the view is destroyed.
     */
    fun searchRefreshData() {
        // Disposes any earlier subscription so that repeated calls do not stack handlers.
        searchDisposable?.dispose()
        searchDisposable = RxBus.toObservable(NewSearchEvent::class.java)
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({ event ->
                content = event.content
                sort = event.sort
                sort_seq = event.sort_seq
                viewModel.searchProductNew(type, event.content, event.sort, event.sort_seq, true)
            }, {
                // Errors are only printed, and under RxJava an error ends the subscription, so
                // later events are not received.
                it.printStackTrace()
            })
    }

}
