/*
 * Loads and submits member-center data for the member screens. Each request method builds a
 * ViewModelSubscribeListener bound to one public LiveData field, passes it to a MineManager or
 * OrderManager call, and adds the returned disposable to the inherited dispose container. The UI
 * observes those fields, so each method pairs with one field; for example, memberRules fills
 * memberRulesLiveData. Payment results do not come from a request: they arrive as PayResult events
 * on RxBus, which payResult relays into a private LiveData that it returns. OrderManager is
 * created lazily, on the first addressList or shareInfo call.
 */
package com.lorlara.srxsc.vm

import android.app.Application
import androidx.lifecycle.MutableLiveData
import com.lorlara.lib.base.BaseViewModel
import com.lorlara.lib.bus.RxBus
import com.lorlara.lib.http.HttpResponse
import com.lorlara.lib.http.ViewModelSubscribeListener
import com.lorlara.srxsc.entity.mine.MemberCardResponse
import com.lorlara.srxsc.entity.mine.MemberResponse
import com.lorlara.srxsc.entity.mine.UserCodeResponse
import com.lorlara.srxsc.entity.order.AddressListResponse
import com.lorlara.srxsc.entity.order.OrderPayResponse
import com.lorlara.srxsc.manager.MineManager
import com.lorlara.srxsc.manager.OrderManager
import com.lorlara.srxsc.utils.PayResult
import com.lorlara.srxsc.v2.ui.comment.ResponDataBean
import com.lorlara.srxsc.v2.ui.membernew.model.MemberCenterNoOpenResponse
import com.lorlara.srxsc.v2.ui.membernew.model.MemberCenterOpenResponse
import com.lorlara.srxsc.v2.ui.membernew.model.MemberOpenCardDetailResponse
import com.lorlara.srxsc.v2.ui.membernew.model.MemberOrderPrevResponse
import com.lorlara.srxsc.v2.ui.membernew.model.SpecGoodsDetailResponse
import io.reactivex.android.schedulers.AndroidSchedulers

class MemberCenterViewModel(application: Application) : BaseViewModel(application) {

    /**
     * Serves every request here except the address list and share info, which go through
     * orderManager.
     */
    private val manager = MineManager()
    private val orderManager by lazy { OrderManager() }

    val memberCenter = MutableLiveData<HttpResponse<MemberResponse>>()

    val memberPay = MutableLiveData<HttpResponse<OrderPayResponse>>()

    val memberCard = MutableLiveData<HttpResponse<MemberCardResponse>>()

    val memberRulesLiveData = MutableLiveData<HttpResponse<ResponDataBean>>()

    /**
     * new user non-card page
     */
    val memberV2CenterNoVipLiveData =
        MutableLiveData<HttpResponse<MemberCenterNoOpenResponse>>()

    /**
     * upgrade member page detail data
     */
    val openHigherMemberLiveData =
        MutableLiveData<HttpResponse<MemberOpenCardDetailResponse>>()

    /**
     * You have become a member page data
     */
    val memberV2CenterIsVipLiveData =
        MutableLiveData<HttpResponse<MemberCenterOpenResponse>>()

    /**
     * Member order preview information
     */
    val memberOrderPrevLiveData =
        MutableLiveData<HttpResponse<MemberOrderPrevResponse>>()

    /**
     * Obtain a list of recipient addresses
     */
    val addressListLiveData =
        MutableLiveData<HttpResponse<AddressListResponse>>()

    /**
     * Kept private, so callers can reach it only through the reference that payResult returns.
     */
    private val payResultLiveData = MutableLiveData<PayResult>()

    val shareLiveData: MutableLiveData<HttpResponse<UserCodeResponse>> by lazy { MutableLiveData() }


    /**
     * Special goods detail information
     */
    var specGoodsDetailData =
        MutableLiveData<HttpResponse<SpecGoodsDetailResponse>>()


    /**
     * Member center data request
     */
    fun memberCenter() {
        // The override only calls super, so it behaves the same as a plain
        // ViewModelSubscribeListener bound to memberCenter.
        val subscribeListener = object :
            ViewModelSubscribeListener<MemberResponse>(memberCenter) {
            override fun onSuccess(resp: MemberResponse) {
                super.onSuccess(resp)
            }
        }
        // Adding the disposable to dispose keeps every request that is still running in the
        // container inherited from BaseViewModel.
        val disposable = manager.memberCenter(subscribeListener)
        dispose.add(disposable)

    }

