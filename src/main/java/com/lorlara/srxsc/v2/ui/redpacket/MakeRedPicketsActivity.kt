/*
 * Builds a red packet from a total amount, a packet count, a title, a claim permission, a cover
 * and a payment method, then pays for it. initData loads the limits, the cover list and the
 * account balance, and the form is checked against them as the user types and again on submit. The
 * balance route runs in order: title check, balance check, pay-password check, then createPack.
 * The Alipay and WeChat routes call createPack straight away and hand the returned config to
 * PayUtils. Every path that succeeds ends in paySuccess, which also closes this screen.
 */
package com.lorlara.srxsc.v2.ui.redpacket

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.graphics.Rect
import android.text.Editable
import android.text.TextUtils
import android.text.TextWatcher
import android.view.View
import android.widget.TextView
import androidx.activity.viewModels
import androidx.lifecycle.ViewModelProvider
import com.lorlara.lib.base.InviteCustomersStatusChangeEvent
import com.lorlara.lib.base.ViewModelActivity
import com.lorlara.lib.bus.RxBus
import com.lorlara.lib.http.HttpResponseStatus
import com.lorlara.lib.http.HttpResponseStatus.Status
import com.lorlara.lib.widget.TitleBar
import com.lorlara.srxsc.R
import com.lorlara.srxsc.entity.mine.MineResponse
import com.lorlara.srxsc.entity.order.OrderPayEntity
import com.lorlara.srxsc.entity.order.OrderPayResponse
import com.lorlara.srxsc.utils.PayUtils
import com.lorlara.srxsc.utils.Tools
import com.lorlara.srxsc.utils.WXPayEntity
import com.lorlara.srxsc.v2.ui.order.NewOrderPwdPopupWindow
import com.lorlara.srxsc.v2.ui.password.SetPasswordDialog
import com.lorlara.srxsc.v2.ui.password.VerifyMessageActivity
import com.lorlara.srxsc.v2.ui.search.setRemovePiont
import com.lorlara.srxsc.vm.InviteCustomersViewModel
import com.lorlara.srxsc.vm.MineViewModel
import com.lorlara.srxsc.widget.MyKeyboardUtils
import kotlinx.android.synthetic.main.activity_make_red_pickets.*
import razerdp.util.KeyboardUtils
import java.util.regex.Pattern

//制作红包
class MakeRedPicketsActivity :ViewModelActivity<InviteCustomersViewModel>(R.layout.activity_make_red_pickets) {
    //最大金额
    private  var allMoney ="0"
    private  var pos = 0
    /**
     * Total amount parsed on submit; isGoPay compares it against the balance, and it is divided by
     * the count for the per-packet minimum.
     */
    private  var realTotalAmount = 0.00
    //最小金额
    private  var allMinMoney ="0.01"
    //最大红包个数
    private  var allNumber ="0"
    /**
     * Cover choices from the page response, in server order; they are handed to
     * RedPicketCoverActivity.
     */
    private val list = arrayListOf<String>()

    //账户余额
    private var availableCommission = "0"

    /**
     * Supplies the balance, the pay-password checks and the password verification, while the
     * class's own view model loads the page and creates the packet.
     */
    val mineViewModel by viewModels<MineViewModel>()

    /**
     * Starts as the balance method, matching the balance icon that initUI marks as selected.
     */
    private var payType = OrderPayEntity.TYPE_BALANCE_NEW

    var redPackType = "2"//1新用户 2别人用户
    /**
     * Passed unchanged to every createPack call.
     */
    private var wechat_type = "app"

    /**
     * Cover sent with the packet: the first cover from the page response unless the cover screen
     * returns another.
     */
    private var red_pack_cover = ""
    private val requestCodeCover = 20020

    /**
     * Amount, count and title are captured on submit, and isGoPay reads them on the third-party
     * route.
     */
    private var balanceMoney = "0"

    private var number = "0"

    private var mTitle = ""

    /**
     * Shown when the account has no pay password; its action opens VerifyMessageActivity.
     */
    private val mSetPasswordDialog by lazy {
        SetPasswordDialog(this) {
            VerifyMessageActivity.start(this)
        }
    }

    /**
     * The popup's callback gives an Int: 1 stores redPackType "1" with the new-users-only label,
     * and any other value stores its own string with the everyone label.
     */
    private val mRedPackPermissionPopupWindow by lazy {
        RedPackPermissionPopupWindow(this) {
            redPackType = it.toString()
            findViewById<TextView>(R.id.tvRedEnvelopePermission).text =
                if (it == 1) "仅新用户可领取" else "所有人可领取"
        }
    }

