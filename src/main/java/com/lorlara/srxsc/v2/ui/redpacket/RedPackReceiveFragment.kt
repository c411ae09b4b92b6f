/*
 * Shows a paged list of received red packets, filtered either by a whole year or by a single
 * month. The user can switch between year and month mode, step the period back or forward, or pick
 * a month from a date picker. The current filter is kept in searchType, searchTime, yearTime and
 * monthTime. Every control updates these fields and then calls viewModel.redpackReceiveRecord with
 * true to reload from the first page, while load-more passes false. Results arrive through
 * redpackReceiveRecordLiveData, observed in initViewModel, and either replace or extend the
 * adapter data. Tapping a row opens the detail screen for its redpack_id.
 */
package com.lorlara.srxsc.v2.ui.redpacket

import android.graphics.Color
import android.widget.ImageView
import android.widget.TextView
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.bigkoo.pickerview.builder.TimePickerBuilder
import com.bigkoo.pickerview.view.TimePickerView
import com.raltazo.mvvm.util.RxTimeUtil
import com.lorlara.lib.base.BaseApplication
import com.lorlara.lib.base.ViewModelFragment
import com.lorlara.lib.http.HttpResponseStatus
import com.lorlara.srxsc.R
import com.lorlara.srxsc.utils.drawableTop
import com.lorlara.srxsc.vm.InviteCustomersViewModel
import com.scwang.smart.refresh.layout.SmartRefreshLayout
import java.text.SimpleDateFormat
import java.util.Locale

/**
 * 我收到的红包
 */
