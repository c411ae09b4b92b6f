/*
 * Shows the client screen as three swipeable tabs (all, direct and indirect clients) under the
 * title strip, and a tab click switches the pager to that page. The pager gets two adapters in
 * turn, and only the last one stays: it serves the prebuilt mFragments list. The tab strip is then
 * attached and linked to the pager through Tools.
 */
package com.lorlara.srxsc.v2.ui.act.mine

import android.os.Bundle
import android.view.View
import androidx.activity.viewModels
import androidx.fragment.app.Fragment
import androidx.viewpager2.adapter.FragmentStateAdapter
import com.raltazo.mvvm.ext.init
import com.raltazo.mvvm.widget.RxTitle
import com.lorlara.srxsc.R
import com.lorlara.srxsc.databinding.AcMyClientBinding
import com.lorlara.srxsc.ui.mine.DistributionJuniorFragment
import com.lorlara.srxsc.utils.Tools
import com.lorlara.srxsc.v2.base.BaseActivity
import com.lorlara.srxsc.v2.listener.CommonNavigatorClickListener
import com.lorlara.srxsc.v2.ui.frg.MyClientFragment
import com.lorlara.srxsc.vm.BaseModel

class MyClientAct : BaseActivity<BaseModel, AcMyClientBinding>() {
    val viewModel: BaseModel by viewModels()
    /**
     * The tab labels. Their order fixes the page index of each client type, and titles.size (3) is
     * the page count of the first adapter.
     */
    private val titles = arrayListOf("全部", "直属客户", "间接客户")

    override fun layoutId(): Int = R.layout.ac_my_client

    override fun initView(savedInstanceState: Bundle?) {
        findViewById<RxTitle>(R.id.rx_title).init("我的客户", this)
        val dataBinding = mDatabind
        // Built once in the same order as titles, so index 0, 1 and 2 map to all, direct and
        // indirect. The second adapter hands out these same instances instead of creating new
        // ones.
        val mFragments = arrayListOf<Fragment>(
            MyClientFragment.newInstance(MyClientFragment.TYPE_ALL),
            MyClientFragment.newInstance(MyClientFragment.TYPE_DIRECT),
            MyClientFragment.newInstance(MyClientFragment.TYPE_INDIRECT))
        // A ViewPager2's first child is its inner RecyclerView, and turning off its overscroll
        // removes the edge glow. The ?. skips this when there is no child.
        dataBinding.viewpager.getChildAt(0)?.overScrollMode = View.OVER_SCROLL_NEVER
        dataBinding.viewpager.adapter = object : FragmentStateAdapter(this) {
            override fun getItemCount(): Int = titles.size

            // Any position other than 1 or 2 falls back to the all type. This adapter is replaced
            // by the one assigned below before the screen is shown.
            override fun createFragment(position: Int): Fragment {
                return when (position) {
                    1 -> DistributionJuniorFragment.newInstance(DistributionJuniorFragment.TYPE_DIRECT)
                    2 -> DistributionJuniorFragment.newInstance(DistributionJuniorFragment.TYPE_INDIRECT)
                    else -> DistributionJuniorFragment.newInstance(DistributionJuniorFragment.TYPE_ALL)
                }
            }
        }

        val navigator = Tools.getTitleCommonNavigator1(this, titles, object : CommonNavigatorClickListener {
            override fun ok(index: Int) {
                // The tab index is used directly as the page index, so tapping the second tab
                // (index 1) shows the direct-client page.
                dataBinding.viewpager.currentItem = index
            }
        })

        // Replaces the adapter above, so the pager shows MyClientFragment pages, with
        // mFragments.size (3) as the item count.
        dataBinding.viewpager.adapter = object: FragmentStateAdapter(this) {
            override fun getItemCount(): Int {
                return mFragments.size
            }

            override fun createFragment(position: Int): Fragment {
                return mFragments[position]
            }
        }

        navigator.isAdjustMode = true
        dataBinding.magic.navigator = navigator
        // Runs after the navigator and the adapter are both set, so the tab strip and the pager
        // can be linked.
        Tools.bindViewPager2(dataBinding.magic, dataBinding.viewpager)
    }

    override fun createObserver() {
        super.createObserver()
    }

}
