/*
 * Runs HTTP requests and multipart file uploads through RxJava and delivers their results to
 * listeners on the Android main thread. A subclass passes its service interface class, and the
 * constructor builds four instances of it through HttpServiceFactory against different base URLs
 * and factory methods. Each upload method picks one of these instances. General requests go
 * through subscribe, which applies observeOnMain and forwards start, success and failure to a
 * ResponseSubscribeListener. The batch upload methods build their own chain: compress images if
 * needed, turn every file into a form part, post them, delete any temporary files, then report
 * codes 1 and 10001 as success and wrap any other code in HttpResponseException.
 */
package com.lorlara.lib.http

import com.lorlara.lib.base.BaseApplication
import com.lorlara.lib.config.BASE_URL
import com.lorlara.lib.config.BASE_URL_BindChat
import com.lorlara.lib.config.SHOP_BASE_URL
import io.reactivex.Observable
import io.reactivex.ObservableTransformer
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers
import java.io.File
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.MultipartBody
import okhttp3.RequestBody
import okhttp3.RequestBody.Companion.asRequestBody
import top.zibin.luban.Luban

/**
 * 基础管理器，请求封装：
 * 1、验证，resultCode为1和10001的代表成功，其它代表失败，将失败时的code封装到HttpResponseException
 * 2、使用subscribeOn(Schedulers.io()) observeOn(AndroidSchedulers.mainThread())，保证在子线程请求，在主线程回调
 */
abstract class BaseManager<ApiService : BaseApiService>(apiServiceClass: Class<ApiService>) {

    /**
     * All four services are created eagerly while the subclass constructor runs, and each result
     * is cast unchecked to ApiService; this one uses createService with BASE_URL.
     */
    protected val apiService: ApiService = HttpServiceFactory.createService(
            apiServiceClass,
            BASE_URL) as ApiService
    //商城新接口
    protected val apiServiceShop: ApiService = HttpServiceFactory.createShopService(
            apiServiceClass,
            SHOP_BASE_URL) as ApiService

    //新接口
    protected val apiServiceNew: ApiService = HttpServiceFactory.createServiceNew(
            apiServiceClass,
            BASE_URL) as ApiService

    /**
     * Built with the same factory method as apiServiceNew, but against the BASE_URL_BindChat base
     * URL.
     */
    protected val apiServiceBindChat: ApiService = HttpServiceFactory.createServiceNew(
            apiServiceClass,
            BASE_URL_BindChat) as ApiService

    /**
     * 统一发送请求
     * @param listener result回调列表
     */
    protected fun <Response : BaseResponse> subscribe(
            observable: Observable<Response>,
            listener: ResponseSubscribeListener<Response>
    ): Disposable {
        // compose puts the request on the io scheduler and the callbacks on the main thread.
        // doOnSubscribe fires onStart on the thread that calls subscribe, before the request
        // begins. No result-code check happens here, so every emitted response goes to
        // listener.onSuccess.
        val disposable = observable
                .compose(observeOnMain())
                .doOnSubscribe { listener.onStart() }
                .subscribe({ listener.onSuccess(it) },
                        { listener.onFailure(it) })

        return disposable
    }

