/*
 * Shows one unpaid order and lets the user change its address, cancel it, contact shop or platform
 * service, copy the order number and pay for it. initUI reads the launch extras and wires lists
 * and clicks, initData requests the order details and the user profile, and the observers in
 * initViewModel fill the views and start a countdown that closes the page when it runs out.
 * Payment runs pay-type popup, then the address and password checks, then payOrder, whose result
 * leads to paySuccess or to the Alipay or WeChat SDK call. orderId and payType are written by the
 * popup callback and read back after the password check, so the popup must be used before that
 * check.
 */
package com.lorlara.srxsc.v2.ui.order

import android.app.Activity
import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.activity.viewModels
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.lorlara.lib.base.ViewModelActivity
import com.lorlara.lib.bus.RxBus
import com.lorlara.lib.http.HttpResponseStatus.Status
import com.lorlara.lib.utils.ToastUtil
import com.lorlara.lib.widget.TitleBar
import com.lorlara.srxsc.R
import com.lorlara.srxsc.entity.mine.MineResponse
import com.lorlara.srxsc.entity.order.AddressDetailEntity
import com.lorlara.srxsc.entity.order.OrderPayEntity
import com.lorlara.srxsc.entity.order.OrderPayResponse
import com.lorlara.srxsc.entity.order.OrderSubmitEntity
import com.lorlara.srxsc.ui.order.OrderListRefreshEvent
import com.lorlara.srxsc.ui.order.Type
import com.lorlara.srxsc.utils.PayUtils
import com.lorlara.srxsc.utils.Tools
import com.lorlara.srxsc.utils.WXPayEntity
import com.lorlara.srxsc.v2.ui.chat.GoToChatActivity
import com.lorlara.srxsc.v2.ui.chat.modle.FindCustomerServiceResponse
import com.lorlara.srxsc.v2.ui.logistics.NewAddressManagerActivity
import com.lorlara.srxsc.v2.ui.password.PaySuccessActivity
import com.lorlara.srxsc.v2.ui.password.SetPasswordDialog
import com.lorlara.srxsc.v2.ui.password.VerifyMessageActivity
import com.lorlara.srxsc.vm.MineViewModel
import com.lorlara.srxsc.vm.OrderViewModel
import com.lorlara.srxsc.widget.countdownview.CustomCountDownTimer
import com.meiqia.meiqiasdk.util.MQIntentBuilder

/**
 * 待支付订单详情页面
 */