    /**
     * All arguments go unchanged and in the same order to membersPay; user_address_id stays null
     * unless the caller supplies an address.
     */
    fun memberPay(
        member_id: String,
        pay_type: String,
        special_id: String,
        source_type: String,
        project_id: String,
        is_pay_together: Boolean,
        user_address_id: String? = null
    ) {
        val subscriber = object :
            ViewModelSubscribeListener<OrderPayResponse>(memberPay) {
            override fun onSuccess(resp: OrderPayResponse) {
                super.onSuccess(resp)
            }
        }
        val disposable = manager.membersPay(
            member_id,
            pay_type,
            special_id,
            source_type,
            project_id,
            is_pay_together,
            user_address_id,
            subscriber
        )
        dispose.add(disposable)
    }


    /**
     * Each call makes a new RxBus subscription and adds it to dispose, but every call returns the
     * same payResultLiveData instance.
     */
    fun payResult(): MutableLiveData<PayResult> {
        val disposable =
            RxBus.toObservable(PayResult::class.java)
                .subscribeOn(AndroidSchedulers.mainThread())
                .subscribe({
                    // Each PayResult posted on the bus is copied as it is into the LiveData.
                    payResultLiveData.value = it
                }, {
                    it.printStackTrace()
                    // When the stream errors, observers still receive a failed PayResult, whose
                    // message is the throwable's message or an empty string if there is none.
                    payResultLiveData.value = PayResult(false, it.message ?: "")
                })
        dispose.add(disposable)
        return payResultLiveData
    }


    /**
     * card info
     */
    fun memberCardList() {
        val subscribeListener = ViewModelSubscribeListener(
            memberCard
        )
        val disposable = manager.memberCard(subscribeListener)
        dispose.add(disposable)
    }

    /**
     * member rule
     */
    fun memberRules() {
        val subscribeListener = ViewModelSubscribeListener(
            memberRulesLiveData
        )
        val disposable = manager.memberRules(subscribeListener)
        dispose.add(disposable)
    }

    /**
     * New users do not card page data
     */
    fun memberV2CenterNoOpen() {
        val subscribeListener = ViewModelSubscribeListener(
            memberV2CenterNoVipLiveData
        )
        val disposable = manager.memberV2CenterNoVip(subscribeListener)
        dispose.add(disposable)
    }

    /**
     * member upgrade detail
     */
    fun openHigherMember(project_id: Int) {
        val subscribeListener = ViewModelSubscribeListener(
            openHigherMemberLiveData
        )
        // The numeric project_id is passed through with the listener, and the result is written to
        // openHigherMemberLiveData.
        val disposable = manager.openHigherMember(project_id, subscribeListener)
        dispose.add(disposable)
    }

    /**
     * Requests the special goods identified by id; the response lands in specGoodsDetailData.
     */
    fun getSpecGoodsDetail(id: String) {
        val subscribeListener = ViewModelSubscribeListener(
            specGoodsDetailData
        )
        val disposable = manager.getSpecGoodsDetail(id, subscribeListener)
        dispose.add(disposable)
    }

    /**
     * Already became a member page data
     */
    fun memberV2CenterIsVip() {
        val subscribeListener = ViewModelSubscribeListener(
            memberV2CenterIsVipLiveData
        )
        val disposable = manager.memberV2CenterIsVip(subscribeListener)
        dispose.add(disposable)
    }

    /**
     * Member order preview information
     */
    fun memberOrderPrev(user_address_id:Int?=null,special_goods_id:Int,member_id:Int,project_id: Int) {
        val subscribeListener = ViewModelSubscribeListener(
            memberOrderPrevLiveData
        )
        // user_address_id may be null; it is passed first, followed by the goods, member and
        // project ids in the order the manager call expects.
        val disposable = manager.memberOrderPrev(user_address_id,special_goods_id,member_id,project_id,subscribeListener)
        dispose.add(disposable)
    }


    /**
     * Obtain the list of recipient addresses
     */
    fun addressList(search_word: String? = null) {
        val subscriber = ViewModelSubscribeListener(
            addressListLiveData
        )
        // A null search_word is forwarded as it is, so the manager call decides whether to filter
        // the list.
        val disposable = orderManager.addressList(search_word, subscriber)
        dispose.add(disposable)
    }

    /**
     * Card sharing information
     */
    fun shareInfo() {
        val subscriber = ViewModelSubscribeListener(
            shareLiveData
        )
        // Although the result is a UserCodeResponse for sharing, the request goes through
        // OrderManager, which also creates that manager on first use.
        val disposable = orderManager.shareInfo(subscriber)
        dispose.add(disposable)
    }

}
