/*
 * Shows two tab pages by hiding and showing fragments in one container, with no pager. A
 * FragmentContainerHelper drives the tab indicator's selected state. The launching intent must
 * carry a "reason" string. Fragments are added under the tags "page0" and "page1", so after
 * recreation the restored instances are found by tag and reused instead of being duplicated. Each
 * tab tap, and the first setup, goes through switchPages, which keeps exactly one page visible.
 */
package com.lorlara.srxsc.v2.ui.act.maker

import android.os.Bundle
import androidx.activity.viewModels
import androidx.fragment.app.Fragment
import com.raltazo.mvvm.ext.init
import com.raltazo.mvvm.widget.RxTitle
import com.lorlara.srxsc.R
import com.lorlara.srxsc.databinding.AcJointCreationApplicationBinding
import com.lorlara.srxsc.utils.Tools
import com.lorlara.srxsc.v2.base.BaseActivity
import com.lorlara.srxsc.v2.listener.CommonNavigatorClickListener
import com.lorlara.srxsc.v2.ui.frg.BoutiqueFrg
import com.lorlara.srxsc.v2.ui.frg.OrdinaryFrg
import com.lorlara.srxsc.vm.BaseModel
import com.lorlara.srxsc.vm.MakerViewModel
import net.lucode.hackware.magicindicator.FragmentContainerHelper

/**
 * 联创申请界面
 */
class JointCreationApplicationAct : BaseActivity<BaseModel, AcJointCreationApplicationBinding>() {

    val viewModel: MakerViewModel by viewModels()

    private val mFragmentContainerHelper = FragmentContainerHelper()

    /**
     * 标题列表
     */
    var titleList: ArrayList<String> = arrayListOf("精推联创", "普销联创")
    /**
     * Position i in this list is the fragment tagged "page$i" in the container.
     */
    var mFragments = ArrayList<Fragment>()

    override fun initView(savedInstanceState: Bundle?) {
        val title = findViewById<RxTitle>(R.id.rx_title)
        init(title, "联创申请", this)
        initMagicIndicator()
    }

    private fun initMagicIndicator() {
        //配置切换fragment
        mFragments.add(supportFragmentManager.findFragmentByTag("page0") ?: BoutiqueFrg.newInstance(intent.getStringExtra("reason")!!))
        mFragments.add(supportFragmentManager.findFragmentByTag("page1") ?: OrdinaryFrg.newInstance())
        //配置指示器
        val navigator = Tools.getTitleCommonNavigator(this@JointCreationApplicationAct, titleList,
            object : CommonNavigatorClickListener {
                override fun ok(index: Int) {
                    // The helper moves the indicator's selection first, then the container
                    // switches to the same page.
                    mFragmentContainerHelper.handlePageSelected(index)
                    switchPages(index)
                }
            })
        mFragmentContainerHelper.attachMagicIndicator(mDatabind.magic)
        // Selects tab 0 at start without the scroll animation, which matches the switchPages(0)
        // call below.
        mFragmentContainerHelper.handlePageSelected(0, false)
        navigator.isAdjustMode = true
        mDatabind.magic.navigator = navigator
        switchPages(0)
    }

    /**
     * Hides every added page other than index, then shows the target or adds it if needed. For
     * example, the first tap on tab 1 hides page0 and adds page1 under the tag "page1".
     */
    private fun switchPages(index: Int) {
        val ft = supportFragmentManager.beginTransaction()
        for (i in mFragments.indices) {
            if (i != index) {
                if (mFragments[i].isAdded) {
                    ft.hide(mFragments[i])
                }
            }
        }
        if (mFragments[index].isAdded) {
            ft.show(mFragments[index])
        } else {
            ft.add(R.id.fragment, mFragments[index], "page$index")
        }
        // Allows the commit even after the activity state is saved, so a switch made then may be
        // lost on restore.
        ft.commitAllowingStateLoss()
    }

    override fun layoutId() = R.layout.ac_joint_creation_application

}
