package com.lorlara.srxsc.manager

import com.lorlara.lib.http.BaseManager
import com.lorlara.lib.http.BaseResponse
import com.lorlara.lib.http.MyBaseResponse
import com.lorlara.lib.http.ResponseSubscribeListener
import com.lorlara.lib.http.SubscribeListener
import com.lorlara.lib.utils.manager.AccountManager
import com.lorlara.srxsc.api.MineApi
import com.lorlara.srxsc.entity.home.MineJuniorResponse
import com.lorlara.srxsc.entity.mine.AboutUsResponse
import com.lorlara.srxsc.entity.mine.ApplyStatusBean
import com.lorlara.srxsc.entity.mine.BalanceResponse
import com.lorlara.srxsc.entity.mine.CertificationResponse
import com.lorlara.srxsc.entity.mine.CollectionListResponse
import com.lorlara.srxsc.entity.mine.CollectionShopListResponse
import com.lorlara.srxsc.entity.mine.DistributionCenterBean
import com.lorlara.srxsc.entity.mine.DistributionIncomeResponse
import com.lorlara.srxsc.entity.mine.DistributionOrderResponse
import com.lorlara.srxsc.entity.mine.DistributionProfileResponse
import com.lorlara.srxsc.entity.mine.DistributionResponse
import com.lorlara.srxsc.entity.mine.JuniorResponse
import com.lorlara.srxsc.entity.mine.MemberCardResponse
import com.lorlara.srxsc.entity.mine.MemberResponse
import com.lorlara.srxsc.entity.mine.MessageInfoV2Response
import com.lorlara.srxsc.entity.mine.MineResponse
import com.lorlara.srxsc.entity.mine.OrderPayOneResponse
import com.lorlara.srxsc.entity.mine.PayTypeResponse
import com.lorlara.srxsc.entity.mine.ProfileBean
import com.lorlara.srxsc.entity.mine.QueryProfileResponse
import com.lorlara.srxsc.entity.mine.ReferrerResponse
import com.lorlara.srxsc.entity.mine.ScoreListResponse
import com.lorlara.srxsc.entity.mine.UserCodeResponse
import com.lorlara.srxsc.entity.mine.UserInfoResponse
import com.lorlara.srxsc.entity.mine.VisitLogResponse
import com.lorlara.srxsc.entity.mine.WithdrawConfig2Response
import com.lorlara.srxsc.entity.mine.WithdrawConfigResponse
import com.lorlara.srxsc.entity.order.OrderPayResponse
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
import com.lorlara.srxsc.v2.ui.live.model.EntertainmentRechargeResponse
import com.lorlara.srxsc.v2.ui.live.model.FuLuOrderPrevResponse
import com.lorlara.srxsc.v2.ui.live.model.FuluOrderListResponse
import com.lorlara.srxsc.v2.ui.live.model.MobileGetWayResponse
import com.lorlara.srxsc.v2.ui.live.model.RechargeCenterResponse
import com.lorlara.srxsc.v2.ui.live.model.RechargeRecordResponse
import com.lorlara.srxsc.v2.ui.membernew.model.CardBuyRecordResponse
import com.lorlara.srxsc.v2.ui.membernew.model.MemberCenterNoOpenResponse
import com.lorlara.srxsc.v2.ui.membernew.model.MemberCenterOpenResponse
import com.lorlara.srxsc.v2.ui.membernew.model.MemberOpenCardDetailResponse
import com.lorlara.srxsc.v2.ui.membernew.model.MemberOrderPrevResponse
import com.lorlara.srxsc.v2.ui.membernew.model.SpecGoodsDetailResponse
import com.lorlara.srxsc.v2.ui.redpacket.CreatePackPageResponse
import com.lorlara.srxsc.v2.ui.redpacket.InviteCustomersResponse
import com.lorlara.srxsc.v2.ui.redpacket.ReadyRedpackResponse
import com.lorlara.srxsc.v2.ui.redpacket.RedpackInfoResponse
import com.lorlara.srxsc.v2.ui.redpacket.RedpackReceiveRecordResponse
import com.lorlara.srxsc.v2.ui.redpacket.RedpackSendRecordResponse
import com.lorlara.srxsc.v2.ui.safetycert.model.ORCIdentifyResponse
import com.lorlara.srxsc.v2.ui.score.model.IntegralCenterResponse
import com.lorlara.srxsc.v2.ui.score.model.IntegralReceiveRewardsResponse
import com.lorlara.srxsc.v2.ui.score.model.NewScoreListResponse
import com.lorlara.srxsc.v2.ui.score.model.ScoreSettelResponse
import com.lorlara.srxsc.v2.ui.score.model.SignInRecordRespon

import io.reactivex.disposables.Disposable

import java.util.HashMap

import unnamed.GetUserVerifyInfoResponse

/**
 * Thin client for the "mine" area endpoints. Each method builds its request arguments and passes
 * the call to subscribe with the listener wrapped in a ResponseSubscribeListener. The returned
 * Disposable is the caller's to dispose, for example when the screen closes. Most calls go through
 * apiService, but bindByUid and userSendMsg use apiServiceBindChat.
 */
