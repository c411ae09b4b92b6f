/*
 * Holds a view model that turns screen actions into backend calls for purchases, deliveries,
 * rewards, customers, labels and memos, and exposes each result through a LiveData field. Each
 * public method builds its request parameters, often as a HashMap, and passes a block that calls a
 * request helper to the library's request function together with the LiveData that should get the
 * outcome. Several methods write to the same LiveData, so an observer of a shared field cannot
 * tell which call produced a given value. The monthSale call alone uses requestNoCheck and splits
 * success and failure into two separate fields.
 */
package com.lorlara.srxsc.vm

import androidx.lifecycle.MutableLiveData

import com.raltazo.mvvm.callback.databind.BooleanObservableField
import com.raltazo.mvvm.ext.request
import com.raltazo.mvvm.ext.requestNoCheck
import com.raltazo.mvvm.state.ResultState
import com.lorlara.srxsc.entity.DeliveryListBean
import com.lorlara.srxsc.entity.DistributMoneyListBean
import com.lorlara.srxsc.entity.DistributionCeterBean_
import com.lorlara.srxsc.entity.DrawRuleBean
import com.lorlara.srxsc.entity.Labels
import com.lorlara.srxsc.entity.MemoDelBean
import com.lorlara.srxsc.entity.MessageListBean
import com.lorlara.srxsc.entity.MonthSaleBean
import com.lorlara.srxsc.entity.MyCustomerListBean
import com.lorlara.srxsc.entity.MyRewardBean
import com.lorlara.srxsc.entity.NewMyCustomerBean
import com.lorlara.srxsc.entity.NoDeliveryListBeanNew
import com.lorlara.srxsc.entity.OneBean
import com.lorlara.srxsc.entity.OrderPayBean
import com.lorlara.srxsc.entity.OutboundDetailsBean
import com.lorlara.srxsc.entity.PaymentOfTheLoanBean
import com.lorlara.srxsc.entity.PaymentOfThePaymentBean
import com.lorlara.srxsc.entity.PermanentRewardBean
import com.lorlara.srxsc.entity.PostDepositGoodsBean
import com.lorlara.srxsc.entity.PurchaseGoodsDetailBean
import com.lorlara.srxsc.entity.PurePushOrdersBean
import com.lorlara.srxsc.entity.Reward
import com.lorlara.srxsc.entity.SlaveAgentBean
import com.lorlara.srxsc.entity.YearRankingBean
import com.lorlara.srxsc.entity.mine.DistributionCenterBeanBean
import com.lorlara.srxsc.utils.Tools
import com.lorlara.srxsc.v2.api.ApiResponse

class MakerViewModel : BaseModel() {
    /**
     * Takes no part in any request in this class and can be given any value.
     */
    var updateCustomerData = MutableLiveData<Any>()
    /**
     * The lazy delegate creates this field on first access, not when the view model is built.
     */
    val isWhetherToRotate: BooleanObservableField by lazy { BooleanObservableField() }

