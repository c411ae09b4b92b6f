/*
 * Shows a paged list of sales reward records that can be narrowed by two drop-down filters and a
 * phone search. Each filter pick or search resets page to 1 and calls getData. getData builds a
 * request map from the shared fields times, is_settle, mobile and page and passes it to
 * viewModel.myReward. The observer in createObserver then replaces or appends rows and advances
 * page. Two popup windows share one content layout, each backed by its own adapter, while
 * isLeftShow and isRightShow record whether each popup is open.
 */
package com.lorlara.srxsc.v2.ui.frg.reward

import android.os.Bundle
import android.view.Gravity
import android.view.ViewGroup
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.RecyclerView
import com.raltazo.mvvm.ext.parseState
import com.raltazo.mvvm.ext.view.textStringTrim
import com.raltazo.mvvm.util.CommonUtil
import com.raltazo.mvvm.widget.CustomPopupWindow
import com.lorlara.srxsc.R
import com.lorlara.srxsc.databinding.FrSalesItemsBinding
import com.lorlara.srxsc.utils.Tools
import com.lorlara.srxsc.v2.adapter.FinePushOrderPopuAdapter
import com.lorlara.srxsc.v2.adapter.GalesGrandTotalAdapter
import com.lorlara.srxsc.v2.base.BaseFragment
import com.lorlara.srxsc.vm.BaseModel
import com.lorlara.srxsc.vm.MakerViewModel
import java.util.HashMap

/**
 * 销售奖励
 */
class SalesItemsFrg : BaseFragment<BaseModel, FrSalesItemsBinding>() {


    companion object {
        /**
         * Creates the fragment with an empty argument Bundle.
         */
        fun newInstance(): SalesItemsFrg {
            val args = Bundle()
            val fragment = SalesItemsFrg()
            fragment.arguments = args
            return fragment
        }
    }

    val viewModel: MakerViewModel by viewModels()

    /**
     * These flags follow popup visibility. The dismiss listeners also clear them, so after a popup
     * closes any other way, the next tap opens it again instead of trying to close it.
     */
    var isLeftShow = false
    var isRightShow = false

    var popupLeftWindow: CustomPopupWindow? = null
    var popupRightWindow: CustomPopupWindow? = null

    private val mFinePushOrderPopuAdapter: FinePushOrderPopuAdapter by lazy { FinePushOrderPopuAdapter(R.layout.item_popu_fine_push_agent) }
    private val mFinePushOrderPopuAdapter1: FinePushOrderPopuAdapter by lazy { FinePushOrderPopuAdapter(R.layout.item_popu_fine_push_agent) }

    val mAdapter: GalesGrandTotalAdapter by lazy {
        GalesGrandTotalAdapter(R.layout.item_rv_sales_incentive_plan)
    }

    /**
     * A value of 3 means no settlement filter, and getData leaves the key out. The right popup
     * sets this to position + 1, giving 1, 2 or 3.
     */
    var is_settle = 3
    var times = "all"
    /**
     * This is the number of the next page to request. It starts at 1, is reset to 1 by every
     * search or filter pick, and is incremented by the observer after each successful response.
     */
    var page = 1
    var mobile = ""

    override fun layoutId(): Int = R.layout.fr_sales_items

    override fun initView(savedInstanceState: Bundle?) {
        mDatabind.recyclerView.adapter = mAdapter
        mDatabind.stvSearch.setOnClickListener {
            // Setting page back to 1 makes the observer replace the list instead of appending to
            // the old results.
            mobile = mDatabind.etSearch.textStringTrim()
            page = 1
            getData()
        }
        mDatabind.tvLeft.setOnClickListener {
            if (!isLeftShow) {
                isLeftShow = true
                popupLeftWindow?.showAsDropDown(it, 0, 0, Gravity.BOTTOM)
                CommonUtil.startSpinAnimation(mDatabind.ivLeft)
            } else {
                isLeftShow = false
                popupLeftWindow?.dismiss()
                CommonUtil.stopSpinAnimation(mDatabind.ivLeft)
            }
        }
        mDatabind.tvRight.setOnClickListener {
            if (!isRightShow) {
                isRightShow = true
                popupRightWindow?.showAsDropDown(it, 0, 0, Gravity.BOTTOM)
                CommonUtil.startSpinAnimation(mDatabind.ivRight)
            } else {
                isRightShow = false
                popupRightWindow?.dismiss()
                CommonUtil.stopSpinAnimation(mDatabind.ivRight)
            }
        }
        // Load-more sends the current filters with page already advanced by the previous response.
        mAdapter.loadMoreModule.setOnLoadMoreListener {
            getData()
        }
        // The popups are built in this same call, so they exist before any tap can reach the safe
        // calls in the click listeners.
        getData()
        initLeftPop()
        initRightPop()
    }

