/*
 * Shows junior members in three swipeable tabs, reusing the product comment layout and its view
 * ids. Each page is a DistributionJuniorFragment created with a type constant, and
 * TabLayoutMediator labels each tab from the same titles list, so the list's order must match the
 * positions handled in createFragment.
 */
package com.lorlara.srxsc.ui.mine

import android.view.View
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.viewpager2.adapter.FragmentStateAdapter
import androidx.viewpager2.widget.ViewPager2
import com.google.android.material.tabs.TabLayoutMediator
import com.lorlara.lib.base.BaseActivity
import com.lorlara.lib.widget.TitleBar
import com.lorlara.srxsc.R

/**
 *desc: 下级会员
 */
class DistributionJuniorActivity :
    BaseActivity(R.layout.activity_product_comment) {
    override fun statusTitleBar(): View? = findViewById<TitleBar>(R.id.titleCommentList)

    /**
     * Lazy because getString needs the activity's resources, which are not ready at construction;
     * its size also sets the page count of three.
     */
    private val titles by lazy {
        listOf(
            getString(R.string.all), getString(R.string.direct_junior),
            getString(R.string.indirect_junior)
        )
    }

    override fun initUI() {
        findViewById<TitleBar>(R.id.titleCommentList).setTitleTextContent(getString(R.string.distribution_junior))

        findViewById<ViewPager2>(R.id.vpComment).run {
            //消除滑到底的蓝光
            getChildAt(0)?.run {
                overScrollMode = View.OVER_SCROLL_NEVER
            }

            adapter = object : FragmentStateAdapter(this@DistributionJuniorActivity) {
                override fun getItemCount(): Int = titles.size

                // Position 0, and any position not listed, maps to TYPE_ALL.
                override fun createFragment(position: Int): Fragment =
                    when (position) {
                        1 -> DistributionJuniorFragment.newInstance(DistributionJuniorFragment.TYPE_DIRECT)
                        2 -> DistributionJuniorFragment.newInstance(DistributionJuniorFragment.TYPE_INDIRECT)
                        else -> DistributionJuniorFragment.newInstance(DistributionJuniorFragment.TYPE_ALL)
                    }
            }
        }

        // attach must run after the pager's adapter is set above, since the mediator reads the
        // adapter when it attaches.
        TabLayoutMediator(findViewById(R.id.tabComment), findViewById(R.id.vpComment)) { tab , position ->
            val view =
                layoutInflater.inflate(R.layout.item_tab_bottom_indicator, null)
            view.findViewById<TextView>(R.id.tvTab).text = titles[position]
            // The custom view replaces the tab's default text, so the title is shown only through
            // tvTab.
            tab.customView = view
        }.attach()
    }
}
