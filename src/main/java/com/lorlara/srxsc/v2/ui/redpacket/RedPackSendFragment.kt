/*
 * Shows a paged list of sent red-packet records, filtered either by a whole year or by one month,
 * and reloads it whenever the filter changes. The filter lives in searchType and searchTime, with
 * yearTime and monthTime as the numeric parts that the year and month tabs, the minus and plus
 * arrows and the date picker edit before calling redpackSendRecord on the view model. initUI must
 * run before the arrows are used, since it resets yearTime from searchTime. Results arrive through
 * redpackSendRecordLiveData, where the response's loadMore flag decides whether rows replace the
 * list or are appended to it.
 */
package com.lorlara.srxsc.v2.ui.redpacket

import android.graphics.Color
import android.widget.TextView
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import com.bigkoo.pickerview.builder.TimePickerBuilder
import com.bigkoo.pickerview.view.TimePickerView
import com.raltazo.mvvm.util.RxTimeUtil
import com.lorlara.lib.base.BaseApplication
import com.lorlara.lib.base.ViewModelFragment
import com.lorlara.lib.http.HttpResponseStatus
import com.lorlara.srxsc.R
import com.lorlara.srxsc.utils.drawableTop
import com.lorlara.srxsc.vm.InviteCustomersViewModel
import kotlinx.android.synthetic.main.fragment_redpacks.view.*
import java.text.SimpleDateFormat
import java.util.Locale

