/*
 * Shows the user's points screen: the current point total, income and expense totals for a chosen
 * period, and a paged list of point records. Two filters, the month in time_search and the
 * direction in mxType, are shared by every request, and each change to either re-requests both the
 * totals (scoreSettel) and the first list page (scoreListNew with true). Results arrive through
 * three LiveData observers set up in initViewModel, which fill the views. The loading dialog
 * opened in initData is closed only by the list observer, on success or failure.
 */
package com.lorlara.srxsc.v2.ui.score

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.text.Spannable
import android.text.SpannableStringBuilder
import android.text.SpannedString
import android.text.style.ForegroundColorSpan
import android.view.View
import android.widget.TextView
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.bigkoo.pickerview.builder.TimePickerBuilder
import com.bigkoo.pickerview.view.TimePickerView
import com.raltazo.mvvm.util.CommonUtil
import com.lorlara.lib.base.ViewModelActivity
import com.lorlara.lib.http.HttpResponseStatus
import com.lorlara.lib.widget.TitleBar
import com.lorlara.srxsc.R
import com.lorlara.srxsc.entity.mine.MineResponse
import com.lorlara.srxsc.utils.drawableTop
import com.lorlara.srxsc.utils.singleTop
import com.lorlara.srxsc.v2.ui.confirmshop.NewOrderDetailActivity
import com.lorlara.srxsc.v2.ui.live.RechargeOrderActivity
import com.lorlara.srxsc.v2.ui.score.model.ScoreSettelResponse
import com.lorlara.srxsc.vm.MineViewModel
import com.scwang.smart.refresh.layout.SmartRefreshLayout
import java.text.SimpleDateFormat
import java.util.Locale

class NewMinePointActivity : ViewModelActivity<MineViewModel>(R.layout.activity_mine_point_new) {

    companion object {
        /**
         * Intent extra key under which start stores the amount.
         */
        val EXTRA_POINT = "point"

        fun start(
            activity: Context,
            amount: String
        ) {
            // The amount is put under EXTRA_POINT and the singleTop helper is applied before
            // launching.
            activity.startActivity(Intent(activity, NewMinePointActivity::class.java).putExtra(EXTRA_POINT, amount).singleTop().apply {
                if ((this as Any) !is Activity) addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            })
        }
    }

    /**
     * Month filter sent with every totals and list request; empty while no month has been picked,
     * including at first load.
     */
    var time_search: String = ""
    /**
     * datePatten builds the yyyy-MM string sent as time_search, while datePatten02 formats the
     * same date for the tvYearMonth label.
     */
    var datePatten: SimpleDateFormat = SimpleDateFormat("yyyy-MM", Locale.getDefault())
    var datePatten02: SimpleDateFormat = SimpleDateFormat("yyyy年MM月", Locale.getDefault())

    /**
     * Lazy, so the callback's own reference to datePicker resolves to the built picker by the time
     * a date is submitted.
     */
    private val datePicker: TimePickerView by lazy {
        //时间选择器
        TimePickerBuilder(
            this@NewMinePointActivity
        ) { date, v ->
            datePicker.dismiss()
            // The submitted date becomes the new month filter and label, then totals and the first
            // list page are reloaded with the current mxType.
            time_search = datePatten.format(date)

            findViewById<TextView>(R.id.tvYearMonth).text = datePatten02.format(date)

            viewModel.scoreSettel(time_search, mxType)
            viewModel.scoreListNew(true, time_search, mxType)
        }.setSubmitColor(Color.parseColor("#CC5F2C"))
            .setCancelColor(Color.parseColor("#CC5F2C"))
            .setType(booleanArrayOf(true, true, false, false, false, false))
            .setTitleText("时间")
            .build()
    }

    private val itemAdapter = NewMinePointAdapter()

    /**
     * Popup choice 0 clears the month filter and reloads at once; choice 1 only opens the month
     * picker, whose callback does the reload.
     */
    private val selectTimePW: SelectTimePopupWindow by lazy {
        SelectTimePopupWindow(this) { index ->
            when (index) {
                0 -> {
                    time_search = ""
                    findViewById<TextView>(R.id.tvYearMonth).text = "全部时间"

                    viewModel.scoreSettel(time_search, mxType)
                    viewModel.scoreListNew(true, time_search, mxType)
                }

                1 -> {

                    datePicker.show()
                }
            }
        }
    }

    /**
     * The view model comes from a provider scoped to this activity, using the application-backed
     * factory.
     */
    override fun setViewModel(): MineViewModel {
        return ViewModelProvider(
            this,
            ViewModelProvider.AndroidViewModelFactory(application)
        )[MineViewModel::class.java]
    }

