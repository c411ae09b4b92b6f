/*
 * Lists the available payment types. initData asks MineViewModel for the list, and the observer on
 * payTypeData feeds the entries into PayTypeAdapter, which initUI attaches to the RecyclerView.
 */
package com.lorlara.srxsc.ui.mine

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.lorlara.lib.base.ViewModelActivity
import com.lorlara.lib.widget.TitleBar
import com.lorlara.srxsc.R
import com.lorlara.srxsc.adapter.mine.PayTypeAdapter
import com.lorlara.srxsc.vm.MineViewModel
import android.view.View
import androidx.lifecycle.ViewModelProvider

class PayTypeActivity : ViewModelActivity<MineViewModel>(R.layout.activity_pay_type) {

    override fun setViewModel(): MineViewModel {
        return ViewModelProvider(this, ViewModelProvider.AndroidViewModelFactory(application)).get(
            MineViewModel::class.java
        )
    }

    override fun statusTitleBar(): View? {
        return findViewById<TitleBar>(R.id.titlePayType)
    }

    override fun initUI() {
        findViewById<RecyclerView>(R.id.rvPay).apply {
            layoutManager = LinearLayoutManager(this@PayTypeActivity)
            adapter = myAdapter
        }
    }

    override fun initData() {
        // The result is not returned here. It arrives later through payTypeData, which
        // initViewModel observes.
        viewModel.payTypeList()
    }

    private val myAdapter = PayTypeAdapter().apply {
        setOnItemChildClickListener { _, view, position ->
        }
    }

    override fun initViewModel() {
        viewModel.payTypeData.observe(this) {
            // addData appends to what the adapter already holds, and null entries in base are
            // dropped before adding.
            it.response?.data?.base?.let { list ->
                myAdapter.addData(list.filterNotNull())
            }
        }
    }
}
