/*
 * Shows a paged list of invite-customer log entries for the "type" value passed in the fragment
 * arguments. It loads the first page on start and further pages on scroll, and reloads page one
 * when a "BindingClientAct" string arrives on RxBus. The page counter is shared between the
 * requests and the result observer, which uses it to decide whether to replace or append and then
 * advances it.
 */
package com.lorlara.srxsc.v2.ui.frg

import android.os.Bundle
import androidx.fragment.app.viewModels
import com.raltazo.mvvm.ext.parseState
import com.raltazo.mvvm.util.get
import com.lorlara.lib.bus.RxBus
import com.lorlara.srxsc.R
import com.lorlara.srxsc.databinding.FrBindingClientBinding
import com.lorlara.srxsc.v2.adapter.BindingClientAdapter
import com.lorlara.srxsc.v2.base.BaseFragment
import com.lorlara.srxsc.vm.MineV2ViewModel
import io.reactivex.android.schedulers.AndroidSchedulers

class BindingClientFrg : BaseFragment<MineV2ViewModel, FrBindingClientBinding>() {

    companion object {
        /**
         * The type is stored under "type" and is read back with a default of 0 before each
         * request.
         */
        fun newInstance(type: Int): BindingClientFrg {
            val bundle = Bundle()
            val frg = BindingClientFrg()
            frg.arguments = bundle
            bundle.putInt("type", type)
            return frg
        }
    }

    override fun layoutId(): Int {
        return R.layout.fr_binding_client
    }

    val viewModel: MineV2ViewModel by viewModels()
    val mAdapter by lazy {
        BindingClientAdapter(R.layout.item_v2_rv_binding_client)
    }
    /**
     * Next page to request. It starts at 1, goes back to 1 on an external refresh and is
     * incremented only after a successful result.
     */
    var page = 1

    override fun initView(savedInstanceState: Bundle?) {
        mDatabind.recyclerView.adapter = mAdapter
        mAdapter.loadMoreModule.setOnLoadMoreListener {
            viewModel.getInviteCustomerLog(page, requireArguments().get("type", 0)!!)
        }
        viewModel.getInviteCustomerLog(page, requireArguments().get("type", 0)!!)
    }

    override fun createObserver() {
        RxBus.toObservable(String::class.java)
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({
                if (it == "BindingClientAct") {
                    page = 1
                    viewModel.getInviteCustomerLog(page, requireArguments().get("type", 0)!!)
                }
            }, { it.printStackTrace() }
            )
        viewModel.bindingClientData.observe(viewLifecycleOwner) { resultState ->
            parseState(resultState, {
                // Page 1 replaces the list, so a refresh drops the rows shown before.
                val isRefresh = page == 1
                val size = it.size
                if (isRefresh) {
                    mAdapter.setNewInstance(it.toMutableList())
                } else {
                    mAdapter.addData(it)
                }

                // A page shorter than 15 items means there is nothing more to load
                if (size < 15) {
                    // The empty view appears only when the first page is empty; an empty later
                    // page ends load-more instead.
                    if (size == 0 && isRefresh) {
                        mAdapter.setEmptyView(getEmptyView()!!)
                    } else {
                        mAdapter.loadMoreModule.loadMoreEnd()
                    }
                } else {
                    mAdapter.loadMoreModule.loadMoreComplete()
                }
                page++
            }, {
                // An error leaves page unchanged, so the next load-more asks for the same page
                // again.
                showToast(it.errorMsg)
            })
        }
    }
}