    override fun statusTitleBar(): View? = findViewById<TitleBar>(R.id.titlePoint)

    /**
     * Direction filter as a string: "0" all, "1" income, "2" expense, set by getMX.
     */
    var mxType: String = "0"

    override fun initUI() {
        findViewById<RecyclerView>(R.id.rvList).apply {
            layoutManager = LinearLayoutManager(context)
            adapter = itemAdapter
        }
        // The inflated empty view is shown by the adapter whenever its data list is empty.
        itemAdapter.setEmptyView(layoutInflater.inflate(R.layout.layout_empty_data, null).apply {
            findViewById<TextView>(R.id.tvEmpty).drawableTop(R.drawable.ic_fill_view)
        })
        itemAdapter.loadMoreModule?.isEnableLoadMore = true
        // Load-more passes false so the next page is appended, keeping the same filters.
        itemAdapter.loadMoreModule?.setOnLoadMoreListener {
            viewModel.scoreListNew(false, time_search, mxType)
        }
        // Record type 1 opens the order detail, with a missing order_id falling back to 0; type 2
        // opens the score screen, type 3 the recharge orders, and other types do nothing.
        itemAdapter.setOnItemClickListener { _, _, position ->
            val item = itemAdapter.data[position]
            when(item.type){
                1 -> {
                    //积分消耗 - 订单详情
                    NewOrderDetailActivity.open(this, item.order_id?.toLong() ?:0 )
                }
                2 -> {

                    //积分赚取
                    MyScoreActivity.start(this)
                }
                3 -> {
                    //积分充值
                    RechargeOrderActivity.start(this)
                }
            }
        }
        // Pull-to-refresh reloads only the first list page; the totals are not re-requested here.
        findViewById<SmartRefreshLayout>(R.id.refreshList).setOnRefreshListener {
            viewModel.scoreListNew(true, time_search, mxType)
        }

        // The initial tab selection matches the starting mxType of "0".
        findViewById<TextView>(R.id.tvAll).isSelected = true
        findViewById<TextView>(R.id.tvAll).setOnClickListener {
            getMX(0)
        }

        findViewById<TextView>(R.id.tvInCome).setOnClickListener {
            getMX(1)
        }

        findViewById<TextView>(R.id.tvExpend).setOnClickListener {
            getMX(2)
        }

        findViewById<TextView>(R.id.tvYearMonth).setOnClickListener {
            selectTimePW.showPopupWindow()
        }

        findViewById<TitleBar>(R.id.titlePoint).setRightClickListener {
            NewScoreRuleActivity.open(this)
        }
    }

    // 0 全部, 1 收入, 2 支出
    fun getMX(type: Int) {
        // The int becomes the string filter, e.g. getMX(2) gives "2"; a value outside 0 to 2
        // changes no tab but still sets mxType and reloads.
        mxType = "" + type
        when (type) {
            0 -> {
                findViewById<TextView>(R.id.tvAll).isSelected = true
                findViewById<TextView>(R.id.tvInCome).isSelected = false
                findViewById<TextView>(R.id.tvExpend).isSelected = false

                // The all tab shows both totals, income shows only the income total, and expense
                // shows only the expense total.
                findViewById<TextView>(R.id.tvIncomeMoney).visibility = View.VISIBLE
                findViewById<TextView>(R.id.tvDisburseMoney).visibility = View.VISIBLE
            }

            1 -> {
                findViewById<TextView>(R.id.tvAll).isSelected = false
                findViewById<TextView>(R.id.tvInCome).isSelected = true
                findViewById<TextView>(R.id.tvExpend).isSelected = false

                findViewById<TextView>(R.id.tvIncomeMoney).visibility = View.VISIBLE
                findViewById<TextView>(R.id.tvDisburseMoney).visibility = View.GONE
            }

            2 -> {
                findViewById<TextView>(R.id.tvAll).isSelected = false
                findViewById<TextView>(R.id.tvInCome).isSelected = false
                findViewById<TextView>(R.id.tvExpend).isSelected = true

                findViewById<TextView>(R.id.tvIncomeMoney).visibility = View.GONE
                findViewById<TextView>(R.id.tvDisburseMoney).visibility = View.VISIBLE
            }
        }

        // After a direction change the totals and first page are reloaded with the current month
        // filter.
        viewModel.scoreSettel(time_search, mxType)
        viewModel.scoreListNew(true, time_search, mxType)
    }

