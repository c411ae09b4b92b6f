/*
 * Runs either a balance top-up or one of three withdrawal modes, chosen by the "type" extra that
 * the companion launchers put in the intent. At start, refreshAmount sets the labels and fetches
 * the balance. Recharge mode calls mine(); the withdrawal modes call withdrawConfig(). Observers
 * in initViewModel then fill in the amount and the names of bound accounts. A withdrawal runs as a
 * chain: the confirm click checks the limits, then isUserPayPwd, the password popup,
 * userPayPwdCheck, the fee confirmation popup and finally withdraw. A recharge sends the returned
 * payInfo to WeChat or Alipay. The last withdrawConfigLiveData value is shared state read by the
 * text watcher, the click handler, the fee calculation and the confirm popup.
 */
package com.lorlara.srxsc.ui.mine

import android.annotation.SuppressLint
import android.app.Activity
import android.content.Intent
import android.graphics.Typeface
import android.text.Editable
import android.text.Spannable
import android.text.SpannableStringBuilder
import android.text.SpannedString
import android.text.TextWatcher
import android.text.style.RelativeSizeSpan
import android.text.style.StyleSpan
import android.view.View
import android.widget.Button
import android.widget.EditText
import android.widget.TextView

import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.google.gson.Gson
import com.raltazo.mvvm.util.SharedFlowBus
import com.lorlara.lib.base.BalanceChangeEvent
import com.lorlara.lib.base.ViewModelActivity
import com.lorlara.lib.bus.RxBus
import com.lorlara.lib.http.HttpResponseStatus
import com.lorlara.lib.widget.TitleBar
import com.lorlara.srxsc.R
import com.lorlara.srxsc.adapter.mine.PayTypeAdapter
import com.lorlara.srxsc.entity.mine.MineData
import com.lorlara.srxsc.entity.mine.PayType
import com.lorlara.srxsc.entity.mine.WithdrawConfig
import com.lorlara.srxsc.entity.mine.WithdrawConfig_
import com.lorlara.srxsc.entity.order.OrderPayEntity
import com.lorlara.srxsc.popup.WithdrawConfirmPopupWindow
import com.lorlara.srxsc.utils.PayUtils
import com.lorlara.srxsc.utils.ThirdLoginUtils
import com.lorlara.srxsc.utils.WXPayEntity
import com.lorlara.srxsc.utils.singleTop
import com.lorlara.srxsc.v2.ui.act.BalanceDetailsAct
import com.lorlara.srxsc.v2.ui.order.NewOrderPwdPopupWindow
import com.lorlara.srxsc.v2.ui.order.OrderPayPasswordDialog
import com.lorlara.srxsc.v2.ui.password.SetPasswordDialog
import com.lorlara.srxsc.v2.ui.password.VerifyMessageActivity
import com.lorlara.srxsc.v2.ui.safetycert.NewCertificationActivity
import com.lorlara.srxsc.vm.MineViewModel
import com.tencent.mm.opensdk.modelbase.BaseResp
import com.tencent.mm.opensdk.modelmsg.SendAuth

import java.math.BigDecimal
import java.math.RoundingMode

import razerdp.basepopup.QuickPopupBuilder
import razerdp.basepopup.QuickPopupConfig
import razerdp.widget.QuickPopup

class RechargeBalanceActivity : ViewModelActivity<MineViewModel>(R.layout.activity_recharge_balance) {

    /**
     * Shown when isUserPayPwd reports FAILURE, meaning no payment password is set yet; its action
     * opens VerifyMessageActivity.
     */
    private val mSetPasswordDialog: SetPasswordDialog by lazy {
        SetPasswordDialog(this) {
            VerifyMessageActivity.start(this)
        }
    }
    /**
     * Shown with the server's statusTip when userPayPwdCheck fails; its action clears the digits
     * already typed into payPasswordPopupWindow so the user can retry.
     */
    private val mSetClearPasswordDialog: SetPasswordDialog by lazy {
        SetPasswordDialog(this) {
            payPasswordPopupWindow?.clearEditData()
        }
    }

