/*
 * Shows one month's rewards as a paged list, loaded through MakerViewModel.myReward with the
 * fragment's type, page, year and month. initView reads the type argument, wires the adapter and
 * its load-more listener, builds the month picker and asks for the first page. The observer in
 * createObserver puts each response into the adapter and advances page. Choosing a month resets
 * page to 1 and reloads, so the next response replaces the list instead of being appended.
 */
package com.lorlara.srxsc.v2.ui.frg.exclusive

import android.graphics.Color
import android.os.Bundle
import android.view.View
import androidx.fragment.app.viewModels
import com.bigkoo.pickerview.builder.TimePickerBuilder
import com.bigkoo.pickerview.view.TimePickerView
import com.raltazo.mvvm.ext.parseState
import com.raltazo.mvvm.util.CommonUtil
import com.raltazo.mvvm.util.RxTimeUtil
import com.lorlara.srxsc.R
import com.lorlara.srxsc.databinding.FrMonthlyBonusBinding
import com.lorlara.srxsc.utils.Tools
import com.lorlara.srxsc.v2.adapter.GlobalDivedendAdapter
import com.lorlara.srxsc.v2.base.BaseFragment
import com.lorlara.srxsc.vm.BaseModel
import com.lorlara.srxsc.vm.MakerViewModel
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date

class MonthlyBonusFrg : BaseFragment<BaseModel, FrMonthlyBonusBinding>() {

    /**
     * Null until prick() builds it; the tvSelect click handler shows it.
     */
    var pvTime: TimePickerView? = null
    val viewModel: MakerViewModel by viewModels()
    val mAdapter by lazy {
        GlobalDivedendAdapter(
            R.layout.item_rv_global_dividend
        )
    }

    var type = ""
    var page = 1
    /**
     * Start at the current year and month, and are then replaced by the strings the picker yields;
     * both are sent unchanged as request parameters.
     */
    var year = Tools.getYear()
    var month = Tools.getMonth()

    companion object {
        fun newInstance(type: String): MonthlyBonusFrg {
            val args = Bundle()
            args.putString("type", type)
            val fragment = MonthlyBonusFrg()
            fragment.arguments = args
            return fragment
        }
    }


    override fun initView(savedInstanceState: Bundle?) {
        // Throws if the fragment was created without a "type" argument, as newInstance always
        // supplies one.
        type = requireArguments().getString("type")!!
        mDatabind.tvSelect.text = "${Tools.getYear()} - ${Tools.getMonth()}"
        mDatabind.recyclerView.adapter = mAdapter
        // Load-more sends the current page, which the observer has already moved past the last
        // page it received.
        mAdapter.loadMoreModule.setOnLoadMoreListener { getData() }
        mDatabind.tvSelect.setOnClickListener {
            pvTime?.show()
        }
        prick()
        getData()
    }

    fun getData() {
        val m = hashMapOf<String, Any>()
        m["type"] = type
        m["page"] = page
        m["year"] = year
        m["month"] = month
        viewModel.myReward(m)
    }

    fun prick() {
        val selectedDate = Calendar.getInstance()//系统当前时间
        val startDate = Calendar.getInstance()
        val endDate = Calendar.getInstance()
        // Calendar months are zero-based, so 0 is January; the picker range runs from 1 January
        // 2013 to the current date.
        startDate[2013, 0] = 1 //设置起始时间 0 =Jan/1
        endDate.time = selectedDate.time  //设置终止时间
        pvTime = TimePickerBuilder(
            requireContext(),
            { date: Date, _: View ->//选中事件回调
                val dateStr = RxTimeUtil.date2String(date,SimpleDateFormat("yyyy-MM"))
                // The "yyyy-MM" pattern keeps the month zero-padded, such as "03", so splitting on
                // "-" gives the year first and the two-digit month second.
                val strA = dateStr.split("-")
                year = strA[0]
                month = strA[1]
                mDatabind.tvSelect.text = dateStr
                // Page 1 makes the observer replace the adapter's data rather than add to it.
                page = 1
                getData()
            }).setType(
            booleanArrayOf(true, true, false,
                false, false, false)
        ).setCancelText("取消") //取消按钮文字
            .setSubmitText("确定") //确认按钮文字
            .setTitleSize(20) //标题文字大小
            .setTitleText("时间选择") //标题文字
            .setOutSideCancelable(false) //点击屏幕，点在控件外部范围时，是否取消显示
            .isCyclic(true) //是否循环滚动
            .setTitleColor(CommonUtil.getColor(requireContext(), R.color.app_333)) //标题文字颜色
            .setSubmitColor(CommonUtil.getColor(requireContext(), R.color.app_app)) //确定按钮文字颜色
            .setCancelColor(CommonUtil.getColor(requireContext(), R.color.app_666)) //取消按钮文字颜色
            .setTitleBgColor(Color.WHITE) //标题背景颜色
            .setBgColor(Color.WHITE) //滚轮背景颜色
            .setDate(selectedDate)
            .setRangDate(startDate, endDate)
            .setLabel("", "",
                "", "",
                "", "") //设置空字符串以隐藏单位提示   hide label
            .isCenterLabel(false) //是否只显示中间选中项的label文字，false则每项item全部都带有label。
            .isDialog(false) //是否显示为对话框样式
            .build()
    }

    override fun createObserver() {
        viewModel.myRewardData.observe(viewLifecycleOwner) {
            parseState(it, {
                // A page with fewer than 15 items counts as the last one. For example, page 1 with
                // 15 items calls loadMoreComplete, and page 2 with 4 items is appended and ends
                // loading.
                val isFirst = page == 1
                val size = it.size
                if (isFirst) {
                    mAdapter.setNewInstance(it)
                } else {
                    mAdapter.addData(it)
                }
                if (size < 15) {
                    if (size == 0 && isFirst) {
                        // Only an empty first page shows the empty view; this throws if emptyView
                        // is null.
                        mAdapter.setEmptyView(emptyView!!)
                    } else {
                        mAdapter.loadMoreModule.loadMoreEnd(false)
                    }
                } else {
                    mAdapter.loadMoreModule.loadMoreComplete()
                }
                // Runs on every successful response, including an empty or final page.
                page++
            })
        }
    }

    override fun layoutId(): Int {
        return R.layout.fr_monthly_bonus
    }


}
