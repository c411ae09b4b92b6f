/*
 * Runs a confirm-order screen for seckill and group-buy goods. It requests an order preview from
 * the intent extras, lets the user pick an address and toggle points deduction, then creates the
 * order and pays it. Control runs through the LiveData observers registered in createObserver: the
 * preview fills the binding, the created order either opens the pay-type popup or goes straight to
 * GroupPayAct, and the pay response dispatches to WeChat, Alipay or a direct success. Balance
 * payments and full-points orders first check that a pay password exists and then verify it.
 * Mutable fields such as balanceMoney, order_sn, pay_type and isModifyAddress carry state between
 * these callbacks.
 */
package com.lorlara.srxsc.v2.ui.act.group_buy

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.text.TextUtils
import android.view.View
import android.widget.Checkable
import androidx.activity.viewModels
import androidx.lifecycle.Observer
import com.raltazo.mvvm.ext.init
import com.raltazo.mvvm.ext.lastClickTime
import com.raltazo.mvvm.ext.parseState
import com.raltazo.mvvm.ext.util.logd
import com.raltazo.mvvm.ext.util.toJson
import com.raltazo.mvvm.widget.RxTitle
import com.raltazo.mvvm.util.CommonUtil
import com.lorlara.lib.bus.RxBus
import com.lorlara.lib.http.HttpResponseStatus
import com.lorlara.srxsc.R
import com.lorlara.srxsc.databinding.AcGroupSureOrderBinding
import com.lorlara.srxsc.entity.order.AddressDetailEntity
import com.lorlara.srxsc.entity.order.GroupInfo
import com.lorlara.srxsc.entity.order.OrderPayEntity
import com.lorlara.srxsc.entity.order.OrderSubmitEntity
import com.lorlara.srxsc.popup.PayTypePopupWindow
import com.lorlara.srxsc.utils.PayResult
import com.lorlara.srxsc.utils.PayUtils
import com.raltazo.mvvm.util.SpanUtils
import com.lorlara.srxsc.utils.WXPayEntity
import com.lorlara.srxsc.utils.loadImage
import com.lorlara.srxsc.utils.singleTop
import com.lorlara.srxsc.v2.base.BaseActivity
import com.lorlara.srxsc.v2.ui.logistics.NewAddressManagerActivity
import com.lorlara.srxsc.v2.ui.order.NewOrderPwdPopupWindow
import com.lorlara.srxsc.v2.ui.order.OrderPayPasswordDialog
import com.lorlara.srxsc.v2.ui.password.SetPasswordDialog
import com.lorlara.srxsc.v2.ui.password.VerifyMessageActivity
import com.lorlara.srxsc.v2.ui.search.setRemovePiont
import com.lorlara.srxsc.vm.BaseModel
import com.lorlara.srxsc.vm.GroupModel
import com.lorlara.srxsc.vm.MineViewModel
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import java.math.BigDecimal

/**
 * Reads goods_id, activity_id, item_id, record_id, goods_num, user_address_id and type from its
 * intent, and on payment success opens GroupPayAct with singleTop and finishes.
 */
class TheOrderDetailsAct() : BaseActivity<BaseModel, AcGroupSureOrderBinding>() {
    val viewModel: GroupModel by viewModels()
    val mineViewModel: MineViewModel by viewModels()
    /**
     * Read from the intent extra with default 0; 0 and 1 select the price label, and 1 or 2 allow
     * record_id to be sent.
     */
    var type: Int = 0
    var groupInfo: GroupInfo? = null
    /**
     * Set when an address is picked on this screen, which makes the submit button create a new
     * order instead of reusing order_sn; groupsOrdersPay clears it.
     */
    var isModifyAddress: Boolean = false
    /**
     * Amount still to pay as returned by setRemovePiont; compared with the string "0" in several
     * places to detect that points cover the whole price. The preview, the deduction checkbox and
     * the created order each overwrite it.
     */
    var balanceMoney = "0"

    /**
     * True when the preview returned deduction details; only then does groupsOrdersPay send
     * is_score_deduct.
     */
    var is_deduct_detail: Boolean = false

    /**
     * Points amount from the preview's deductScore, shown by pswDialog.
     */
    var pointsDeduction: String = ""