class RedPackSendFragment :
    ViewModelFragment<InviteCustomersViewModel>(R.layout.fragment_redpacks) {

    companion object {
        fun newInstance() = RedPackSendFragment()

        /**
         * Filter modes passed as searchType; YEAR pairs with searchTime as a bare year, MONTH with
         * year, dash and two-digit month.
         */
        val YEAR = "year"
        val MONTH = "month"

    }

    private var searchType: String = YEAR
    /**
     * Starts as the current year, so the first request is a year query; initUI parses this string
     * into yearTime.
     */
    private var searchTime: String = RxTimeUtil.getCurTimeString(SimpleDateFormat("yyyy"))
    private var yearTime: Int = 2023
    /**
     * One-based month, kept within 1 to 12 by the arrows.
     */
    private var monthTime: Int = 1

    private val redpackAdapter = RedpackSendAdapter()

    /**
     * The three formats give the request value (dash), the shown label (dot) and the bare year,
     * all from one picked Date.
     */
    var datePatten =
        SimpleDateFormat("yyyy-MM", Locale.getDefault())

    var datePatten2 =
        SimpleDateFormat("yyyy.MM", Locale.getDefault())

    var datePatten3 =
        SimpleDateFormat("yyyy", Locale.getDefault())

    /**
     * Built lazily on the first tap of the label. A pick always switches to month mode, restyling
     * the tabs the same way as the month tab click, and updates both the numeric parts and the
     * label text before reloading.
     */
    private val datePicker: TimePickerView by lazy {
        TimePickerBuilder(requireContext()) { date, v ->
            datePicker.dismiss()
            requireView().tvYear.setTextColor(Color.parseColor("#963B2F"))
            requireView().tvMonth.setTextColor(Color.parseColor("#ffffff"))
            requireView().tvYear.setBackgroundResource(R.drawable.bg_lef_top_stoke)
            requireView().tvMonth.setBackgroundResource(R.drawable.bg_right_top_full)

            searchTime = datePatten.format(date)
            searchType = RedPackReceiveFragment.MONTH

            yearTime = datePatten3.format(date).toInt()
            // Date.month is zero-based, so a March pick gives 2 and is stored as 3.
            monthTime = date.month + 1

            requireView().tvYearMonthContent.text = datePatten2.format(date)

            showLoadingView("加载数据中...")
            viewModel.redpackSendRecord(true, searchTime, searchType)
        }
            .setSubmitColor(Color.parseColor("#CC5F2C"))
            .setCancelColor(Color.parseColor("#CC5F2C"))
            .setType(booleanArrayOf(true, true, false, false, false, false))
            .setTitleText("时间")
            .build()
    }


    override fun setViewModel(): InviteCustomersViewModel {
        return ViewModelProvider(
            this,
            ViewModelProvider.AndroidViewModelFactory(BaseApplication.INSTANCE)
        )[InviteCustomersViewModel::class.java]
    }

    override fun initUI() {
        // Replaces the field's initial value with the current year taken from searchTime.
        yearTime = searchTime.toInt()
        requireView().rvCoupon.apply {
            layoutManager = LinearLayoutManager(context)
            adapter = redpackAdapter
            // Inflated without a parent; the adapter shows it when the list has no rows.
            val emptyView = layoutInflater.inflate(R.layout.layout_empty_data, null)
            val tvEmpty: TextView = emptyView.findViewById(R.id.tvEmpty)
            tvEmpty.drawableTop(R.drawable.ic_fill_view)
            redpackAdapter.setEmptyView(emptyView)
        }
        // Paging requests pass false so the view model fetches the next page with the same filter.
        redpackAdapter.loadMoreModule?.setOnLoadMoreListener {
            viewModel.redpackSendRecord(false, searchTime, searchType)
        }
        redpackAdapter.setOnItemClickListener { adapter, view, position ->
            redpackAdapter.data[position].let {
                // Rows whose redpack id is null or empty do nothing on tap.
                val rid = (it as RedpackSendRecordBean).redpack_id
                if (!rid.isNullOrEmpty()) {
                    RedPacksDetailActivity.start(requireContext(), rid)
                }
            }
        }
        requireView().refreshCoupon.setOnRefreshListener {
            viewModel.redpackSendRecord(true, searchTime, searchType)
        }

        requireView().tvYear.setOnClickListener {
            requireView().tvYear.setTextColor(Color.parseColor("#ffffff"))
            requireView().tvMonth.setTextColor(Color.parseColor("#963B2F"))
            requireView().tvYear.setBackgroundResource(R.drawable.bg_lef_top_full)
            requireView().tvMonth.setBackgroundResource(R.drawable.bg_right_top_stoke)
            // Keeps the last chosen year, so switching from month to year mode drops only the
            // month.
            requireView().tvYearMonthContent.text = "$yearTime"
            searchType = YEAR
            searchTime = "$yearTime"
            showLoadingView("加载数据中...")
            viewModel.redpackSendRecord(true, searchTime, searchType)
        }

        requireView().tvMonth.setOnClickListener {
            requireView().tvYear.setTextColor(Color.parseColor("#963B2F"))
            requireView().tvMonth.setTextColor(Color.parseColor("#ffffff"))
            requireView().tvYear.setBackgroundResource(R.drawable.bg_lef_top_stoke)
            requireView().tvMonth.setBackgroundResource(R.drawable.bg_right_top_full)
            // Pads single-digit months, so month 7 becomes "-07" in searchTime and ".07" in the
            // label, while 11 stays "-11".
            if (monthTime > 9) {
                requireView().tvYearMonthContent.text = "$yearTime.${monthTime}"
                searchTime = "$yearTime-${monthTime}"
            } else {
                requireView().tvYearMonthContent.text = "$yearTime.0${monthTime}"
                searchTime = "$yearTime-0${monthTime}"
            }
            searchType = MONTH
            showLoadingView("加载数据中...")
            viewModel.redpackSendRecord(true, searchTime, searchType)
        }

        requireView().imgSub.setOnClickListener {
            // In month mode the arrows step only the month and stop at 1 and 12 without rolling
            // into another year; in year mode they step the year within 1900 to 2100. The request
            // is sent even when a bound blocks the change.
            if (searchType == MONTH) {
                if (monthTime > 1) {
                    --monthTime
                    if (monthTime > 9) {
                        requireView().tvYearMonthContent.text = "$yearTime.${monthTime}"
                        searchTime = "$yearTime-${monthTime}"
                    } else {
                        requireView().tvYearMonthContent.text = "$yearTime.0${monthTime}"
                        searchTime = "$yearTime-0${monthTime}"
                    }
                }
            } else {
                if (yearTime > 1900) {
                    --yearTime
                    requireView().tvYearMonthContent.text = "$yearTime"
                    searchTime = "$yearTime"
                }
            }
            showLoadingView("加载数据中...")
            viewModel.redpackSendRecord(true, searchTime, searchType)
        }

        requireView().imgAdd.setOnClickListener {
            if (searchType == MONTH) {
                if (monthTime < 12) {
                    ++monthTime
                    if (monthTime > 9) {
                        requireView().tvYearMonthContent.text = "$yearTime.${monthTime}"
                        searchTime = "$yearTime-${monthTime}"
                    } else {
                        requireView().tvYearMonthContent.text = "$yearTime.0${monthTime}"
                        searchTime = "$yearTime-0${monthTime}"
                    }

                }
            } else {
                if (yearTime < 2100) {
                    ++yearTime
                    requireView().tvYearMonthContent.text = "$yearTime"
                    searchTime = "$yearTime"
                }
            }
            showLoadingView("加载数据中...")
            viewModel.redpackSendRecord(true, searchTime, searchType)
        }

        requireView().tvYearMonthContent.setOnClickListener {
            // Opening the picker leads to its callback, which moves the filter into month mode.
            datePicker.show()
        }


    }

    override fun initData() {
        // First load is a refresh with the starting year filter.
        viewModel.redpackSendRecord(true, searchTime, searchType)
    }

    override fun initViewModel() {
        // Observer tied to the fragment's lifecycle; statuses other than success and failure are
        // ignored.
        viewModel.redpackSendRecordLiveData.observe(this) {
            when (it.status) {
                HttpResponseStatus.Status.SUCCESS -> {
                    hideLoadingView()
                    // A success without a body hides the loading view but leaves the refresh and
                    // load-more states untouched.
                    val response = it.response ?: return@observe
                    if (!response.loadMore) {
                        //refresh
                        requireView().refreshCoupon.finishRefresh()
                    } else {
                        // Only paged loads touch the load-more state; a refresh only ends the
                        // pull-to-refresh animation.
                        if (!response.hasMore) {
                            //加载完成，没有更多数据 ,禁用上拉加载
                            redpackAdapter.loadMoreModule?.loadMoreEnd(false)
                        } else {
                            //加载完成，还有更多数据
                            redpackAdapter.loadMoreModule?.loadMoreComplete()
                        }
                    }

                    // Appends for paged loads, otherwise replaces the whole list, which also
                    // clears rows left from a previous filter.
                    if (response.loadMore) {
                        redpackAdapter.addData(response.data)
                    } else {
                        redpackAdapter.setNewData(response.data)
                    }
                }
                HttpResponseStatus.Status.FAILURE -> {
                    hideLoadingView()
                    it.exception?.printStackTrace()
                    toast(it.statusTip)
                    // A view model page counter above 1 is taken to mean the failed request was a
                    // paged load; otherwise the refresh is ended as failed.
                    if (viewModel.page > 1) {
                        //加载更多失败
                        redpackAdapter.loadMoreModule?.loadMoreFail()
                    } else {
                        requireView().refreshCoupon.finishRefresh(false)
                    }
                }
                else -> {}
            }
        }
    }
}
