/*
 * Shows a paged, pull-to-refresh list of group-buy goods for one id and state, fetched through
 * GroupModel.getGoodsListNew. Every request uses id_2 and state read from the arguments in
 * initView, plus the shared page and keyword fields. onStart, search events and pull-to-refresh
 * all restart at page 1, while load-more asks for the current page. createObserver replaces or
 * appends adapter data, ends or completes load-more, and advances page. Tapping an item opens
 * GroupDetailsAct with that item's ids.
 */
package com.lorlara.srxsc.v2.ui.group

import android.content.Intent
import android.os.Bundle
import android.widget.TextView
import androidx.fragment.app.viewModels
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

/**
 * 拼团 首页进行中
 */
class GroupBuyFrgTypeStart: BaseFragment<BaseModel,FrGroupBuyBinding>() {
    //true：加载后不翻页
    var refresh = false

    var type: Int = 0
    val viewModel: GroupModel by viewModels()

    val mAdapterNew by lazy{ GroupBuyAdapterNew( R.layout.item_rv_group_buy_new) }

    companion object {
        /**
         * Stores id and state in the arguments; initView reads them back, with defaults "0" and
         * "2".
         */
        fun newInstance(id: String, state: String): GroupBuyFrgTypeStart {
            val frGroupBuy = GroupBuyFrgTypeStart()
            frGroupBuy.arguments = Bundle().apply {
                putString("id", id)
                putString("state", state)
            }
            return frGroupBuy
        }
    }

    override fun layoutId(): Int {
        return R.layout.fr_group_buy
    }


    /**
     * Gives id_2's setter the JVM name setId.
     */
    @set:JvmName("setId")
    var id_2 = "0"
    var state = "2"
    var page = 1
    var keyword = ""

    override fun onStart() {
        super.onStart()
        // The list reloads from the first page each time the fragment starts again.
        page = 1
        viewModel.getGoodsListNew(id_2,state,page,keyword)
    }

    override fun initView(savedInstanceState: Bundle?) {
        id_2 = requireArguments().getString("id", "0")
        state = requireArguments().getString("state", "2")
        mDatabind.recyclerView.adapter = mAdapterNew
        mDatabind.recyclerView.addItemDecoration(
            DividerItemDecoration(
                orientation = 1,
                dividerSize = 32,
                showLastDivider = true,
            )
        )

        mAdapterNew.setEmptyView(layoutInflater.inflate(R.layout.layout_empty_data, null).apply {
            findViewById<TextView>(R.id.tv_empty_hint).text = "暂无数据"
        })
        mAdapterNew.setOnItemClickListener{_, _, i ->
            val intent = Intent(requireContext(), GroupDetailsAct::class.java)
            intent.putExtra("goods_id",mAdapterNew.data[i].goods_id)
            intent.putExtra("type",mAdapterNew.data[i].type)
            intent.putExtra("join_status",mAdapterNew.data[i].join_status)
            intent.putExtra("activity_id",mAdapterNew.data[i].activity_id)
            startActivity(intent)
        }
        mAdapterNew.loadMoreModule.setOnLoadMoreListener {
            // page already points past the last page that loaded successfully.
            viewModel.getGoodsListNew(id_2,state,page,keyword)
        }
        //拼团搜索  进行中成功显示第一页    进行中成功的状态都为2
        SharedFlowBus.on(GroupBuySearchNew::class.java).observe(viewLifecycleOwner) { gbsn ->
            logd(gbsn.toJson(), "---------->")
            // Other events are ignored. The request still uses this fragment's own state, not
            // gbsn.state.
            if (gbsn.type == 9999 && gbsn.state == "2") {
                page = 1
                keyword = gbsn.search
                refresh = gbsn.refresh
                viewModel.getGoodsListNew(id_2,state,page,keyword)
            }
        }
        mDatabind.mSRefreshLayout.setOnRefreshListener {
            // page is set to 1 so the observer treats the result as a first page and replaces the
            // list. The refresh indicator is closed right away instead of waiting for the result.
            viewModel.getGoodsListNew(id_2,state,1,keyword)
            page = 1
            requireView().findViewById<SmartRefreshLayout>(R.id.mSRefreshLayout).finishRefresh()

        }
    }

    override fun createObserver() {
        viewModel.groupListDataNew.observe(viewLifecycleOwner) { resultState ->
            parseState(resultState) {
                val data = it.list
                val length = data.size
                if (page == 1) {
                    mAdapterNew.data.clear()
                    if (length == 0) {
                        mAdapterNew.setNewInstance(mutableListOf())
                        logd("执行", "-->")
                        mAdapterNew.setEmptyView(emptyView!!)
                    } else {
                        // In state "1", a non-empty first page is still shown as an empty list and
                        // load-more is ended.
                        if (state == "1"){
                            mAdapterNew.setNewInstance(mutableListOf())
                            mAdapterNew.loadMoreModule.loadMoreEnd()
                            // Returning here skips the page++ below, so page and refresh stay
                            // unchanged.
                            return@parseState
                        }
                        mAdapterNew.setNewInstance(data)
                    }
                } else {
                    if (state == "1"){
                        // Later pages in state "1" are dropped and page does not advance.
                        return@parseState
                    }
                    mAdapterNew.addData(data)
                }
                // For example, if the adapter holds 20 items and the total is 25, load-more stays
                // open. At 25 of 25 it ends.
                if (mAdapterNew.data.size < it.total)
                    mAdapterNew.loadMoreModule.loadMoreComplete()
                else
                    mAdapterNew.loadMoreModule.loadMoreEnd()
                // Page only advances after a successful load, so the next load-more fetches the
                // following page; a search event with refresh set holds it for that one result.
                if (!refresh) page++
                refresh = false
            }
        }
    }
}
