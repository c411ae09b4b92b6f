/*
 * Shows the status of a submitted application and offers follow-up actions. initView reads the
 * images, level, status and reason from the launching Intent, fills the views and asks
 * ProxyViewModel for the apply page. createObserver waits for that page data before wiring the
 * tvTel button. The button then either reopens the payment screen or dials the support number,
 * depending on the status the server returned.
 */
package com.lorlara.srxsc.v2.ui.act.maker

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.View
import androidx.activity.viewModels
import com.raltazo.mvvm.decoration.DividerItemDecoration
import com.raltazo.mvvm.ext.init
import com.raltazo.mvvm.ext.parseState
import com.raltazo.mvvm.ext.setSingleClickListener
import com.raltazo.mvvm.util.loadImage
import com.raltazo.mvvm.widget.RxTitle
import com.lorlara.srxsc.R
import com.lorlara.srxsc.databinding.AcUnderReviewBinding
import com.lorlara.srxsc.v2.adapter.UnderBannerAdapter
import com.lorlara.srxsc.v2.base.BaseActivity
import com.lorlara.srxsc.vm.BaseModel
import com.lorlara.srxsc.vm.ProxyViewModel
import com.meiqia.meiqiasdk.util.MQIntentBuilder

class UnderReviewAct : BaseActivity<BaseModel, AcUnderReviewBinding>() {

    val viewModel: ProxyViewModel by viewModels()
    val mAdapter by lazy { UnderBannerAdapter(R.layout.item_rv_under_banner) }
    /**
     * Overwritten in initView from the "lv" extra, which defaults to 0 when absent. It is later
     * forwarded to LoanPaymentAct.
     */
    var lv: Int = 1

    override fun initView(savedInstanceState: Bundle?) {
        val title = findViewById<RxTitle>(R.id.rx_title)
        title.init("申请中",this)

        val images = intent.getStringArrayListExtra("images")
        viewModel.applyPage()

        lv = intent.getIntExtra("lv",0)
        val status = intent.getIntExtra("status", 0)
        val reason = intent.getStringExtra("reason")
        mDatabind.apply {
            // Requires an "images" extra, because the non-null assertion throws if it is missing.
            // The list is shown only when it has at least one entry.
            if (images!!.size > 0) {
                recyclerView.visibility = View.VISIBLE
                recyclerView.adapter = mAdapter
                recyclerView.addItemDecoration(DividerItemDecoration(4, 32, true))
                mAdapter.setNewInstance(images)
            }
            ivLv.loadImage(getLv(lv))
            tvLv.text = "联创等级${lv}"

            // Each status code from the Intent picks a message: 1 under review, 2 approved with
            // the hint shown, 3 rejected with tvTel relabelled to reapply, 4 the supplied reason.
            // Any other value leaves tvMessage as laid out.
            tvHint.visibility = if (status == 2) View.VISIBLE else View.GONE

            if (status == 1) {
                tvMessage.text = "已提交，审核中！"
            }
            if (status == 2) {
                tvMessage.text = "审核成功"
            }

            if (status == 3) {
                tvMessage.text = "审核未通过"
                tvTel.text = "重新申请"
            }

            if (status == 4) {
                tvMessage.text = reason
            }

            tvServer.setSingleClickListener {
                startActivity(MQIntentBuilder(this@UnderReviewAct).build())
            }
        }
    }


    fun callPhone(phoneNum: String) {
        val intent = Intent(Intent.ACTION_DIAL)
        // ACTION_DIAL with a tel: URI opens the dialer with the number filled in rather than
        // placing the call.
        val data: Uri = Uri.parse("tel:$phoneNum")
        intent.data = data
        startActivity(intent)
    }

    override fun createObserver() {
        super.createObserver()
        viewModel.applyPageData.observe(this) {
            parseState(it, {
                // The inner lambda names its parameter i, so it still refers to the loaded page.
                // The branch therefore uses the server's status, not the Intent's.
                mDatabind.tvTel.setSingleClickListener { i->
                    if (it.status == 3){
                        val intent = Intent(this,LoanPaymentAct::class.java)
                        intent.putExtra("lv",lv)
                        startActivity(intent)
                    }else{
                        callPhone(it.kefu_mobile)
                    }
                }
            })
        }
    }

    private fun getLv(lv: Int): Int {

        // Shifts lv to a zero-based index: lv 1 gives ic_lv_1_2 and lv 4 gives ic_lv_4_2. Every
        // other value, including the default 0, falls through to ic_lv_5_2.
        return when (lv - 1) {
            0 -> R.mipmap.ic_lv_1_2
            1 -> R.mipmap.ic_lv_2_2
            2 -> R.mipmap.ic_lv_3_2
            3 -> R.mipmap.ic_lv_4_2
            else -> R.mipmap.ic_lv_5_2
        }

    }


    override fun layoutId(): Int = R.layout.ac_under_review
}
