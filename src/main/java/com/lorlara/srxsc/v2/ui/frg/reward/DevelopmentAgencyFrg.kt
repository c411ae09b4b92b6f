/*
 * Shows a paged, searchable list of reward records, fetched through MakerViewModel.myReward with a
 * fixed type of 4. The current query lives in the fields page, times and mobile. The search
 * button, the time-range popup and load-more all change those fields and then call getData, which
 * builds the request from them. createObserver handles each result: page 1 replaces the list,
 * later pages append, and page is advanced afterwards. isShow tracks whether the popup is open,
 * and the popup's dismiss listener resets it.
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
import com.lorlara.srxsc.v2.adapter.DevelopmentAgencyAdapter
import com.lorlara.srxsc.v2.adapter.FinePushOrderPopuAdapter
import com.lorlara.srxsc.v2.base.BaseFragment
import com.lorlara.srxsc.vm.BaseModel
import com.lorlara.srxsc.vm.MakerViewModel

/**
 * 拓展代理Frg
 */
class DevelopmentAgencyFrg : BaseFragment<BaseModel,FrGlobalDividendBinding>() {

    companion object{
        fun newInstance(): DevelopmentAgencyFrg {
            val args = Bundle()
            val fragment = DevelopmentAgencyFrg()
            fragment.arguments = args
            return fragment
        }
    }

    val mAdapter by lazy { DevelopmentAgencyAdapter(R.layout.item_rv_agency_commission) }
    private val mFinePushOrderPopuAdapter by lazy { FinePushOrderPopuAdapter(R.layout.item_popu_fine_push_agent) }
    var isShow = false
    var popupWindow:CustomPopupWindow? = null
    val viewModel: MakerViewModel by viewModels()
    override fun initView(savedInstanceState: Bundle?) {
        mDatabind.recyclerView.adapter = mAdapter
        // Load-more sends the current page value, which the observer has already advanced past the
        // last page received.
        mAdapter.loadMoreModule.setOnLoadMoreListener { getData() }
        addLoadingObserve(viewModel)
        mDatabind.stvSelect.setSingleClickListener(time = 1000) {
            // Resetting page to 1 makes the observer replace the list instead of appending to it.
            page = 1
            mobile = mDatabind.edSearch.textStringTrim()
            getData()
        }
        mDatabind.recyclerView.adapter = mAdapter
        mDatabind.tvSelect.setOnClickListener {
            // isShow flips on each tap. If the popup closes on its own, the dismiss listener keeps
            // isShow in step, so the next tap opens it again.
            isShow = !isShow
            if (isShow) {
                popupWindow?.showAsDropDown(it, 0, 0, Gravity.BOTTOM)
                CommonUtil.startSpinAnimation(mDatabind.ivSelect)
            } else {
                popupWindow?.dismiss()
                CommonUtil.stopSpinAnimation(mDatabind.ivSelect)
            }
        }
        // The popup must be built before the first tap. Otherwise popupWindow is still null and
        // the tap does nothing.
        initPop()
        getData()
    }

    // 页数
    var page = 1
    var times = "all"
    var mobile = ""
    fun getData() {
        val map = HashMap<String, Any>()
        map.put("type", 4)
        map.put("page",page)
        map.put("times", times)
        // An empty search omits the mobile key entirely rather than sending a blank value.
        if (mobile.isNotEmpty()) map.put("mobile", mobile)
        viewModel.myReward(map)
    }

    fun initPop() {
        popupWindow = CustomPopupWindow.Builder(requireContext())
            .setContentView(R.layout.popu_fine_push_agent)
            .setWidth(ViewGroup.LayoutParams.WRAP_CONTENT)
            .setHeight(ViewGroup.LayoutParams.WRAP_CONTENT)
            .build()
        val rv = popupWindow!!.getItemView(R.id.rv) as RecyclerView
        rv.adapter = mFinePushOrderPopuAdapter
        mFinePushOrderPopuAdapter.setOnItemClickListener { _, _, position ->
            mFinePushOrderPopuAdapter.index = position
            mDatabind.tvTitle.text = mFinePushOrderPopuAdapter.data[position]
            mDatabind.tvSelect.text = mFinePushOrderPopuAdapter.data[position]
            // The selected row index is mapped to the time-range value sent in the request. The
            // order of the labels set below therefore defines that mapping.
            times = Tools.getTimes(position)
            mFinePushOrderPopuAdapter.notifyDataSetChanged()
            page = 1
            getData()
            popupWindow?.dismiss()
        }
        // Runs for both the toggle's dismiss and the item click's dismiss, so the arrow animation
        // always stops.
        popupWindow?.setOnDismissListener {
            isShow = false
            CommonUtil.stopSpinAnimation(mDatabind.ivSelect)
        }
        val arrayOf = arrayListOf<String>("今日", "昨日", "本月", "上月", "更早之前", "全部")
        mFinePushOrderPopuAdapter.setNewInstance(arrayOf)
    }

    override fun createObserver() {
        viewModel.myRewardData.observe(viewLifecycleOwner) { result ->
            parseState(result, { data ->
                var isFirstPage = page == 1
                var size = data.size
                if (isFirstPage) {
                    mAdapter.setNewInstance(data)
                } else {
                    mAdapter.addData(data)
                }
                // A result shorter than 15 items ends paging. For example, 0 items on page 1 shows
                // the empty view, while 7 items on page 3 are appended and load-more ends. A full
                // 15 allows another load.
                if (size < 15) {
                    if (size == 0 && isFirstPage) {
                        mAdapter.setEmptyView(emptyView!!)
                    } else {
                        mAdapter.loadMoreModule.loadMoreEnd()
                    }
                } else {
                    mAdapter.loadMoreModule.loadMoreComplete()
                }
                // The counter advances on every successful result, so after page 1 the next
                // load-more requests page 2.
                page++
            })

        }
    }

    override fun layoutId(): Int= R.layout.fr_global_dividend


}
