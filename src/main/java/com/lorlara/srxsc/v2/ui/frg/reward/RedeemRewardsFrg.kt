/*
 * Shows a paged list of redeemed rewards and loads more as the user scrolls. initView attaches the
 * adapter, asks the view model for the current page, and handles taps on each row's buttons.
 * createObserver receives each loaded page, replaces or appends rows, and advances the page
 * counter used by the next load-more request.
 */
package com.lorlara.srxsc.v2.ui.frg.reward

import android.os.Bundle

import androidx.fragment.app.viewModels

import com.raltazo.mvvm.ext.parseState
import com.raltazo.mvvm.util.RxClipboardUtil
import com.lorlara.srxsc.R
import com.lorlara.srxsc.databinding.FrRedeemRewardsBinding
import com.lorlara.srxsc.v2.adapter.RedeemRewards2Adapter
import com.lorlara.srxsc.v2.base.BaseFragment
import com.lorlara.srxsc.v2.ui.score.NewMinePointActivity
import com.lorlara.srxsc.vm.BaseModel
import com.lorlara.srxsc.vm.RedeemModel

class RedeemRewardsFrg : BaseFragment<BaseModel, FrRedeemRewardsBinding>() {
    companion object {

        fun newInstance(

        ): RedeemRewardsFrg {
            val args = Bundle().apply {

            }
            val fragment = RedeemRewardsFrg()
            fragment.arguments = args
            return fragment
        }
    }

    override fun layoutId() = R.layout.fr_redeem_rewards

    override fun initView(savedInstanceState: Bundle?) {
        mDatabind.recyclerView.setAdapter(mAdapter)
        // Load-more reuses the page counter, which is advanced only after a page arrives.
        mAdapter.loadMoreModule.setOnLoadMoreListener { viewModel.getRewardList(page) }
        viewModel.getRewardList(page)
        mAdapter.setOnItemChildClickListener { _, view, i ->
            val data = mAdapter.data[i]
            when (view.id) {
                R.id.tvGo -> {
                    // Passes the row's reward3 value as a string to the points screen.
                    NewMinePointActivity.start(requireActivity(), data.reward3.toString())
                }
                R.id.tv_copy -> {
                    RxClipboardUtil.copyText(requireActivity(), data.express_sn)
                    showToast("复制成功！")
                }
            }
        }
    }

    val viewModel: RedeemModel by viewModels()

    val mAdapter by lazy {
        RedeemRewards2Adapter(R.layout.item_v2_rv_redeem_rewards)
    }

    /**
     * Starts at 1, and that value marks a refresh. Each delivered page adds one, so after two
     * loads it is 3.
     */
    var page = 1

    override fun createObserver() {
        viewModel.goodsListData.observe(viewLifecycleOwner) { resultState ->
            parseState(resultState, {
                // A result counts as a refresh only while page is still 1. Otherwise its rows are
                // appended.
                val isRefresh = page == 1
                val size = it.size
                if (isRefresh) {
                    mAdapter.setNewInstance(it)
                } else {
                    mAdapter.addData(it)
                }
                // Fewer than 15 rows means the list is exhausted. For example, a first page of 15
                // rows allows another load, and a later page of 7 rows appends them and ends
                // loading. An empty first page shows the empty view.
                if (size < 15) {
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
