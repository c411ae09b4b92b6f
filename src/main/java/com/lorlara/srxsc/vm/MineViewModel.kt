/*
 * A ViewModel for account, chat, points, balance and withdrawal screens that turns screen actions
 * into MineManager requests and hands each result to a LiveData the screen observes. Almost every
 * method wraps one LiveData in a ViewModelSubscribeListener, passes it to the matching manager
 * call, and adds the returned disposable to the inherited dispose container. Paged lists read and
 * advance the shared page counter, or pageConsulting for consulting orders, only after a page
 * succeeds, so reStart must be passed to begin again from page one. Countdown timers and RxBus
 * subscriptions for payment and share events feed further LiveData.
 */
package com.lorlara.srxsc.vm

import android.app.Application

import androidx.lifecycle.MutableLiveData

import com.lorlara.lib.base.BaseViewModel
import com.lorlara.lib.bus.RxBus
import com.lorlara.lib.http.BaseResponse
import com.lorlara.lib.http.HttpResponse
import com.lorlara.lib.http.HttpResponseException
import com.lorlara.lib.http.MyBaseResponse
import com.lorlara.lib.http.UploadResponse
import com.lorlara.lib.http.ViewModelSubscribeListener
import com.lorlara.lib.utils.ToastUtil
import com.lorlara.srxsc.R
import com.lorlara.srxsc.entity.mine.ApplyStatusBean
import com.lorlara.srxsc.entity.mine.BalanceResponse
import com.lorlara.srxsc.entity.mine.CertificationResponse
import com.lorlara.srxsc.entity.mine.DistributionCenterBean
import com.lorlara.srxsc.entity.mine.MessageInfoV2Response
import com.lorlara.srxsc.entity.mine.MineResponse
import com.lorlara.srxsc.entity.mine.OrderPayOneResponse
import com.lorlara.srxsc.entity.mine.PayTypeResponse
import com.lorlara.srxsc.entity.mine.ProfileBean
import com.lorlara.srxsc.entity.mine.ReferrerResponse
import com.lorlara.srxsc.entity.mine.ScoreListResponse
import com.lorlara.srxsc.entity.mine.WithdrawConfig2Response
import com.lorlara.srxsc.entity.mine.WithdrawConfigResponse
import com.lorlara.srxsc.manager.MineManager
import com.lorlara.srxsc.utils.PayResult
import com.lorlara.srxsc.utils.ThirdShareEvent
import com.lorlara.srxsc.v2.ui.chat.modle.AssociatedGoodsOrOrderResponse
import com.lorlara.srxsc.v2.ui.chat.modle.ChatExpressListResponse
import com.lorlara.srxsc.v2.ui.chat.modle.ConsultingMobileOrdersResponse
import com.lorlara.srxsc.v2.ui.chat.modle.ConsultingOrdersResponse
import com.lorlara.srxsc.v2.ui.chat.modle.CustomChatSettingResponse
import com.lorlara.srxsc.v2.ui.chat.modle.FindCustomerServiceResponse
import com.lorlara.srxsc.v2.ui.chat.modle.SystemMsgListResponse
import com.lorlara.srxsc.v2.ui.chat.modle.UserChatContentResponse
import com.lorlara.srxsc.v2.ui.chat.modle.UserGetChatListResponse
import com.lorlara.srxsc.v2.ui.comment.ResponDataBean
import com.lorlara.srxsc.v2.ui.jubao.ComplaintCategoryResponse
import com.lorlara.srxsc.v2.ui.score.model.IntegralCenterResponse
import com.lorlara.srxsc.v2.ui.score.model.IntegralReceiveRewardsResponse
import com.lorlara.srxsc.v2.ui.score.model.NewScoreListResponse
import com.lorlara.srxsc.v2.ui.score.model.ScoreSettelResponse
import com.lorlara.srxsc.v2.ui.score.model.SignInRecordRespon

import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers

import java.util.concurrent.TimeUnit

class MineViewModel(application: Application): BaseViewModel(application){

    /**
     * Builds every request in this class; each method passes it the request arguments and a
     * listener bound to the LiveData that should receive the outcome.
     */
    private val manager = MineManager()

