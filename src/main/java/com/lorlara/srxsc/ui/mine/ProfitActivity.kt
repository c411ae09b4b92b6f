/*
 * Shows the user's profit screen: a three-page ViewPager2 with a tab for each page, the available
 * commission amount, and a withdraw button. The tab titles set both the page count and the text of
 * each tab, and the page position is passed to each fragment. initData asks MineViewModel for the
 * user's data, and the mineData observer writes the commission into tvMoney. Each balance-change
 * event from the view model repeats that request, so the amount shown follows later changes.
 */
package com.lorlara.srxsc.ui.mine

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.view.View
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import androidx.viewpager2.adapter.FragmentStateAdapter
import androidx.viewpager2.widget.ViewPager2
import com.google.android.material.tabs.TabLayoutMediator
import com.lorlara.lib.base.ViewModelActivity
import com.lorlara.lib.http.HttpResponseStatus
import com.lorlara.lib.widget.TitleBar
import com.lorlara.srxsc.R
import com.lorlara.srxsc.entity.mine.MineResponse
import com.lorlara.srxsc.utils.singleTop
import com.lorlara.srxsc.vm.MineViewModel

class ProfitActivity :
    ViewModelActivity<MineViewModel>(R.layout.activity_profit) {

    /**
     * Lazy because getString needs the activity's resources. The index of each title is the page
     * position, so 0 is all, 1 is received and 2 is not received.
     */
    private val tabTitles: Array<String> by lazy {
        arrayOf(
            getString(R.string.all),
            getString(R.string.profit_received),
            getString(R.string.profit_not_received)
        )
    }

    companion object {
        fun start(context: Context) {
            val intent = Intent(context, ProfitActivity::class.java).singleTop()
            // Android requires FLAG_ACTIVITY_NEW_TASK when an activity is started from a context
            // that is not an Activity, such as an application context.
            if (context !is Activity) {
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            }
            context.startActivity(intent)
        }
    }

    override fun statusTitleBar(): View? {
        return findViewById<TitleBar>(R.id.titleProfit)
    }

    override fun initUI() {
        val vp = findViewById<ViewPager2>(R.id.vp)
        // A ViewPager2's first child is its internal RecyclerView, and turning off its overscroll
        // removes the edge glow when the user swipes past the first or last page.
        vp.getChildAt(0).overScrollMode = View.OVER_SCROLL_NEVER
        vp.adapter = object : FragmentStateAdapter(this) {
            override fun getItemCount(): Int {
                return tabTitles.size
            }

            override fun createFragment(position: Int): Fragment {
                // The position goes from 0 to 2, matching the tabTitles indexes, so each page's
                // filter lines up with its tab.
                return ProfileFragment.newInstance(position)
            }
        }
        // The mediator calls this lambda for each page position and swaps the default tab label
        // for the inflated custom view.
        TabLayoutMediator(findViewById(R.id.tabProfit), vp) { tab, position ->
            val tabContent = layoutInflater.inflate(R.layout.item_profit_all, null)
            tabContent.findViewById<TextView>(R.id.tvTab).text = tabTitles[position]
            tab.customView = tabContent
        }.attach()
        findViewById<TextView>(R.id.btnWithdraw).setOnClickListener {
            RechargeBalanceActivity.profileWithdraw(this)
        }
    }

    override fun initData() {
        viewModel.mine()
    }

    override fun setViewModel(): MineViewModel {
        return ViewModelProvider(
            this,
            ViewModelProvider.AndroidViewModelFactory(application)
        ).get(MineViewModel::class.java)
    }

    override fun initViewModel() {
        // Each balance-change emission re-runs the mine request, so the commission refreshes after
        // a withdrawal or any other balance change.
        viewModel.balanceChangeSubscribe().observe(this) {
            initData()
        }
        viewModel.mineData.observe(this) {
            when (it.status) {
                HttpResponseStatus.Status.SUCCESS -> {
                    // Non-success statuses, a response that is not a MineResponse, and null data
                    // all leave the shown amount unchanged.
                    val response = it.response as? MineResponse
                    response?.data?.let {
                        findViewById<TextView>(R.id.tvMoney).text =
                            it.available_commission.toString()
                    }
                }
                else -> {
                }
            }
        }
    }
}
