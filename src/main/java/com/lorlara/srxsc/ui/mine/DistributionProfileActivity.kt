/*
 * Shows distribution profile summaries for today, yesterday, this month and last month, and opens
 * a detail screen for whichever summary's more link is tapped. initData requests the profile once.
 * The observer labels each non-null period entity with its localized title and replaces the list,
 * so absent periods are left out. The click handler uses that same title to choose between a day
 * query and a month query and to compute the timestamp, so the strings set in the observer and
 * those matched in the handler must stay identical.
 */
package com.lorlara.srxsc.ui.mine

import android.view.View
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.lorlara.lib.base.ViewModelActivity
import com.lorlara.lib.http.HttpResponseStatus.Status
import com.lorlara.lib.widget.TitleBar
import com.lorlara.srxsc.R
import com.lorlara.srxsc.adapter.mine.DistributionProfileAdapter
import com.lorlara.srxsc.entity.mine.DistributionChildEntity
import com.lorlara.srxsc.entity.mine.DistributionProfileResponse
import com.lorlara.srxsc.vm.DistributionViewModel
import java.util.Calendar

class DistributionProfileActivity : ViewModelActivity<DistributionViewModel>(R.layout.activity_distribution_profile) {

    private val profileAdapter = DistributionProfileAdapter()

    override fun setViewModel(): DistributionViewModel {
        return ViewModelProvider(this,ViewModelProvider.AndroidViewModelFactory(application)).get(DistributionViewModel::class.java)
    }

    override fun statusTitleBar(): View {
        return findViewById<TitleBar>(R.id.titleDistribution)
    }

    override fun initUI() {
        findViewById<RecyclerView>(R.id.rvProfile).apply {
            layoutManager = LinearLayoutManager(this@DistributionProfileActivity)
            adapter = profileAdapter
        }
        // Only the tvProfileMore view inside each row is registered, so the listener below fires
        // for that view alone.
        profileAdapter.addChildClickViewIds(R.id.tvProfileMore)
        profileAdapter.setOnItemChildClickListener { _, view, position ->
            when(view.id) {
                R.id.tvProfileMore -> {
                    // The cast holds because the observer only ever fills the adapter with
                    // DistributionChildEntity items.
                    val title = (profileAdapter.data[position] as DistributionChildEntity).title
                    when(title) {
                        getString(R.string.profile_today) -> {
                            //今天
                            DistributionProfileDetailActivity.queryDay(this,System.currentTimeMillis())
                        }
                        getString(R.string.profile_yesterday) -> {
                            //昨天
                            val calendar = Calendar.getInstance()
                            // Subtracting one day keeps the time of day, so 10:30 today becomes
                            // 10:30 yesterday, a timestamp inside yesterday.
                            calendar.add(Calendar.DAY_OF_YEAR,-1)
                            DistributionProfileDetailActivity.queryDay(this,calendar.time.time)
                        }
                        getString(R.string.profile_month) -> {
                            //本月
                            DistributionProfileDetailActivity.queryMonth(this,System.currentTimeMillis())
                        }
                        getString(R.string.profile_last_month) -> {
                            //上月
                            val calendar = Calendar.getInstance()
                            // Calendar.add clamps the day of month when needed, so 31 March
                            // becomes the last day of February, still inside last month.
                            calendar.add(Calendar.MONTH,-1)
                            DistributionProfileDetailActivity.queryMonth(this,calendar.time.time)
                        }
                    }
                }
            }
        }
    }

    override fun initData() {
        viewModel.distributionProfile()
    }

    override fun initViewModel() {
        viewModel.profileLiveData.observe(this@DistributionProfileActivity) {
            // Every emission goes through handlerResponseStatus; the list is rebuilt only on
            // success.
            handlerResponseStatus(it.status,it.statusTip)
            if (it.status == Status.SUCCESS) {
                val data = (it.response as? DistributionProfileResponse)?.data ?: return@observe

                val profileData = arrayListOf<DistributionChildEntity>()
                data.today?.run {
                    title = getString(R.string.profile_today)
                    profileData.add(this)
                }
                data.yesterday?.run {
                    title = getString(R.string.profile_yesterday)
                    profileData.add(this)
                }
                data.month?.run {
                    title = getString(R.string.profile_month)
                    profileData.add(this)
                }
                data.lastMonth?.run {
                    title = getString(R.string.profile_last_month)
                    profileData.add(this)
                }
                // setNewData replaces the whole list, so a repeated load does not duplicate rows;
                // when every period is null, the list becomes empty.
                profileAdapter.setNewData(profileData)
            }
        }
    }

}
