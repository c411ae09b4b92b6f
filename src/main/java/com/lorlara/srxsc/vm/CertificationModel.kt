/*
 * Sends user identity-verification requests through MineManager and exposes each result as
 * LiveData. Every public method starts one manager call and wraps its own LiveData in a
 * ViewModelSubscribeListener so the result lands there. The returned subscription is added to
 * dispose. Apart from the manager, the calls share no state, so they can run in any order.
 */
package com.lorlara.srxsc.vm

import android.app.Application

import androidx.lifecycle.MutableLiveData

import com.lorlara.lib.base.BaseViewModel
import com.lorlara.lib.http.BaseResponse
import com.lorlara.lib.http.HttpResponse
import com.lorlara.lib.http.ViewModelSubscribeListener
import com.lorlara.srxsc.entity.mine.CertificationResponse
import com.lorlara.srxsc.manager.MineManager
import com.lorlara.srxsc.v2.ui.comment.ResponDataBean
import com.lorlara.srxsc.v2.ui.safetycert.model.ORCIdentifyResponse

import unnamed.GetUserVerifyInfoResponse

class CertificationModel(application: Application) : BaseViewModel(application) {

    private val manager = MineManager()

    val certificationSetData = MutableLiveData<HttpResponse<BaseResponse>>()

    val userVerifySetData = MutableLiveData<HttpResponse<ResponDataBean>>()

    val getUserVerifyInfoSetData = MutableLiveData<HttpResponse<GetUserVerifyInfoResponse>>()

    val orcIdentifySetData = MutableLiveData<HttpResponse<ORCIdentifyResponse>>()

    val certificationData = MutableLiveData<HttpResponse<CertificationResponse>>()

    /**
     * Sends name and id_card through the two-argument certification overload. Its result goes to
     * certificationSetData, not to the LiveData that gerVerify fills.
     */
    fun cancelCollection(name:String, id_card:String) {
        dispose.add(manager.certification(name, id_card, ViewModelSubscribeListener(certificationSetData)))
    }

    /**
     * Uses the certification overload that takes only the listener, so its response lands in
     * certificationData instead of certificationSetData.
     */
    fun gerVerify(){
        dispose.add(manager.certification(ViewModelSubscribeListener(certificationData)))
    }

    fun getUserVerifyInfo(){
        dispose.add(manager.getUserVerifyInfo(ViewModelSubscribeListener(getUserVerifyInfoSetData)))
    }

    fun orcIdentify(orc_url:String) {
        dispose.add(manager.orcIdentify(orc_url, ViewModelSubscribeListener(orcIdentifySetData)))
    }

    /**
     * All seven fields reach manager.userVerify in the same order, with is_long passed as an Int,
     * and the response arrives in userVerifySetData.
     */
    fun userVerify(face_img:String, back_img:String, effective_start_date:String,
                   effective_end_date:String,
                   name:String,
                   is_long:Int,
                   id_card:String) {
        dispose.add(manager.userVerify(face_img, back_img, effective_start_date,
            effective_end_date,
            name,
            is_long,
            id_card,
            ViewModelSubscribeListener(userVerifySetData)))
    }
}
