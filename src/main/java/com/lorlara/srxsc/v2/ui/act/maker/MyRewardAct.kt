/*
 * Shows the 我的奖励 screen as reward tabs in a ViewPager2, with a tab navigator above them. Both the
 * tab titles and the fragments depend on u_type. When u_type is "2" there are three tabs;
 * otherwise there are two. initView builds the pager first and then jumps to the page index passed
 * in the launching intent.
 */
package com.lorlara.srxsc.v2.ui.act.maker

import android.os.Bundle
import androidx.activity.viewModels
import androidx.fragment.app.Fragment
import androidx.viewpager2.adapter.FragmentStateAdapter
import com.raltazo.mvvm.ext.init
import com.raltazo.mvvm.util.Preference
import com.raltazo.mvvm.widget.RxTitle
import com.lorlara.srxsc.R
import com.lorlara.srxsc.databinding.AcMyRewardBinding
import com.lorlara.srxsc.utils.Tools
import com.lorlara.srxsc.v2.base.BaseActivity
import com.lorlara.srxsc.v2.listener.CommonNavigatorClickListener
import com.lorlara.srxsc.v2.ui.frg.exclusive.ExclusiveRewardsFrg
import com.lorlara.srxsc.v2.ui.frg.reward.LianchuangRewardsFrg
import com.lorlara.srxsc.v2.ui.frg.reward.SalesIncentiveFrg
import com.lorlara.srxsc.vm.BaseModel
import com.lorlara.srxsc.vm.MakerViewModel

class MyRewardAct : BaseActivity<BaseModel, AcMyRewardBinding>() {

    val viewModel: MakerViewModel by viewModels()

    // u_type "2" adds the exclusive rewards tab
    private var u_type by Preference("u_type", "")
    /**
     * This list must stay in step with the fragments list in initMagicIndicator: same condition,
     * same length, same order. Otherwise a title would not match its page.
     */
    var titleList: ArrayList<String> = if (u_type == "2") arrayListOf("发展联创奖励","销售奖励", "专属奖励") else arrayListOf("发展联创奖励","销售奖励")

    override fun initView(savedInstanceState: Bundle?) {
        val title = findViewById<RxTitle>(R.id.rx_title)
        title.init("我的奖励", this)


        // Callers choose the starting tab through the "index" extra, which defaults to the first
        // tab, 0. For example, index 2 opens 专属奖励 only when u_type is "2", because only then does
        // a third page exist.
        val intExtra = this.intent.getIntExtra("index", 0)


        initMagicIndicator()

        // The jump comes after initMagicIndicator has attached the adapter, so the index refers to
        // the pages just built.
        mDatabind.viewpager.currentItem = intExtra
    }

    private fun initMagicIndicator() {
        val fragments = ArrayList<Fragment>()

        fragments.add(LianchuangRewardsFrg.newInstance())
        fragments.add(SalesIncentiveFrg.newInstance())

        // The third fragment is added only under the same check that added the third title to
        // titleList.
        if ("2" == u_type) {
            fragments.add(ExclusiveRewardsFrg.newInstance())
        }


        val commonNavigator = Tools.getTitleCommonNavigator(this, titleList, object : CommonNavigatorClickListener {
            override fun ok(index: Int) {
                mDatabind.viewpager.currentItem = index
            }
        })

        mDatabind.viewpager.adapter = object : FragmentStateAdapter(this) {
            override fun getItemCount(): Int {
                return fragments.size
            }

            override fun createFragment(position: Int): Fragment {
                return fragments[position]
            }

        }
        // This limit is taken from titleList, which has the same size as fragments (2 or 3), so
        // every page stays built.
        mDatabind.viewpager.offscreenPageLimit = titleList.size
        commonNavigator.setAdjustMode(true)
        mDatabind.magic.navigator = commonNavigator
        Tools.bindViewPager2(mDatabind.magic, mDatabind.viewpager)

    }

    override fun createObserver() {
        super.createObserver()
    }


    override fun layoutId(): Int = R.layout.ac_my_reward


}
