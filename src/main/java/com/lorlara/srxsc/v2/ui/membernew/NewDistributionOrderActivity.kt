/*
 * Hosts two tabs in a ViewPager2, one for member orders and one for goods orders, and each tab is
 * a NewDistributionOrderFragment built with its own type. The titles list sets both the page count
 * and the tab labels, so positions line up: index 0 is member and index 1 is goods. start launches
 * the activity through the singleTop helper.
 */
package com.lorlara.srxsc.v2.ui.membernew

import android.content.Context
import android.content.Intent
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.viewpager2.adapter.FragmentStateAdapter
import com.google.android.material.tabs.TabLayout
import com.google.android.material.tabs.TabLayoutMediator
import com.lorlara.lib.base.BaseActivity
import com.lorlara.srxsc.R
import com.lorlara.srxsc.utils.singleTop
import kotlinx.android.synthetic.main.activity_member_income_new.*

class NewDistributionOrderActivity : BaseActivity(R.layout.activity_member_income_new) {
    // The list is lazy, so getString runs only after the activity exists, and its order must match
    // the positions used in createFragment.
    private val titles by lazy {
        listOf(getString(R.string.order_member), getString(R.string.order_goods))
    }
    companion object {
        @JvmStatic
        fun start(context: Context) {
            context.startActivity(singleTop(Intent(context, NewDistributionOrderActivity::class.java)))
        }
    }
    override fun statusTitleBar(): View = titleCommentList

    override fun initUI() {
        titleCommentList.setTitleTextContent(getString(R.string.distribution_income))
        val orderVp = vpComment
        // Child 0 of a ViewPager2 is its internal RecyclerView. Its overscroll glow is turned off,
        // and the safe call skips this when there is no child yet.
        orderVp.getChildAt(0)?.overScrollMode = View.OVER_SCROLL_NEVER
        orderVp.adapter = object : FragmentStateAdapter(this) {
            override fun getItemCount(): Int = titles.size
            override fun createFragment(position: Int): Fragment {
                // Position 1 gives the goods fragment, and every other position gives the member
                // fragment.
                return if (position == 1) {
                    NewDistributionOrderFragment.newInstance(NewDistributionOrderFragment.TYPE_GOODS)
                } else {
                    NewDistributionOrderFragment.newInstance(NewDistributionOrderFragment.TYPE_MEMBER)
                }
            }
        }

        val tabLayout = tabComment
        tabLayout.layoutParams.width = ViewGroup.LayoutParams.MATCH_PARENT
        // MATCH_PARENT width with MODE_FIXED splits the screen width evenly between the two tabs.
        tabLayout.tabMode = TabLayout.MODE_FIXED
        // The callback runs once for each position and inflates a custom tab labelled
        // titles[position]. attach() needs the pager adapter to be set already, which is why this
        // comes after it.
        TabLayoutMediator(tabComment, vpComment) { tab, position ->
            val tabView = layoutInflater.inflate(R.layout.item_tab_bottom_indicator_new, null)
            val name = tabView.findViewById<TextView>(R.id.tvTab)
            name.text = titles[position]
            tab.customView = tabView
        }.attach()
    }
}
