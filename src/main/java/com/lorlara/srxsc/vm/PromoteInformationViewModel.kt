/*
 * Loads one promotion row by id and publishes the outcome as a ResultState through rowData.
 */
package com.lorlara.srxsc.vm

import androidx.lifecycle.MutableLiveData
import com.raltazo.mvvm.base.viewmodel.BaseViewModel
import com.raltazo.mvvm.ext.request
import com.raltazo.mvvm.state.ResultState
import com.lorlara.srxsc.entity.PromoteInformationBean
import com.lorlara.srxsc.v2.http.apiService

/**
 * Uses the com.raltazo.mvvm BaseViewModel, not the com.lorlara.lib one that ProductViewModel
 * extends.
 */
class PromoteInformationViewModel : BaseViewModel() {

    var rowData: MutableLiveData<ResultState<PromoteInformationBean>> = MutableLiveData()

    /**
     * Returns nothing, so each call's result arrives only through rowData, and repeated calls each
     * start a new request.
     */
    fun getRow(id: Int) {
        request(
            { apiService.getRow(id) },
            rowData,
            true
        )
    }

}
