/*
 * Shows a paged list of distribution orders for one type, fetched through a view model scoped to
 * this fragment. initData reads the type from the arguments and requests the first load by passing
 * true, and pull-to-refresh does the same. Reaching the end of the list requests more by passing
 * false. The orderLiveData observer then either closes the refresh indicator and replaces the
 * rows, or closes the load-more state and appends rows, depending on the response's loadMore flag.
 * On failure it shows a toast and closes whichever indicator matches the current page.
 */
package com.lorlara.srxsc.v2.ui.membernew

import android.widget.TextView
import androidx.core.os.bundleOf
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.lorlara.lib.base.BaseApplication
import com.lorlara.lib.base.ViewModelFragment
import com.lorlara.lib.http.HttpResponseStatus
import com.lorlara.srxsc.R
import com.lorlara.srxsc.entity.mine.DistributionOrderResponse
import com.lorlara.srxsc.utils.drawableTop
import com.lorlara.srxsc.vm.DistributionViewModel
import com.scwang.smart.refresh.layout.SmartRefreshLayout

class NewDistributionOrderFragment() :
    ViewModelFragment<DistributionViewModel>(R.layout.fragment_distri_new) {

    companion object {
        /**
         * Key for the type value stored in the fragment arguments by newInstance and read back in
         * initData.
         */
        private val EXTRA_TYPE = "type"
        val TYPE_MEMBER = "2"
        val TYPE_GOODS = "1"
        /**
         * Use this factory: an instance built with the bare constructor has null arguments, so
         * initData never sets the type or requests data.
         */
        fun newInstance(type: String): NewDistributionOrderFragment {
            val fragment = NewDistributionOrderFragment()
            fragment.arguments = bundleOf(EXTRA_TYPE to type)
            return fragment
        }
    }

    private val orderAdapter = NewDistributionOrderAdapter()

    /**
     * Providing from this fragment gives each instance its own view model and paging state.
     */
    override fun setViewModel(): DistributionViewModel {
        val provider = ViewModelProvider(
            this, ViewModelProvider.AndroidViewModelFactory(BaseApplication.INSTANCE)
        )
        return provider.get(DistributionViewModel::class.java)
    }

    override fun initUI() {
        requireView().findViewById<RecyclerView>(R.id.rvCoupon).apply {
            layoutManager = LinearLayoutManager(context)
            adapter = orderAdapter
            orderAdapter.apply {
                val emptyView =
                    layoutInflater.inflate(R.layout.layout_empty_data, null)
                val tvEmpty = emptyView.findViewById<TextView>(R.id.tvEmpty)
                tvEmpty.drawableTop(R.drawable.ic_fill_view)
                setEmptyView(emptyView)
                // Load more is wired only if the adapter exposes a load-more module; otherwise
                // only pull-to-refresh loads data.
                loadMoreModule?.setOnLoadMoreListener {
                    viewModel.distributionOrder(false)
                }
            }
        }

        requireView().findViewById<SmartRefreshLayout>(R.id.refreshCoupon).apply {
            setOnRefreshListener {
                viewModel.distributionOrder(true)
            }
        }
    }

    override fun initViewModel() {
        viewModel.orderLiveData.observe(this) {
            when (it.status) {
                HttpResponseStatus.Status.SUCCESS -> {
                    val response = it.response as DistributionOrderResponse?
                    response?.apply {
                        // hasMore false calls loadMoreEnd, which stops further load-more requests
                        // until a refresh replaces the data.
                        if (loadMore) {
                            if (hasMore) {
                                orderAdapter.loadMoreModule?.loadMoreComplete()
                            }else {
                                orderAdapter.loadMoreModule?.loadMoreEnd()
                            }
                        } else {
                            requireView().findViewById<SmartRefreshLayout>(R.id.refreshCoupon)
                                .finishRefresh()
                        }
                        if (loadMore) {
                            orderAdapter.addData(data)
                        } else {
                            orderAdapter.setNewData(data)
                        }
                    }
                }
                HttpResponseStatus.Status.FAILURE -> {
                    it.exception?.printStackTrace()
                    this.toast(it.statusTip)
                    // A page above 1 is treated as a failed load-more; page 1 or below counts as a
                    // failed refresh, and passing false marks the refresh unsuccessful.
                    if (viewModel.page > 1) {
                        orderAdapter.loadMoreModule?.loadMoreFail()
                    } else {
                        requireView().findViewById<SmartRefreshLayout>(
                            R.id.refreshCoupon
                        ).finishRefresh(false)
                    }
                }
                else -> {}
            }
        }
    }

    override fun initData() {
        arguments?.apply {
            // Falls back to TYPE_MEMBER when the key is absent. The type is set before the first
            // request so that request uses it.
            viewModel.type = getString(EXTRA_TYPE, TYPE_MEMBER)
            viewModel.distributionOrder(true)
        }
    }
}