class MineManager : BaseManager<MineApi>(MineApi::class.java) {

    /**
     * Loads the mine page data, yet calls apiService.homeData rather than an endpoint named after
     * this page.
     */
    fun mineData(listener: SubscribeListener<MineResponse>): Disposable =
        subscribe(
            apiService.homeData(), ResponseSubscribeListener(listener)
        )


    // 绑定微信
    fun bindWechat(code: String, listener: SubscribeListener<BaseResponse>): Disposable {
        // The body is a map, so later fields can be added without changing the signature of
        // apiService.bindWechat.
        val map = HashMap<String, Any>()
        map["code"] = code
        return subscribe(
            apiService.bindWechat(map), ResponseSubscribeListener(listener)
        )
    }

    // 活动申请状态
    fun applyStatus(listener: SubscribeListener<ApplyStatusBean>): Disposable =
        subscribe(
            apiService.applyStatus(), ResponseSubscribeListener(listener)
        )


    // 用户积分中心
    fun integralCenter(listener: SubscribeListener<IntegralCenterResponse>): Disposable =
        subscribe(
            apiService.integralCenter(), ResponseSubscribeListener(listener)
        )


    // 领取积分奖励
    fun integralReceiveRewards(listener: SubscribeListener<IntegralReceiveRewardsResponse>): Disposable =
        subscribe(
            apiService.integralReceiveRewards(), ResponseSubscribeListener(listener)
        )

    // 邀请用户
    fun inviteUsers(listener: SubscribeListener<InviteCustomersResponse>): Disposable =
        subscribe(
            apiService.inviteUsers(), ResponseSubscribeListener(listener)
        )


    // 创建红包界面
    fun createPackPage(listener: SubscribeListener<CreatePackPageResponse>): Disposable =
        subscribe(
            apiService.createPackPage(), ResponseSubscribeListener(listener)
        )

    // 准备领取红包
    fun readyRedpack(listener: SubscribeListener<ReadyRedpackResponse>): Disposable =
        subscribe(
            apiService.readyRedpack(), ResponseSubscribeListener(listener)
        )

    // 红包信息
    fun redpackInfo(
        redpack_id: String,
        listener: SubscribeListener<RedpackInfoResponse>
    ): Disposable =
        subscribe(
            apiService.redpackInfo(redpack_id), ResponseSubscribeListener(listener)
        )


    // 红包标题检测
    fun checkTitle(
        checkTitle: String? = null,
        listener: SubscribeListener<ResponDataBean>
    ): Disposable {
        // A null title is sent as an empty string rather than left out, so the checkTitle key is
        // always present in the request.
        val map = HashMap<String, Any>()
        map["checkTitle"] = checkTitle ?: ""
        return subscribe(
            apiService.checkTitle(map), ResponseSubscribeListener(listener)
        )
    }

    // 用户发送的红包记录
    fun redpackSendRecord(
        search_time: String,
        search_type: String,
        page: Int,
        page_size: Int,
        listener: SubscribeListener<RedpackSendRecordResponse>
    ): Disposable =
        subscribe(
            apiService.redpackSendRecord(search_time, search_type, page, page_size),
            ResponseSubscribeListener(listener)
        )

    // 用户领取的红包记录
    fun redpackReceiveRecord(
        search_time: String,
        search_type: String,
        page: Int,
        page_size: Int,
        listener: SubscribeListener<RedpackReceiveRecordResponse>
    ): Disposable =
        subscribe(
            apiService.redpackReceiveRecord(search_time, search_type, page, page_size),
            ResponseSubscribeListener(listener)
        )

    // 创建红包 (付款)
    fun createPack(
        red_pack_price: String,
        red_pack_num: String,
        red_pack_title: String,
        red_pack_type: String,
        pay_type: String,
        red_pack_cover: String,
        wechat_type: String,
        openid: String? = null,
        listener: SubscribeListener<OrderPayResponse>
    ): Disposable {
        // The required red packet fields are always put in the map, even when their values are
        // empty strings. Only openid is optional.
        val map = HashMap<String, Any>()
        map["red_pack_price"] = red_pack_price
        map["red_pack_num"] = red_pack_num
        map["red_pack_title"] = red_pack_title
        map["red_pack_type"] = red_pack_type
        map["pay_type"] = pay_type
        map["red_pack_cover"] = red_pack_cover
        map["wechat_type"] = wechat_type
        // openid is sent only when it is non-null and non-empty. Callers that have no openid can
        // leave the default null, and no empty openid key reaches the server.
        if (!openid.isNullOrEmpty()) {
            map["openid"] = openid
        }
        return subscribe(
            apiService.createPack(map), ResponseSubscribeListener(listener)
        )
    }


    // 充值中心
    fun rechargeCenter(listener: SubscribeListener<RechargeCenterResponse>): Disposable =
        subscribe(
            apiService.rechargeCenter(), ResponseSubscribeListener(listener)
        )


    // 充值记录
    fun rechargeRecord(listener: SubscribeListener<RechargeRecordResponse>): Disposable =
        subscribe(
            apiService.rechargeRecord(), ResponseSubscribeListener(listener)
        )

