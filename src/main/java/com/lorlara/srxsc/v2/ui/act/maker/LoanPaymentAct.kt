/*
 * Shows the screen for paying a level application fee or submitting the application, and sends the
 * payment through the view model. The level comes from the "lv" intent extra and decides which
 * controls appear. Level 1 shows the payment-method radio group, a level above 1 shows the offline
 * bank-transfer section, and level 0 shows neither. Each onStart reloads the page data, and the
 * observer for that data fills in the price, the deadline and the bank list, then wires the pay
 * and copy buttons. After the apply request returns, the code branches on the chosen payType to
 * WeChat, Alipay or direct completion. Every successful path posts AgentPaymentStatusUpdate, then
 * either closes the screen or opens CredentialsToBeUploadedAct.
 */
package com.lorlara.srxsc.v2.ui.act.maker

import android.content.Intent
import android.graphics.Color
import android.graphics.Paint
import android.os.Bundle
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import androidx.activity.viewModels
import androidx.recyclerview.widget.RecyclerView
import com.raltazo.mvvm.ext.init
import com.raltazo.mvvm.ext.parseState
import com.raltazo.mvvm.ext.setSingleClickListener
import com.raltazo.mvvm.util.RxClipboardUtil
import com.raltazo.mvvm.util.RxTextTool
import com.raltazo.mvvm.util.loadImage
import com.raltazo.mvvm.widget.CustomPopupWindow
import com.raltazo.mvvm.widget.RxTitle
import com.lorlara.lib.bus.RxBus
import com.lorlara.srxsc.R
import com.lorlara.srxsc.databinding.AcLoanPaymentBinding
import com.lorlara.srxsc.entity.AgentPaymentStatusUpdate
import com.lorlara.srxsc.utils.PayUtils
import com.lorlara.srxsc.utils.WXPayEntity
import com.lorlara.srxsc.v2.adapter.PopBankNameAdapter
import com.lorlara.srxsc.v2.base.BaseActivity
import com.lorlara.srxsc.vm.BaseModel
import com.lorlara.srxsc.vm.ProxyViewModel
import java.text.SimpleDateFormat
import java.util.Date

/**
 * 支付贷款页面
 */
class LoanPaymentAct : BaseActivity<BaseModel, AcLoanPaymentBinding>() {

    /**
     * Holds the state shared between the UI and the requests: level, payType, apply_sn and status.
     */
    val viewModel: ProxyViewModel by viewModels()
    /**
     * Stays null until the posted block in initPopup runs, so a tap on tvBank before then does
     * nothing.
     */
    var popupWindow: CustomPopupWindow? = null
    val mBankNameAdapter by lazy { PopBankNameAdapter(R.layout.item_pop_bank_name) }
    /**
     * Filled from the page data and passed on to the credentials screen; it is still empty if a
     * payment succeeds before the page data arrives.
     */
    var kefu_mobile = ""

    companion object {
        /**
         * Set in initView to the most recently created instance of this screen.
         */
        var INDEX: LoanPaymentAct? = null
    }

    override fun initView(savedInstanceState: Bundle?) {
        INDEX = this
        val title = findViewById<RxTitle>(R.id.rx_title)
        title.init("支付贷款", this)
        // A missing extra gives level 0, the plain payment case: the button reads "支付" and a
        // successful payment closes the screen instead of opening the credentials screen.
        viewModel.level = intent.getIntExtra("lv", 0)
        mDatabind.tvPay.text = if (viewModel.level == 0) "支付" else "提交申请"
        mDatabind.tvBank.setSingleClickListener { popupWindow?.showAsDropDown(it, 0, 0, Gravity.BOTTOM) }

        mDatabind.tvAgreement.paint.flags = Paint.UNDERLINE_TEXT_FLAG
        mDatabind.tvAgreement.paint.isAntiAlias = true

        mDatabind.grp.visibility = if (viewModel.level == 1) View.VISIBLE else View.GONE
        mDatabind.llLv2.visibility = if (viewModel.level > 1) View.VISIBLE else View.GONE

        mDatabind.tvLv.text = "联创等级${viewModel.level}"
        mDatabind.ivLv.loadImage(viewModel.getLv(viewModel.level))

        // Only level 1 shows this group, so only level 1 can set payType here; an unchecked group
        // leaves payType at whatever the view model holds.
        mDatabind.grp.setOnCheckedChangeListener { _, id ->
            when (id) {
                R.id.rbA -> {
                    viewModel.payType = "commission"
                }
                R.id.rbB -> {
                    viewModel.payType = "wechat"
                }
                R.id.rbC -> {
                    viewModel.payType = "alipay"
                }
                R.id.rbD -> {
                    viewModel.payType = "money"
                }
            }
        }
        viewModel.payResult()
        initPopup()
    }