    /**
     * Each field below is written by the method whose request passes it as the target, so a screen
     * observes the field that matches the call it made.
     */
    var distributionCenterData = MutableLiveData<ResultState<DistributionCenterBeanBean>>()
    var getAllLabelData = MutableLiveData<ResultState<MutableList<Labels>>>()
    var editLabelData = MutableLiveData<ResultState<Any>>()
    var refundGoodsData = MutableLiveData<ResultState<Any>>()
    var paymentOfThePaymentData = MutableLiveData<ResultState<MutableList<PaymentOfThePaymentBean>>>()
    var purchaseBuyData = MutableLiveData<ResultState<OneBean>>()
    var purchaseContentData = MutableLiveData<ResultState<Reward>>()
    var distributionCenterData_ = MutableLiveData<ResultState<DistributionCeterBean_>>()
    var purchaseStoreData = MutableLiveData<ResultState<Any>>()
    var deletePurchaseOrderData = MutableLiveData<ResultState<Any>>()
    var purchaseSignOrderData = MutableLiveData<ResultState<Any>>()
    var noDeliveryListData = MutableLiveData<ResultState<MutableList<NoDeliveryListBeanNew>>>()
    var deliveryV2ListData = MutableLiveData<ResultState<MutableList<DeliveryListBean>>>()
    var outboundDetailsData = MutableLiveData<ResultState<OutboundDetailsBean>>()
    var myCustomerListBeanData = MutableLiveData<ResultState<MutableList<MyCustomerListBean>>>()
    var newMyCustomerBeanData = MutableLiveData<ResultState<MutableList<NewMyCustomerBean>>>()
    var newMyCustomerBeanDataV2 = MutableLiveData<ResultState<MutableList<NewMyCustomerBean>>>()
    var permanentRewardData = MutableLiveData<ResultState<PermanentRewardBean>>()
    var purchaseGoodsDetailData = MutableLiveData<ResultState<PurchaseGoodsDetailBean>>()
    var slaveAgentData = MutableLiveData<ResultState<MutableList<SlaveAgentBean>>>()
    var purePushOrdersData = MutableLiveData<ResultState<MutableList<PurePushOrdersBean>>>()
    var paymentOfTheLoanData = MutableLiveData<ResultState<PaymentOfTheLoanBean>>()
    var myRewardData = MutableLiveData<ResultState<MutableList<MyRewardBean>>>()
    var purchaseOrdersData = MutableLiveData<ResultState<MutableList<NoDeliveryListBeanNew>>>()
    /**
     * Unlike its neighbours, this field holds the bare bean rather than a ResultState, because
     * monthSale unwraps the response itself.
     */
    var monthSaleData = MutableLiveData<MonthSaleBean>()
    var monthSaleErrorData = MutableLiveData<ApiResponse<MonthSaleBean>>()
    var deliveryListData = MutableLiveData<ApiResponse<MonthSaleBean>>()
    var depositGoodsData = MutableLiveData<ResultState<Any>>()
    var purchaseAssignAddressData = MutableLiveData<ResultState<Any>>()
    var distributMoneyListData = MutableLiveData<ResultState<MutableList<DistributMoneyListBean>>>()
    var getYearRankingData = MutableLiveData<ResultState<YearRankingBean>>()
    var createPaymentGoodsOrderData = MutableLiveData<ResultState<PurePushOrdersBean>>()
    var purchaseOrderPayData = MutableLiveData<ResultState<OrderPayBean>>()
    var getYearRankingRuleData = MutableLiveData<ResultState<DrawRuleBean>>()
    var memoAddData = MutableLiveData<ResultState<Any>>()
    var messageListData = MutableLiveData<ResultState<MutableList<MessageListBean>>>()

    /**
     * The type string goes to messageListBlock unchanged, and the list result lands in
     * messageListData.
     */
    fun messageList(type: String) {
        request({
            messageListBlock(type)
        }, messageListData)
    }

    fun memoAdd(
        id: String,
        sub_id: String,
        title: String,
        content: String,
        reminder_time: String
    ) {
        // An empty id leaves the "id" key out of the map, so the request carries no id at all
        // instead of an empty one.
        val map = HashMap<String, Any>()
        if (id.isNotEmpty()) {
            map["id"] = id
        }
        map["sub_id"] = sub_id
        map["title"] = title
        map["content"] = content
        map["reminder_time"] = reminder_time
        request({
            memoAddBlock(map)
        }, memoAddData)
    }

    /**
     * Posts to memoAddData, the same field memoAdd uses, so add and delete results reach the same
     * observer.
     */
    fun memoDel(ids: MemoDelBean) {
        request({
            memoDelBlock(ids)
        }, memoAddData)
    }

    /**
     * Shares refundGoodsData with refundGoods, so an observer of that field sees both outcomes.
     */
    fun updateDistributionLevel() {
        request({
            updateDistributionLevelBlock()
        }, refundGoodsData)
    }

    fun purchaseAssignAddress(order_id: String, is_self: String, user_address_id: String = "") {
        val map = HashMap<String, Any>()
        map["order_id"] = order_id
        map["is_self"] = is_self
        // The address id is sent only when is_self equals "2". For example, is_self "1" with
        // user_address_id "55" produces a map with just order_id and is_self.
        if (is_self == "2") {
            map["user_address_id"] = user_address_id
        }
        request({
            purchaseAssignAddressBlock(map)
        }, purchaseAssignAddressData)
    }

    fun getDistributMoneyList(type: String, page: Int) {
        val map = HashMap<String, Any>()
        // A type of "0" leaves the type key out of the map. Any other value is sent as given, with
        // a fixed page size of 15 rows.
        if (type != "0") {
            map["type"] = type
        }
        map["rows"] = 15
        map["page"] = page
        request({
            GetDistributMoneyListRequest(map).invoke()
        }, distributMoneyListData)
    }

    fun getYearRanking(year: String) {
        request({
            getYearRankingBlock(year)
        }, getYearRankingData)
    }

    fun getAllLabel() {
        request({
            GetAllLabelRequest().invoke()
        }, getAllLabelData)
    }

    fun getYearRankingRule() {
        request({
            getYearRankingRuleBlock()
        }, getYearRankingRuleData)
    }

    /**
     * Both ids are sent as given, so any joining of several label ids must already be done in
     * label_ids.
     */
    fun editLabel(label_ids: String, user_id: String) {
        val map = HashMap<String, Any>()
        map["label_ids"] = label_ids
        map["user_id"] = user_id
        request({
            EditLabelRequest(map).invoke()
        }, editLabelData)
    }

