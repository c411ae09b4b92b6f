/*
 * Fetches the user agreement, privacy policy, about text and notices from WebViewManager, keeping
 * each request's disposable in dispose so it ends with this view model.
 */
package com.lorlara.srxsc.vm

import android.app.Application
import androidx.lifecycle.MutableLiveData
import com.lorlara.lib.base.BaseViewModel
import com.lorlara.lib.http.HttpResponse
import com.lorlara.lib.http.ViewModelSubscribeListener
import com.lorlara.srxsc.entity.home.NoticeResponse
import com.lorlara.srxsc.entity.login.ProtocolResponse
import com.lorlara.srxsc.manager.WebViewManager

class WebViewModel (application: Application) : BaseViewModel(application) {
    private val manager = WebViewManager()

    val protocolLiveData = MutableLiveData<HttpResponse<ProtocolResponse>>()
    val noticeLiveData = MutableLiveData<HttpResponse<NoticeResponse>>()

    /**
     *  获取用户协议
     */
    fun protocol() {
        val disposable = manager.protocol(ViewModelSubscribeListener(protocolLiveData))
        dispose.add(disposable)
    }

    /**
     *  获取隐私政策
     */
    fun policy() {
        // Shares protocolLiveData with protocol and about, so whichever result arrives last is the
        // one observers hold.
        val disposable = manager.policy(ViewModelSubscribeListener(protocolLiveData))
        dispose.add(disposable)
    }

    /**
     *  获取关于信息
     */
    fun about() {
        val disposable = manager.about(ViewModelSubscribeListener(protocolLiveData))
        dispose.add(disposable)
    }

    /**
     *  获取通知
     */
    fun notice(){
        // Notices have their own LiveData because their response type differs from the other
        // three.
        val disposable = manager.notice(ViewModelSubscribeListener(noticeLiveData))
        dispose.add(disposable)
    }
}