    /**
     * The whole path list is emitted once by Observable.just, so all images are compressed
     * together and posted in a single request through apiService.
     */
    fun uploadPicture(fileList: List<String>, listener: SubscribeListener<UploadResponse>): Disposable {
        // Collects the paths of compressed copies written to cacheDir, so both the success and
        // error callbacks can delete them.
        val cacheList = ArrayList<String>()
        val disposable = Observable.just(fileList)
                .map {
                    // Compression runs inside map on the io scheduler, while onStart and the
                    // listener callbacks below run on the main thread, like subscribe().
                    // get() compresses synchronously and can throw on unreadable files, which
                    // reaches the error callback below.
                    Luban.with(BaseApplication.INSTANCE)
                            .load(it)
                            .setTargetDir(BaseApplication.INSTANCE.cacheDir.path)
                            .get()
                }
                .flatMap {
                    val parts = ArrayList<MultipartBody.Part>()
                    it.forEach {
                        // A returned file whose path matches an input path is the caller's own
                        // file, so it stays out of cacheList and the cleanup never deletes it.
                        if (!fileList.contains(it.path)) {
                            cacheList.add(it.path)
                        }
                        val requestBody =
                                it.asRequestBody("multipart/form-data".toMediaType())
                        // Every part uses the same field name file[]; the shop variants give each
                        // part its own name instead.
                        parts.add(MultipartBody.Part.createFormData("file[]", it.name, requestBody))
                    }
                    // flatMap swaps the compressed file list for the API observable, so the
                    // request also starts on the io scheduler set by subscribeOn.
                    apiService.uploadPicture(parts)
                }
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .doOnSubscribe { listener.onStart() }
                .subscribe({
                    // Temporary files are removed before the result code is checked, so they go
                    // away whether the server accepts the upload or not.
                    cacheList.forEach {
                        File(it).delete()
                    }
                    // For example, code 10001 calls onSuccess, while code 0 or a null code calls
                    // onFailure.
                    if (it.code == 1 || it.code == 10001) {
                        listener.onSuccess(it)
                    } else {
                        // A null code becomes 0, so the exception always carries a number next to
                        // the server message.
                        listener.onFailure(HttpResponseException(it.code ?: 0, it.msg))
                    }
                }, {
                    // Transport or compression errors also clean up whatever cacheList holds at
                    // that point before they reach the listener.
                    cacheList.forEach {
                        File(it).delete()
                    }
                    listener.onFailure(it)
                })
        return disposable
    }

    /**
     * Same pipeline as uploadPicture, except the parts are posted through apiServiceNew.
     */
    fun uploadPictureNew(fileList: List<String>, listener: SubscribeListener<UploadResponse>): Disposable {
        val cacheList = ArrayList<String>()
        val disposable = Observable.just(fileList)
                .map {
                    Luban.with(BaseApplication.INSTANCE)
                            .load(it)
                            .setTargetDir(BaseApplication.INSTANCE.cacheDir.path)
                            .get()
                }
                .flatMap {
                    val parts = ArrayList<MultipartBody.Part>()
                    it.forEach {
                        if (!fileList.contains(it.path)) {
                            cacheList.add(it.path)
                        }
                        val requestBody =
                                it.asRequestBody("multipart/form-data".toMediaType())
                        parts.add(MultipartBody.Part.createFormData("file[]", it.name, requestBody))
                    }
                    apiServiceNew.uploadPicture(parts)
                }
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .doOnSubscribe { listener.onStart() }
                .subscribe({
                    cacheList.forEach {
                        File(it).delete()
                    }
                    if (it.code == 1 || it.code == 10001) {
                        listener.onSuccess(it)
                    } else {
                        listener.onFailure(HttpResponseException(it.code ?: 0, it.msg))
                    }
                }, {
                    cacheList.forEach {
                        File(it).delete()
                    }
                    listener.onFailure(it)
                })
        return disposable
    }

    /**
     * Shop variant: the result comes back as a ShopUploadResponse from apiServiceShop.uploadFiles,
     * with the same success codes and the same cleanup.
     */
    fun uploadPictureShop(fileList: List<String>, listener: SubscribeListener<ShopUploadResponse>): Disposable {
        val cacheList = ArrayList<String>()
        val disposable = Observable.just(fileList)
                .map {
                    Luban.with(BaseApplication.INSTANCE)
                            .load(it)
                            .setTargetDir(BaseApplication.INSTANCE.cacheDir.path)
                            .get()
                }
                .flatMap {
                    val parts = ArrayList<MultipartBody.Part>()
                    it.forEach {
                        if (!fileList.contains(it.path)) {
                            cacheList.add(it.path)
                        }
                        val requestBody =
                                it.asRequestBody("multipart/form-data".toMediaType())
                        // The field name joins "file" with the compressed file's name, so a.jpg is
                        // sent as field filea.jpg; two files with the same name give the same
                        // field name twice.
                        parts.add(MultipartBody.Part.createFormData("file${it.name}", it.name, requestBody))
                    }
                    apiServiceShop.uploadFiles(parts)
                }
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .doOnSubscribe { listener.onStart() }
                .subscribe({
                    cacheList.forEach {
                        File(it).delete()
                    }
                    if (it.code == 1 || it.code == 10001) {
                        listener.onSuccess(it)
                    } else {
                        listener.onFailure(HttpResponseException(it.code ?: 0, it.msg))
                    }
                }, {
                    cacheList.forEach {
                        File(it).delete()
                    }
                    listener.onFailure(it)
                })
        return disposable
    }