class NewWaitOrderPayActivity : ViewModelActivity<OrderViewModel>(R.layout.activity_order_wait_pay_new),
    View.OnClickListener {
    /**
     * Extra keys written by start and read back in initUI, where each missing extra gets its own
     * default.
     */
    companion object {
        const val ORDERSN = "ORDERSN"//订单id
        const val PAYTYPE = "PAYTYPE"//支付方式
        const val ISSCORE = "ISSCORE"//是否积分订单
        const val BMoney = "balanceMoney"//可用余额
        const val PDeduction = "pointsDeduction"//可用积分
        const val ISMScore = "isMoneyScore"//是否开启余额
        const val SucessCheck = "sucessCheck"//成功验证参数

        /**
         * Any instance already at the top of the task is reused because of
         * FLAG_ACTIVITY_SINGLE_TOP, so no second copy is stacked.
         */
        @JvmStatic
        fun start(
            context: Context,
            orderSn: String,
            payType: String,
            isScore: Boolean = false,
            balanceMoney: String?,
            pointsDeduction: String?,
            isHasMoney: Boolean = true,
            sucessCheck: Int = 0
        ) {
            val intent = Intent(context, NewWaitOrderPayActivity::class.java)
                .putExtra(ORDERSN, orderSn)
                .putExtra(PAYTYPE, payType)
                .putExtra(ISSCORE, isScore)
                .putExtra(BMoney, balanceMoney)
                .putExtra(PDeduction, pointsDeduction)
                .putExtra(ISMScore, isHasMoney)
                .putExtra(SucessCheck, sucessCheck)
                .addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP)
            // A non-Activity context such as the application has no task to join, and
            // startActivity from it needs FLAG_ACTIVITY_NEW_TASK or it throws.
            if (context !is Activity) {
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            }
            context.startActivity(intent)
        }
    }

    /**
     * Order id of the shop row whose service button was tapped, passed on to the chat screen.
     */
    private var orderNewId: Int? = null
    var shopName = ""
    var shopImg = ""
    /**
     * Set from the loaded order details; verifyHasPayPsw will not start the password check while
     * it is false.
     */
    private var isHasAddress = false
    private var isScore = false//判断是否是积分订单
    private var isHasMoney = true//判断是否开启余额
    private var sucessCheck = 0//验证参数
    /**
     * Kept so onDestroy can stop it; replaced each time order details load successfully.
     */
    private var mCustomCountDownTimer: CustomCountDownTimer? = null
    private var orderSn: String? = ""
    private var callServicePhone: String? = ""
    /**
     * Chosen in the pay-type popup and reused when the password check succeeds.
     */
    internal var payType: String? = ""
    private var pointsDeduction: String? = "" //可用积分
    /**
     * Compared as a string to exactly "0" in the pay branches, and parsed through Tools.deFormat
     * in pswDialog.
     */
    internal var balanceMoney = "0" //可用余额
    /**
     * Filled from the mine() response and compared against balanceMoney before the password popup
     * opens.
     */
    private var availableCommission = "0" //可用佣金
    var shopId = 0L //店铺Id
    /**
     * Taken from the bean the pay-type popup returns, so it stays null until a pay type is picked.
     */
    internal var orderId: Long? = null //订单Id
    private var shopUserId = 0
    /**
     * One request code shared by every address-picker launch, matched in onActivityResult.
     */
    internal val requestCodeAddress = 10010

    val mineViewModel by viewModels<MineViewModel>()
    private val addressAdapter by lazy { NewOrderAddressAdapter(1) }
    private val shopAdapter by lazy { NewWaitOrderShopAdapter() }
    /**
     * The first callback receives the chosen pay type and the order bean; balance payment, or any
     * type while balanceMoney is "0", goes through verifyHasPayPsw, while the other types call
     * payOrder directly with no password.
     */
    private val payTypePopupWindow by lazy {
        NewPayTypePopupWindow(this,
            {type,bean->
                orderId = bean.orderId
                // Stored before branching so the userPayPwdCheckData observer can repeat the same
                // payment later.
                payType=type
                when(type){
                    OrderPayEntity.TYPE_BALANCE_NEW->verifyHasPayPsw()
                    else-> if(balanceMoney=="0") verifyHasPayPsw()
                    else{
                        viewModel.payOrder(bean.orderId,bean.orderSignNumber,type,0)
                    }
                }
            },
            {
                return@NewPayTypePopupWindow false
            })
        }

    private val payPasswordDialog by lazy {
        OrderPayPasswordDialog(this,
            { pwd -> mineViewModel.userPayPwdCheck(pwd) },
            { VerifyMessageActivity.start(this) })
    }

    /**
     * Each password entered is sent to userPayPwdCheck; the second callback opens the verification
     * screen, for example to recover a forgotten password.
     */
    internal val payPasswordPopupWindow by lazy {
        NewOrderPwdPopupWindow(this,
            { pwd -> mineViewModel.userPayPwdCheck(pwd) },
            { VerifyMessageActivity.start(this) })
    }


    /**
     * The three SetPasswordDialog instances differ only in their confirm action: start
     * verification, clear the entered password for another try, or open the address picker.
     */
    private val mSetPasswordDialog by lazy {
        SetPasswordDialog(this) {
            VerifyMessageActivity.start(this)
        }
    }
    private val mSetClearPasswordDialog by lazy {
        SetPasswordDialog(this) {
            payPasswordPopupWindow.clearEditData()
        }
    }

    private val mSetAddressDialog by lazy {
        SetPasswordDialog(this) {
            NewAddressManagerActivity.selectAddress(this, requestCodeAddress)
        }
    }

    /**
     * Uses the application-backed factory so OrderViewModel can receive the Application; the
     * instance is scoped to this activity.
     */
    override fun setViewModel(): OrderViewModel {
        val factory = ViewModelProvider.AndroidViewModelFactory(application)
        return ViewModelProvider(this, factory)[OrderViewModel::class.java]
    }

    override fun statusTitleBar(): View? =
        findViewById<TitleBar>(R.id.titleOrder)

    /**
     * Must run before initData, which needs orderSn to request the details.
     */
    override fun initUI() {
        sucessCheck = intent.getIntExtra(SucessCheck, 0)
        orderSn = intent.getStringExtra(ORDERSN)
        payType = intent.getStringExtra(PAYTYPE)
        // A missing balance becomes "0" so the string comparisons and the numeric parse in
        // pswDialog always get a value.
        balanceMoney = intent.getStringExtra(BMoney) ?: "0"
        pointsDeduction = intent.getStringExtra(PDeduction)
        isScore = intent.getBooleanExtra(ISSCORE, false)
        isHasMoney = intent.getBooleanExtra(ISMScore, true)
        //收货地址
        findViewById<RecyclerView>(R.id.rvOrderAddress).run {
            layoutManager = LinearLayoutManager(this@NewWaitOrderPayActivity)
            adapter = addressAdapter
        }
        addressAdapter.apply {
            setOnItemClickListener { _, _, _ ->
                NewAddressManagerActivity.selectAddress(this@NewWaitOrderPayActivity, requestCodeAddress)
            }
            // When the order has no address the list is empty, so this placeholder is shown and a
            // tap on it opens the picker.
            setEmptyView(createEmptyAddress())
        }
        //购物车列表
        findViewById<RecyclerView>(R.id.rvCart).run {
            layoutManager = LinearLayoutManager(this@NewWaitOrderPayActivity)
            adapter = shopAdapter
        }
        shopAdapter.apply {
            addChildClickViewIds(R.id.tvService)
            setOnItemChildClickListener { _, view, position ->
                if (view.id == R.id.tvService) {
                    // Shop fields are stored before the asynchronous findCustomerService call
                    // because its observer needs them to open the chat; a null order_id becomes
                    // "0", and a non-numeric one makes toInt throw NumberFormatException.
                    shopId = (data[position].shop_id ?: 0).toLong()
                    shopName = data[position].shop_name ?: ""
                    shopImg = data[position].shop_img ?: ""
                    orderNewId = (data[position].order_id ?: "0").toInt()
                    mineViewModel.findCustomerService(shopId.toInt())
                }
            }
        }
        findViewById<TextView>(R.id.tvCancelOrder).setOnClickListener(this)
        findViewById<TextView>(R.id.tvSureOrder).setOnClickListener(this)
        findViewById<TextView>(R.id.tvPlatformService).setOnClickListener(this)
        findViewById<TextView>(R.id.tvServicePhone).setOnClickListener(this)
        findViewById<TextView>(R.id.tvCopy).setOnClickListener(this)
        findViewById<ImageView>(R.id.imgClose).setOnClickListener(this)
    }

    /**
     * Reuses the address row layout as a prompt: the title is swapped for the select-address text
     * and the icon is hidden.
     */
    private fun createEmptyAddress(): View {
        return layoutInflater.inflate(R.layout.item_order_address_new, null).apply {
            setOnClickListener { NewAddressManagerActivity.selectAddress(this@NewWaitOrderPayActivity, requestCodeAddress) }
            findViewById<TextView>(R.id.tvTitle).text = getString(R.string.select_address)
            findViewById<View>(R.id.imgIcon).visibility = View.GONE
        }
    }

    /**
     * The two requests are independent; without an order number no details load and the pay button
     * does nothing.
     */
    override fun initData() {
        orderSn?.let {
            viewModel.orderWaitForPay(it)
        }
        mineViewModel.mine()
    }

    override fun initViewModel() {
        mineViewModel.run {
            findCustomerServiceData.observe(this@NewWaitOrderPayActivity) {
                when (it.status) {
                    Status.SUCCESS -> {
                        (it.response as FindCustomerServiceResponse?)?.data?.let { bean ->
                            shopUserId = bean.shop_user_id ?: 99989
                            // Opens the chat with the shop fields recorded when the service button
                            // was tapped.
                            GoToChatActivity.start(this@NewWaitOrderPayActivity, shopUserId, shopId, shopName, shopImg, "order", orderNewId)
                        }
                    }
                    Status.FAILURE -> {
                        it.exception?.printStackTrace()
                    }
                    else -> {}
                }
            }
        }
        viewModel.run {
            // Each successful load rebuilds the address, shop list, amounts and countdown from the
            // server data.
            newWaitOrderPayLiveData.observe(this@NewWaitOrderPayActivity) {
                handlerResponseStatus(it.status, it.statusTip)
                when (it.status) {
                    Status.SUCCESS -> {
                        (it.response as WaitPayResponse?)?.data?.run {
                            (user_address)?.let { address ->
                                isHasAddress = true
                                // The single address is wrapped in a one-item list because the
                                // adapter takes a list.
                                addressAdapter.setNewInstance(mutableListOf(address))
                            } ?: run {
                                isHasAddress = false
                            }
                            shopAdapter.setNewInstance(orders)
                            findViewById<TextView>(R.id.tvWaitPayMoney).text = "待付款：¥$total_amount"
                            findViewById<TextView>(R.id.tvOrderSn).text = order_sn
                            findViewById<TextView>(R.id.tvOrderTime).text = order_time
                            findViewById<TextView>(R.id.tvGoodsAmount).text = goods_amount
                            findViewById<TextView>(R.id.tvShippingAmount).text = shipping_amount
                            findViewById<TextView>(R.id.tvOrderScore).text = "已抵扣${deduct_amount}元"   //使用积分
                            findViewById<TextView>(R.id.tvPreferentialAmount).text = "-${preferential_amount}元" //优惠券
                            callServicePhone = customer_service_hotline
                            // pay_less_second is converted to milliseconds with one-second ticks;
                            // for example 900 seconds gives 900000 ms, and a tick at 61000 ms
                            // shows Tools.toTimeFormat(61). When the time runs out the page
                            // closes.
                            mCustomCountDownTimer = object : CustomCountDownTimer(pay_less_second * 1000, 1000) {
                                override fun onTick(time: Long) {
                                    findViewById<TextView>(R.id.tvEndTimeClose).text =
                                        "剩${Tools.toTimeFormat(time / 1000)}订单关闭"
                                }

                                override fun onFinish() {
                                    finish()
                                }
                            }.also {
                                it.start()
                            }
                        }
                    }
                    else -> {}
                }
            }
            // After an address change the details are fetched again so the address, shipping and
            // totals shown match the server.
            changeOrderAddressLiveData.observe(this@NewWaitOrderPayActivity) {
                handlerResponseStatus(it.status, it.statusTip)
                when (it.status) {
                    Status.SUCCESS -> {
                        orderSn?.let {
                            viewModel.orderWaitForPay(it)
                        }
                    }
                    else -> {}
                }
            }
            // Only a response carrying a message counts here: it refreshes the unpaid list, opens
            // the order list with argument 1 and closes this page.
            cancelOrdersLiveData.observe(this@NewWaitOrderPayActivity){
                it.response?.run {
                    msg?.let { bean->
                        ToastUtil.show(bean)
                        RxBus.post(OrderListRefreshEvent(listOf(Type.PAY)))
                        NewMyOrderListActivity.open(this@NewWaitOrderPayActivity,1)
                        finish()
                    }
                }

            }
            // paySuccess runs on a positive report; otherwise the description from the view model
            // is shown.
            payResult().observe(this@NewWaitOrderPayActivity) {
                if (it.paySuccess)
                    paySuccess()
                else toast(it.payDesc)
            }

            // Branches on the pay type the server echoes back; commission and money payments are
            // complete once the request succeeds.
            payOrderLiveData.observe(this@NewWaitOrderPayActivity) {
                handlerResponseStatus(it.status, it.statusTip)
                if (it.status == Status.SUCCESS) {
                    (it.response as OrderPayResponse?)?.data?.let { bean ->
                        when (bean.type) {
                            "commission" -> paySuccess()
                            "money" -> paySuccess()
                            // The config is expected to be the order string for the Alipay SDK; if
                            // it is not a String, nothing happens.
                            OrderPayEntity.TYPE_ALIPAY -> {
                                if (balanceMoney=="0") paySuccess()
                                else {
                                    (bean.config as? String)?.let { order ->
                                        PayUtils.aliPay(this@NewWaitOrderPayActivity, order,
                                            { paySuccess() }, { toast(it) })
                                    }
                                }
                            }
                            // Reads seven fields from the config map, each missing key becoming an
                            // empty string; the SDK is called only when config really is a Map.
                            OrderPayEntity.TYPE_WECHAT -> {
                                if (balanceMoney=="0") paySuccess()
                                else{
                                    bean.config.run {
                                        val appid = (this as? Map<String, String>)?.get("appid") ?: ""
                                        val partnerid = (this as? Map<String, String>)?.get("partnerid") ?: ""
                                        val prepayid = (this as? Map<String, String>)?.get("prepayid") ?: ""
                                        val timestamp = (this as? Map<String, String>)?.get("timestamp") ?: ""
                                        val noncestr = (this as? Map<String, String>)?.get("noncestr") ?: ""
                                        val packages = (this as? Map<String, String>)?.get("package") ?: ""
                                        val sign = (this as? Map<String, String>)?.get("sign") ?: ""
                                        val wxPayEntity = WXPayEntity(appid, partnerid, prepayid, timestamp, noncestr,
                                            packages, sign)
                                        (this as? Map<String, String>)?.let { _ ->
                                            PayUtils.wxPay(this@NewWaitOrderPayActivity, wxPayEntity, 0)
                                        }
                                    }
                                }
                            }
                        }

                    }
                }
            }
        }
        mineViewModel.run {
            userPayPwdCheckData.observe(this@NewWaitOrderPayActivity) {
                handlerResponseStatus(it.status,it.statusTip)
                // The password was accepted, so the payment uses the orderId, orderSn and payType
                // stored by the pay-type popup.
                if (it.status==Status.SUCCESS)viewModel.payOrder(orderId,orderSn.orEmpty(),payType.orEmpty(),0)
                if (it.status==Status.FAILURE) {
                    // On a wrong password the dialog's confirm action clears the input so the user
                    // can enter it again.
                    mSetClearPasswordDialog.show()
                    mSetClearPasswordDialog.setPSWTitle(it.statusTip)
                }
            }
            // Success means a pay password exists, so the balance check and password popup follow;
            // failure prompts the user to set one first.
            isUserPayPwdData.observe(this@NewWaitOrderPayActivity) { netWorkResponse ->
                when (netWorkResponse.status) {
                    Status.SUCCESS -> {
                        pswDialog()
                    }
                    Status.FAILURE -> {
                        mSetPasswordDialog.show()
                    }
                    else -> {}
                }
            }
            // A missing commission value counts as "0", so pswDialog then refuses any positive
            // balance.
            mineData.observe(this@NewWaitOrderPayActivity) {
                if (it.status==Status.SUCCESS){
                    (it.response as MineResponse?)?.data?.let { bean->
                        availableCommission=bean.available_commission ?: "0"
                    }
                }
            }
        }
    }

    /**
     * Refreshes both the all-orders and unpaid lists, then hands sucessCheck to the success page
     * before this page closes.
     */
    internal fun paySuccess() {
        toast(getString(R.string.pay_success))
        RxBus.post(OrderListRefreshEvent(listOf(Type.ALL, Type.PAY)))
        PaySuccessActivity.start(this, sucessCheck)
        finish()
    }

    /**
     * Entry point of the password path: an address is required first, and only then is the server
     * asked whether a pay password exists.
     */
    internal fun verifyHasPayPsw() {
        if (isHasAddress) {
            mineViewModel.isUserPayPwd()
        } else {
            mSetAddressDialog.show()
            mSetAddressDialog.setAddressTitle()
        }
    }

    fun pswDialog(){
        val bMoney = Tools.deFormat(balanceMoney).toDouble()
        if(availableCommission.toDouble()<bMoney) toast("余额不足")
        else {
            payTypePopupWindow.dismiss()
            payPasswordPopupWindow.setData(balanceMoney,pointsDeduction.orEmpty(),isHasMoney)
            payPasswordPopupWindow.showPopupWindow()
        }
    }

    /**
     * Back first closes an open pay-type popup and only closes the page when none is showing.
     */
    override fun onBackPressed() {
        when {
            payTypePopupWindow.isShowing -> payTypePopupWindow.dismiss()
            else -> super.onBackPressed()
        }
    }

    /**
     * The picker returns the chosen address as a Serializable extra under "data"; its id is sent
     * with the order number, and the changeOrderAddressLiveData observer then reloads the details.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (resultCode == Activity.RESULT_OK && requestCode == requestCodeAddress) {
            val address = data?.getSerializableExtra("data") as? AddressDetailEntity
            address?.let {
                orderSn?.let { sn ->
                    viewModel.changeOrderAddress(sn, it.id.toString())
                }
            }
        }
    }

    override fun onClick(v: View?) {
        when (v?.id) {
            R.id.imgClose -> {
                finish()
            }
            R.id.tvCancelOrder -> {//取消订单
                orderSn?.let { viewModel.cancelOrders(it) }
            }
            R.id.tvSureOrder -> {//支付
                // The pay-type popup opens from the order details currently loaded. Nothing opens
                // if the details have not arrived yet, and later reloads do not reopen it.
                viewModel.newWaitOrderPayLiveData.value?.let{
                    when (it.status){
                        Status.SUCCESS->{
                            (it.response as WaitPayResponse?)?.data?.let { bean->
                                payTypePopupWindow.setData(OrderSubmitEntity(bean.total_amount,bean.order_sn.orEmpty(),isScore))
                                payTypePopupWindow.showPopupWindow()
                            }
                        }
                        else -> {}
                    }
                }
            }
            R.id.tvPlatformService -> {//平台售后
                // Opens the platform customer-service chat with the default intent built by
                // MQIntentBuilder.
                startActivity(
                    MQIntentBuilder(this).build()
                )
            }
            R.id.tvServicePhone -> {//商家售后
                // Uses the hotline from the last loaded details; before they load this is an empty
                // number.
                callPhone(callServicePhone.orEmpty())
            }
            R.id.tvCopy -> {
                (getSystemService(CLIPBOARD_SERVICE) as? ClipboardManager)?.run {
                    setPrimaryClip(
                        ClipData.newPlainText(
                            "订单号",
                            findViewById<TextView>(R.id.tvOrderSn).text ?: ""
                        )
                    )
                    toast(getString(R.string.copy_success))
                }
            }
        }
    }

    /**
     * ACTION_DIAL only opens the dialer with the number filled in, so no call permission is
     * needed; an empty number gives a bare "tel:" URI.
     */
    fun callPhone(phoneNum: String) {
        val intent = Intent(Intent.ACTION_DIAL)
        val data: Uri = Uri.parse("tel:$phoneNum")
        intent.data = data
        startActivity(intent)
    }

    /**
     * Stopping the timer keeps onTick from updating views, and onFinish from calling finish, after
     * the activity is gone.
     */
    override fun onDestroy() {
        super.onDestroy()
        mCustomCountDownTimer?.stop()
    }
}
