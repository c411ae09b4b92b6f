/*
 * Declares the Retrofit endpoints for the boot ad, password, SMS and third-party login,
 * registration and mobile binding. The form posts carry @FormUrlEncoded, which Retrofit requires
 * before it will put each @Field into a url-encoded body.
 */
package com.lorlara.srxsc.api

import com.lorlara.lib.http.BaseApiService
import com.lorlara.lib.http.BaseResponse
import com.lorlara.srxsc.entity.login.BootAdResponse
import com.lorlara.srxsc.entity.login.LoginResponse
import com.lorlara.srxsc.entity.login.ThirdLoginResponse
import io.reactivex.Observable
import retrofit2.http.Field
import retrofit2.http.FormUrlEncoded
import retrofit2.http.GET
import retrofit2.http.Header
import retrofit2.http.POST

interface LoginApi : BaseApiService {

    @GET("home/bootAd")
    fun bootAd(): Observable<BootAdResponse>

    @FormUrlEncoded
    @POST("login")
    fun accountLogin(
        @Field("account") account: String,
        @Field("password") password: String
    ): Observable<LoginResponse>

    /**
     * Only this call sends a token header, and the caller passes it in on each call.
     */
    @FormUrlEncoded
    @POST("captcha/mobile")
    fun getMobileCode(
        @Header("token") token: String, @Field("event") event: String, @Field("mobile") mobile: String
    ): Observable<BaseResponse>

    /**
     * mobileLogin and bindMobile send the same mobile and captcha fields to different paths, and
     * both return LoginResponse.
     */
    @FormUrlEncoded
    @POST("login/mobile")
    fun mobileLogin(
        @Field("mobile") mobile: String, @Field("captcha") captcha: String
    ): Observable<LoginResponse>

    /**
     * Sends the password twice, as password and repassword, alongside the username and invite
     * code.
     */
    @FormUrlEncoded
    @POST("register")
    fun register(
        @Field("username") username: String,
        @Field("password") password: String, @Field("repassword") passwordAgain: String, @Field("invite_code") inviteCode: String
    ): Observable<LoginResponse>

    @FormUrlEncoded
    @POST("mobile/bind")
    fun bindMobile(
        @Field("mobile") mobile: String, @Field("captcha") captcha: String
    ): Observable<LoginResponse>

    /**
     * Returns ThirdLoginResponse rather than LoginResponse, unlike the other sign-in calls here.
     */
    @FormUrlEncoded
    @POST("login/third")
    fun thirdLogin(@Field("code") code: String, @Field("platform") platform: String): Observable<ThirdLoginResponse>

}