    override fun initData() {
        viewModel.apply {
            // The dialog opened here is hidden by the newScoreListLiveData observer, not by the
            // other two.
            showDialogLoadingView("加载数据中...")
            // mine() feeds the mineData observer, which sets the point total in tvPoint.
            mine()
            scoreSettel(time_search, mxType)
            scoreListNew(true, time_search, mxType)
        }
    }

    override fun initViewModel() {
        viewModel.apply {
            // Observers are tied to this activity's lifecycle; only SUCCESS updates the point
            // total, and a response that is not a MineResponse or has null data leaves it
            // unchanged.
            mineData.observe(this@NewMinePointActivity) { response ->
                when (response.status) {
                    HttpResponseStatus.Status.EMPTY -> { }
                    HttpResponseStatus.Status.START -> {

                    }
                    HttpResponseStatus.Status.SUCCESS -> {
                        //刷新数据
                        (response.response as? MineResponse)?.data?.let { data ->
                            findViewById<TextView>(R.id.tvPoint).text = data.score.toString()
                        }
                    }
                    HttpResponseStatus.Status.FAILURE -> {

                    }
                }
            }
            scoreSettelLiveData.observe(this@NewMinePointActivity) { response ->
                when (response.status) {
                    HttpResponseStatus.Status.EMPTY -> { }
                    HttpResponseStatus.Status.START -> {

                    }
                    // A response that is not a ScoreSettelResponse or lacks data leaves both
                    // totals as they were.
                    HttpResponseStatus.Status.SUCCESS -> {
                        //刷新数据
                        (response.response as? ScoreSettelResponse)?.data?.let { data ->

                            findViewById<TextView>(R.id.tvIncomeMoney).text = SpannedString(SpannableStringBuilder().apply {
                                append("收入: ")
                                val colorRed = CommonUtil.getColor(this@NewMinePointActivity, R.color.red_d8)
                                val styleRed = ForegroundColorSpan(colorRed)
                                // index is taken after the label so only the signed amount is
                                // coloured: the four-character label gives index 4, and appending
                                // "+12" makes length 7, so the span covers 4 to 7.
                                var index = length
                                append("+" + data.income)
                                setSpan(styleRed, index, length, Spannable.SPAN_INCLUSIVE_EXCLUSIVE)
                            })

                            findViewById<TextView>(R.id.tvDisburseMoney).text = SpannedString(SpannableStringBuilder().apply {
                                append("支出: ")
                                val colorBlue = CommonUtil.getColor(this@NewMinePointActivity, R.color.blue_4564)
                                val styleBlue = ForegroundColorSpan(colorBlue)
                                var index = length
                                // Same layout as the income line, with a minus sign and the blue
                                // colour.
                                append("-" + data.disburse)
                                setSpan(styleBlue, index, length, Spannable.SPAN_INCLUSIVE_EXCLUSIVE)
                            })
                        }
                    }
                    // Failures here only print and toast; the loading dialog is left to the list
                    // observer.
                    HttpResponseStatus.Status.FAILURE -> {
                        response.exception?.printStackTrace()
                        toast(response.statusTip)
                    }
                }
            }
            newScoreListLiveData.observe(this@NewMinePointActivity) {response ->
                when (response.status) {
                    HttpResponseStatus.Status.EMPTY -> { }
                    HttpResponseStatus.Status.START -> {

                    }
                    HttpResponseStatus.Status.SUCCESS -> {
                        // The dialog is hidden before the null check, so a null response still
                        // closes it.
                        hideDialogLoadingView()
                        val data = response.response?: return@observe
                        // A first-page result ends the pull-to-refresh; a load-more result ends
                        // load-more as complete when hasMore is true, or as ended when no further
                        // pages remain.
                        if (!data.loadMore) {
                            findViewById<SmartRefreshLayout>(R.id.refreshList).finishRefresh()
                        } else {
                            if (data.hasMore) itemAdapter.loadMoreModule?.loadMoreComplete() else itemAdapter.loadMoreModule?.loadMoreEnd()
                        }
                        // A first page replaces the list with a mutable copy, while a later page
                        // is appended.
                        if (data.loadMore) itemAdapter.addData(data.data) else itemAdapter.setNewData(data.data.toMutableList())
                    }
                    HttpResponseStatus.Status.FAILURE -> {
                        hideDialogLoadingView()
                        response.exception?.printStackTrace()
                        toast(response.statusTip)
                        // page above 1 marks a failed load-more, which is reported to the
                        // load-more module; otherwise the refresh is finished as failed.
                        if (page > 1) itemAdapter.loadMoreModule?.loadMoreFail() else findViewById<SmartRefreshLayout>(R.id.refreshList).finishRefresh(false)
                    }
                }
            }
        }
    }
}