    /**
     * Videos are not compressed, because the map passes the list through unchanged; each path is
     * sent as it is through apiServiceNew.uploadPicture.
     */
    fun uploadVideo(fileList: List<String>, listener: SubscribeListener<UploadResponse>): Disposable {
        val cacheList = ArrayList<String>()
        val disposable = Observable.just(fileList)
                .map {
                    it
                }
                .flatMap {
                    val parts = ArrayList<MultipartBody.Part>()
                    it.forEach {
                        val file = File(it)
                        if (!fileList.contains(file.path)) {
                            cacheList.add(file.path)
                        }
                        val requestBody =
                                RequestBody.create("multipart/form-data".toMediaTypeOrNull(), file)
                        parts.add(MultipartBody.Part.createFormData("file[]", file.name, requestBody))
                    }
                    // Posts to the same service method that uploadPictureNew uses, with every part
                    // again named file[].
                    apiServiceNew.uploadPicture(parts)
                }
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .doOnSubscribe { listener.onStart() }
                .subscribe({
                    cacheList.forEach {
                        File(it).delete()
                    }
                    if (it.code == 1 || it.code == 10001) {
                        listener.onSuccess(it)
                    } else {
                        listener.onFailure(HttpResponseException(it.code ?: 0, it.msg))
                    }
                }, {
                    cacheList.forEach {
                        File(it).delete()
                    }
                    listener.onFailure(it)
                })
        return disposable
    }

    /**
     * Shop video upload: no compression, and the parts are named by their position instead of by
     * file name.
     */
    fun uploadVideoShop(fileList: List<String>, listener: SubscribeListener<ShopUploadResponse>): Disposable {
        val cacheList = ArrayList<String>()
        val disposable = Observable.just(fileList)
                .map {
                    it
                }
                .flatMap {
                    val parts = ArrayList<MultipartBody.Part>()
                    for (i in 0 until it.size) {
                        val file = File(it[i])
                        if (!fileList.contains(file.path)) {
                            cacheList.add(file.path)
                        }
                        val requestBody =
                                RequestBody.create("multipart/form-data".toMediaTypeOrNull(), file)
                        // For example, three paths give the fields file0, file1 and file2, in
                        // input order.
                        parts.add(MultipartBody.Part.createFormData("file${i}", file.name, requestBody))
                    }
                    apiServiceShop.uploadFiles(parts)
                }
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .doOnSubscribe { listener.onStart() }
                .subscribe({
                    cacheList.forEach {
                        File(it).delete()
                    }
                    if (it.code == 1 || it.code == 10001) {
                        listener.onSuccess(it)
                    } else {
                        listener.onFailure(HttpResponseException(it.code ?: 0, it.msg))
                    }
                }, {
                    cacheList.forEach {
                        File(it).delete()
                    }
                    listener.onFailure(it)
                })
        return disposable
    }


    /**
     * Builds the single part on the calling thread, where the file is only wrapped and not yet
     * read. It then goes through subscribe, so no code check happens here; the listener is wrapped
     * in a ResponseSubscribeListener.
     */
    fun videoUploadSingle(file: String, listener: SubscribeListener<UploadResponse>): Disposable {
        val videoFile = File(file)
        val requestBody =
                RequestBody.create("multipart/form-data".toMediaTypeOrNull(), videoFile)
        val fileBody = MultipartBody.Part.createFormData("file[]", videoFile.name, requestBody)
        return subscribe(apiServiceNew.uploadVideo(fileBody), ResponseSubscribeListener(listener))
    }

    /**
     * Same body as videoUploadSingle, including the file[] field name and the
     * apiServiceNew.uploadVideo call.
     */
    fun voiceUploadSingle(file: String, listener: SubscribeListener<UploadResponse>): Disposable {
        val videoFile = File(file)
        val requestBody =
                RequestBody.create("multipart/form-data".toMediaTypeOrNull(), videoFile)
        val fileBody = MultipartBody.Part.createFormData("file[]", videoFile.name, requestBody)
        return subscribe(apiServiceNew.uploadVideo(fileBody), ResponseSubscribeListener(listener))
    }

    /**
     * A reusable transformer for compose: subscribeOn moves the upstream subscription, and with it
     * the network call, to io, and observeOn delivers onNext and onError on the main thread.
     */
    protected fun <Response : BaseResponse> observeOnMain(): ObservableTransformer<Response, Response> {
        return ObservableTransformer {
            upstream -> upstream
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
        }
    }
}
