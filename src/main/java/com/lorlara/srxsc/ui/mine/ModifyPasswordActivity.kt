/*
 * Changes the password in two steps inside one layout. The user requests an SMS code for the
 * stored mobile number and submits it for verification. On success, the views in groupOne are
 * hidden and groupTwo is shown, where the new password is entered. A successful password change
 * opens AccountSafeActivity and closes this screen. countDownLiveData controls whether the
 * get-code button is enabled and what it says. initData is empty, so every request starts from a
 * click.
 */
package com.lorlara.srxsc.ui.mine

import android.content.Intent
import android.view.View
import android.widget.EditText
import android.widget.TextView
import androidx.constraintlayout.widget.Group
import androidx.lifecycle.ViewModelProvider
import com.lorlara.lib.base.ViewModelActivity
import com.lorlara.lib.http.HttpResponseStatus.Status.SUCCESS
import com.lorlara.lib.utils.manager.AccountManager
import com.lorlara.lib.widget.TitleBar
import com.lorlara.srxsc.R
import com.lorlara.srxsc.utils.manager.getUserInfo
import com.lorlara.srxsc.vm.MineViewModel

class ModifyPasswordActivity : ViewModelActivity<MineViewModel>(R.layout.activity_modify_password) {
    override fun setViewModel(): MineViewModel = ViewModelProvider(this, ViewModelProvider.AndroidViewModelFactory(this.application))[MineViewModel::class.java]

    override fun statusTitleBar(): View? {
        return findViewById<TitleBar>(R.id.titleModify)
    }

    override fun initUI() {
        findViewById<TextView>(R.id.tvMobile).run {
            // If the user info or its mobile is null, toString gives "null". That is shorter than
            // 11 characters, so the prompt has no number in it.
            text = "请输入${AccountManager.getUserInfo()?.mobile.toString().hideMiddleMobile()}收到的短信验证码"
        }
        findViewById<TextView>(R.id.tvGetCode).run {
            setOnClickListener {
                // The mobile number is read from AccountManager at each click, not cached on
                // screen creation.
                viewModel.getMobileCode(AccountManager.getUserInfo()?.mobile.toString(), "verifymobile")
            }
        }
        findViewById<TextView>(R.id.tvNext).run {
            setOnClickListener {
                // The code text is read from the field at click time and sent as typed.
                viewModel.mobileVerify(this@ModifyPasswordActivity.findViewById<EditText>(R.id.edtCode).text.toString())
            }
        }
        findViewById<TextView>(R.id.tvDefine).run {
            setOnClickListener {
                viewModel.modifyPassword(this@ModifyPasswordActivity.findViewById<EditText>(R.id.edtPassword).text.toString())
            }
        }
    }

    override fun initViewModel() {
        viewModel.apply {
            modifyPasswordData.observe(this@ModifyPasswordActivity) {
                if (it.status == SUCCESS) {
                    // finish removes this screen, so going back from the account safety page does
                    // not return to a half-finished change.
                    startActivity(Intent(this@ModifyPasswordActivity, AccountSafeActivity::class.java))
                    finish()
                }
            }

            loginCodeResultLiveData.observe(this@ModifyPasswordActivity) {
                // The base class handles the status first; only on success is a toast shown, using
                // the server message or the default success string.
                handlerResponseStatus(it.status, it.statusTip, true)
                if (it.status == SUCCESS) toast(it.response?.msg ?: getString(R.string.get_code_success))
            }

            mobileVerifyData.observe(this@ModifyPasswordActivity) {
                if (it.status == SUCCESS) {
                    // INVISIBLE keeps the first group's space in the layout while the second group
                    // takes over.
                    findViewById<Group>(R.id.groupOne).visibility = View.INVISIBLE
                    findViewById<Group>(R.id.groupTwo).visibility = View.VISIBLE
                }
            }

            countDownLiveData.observe(this@ModifyPasswordActivity) {
                findViewById<TextView>(R.id.tvGetCode).run {
                    // A positive remaining count disables the button and shows the countdown
                    // label; for example, 42 shows the "again" text with 42. A count of 0 or less
                    // enables it and shows the default label.
                    isEnabled = it <=0
                }
                findViewById<TextView>(R.id.tvGetCode).text = if (it > 0) getString(R.string.get_code_again, it) else getString(R.string.get_code)
            }
        }
    }

    // Masks the 4th to 7th digits; anything shorter than 11 characters yields ""
    private fun String.hideMiddleMobile(): String {
        return if (isEmpty() || length < 11) ""
        else replaceRange(3, 7, "****")
    }

    override fun initData() {

    }
}
