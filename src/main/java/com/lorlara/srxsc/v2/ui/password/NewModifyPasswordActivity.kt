/*
 * A three-step password change screen: the user requests an SMS code for the account's mobile
 * number, submits the code for verification, then enters a new password twice. Click handlers in
 * initUI call MineViewModel, and each result comes back through a LiveData observed in
 * initViewModel. Those observers move the screen between steps by switching the visibility of
 * groupOne, groupTwo and groupThree. Logging out goes through a separate SettingViewModel, which
 * ends on the login screen.
 */
package com.lorlara.srxsc.v2.ui.password

import android.text.TextUtils
import android.view.View
import android.widget.EditText
import android.widget.TextView
import androidx.activity.viewModels
import androidx.constraintlayout.widget.Group
import androidx.lifecycle.ViewModelProvider
import com.lorlara.lib.base.ViewModelActivity
import com.lorlara.lib.http.HttpResponseStatus
import com.lorlara.lib.utils.SPUtil
import com.lorlara.lib.utils.manager.AccountManager
import com.lorlara.lib.widget.TitleBar
import com.lorlara.srxsc.R
import com.lorlara.srxsc.utils.Tools
import com.lorlara.srxsc.utils.manager.getUserInfo
import com.lorlara.srxsc.v2.ui.act.login.NewLoginAct
import com.lorlara.srxsc.vm.MineViewModel
import com.lorlara.srxsc.vm.SettingViewModel
import com.lorlara.srxsc.widget.SecondPasswdEditText

/**
 * 新的修改密码页面
 */
class NewModifyPasswordActivity : ViewModelActivity<MineViewModel>(R.layout.activity_modify_password_new) {
    /**
     * A second, activity-scoped view model that is used only for logout, next to the MineViewModel
     * supplied by the base class.
     */
    private val settingViewModel: SettingViewModel by viewModels()

    /**
     * MineViewModel is built with AndroidViewModelFactory so that it receives the Application
     * instance.
     */
    override fun setViewModel(): MineViewModel {
        return ViewModelProvider(
            this,
            ViewModelProvider.AndroidViewModelFactory(application)
        )[MineViewModel::class.java]
    }

    override fun statusTitleBar(): View {
        return findViewById<TitleBar>(R.id.titleModify)
    }

    override fun initData() {
    }

    override fun initUI() {
        // When getUserInfo() or mobile is null, toString() yields the text "null", which is
        // shorter than 11 characters, so hideMiddleMobile returns "" and the prompt shows no
        // number.
        findViewById<TextView>(R.id.tvMobile).text =
            "请输入" + hideMiddleMobile(AccountManager.getUserInfo()?.mobile.toString()) + "收到的短信验证码"

        findViewById<TextView>(R.id.tvGetCode).setOnClickListener {
            // Requests a code for the logged-in mobile with type "verifymobile"; the countdown
            // observer below keeps this button disabled while the timer is positive.
            viewModel.getMobileCodeNew(
                AccountManager.getUserInfo()?.mobile.toString(),
                "verifymobile",
                60 - 1
            )
        }
        findViewById<TextView>(R.id.tvNext).setOnClickListener {
            // Sends the typed code unchecked; only a SUCCESS result moves the screen on to the
            // password step.
            viewModel.mobileVerify(
                findViewById<EditText>(R.id.edtCode).text.toString()
            )
        }
        findViewById<TextView>(R.id.tvDefine).setOnClickListener {
            val password = findViewById<SecondPasswdEditText>(R.id.edtPassword).text.toString()
            val pswNew = findViewById<SecondPasswdEditText>(R.id.edtNewPassword).text.toString()
            // The checks run in order (both fields filled, fields equal, Tools.isValidPassword),
            // and only the first failing check writes its message into tvNewPwdHint.
            if (password.isNotEmpty() && pswNew.isNotEmpty()) {
                if (password == pswNew) {
                    if (Tools.isValidPassword(password)) {
                        // Reads edtPassword again; here it equals pswNew, so either field's value
                        // is the new password.
                        viewModel.modifyPassword(
                            findViewById<SecondPasswdEditText>(R.id.edtPassword).text.toString()
                        )
                    } else {
                        findViewById<TextView>(R.id.tvNewPwdHint).text = "密码过于简单，请重新设置 \n 密码中需包含字母和数字，且大于8位数"
                        findViewById<TextView>(R.id.tvNewPwdHint).visibility = View.VISIBLE
                    }
                } else {
                    findViewById<TextView>(R.id.tvNewPwdHint).text = "两次输入密码不一致，请重新输入"
                    findViewById<TextView>(R.id.tvNewPwdHint).visibility = View.VISIBLE
                }
            } else {
                findViewById<TextView>(R.id.tvNewPwdHint).text = "两次输入密码不能为空，请输入完整"
                findViewById<TextView>(R.id.tvNewPwdHint).visibility = View.VISIBLE
            }
        }
        findViewById<TextView>(R.id.tvRelNewLogin).setOnClickListener {
            settingViewModel.logout()
        }
    }

