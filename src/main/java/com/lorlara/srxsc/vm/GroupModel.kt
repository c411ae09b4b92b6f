/*
 * Loads group-buy data for the views. Each method builds the arguments for one apiService call,
 * wraps that call in a lambda and passes it to request with a MutableLiveData typed for that
 * call's ResultState. The methods share no state except these fields and need no call order.
 */
package com.lorlara.srxsc.vm

import androidx.lifecycle.MutableLiveData
import com.raltazo.mvvm.callback.databind.IntObservableField
import com.raltazo.mvvm.ext.request
import com.raltazo.mvvm.state.ResultState
import com.lorlara.srxsc.entity.GroupDataBean
import com.lorlara.srxsc.entity.GroupDetailsBean
import com.lorlara.srxsc.entity.GroupOrdersBean
import com.lorlara.srxsc.entity.GroupsBean
import com.lorlara.srxsc.entity.PreviewOrderBean
import com.lorlara.srxsc.entity.order.GroupInfo
import com.lorlara.srxsc.entity.order.OrderPayEntity
import com.lorlara.srxsc.v2.http.apiService

class GroupModel : BaseModel() {

    var type: IntObservableField = IntObservableField(0)
    var groupData = MutableLiveData<ResultState<List<GroupsBean>>>()
    /**
     * The hot, new, general and search lists all hold GroupDataBean, but each has its own
     * LiveData, so their results stay apart.
     */
    var groupListDataHot = MutableLiveData<ResultState<GroupDataBean>>()
    var groupListDataNew = MutableLiveData<ResultState<GroupDataBean>>()
    var groupListData = MutableLiveData<ResultState<GroupDataBean>>()
    var groupListDataSearch = MutableLiveData<ResultState<GroupDataBean>>()
    var groupGoodData = MutableLiveData<ResultState<GroupDetailsBean>>()
    var groupGoodsData = MutableLiveData<ResultState<GroupOrdersBean>>()
    var payOrderData = MutableLiveData<ResultState<OrderPayEntity>>()
    var groupInfoData = MutableLiveData<ResultState<GroupInfo>>()
    var payPreviewOrderBean = MutableLiveData<ResultState<PreviewOrderBean>>()

    //获取拼团商品分类
    fun getGroups() {
        request({ apiService.getGroups() }, groupData)
    }

    //获取拼团成员信息
    fun getGroupInfo(order_sn: String) {
        request({ apiService.getGroupInfo(order_sn) }, groupInfoData)
    }

    //获取拼团商品列表
    fun getGoodsList(id: String, state: String? = null, page: Int, keyword: String) {
        // Here state may be null, while the hot and new variants require it. All three call the
        // same getGoodsList endpoint and differ only in the LiveData they fill.
        request({ apiService.getGoodsList(id, state, page, keyword) }, groupListData)
    }

    //获取搜索拼团商品列表
    fun getGoodsListSearch(keyword: String, page: Int = 1) {
        // The search endpoint takes a map, so keyword and page go under those keys, and page
        // defaults to 1.
        val map: HashMap<String, Any> = HashMap()
        map["keyword"] = keyword
        map["page"] = page
        request({ apiService.getSearchGoodsList(map) }, groupListDataSearch)
    }

    //热门拼团商品列表
    fun getGoodsListHot(id: String, state: String, page: Int, keyword: String) {
        request({ apiService.getGoodsList(id, state, page, keyword) }, groupListDataHot)
    }

    //新品拼团商品列表
    fun getGoodsListNew(id: String, state: String, page: Int, keyword: String) {
        request({ apiService.getGoodsList(id, state, page, keyword) }, groupListDataNew)
    }

    //拼团预览-获取拼团预览数据
    fun ordersPreview(map: HashMap<String, Any>) {
        // The map comes from the caller and is passed on unchecked, so its keys must already be
        // what the endpoint expects.
        request({ apiService.ordersPreview(map) }, payPreviewOrderBean)
    }

    //拼团所有详情
    fun groupsOrders(map: HashMap<String, Any>) {
        request({ apiService.groupsOrders(map) }, groupGoodsData)
    }

    //订单支付
    fun payOrder(order_sn: String, pay_type: String) {
        val map: HashMap<String, Any> = HashMap()
        map["order_sn"] = order_sn
        map["pay_type"] = pay_type
        request({ apiService.payOrder(map) }, payOrderData)
    }

    //获取拼团商品详情
    fun getGroupsGoods(goods_id: String, activity_id: String) {
        // Details go to groupGoodData, not to groupGoodsData, which groupsOrders fills.
        val map: HashMap<String, Any> = HashMap()
        map["goods_id"] = goods_id
        map["activity_id"] = activity_id
        request({ apiService.groupsGoods(map) }, groupGoodData)
    }
}
