/*
 * Shows the balance details screen as three swipeable pages under a tab strip. initView builds one
 * BalanceListFrg per tab title and passes each the tab's index as a string ("0", "1", "2"). It
 * hands these to a ViewPager2 adapter and links the tab strip to the pager both ways: a tab click
 * sets the pager's current item, and Tools.bindViewPager2 connects the indicator to the pager.
 */
package com.lorlara.srxsc.v2.ui.act

import android.os.Bundle
import androidx.activity.viewModels
import androidx.fragment.app.Fragment
import com.raltazo.mvvm.ext.init
import com.raltazo.mvvm.widget.RxTitle
import com.lorlara.srxsc.R
import com.lorlara.srxsc.databinding.AcBalanceDetailsBinding
import com.lorlara.srxsc.utils.Tools
import com.lorlara.srxsc.v2.base.BaseActivity
import com.lorlara.srxsc.v2.listener.CommonNavigatorClickListener
import com.lorlara.srxsc.v2.ui.frg.BalanceListFrg
import com.lorlara.srxsc.vm.BaseModel
import androidx.viewpager2.adapter.FragmentStateAdapter

class BalanceDetailsAct : BaseActivity<BaseModel, AcBalanceDetailsBinding>() {
    val viewModel by viewModels<BaseModel>()

    override fun initView(savedInstanceState: Bundle?) {
        val rxTitle = findViewById<RxTitle>(R.id.rx_title)
        rxTitle.init("余额明细", this)

        // Pages are created once, up front. createFragment returns these same instances by
        // position, so this list's order must match mTitleDataList.
        val datas = ArrayList<Fragment>()
        val mTitleDataList = arrayListOf("全部", "收入", "支出")
        for (i in mTitleDataList.indices) {
            // Fragment 数量与 ViewPager 页面数量相同
            datas.add(BalanceListFrg.newInstance(i.toString()))
        }

        // 设置自定义导航栏适配器
        val titleCommonNavigator6 = Tools.getTitleCommonNavigator6(this,mTitleDataList,object :CommonNavigatorClickListener{
            override fun ok(index: Int) {
                mDatabind!!.viewpager.currentItem = index
            }

        },15f,R.color.gray_66,R.color.red_d8)
        // 初始化 ViewPager2
        mDatabind!!.viewpager.adapter = object : FragmentStateAdapter(this) {
            override fun getItemCount(): Int {
                return datas.size
            }

            override fun createFragment(position: Int): Fragment {
                return datas[position]
            }
        }
        // ViewPager2 预加载页面数量
        mDatabind.viewpager.offscreenPageLimit = mTitleDataList.size
        // 导航栏适配 ViewPager2
        titleCommonNavigator6.setAdjustMode(true)
        mDatabind.magic.navigator = titleCommonNavigator6
        Tools.bindViewPager2(mDatabind.magic, mDatabind.viewpager)

    }

    override fun layoutId(): Int {
        return R.layout.ac_balance_details
    }

    override fun createObserver() {
        super.createObserver()
    }

}