    val mineData = MutableLiveData<HttpResponse<MineResponse>>()
    val bindWechatData = MutableLiveData<HttpResponse<BaseResponse>>()
    val applyStatusBeanData = MutableLiveData<HttpResponse<ApplyStatusBean>>()
    val profileBeanData = MutableLiveData<HttpResponse<ProfileBean>>()
    val distributionCenterData = MutableLiveData<HttpResponse<DistributionCenterBean>>()
    val certificationData = MutableLiveData<HttpResponse<CertificationResponse>>()
    val changeMobileData = MutableLiveData<HttpResponse<BaseResponse>>()
    val mobileVerifyData = MutableLiveData<HttpResponse<BaseResponse>>()
    val messageInfoData = MutableLiveData<HttpResponse<MessageInfoV2Response>>()
    val modifyPasswordData = MutableLiveData<HttpResponse<BaseResponse>>()
    val isUserPayPwdData = MutableLiveData<HttpResponse<BaseResponse>>()
    val phoneMessageCheckData = MutableLiveData<HttpResponse<BaseResponse>>()
    val userPayPwdCheckData = MutableLiveData<HttpResponse<BaseResponse>>()
    val userPayPwdData = MutableLiveData<HttpResponse<BaseResponse>>()
    val loginCodeResultLiveData = MutableLiveData<HttpResponse<BaseResponse>>()
    val payTypeData = MutableLiveData<HttpResponse<PayTypeResponse>>()
    val tagReadAllData = MutableLiveData<HttpResponse<BaseResponse>>()
    val userGetChatListData = MutableLiveData<HttpResponse<UserGetChatListResponse>>()
    val chatExpressListData = MutableLiveData<HttpResponse<ChatExpressListResponse>>()
    val userChatContentData = MutableLiveData<HttpResponse<UserChatContentResponse>>()
    val delChatContentData = MutableLiveData<HttpResponse<ResponDataBean>>()
    val reportChatContentData = MutableLiveData<HttpResponse<ResponDataBean>>()
    val systemMsgDisturbData = MutableLiveData<HttpResponse<ResponDataBean>>()
    val flushSystemMsgData = MutableLiveData<HttpResponse<ResponDataBean>>()
    val customChatSettingsData = MutableLiveData<HttpResponse<CustomChatSettingResponse>>()
    val complaintCategoryData = MutableLiveData<HttpResponse<ComplaintCategoryResponse>>()
    val customChatDisturbData = MutableLiveData<HttpResponse<ResponDataBean>>()
    val flushUserChatMsgData = MutableLiveData<HttpResponse<ResponDataBean>>()
    val getSystemMsgSetData = MutableLiveData<HttpResponse<ResponDataBean>>()
    val systemMsgListData = MutableLiveData<HttpResponse<SystemMsgListResponse>>()
    val associatedGoodsOrderData = MutableLiveData<HttpResponse<AssociatedGoodsOrOrderResponse>>()
    val userChatListTopData = MutableLiveData<HttpResponse<ResponDataBean>>()
    val orderAddressConfirmData = MutableLiveData<HttpResponse<BaseResponse>>()
    val consultingOrdersData = MutableLiveData<HttpResponse<ConsultingOrdersResponse>>()
    val consultingMobileOrdersData = MutableLiveData<HttpResponse<ConsultingMobileOrdersResponse>>()
    val chatEvaluateSubData = MutableLiveData<HttpResponse<ResponDataBean>>()
    val cartGoodsCouponReceiveData = MutableLiveData<HttpResponse<ResponDataBean>>()
    val chatFeedBackSubData = MutableLiveData<HttpResponse<ResponDataBean>>()
    val uploadPictureData = MutableLiveData<HttpResponse<UploadResponse>>()
    val findCustomerServiceData = MutableLiveData<HttpResponse<FindCustomerServiceResponse>>()
    val uploadVoiceData = MutableLiveData<HttpResponse<UploadResponse>>()
    val bindByUidData = MutableLiveData<HttpResponse<BaseResponse>>()
    val sendRegisterIdData = MutableLiveData<HttpResponse<BaseResponse>>()
    val userSendMsgData = MutableLiveData<HttpResponse<MyBaseResponse>>()

