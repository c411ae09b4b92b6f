/*
 * Shows the 联创升级 screen as two swipeable tabs, 精推联创 and 普销联创, each backed by one fragment in a
 * ViewPager2. initView sets the title bar and then builds the pager and its tab navigator. Tapping
 * a tab calls ok(index), which moves the pager to the page at that index.
 */
package com.lorlara.srxsc.v2.ui.act.maker

import android.os.Bundle
import androidx.activity.viewModels
import androidx.fragment.app.Fragment
import androidx.viewpager2.adapter.FragmentStateAdapter
import com.raltazo.mvvm.ext.init
import com.raltazo.mvvm.widget.RxTitle
import com.lorlara.srxsc.R
import com.lorlara.srxsc.databinding.AcLianchuangUpgradeBinding
import com.lorlara.srxsc.utils.Tools
import com.lorlara.srxsc.v2.base.BaseActivity
import com.lorlara.srxsc.v2.listener.CommonNavigatorClickListener
import com.lorlara.srxsc.v2.ui.frg.OrdinaryFrg
import com.lorlara.srxsc.v2.ui.frg.RefinedPushedTheUpgradeFrg
import com.lorlara.srxsc.vm.BaseModel
import com.lorlara.srxsc.vm.MakerViewModel

/**
 * 联创升级
 */
class LianchuangUpgradeAct : BaseActivity<BaseModel, AcLianchuangUpgradeBinding>() {

    val viewModel: MakerViewModel by viewModels()
    /**
     * The order here must match the order of the fragments added in initMagicIndicator: index 0 is
     * the refined-push page and index 1 is the ordinary page.
     */
    var titleList: ArrayList<String> = arrayListOf("精推联创", "普销联创")

    override fun initView(savedInstanceState: Bundle?) {
        val title = findViewById<RxTitle>(R.id.rx_title)
        title.init("联创升级", this)


        initMagicIndicator()
    }

    private fun initMagicIndicator() {
        // The fragments are built once in this call, and createFragment returns them by position,
        // so the adapter hands out these same instances.
        val fragments = ArrayList<Fragment>()
        fragments.add(RefinedPushedTheUpgradeFrg.newInstance())
        fragments.add(OrdinaryFrg.newInstance())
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

        // The limit equals the fragment count (2), so the page beside the visible one stays built.
        mDatabind.viewpager.offscreenPageLimit = fragments.size
        commonNavigator.setAdjustMode(true)
        mDatabind.magic.navigator = commonNavigator
        // This runs last, after the navigator and the adapter are both attached.
        Tools.bindViewPager2(mDatabind.magic, mDatabind.viewpager)

    }

    override fun layoutId(): Int = R.layout.ac_lianchuang_upgrade


}
