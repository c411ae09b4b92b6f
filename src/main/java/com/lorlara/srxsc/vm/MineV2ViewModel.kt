/*
 * Runs server calls for the UI and exposes their results as LiveData. Each public method starts
 * one apiService call through the request helpers and posts the outcome to a matching field that
 * the UI observes, so callers trigger a method and then read its field. Every field except
 * queryLevelData receives a ResultState wrapper. Some fields are fed by two methods, so observers
 * see whichever response was posted last.
 */
package com.lorlara.srxsc.vm

import androidx.lifecycle.MutableLiveData
import com.raltazo.mvvm.ext.request
import com.raltazo.mvvm.ext.requestNoCheck
import com.raltazo.mvvm.state.ResultState
import com.lorlara.srxsc.entity.BindingClientBean
import com.lorlara.srxsc.entity.MemberRewardListBean
import com.lorlara.srxsc.entity.MemoDelBean
import com.lorlara.srxsc.entity.MemoListBean
import com.lorlara.srxsc.entity.OtherUserBindingBean
import com.lorlara.srxsc.entity.PromotionalToolsBean
import com.lorlara.srxsc.entity.QueryLevelBean
import com.lorlara.srxsc.entity.SpecGoodsDetailBean
import com.lorlara.srxsc.entity.UpgradeConditionsBean
import com.lorlara.srxsc.v2.api.ApiResponse
import com.lorlara.srxsc.v2.http.apiService

class MineV2ViewModel : BaseModel() {

    /**
     * Holds the raw ApiResponse rather than a ResultState, because applyStatus assigns it directly
     * from its callback.
     */
    var queryLevelData: MutableLiveData<ApiResponse<QueryLevelBean>> = MutableLiveData()
    var memberRewardListData: MutableLiveData<ResultState<List<MemberRewardListBean>>> =
        MutableLiveData()
    var sendInviteCustomerData: MutableLiveData<ResultState<Any>> = MutableLiveData()
    var specGoodsDetailData: MutableLiveData<ResultState<SpecGoodsDetailBean>> = MutableLiveData()
    var otherUserBindingData: MutableLiveData<ResultState<OtherUserBindingBean>> = MutableLiveData()
    var upgradeConditionsData: MutableLiveData<ResultState<UpgradeConditionsBean>> =
        MutableLiveData()
    var bindingClientData: MutableLiveData<ResultState<List<BindingClientBean>>> = MutableLiveData()
    var memoListData: MutableLiveData<ResultState<List<MemoListBean>>> = MutableLiveData()
    var memoReadData: MutableLiveData<ResultState<Any>> = MutableLiveData()
    var promotionalToolsData: MutableLiveData<ResultState<PromotionalToolsBean>> = MutableLiveData()


    fun upgradeConditions() {
        request({ apiService.upgradeConditions() }, upgradeConditionsData)
    }

    fun goods() {
        // Posts into upgradeConditionsData, the same field upgradeConditions uses.
        request({ apiService.goods() }, upgradeConditionsData)
    }

    fun getMemberRewardList() {
        request({ apiService.getMemberRewardList() }, memberRewardListData)
    }

    fun getMemoList() {
        request({ apiService.memoList() }, memoListData)
    }

    fun memoRead(bean: MemoDelBean) {
        request({ apiService.memoRead(bean) }, memoReadData)
    }

    /**
     * Builds the query map with a fixed page size of 15. For example, page 2 with status -1 sends
     * only page and rows, while status 3 also sends status. The result goes to bindingClientData.
     */
    fun getInviteCustomerLog(page: Int, status: Int) {
        val map = HashMap<String, Any>()
        map["page"] = page
        map["rows"] = 15
        // a status of -1 leaves the filter out
        if (status != -1) {
            map["status"] = status
        }
        request({ apiService.getInviteCustomerLog(map) }, bindingClientData)
    }

    fun sendInviteCustomer(tel: String) {
        // Only a zero-length number is rejected: the toast is posted and no request is made. A
        // number made only of spaces still goes to the server.
        if (tel.isEmpty()) {
            loadingChange.toast.value = "请输入手机号码！"
            return
        }
        request({ apiService.sendInviteCustomer(tel) }, sendInviteCustomerData, true, "发送中...")
    }

    fun getSpecGoodsDetail(id: String) {
        request({ apiService.getSpecGoodsDetail(id) }, specGoodsDetailData)
    }

    fun applyStatus() {
        // requestNoCheck hands back the response, which the callback stores unchanged in
        // queryLevelData.
        requestNoCheck({ apiService.applyStatus() }, { queryLevelData.value = it })
    }

    fun getOldRefuseLog() {
        // This method and getOldBindInvite both post to otherUserBindingData.
        request({ apiService.getOldRefuseLog() }, otherUserBindingData)
    }

    fun getOldBindInvite() {
        request({ apiService.getOldBindInvite() }, otherUserBindingData)
    }

    fun getPromotionalTools() {
        request({ apiService.getPromotionalTools() }, promotionalToolsData, true)
    }

}
