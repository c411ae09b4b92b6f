/*
 * Shows monthly sales data on one screen. initView wires the date row to a year-and-month picker
 * and the confirm button to MyRewardAct. It also sets up a two-tab indicator and requests the
 * current figures. Each month picked in the picker is written to tvSelect and triggers a new
 * monthSale request with that year and month. createObserver binds every monthSaleData result to
 * the layout's bean, so the first load and each later pick redraw the same views.
 */
package com.lorlara.srxsc.v2.ui.frg

import android.content.Intent
import android.graphics.Color
import android.os.Bundle
import android.view.View
import androidx.fragment.app.viewModels
import com.bigkoo.pickerview.builder.TimePickerBuilder
import com.bigkoo.pickerview.view.TimePickerView
import com.raltazo.mvvm.ext.setSingleClickListener
import com.raltazo.mvvm.util.CommonUtil
import com.raltazo.mvvm.util.RxTimeUtil
import com.lorlara.srxsc.R
import com.lorlara.srxsc.databinding.FrPurePushAgentBinding
import com.lorlara.srxsc.utils.Tools
import com.lorlara.srxsc.v2.base.BaseFragment
import com.lorlara.srxsc.v2.listener.CommonNavigatorClickListener
import com.lorlara.srxsc.v2.ui.act.maker.MyRewardAct
import com.lorlara.srxsc.vm.BaseModel
import com.lorlara.srxsc.vm.MakerViewModel
import net.lucode.hackware.magicindicator.FragmentContainerHelper
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date

class PurePushAgentFrg : BaseFragment<BaseModel, FrPurePushAgentBinding>() {
    /**
     * Built by prick; the llSelect click uses a safe call, so it does nothing while this is still
     * null.
     */
    var pvTime: TimePickerView? = null
    val viewModel: MakerViewModel by viewModels()
    /**
     * Holds the selected tab position for the indicator; created lazily on first use in
     * initMagicIndicator.
     */
    private val mFragmentContainerHelper: FragmentContainerHelper by lazy {
        FragmentContainerHelper()
    }
    /**
     * Tab titles in display order: the first gets index 0 and the second index 1 in the click
     * callback. The surrounding spaces pad each title.
     */
    private val CHANNELS = arrayListOf("   月度销售   ", "   排名任务   ")

    companion object {
        fun newInstance(): PurePushAgentFrg {
            // The arguments bundle is empty; the fragment takes no parameters.
            val args = Bundle()
            val fragment = PurePushAgentFrg()
            fragment.arguments = args
            return fragment
        }
    }

    override fun initView(savedInstanceState: Bundle?) {
        mDatabind.llSelect.setOnClickListener {
            pvTime?.show()
        }
        // Runs after the click listener above is set; this is fine because the listener reads
        // pvTime only when tapped.
        prick()

        mDatabind.tvSure.setSingleClickListener {
            startActivity(
                Intent(requireContext(), MyRewardAct::class.java).apply {
                    putExtra("index", 2)
                }
            )
        }

        initMagicIndicator()

        // Initial load with no year or month; later picks call the two-argument overload instead.
        viewModel.monthSale()
    }

    fun prick() {
        // Left at the current time, so the picker opens on the current month.
        val selectedDate = Calendar.getInstance()
        val startDate = Calendar.getInstance()
        val endDate = Calendar.getInstance()
        // Calendar months are zero-based, so index 0 is January: the picker range runs from 1 Jan
        // 2013 to the current date.
        startDate[2013, 0] = 1
        endDate.time = Date()
        pvTime = TimePickerBuilder(
            requireContext()
        ) { date: Date, v: View? ->
            val select = RxTimeUtil.date2String(date, SimpleDateFormat("yyyy-MM"))

            val split = select.split("-")
            mDatabind.tvSelect.text = select
            viewModel.monthSale(split[0], split[1])
        }.setType(booleanArrayOf(true, true, false, false, false, false))
            .setCancelText("取消")
            .setSubmitText("确定")
            .setTitleSize(20)
            .setTitleText("时间选择")
            .setOutSideCancelable(false)
            .isCyclic(true)
            .setTitleColor(CommonUtil.getColor(requireContext(), R.color.app_333))
            .setSubmitColor(CommonUtil.getColor(requireContext(), R.color.app_app))
            .setCancelColor(CommonUtil.getColor(requireContext(), R.color.app_666))
            .setTitleBgColor(Color.WHITE)
            .setBgColor(Color.WHITE)
            .setDate(selectedDate)
            .setRangDate(startDate, endDate)
            .setLabel("", "", "", "", "", "")
            .isCenterLabel(false)
            .isDialog(false)
            .build()
    }

    // 初始化顶部导航栏
    private fun initMagicIndicator() {
        val commonNavigator = Tools.getCommonNavigator(requireContext(), CHANNELS,
            object : CommonNavigatorClickListener {
                override fun ok(index: Int) {
                    // Forwards the tapped tab index to the helper, which moves the attached
                    // indicator to that position.
                    mFragmentContainerHelper.handlePageSelected(index)
                }
            })
        mDatabind.magic.navigator = commonNavigator
        commonNavigator.isAdjustMode = true
        mFragmentContainerHelper.attachMagicIndicator(mDatabind.magic)
    }

    override fun createObserver() {
        // The observer is bound to the view lifecycle, so results arriving after the view is
        // destroyed are not applied.
        viewModel.monthSaleData.observe(viewLifecycleOwner) {
            mDatabind.bean = it
        }
    }

    override fun layoutId(): Int {
        return R.layout.fr_pure_push_agent
    }
}