    // 获取手机号码的归属地运营商
    fun mobileGetWay(
        mobile: String,
        listener: SubscribeListener<MobileGetWayResponse>
    ): Disposable =
        subscribe(
            apiService.mobileGetWay(mobile),
            ResponseSubscribeListener(listener)
        )


    // 删除话费充值历史手机号码
    fun mobileFuluDel(mobile: String, listener: SubscribeListener<ResponDataBean>): Disposable =
        subscribe(
            apiService.mobileFuluDel(mobile),
            ResponseSubscribeListener(listener)
        )

    // 娱乐充值信息
    fun entertainmentRecharge(
        video_id: Int,
        listener: SubscribeListener<EntertainmentRechargeResponse>
    ): Disposable =
        subscribe(
            apiService.entertainmentRecharge(video_id),
            ResponseSubscribeListener(listener)
        )


    // 福禄充值预下单
    fun fuluOrderPrev(
        product_id: String,
        recharge_type: String,
        mobile: String,
        city: String? = null,
        mobile_operator: String? = null,
        listener: SubscribeListener<FuLuOrderPrevResponse>
    ): Disposable =
        subscribe(
            apiService.fuluOrderPrev(product_id, recharge_type, mobile, city, mobile_operator),
            ResponseSubscribeListener(listener)
        )


    // 福禄订单列表
    fun fuluOrderList(
        search_word: String? = null,
        page: Int, page_size: Int,
        listener: SubscribeListener<FuluOrderListResponse>
    ): Disposable =
        subscribe(
            apiService.fuluOrderList(search_word, page, page_size),
            ResponseSubscribeListener(listener)
        )

    // 创建充值话费订单
    fun phoneChargeOrder(
        mobile: String,
        product_id: String,
        recharge_type: String,
        pay_type: String,
        city: String? = null,
        mobile_operator: String? = null,
        is_score_deduct: String? = null,
        wechat_type: String,
        openid:String? = null,
        listener: SubscribeListener<OrderPayResponse>
    ): Disposable {
        // mobile, product_id, recharge_type, pay_type and wechat_type are always sent. city,
        // mobile_operator, is_score_deduct and openid are added only when non-empty.
        val map = HashMap<String, Any>()
        map["mobile"] = mobile
        map["product_id"] = product_id
        map["recharge_type"] = recharge_type
        map["pay_type"] = pay_type
        // A null or empty city leaves the key out entirely. This differs from fuluOrderPrev, which
        // passes city straight through and may be null.
        if (!city.isNullOrEmpty()) {
            map["city"] = city
        }
        if (!mobile_operator.isNullOrEmpty()) {
            map["mobile_operator"] = mobile_operator
        }
        // Leaving is_score_deduct null or empty omits the key. That means no explicit deduction
        // flag is sent, not that false is sent.
        if (!is_score_deduct.isNullOrEmpty()) {
            map["is_score_deduct"] = is_score_deduct
        }
        map["wechat_type"] = wechat_type
        if (!openid.isNullOrEmpty()) {
            map["openid"] = openid
        }
        return subscribe(
            apiService.phoneChargeOrder(map),
            ResponseSubscribeListener(listener)
        )
    }

    // 积分规则
    fun integralRules(listener: SubscribeListener<ResponDataBean>): Disposable =
        subscribe(
            apiService.integralRules(),
            ResponseSubscribeListener(listener)
        )

    // 点击分享获取积分
    fun integralShareGet(share_id: String, listener: SubscribeListener<ResponDataBean>): Disposable =
        subscribe(
            apiService.integralShareGet(share_id),
            ResponseSubscribeListener(listener)
        )


    // 领取等级奖励
    fun receiveLevelReward(listener: SubscribeListener<ResponDataBean>): Disposable =
        subscribe(
            apiService.receiveLevelReward(),
            ResponseSubscribeListener(listener)
        )


    // 签到记录
    fun signInRecord(
        page: Int,
        page_size: Int,
        listener: SubscribeListener<SignInRecordRespon>
    ): Disposable =
        subscribe(
            apiService.signInRecord(page, page_size),
            ResponseSubscribeListener(listener)
        )


    // 用户分销中心
    fun distributionCenter(listener: SubscribeListener<DistributionCenterBean>): Disposable {
        // Calls the distributionCenter endpoint. Do not confuse it with distribution(), which uses
        // a separate endpoint and response type.
        return subscribe(apiService.distributionCenter(), ResponseSubscribeListener(listener))
    }

    // 用户个人资料
    fun userProfile(listener: SubscribeListener<ProfileBean>): Disposable {
        // Sends the request to apiService.profile. The distribution profile is fetched through
        // distributionProfile in profile().
        return subscribe(apiService.profile(), ResponseSubscribeListener(listener))
    }

    // 身份详情
    fun memberCenter(listener: SubscribeListener<MemberResponse>): Disposable {
        return subscribe(apiService.memberCenter(), ResponseSubscribeListener(listener))
    }

