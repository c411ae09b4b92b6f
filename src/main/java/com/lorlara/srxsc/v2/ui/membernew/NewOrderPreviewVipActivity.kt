/*
 * Runs the checkout screen for buying a membership card, optionally bundled with a goods item, and
 * takes payment by balance, WeChat or Alipay. buyNow packs the ids into the Intent; initData reads
 * them back, loads the order preview and the user's account data, and the preview observer fills
 * in address, goods and card views and sets the address flags and price that submit depends on. On
 * submit, balance payment goes through isUserPayPwd, payBalancePsw, the password popup,
 * userPayPwdCheck and then memberPay, while WeChat and Alipay call memberPay directly. The
 * memberPay observer branches on the payment type the server returns, and paySuccess ends the
 * flow. Picking an address returns through onActivityResult, which reloads the preview, and
 * onResume reloads it when a preference flag is set.
 */
package com.lorlara.srxsc.v2.ui.membernew

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.SpannedString
import android.text.style.RelativeSizeSpan
import android.view.View
import androidx.activity.viewModels
import androidx.lifecycle.ViewModelProvider
import com.raltazo.mvvm.util.CommonUtil
import com.lorlara.lib.base.BalanceChangeEvent
import com.lorlara.lib.base.MemberCenterStatusChangeEvent
import com.lorlara.lib.base.MemberStatusChangeEvent
import com.lorlara.lib.base.ViewModelActivity
import com.lorlara.lib.bus.RxBus
import com.lorlara.lib.http.HttpResponseStatus
import com.lorlara.lib.utils.SPUtil
import com.lorlara.srxsc.R
import com.lorlara.srxsc.entity.mine.MineResponse
import com.lorlara.srxsc.entity.order.AddressDetailEntity
import com.lorlara.srxsc.entity.order.OrderPayEntity
import com.lorlara.srxsc.entity.order.OrderPayResponse
import com.lorlara.srxsc.utils.ImageUtils
import com.lorlara.srxsc.utils.PayUtils
import com.lorlara.srxsc.utils.Tools
import com.lorlara.srxsc.utils.WXPayEntity
import com.lorlara.srxsc.utils.singleTop
import com.lorlara.srxsc.v2.listener.OutboundClickListener
import com.lorlara.srxsc.v2.ui.logistics.NewAddressManagerActivity
import com.lorlara.srxsc.v2.ui.logistics.NewVipAddressManagerActivity
import com.lorlara.srxsc.v2.ui.membernew.model.MemberOrderPrevResponse
import com.lorlara.srxsc.v2.ui.order.NewOrderPwdPopupWindow
import com.lorlara.srxsc.v2.ui.password.SetPasswordDialog
import com.lorlara.srxsc.v2.ui.password.VerifyMessageActivity
import com.lorlara.srxsc.v2.ui.search.setRemovePiont
import com.lorlara.srxsc.vm.MemberCenterViewModel
import com.lorlara.srxsc.vm.MineViewModel
import com.lorlara.srxsc.widget.dialog.OutboundDialog
import kotlinx.android.synthetic.main.activity_order_preview_vip_new.*

/**
 * 确认订单-会员卡
 */
