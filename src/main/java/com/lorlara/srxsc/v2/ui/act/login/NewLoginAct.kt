/*
 * Drives the login screen. initView wires the inputs and buttons to LoginModel requests, and
 * createObserver turns each request's state into saved credentials, navigation or a toast. A login
 * tap checks the agreement box and the fields needed by the current loginType before sending that
 * mode's request. WeChat login goes through an authorization result that becomes a third-party
 * login request. The shared-preference flags isGoToHome, isNewHomeRefreshData and isFirstMain
 * carry state from here to the home screen.
 */
package com.lorlara.srxsc.v2.ui.act.login

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.text.TextPaint
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.view.View
import androidx.activity.viewModels
import cn.jpush.android.api.JPushInterface
import com.raltazo.mvvm.ext.parseState
import com.raltazo.mvvm.ext.setSingleClickListener
import com.raltazo.mvvm.ext.view.textStringTrim
import com.raltazo.mvvm.util.CommonUtil
import com.raltazo.mvvm.util.RxTextTool
import com.lorlara.lib.utils.manager.AccountManager
import com.lorlara.lib.utils.SPUtil
import com.lorlara.srxsc.R
import com.lorlara.srxsc.databinding.AcLoginBinding
import com.lorlara.srxsc.ui.home.MainActivity
import com.lorlara.srxsc.ui.login.BindMobileActivity
import com.lorlara.srxsc.ui.web.WebViewActivity
import com.lorlara.srxsc.utils.ThirdLoginUtils
import com.lorlara.srxsc.utils.manager.saveUserInfo
import com.lorlara.srxsc.utils.singleTop
import com.lorlara.srxsc.v2.base.BaseActivity
import com.lorlara.srxsc.v2.ui.prpush.PRPushActivity
import com.lorlara.srxsc.vm.BaseModel
import com.lorlara.srxsc.vm.LoginModel
import com.lorlara.srxsc.widget.dialog.NewLoginHintDialog
import com.lorlara.srxsc.widget.dialog.SureLinstener
import razerdp.util.KeyboardUtils

/**
 * Login screen with three modes in viewModel.loginType: 1 is account and password, 2 is phone and
 * code, 3 is register. A successful login or third-party login closes the screen, and only opens
 * MainActivity when the "isGoToHome" flag is false.
 */
class NewLoginAct: BaseActivity<BaseModel, AcLoginBinding>() {

    /**
     * The hint dialog is built on first use, so a session that never shows it never creates it.
     */
    val mLoginHintDialog: NewLoginHintDialog by lazy { NewLoginHintDialog(this) }

    /**
     * viewModels() scopes LoginModel to this activity, so its LiveData outlive configuration
     * changes and the observers registered below attach to the same instances again.
     */
    val viewModel: LoginModel by viewModels()

    var sure = true

    /**
     * The observers are registered here, so each result is handled only while this activity's
     * lifecycle is active.
     */
    override fun createObserver() {
        super.createObserver()
        // parseState sends a success value to the first lambda and an error to the second, which
        // shows the error's errorMsg as a toast.
        viewModel.loginData.observe(this) { state->
            parseState(state, {
                // User info and token are both stored before any navigation or finish(), and a
                // null token is stored as an empty string.
                AccountManager.saveUserInfo(it)
                AccountManager.saveToken(it.token.orEmpty())
                // The flag is read with a default of false and written back as false, so on this
                // path MainActivity is only skipped when something else has set it to true.
                if (!SPUtil.getInstance("isGoToHome").getBoolean("isGoToHome",false)) {
                    SPUtil.getInstance("isGoToHome").putBoolean("isGoToHome",false)
                    val isFirstMain = SPUtil.getInstance("isNewHomeRefreshData")
                    // Setting this flag after a login asks the home screen to reload its data for
                    // the new account.
                    isFirstMain.putBoolean("isNewHomeRefreshData", true)
                    startActivity(Intent(this, MainActivity::class.java).singleTop())
                }
                finish()
            }, {
                showToast(it.errorMsg)
            })
        }
        viewModel.thirdLoginData.observe(this) { state ->
            parseState(state, {
                // The token is saved before the bind check, so an account that still needs a
                // mobile bind is already stored when BindMobileActivity opens.
                AccountManager.saveToken(it.token.orEmpty())
                AccountManager.saveUserInfo(it)
                // The == true check treats a null isMobileBind as not bound, so a missing flag
                // also leads to the bind screen.
                if (it.isMobileBind == true) {
                    if (!SPUtil.getInstance("isGoToHome").getBoolean("isGoToHome",false)) {
                        SPUtil.getInstance("isGoToHome").putBoolean("isGoToHome",false)
                        val isFirstMain = SPUtil.getInstance("isNewHomeRefreshData")
                        isFirstMain.putBoolean("isNewHomeRefreshData", true)
                        startActivity(Intent(this, MainActivity::class.java).singleTop())
                    }
                    // Calling finish() a second time has no further effect once the activity is
                    // finishing.
                    finish()
                    finish()
                } else {
                    // The screen stays open here, so the user comes back to it after binding.
                    showToast(getString(R.string.please_bind_mobile_before_login))
                    BindMobileActivity.fromLogin(this)
                }
            }, {
                showToast(it.errorMsg)
            })
        }
        // A WeChat authorization result only starts the server login when it succeeded, and a
        // failed or cancelled result is dropped without a message.
        viewModel.thirdLoginResultSubscribe().observe(this) {
            if (it.success) {
                // The authorization code goes to thirdLogin with the platform name "wechat", and
                // the server's answer arrives through the thirdLoginData observer above.
                viewModel.thirdLogin(it.code, "wechat")
            }
        }
        viewModel.mobileCodeData.observe(this) { state ->
            parseState(state, {
                // The countdown on tvCode starts only after the server accepts the code request,
                // not when the button is tapped.
                CommonUtil.countDown(mDatabind.tvCode)
            }, {
                showToast(it.errorMsg)
            })
        }
    }

