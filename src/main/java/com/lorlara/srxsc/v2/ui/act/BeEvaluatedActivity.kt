/*
 * Shows the to-be-evaluated screen as two tabbed pages of NewCommentListFragment. initData pairs
 * each tab title with the listTab entry at the same index and with the tab's position. It builds a
 * ViewPager2 adapter over those prebuilt fragments. It then wires the MagicIndicator so that tab
 * clicks change pages and Tools.bindViewPager2 links the indicator to the pager.
 */
package com.lorlara.srxsc.v2.ui.act

import android.view.View
import androidx.fragment.app.Fragment
import androidx.viewpager2.adapter.FragmentStateAdapter
import androidx.viewpager2.widget.ViewPager2
import com.lorlara.lib.base.BaseActivity
import com.lorlara.lib.widget.TitleBar
import com.lorlara.srxsc.R
import com.lorlara.srxsc.utils.Tools
import com.lorlara.srxsc.v2.listener.CommonNavigatorClickListener
import com.lorlara.srxsc.v2.ui.comment.NewCommentListFragment
import net.lucode.hackware.magicindicator.MagicIndicator

class BeEvaluatedActivity : BaseActivity(R.layout.activity_order_list) {

    /**
     * initData reads this by title index, so it needs at least as many entries as mTitleDataList.
     * Both fragments receive "completed" and differ only by their index argument.
     */
    var listTab = arrayListOf("completed", "completed")

    /**
     * Returns the same TitleBar that initUI gives its title text.
     */
    override fun statusTitleBar(): View = findViewById<TitleBar>(R.id.titleOrderList)

    override fun initUI() {
        findViewById<TitleBar>(R.id.titleOrderList).setTitleTextContent("待评价")
    }

    override fun initData() {
        val datas = ArrayList<Fragment>()
        val mTitleDataList = arrayListOf(" 待评论 ", " 已完成 ")
        for (i in mTitleDataList.indices) {
            // Fragment 数量与 ViewPager 页面数量相同
            datas.add(NewCommentListFragment.newInstance(listTab[i], i))
        }
        val titleCommonNavigator6 = Tools.getTitleCommonNavigator1(
            this,
            mTitleDataList,
            object : CommonNavigatorClickListener {
                override fun ok(index: Int) {
                    findViewById<ViewPager2>(R.id.vpOrderList).currentItem = index
                }

            },
            12f,
            R.color.app_333,
            R.color.colorMain
        )
        // 初始化 ViewPager2
        findViewById<ViewPager2>(R.id.vpOrderList).adapter = object : FragmentStateAdapter(this) {
            override fun getItemCount(): Int = datas.size
            override fun createFragment(position: Int): Fragment = datas[position]
        }
        // ViewPager2 预加载页面数量
        findViewById<ViewPager2>(R.id.vpOrderList).offscreenPageLimit = mTitleDataList.size
        // 导航栏适配 ViewPager2
        titleCommonNavigator6.setAdjustMode(true)
        findViewById<MagicIndicator>(R.id.magic).navigator = titleCommonNavigator6
        Tools.bindViewPager2(findViewById(R.id.magic), findViewById(R.id.vpOrderList))
        // ViewPager2 切换页面
        findViewById<ViewPager2>(R.id.vpOrderList).currentItem = 0
    }
}
