/*
 * Shows the order confirmation screen for a recharge product and takes the order through to
 * payment. Product, account and region come from the launching intent. initData then asks for an
 * order preview and for the user's profile, and the observers fill in the price, discount and
 * points row. Submitting takes one of two paths. The password path checks that a pay password
 * exists, compares the balance with the price, shows the password popup, verifies the password and
 * then places the order. The direct path, for WeChat or Alipay, places the order at once. Click
 * handlers and observers share mutable fields such as salePrice, payType and isScoreDeduct, and
 * these are read when the order is placed.
 */
package com.lorlara.srxsc.v2.ui.live

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.view.View
import androidx.activity.viewModels
import androidx.core.text.buildSpannedString
import androidx.core.text.scale
import androidx.lifecycle.ViewModelProvider
import com.lorlara.lib.base.ViewModelActivity
import com.lorlara.lib.http.HttpResponseStatus
import com.lorlara.lib.widget.TitleBar
import com.lorlara.srxsc.R
import com.lorlara.srxsc.entity.mine.MineResponse
import com.lorlara.srxsc.entity.order.OrderPayEntity
import com.lorlara.srxsc.entity.order.OrderPayResponse
import com.lorlara.srxsc.utils.ImageUtils
import com.lorlara.srxsc.utils.PayUtils
import com.lorlara.srxsc.utils.Tools
import com.lorlara.srxsc.utils.WXPayEntity
import com.lorlara.srxsc.v2.ui.live.model.FuLuOrderPrevResponse
import com.lorlara.srxsc.v2.ui.order.NewOrderPwdPopupWindow
import com.lorlara.srxsc.v2.ui.password.PaySuccessActivity
import com.lorlara.srxsc.v2.ui.password.SetPasswordDialog
import com.lorlara.srxsc.v2.ui.password.VerifyMessageActivity
import com.lorlara.srxsc.v2.ui.search.setRemovePiont
import com.lorlara.srxsc.vm.MineViewModel
import kotlinx.android.synthetic.main.activity_order_life.*
import java.math.BigDecimal

class LifeOrderActivity : ViewModelActivity<LifeServiceViewModel>(R.layout.activity_order_life) {

    /**
     * Supplies the pay-password existence check, the password verification and the profile that
     * carries available_commission.
     */
    val mineViewModel: MineViewModel by viewModels()

    override fun statusTitleBar(): View {
        return findViewById<TitleBar>(R.id.titleLifeOrder)
    }

    /**
     * Gets the activity-scoped LifeServiceViewModel through an AndroidViewModelFactory bound to
     * the application.
     */
    override fun setViewModel(): LifeServiceViewModel {
        return ViewModelProvider(
            this, ViewModelProvider.AndroidViewModelFactory(application)
        ).get(LifeServiceViewModel::class.java)
    }

