/*
 * Shows distribution orders in two swipeable tabs, member and goods, on the same product comment
 * layout the junior screen uses. Each page is a DistributionOrderFragment built from a type
 * constant, and TabLayoutMediator labels tabs from titles, so the list order must match
 * createFragment's positions. Unlike the junior screen, it stretches the tab bar to full width in
 * fixed mode.
 */
package com.lorlara.srxsc.ui.mine

import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.viewpager2.adapter.FragmentStateAdapter
import androidx.viewpager2.widget.ViewPager2
import com.google.android.material.tabs.TabLayout
import com.google.android.material.tabs.TabLayoutMediator
import com.lorlara.lib.base.BaseActivity
import com.lorlara.lib.widget.TitleBar
import com.lorlara.srxsc.R

class DistributionOrderActivity :
    BaseActivity(R.layout.activity_product_comment) {
    override fun statusTitleBar(): View? = findViewById<TitleBar>(R.id.titleCommentList)

    /**
     * Lazy because getString needs the activity's resources; its size of two sets the page count.
     */
    private val titles by lazy {
        listOf(
            getString(R.string.order_member), getString(R.string.order_goods)
        )
    }

    override fun initUI() {
        findViewById<TitleBar>(R.id.titleCommentList).setTitleTextContent(getString(R.string.distribution_order))

        findViewById<ViewPager2>(R.id.vpComment).run {
            //消除滑到底的蓝光
            getChildAt(0)?.run {
                overScrollMode = View.OVER_SCROLL_NEVER
            }

            adapter = object : FragmentStateAdapter(this@DistributionOrderActivity) {
                override fun getItemCount(): Int = titles.size

                override fun createFragment(position: Int): Fragment =
                    when (position) {
                        // Position 0, and any position not listed, maps to TYPE_MEMBER.
                        1 -> DistributionOrderFragment.newInstance(DistributionOrderFragment.TYPE_GOODS)
                        else -> DistributionOrderFragment.newInstance(DistributionOrderFragment.TYPE_MEMBER)
                    }
            }
        }
        // Full width in fixed mode divides the bar evenly between the two tabs instead of packing
        // them at their content width.
        findViewById<TabLayout>(R.id.tabComment).apply {
            layoutParams.width = ViewGroup.LayoutParams.MATCH_PARENT
            tabMode = TabLayout.MODE_FIXED
        }

        // attach runs after the adapter is set above, since the mediator reads the pager's adapter
        // when it attaches.
        TabLayoutMediator(findViewById(R.id.tabComment), findViewById(R.id.vpComment)) { tab , position ->
            val view =
                layoutInflater.inflate(R.layout.item_tab_bottom_indicator, null)
            view.findViewById<TextView>(R.id.tvTab).text = titles[position]
            tab.customView = view
        }.attach()
    }
}