    /**
     * Receives the seconds left in a verification-code countdown, from the starting value down to
     * 0, written on the main thread by startCountDown.
     */
    val countDownLiveData = MutableLiveData<Long>()

    /**
     * Page size used only by getBalances; the other paged lists use page_size.
     */
    private val numb: Int = 15
    /**
     * Page size sent by the shared-counter lists, and the threshold for hasMore: a page with at
     * least this many items is taken to have more after it.
     */
    private val page_size = 10

    val balanceData = MutableLiveData<HttpResponse<BalanceResponse>>()
    val referrerLiveData = MutableLiveData<HttpResponse<ReferrerResponse>>()
    val addReferrerLiveData = MutableLiveData<HttpResponse<BaseResponse>>()
    val scoreListLiveData = MutableLiveData<HttpResponse<ScoreListResponse>>()
    val newScoreListLiveData = MutableLiveData<HttpResponse<NewScoreListResponse>>()
    val scoreSettelLiveData = MutableLiveData<HttpResponse<ScoreSettelResponse>>()
    val withdrawConfigLiveData = MutableLiveData<HttpResponse<WithdrawConfigResponse>>()
    val withdraw2ConfigLiveData = MutableLiveData<HttpResponse<WithdrawConfig2Response>>()
    val withdrawLiveData = MutableLiveData<HttpResponse<BaseResponse>>()
    val bindAliLiveData = MutableLiveData<HttpResponse<BaseResponse>>()

    val integralCenterLiveData = MutableLiveData<HttpResponse<IntegralCenterResponse>>()
    val integralReceiveRewardsLiveData = MutableLiveData<HttpResponse<IntegralReceiveRewardsResponse>>()
    val integralRulesLiveData = MutableLiveData<HttpResponse<ResponDataBean>>()
    val integralShareGetLiveData = MutableLiveData<HttpResponse<ResponDataBean>>()
    val receiveLevelRewardLiveData = MutableLiveData<HttpResponse<ResponDataBean>>()

    val signInRecordLiveData = MutableLiveData<HttpResponse<SignInRecordRespon>>()

    /**
     * Set to true only by withdraw, when the server rejects a withdrawal with code 801, in place
     * of the normal failure delivery to withdrawLiveData.
     */
    val realNameLiveData = MutableLiveData<Boolean>()

    fun integralCenter() {
        dispose.add(manager.integralCenter(ViewModelSubscribeListener(integralCenterLiveData)))
    }

    fun integralReceiveRewards() {
        dispose.add(manager.integralReceiveRewards(ViewModelSubscribeListener(integralReceiveRewardsLiveData)))
    }
    fun integralRules() {
        dispose.add(manager.integralRules(ViewModelSubscribeListener(integralRulesLiveData)))
    }
    fun integralShareGet(share_id:String) {
        dispose.add(manager.integralShareGet(share_id,ViewModelSubscribeListener(integralShareGetLiveData)))
    }
    fun receiveLevelReward() {
        dispose.add(manager.receiveLevelReward(ViewModelSubscribeListener(receiveLevelRewardLiveData)))
    }

    /**
     * Next page to request for consultingOrders; kept apart from page so that list can page
     * alongside the others, and writable only inside this class.
     */
    var pageConsulting: Int = 1
        private set
    private val pageSizeConsulting: Int = 20

    /**
     * Next page to request, shared by signInRecord, chatExpressList, systemMsgList, scoreList,
     * scoreListNew and getBalances; starting a different list without reStart continues from
     * whatever page the previous list reached.
     */
    var page: Int = 1
        private set

