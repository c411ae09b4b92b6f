/*
 * Shows the group-buy order screen: a titled header and a tab indicator bound to the pager in the
 * layout. The tab titles come from titleList. initView sets the title and then builds the
 * indicator through initMagicIndicator, which creates the navigator and binds it to the pager.
 * Tapping a tab moves the pager to the tab's index.
 */
package com.lorlara.srxsc.v2.ui.act.group_buy

import android.os.Bundle
import androidx.activity.viewModels
import com.raltazo.mvvm.ext.init
import com.raltazo.mvvm.widget.RxTitle
import com.lorlara.srxsc.R
import com.lorlara.srxsc.databinding.AcGroupOrderBinding
import com.lorlara.srxsc.utils.Tools
import com.lorlara.srxsc.v2.base.BaseActivity
import com.lorlara.srxsc.v2.listener.CommonNavigatorClickListener
import com.lorlara.srxsc.v2.ui.act.group_buy.fragment.GroupOderFrg
import com.lorlara.srxsc.vm.BaseModel
import com.lorlara.srxsc.vm.GroupModel

class GroupOrderAct : BaseActivity<BaseModel, AcGroupOrderBinding>() {

    val viewModel: GroupModel by viewModels()

    /**
     * These four labels set both the number of tabs and the pager's offscreen page limit, so
     * adding a label changes both.
     */
    var titleList = arrayListOf("全部", "待付款", "待发货", "待收货")

    override fun initView(savedInstanceState: Bundle?) {
        val rxTitle = findViewById<RxTitle>(R.id.rx_title)
        rxTitle.init("拼团订单", this)

        val datas = ArrayList<GroupOderFrg>()


        datas.add(GroupOderFrg.newInstance())
        datas.add(GroupOderFrg.newInstance())


        mDatabind.run {

        }

        initMagicIndicator()
    }

    override fun layoutId(): Int {
        return R.layout.ac_group_order
    }

    override fun createObserver() {
        super.createObserver()
    }

    private fun initMagicIndicator() {
        // The tapped tab's index is used directly as the pager position, so tab order must match
        // page order.
        val mCommonNavigator = Tools.getTitleCommonNavigator(this, titleList, object : CommonNavigatorClickListener {
            override fun ok(index: Int) {
                mDatabind.viewpager.currentItem = index
            }
        })
        mCommonNavigator.adjustMode = true
        mDatabind.magic.navigator = mCommonNavigator

        // With a limit of 4 (the title count), every page stays alive while switching tabs instead
        // of being recreated.
        mDatabind.viewpager.offscreenPageLimit = titleList.size
        Tools.bindViewPager2(mDatabind.magic, mDatabind.viewpager)
    }
}
