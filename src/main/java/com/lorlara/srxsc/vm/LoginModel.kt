/*
 * Sends login, registration and verification-code requests through getApiService and publishes
 * each result into a MutableLiveData of ResultState for the UI to observe. The request helper is
 * called with true as its last argument everywhere except getJgGetMobile, which passes false.
 * Account login, mobile login and registration all post into loginData. Third-party authorization
 * results arrive as ThirdLoginEvent objects on RxBus and are forwarded into a LiveData.
 */
package com.lorlara.srxsc.vm

import androidx.lifecycle.MutableLiveData
import com.raltazo.mvvm.callback.databind.IntObservableField
import com.raltazo.mvvm.ext.request
import com.raltazo.mvvm.ext.util.logd
import com.raltazo.mvvm.state.ResultState
import com.lorlara.lib.bus.RxBus
import com.lorlara.srxsc.entity.login.JgGetMobileInfo
import com.lorlara.srxsc.entity.login.UserInfo
import com.lorlara.srxsc.utils.ThirdLoginEvent
import com.lorlara.srxsc.v2.http.getApiService
import io.reactivex.android.schedulers.AndroidSchedulers

class LoginModel : BaseModel() {

    var loginType = IntObservableField(1)


    var mobileCodeData = MutableLiveData<ResultState<Any>>()

    fun getMobileCode(event: String, mobile: String) {
        request({ getApiService().getMobileCode(event, mobile) }, mobileCodeData, true)
    }


    var loginData = MutableLiveData<ResultState<UserInfo>>()

    fun register(username: String, password: String, repassword: String, invite_code: String) {
        request({ getApiService().register(username, password, repassword, invite_code) }, loginData, true)
    }

    var mobileLoginByPhoneData = MutableLiveData<ResultState<UserInfo>>()

    fun mobileLoginByPhone(mobile: String) {
        request({ getApiService().mobileLoginByPhone(mobile) }, loginData, true)
    }

    var getJgGetMobileData = MutableLiveData<ResultState<JgGetMobileInfo>>()

    fun getJgGetMobile(login_token: String) {
        request({ getApiService().getJgGetMobile(login_token) }, getJgGetMobileData, false)
    }


    var thirdLoginData = MutableLiveData<ResultState<UserInfo>>()
    fun thirdLogin(code: String, platform: String) {
        request({ getApiService().thirdLogin(code, platform) }, thirdLoginData, true)
    }


    fun login(account: String, password: String) {
        request({ getApiService().login(account, password) }, loginData, true)
    }

    fun mobileLogin(account: String, captcha: String) {
        request({ getApiService().mobileLogin(account, captcha) }, loginData, true)
    }

    /**
     * Kept private so only the RxBus subscription writes to it, while callers observe it through
     * thirdLoginResultSubscribe.
     */
    private val thirdLoginResultLiveData = MutableLiveData<ThirdLoginEvent>()

    //第三方授权后返回结果
    fun thirdLoginResultSubscribe(): MutableLiveData<ThirdLoginEvent> {
        // The stream is moved to the main thread because setting LiveData.value off the main
        // thread throws.
        val observable =
            RxBus.toObservable(
                ThirdLoginEvent::class.java
            ).observeOn(AndroidSchedulers.mainThread())
        observable.subscribe({
            logd("授权执行了", "-------------->")
            thirdLoginResultLiveData.value = it
        }, {
            // On a stream error the trace is printed and the LiveData receives no value.
            it.printStackTrace()
        })
        return thirdLoginResultLiveData
    }

}