    /**
     * Loads one page of sign-in records; reStart defaults to false here, so a caller wanting the
     * first page must pass true.
     */
    fun signInRecord(reStart:Boolean = false) {
        val listener = object :ViewModelSubscribeListener<SignInRecordRespon>(signInRecordLiveData){
            override fun onSuccess(resp: SignInRecordRespon) {
                // Flags are set on the response before super.onSuccess so observers see them; with
                // page_size 10, a page of 10 records gives hasMore true and a page of 7 gives
                // false.
                resp.hasMore = resp.data.size >= page_size
                // page still holds the number of the page that just arrived, because it is
                // advanced only after delivery; the first page reads 1 and so is marked as a fresh
                // load, not an appended one.
                resp.loadMore = page > 1
                super.onSuccess(resp)
                // Advancing only on success means a failed request is retried with the same page
                // number on the next call.
                page++
            }
        }
        // The reset happens before the request is built, so a restart always asks for page 1.
        if (reStart) page = 1
        dispose.add(manager.signInRecord(page,page_size,listener))
    }
    fun applyStatus() {
        val disposable = manager.applyStatus(ViewModelSubscribeListener(applyStatusBeanData))
        dispose.add(disposable)
    }
    fun userProfile() {
        val disposable = manager.userProfile(ViewModelSubscribeListener(profileBeanData))
        dispose.add(disposable)
    }

    fun distributionCenter() {
        val disposable = manager.distributionCenter(ViewModelSubscribeListener(distributionCenterData))
        dispose.add(disposable)
    }

    fun mine() {
        val disposable = manager.mineData(ViewModelSubscribeListener(mineData))
        dispose.add(disposable)
    }

    fun bindWechat(code: String) {
        val disposable = manager.bindWechat(code, ViewModelSubscribeListener(bindWechatData))
        dispose.add(disposable)
    }

    fun gerVerify() {
        val disposable = manager.certification(ViewModelSubscribeListener(certificationData))
        dispose.add(disposable)
    }

    fun changeMobile(mobile: String, captcha: String) {
        val disposable = manager.changeMobile(mobile, captcha, ViewModelSubscribeListener(changeMobileData))
        dispose.add(disposable)
    }

    fun mobileVerify(captcha: String) {
        val disposable = manager.mobileVerify(captcha, ViewModelSubscribeListener(mobileVerifyData))
        dispose.add(disposable)
    }

    fun messageInfo() {
        val disposable = manager.messageInfo(ViewModelSubscribeListener(messageInfoData))
        dispose.add(disposable)
    }

    /**
     * Requests a verification code only when checkMobile accepts the number; a rejected number
     * shows a toast and sends nothing.
     */
    fun getMobileCode(mobile: String, type: String) {
        if (checkMobile(mobile)) {
            val listener =
                object : ViewModelSubscribeListener<BaseResponse>(loginCodeResultLiveData) {
                    override fun onSuccess(resp: BaseResponse) {
                        super.onSuccess(resp)
                        // The countdown starts only after the code request succeeds, and only
                        // after the result has reached loginCodeResultLiveData.
                        startCountDown()
                    }
                }
            // The manager takes type before mobile, the reverse of this method's parameter order.
            dispose.add(manager.mobileCode(type, mobile, listener))
        }

    }

    /**
     * Same as getMobileCode, but the countdown length comes from max, for example 60 counts from
     * 60 down to 0.
     */
    fun getMobileCodeNew(mobile: String, type: String,max:Long = 30L) {
        if (checkMobile(mobile)) {
            val listener =
                object : ViewModelSubscribeListener<BaseResponse>(loginCodeResultLiveData) {
                    override fun onSuccess(resp: BaseResponse) {
                        super.onSuccess(resp)
                        startCountDown(max)
                    }
                }
            dispose.add(manager.mobileCode(type, mobile, listener))
        }
    }
    fun modifyPassword(password: String) {
        val disposable = manager.modifyPassword(password, ViewModelSubscribeListener(modifyPasswordData))
        dispose.add(disposable)
    }
    fun isUserPayPwd() {
        dispose.add(manager.isUserPayPwd(ViewModelSubscribeListener(isUserPayPwdData)))
    }

    fun userPayPwdCheck(pay_pwd: String) {
        val disposable = manager.userPayPwdCheck(pay_pwd, ViewModelSubscribeListener(userPayPwdCheckData))
        dispose.add(disposable)
    }

    fun phoneMessageCheck(mobile: String,event:String,captcha: String) {
        val disposable = manager.phoneMessageCheck(mobile,event, captcha, ViewModelSubscribeListener(phoneMessageCheckData))
        dispose.add(disposable)
    }

