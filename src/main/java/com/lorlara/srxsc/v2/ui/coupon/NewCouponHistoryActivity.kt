/*
 * Shows the coupon history screen. initData asks the view model for the history once, and the
 * observer set up in initViewModel fills both lists and the count labels of the three tabs from a
 * successful response. Tapping a tab scrolls the shared NestedScrollView to the top, or to the
 * header of the used or expired section. The empty view shows at first, and only a successful
 * response with a nonzero or null allCount swaps it for the scroll content. Both adapters share
 * one lazily created popup that shows the tapped coupon's desc.
 */
package com.lorlara.srxsc.v2.ui.coupon

import android.app.Activity
import android.content.Intent
import android.view.View
import android.widget.TextView
import androidx.core.widget.NestedScrollView
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.lorlara.lib.base.ViewModelActivity
import com.lorlara.lib.http.HttpResponseStatus
import com.lorlara.lib.widget.TitleBar
import com.lorlara.srxsc.R
import com.lorlara.srxsc.utils.drawableTop
import com.lorlara.srxsc.utils.singleTop
import com.lorlara.srxsc.vm.CouponViewModel

/**
 * @Description 优惠券使用历史
 */
class NewCouponHistoryActivity :
    ViewModelActivity<CouponViewModel>(R.layout.activity_new_coupon_history), View.OnClickListener {

    /**
     * Read from the launching intent in initUI and set to 0 when the extra is missing.
     */
    var type = 0

    private val usedAdapter by lazy { CouponHistoryUsedAdapter() }
    private val expiredAdapter by lazy { CouponHistoryUsedAdapter(1) }
    /**
     * One popup instance serves both lists, so each tap replaces its contents.
     */
    private val rulePopupWindow by lazy { NewCouponRulePopupWindow(this) }

    companion object {
        /**
         * Puts type in the intent under EXTRA_TYPE and passes the intent through singleTop before
         * starting it. type defaults to 0.
         */
        fun toStarts(activity: Activity, type: Int = 0) {
            activity.startActivity(
                singleTop(Intent(activity, NewCouponHistoryActivity::class.java).putExtra(EXTRA_TYPE, type))
            )
        }

        /**
         * Key that toStarts writes and initUI reads, so both must use this constant.
         */
        private const val EXTRA_TYPE = "type"
    }

    override fun setViewModel(): CouponViewModel {
        // Gives the activity a view model from ViewModelProvider, which keeps one instance for
        // this activity across configuration changes.
        return ViewModelProvider(this, ViewModelProvider.AndroidViewModelFactory(application))[CouponViewModel::class.java]
    }

    override fun statusTitleBar(): View? {
        return findViewById<TitleBar>(R.id.titleCoupon)
    }

    override fun initUI() {
        type = intent.getIntExtra(EXTRA_TYPE, 0)
        with(findViewById<TextView>(R.id.tvALL)) {
            setOnClickListener(this@NewCouponHistoryActivity)
        }
        with(findViewById<TextView>(R.id.tvUsed)) {
            setOnClickListener(this@NewCouponHistoryActivity)
        }
        with(findViewById<TextView>(R.id.tvExpired)) {
            setOnClickListener(this@NewCouponHistoryActivity)
        }
        // The empty state shows and the scroll content stays hidden until a successful response
        // arrives.
        with(findViewById<TextView>(R.id.tvEmpty)) {
            setText("暂无优惠劵信息")
            drawableTop(R.drawable.ic_referrer_empty)
        }
        with(findViewById<View>(R.id.emptyView)) {
            visibility = View.VISIBLE
        }
        with(findViewById<NestedScrollView>(R.id.nestedScroll)) {
            visibility = View.GONE
        }
        with(findViewById<RecyclerView>(R.id.recyclerUsed)) {
            layoutManager = LinearLayoutManager(this@NewCouponHistoryActivity)
            adapter = usedAdapter
        }
        with(findViewById<RecyclerView>(R.id.recyclerExpired)) {
            layoutManager = LinearLayoutManager(this@NewCouponHistoryActivity)
            adapter = expiredAdapter
        }
        with(usedAdapter) {
            addChildClickViewIds(R.id.tvRule)
            // i is the adapter position, so data[i] is the coupon whose rule view was tapped.
            setOnItemChildClickListener { _, view, i ->
                if (view.id == R.id.tvRule) {
                    // The same child-click handling is repeated for expiredAdapter below.
                    val usedCouponArr = data[i]
                    rulePopupWindow.setData(usedCouponArr.desc)
                    rulePopupWindow.showPopupWindow()
                }
            }
        }
        with(expiredAdapter) {
            addChildClickViewIds(R.id.tvRule)
            setOnItemChildClickListener { _, view, i ->
                if (view.id == R.id.tvRule) {
                    val usedCouponArr = data[i]
                    rulePopupWindow.setData(usedCouponArr.desc)
                    rulePopupWindow.showPopupWindow()
                }
            }
        }
    }

    override fun initData() {
        viewModel.couponHistoryNew()
    }

    override fun initViewModel() {
        viewModel.historyNewLiveData.observe(this) {
            when (it.status) {
                HttpResponseStatus.Status.SUCCESS -> {
                    val entity = it.response?.data
                    // These two lines handle a null entity. The allCount check inside run
                    // overrides them whenever entity is present.
                    findViewById<View>(R.id.emptyView).visibility = if (entity == null) View.VISIBLE else View.GONE
                    findViewById<NestedScrollView>(R.id.nestedScroll).visibility = if (entity != null) View.VISIBLE else View.GONE
                    entity?.run {
                        // A null allCount does not equal 0. So null hides the empty view and shows
                        // the lists, and only an explicit 0 shows the empty view.
                        findViewById<View>(R.id.emptyView).visibility = if (allCount == 0) View.VISIBLE else View.GONE
                        findViewById<NestedScrollView>(R.id.nestedScroll).visibility = if (allCount != 0) View.VISIBLE else View.GONE
                        findViewById<TextView>(R.id.tvALL).text = "全部(${allCount})"
                        findViewById<TextView>(R.id.tvUsed).text = "已使用(${usedCount})"
                        findViewById<TextView>(R.id.tvExpired).text = "已过期(${expiredCount})"
                        // Section headers follow their counts, with null treated as 0. For
                        // example, usedCount 3 shows tvPlatformItem and null hides it.
                        findViewById<TextView>(R.id.tvPlatformItem).visibility = if ((usedCount ?: 0) > 0) View.VISIBLE else View.GONE
                        findViewById<TextView>(R.id.tvShopItem).visibility = if ((expiredCount ?: 0) > 0) View.VISIBLE else View.GONE
                        // Replaces each adapter's data with the response lists, so child clicks
                        // index into these lists.
                        usedAdapter.setNewInstance(usedCouponArr)
                        expiredAdapter.setNewInstance(expiredCouponArr)
                    }
                }

                else -> {}
            }
        }
    }

    override fun onClick(v: View?) {
        when (v?.id) {
            R.id.tvALL -> {
                findViewById<NestedScrollView>(R.id.nestedScroll).smoothScrollTo(0, 0)
            }
            R.id.tvUsed -> {
                // The target is the header's top, relative to its parent, minus the title bar
                // height. For example, a top of 800 and a bar height of 120 scroll to 680.
                val scrollY = with(findViewById<TextView>(R.id.tvPlatformItem)) { this.top - findViewById<TitleBar>(R.id.titleCoupon).height }
                findViewById<NestedScrollView>(R.id.nestedScroll).smoothScrollTo(0, scrollY)
            }
            R.id.tvExpired -> {
                // Same calculation as tvUsed, applied to the expired section header.
                val scrollY = with(findViewById<TextView>(R.id.tvShopItem)) { this.top - findViewById<TitleBar>(R.id.titleCoupon).height }
                findViewById<NestedScrollView>(R.id.nestedScroll).smoothScrollTo(0, scrollY)
            }
        }
    }
}
