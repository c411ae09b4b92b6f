/*
 * Shows the current month's sales figures. initView sets the month labels from the device clock,
 * attaches two list adapters and asks MakerViewModel for the data with monthSale(). The resulting
 * monthSaleData reaches the observer set up in createObserver, which binds it to the layout and
 * fills both lists. Two labels open the historical performance and reward screens.
 */
package com.lorlara.srxsc.v2.ui.frg

import android.content.Intent
import android.os.Bundle
import androidx.fragment.app.viewModels
import com.raltazo.mvvm.decoration.DividerItemDecoration
import com.raltazo.mvvm.ext.setSingleClickListener
import com.lorlara.srxsc.R
import com.lorlara.srxsc.databinding.FrMonthlySalesBinding
import com.lorlara.srxsc.utils.Tools
import com.lorlara.srxsc.v2.adapter.FineMonthAdapter
import com.lorlara.srxsc.v2.adapter.FineRawardAdapter
import com.lorlara.srxsc.v2.base.BaseFragment
import com.lorlara.srxsc.v2.ui.act.maker.HistoricalPerformanceAct
import com.lorlara.srxsc.v2.ui.act.maker.MyRewardAct
import com.lorlara.srxsc.vm.BaseModel
import com.lorlara.srxsc.vm.MakerViewModel

class MonthlySalesFrg : BaseFragment<BaseModel, FrMonthlySalesBinding>() {
    val viewModel: MakerViewModel by viewModels()
    /**
     * The adapters are created lazily on first access, so initView and the observer share one
     * instance per fragment.
     */
    val mFineMonthAdapter by lazy { FineMonthAdapter(R.layout.item_rv_file_month) }
    val mFineRawardAdapter by lazy { FineRawardAdapter(R.layout.item_rv_fine_reward) }

    companion object {
        fun newInstance(): MonthlySalesFrg {
            val args = Bundle()
            val fragment = MonthlySalesFrg()
            fragment.arguments = args
            return fragment
        }
    }

    override fun layoutId(): Int {
        return R.layout.fr_monthly_sales
    }

    /**
     * Both time labels use System.currentTimeMillis(), so they show the device's current time
     * formatted by Tools.stampToDate3, not a date from the server.
     */
    override fun initView(savedInstanceState: Bundle?) {
        mDatabind.tvTime1.text =
            "月度：" + Tools.stampToDate3(System.currentTimeMillis())
        mDatabind.tvTime.text = Tools.stampToDate3(System.currentTimeMillis())
        mDatabind.recyclerViewM.adapter = mFineMonthAdapter
        mDatabind.recyclerView.adapter = mFineRawardAdapter



        // Only recyclerViewM gets this decoration; recyclerView is left without one.
        mDatabind.recyclerViewM.addItemDecoration(
            DividerItemDecoration(
                12, 8
            )
        )
        mDatabind.tvHistorical.setSingleClickListener(1000L) {
            startActivity(HistoricalPerformanceAct::class.java)
        }
        // Opens MyRewardAct with an "index" extra of 2.
        mDatabind.tvReward.setSingleClickListener(1000L) {
            val intent = Intent(requireContext(), MyRewardAct::class.java)
            intent.putExtra("index",2)
            startActivity(intent)
        }
        viewModel.monthSale()
    }

    override fun createObserver() {
        // Observing with viewLifecycleOwner stops updates once the view is destroyed, so mDatabind
        // is not touched after that.
        viewModel.monthSaleData.observe(viewLifecycleOwner, {
            mDatabind.bean = it
            // setNewInstance replaces each adapter's whole list with the lists from the new
            // result.
            mFineRawardAdapter.setNewInstance(it.reward)
            mFineMonthAdapter.setNewInstance(it.isReach)

        })
    }
}