    // 会员权益 创建支付订单
    fun membersPay(
        member_id: String,
        pay_type: String,
        special_id: String,
        source_type: String,
        project_id: String,
        is_pay_together: Boolean,
        user_address_id: String? = null,
        listener: SubscribeListener<OrderPayResponse>
    ): Disposable {
        // member_id, pay_type, special_id, source_type and is_pay_together are always sent.
        // is_pay_together goes in as a Boolean, not a string.
        val map = HashMap<String, Any>()
        map["member_id"] = member_id
        map["pay_type"] = pay_type
        map["special_id"] = special_id
        // An empty project_id is left out. Unlike the other optional fields, this parameter is
        // non-null, so callers must pass "" to omit it.
        if (project_id.isNotEmpty()) {
            map["project_id"] = project_id
        }
        map["source_type"] = source_type
        map["is_pay_together"] = is_pay_together
        // An address id of "0" counts as no address, the same as null. Both leave user_address_id
        // out of the request.
        if (user_address_id != null && user_address_id != "0") {
            map["user_address_id"] = user_address_id
        }
        return subscribe(apiService.memberPay(map), ResponseSubscribeListener(listener))
    }

    // 收藏列表
    fun collectionList(page: Int, rows: Int, listener: SubscribeListener<CollectionListResponse>): Disposable =
        subscribe(apiService.collectionList(page, rows), ResponseSubscribeListener(listener))

    // 收藏取消
    fun cancelCollectionList(collectionIds: String, listener: SubscribeListener<BaseResponse>): Disposable =
        subscribe(
            apiService.cancelCollectionList(collectionIds),
            ResponseSubscribeListener(listener)
        )

    // 关注店铺列表
    fun collectionShopList(page: Int, rows: Int, listener: SubscribeListener<CollectionShopListResponse>): Disposable =
        subscribe(apiService.collectionShopList(page, rows), ResponseSubscribeListener(listener))

    // 取关列表
    fun cancelCollectionShopList(collectionIds: String, listener: SubscribeListener<BaseResponse>): Disposable =
        subscribe(
            apiService.cancelCollectionShopList(collectionIds),
            ResponseSubscribeListener(listener)
        )

    // 浏览记录
    fun visitLog(page: Int, numb: Int, listener: SubscribeListener<VisitLogResponse>): Disposable =
        subscribe(apiService.visitLog(page, numb), ResponseSubscribeListener(listener))

    // 删除指定浏览记录
    fun delVisitLog(id: Int, listener: SubscribeListener<BaseResponse>): Disposable =
        subscribe(apiService.delVisitLog(id), ResponseSubscribeListener(listener))

    // 退出登录
    fun logout(listener: SubscribeListener<BaseResponse>): Disposable =
        subscribe(apiService.logout(), ResponseSubscribeListener(listener))

    // 注销账号
    fun unsubscribe(listener: SubscribeListener<BaseResponse>): Disposable =
        subscribe(apiService.unsubscribe(), ResponseSubscribeListener(listener))

    // 关于我们
    fun aboutUs(listener: SubscribeListener<AboutUsResponse>): Disposable {
        return subscribe(apiService.aboutUs(), ResponseSubscribeListener(listener))
    }

    // 个人资料
    fun getUserInfo(listener: SubscribeListener<UserInfoResponse>): Disposable {
        return subscribe(
            apiService.userInfo(),
            ResponseSubscribeListener(listener)
        )
    }

    // 实名认证详情
    fun certification(listener: SubscribeListener<CertificationResponse>): Disposable {
        return subscribe(
            apiService.certification(),
            ResponseSubscribeListener(listener)
        )
    }

    //实名认证
    fun certification(name: String, id_card: String, listener: SubscribeListener<BaseResponse>): Disposable {
        return subscribe(
            apiService.certification(name, id_card),
            ResponseSubscribeListener(listener)
        )
    }

    // 获取实名认证身份引导信息
    fun getUserVerifyInfo(listener: SubscribeListener<GetUserVerifyInfoResponse>): Disposable =
        subscribe(
            apiService.getUserVerifyInfo(),
            ResponseSubscribeListener(listener)
        )


    // 实名认证识别
    fun orcIdentify(orc_url: String, listener: SubscribeListener<ORCIdentifyResponse>): Disposable =
        subscribe(apiService.orcIdentify(orc_url), ResponseSubscribeListener(listener))

    // 实名认证申请
    fun userVerify(
        face_img: String,
        back_img: String,
        effective_start_date: String,
        effective_end_date: String,
        name: String,
        is_long: Int,
        id_card: String,
        listener: SubscribeListener<ResponDataBean>
    ): Disposable =
        subscribe(
            apiService.userVerify(
                face_img,
                back_img,
                effective_start_date,
                effective_end_date,
                name,
                is_long,
                id_card
            ),
            ResponseSubscribeListener(listener)
        )


    //重置手机号码
    fun changeMobile(mobile: String, captcha: String, listener: SubscribeListener<BaseResponse>): Disposable {
        return subscribe(
            apiService.changeMobile(mobile, captcha),
            ResponseSubscribeListener(listener)
        )
    }

    //校验当前手机验证码
    fun mobileVerify(captcha: String, listener: SubscribeListener<BaseResponse>): Disposable {
        return subscribe(
            apiService.mobileVerify(captcha),
            ResponseSubscribeListener(listener)
        )
    }


