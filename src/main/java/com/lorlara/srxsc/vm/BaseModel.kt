/*
 * Shared view-model base that loads user info, warehouse details, addresses and a user QR code
 * from apiService and publishes them to LiveData fields. The warehouse, address and QR-code
 * loaders pass their LiveData to request, which fills it with a ResultState. The two user-info
 * loaders use requestNoCheck and sort the response code themselves: success goes to mineData, 401
 * raises a login-invalid event, and anything else becomes a toast.
 */
package com.lorlara.srxsc.vm

import androidx.lifecycle.MutableLiveData
import com.raltazo.mvvm.base.viewmodel.BaseViewModel
import com.raltazo.mvvm.ext.request
import com.raltazo.mvvm.ext.requestNoCheck
import com.raltazo.mvvm.state.ResultState
import com.lorlara.lib.base.LoginTokenInvalidEvent
import com.lorlara.lib.bus.RxBus
import com.lorlara.srxsc.R
import com.lorlara.srxsc.entity.DetailsOfTheWarehouseBean
import com.lorlara.srxsc.entity.MineV2Bean
import com.lorlara.srxsc.entity.mine.UserCodeEntity
import com.lorlara.srxsc.entity.order.AddressDetailEntity
import com.lorlara.srxsc.v2.http.apiService

open class BaseModel: BaseViewModel() {
    /**
     * Receives data only from user-info responses whose code is 1000 or 1. It is set with
     * postValue, so it can be updated from a background thread.
     */
    var mineData = MutableLiveData<MineV2Bean>()

    var user_level_condition=0

    fun detailsOfTheWarehouse(){
        request(
            { apiService.detailsOfTheWarehouse() },detailsOfTheWarehouseBeanData
        )
    }
    /**
     * This field is declared after the method that uses it. That works because the method reads it
     * only when called, which is after construction.
     */
    var detailsOfTheWarehouseBeanData= MutableLiveData<ResultState<DetailsOfTheWarehouseBean>>()

    fun userAddressesData(){
        request(
            { apiService.userAddresses() },userAddressesData
        )
    }
    var userAddressesData= MutableLiveData<ResultState<List<AddressDetailEntity>>>()

    var mineLoadingData = MutableLiveData<MineV2Bean>()

    fun userInfo(){
        requestNoCheck(
            block = {
                apiService.userInfo()
            },
            //成功回调（1000、1为成功，401为登录失效）
            success = {
                if (it.code == 1000 || it.code == 1){
                    mineData.postValue(it.data)
                }
                else if (it.code == 401){
                    loadingChange.toast.value = it.msg
                    // A 401 both shows the message and posts LoginTokenInvalidEvent on RxBus, so
                    // subscribers elsewhere can react to the expired login.
                    RxBus.post(LoginTokenInvalidEvent())
                }
                else{
                    loadingChange.toast.value = it.msg
                }
            }
        )
    }

    /**
     * Handles responses exactly like userInfo. A request failure passes its errorMsg to onFail,
     * but non-success response codes still go only to the toast.
     */
    fun userInfoShowLoading(onFail: (error: String) -> Unit){
        requestNoCheck(
            block = {
                apiService.userInfo()
            },
            //成功回调（1000、1为成功，401为登录失效）
            success = {
                if (it.code == 1000 || it.code == 1){
                    mineData.postValue(it.data)
                }
                else if (it.code == 401){
                    loadingChange.toast.value = it.msg
                    RxBus.post(LoginTokenInvalidEvent())
                }
                else{
                    loadingChange.toast.value = it.msg
                }
            },
            error = {
                onFail.invoke(it.errorMsg)
            }
        )
    }

    var userCodeData = MutableLiveData<ResultState<UserCodeEntity>>()
    fun qrCode(){
        request(
            { apiService.qrCode() },userCodeData,true
        )
    }

    //获取lv图标
    fun getLv(lv:Int):Int{
        // Levels 1 to 4 each get their own icon. Any other value, such as 0, a negative number or
        // 7, gets the level-5 icon.
        return when(lv){
            1 -> {R.mipmap.ic_lv_1_2}
            2 -> {R.mipmap.ic_lv_2_2}
            3 -> {R.mipmap.ic_lv_3_2}
            4 -> {R.mipmap.ic_lv_4_2}
            else -> {R.mipmap.ic_lv_5_2}
        }
    }

}
