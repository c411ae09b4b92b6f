/*
 * Shows a list whose rv view uses a TextRowAdapter built on item_group_order, seeded with two
 * empty strings so that two rows are drawn. newInstance builds the fragment with an empty argument
 * bundle.
 */
package com.lorlara.srxsc.v2.ui.act.group_buy.fragment

import android.os.Bundle
import androidx.fragment.app.viewModels
import com.lorlara.srxsc.R
import com.lorlara.srxsc.databinding.FrGroupOrderBinding
import com.lorlara.srxsc.v2.adapter.TextRowAdapter
import com.lorlara.srxsc.v2.base.BaseFragment
import com.lorlara.srxsc.vm.BaseModel

class GroupOderFrg : BaseFragment<BaseModel, FrGroupOrderBinding>() {



    override fun initView(savedInstanceState: Bundle?) {
        mDatabind.rv.adapter = mAdapter
        // The list has two entries, so exactly two rows appear whatever their text.
        mAdapter.setNewInstance(arrayListOf("",""))
    }

    override fun createObserver() {

    }


    override fun layoutId(): Int = R.layout.fr_group_order

    /**
     * Lazy, so the adapter is built the first time initView reads it.
     */
    val mAdapter : TextRowAdapter by lazy {
        TextRowAdapter(R.layout.item_group_order)
    }

    val viewModel : BaseModel by viewModels()

    companion object {
        fun newInstance(): GroupOderFrg {
            val args = Bundle()
            val fragment = GroupOderFrg()
            fragment.arguments = args
            return fragment
        }
    }
}