    //判断是否有支付密码
    fun isUserPayPwd(listener: SubscribeListener<BaseResponse>): Disposable {
        return subscribe(
            apiService.isUserPayPwd(),
            ResponseSubscribeListener(listener)
        )
    }

    // 系统通知消息免打扰
    fun systemMsgDisturb(switch_key: Int, listener: SubscribeListener<ResponDataBean>): Disposable {
        return subscribe(apiService.systemMsgDisturb(switch_key), ResponseSubscribeListener(listener))
    }

    // 清空系统通知消息
    fun flushSystemMsg(listener: SubscribeListener<ResponDataBean>): Disposable {
        return subscribe(apiService.flushSystemMsg(), ResponseSubscribeListener(listener))
    }

    //消息通知设置
    fun getSystemMsgSet(listener: SubscribeListener<ResponDataBean>): Disposable {
        return subscribe(
            apiService.getSystemMsgSet(),
            ResponseSubscribeListener(listener)
        )
    }

    // ---------------------------------------------------------
    // 自定义聊天设置
    fun customChatSettings(shop_id: Int, listener: SubscribeListener<CustomChatSettingResponse>): Disposable =
        subscribe(
            apiService.customChatSettings(shop_id),
            ResponseSubscribeListener(listener)
        )

    // 投诉分类
    fun complaintCategory(listener: SubscribeListener<ComplaintCategoryResponse>): Disposable =
        subscribe(
            apiService.complaintCategory(),
            ResponseSubscribeListener(listener)
        )

    // 自定义聊天免打扰
    fun customChatDisturb(shop_id: Int, switch_key: Int, listener: SubscribeListener<ResponDataBean>): Disposable =
        subscribe(
            apiService.customChatDisturb(shop_id, switch_key),
            ResponseSubscribeListener(listener)
        )

    // 清空店铺用户聊天记录
    fun flushUserChatMsg(shop_id: Int, listener: SubscribeListener<ResponDataBean>): Disposable =
        subscribe(
            apiService.flushUserChatMsg(shop_id),
            ResponseSubscribeListener(listener)
        )

    // 校验支付密码
    fun userPayPwdCheck(pay_pwd: String, listener: SubscribeListener<BaseResponse>): Disposable =
        subscribe(
            apiService.userPayPwdCheck(pay_pwd),
            ResponseSubscribeListener(listener)
        )

    // 校验短信验证码
    fun phoneMessageCheck(
        mobile: String,
        event: String,
        captcha: String,
        listener: SubscribeListener<BaseResponse>
    ): Disposable =
        subscribe(
            apiService.phoneMessageCheck(mobile, event, captcha),
            ResponseSubscribeListener(listener)
        )

    // 设置支付密码
    fun userPayPwd(
        pay_pwd: String,
        step: String,
        pay_pwd_repeat: String?,
        listener: SubscribeListener<BaseResponse>
    ): Disposable =
        subscribe(
            apiService.userPayPwd(pay_pwd, step, pay_pwd_repeat),
            ResponseSubscribeListener(listener)
        )

    /**
     * Requests an SMS code for the given event and mobile. The event value is passed on unchanged.
     */
    fun mobileCode(event: String, mobile: String, listener: SubscribeListener<BaseResponse>): Disposable {
        return subscribe(
            apiService.getMobileCode(event, mobile),
            ResponseSubscribeListener(listener)
        )
    }


    /**
     * Fetches the message summary for the current user.
     */
    fun messageInfo(listener: SubscribeListener<MessageInfoV2Response>): Disposable {
        return subscribe(
            apiService.messageInfo(),
            ResponseSubscribeListener(listener)
        )
    }

    /**
     * Sends only the new password. No old password or captcha goes with it.
     */
    fun modifyPassword(password: String, listener: SubscribeListener<BaseResponse>): Disposable {
        return subscribe(
            apiService.getModifyPassword(password),
            ResponseSubscribeListener(listener)
        )
    }

    /**
     * This endpoint takes the token as an explicit argument from AccountManager.getToken(), unlike
     * most calls here. The token is read each time the method is called, so it is current at call
     * time.
     */
    fun payTypeList(listener: SubscribeListener<PayTypeResponse>): Disposable {
        return subscribe(
            apiService.GetPayTypeList(AccountManager.getToken()),
            ResponseSubscribeListener(listener)
        )
    }

    // 标记所有消息已读
    fun tagReadAll(listener: SubscribeListener<BaseResponse>): Disposable =
        subscribe(apiService.tagReadAll(), ResponseSubscribeListener(listener))

    // 获取用户聊天列表
    fun userGetChatList(listener: SubscribeListener<UserGetChatListResponse>): Disposable =
        subscribe(apiService.userGetChatList(), ResponseSubscribeListener(listener))


    // 快捷回复列表
    fun chatExpressList(
        page: Int,
        page_size: Int,
        listener: SubscribeListener<ChatExpressListResponse>
    ): Disposable =
        subscribe(apiService.chatExpressList(page, page_size), ResponseSubscribeListener(listener))

