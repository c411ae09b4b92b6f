/*
 * Wraps the LoginApi endpoints for verification codes, account and mobile login, registration,
 * mobile binding, third-party login and the boot ad. Each endpoint gets one method that hands the
 * API's observable and the caller's listener to the inherited subscribe. The class literal given
 * to BaseManager picks the interface behind apiService. No state is kept between calls, and every
 * method returns the Disposable from subscribe, which the caller keeps so it can dispose of a
 * pending request.
 */
package com.lorlara.srxsc.manager

import com.lorlara.lib.http.BaseManager
import com.lorlara.lib.http.BaseResponse
import com.lorlara.lib.http.ResponseSubscribeListener
import com.lorlara.lib.http.SubscribeListener
import com.lorlara.lib.utils.manager.AccountManager
import com.lorlara.srxsc.api.LoginApi
import com.lorlara.srxsc.entity.login.BootAdResponse
import com.lorlara.srxsc.entity.login.LoginResponse
import com.lorlara.srxsc.entity.login.ThirdLoginResponse

import io.reactivex.disposables.Disposable

class LoginManager : BaseManager<LoginApi>(LoginApi::class.java) {
    companion object {
        /**
         * These are declared with val rather than const, so Kotlin code reads them through the
         * companion's getters instead of inlining them.
         */
        val CODE_MOBILE_LOGIN = "mobilelogin"
        val CODE_BIND = "bindmobile"
    }

    /**
     * AccountManager.token is read when this method runs, so the request carries whatever token is
     * current at that moment. mobileCode is the only method in this class that sends it.
     */
    fun mobileCode(event: String, mobile: String, listener: SubscribeListener<BaseResponse>): Disposable {
        return subscribe(
            apiService.getMobileCode(AccountManager.token, event, mobile),
            ResponseSubscribeListener(listener)
        )
    }

    fun accountLogin(account: String, password: String, listener: SubscribeListener<LoginResponse>): Disposable {
        return subscribe(
            apiService.accountLogin(account, password),
            ResponseSubscribeListener(listener)
        )
    }

    fun mobileLogin(mobile: String, captcha: String, listener: SubscribeListener<LoginResponse>): Disposable {
        return subscribe(
            apiService.mobileLogin(mobile, captcha),
            ResponseSubscribeListener(listener)
        )
    }

    fun register(username: String, password: String, passwordAgain:String,inviteCode:String,listener: SubscribeListener<LoginResponse>): Disposable {
        return subscribe(
                apiService.register(username, password,passwordAgain,inviteCode),
                ResponseSubscribeListener(listener)
        )
    }

    fun bindMobile(mobile: String, captcha: String, listener: SubscribeListener<LoginResponse>): Disposable {
        return subscribe(
            apiService.bindMobile(mobile, captcha),
            ResponseSubscribeListener(listener)
        )
    }

    fun thirdLogin(code: String, platform: String, listener: SubscribeListener<ThirdLoginResponse>): Disposable {
        return subscribe(
            apiService.thirdLogin(code, platform),
            ResponseSubscribeListener(listener)
        )
    }

    fun bootAd(listener: SubscribeListener<BootAdResponse>): Disposable {
        return subscribe(apiService.bootAd(), ResponseSubscribeListener(listener))
    }
}
