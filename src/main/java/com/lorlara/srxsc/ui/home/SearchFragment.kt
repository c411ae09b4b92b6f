/*
 * Runs a search screen that switches between a search-history panel and a refreshable, pageable
 * product list. Text changes call SearchViewModel.search with true as the second argument, while
 * the keyboard search action and pull-to-refresh pass false. The fragment updates the screen only
 * from the view model's two LiveData streams. Product responses replace or extend productAdapter
 * and settle the refresh or load-more indicators. History emissions replace historyAdapter's data.
 */
package com.lorlara.srxsc.ui.home

import android.view.View
import android.view.inputmethod.EditorInfo

import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelProvider.AndroidViewModelFactory
import androidx.recyclerview.widget.LinearLayoutManager

import com.google.android.flexbox.FlexboxLayoutManager
import com.lorlara.lib.base.BaseApplication
import com.lorlara.lib.base.ViewModelFragment
import com.lorlara.lib.http.HttpResponseStatus
import com.lorlara.lib.widget.TextWatcherWrapper
import com.lorlara.srxsc.R
import com.lorlara.srxsc.adapter.product.SearchHistoryAdapter
import com.lorlara.srxsc.adapter.product.SearchProductAdapter
import com.lorlara.srxsc.ui.product.ProductDetailActivity
import com.lorlara.srxsc.utils.drawableTop
import com.lorlara.srxsc.vm.SearchViewModel

import kotlinx.android.synthetic.main.fragment_search.view.*
import kotlinx.android.synthetic.main.layout_empty_data.view.*

import razerdp.util.KeyboardUtils

class SearchFragment : ViewModelFragment<SearchViewModel>(R.layout.fragment_search) {

    private val productAdapter = SearchProductAdapter()

    private val historyAdapter = SearchHistoryAdapter()

    /**
     * Scopes the view model to this fragment and builds it with the application instance through
     * AndroidViewModelFactory.
     */
    override fun setViewModel(): SearchViewModel {
        return ViewModelProvider(
            this,
            AndroidViewModelFactory(BaseApplication.INSTANCE)
        )[SearchViewModel::class.java]
    }

    override fun initUI() {
        requireView().etSearch.setOnEditorActionListener { _, actionId, _ ->
            val handled = actionId == EditorInfo.IME_ACTION_SEARCH
            requireView().etSearch.let {
                val text = it.text
                // An empty field sends nothing here. Clearing the field is handled by the text
                // watcher instead.
                if (!text.isNullOrEmpty()) {
                    viewModel.search(text.toString(), false)
                }
            }
            KeyboardUtils.close(requireView().etSearch)
            handled
        }
        requireView().etSearch.addTextChangedListener(TextWatcherWrapper {
            // Clearing the field brings back the history panel and hides the results. An empty-key
            // search is still sent.
            if (it.isNullOrEmpty()) {
                requireView().viewSearch.visibility = View.VISIBLE
                requireView().rvSearchHistory.visibility = View.VISIBLE
                requireView().refreshList.visibility = View.GONE
                viewModel.search("", true)

            } else {
                viewModel.search(it.toString(), true)
            }
        })

        requireView().rvSearch.let { rv ->
            rv.layoutManager = LinearLayoutManager(requireContext())
            rv.adapter = productAdapter
            productAdapter.setOnItemClickListener { _, _, position ->
                val productInfo = productAdapter.data[position]
                // A product without an id opens the detail screen with 0L.
                ProductDetailActivity.normalProduct(requireContext(), productInfo.id ?: 0L, false)
            }
            // The adapter shows this view when it holds no products, for example after a search
            // that matched nothing.
            val emptyView = layoutInflater.inflate(
                R.layout.layout_empty_data,
                null
            ).apply {
                this.tvEmpty.text = getString(R.string.search_empty_hint)
                this.tvEmpty.drawableTop(R.mipmap.ic_search_empty)
            }
            productAdapter.setEmptyView(emptyView)
        }

        historyAdapter.setOnItemClickListener { _, _, position ->
            historyAdapter.data[position].searchKey.let {
                // setText fires the text watcher, so tapping a history key also runs a search for
                // it. The cursor is then moved to the end of the key.
                requireView().etSearch.setText(it)
                requireView().etSearch.setSelection(it.length)
            }
        }

        requireView().rvSearchHistory.let { rv ->
            rv.layoutManager = FlexboxLayoutManager(rv.context)
            rv.adapter = historyAdapter
        }

        // Pull-to-refresh repeats the search for the current text with false.
        requireView().refreshList.setOnRefreshListener {
            viewModel.search(
                requireView().etSearch.text.toString(),
                false
            )
        }
        requireView().ivSearchDelete.setOnClickListener {
            viewModel.deleteAllHistory()
        }
    }

    override fun initData() {
        viewModel.getSearchHistory()
    }

    override fun initViewModel() {
        // Observing with viewLifecycleOwner stops updates once the fragment's view is destroyed.
        viewModel.searchProductLiveData.observe(viewLifecycleOwner, Observer { response ->
            when (response.status) {
                HttpResponseStatus.Status.SUCCESS -> {
                    response.response?.let {
                        // Any successful response with a body swaps the history panel for the
                        // results list.
                        requireView().viewSearch.visibility = View.GONE
                        requireView().rvSearchHistory.visibility = View.GONE
                        requireView().refreshList.visibility = View.VISIBLE
                        // A first-page response only ends the pull-to-refresh. A later page
                        // updates the load-more footer: if hasMore is true it is ready for another
                        // page, otherwise it shows the end state.
                        if (!it.loadMore) {
                            requireView().refreshList.finishRefresh()
                        } else {
                            if (it.hasMore) {
                                productAdapter.loadMoreModule?.loadMoreComplete()
                            } else {
                                productAdapter.loadMoreModule?.loadMoreEnd(true)
                            }
                        }
                        // Later pages are appended, and a first page replaces everything shown.
                        if (it.loadMore) {
                            productAdapter.addData(it.data)
                        } else {
                            productAdapter.setNewData(it.data)
                        }
                    }
                }
                HttpResponseStatus.Status.FAILURE -> {
                    response.exception?.printStackTrace()
                    this.toast(response.statusTip)
                    // viewModel.page decides which indicator failed. For example, a failure at
                    // page 3 marks the load-more footer as failed, while a failure at page 1 just
                    // stops the refresh spinner.
                    if (viewModel.page > 1) {
                        productAdapter.loadMoreModule?.loadMoreFail()
                    } else {
                        requireView().refreshList.finishRefresh()
                    }
                }
                else -> {

                }
            }
        })

        viewModel.historyLiveData.observe(viewLifecycleOwner, Observer {
            // Each history emission replaces the whole history list.
            historyAdapter.setNewData(it)
        })
    }


}