    fun userPayPwd(pay_pwd: String,step: String,pay_pwd_repeat: String? = null) {
        val disposable = manager.userPayPwd(pay_pwd,step, pay_pwd_repeat, ViewModelSubscribeListener(userPayPwdData))
        dispose.add(disposable)
    }

    fun payTypeList() {
        val disposable = manager.payTypeList(ViewModelSubscribeListener(payTypeData))
        dispose.add(disposable)
    }

    fun tagReadAll() {
        val disposable = manager.tagReadAll(ViewModelSubscribeListener(tagReadAllData))
        dispose.add(disposable)
    }

    fun userGetChatList() {
        val disposable = manager.userGetChatList(ViewModelSubscribeListener(userGetChatListData))
        dispose.add(disposable)
    }

    /**
     * Pages through chat expression entries with the shared page counter and page_size, marking
     * hasMore and loadMore the same way as signInRecord.
     */
    fun chatExpressList(reStart:Boolean) {
        val listener = object: ViewModelSubscribeListener<ChatExpressListResponse>(chatExpressListData) {
            override fun onSuccess(resp: ChatExpressListResponse) {
                resp.hasMore = resp.data.size >= page_size
                resp.loadMore = page > 1
                super.onSuccess(resp)
                page++
            }
        }
        if (reStart) page = 1
        // The local name shadows the dispose property, which is why the next line needs
        // this.dispose.
        var dispose = manager.chatExpressList(page,page_size, listener)
        this.dispose.add(dispose)
    }

    /**
     * The page and page_size parameters shadow the class fields, so this request never reads or
     * advances the shared counter; it asks for page 1 of 20 items unless told otherwise, and a
     * null chat_id is passed through unchanged.
     */
    fun userChatContent(shop_id: Int, page: Int = 1, page_size: Int = 20, chat_id: Int? = null) {
        val disposable = manager.userChatContent(shop_id, page, page_size, chat_id, ViewModelSubscribeListener(userChatContentData))
        dispose.add(disposable)
    }

    fun delChatContent(chat_id: Int) {
        val disposable = manager.delChatContent(chat_id, ViewModelSubscribeListener(delChatContentData))
        dispose.add(disposable)
    }

    fun reportChatContent(chat_id: Int,content: String,shop_id: Int) {
        val disposable = manager.reportChatContent(chat_id, content, shop_id, ViewModelSubscribeListener(reportChatContentData))
        dispose.add(disposable)
    }
    fun systemMsgDisturb(switch_key: Int) {
        val disposable = manager.systemMsgDisturb(switch_key, ViewModelSubscribeListener(systemMsgDisturbData))
        dispose.add(disposable)
    }

    fun flushSystemMsg() {
        val disposable = manager.flushSystemMsg(ViewModelSubscribeListener(flushSystemMsgData))
        dispose.add(disposable)
    }

    fun getSystemMsgSet() {
        val disposable = manager.getSystemMsgSet(ViewModelSubscribeListener(getSystemMsgSetData))
        dispose.add(disposable)
    }

    fun customChatSettings(shop_id: Int) {
        val disposable = manager.customChatSettings(shop_id, ViewModelSubscribeListener(customChatSettingsData))
        dispose.add(disposable)
    }

    fun complaintCategory() {
        val disposable = manager.complaintCategory(ViewModelSubscribeListener(complaintCategoryData))
        dispose.add(disposable)
    }

    fun customChatDisturb(shop_id: Int,switch_key: Int) {
        val disposable = manager.customChatDisturb(shop_id,switch_key, ViewModelSubscribeListener(customChatDisturbData))
        dispose.add(disposable)
    }

    fun flushUserChatMsg(shop_id: Int) {
        val disposable = manager.flushUserChatMsg(shop_id, ViewModelSubscribeListener(flushUserChatMsgData))
        dispose.add(disposable)
    }

