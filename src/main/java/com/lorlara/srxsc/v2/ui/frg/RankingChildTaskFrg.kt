/*
 * Shows a list through RankingChildTaskAdapter with the ranking-task item layout. newInstance
 * stores the tab index as an argument. No data is requested or observed here, so the list shows
 * only what the adapter already holds.
 */
package com.lorlara.srxsc.v2.ui.frg

import android.os.Bundle
import androidx.core.os.bundleOf
import androidx.fragment.app.viewModels
import com.lorlara.srxsc.R
import com.lorlara.srxsc.databinding.FrRankingTaskChildBinding
import com.lorlara.srxsc.v2.adapter.RankingChildTaskAdapter
import com.lorlara.srxsc.v2.base.BaseFragment
import com.lorlara.srxsc.vm.BaseModel

class RankingChildTaskFrg : BaseFragment<BaseModel, FrRankingTaskChildBinding>() {
    val viewModel: BaseModel by viewModels()
    /**
     * Created lazily on first access in initView, using the item layout passed in.
     */
    val mAdapter by lazy { RankingChildTaskAdapter(R.layout.item_rv_v2_ranking_task) }

    companion object {
        fun newInstance(index: Int): RankingChildTaskFrg {
            val fragment = RankingChildTaskFrg()
            // Stored under the key "index"; this class never reads it.
            fragment.arguments = bundleOf("index" to index)
            return fragment
        }
    }

    override fun initView(savedInstanceState: Bundle?) {
        mDatabind.recyclerView.adapter = mAdapter
    }

    override fun createObserver() {

    }

    override fun layoutId(): Int {
        return R.layout.fr_ranking_task_child
    }


}