    /**
     * Shown when the user has no pay password yet; its action opens VerifyMessageActivity.
     */
    private val mSetPasswordDialog by lazy {
        SetPasswordDialog(this) {
            VerifyMessageActivity.start(this)
        }
    }
    private val payPasswordDialog by lazy {
        OrderPayPasswordDialog(this, {
            mineViewModel.userPayPwdCheck(it)
        }) {
            VerifyMessageActivity.start(this)
        }
    }
    /**
     * Collects the pay password; the entered text goes to userPayPwdCheck, whose result reaches
     * the userPayPwdCheckData observer.
     */
    private val payPasswordPopupWindow by lazy {
        NewOrderPwdPopupWindow(this, {
            mineViewModel.userPayPwdCheck(it)
        }) {
            VerifyMessageActivity.start(this)
        }
    }
    /**
     * Shown after a rejected password with the server's tip; its action clears the password
     * popup's input so the user can retry.
     */
    private val mSetClearPasswordDialog by lazy {
        SetPasswordDialog(this) {
            payPasswordPopupWindow?.clearEditData()
        }
    }
    /**
     * pay_type and orderSignNumber are stored by the pay-type callback so the password-check
     * observer can later pay with the same channel and order.
     */
    var pay_type: String = ""
    var orderSignNumber: String = ""
    private val payTypePopupWindow by lazy {
        PayTypePopupWindow(
            this,
            object : ((String, OrderSubmitEntity) -> Unit) {
                override fun invoke(type: String, entity: OrderSubmitEntity) {
                    pay_type = type
                    orderSignNumber = entity.orderSignNumber
                    // Balance channels need the password check first; any other channel is paid at
                    // once.
                    if (type == OrderPayEntity.TYPE_BALANCE_NEW || type == OrderPayEntity.TYPE_BALANCE) {
                        verifyHasPayPsw()
                    } else {
                        viewModel.payOrder(entity.orderSignNumber, type)
                    }
                }
            },
            object : (() -> Boolean) {
                override fun invoke(): Boolean {
                    return false
                }
            })
    }

    override fun initView(savedInstanceState: Bundle?) {
        var title: RxTitle = findViewById(R.id.rx_title);
        title.init("确认订单", this)

        // groupsOrdersPay reads these same extras again, so a new extra has to be added in both
        // places.
        val goods_id = intent.getStringExtra("goods_id") ?: ""
        val activity_id = intent.getStringExtra("activity_id") ?: ""
        val item_id = intent.getStringExtra("item_id") ?: ""
        val record_id = intent.getIntExtra("record_id", -1)
        val goods_num = intent.getStringExtra("goods_num") ?: ""
        // May be empty; the preview is still requested and the submit button then asks the user to
        // choose an address.
        user_address_id = intent.getStringExtra("user_address_id") ?: ""
        type = intent.getIntExtra("type",0)
        var map = hashMapOf<String, Any>()
        type.toString().logd("----------->")
        record_id.toString().logd("-----record_id------>")
        map["goods_id"] = goods_id
        map["activity_id"] = activity_id
        //拼团下单（拼团特有）
        if ((type == 1||type == 2) && record_id != -1) {
            map["record_id"] = record_id
        }
        map["item_id"] = item_id
        map["goods_num"] = goods_num
        map["user_address_id"] = user_address_id
        viewModel.ordersPreview(map)
        mDatabind.clAddress.setOnClickListener(object : View.OnClickListener {

            override fun onClick(v: View) {
                val currentTimeMillis = System.currentTimeMillis()
                // A click within 1000 ms of the last accepted click on this view is ignored,
                // unless the view is Checkable.
                if (currentTimeMillis - v.lastClickTime > 1000L || v is Checkable) {
                    v.lastClickTime = currentTimeMillis
                    // Request code 999 is the one onActivityResult checks for the picked address.
                    NewAddressManagerActivity.selectAddress(this@TheOrderDetailsAct, 999)
                }
            }

        })

        mDatabind.stvBtn.setOnClickListener(object : View.OnClickListener {

            override fun onClick(v: View) {
                val currentTimeMillis = System.currentTimeMillis()
                if (currentTimeMillis - v.lastClickTime > 1000L || v is Checkable) {
                    v.lastClickTime = currentTimeMillis
                    if (user_address_id.isEmpty()) {
                        showToast("请选择收货地址！")
                    } else {
                        // Full-points case: nothing is left to pay, so the password is verified
                        // first and the order is only created afterwards, in the
                        // userPayPwdCheckData observer.
                        if (balanceMoney == "0" && mDatabind.isScoreDeduct.isShown && mDatabind.isScoreDeduct.isChecked) {
                            verifyHasPayPsw()
                        } else if (!TextUtils.isEmpty(order_sn) && !isModifyAddress) {
                            var entity = OrderSubmitEntity(balanceMoney, order_sn, false)
                            entity.orderId = 0
                            showPayPopup(entity)
                        } else {
                            groupsOrdersPay()
                        }
                    }
                }
            }

        })

        //全部积分抵扣
        mDatabind.isScoreDeduct.setOnCheckedChangeListener { buttonView, isChecked ->
            if (isChecked) {
                mDatabind.bean?.run {
                    // Subtracts the deduction from the total, treating null as "0"; for example, a
                    // total of "100.00" with a deduction of "30.00" shows "70.00".
                    mDatabind.tvTotalPrice.text = BigDecimal(this.goods_info.total_price?:"0")
                        .subtract(BigDecimal(this.deductMoney?:"0")).toString()

                    balanceMoney = setRemovePiont(
                        BigDecimal(this.goods_info.total_price?:"0")
                            .subtract(BigDecimal(this.deductMoney?:"0")).toString()
                    )
                }
            } else {
                mDatabind.bean?.run {
                    // Unchecking restores the undeducted total both on screen and in balanceMoney.
                    mDatabind.tvTotalPrice.text = this.goods_info.total_price

                    balanceMoney = setRemovePiont(this.goods_info.total_price)
                }
            }
        }
    }