    /**
     * Unlike signInRecord, reStart defaults to true here, so a call with no argument reloads page
     * 1; loading further pages needs an explicit false.
     */
    fun systemMsgList(reStart:Boolean = true) {
        val listener = object: ViewModelSubscribeListener<SystemMsgListResponse>(systemMsgListData) {
            override fun onSuccess(resp: SystemMsgListResponse) {
                resp.hasMore = resp.data.size >= page_size
                resp.loadMore = page > 1
                super.onSuccess(resp)
                page++
            }
        }
        if (reStart) page = 1
        var dispose = manager.systemMsgList(page,page_size, listener)
        this.dispose.add(dispose)
    }

    /**
     * goods_type falls back to common_goods when the caller leaves it out.
     */
    fun associatedGoodsOrOrder(associated_type: String, associated_id: Int,goods_type:String = "common_goods") {
        val disposable = manager.associatedGoodsOrOrder(associated_type, associated_id, goods_type, ViewModelSubscribeListener(associatedGoodsOrderData))
        dispose.add(disposable)
    }

    fun userChatListTop(shop_id: Int,is_top: Int) {
        val disposable = manager.userChatListTop(shop_id,is_top, ViewModelSubscribeListener(userChatListTopData))
        dispose.add(disposable)
    }
    fun orderAddressConfirm(order_id: Int) {
        val disposable = manager.orderAddressConfirm(order_id, ViewModelSubscribeListener(orderAddressConfirmData))
        dispose.add(disposable)
    }

    /**
     * Pages consulting orders for one shop with pageConsulting and a size of 20; a page of 20
     * orders gives hasMore true, and 19 gives false.
     */
    fun consultingOrders(shop_id: Int,reStart:Boolean = true) {
        val listener = object: ViewModelSubscribeListener<ConsultingOrdersResponse>(consultingOrdersData) {
            override fun onSuccess(resp: ConsultingOrdersResponse) {
                resp.hasMore = resp.data.size >= pageSizeConsulting
                resp.loadMore = pageConsulting > 1
                super.onSuccess(resp)
                pageConsulting++
            }
        }
        // reStart defaults to true, so only an explicit false continues to the next page.
        if (reStart) pageConsulting = 1
        var dispose = manager.consultingOrders(shop_id,pageConsulting,pageSizeConsulting, listener)
        this.dispose.add(dispose)
    }

    fun chatEvaluateSub(star_num: Int, chat_id: Int) {
        val disposable = manager.chatEvaluateSub(star_num, chat_id, ViewModelSubscribeListener(chatEvaluateSubData))
        dispose.add(disposable)
    }

    fun cartGoodsCouponReceive(coupon_id: String, chat_id: Int) {
        val disposable = manager.cartGoodsCouponReceive(coupon_id, chat_id, ViewModelSubscribeListener(cartGoodsCouponReceiveData))
        dispose.add(disposable)
    }

    fun chatFeedBackSub(feedback_content : String, chat_id: Int) {
        val disposable = manager.chatFeedBackSub(feedback_content, chat_id, ViewModelSubscribeListener(chatFeedBackSubData))
        dispose.add(disposable)
    }

    fun consultingMobileOrders() {
        val disposable = manager.consultingMobileOrders(ViewModelSubscribeListener(consultingMobileOrdersData))
        dispose.add(disposable)
    }

    fun findCustomerService(shop_id: Int) {
        val disposable = manager.findCustomerService(shop_id, ViewModelSubscribeListener(findCustomerServiceData))
        dispose.add(disposable)
    }

    /**
     * Sends all given file paths in one upload request; the result arrives on uploadPictureData.
     */
    fun uploadPicture(fileList: List<String>){
        dispose.add(manager.uploadPictureNew(fileList,ViewModelSubscribeListener(uploadPictureData)))
    }

    /**
     * Uploads a single voice file path; the result arrives on uploadVoiceData.
     */
    fun uploadVoice(file:String){
        dispose.add(manager.voiceUploadSingle(file,ViewModelSubscribeListener(uploadVoiceData)))
    }

    fun bindByUid(uid: Int,client_id:String) {
        val disposable = manager.bindByUid(uid,client_id, ViewModelSubscribeListener(bindByUidData))
        dispose.add(disposable)
    }

