/*
 * Shows a paged list of group-buy goods for one category id, loading the first page when the
 * fragment starts and the next page when the adapter asks for more. The shared `page` counter
 * links request and response: each successful response replaces the list on page 1 or appends to
 * it otherwise, then advances `page`. A search event resets `page` and stores the keyword, so
 * later requests are filtered by it. Tapping an item opens GroupDetailsAct with that item's
 * identifiers.
 */
package com.lorlara.srxsc.v2.ui.frg.group_buy

import android.content.Intent
import android.os.Bundle
import androidx.fragment.app.viewModels
import com.raltazo.mvvm.decoration.DividerItemDecoration
import com.raltazo.mvvm.ext.parseState
import com.raltazo.mvvm.ext.util.logd
import com.raltazo.mvvm.ext.util.toJson
import com.raltazo.mvvm.util.SharedFlowBus
import com.lorlara.srxsc.R
import com.lorlara.srxsc.databinding.FrGroupBuyBinding
import com.lorlara.srxsc.v2.adapter.GroupBuyAdapter
import com.lorlara.srxsc.v2.base.BaseFragment
import com.lorlara.srxsc.v2.ui.act.group_buy.GroupBuySearch
import com.lorlara.srxsc.v2.ui.act.group_buy.GroupDetailsAct
import com.lorlara.srxsc.vm.BaseModel
import com.lorlara.srxsc.vm.GroupModel

/**
 * 拼团
 */
class GroupBuyFrg : BaseFragment<BaseModel, FrGroupBuyBinding>() {

    companion object {
        /**
         * The id is put after the Bundle is attached, which still works because the fragment holds
         * that same Bundle object; initView reads it back, defaulting to "0".
         */
        fun newInstance(id: String): GroupBuyFrg {
            val bundle = Bundle()
            val frg = GroupBuyFrg()
            frg.arguments = bundle
            bundle.putString("id", id)
            return frg
        }
    }

    val viewModel: GroupModel by viewModels()

    val mAdapter: GroupBuyAdapter by lazy { GroupBuyAdapter(R.layout.item_rv_group_buy) }

    var id = "0"

    var page = 1

    var keyword = ""


    override fun onStart() {
        super.onStart()
        // onStart runs on every return to the foreground, such as coming back from the details
        // screen, so the list reloads from page 1 and loaded pages are replaced.
        page = 1
        viewModel.getGoodsList(id, page = page, keyword = keyword)
    }

    override fun layoutId(): Int = R.layout.fr_group_buy

    override fun initView(savedInstanceState: Bundle?) {
        val string = requireArguments().getString("id", "0")
        id = string

        mDatabind.recyclerView.adapter = mAdapter
        mDatabind.recyclerView.addItemDecoration(DividerItemDecoration(1, 32, true))

        mAdapter.setOnItemClickListener { _, _, i ->
            val intent = Intent(requireContext(), GroupDetailsAct::class.java)
            intent.putExtra("goods_id", mAdapter.data[i].goods_id)
            intent.putExtra("type", mAdapter.data[i].type)
            intent.putExtra("join_status", mAdapter.data[i].join_status)
            intent.putExtra("activity_id", mAdapter.data[i].activity_id)
            startActivity(intent)
        }

        mAdapter.loadMoreModule.setOnLoadMoreListener {
            viewModel.getGoodsList(id, page = page, keyword = keyword)
        }

        SharedFlowBus.on(GroupBuySearch::class.java).observe(viewLifecycleOwner) {
            logd(it.toJson(), "---------->")
            // keyword search event: reload from the first page
            if (it.type == 9999){
                page = 1
                keyword = it.search
                viewModel.getGoodsList(id, page = page, keyword = keyword)
            }
        }
    }

    override fun createObserver() {
        viewModel.groupListData.observe(viewLifecycleOwner) { resultState ->
            parseState(resultState, {
                val data = it.list
                // This works because `page` is only advanced below, after the response is handled,
                // so it still holds the number that was requested.
                val isFirst = page == 1
                val size = data.size
                if (isFirst) {
                    if (size == 0) {
                        mAdapter.setNewInstance(arrayListOf())
                        logd("执行", "-->")
                        mAdapter.setEmptyView(emptyView!!)
                    } else
                        mAdapter.setNewInstance(data)
                } else
                    mAdapter.addData(data)

                // For example, with a total of 25 and pages of 10, 10 and 20 keep load-more
                // enabled, while 25 ends it.
                if (mAdapter.data.size < it.total) {
                    mAdapter.loadMoreModule.loadMoreComplete()
                } else {
                    mAdapter.loadMoreModule.loadMoreEnd()
                }
                // Only a successful response advances `page`, so after a failure the next
                // load-more asks for the same page again.
                page++
            })
        }
    }

}
