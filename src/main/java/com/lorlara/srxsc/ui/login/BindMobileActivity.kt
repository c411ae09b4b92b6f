/*
 * Runs a screen where the user binds a mobile number with a verification code. Clicks read the
 * phone and code fields and call the LoginViewModel. Its LiveData results are observed in
 * initViewModel to drive the countdown label and toasts, and on a successful bind to store the
 * account and restart MainActivity in a fresh task. The launch extra set by fromLogin or
 * fromRegister decides what a back press does.
 */
package com.lorlara.srxsc.ui.login

import android.app.Activity
import android.content.Intent
import android.view.View
import android.widget.EditText
import android.widget.TextView
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import com.lorlara.lib.base.ViewModelActivity
import com.lorlara.lib.http.HttpResponseStatus.Status
import com.lorlara.lib.utils.manager.AccountManager
import com.lorlara.lib.widget.TitleBar
import com.lorlara.srxsc.R
import com.lorlara.srxsc.entity.login.LoginResponse
import com.lorlara.srxsc.manager.LoginManager
import com.lorlara.srxsc.ui.home.MainActivity
import com.lorlara.srxsc.ui.web.WebViewActivity
import com.lorlara.srxsc.utils.singleTop
import com.lorlara.srxsc.utils.manager.saveUserInfo
import com.lorlara.srxsc.v2.ui.act.login.NewLoginAct
import com.lorlara.srxsc.vm.LoginViewModel

class BindMobileActivity : ViewModelActivity<LoginViewModel>(R.layout.activity_bind_mobile) {
    companion object {
        /**
         * Int extra: 0 from fromLogin, 1 from fromRegister; only onBackPressed reads it.
         */
        private val EXTRA_TYPE: String = "type"

        fun fromLogin(activity: Activity) {
            val intent = Intent(activity,BindMobileActivity::class.java)
                .putExtra(EXTRA_TYPE,0)
            activity.startActivity(intent.singleTop())
        }

        fun fromRegister(activity: Activity) {
            val intent = Intent(activity,BindMobileActivity::class.java)
                .putExtra(EXTRA_TYPE,1)
            activity.startActivity(intent.singleTop())
        }
    }

    override fun setViewModel(): LoginViewModel {
        // The application-backed factory lets the provider create LoginViewModel, and the provider
        // keeps one instance for this activity across configuration changes.
        val vmProvider = ViewModelProvider(this, ViewModelProvider.AndroidViewModelFactory(application))
        return vmProvider[LoginViewModel::class.java]
    }

    override fun statusTitleBar(): View {
        return findViewById<TitleBar>(R.id.titleBind)
    }

    override fun initUI() {
        findViewById<TextView>(R.id.tvLoginAgree).setOnClickListener {
            // The selected state of this view is the only record of consent; the bind click checks
            // it before sending anything.
            it.isSelected = !it.isSelected
        }
        findViewById<TextView>(R.id.tvGetCode).setOnClickListener {
            val phone = findViewById<EditText>(R.id.etMobile).text.toString()
            // The phone text is sent unchecked, tagged with the bind purpose code.
            viewModel.getMobileCode(phone, LoginManager.CODE_BIND)
        }
        findViewById<TextView>(R.id.tvLoginAgreement).setOnClickListener {
            //协议
            WebViewActivity.startProtocol(this)
        }
        findViewById<TextView>(R.id.tvBind).setOnClickListener {
            val isAgree = findViewById<TextView>(R.id.tvLoginAgree).isSelected
            if (!isAgree) {
                toast(getString(R.string.agree_user_agreement))
                return@setOnClickListener
            }
            val phone = findViewById<EditText>(R.id.etMobile).text.toString()
            val code = findViewById<EditText>(R.id.etVerify).text.toString()
            viewModel.bindMobile(phone, code)
        }
    }

    override fun initViewModel() {
        viewModel.countDownLiveData.observe(this, Observer {
            // A remaining count of 30 disables the button and shows get_code_again with 30; at 0
            // or below it re-enables and shows get_code.
            findViewById<TextView>(R.id.tvGetCode).isEnabled = it <= 0L
            findViewById<TextView>(R.id.tvGetCode).text = if (it > 0) {
                getString(R.string.get_code_again, it)
            } else {
                getString(R.string.get_code)
            }
        })
        viewModel.loginCodeResultLiveData.observe(this) {
            // The status and tip go to the base handling first; only SUCCESS gets extra work here.
            handlerResponseStatus(it.status, it.statusTip, true)
            when (it.status) {
                // The server message is preferred; the local success text is used only when msg or
                // the response is null.
                Status.SUCCESS -> toast(
                    it.response?.msg ?: getString(R.string.get_code_success)
                )

                else -> {}
            }
        }
        viewModel.bindMobileResultLiveData.observe(this) {
            handlerResponseStatus(it.status, it.statusTip, true)
            when (it.status) {
                Status.SUCCESS -> {
                    //保存
                    it.response?.data?.token?.let { token -> AccountManager.saveToken(token) }
                    // The token and the user info are saved only when present, so the forced
                    // unwraps below run after a non-null check.
                    if (it.response?.data != null) {
                        AccountManager.saveUserInfo(it.response!!.data!!)
                    }
                    toast(getString(R.string.bind_success))
                    val intent = Intent(this@BindMobileActivity, MainActivity::class.java)
                    // Clearing the task means back from MainActivity cannot return to this bind
                    // screen.
                    intent.flags = Intent.FLAG_ACTIVITY_CLEAR_TOP or
                            Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK
                    startActivity(intent)
                }
                else -> {

                }
            }
        }
    }

    override fun onBackPressed() {
        super.onBackPressed()
        // A missing extra defaults to 0, so it takes the login path and clears stored user info.
        val type = intent.getIntExtra(EXTRA_TYPE,0)
        if (type == 1) {
            NewLoginAct.normalJump(this)
        } else {
            AccountManager.clearUserInfo()
        }
    }

}
