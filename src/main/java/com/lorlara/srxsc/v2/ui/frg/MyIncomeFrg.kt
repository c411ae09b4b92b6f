/*
 * Shows distribution income figures published on RxBus and opens a details screen when one is
 * tapped. Each DistributionCenterBeanBean event has its twelve order, agent-growth and income
 * fields (today, yesterday, this month, last month) passed through Tools.deFormat. The updated
 * bean is then bound to the layout as vm. ProxyClick is bound as the layout's click handler, and
 * its go method starts DistributionRevenueDetailsAct with the type and index it receives. No data
 * is loaded here; the figures appear only when another component posts a bean on the bus.
 */
package com.lorlara.srxsc.v2.ui.frg

import android.content.Intent
import android.os.Bundle
import androidx.fragment.app.viewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import com.lorlara.lib.bus.RxBus
import com.lorlara.srxsc.R
import com.lorlara.srxsc.databinding.FrMyIncomeBinding
import com.lorlara.srxsc.entity.mine.DistributionCenterBeanBean
import com.lorlara.srxsc.utils.Tools
import com.lorlara.srxsc.v2.base.BaseFragment
import com.lorlara.srxsc.v2.ui.act.maker.DistributionRevenueDetailsAct
import com.lorlara.srxsc.vm.BaseModel
import com.lorlara.srxsc.vm.MakerViewModel

class MyIncomeFrg : BaseFragment<BaseModel, FrMyIncomeBinding>() {

    val viewModel: MakerViewModel by viewModels()

    companion object {
        fun newInstance(): MyIncomeFrg {
            val args = Bundle()
            val fragment = MyIncomeFrg()
            fragment.arguments = args
            return fragment
        }
    }

    override fun layoutId(): Int {
        return R.layout.fr_my_income
    }

    override fun initView(savedInstanceState: Bundle?) {
        // The layout calls ProxyClick.go through this binding variable, so the layout's type/index
        // values decide which details screen opens.
        mDatabind.click = ProxyClick()
    }

    override fun createObserver() {
        // The subscription is tied to the view lifecycle and is disposed when the view is
        // destroyed.
        val incomeDisposable = RxBus.toObservable(DistributionCenterBeanBean::class.java).subscribe {
            // The fields are overwritten on the received object itself. Any other holder of the
            // same reference then sees the deFormat output instead of the raw values.
            it.todayOrder = Tools.deFormat(it.todayOrder)
            it.todayGrowAgent = Tools.deFormat(it.todayGrowAgent)
            it.todayTotalIncome = Tools.deFormat(it.todayTotalIncome)
            it.yesterdayOrder = Tools.deFormat(it.yesterdayOrder)
            it.yesterdayGrowAgent = Tools.deFormat(it.yesterdayGrowAgent)
            it.yesterdayTotalIncome = Tools.deFormat(it.yesterdayTotalIncome)
            it.monthOrder = Tools.deFormat(it.monthOrder)
            it.monthGrowAgent = Tools.deFormat(it.monthGrowAgent)
            it.monthTotalIncome = Tools.deFormat(it.monthTotalIncome)
            it.lastMonthOrder = Tools.deFormat(it.lastMonthOrder)
            it.lastMonthGrowAgent = Tools.deFormat(it.lastMonthGrowAgent)
            it.lastMonthTotalIncome = Tools.deFormat(it.lastMonthTotalIncome)
            // vm is assigned only after all twelve fields are reformatted, so the binding never
            // shows raw values.
            mDatabind.vm = it
        }
        viewLifecycleOwner.lifecycle.addObserver(LifecycleEventObserver { _, event ->
            if (event == Lifecycle.Event.ON_DESTROY) incomeDisposable.dispose()
        })
    }

    /**
     * It is an inner class so that go can use the fragment's requireContext and startActivity.
     * requireContext throws if the fragment is no longer attached when a click arrives.
     */
    inner class ProxyClick {
        fun go(type: Int, index: Int) {
            val intent = Intent(requireContext(), DistributionRevenueDetailsAct::class.java)
            intent.putExtra("index", index)
            intent.putExtra("type", type)
            startActivity(intent)
        }
    }
}