    override fun createObserver() {
        super.createObserver()

        viewModel.payPreviewOrderBean.observe(this, Observer {
            parseState(it, { bean ->

                mDatabind.bean = bean

                // Resets balanceMoney to the full price, whatever state the checkbox is in.
                balanceMoney = setRemovePiont(bean.goods_info.total_price)
                pointsDeduction = bean.deductScore

                is_deduct_detail = bean.deduct_detail.isNotEmpty()

                mDatabind.llDeductDetail.visibility =
                    if (bean.deduct_detail.isNotEmpty()) View.VISIBLE else View.GONE

                mDatabind.ivImage.loadImage(bean.goods_info.image)

                // Exactly one of the empty-address hint and the address text is visible, depending
                // on whether the preview returned an address.
                mDatabind.tvNullAddress.visibility = if (bean.user_address != null) View.GONE else View.VISIBLE
                mDatabind.tvAddress.visibility = if (bean.user_address != null) View.VISIBLE else View.GONE

                mDatabind.tvSpecification.text = bean.goods_info.key_name

                // Label depends on type: 0 and 1 have their own labels, and every other value
                // shares a third label.
                SpanUtils.with(mDatabind.tvPrice)
                    .append(
                        if (type == 0) "秒杀实付价：" else if (type == 1) "拼团价格: " else "实付价格:"
                    ).setForegroundColor(CommonUtil.getColor(this@TheOrderDetailsAct, R.color.app_333))
                    .append("¥" + bean.goods_info.price)
                    .setForegroundColor(CommonUtil.getColor(this@TheOrderDetailsAct, R.color.app_app))
                    .create()
                bean.user_address?.run {
                    mDatabind.tvName.text = this.consignee
                    mDatabind.tvMobile.text = this.mobile
                    mDatabind.tvAddress.text = this.full_user_address
                }

            }, {
                // Without a preview there is nothing to confirm, so the screen closes on failure.
                showToast(it.errorMsg)
                finish()
            })

        })

        viewModel.groupGoodsData.observe(this, Observer {
            parseState(it, { bean ->
                bean.group_info.toJson().logd("------1---_>")

                groupInfo = bean.group_info
                // Both order numbers are set so that the submit button and the password flow reuse
                // this order instead of creating another one.
                orderSignNumber = bean.order_sn
                order_sn = bean.order_sn

                balanceMoney = setRemovePiont(bean.total_amount)

                // A points-paid order with nothing left to pay skips the pay popup and goes
                // straight to the result screen with an empty order_sn.
                if (bean.is_score && balanceMoney == "0") {
                    val intent
                            : Intent = singleTop(Intent(this, GroupPayAct::class.java))
                    intent.putExtra("bean", bean.group_info)
                    intent.putExtra("order_sn", "")
                    startActivity(intent)
                    finish()
                } else {
                    var entity = OrderSubmitEntity(bean.total_amount, bean.order_sn, bean.is_score)
                    entity.orderId = 0
                    showPayPopup(entity)
                }
            }, {
                showToast(it.errorMsg)
            })
        })

        // WeChat results arrive as PayResult events on RxBus; only success is handled, and this
        // path passes the stored order_sn, while the other success paths pass an empty one.
        payResultDisposable = RxBus.toObservable(PayResult::class.java).subscribeOn(AndroidSchedulers.mainThread())
            .subscribe({ it ->
                if (it.paySuccess) {
                    showToast("支付成功！")
                    val intent: Intent = singleTop(Intent(this, GroupPayAct::class.java))
                    intent.putExtra("bean", groupInfo)
                    intent.putExtra("order_sn", order_sn)
                    startActivity(intent)
                    finish()
                }
            })

        viewModel.payOrderData.observe(this, Observer {
            parseState(it, {
                // The pay response replaces groupInfo, so the result screen gets the server's
                // latest group data.
                groupInfo = it.group_info
                if (pay_type == "wechat") {
                    // The WeChat parameters are read from the config map by key, and a missing key
                    // becomes an empty string.
                    val config = it.config as Map<String, String>
                    var entity = WXPayEntity(
                        config["appid"] ?: "",
                        config["partnerid"] ?: "",
                        config["prepayid"] ?: "",
                        config["timestamp"] ?: "",
                        config["noncestr"] ?: "",
                        config["package"] ?: "",
                        config["sign"] ?: ""
                    )
                    // The outcome of this call comes back later through the RxBus subscription
                    // above.
                    PayUtils.wxPay(this, entity, 0)
                } else if (pay_type == "alipay") {
                    (it.config as? String)?.let { config ->
                        PayUtils.aliPay(this, config, {
                            showToast("支付成功！")
                            val intent: Intent = singleTop(Intent(this, GroupPayAct::class.java))
                            intent.putExtra("bean", groupInfo)
                            intent.putExtra("order_sn", "")
                            startActivity(intent)
                            finish()
                        }, {
                            showToast(it)
                        })
                    }
                } else {
                    // Any other channel, such as balance, is already settled by this response, so
                    // success is shown right away.
                    showToast("支付成功！")
                    val intent: Intent = singleTop(Intent(this, GroupPayAct::class.java))
                    intent.putExtra("bean", groupInfo)
                    intent.putExtra("order_sn", "")
                    startActivity(intent)
                    finish()
                }
            }, {
                // On a failed payment the password popup is closed so the user can see the error
                // and try again.
                payPasswordPopupWindow.dismiss()
                showToast(it.errorMsg)
            })
        })

        mineViewModel.isUserPayPwdData.observe(this, Observer { resultState ->

            if (resultState.status == HttpResponseStatus.Status.SUCCESS) {
                // In the full-points flow no pay-type popup is open; otherwise the popup is closed
                // before the password entry is shown.
                if (balanceMoney == "0" && mDatabind.isScoreDeduct.isShown && mDatabind.isScoreDeduct.isChecked) {
                    pswDialog()
                } else {
                    payTypePopupWindow.dismiss()
                    pswDialog()
                }
            } else if (resultState.status === HttpResponseStatus.Status.FAILURE) {
                mSetPasswordDialog.show()
                mSetPasswordDialog.setPassWordTitle()
            }
        })

        mineViewModel.userPayPwdCheckData.observe(this, Observer { resultState ->
            if (resultState.status == HttpResponseStatus.Status.SUCCESS) {
                // A verified password either creates the full-points order or pays the order
                // chosen in the pay-type popup with the stored pay_type.
                if (balanceMoney == "0" && mDatabind.isScoreDeduct.isShown && mDatabind.isScoreDeduct.isChecked) {
                    groupsOrdersPay()
                } else {
                    viewModel.payOrder(orderSignNumber, pay_type)
                }
            }
            // A wrong password shows the server's message in the dialog that clears the input.
            if (resultState.status === HttpResponseStatus.Status.FAILURE) {
                mSetClearPasswordDialog.show()
                mSetClearPasswordDialog.setPSWTitle(resultState.statusTip)
            }
        })

    }

