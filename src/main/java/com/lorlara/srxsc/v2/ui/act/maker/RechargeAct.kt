/*
 * Runs a recharge screen: the user picks a payment method from a radio group and enters an amount,
 * and the pay button asks the view model to create a goods order. When that order comes back, its
 * order number starts a second request for payment info. The method held in pay_type then decides
 * whether to launch Alipay, launch WeChat Pay, or treat the order as already paid. PayResult
 * events posted on RxBus are handled from createObserver until onDestroy disposes the
 * subscription.
 */
package com.lorlara.srxsc.v2.ui.act.maker

import android.os.Bundle
import androidx.activity.viewModels
import androidx.lifecycle.Observer
import com.google.gson.Gson
import com.raltazo.mvvm.ext.init
import com.raltazo.mvvm.ext.setSingleClickListener
import com.raltazo.mvvm.ext.parseState
import com.raltazo.mvvm.ext.util.toJson
import com.raltazo.mvvm.ext.util.logd
import com.raltazo.mvvm.ext.view.textStringTrim
import com.raltazo.mvvm.widget.RxTitle
import com.lorlara.lib.bus.RxBus
import com.lorlara.srxsc.R
import com.lorlara.srxsc.databinding.AcRechargeBinding
import com.lorlara.srxsc.utils.PayResult
import com.lorlara.srxsc.utils.PayUtils
import com.lorlara.srxsc.utils.WXPayEntity
import com.lorlara.srxsc.v2.base.BaseActivity
import com.lorlara.srxsc.vm.BaseModel
import com.lorlara.srxsc.vm.MakerViewModel
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable

class RechargeAct :BaseActivity<BaseModel,AcRechargeBinding>() {
    val viewModel : MakerViewModel by viewModels()
    /**
     * Defaults to "money" to match rbA. Only the three radio ids change it, so any other checked
     * id keeps the previous value.
     */
    var pay_type = "money"
    private var payResultDisposable: Disposable? = null
    override fun layoutId(): Int = R.layout.ac_recharge

    override fun initView(savedInstanceState: Bundle?) {
        // 请求弹窗
        addLoadingObserve(viewModel)
        val title = findViewById<RxTitle>(R.id.rx_title)
        title.init("充值",this)
        mDatabind.grp.setOnCheckedChangeListener { _, i ->
            when(i){
                R.id.rbA->{
                    pay_type = "money"
                }
                R.id.rbB->{
                    pay_type = "wechat"
                }
                R.id.rbC->{
                    pay_type = "alipay"
                }
            }
        }
        mDatabind.tvPay.setSingleClickListener(1000L) {
            // The amount is sent as trimmed text and is not checked or parsed here.
            viewModel.createPaymentGoodsOrder(pay_type , mDatabind.etPrice.textStringTrim())
        }
    }

    override fun createObserver() {
        super.createObserver()

        // Any PayResult posted on the bus while this activity lives lands here. Success closes the
        // screen, and failure shows payDesc.
        payResultDisposable = RxBus.toObservable(PayResult::class.java)
            .subscribeOn(AndroidSchedulers.mainThread())
            .subscribe ({
                if (it.paySuccess) {
                    showToast("支付成功！")
                    finish()
                }
                else showToast(it.payDesc)
            }, {
                showToast(it.message.toString())
            })

        viewModel.createPaymentGoodsOrderData.observe(this, Observer {resultState ->
            parseState(resultState , { bean ->
                try {
                    // The order number from the first request starts the payment-info request,
                    // whose result is observed below.
                    viewModel.purchaseOrderPay(bean.order_sn)
                }catch (e :Exception){
                    showToast(e.message.toString())
                }
            },{
                showToast(it.errorMsg)
            })
        })

        // Branches on pay_type as it is now, which may differ from the value sent with the order
        // if the radio selection changed. The WeChat branch only launches payment and shows no
        // result here.
        viewModel.purchaseOrderPayData.observe(this, Observer {resultState ->
            parseState(resultState , { payInfo ->
                when(pay_type){
                    "alipay"->{
                        // 跳转支付宝
                        PayUtils.aliPay(this , payInfo.pay.toString(),{
                            showToast("支付成功！")
                            finish()
                        },{
                            showToast(it)
                        })
                    }
                    "wechat"->{
                        // 跳转微信
                        try {
                            // payInfo.pay is turned into JSON and parsed back as WXPayEntity. Any
                            // parse or launch error is caught and shown as a toast.
                            PayUtils.wxPay(this , Gson().fromJson(
                                payInfo.pay.toJson() ,
                                WXPayEntity::class.java))
                        }catch (e :Exception){
                            showToast(e.message.toString())
                            e.toJson().logd("XXXXXXXXXX")
                        }
                    }
                    else->{
                        // Reached for "money" and any other value: no payment app is launched, and
                        // success is shown straight away.
                        showToast("支付成功！")
                        finish()
                    }
                }
            }, {
                showToast(it.errorMsg)
            })
        })
    }

    override fun onDestroy() {
        // Disposed before super.onDestroy so bus events stop reaching a finished activity.
        payResultDisposable?.dispose()
        super.onDestroy()
    }
}
