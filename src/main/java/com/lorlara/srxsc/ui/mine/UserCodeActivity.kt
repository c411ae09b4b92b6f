/*
 * Shows the current user's share card (avatar, nickname, app name, slogan and a code image) and
 * lets the user save it as a picture or send it to a WeChat chat. initData calls qrCode, and the
 * result arrives through userCodeLiveData, which fills the views. Both buttons first ask for
 * storage write permission, then ask the view model to render the root view to a file. The boolean
 * passed along comes back as share2WeChat on saveViewLiveData and decides whether the observer
 * only shows a toast or builds a WeChat image request from the saved file path.
 */
package com.lorlara.srxsc.ui.mine

import android.Manifest
import android.view.View
import androidx.lifecycle.ViewModelProvider
import com.lorlara.lib.base.ViewModelActivity
import com.lorlara.lib.http.HttpResponseStatus
import com.lorlara.lib.utils.ToastUtil
import com.lorlara.lib.widget.TitleBar
import com.lorlara.srxsc.R
import com.lorlara.srxsc.base.CustomApplication
import com.lorlara.srxsc.utils.AppUtils
import com.lorlara.srxsc.utils.ImageUtils
import com.lorlara.srxsc.vm.ShareViewModel
import com.tencent.mm.opensdk.modelmsg.SendMessageToWX
import com.tencent.mm.opensdk.modelmsg.WXImageObject
import com.tencent.mm.opensdk.modelmsg.WXMediaMessage
import kotlinx.android.synthetic.main.activity_user_code.*

class UserCodeActivity : ViewModelActivity<ShareViewModel>(R.layout.activity_user_code) {

    // AndroidViewModelFactory is used so the view model gets the Application.
    override fun setViewModel(): ShareViewModel = ViewModelProvider(
        this,
        ViewModelProvider.AndroidViewModelFactory(application)
    ).get(ShareViewModel::class.java)

    override fun statusTitleBar(): View? = findViewById<TitleBar>(R.id.titleMemberShare)

    override fun initUI() {
        tvShareSaveSingle.setOnClickListener {
            // If the permission is denied, only a toast is shown and nothing is rendered or saved.
            requestPermission(Manifest.permission.WRITE_EXTERNAL_STORAGE, {
                viewModel.saveView2Picture(root, false)
            }, {
                toast(getString(R.string.read_permission_deny))
            })
        }

        tvShareWeChat.setOnClickListener {
            requestPermission(Manifest.permission.WRITE_EXTERNAL_STORAGE, {
                // Passing true marks the saved result for sending to WeChat instead of only
                // confirming the save.
                viewModel.saveView2Picture(root, true)
            }, {
                toast(getString(R.string.read_permission_deny))
            })
        }
    }

    override fun initData() {
        viewModel.qrCode()
    }

    override fun initViewModel() {
        // 个人信息
        viewModel.userCodeLiveData.observe(this) {
            // The status handler runs for every emission, and the views are filled only on SUCCESS
            // with non-null data.
            handlerResponseStatus(it.status, it.statusTip)
            if (it.status == HttpResponseStatus.Status.SUCCESS) {

                val data = it.response?.data
                data?.let { responseData ->
                    ImageUtils.loadCircleImage(this, ivProductPic, responseData.avatar ?: "")
                    tvProductTitle.text = responseData.nickname
                    tvShareName.text = responseData.appName
                    tvSlogan.text = responseData.slogan
                    ImageUtils.loadRoundCornerImage(this, ivProductCode, responseData.code)
                }
            }
        }

        // 保存view回调
        viewModel.saveViewLiveData.observe(this) {
            if (!it.share2WeChat) {
                toast(getString(R.string.save_picture_success))
            } else {
                // When WeChat is missing, the picture has still been saved, and only the install
                // prompt is shown.
                if (!AppUtils.isWeixinAvilible(this)) {
                    ToastUtil.show(getString(R.string.install_wx))
                } else {
                    // 初始化微信图片对象
                    val imgObj = WXImageObject().apply {
                        // The image is handed over by the file path that saveView2Picture
                        // reported.
                        imagePath = it.filePath
                    }
                    // 初始化WXMediaMessage
                    val msg = WXMediaMessage(imgObj)

                    // 构造Req
                    val req = SendMessageToWX.Req().apply {
                        message = msg
                        scene = SendMessageToWX.Req.WXSceneSession  // 分享到会话
                    }
                    // 调用api接口，发送数据到微信
                    CustomApplication.msgApi!!.sendReq(req)
                }
            }
        }
    }
}