    override fun initViewModel() {
        settingViewModel.logoutLiveData.observe(this) {
            handlerResponseStatus(it.status, it.statusTip)
            // On success, sets "isLogout" in the "switch" store and "isNewHomeRefreshData" in its
            // own store before jumping to login.
            if (it.status == HttpResponseStatus.Status.SUCCESS) {
                SPUtil.getInstance("switch").putBoolean("isLogout", true)
                SPUtil.getInstance("isNewHomeRefreshData")
                    .putBoolean("isNewHomeRefreshData", true)
                NewLoginAct.jump2Login(this)
            }
        }

        viewModel.modifyPasswordData.observe(this) {
            when (it.status) {
                HttpResponseStatus.Status.SUCCESS -> {
                    // A successful change hides any earlier hint and the first two steps, leaving
                    // only groupThree visible.
                    findViewById<TextView>(R.id.tvNewPwdHint).visibility = View.GONE
                    findViewById<Group>(R.id.groupOne).visibility = View.GONE
                    findViewById<Group>(R.id.groupTwo).visibility = View.GONE
                    findViewById<Group>(R.id.groupThree).visibility = View.VISIBLE
                }
                HttpResponseStatus.Status.FAILURE -> {
                    findViewById<TextView>(R.id.tvNewPwdHint).visibility = View.VISIBLE
                    findViewById<TextView>(R.id.tvNewPwdHint).text = it.statusTip
                }
                else -> {}
            }
        }
        viewModel.mobileVerifyData.observe(this) {
            when (it.status) {
                HttpResponseStatus.Status.SUCCESS -> {
                    // groupOne becomes INVISIBLE rather than GONE, so it still takes up layout
                    // space while groupTwo is shown.
                    findViewById<Group>(R.id.groupOne).visibility = View.INVISIBLE
                    findViewById<Group>(R.id.groupTwo).visibility = View.VISIBLE
                    findViewById<Group>(R.id.groupThree).visibility = View.GONE
                }
                HttpResponseStatus.Status.FAILURE -> {
                    showToast(it.statusTip, this)
                }
                else -> {}
            }
        }
        viewModel.loginCodeResultLiveData.observe(this) {
            if (it.status == HttpResponseStatus.Status.SUCCESS) {
                // Falls back to the get_code_success string when the response or its msg is null.
                showToast(it.response?.msg ?: getString(R.string.get_code_success), this)
            }
            if (it.status == HttpResponseStatus.Status.FAILURE) {
                showToast(it.statusTip, this)
            }
        }
        viewModel.countDownLiveData.observe(this) {
            // The button is enabled only at zero or below; e.g. 30 disables it and shows
            // get_code_again_new with 30, while 0 enables it with get_code_new.
            findViewById<TextView>(R.id.tvGetCode).isEnabled = it <= 0

            findViewById<TextView>(R.id.tvGetCode).text = if (it > 0) {
                getString(R.string.get_code_again_new, it)
            } else {
                getString(R.string.get_code_new)
            }
        }
    }

    //手机号中间四位变星号
    private fun hideMiddleMobile(mobile: String): String {
        // Only strings of at least 11 characters are masked, replacing indices 3 to 6:
        // "13812345678" becomes "138****5678"; shorter or empty input returns "".
        if (!TextUtils.isEmpty(mobile) && mobile.length >= 11) {
            return mobile.replaceRange(3, 7, "****")
        }
        return ""
    }
}
