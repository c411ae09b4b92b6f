/*
 * Shows two swipeable pages, each a new ValueMealFrg, beneath a tab indicator whose labels come
 * from titleList. initView creates the fragments and a navigator whose tab clicks set the
 * ViewPager2 position. It then installs an adapter that returns those fragments by index, and
 * Tools.bindViewPager2 ties indicator and pager together so tab and page move as one.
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
import com.lorlara.srxsc.v2.ui.frg.combo.ValueMealFrg
import com.lorlara.srxsc.vm.BaseModel
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator

class ValueMealAct : BaseActivity<BaseModel, AcValueMealBinding>() {
    val viewModel : BaseModel by viewModels()
    /**
     * Each label here pairs with the fragment at the same index in fragments.
     */
    var titleList = arrayListOf("年套餐", "单套餐")
    override fun initView(savedInstanceState: Bundle?) {
        val title = findViewById<RxTitle>(R.id.rx_title)
        title.init("超值套餐", this)
        val fragments = ArrayList<Fragment>()
        fragments.add(ValueMealFrg.newInstance())
        fragments.add(ValueMealFrg.newInstance())
        val navigator: CommonNavigator =
            Tools.getTitleCommonNavigator(this, titleList, object : CommonNavigatorClickListener {
                override fun ok(i: Int) {
                    // The tab index doubles as the pager index; reordering only one side would
                    // open the wrong page.
                    mDatabind.viewpager.currentItem = i
                }
            })
        mDatabind.viewpager.adapter = object : FragmentStateAdapter(this) {
            override fun getItemCount(): Int {
                return fragments.size
            }

            override fun createFragment(position: Int): Fragment {
                // The adapter reuses the fragment objects created above rather than building new
                // ones.
                return fragments[position]
            }
        }
        // Both pages stay loaded, since the limit covers every page either side.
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
