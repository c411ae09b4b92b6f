/*
 * Fragment page that fills its RecyclerView with three placeholder rows through TextRowAdapter and
 * spaces them with a grid decoration. createObserver is empty, so it observes nothing.
 */
package com.lorlara.srxsc.v2.ui.frg.combo

import android.os.Bundle
import com.lorlara.lib.utils.ScreenUtil
import com.lorlara.lib.widget.decoration.GridItemDecoration
import com.lorlara.srxsc.R
import com.lorlara.srxsc.databinding.FrValueMealBinding
import com.lorlara.srxsc.v2.adapter.TextRowAdapter
import com.lorlara.srxsc.v2.base.BaseFragment
import com.lorlara.srxsc.vm.BaseModel

/**
 * One page of combo orders in PackageOrderAct
 */
class ComboOrderFrg : BaseFragment<BaseModel, FrValueMealBinding>() {

    /**
     * Lazy, so the adapter is first built when initView attaches it.
     */
    val mAdapter by lazy { TextRowAdapter(R.layout.item_rv_v2_combo_order) }

    override fun layoutId(): Int = R.layout.fr_value_meal

    override fun initView(savedInstanceState: Bundle?) {
        mDatabind.recyclerView.adapter = mAdapter
        // Three empty strings make the adapter create three item_rv_v2_combo_order rows.
        mAdapter.setNewInstance(arrayListOf("", "", ""))
        // The spacing is 15 converted by ScreenUtil.dip with the fragment's context;
        // requireContext throws if the fragment is detached.
        mDatabind.recyclerView.addItemDecoration(GridItemDecoration(0, ScreenUtil.dip(requireContext(), 15)))
    }

    override fun createObserver() {
    }

    companion object {
        fun newInstance() = ComboOrderFrg()
    }
}
