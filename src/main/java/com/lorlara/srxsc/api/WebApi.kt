/*
 * Declares Retrofit GET calls with no arguments for the protocol, about, privacy and announcement
 * texts, each returned as an RxJava Observable.
 */
package com.lorlara.srxsc.api

import com.lorlara.lib.http.BaseApiService
import com.lorlara.srxsc.entity.home.NoticeResponse
import com.lorlara.srxsc.entity.login.ProtocolResponse

import io.reactivex.Observable

import retrofit2.http.GET

interface WebApi : BaseApiService {

    @GET("stuff/protocol")
    fun protocol(): Observable<ProtocolResponse>

    @GET("stuff/about")
    fun about(): Observable<ProtocolResponse>

    @GET("stuff/privacy")
    fun policy(): Observable<ProtocolResponse>

    @GET("v2/announcement_text")
    fun notice():Observable<NoticeResponse>
}
