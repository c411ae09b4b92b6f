/*
 * Runs a two-step phone number change: the user first confirms a code sent to the stored number,
 * then requests a code for a new number and submits it with that code. Each button calls a
 * MineViewModel method, and the results come back through LiveData observed in initViewModel.
 * Those observers switch the visible group after verification, drive the code-button countdown,
 * and after a successful change store the new number and return to the account security screen.
 */
package com.lorlara.srxsc.ui.mine

import android.content.Intent
import android.text.TextUtils
import android.view.View
import android.widget.EditText
import android.widget.TextView
import androidx.constraintlayout.widget.Group
import androidx.lifecycle.ViewModelProvider
import com.lorlara.lib.base.ViewModelActivity
import com.lorlara.lib.http.HttpResponseStatus
import com.lorlara.lib.utils.manager.AccountManager
import com.lorlara.lib.widget.TitleBar
import com.lorlara.srxsc.R
import com.lorlara.srxsc.utils.manager.getUserInfo
import com.lorlara.srxsc.utils.manager.saveUserInfo
import com.lorlara.srxsc.vm.MineViewModel

/**
 * 变更手机号界面
 */
class ChangeMobileActivity :
    ViewModelActivity<MineViewModel>(R.layout.activity_change_mobile) {

    override fun setViewModel(): MineViewModel {
        return ViewModelProvider(this, ViewModelProvider.AndroidViewModelFactory(application)).get(
            MineViewModel::class.java
        )
    }

    override fun statusTitleBar(): View {
        return findViewById<TitleBar>(R.id.titleChangeMobile)
    }

    override fun initUI() {
        // A missing user gives the text "null" from toString, which hideMiddleMobile turns into an
        // empty number in the prompt.
        findViewById<TextView>(R.id.tvMobile).text =
            "请输入${hideMiddleMobile(AccountManager.getUserInfo()?.mobile.toString())}收到的短信验证码"
        findViewById<TextView>(R.id.tvGetCode).setOnClickListener {
            // Step one: request a code for the stored number with the "verifymobile" type.
            viewModel.getMobileCode(AccountManager.getUserInfo()?.mobile.toString(), "verifymobile")
        }
        findViewById<TextView>(R.id.tvNext).setOnClickListener {
            // Checks the typed code; the outcome arrives through mobileVerifyData, not here.
            viewModel.mobileVerify(findViewById<EditText>(R.id.edtCode).text.toString())
        }
        findViewById<TextView>(R.id.tvGetMobileCode).setOnClickListener {
            // Step two: request a code for the new number typed in edtMobile, with the
            // "changemobile" type.
            viewModel.getMobileCode(
                findViewById<EditText>(R.id.edtMobile).text.toString(),
                "changemobile"
            )
        }
        findViewById<TextView>(R.id.tvSubmit).setOnClickListener {
            // Submits the new number with its code; edtMobile is read again on success to store
            // the number locally.
            viewModel.changeMobile(
                findViewById<EditText>(R.id.edtMobile).text.toString(),
                findViewById<EditText>(R.id.edtBindCode).text.toString()
            )
        }
    }

    override fun initData() {

    }

    override fun initViewModel() {
        viewModel.countDownLiveData.observe(this, {
            // The button stays disabled while the count is above zero; e.g. 30 shows
            // get_code_again filled with 30, and 0 re-enables it with the plain label.
            findViewById<TextView>(R.id.tvGetCode).isEnabled = it <= 0
            findViewById<TextView>(R.id.tvGetCode).text =
                if (it > 0) getString(R.string.get_code_again, it)
                else getString(R.string.get_code)
        })
        viewModel.loginCodeResultLiveData.observe(this, {
            handlerResponseStatus(it.status, it.statusTip, true)
            // Falls back to the local success string when the response carries no message.
            if (it.status == HttpResponseStatus.Status.SUCCESS)
                toast(it.response?.msg ?: getString(R.string.get_code_success))
        })
        viewModel.mobileVerifyData.observe(this, {
            // Only success advances: the verification group hides and the new-number group
            // appears, while failures leave step one on screen.
            if (it.status == HttpResponseStatus.Status.SUCCESS) {
                findViewById<Group>(R.id.groupOne).visibility = View.GONE
                findViewById<Group>(R.id.groupTwo).visibility = View.VISIBLE
            }
        })
        viewModel.changeMobileData.observe(this, {
            if (it.status == HttpResponseStatus.Status.SUCCESS) {
                // 保存修改后的手机号
                AccountManager.getUserInfo()?.apply {
                    // Saves only when a stored user exists, taking the new value from edtMobile's
                    // current text.
                    mobile = findViewById<EditText>(R.id.edtMobile).text.toString()
                }?.run { AccountManager.saveUserInfo(this) }
                // 返回安全设置界面
                startActivity(Intent(this@ChangeMobileActivity, AccountSafeActivity::class.java))
                // Finishing removes this screen so going back does not return to it.
                finish()
            }
        })
    }

    /**
     * 隐藏手机号中间四位
     */
    private fun hideMiddleMobile(mobile: String): String {
        // Anything shorter than 11 characters, including the "null" text, yields an empty string.
        if (TextUtils.isEmpty(mobile) || mobile.length < 11)
            return ""
        // Replaces indices 3 through 6, so "13812345678" becomes "138****5678".
        return mobile.replaceRange(3, 7, "****")
    }

}
