/*
 * Shows one product's comments as a paged list, filtered by the type and sort given in its
 * arguments. initData copies the arguments into the view model and requests a first load,
 * pull-to-refresh repeats that, and the load-more listener asks for further pages. Each result on
 * productCommentsLiveDataNew replaces or extends the list according to its loadMore flag, and ends
 * the matching indicator.
 */
package com.lorlara.srxsc.v2.ui.comment

import androidx.core.os.bundleOf
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.lorlara.lib.base.BaseApplication
import com.lorlara.lib.base.ViewModelFragment
import com.lorlara.lib.http.HttpResponseStatus
import com.lorlara.srxsc.R
import com.lorlara.srxsc.entity.product.ProductCommentResponse
import com.lorlara.srxsc.vm.CommentViewModel
import com.scwang.smart.refresh.layout.SmartRefreshLayout

class NewCommentFragment : ViewModelFragment<CommentViewModel>(R.layout.fragment_comment_new) {

    companion object {
        private const val EXTRA_TYPE = "type"

        private const val EXTRA_SORT = "sort"

        private const val EXTRA_ID = "productId"

        val TYPE_GOOD = "IMAGE_AND_VIDEO"

        val TYPE_SOSO = "SOSO"

        val TYPE_BAD = "BAD"

        val TYPE_ALL = "ALL"

        /**
         * These arguments are the only input initData reads, so a fragment created without them
         * never loads.
         */
        fun newInstance(productId: Long, type: String, sort: String): NewCommentFragment {
            return NewCommentFragment().apply {
                val bundle = bundleOf(
                    EXTRA_TYPE to type,
                    EXTRA_SORT to sort,
                    EXTRA_ID to productId
                )
                arguments = bundle
            }
        }
    }

    private val commentAdapter = NewMoreCommentAdapter()

    override fun setViewModel(): CommentViewModel {
        val factory = ViewModelProvider.AndroidViewModelFactory(BaseApplication.INSTANCE)
        return ViewModelProvider(this, factory)[CommentViewModel::class.java]
    }

    override fun initUI() {
        val rvCoupon = view?.findViewById<RecyclerView>(R.id.rvCoupon)
        rvCoupon!!.layoutManager = LinearLayoutManager(rvCoupon.context)
        rvCoupon.adapter = commentAdapter
        commentAdapter.loadMoreModule?.setOnLoadMoreListener {
            viewModel.productComments(false)
        }
        val refreshCoupon = view?.findViewById<SmartRefreshLayout>(R.id.refreshCoupon)
        refreshCoupon!!.setOnRefreshListener {
            initData()
        }
    }

    override fun initData() {
        arguments?.let {
            // A missing type falls back to "goods", and a missing product id falls back to 0.
            viewModel.type = it.getString(EXTRA_TYPE, "goods")
            viewModel.sort = it.getString(EXTRA_SORT)
            viewModel.productId = it.getLong(EXTRA_ID, 0L)
            viewModel.productComments(true)
        }
    }

    override fun initViewModel() {
        // Tied to viewLifecycleOwner, so the observer stops when the view is destroyed, even if
        // the fragment itself lives on.
        viewModel.productCommentsLiveDataNew.observe(viewLifecycleOwner) {
            when (it.status) {
                HttpResponseStatus.Status.SUCCESS -> {
                    val data = it.response as? ProductCommentResponse
                    // A missing response or body returns here, before any indicator is finished or
                    // the list changes.
                    if (data == null || data.data == null) return@observe
                    // A replacing result ends the pull-to-refresh. An appended page instead marks
                    // load-more complete when hasMore is true, or ends load-more so no further
                    // page is requested.
                    if (!data.loadMore) {
                        val refreshCoupon = view?.findViewById<SmartRefreshLayout>(R.id.refreshCoupon)
                        refreshCoupon!!.finishRefresh()
                    } else {
                        if (data.hasMore) {
                            commentAdapter.loadMoreModule?.loadMoreComplete()
                        } else {
                            commentAdapter.loadMoreModule?.loadMoreEnd()
                        }
                    }
                    if (data.loadMore) {
                        // An appended page with a null list returns unchanged, while a replacing
                        // result passes its list straight to setNewData.
                        commentAdapter.addData(data.data!!.data ?: return@observe)
                    } else {
                        commentAdapter.setNewData(data.data!!.data)
                    }
                }
                HttpResponseStatus.Status.FAILURE -> {
                    it.exception?.printStackTrace()
                    toast(it.statusTip)
                    // The page number tells which request failed. Above 1 it was a load-more, so
                    // the footer shows a failure; otherwise the refresh ends as failed.
                    if (viewModel.page > 1) {
                        commentAdapter.loadMoreModule?.loadMoreFail()
                    } else {
                        val refreshCoupon = view?.findViewById<SmartRefreshLayout>(R.id.refreshCoupon)
                        refreshCoupon!!.finishRefresh(false)
                    }
                }
                else -> {}
            }
        }
    }
}