    companion object {

        /**
         * Key of the mode extra. Its value is compared against the four constants below in initUI,
         * refreshAmount and addPayType.
         */
        val EXTRA_TYPE = "type"
        private val EXTRA_TYPE_RECHARGE = "recharge"

        val EXTRA_TYPE_WITHDRAW_BALANCE = "withdrawBalance"

        private val EXTRA_TYPE_WITHDRAW_PROFILE = "withdrawProfile"
        private val EXTRA_TYPE_WITHDRAW_MAKER = "withdrawMaker"

        /**
         * Each launcher differs only in the mode value it stores, and each sends the intent
         * through singleTop() before starting it.
         */
        fun recharge(activity: Activity) {
            val intent = Intent(activity, RechargeBalanceActivity::class.java)
                .putExtra(EXTRA_TYPE, EXTRA_TYPE_RECHARGE)
            activity.startActivity(intent.singleTop())
        }

        fun balanceWithdraw(
            activity: Activity
        ) {
            val intent = Intent(activity, RechargeBalanceActivity::class.java)
            intent.putExtra(EXTRA_TYPE, EXTRA_TYPE_WITHDRAW_BALANCE)
            activity.startActivity(intent.singleTop())
        }

        fun profileWithdraw(
            activity: Activity
        ) {
            val intent = Intent(activity, RechargeBalanceActivity::class.java)
            intent.putExtra(EXTRA_TYPE, EXTRA_TYPE_WITHDRAW_PROFILE)
            activity.startActivity(intent.singleTop())
        }

        fun makerWithdraw(
            activity: Activity
        ) {
            val intent = Intent(activity, RechargeBalanceActivity::class.java)
            intent.putExtra(EXTRA_TYPE, EXTRA_TYPE_WITHDRAW_MAKER)
            activity.startActivity(intent.singleTop())
        }


    }

    /**
     * Request code for BindAliActivity; onActivityResult matches it to reload the balance and
     * bound accounts after binding.
     */
    private val requestCodeBind = 1020

    override fun setViewModel(): MineViewModel {
        return ViewModelProvider(this, ViewModelProvider.AndroidViewModelFactory(application)).get(MineViewModel::class.java)
    }

    override fun statusTitleBar(): View? {
        return findViewById(R.id.titleRecharge)
    }

    /**
     * Receives true for every mode except recharge, including when the extra is missing.
     */
    internal val payTypeAdapter by lazy {
        PayTypeAdapter(intent.getStringExtra(EXTRA_TYPE) != EXTRA_TYPE_RECHARGE)
    }