    fun initLeftPop() {
        popupLeftWindow = CustomPopupWindow.Builder(requireContext())
            .setContentView(R.layout.popu_fine_push_agent)
            .setWidth_2(ViewGroup.LayoutParams.WRAP_CONTENT)
            .setHeight_2(ViewGroup.LayoutParams.WRAP_CONTENT)
            .build()
        // The popup content layout must contain a RecyclerView with id rv_yt, or this cast fails.
        val rv = popupLeftWindow!!.getItemView(R.id.rv_yt) as RecyclerView
        rv.adapter = mFinePushOrderPopuAdapter

        mFinePushOrderPopuAdapter.setOnItemClickListener { adapter, view, position ->
            mFinePushOrderPopuAdapter.index = position
            mDatabind.tvLeft.text = mFinePushOrderPopuAdapter.getItem(position)
            mDatabind.tvTitle.text = mFinePushOrderPopuAdapter.getItem(position)
            // Tools.getTimes receives the row position, so the order of the list set below must
            // stay aligned with it.
            times = Tools.getTimes(position)
            page = 1
            getData()
            // Redraws the rows so they are bound again with the new index.
            mFinePushOrderPopuAdapter.notifyDataSetChanged()
            popupLeftWindow?.dismiss()
        }
        popupLeftWindow?.setOnDismissListener {
            isLeftShow = false
            CommonUtil.stopSpinAnimation(mDatabind.ivLeft)
        }
        mFinePushOrderPopuAdapter.setNewInstance(arrayListOf("今日", "昨日", "本月", "上月", "更早之前", "全部"))
    }


    private fun initRightPop() {
        popupRightWindow = CustomPopupWindow.Builder(requireContext()) //自适应宽高
            .setContentView(R.layout.popu_fine_push_agent)
            .setWidth_2(ViewGroup.LayoutParams.WRAP_CONTENT)
            .setHeight_2(ViewGroup.LayoutParams.WRAP_CONTENT)
            .build()
        val rv = popupRightWindow!!.getItemView(R.id.rv_yt) as RecyclerView
        rv.adapter = mFinePushOrderPopuAdapter1
        // Picking the first entry sets is_settle to 1 and the second to 2. The third gives 3,
        // which getData treats as no filter.
        mFinePushOrderPopuAdapter1.setOnItemClickListener { adapter, view, position ->
            is_settle = position + 1
            mFinePushOrderPopuAdapter1.index = position
            mFinePushOrderPopuAdapter1.notifyDataSetChanged()
            popupRightWindow?.dismiss()
            mDatabind.tvRight.text = mFinePushOrderPopuAdapter1.getItem(position)
            page = 1
            getData()
        }
        popupRightWindow?.setOnDismissListener {
            isRightShow = false
            CommonUtil.stopSpinAnimation(mDatabind.ivRight)
        }
        mFinePushOrderPopuAdapter1.setNewInstance(arrayListOf("未结算", "已结算", "全部"))
    }

    fun getData() {
        val map = HashMap<String, Any>()
        // type is always sent as 1, and times always has a value (by default "all"). is_settle and
        // mobile are added only when they narrow the results.
        map["type"] = 1
        map["times"] = times
        if (is_settle != 3) {
            map["is_settle"] = is_settle
        }
        if (mobile.isNotEmpty()) {
            map["mobile"] = mobile
        }
        map["page"] = page
        viewModel.myReward(map)
    }

    override fun createObserver() {
        viewModel.myRewardData.observe(viewLifecycleOwner) {
            parseState(it, {
                val size = it.size
                if (page == 1) {
                    mAdapter.setNewInstance(it)
                } else {
                    mAdapter.addData(it)
                }
                // A full page is 15 rows and means more may follow. For example, 0 rows on page 1
                // shows the empty view, while 7 rows on page 3 ends loading.
                if (size < 15) {
                    if (size == 0 && page == 1) {
                        mAdapter.setEmptyView(emptyView!!)
                    } else {
                        mAdapter.loadMoreModule.loadMoreEnd()
                    }
                } else {
                    mAdapter.loadMoreModule.loadMoreComplete()
                }
                // page advances after every successful response, including a short page.
                page++
            })
        }
    }
}