    override fun initView(savedInstanceState: Bundle?) {
        // Push is initialised with debug logging off each time this screen is created.
        JPushInterface.setDebugMode(false)
        JPushInterface.init(this)
        // Confirming the hint dialog counts as agreeing to the terms, so the checkbox is ticked
        // before WeChat login starts. Closing the dialog leaves it unticked.
        mLoginHintDialog.setSureLinstener(object : SureLinstener {
            override fun onSure() {
                mDatabind.ck.isChecked = true
                ThirdLoginUtils.wxLogin(this@NewLoginAct)
            }

            override fun onClose() {
                mDatabind.ck.isChecked = false
            }
        })
        addLoadingObserve(viewModel)
        mDatabind.model = viewModel
        // Both spans paint in the app colour without an underline. The first opens the protocol
        // page and the second the policy page through WebViewActivity.
        val clickableSpan = object : ClickableSpan() {
            override fun onClick(widget: View) {
                WebViewActivity.startProtocol(this@NewLoginAct)
            }

            override fun updateDrawState(ds: TextPaint) {
                ds.color = CommonUtil.getColor(this@NewLoginAct, R.color.app_app)
                ds.isUnderlineText = false
            }
        }
        val clickableSpan2 = object : ClickableSpan() {
            override fun onClick(widget: View) {
                WebViewActivity.startPolicy(this@NewLoginAct)
            }

            override fun updateDrawState(ds: TextPaint) {
                ds.color = CommonUtil.getColor(this@NewLoginAct, R.color.app_app)
                ds.isUnderlineText = false
            }
        }
        // The screen always opens in account-and-password mode (1).
        viewModel.loginType.set(1)
        setNoStatusBar()
        mDatabind.apply {
            tvTuiJianSetting.setOnClickListener {
                startActivity(Intent(this@NewLoginAct,PRPushActivity::class.java))
            }
            // Without LinkMovementMethod the clickable spans in tvZc would draw but not respond to
            // taps.
            tvZc.movementMethod=LinkMovementMethod.getInstance()
            mImmersionBar.titleBar(view).init()
            RxTextTool.getBuilder("").append("  已阅读并同意")
                .append("《用户服务协议》").setForegroundColor(CommonUtil.getColor(this@NewLoginAct, R.color.app_app))
                .setClickSpan(clickableSpan)
                .append("和")
                .append("《用户隐私政策》").setForegroundColor(CommonUtil.getColor(this@NewLoginAct, R.color.app_app))
                .setClickSpan(clickableSpan2)
                .into(tvZc)


            // Closing without logging in still goes to MainActivity and marks "isFirstMain", so
            // the user lands on the mall as a guest.
            tvClose.setOnClickListener {
                val haveFirstToMall = SPUtil.getInstance("isFirstMain")
                haveFirstToMall.putBoolean("isFirstMain", true)
                startActivity(Intent(this@NewLoginAct,MainActivity::class.java).singleTop())
                // Finishing after starting MainActivity keeps this screen out of the back stack,
                // so Back from the mall does not return here.
                finish()

            }
            // These three buttons only switch loginType; text already typed in the fields stays as
            // it is.
            tvAccount.setOnClickListener {
                viewModel.loginType.set(1)
            }
            tvPhone.setOnClickListener {
                viewModel.loginType.set(2)
            }
            tvRegister.setOnClickListener {
                viewModel.loginType.set(3)
            }
            // The 1000 ms single-click window stops repeated taps from starting WeChat
            // authorization more than once.
            ivWeChat.setSingleClickListener(1000) {
                // Both branches can end in the same wxLogin call, directly here or later from the
                // dialog's confirm handler.
                if (ck.isChecked) {
                    ThirdLoginUtils.wxLogin(this@NewLoginAct)
                } else {
                    mLoginHintDialog.show()
                }
            }
            tvCode.setSingleClickListener(1000) {
                // Only emptiness is checked; the trimmed phone is sent in whatever format it was
                // typed.
                if (etPhone.textStringTrim().isEmpty()) {
                    showToast("手机号不能为空！")
                    return@setSingleClickListener
                }
                // "mobilelogin" is the purpose sent with the code request. Registration in mode 3
                // reuses the code field, which is filled through this same button.
                viewModel.getMobileCode("mobilelogin",etPhone.textStringTrim())
            }
            tvLogin.setSingleClickListener(1000) {
                // The keyboard closes before any check, so it is hidden even when a toast then
                // rejects the tap.
                KeyboardUtils.close(tvLogin)
                // Agreeing to the terms is checked first, so it applies to every login mode.
                if (!ck.isChecked) {
                    showToast("请先同意协议！")
                    return@setSingleClickListener
                }
                // Every mode needs the phone field, registration included.
                if (etPhone.textStringTrim().isEmpty()){
                    showToast("手机号不能为空！")
                    return@setSingleClickListener
                }
                // The three loginType checks are separate ifs, but each sets or reads one value,
                // so at most one request is sent per tap.
                if (viewModel.loginType.get()==1){
                    if (etPassword.textStringTrim().isEmpty()){
                        showToast("密码不能为空！")
                        return@setSingleClickListener
                    }
                    // Both values are trimmed, so spaces typed at the start or end of the password
                    // never reach the server.
                    viewModel.login(
                        etPhone.textStringTrim(),
                        etPassword.textStringTrim()
                    )
                }
                if (viewModel.loginType.get() == 2) {
                    if (etCode.textStringTrim().isEmpty()){
                        showToast("验证码不能为空！")
                        return@setSingleClickListener
                    }
                    // Phone-and-code login needs only the phone and a non-empty code; the password
                    // field is ignored in this mode.
                    viewModel.mobileLogin(etPhone.textStringTrim(), etCode.textStringTrim())
                }
                // Registration requires both passwords to match after trimming. The code is not
                // checked here and may be sent empty.
                if (viewModel.loginType.get()==3){
                    if (etPassword.textStringTrim().isEmpty()){
                        showToast("密码不能为空！")
                        return@setSingleClickListener
                    }
                    if (etPasswordAgain.textStringTrim().isEmpty()){
                        showToast("密码不能为空！")
                        return@setSingleClickListener
                    }
                    if (etPasswordAgain.textStringTrim()!=etPassword.textStringTrim()){
                        showToast("两个密码不相同！")
                        return@setSingleClickListener
                    }
                    // Both passwords are sent even though they are already known to match at this
                    // point.
                    viewModel.register(etPhone.textStringTrim(),etPassword.textStringTrim(),etPasswordAgain.textStringTrim(),etCode.textStringTrim())
                }
            }



        }
    }

    /**
     * Left empty on purpose, so an expired token does not redirect from the login screen to
     * itself.
     */
    override fun tokenExpiredObserver(message: String) {

    }

    override fun layoutId(): Int=R.layout.ac_login

    /**
     * The two launchers both use singleTop and differ only in the value they put under EXTRA_TYPE.
     */
    companion object {

        /**
         * EXTRA_TYPE is written by both launchers below and is not read in this class.
         */
        private const val EXTRA_TYPE = "type"
        private const val TYPE_LOGIN = "login"
        private const val TYPE_NORMAL = "normal"

        fun jump2Login(activity: Activity) {
            activity.startActivity(Intent(activity, NewLoginAct::class.java).putExtra(EXTRA_TYPE, TYPE_LOGIN).singleTop())
        }

        fun normalJump(activity: Activity) {
            activity.startActivity(Intent(activity, NewLoginAct::class.java).putExtra(EXTRA_TYPE, TYPE_NORMAL).singleTop())
        }
    }
}
