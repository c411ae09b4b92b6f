/*
 * Shows a paged list of rewards (request type 3) that can be narrowed by a typed mobile number and
 * by a time range picked from a drop-down popup. The search button and a popup choice both reset
 * page to 1 and call getData, which sends page, times and the optional mobile to
 * MakerViewModel.myReward. The observer in createObserver then replaces or appends rows and
 * advances page. Load-more calls getData again with that advanced page, so page, times and mobile
 * are shared state that every request reads.
 */
package com.lorlara.srxsc.v2.ui.frg.reward

import android.os.Bundle
import android.view.Gravity
import android.view.ViewGroup
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.RecyclerView
import com.raltazo.mvvm.ext.parseState
import com.raltazo.mvvm.ext.setSingleClickListener
import com.raltazo.mvvm.ext.view.textStringTrim
import com.raltazo.mvvm.util.CommonUtil
import com.raltazo.mvvm.widget.CustomPopupWindow
import com.lorlara.srxsc.R
import com.lorlara.srxsc.databinding.FrGlobalDividendBinding
import com.lorlara.srxsc.utils.Tools
import com.lorlara.srxsc.v2.adapter.FinePushOrderPopuAdapter
import com.lorlara.srxsc.v2.adapter.GlobalDivedendAdapter
import com.lorlara.srxsc.v2.base.BaseFragment
import com.lorlara.srxsc.vm.BaseModel
import com.lorlara.srxsc.vm.MakerViewModel

//  备注:全球分红

class GlobalDividendFrg : BaseFragment<BaseModel, FrGlobalDividendBinding>() {
    /**
     * Tracks whether the popup is open; the dismiss listener also clears it, so closing the popup
     * by tapping outside keeps the next tvSelect tap opening it again.
     */
    var isShow = false
    var popupWindow: CustomPopupWindow? = null

    val mAdapter: GlobalDivedendAdapter by lazy {
        GlobalDivedendAdapter(R.layout.item_rv_global_dividend)
    }

    private val mFinePushOrderPopuAdapter: FinePushOrderPopuAdapter by lazy {
        FinePushOrderPopuAdapter(R.layout.item_popu_fine_push_agent)
    }

    val viewModel: MakerViewModel by viewModels()
    var page = 1
    /**
     * Default range sent until a popup item replaces it with Tools.getTimes(position).
     */
    var times = "all"
    var mobile = ""

    override fun layoutId(): Int {
        return R.layout.fr_global_dividend
    }

    override fun initView(savedInstanceState: Bundle?) {
        addLoadingObserve(viewModel)
        with(mDatabind) {
            stvSelect.setSingleClickListener(1000L) {
                page = 1
                // The search text is read only here, so typed text is not applied to load-more or
                // to filter changes until the button is pressed.
                mobile = mDatabind.edSearch.textStringTrim()
                getData()
            }
            recyclerView.adapter = mAdapter
            mAdapter.loadMoreModule.setOnLoadMoreListener { getData() }
            tvSelect.setOnClickListener {
                isShow = !isShow
                if (isShow) {
                    // popupWindow is only built by initPop at the end of initView, hence the
                    // null-safe calls.
                    popupWindow?.showAsDropDown(it, 0, 0, Gravity.BOTTOM)
                    CommonUtil.startSpinAnimation(ivSelect)
                } else {
                    popupWindow?.dismiss()
                    CommonUtil.stopSpinAnimation(ivSelect)
                }
            }
        }

        getData()
        initPop()
    }

    fun getData() {
        val map = HashMap<String, Any>()
        map["type"] = 3
        map["page"] = page
        map["times"] = times
        if (mobile.isNotEmpty()) {
            map["mobile"] = mobile
        }
        viewModel.myReward(map)
    }

    override fun createObserver() {
        viewModel.myRewardData.observe(viewLifecycleOwner) {
            parseState(it, { list ->
                val isFirstpage = page == 1
                val size = list.size
                if (isFirstpage) {
                    mAdapter.setNewInstance(list)
                } else {
                    mAdapter.addData(list)
                }
                // Fewer than 15 rows is taken as the last page: for example, page 1 with 0 rows
                // shows the empty view, and page 2 with 7 rows ends load-more.
                if (size < 15) {
                    if (size == 0 && isFirstpage) {
                        mAdapter.setEmptyView(getEmptyView()!!)
                    } else {
                        mAdapter.loadMoreModule.loadMoreEnd()
                    }
                } else mAdapter.loadMoreModule.loadMoreComplete()
                // Runs after every successful response, so the next load-more asks for the
                // following page; for example, a first load sets page to 2.
                page++
            })
        }
    }

    fun initPop() {
        popupWindow = CustomPopupWindow.Builder(requireContext())
            .setContentView(R.layout.popu_fine_push_agent)
            .setWidth(ViewGroup.LayoutParams.WRAP_CONTENT)
            .setHeight(ViewGroup.LayoutParams.WRAP_CONTENT)
            .build()
        (popupWindow!!.getItemView(R.id.recyclerView) as RecyclerView).adapter = mFinePushOrderPopuAdapter
        mFinePushOrderPopuAdapter.setOnItemClickListener { adapter, view, position ->
            mFinePushOrderPopuAdapter.index = position
            mDatabind.tvTitle.text = mFinePushOrderPopuAdapter.data[position]
            mDatabind.tvSelect.text = mFinePushOrderPopuAdapter.data[position]
            // The clicked position is mapped to the times value, so its meaning depends on the
            // label order set below.
            times = Tools.getTimes(position)
            page = 1
            mFinePushOrderPopuAdapter.notifyDataSetChanged()
            popupWindow?.dismiss()
            getData()
        }
        popupWindow?.setOnDismissListener {
            isShow = false
            CommonUtil.stopSpinAnimation(mDatabind.ivSelect)
        }
        // Labels are today, yesterday, this month, last month, earlier and all; their positions 0
        // to 5 are what Tools.getTimes receives.
        mFinePushOrderPopuAdapter.setNewInstance(arrayListOf("今日", "昨日", "本月", "上月", "更早之前", "全部"))
    }

    companion object {
        fun newInstance() = GlobalDividendFrg().apply { arguments = Bundle() }
    }
}