    // 获取聊天内容
    fun userChatContent(
        shop_id: Int,
        page: Int,
        page_size: Int,
        chat_id: Int? = null,
        listener: SubscribeListener<UserChatContentResponse>
    ): Disposable =
        subscribe(
            apiService.userChatContent(shop_id, page, page_size, chat_id),
            ResponseSubscribeListener(listener)
        )

    // 删除聊天内容
    fun delChatContent(chat_id: Int, listener: SubscribeListener<ResponDataBean>): Disposable =
        subscribe(
            apiService.delChatContent(chat_id), ResponseSubscribeListener(listener)
        )


    // 举报聊天内容
    fun reportChatContent(
        chat_id: Int,
        content: String,
        shop_id: Int,
        listener: SubscribeListener<ResponDataBean>
    ): Disposable {
        // chat_id and shop_id stay Ints in the map and are not turned into strings.
        val map = HashMap<String, Any>()
        map["chat_id"] = chat_id
        map["content"] = content
        map["shop_id"] = shop_id
        return subscribe(
            apiService.reportChatContent(map), ResponseSubscribeListener(listener)
        )
    }

    // 系统消息通知列表
    fun systemMsgList(page:Int,page_size:Int,listener: SubscribeListener<SystemMsgListResponse>):Disposable =
        subscribe(
            apiService.systemMsgList(page,page_size),
            ResponseSubscribeListener(listener)
        )

    // 订单/商品发送到聊天
    fun associatedGoodsOrOrder(
        associated_type: String,
        associated_id: Int,
        goods_type: String,
        listener: SubscribeListener<AssociatedGoodsOrOrderResponse>
    ): Disposable = subscribe(
        apiService.associatedGoodsOrOrder(associated_type,associated_id,goods_type),
        ResponseSubscribeListener(listener)
    )

    // 聊天列表置顶
    fun userChatListTop(shop_id:Int,is_top: Int,listener: SubscribeListener<ResponDataBean>):Disposable =
        subscribe(
            apiService.userChatListTop(shop_id,is_top),
            ResponseSubscribeListener(listener)
        )

    // 订单地址信息确认
    fun orderAddressConfirm(order_id:Int,listener: SubscribeListener<BaseResponse>):Disposable =
        subscribe(
            apiService.orderAddressConfirm(order_id),
            ResponseSubscribeListener(listener)
        )

    // 获取用户咨询过的订单列表
    fun consultingOrders(shop_id:Int,page:Int,page_size:Int,listener: SubscribeListener<ConsultingOrdersResponse>):Disposable =
        subscribe(
            apiService.consultingOrders(shop_id,page,page_size),
            ResponseSubscribeListener(listener)
        )

    // 客服评价提交
    fun chatEvaluateSub(star_num:Int,chat_id:Int,listener: SubscribeListener<ResponDataBean>):Disposable =
        subscribe(
            apiService.chatEvaluateSub(star_num,chat_id),
            ResponseSubscribeListener(listener)
        )

    // 聊天领取优惠券
    fun cartGoodsCouponReceive(coupon_id:String,chat_id:Int,listener: SubscribeListener<ResponDataBean>):Disposable =
        subscribe(
            apiService.cartGoodsCouponReceive(coupon_id,chat_id),
            ResponseSubscribeListener(listener)
        )

    // 聊天反馈提交
    fun chatFeedBackSub(feedback_content:String,chat_id:Int,listener: SubscribeListener<ResponDataBean>):Disposable =
        subscribe(
            apiService.chatFeedBackSub(feedback_content,chat_id),
            ResponseSubscribeListener(listener)
        )

    // 获取话费充值咨询订单列表
    fun consultingMobileOrders(listener: SubscribeListener<ConsultingMobileOrdersResponse>):Disposable =
        subscribe(
            apiService.consultingMobileOrders(),
            ResponseSubscribeListener(listener)
        )

    // 根据店铺id获取客服
    fun findCustomerService(shop_id:Int,listener: SubscribeListener<FindCustomerServiceResponse>):Disposable =
        subscribe(
            apiService.findCustomerService(shop_id),
            ResponseSubscribeListener(listener)
        )

    // 绑定uid，上传client_id
    fun bindByUid(uid:Int,client_id:String,listener: SubscribeListener<BaseResponse>):Disposable {
        // This call goes through apiServiceBindChat, not apiService, so it reaches the chat
        // binding service. client_id ties the connection to uid.
        val map = HashMap<String, Any>()
        map["uid"] = uid
        map["client_id"] = client_id
        return subscribe(
            apiServiceBindChat.bindByUid(map), ResponseSubscribeListener(listener)
        )
    }

    // 上传推送注册id
    fun sendRegisterId(registration_id:String?,listener: SubscribeListener<BaseResponse>):Disposable {
        // The map allows null values, and registration_id is always put in even when it is null.
        // The key is never left out.
        val map = HashMap<String, Any?>()
        map["registration_id"] = registration_id
        return subscribe(
            apiService.sendRegisterId(map), ResponseSubscribeListener(listener)
        )
    }

