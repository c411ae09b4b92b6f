/*
 * Shows a paged list of visit log entries from VisitLogViewModel, with pull-to-refresh, load-more,
 * swipe-to-delete and an edit mode switched from the title bar. initData asks for the first page
 * by passing true, and load-more asks for later pages. Both results arrive through
 * visitLogLiveData, where the response's loadMore flag decides whether rows are appended or
 * replaced and which loading indicator is closed. A delete goes through deleteLogLiveData and, on
 * success, reloads from the first page. Edit mode turns off paging and refresh, and makes item
 * clicks redraw the tapped row instead of opening product detail.
 */
package com.lorlara.srxsc.ui.mine

import android.graphics.Color
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.DefaultItemAnimator
import androidx.recyclerview.widget.LinearLayoutManager
import com.lorlara.lib.base.ViewModelActivity
import com.lorlara.lib.http.HttpResponseStatus
import com.lorlara.lib.widget.TitleBar
import com.lorlara.srxsc.R
import com.lorlara.srxsc.adapter.mine.VisitLogAdapter
import com.lorlara.srxsc.entity.mine.VisitLogResponse
import com.lorlara.srxsc.ui.product.NewProductDetailActivity
import com.lorlara.srxsc.vm.VisitLogViewModel
import com.scwang.smart.refresh.layout.SmartRefreshLayout
import com.yanzhenjie.recyclerview.SwipeMenuItem
import com.yanzhenjie.recyclerview.SwipeRecyclerView

class VisitLogActivity : ViewModelActivity<VisitLogViewModel>(R.layout.activity_visit_log) {

    private val visitAdapter = VisitLogAdapter().apply {
        // Load-more calls getVisitLogList with no argument, unlike the true passed on refresh and
        // after a delete; the observer in initViewModel tells the two apart by the response's
        // loadMore flag.
        loadMoreModule?.setOnLoadMoreListener {
            viewModel.getVisitLogList()
        }
        setOnItemClickListener { _, _, position ->
            //判断是否为编辑模式
            if (!editMode) {
                // Entries whose goods or goods id is null are ignored; the id is converted to Long
                // for the detail page.
                data[position].goods?.id?.let {
                    NewProductDetailActivity.normalProduct(this@VisitLogActivity,
                        it.toLong(),
                        true)
                }
            } else {
                // In edit mode a tap only makes the adapter rebind this row, so whatever per-row
                // state it draws is refreshed; change animations are turned off in initUI, so the
                // rebind does not flash.
                notifyItemChanged(position)
            }
        }
    }

    override fun setViewModel(): VisitLogViewModel =
        ViewModelProvider(this,
            ViewModelProvider.AndroidViewModelFactory(application)).get(
            VisitLogViewModel::class.java)

    override fun statusTitleBar(): View = findViewById<TitleBar>(R.id.titleVisitLog)

    override fun initUI() {
        findViewById<SwipeRecyclerView>(R.id.rvVisitLog).apply {
            layoutManager = LinearLayoutManager(this@VisitLogActivity)
            // Every row gets one right-side swipe item, 130 wide and as tall as the row.
            setSwipeMenuCreator { _, swipeRightMenu, _ ->
                val rightItem = SwipeMenuItem(this.context)
                    .setBackground(R.drawable.bg_cancel_collection)
                    .setImage(R.mipmap.ic_mine_delete)
                    .setText("删除")
                    .setTextColor(Color.WHITE)
                    .setTextSize(15)
                    .setWidth(130)
                    .setHeight(ViewGroup.LayoutParams.MATCH_PARENT)
                swipeRightMenu?.addMenuItem(rightItem)
            }
            //删除操作
            setOnItemMenuClickListener { menuBridge, adapterPosition ->
                menuBridge?.closeMenu()
                // adapterPosition indexes the adapter's data directly, and an entry with a null id
                // does nothing; the row is not removed locally but disappears when the list is
                // reloaded after deleteLogLiveData reports success.
                visitAdapter.data[adapterPosition].id?.let { viewModel.delVisitLog(it) }
            }

            adapter = visitAdapter
            (itemAnimator as DefaultItemAnimator).supportsChangeAnimations = false
        }

        visitAdapter.setEmptyView(R.layout.layout_empty_data)

        findViewById<TitleBar>(R.id.titleVisitLog).setRightClickListener {
            // The label is chosen before the mode flips, so entering edit mode shows the done text
            // and leaving it shows the edit text; swapping these two lines would invert the label.
            findViewById<TitleBar>(R.id.titleVisitLog).setRightTextContent(getString(if (visitAdapter.editMode) R.string.edit else R.string.done))
            visitAdapter.editMode = !visitAdapter.editMode
            // While editing, load-more and pull-to-refresh are both off so the list cannot change
            // under the user; both come back when edit mode ends.
            visitAdapter.loadMoreModule?.isEnableLoadMore = !visitAdapter.editMode
            findViewById<SmartRefreshLayout>(R.id.refreshVisit).setEnableRefresh(!visitAdapter.editMode)
        }

        findViewById<SmartRefreshLayout>(R.id.refreshVisit).setOnRefreshListener {
            initData()
        }
    }

    override fun initData() {
        viewModel.getVisitLogList(true)
    }

    override fun initViewModel() {
        viewModel.visitLogLiveData.observe(this@VisitLogActivity) { response ->
            when (response.status) {
                HttpResponseStatus.Status.SUCCESS -> {
                    val entity = response.response as VisitLogResponse?
                    entity?.let {
                        // loadMore false marks a first-page result, so only the refresh indicator
                        // is closed; otherwise hasMore decides whether load-more stays available
                        // or is ended.
                        if (!entity.loadMore) {
                            findViewById<SmartRefreshLayout>(R.id.refreshVisit).finishRefresh()
                        } else {
                            if (entity.hasMore) {
                                visitAdapter.loadMoreModule?.loadMoreComplete()
                            } else {
                                visitAdapter.loadMoreModule?.loadMoreEnd(true)
                            }
                        }

                        // A first page replaces the data with a mutable copy, and a later page is
                        // appended to it.
                        if (entity.loadMore) {
                            visitAdapter.addData(entity.data)
                        } else {
                            visitAdapter.setNewData(entity.data.toMutableList())
                        }
                    }
                }
                HttpResponseStatus.Status.FAILURE -> {
                    response.exception?.printStackTrace()
                    toast(response.statusTip)
                    // A page number above 1 is treated as a failed load-more, and anything else as
                    // a failed refresh, which is closed with false.
                    if (viewModel.page > 1) {
                        visitAdapter.loadMoreModule?.loadMoreFail()
                    } else {
                        findViewById<SmartRefreshLayout>(R.id.refreshVisit).finishRefresh(false)
                    }
                }
                else -> {

                }
            }
        }

        // handlerResponseStatus sees every status, but only success shows the toast and reloads
        // from the first page.
        viewModel.deleteLogLiveData.observe(this) { response ->
            handlerResponseStatus(response.status, response.statusTip)
            if (response.status == HttpResponseStatus.Status.SUCCESS) {
                toast(getString(R.string.delete_success))
                viewModel.getVisitLogList(true)
            }
        }
    }
}
