/*
 * Lists junior members of one type in a paged RecyclerView with pull-to-refresh and load-more.
 * initData copies the type from the arguments into the view model and requests the first load, and
 * the load-more listener requests continuations. One observer uses the response's loadMore flag to
 * decide whether to close the refresh or the load-more indicator and whether to replace or append
 * rows. On failure it checks viewModel.page to pick which indicator to fail.
 */
package com.lorlara.srxsc.ui.mine

import android.widget.TextView
import androidx.core.os.bundleOf
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.lorlara.lib.base.BaseApplication
import com.lorlara.lib.base.ViewModelFragment
import com.lorlara.lib.http.HttpResponseStatus
import com.lorlara.srxsc.R
import com.lorlara.srxsc.adapter.mine.DistributionJuniorAdapter
import com.lorlara.srxsc.entity.home.MineJuniorResponse
import com.lorlara.srxsc.utils.drawableTop
import com.lorlara.srxsc.vm.DistributionViewModel
import com.scwang.smart.refresh.layout.SmartRefreshLayout

/**
 *desc: 下级会员列表
 */
class DistributionJuniorFragment :
    ViewModelFragment<DistributionViewModel>(R.layout.fragment_coupon) {
    private val juniorAdapter = DistributionJuniorAdapter()

    /**
     * Keyed to the fragment, not the activity, so each tab gets its own view model with its own
     * type and page; with a shared owner the three tabs would overwrite one type field.
     */
    override fun setViewModel(): DistributionViewModel =
        ViewModelProvider(
            this,
            ViewModelProvider.AndroidViewModelFactory(BaseApplication.INSTANCE)
        )[DistributionViewModel::class.java]

    override fun initUI() {
        requireView().findViewById<RecyclerView>(R.id.rvCoupon).run {
            layoutManager = LinearLayoutManager(context)
            adapter = juniorAdapter

            // Shown by the adapter when it holds no rows, for example after a refresh returns an
            // empty list.
            juniorAdapter.setEmptyView(
                layoutInflater.inflate(R.layout.layout_empty_data, null).apply {
                    findViewById<TextView>(R.id.tvEmpty).drawableTop(R.drawable.ic_fill_view)
                }
            )

            juniorAdapter.loadMoreModule?.setOnLoadMoreListener {
                // false marks a continuation request, in contrast to the true passed by initData
                // for a fresh load.
                viewModel.mineJunior(false)
            }
        }

        requireView().findViewById<SmartRefreshLayout>(R.id.refreshCoupon).setOnRefreshListener {
            // Refresh reruns initData, which re-reads the type and starts again from a fresh load.
            initData()
        }
    }

    override fun initData() {
        // A fragment created without arguments, which newInstance always sets, would request
        // nothing and keep an empty list.
        arguments?.let {
            viewModel.type = it.getString(EXTRA_TYPE, TYPE_ALL)
            viewModel.mineJunior(true)
        }
    }

    override fun initViewModel() {
        viewModel.mineJuniorLiveData.observe(this) { res ->
            when (res.status) {
                HttpResponseStatus.Status.SUCCESS -> {
                    // A success carrying any other response type returns early, leaving the
                    // refresh or load-more indicator still running.
                    val response = res.response as? MineJuniorResponse?: return@observe

                    if (!response.loadMore) {
                        requireView().findViewById<SmartRefreshLayout>(R.id.refreshCoupon)
                            .finishRefresh()
                    } else {
                        // loadMoreEnd is used when hasMore is false, so the adapter shows the end
                        // of the list instead of offering another page.
                        if (response.hasMore) {
                            juniorAdapter.loadMoreModule?.loadMoreComplete()
                        } else {
                            juniorAdapter.loadMoreModule?.loadMoreEnd()
                        }
                    }

                    // A fresh load replaces the list with setNewData; a continuation such as page
                    // two appends with addData.
                    if (response.loadMore) {
                        juniorAdapter.addData(response.data)
                    } else {
                        juniorAdapter.setNewData(response.data)
                    }
                }

                HttpResponseStatus.Status.FAILURE -> {
                    res.exception?.printStackTrace()
                    toast(res.statusTip)

                    // page above 1 means the failed request was a continuation, so only the
                    // load-more footer fails; on page 1 the pull-to-refresh is closed as failed.
                    if (viewModel.page > 1) {
                        juniorAdapter.loadMoreModule?.loadMoreFail()
                    } else {
                        requireView().findViewById<SmartRefreshLayout>(R.id.refreshCoupon)
                            .finishRefresh(false)
                    }
                }
                else -> {}
            }
        }
    }

    companion object {
        /**
         * These strings are stored in the view model's type; the activity uses ALL, ONE and TWO
         * for pages 0, 1 and 2.
         */
        val TYPE_ALL = "ALL"
        val TYPE_DIRECT = "ONE"
        val TYPE_INDIRECT = "TWO"

        private const val EXTRA_TYPE = "type"

        /**
         * Sets EXTRA_TYPE in the arguments, which initData needs before it will load anything.
         */
        fun newInstance(type: String) =
            DistributionJuniorFragment().apply {
                arguments = bundleOf(EXTRA_TYPE to type)
            }
    }
}