    /**
     * A null registration id is passed on to the manager as is.
     */
    fun sendRegisterId(registration_id: String?) {
        val disposable = manager.sendRegisterId(registration_id, ViewModelSubscribeListener(sendRegisterIdData))
        dispose.add(disposable)
    }

    /**
     * Sends one chat message; msg_type and the optional fields are forwarded untouched, with
     * params and content defaulting to empty strings, duration to 0 and goods_type to
     * common_goods.
     */
    fun userSendMsg(shop_user_id: Int,uid: Int,shop_id: Int,msg_type: String,params: String? = "",
                    content: String? = "",duration: Int = 0,goods_type: String? = "common_goods",
                    activity_id : String? = null,reference_chat_id: String? = null,reference_chat_content: String? = null){
        // The manager's argument order differs from this signature: shop_user_id goes last, just
        // before the listener.
        dispose.add(manager.userSendMsg(uid,shop_id,msg_type,params,content,duration,goods_type,activity_id,reference_chat_id,reference_chat_content,shop_user_id,ViewModelSubscribeListener(userSendMsgData)))
    }

    /**
     * Only the length is checked: a 10-character number such as 1380013800 is rejected with a
     * toast, while any string of 11 or more characters passes.
     */
    private fun checkMobile(mobile: String): Boolean {
        if (mobile.length < 11) {
            ToastUtil.show(getApplication<Application>().getString(R.string.input_correct_mobile))
            return false
        }
        return true
    }

    /**
     * Counts down once a second; each call starts its own timer, and every running timer writes to
     * countDownLiveData.
     */
    fun startCountDown(max: Long = 30L) {
        // intervalRange emits 0 through max, which is max + 1 values, the first at once; with max
        // 30 the mapping below yields 30, 29, and so on down to 0 over 30 seconds. Switching to
        // the main thread allows setting the value directly on the LiveData.
        val dis = Observable.intervalRange(0, max+1, 0, 1, TimeUnit.SECONDS)
            .observeOn(AndroidSchedulers.mainThread())
            .map { sec -> max - sec }
            .subscribe({ countDownLiveData.value = it }, { it.printStackTrace() })
        dispose.add(dis)
    }

    /**
     * Pages balance records of the given type with numb as the page size; unlike the other lists
     * it sets no hasMore or loadMore, and it advances the shared page counter.
     */
    fun getBalances(type: String,reStart:Boolean = false){
        var listener = object : ViewModelSubscribeListener<BalanceResponse>(balanceData){
            override fun onSuccess(resp: BalanceResponse) {
                super.onSuccess(resp)
                page ++
            }
        }
        if(reStart)page = 1
        // reStart defaults to false, so without it the request continues from the shared counter's
        // current value.
        dispose.add(manager.getBalance(page,numb,type,listener))
    }

    /**
     * Starts a recharge of the given amount through the chosen pay type; the listener only defers
     * to the default handling, so the order result reaches rechargePay.
     */
    fun rechargeMoney(money: String,payType:String){
        var listener = object : ViewModelSubscribeListener<OrderPayOneResponse>(rechargePay){
            override fun onSuccess(resp: OrderPayOneResponse) {
                super.onSuccess(resp)
            }
        }
        dispose.add(manager.rechargePay(money, payType, listener))
    }

    /**
     * Declared after rechargeMoney, yet it is set up during construction, before any method can
     * run.
     */
    val rechargePay = MutableLiveData<HttpResponse<OrderPayOneResponse>>()
    /**
     * Kept private; callers get it only through payResult, which also starts the subscription that
     * fills it.
     */
    private val payResultLiveData = MutableLiveData<PayResult>()

	/**
	 * Each call adds another RxBus subscription for PayResult events and returns the same
	 * LiveData, so calling it twice makes each event be set twice.
	 */
	fun payResult(): MutableLiveData<PayResult> {
        dispose.add(
            RxBus.toObservable(PayResult::class.java).subscribeOn(AndroidSchedulers.mainThread())
                .subscribe({
                    // Each PayResult posted on the bus is handed to observers as it is.
                    payResultLiveData.value = it
                }, {
                    it.printStackTrace()
                    // An error in the event stream becomes a failed PayResult carrying the
                    // throwable's message, or an empty string when it has none; after an error
                    // this subscription receives no further events.
                    payResultLiveData.value = PayResult(false, it?.message ?: "")
                }))
        return payResultLiveData
    }

