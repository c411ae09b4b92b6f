/*
 * Checks a merchant registration form, uploads three images one after another, and then submits
 * the registration using the URLs the uploads return. The three UploadEntity fields get their file
 * paths from outside and store the uploaded URLs. merchantRegister stops at the first missing
 * input and shows a toast; otherwise it starts uploadImage at index 0. Each successful upload
 * stores its URL and starts the next index, and after index 2 register runs. Every upload response
 * is posted to uploadLiveData, and the final result goes to registerLiveData.
 */
package com.lorlara.srxsc.vm

import android.app.Application
import androidx.lifecycle.MutableLiveData
import com.lorlara.lib.base.BaseApplication
import com.lorlara.lib.base.BaseViewModel
import com.lorlara.lib.http.BaseResponse
import com.lorlara.lib.http.HttpResponse
import com.lorlara.lib.http.UploadEntity
import com.lorlara.lib.http.UploadResponse
import com.lorlara.lib.http.ViewModelSubscribeListener
import com.lorlara.lib.utils.ToastUtil
import com.lorlara.srxsc.R
import com.lorlara.srxsc.manager.ProductManager

class MerchantViewModel(application: Application) : BaseViewModel(application) {

    private val manager = ProductManager()

    val uploadLiveData = MutableLiveData<HttpResponse<UploadResponse>>()

    val registerLiveData = MutableLiveData<HttpResponse<BaseResponse>>()

    val licenseEntity = UploadEntity()

    val identifyFrontEntity = UploadEntity()

    val identifyBackEntity = UploadEntity()

    /**
     * Defaults to 1 and is sent to the server as a string, so 1 becomes "1".
     */
    var gender = 1

    /**
     * The checks run in a fixed order: name, age, mobile, reason, license, front and back. Only
     * the first missing item is reported, and nothing is uploaded until every check passes.
     */
    fun merchantRegister(name: String, age: String, mobile: String, reason: String) {
        if (name.isEmpty()) {
            val message = BaseApplication.INSTANCE.getString(R.string.merchant_name_hint)
            ToastUtil.show(message)
            return
        }
        if (age.isEmpty()) {
            val message = BaseApplication.INSTANCE.getString(R.string.merchant_age_hint)
            ToastUtil.show(message)
            return
        }
        if (mobile.isEmpty()) {
            val message = BaseApplication.INSTANCE.getString(R.string.merchant_mobile_hint)
            ToastUtil.show(message)
            return
        }
        if (reason.isEmpty()) {
            val message = BaseApplication.INSTANCE.getString(R.string.merchant_reason_hint)
            ToastUtil.show(message)
            return
        }
        // filePath is nullable, and both null and empty paths block the submission.
        val licensePath = licenseEntity.filePath
        if (licensePath.isNullOrEmpty()) {
            val message = BaseApplication.INSTANCE.getString(R.string.upload_license)
            ToastUtil.show(message)
            return
        }
        val frontPath = identifyFrontEntity.filePath
        if (frontPath.isNullOrEmpty()) {
            val message = BaseApplication.INSTANCE.getString(R.string.upload_front)
            ToastUtil.show(message)
            return
        }
        val backPath = identifyBackEntity.filePath
        if (backPath.isNullOrEmpty()) {
            val message = BaseApplication.INSTANCE.getString(R.string.upload_front)
            ToastUtil.show(message)
            return
        }
        //step1: upload the pictures one after another, then register
        uploadImage(0, licenseEntity, name, age.toInt(), mobile, reason)
    }

    //index: 0.license | 1.front | 2.back
    private fun uploadImage(
        index: Int,
        entity: UploadEntity,
        name: String,
        age: Int,
        mobile: String,
        reason: String
    ) {
        // The chain moves forward only from onSuccess, so if any of the three uploads fails, no
        // later upload and no register call is started.
        val subscribeListener = object : ViewModelSubscribeListener<UploadResponse>(
            uploadLiveData
        ) {
            override fun onSuccess(resp: UploadResponse) {
                super.onSuccess(resp)
                // The index picks both the entity that receives the URL and the next step: 0
                // stores the license URL and goes to 1, 1 stores the front URL and goes to 2, and
                // 2 stores the back URL and registers. Any other index only posts the response.
                when (index) {
                    0 -> {
                        // A null resp.data is stored as an empty string, so the url field is never
                        // null.
                        licenseEntity.url = resp.data ?: ""
                        uploadImage(1, identifyFrontEntity, name, age, mobile, reason)
                    }
                    1 -> {
                        identifyFrontEntity.url = resp.data ?: ""
                        uploadImage(2, identifyBackEntity, name, age, mobile, reason)
                    }
                    2 -> {
                        identifyBackEntity.url = resp.data ?: ""
                        register(name, age, mobile, reason)
                    }
                }
            }
        }
        // Each upload sends a list with a single path; merchantRegister has already rejected empty
        // paths before the chain starts.
        val files = mutableListOf<String>()
        files.add(entity.filePath ?: "")
        val disposable = manager.uploadPicture(files, subscribeListener)
        dispose.add(disposable)
    }

    //upload info
    private fun register(name: String, age: Int, mobile: String, reason: String) {
        // The URLs are read from the three entities, so this call depends on all three uploads
        // having stored their results first. Gender is converted to text, while age stays the Int
        // parsed earlier.
        val disposable = manager.merchantRegister(
            name,
            gender.toString(),
            age,
            mobile,
            reason,
            licenseEntity.url,
            identifyFrontEntity.url,
            identifyBackEntity.url,
            ViewModelSubscribeListener(registerLiveData)
        )
        dispose.add(disposable)
    }


}
