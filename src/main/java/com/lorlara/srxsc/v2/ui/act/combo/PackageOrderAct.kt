/*
 * Shows two swipeable pages, each a new ComboOrderFrg, under a tab indicator labelled from
 * titleList. initView builds the fragments and a navigator whose tab clicks move the ViewPager2.
 * It then sets an adapter that serves the list by position, and Tools.bindViewPager2 links
 * indicator and pager so the two stay in step.
 */
package com.lorlara.srxsc.v2.ui.act.combo

import android.os.Bundle
import androidx.activity.viewModels
import androidx.fragment.app.Fragment
import androidx.viewpager2.adapter.FragmentStateAdapter
import com.raltazo.mvvm.ext.init
import com.raltazo.mvvm.widget.RxTitle
import com.lorlara.srxsc.R
import com.lorlara.srxsc.databinding.AcValueMealBinding
import com.lorlara.srxsc.utils.Tools
import com.lorlara.srxsc.v2.base.BaseActivity
import com.lorlara.srxsc.v2.listener.CommonNavigatorClickListener
import com.lorlara.srxsc.v2.ui.frg.combo.ComboOrderFrg
import com.lorlara.srxsc.vm.BaseModel
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator

class PackageOrderAct : BaseActivity<BaseModel, AcValueMealBinding>() {
    val viewModel : BaseModel by viewModels()
    /**
     * The tab count comes from this list and the page count from fragments; both hold two entries.
     */
    var titleList = arrayListOf("订阅中", "已完成")
    override fun initView(savedInstanceState: Bundle?) {
        val title = findViewById<RxTitle>(R.id.rx_title)
        title.init("套餐订单", this)
        val fragments = ArrayList<Fragment>()
        fragments.add(ComboOrderFrg.newInstance())
        fragments.add(ComboOrderFrg.newInstance())
        val navigator: CommonNavigator =
            Tools.getTitleCommonNavigator(this, titleList, object : CommonNavigatorClickListener {
                override fun ok(i: Int) {
                    // The clicked index is used as the page position, so tabs and fragments must
                    // share one order.
                    mDatabind.viewpager.currentItem = i
                }
            })
        mDatabind.viewpager.adapter = object : FragmentStateAdapter(this) {
            override fun getItemCount(): Int {
                return fragments.size
            }

            override fun createFragment(position: Int): Fragment {
                // Hands back the instance already held in the list instead of building one per
                // call.
                return fragments[position]
            }
        }
        // A limit of 2 keeps both pages alive, so switching tabs does not recreate either.
        mDatabind.viewpager.offscreenPageLimit = 2
        navigator.isAdjustMode = true
        mDatabind.magic.navigator = navigator
        Tools.bindViewPager2(mDatabind.magic, mDatabind.viewpager)
    }

    override fun createObserver() {
        super.createObserver()
    }

    override fun layoutId(): Int {
        return R.layout.ac_value_meal
    }
}