    // 用户发送给商家的消息
    fun userSendMsg(
        uid: Int,
        shop_id: Int,
        msg_type: String,
        params: String,
        content: String,
        duration: Int,
        goods_type: String = "common_goods",
        activity_id:String? = null,
        reference_chat_id:String? = null,
        reference_chat_content:String? = null,
        shop_user_id:Int,
        listener: SubscribeListener<MyBaseResponse>
    ):Disposable {
        // Every key is always put in, and the nullable fields may hold null. This differs from the
        // order builders above, which leave out empty values. goods_type defaults to
        // "common_goods". The message goes through apiServiceBindChat.
        val map = HashMap<String, Any?>()
        map["uid"] = uid
        map["shop_id"] = shop_id
        map["msg_type"] = msg_type
        map["params"] = params
        map["content"] = content
        map["duration"] = duration
        map["goods_type"] = goods_type
        map["activity_id"] = activity_id
        map["reference_chat_id"] = reference_chat_id
        map["reference_chat_content"] = reference_chat_content
        map["shop_user_id"] = shop_user_id
        return subscribe(apiServiceBindChat.userSendMsg(map), ResponseSubscribeListener(listener))
    }

    /**
     * Pages through the balance records. The page size is numb, and type picks which record kind
     * is listed.
     */
    fun getBalance(page: Int, numb: Int, type: String, listener: SubscribeListener<BalanceResponse>): Disposable {
        return subscribe(
            apiService.getBalance(page, numb, type),
            ResponseSubscribeListener(listener)
        )
    }

    /**
     * Creates a recharge order for the given amount and pay_type. The amount stays a string and is
     * never parsed here.
     */
    fun rechargePay(
        money: String,
        pay_type: String,
        listener: SubscribeListener<OrderPayOneResponse>
    ): Disposable {
        return subscribe(
            apiService.recharge(money, pay_type),
            ResponseSubscribeListener(listener)
        )
    }

    // 分销中心
    fun distribution(listener: SubscribeListener<DistributionResponse>): Disposable {
        return subscribe(
            apiService.distribution(),
            ResponseSubscribeListener(listener)
        )
    }

    // 我的下线
    fun junior(
        type: String,
        page: Int,
        limit: Int,
        listener: SubscribeListener<JuniorResponse>
    ): Disposable {
        return subscribe(
            apiService.junior(type, page, limit),
            ResponseSubscribeListener(listener)
        )
    }

    // 分销订单
    fun distributionOrder(
        type: String,
        page: Int,
        limit: Int,
        listener: SubscribeListener<DistributionOrderResponse>
    ): Disposable {
        return subscribe(
            apiService.distributionOrder(type, page, limit),
            ResponseSubscribeListener(listener)
        )
    }

    //卡片购买记录
    fun cardBuyRecord(listener: SubscribeListener<CardBuyRecordResponse>): Disposable =
        subscribe(
            apiService.cardBuyRecord(),
            ResponseSubscribeListener(listener)
        )

    // 分销资料
    fun profile(listener: SubscribeListener<DistributionProfileResponse>): Disposable {
        return subscribe(
            apiService.distributionProfile(),
            ResponseSubscribeListener(listener)
        )
    }

    // 分销资料明细列表
    fun queryProfileList(
        time: String,
        page: Int,
        limit: Int,
        listener: SubscribeListener<QueryProfileResponse>
    ): Disposable {
        return subscribe(
            apiService.queryProfileDetail(time, page, limit),
            ResponseSubscribeListener(listener)
        )
    }

    // 个人二维码图片
    fun userCode(listener: SubscribeListener<UserCodeResponse>): Disposable {
        return subscribe(apiService.qrCode(), ResponseSubscribeListener(listener))
    }

    // 更新个人资料
    fun updateUserInfo(
        nickname: String,
        birthday: String,
        gender: String,
        province_id: String,
        city_id: String,
        district_id: String,
        avatar: String,
        listener: SubscribeListener<BaseResponse>
    ): Disposable {
        return subscribe(
            apiService.UpdateUserInfo(
                nickname,
                birthday,
                gender,
                province_id,
                city_id,
                district_id,
                avatar
            ), ResponseSubscribeListener(listener)
        )
    }

    // 获取当前用户的推荐人
    fun myReferrer(listener: SubscribeListener<ReferrerResponse>): Disposable {
        return subscribe(
            apiService.myReferrer(AccountManager.getToken()),
            ResponseSubscribeListener(listener)
        )
    }

    // 添加推荐人
    fun addReferrer(inviteCode: String, listener: SubscribeListener<BaseResponse>): Disposable {
        return subscribe(apiService.addReferrer(inviteCode), ResponseSubscribeListener(listener))
    }

    /**
     * Older score list paged by limit. scoreListNew adds month and type filters and has its own
     * response type.
     */
    fun scoreList(page: Int, limit: Int, listener: SubscribeListener<ScoreListResponse>): Disposable {
        return subscribe(apiService.scoreList(page, limit), ResponseSubscribeListener(listener))
    }


    // 我的积分列表
    fun scoreListNew(
        check_month:String? = null,
        check_type: String? = null,
        page: Int, limit: Int,
        listener: SubscribeListener<NewScoreListResponse>
    ): Disposable {
        // The argument order differs from the method's parameters: apiService.scoreListNew takes
        // page and limit first, then check_month and check_type.
        return subscribe(
            apiService.scoreListNew(page, limit, check_month, check_type),
            ResponseSubscribeListener(listener)
        )
    }

