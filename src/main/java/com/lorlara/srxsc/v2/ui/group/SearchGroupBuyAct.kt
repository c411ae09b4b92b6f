/*
 * Shows a searchable, paged list of group-buy goods. The keyword comes from the launching intent,
 * GroupModel fetches matching goods, and GroupBuyAdapterNew renders each result page. The keyboard
 * search action, the search button and pull-to-refresh all reset page to 1 before requesting. The
 * adapter's load-more callback requests the current page, and the observer in createObserver then
 * replaces or appends the data and advances page. Tapping an item opens GroupDetailsAct with that
 * item's ids and status.
 */
package com.lorlara.srxsc.v2.ui.group

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.inputmethod.EditorInfo
import android.widget.TextView
import androidx.activity.viewModels
import com.raltazo.mvvm.decoration.DividerItemDecoration
import com.raltazo.mvvm.ext.init
import com.raltazo.mvvm.ext.parseState
import com.raltazo.mvvm.ext.setSingleClickListener
import com.raltazo.mvvm.widget.RxTitle
import com.lorlara.srxsc.R
import com.lorlara.srxsc.databinding.AcGroupBuySearchBinding
import com.lorlara.srxsc.v2.base.BaseActivity
import com.lorlara.srxsc.v2.ui.act.group_buy.GroupDetailsAct
import com.lorlara.srxsc.vm.BaseModel
import com.lorlara.srxsc.vm.GroupModel
import com.lorlara.srxsc.widget.dialog.DialogGroupShare
import kotlinx.android.synthetic.main.ac_group_buy_search.*
import razerdp.util.KeyboardUtils

class SearchGroupBuyAct : BaseActivity<BaseModel, AcGroupBuySearchBinding>() {
    val viewModel: GroupModel by viewModels()
    val mAdapter: GroupBuyAdapterNew by lazy { GroupBuyAdapterNew(R.layout.item_rv_group_buy) }
    var activity_id = ""
    var keyword: String = ""
    /**
     * Next page number to request; the observer increments it after every successful result, so
     * once page 1 has arrived it holds 2 for the next load-more.
     */
    var page = 1
    val titleList = ArrayList<String>()
    val dialog: DialogGroupShare by lazy { DialogGroupShare(this) }

    override fun layoutId(): Int {
        return R.layout.ac_group_buy_search
    }

    override fun createObserver() {
        viewModel.groupListDataSearch.observe(this) { resultState ->
            parseState(resultState, {
                val list = it.list
                val size = list.size
                // A first-page result replaces the whole list, while later pages are appended to
                // what is already shown.
                if (page == 1) {
                    mAdapter.data.clear()
                    if (size == 0) {
                        mAdapter.setNewInstance(ArrayList())
                        mAdapter.setEmptyView(emptyView!!)
                    } else {
                        mAdapter.setNewInstance(list)
                    }
                } else {
                    mAdapter.addData(list)
                }
                // Paging continues while fewer items are shown than the reported total; with total
                // 25, showing 20 calls loadMoreComplete and showing 25 calls loadMoreEnd.
                if (mAdapter.data.size < it.total) {
                    mAdapter.loadMoreModule.loadMoreComplete()
                } else {
                    mAdapter.loadMoreModule.loadMoreEnd()
                }
                // This runs even when the first page comes back empty, so page still moves on to
                // 2.
                page++
            })
        }
    }

    override fun initView(savedInstanceState: Bundle?) {
        activity_id = intent.getStringExtra("activity_id") ?: ""
        keyword = intent.getStringExtra("keyword") ?: ""
        mDatabind.etSearch.setText(keyword)
        page = 1
        // page is set to 1 before the first request so that its result takes the replace branch in
        // the observer.
        viewModel.getGoodsListSearch(keyword)

        rx_title.init("团购", this)
        rx_title.setRightText("分享")
        rx_title.setRightTextVisibility(true)
        rx_title.setRightTextOnClickListener {
            dialog.show()
        }

        //设置搜索键的监听
        mDatabind.etSearch.setOnEditorActionListener { v, actionId, event ->
            val result = when (actionId) {
                EditorInfo.IME_ACTION_SEARCH -> true
                else -> false
            }
            // The list is re-searched for any editor action; result only tells the framework
            // whether this listener consumed the action.
            page = 1
            viewModel.getGoodsListSearch(mDatabind.etSearch.text.toString().trim())
            KeyboardUtils.close(mDatabind.etSearch)
            result
        }
        mDatabind.tvSearch.run {
            setSingleClickListener {
                page = 1
                viewModel.getGoodsListSearch(mDatabind.etSearch.text.toString().trim())
                KeyboardUtils.close(mDatabind.etSearch)
            }
        }

        mDatabind.run {
            recyclerView.adapter = mAdapter
            recyclerView.addItemDecoration(DividerItemDecoration(1, 32, true))
            val empty = layoutInflater.inflate(R.layout.layout_empty_data, null)
            empty.findViewById<TextView>(R.id.tv_empty_text).text = "暂无数据"
            mAdapter.setEmptyView(empty)
        }
        mAdapter.setOnItemClickListener { adapter, view, position ->
            val intent = Intent(this, GroupDetailsAct::class.java)
            // The extras are read from the adapter entry at the clicked position.
            intent.putExtra("goods_id", mAdapter.data[position].goods_id)
            intent.putExtra("type", mAdapter.data[position].type)
            intent.putExtra("join_status", mAdapter.data[position].join_status)
            intent.putExtra("activity_id", mAdapter.data[position].activity_id)
            startActivity(intent)
        }

        mAdapter.loadMoreModule.setOnLoadMoreListener {
            // page already points past the last loaded page, because the observer advanced it.
            viewModel.getGoodsListSearch(mDatabind.etSearch.text.toString().trim(), page)

        }

        mDatabind.mSRefreshLayout.setOnRefreshListener { it ->
            viewModel.getGoodsListSearch(mDatabind.etSearch.text.toString().trim(), 1)
            // This reset runs in the same callback as the request, so the response is handled as
            // page 1 and replaces the list; the refresh indicator is closed immediately rather
            // than when data arrives.
            page = 1
            mSRefreshLayout.finishRefresh()
        }

    }

    companion object {
        /**
         * Only keyword is passed, so activity_id read in initView is "" when the activity is
         * launched through start.
         */
        fun start(context: Context, keyword: String) {
            val intent = Intent(context, SearchGroupBuyAct::class.java)
            intent.putExtra("keyword", keyword)
            context.startActivity(intent)
        }
    }
}
