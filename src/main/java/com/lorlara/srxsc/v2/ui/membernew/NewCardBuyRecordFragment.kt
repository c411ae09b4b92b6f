/*
 * Shows member purchase records either as a list or as an HTML explanation in a web container,
 * depending on the "type" argument set by newInstance. initUI wires the web view, the list, its
 * adapter and an empty-state view. initData picks which of the two is visible and then requests
 * cardBuyRecord. The observer in initViewModel fills both the adapter and the web container from
 * the same response, whichever one is visible.
 */
package com.lorlara.srxsc.v2.ui.membernew

import android.view.View
import android.widget.TextView
import androidx.core.os.bundleOf
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import com.raltazo.mvvm.ext.init
import com.lorlara.lib.base.BaseApplication
import com.lorlara.lib.base.ViewModelFragment
import com.lorlara.lib.http.HttpResponseStatus
import com.lorlara.lib.utils.WebViewUtils
import com.lorlara.srxsc.R
import com.lorlara.srxsc.utils.drawableTop
import com.lorlara.srxsc.v2.ui.membernew.model.CardBuyRecordResponse
import com.lorlara.srxsc.vm.DistributionViewModel
import kotlinx.android.synthetic.main.fragment_card_buy_record_new.*

class NewCardBuyRecordFragment : ViewModelFragment<DistributionViewModel>(R.layout.fragment_card_buy_record_new) {
    // A single adapter lives as long as the fragment, so it already exists when initUI attaches
    // it.
    private val orderAdapter = NewCardBuyRecordAdapter()

    companion object {
        private val EXTRA_TYPE = "type"
        val TYPE_BUY_RECORD = "1"
        val TYPE_MEMBER_EQUITY = "2"
        // The type is kept in the arguments bundle, so it survives when the fragment is recreated.
        fun newInstance(type: String) = NewCardBuyRecordFragment().apply {
            arguments = bundleOf(EXTRA_TYPE to type)
        }
    }
    override fun setViewModel(): DistributionViewModel {
        // The ViewModel is scoped to this fragment and built with the application instance.
        return ViewModelProvider(
            this,
            ViewModelProvider.AndroidViewModelFactory(BaseApplication.INSTANCE)
        ).get(DistributionViewModel::class.java)
    }

    override fun initUI() {
        initWebView()
        rvCoupon.layoutManager = LinearLayoutManager(rvCoupon.context)
        rvCoupon.adapter = orderAdapter
        val emptyView = layoutInflater.inflate(R.layout.layout_empty_data, null)
        val tvPageEmpty: TextView = emptyView.findViewById(R.id.tvEmpty)
        tvPageEmpty.drawableTop(R.drawable.ic_fill_view)
        // The empty view shows whenever the adapter holds no items, for example when memberOrders
        // is null or empty.
        orderAdapter.setEmptyView(emptyView)
    }

    override fun initData() {
        arguments?.let { bundle ->
            if (bundle.getString(EXTRA_TYPE, TYPE_BUY_RECORD) == TYPE_BUY_RECORD){
                 rvCoupon.visibility = View.VISIBLE
                 webContainer.visibility = View.GONE
            }else{
                webContainer.visibility = View.VISIBLE
                rvCoupon.visibility = View.GONE
            }
        }
        // The request runs for both types, because each view needs data from the same response.
        viewModel.cardBuyRecord()
    }

    override fun initViewModel() {
        viewModel.cardBuyRecordLiveData.observe(this) { result ->
            when (result.status) {
                HttpResponseStatus.Status.SUCCESS -> {
                    (result.response as CardBuyRecordResponse?)?.data?.let {
                        // A null memberOrders is passed through as null, which leaves the list
                        // empty.
                        orderAdapter.setNewData(it.memberOrders?.toMutableList())
                        // A null explain loads an empty string.
                        WebViewUtils.loadFullScreenHtml(webContainer, it.explain ?: "")
                    }
                }
                // On failure, the stack trace is printed and statusTip is shown as a toast. Every
                // other status is ignored.
                HttpResponseStatus.Status.FAILURE -> {
                    result.exception?.printStackTrace()
                    toast(result.statusTip)
                }
                else -> {
                }
            }
        }
    }

    private fun initWebView() {
        webContainer.init()
    }

}