    private val shareThirdResultLiveData = MutableLiveData<ThirdShareEvent>()
    /**
     * Works like payResult for third-party share events, except that an error is only printed and
     * nothing is set on the LiveData.
     */
    fun shareXCXResult(): MutableLiveData<ThirdShareEvent> {
        val disposable = RxBus.toObservable(ThirdShareEvent::class.java)
            .subscribeOn(AndroidSchedulers.mainThread())
            .subscribe({ shareThirdResultLiveData.value = it }, {
                it.printStackTrace()
            }
            )
        dispose.add(disposable)
        return shareThirdResultLiveData
    }
    fun myReferrer(){
        dispose.add(manager.myReferrer(ViewModelSubscribeListener(referrerLiveData)))
    }
    fun addReferrer(inviteCode:String){
        dispose.add(manager.addReferrer(inviteCode,ViewModelSubscribeListener(addReferrerLiveData)))
    }

    /**
     * Pages the points list with the shared counter and page_size; reStart has no default and must
     * always be given.
     */
    fun scoreList(reStart:Boolean){
        val listener = object: ViewModelSubscribeListener<ScoreListResponse>(scoreListLiveData) {
            override fun onSuccess(resp: ScoreListResponse) {
                resp.hasMore = resp.data.size >= page_size
                resp.loadMore = page > 1
                super.onSuccess(resp)
                page++
            }
        }
        if (reStart) page = 1
        dispose.add(manager.scoreList(page,page_size,listener))
    }
    /**
     * A filtered points list; check_month and check_type go to the manager as they are, null
     * included, and paging follows scoreList. Changing a filter without reStart keeps the page
     * reached under the old filter.
     */
    fun scoreListNew(reStart:Boolean,check_month:String? = null,check_type:String? = null){
        val listener = object: ViewModelSubscribeListener<NewScoreListResponse>(newScoreListLiveData) {
            override fun onSuccess(resp: NewScoreListResponse) {
                resp.hasMore = resp.data.size >= page_size
                resp.loadMore = page > 1
                super.onSuccess(resp)
                page++
            }
        }
        if (reStart) page = 1
        dispose.add(manager.scoreListNew(check_month,check_type,page,page_size,listener))
    }
    /**
     * Fetches the points summary for the same optional month and type filters, without paging.
     */
    fun scoreSettel(check_month: String? = null,check_type: String? = null) {
        dispose.add(manager.scoreSettel(check_month,check_type,ViewModelSubscribeListener(scoreSettelLiveData)))
    }
    fun withdrawConfig(){
        dispose.add(manager.withdrawConfig(ViewModelSubscribeListener(withdrawConfigLiveData)))
    }
    /**
     * Loads the second withdrawal configuration, whose result goes to withdraw2ConfigLiveData
     * instead of withdrawConfigLiveData.
     */
    fun withdrawConfig_(){
        dispose.add(manager.withdrawConfig_(ViewModelSubscribeListener(withdraw2ConfigLiveData)))
    }
    /**
     * Submits a withdrawal with the given amount, type and token; a success is delivered normally
     * to withdrawLiveData.
     */
    fun withdraw(money:String,type:String,withdrawToken:String){
        var listener = object : ViewModelSubscribeListener<BaseResponse>(withdrawLiveData){
            override fun onFailure(throwable: Throwable) {
                // code 801 asks for real-name verification instead of reporting a failure
                if(throwable is HttpResponseException && throwable.code == 801){
                    // In this case withdrawLiveData receives nothing for the failed request, so
                    // screens must observe realNameLiveData as well.
                    realNameLiveData.value = true
                } else super.onFailure(throwable)
            }
        }
        dispose.add(manager.withdraw(money,type,withdrawToken,listener))
    }
    /**
     * Binds the given name and account for withdrawals; the outcome arrives on bindAliLiveData.
     */
    fun bindAli(name:String,account:String){
        dispose.add(manager.bindAli(name,account,ViewModelSubscribeListener(bindAliLiveData)))
    }


}
