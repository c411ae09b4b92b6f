/*
 * Sets up the bank card screen: a vertical RecyclerView backed by a BandCardAdapter, with its own
 * BandCardViewModel created through the application's AndroidViewModelFactory and the title bar
 * passed to the base class for status-bar handling.
 */
package com.lorlara.srxsc.ui.mine

import android.view.View
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.lorlara.lib.base.ViewModelActivity
import com.lorlara.lib.widget.TitleBar
import com.lorlara.srxsc.R
import com.lorlara.srxsc.adapter.mine.BandCardAdapter
import com.lorlara.srxsc.vm.BandCardViewModel

class BandCardActivity : ViewModelActivity<BandCardViewModel>(R.layout.activity_band_card) {

    private val myAdapter = BandCardAdapter()

    override fun setViewModel(): BandCardViewModel = ViewModelProvider(
        this, ViewModelProvider.AndroidViewModelFactory(application))
        .get(BandCardViewModel::class.java)

    override fun statusTitleBar(): View? =  findViewById<TitleBar>(R.id.titleBandCard)

    override fun initUI() {
        findViewById<RecyclerView>(R.id.rvBandCard)
            .apply {
                layoutManager = LinearLayoutManager(this@BandCardActivity)
                adapter = myAdapter
            }
        // The adapter shows this layout in place of rows while its data list has no entries.
        myAdapter.setEmptyView(R.layout.layout_empty_data)
    }

    override fun initViewModel() {

    }

    override fun initData() {

    }
}
