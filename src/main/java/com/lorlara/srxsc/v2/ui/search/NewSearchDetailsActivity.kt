/*
 * Shows search results for a key taken from the launching intent across three pager tabs with a
 * tab strip, and broadcasts later searches and sort changes as NewSearchEvent over RxBus rather
 * than rebuilding the tabs. The key must be set before initMagicIndicator runs, because each tab
 * fragment is created with the key current at that moment. Searching from the keyboard or the
 * search icon updates key, so a later sort toggle re-sends the newest search text.
 */
package com.lorlara.srxsc.v2.ui.search

import android.os.Bundle
import android.view.View
import android.view.inputmethod.EditorInfo
import androidx.fragment.app.Fragment
import androidx.viewpager2.adapter.FragmentStateAdapter
import com.raltazo.mvvm.ext.view.textStringTrim
import com.lorlara.lib.base.NewSearchEvent
import com.lorlara.lib.bus.RxBus
import com.lorlara.srxsc.R
import com.lorlara.srxsc.databinding.AcSearchDetailsNewBinding
import com.lorlara.srxsc.utils.Tools
import com.lorlara.srxsc.utils.drawableEnd
import com.lorlara.srxsc.v2.base.BaseActivity
import com.lorlara.srxsc.vm.BaseModel
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator
import razerdp.util.KeyboardUtils

class NewSearchDetailsActivity : BaseActivity<BaseModel, AcSearchDetailsNewBinding>(), View.OnClickListener {
    var titleList: ArrayList<String> = arrayListOf("商品", "店铺", "内容")
    var sort = "sales_sum"
    var sort_seq_sale = "desc"
    var sort_seq_price = "desc"
    var key = ""

    override fun initView(savedInstanceState: Bundle?) {
        // A missing extra becomes an empty string, and the tabs are then created with that empty
        // key.
        key = intent.getStringExtra("key") ?: ""
        initMagicIndicator()
        mDatabind.listener = this
        mDatabind.etSearch.setText(key)
        editorSearch()
    }

    private fun editorSearch() {
        mDatabind.etSearch.setOnEditorActionListener { _, actionId, _ ->
            val flag = actionId == EditorInfo.IME_ACTION_SEARCH
            val value = mDatabind.etSearch.textStringTrim()
            // Blank or whitespace-only input posts nothing and keeps the previous key.
            if (value.isNotEmpty()) {
                this.key = value
                RxBus.post(NewSearchEvent(value))
                KeyboardUtils.close(mDatabind.etSearch)
            }
            flag
        }

        mDatabind.imgSearch.setOnClickListener {
            val value = mDatabind.etSearch.textStringTrim()
            if (value.isNotEmpty()) {
                this.key = value
                RxBus.post(NewSearchEvent(value))
                KeyboardUtils.close(mDatabind.etSearch)
            }
        }
    }

    private fun initMagicIndicator() {
        val mFragments = ArrayList<Fragment>()
        // Tabs 1 and 3 use the same fragment class and differ only by the type number passed in (1
        // or 3).
        mFragments.add(SearchDetailsFragment.newInstance(this.key, 1))
        mFragments.add(SearchDetailsFragment2.newInstance(this.key, 2))
        mFragments.add(SearchDetailsFragment.newInstance(this.key, 3))
        val commonNavigator = CommonNavigator(this)
        commonNavigator.adapter = NewCommonNavigatorAdapter(titleList.size, titleList, mDatabind.viewpager)
        mDatabind.viewpager.adapter = object : FragmentStateAdapter(this@NewSearchDetailsActivity) {
            override fun getItemCount(): Int = mFragments.size

            // Returns the instances built above, so the tab at a given position is always the same
            // object.
            override fun createFragment(position: Int): Fragment = mFragments[position]
        }
        // With three pages, a limit of 3 keeps every tab alive, so each one receives the bus
        // events.
        mDatabind.viewpager.offscreenPageLimit = 3
        commonNavigator.isAdjustMode = true
        mDatabind.magic.navigator = commonNavigator
        // Swiping is disabled, so tabs change only through the indicator.
        mDatabind.viewpager.isUserInputEnabled = false
        Tools.bindViewPager2(mDatabind.magic, mDatabind.viewpager)
    }

    override fun layoutId(): Int = R.layout.ac_search_details_new

    override fun onClick(v: View?) {
        when (v?.id) {
            R.id.img_back -> {
                finish()
            }
            R.id.tv_price -> price()
            R.id.tv_sale -> sale()
        }
    }

    private fun price() {
        sort = "price"
        // Each tap flips the direction: "desc" becomes "asc" and shows the down icon, and a second
        // tap goes back to "desc" with the up icon.
        sort_seq_price = if (sort_seq_price == "desc") "asc" else "desc"
        mDatabind.tvPrice.drawableEnd(if (sort_seq_price == "desc") R.mipmap.ic_v2_up else R.mipmap.ic_v2_down)
        // Price and sales keep separate directions, so switching between them resumes each one's
        // last direction and does not reset it.
        RxBus.post(NewSearchEvent(key, "price", sort_seq_price))
    }

    private fun sale() {
        sort = "sales_sum"
        sort_seq_sale = if (sort_seq_sale == "desc") "asc" else "desc"
        mDatabind.tvSale.drawableEnd(if (sort_seq_sale == "desc") R.mipmap.ic_v2_up else R.mipmap.ic_v2_down)
        RxBus.post(NewSearchEvent(key, sort, sort_seq_sale))
    }
}
