/*
 * Hosts four order-list pages in a ViewPager2 under a MagicIndicator tab strip. Each page is an
 * OrderListFragment built from the listTab entry at the same position. Tab clicks move the pager,
 * and Tools.bindViewPager2 links the strip to the pager. The starting page comes from the index
 * extra.
 */
package com.lorlara.srxsc.ui.order

import android.content.Context
import android.content.Intent
import android.view.View

import androidx.fragment.app.Fragment
import androidx.viewpager2.adapter.FragmentStateAdapter
import androidx.viewpager2.widget.ViewPager2

import com.lorlara.lib.base.BaseActivity
import com.lorlara.lib.widget.TitleBar
import com.lorlara.srxsc.R
import com.lorlara.srxsc.utils.Tools
import com.lorlara.srxsc.utils.singleTop
import com.lorlara.srxsc.v2.listener.CommonNavigatorClickListener

import net.lucode.hackware.magicindicator.MagicIndicator

class OrderListActivity: BaseActivity(R.layout.activity_order_list) {
    override fun statusTitleBar(): View = findViewById<TitleBar>(R.id.titleOrderList)

    override fun initData() {
        val fragments = arrayListOf<Fragment>()
        val tab = arrayListOf("  全部  ", " 待付款 ", " 待发货 ", " 待收货 ")
        tab.indices.forEach {
            // tab and listTab are paired by position, so listTab needs at least as many entries as
            // tab.
            fragments.add(OrderListFragment.newInstance(listTab[it]))
        }
        val commonNavigator = Tools.getTitleCommonNavigator1(this, tab, object : CommonNavigatorClickListener {
            override fun ok(position: Int) {
                findViewById<ViewPager2>(R.id.vpOrderList).currentItem = position
            }
        }, 12f, R.color.app_333, R.color.colorMain)
        // The adapter returns the prebuilt fragments instead of creating a new one for each
        // position.
        findViewById<ViewPager2>(R.id.vpOrderList).adapter = object : FragmentStateAdapter(this) {
            override fun getItemCount(): Int = fragments.size

            override fun createFragment(position: Int): Fragment = fragments[position]
        }
        // A limit equal to the page count keeps every fragment created.
        findViewById<ViewPager2>(R.id.vpOrderList).offscreenPageLimit = tab.size
        commonNavigator.isAdjustMode = true
        findViewById<MagicIndicator>(R.id.magic).navigator = commonNavigator
        Tools.bindViewPager2(findViewById<MagicIndicator>(R.id.magic), findViewById<ViewPager2>(R.id.vpOrderList))
        val index = intent.getIntExtra(INDEX, 0)
        // The extra is read as one-based here: open(context, 2) shows page 1, the pending_pay tab.
        findViewById<ViewPager2>(R.id.vpOrderList).currentItem = index - 1
    }

    override fun initUI() {

    }

    companion object {
        private const val INDEX: String = "index"
        fun open(context: Context, index: Int) {
            val intent = Intent(context, OrderListActivity::class.java).putExtra(INDEX, index)
            context.startActivity(intent.singleTop())
        }
    }

}
