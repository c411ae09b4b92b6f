/*
 * Shows a distribution earnings summary and links to the related distribution screens. initUI
 * connects five text views to navigation, initData asks the view model for the summary, and
 * initViewModel observes distributionLiveData and fills four income fields when a successful
 * DistributionResponse arrives. The view model holds the request and its result, so the observer
 * only reacts to what distribution() posts.
 */
package com.lorlara.srxsc.ui.mine

import android.content.Intent
import android.view.View
import android.widget.TextView
import androidx.lifecycle.ViewModelProvider
import com.lorlara.lib.base.ViewModelActivity
import com.lorlara.lib.http.HttpResponseStatus
import com.lorlara.lib.widget.TitleBar
import com.lorlara.srxsc.R
import com.lorlara.srxsc.entity.mine.DistributionResponse
import com.lorlara.srxsc.utils.singleTop
import com.lorlara.srxsc.v2.ui.distribution.MyClientActNew
import com.lorlara.srxsc.vm.DistributionViewModel

class DistributionActivity : ViewModelActivity<DistributionViewModel>(R.layout.activity_distribution) {

    /**
     * The provider is keyed to this activity, so the same DistributionViewModel instance is
     * returned for as long as this activity's ViewModelStore lives, including across a rotation.
     */
    override fun setViewModel(): DistributionViewModel =
        ViewModelProvider(
            this,
            ViewModelProvider.AndroidViewModelFactory(this.application)
        )[DistributionViewModel::class.java]

    override fun statusTitleBar(): View? = findViewById<TitleBar>(R.id.titleDistribution)

    override fun initUI() {
        findViewById<TextView>(R.id.tvWithdraw).setOnClickListener {
            // Withdrawal is delegated to RechargeBalanceActivity's profileWithdraw helper instead
            // of starting an intent here.
            RechargeBalanceActivity.profileWithdraw(this)
        }

        //下级
        findViewById<TextView>(R.id.tvDistributionJunior).setOnClickListener {
            // Each navigation intent goes through singleTop before it is started; the other
            // buttons below follow the same pattern.
            startActivity(singleTop(Intent(this, MyClientActNew::class.java)))

        }

        findViewById<TextView>(R.id.tvDistributionOrder).setOnClickListener {
            startActivity(singleTop(Intent(this, DistributionOrderActivity::class.java)))
        }

        findViewById<TextView>(R.id.tvDistributionProfile).setOnClickListener {
            startActivity(singleTop(Intent(this, DistributionProfileActivity::class.java)))
        }

        findViewById<TextView>(R.id.tvDistributionCode).setOnClickListener {
            startActivity(singleTop(Intent(this, UserCodeActivity::class.java)))
        }
    }

    override fun initData() {
        viewModel.distribution()
    }

    override fun initViewModel() {
        viewModel.distributionLiveData.observe(this) { res ->
            val status = res.status
            // This runs for every status, including non-success ones, before the success check, so
            // loading and failure states are handed to the base class and only SUCCESS touches the
            // text views.
            handlerResponseStatus(status, res.statusTip)
            if (status == HttpResponseStatus.Status.SUCCESS) {
                // Any other response type, or a null data field, leaves all four fields showing
                // whatever they held before.
                when (val response = res.response) {
                    is DistributionResponse -> {
                        // Null or empty amounts fall back to "0.00"; for example an empty
                        // totalIncome is passed to yuan_format as "0.00". Total and available go
                        // through format strings, while today and month are set as raw text.
                        response.data?.let { data ->
                            findViewById<TextView>(R.id.tvDistributionTotal).text =
                                getString(
                                    R.string.yuan_format, data.totalIncome.takeIf { text ->
                                        !text.isNullOrEmpty()
                                    } ?: "0.00")

                            findViewById<TextView>(R.id.tvTodayProfile).text =
                                data.todayIncome.takeIf { text -> !text.isNullOrEmpty() } ?: "0.00"

                            findViewById<TextView>(R.id.tvMonthProfile).text =
                                data.monthIncome.takeIf { text -> !text.isNullOrEmpty() } ?: "0.00"

                            findViewById<TextView>(R.id.tvDistributionWithdraw).text =
                                getString(
                                    R.string.available_format, data.availableMoney.takeIf { text ->
                                        !text.isNullOrEmpty()
                                    } ?: "0.00")
                        }
                    }
                }
            }
        }
    }
}
