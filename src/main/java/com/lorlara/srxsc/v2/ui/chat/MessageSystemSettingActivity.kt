/*
 * Settings screen for system messages with a do-not-disturb switch and a clear action. initData
 * requests the current setting, and its SUCCESS result sets the switch. Tapping the switch sends
 * the new state at once, and the clear dialog's action calls flushSystemMsg, whose success shows a
 * toast and closes the screen.
 */
package com.lorlara.srxsc.v2.ui.chat

import android.content.Context
import android.content.Intent
import android.widget.RelativeLayout
import android.widget.ImageView
import android.widget.Switch
import androidx.lifecycle.ViewModelProvider
import com.lorlara.lib.base.ViewModelActivity
import com.lorlara.lib.http.HttpResponseStatus.Status
import com.lorlara.srxsc.R
import com.lorlara.srxsc.vm.MineViewModel

/**
 * 消息盒子，系统消息设置
 */
class MessageSystemSettingActivity : ViewModelActivity<MineViewModel>(R.layout.activity_message_system_setting) {

    /**
     * Built on the first tap of the clear row and reused after that; the lambda it receives calls
     * flushSystemMsg.
     */
    val clearDialog by lazy {
        SetSureDialog(this) {
            viewModel.flushSystemMsg()
        }
    }

    companion object {

        @JvmStatic
        fun start(context: Context) {
            val starter = Intent(context, MessageSystemSettingActivity::class.java)
            context.startActivity(starter)
        }
    }

    override fun setViewModel(): MineViewModel {
        return ViewModelProvider(this, ViewModelProvider.AndroidViewModelFactory(application))
            .get(MineViewModel::class.java)
    }

    override fun initUI() {
        findViewById<ImageView>(R.id.imgClose).setOnClickListener { finish() }
        findViewById<RelativeLayout>(R.id.relClear).setOnClickListener {
            clearDialog.show()
            clearDialog.setSureSystemContent()
        }
        // A Switch toggles itself before its click listener runs, so isChecked is already the new
        // state here: checked sends 1, unchecked sends 2.
        findViewById<Switch>(R.id.xxmdrSwitch).setOnClickListener {
            viewModel.systemMsgDisturb(
                if (findViewById<Switch>(R.id.xxmdrSwitch).isChecked) {
                    1
                } else {
                    2
                }
            )
        }
    }

    override fun initViewModel() {
        viewModel.getSystemMsgSetData.observe(this) {
            handlerCenterResponseStatus(it.status, it.statusTip)
            when (it.status) {
                Status.SUCCESS -> {
                    it.response?.let {
                        it.data?.let {
                            // Only a data value of "1" turns the switch on, and setting isChecked
                            // in code fires no click listener, so showing the loaded state sends
                            // nothing back.
                            findViewById<Switch>(R.id.xxmdrSwitch).isChecked = it == "1"
                        }
                    }
                }

                else -> {

                }
            }
        }
        // Clearing closes the screen only on success; on failure the stack trace is printed and
        // the screen stays open.
        viewModel.flushSystemMsgData.observe(this) {
            handlerCenterResponseStatus(it.status, it.statusTip)
            when (it.status) {
                Status.SUCCESS -> {
                    toast("系统消息已清空")
                    finish()
                }

                Status.FAILURE -> {
                    it.exception?.printStackTrace()
                }

                else -> {

                }
            }
        }
    }

    override fun initData() {
        viewModel.getSystemMsgSet()
    }
}