    /**
     * Updates the popup's button from the entity's amount before showing it.
     */
    private fun showPayPopup(entity: OrderSubmitEntity) {
        payTypePopupWindow.setBtnText(entity)
        payTypePopupWindow.showPopupWindow()
    }

    /**
     * Only asks whether a pay password exists; the result is handled by the isUserPayPwdData
     * observer.
     */
    internal fun verifyHasPayPsw() {
        mineViewModel.isUserPayPwd()
    }


    /**
     * Chooses what the password popup shows. Checked with nothing left to pay shows the points
     * only; checked with a remainder shows balanceMoney with the points as detail; unchecked shows
     * balanceMoney. is_deduct_balance is false only in the first case.
     */
    fun pswDialog(){
        var pay = ""
        var is_deduct_balance = false
        var payDetail = ""
        if (mDatabind.isScoreDeduct.isChecked){
            if (balanceMoney == "0"){
                payDetail = "积分抵扣"
                pay = pointsDeduction
                is_deduct_balance = false
            }else{
                payDetail = "积分抵扣: $pointsDeduction"
                pay = balanceMoney
                is_deduct_balance = true
            }
        }else{
            pay = balanceMoney
            payDetail = ""
            is_deduct_balance = true
        }
        payPasswordPopupWindow.setData(pay,payDetail,is_deduct_balance)
        payPasswordPopupWindow.showPopupWindow()
    }

