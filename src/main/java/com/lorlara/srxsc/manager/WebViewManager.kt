/*
 * Fetches the protocol, policy, about and notice content from WebApi, each through the inherited
 * subscribe with the caller's listener wrapped in a ResponseSubscribeListener. None of these calls
 * takes arguments. The first three share the ProtocolResponse result type, so one listener type
 * serves all of them, while notice yields a NoticeResponse. Each call returns a Disposable that
 * the caller owns.
 */
package com.lorlara.srxsc.manager

import com.lorlara.lib.http.BaseManager
import com.lorlara.lib.http.ResponseSubscribeListener
import com.lorlara.lib.http.SubscribeListener
import com.lorlara.srxsc.api.WebApi
import com.lorlara.srxsc.entity.home.NoticeResponse
import com.lorlara.srxsc.entity.login.ProtocolResponse

import io.reactivex.disposables.Disposable

class WebViewManager : BaseManager<WebApi>(WebApi::class.java) {
    fun protocol(listener: SubscribeListener<ProtocolResponse>): Disposable {
        return subscribe(
            apiService.protocol(),
            ResponseSubscribeListener(listener)
        )
    }

    fun policy(listener: SubscribeListener<ProtocolResponse>): Disposable {
        return subscribe(
            apiService.policy(),
            ResponseSubscribeListener(listener)
        )
    }

    fun about(listener: SubscribeListener<ProtocolResponse>): Disposable {
        return subscribe(
            apiService.about(),
            ResponseSubscribeListener(listener)
        )
    }

    fun notice(listener: SubscribeListener<NoticeResponse>): Disposable {
        return subscribe(
            apiService.notice(),
            ResponseSubscribeListener(listener)
        )
    }


}
