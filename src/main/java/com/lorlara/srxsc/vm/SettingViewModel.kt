/*
 * Backs a settings screen with logout, unsubscribe and about-us requests, each posted through
 * MineManager to its own LiveData, with every Disposable added to the inherited dispose
 * collection. Only logout does extra work, and only after the server call succeeds.
 */
package com.lorlara.srxsc.vm

import android.app.Application

import androidx.lifecycle.MutableLiveData

import cn.jiguang.verifysdk.api.JVerificationInterface
import cn.jpush.android.api.JPushInterface

import com.lorlara.lib.base.BaseApplication
import com.lorlara.lib.base.BaseViewModel
import com.lorlara.lib.base.LogoutEvent
import com.lorlara.lib.bus.RxBus
import com.lorlara.lib.http.BaseResponse
import com.lorlara.lib.http.HttpResponse
import com.lorlara.lib.http.ViewModelSubscribeListener
import com.lorlara.lib.utils.manager.AccountManager
import com.lorlara.srxsc.entity.mine.AboutUsResponse
import com.lorlara.srxsc.entity.mine.GuideListResponse
import com.lorlara.srxsc.manager.MineManager

class SettingViewModel(application: Application) : BaseViewModel(application) {
    private val manager = MineManager()

    val logoutLiveData = MutableLiveData<HttpResponse<BaseResponse>>()
    val unsubscribeLiveData = MutableLiveData<HttpResponse<BaseResponse>>()
    val aboutUsLiveData = MutableLiveData<HttpResponse<AboutUsResponse>>()
    val guideListLiveData = MutableLiveData<HttpResponse<GuideListResponse>>()

    fun logout() {
        // Local sign-out runs only in onSuccess, so a failed request leaves the stored user, the
        // auth page and the push alias untouched.
        val o = object :ViewModelSubscribeListener<BaseResponse>(logoutLiveData){
            override fun onSuccess(resp: BaseResponse) {
                AccountManager.clearUserInfo()
                JVerificationInterface.dismissLoginAuthActivity()
                JPushInterface.deleteAlias(BaseApplication.INSTANCE.applicationContext, 1001)
                // The LogoutEvent is posted and account data cleared before the base listener
                // delivers the response, so observers of logoutLiveData already see the signed-out
                // state.
                RxBus.post(LogoutEvent())
                super.onSuccess(resp)
            }
        }
        val disposable = manager.logout(o)
        dispose.add(disposable)
    }

    // 关于我们
    fun aboutUs() {
        val disposable = manager.aboutUs(ViewModelSubscribeListener(aboutUsLiveData))
        dispose.add(disposable)
    }

    // 注销
    fun unsubscribe() {
        val disposable = manager.unsubscribe(ViewModelSubscribeListener(unsubscribeLiveData))
        dispose.add(disposable)
    }
}