    /**
     * Sends the create-order request with the same goods parameters as the preview plus the
     * current address; the groupGoodsData observer handles the result.
     */
    fun groupsOrdersPay() {
        val goods_id = intent.getStringExtra("goods_id") ?: ""
        val activity_id = intent.getStringExtra("activity_id") ?: ""
        val item_id = intent.getStringExtra("item_id") ?: ""
        val record_id = intent.getIntExtra("record_id", -1)
        val goods_num = intent.getStringExtra("goods_num") ?: ""
        val map = hashMapOf<String, Any>()
        if ((type == 1||type == 2) && record_id != -1) {
            map["record_id"] = record_id
        }
        map["goods_id"] = goods_id
        map["activity_id"] = activity_id
        map["user_address_id"] = user_address_id
        map["item_id"] = item_id
        map["goods_num"] = goods_num

        if (is_deduct_detail){
            map["is_score_deduct"] = mDatabind.isScoreDeduct.isChecked
        }

        viewModel.groupsOrders(map)
        // Cleared as soon as the request is sent, so a failed request still lets the next submit
        // reuse an existing order_sn.
        isModifyAddress = false
    }

    var user_address_id: String = ""

    /**
     * Order number of the created order, reused when the submit button is pressed again without
     * changing the address.
     */
    var order_sn: String = ""

    /**
     * Held so that the RxBus subscription can be disposed in onDestroy.
     */
    private var payResultDisposable: Disposable? = null

    fun payOrderSuccess() {
        showToast("支付成功！")
        val intent: Intent = singleTop(Intent(this, GroupPayAct::class.java))
        intent.putExtra("bean", groupInfo)
        intent.putExtra("order_sn", "")
        startActivity(intent)
        finish()
    }

    /**
     * Handles the address picked for request code 999 and updates the address views locally
     * without a new preview.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (resultCode == Activity.RESULT_OK && requestCode == 999) {
            var entity = data?.getSerializableExtra("data") as AddressDetailEntity
            mDatabind.tvAddress.text = entity.full_user_address
            mDatabind.ivA.visibility = View.VISIBLE
            mDatabind.tvNullAddress.visibility = View.GONE
            mDatabind.tvAddress.visibility = View.VISIBLE
            user_address_id = entity.id.toString()
            // Marks the existing order as stale, so the next submit creates a new order with this
            // address.
            isModifyAddress = true
            mDatabind.tvName.text = entity.consignee
            mDatabind.tvMobile.text = entity.mobile
        }
    }

    override fun onDestroy() {
        // Disposing stops PayResult events from reaching an activity that is being destroyed.
        payResultDisposable?.dispose()
        payResultDisposable = null
        super.onDestroy()
    }

    override fun layoutId(): Int {
        return R.layout.ac_group_sure_order
    }

}
