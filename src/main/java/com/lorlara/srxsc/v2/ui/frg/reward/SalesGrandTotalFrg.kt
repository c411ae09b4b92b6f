/*
 * Shows a paged list of reward records fetched with type 2. initView attaches the adapter, lets
 * its load-more trigger call getData and requests the first page. The observer then replaces or
 * appends rows, ends or reopens loading, and advances page for the next request.
 */
package com.lorlara.srxsc.v2.ui.frg.reward

import android.os.Bundle
import androidx.fragment.app.viewModels
import com.raltazo.mvvm.ext.parseState
import com.lorlara.srxsc.R
import com.lorlara.srxsc.v2.adapter.GalesGrandTotalAdapter
import com.lorlara.srxsc.v2.base.BaseFragment
import com.lorlara.srxsc.databinding.FrSalesGrandTotalBinding
import com.lorlara.srxsc.vm.BaseModel
import com.lorlara.srxsc.vm.MakerViewModel

class SalesGrandTotalFrg : BaseFragment<BaseModel, FrSalesGrandTotalBinding>() {
    val mAdapter: GalesGrandTotalAdapter by lazy { GalesGrandTotalAdapter(R.layout.item_rv_sales_incentive_plan) }
    val viewModel: MakerViewModel by viewModels()
    /**
     * Next page to request. It starts at 1 and is raised only after a page arrives, so it also
     * tells the observer whether a delivered list is the first page.
     */
    var page = 1

    companion object {
        fun newInstance(): SalesGrandTotalFrg {
            val args = Bundle()
            val fragment = SalesGrandTotalFrg()
            fragment.arguments = args
            return fragment
        }
    }

    override fun layoutId() = R.layout.fr_sales_grand_total

    override fun initView(savedInstanceState: Bundle?) {
        mDatabind.recyclerView.adapter = mAdapter
        mAdapter.loadMoreModule.setOnLoadMoreListener { getData() }
        getData()
    }

    fun getData() {
        val hashMap = hashMapOf<String, Any>()
        hashMap["type"] = 2
        hashMap["page"] = page
        viewModel.myReward(hashMap)
    }

    override fun createObserver() {
        viewModel.myRewardData.observe(viewLifecycleOwner) { resultState ->
            parseState(resultState, {
                // Example: page 1 returns 15 rows, so they replace the list, loading stays open
                // and page becomes 2. Page 2 then returns 7 rows, which are appended, and loading
                // ends for good.
                val isRefresh = page == 1
                val size = it.size
                if (isRefresh) {
                    mAdapter.setNewInstance(it)
                } else {
                    mAdapter.addData(it)
                }
                // fewer than 15 items means there is no further page
                if (size < 15) {
                    // Only an empty first page shows the empty view; an empty later page just ends
                    // loading.
                    if (size == 0 && isRefresh) {
                        mAdapter.setEmptyView(emptyView!!)
                    } else {
                        mAdapter.loadMoreModule.loadMoreEnd()
                    }
                } else {
                    mAdapter.loadMoreModule.loadMoreComplete()
                }
                page++
            })
        }
    }

}
