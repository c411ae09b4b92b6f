/*
 * Fetches user points, draw rules and goods or reward lists, and submits prize exchanges. Each
 * method hands an API call and the LiveData for its result to request. Callers observe these
 * fields to receive each call's ResultState.
 */
package com.lorlara.srxsc.vm

import androidx.lifecycle.MutableLiveData
import com.raltazo.mvvm.ext.request
import com.raltazo.mvvm.state.ResultState
import com.lorlara.srxsc.entity.DrawRuleBean
import com.lorlara.srxsc.entity.GoodsListBean
import com.lorlara.srxsc.entity.UserPointBean
import com.lorlara.srxsc.v2.http.getApiService

class RedeemModel : BaseModel() {

    var userPointData = MutableLiveData<ResultState<UserPointBean>>()
    var drawRuleData = MutableLiveData<ResultState<DrawRuleBean>>()
    var exchangePrizeData = MutableLiveData<ResultState<Any>>()
    /**
     * Both getRewardList and getGoodsList post into this LiveData, so an observer cannot tell
     * which call produced a given list.
     */
    var goodsListData = MutableLiveData<ResultState<MutableList<GoodsListBean>>>()

    fun getUserPoint() {
        request({ getApiService().getUserPoint() }, userPointData, true)
    }

    fun getDrawRule() {
        request({ getApiService().getDrawRule() }, drawRuleData, true)
    }

    fun getRewardList(page: Int) {
        request({ getApiService().getRewardList(page) }, goodsListData, false)
    }

    fun exchangePrize(goodId: String, address_id: String) {
        val map = hashMapOf<String, Any>()
        map["goods_id"] = goodId
        // An empty address_id leaves that key out entirely, so exchangePrize("7", "") sends only
        // goods_id.
        if (address_id.isNotEmpty()) {
            map["address_id"] = address_id
        }
        request({ getApiService().exchangePrize(map) }, exchangePrizeData, true)
    }

    fun getGoodsList(page: Int, type: Int) {
        val map = hashMapOf<String, Any>()
        map["page"] = page
        map["type"] = type
        // Each page holds at most 15 rows, and callers cannot change that size.
        map["rows"] = 15
        request({ getApiService().getGoodsList(map) }, goodsListData, true)
    }
}
