/*
 * Shows a paged list of group-buy goods for one id and state, requesting pages from GroupModel and
 * showing results in GroupBuyAdapterHot. The `page` field is shared by every path. onStart,
 * pull-to-refresh and matching search events set it to 1 before requesting. Load-more requests
 * whatever `page` currently holds. The observer replaces the list when `page` is 1, appends
 * otherwise, then advances `page` unless a search held it. Tapping an item opens GroupDetailsAct
 * with that item's ids.
 */
package com.lorlara.srxsc.v2.ui.group

import android.content.Intent
import android.os.Bundle
import android.widget.TextView

import androidx.fragment.app.viewModels
import androidx.lifecycle.Observer

import com.raltazo.mvvm.decoration.DividerItemDecoration
import com.raltazo.mvvm.ext.parseState
import com.raltazo.mvvm.ext.util.logd
import com.raltazo.mvvm.ext.util.toJson
import com.raltazo.mvvm.util.SharedFlowBus
import com.lorlara.srxsc.R
import com.lorlara.srxsc.databinding.FrGroupBuyBinding
import com.lorlara.srxsc.v2.base.BaseFragment
import com.lorlara.srxsc.v2.ui.act.group_buy.GroupDetailsAct
import com.lorlara.srxsc.vm.BaseModel
import com.lorlara.srxsc.vm.GroupModel
import com.scwang.smart.refresh.layout.SmartRefreshLayout

class GroupBuyFrgTypeHot : BaseFragment<BaseModel, FrGroupBuyBinding>() {
    companion object {
        fun newInstance(id: String, state: String): GroupBuyFrgTypeHot {
            val args = Bundle()
            val fragment = GroupBuyFrgTypeHot()
            // The Bundle is attached before it is filled; this works because the fragment keeps a
            // reference to the same Bundle object.
            fragment.arguments = args
            args.putString("id", id)
            args.putString("state", state)
            return fragment
        }
    }

    var refresh = false
    @set:JvmName("setId")
    var id_2: String = "0"
    var state: String = "1"
    val viewModel: GroupModel by viewModels()
    val mAdapter: GroupBuyAdapterHot by lazy { GroupBuyAdapterHot(R.layout.item_rv_group_buy) }
    /**
     * Holds the page number of the next request; createObserver increments it after each
     * successful result.
     */
    var page = 1
    var keyword = ""

    override fun onStart() {
        super.onStart()
        // Every return to the started state reloads from page 1, and the observer then clears the
        // adapter before showing the new data.
        page = 1
        viewModel.getGoodsList(id_2, state, page, keyword)
    }

    override fun initView(savedInstanceState: Bundle?) {
        id_2 = requireArguments().getString("id", "0")
        state = requireArguments().getString("state", "1")
        mDatabind.recyclerView.apply {
            adapter = mAdapter
            addItemDecoration(DividerItemDecoration(1, 32, true))
        }
        val v = layoutInflater.inflate(R.layout.layout_empty_data, null)
        val regBottom = v.findViewById<TextView>(R.id.reg_bottom)
        regBottom.text = "暂无数据"
        mAdapter.setEmptyView(v)
        mAdapter.setOnItemClickListener { _, _, position ->
            val intent = Intent(requireContext(), GroupDetailsAct::class.java)
            intent.putExtra("goods_id", mAdapter.data[position].goods_id)
            intent.putExtra("type", mAdapter.data[position].type)
            intent.putExtra("join_status", mAdapter.data[position].join_status)
            intent.putExtra("activity_id",mAdapter.data[position].activity_id)
            startActivity(intent)
        }
        mAdapter.loadMoreModule.setOnLoadMoreListener {
            // Requests the page left by the last success; after page 1 loads, `page` is 2.
            viewModel.getGoodsList(id_2, state, page, keyword)
        }
        SharedFlowBus.on<GroupBuySearchNew>().observe(viewLifecycleOwner) {
            it.toJson().logd("---------->")
            // Only events whose type is 9999 and state is "1" are handled; the event's state is
            // not compared with this fragment's own `state`.
            if (it.type == 9999 && it.state == "1") {
                page = 1;keyword = it.search;refresh = it.refresh
                viewModel.getGoodsList(id_2, state, page, keyword)
            }
        }
        mDatabind.mSRefreshLayout.setOnRefreshListener {
            // The refresh indicator is finished right away rather than when the result arrives.
            viewModel.getGoodsList(id_2, state, 1, keyword)
            page = 1
            view!!.findViewById<SmartRefreshLayout>(R.id.mSRefreshLayout).finishRefresh()
        }
    }

    override fun createObserver() {
        viewModel.groupListData.observe(viewLifecycleOwner, Observer { data ->
            parseState(data, {
                it.list.apply {
                    // On page 1 the list is replaced rather than appended, and an empty result
                    // shows the empty view.
                    if (page == 1) {
                        mAdapter.data.clear()
                        if (this.size == 0) {
                            mAdapter.setNewInstance(arrayListOf())
                            "执行" logd "-->"
                            mAdapter.setEmptyView(emptyView!!)
                        } else {
                            mAdapter.setNewInstance(this)
                        }
                    } else {
                        mAdapter.addData(this)
                    }
                }
                // For example, with total 25 and 20 items loaded, another load is allowed; at 25
                // loaded, loading ends.
                if (mAdapter.data.size < it.total) {
                    mAdapter.loadMoreModule.loadMoreComplete()
                } else {
                    mAdapter.loadMoreModule.loadMoreEnd()
                }
                // A search event with refresh set keeps the page for the one result it asked for;
                // the flag is then cleared, so later results advance the page again.
                if (!refresh) {
                    page++
                }
                refresh = false
            })
        })
    }

    override fun layoutId(): Int {
        return R.layout.fr_group_buy
    }
}
