/*
 * Shows a screen built from the ac_spell_group_loading layout. Its only set-up step finds the
 * RxTitle bar and hands it, with the title text and this activity, to the init extension.
 */
package com.lorlara.srxsc.v2.ui.act.group_buy

import android.os.Bundle
import androidx.activity.viewModels
import com.raltazo.mvvm.ext.init
import com.raltazo.mvvm.widget.RxTitle
import com.lorlara.srxsc.R
import com.lorlara.srxsc.databinding.AcSpellGroupLoadingBinding
import com.lorlara.srxsc.v2.base.BaseActivity
import com.lorlara.srxsc.vm.BaseModel

/**
 * 拼团组队中
 */
class SpellGroupLoadingAct : BaseActivity<BaseModel,AcSpellGroupLoadingBinding>() {



    override fun layoutId(): Int = R.layout.ac_spell_group_loading

    /**
     * Delegated with viewModels(), so the instance is created on first access and kept across
     * configuration changes.
     */
    val viewModel : BaseModel by viewModels()

    override fun initView(savedInstanceState: Bundle?) {
        val rxTitle:RxTitle = findViewById(R.id.rx_title)
        init(rxTitle,"订单",this)

        mDatabind
    }

    override fun createObserver() {
        super.createObserver()
    }
}