class RedPackReceiveFragment :
    ViewModelFragment<InviteCustomersViewModel>(R.layout.fragment_redpacks) {
    /**
     * Starts in YEAR mode, which matches searchTime holding only a year.
     */
    private var searchType: String = YEAR// year或 month
    /**
     * String sent to the view model: "yyyy" in year mode and "yyyy-MM" in month mode. initUI
     * parses this initial value into yearTime, so it must stay a plain year until then.
     */
    private var searchTime: String = RxTimeUtil.getCurTimeString(SimpleDateFormat("yyyy"))//时间：第一次进来默认当前时间
    /**
     * Overwritten in initUI from searchTime. The step buttons keep it between 1900 and 2100.
     */
    private var yearTime: Int = 2023// 用于加减年份
    /**
     * Kept between 1 and 12 by the step buttons, which never roll over into another year. Starting
     * at 1 means a first tap on the month tab shows January of yearTime.
     */
    private var monthTime: Int = 1// 用于加减月份
    private val redpackAdapter: RedpackReceiveAdapter = RedpackReceiveAdapter()
    /**
     * Produces searchTime in month mode, for example "2023-07".
     */
    var datePatten: SimpleDateFormat = SimpleDateFormat("yyyy-MM", Locale.getDefault())
    /**
     * Display form shown in tvYearMonthContent, for example "2023.07".
     */
    var datePatten2: SimpleDateFormat = SimpleDateFormat("yyyy.MM", Locale.getDefault())
    /**
     * Used only to pull the year out of the picked date as an Int.
     */
    var datePatten3: SimpleDateFormat = SimpleDateFormat("yyyy", Locale.getDefault())
    /**
     * Built on first access, from a tap on tvYearMonthContent. setType shows only the year and
     * month columns. Confirming a date switches the tabs to month styling and reloads the first
     * page for that month.
     */
    private val datePicker: TimePickerView by lazy {
        TimePickerBuilder(requireContext()) { date, v ->
            datePicker.dismiss()
            requireView().findViewById<TextView>(R.id.tvYear).setTextColor(Color.parseColor("#963B2F"))
            requireView().findViewById<TextView>(R.id.tvMonth).setTextColor(Color.parseColor("#ffffff"))
            requireView().findViewById<TextView>(R.id.tvYear)
                .setBackgroundResource(R.drawable.bg_lef_top_stoke)
            requireView().findViewById<TextView>(R.id.tvMonth)
                .setBackgroundResource(R.drawable.bg_right_top_full)
            searchTime = datePatten.format(date)
            searchType = MONTH
            yearTime = datePatten3.format(date).toInt()
            // Date.month is zero-based, so picking July gives 6, which becomes monthTime 7.
            monthTime = date.month + 1
            requireView().findViewById<TextView>(R.id.tvYearMonthContent)
                .setText(datePatten2.format(date))
            showLoadingView("加载数据中...")
            viewModel.redpackReceiveRecord(true, searchTime, searchType)
        }.setSubmitColor(Color.parseColor("#CC5F2C"))
            .setCancelColor(Color.parseColor("#CC5F2C")).setType(booleanArrayOf(true, true, false, false, false, false))
            .setTitleText("时间").build()
    }

    /**
     * YEAR and MONTH are the exact strings passed to the view model as the search type.
     */
    companion object {
        val YEAR = "year"
        val MONTH = "month"
        fun newInstance(): RedPackReceiveFragment {
            return RedPackReceiveFragment()
        }
    }

    /**
     * Scoped to this fragment, created through the AndroidViewModelFactory with the application
     * instance.
     */
    override fun setViewModel(): InviteCustomersViewModel {
        return ViewModelProvider(
            this,
            ViewModelProvider.AndroidViewModelFactory(BaseApplication.INSTANCE)
        )[InviteCustomersViewModel::class.java]
    }

    /**
     * Wires up the list, pull-to-refresh, the year/month tabs, the step buttons and the picker.
     * All of them share the four filter fields above.
     */
    override fun initUI() {
        //初始化当前的年
        yearTime = searchTime.toInt()
        requireView().findViewById<RecyclerView>(R.id.rvCoupon).apply {
            layoutManager = LinearLayoutManager(context)
            adapter = redpackAdapter
        }
        redpackAdapter.apply {
            // Shown by the adapter whenever its data is empty.
            setEmptyView(layoutInflater.inflate(R.layout.layout_empty_data, null).apply {
                val tvEmpty = this.findViewById<TextView>(R.id.tvEmpty)
                tvEmpty.drawableTop(R.drawable.ic_fill_view)
            })
            // Passes false so the view model continues to a following page with the same filter.
            loadMoreModule?.setOnLoadMoreListener {
                viewModel.redpackReceiveRecord(false, searchTime, searchType)
            }
            setOnItemClickListener { adapter, view, position ->
                val redpackId = (data[position] as RedpackReceiveRecordResponseBean).redpack_id
                // A null or empty id makes the tap do nothing.
                if (!redpackId.isNullOrEmpty()) {
                    RedPacksDetailActivity.start(requireContext(), redpackId)
                }
            }
        }

        // Pull-to-refresh reloads the first page with the current filter.
        requireView().findViewById<SmartRefreshLayout>(R.id.refreshCoupon)
            .setOnRefreshListener {
                viewModel.redpackReceiveRecord(
                    true,
                    searchTime,
                    searchType
                )
            }
        // Year tab: highlights tvYear and reuses yearTime, which the picker may have changed while
        // in month mode. searchTime is reduced to the year alone.
        requireView().findViewById<TextView>(R.id.tvYear).setOnClickListener {
            requireView().findViewById<TextView>(R.id.tvYear).setTextColor(Color.parseColor("#ffffff"))
            requireView().findViewById<TextView>(R.id.tvMonth)
                .setTextColor(Color.parseColor("#963B2F"))
            requireView().findViewById<TextView>(R.id.tvYear)
                .setBackgroundResource(R.drawable.bg_lef_top_full)
            requireView().findViewById<TextView>(R.id.tvMonth)
                .setBackgroundResource(R.drawable.bg_right_top_stoke)
            requireView().findViewById<TextView>(R.id.tvYearMonthContent)
                .setText(yearTime.toString())
            searchType = YEAR
            searchTime = yearTime.toString()
            showLoadingView("加载数据中...")
            viewModel.redpackReceiveRecord(
                true,
                searchTime,
                searchType
            )
        }
        requireView().findViewById<TextView>(R.id.tvMonth).setOnClickListener {
            requireView().findViewById<TextView>(R.id.tvYear)
                .setTextColor(Color.parseColor("#963B2F"))
            requireView().findViewById<TextView>(R.id.tvMonth)
                .setTextColor(Color.parseColor("#ffffff"))
            requireView().findViewById<TextView>(R.id.tvYear)
                .setBackgroundResource(R.drawable.bg_lef_top_stoke)
            requireView().findViewById<TextView>(R.id.tvMonth)
                .setBackgroundResource(R.drawable.bg_right_top_full)
            // Zero-pads single-digit months: monthTime 3 gives display "2023.03" and searchTime
            // "2023-03", while 11 gives "2023.11" and "2023-11".
            if (monthTime > 9) {
                requireView().findViewById<TextView>(R.id.tvYearMonthContent)
                    .setText("$yearTime.$monthTime")
                searchTime = "$yearTime-$monthTime"
            } else {
                requireView().findViewById<TextView>(R.id.tvYearMonthContent)
                    .setText("$yearTime.0$monthTime")
                searchTime = "$yearTime-0$monthTime"
            }
            searchType = MONTH
            showLoadingView("加载数据中...")
            viewModel.redpackReceiveRecord(
                true,
                searchTime,
                searchType
            )
        }
        // Steps back one month or one year depending on searchType. At a bound (month 1 or year
        // 1900) the value stays the same, but the list is still reloaded.
        requireView().findViewById<ImageView>(R.id.imgSub).setOnClickListener {
            if (searchType == MONTH) {
                // January does not roll back to December of the previous year.
                if (monthTime > 1) {
                    monthTime -= 1
                    if (monthTime > 9) {
                        requireView().findViewById<TextView>(R.id.tvYearMonthContent)
                            .setText("$yearTime.$monthTime")
                        searchTime = "$yearTime-$monthTime"
                    } else {
                        requireView().findViewById<TextView>(R.id.tvYearMonthContent)
                            .setText("$yearTime.0$monthTime")
                        searchTime = "$yearTime-0$monthTime"
                    }
                }
            } else {
                if (yearTime > 1900) {
                    yearTime -= 1
                    requireView().findViewById<TextView>(R.id.tvYearMonthContent)
                        .setText(yearTime.toString())
                    searchTime = yearTime.toString()
                }
            }
            showLoadingView("加载数据中...")
            viewModel.redpackReceiveRecord(
                true,
                searchTime,
                searchType
            )

        }
        // Mirror of imgSub, capped at month 12 or year 2100. The list reloads even when the value
        // is capped.
        requireView().findViewById<ImageView>(R.id.imgAdd).setOnClickListener {
            if (searchType == MONTH) {
                // December does not roll forward into the next year.
                if (monthTime < 12) {
                    monthTime += 1
                    if (monthTime > 9) {
                        requireView().findViewById<TextView>(R.id.tvYearMonthContent)
                            .setText("$yearTime.$monthTime")
                        searchTime = "$yearTime-$monthTime"
                    } else {
                        requireView().findViewById<TextView>(R.id.tvYearMonthContent)
                            .setText("$yearTime.0$monthTime")
                        searchTime = "$yearTime-0$monthTime"
                    }
                }
            } else {
                if (yearTime < 2100) {
                    yearTime += 1
                    requireView().findViewById<TextView>(R.id.tvYearMonthContent)
                        .setText(yearTime.toString())
                    searchTime = yearTime.toString()
                }
            }
            showLoadingView("加载数据中...")
            viewModel.redpackReceiveRecord(
                true,
                searchTime,
                searchType
            )
        }
        // Opens the lazily built month picker.
        requireView().findViewById<TextView>(R.id.tvYearMonthContent)
            .setOnClickListener {
                datePicker.show()
            }
    }

    /**
     * First load uses year mode with the current year, taken from the field defaults.
     */
    override fun initData() {
        viewModel.redpackReceiveRecord(
            true,
            searchTime,
            searchType
        )
    }

    override fun initViewModel() {
        // Observed with this fragment as lifecycle owner. Handles both first-page and load-more
        // responses.
        viewModel.redpackReceiveRecordLiveData.observe(this) {
            when (it.status) {
                HttpResponseStatus.Status.SUCCESS -> {
                    hideLoadingView()
                    // With a null response the loading view is hidden, but the list and the
                    // refresh or load-more state are left untouched.
                    val response = it.response ?: return@observe
                    // loadMore false marks a first-page request, which ends the pull-to-refresh.
                    // Otherwise hasMore decides whether load-more stays armed or shows its end
                    // state.
                    if (!response.loadMore) {
                        requireView().findViewById<SmartRefreshLayout>(R.id.refreshCoupon).finishRefresh()
                    } else {
                        if (response.hasMore) {
                            //重置状态
                            redpackAdapter.loadMoreModule?.loadMoreComplete()
                        } else {
                            redpackAdapter.loadMoreModule?.loadMoreEnd()
                        }
                    }
                    // Load-more pages are appended, while a first page replaces the whole list.
                    if (response.loadMore)
                        redpackAdapter.addData(response.data)
                    else
                        redpackAdapter.setNewData(response.data)
                }
                HttpResponseStatus.Status.FAILURE -> {
                    hideLoadingView()
                    it.exception?.printStackTrace()
                    toast(it.statusTip)
                    // A failure with viewModel.page above 1 is treated as a failed load-more.
                    // Otherwise the refresh is ended as unsuccessful.
                    if (viewModel.page > 1) {
                        redpackAdapter.loadMoreModule?.loadMoreFail()
                    } else {
                        requireView().findViewById<SmartRefreshLayout>(R.id.refreshCoupon).finishRefresh(false)
                    }
                }
                else -> {}
            }
        }
    }
}