class NewOrderPreviewVipActivity :
    ViewModelActivity<MemberCenterViewModel>(R.layout.activity_order_preview_vip_new) {

    // Extra keys shared by buyNow and initData, so a key changed in one place must change in both.
    companion object {
        private const val UserAddressId = "user_address_id"
        private const val SpecialGoodsId = "special_goods_id"
        private const val MemberId = "member_id"
        private const val ProjectId = "project_id"
        private const val SourceType = "source_type"

        /**
         * 参数 [user_address_id] 用户地址ID，[special_goods_id] 特殊商品ID，[member_id] 会员卡id  [project_id] 项目ID
         */
        fun buyNow(
            context: Context,
            user_address_id: Int? = null,
            special_goods_id: Int,
            member_id: Int,
            project_id: Int? = null,
            source_type: String = "1"
        ) {
            // The nullable ids go in as boxed values or null, and getIntExtra in initData turns a
            // null or missing one into 0.
            val intent = Intent(context, NewOrderPreviewVipActivity::class.java)
                .putExtra(UserAddressId, user_address_id)
                .putExtra(SpecialGoodsId, special_goods_id)
                .putExtra(MemberId, member_id)
                .putExtra(ProjectId, project_id)
                .putExtra(SourceType, source_type)
            context.startActivity(intent.singleTop())
        }
    }

    // Zero means "none" for each id; userAddressId is later replaced by the preview response and
    // by the address picker, and all four are sent to memberPay as strings.
    private var userAddressId: Int = 0
    private var specialGoodsId: Int = 0
    private var memberId: Int = 0
    private var projectId: Int = 0

    // Set only by the preview observer; the WeChat and Alipay submit path and verifyHasPayPsw both
    // refuse to pay while it is false.
    private var isHasAddress = false//是否有默认地址
    private var source_type = "1"
    private var is_pay_together = false
    // Stays null until a preview with an address arrives; only an explicit false blocks submit, so
    // null lets payment continue.
    var isAddressPostage: Boolean? = null
    private var txtXieYi = ""
    // Both address pickers are started with this code, and onActivityResult only reacts to results
    // carrying it.
    private val requestCodeAddress = 10010
    var levelName = ""
    // Defaults to balance, matching the balance icon that initUI selects first.
    private var payType: String = OrderPayEntity.TYPE_BALANCE_NEW
    // Holds the preview price after setRemovePiont; payBalancePsw compares it with
    // availableCommission and shows it in the password popup.
    private var balanceMoney = "0"
    // Comes from mineViewModel.mine(); until that answers it is "0", so a balance payment with a
    // non-zero price is reported as insufficient.
    private var availableCommission = "0"
    val mDialog1: OutboundDialog by lazy { OutboundDialog(this) }

    // Its action opens the VIP address picker when a special goods id is set and the plain picker
    // otherwise, the same choice the address row makes.
    private val mSetAddressDialog: SetPasswordDialog by lazy {
        SetPasswordDialog(this, {
            if (specialGoodsId > 0) {
                NewVipAddressManagerActivity.selectAddress(this, requestCodeAddress, specialGoodsId)
            } else {
                NewAddressManagerActivity.selectAddress(this, requestCodeAddress)
            }

        })
    }

    private val mSetPasswordDialog: SetPasswordDialog by lazy {
        SetPasswordDialog(this, { VerifyMessageActivity.start(this) })
    }

    // The first callback receives the entered password and sends it to userPayPwdCheck, whose
    // result arrives in the userPayPwdCheckData observer; the second opens VerifyMessageActivity.
    private val payPasswordPopupWindow: NewOrderPwdPopupWindow by lazy {
        NewOrderPwdPopupWindow(this,
            { payPsw ->
                showToast("请稍等，正在支付中...",this)
                mineViewModel.userPayPwdCheck(payPsw)
            },
            {
                VerifyMessageActivity.start(this)
            })
    }

    // Shown after a wrong password; its action empties the popup's input so the user can type
    // again.
    private val mSetClearPasswordDialog: SetPasswordDialog by lazy {
        SetPasswordDialog(this, {
            payPasswordPopupWindow.clearEditData()
        })
    }



    // Supplies account data, the pay-password existence check and the password check, separately
    // from the member center view model.
    val mineViewModel: MineViewModel by viewModels()

    override fun setViewModel(): MemberCenterViewModel {
        return ViewModelProvider(
            this,
            ViewModelProvider.AndroidViewModelFactory(application)
        ).get(
            MemberCenterViewModel::class.java
        )
    }

    override fun statusTitleBar(): View = titleOrderVip

    // Extras must be read before the requests below, since memberOrderPrev uses them; source_type
    // keeps "1" when its extra is absent.
    override fun initData() {
        userAddressId = intent.getIntExtra(UserAddressId, 0)
        specialGoodsId = intent.getIntExtra(SpecialGoodsId, 0)
        memberId = intent.getIntExtra(MemberId, 0)
        projectId = intent.getIntExtra(ProjectId, 0)
        source_type = intent.getStringExtra(SourceType) ?: source_type
        viewModel.memberOrderPrev(
            user_address_id = userAddressId,
            special_goods_id = specialGoodsId,
            member_id = memberId,
            project_id = projectId,
        )
        // Loads available_commission, which the balance check in payBalancePsw needs.
        mineViewModel.mine()
    }

    override fun onResume() {
        super.onResume()
        // When the flag is true the preview is reloaded once and the flag is reset to false, so
        // later resumes skip the reload until it is set true again.
        if (SPUtil.getInstance("isVipRefreshData").getBoolean("isRefresh", false)) {
            // Hidden again by the preview observer on both success and failure.
            showDialogLoadingView("刷新数据中...")
            viewModel.memberOrderPrev(
                user_address_id = userAddressId,
                special_goods_id = specialGoodsId,
                member_id = memberId,
                project_id = projectId,
            )
            SPUtil.getInstance("isVipRefreshData").putBoolean("isRefresh", false)
        }
    }

    override fun initUI() {
        imgPayBalanceClick.isSelected = true

        // The three listeners keep exactly one payment icon selected and payType in step with it.
        imgPayBalanceClick.setOnClickListener {
            payType = OrderPayEntity.TYPE_BALANCE_NEW
            imgPayBalanceClick.isSelected = true
            imgPayWxClick.isSelected = false
            imgPayZFBClick.isSelected = false
        }

        imgPayWxClick.setOnClickListener {
            payType = OrderPayEntity.TYPE_WECHAT
            imgPayBalanceClick.isSelected = false
            imgPayWxClick.isSelected = true
            imgPayZFBClick.isSelected = false
        }
        imgPayZFBClick.setOnClickListener {
            payType = OrderPayEntity.TYPE_ALIPAY
            imgPayBalanceClick.isSelected = false
            imgPayWxClick.isSelected = false
            imgPayZFBClick.isSelected = true
        }
        btnSubmit.setOnClickListener {
            // Checked before the payment type, so an address outside the allowed range blocks
            // every payment method, not only balance.
            if (isAddressPostage == false) {
                mSetAddressDialog.show()
                mSetAddressDialog.setAddressPostageTitle()
            } else {
                // Balance payment must first pass the pay-password check: isUserPayPwd, then
                // payBalancePsw, then the popup, then userPayPwdCheck, then memberPay. WeChat and
                // Alipay create the order directly when an address is present.
                if (payType == OrderPayEntity.TYPE_BALANCE_NEW) {
                    // Also checks for an address before asking whether a pay password exists.
                    verifyHasPayPsw()
                } else if (!isHasAddress) {
                    mSetAddressDialog.show()
                    mSetAddressDialog.setAddressTitle()
                } else {
                    viewModel.memberPay(
                        pay_type = payType,
                        member_id = memberId.toString(),
                        special_id = specialGoodsId.toString(),
                        source_type = source_type,
                        project_id = projectId.toString(),
                        is_pay_together = is_pay_together,
                        user_address_id = userAddressId.toString()
                    )
                }
            }
        }
        // Tapping the address row opens the same picker as the address dialog, and its result
        // comes back in onActivityResult.
        cslOrderVip.setOnClickListener {
            if (specialGoodsId>0){
                NewVipAddressManagerActivity.selectAddress(
                    this,
                    requestCodeAddress,
                    specialGoodsId
                )
            }else{
                NewAddressManagerActivity.selectAddress(this, requestCodeAddress)
            }

        }

        // Confirming this dialog ends the flow the same way a successful payment does.
        mDialog1.setOutboundClickListener(object : OutboundClickListener {
            override fun ok(type: Int, countInitDiscount: Int) {
                paySuccess()
            }
        })

        llXieYi.setOnClickListener {
            // txtXieYi is empty until a preview response has been handled.
            NewMemberXieYiActivity.open(this, txtXieYi)
        }
    }

    override fun initViewModel() {
        viewModel.memberOrderPrevLiveData.observe(this) {
            // Called for every status, before the success and failure branches below.
            handlerCenterResponseStatus(it.status, it.statusTip)
            when (it.status) {
                HttpResponseStatus.Status.SUCCESS -> {
                    hideDialogLoadingView()
                    val memberOrderPrevResponse = it.response as? MemberOrderPrevResponse
                        ?: return@observe
                    val data = memberOrderPrevResponse.data ?: return@observe

                    // A server-chosen address replaces userAddressId, so memberPay sends the
                    // address shown; with no address, userAddressId is left as it was.
                    if (data.user_address != null) {
                        userAddressId = data.user_address.id ?: 0
                        isHasAddress = true
                    } else {
                        isHasAddress = false
                        tvOrderAddressAddress.text = "请选择地址"
                    }
                    txtXieYi = data.agreement_of_membership ?: ""
                    // Enabled only after a successful preview and disabled again by a failure.
                    btnSubmit.isEnabled = true

                    balanceMoney = setRemovePiont(data?.price)
                    btnSubmit.text = "立即支付¥${setRemovePiont(data?.price)}/年"
                    data.user_address?.let { user_address ->
                        tvOrderAddressName.text = user_address.consignee
                        tvMobile.text = user_address.mobile
                        tvOrderAddressAddress.text = user_address.address
                        tvCity.text =
                            user_address.province + " " + user_address.city + " " + user_address.dirtrict
                        // Updated only when an address is present, so with no address the earlier
                        // value stays.
                        isAddressPostage = data.is_conform_address
                        // An out-of-range address greys the address and button and shows the
                        // notice, but the button stays enabled and a click opens the postage
                        // dialog instead of paying.
                        if (isAddressPostage == false) {
                            tvOrderAddressName.setTextColor(
                                CommonUtil.getColor(this,R.color.app_999)
                            )
                            tvOrderAddressAddress.setTextColor(
                                CommonUtil.getColor(this,R.color.app_999)
                            )
                            ivOrderLocation.setImageResource(R.mipmap.icon_gray_address)
                            tvNoAddressRange.visibility = View.VISIBLE
                            btnSubmit.setBackgroundResource(R.drawable.selector_button_gray_vip)
                        } else {
                            tvOrderAddressName.setTextColor(
                                CommonUtil.getColor(this,R.color.black_3d)
                            )
                            tvOrderAddressAddress.setTextColor(
                                CommonUtil.getColor(this,R.color.black_3d)
                            )
                            ivOrderLocation.setImageResource(R.mipmap.ic_address_new)
                            tvNoAddressRange.visibility = View.GONE
                            btnSubmit.setBackgroundResource(R.drawable.selector_button_red_vip)
                        }
                    }

                    // Hides the goods block when the card is bought without goods.
                    llOrderVipPre.visibility = if (data.goods_info == null) View.GONE else View.VISIBLE
                    data.goods_info?.let { goods_info ->
                        ImageUtils.loadImage(this, ivOrderGoods, goods_info.image ?: "")
                        tvOrderGoodsName.text = goods_info.specs
                        tvOrderGoodsPrice.text = SpannedString(SpannableStringBuilder().apply {
                            // The span covers only the "¥" sign: spanStart is taken before it is
                            // appended, and the end is the length just after it, e.g. range 0 to 1
                            // on an empty builder. With SPAN_INCLUSIVE_EXCLUSIVE the price digits
                            // appended afterward stay at full size.
                            val span = RelativeSizeSpan(0.60f)
                            val spanStart = this.length
                            this.append("¥")
                            this.setSpan(span, spanStart, this.length, Spanned.SPAN_INCLUSIVE_EXCLUSIVE)
                            this.append(setRemovePiont(goods_info.price))
                        })
                        tvOrderGoodsNumber.text = "数量x${goods_info.num}"
                    }
                    data.card_info?.let { card_info ->
                        levelName = card_info.name ?: ""
                        tvOrderVipName.text = card_info.name ?: ""
                        ImageUtils.loadRoundCornerImage(
                            this,
                            imgCard,
                            card_info.image
                        )
                        tvOrderVipNum.text = "数量x${card_info?.num}"
                    }
                }
                // The failure leaves the submit button disabled, so no order can be placed from a
                // failed preview.
                HttpResponseStatus.Status.FAILURE -> {
                    hideDialogLoadingView()
                    it.exception?.printStackTrace()
                    btnSubmit.isEnabled = false
                }
                else -> {}
            }
        }

        // Success means a pay password exists and moves on to the balance check; failure shows a
        // dialog that leads to VerifyMessageActivity to set one.
        mineViewModel.isUserPayPwdData.observe(this) {
            when (it.status) {
                HttpResponseStatus.Status.SUCCESS -> {
                    payBalancePsw()
                }
                HttpResponseStatus.Status.FAILURE -> {
                    mSetPasswordDialog.show()
                    mSetPasswordDialog.setPassWordTitle()
                }
                else -> {}
            }
        }

        // Only a successful response updates availableCommission; failures leave the previous
        // value.
        mineViewModel.mineData.observe(this) {
            if (it.status == HttpResponseStatus.Status.SUCCESS) {
                val mine1Response = it.response as? MineResponse ?: return@observe
                mine1Response.data?.run {
                    availableCommission = available_commission ?: "0"
                }
            }
        }

        // A correct password places the balance order; a wrong one shows the clear dialog with the
        // server's message.
        mineViewModel.userPayPwdCheckData.observe(this) {
            handlerResponseStatus(it.status, it.statusTip)
            when (it.status) {
                HttpResponseStatus.Status.SUCCESS -> {
                    viewModel.memberPay(
                        pay_type = payType,
                        member_id = memberId.toString(),
                        special_id = specialGoodsId.toString(),
                        source_type = source_type,
                        project_id = projectId.toString(),
                        is_pay_together = is_pay_together,
                        user_address_id = userAddressId.toString()
                    )
                }
                HttpResponseStatus.Status.FAILURE -> {
                    mSetClearPasswordDialog.show()
                    mSetClearPasswordDialog.setPSWTitle(it.statusTip)
                }
                else -> {}
            }
        }

        //支付结果
        viewModel.payResult().observe(this) { result ->
            if (result.paySuccess) {
                // A successful result ends the flow like a balance payment; otherwise the result's
                // description is shown.
                paySuccess()
            } else {
                toast(result.payDesc)
            }
        }

        //下单支付
        viewModel.memberPay.observe(this) {
            // The branch follows the type returned by the server, not the local payType.
            if (it.status == HttpResponseStatus.Status.SUCCESS) {
                val response = it.response as? OrderPayResponse
                response?.data?.run {
                    when (type) {
                        // The balance is already charged here, so the popup is closed and balance
                        // and member status events are posted before leaving.
                        OrderPayEntity.TYPE_BALANCE_NEW -> {
                            payPasswordPopupWindow.dismiss()
                            RxBus.post(BalanceChangeEvent())
                            RxBus.post(MemberStatusChangeEvent())
                            paySuccess()
                        }
                        // Alipay expects config as an order string; any other config type does
                        // nothing.
                        OrderPayEntity.TYPE_ALIPAY -> {
                            (config as? String)?.let { body ->
                                PayUtils.aliPay(
                                    this@NewOrderPreviewVipActivity,
                                    body,
                                    { paySuccess() },
                                    { toast(it) })
                            }
                        }
                        // WeChat expects config as a map of string fields; a missing key becomes
                        // an empty string in WXPayEntity.
                        OrderPayEntity.TYPE_WECHAT -> {
                            (config as Map<String, String>).run {
                                val wxPayEntity = WXPayEntity(
                                    get("appid") ?: "",
                                    get("partnerid") ?: "",
                                    get("prepayid") ?: "",
                                    get("timestamp") ?: "",
                                    get("noncestr") ?: "",
                                    get("package") ?: "",
                                    get("sign") ?: ""
                                )
                                PayUtils.wxPay(
                                    this@NewOrderPreviewVipActivity,
                                    wxPayEntity,
                                    0
                                )
                            }
                        }
                    }
                }
            }
            // A failed order closes the password popup if it is open, then shows the error.
            if (it.status == HttpResponseStatus.Status.FAILURE) {
                if (payPasswordPopupWindow != null && payPasswordPopupWindow.isShowing) {
                    payPasswordPopupWindow.dismiss()
                }
                handlerCenterResponseStatus(it.status, it.statusTip)
            }
        }
    }

    /**
     *支付完成
     * */
    private fun paySuccess() {
        // Posts the member center event, opens the success screen and finishes this screen, which
        // removes the preview from the back stack.
        RxBus.post(MemberCenterStatusChangeEvent())
        VipPaySuccessActivity.start(this)
        finish()
    }

    fun payBalancePsw() {
        // Example: price "199" with available commission "150" gives 150 < 199 and shows the
        // insufficient-balance toast; with "200" the popup opens showing "199".
        val dNeedMoney = Tools.deFormat(balanceMoney).toDouble()

        if (payType == OrderPayEntity.TYPE_BALANCE_NEW && availableCommission.toDouble() < dNeedMoney) {
            toast("余额不足")
        } else {
            payPasswordPopupWindow.setData(balanceMoney, "", true)
            payPasswordPopupWindow.showPopupWindow()
        }
    }


    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Only a successful result for the address request is handled; missing data or data of
        // another type returns without changes.
        if (resultCode == Activity.RESULT_OK && requestCode == requestCodeAddress) {
            val addressDetailEntity =
                data?.getSerializableExtra("data") as? AddressDetailEntity
                    ?: return
            // A null id becomes 0, and reloading the preview recomputes isHasAddress,
            // isAddressPostage and the price for the new address.
            userAddressId = addressDetailEntity.id ?: 0
            viewModel.memberOrderPrev(
                user_address_id = userAddressId,
                special_goods_id = specialGoodsId,
                member_id = memberId,
                project_id = projectId,
            )
        }
    }

    // Balance payment needs an address before the pay-password check; without one the address
    // dialog is shown instead.
    private fun verifyHasPayPsw() {
        if (isHasAddress) {
            mineViewModel.isUserPayPwd()
        } else {
            mSetAddressDialog.show()
            mSetAddressDialog.setAddressTitle()
        }
    }


}
