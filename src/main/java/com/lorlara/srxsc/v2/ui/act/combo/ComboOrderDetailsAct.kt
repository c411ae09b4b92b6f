/*
 * Shows a titled list of text rows spaced by a grid decoration. The adapter is seeded with three
 * empty strings, so three rows render without any request or observed data.
 */
package com.lorlara.srxsc.v2.ui.act.combo

import android.os.Bundle
import androidx.activity.viewModels
import com.raltazo.mvvm.ext.init
import com.raltazo.mvvm.widget.RxTitle
import com.lorlara.lib.utils.ScreenUtil
import com.lorlara.lib.widget.decoration.GridItemDecoration
import com.lorlara.srxsc.R
import com.lorlara.srxsc.databinding.AcComboOrderDetailsBinding
import com.lorlara.srxsc.v2.adapter.TextRowAdapter
import com.lorlara.srxsc.v2.base.BaseActivity
import com.lorlara.srxsc.vm.BaseModel

class ComboOrderDetailsAct : BaseActivity<BaseModel, AcComboOrderDetailsBinding>() {

    val viewModel: BaseModel by viewModels()

    val mAdapter by lazy { TextRowAdapter(R.layout.item_rv_v2_combo_order_details) }

    override fun initView(savedInstanceState: Bundle?) {
        findViewById<RxTitle>(R.id.rx_title).init("套餐订单", this)
        mDatabind.recyclerView.adapter = mAdapter
        // The 15 dp spacing is converted to pixels for the current screen before it reaches the
        // decoration.
        mDatabind.recyclerView.addItemDecoration(GridItemDecoration(0, ScreenUtil.dip(this, 15)))
        mAdapter.setNewInstance(arrayListOf("", "", ""))
    }

    override fun layoutId(): Int = R.layout.ac_combo_order_details

    /**
     * Only the base observers are registered here, so nothing in this screen updates after
     * initView.
     */
    override fun createObserver() {
        super.createObserver()
    }
}
