/*
 * Shows a paged list of distribution orders for one order type. Pull-to-refresh reloads from the
 * first request, and scrolling to the end asks for more. newInstance stores the type in the
 * fragment arguments, and initData copies it into the view model; the same type decides whether
 * the header's type column shows. The refresh and load-more listeners call the same view model
 * method and differ only in the boolean they pass. One observer on orderLiveData closes whichever
 * indicator is running, then replaces or appends the adapter data according to the response's
 * loadMore flag.
 */
package com.lorlara.srxsc.ui.mine

import android.view.View
import android.widget.TextView
import androidx.core.os.bundleOf
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.lorlara.lib.base.BaseApplication
import com.lorlara.lib.base.ViewModelFragment
import com.lorlara.lib.http.HttpResponseStatus.Status
import com.lorlara.srxsc.R
import com.lorlara.srxsc.adapter.mine.DistributionOrderAdapter
import com.lorlara.srxsc.entity.mine.DistributionOrderResponse
import com.lorlara.srxsc.utils.drawableTop
import com.lorlara.srxsc.vm.DistributionViewModel
import com.scwang.smart.refresh.layout.SmartRefreshLayout

class DistributionOrderFragment : ViewModelFragment<DistributionViewModel>(R.layout.fragment_coupon) {

    private val orderAdapter = DistributionOrderAdapter()

    companion object {
        private val EXTRA_TYPE = "type"
        val TYPE_MEMBER = "2"
        val TYPE_GOODS = "1"

        // Builds the fragment with its order type in the arguments. Callers pass TYPE_MEMBER or
        // TYPE_GOODS; a fragment created without arguments never issues a request from initData.
        fun newInstance(type:String) : DistributionOrderFragment {
            val fragment = DistributionOrderFragment()
            fragment.arguments = bundleOf(EXTRA_TYPE to type)
            return fragment
        }
    }

    override fun setViewModel(): DistributionViewModel {
        return ViewModelProvider(this, ViewModelProvider.AndroidViewModelFactory(BaseApplication.INSTANCE)).get(DistributionViewModel::class.java)
    }

    override fun initUI() {
        val rvCoupon = requireView().findViewById<RecyclerView>(R.id.rvCoupon)
        rvCoupon.layoutManager = LinearLayoutManager(rvCoupon.context)
        rvCoupon.adapter = orderAdapter
        val emptyView = layoutInflater.inflate(R.layout.layout_empty_data,null)
        emptyView.findViewById<TextView>(R.id.tvEmpty).drawableTop(R.drawable.ic_fill_view)

        orderAdapter.run {
            setEmptyView(emptyView)

            // The type column is only shown for member orders
            val headerView = layoutInflater.inflate(R.layout.item_distribution_order_title,null)
            // A missing type key falls back to TYPE_MEMBER, the same default initData uses, so the
            // column shows; a TYPE_GOODS fragment hides it.
            headerView.findViewById<View>(R.id.tvType).visibility = if (arguments?.getString(EXTRA_TYPE,TYPE_MEMBER) == TYPE_MEMBER) View.VISIBLE else View.GONE
            setHeaderView(headerView)

            loadMoreModule?.run {
                setOnLoadMoreListener {
                    viewModel.distributionOrder(false)
                }
            }
        }
        requireView().findViewById<SmartRefreshLayout>(R.id.refreshCoupon).setOnRefreshListener {
            viewModel.distributionOrder(true)
        }
    }

    override fun initData() {
        arguments?.let {
            viewModel.type = it.getString(EXTRA_TYPE,TYPE_MEMBER)
            viewModel.distributionOrder(true)
        }
    }

    override fun initViewModel() {
        viewModel.orderLiveData.observe(this@DistributionOrderFragment) {
            when(it.status) {
                Status.SUCCESS -> {
                    // Any other response type is ignored, leaving the adapter data and the
                    // indicators as they are.
                    val response = it.response as? DistributionOrderResponse ?: return@observe
                    // A refresh response only stops the pull-to-refresh spinner. A load-more
                    // response only settles the load-more footer: hasMore false moves it to the
                    // end state, so no further pages are requested.
                    if (!response.loadMore) {
                        requireView().findViewById<SmartRefreshLayout>(R.id.refreshCoupon).finishRefresh()
                    } else {
                        if (response.hasMore) {
                            orderAdapter.loadMoreModule?.loadMoreComplete()
                        } else {
                            orderAdapter.loadMoreModule?.loadMoreEnd()
                        }
                    }

                    if (response.loadMore) {
                        orderAdapter.addData(response.data)
                    } else {
                        orderAdapter.setNewData(response.data)
                    }
                }
                Status.FAILURE -> {
                    it.exception?.printStackTrace()
                    toast(it.statusTip)
                    // The current page decides which indicator reports the failure: above 1 it is
                    // the load-more footer, otherwise the refresh spinner ends as unsuccessful.
                    if (viewModel.page > 1) {
                        orderAdapter.loadMoreModule?.loadMoreFail()
                    } else {
                        requireView().findViewById<SmartRefreshLayout>(R.id.refreshCoupon).finishRefresh(false)
                    }
                }
                else -> {}
            }
        }
    }

}