    fun initPopup() {
        // Posting waits until tvBank has been laid out, so its width is known and the popup can
        // match it.
        mDatabind.tvBank.post {
            popupWindow = CustomPopupWindow.Builder(this)
                .setContentView(R.layout.pop_rv_bank_name)
                .setWidth_2(mDatabind.tvBank.width)
                .setHeight_2(ViewGroup.LayoutParams.WRAP_CONTENT)
                .build()
            (popupWindow!!.getItemView(R.id.rvBank) as RecyclerView).adapter = mBankNameAdapter

            // The adapter stores the selected position, and the full refresh redraws every row so
            // the highlight moves.
            mBankNameAdapter.setOnItemClickListener { _, _, position ->
                mBankNameAdapter.index = position
                mBankNameAdapter.notifyDataSetChanged()
                mDatabind.tvBank.text = mBankNameAdapter.data[position].name
                popupWindow?.dismiss()
            }
        }
    }

    override fun onStart() {
        super.onStart()
        // Runs on every return to the screen, for example after an external payment app, so the
        // price, status and deadline are reloaded each time.
        viewModel.applyPage()
    }

    override fun createObserver() {
        super.createObserver()

        // The WeChat result arrives here, not through payLiveData; a nonzero level opens the
        // credentials screen with an empty image list and leaves this screen open.
        viewModel.weChatPayLiveData.observe(this) {
            if (null != it && it.paySuccess) {
                RxBus.post(AgentPaymentStatusUpdate())
                if (viewModel.level != 0) {
                    val intent = Intent(this, CredentialsToBeUploadedAct::class.java)
                    intent.putExtra("lv", viewModel.level)
                    intent.putExtra("images", arrayListOf<String>())
                    intent.putExtra("kefu_mobile", kefu_mobile)
                    startActivity(intent)
                } else {
                    finish()
                }
            }
        }

        viewModel.payLiveData.observe(this) {
            parseState(it, { data ->
                val config = data.config
                // Branches on payType as it is when the response arrives, not as it was when the
                // request was sent.
                when (viewModel.payType) {
                    "wechat" -> {
                        // The config is cast to a string map; a missing key becomes an empty
                        // string in the payment entity.
                        val wx = config as Map<String, String>
                        val wxPayEntity = WXPayEntity(
                            wx["appid"] ?: "",
                            wx["partnerid"] ?: "",
                            wx["prepayid"] ?: "",
                            wx["timestamp"] ?: "",
                            wx["noncestr"] ?: "",
                            wx["package"] ?: "",
                            wx["sign"] ?: ""
                        )
                        showToast("申请成功")
                        PayUtils.wxPay(this, wxPayEntity, 0)
                    }
                    "alipay" -> {
                        // Payment starts only when the config is a String; any other type does
                        // nothing.
                        if (config is String) {
                            PayUtils.aliPay(this, config, {
                                showToast("申请成功")
                                RxBus.post(AgentPaymentStatusUpdate())
                                if (viewModel.level != 0) {
                                    val intent = Intent(this, CredentialsToBeUploadedAct::class.java)
                                    intent.putExtra("lv", viewModel.level)
                                    intent.putExtra("images", arrayListOf<String>())
                                    intent.putExtra("kefu_mobile", kefu_mobile)
                                    startActivity(intent)
                                } else {
                                    finish()
                                }
                            }, {
                                // On failure the screen stays open and shows the message from the
                                // callback.
                                showToast(it)
                            })
                        }
                    }
                    else -> {
                        // Covers every other payType, including "commission", "money" and the
                        // forced "offline": "money" closes the screen and the rest open the
                        // credentials screen.
                        RxBus.post(AgentPaymentStatusUpdate())
                        if (viewModel.payType == "money") {
                            showToast("申请成功")
                            finish()
                        } else {
                            showToast("申请成功")
                            val intent = Intent(this, CredentialsToBeUploadedAct::class.java)
                            intent.putExtra("lv", viewModel.level)
                            intent.putExtra("images", arrayListOf<String>())
                            intent.putExtra("kefu_mobile", kefu_mobile)
                            startActivity(intent)
                        }
                    }
                }
            }, {
                // Any failed apply request closes the screen and shows the error message.
                finish()
                showToast(it.errorMsg)
            })
        }
        viewModel.applyPageData.observe(this) {
            parseState(it, { data ->
                mDatabind.vm = data
                kefu_mobile = data.kefu_mobile
                // Selects the price tier for this level; if there is no match, tvPrice is left
                // unchanged.
                val lvList = data.list.filter { lv -> lv.level == viewModel.level }
                // The deadline appears only when status is 4 and the returned level equals this
                // screen's level.
                mDatabind.tvTime.visibility = if (data.status == 4 && viewModel.level == data.level) View.VISIBLE else View.GONE
                viewModel.apply_sn = data.apply_sn
                viewModel.status = data.status
                if (lvList.isNotEmpty()) {
                    RxTextTool.getBuilder("").append("￥${lvList[0].num}").setBold().setProportion(2.0f).append(" RMB").into(mDatabind.tvPrice)
                }
                // agentLastTime is in seconds and is converted to milliseconds for Date; for
                // example, 60 becomes 60000.
                if (data.agentLastTime > 0) {
                    RxTextTool.getBuilder("")
                        .append("截止").append(stampToDate(data.agentLastTime * 1000))
                        .setForegroundColor(Color.parseColor("#CC5F2C"))
                        .append("\n未支付则自动取消")
                        .into(mDatabind.tvTime)
                }


                // Replaces the popup's rows but keeps the adapter's selected index, so that
                // position stays highlighted against the new list.
                mBankNameAdapter.setNewInstance(data.bankList)

                // The listener is set only after page data arrives, so pay cannot be pressed
                // before the first load, and each reload sets it again.
                mDatabind.tvPay.setSingleClickListener {
                    // Only level 1 needs a chosen method, a level above 1 is always sent as
                    // "offline", and level 0 sends whatever payType already holds.
                    if (viewModel.level == 1 && viewModel.payType.isEmpty()) {
                        showToast("请选择支付方式！")
                    } else {
                        if (viewModel.level > 1) {
                            viewModel.payType = "offline"
                        }
                        viewModel.getAgentApply()
                    }
                }

                mDatabind.tvCopyPaymentAccount.setSingleClickListener {
                    // Copies the value from the response captured when this listener was set.
                    RxClipboardUtil.copyText(this@LoanPaymentAct, data.paymentAccount)
                    showToast("复制成功！")
                }

                mDatabind.tvCopyPaymentBank.setSingleClickListener {
                    RxClipboardUtil.copyText(this@LoanPaymentAct, data.paymentBank)
                    showToast("复制成功！")
                }

                mDatabind.tvCopyPaymentCompany.setSingleClickListener {
                    RxClipboardUtil.copyText(this@LoanPaymentAct, data.paymentCompany)
                    showToast("复制成功！")
                }
            }, {
                showToast(it.errorMsg)
            })
        }
    }

    fun stampToDate(s: Long): String {
        // Formats the time as year.month.day hour:minute:second in the default time zone.
        val simpleDateFormat = SimpleDateFormat("yyyy.MM.dd HH:mm:ss")
        return simpleDateFormat.format(Date(s))
    }

    override fun layoutId(): Int = R.layout.ac_loan_payment
}