    companion object {
        /**
         * start writes string literals that match these keys, so renaming a key means changing
         * both places.
         */
        const val Product_Id = "product_id"
        const val Recharge_Type = "recharge_type"
        const val Mobile = "mobile"
        const val City = "city"
        const val Mobile_Operator = "mobile_operator"

        /**
         * A null city or mobile_operator is stored as a null extra, and initUI turns it into an
         * empty string. A non-Activity context needs NEW_TASK to start an activity.
         */
        @JvmStatic
        fun start(
            context: Context,
            product_id: String,
            recharge_type: String,
            mobile: String,
            city: String? = null,
            mobile_operator: String? = null
        ) {
            val intent = Intent(context, LifeOrderActivity::class.java)
            intent.putExtra("product_id", product_id)
            intent.putExtra("recharge_type", recharge_type)
            intent.putExtra("mobile", mobile)
            intent.putExtra("city", city)
            intent.putExtra("mobile_operator", mobile_operator)
            intent.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP)
            if (context !is Activity) intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            context.startActivity(intent)
        }
    }

    /**
     * Sent with the order: "1" when the points row is selected, otherwise "0".
     */
    private var isScoreDeduct: String = "0"
    /**
     * Holds the product id from the intent and defaults to "0" when that extra is missing.
     */
    private var orderId: String = "0"
    /**
     * Holds the price left after any points deduction. Callers compare it with "0" by plain string
     * equality.
     */
    private var salePrice: String = "0"
    private var payType: String = OrderPayEntity.TYPE_BALANCE_NEW
    private var recharge_type: String = ""
    private var mobilePhone: String = ""
    private var city: String = ""
    private var mobileOperator: String = ""
    /**
     * The points count from the preview, shown as the amount in the password popup when points
     * cover the whole price.
     */
    private var pointsDeduction = ""
    /**
     * Stays "0" until the profile arrives, so until then any positive price fails the balance
     * check in pswDialog.
     */
    private var availableCommission: String = "0"
    /**
     * Always starts as the preview's sale_price, and calculateRealPrice always subtracts from it,
     * so repeated toggles never stack deductions.
     */
    private var totalAmount: String = "0"
    private var deductMoney: String = "0"

    /**
     * The first callback receives the entered password and sends it for verification, and the
     * observer of userPayPwdCheckData handles the result. The second callback opens the
     * verification screen.
     */
    private val payPasswordPopupWindow: NewOrderPwdPopupWindow by lazy {
        NewOrderPwdPopupWindow(this, {
            showToast("请稍等，正在支付中...", this)
            mineViewModel.userPayPwdCheck(it)
        }, {
            VerifyMessageActivity.start(this)
        })
    }

    /**
     * Shown when the user has no pay password; its action opens the verification screen.
     */
    private val mSetPasswordDialog: SetPasswordDialog by lazy {
        SetPasswordDialog(this) {
            VerifyMessageActivity.start(this)
        }
    }
    /**
     * Shown after a failed password check, titled with the server's tip; its action clears the
     * popup input so the user can try again.
     */
    private val mSetClearPasswordDialog: SetPasswordDialog by lazy {
        SetPasswordDialog(this) {
            payPasswordPopupWindow.clearEditData()
        }
    }

    private fun verifyHasPayPsw() {
        mineViewModel.isUserPayPwd()
    }

    override fun initUI() {
        orderId = intent.getStringExtra(Product_Id) ?: "0"
        recharge_type = intent.getStringExtra(Recharge_Type).orEmpty()
        mobilePhone = intent.getStringExtra(Mobile).orEmpty()
        city = intent.getStringExtra(City).orEmpty()
        mobileOperator = intent.getStringExtra(Mobile_Operator).orEmpty()
        // Passed to the success screen: 5 for "video" recharges, otherwise 4. This overrides the
        // property's initial 4, which is set at construction.
        sucessCheck = if (recharge_type == "video") 5 else 4

        // Matches the default payType, so balance is preselected.
        imgPayBalanceClick.isSelected = true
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
            // Goes through the password path for balance payment. It also does so when the points
            // row is selected and salePrice is exactly "0", whatever method is chosen. Every other
            // case places the order directly.
            if ((payType == OrderPayEntity.TYPE_BALANCE_NEW) || (llDetailOrderScore.isSelected && salePrice == "0")) {
                verifyHasPayPsw()
            } else {
                viewModel.phoneChargeOrder(
                    mobilePhone, orderId, recharge_type, payType, city, mobileOperator, isScoreDeduct,"app"
                )
            }
        }

        // Toggling recomputes salePrice from totalAmount and deductMoney, then redraws the price
        // with a smaller currency symbol.
        llDetailOrderScore.setOnClickListener { v ->
            v.isSelected = !v.isSelected
            isScoreDeduct = if (v.isSelected) "1" else "0"
            calculateRealPrice(totalAmount, deductMoney)
            tvOrderSalePrice.text = buildSpannedString {
                scale(0.6f) { append("¥") }
                append(setRemovePiont(salePrice))
            }
        }
    }

    override fun initData() {
        showDialogLoadingView("加载数据中...")
        // The loading dialog shown here is hidden by the preview observer on success or failure.
        viewModel.fuluOrderPrev(orderId, recharge_type, mobilePhone, city, mobileOperator)
        mineViewModel.mine()
    }

    private var sucessCheck = 4

    override fun initViewModel() {
        viewModel.fuluOrderPrevLiveData.observe(this) {
            handlerResponseStatus(it.status, it.statusTip)
            when (it.status) {
                HttpResponseStatus.Status.SUCCESS -> {
                    hideDialogLoadingView()
                    // The dialog is already hidden, so a null response or a null data payload
                    // returns without enabling submit.
                    val response = (it.response as FuLuOrderPrevResponse?) ?: return@observe
                    val fuLuOrderPrevEntity = response.data ?: return@observe
                    btnSubmit.isEnabled = true
                    ImageUtils.loadImages(this, ivLifeOrderPic, fuLuOrderPrevEntity.goods_img ?: "")

                    if (!fuLuOrderPrevEntity.sub_title.isNullOrEmpty()) {
                        tvLifeOrderName.text = fuLuOrderPrevEntity.goods_name + "  " +fuLuOrderPrevEntity.sub_title
                    } else {
                        tvLifeOrderName.text = fuLuOrderPrevEntity.goods_name
                    }

                    tvLifeOrderUser.text = fuLuOrderPrevEntity.account
                    tvOrderNumber.text = fuLuOrderPrevEntity.product_id
                    // Both fields start from sale_price. The deduction is applied only later,
                    // through calculateRealPrice when the toggle is clicked.
                    salePrice = fuLuOrderPrevEntity.sale_price ?: "0"
                    totalAmount = fuLuOrderPrevEntity.sale_price ?: "0"
                    deductMoney = fuLuOrderPrevEntity.deduct_money ?: "0"
                    tvOrderSalePrice.text = buildSpannedString {
                        scale(0.7f) { append("¥") }
                        append(setRemovePiont(fuLuOrderPrevEntity.sale_price))
                    }
                    // Shows the discount as a negative amount only when it is non-empty and not
                    // "0" after setRemovePiont. Otherwise it shows ¥0.
                    if (!fuLuOrderPrevEntity.preferential_price.isNullOrEmpty() && setRemovePiont(
                            fuLuOrderPrevEntity.preferential_price
                        ) != "0"
                    ) {
                        tvOrderPreferentialPrice.text = buildSpannedString {
                            scale(0.7f) { append("- ¥") }
                            append(setRemovePiont(fuLuOrderPrevEntity.preferential_price))
                        }
                    } else {
                        tvOrderPreferentialPrice.text = buildSpannedString {
                            scale(0.7f) { append("¥") }
                            append("0")
                        }
                    }

                    // The points row shows only for a positive deduct_score; a missing score
                    // counts as 0.
                    llLifeOrderScore.visibility = if ((fuLuOrderPrevEntity.deduct_score ?: 0) > 0) View.VISIBLE else View.GONE

                    tvOrderScore.text = fuLuOrderPrevEntity.deduct_detail
                    // 抵扣的积分
                    pointsDeduction = (fuLuOrderPrevEntity.deduct_score ?: 0).toString()
                }
                // On failure, submit is disabled so no order can be placed without preview data.
                HttpResponseStatus.Status.FAILURE -> {
                    hideDialogLoadingView()
                    btnSubmit.isEnabled = false
                    it.exception?.printStackTrace()
                }
                else -> {
                }
            }
        }

        // A passed check places the order with the current fields. A failed check shows the
        // clear-password dialog with the server's tip.
        mineViewModel.userPayPwdCheckData.observe(this) {
            handlerResponseStatus(it.status, it.statusTip)
            if (it.status == HttpResponseStatus.Status.SUCCESS)  {
                viewModel.phoneChargeOrder(
                    mobilePhone, orderId, recharge_type, payType, city, mobileOperator, isScoreDeduct,"app"
                )
            }
            if (it.status == HttpResponseStatus.Status.FAILURE) {
                mSetClearPasswordDialog.show()
                mSetClearPasswordDialog.setPSWTitle(it.statusTip)
            }
        }

        // If a pay password exists, pswDialog runs the balance check and opens the popup. If not,
        // the user is asked to set one.
        mineViewModel.isUserPayPwdData.observe(this) {
            when (it.status) {
                HttpResponseStatus.Status.SUCCESS -> {
                    pswDialog()
                }
                HttpResponseStatus.Status.FAILURE -> {
                    mSetPasswordDialog.show()
                }
                else -> {
                }
            }
        }

        // Only a successful profile response updates availableCommission; a missing value becomes
        // "0".
        mineViewModel.mineData.observe(this@LifeOrderActivity, {
            if (it.status == HttpResponseStatus.Status.SUCCESS) {
                val mineResponse = (it.response as MineResponse?) ?: return@observe
                availableCommission = mineResponse.data?.available_commission ?: "0"
            }
        })

        // A successful payment result leads to paySuccess; otherwise the result's description is
        // toasted.
        viewModel.payResult().observe(this) {
            if (it.paySuccess) paySuccess() else toast(it.payDesc)
        }


        // The response type decides what happens. "commission" and "money" count as already paid.
        // Alipay and WeChat with salePrice "0" also finish at once without calling a payment SDK.
        viewModel.phoneChargeOrderLiveData.observe(this) {
            handlerResponseStatus(it.status, it.statusTip)
            when (it.status) {
                HttpResponseStatus.Status.SUCCESS -> {
                    val response = (it.response as OrderPayResponse?) ?: return@observe
                    val orderPayEntity = response.data ?: return@observe
                    when (orderPayEntity.type) {
                        "commission" -> {
                            paySuccess()
                        }
                        "money" -> {
                            paySuccess()
                        }
                        OrderPayEntity.TYPE_ALIPAY -> {
                            if (salePrice == "0") {
                                paySuccess()
                            } else {
                                // A non-String Alipay config ends handling silently.
                                val config = orderPayEntity.config as? String ?: return@observe
                                PayUtils.aliPay(this, config, {
                                    paySuccess()
                                }, {
                                    toast(it)
                                })
                            }
                        }
                        OrderPayEntity.TYPE_WECHAT -> {
                            if (salePrice == "0") {
                                paySuccess()
                            } else {
                                // Missing WeChat fields become empty strings. wxPay is called only
                                // when the config is a map.
                                val config = orderPayEntity.config as? Map<String, Any?>
                                val appid = (config?.get("appid") as String?).orEmpty()
                                val partnerid = (config?.get("partnerid") as String?).orEmpty()
                                val prepayid = (config?.get("prepayid") as String?).orEmpty()
                                val timestamp = (config?.get("timestamp") as String?).orEmpty()
                                val noncestr = (config?.get("noncestr") as String?).orEmpty()
                                val packagea = (config?.get("package") as String?).orEmpty()
                                val sign = (config?.get("sign") as String?).orEmpty()
                                val wxPayEntity =
                                    WXPayEntity(
                                        appid,
                                        partnerid,
                                        prepayid,
                                        timestamp,
                                        noncestr,
                                        packagea,
                                        sign
                                    )
                                if (config != null) {
                                    PayUtils.wxPay(this, wxPayEntity, 0)
                                }
                            }
                        }
                        else -> {
                            // Any unknown payment type is ignored.
                            return@observe
                        }
                    }
                }

                // Failure gets no handling beyond handlerResponseStatus.
                HttpResponseStatus.Status.FAILURE -> {
                }
                else -> {
                }
            }
        }
    }


    /**
     * Dismisses the popup, opens the success screen with sucessCheck, and finishes this activity
     * so Back does not return to a paid order.
     */
    private fun paySuccess() {
        payPasswordPopupWindow.dismiss()
        toast(getString(R.string.pay_success))
        PaySuccessActivity.start(this, sucessCheck)
        finish()
    }

    /**
     * Compares the available commission with the deformatted salePrice. For example, a balance of
     * 5 and a price of 8 gives "余额不足" and no popup.
     */
    fun pswDialog(){
        val price: Double = Tools.deFormat(salePrice).toDouble()
        if (availableCommission.toDouble() < price) {
            showToast("余额不足", this)
        } else {
            // Every branch below assigns orderprice before setData reads it.
            lateinit var orderprice : String
            var orderrules : String = ""
            var isGoodsDetailOrderScore : Boolean = true
            // With the points row shown and selected, salePrice "0" shows the points count, rule
            // "积分抵扣" and a false flag. A non-zero price shows the price plus the points rule.
            // Every other case shows salePrice with an empty rule.
            if(llDetailOrderScore.isShown){
                if (llDetailOrderScore.isSelected){
                    if (salePrice == "0"){
                        orderprice = pointsDeduction
                        orderrules = "积分抵扣"
                        isGoodsDetailOrderScore = false
                    }else{
                        orderprice = salePrice
                        orderrules = "积分抵扣: $pointsDeduction"
                    }
                }else{
                    orderprice = salePrice
                }
            }else{
                orderprice = salePrice
            }
            payPasswordPopupWindow.setData(orderprice, orderrules, isGoodsDetailOrderScore)
            payPasswordPopupWindow.showPopupWindow()
        }
    }

    /**
     * @param deductMoney 抵扣的金额
     */
    fun calculateRealPrice(totalAmount: String, deductMoney: String) {
        // The parameters shadow the fields, and callers pass the fields themselves.
        var pointsPrice = BigDecimal(0)
        // The deduction applies only while the toggle is selected and deductMoney is non-empty.
        // For example, a total of "20" with a deduction of "5" gives 15, and unselected gives 20.
        if (llDetailOrderScore.isSelected && deductMoney.isNotEmpty()) {
            pointsPrice = pointsPrice.add(BigDecimal(deductMoney))
        }
        // totalAmount must parse as a decimal, or the BigDecimal constructor throws
        // NumberFormatException.
        salePrice = BigDecimal(totalAmount).subtract(pointsPrice).toString()
        salePrice = setRemovePiont(salePrice)
    }
}
