/*
 * Displays a paged list from MakerViewModel.slaveAgent in a RecyclerView with load-more paging.
 * initView attaches the adapter, asks for the first page and makes each load-more event request
 * the current page. createObserver handles each result: it replaces or appends items, sets the
 * load-more state and then advances the page counter.
 */
package com.lorlara.srxsc.v2.ui.frg

import android.os.Bundle
import androidx.fragment.app.viewModels
import androidx.lifecycle.Observer
import com.raltazo.mvvm.ext.parseState
import com.lorlara.srxsc.R
import com.lorlara.srxsc.databinding.FrDevelopmentCreationBinding
import com.lorlara.srxsc.v2.adapter.DevelopmentCreationAdapter
import com.lorlara.srxsc.v2.base.BaseFragment
import com.lorlara.srxsc.vm.BaseModel
import com.lorlara.srxsc.vm.MakerViewModel

/**
 * Description:下属代理列表
 */
class DevelopmentCreationFrg : BaseFragment<BaseModel, FrDevelopmentCreationBinding>() {

    override fun layoutId(): Int = R.layout.fr_development_creation

    companion object {
        fun newInstance(): DevelopmentCreationFrg {
            val args = Bundle()
            val fragment = DevelopmentCreationFrg()
            fragment.arguments = args
            return fragment
        }
    }

    val mAdapter: DevelopmentCreationAdapter by lazy {
        DevelopmentCreationAdapter(R.layout.item_rv_development_creation)
    }

    val viewModel: MakerViewModel by viewModels()

    /**
     * Next page to request, starting at 1. It changes only in the observer's success block.
     */
    var page: Int = 1

    override fun initView(savedInstanceState: Bundle?) {
        mDatabind.recyclerView.adapter = mAdapter
        mAdapter.loadMoreModule.setOnLoadMoreListener {
            viewModel.slaveAgent(page)
        }
        viewModel.slaveAgent(page)
    }

    override fun createObserver() {
        viewModel.slaveAgentData.observe(viewLifecycleOwner, Observer {
            parseState(it, {
                // On the first page the list is replaced; later pages are appended.
                val model = page == 1
                val size: Int = it.size
                if (model) {
                    mAdapter.setNewInstance(it)
                } else {
                    mAdapter.addData(it)
                }
                // A page with fewer than 15 items is the last one
                if (size < 15) {
                    // An empty first page shows the empty view. A short later page, such as 7
                    // items, ends loading. A full page of 15 lets loading continue.
                    if (size == 0 && model) {
                        mAdapter.setEmptyView(emptyView!!)
                    } else {
                        mAdapter.loadMoreModule.loadMoreEnd()
                    }
                } else {
                    mAdapter.loadMoreModule.loadMoreComplete()
                }
                // After page 1 is handled, the next load-more requests page 2.
                page++
            })
        })
    }
}
