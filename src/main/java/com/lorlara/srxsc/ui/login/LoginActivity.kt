/*
 * Drives a login screen that offers SMS-code login, account/password login and WeChat login, all
 * backed by a LoginViewModel scoped to this activity. initUI wires clicks that call the view
 * model, and initViewModel observes its LiveData results. initData then sets mobile mode to true,
 * which triggers the mode observer for the first time. After a successful login, the EXTRA_TYPE
 * extra decides whether MainActivity is opened before the screen finishes. When the account has no
 * bound mobile, the user is sent to BindMobileActivity instead.
 */
package com.lorlara.srxsc.ui.login

import android.app.Activity
import android.content.Intent
import android.view.View
import androidx.lifecycle.ViewModelProvider
import com.lorlara.lib.base.ViewModelActivity
import com.lorlara.lib.bus.RxBus
import com.lorlara.lib.http.HttpResponseStatus
import com.lorlara.lib.utils.manager.AccountManager
import com.lorlara.lib.widget.TextWatcherWrapper
import com.lorlara.srxsc.R
import com.lorlara.srxsc.entity.LoginUpData
import com.lorlara.srxsc.manager.LoginManager
import com.lorlara.srxsc.ui.home.MainActivity
import com.lorlara.srxsc.ui.web.WebViewActivity
import com.lorlara.srxsc.utils.ThirdLoginUtils
import com.lorlara.srxsc.utils.manager.saveUserInfo
import com.lorlara.srxsc.utils.singleTop
import com.lorlara.srxsc.vm.LoginViewModel
import kotlinx.android.synthetic.main.activity_login.*
import razerdp.util.KeyboardUtils

class LoginActivity : ViewModelActivity<LoginViewModel>(R.layout.activity_login) {

    /**
     * EXTRA_TYPE carries TYPE_LOGIN or TYPE_NORMAL. With TYPE_NORMAL, finishing first starts
     * MainActivity. Any other value, or none, just finishes and returns to the caller.
     */
    companion object {
        private const val EXTRA_TYPE = "type"
        private const val TYPE_LOGIN = "login"
        private const val TYPE_NORMAL = "normal"

        /**
         * Uses TYPE_LOGIN, so after login or the visitor button this screen finishes and the
         * calling activity is shown again.
         */
        fun jump2Login(activity: Activity) {
            val intent = Intent(activity, LoginActivity::class.java)
                .putExtra(EXTRA_TYPE, TYPE_LOGIN)
            activity.startActivity(intent.singleTop())
        }

        /**
         * 普通的跳登录
         */
        fun normalJump(activity: Activity) {
            val intent = Intent(activity, LoginActivity::class.java)
                .putExtra(EXTRA_TYPE, TYPE_NORMAL)
            activity.startActivity(intent.singleTop())
        }
    }

    override fun setViewModel(): LoginViewModel {
        // The AndroidViewModelFactory is built with the Application so it can construct the view
        // model. Passing this activity as the store owner scopes the instance to this activity.
        val factory = ViewModelProvider.AndroidViewModelFactory(application)
        return ViewModelProvider(this, factory).get(LoginViewModel::class.java)
    }

    override fun initUI() {
        tvVisitor.setOnClickListener {
            // MainActivity is opened only for TYPE_NORMAL. Either way the activity finishes.
            if (intent.getStringExtra(EXTRA_TYPE) == TYPE_NORMAL) {
                startActivity(Intent(this, MainActivity::class.java).singleTop())
            }
            finish()
        }

        tvAgreement.setOnClickListener {
            // The selected state serves as the agreement checkbox that the confirm handler checks
            // before any login.
            it.isSelected = !it.isSelected
        }

        tvLoginAccount.setOnClickListener {
            // Flips the mode, so true becomes false and false becomes true. A null value becomes
            // false, which selects account mode.
            viewModel.mobileLoginLiveData.value = viewModel.mobileLoginLiveData.value?.not() ?: false
        }

        etMobile.addTextChangedListener(TextWatcherWrapper {
            // Only the length is checked. Eleven or more characters of any kind show the check
            // icon.
            ivLoginAccountVerify.visibility =
                if ((it?.length ?: 0) >= 11) View.VISIBLE else View.GONE
        })

        etVerify.addTextChangedListener(TextWatcherWrapper {
            ivLoginPasswordVerify.visibility =
                if ((it?.length ?: 0) >= 4) View.VISIBLE else View.GONE
            // The check icon and the get-code button swap at four characters. With 3 characters
            // the button shows; with 4 it is hidden and the icon appears.
            tvGetCode.visibility = if ((it?.length ?: 0) >= 4) View.GONE else View.VISIBLE
        })

        etInvite.addTextChangedListener(TextWatcherWrapper {
            ivLoginInviteVerify.visibility =
                if ((it?.length ?: 0) >= 8) View.VISIBLE else View.GONE
        })

        tvGetCode.setOnClickListener {
            // The raw mobile text is sent without local checks. Progress comes back through
            // countDownLiveData and loginCodeResultLiveData.
            viewModel.getMobileCode(
                etMobile.text.toString(),
                LoginManager.CODE_MOBILE_LOGIN
            )
        }

        tvLoginRegister.setOnClickListener {
            startActivity(Intent(this, RegisterActivity::class.java).singleTop())
        }

        tvLoginAgreement.setOnClickListener {
            WebViewActivity.startProtocol(this)
        }

        tvLoginPolicy.setOnClickListener {
            WebViewActivity.startPolicy(this)
        }

        tvLoginConfirm.setOnClickListener {
            if (!tvAgreement.isSelected) {
                toast(getString(R.string.agree_user_agreement))
                return@setOnClickListener
            }
            // Only an exact true selects mobile login. Null or false falls through to account
            // login.
            if (viewModel.mobileLoginLiveData.value == true) {
                viewModel.mobileLogin(etMobile.text.toString(), etVerify.text.toString())
            } else {
                viewModel.accountLogin(etAccount.text.toString(), etPassword.text.toString())
            }
        }
        tvLoginWeChat.setOnClickListener {
            ThirdLoginUtils.wxLogin(this)
        }
        tvAccountStr.setOnClickListener {
            requestEditTextFocus(etAccount)
        }
        tvPasswordStr.setOnClickListener {
            requestEditTextFocus(etPassword)
        }
        tvMobileStr.setOnClickListener {
            requestEditTextFocus(etMobile)
        }
        tvVerifyStr.setOnClickListener {
            requestEditTextFocus(etVerify)
        }

    }

