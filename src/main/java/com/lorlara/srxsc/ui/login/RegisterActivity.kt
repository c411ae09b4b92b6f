/*
 * Runs the sign-up screen: it gathers the account, password, repeated password and invite code and
 * sends them to LoginViewModel.register. Sending is blocked until the agreement toggle is
 * selected. The result comes back on loginResultLiveData. On success the user goes to MainActivity
 * if their mobile is bound, or to BindMobileActivity if not.
 */
package com.lorlara.srxsc.ui.login

import android.content.Intent
import android.view.View
import android.widget.EditText
import android.widget.TextView
import androidx.lifecycle.ViewModelProvider
import com.lorlara.lib.base.ViewModelActivity
import com.lorlara.lib.http.HttpResponseStatus
import com.lorlara.lib.widget.TitleBar
import com.lorlara.srxsc.R
import com.lorlara.srxsc.ui.home.MainActivity
import com.lorlara.srxsc.ui.web.WebViewActivity
import com.lorlara.srxsc.utils.singleTop
import com.lorlara.srxsc.vm.LoginViewModel

class RegisterActivity : ViewModelActivity<LoginViewModel>(R.layout.activity_register) {

    override fun setViewModel(): LoginViewModel {
        // The view model is scoped to this activity, so the observer in initViewModel watches the
        // same instance that register is called on.
        return ViewModelProvider(this, ViewModelProvider.AndroidViewModelFactory(application)).get(LoginViewModel::class.java)
    }

    override fun statusTitleBar(): View {
        return findViewById<TitleBar>(R.id.titleRegister)
    }

    override fun initUI() {
        findViewById<TextView>(R.id.tvLoginAgree).setOnClickListener {
            // The selected state of this view serves as the agreement checkbox, and the register
            // click reads it.
            it.isSelected = !it.isSelected
        }
        findViewById<TextView>(R.id.tvLoginAgreement).setOnClickListener {
            WebViewActivity.startProtocol(this)
        }
        findViewById<TextView>(R.id.tvRegister).setOnClickListener {
            // If the toggle is unselected, the user sees a toast and register is never called.
            if (!findViewById<TextView>(R.id.tvLoginAgree).isSelected) {
                toast(getString(R.string.agree_user_agreement))
                return@setOnClickListener
            }
           // The text of all four fields is passed exactly as typed, with no trimming or checks in
           // this screen.
           getViewModel().register(
                findViewById<EditText>(R.id.etAccount).text.toString(),
                findViewById<EditText>(R.id.etPassword).text.toString(),
                findViewById<EditText>(R.id.etPasswordAgain).text.toString(),
                findViewById<EditText>(R.id.etInvite).text.toString()
            )
        }
    }

    override fun initViewModel() {
        getViewModel().loginResultLiveData.observe(this) {
            // This runs for every emitted status, not only success, so non-success results are
            // handled here too.
            handlerResponseStatus(it.status, it.statusTip)
            if (it.status == HttpResponseStatus.Status.SUCCESS) {
                it.response?.let { loginResponse ->
                    loginResponse.data?.let { loginData ->
                        if (loginData.isMobileBind == true) {
                            toast(getString(R.string.register_success))
                            startActivity(singleTop(Intent(this, MainActivity::class.java)))
                        } else {
                            BindMobileActivity.fromRegister(this)
                        }
                    }
                }
            }
        }
    }

}
