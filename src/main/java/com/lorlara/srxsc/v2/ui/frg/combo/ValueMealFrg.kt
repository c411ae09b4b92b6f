/*
 * Shows value-meal entries as a list in the fragment's RecyclerView with spacing between items.
 * initView attaches the adapter, loads three entries and sets a tap handler that opens
 * PackageDetailsAct. newInstance is the factory for creating the fragment.
 */
package com.lorlara.srxsc.v2.ui.frg.combo

import android.os.Bundle
import androidx.fragment.app.viewModels
import com.lorlara.lib.utils.ScreenUtil
import com.lorlara.lib.widget.decoration.GridItemDecoration
import com.lorlara.srxsc.R
import com.lorlara.srxsc.databinding.FrValueMealBinding
import com.lorlara.srxsc.v2.adapter.ValueMealAdapter
import com.lorlara.srxsc.v2.base.BaseFragment
import com.lorlara.srxsc.v2.ui.act.combo.PackageDetailsAct
import com.lorlara.srxsc.vm.BaseModel

class ValueMealFrg : BaseFragment<BaseModel, FrValueMealBinding>() {

    val viewModel: BaseModel by viewModels()
    val mAdapter: ValueMealAdapter by lazy {
        ValueMealAdapter(R.layout.item_rv_v2_value_meal)
    }

    override fun layoutId(): Int = R.layout.fr_value_meal

    override fun initView(savedInstanceState: Bundle?) {
        mDatabind.recyclerView.adapter = mAdapter
        mAdapter.setNewInstance(arrayListOf("", "", ""))
        // The 15 dp spacing is converted to pixels for the current screen density before it is
        // passed as the decoration's second argument.
        mDatabind.recyclerView.addItemDecoration(GridItemDecoration(0, ScreenUtil.dip(requireContext(), 15)))
        // Every row opens the same details screen, because neither the tapped position nor its
        // item is passed to the activity.
        mAdapter.setOnItemClickListener { adapter, view, position ->
            startActivity(PackageDetailsAct::class.java)
        }
    }

    override fun createObserver() {

    }

    companion object{
        /**
         * An empty Bundle is still attached, so the fragment's arguments are non-null even though
         * nothing is stored in them.
         */
        fun newInstance(): ValueMealFrg {
            val args = Bundle()
            val fragment = ValueMealFrg()
            fragment.arguments = args
            return fragment
        }
    }
}
