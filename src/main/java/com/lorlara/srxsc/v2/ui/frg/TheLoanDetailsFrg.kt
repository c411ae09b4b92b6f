/*
 * Shows a paged list of payment details for the from_type passed in the arguments. Each onStart
 * goes back to page 1 and requests it. The observer replaces the list for page 1 and appends for
 * later pages. It then sets the adapter's load-more state by whether a full page of 15 came back,
 * and advances page. The request and the observer share page, so the observer reads the number of
 * the page just requested.
 */
package com.lorlara.srxsc.v2.ui.frg

import android.os.Bundle
import androidx.fragment.app.viewModels
import com.raltazo.mvvm.ext.parseState
import com.lorlara.srxsc.R
import com.lorlara.srxsc.databinding.FrTheLoanDetailsBinding
import com.lorlara.srxsc.v2.adapter.TheLoanDetailsAdapter
import com.lorlara.srxsc.v2.base.BaseFragment
import com.lorlara.srxsc.vm.BaseModel
import com.lorlara.srxsc.vm.MakerViewModel

class TheLoanDetailsFrg : BaseFragment<BaseModel, FrTheLoanDetailsBinding>() {
    /**
     * Filled from the "from_type" argument in initView; it stays 0 until then.
     */
    var from_type = 0

    val viewModel: MakerViewModel by viewModels()

    val mAdapter by lazy { TheLoanDetailsAdapter(R.layout.item_rv_the_loan_details) }

    var page: Int = 1

    companion object {
        /**
         * 实例化
         */
        fun newInstance(from_type: Int): TheLoanDetailsFrg {
            val frg = TheLoanDetailsFrg()
            val arguments = Bundle()
            frg.arguments = arguments
            // Adding the value after assigning the Bundle still works, because the fragment holds
            // the same Bundle object.
            arguments.putInt("from_type", from_type)
            return frg
        }
    }

    override fun layoutId(): Int {
        return R.layout.fr_the_loan_details
    }

    override fun initView(savedInstanceState: Bundle?) {
        from_type = requireArguments().getInt("from_type")
        mDatabind.recyclerView.adapter = mAdapter
    }

    override fun onStart() {
        super.onStart()
        // Coming back to the fragment reloads from the first page, so the list is replaced rather
        // than appended.
        page = 1
        viewModel.getPaymentDetailsLis(from_type, page)
    }

    override fun createObserver() {
        viewModel.paymentOfThePaymentData.observe(viewLifecycleOwner) { resultState ->
            parseState(resultState, {
                val isRefresh = page == 1
                val size = it.size
                if (isRefresh) mAdapter.setNewInstance(it)
                else mAdapter.addData(it)
                // A page of 15 or more calls loadMoreComplete. For example, 7 items calls
                // loadMoreEnd, and 0 items on page 1 shows the empty view.
                if (size < 15) {
                    //如果不够一页,显示没有更多数据布局
                    if (size == 0 && isRefresh) {
                        mAdapter.setEmptyView(emptyView!!)
                    } else {
                        //不够一页 这里最好要给个 没有更多数据的 提示，结束 loadmore 动画
                        mAdapter.loadMoreModule.loadMoreEnd()
                    }
                } else {
                    //完成本页 loadmore
                    mAdapter.loadMoreModule.loadMoreComplete()
                }
                // After page 1 loads, page becomes 2, so the next request and the next result are
                // treated as an append.
                page++
            })
        }
    }


}
