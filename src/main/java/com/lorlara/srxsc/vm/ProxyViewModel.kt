/*
 * Drives an agent-application flow against the API service: it loads the apply page, uploads
 * images, submits a paid application, queries status and requests an upgrade. Each request method
 * passes a service call to request together with the LiveData meant for its ResultState, so
 * screens observe those fields instead of return values. getAgentApply reads the mutable payType,
 * level, status and apply_sn fields, so callers set them first. Payment outcomes arrive separately
 * through RxBus once payResult is called, over one subscription that lasts until the next call or
 * onCleared.
 */
package com.lorlara.srxsc.vm

import android.annotation.SuppressLint
import androidx.lifecycle.MutableLiveData
import com.raltazo.mvvm.ext.request
import com.raltazo.mvvm.state.ResultState
import com.lorlara.lib.bus.RxBus
import com.lorlara.srxsc.entity.ApplyPageBean
import com.lorlara.srxsc.entity.LianchuangUpgradeBean
import com.lorlara.srxsc.entity.QueryLevelBean
import com.lorlara.srxsc.entity.order.OrderPayEntity
import com.lorlara.srxsc.utils.PayResult
import com.lorlara.srxsc.v2.http.getApiService
import com.luck.picture.lib.entity.LocalMedia
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.MultipartBody
import okhttp3.RequestBody.Companion.asRequestBody
import java.io.File

class ProxyViewModel : BaseModel() {
    var applyPageData = MutableLiveData<ResultState<ApplyPageBean>>()
    var fileLiveData = MutableLiveData<ResultState<String>>()
    var payLiveData = MutableLiveData<ResultState<OrderPayEntity>>()
    var queryLevelBeanData = MutableLiveData<ResultState<QueryLevelBean>>()
    var lianchuangUpgradeBeanData = MutableLiveData<ResultState<LianchuangUpgradeBean>>()
    var weChatPayLiveData = MutableLiveData<PayResult>()
    var applyImageLiveData = MutableLiveData<ResultState<Any>>()
    /**
     * Only the value 4 changes behaviour here: it makes getAgentApply send apply_sn.
     */
    var status = -1
    var payType: String = "money"
    var level = 1
    var apply_sn: String = ""
    private var payDisposable: Disposable? = null

    fun applyPage() {
        request({ getApiService().applyPage() }, applyPageData)
    }

    fun applyImage(images: String) {
        request({ getApiService().applyImage(images) }, applyImageLiveData)
    }

    fun getAgentApply() {
        // An empty payType stops the request and shows a toast instead.
        if (payType.isEmpty()) {
            loadingChange.toast.value = "请选择支付方式"
            return
        }
        // Every value is sent as a string, so level 1 goes out as "1".
        val map = mutableMapOf("pay_type" to payType, "level" to "$level")
        if (status == 4) {
            map["apply_sn"] = apply_sn
        }
        request({ getApiService().getAgentApply(map) }, payLiveData)
    }

    fun applyStatus() {
        request({ getApiService().applyStatus() }, queryLevelBeanData)
    }

    fun lianchuangUpgrade() {
        request({ getApiService().lianchuangUpgrade() }, lianchuangUpgradeBeanData)
    }


    fun uploadPicture(mPhotoList: MutableList<LocalMedia>) {
        if (mPhotoList.size == 0) {
            loadingChange.toast.value = "请选择图片!"
            return
        }
        val partList = mutableListOf<MultipartBody.Part>()
        for (i in mPhotoList.indices) {
            val file = File(
                if (mPhotoList[i].isCompressed) mPhotoList[i].compressPath else mPhotoList[i].realPath
            )
            val requestFile = file.asRequestBody("multipart/form-data".toMediaType())
            // Every part uses the same field name "file[]", so several photos arrive as one array
            // field.
            partList.add(MultipartBody.Part.createFormData("file[]", file.name, requestFile))
        }
        request({ getApiService().uploadPicture(partList) }, fileLiveData)

    }

    /**
     * Has no empty check, and it shares the endpoint and fileLiveData with uploadPicture, so
     * observers can't tell the two apart.
     */
    fun uploadSingPicture(path: String) {
        val partList = mutableListOf<MultipartBody.Part>()
        val file = File(path)
        val requestFile = file.asRequestBody("multipart/form-data".toMediaType())
        partList.add(MultipartBody.Part.createFormData("file[]", file.name, requestFile))
        request({ getApiService().uploadPicture(partList) }, fileLiveData)
    }


    @SuppressLint("CheckResult")
    fun payResult() {
        // Drops any earlier subscription so that repeated calls don't post each PayResult more
        // than once.
        payDisposable?.dispose()
        payDisposable = RxBus.toObservable(PayResult::class.java)
            .subscribeOn(AndroidSchedulers.mainThread())
            .subscribe({ result ->
                weChatPayLiveData.value = result
                loadingChange.toast.value = result.payDesc
            }, { throwable ->
                throwable.printStackTrace()
                loadingChange.toast.value = throwable.message
                // A bus error is turned into a failed PayResult, with an empty message when the
                // throwable has none.
                weChatPayLiveData.value = PayResult(false, throwable.message ?: "")
            })
    }

    override fun onCleared() {
        // Ends the bus subscription so it stops updating this ViewModel after it is cleared.
        payDisposable?.dispose()
        super.onCleared()
    }


}
