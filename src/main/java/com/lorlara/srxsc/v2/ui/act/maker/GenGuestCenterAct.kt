/*
 * Shows upgrade conditions from MineV2ViewModel. initView passes the title bar and title to init,
 * then starts the upgradeConditions request. createObserver binds each successful bean from
 * upgradeConditionsData to the layout's vm variable.
 */
package com.lorlara.srxsc.v2.ui.act.maker

import android.os.Bundle
import androidx.activity.viewModels
import com.raltazo.mvvm.ext.init
import com.raltazo.mvvm.ext.parseState
import com.lorlara.srxsc.R
import com.lorlara.srxsc.databinding.AcGenGuestCenterBinding
import com.lorlara.srxsc.v2.base.BaseActivity
import com.lorlara.srxsc.vm.BaseModel
import com.lorlara.srxsc.vm.MineV2ViewModel

/**
 * 分销中心 for a user who is no maker yet: the conditions of the next level
 */
class GenGuestCenterAct : BaseActivity<BaseModel, AcGenGuestCenterBinding>() {

    val viewModel: MineV2ViewModel by viewModels()

    override fun initView(savedInstanceState: Bundle?) {
        init(mDatabind.titleBar, "分销中心", this)
        viewModel.upgradeConditions()
    }

    override fun createObserver() {
        super.createObserver()
        // Only a success lambda is given to parseState, and each new bean replaces the binding's
        // vm.
        viewModel.upgradeConditionsData.observe(this) { parseState(it, { bean -> mDatabind.vm = bean }) }
    }

    override fun layoutId(): Int = R.layout.ac_gen_guest_center
}
