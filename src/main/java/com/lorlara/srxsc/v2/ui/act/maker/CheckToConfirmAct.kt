/*
 * Confirms a deposit order for a set of cart goods, with an agreement checkbox and two shortcuts
 * that open the deposit details or agreement text. The confirm button places the order with
 * purchaseBuy and then signs it with purchaseSign. The second button only places the order. The
 * activity fields type, isGo and sign_type carry each click's choice over to the observers. The
 * observers run when the view model posts its asynchronous results and decide what happens next.
 */
package com.lorlara.srxsc.v2.ui.act.maker

import android.content.Intent
import android.os.Bundle
import androidx.activity.viewModels
import com.raltazo.mvvm.ext.init
import com.raltazo.mvvm.ext.parseState
import com.raltazo.mvvm.ext.setSingleClickListener
import com.raltazo.mvvm.widget.RxTitle
import com.lorlara.srxsc.R
import com.lorlara.srxsc.databinding.AcConfirmTheDepositBinding
import com.lorlara.srxsc.entity.PurchaseNoteBean
import com.lorlara.srxsc.v2.base.BaseActivity
import com.lorlara.srxsc.vm.BaseModel
import com.lorlara.srxsc.vm.MakerViewModel
import org.greenrobot.eventbus.EventBus

class CheckToConfirmAct : BaseActivity<BaseModel, AcConfirmTheDepositBinding>() {

    /**
     * Held apart from the base BaseModel type parameter, because the purchase calls and their
     * LiveData live on MakerViewModel.
     */
    val viewModel: MakerViewModel by viewModels()

    /**
     * Set by the content buttons before the request and read only when purchaseContentData
     * arrives, so the last button pressed decides the page title in CheckWebAct.
     */
    var type = 0
    /**
     * Decides the branch after purchaseBuy succeeds: true closes the screen, false goes on to
     * purchaseSign.
     */
    var isGo = false
    var sign_type = 0



    override fun layoutId(): Int = R.layout.ac_confirm_the_deposit

    override fun initView(savedInstanceState: Bundle?) {
        // Defaults to 1 when absent. Here 1 is sent to purchaseBuy as "2" and any other value as
        // "1", while purchaseSign receives the raw number as text.
        sign_type = intent.getIntExtra("sign_type", 1);
        // A missing extra becomes an empty id string rather than null.
        val cartGoodsIds = intent.getStringExtra("cart_goods_ids") ?: ""
        findViewById<RxTitle>(R.id.rx_title).init("寄存确认", this)
        with(mDatabind) {
            tvDetails.setSingleClickListener(1000L) {
                type = 0
                viewModel.purchaseContent("agent_deposit_detail_content")
            }
            tvAgreement.setSingleClickListener(1000L) {
                type = 1
                viewModel.purchaseContent("agent_deposit_content")
            }
            stvSure.setSingleClickListener(1000L) {
                // Only this path requires the checkbox; stvGo places the order without it.
                if (!ck.isChecked) {
                    showToast("请阅读并同意寄存协议！")
                    return@setSingleClickListener
                }
                isGo = false
                viewModel.purchaseBuy(cartGoodsIds, if (sign_type == 1) "2" else "1")
            }
            stvGo.setSingleClickListener(1000L) {
                isGo = true
                viewModel.purchaseBuy(cartGoodsIds, if (sign_type == 1) "2" else "1")
            }
        }

    }

    override fun createObserver() {
        super.createObserver()
        viewModel.purchaseSignOrderData.observe(this) { resultState ->
            parseState(resultState, {
                showToast("签署成功！")
                //通知上一页刷新
                EventBus.getDefault()
                    .post(PurchaseNoteBean(true))
                finish()
            }, { showToast(it.errorMsg) })
        }
        viewModel.purchaseBuyData.observe(this) { resultState ->
            parseState(
                resultState,
                {
                    if (isGo) {
                        showToast("成功！")
                        finish()
                    } else {
                        // The order_id from the purchase result is what gets signed, so signing
                        // always follows a successful purchaseBuy.
                        viewModel.purchaseSign(it.order_id, sign_type.toString())
                    }
                },
                onError = { showToast(it.errorMsg) })
        }
        viewModel.purchaseContentData.observe(this) { state ->
            parseState(state, {
                val content = it.content;
                startActivity(Intent(this, CheckWebAct::class.java).apply {
                    // The qualified this is needed because plain this inside apply is the Intent.
                    putExtra("type", this@CheckToConfirmAct.type)
                    putExtra("content", content)
                })
            })
        }
    }
}
