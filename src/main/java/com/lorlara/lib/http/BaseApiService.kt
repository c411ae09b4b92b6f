package com.lorlara.lib.http

import io.reactivex.Observable
import okhttp3.MultipartBody
import retrofit2.http.Body
import retrofit2.http.Headers
import retrofit2.http.Multipart
import retrofit2.http.POST
import retrofit2.http.Part

/*
 *描述：现作界面的接口
*/
@JvmSuppressWildcards
interface BaseApiService {
    //1.上传文件
    @Multipart
    @POST("upload_files")
    fun uploadFiles(@Part file: List<MultipartBody.Part?>?): Observable<ShopUploadResponse>
    //1.1 库的远程接口
    @Multipart
    @POST("common/uploads")
    fun uploadPicture(@Part file: List<MultipartBody.Part?>?): Observable<UploadResponse>


    //1.1 库的远程接口
    @Multipart
    @POST("common/uploads")
    fun uploadVideo(@Part file: MultipartBody.Part?): Observable<UploadResponse>

    //2.绑定注册id
    @Headers("Content-Type: application/json")
    @POST("v2/change_register_id")
    fun sendRegisterId(@Body obj: Map<String, Any?>?): Observable<BaseResponse>

    //3.绑定新的对话
    @Headers("Content-Type: application/json")
    @POST("bindByUid")
    fun bindByUid(@Body obj: Map<String, Any?>?): Observable<BaseResponse>

    //4.发送消息接口
    @Headers("Content-Type: application/json")
    @POST("userSendMsg")
    fun userSendMsg(@Body obj: Map<String, Any?>?): Observable<MyBaseResponse>

}