    override fun initData() {
        viewModel.mobileLoginLiveData.value = true
    }

    override fun initViewModel() {
        viewModel.mobileLoginLiveData.observe(this, {
            tvLoginAccount.text =
                getString(if (it) R.string.account_login else R.string.mobile_login)
            viewMobileLogin.visibility = if (it) View.VISIBLE else View.GONE
            viewAccountLogin.visibility = if (it) View.GONE else View.VISIBLE
            // Copies the text of the panel being hidden into the one being shown. Switching to
            // mobile mode (true) copies the account text into etMobile, and switching back copies
            // etMobile into etAccount.
            val text = if (it) etAccount.text else etMobile.text
            if (it) etMobile.setText(text) else etAccount.setText(text)
        })
        viewModel.countDownLiveData.observe(this, {
            // The button stays disabled while the countdown is positive. For example, 30 shows
            // get_code_again formatted with 30; 0 or below re-enables it and shows get_code.
            tvGetCode.isEnabled = it <= 0
            tvGetCode.text =
                if (it > 0) getString(R.string.get_code_again, it) else getString(R.string.get_code)
        })
        viewModel.loginCodeResultLiveData.observe(this, {
            handlerResponseStatus(it.status, it.statusTip, true)
            if (it.status == HttpResponseStatus.Status.SUCCESS) {
                toast(it.response?.msg ?: getString(R.string.get_code_success))
            }
        })
        viewModel.loginResultLiveData.observe(this, {
            handlerResponseStatus(it.status, it.statusTip, true)
            if (it.status == HttpResponseStatus.Status.SUCCESS) {
                // Posted only after a successful login, not on failure or while loading.
                RxBus.post(LoginUpData(true))
                it.response?.data?.run {
                    // A null token is saved as an empty string. The user info is then saved from
                    // the same data object.
                    AccountManager.saveToken(token ?: "")
                    AccountManager.saveUserInfo(this)
                    // Both false and null for isMobileBind lead to the bind-mobile screen. This
                    // activity is not finished on that branch.
                    if (isMobileBind == true) {
                        if (intent.getStringExtra(EXTRA_TYPE) == TYPE_NORMAL) {
                            startActivity(Intent(this@LoginActivity, MainActivity::class.java).singleTop())
                        }
                        finish()
                    } else {
                        toast(getString(R.string.please_bind_mobile_before_login))
                        BindMobileActivity.fromLogin(this@LoginActivity)
                    }
                }
            }
        })

        // Only a successful WeChat result is forwarded, with its code and the "wechat" type.
        // Unsuccessful results are ignored here.
        viewModel.thirdLoginResultSubscribe().observe(this, {
            if (it.success) {
                viewModel.thirdLogin(it.code, "wechat")
            }
        })

        viewModel.thirdLoginLiveData.observe(this, { loginResult ->
            handlerResponseStatus(loginResult.status, loginResult.statusTip, true)
            // This path opens MainActivity whatever EXTRA_TYPE holds. It posts no LoginUpData and
            // saves no token or user info in this activity.
            if (loginResult.status == HttpResponseStatus.Status.SUCCESS) {
                loginResult.response?.data?.run {
                    if (isMobileBind == true) {
                        startActivity(
                            Intent(
                                this@LoginActivity,
                                MainActivity::class.java
                            ).singleTop()
                        )
                        finish()
                    } else {
                        toast(getString(R.string.please_bind_mobile_before_login))
                        BindMobileActivity.fromLogin(this@LoginActivity)
                    }
                }
            }
        })
    }

    private fun requestEditTextFocus(editText: View) {
        // Nothing happens if the field already has focus or the keyboard is open. Otherwise the
        // field takes focus and KeyboardUtils.open is called with 100 as its second argument.
        if (!editText.hasFocus() && !KeyboardUtils.isOpen(editText)) {
            editText.requestFocus()
            KeyboardUtils.open(editText, 100)
        }
    }

}
