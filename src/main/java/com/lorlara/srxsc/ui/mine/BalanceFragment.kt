/*
 * Shows a list of money log entries for one type that the caller chooses through the fragment
 * arguments. newInstance stores the type in the arguments bundle. initUI reads the type back, asks
 * this fragment's own MineViewModel for balances, and attaches the adapter. initViewModel observes
 * balanceData and pushes each successful result into the adapter.
 */
package com.lorlara.srxsc.ui.mine

import androidx.core.os.bundleOf
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.lorlara.lib.base.BaseApplication
import com.lorlara.lib.base.ViewModelFragment
import com.lorlara.lib.http.HttpResponseStatus
import com.lorlara.srxsc.R
import com.lorlara.srxsc.adapter.mine.BalanceAdapter
import com.lorlara.srxsc.vm.MineViewModel

class BalanceFragment : ViewModelFragment<MineViewModel> (R.layout.fragment_balance) {

    private val myAdapter = BalanceAdapter()

    companion object {
        private val TYPE = "type"

        val TYPE_All = "ALL"
        val TYPE_PAY = "PAY"
        val TYPE_INCOME = "INCOME"

        // The type should be one of the TYPE_* values above; if there are no arguments, initUI
        // falls back to TYPE_All.
        fun newInstance(type: String) = BalanceFragment().apply {
            arguments = bundleOf(TYPE to type)
        }
    }

    /**
     * Scoped to this fragment, so each BalanceFragment has its own MineViewModel and
     * balanceData.
     */
    override fun setViewModel(): MineViewModel =
        ViewModelProvider(this,
            ViewModelProvider.AndroidViewModelFactory(
                BaseApplication.INSTANCE
            )
        ).get(MineViewModel::class.java)

    override fun initUI() {
        getViewModel().getBalances(arguments?.getString(TYPE)?:TYPE_All, false)

        requireView().findViewById<RecyclerView>(R.id.rvBalance)
            .apply {
                layoutManager = LinearLayoutManager(requireContext())
                adapter = myAdapter
            }

    }

    override fun initViewModel() {
        getViewModel().balanceData.observe(this) { response ->
            if (response.status == HttpResponseStatus.Status.SUCCESS) {
                // A non-success status or a null money_logs leaves the shown list unchanged, while
                // a success replaces it with a mutable copy.
                response.response?.data?.money_logs?.let { myAdapter.setNewData(it.toMutableList()) }
            }
        }
    }
}
