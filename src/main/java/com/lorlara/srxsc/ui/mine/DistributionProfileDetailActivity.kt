/*
 * Shows a paged list of distribution profile statistics for one day or one month, opened through
 * queryDay or queryMonth with a date in epoch milliseconds. initData turns the intent extras into
 * a title and into the view model's queryDate, then asks for the first page. Pull-to-refresh and
 * the adapter's load-more both call queryProfile. initViewModel observes profileDetailLiveData and
 * either appends rows and updates the load-more footer, or replaces the list and ends the refresh.
 */
package com.lorlara.srxsc.ui.mine

import android.app.Activity
import android.content.Intent
import android.view.View
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.lorlara.lib.base.ViewModelActivity
import com.lorlara.lib.http.HttpResponseStatus
import com.lorlara.lib.widget.TitleBar
import com.lorlara.srxsc.R
import com.lorlara.srxsc.adapter.mine.DistributionProfileDetailAdapter
import com.lorlara.srxsc.entity.mine.QueryProfileResponse
import com.lorlara.srxsc.utils.format
import com.lorlara.srxsc.utils.format2
import com.lorlara.srxsc.utils.singleTop
import com.lorlara.srxsc.vm.DistributionViewModel
import com.scwang.smart.refresh.layout.SmartRefreshLayout
import java.util.Date

class DistributionProfileDetailActivity :
    ViewModelActivity<DistributionViewModel>(R.layout.activity_profile_detail) {

    companion object {
        /**
         * 日
         */
        val TYPE_DAY = 0

        /**
         * 月
         */
        val TYPE_MONTH = 1

        /**
         * Keys for the two extras read back in initData; a missing type falls back to TYPE_DAY.
         */
        private const val EXTRA_TYPE = "type"
        private const val EXTRA_DATE = "date"

        /**
         * Builds the same intent as queryDay, but with TYPE_MONTH, so the screen formats and
         * queries by month.
         */
        fun queryMonth(activity: Activity, date: Long) {
            val intent =
                Intent(activity, DistributionProfileDetailActivity::class.java).putExtra(
                    EXTRA_TYPE,
                    TYPE_MONTH
                ).putExtra(EXTRA_DATE, date).singleTop()
            activity.startActivity(intent)
        }

        fun queryDay(activity: Activity, date: Long) {
            val intent =
                Intent(activity, DistributionProfileDetailActivity::class.java).putExtra(
                    EXTRA_TYPE,
                    TYPE_DAY
                ).putExtra(EXTRA_DATE, date).singleTop()
            activity.startActivity(intent)
        }
    }

    private val detailAdapter = DistributionProfileDetailAdapter()

    override fun setViewModel(): DistributionViewModel {
        val factory = ViewModelProvider.AndroidViewModelFactory(application)
        return ViewModelProvider(this, factory)[DistributionViewModel::class.java]
    }

    override fun statusTitleBar(): View = findViewById<TitleBar>(R.id.titleDistribution)

    override fun initUI() {
        val rvProfile = findViewById<RecyclerView>(R.id.rvDistribution)
        rvProfile.layoutManager = LinearLayoutManager(this)
        rvProfile.adapter = detailAdapter

        val refreshProfile = findViewById<SmartRefreshLayout>(R.id.refreshProfile)
        // true is passed for a refresh and false for the next page; the observer tells them apart
        // by the response's loadMore flag on success and by viewModel.page on failure.
        refreshProfile.setOnRefreshListener { viewModel.queryProfile(true) }
        detailAdapter.loadMoreModule?.setOnLoadMoreListener { viewModel.queryProfile(false) }
    }

    override fun initData() {
        // With no date extra the time is 0, which Date reads as the epoch.
        val time = intent.getLongExtra(EXTRA_DATE, 0)
        val type = intent.getIntExtra(EXTRA_TYPE, TYPE_DAY)

        // Title and query string come from the same Date, so they always describe the same period;
        // the flag is true only for the month type.
        val title = format2(Date(time), type == TYPE_MONTH)
        viewModel.queryDate = format(Date(time), type == TYPE_MONTH)
        findViewById<TitleBar>(R.id.titleDistribution).setTitleTextContent(title)
            .setRightTextContent(getString(if (type == TYPE_MONTH) R.string.select_month else R.string.select_day))
            .setRightClickListener {
            }

        viewModel.queryProfile(true)
    }

    override fun initViewModel() {
        viewModel.profileDetailLiveData.observe(this) {
            when (it.status) {
                HttpResponseStatus.Status.SUCCESS -> {
                    // A response of another type, or one with null data, returns early and leaves
                    // any refresh or load-more indicator running.
                    val detailResponse = it.response as? QueryProfileResponse ?: return@observe
                    val data = detailResponse.data ?: return@observe

                    // For an appended page the footer shows complete while more pages remain and
                    // end otherwise; for a first page only the refresh indicator is stopped.
                    if (data.loadMore) {
                        if (data.hasMore) {
                            detailAdapter.loadMoreModule?.loadMoreComplete()
                        } else {
                            detailAdapter.loadMoreModule?.loadMoreEnd()
                        }
                    } else {
                        findViewById<SmartRefreshLayout>(R.id.refreshProfile).finishRefresh()
                    }

                    if (data.loadMore) {
                        detailAdapter.addData(data.stat)
                    } else {
                        // A first page replaces all rows, and toMutableList hands the adapter a
                        // new list.
                        detailAdapter.setNewData(data.stat.toMutableList())
                    }
                }
                HttpResponseStatus.Status.FAILURE -> {
                    it.exception?.printStackTrace()
                    toast(it.statusTip)
                    // A failure with page above 1 counts as a failed load-more. For example, page
                    // 3 failing shows the load-more failure, while page 1 failing stops the
                    // refresh as failed.
                    if (viewModel.page > 1) {
                        detailAdapter.loadMoreModule?.loadMoreFail()
                    } else {
                        findViewById<SmartRefreshLayout>(R.id.refreshProfile).finishRefresh(false)
                    }
                }
                else -> {

                }
            }
        }

    }
}