    // 我的积分结算
    fun scoreSettel(
        check_month:String? = null,
        check_type:String? = null,
        listener: SubscribeListener<ScoreSettelResponse>
    ):Disposable {
        return subscribe(
            apiService.scoreSettel(check_month,check_type),
            ResponseSubscribeListener(listener)
        )
    }


    // 我的下线列表
    fun mineJunior(
        level: String, page: Int, limit: Int,
        listener: SubscribeListener<MineJuniorResponse>
    ): Disposable {
        return subscribe(
            apiService.myJunior(level, page, limit),
            ResponseSubscribeListener(listener)
        )
    }

    // 分销金额明细
    fun incomeList(
        type: String,
        page: Int, numb: Int,
        listener: SubscribeListener<DistributionIncomeResponse>
    ): Disposable {
        return subscribe(
            apiService.incomeList(type, page, numb),
            ResponseSubscribeListener(listener)
        )
    }

    // 获取提现配置
    fun withdrawConfig(listener: SubscribeListener<WithdrawConfigResponse>): Disposable {
        // withdrawConfig and withdrawConfig_ reach different endpoints with different response
        // types, though both pass the current token.
        return subscribe(
            apiService.withdrawConfig(AccountManager.getToken()),
            ResponseSubscribeListener(listener)
        )
    }

    // 获取提现配置
    fun withdrawConfig_(listener: SubscribeListener<WithdrawConfig2Response>): Disposable {
        return subscribe(
            apiService.withdrawConfig_(AccountManager.getToken()),
            ResponseSubscribeListener(listener)
        )
    }

    /**
     * Sends the session token from AccountManager along with withdrawToken, which the caller
     * supplies separately. Money goes as a string.
     */
    fun withdraw(
        money: String, type: String, withdrawToken: String, listener: SubscribeListener<BaseResponse>
    ): Disposable {
        return subscribe(
            apiService.withdraw(AccountManager.getToken(), money, type, withdrawToken),
            ResponseSubscribeListener(listener)
        )
    }

    // 绑定支付宝账号
    fun bindAli(name: String, account: String, listener: SubscribeListener<BaseResponse>): Disposable {
        // Binds the account under the current token from AccountManager.
        return subscribe(
            apiService.bindAli(AccountManager.getToken(), name, account),
            ResponseSubscribeListener(listener)
        )
    }

    // 会员卡
    fun memberCard(listener: SubscribeListener<MemberCardResponse>): Disposable {
        return subscribe(apiService.memberCard(), ResponseSubscribeListener(listener))
    }

    // 会员规则
    fun memberRules(listener: SubscribeListener<ResponDataBean>): Disposable {
        return subscribe(apiService.memberRules(), ResponseSubscribeListener(listener))
    }

    // ########################## 会员相关 ###############################
    // 会员中心未开卡
    fun memberV2CenterNoVip(listener: SubscribeListener<MemberCenterNoOpenResponse>): Disposable =
        subscribe(apiService.memberV2CenterNoVip(), ResponseSubscribeListener(listener))

    // 提升等级详情获取
    fun openHigherMember(
        project_id: Int,
        listener: SubscribeListener<MemberOpenCardDetailResponse>
    ): Disposable =
        subscribe(apiService.openHigherMember(project_id), ResponseSubscribeListener(listener))

    // 获取会员商品详情
    fun getSpecGoodsDetail(id: String, listener: SubscribeListener<SpecGoodsDetailResponse>): Disposable =
        subscribe(
            apiService.getSpecGoodsDetail(id),
            ResponseSubscribeListener(listener)
        )

    // 会员中心开卡
    fun memberV2CenterIsVip(listener: SubscribeListener<MemberCenterOpenResponse>): Disposable =
        subscribe(
            apiService.memberV2CenterIsVip(),
            ResponseSubscribeListener(listener)
        )

    // 身份商品支付预下单
    fun memberOrderPrev(
        user_address_id: Int? = null,
        special_goods_id: Int,
        member_id: Int,
        project_id: Int? = null,
        listener: SubscribeListener<MemberOrderPrevResponse>
    ): Disposable {
        // The map only allows non-null values, so the nullable ids are checked before they are put
        // in.
        val map = HashMap<String, Any>()
        // A user_address_id of null or 0 both leave the key out, so 0 cannot be sent as a real
        // address id.
        if (user_address_id != null && user_address_id != 0) {
            map["user_address_id"] = user_address_id
        }
        // special_goods_id is non-null but is dropped when it is 0. member_id is always sent, even
        // when it is 0.
        if (special_goods_id != 0) {
            map["special_goods_id"] = special_goods_id
        }
        map["member_id"] = member_id
        // As with the address, a project_id of null or 0 is left out of the request.
        if (project_id != null && project_id != 0) {
            map["project_id"] = project_id
        }
        return subscribe(
            apiService.memberOrderPrev(map),
            ResponseSubscribeListener(listener)
        )
    }

}
