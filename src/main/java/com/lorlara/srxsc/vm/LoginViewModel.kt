/*
 * Drives the login screen. Each action first checks its input locally; a failed check shows a
 * toast and sends no request. Otherwise the request goes to LoginManager with a
 * ViewModelSubscribeListener bound to a LiveData that the screen observes. Each returned
 * Disposable is added to the inherited dispose container, so the request is tied to the
 * ViewModel's lifetime. Mobile login, account login and registration share one listener, which
 * saves the token and user info before it publishes the response. Third-party results from RxBus
 * reach thirdLoginResultLiveData only after thirdLoginResultSubscribe has been called.
 */
package com.lorlara.srxsc.vm

import android.app.Application
import androidx.lifecycle.MutableLiveData
import cn.jpush.android.api.JPushInterface
import com.raltazo.mvvm.ext.util.logd
import com.lorlara.lib.base.BaseViewModel
import com.lorlara.lib.bus.RxBus
import com.lorlara.lib.http.BaseResponse
import com.lorlara.lib.http.HttpResponse
import com.lorlara.lib.http.ViewModelSubscribeListener
import com.lorlara.lib.utils.ToastUtil
import com.lorlara.lib.utils.manager.AccountManager
import com.lorlara.srxsc.R
import com.lorlara.srxsc.entity.login.BootAdResponse
import com.lorlara.srxsc.entity.login.LoginResponse
import com.lorlara.srxsc.entity.login.ThirdLoginResponse
import com.lorlara.srxsc.manager.LoginManager
import com.lorlara.srxsc.utils.ThirdLoginEvent
import com.lorlara.srxsc.utils.manager.getUserInfo
import com.lorlara.srxsc.utils.manager.saveUserInfo
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import java.util.concurrent.TimeUnit

class LoginViewModel(application: Application) : BaseViewModel(application) {

    /**
     * One LoginManager serves every request made by this ViewModel.
     */
    private val manager = LoginManager()

    //第三方登录结果事件
    private val thirdLoginResultLiveData = MutableLiveData<ThirdLoginEvent>()

    //手机号快速登录
    val mobileLoginLiveData = MutableLiveData<Boolean>()

    //发送验证码结果
    val loginCodeResultLiveData = MutableLiveData<HttpResponse<BaseResponse>>()

    //时间倒计时
    val countDownLiveData: MutableLiveData<Long> = MutableLiveData()

    //登录结果返回
    val loginResultLiveData = MutableLiveData<HttpResponse<LoginResponse>>()

    //绑定手机
    val bindMobileResultLiveData = MutableLiveData<HttpResponse<LoginResponse>>()

    //第三方登录
    val thirdLoginLiveData = MutableLiveData<HttpResponse<ThirdLoginResponse>>()

    //启动图
    val bootAdLiveData = MutableLiveData<HttpResponse<BootAdResponse>>()

    /**
     * 发送验证码
     * @param mobile String 手机号码
     * @param type String  发送用途
     */
    fun getMobileCode(mobile: String, type: String) {
        // checkMobile shows its own toast when the number is rejected, so this method just returns
        // and no request is made.
        if (checkMobile(mobile)) {
            val disposable = manager.mobileCode(type, mobile, object :
                ViewModelSubscribeListener<BaseResponse>(loginCodeResultLiveData) {
                override fun onSuccess(resp: BaseResponse) {
                    super.onSuccess(resp)
                    // The countdown starts only after the server accepts the request, and after
                    // super.onSuccess has published the response.
                    startCountDown()
                }
            })
            dispose.add(disposable)
        }
    }

    /**
     * 验证码倒计时
     * @param max Long 默认30秒
     */
    fun startCountDown(max: Long = 30) {
        // intervalRange emits max + 1 values, 0 through max, with the first at once and then one
        // per second. With the default max of 30, the map below turns these into 30, 29, … 0 over
        // 30 seconds.
        val disposable = Observable.intervalRange(0, max + 1, 0, 1, TimeUnit.SECONDS)
            .observeOn(AndroidSchedulers.mainThread())
            .map {
                max - it
            }.subscribe({
                // observeOn moves delivery to the main thread, which lets value be set directly
                // instead of posted.
                countDownLiveData.value = it
            }, {
                it.printStackTrace()
            })
        dispose.add(disposable)
    }