    fun createPaymentGoodsOrder(pay_type: String, amount: String) {
        val map = HashMap<String, Any>()
        map["pay_type"] = pay_type
        // The platform value is always the literal "app", whatever the caller passes.
        map["platform"] = "app"
        map["amount"] = amount
        request({
            CreatePaymentGoodsOrderRequest(map).invoke()
        }, createPaymentGoodsOrderData, isShowDialog = true)
    }

    /**
     * Writes to purchaseSignOrderData, the same field purchaseSign uses.
     */
    fun putPurchaseOrder(id: String, num: String) {
        request({
            putPurchaseOrderBlock(id, num)
        }, purchaseSignOrderData, isShowDialog = true)
    }

    fun purchaseOrderPay(order_sn: String, openid: String = "") {
        val map = HashMap<String, Any>()
        map["order_sn"] = order_sn
        // The openid key is added only when a non-empty openid is passed, so the default "" sends
        // only order_sn.
        if (openid.isNotEmpty()) {
            map["openid"] = openid
        }
        request({
            purchaseOrderPayBlock(map)
        }, purchaseOrderPayData, isShowDialog = true)
    }

    /**
     * The default arguments call Tools.getYear and Tools.getMonth each time the method runs
     * without them, so the request uses the current period at call time.
     */
    fun monthSale(year: String = Tools.getYear(), month: String = Tools.getMonth()) {
        val map = HashMap<String, Any>()
        map["year"] = year
        map["month"] = month
        requestNoCheck({
            monthSaleBlock(map)
        }, {
            // A response code of 1 puts just the data into monthSaleData. Any other code puts the
            // whole ApiResponse into monthSaleErrorData, so observers can read its code and other
            // fields.
            if (it.code == 1) {
                monthSaleData.value = it.data
            } else {
                monthSaleErrorData.value = it
            }
        })
    }

    fun distributionCenter() {
        request({
            DistributionCenterRequest().invoke()
        }, distributionCenterData)
    }

    /**
     * The whole list of beans is placed under the single "goods" key, and a loading dialog with
     * its own message is shown while the request runs.
     */
    fun refundGoods(goods: ArrayList<NoDeliveryListBeanNew>) {
        val map = HashMap<String, Any>()
        map["goods"] = goods
        request({
            refundGoodsBlock(map)
        }, refundGoodsData, isShowDialog = true, loadingMessage = "退款中...")
    }

    fun getPaymentDetailsLis(from_type: Int, page: Int) {
        val map = HashMap<String, Any>()
        // This list pages with a "limit" of 10, unlike the 15-row "rows" used by the other paged
        // calls here.
        map["from_type"] = from_type
        map["page"] = page
        map["limit"] = 10
        request({
            getPaymentDetailsLisBlock(map)
        }, paymentOfThePaymentData)
    }

    fun depositGoods(bean: PostDepositGoodsBean) {
        request({
            DepositGoodsRequest(bean).invoke()
        }, depositGoodsData, isShowDialog = true)
    }

    fun purchaseBuy(cart_goods_ids: String, send_status: String) {
        val map = HashMap<String, Any>()
        map["cart_goods_ids"] = cart_goods_ids
        map["send_status"] = send_status
        request({
            purchaseBuyBlock(map)
        }, purchaseBuyData)
    }

    /**
     * Page and row count go straight into the DeliveryListRequest constructor, not into a map. The
     * defaults ask for the first page of 10.
     */
    fun deliveryList(page: Int = 1, rows: Int = 10) {
        request({
            DeliveryListRequest(page, rows).invoke()
        }, deliveryV2ListData)
    }

    fun deliveryDetail(delivery_id: String) {
        request({
            DeliveryDetailRequest(delivery_id).invoke()
        }, outboundDetailsData)
    }

    /**
     * Both arguments go to purchaseSignBlock unchanged, and the result shares
     * purchaseSignOrderData with putPurchaseOrder.
     */
    fun purchaseSign(order_id: String, sign_type: String) {
        request({
            purchaseSignBlock(order_id, sign_type)
        }, purchaseSignOrderData)
    }

    fun deletePurchaseOrder(ids: String) {
        request({
            DeletePurchaseOrderRequest(ids).invoke()
        }, deletePurchaseOrderData, isShowDialog = true)
    }

    fun purchaseContent(content: String) {
        request({
            purchaseContentBlock(content)
        }, purchaseContentData)
    }

