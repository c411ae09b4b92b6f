/*
 * Shows the user's point total and a paged list of point records, with the point rules text above
 * the list. On open, initData asks the view model for the account data and the first page of
 * records; pull-to-refresh and load-more call scoreList again with true or false. Results come
 * back through mineData and scoreListLiveData and are observed in initViewModel. The loadMore flag
 * on each list response decides whether the adapter's data is replaced or appended, and which
 * indicator is stopped.
 */
package com.lorlara.srxsc.ui.mine

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.graphics.Typeface
import android.text.Spannable
import android.text.SpannableStringBuilder
import android.text.SpannedString
import android.text.style.RelativeSizeSpan
import android.text.style.StyleSpan
import android.view.View
import android.widget.TextView
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.lorlara.lib.base.ViewModelActivity
import com.lorlara.lib.http.HttpResponseStatus.Status.FAILURE
import com.lorlara.lib.http.HttpResponseStatus.Status.SUCCESS
import com.lorlara.lib.utils.manager.AccountManager
import com.lorlara.lib.widget.TitleBar
import com.lorlara.srxsc.R
import com.lorlara.srxsc.adapter.mine.MinePointAdapter
import com.lorlara.srxsc.utils.getConfig
import com.lorlara.srxsc.utils.drawableTop
import com.lorlara.srxsc.utils.singleTop
import com.lorlara.srxsc.vm.MineViewModel
import com.scwang.smart.refresh.layout.SmartRefreshLayout

class MinePointActivity : ViewModelActivity<MineViewModel>(R.layout.activity_point) {

    companion object {
        val EXTRA_POINT = "point"
        /**
         * Puts the amount string under EXTRA_POINT and marks the intent single-top before starting
         * the screen.
         */
        fun start(activity: Context, amount: String) {
            activity.startActivity(Intent(activity, MinePointActivity::class.java).putExtra(EXTRA_POINT, amount).singleTop().apply {
                // The receiver here is the Intent, so the new-task flag is always added
                if ((this as Any) !is Activity) addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            })
        }
    }

    /**
     * Uses the application-backed factory, so the view model is scoped to this activity and
     * outlives configuration changes.
     */
    override fun setViewModel(): MineViewModel = ViewModelProvider(this, ViewModelProvider.AndroidViewModelFactory(this.application))[MineViewModel::class.java]

    private val itemAdapter = MinePointAdapter()

    override fun statusTitleBar(): View? = findViewById<TitleBar>(R.id.titlePoint)

    override fun initUI() {
        findViewById<RecyclerView>(R.id.rvList).run {
            layoutManager = LinearLayoutManager(this.context)
            adapter = itemAdapter
            // The empty view is inflated without a parent; the adapter shows it when it has no
            // items.
            val empty: View = layoutInflater.inflate(R.layout.layout_empty_data, null)
            empty.findViewById<TextView>(R.id.tvEmpty).drawableTop(R.drawable.ic_fill_view)
            itemAdapter.setEmptyView(empty)
            // Load-more is set up only when the adapter provides a load-more module; reaching the
            // end then requests the next page with false.
            itemAdapter.loadMoreModule?.run {
                isEnableLoadMore = true
                setOnLoadMoreListener {
                    viewModel.scoreList(false)
                }
            }
        }
        // A pull-to-refresh asks for the first page again with true.
        findViewById<SmartRefreshLayout>(R.id.refreshList).run {
            setOnRefreshListener {
                viewModel.scoreList(true)
            }
        }
    }

    override fun initData() {
        viewModel.mine()
        findViewById<TextView>(R.id.tvRuleContent).run {
            // The rule text comes from the cached account config; if there is no config, the text
            // is null and the view shows nothing.
            text = AccountManager.getConfig()?.integralDesc
        }
        viewModel.scoreList(true)
    }

    override fun initViewModel() {
        viewModel.apply {
            mineData.observe(this@MinePointActivity) { response ->
                if (SUCCESS == response.status) {
                    response.response?.data?.run {
                        findViewById<TextView>(R.id.tvPoint).run {
                            val build = SpannableStringBuilder()
                            val bold = StyleSpan(Typeface.BOLD)
                            val sizeSpan = RelativeSizeSpan(1.5f)
                            // temp is 0 here, because the builder is still empty.
                            var temp = build.length
                            build.append("$score")
                            build.setSpan(sizeSpan, temp, build.length, Spannable.SPAN_INCLUSIVE_INCLUSIVE)
                            // Both spans are inclusive at their end, so the "分" appended next is
                            // also enlarged and bold. For a score of 120, the view shows "120分" at
                            // 1.5 times the normal size.
                            build.setSpan(bold, 0, build.length, Spannable.SPAN_INCLUSIVE_INCLUSIVE)
                            build.append("分")
                            text = SpannedString(build)
                        }
                    }
                }
            }

            scoreListLiveData.observe(this@MinePointActivity) {
                when (it.status) {
                    SUCCESS -> {
                        // A successful result without a payload is ignored, which leaves any
                        // spinner running.
                        val response = it.response ?: return@observe
                        // A first-page result stops the refresh header. A load-more result stops
                        // the footer, either as complete when hasMore is true or as ended when
                        // there are no more pages.
                        if (!response.loadMore) findViewById<SmartRefreshLayout>(R.id.refreshList).finishRefresh()
                        else if (response.hasMore) itemAdapter.loadMoreModule?.loadMoreComplete()
                        else itemAdapter.loadMoreModule?.loadMoreEnd()
                        // Load-more pages are appended; a first page replaces everything,
                        // including old rows.
                        if (response.loadMore) itemAdapter.addData(response.data)
                        else itemAdapter.setNewData(response.data)
                    }

                    FAILURE -> {
                        it.exception?.printStackTrace()
                        toast(it.statusTip)
                        // A failure is treated as a load-more failure only when the view model's
                        // page is above 1. Otherwise it ends the refresh as unsuccessful.
                        if (viewModel.page > 1) itemAdapter.loadMoreModule?.loadMoreFail()
                        else findViewById<SmartRefreshLayout>(R.id.refreshList).finishRefresh(false)
                    }

                    else -> {}
                }
            }
        }
    }
}
