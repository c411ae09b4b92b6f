/*
 * Shows search results for a query and type passed in through the arguments, and reloads the list
 * on a first-page load, on pull-to-refresh, on load-more and on each NewSearchEvent from RxBus.
 * Every request goes through the view model's searchProductNew2 with the fragment's current
 * content, type and sort fields. createObserver is the single place where results reach the
 * adapter, the empty view and the refresh and load-more states. After the first successful
 * response, returning to the fragment triggers an automatic refresh.
 */
package com.lorlara.srxsc.v2.ui.search

import android.os.Bundle
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.raltazo.mvvm.decoration.DividerItemDecoration
import com.lorlara.lib.base.NewSearchEvent
import com.lorlara.lib.bus.RxBus
import com.lorlara.lib.http.HttpResponseStatus
import com.lorlara.srxsc.R
import com.lorlara.srxsc.databinding.FragmentSearchDetails2Binding
import com.lorlara.srxsc.ui.product.ShopActivity
import com.lorlara.srxsc.v2.base.BaseFragment
import com.lorlara.srxsc.vm.BaseModel
import com.lorlara.srxsc.vm.SearchViewModel
import com.luck.picture.lib.tools.ToastUtils
import com.scwang.smart.refresh.layout.SmartRefreshLayout
import com.scwang.smart.refresh.layout.api.RefreshLayout
import com.scwang.smart.refresh.layout.listener.OnRefreshListener
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable

class SearchDetailsFragment2 :
    BaseFragment<BaseModel, FragmentSearchDetails2Binding>(),
    OnRefreshListener {
    companion object {
        /**
         * The values are put into the Bundle after it is attached, which still works because the
         * fragment holds that same Bundle. Type defaults to 1 here, while initView falls back to 2
         * only when there are no arguments.
         */
        fun newInstance(content: String, type: Int = 1): SearchDetailsFragment2 {
            val args = Bundle()
            val fragment = SearchDetailsFragment2()
            fragment.arguments = args
            args.putString("content", content)
            args.putInt("type", type)
            return fragment
        }
    }

    /**
     * Stays false until the first successful response. After that, every onResume starts an
     * autoRefresh, which reloads the first page through onRefresh.
     */
    var isRefreshData = false

    private var searchEventDisposable: Disposable? = null


    private val productAdapter by lazy {
        SearchDetailAdapter2()
    }

    val viewModel by viewModels<SearchViewModel>()

    /**
     * Every request reads the current query and sort from these fields. initView seeds content and
     * type from the arguments, and each NewSearchEvent overwrites content, sort and sort_seq, so
     * later refreshes and load-mores use the new values.
     */
    var sort = "sales_sum"
    var sort_seq = "desc"
    var content = ""
    var type = 2

    override fun layoutId() = R.layout.fragment_search_details2


    override fun initView(savedInstanceState: Bundle?) {
        content = arguments?.getString("content") ?: ""
        type = arguments?.getInt("type") ?: 2
        // Starts the first-page load before the list is set up. The results arrive in the observer
        // registered in createObserver.
        viewModel.searchProductNew2(type, content, sort, sort_seq, true)

        requireView().findViewById<RecyclerView>(R.id.rvSearch).apply {
            layoutManager = LinearLayoutManager(context).apply {
                orientation = LinearLayoutManager.VERTICAL
            }
            addItemDecoration(
                DividerItemDecoration(
                    1,
                    32,
                    false
                )
            )
            adapter = productAdapter
        }

        // Asks for more rows with the same query and sort. Unlike the first-page calls, it leaves
        // out the trailing true argument.
        productAdapter.loadMoreModule?.setOnLoadMoreListener {
            viewModel.searchProductNew2(type, content, sort, sort_seq)
        }
        // A row tap and a tap on either shop view inside the row both open the shop given by that
        // row's shop_id.
        productAdapter.setOnItemClickListener { adapter, view, position ->
            ShopActivity.open(requireActivity(), productAdapter.data[position].shop_id)
        }


        // The child-click listener below only fires for views whose ids are registered here.
        productAdapter.addChildClickViewIds(R.id.mTvShopDesc, R.id.llShopInto)

        productAdapter.setOnItemChildClickListener { adapter, view, position ->
            when (view.id) {
                R.id.llShopInto, R.id.mTvShopDesc -> {
                    ShopActivity.open(requireActivity(), productAdapter.data[position].shop_id)
                }
            }
        }
        requireView().findViewById<SmartRefreshLayout>(R.id.refreshList).setOnRefreshListener(this)
        // Subscribes once the list and refresh listener are ready, so a search event can reload
        // this list.
        searchRefreshData()
        requireView().findViewById<TextView>(R.id.tvShopText).text = "热门店铺推荐"

    }

    override fun onResume() {
        super.onResume()
        if (isRefreshData) {
            requireView().findViewById<SmartRefreshLayout>(R.id.refreshList).autoRefresh()
        }
    }

    override fun createObserver() {
        viewModel.searchProductLiveData3.observe(viewLifecycleOwner) {
            when (it.status) {
                HttpResponseStatus.Status.SUCCESS -> {
                    val data = it.response ?: return@observe
                    dismissLoading()
                    requireView().findViewById<SmartRefreshLayout>(R.id.refreshList).finishRefresh()
                    // When the result is empty, the empty view is shown and the list is filled
                    // from data.data.other instead of data.data. In both branches, loadMore
                    // decides whether rows are appended or replace the list.
                    if (data.isEmpty) {
                        requireView().findViewById<LinearLayout>(R.id.llSearchEmpty).visibility =
                            View.VISIBLE
                        if (data.loadMore) {
                            productAdapter.addData(data.data.other)
                        } else {
                            productAdapter.setNewInstance(data.data.other)
                        }
                    } else {
                        requireView().findViewById<LinearLayout>(R.id.llSearchEmpty).visibility =
                            View.GONE
                        if (data.loadMore) {
                            productAdapter.addData(data.data.data)
                        } else {
                            productAdapter.setNewInstance(data.data.data)
                        }
                    }

                    // loadMoreComplete lets the adapter ask for more rows later. loadMoreEnd marks
                    // the list as fully loaded.
                    if (data.hasMore) {
                        productAdapter.loadMoreModule?.loadMoreComplete()
                    } else {
                        productAdapter.loadMoreModule?.loadMoreEnd()
                    }

                    isRefreshData = true
                }
                HttpResponseStatus.Status.FAILURE -> {
                    dismissLoading()
                    it.exception?.printStackTrace()
                    ToastUtils.s(requireContext(), it.statusTip)
                    // A page above 1 is treated as a failed load-more and reported in the
                    // load-more footer. Otherwise the pull-to-refresh is finished as unsuccessful.
                    if (viewModel.page > 1) {
                        productAdapter.loadMoreModule?.loadMoreFail()
                    } else {
                        requireView().findViewById<SmartRefreshLayout>(R.id.refreshList)
                            .finishRefresh(false)
                    }
                }
                else -> {}
            }
        }

    }

    /**
     * Both a pull-to-refresh and the autoRefresh started in onResume end up here, reloading from
     * the first page.
     */
    override fun onRefresh(refreshLayout: RefreshLayout) {
        viewModel.searchProductNew2(type, content, sort, sort_seq, true)
    }

    override fun onDestroyView() {
        // Disposes before the view goes away, so search events that arrive later no longer show
        // loading or start requests for this fragment.
        searchEventDisposable?.dispose()
        searchEventDisposable = null
        super.onDestroyView()
    }

    /**
     * Each NewSearchEvent replaces the query and sort and reloads from the first page, keeping
     * type. The subscription is stored and disposed when this fragment's view is destroyed.
     */
    fun searchRefreshData() {
        // Disposes any earlier subscription so that repeated calls keep only one listener.
        searchEventDisposable?.dispose()
        searchEventDisposable = RxBus.toObservable(NewSearchEvent::class.java)
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({
                this.content = it.content
                this.sort = it.sort
                this.sort_seq = it.sort_seq
                // The observer dismisses this loading indicator on both success and failure.
                showLoading("正在加载中。。。")
                viewModel.searchProductNew2(type, it.content, it.sort, it.sort_seq, true)
            }, {
                it.printStackTrace()
            })
    }
}
