package com.lorlara.srxsc.v2.ui.chat

import android.content.Context
import android.content.Intent
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.Switch
import android.widget.TextView

import androidx.lifecycle.ViewModelProvider

import com.lorlara.lib.base.ClearRefreshEvent
import com.lorlara.lib.base.ViewModelActivity
import com.lorlara.lib.bus.RxBus
import com.lorlara.lib.http.HttpResponseStatus
import com.lorlara.srxsc.R
import com.lorlara.srxsc.v2.ui.chat.modle.CustomChatSettingResponse
import com.lorlara.srxsc.v2.ui.comment.ResponDataBean
import com.lorlara.srxsc.vm.MineViewModel

class KFChatMessageSettingActivity: ViewModelActivity<MineViewModel>(R.layout.activity_kf_chat_message_setting) {

    /**
     * Lazy so the dialog is built once, on first tap; the lambda reads shopId then, after initUI
     * has set it.
     */
    val clearDialog by lazy {
        SetSureDialog(this) {
            viewModel.flushUserChatMsg(shopId = shopId.toInt())
        }
    }


    override fun setViewModel(): MineViewModel {
        return ViewModelProvider(this, ViewModelProvider.AndroidViewModelFactory(application)).get(MineViewModel::class.java)
    }



    var shopName: String = ""
    var shopImg: String = ""
    /**
     * Kept as a string defaulting to "0" because every request converts it with toInt(); a
     * non-numeric extra would throw there.
     */
    var shopId: String = "0"

    override fun initUI() {
        intent.getStringExtra("shopId")?.also {
            shopId = it
        }
        intent.getStringExtra("shopName")?.also {
            shopName = it
            findViewById<TextView>(R.id.tvTopTitle).text = it
        }

        findViewById<ImageView>(R.id.imgClose).setOnClickListener {
            this.finish()
        }

        findViewById<RelativeLayout>(R.id.relClear).setOnClickListener {
            clearDialog.show()
            // setSureContent is called after show(), once the dialog's views exist.
            clearDialog.setSureContent()
        }
        findViewById<Switch>(R.id.xxmdrSwitch).setOnClickListener {
            // The server encodes on as 1 and off as 2, not 0.
            val isOpen = if (findViewById<Switch>(R.id.xxmdrSwitch).isChecked) 1 else 2
            viewModel.customChatDisturb(shopId.toInt(), isOpen)
        }
        findViewById<Switch>(R.id.zddhSwitch).setOnClickListener {
            val isOpen = if (findViewById<Switch>(R.id.zddhSwitch).isChecked) 1 else 2
            viewModel.userChatListTop(shopId.toInt(), isOpen)
        }
    }

    override fun initViewModel() {
        viewModel.customChatSettingsData.observe(this) {
            when (it.status) {
                HttpResponseStatus.Status.SUCCESS -> {
                    (it.response as? CustomChatSettingResponse)?.also { cmsResponse ->
                        cmsResponse.data?.also { data ->
                            findViewById<Switch>(R.id.xxmdrSwitch).isChecked =
                                data.is_disturb?.let { is_disturb -> is_disturb == 1 }?:false
                            // A null or non-1 value from the server shows the switch off.
                            findViewById<Switch>(R.id.zddhSwitch).isChecked =
                                data.is_top?.let { is_top -> is_top == 1 }?:false
                        }
                    }
                }
                else -> {}
            }
        }

        viewModel.userChatListTopData.observe(this) {
            // Shared status handling runs before the per-status branches for every update.
            this.handlerCenterResponseStatus(it.status, it.statusTip)
            when (it.status) {
                HttpResponseStatus.Status.SUCCESS -> {
                    (it.response as? ResponDataBean)?.data?.also { s ->
                        showToast(s, this)
                    }
                }
                HttpResponseStatus.Status.FAILURE -> {
                    it.exception?.printStackTrace()
                }
                else -> {}
            }
        }

        viewModel.flushUserChatMsgData.observe(this) {
            this.handlerCenterResponseStatus(it.status, it.statusTip)
            when (it.status) {
                HttpResponseStatus.Status.SUCCESS -> {
                    // Tells other screens to refresh their cleared history before this screen
                    // closes.
                    RxBus.post(ClearRefreshEvent(true))
                    toast("对话消息已清空")
                    finish()
                }
                HttpResponseStatus.Status.FAILURE -> {
                    it.exception?.printStackTrace()
                }
                else -> {}
            }
        }
    }

    override fun initData() {
        // Runs after initUI, so shopId already holds the intent extra when settings are loaded.
        viewModel.customChatSettings(shopId.toInt())
    }

    companion object {
        @JvmStatic
        fun start(context: Context, shopName: String,shopImg:String, shopId: String) {
            context.startActivity(Intent(context, KFChatMessageSettingActivity::class.java).putExtra(
                "shopName",
                shopName
            ).putExtra("shopImg", shopImg).putExtra("shopId", shopId))
        }
    }
}