    @SuppressLint("SetTextI18n")
    override fun initUI() {
        findViewById<RecyclerView>(R.id.rvPayType).run {
            layoutManager = LinearLayoutManager(context)
            adapter = payTypeAdapter
        }
        viewModel.userProfile()

        findViewById<TitleBar>(R.id.titleRecharge).setRightClickListener {
            startActivity(Intent(this@RechargeBalanceActivity, BalanceDetailsAct::class.java))
        }

        findViewById<EditText>(R.id.edtRechargeMoney).addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(s: Editable?) {
                // Changes made to s inside afterTextChanged call this watcher again, so each rule
                // below only needs to fix one character per pass.
                if (!s.isNullOrEmpty()) {//如果长度为0则忽略输入框的操作
                    if (s.startsWith("00")) {//起始位置如果有两个0，就删掉一个
                        s.delete(0, 1)
                    }
                    // Example: "1.234" has posDot 1 and length 5, and 1 + 2 < 4 holds, so the last
                    // char is dropped and "1.23" remains; with "1.23", 3 < 3 fails and nothing is
                    // trimmed.
                    val posDot = s.indexOf('.')//小数位
                    if (posDot == 0) {//如果以小数点开头,要在前面加个0
                        s.insert(0, "0")
                    } else if (posDot > 0) {
                        //如果小数点位数大于2
                        if (posDot + 2 < s.length - 1) {
                            s.delete(s.length - 1, s.length)
                        }
                    }
                    // In the withdrawal modes the input is capped at the configured money.
                    // Example: with money "50.00", typing "80" replaces the text with "50.00",
                    // moves the cursor to the end and shows a toast. The nested call then finds no
                    // excess. Nothing is capped before the config has loaded.
                    if (intent.getStringExtra(EXTRA_TYPE) != EXTRA_TYPE_RECHARGE) {
                        if (viewModel.withdrawConfigLiveData.value?.response?.data != null) {
                            val balance = viewModel.withdrawConfigLiveData.value!!.response!!.data!!.money
                            val balanceDecimal = BigDecimal(balance)
                            val inputDecimal = BigDecimal(s.toString())
                            if (inputDecimal.compareTo(balanceDecimal) > 0) {
                                s.replace(0, s.length, balanceDecimal.toPlainString())
                                findViewById<EditText>(R.id.edtRechargeMoney).setSelection(
                                    findViewById<EditText>(R.id.edtRechargeMoney).text?.length ?: 0
                                )
                                toast(getString(R.string.input_large_than_balance))
                            }
                        }
                    }
                }
            }

            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
            }
        })
        payTypeAdapter.setOnItemChildClickListener { _, view, position ->
            payTypeAdapter.selectedPosition = position
            payTypeAdapter.notifyDataSetChanged()
            if (view.id == R.id.tvBindAccount) {
                val payType = payTypeAdapter.data[position].type
                //绑定支付宝
                if (payType == OrderPayEntity.TYPE_ALIPAY) {
                    // The result comes back in onActivityResult under requestCodeBind.
                    BindAliActivity.bind(this, requestCodeBind)
                } /*绑定微信*/ else if (payType == OrderPayEntity.TYPE_WECHAT) {
                    // The WeChat auth reply is not returned here; it arrives as a SendAuth.Resp on
                    // SharedFlowBus, handled in initViewModel.
                    ThirdLoginUtils.wxLogin(this)
                }
            }

        }
        findViewById<Button>(R.id.btnConfirm).setOnClickListener {
            val rechargeMoney = findViewById<EditText>(R.id.edtRechargeMoney).text
            if (rechargeMoney.isNullOrEmpty()) {
                toast(getString(R.string.input_money))
                return@setOnClickListener
            }
            val rechargeMoneyStr = rechargeMoney.toString()
            if (intent.getStringExtra(EXTRA_TYPE) == EXTRA_TYPE_RECHARGE) {
                // Amount is rounded HALF_UP to two places, e.g. "12.5" is sent as "12.50"; a null
                // pay type is sent as "".
                viewModel.rechargeMoney(BigDecimal(rechargeMoneyStr).setScale(2, RoundingMode.HALF_UP).toPlainString(), payTypeAdapter.payType.type
                    ?: "")
            } else {
                // Without a loaded config the click does nothing; withdrawal proceeds only when
                // canWithdraw is exactly "1".
                val data = viewModel.withdrawConfigLiveData.value?.response?.data ?: return@setOnClickListener
                if (data.canWithdraw == "1") {
                    val withdrawMoney = BigDecimal(findViewById<EditText>(R.id.edtRechargeMoney).text.toString())
                    val minMoney = BigDecimal(data.minCash)
                    // A min or max of zero or less means no limit on that side. Example: minCash
                    // "10" with input 5 shows withdraw_too_small and stops.
                    if (minMoney > BigDecimal(0)) {
                        //限制最小值
                        if (minMoney.compareTo(withdrawMoney) > 0) {
                            toast(String.format(getString(R.string.withdraw_too_small), data.minCash))
                            return@setOnClickListener
                        }
                    }
                    val maxMoney = BigDecimal(data.maxCash)
                    if (maxMoney > BigDecimal(0)) {
                        //限制最大值
                        if (maxMoney.compareTo(withdrawMoney) < 0) {
                            toast(String.format(getString(R.string.withdraw_too_large), data.maxCash))
                            return@setOnClickListener
                        }
                    }
                    //判断是否绑定账号 微信支付宝
                    if (payTypeAdapter.payType.needBindAccount()) {
                        toast(getString(R.string.bind_hint))
                        return@setOnClickListener
                    }
                    // The zero test compares the plain string, so only the three listed spellings
                    // are rejected; the watcher keeps at most two decimals.
                    balanceMoney = "$withdrawMoney"
                    if (balanceMoney == "0" || balanceMoney == "0.0" || balanceMoney == "0.00") {
                        toast("提现金额必须大于0")
                        return@setOnClickListener
                    }
                    // Starts the password step; the result arrives through isUserPayPwdData.
                    verifyHasPayPsw()
                } else {
                    toast(getString(R.string.withdraw_close))
                    return@setOnClickListener
                }


            }
        }
    }

    override fun initData() {
        // Fires the balance or config request before the adapter receives its rows.
        refreshAmount()
        payTypeAdapter.setNewData(addPayType())
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Only a RESULT_OK return from the Alipay binding screen triggers a reload; other codes,
        // such as 1000 from certification, are ignored.
        if (resultCode == RESULT_OK) {
            when (requestCode) {
                requestCodeBind -> {
                    refreshAmount()
                }
            }
        }
    }

    @SuppressLint("SetTextI18n")
    override fun initViewModel() {
        // WeChat login reply: its auth code goes to bindWechat. On success, withdrawConfig is
        // requested again so the newly bound WeChat account name appears in its row.
        SharedFlowBus.on(BaseResp::class.java).observe(
            this, {
                if (it is SendAuth.Resp) {
                    viewModel.bindWechat(it.code)
                }
            }
        )
        viewModel.bindWechatData.observe(this, {
            if (it.status === HttpResponseStatus.Status.SUCCESS) {
                viewModel.withdrawConfig()
            }
        })

        // Copies the bound account name onto the WeChat and Alipay rows, but only when the
        // matching hasBind flag is true. It then shows money rounded HALF_UP to two places.
        viewModel.withdrawConfigLiveData.observe(this, {
            handlerResponseStatus(it.status, it.statusTip)
            if (it.status === HttpResponseStatus.Status.SUCCESS) {
                val data
                        : WithdrawConfig? = it.response?.data
                if (data != null) {
                    payTypeAdapter.data.forEach { type ->
                        if (type.type == OrderPayEntity.TYPE_WECHAT && data.hasBindWX == true) {
                            type.accountName = data.wxAccount
                        }
                        if (type.type == OrderPayEntity.TYPE_ALIPAY && data.hasBindAli == true) {
                            type.accountName = data.aliAccount
                        }
                        payTypeAdapter.notifyDataSetChanged()
                    }
                    setAmount(BigDecimal(data.money).setScale(2, RoundingMode.HALF_UP).toPlainString())
                }
            }
        })
        // Balance source in recharge mode; a null money leaves the displayed amount unchanged.
        viewModel.mineData.observe(this, {
            handlerResponseStatus(it.status, it.statusTip)
            if (it.status === HttpResponseStatus.Status.SUCCESS) {
                val data
                        : MineData? = it.response?.data
                if (data != null) {
                    data.money?.let { money ->
                        setAmount(BigDecimal(money).setScale(2, RoundingMode.HALF_UP).toPlainString())
                    }
                }

            }
        })
        // The order's payType picks the SDK. For WeChat, payInfo is parsed as JSON into
        // WXPayEntity. For Alipay, payInfo is passed as-is, and on success this screen posts
        // BalanceChangeEvent and reloads. Any other pay type, such as bank, gets no action here.
        viewModel.rechargePay.observe(this, {
            handlerResponseStatus(it.status, it.statusTip)
            if (it.status === HttpResponseStatus.Status.SUCCESS) {
                val order
                        : com.lorlara.srxsc.entity.mine.OrderPayEntity = it.response?.data ?: return@observe
                if (order.payType == OrderPayEntity.TYPE_WECHAT)
                //微信支付
                    PayUtils.wxPay(this, Gson().fromJson(order.payInfo, WXPayEntity::class.java))
                //支付宝支付
                else if (order.payType == OrderPayEntity.TYPE_ALIPAY)
                    PayUtils.aliPay(this, order.payInfo, {
                        toast(getString(R.string.pay_success))
                        RxBus.post(BalanceChangeEvent())
                        refreshAmount()
                    }) { errorMsg ->
                        toast(errorMsg)
                    }
            }
        })
        // Successful results announce the change over RxBus and reload; failures show payDesc.
        viewModel.payResult().observe(this, { result ->
            if (result.paySuccess) {
                RxBus.post(BalanceChangeEvent())
                refreshAmount()
            } else {
                toast(result.payDesc)
            }
        })
        // After a successful withdrawal the confirm popup is closed and the shown balance is
        // reloaded.
        viewModel.withdrawLiveData.observe(this, {
            handlerResponseStatus(it.status, it.statusTip)
            if (it.status === HttpResponseStatus.Status.SUCCESS) {
                toast(getString(R.string.withdraw_success))
                RxBus.post(BalanceChangeEvent())
                withdrawConfirmPopupWindow.dismiss()
                refreshAmount()
            }
        })
        // Handled the same way as withdrawConfigLiveData, but the click handler, fee calculation
        // and confirm popup read only withdrawConfigLiveData, not this one.
        viewModel.withdraw2ConfigLiveData.observe(this, {
            handlerResponseStatus(it.status, it.statusTip)
            if (it.status === HttpResponseStatus.Status.SUCCESS) {
                val data
                        : WithdrawConfig_? = it.response?.data
                if (data != null) {
                    payTypeAdapter.data.forEach { type ->
                        if (type.type == OrderPayEntity.TYPE_WECHAT && data.hasBindWX == true) {
                            type.accountName = data.wxAccount
                        }
                        if (type.type == OrderPayEntity.TYPE_ALIPAY && data.hasBindAli == true) {
                            type.accountName = data.aliAccount
                        }
                        payTypeAdapter.notifyDataSetChanged()
                    }
                    setAmount(BigDecimal(data.money).setScale(2, RoundingMode.HALF_UP).toPlainString())
                }
            }
        })
        // Any emitted value opens the real-name popup; the value itself is not read.
        viewModel.realNameLiveData.observe(this) {
            realNamePopup.showPopupWindow()
        }
        // On SUCCESS the password popup closes and the fee confirmation opens. On FAILURE the
        // retry dialog shows the server message. Other statuses do nothing.
        viewModel.userPayPwdCheckData.observe(this) {
            handlerResponseStatus(it.status, it.statusTip)
            if (it.status === HttpResponseStatus.Status.SUCCESS) {
                payPasswordPopupWindow?.dismiss()
                showWithdrawConfirm()
            }
            if (it.status === HttpResponseStatus.Status.FAILURE) {
                mSetClearPasswordDialog.show()
                mSetClearPasswordDialog.setPSWTitle(it.statusTip)
            }
        }
        // Loading and other statuses are ignored; only SUCCESS and FAILURE lead on.
        viewModel.isUserPayPwdData.observe(this) {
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
    }


    /**
     * Sets the title, labels and hint for the mode, then requests data: mine() for recharge and
     * withdrawConfig() for all three withdrawal modes. An unknown type changes nothing. It runs at
     * start, after binding, and after payments and withdrawals.
     */
    internal fun refreshAmount() {
        val type = intent.getStringExtra(EXTRA_TYPE)
        if (type == EXTRA_TYPE_RECHARGE) {
            findViewById<TitleBar>(R.id.titleRecharge).setTitleTextContent(getString(R.string.balance_recharge))
            findViewById<TextView>(R.id.currentBalance).text = "当前余额"
            findViewById<TextView>(R.id.rechargeMoney).text = "充值金额"
            findViewById<EditText>(R.id.edtRechargeMoney).hint = "请输入充值金额"
            findViewById<TextView>(R.id.payType).hint = "支付方式"
            viewModel.mine()
        } else if (type == EXTRA_TYPE_WITHDRAW_BALANCE) {
            findViewById<TitleBar>(R.id.titleRecharge).setTitleTextContent(getString(R.string.balance_withdraw))
            findViewById<TextView>(R.id.currentBalance).text = "可提现余额"
            findViewById<TextView>(R.id.rechargeMoney).text = "提现金额"
            findViewById<EditText>(R.id.edtRechargeMoney).hint = "请输入提现金额"
            findViewById<TextView>(R.id.payType).hint = "提现方式"
            viewModel.withdrawConfig()
        } else if (type == EXTRA_TYPE_WITHDRAW_MAKER) {
            findViewById<TitleBar>(R.id.titleRecharge).setTitleTextContent(getString(R.string.balance_withdraw))
            findViewById<TextView>(R.id.currentBalance).text = "可提现余额"
            findViewById<TextView>(R.id.rechargeMoney).text = "提现金额"
            findViewById<EditText>(R.id.edtRechargeMoney).hint = "请输入提现金额"
            findViewById<TextView>(R.id.payType).hint = "提现方式"
            viewModel.withdrawConfig()
        } else if (type == EXTRA_TYPE_WITHDRAW_PROFILE) {
            findViewById<TitleBar>(R.id.titleRecharge).setTitleTextContent(getString(R.string.profile_withdraw))
            findViewById<TextView>(R.id.currentBalance).text = "可提现收益"
            findViewById<TextView>(R.id.rechargeMoney).text = "提现金额"
            findViewById<EditText>(R.id.edtRechargeMoney).hint = "请输入提现金额"
            findViewById<TextView>(R.id.payType).hint = "提现方式"
            viewModel.withdrawConfig()
        }
    }

    /**
     * Maker mode gets Alipay and WeChat with payment labels. Recharge adds bank. Balance, profile
     * or any other value gets the two "withdraw to" rows.
     */
    private fun addPayType(): MutableList<PayType> {
        return if (intent.getStringExtra(EXTRA_TYPE) == EXTRA_TYPE_WITHDRAW_MAKER) {
            mutableListOf(
                PayType(
                    getString(R.string.ali_pay),
                    OrderPayEntity.TYPE_ALIPAY,
                    R.drawable.ic_ali_pay
                ),
                PayType(
                    getString(R.string.wx_pay),
                    OrderPayEntity.TYPE_WECHAT,
                    R.drawable.ic_wx_pay
                )
            )
        } else if (intent.getStringExtra(EXTRA_TYPE) == EXTRA_TYPE_RECHARGE) {
            mutableListOf(
                PayType(
                    getString(R.string.ali_pay),
                    OrderPayEntity.TYPE_ALIPAY,
                    R.drawable.ic_ali_pay
                ),
                PayType(
                    getString(R.string.wx_pay),
                    OrderPayEntity.TYPE_WECHAT,
                    R.drawable.ic_wx_pay
                ),
                PayType(
                    getString(R.string.bank_pay),
                    OrderPayEntity.TYPE_BANK,
                    R.drawable.ic_bank_pay
                )
            )
        } else {
            mutableListOf(
                PayType(
                    getString(R.string.withdraw_to_ali),
                    OrderPayEntity.TYPE_ALIPAY,
                    R.drawable.ic_ali_pay
                ),
                PayType(
                    "提现到微信",
                    OrderPayEntity.TYPE_WECHAT,
                    R.drawable.ic_wx_pay
                ),
            )
        }
    }

    @SuppressLint("SetTextI18n")
    private fun setAmount(price: String) {
        findViewById<TextView>(R.id.tvBalanceNumber).run {
            val spannableStringBuilder = SpannableStringBuilder()
            //先填入¥符号
            spannableStringBuilder.append(getString(R.string.symbol))
            // Bold and double size both start after the symbol, so only the number is enlarged.
            // Example: symbol then "12.50" gives spans that cover just "12.50".
            val bss = StyleSpan(Typeface.BOLD)
            val boldStart = spannableStringBuilder.length
            val rssColon = RelativeSizeSpan(2f)
            val scaleStart = spannableStringBuilder.length
            spannableStringBuilder.append(price)
            spannableStringBuilder.setSpan(
                rssColon, scaleStart, spannableStringBuilder.length, Spannable.SPAN_INCLUSIVE_EXCLUSIVE
            )
            spannableStringBuilder.setSpan(
                bss, boldStart, spannableStringBuilder.length, Spannable.SPAN_INCLUSIVE_EXCLUSIVE
            )
            //填入text
            text = SpannedString(spannableStringBuilder)
        }
    }


    @SuppressLint("SetTextI18n")
    private fun showWithdrawConfirm() {
        // Stops quietly if no withdrawal config has loaded.
        val data = viewModel.withdrawConfigLiveData.value?.response?.data ?: return

        /**
         * 服务费计算： 提现金额乘与服务费率的百分比，低于最低服务费就按最低服务费计算，大于最大服务费就按最大服务费计算
         * 例如：提现300元，服务费率是0.6 ，最小服务费5，最大服务费20，那实际需要支付的服务费是1.8元，但是最低服务费是5，低于5，那就只需要支付5元的服务费
         * 例如：提现5000元，服务费率是2 ，最小服务费10，最大服务费20 ，那实际需要支付的服务费是100元，但是最大服务费是20，就只需要支付20元的服务费
         * 例如：提现100元，服务费率是0.6 ，最小服务费0，最大服务费20 ，那实际需要支付的服务费是0.6元
         **/

        val ratio = BigDecimal(viewModel.withdrawConfigLiveData.value?.response?.data?.serviceRatio).divide(BigDecimal(100)) //服务费比例
        // serviceRatio is a percentage, so it is divided by 100 first. Example: amount 333 with
        // ratio "0.6" gives 333 × 0.006 = 1.998, rounded HALF_UP to 2.00, before the clamps below.
        var money = BigDecimal(findViewById<EditText>(R.id.edtRechargeMoney).text.toString()).multiply(ratio)
            .setScale(2, RoundingMode.HALF_UP) //服务费
        val bDecimal = BigDecimal(data.minServiceCharge)
        // A minimum or maximum of zero or less is not applied, so the raw fee stands on that side.
        if (bDecimal > BigDecimal.ZERO) {
            //限制最小值，低于最小服务费就按最小服务费计算
            if (bDecimal.compareTo(money) > 0) {
                money = bDecimal
            }
        }
        val maxMoney = BigDecimal(data.maxServiceCharge)
        if (maxMoney > BigDecimal.ZERO) {
            //限制最大值，大于最大服务费就按最大服务费计算
            if (money.compareTo(maxMoney) > 0) {
                money = maxMoney
            }

        }
        // The popup receives the selected pay type and the fee, not the withdrawal amount.
        withdrawConfirmPopupWindow.setUI(payTypeAdapter.payType.type ?: "", money.toPlainString()).showPopupWindow()
    }

    /**
     * The confirm action submits only when the config carries a withdrawToken; otherwise the popup
     * stays open. The amount is re-read from the input and rounded to two places.
     */
    internal val withdrawConfirmPopupWindow: WithdrawConfirmPopupWindow by lazy {
        WithdrawConfirmPopupWindow(this) {
            if (viewModel.withdrawConfigLiveData.value?.response?.data?.withdrawToken != null) {
                val rechargeMoney = findViewById<EditText>(R.id.edtRechargeMoney).text
                viewModel.withdraw(
                    BigDecimal(rechargeMoney.toString()).setScale(2, RoundingMode.HALF_UP).toPlainString(),
                    payTypeAdapter.payType.type ?: "",
                    viewModel.withdrawConfigLiveData.value!!.response!!.data!!.withdrawToken!!
                )
                withdrawConfirmPopupWindow.dismiss()
            }

        }
    }

    /**
     * Close just dismisses; confirm opens NewCertificationActivity with request code 1000 and then
     * dismisses.
     */
    private val realNamePopup: QuickPopup by lazy {
        QuickPopupBuilder.with(this).contentView(R.layout.popup_real_name)
            .config(QuickPopupConfig().backpressEnable(true).dismissOnOutSideTouch(false).withClick(
                R.id.iv_close, {
                    realNamePopup.dismiss()
                }
            ).withClick(R.id.tvConfirm, {
                NewCertificationActivity.start(this, 1000)
                realNamePopup.dismiss()
            })).build()
    }


    /**
     * Sends the entered password to userPayPwdCheck and the forgot-password link to
     * VerifyMessageActivity.
     */
    private val payPasswordDialog by lazy {
        OrderPayPasswordDialog(this, onSure = { passWord ->
            viewModel.userPayPwdCheck(passWord)
        }, forgetPsw = {
            VerifyMessageActivity.start(this)
        })
    }

    /**
     * The entered password goes to userPayPwdCheck; the reply is handled by the
     * userPayPwdCheckData observer.
     */
    internal val payPasswordPopupWindow: NewOrderPwdPopupWindow by lazy {
        NewOrderPwdPopupWindow(
            this,
            onSure = { passWord ->
                viewModel.userPayPwdCheck(passWord)
            },
            forgetPsw = {
                VerifyMessageActivity.start(this)
            }
        )
    }

    /**
     * Set from the checked amount on confirm, and read by pswDialog to show in the password popup.
     */
    private var balanceMoney: String? = "0"

    private fun verifyHasPayPsw() {
        viewModel.isUserPayPwd()
    }

    private fun pswDialog() {
        //提现金额
        payPasswordPopupWindow?.setData(
            balanceMoney ?: "", "", true
        )
        payPasswordPopupWindow?.showPopupWindow()
    }
}
