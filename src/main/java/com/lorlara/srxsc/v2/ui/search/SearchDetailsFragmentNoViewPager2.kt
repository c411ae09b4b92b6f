/*
 * Shows a refreshable, paginated list of search results loaded through SearchViewModel with the
 * current query, type, sort field and sort order. Searches start from initUI, from
 * pull-to-refresh, from load-more at the end of the list and from RxBus search events. Results
 * come back through searchProductLiveData3 in initViewModel, which either replaces or appends
 * adapter rows and then sets the load-more state. Search events also overwrite content, sort and
 * sort_seq, so later refresh and load-more calls reuse them. Tapping a row, or its shop name or
 * shop area, opens ShopActivity for that row's shop_id.
 */
package com.lorlara.srxsc.v2.ui.search

import android.annotation.SuppressLint
import android.os.Bundle
import android.view.View
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import com.raltazo.mvvm.decoration.DividerItemDecoration
import com.lorlara.lib.base.BaseApplication
import com.lorlara.lib.base.NewSearchEvent
import com.lorlara.lib.base.ViewModelFragment
import com.lorlara.lib.bus.RxBus
import com.lorlara.lib.http.HttpResponseStatus
import com.lorlara.srxsc.R
import com.lorlara.srxsc.ui.product.ShopActivity
import com.lorlara.srxsc.vm.SearchViewModel
import com.luck.picture.lib.tools.ToastUtils
import com.scwang.smart.refresh.layout.api.RefreshLayout
import com.scwang.smart.refresh.layout.listener.OnRefreshListener
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import kotlinx.android.synthetic.main.fragment_search_details2.*

class SearchDetailsFragmentNoViewPager2 :
    ViewModelFragment<SearchViewModel>(R.layout.fragment_search_details2), OnRefreshListener {

    private val productAdapter: SearchDetailAdapter2 by lazy {
        SearchDetailAdapter2()
    }

    // These are the defaults until a search event replaces them; together with content and type
    // they make up every request.
    var sort: String = "sales_sum"
    var sort_seq: String = "desc"
    var content: String = ""
    // Read from the arguments in initUI and never changed afterwards, unlike the sort fields.
    var type: Int = 2
    private var searchEventDisposable: Disposable? = null

    override fun setViewModel(): SearchViewModel {
        return ViewModelProvider(
            this,
            ViewModelProvider.AndroidViewModelFactory(BaseApplication.INSTANCE)
        ).get(SearchViewModel::class.java)
    }

    override fun initUI() {
        // A missing "content" argument gives an empty query.
        content = arguments?.getString("content") ?: ""
        type = arguments?.getInt("type") ?: 2
        // The first-page request passes true as its last argument, as onRefresh and bus events
        // also do.
        viewModel.searchProductNew2(type, content, sort, sort_seq, true)
        val linearLayoutManager = LinearLayoutManager(rvSearch.context)
        linearLayoutManager.orientation = LinearLayoutManager.VERTICAL
        rvSearch.layoutManager = linearLayoutManager
        rvSearch.addItemDecoration(DividerItemDecoration(1, 32, false))
        rvSearch.adapter = productAdapter
        // Load-more requests leave out the final argument that first-page requests pass as true.
        productAdapter.loadMoreModule?.setOnLoadMoreListener {
            viewModel.searchProductNew2(type, content, sort, sort_seq)
        }
        productAdapter.setOnItemClickListener { adapter, view, position ->
            val searchData = productAdapter.data[position]
            ShopActivity.open(requireActivity(), searchData.shop_id)
        }

        // Child views must be registered here before the adapter reports clicks on them; both lead
        // to the same shop page as a row tap.
        productAdapter.addChildClickViewIds(R.id.tvShopName, R.id.llShopInto)
        productAdapter.setOnItemChildClickListener { adapter, view, position ->
            when (view.id) {
                R.id.llShopInto, R.id.tvShopName -> {
                    val searchData = productAdapter.data[position]
                    ShopActivity.open(requireActivity(), searchData.shop_id)
                }
            }
        }

        refreshList.setOnRefreshListener(this)
        // Starts listening for search events that rerun the query with new terms and sorting.
        searchRefreshData()
        tvShopText.text = "热门店铺推荐"
    }

    override fun initViewModel() {
        viewModel.searchProductLiveData3.observe(viewLifecycleOwner, Observer {
            when (it.status) {
                HttpResponseStatus.Status.START, HttpResponseStatus.Status.EMPTY -> {

                }
                HttpResponseStatus.Status.SUCCESS -> {
                    // A null response ends handling without stopping the refresh indicator.
                    val response = (it.response as NewSearchResBean?) ?: return@Observer
                    refreshList.finishRefresh()
                    // When isEmpty is set, the empty notice shows, but the list is still filled,
                    // from data.other instead of data.data.
                    if (response.isEmpty) {
                        llSearchEmpty.visibility = View.VISIBLE
                        // A follow-up page is appended to the end; a fresh search replaces all
                        // rows.
                        if (response.loadMore) {
                            productAdapter.addData(response.data.other)
                        } else {
                            productAdapter.setNewInstance(response.data.other)
                        }
                    } else {
                        llSearchEmpty.visibility = View.GONE
                        if (response.loadMore) {
                            productAdapter.addData(response.data.data)
                        } else {
                            productAdapter.setNewInstance(response.data.data)
                        }
                    }
                    // When hasMore is true, the adapter can request another page; when false, it
                    // shows the end state and stops load-more callbacks.
                    if (response.hasMore) {
                        productAdapter.loadMoreModule?.loadMoreComplete()
                    } else {
                        productAdapter.loadMoreModule
                            ?.loadMoreEnd()
                    }
                }
                HttpResponseStatus.Status.FAILURE -> {
                    it.exception?.printStackTrace()
                    ToastUtils.s(requireContext(), it.statusTip)
                    // A page above 1 means a load-more failed, so only the footer shows the
                    // failure; a first-page failure ends the pull-to-refresh as unsuccessful.
                    if (viewModel.page > 1) {
                        productAdapter.loadMoreModule?.loadMoreFail()
                    } else {
                        refreshList.finishRefresh(false)
                    }
                }
            }
        })
    }

    // The subscription is disposed in onDestroyView and created again by initUI for each new view.
    @SuppressLint("CheckResult")
    fun searchRefreshData() {
        // Disposing the earlier subscription first stops a repeated call from leaving two
        // listeners that each search once per event.
        searchEventDisposable?.dispose()
        searchEventDisposable = RxBus.toObservable(NewSearchEvent::class.java)
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(
                { searchEvent ->
                    content = searchEvent.content
                    sort = searchEvent.sort
                    sort_seq = searchEvent.sort_seq
                    viewModel.searchProductNew2(type, searchEvent.content, searchEvent.sort, searchEvent.sort_seq, true)
                }, Throwable::printStackTrace
            )
    }

    override fun onDestroyView() {
        searchEventDisposable?.dispose()
        searchEventDisposable = null
        super.onDestroyView()
    }

    override fun onRefresh(refreshLayout: RefreshLayout) {
        // Reloads the first page with the current query and sort; the observer ends the refresh
        // animation on success or failure.
        viewModel.searchProductNew2(type, content, sort, sort_seq, true)
    }

    companion object {
        fun newInstance(content: String, type: Int = 1): SearchDetailsFragmentNoViewPager2 {
            return SearchDetailsFragmentNoViewPager2().apply {
                // The query and type travel in the arguments so that initUI can read them again
                // when the fragment is recreated.
                arguments = Bundle().apply {
                    putString("content", content)
                    putInt("type", type)
                }
            }
        }
    }
}
