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
import com.lorlara.srxsc.utils.ImageUtils
import com.lorlara.srxsc.v2.ui.chat.modle.CustomChatSettingResponse
import com.lorlara.srxsc.v2.ui.comment.ResponDataBean
import com.lorlara.srxsc.v2.ui.jubao.InformActivity
import com.lorlara.srxsc.vm.MineViewModel

/**
 * Per-shop chat settings: clear history, mute, pin and report.
 */
class ChatMessageSettingActivity :
    ViewModelActivity<MineViewModel>(R.layout.activity_new_chat_message_setting) {
    val clearDialog by lazy {
        SetSureDialog(this) {
            // shopId defaults to "0" and is parsed with toInt(), so a non-numeric extra throws
            // here and in the other requests.
            viewModel.flushUserChatMsg(shopId.toInt())
        }
    }
    var shopName = ""
    var shopImg = ""
    var shopId = "0"

    override fun setViewModel(): MineViewModel {
        return ViewModelProvider(
            this, ViewModelProvider.AndroidViewModelFactory(application)
        ).get(MineViewModel::class.java)
    }

    override fun initUI() {
        intent.getStringExtra("shopId")?.let {
            shopId = it
        }
        intent.getStringExtra("shopName")?.let {
            shopName = it
            findViewById<TextView>(R.id.tvTopTitle).text = it
        }
        intent.getStringExtra("shopImg")?.let {
            shopImg = it
            ImageUtils.loadCircleImage(this, findViewById<ImageView>(R.id.imgShopHead), it)
        }
        findViewById<ImageView>(R.id.imgClose).setOnClickListener {
            finish()
        }
        findViewById<RelativeLayout>(R.id.relClear).setOnClickListener {
            clearDialog.show()
            clearDialog.setSureContent()
        }
        findViewById<Switch>(R.id.xxmdrSwitch).setOnClickListener {
            // The server takes 1 for on and 2 for off, not 0/1. The switch state is read after the
            // click has already toggled it.
            val isDisturb = if (findViewById<Switch>(R.id.xxmdrSwitch).isChecked) {
                1
            } else {
                2
            }
            viewModel.customChatDisturb(shopId.toInt(), isDisturb)
        }
        findViewById<Switch>(R.id.zddhSwitch).setOnClickListener {
            // The same 1/2 coding is used for pinning the conversation.
            val isTop = if (findViewById<Switch>(R.id.zddhSwitch).isChecked) {
                1
            } else {
                2
            }
            viewModel.userChatListTop(shopId.toInt(), isTop)
        }
        findViewById<RelativeLayout>(R.id.relInform).setOnClickListener {
            InformActivity.start(this, shopName, shopImg, shopId, "1")
        }
    }

    override fun initViewModel() {
        // Only SUCCESS updates the switches. A null response or data leaves them at their layout
        // defaults.
        viewModel.customChatSettingsData.observe(this, {
            when (it.status) {
                HttpResponseStatus.Status.SUCCESS -> {
                    val data =
                        it.response as CustomChatSettingResponse? ?: return@observe
                    val customChatSettingBean = data.data ?: return@observe
                    findViewById<Switch>(R.id.xxmdrSwitch).isChecked =
                        customChatSettingBean.is_disturb == 1
                    findViewById<Switch>(R.id.zddhSwitch).isChecked =
                        customChatSettingBean.is_top == 1

                }

            }
        })
        viewModel.userChatListTopData.observe(this, {
            handlerCenterResponseStatus(it.status, it.statusTip)
            when (it.status) {
                HttpResponseStatus.Status.SUCCESS -> {
                    val data =
                        it.response as ResponDataBean?
                    val content = data?.data ?: return@observe
                    showToast(content, this)
                }
                HttpResponseStatus.Status.FAILURE -> {
                    val exception = it.exception
                        ?: return@observe
                    exception.printStackTrace()
                }
            }
        })
        viewModel.flushUserChatMsgData.observe(this, {
            handlerCenterResponseStatus(it.status, it.statusTip)
            when (it.status) {
                HttpResponseStatus.Status.SUCCESS -> {
                    // The clear event is posted before finish so that listening screens reload the
                    // emptied conversation.
                    RxBus.post(ClearRefreshEvent(true))
                    toast("对话消息已清空")
                    finish()
                }
                HttpResponseStatus.Status.FAILURE -> {
                    val exception = it.exception
                        ?: return@observe
                    exception.printStackTrace()
                }
            }
        })
    }

    override fun initData() {
        // Runs after initUI has read shopId from the intent; otherwise the settings for shop 0
        // would be requested.
        viewModel.customChatSettings(shopId.toInt())
    }

    companion object {
        @JvmStatic
        fun start(
            context: Context, shopName: String, shopImg: String, shopId: String
        ) {
            val intent = Intent(context, ChatMessageSettingActivity::class.java).putExtra(
                "shopName", shopName
            ).putExtra(
                "shopImg", shopImg
            ).putExtra(
                "shopId", shopId
            )
            context.startActivity(intent)
        }
    }
}
