/*
 * Shows the account balance and a list of money log entries that can be filtered by three tabs.
 * The tabs and the first load ask MineViewModel.getBalances for a type key. One observer on
 * balanceData writes the money text and replaces the list in the shared adapter. Two buttons are
 * also wired up: one opens the recharge screen and the other shows the recharge description from
 * the app config in a popup.
 */
package com.lorlara.srxsc.ui.mine

import android.view.View
import android.widget.Button
import android.widget.TextView
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.tabs.TabLayout
import com.lorlara.lib.base.ViewModelActivity
import com.lorlara.lib.http.HttpResponseStatus
import com.lorlara.lib.utils.manager.AccountManager
import com.lorlara.lib.widget.TitleBar
import com.lorlara.srxsc.R
import com.lorlara.srxsc.adapter.mine.BalanceAdapter
import com.lorlara.srxsc.popup.ContentPopupWindow
import com.lorlara.srxsc.utils.getConfig
import com.lorlara.srxsc.vm.MineViewModel

class MyBalanceActivity : ViewModelActivity<MineViewModel>(R.layout.activity_my_balance) {

    override fun setViewModel(): MineViewModel {
        return ViewModelProvider(this, ViewModelProvider.AndroidViewModelFactory(application)).get(
            MineViewModel::class.java
        )
    }

    override fun statusTitleBar(): View? {
        return findViewById<TitleBar>(R.id.titleBalance)
    }

    override fun initUI() {
        // The tab listener is only attached after the tabs are added, so this call is what fills
        // the list for the first tab when the screen opens.
        viewModel.getBalances(TYPE_All, false)
        findViewById<RecyclerView>(R.id.rvBalance).apply {
            layoutManager = LinearLayoutManager(context)
            adapter = myAdapter
        }
        findViewById<TabLayout>(R.id.tabBalance).apply {
            addTab(newTab().setCustomView(R.layout.item_balance_all))
            addTab(newTab().setCustomView(R.layout.item_balance_income))
            addTab(newTab().setCustomView(R.layout.item_balance_pay))

            // Positions follow the addTab order: 0 is all, 1 is income and anything else is pay. A
            // null tab gives a null position, falls to else and loads PAY.
            addOnTabSelectedListener(object : TabLayout.OnTabSelectedListener {
                override fun onTabSelected(tab: TabLayout.Tab?) {
                    val position = tab?.position
                    when (position) {
                        0 -> {
                            viewModel.getBalances(TYPE_All, false)
                        }
                        1 -> {
                            viewModel.getBalances(TYPE_INCOME, false)
                        }
                        else -> {
                            viewModel.getBalances(TYPE_PAY, false)
                        }
                    }
                }

                override fun onTabUnselected(tab: TabLayout.Tab?) {

                }

                // Reselecting the current tab does nothing, so tapping the active tab does not
                // reload the list.
                override fun onTabReselected(tab: TabLayout.Tab?) {

                }
            })
        }

        findViewById<Button>(R.id.btnRecharge).setOnClickListener {
            RechargeBalanceActivity.recharge(this)
        }

        findViewById<Button>(R.id.btnRechargeTips).setOnClickListener {
            ContentPopupWindow(this).setContent(
                AccountManager.getConfig()?.rechargeDesc ?: ""
            ).showPopupWindow()
        }
    }

    /**
     * This is set during construction, before initUI runs, so the RecyclerView gets a ready
     * adapter.
     */
    private val myAdapter = BalanceAdapter()

    override fun initViewModel() {
        viewModel.balanceData.observe(this) {
            // Only the money text depends on SUCCESS. The log list is replaced whenever the
            // response carries money_logs, whatever the status.
            if (it.status == HttpResponseStatus.Status.SUCCESS) {
                findViewById<TextView>(R.id.tvMoney).text = it.response?.data?.money
            }
            it.response?.data?.money_logs?.let { list ->
                myAdapter.setNewData(list.toMutableList())
            }
        }
    }

    /**
     * These keys are passed to getBalances. They are instance properties, not constants.
     */
    val TYPE_All: String = "ALL"
    val TYPE_INCOME: String = "INCOME"
    val TYPE_PAY: String = "PAY"
}
