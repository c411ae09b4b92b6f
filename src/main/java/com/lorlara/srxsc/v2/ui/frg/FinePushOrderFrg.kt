/*
 * Shows a paged list of pure-push orders that can be filtered by a time range and by settlement
 * state, each picked from its own drop-down popup. The starting time filter comes from the "type"
 * argument. Every filter change resets page to 1 and calls getData, which sends the request
 * through MakerViewModel.getPurePushOrders. The observer in createObserver replaces the list when
 * page is 1 and appends otherwise, then advances page, so getData and the observer share page as
 * the cursor for the next request.
 */
package com.lorlara.srxsc.v2.ui.frg

import android.os.Bundle
import android.view.Gravity
import android.view.ViewGroup
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.RecyclerView
import com.raltazo.mvvm.ext.parseState
import com.raltazo.mvvm.util.CommonUtil
import com.raltazo.mvvm.widget.CustomPopupWindow
import com.lorlara.srxsc.R
import com.lorlara.srxsc.databinding.FrFinePushOrderBinding
import com.lorlara.srxsc.v2.adapter.FinePushOrderAdapter
import com.lorlara.srxsc.v2.adapter.FinePushOrderPopuAdapter
import com.lorlara.srxsc.v2.base.BaseFragment
import com.lorlara.srxsc.vm.BaseModel
import com.lorlara.srxsc.vm.MakerViewModel

class FinePushOrderFrg : BaseFragment<BaseModel, FrFinePushOrderBinding>() {
    companion object {
        /**
         * type is an index into list and getTimes; -1 keeps the layout's default labels.
         */
        fun newInstance(type: Int): FinePushOrderFrg {
            val args = Bundle()
            val fragment = FinePushOrderFrg()
            fragment.arguments = args
            args.putInt("type", type)
            return fragment
        }
    }

    /**
     * Toggle flags for each popup; the dismiss listeners clear them, so the next header click
     * opens the popup again even if it was closed by an outside touch.
     */
    var isLeftShow = false
    var isRightShow = false

    /**
     * Matches the position in the right popup list; only a non-zero value is sent to the server.
     */
    var is_settle = 0//0全部 1:未结算 2：已结算

    var popupLeftWindow: CustomPopupWindow? = null
    var popupRightWindow: CustomPopupWindow? = null
    val viewModel by viewModels<MakerViewModel>()

    private val mFinePushOrderPopuAdapter by lazy {
        FinePushOrderPopuAdapter(R.layout.item_popu_fine_push_agent)
    }
    /**
     * A second adapter so that each popup keeps its own selected index.
     */
    private val mFinePushOrderPopuAdapter1 by lazy {
        FinePushOrderPopuAdapter(R.layout.item_popu_fine_push_agent)
    }
    val mAdapter by lazy {
        FinePushOrderAdapter(R.layout.item_rv_fine_push_order)
    }
    var page = 1
    var u_type = 1
    /**
     * The order must match getTimes, since one position selects both the label and the query code.
     */
    var list = arrayListOf<String>("今日", "昨日", "本月", "上月", "更早之前", "全部")
    var times = "all"
    override fun layoutId(): Int = R.layout.fr_fine_push_order

    override fun initView(savedInstanceState: Bundle?) {
        // A missing argument falls back to 5, which gives "all". Any value other than -1 must be a
        // valid index into list.
        val type = requireArguments().getInt("type", 5)
        times = getTimes(type)
        mDatabind.recyclerView.adapter = mAdapter
        // The observer has already advanced page, so this requests the following page.
        mAdapter.loadMoreModule.setOnLoadMoreListener { getData() }
        mDatabind.llLeft.setOnClickListener {
            isLeftShow = !isLeftShow
            if (isLeftShow) {
                // Safe calls are used because the popups are only built by initLeftPop and
                // initRightPop, which run at the end of initView.
                popupLeftWindow?.showAsDropDown(it, 0, 0, Gravity.BOTTOM)
                CommonUtil.startSpinAnimation(mDatabind.ivLeft)
            } else {
                popupLeftWindow?.dismiss()
                CommonUtil.stopSpinAnimation(mDatabind.ivLeft)
            }
        }

        mDatabind.llRight.setOnClickListener {
            isRightShow = !isRightShow
            if (isRightShow) {
                popupRightWindow?.showAsDropDown(it, 0, 0, Gravity.BOTTOM)
                CommonUtil.startSpinAnimation(mDatabind.ivRight)
            } else {
                popupRightWindow?.dismiss()
                CommonUtil.stopSpinAnimation(mDatabind.ivRight)
            }
        }

        if (type != -1) {
            mDatabind.tvTimes.text = list[type]
            mDatabind.tvLeft.text = list[type]
        }

        getData()
        initLeftPop()
        initRightPop()

    }