    /**
     * 绑定手机号
     * @param mobile String
     * @param captcha String
     */
    fun bindMobile(mobile: String, captcha: String) {
        // A captcha shorter than 4 characters is dropped silently, with no toast and no request.
        if (checkMobile(mobile = mobile) && captcha.length>=4) {
            val disposable =
                manager.bindMobile(mobile, captcha, object : ViewModelSubscribeListener<LoginResponse>(bindMobileResultLiveData) {
                    override fun onSuccess(resp: LoginResponse) {
                        // A response with no token is saved as an empty string.
                        AccountManager.saveToken(resp.data?.token ?: "")
                        // If no user info is stored, only the token is saved, and the bind flag
                        // and mobile number are not updated.
                        AccountManager.getUserInfo()?.apply {
                            isMobileBind = true
                            this.mobile = mobile
                            AccountManager.saveUserInfo(this)
                        }
                        // super runs last, so observers are notified only after the account state
                        // has been updated.
                        super.onSuccess(resp)
                    }
                })
            dispose.add(disposable)
        }
    }

    /**
     * 手机号快速登录
     * @param mobile String
     * @param captcha String
     */
    fun mobileLogin(mobile: String, captcha: String) {
        if (checkMobile(mobile) && captcha.length>=4) {
            val disposable = manager.mobileLogin(mobile, captcha, loginResultListener)
            dispose.add(disposable)
        }
    }

    /**
     * 账号密码登录
     * @param account String
     * @param password String
     */
    fun accountLogin(account: String, password: String) {
        if (checkAccount(account) && checkPassword(password)) {
            val disposable = manager.accountLogin(account, password, loginResultListener)
            dispose.add(disposable)
        }
    }

    /**
     * 注册
     * @param account String 账号or手机号
     * @param password String 密码
     * @param passwordAgain String 二次密码
     * @param inviteCode String 邀请码
     */
    fun register(account: String, password: String, passwordAgain: String, inviteCode: String) {
        // passwordAgain is checked only for being non-blank. inviteCode is passed on without any
        // check.
        if (checkAccount(account) && checkPassword(password) && checkPassword(passwordAgain)) {
            val disposable =
                manager.register(account, password, passwordAgain, inviteCode, loginResultListener)
            dispose.add(disposable)
        }
    }

    //登录结果返回监听
    private val loginResultListener = object : ViewModelSubscribeListener<LoginResponse>(loginResultLiveData) {
        override fun onSuccess(resp: LoginResponse) {
            AccountManager.saveToken(resp.data?.token ?: "")
            if (resp.data!=null) {
                AccountManager.saveUserInfo(userInfo = resp.data)
                // The push alias is "user_" followed by the user id. It is set only when data is
                // present.
                JPushInterface.setAlias(application.applicationContext,1000,"user_${resp.data?.userId}")
            }
            super.onSuccess(resp)
        }
    }

    /**
     * 检查手机号码是否有效
     * @param mobile String
     * @return Boolean
     */
    private fun checkMobile(mobile: String): Boolean {
        // Only the length is checked. Any string of 11 or more characters passes, whether or not
        // it is all digits.
        return if (mobile.length < 11) {
            ToastUtil.show(getApplication<Application>().getString(R.string.input_correct_mobile))
            false
        } else {
            true
        }
    }

    /**
     * 检查密码
     * @param password String
     * @return Boolean
     */
    private fun checkPassword(password: String): Boolean {
        // isBlank also covers the empty case, so a password made only of whitespace is rejected.
        return if (password.isEmpty() || password.isBlank()) {
            ToastUtil.show(getApplication<Application>().getString(R.string.input_password))
            false
        } else {
            true
        }
    }

    /**
     * 检查账号
     * @param account String
     * @return Boolean
     */
    private fun checkAccount(account: String): Boolean {
        return if (account.isEmpty() || account.isBlank()) {
            ToastUtil.show(getApplication<Application>().getString(R.string.input_account))
            false
        } else {
            true
        }
    }

    //第三方登录订阅监听
    fun thirdLoginResultSubscribe(): MutableLiveData<ThirdLoginEvent> {
        // Each call adds a new subscription but returns the same LiveData. Calling it twice sets
        // the value twice for each event.
        val disposable = RxBus.toObservable(ThirdLoginEvent::class.java)
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({
                logd("授权执行了","-------------->")
                thirdLoginResultLiveData.value = it
            }, {
                it.printStackTrace()
            })
        dispose.add(disposable)
        return thirdLoginResultLiveData
    }

    //第三方登录
    fun thirdLogin(code: String, platform: String) {
        // This listener only forwards the response to thirdLoginLiveData. Unlike
        // loginResultListener, it stores no token or user info.
        val listener = object :ViewModelSubscribeListener<ThirdLoginResponse>(thirdLoginLiveData) {
            override fun onSuccess(resp: ThirdLoginResponse) {
                super.onSuccess(resp)
            }
        }
        logd("授权执行了1","-------------->")
        val disposable = manager.thirdLogin(code,platform,listener)
        dispose.add(disposable)
    }

    //获取启动图
    fun bootAd() {
        // The base listener is used as is, so the result is only published to bootAdLiveData.
        val disposable = manager.bootAd(ViewModelSubscribeListener(bootAdLiveData))
        dispose.add(disposable)
    }
}
