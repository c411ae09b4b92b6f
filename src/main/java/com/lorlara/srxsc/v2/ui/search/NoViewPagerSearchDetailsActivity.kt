/*
 * Shows search results in three tabs whose fragments share one container and are switched by
 * hiding and showing them, not by paging. initUI reads the search key, builds the three fragments
 * and then selects tab 0. The order matters because selecting a tab indexes the fragment list.
 * Search text, tab changes and the price and sales sort buttons all reach the fragments as
 * NewSearchEvent posts on RxBus. currentTabPosition is the state shared by tab selection and
 * fragment switching.
 */
package com.lorlara.srxsc.v2.ui.search

import android.graphics.Color
import android.text.TextUtils
import android.view.View
import android.view.inputmethod.EditorInfo
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.lifecycle.Lifecycle
import com.raltazo.mvvm.ext.view.textStringTrim
import com.lorlara.lib.base.BaseActivity
import com.lorlara.lib.base.NewSearchEvent
import com.lorlara.lib.bus.RxBus
import com.lorlara.lib.widget.ClearEditText
import com.lorlara.srxsc.R
import com.lorlara.srxsc.utils.drawableEnd
import razerdp.util.KeyboardUtils

class NoViewPagerSearchDetailsActivity  : BaseActivity(R.layout.ac_search_details_no_viewpager) {

    private val mFragments = ArrayList<Fragment>()
    /**
     * -1 matches no tab, so the first tabfragment(0) call passes the same-tab check in
     * showFragment and really shows a fragment.
     */
    private var currentTabPosition = -1

    private var sort: String = "sales_sum"
    /**
     * Sales and price keep separate directions, so switching between the two buttons does not
     * reset either one.
     */
    private var sort_seq_sale: String = "desc"
    private var sort_seq_price: String = "desc"
    private var key:String = ""

    override fun initUI() {
        key = intent.getStringExtra("key")?: ""
        editorSearch()
        initMagicIndicator()
        tabfragment(0)
    }

    private fun editorSearch() {
        // The event is posted for any editor action whose trimmed text is non-empty, but only the
        // search action is returned as handled.
        findViewById<ClearEditText>(R.id.etSearch).setOnEditorActionListener { v, actionId, event ->
            val search = actionId == EditorInfo.IME_ACTION_SEARCH
            val string = findViewById<ClearEditText>(R.id.etSearch).textStringTrim()
            if (!string.isNullOrEmpty()) {
                key = string
                RxBus.post(NewSearchEvent(key))
                KeyboardUtils.close(findViewById<ClearEditText>(R.id.etSearch))
            }
            search
        }
    }

    private fun initMagicIndicator() {
        // Tab index i gets the fragment created with type i + 1. key must already be read here
        // because each fragment receives it at creation.
        mFragments.add(SearchDetailsFragmentNoViewPager.newInstance(key, 1))
        mFragments.add(SearchDetailsFragmentNoViewPager2.newInstance(key, 2))
        mFragments.add(SearchDetailsFragmentNoViewPager.newInstance(key, 3))
    }

    fun onClicks(v: View?) {
        when (v?.id) {
            R.id.img_back -> finish()
            R.id.tvShop -> tabfragment(0)
            R.id.tvDianPu -> tabfragment(1)
            R.id.tvContent -> tabfragment(2)
            R.id.tv_price -> price()
            R.id.tv_sale -> sale()
        }
    }

    private fun tabfragment(index: Int) {
        findViewById<TextView>(R.id.tvShop).apply {
            setTextColor(if (index == 0) Color.parseColor("#C84D1D") else Color.parseColor("#3D3D3D"))
            textSize = if (index == 0) 26f else 18f
        }
        findViewById<TextView>(R.id.tvDianPu).apply {
            setTextColor(if (index == 1) Color.parseColor("#C84D1D") else Color.parseColor("#3D3D3D"))
            textSize = if (index == 1) 26f else 18f
        }
        findViewById<TextView>(R.id.tvContent).apply {
            setTextColor(if (index == 2) Color.parseColor("#C84D1D") else Color.parseColor("#3D3D3D"))
            textSize = if (index == 2) 26f else 18f
        }
        // showFragment runs before currentTabPosition is updated because it compares the requested
        // index with the previous one.
        showFragment(index)
        currentTabPosition = index
    }

    private fun price() {
        sort = "price"
        // The direction starts at desc, so the first tap sends asc with the down icon and the
        // second sends desc with the up icon.
        sort_seq_price = if (sort_seq_price == "desc") "asc" else "desc"
        findViewById<TextView>(R.id.tv_price).drawableEnd(
            if (sort_seq_price == "desc") R.mipmap.ic_v2_up else R.mipmap.ic_v2_down
        )
        RxBus.post(NewSearchEvent(key, "price", sort_seq_price))
    }

    private fun sale() {
        sort = "sales_sum"
        sort_seq_sale = if (sort_seq_sale == "desc") "asc" else "desc"
        findViewById<TextView>(R.id.tv_sale).drawableEnd(
            if (sort_seq_sale == "desc") R.mipmap.ic_v2_up else R.mipmap.ic_v2_down
        )
        RxBus.post(NewSearchEvent(key, sort, sort_seq_sale))
    }

    private fun showFragment(position: Int) {
        if (currentTabPosition != position) {
            val fragment = when (position) {
                0 -> mFragments[0]
                1 -> mFragments[1]
                2 -> mFragments[2]
                else -> mFragments[0]
            }
            // The returned transaction already hides every fragment in the manager. The chosen one
            // is added only once, then shown, allowed to reach RESUMED and committed.
            hideFragment().run {
                if (!fragment.isAdded)
                    add(R.id.containerMain, fragment)
                show(fragment).setMaxLifecycle(fragment, Lifecycle.State.RESUMED).commit()
            }
            // On a tab change, non-empty field text is posted again without sort arguments. This
            // reads the field, not key.
            val string = findViewById<ClearEditText>(R.id.etSearch).textStringTrim()
            if (!TextUtils.isEmpty(string))
                RxBus.post(NewSearchEvent(string))
        }
    }

    /**
     * Builds the transaction but does not commit it, so the caller can add its own steps and then
     * commit.
     */
    private fun hideFragment() = supportFragmentManager.beginTransaction().let { transaction ->
        supportFragmentManager.fragments.forEach { transaction.hide(it) }
        transaction
    }
}