    private fun getData() {
        val map = HashMap<String, Any>()
        map["times"] = times
        map["page"] = page
        map["u_type"] = u_type
        // A value of 0 means all states, so the key is omitted.
        if (is_settle != 0)
            map["is_settle"] = is_settle
        viewModel.getPurePushOrders(map)
    }


    fun initLeftPop() {
        popupLeftWindow = CustomPopupWindow.Builder(requireContext())
            .setContentView(R.layout.popu_fine_push_agent)
            .setWidth_2(ViewGroup.LayoutParams.WRAP_CONTENT)
            .setHeight_2(ViewGroup.LayoutParams.WRAP_CONTENT)
            .build()
        val rvPopu = popupLeftWindow!!.getItemView(R.id.rv_popu) as RecyclerView
        rvPopu.adapter = mFinePushOrderPopuAdapter
        mFinePushOrderPopuAdapter.setOnItemClickListener { adapter, view, position ->
            mFinePushOrderPopuAdapter.index = position

            mDatabind.tvTimes.text = mFinePushOrderPopuAdapter.data[position]
            mDatabind.tvLeft.text = mFinePushOrderPopuAdapter.data[position]
            // The position doubles as the time index, so position 3 gives "last_month".
            times = getTimes(position)//0 今日 1昨日 2本月 3 上月 4 更早之前 5全部

            // Resetting page makes the observer treat the reply as a refresh rather than an
            // append.
            page = 1

            mFinePushOrderPopuAdapter.notifyDataSetChanged()
            popupLeftWindow?.dismiss()
            getData()
        }
        popupLeftWindow?.setOnDismissListener {
            isLeftShow = false
            CommonUtil.stopSpinAnimation(mDatabind.ivLeft)
        }
        mFinePushOrderPopuAdapter.setNewInstance(list)
    }

    private fun initRightPop() {
        popupRightWindow = CustomPopupWindow.Builder(requireContext())
            .setContentView(R.layout.popu_fine_push_agent)
            .setWidth_2(ViewGroup.LayoutParams.WRAP_CONTENT)
            .setHeight_2(ViewGroup.LayoutParams.WRAP_CONTENT)
            .build()
        val rvPopu = popupRightWindow!!.getItemView(R.id.rv_popu) as RecyclerView
        rvPopu.adapter = mFinePushOrderPopuAdapter1
        mFinePushOrderPopuAdapter1.setOnItemClickListener { adapter, view, position ->
            is_settle = position
            mFinePushOrderPopuAdapter1.index = position
            mFinePushOrderPopuAdapter1.notifyDataSetChanged()
            popupRightWindow?.dismiss()
            mDatabind.stvRight.text = mFinePushOrderPopuAdapter1.data[position]
            page = 1
            getData()
        }
        popupRightWindow?.setOnDismissListener {
            isRightShow = false
            CommonUtil.stopSpinAnimation(mDatabind.ivRight)
        }
        mFinePushOrderPopuAdapter1.setNewInstance(arrayListOf("全部", "未结算", "已结算"))
    }


    override fun createObserver() {
        viewModel.purePushOrdersData.observe(viewLifecycleOwner) {
            parseState(it, {
                // page still holds the requested page here, because the increment comes after this
                // block.
                val isRefresh = page == 1
                val size = it.size
                if (isRefresh)
                    mAdapter.setNewInstance(it)
                else
                    mAdapter.addData(it)

                // Fewer than 15 rows means there is no further page. For example, a refresh that
                // returns 0 rows shows the empty view, while page 3 returning 7 rows ends
                // load-more.
                if (size < 15) {
                    if (size == 0 && isRefresh) {
                        mAdapter.setEmptyView(emptyView!!)
                    } else {
                        mAdapter.loadMoreModule.loadMoreEnd()
                    }
                } else {
                    mAdapter.loadMoreModule.loadMoreComplete()
                }
                // Runs after every successful reply, including a short last page.
                page += 1
            })
        }
    }


    /**
     * The else branch covers 5, -1 and any other index.
     */
    fun getTimes(index: Int): String = when (index) {
        0 -> "today"
        1 -> "yesterday"
        2 -> "month"
        3 -> "last_month"
        4 -> "earlier"
        else -> "all"
    }
}
