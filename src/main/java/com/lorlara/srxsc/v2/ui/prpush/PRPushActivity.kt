/*
 * Settings screen with two switches, personalized recommendation and push, whose states persist as
 * booleans in the SPUtil store named by Switch_PRPUSH. initUI registers the activity as listener
 * for both switches and then restores their saved states. onCheckedChanged writes each change
 * back, and for the push switch also resumes or stops JPush using the application context.
 */
package com.lorlara.srxsc.v2.ui.prpush

import android.view.View
import android.widget.CompoundButton
import androidx.appcompat.widget.SwitchCompat
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelProvider.AndroidViewModelFactory
import cn.jpush.android.api.JPushInterface
import com.lorlara.lib.base.BaseApplication
import com.lorlara.lib.base.ViewModelActivity
import com.lorlara.lib.utils.SPUtil
import com.lorlara.lib.widget.TitleBar
import com.lorlara.srxsc.R
import com.lorlara.srxsc.vm.SettingViewModel

class PRPushActivity : ViewModelActivity<SettingViewModel>(R.layout.activity_prpush),
    CompoundButton.OnCheckedChangeListener {
    override fun setViewModel(): SettingViewModel {
        return ViewModelProvider(this, AndroidViewModelFactory(this.application))
            .get(SettingViewModel::class.java)
    }

    override fun statusTitleBar(): View? {
        return findViewById<TitleBar>(R.id.titleSetting)
    }

    override fun initViewModel() {
    }

    override fun initUI() {
        // Listeners are attached before the saved states are applied, so restoring a state that
        // differs from the switch's current one runs onCheckedChanged, which rewrites the same
        // value and, for push, calls resumePush or stopPush again.
        findViewById<SwitchCompat>(R.id.tvPersonRecommend).setOnCheckedChangeListener(this)
        findViewById<SwitchCompat>(R.id.tvPush).setOnCheckedChangeListener(this)

        // Both flags default to false when nothing has been saved yet, so a first launch shows
        // both switches off.
        val booPR = SPUtil.getInstance(Switch_PRPUSH).getBoolean(Switch_PR, false)
        val booPUSH = SPUtil.getInstance(Switch_PRPUSH).getBoolean(Switch_PUSH, false)

        findViewById<SwitchCompat>(R.id.tvPersonRecommend).setChecked(booPR)
        findViewById<SwitchCompat>(R.id.tvPush).setChecked(booPUSH)
    }

    override fun initData() {
    }

    override fun onCheckedChanged(buttonView: CompoundButton?, isChecked: Boolean) {
        // A null buttonView or any other id matches no branch, and nothing is stored.
        when (buttonView?.id) {
            R.id.tvPersonRecommend -> {
                SPUtil.getInstance(Switch_PRPUSH).putBoolean(Switch_PR, isChecked)
            }
            R.id.tvPush -> {
                SPUtil.getInstance(Switch_PRPUSH).putBoolean(Switch_PUSH, isChecked)
                if (isChecked) {
                    JPushInterface.resumePush(BaseApplication.INSTANCE.applicationContext)
                } else {
                    JPushInterface.stopPush(BaseApplication.INSTANCE.applicationContext)
                }
            }
        }
    }

    companion object {
        /**
         * Name of the SPUtil store holding both flags; Switch_PR and Switch_PUSH are the keys
         * inside it, and changing any of these strings would lose previously saved choices.
         */
        const val Switch_PRPUSH = "SwitchPRPUSHU"
        const val Switch_PR = "SwitchPR"
        const val Switch_PUSH = "SwitchPUSH"
    }

}