    fun purchaseOrders(
        page: Int = 1,
        order_price: Boolean = false,
        order_num: Boolean = false,
        search: String
    ) {
        val map = HashMap<String, Any>()
        map["page"] = page
        // Each sort flag is added only when it is true, so a false flag never appears in the map.
        // With page 2, order_price true, order_num false and search "" the map is {page=2,
        // order_price=true}.
        if (order_price) {
            map["order_price"] = order_price
        }
        if (order_num) {
            map["order_num"] = order_num
        }
        if (search.isNotEmpty()) {
            map["search"] = search
        }
        request({
            purchaseOrdersBlock(map)
        }, purchaseOrdersData)
    }

    /**
     * Adds rows=15 to the caller's own map, so the caller sees that entry afterwards. The dialog
     * shows only when the page entry equals the Int 1, and a String "1" does not match.
     */
    fun myReward(map: HashMap<String, Any>) {
        map["rows"] = 15
        request({
            myRewardBlock(map)
        }, myRewardData, isShowDialog = map["page"] == 1)
    }

    /**
     * The caller's map is passed on without any added keys, so it must already hold every
     * parameter the request needs.
     */
    fun getPurePushOrders(map: HashMap<String, Any>) {
        request({
            getPurePushOrdersBlock(map)
        }, purePushOrdersData)
    }

    fun getPaymentOfTheLoan() {
        request({
            getPaymentOfTheLoanBlock()
        }, paymentOfTheLoanData)
    }

    fun slaveAgent(page: Int) {
        request({
            slaveAgentBlock(page)
        }, slaveAgentData)
    }

    fun permanentReward() {
        request({
            permanentRewardBlock()
        }, permanentRewardData)
    }

    fun purchaseGoodsDetail(id: String) {
        request({
            purchaseGoodsDetailBlock(id)
        }, purchaseGoodsDetailData)
    }

    fun distributionCenter_() {
        request({
            DistributionCenterAltRequest().invoke()
        }, distributionCenterData_)
    }

    /**
     * The count is sent under the key "goods_num", and item_id is always sent, with "0" when the
     * caller gives none.
     */
    fun purchaseStore(goods_id: String, num: String, item_id: String = "0") {
        val map = HashMap<String, Any>()
        map["goods_id"] = goods_id
        map["item_id"] = item_id
        map["goods_num"] = num
        request({
            purchaseStoreBlock(map)
        }, purchaseStoreData)
    }

    fun noDeliveryList(
        page: Int = 1,
        order_price: Boolean = false,
        order_num: Boolean = false,
        search: String
    ) {
        // Builds its map the same way purchaseOrders does, but the result goes to
        // noDeliveryListData.
        val map = HashMap<String, Any>()
        map["page"] = page
        if (order_price) {
            map["order_price"] = order_price
        }
        if (order_num) {
            map["order_num"] = order_num
        }
        if (search.isNotEmpty()) {
            map["search"] = search
        }
        request({
            noDeliveryListBlock(map)
        }, noDeliveryListData)
    }

    /**
     * Builds the same optional sort and search keys as noDeliveryList but sends no page, and it
     * also writes to noDeliveryListData, so both lists reach the same observer.
     */
    fun purchaseGoodsList(
        order_price: Boolean = false,
        order_num: Boolean = false,
        search: String
    ) {
        val map = HashMap<String, Any>()
        if (order_price) {
            map["order_price"] = order_price
        }
        if (order_num) {
            map["order_num"] = order_num
        }
        if (search.isNotEmpty()) {
            map["search"] = search
        }
        request({
            purchaseGoodsListBlock(map)
        }, noDeliveryListData)
    }

    fun myCustomer(page: Int = 1, u_type: String = "0") {
        // Every value in this map is a String, so page is converted with toString and rows is the
        // text "15".
        val map = HashMap<String, String>()
        map["page"] = page.toString()
        map["rows"] = "15"
        // A u_type of "0" leaves the key out. For example, page 2 with the default u_type gives
        // {page="2", rows="15"} and no dialog, because the dialog appears only for page 1.
        if (u_type != "0") {
            map["u_type"] = u_type
        }
        request({
            myCustomerBlock(map)
        }, myCustomerListBeanData, isShowDialog = page == 1)
    }

    /**
     * This overload takes a prepared map and writes to newMyCustomerBeanData, which is a different
     * field and bean type from the paged overload above.
     */
    fun myCustomer(map: HashMap<String, Any>) {
        request({
            myCustomerMapBlock(map)
        }, newMyCustomerBeanData)
    }

    /**
     * Mirrors the map overload of myCustomer but calls myCustomerV2Block and writes to
     * newMyCustomerBeanDataV2, keeping the two customer results apart.
     */
    fun myCustomerV2(map: HashMap<String, Any>) {
        request({
            myCustomerV2Block(map)
        }, newMyCustomerBeanDataV2)
    }
}
