/*
 * Shows a red-packet record screen with two swipeable fragment pages, sent and received, in a
 * ViewPager2. initUI sets the title, installs the page adapter, then links the TabLayout to the
 * pager so each tab gets a custom view labeled from titles.
 */
package com.lorlara.srxsc.v2.ui.redpacket

import android.content.Context
import android.content.Intent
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
import com.lorlara.srxsc.utils.singleTop

class RedPackRecordActivity : BaseActivity(R.layout.activity_red_pack_record) {
    /**
     * Page count comes from this list, so its order must match createFragment: index 0 is the sent
     * page and index 1 the received page.
     */
    private val titles by lazy {
        listOf(
            "发出的红包",
            "收到的红包"
        )
    }

    companion object {
      @JvmStatic
        fun start(context: Context) {
            context.startActivity(Intent(context, RedPackRecordActivity::class.java).singleTop())
        }
    }

    override fun statusTitleBar(): View? {
        return findViewById(R.id.titleCommentList)
    }

    override fun initUI() {
        val titleBar = findViewById<TitleBar>(R.id.titleCommentList)
        titleBar.setTitleTextContent(getString(R.string.red_pack_record))

        findViewById<ViewPager2>(R.id.vpComment).apply {
            (getChildAt(0))?.overScrollMode = View.OVER_SCROLL_NEVER
            adapter = object : FragmentStateAdapter(this@RedPackRecordActivity) {
                override fun getItemCount(): Int = titles.size
                override fun createFragment(position: Int): Fragment {
                    // Any position other than 1 yields the sent fragment, so a third title would
                    // show a second sent page.
                    return if (position == 1)  RedPackReceiveFragment.newInstance() else RedPackSendFragment.newInstance()
                }
            }
        }

        findViewById<TabLayout>(R.id.tabComment).apply {
            layoutParams.width = ViewGroup.LayoutParams.MATCH_PARENT
            tabMode = TabLayout.MODE_FIXED
        }

        // Runs after the adapter is set because attach reads the adapter to build one tab per
        // page.
        TabLayoutMediator(findViewById(R.id.tabComment), findViewById(R.id.vpComment)) { tab, position ->
            val inflate = layoutInflater.inflate(R.layout.item_tab_bottom_indicator_redpack, null).apply {
                findViewById<TextView>(R.id.tvTab).text = titles[position]
            }
            tab.customView = inflate
        }.attach()
    }
}
