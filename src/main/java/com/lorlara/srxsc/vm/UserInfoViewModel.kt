/*
 * Backs the profile screen. Requests to MineManager for the user's info, a profile update and an
 * image upload each post their result to their own MutableLiveData through
 * ViewModelSubscribeListener. The region list is read on an IO thread and handed back on the main
 * thread. There it is stored together with the UI form built from it. A successful upload also
 * writes its returned data as text into userInfo.avatar, which holds the editable profile fields.
 */
package com.lorlara.srxsc.vm

import android.app.Application
import androidx.lifecycle.MutableLiveData
import com.lorlara.lib.base.BaseViewModel
import com.lorlara.lib.http.BaseResponse
import com.lorlara.lib.http.HttpResponse
import com.lorlara.lib.http.UploadResponse
import com.lorlara.lib.http.ViewModelSubscribeListener
import com.lorlara.srxsc.entity.mine.UserInfoResponse
import com.lorlara.srxsc.manager.MineManager
import com.lorlara.srxsc.utils.ProvinceEntity
import com.lorlara.srxsc.utils.ProvinceListUtil
import com.lorlara.srxsc.utils.ProvinceUIData
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import java.io.Serializable

/**
 * Screen state for viewing and editing the current user's profile; each request's disposable goes
 * into dispose so it ends with this view model.
 */
class UserInfoViewModel(application: Application) : BaseViewModel(application) {

    private val manager = MineManager()
    private val numb = 20
    var page = 1
        private set
    val userInfoData = MutableLiveData<HttpResponse<UserInfoResponse>>()
    val userUpdateData = MutableLiveData<HttpResponse<BaseResponse>>()
    val refundImgLiveData = MutableLiveData<HttpResponse<UploadResponse>>()
    /**
     * Starts with gender "保密" and an empty avatar; in this class only uploadPicture changes it.
     */
    var userInfo = UserInfoEntity()
    /**
     * Both stay null until getProvinceFromAssets delivers its list on the main thread, and they
     * stay null if reading the list fails.
     */
    var provinceList: MutableList<ProvinceEntity>? = null
    var provinceUIData: ProvinceUIData? = null

    // 获取当前用户信息
    fun getUserInfo_2() {
        val disposable = manager.getUserInfo(listener = ViewModelSubscribeListener(userInfoData))
        dispose.add(disposable)
    }

    fun UpdateUserInfo(nickname: String,
                       birthday: String,
                       gender: String,
                       province_id: String,
                       city_id: String,
                       district_id: String,
                       avatar: String,) {
        val disposable = manager.updateUserInfo(nickname, birthday, gender, province_id, city_id, district_id, avatar, ViewModelSubscribeListener(userUpdateData))
        dispose.add(disposable)
    }

    fun getProvinceFromAssets(addressId: Int = 0) {
        val disposable = Observable.create<MutableList<ProvinceEntity>> {
            // Emits one value and never completes, so the subscription stays in dispose until
            // it is cleared.
            it.onNext(ProvinceListUtil.getProvinceList(getApplication()).toMutableList())
        }.subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({
                provinceList = it
                // Derived from the list just stored, so provinceUIData always matches provinceList
                // after a load.
                provinceUIData = ProvinceListUtil.getProvinceUIList(provinceList!!)
            }, {
                // Failures are only logged and no LiveData is posted, so observers get no signal.
                it.printStackTrace()
            })
        dispose.add(disposable)
    }

    // 上传图片
    fun uploadPicture(images: MutableList<String>) {
        val upload = object : ViewModelSubscribeListener<UploadResponse>(refundImgLiveData) {
            override fun onSuccess(resp: UploadResponse) {
                super.onSuccess(resp)
                // Runs after super.onSuccess; avatar then holds resp.data as text.
                userInfo.avatar = resp.data.toString()
            }
        }
        // The returned value is not kept, so unlike the other requests this upload is not added to
        // dispose.
        manager.uploadPicture(images, upload)
    }

    /**
     * Serializable, so the whole set of fields can be put into a Bundle or an Intent extra.
     */
    data class UserInfoEntity(
        var nickname:String? = null,
        var birthday: String? = null,
        var gender: String = "保密",
        var province_id: String? = null,
        var city_id: String? = null,
        var district_id: String? = null,
        var avatar: String = "",
        ) : Serializable
}
