/*
 * Shows a product's comments in a paged list backed by CommentViewModel. newInstance packs the
 * product id, type and sort into the fragment's arguments, and initData copies them into the view
 * model and requests the first page. Pull-to-refresh reruns initData, and the adapter's load-more
 * asks for further pages. A single observer on commentLiveData routes each result: a first-page
 * success replaces the list and ends the refresh spinner, a later-page success appends rows and
 * tells load-more whether pages remain, and a failure shows a toast and ends whichever indicator
 * was running.
 */
package com.lorlara.srxsc.ui.product

import androidx.core.os.bundleOf
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.lorlara.lib.base.BaseApplication
import com.lorlara.lib.base.ViewModelFragment
import com.lorlara.lib.http.HttpResponseStatus
import com.lorlara.srxsc.R
import com.lorlara.srxsc.adapter.product.CommentAdapter
import com.lorlara.srxsc.entity.product.CommentResponse
import com.lorlara.srxsc.vm.CommentViewModel
import com.scwang.smart.refresh.layout.SmartRefreshLayout

/**
 * Inflates R.layout.fragment_coupon, so its views are looked up by the rvCoupon and refreshCoupon
 * ids.
 */
class CommentFragment : ViewModelFragment<CommentViewModel>(R.layout.fragment_coupon) {
    companion object {

        val TYPE_GOOD = "GOOD"
        val TYPE_SOSO = "SOSO"
        val TYPE_BAD = "BAD"
        val TYPE_ALL = "ALL"

        private const val EXTRA_TYPE = "type"
        private const val EXTRA_SORT = "sort"
        private const val EXTRA_ID = "productId"

        /**
         * The values go into the argument bundle so they are kept when the system recreates the
         * fragment; initData reads them back under the same keys.
         */
        fun newInstance(productId: Long, type: String, sort: String): CommentFragment {
            val fragment = CommentFragment()
            fragment.arguments = bundleOf(
                EXTRA_TYPE to type,
                EXTRA_SORT to sort,
                EXTRA_ID to productId
            )
            return fragment
        }
    }

    private val commentAdapter = CommentAdapter()

    override fun setViewModel(): CommentViewModel {
        return ViewModelProvider(
            this,
            ViewModelProvider.AndroidViewModelFactory(BaseApplication.INSTANCE)
        ).get(CommentViewModel::class.java)
    }

    override fun initUI() {
        val rvCoupon = requireView().findViewById<RecyclerView>(R.id.rvCoupon)
        rvCoupon.layoutManager = LinearLayoutManager(rvCoupon.context)
        rvCoupon.adapter = commentAdapter
        // loadMoreModule is nullable, so without a module no further pages are requested;
        // commentList(false) is the paging call, unlike the commentList(true) issued by initData.
        commentAdapter.loadMoreModule?.setOnLoadMoreListener {
            viewModel.commentList(false)
        }
        requireView().findViewById<SmartRefreshLayout>(R.id.refreshCoupon)
            .setOnRefreshListener {
                initData()
            }
    }

    override fun initData() {
        val arguments = arguments
        // With no arguments nothing is loaded; otherwise the fields are set before commentList so
        // the request uses this fragment's product, type and sort.
        if (arguments != null) {
            viewModel.type = arguments.getString(EXTRA_TYPE, "goods")
            viewModel.sort = arguments.getString(EXTRA_SORT)
            viewModel.productId = arguments.getLong(EXTRA_ID, 0L)

            viewModel.commentList(true)
        }
    }

    override fun initViewModel() {
        viewModel.commentLiveData.observe(viewLifecycleOwner, {
            when (it.status) {
                HttpResponseStatus.Status.SUCCESS -> {
                    // A null response returns early, before any indicator is ended or the list is
                    // changed.
                    val response = it.response as CommentResponse? ?: return@observe
                    // loadMore false marks a first-page result, which ends the pull-to-refresh;
                    // true ends load-more, as finished for good when hasMore is false.
                    if (!response.loadMore) {
                        requireView().findViewById<SmartRefreshLayout>(R.id.refreshCoupon)
                            .finishRefresh()
                    } else {
                        if (!response.hasMore) {
                            commentAdapter.loadMoreModule?.loadMoreEnd()
                        } else {
                            commentAdapter.loadMoreModule?.loadMoreComplete()
                        }
                    }
                    if (response.loadMore) {
                        commentAdapter.addData(response.data)
                    } else {
                        commentAdapter.setNewData(response.data)
                    }
                }
                HttpResponseStatus.Status.FAILURE -> {
                    it.exception?.printStackTrace()
                    toast(it.statusTip)
                    // viewModel.page decides which indicator failed: above 1 the load-more footer,
                    // otherwise the pull-to-refresh.
                    if (viewModel.page > 1) {
                        commentAdapter.loadMoreModule?.loadMoreFail()
                    } else {
                        requireView().findViewById<SmartRefreshLayout>(R.id.refreshCoupon)
                            .finishRefresh(false)
                    }
                }
                else -> {
                }
            }
        })
    }
}
