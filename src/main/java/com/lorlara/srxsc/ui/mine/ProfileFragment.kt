/*
 * Shows a paged income list inside a fragment that reuses the coupon layout. The type comes from
 * the arguments set by newInstance and is stored on DistributionViewModel before incomeList runs.
 * Both the first load and pull-to-refresh go through initData. The observer uses the loadMore flag
 * of each result to decide whether to stop the refresh header or the load-more footer, and whether
 * to replace or append the adapter data.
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
import com.lorlara.srxsc.adapter.mine.ProfitAdapter
import com.lorlara.srxsc.utils.drawableTop
import com.lorlara.srxsc.vm.DistributionViewModel
import com.scwang.smart.refresh.layout.SmartRefreshLayout

class ProfileFragment : ViewModelFragment<DistributionViewModel>(R.layout.fragment_coupon) {

    override fun setViewModel(): DistributionViewModel =
        ViewModelProvider(
            this,
            ViewModelProvider.AndroidViewModelFactory(BaseApplication.INSTANCE)
        )[DistributionViewModel::class.java]

    override fun initData() {
        arguments?.let {
            // The int argument is stored on the view model as a string. If arguments is null,
            // nothing is loaded at all.
            viewModel.type = it.getInt(EXTRA_TYPE).toString()
            viewModel.incomeList(true)
        }
    }

    override fun initUI() {
        requireView().findViewById<RecyclerView>(R.id.rvCoupon).apply {
            layoutManager = LinearLayoutManager(context)
            adapter = itemAdapter
        }
        // This view is shown by the adapter whenever it holds no items.
        itemAdapter.setEmptyView(layoutInflater.inflate(R.layout.layout_empty_data, null).apply {
            findViewById<TextView>(R.id.tvEmpty).drawableTop(R.drawable.ic_fill_view)
        })
        requireView().findViewById<SmartRefreshLayout>(R.id.refreshCoupon).setOnRefreshListener {
            // Refresh reruns initData, so it reads the type again and repeats the same
            // incomeList(true) call.
            initData()
        }
    }

    private val itemAdapter = ProfitAdapter()



    override fun initViewModel() {
        viewModel.incomeListLiveData.observe(viewLifecycleOwner) { response ->
            when (response.status) {
                HttpResponseStatus.Status.SUCCESS -> {
                    val data = response.response ?: return@observe
                    // For example, loadMore=false stops the refresh header and replaces the list.
                    // loadMore=true with hasMore=false marks the footer as ended and appends the
                    // new page.
                    if (!data.loadMore) {
                        requireView().findViewById<SmartRefreshLayout>(R.id.refreshCoupon).finishRefresh()
                    } else {
                        if (data.hasMore) {
                            itemAdapter.loadMoreModule?.loadMoreComplete()
                        } else {
                            itemAdapter.loadMoreModule?.loadMoreEnd()
                        }
                    }
                    if (data.loadMore) {
                        itemAdapter.addData(data.data)
                    } else {
                        itemAdapter.setNewData(data.data)
                    }
                }
                HttpResponseStatus.Status.FAILURE -> {
                    response.exception?.printStackTrace()
                    toast(response.statusTip)
                    // A page above 1 is treated as a failed load-more page. Otherwise the refresh
                    // is finished and marked as failed, and the list is left as it was.
                    if (viewModel.page > 1) {
                        itemAdapter.loadMoreModule?.loadMoreFail()
                    } else {
                        requireView().findViewById<SmartRefreshLayout>(R.id.refreshCoupon).finishRefresh(false)
                    }
                }
                else -> {
                }
            }
        }
    }

    companion object {

        private const val EXTRA_TYPE = "type"

        /**
         * The type is stored under EXTRA_TYPE, and initData reads it back.
         */
        fun newInstance(type: Int): ProfileFragment {
            return ProfileFragment().apply {
                arguments = bundleOf(EXTRA_TYPE to type)
            }
        }
    }
}