    companion object{

         @JvmStatic
        fun start(context: Context){
            val intent = Intent(context, MakeRedPicketsActivity::class.java).addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP)
            // Android needs NEW_TASK to start an activity from a non-Activity context such as an
            // Application.
            if (context !is Activity) {
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            }
            context.startActivity(intent)
        }
    }



    /**
     * The first callback gets the entered password and sends it to userPayPwdCheck;
     * userPayPwdCheckData then decides whether createPack runs.
     */
    internal val payPasswordPopupWindow: NewOrderPwdPopupWindow by lazy {
        NewOrderPwdPopupWindow(this, {
            showToast("请稍等，正在塞钱进红包中",this)
            mineViewModel.userPayPwdCheck(it)
        }, { VerifyMessageActivity.start(this) })
    }

    /**
     * Shown after a wrong password; its action clears the password popup's input so the user can
     * try again.
     */
    private val mSetClearPasswordDialog by lazy {
        SetPasswordDialog(this) {
            payPasswordPopupWindow.clearEditData()
        }
    }

    override fun statusTitleBar(): View?
    {
        return findViewById<TitleBar>(R.id.titleMakeNewRed)
    }

    /**
     * The Android factory gives the view model access to the Application.
     */
    override fun setViewModel(): InviteCustomersViewModel
    {
        return ViewModelProvider(
            this,
            ViewModelProvider.AndroidViewModelFactory(application)
        )[InviteCustomersViewModel::class.java]
    }

    override fun initUI()
    {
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
        // Checks run in order: empty amount, empty or zero count, total above the maximum, count
        // above the maximum, per-packet amount below the minimum, then the title. Only the first
        // failure is shown.
        btnSubmit.setOnClickListener {
            balanceMoney = edtAllMoney.text.toString()
            number = edtAllNum.text.toString()
            mTitle = edtTitle.text.toString()

            realTotalAmount = Tools.deFormat(balanceMoney).toDouble()

            if (TextUtils.isEmpty(balanceMoney)||setRemovePiont(balanceMoney) == "0"){
               showToast("请填写红包金额最低大于等于$allMinMoney",this)
                return@setOnClickListener
            }
            if (TextUtils.isEmpty(number)||number == "0"){
               showToast("请填写红包个数最小大于等于1",this)
                return@setOnClickListener
            }
            val allMoneyDouble = Tools.deFormat(balanceMoney).toDouble()
            val maxMoneyDouble = Tools.deFormat(allMoney).toDouble()
            val minMoneyDouble = Tools.deFormat(allMinMoney).toDouble()


            if (allMoneyDouble>maxMoneyDouble){
               showToast("红包金额最大不能超过${allMoney}元",this)
            }else if (number.toInt() > allNumber.toInt()){
               showToast("红包个数最大不能超过${allNumber}个",this)
            }else{
                // Example: 1.00 split over 200 packets gives 0.005 each, which is below a minimum
                // of 0.01, so the submit stops here.
                if ((realTotalAmount / number.toInt()) < minMoneyDouble){
                   showToast("单个红包金额不能低于$minMoneyDouble",this)
                }else{
                    // An empty title takes the default text and skips the server title check; any
                    // other title goes to checkTitle, and isGoPay only runs when
                    // checkTitleLiveData reports success.
                    if (mTitle.isEmpty()){
                        mTitle = "快来抢现金红包，直接领到零钱哦！"
                        isGoPay()
                    }else{
                        viewModel.checkTitle(mTitle)
                    }

                }
            }

        }
        edtAllMoney.addTextChangedListener(object : TextWatcher{
            override fun beforeTextChanged(charSequence: CharSequence?, i: Int, i1: Int, i2: Int) {}

            override fun onTextChanged(charSequence: CharSequence?, i: Int, i1: Int, i2: Int) {}

            // The local allMoney hides the maximum field of the same name, so this watcher reaches
            // the maximum through this@MakeRedPicketsActivity.
            override fun afterTextChanged(edit: Editable) {
                val allMoney = edtAllMoney.text.toString()
                val number = edtAllNum.text.toString()

                // The submit button is enabled only while both amount and count hold text, so each
                // watcher updates it before any early return.
                btnSubmit.isEnabled = allMoney.isNotEmpty() && number.isNotEmpty()
                if (allMoney.isEmpty()) return
                // Edits here run afterTextChanged again. Examples: "00" becomes "0", ".5" becomes
                // "0.5", and "1.234" has its last character cut to "1.23" because 1+2 < 4. "1.23"
                // stays, because 3 < 3 is false.
                if (edit.isNotEmpty()) {
                    if (edit.startsWith("00"))
                        edit.delete(0, 1)
                    val index = edit.indexOf('.')
                    if (index == 0)
                        edit.insert(0,"0")
                    else if (index > 0) if (index + 2 < edit.length - 1)
                        edit.delete(edit.length - 1, edit.length)
                }
                // The checks below use the text as it was read before the edits above. "0" and
                // "0.0" only warn so the user can go on typing, for example to "0.05". "0.00" is
                // cleared.
                if (allMoney == "0" || allMoney == "0.0" || allMoney == "0.00"){
                    showToast("金额最低必须大于等于$allMinMoney",this@MakeRedPicketsActivity)
                    if (allMoney == "0.00"){
                        edtAllMoney.setText("")
                    }

                }
                else if(Tools.deFormat(allMoney).toDouble() > Tools.deFormat(this@MakeRedPicketsActivity.allMoney).toDouble()){
                    // Too large a total is cleared at once rather than left for the submit check.
                    showToast("红包金额最大不能超过${this@MakeRedPicketsActivity.allMoney}元",this@MakeRedPicketsActivity)
                    edtAllMoney.setText("")
                }
                else if(number.isNotEmpty()){
                    // The per-packet check only warns here; the submit check is what blocks.
                    val averageNumber = Tools.deFormat(allMoney).toDouble()
                    val perNumber = averageNumber / number.toInt()
                    val minMoney = Tools.deFormat(allMinMoney).toDouble()
                    if (minMoney > perNumber){
                        showToast("单个红包金额不能低于$minMoney",this@MakeRedPicketsActivity)
                    }

                }
            }

        })
        edtAllNum.addTextChangedListener(object : TextWatcher{
            override fun beforeTextChanged(charSequence: CharSequence?, i: Int, i1: Int, i2: Int) {}

            override fun onTextChanged(charSequence: CharSequence?, i: Int, i1: Int, i2: Int) {

            }

            override fun afterTextChanged(edit: Editable) {
                val allMoney = edtAllMoney.text.toString()
                val number = edtAllNum.text.toString()

                btnSubmit.isEnabled = allMoney.isNotEmpty() && number.isNotEmpty()
                // Clearing the field below runs this watcher again with empty text, which disables
                // the button and returns here.
                if (number.isEmpty()) return

                // While allNumber still holds its default "0", any count above zero is rejected
                // and cleared.
                if (number == "0"){
                    showToast("红包个数必须大于0",this@MakeRedPicketsActivity)
                    edtAllNum.setText("")
                }else if (number.toInt() > allNumber.toInt()){
                    showToast("红包个数不能超过$allNumber",this@MakeRedPicketsActivity)
                    edtAllNum.setText("")
                }else{
                    val averageNumber = Tools.deFormat(allMoney).toDouble()
                    val perNumber = averageNumber / number.toInt()
                    val minMoney = Tools.deFormat(allMinMoney).toDouble()
                    if (minMoney > perNumber){
                        showToast("单个红包金额不能低于$minMoney",this@MakeRedPicketsActivity)
                    }
                }

            }

        })
        edtTitle.addTextChangedListener(object : TextWatcher{
            override fun beforeTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) {

            }

            override fun onTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) {
            }

            override fun afterTextChanged(p0: Editable) {
                // When the regex finds a match, the matched characters are removed wherever they
                // sit in the text.
                if (isEmote(p0.toString())){
                    // Only the first match is deleted per call. The delete runs this watcher
                    // again, and that call removes the next match.
                    val matcher = Pattern.compile(NOT_EMOJI).matcher(p0.toString())
                    if (matcher.find()) p0.delete(matcher.start(), matcher.end())
                }
                // The counter shows the current length against 20.
                tvWordLength.text = if (p0.isNotEmpty()){
                    "${p0.length}/20"
                }else{
                    "0/20"
                }
            }

        })
        // The keyboard is closed first so it does not cover the permission popup.
        relRedPermission.setOnClickListener {
            KeyboardUtils.close(this)
            mRedPackPermissionPopupWindow.showPopupWindow()
        }

        // The current cover goes along so the cover screen can show it; the choice comes back
        // through onActivityResult with requestCodeCover.
        relRedEnvelopeCover.setOnClickListener {
            RedPicketCoverActivity.start(this,list,requestCodeCover,red_pack_cover)
        }
        // The title hint shows the default title only while the title field is empty and the user
        // is not typing in it.
        MyKeyboardUtils.observerKeyboardChange(this){ i: Rect?, isOpen: Boolean ->
            val strTitle = edtTitle.text.toString().trim()

            // While the amount or count field has focus, the empty title shows the default as a
            // hint. While the title has focus, its hint is cleared, or the delete icon is shown if
            // it has text.
            if (isOpen){
                if (edtAllMoney.hasFocus() || edtAllNum.hasFocus()){
                    if (strTitle.isEmpty()){
                        edtTitle.hint = "快来抢现金红包，直接领到零钱哦！"
                    }
                }else{
                    if (edtTitle.hasFocus()){
                        if (strTitle.isEmpty()){
                            edtTitle.hint =""
                        }else{
                            edtTitle.setDeleteIconVisible(true)
                        }
                    }

                }
            }else{
                // Closing the keyboard puts back the default hint for an empty title and hides the
                // title's delete icon.
                if (strTitle.isEmpty()){
                    edtTitle.hint = "快来抢现金红包，直接领到零钱哦！"
                }
                if (edtTitle.hasFocus()){
                    edtTitle.setDeleteIconVisible(false)
                }

            }

        }
    }

    val NOT_EMOJI = "[\\ud83c\\udc00-\\ud83c\\udfff]|[\\ud83d\\udc00-\\ud83d\\udfff]|[\\u2600-\\u27ff]"
    /**
     * Returns true if NOT_EMOJI matches anywhere in content. The title watcher calls this before
     * it deletes anything.
     */
    fun isEmote(content:String):Boolean{

        val pattern = Pattern.compile(NOT_EMOJI)
        val matcher = pattern.matcher(content)
        return matcher.find()
    }
    /**
     * On the balance route, isUserPayPwd only runs when the loaded balance covers realTotalAmount.
     * Until mine() answers, availableCommission is "0", so any balance payment is refused as
     * short. Third-party methods call createPack with the values captured on submit.
     */
    fun isGoPay(){
        //零钱
        if (payType == OrderPayEntity.TYPE_BALANCE_NEW){
            if (availableCommission.toDouble() < realTotalAmount){
                showToast("您的余额不足",this)
            }else{
                mineViewModel.isUserPayPwd()
            }
        }else{
            //第三方
            viewModel.createPack(balanceMoney, number,mTitle,redPackType,payType,red_pack_cover,wechat_type)
        }
    }

    /**
     * The two requests are separate, so the limits and the balance can arrive in either order.
     */
    override fun initData()
    {
       viewModel.invitePackPage()

      mineViewModel.mine()

    }

    override fun initViewModel()
    {
        viewModel.invitePackPageLiveData.observe(this) { response ->
            handlerResponseStatus(response.status, response.statusTip)
            when (response.status) {
                HttpResponseStatus.Status.SUCCESS -> {
                    // A missing response or data ends the handler and keeps the earlier limits. A
                    // missing cover list still keeps the new limits, because they are assigned
                    // first.
                    val result = response.response as CreatePackPageResponse? ?: return@observe
                    val data = result.data ?: return@observe
                    allMoney = data.max_price?:"0"
                    allMinMoney = data.min_price?:"0.01"
                    allNumber = data.max_red_pack_num?:"0"
                    val listData = data.red_pack_cover ?: return@observe


                    listData.forEachIndexed { index, s ->

                        list.add(s)


                        // The first cover becomes the default red_pack_cover.
                        if (index == 0){
                            red_pack_cover = s

                        }


                    }


                }
                Status.FAILURE -> {
                    response.exception?.printStackTrace()
                }
                else -> {

                }
            }
        }

        // Success means a pay password exists, so the password popup opens. Failure opens the
        // dialog for setting one.
        mineViewModel.isUserPayPwdData.observe(this) { response ->
            when(response.status){

                Status.SUCCESS -> {
                    //设置密码了  去输入密码
                    payBalancePsw()
                }

                Status.FAILURE ->{
                    //需要去设置密码
                    mSetPasswordDialog.show()
                    mSetPasswordDialog.setPassWordTitle()
                }

                else -> {

                }
            }

        }

        // Only successful responses change the balance; a null value falls back to "0".
        mineViewModel.mineData.observe(this){ response ->
            if (response.status == Status.SUCCESS){
                val result = response.response as MineResponse?
                availableCommission = result?.data?.available_commission?:"0"
            }
        }

        mineViewModel.userPayPwdCheckData.observe(this){ response ->

            handlerResponseStatus(response.status,response.statusTip)
            when(response.status){
                // Amount, count and title are read again from the fields here, not from the values
                // captured on submit, with the same default for an empty title.
                Status.SUCCESS -> {
                    //请求创建
                    val allMoney = edtAllMoney.text.toString()
                    val number = edtAllNum.text.toString()
                    var mTitle = edtTitle.text.toString()
                    if (mTitle.isEmpty()){
                        mTitle = "快来抢现金红包，直接领到零钱哦！"
                    }
                    viewModel.createPack(allMoney,number,mTitle,redPackType,payType,red_pack_cover,wechat_type)

                }

                // The server message is shown in the dialog that clears the password input.
                Status.FAILURE ->  {
                    //密码错误
                    mSetClearPasswordDialog.show()
                    mSetClearPasswordDialog.setPSWTitle(response.statusTip)
                }

                else -> {

                }
            }

        }

        // paySuccess runs when the result reports success; otherwise its description is shown as a
        // toast.
        viewModel.payResult().observe(this){
            if (it.paySuccess){
                paySuccess()
            }else{
                toast(it.payDesc)
            }
        }

        viewModel.createPackLiveData.observe(this) { response ->
            if (response.status == Status.SUCCESS){
                val result = response.response as OrderPayResponse?
                val data = result?.data
                when(data?.type){
                    // Balance payments are already complete when createPack succeeds, so the
                    // password popup is dismissed and the success path runs at once.
                    OrderPayEntity.TYPE_BALANCE_NEW -> {
                        payPasswordPopupWindow.dismiss()
                        //零钱支付
                        paySuccess()
                    }

                    OrderPayEntity.TYPE_ALIPAY  -> {
                        // A config that is not a String ends the handler without starting Alipay.
                        val orderInfo = data.config as? String ?: return@observe
                        PayUtils.aliPay(this,
                            orderInfo,
                            {
                                paySuccess()
                            }){ reason ->
                            toast(reason)
                        }
                    }

                    OrderPayEntity.TYPE_WECHAT  ->{
                        // The map's keys are read one by one into WXPayEntity, with "" for any key
                        // that is missing.
                        val map = data.config as Map<String,String>

                        val wxPayEntity = WXPayEntity(map["appid"]?:"",
                            map["partnerid"]?:"",
                            map["prepayid"]?:"",
                            map["timestamp"]?:"",
                            map["noncestr"]?:"",
                            map["package"]?:"",
                        map["sign"]?:"")
                        PayUtils.wxPay(this,wxPayEntity,0)
                    }

                    else -> {  }
                }
            }

            // On failure the password popup is dismissed if it is open, so the server message is
            // not hidden behind it.
            if (response.status == Status.FAILURE){
                if (payPasswordPopupWindow != null){
                    if (payPasswordPopupWindow.isShowing){
                        payPasswordPopupWindow.dismiss()
                    }
                }
                handlerCenterResponseStatus(response.status,response.statusTip)
            }

        }

        // Success continues to payment with the title already stored in mTitle; failure shows the
        // server's reason.
        viewModel.checkTitleLiveData.observe(this){ response ->
            when(response.status){
                Status.SUCCESS ->{
                    isGoPay()
                }

                Status.FAILURE  -> {
                    showToast(response.statusTip,this)
                }

                else ->{  }
            }

        }
    }

    /**
     * Posts InviteCustomersStatusChangeEvent for RxBus subscribers, opens
     * ReadySendRedPicketActivity and finishes, so Back does not lead to this form.
     */
    fun paySuccess(){
        RxBus.post(InviteCustomersStatusChangeEvent())
       ReadySendRedPicketActivity.start(this)
        finish()
    }

    /**
     * Checks the typed amount against the balance once more before the password popup opens; an
     * empty amount does nothing.
     */
    fun payBalancePsw(){

        val allMoney = edtAllMoney.text.toString()

        if (TextUtils.isEmpty(allMoney)) return
        val allMoneyDouble = Tools.deFormat(allMoney).toDouble()
        if(payType == OrderPayEntity.TYPE_BALANCE_NEW &&  availableCommission.toDouble()  < allMoneyDouble){
            showToast("您的余额不足",this)
        }else{
            payPasswordPopupWindow.setData(allMoney,"",true)
            payPasswordPopupWindow.showPopupWindow()
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?)
    {
        super.onActivityResult(requestCode, resultCode, data)

        // The result is used only when it comes back as RESULT_OK for requestCodeCover.
        if (resultCode ==Activity.RESULT_OK && requestCode==requestCodeCover){

              // Only a String extra under "data" replaces the cover; any other value keeps the
              // current one.
              val obj  = data?.getSerializableExtra("data")
              if (obj is String){
                  red_pack_cover = obj
              }

        }

    }

}
