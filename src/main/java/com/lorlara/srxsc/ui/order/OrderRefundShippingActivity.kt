/*
 * Lets the user enter return-shipping details for a refunded goods item and submit them. open
 * starts the screen for a result and passes the goods id, name and count as extras. initData then
 * asks RefundViewModel for the return-goods detail and the list of shipping companies, and
 * initViewModel renders each LiveData reply. The chosen company is kept in
 * viewModel.deliveryEntity, set from the popup, and confirm submits only when both a company and a
 * tracking number are present. A successful submission returns RESULT_OK and closes the screen.
 */
package com.lorlara.srxsc.ui.order

import android.app.Activity
import android.content.Intent
import android.view.View
import androidx.lifecycle.ViewModelProvider
import com.lorlara.lib.base.ViewModelActivity
import com.lorlara.lib.http.BaseResponse
import com.lorlara.lib.http.HttpResponseStatus
import com.lorlara.lib.utils.SpanUtil
import com.lorlara.srxsc.R
import com.lorlara.srxsc.entity.order.DeliveryResponse
import com.lorlara.srxsc.entity.order.GoodsReturnResponse
import com.lorlara.srxsc.popup.ShippingCompanyPopupWindow
import com.lorlara.srxsc.utils.ImageUtils
import com.lorlara.srxsc.vm.RefundViewModel
import kotlinx.android.synthetic.main.activity_order_refund_shipping.*

class OrderRefundShippingActivity : ViewModelActivity<RefundViewModel>(R.layout.activity_order_refund_shipping) {

    companion object {

        private const val GOODS_ID = "goodsId"
        private const val GOODS_NAME = "goodsName"
        private const val GOODS_NUMBER = "goodsNumber"

        /**
         * Uses startActivityForResult, so the caller gets RESULT_OK on requestCode after a
         * successful submission; goodsName and goodsNumber are shown exactly as passed here.
         */
        fun open(
            activity: Activity,
            goodsId: Long,
            requestCode: Int,
            goodsName: String,
            goodsNumber: String
        ) {
            val intent =
                Intent(activity, OrderRefundShippingActivity::class.java).putExtra(GOODS_ID, goodsId)
                    .putExtra(GOODS_NAME, goodsName).putExtra(GOODS_NUMBER, goodsNumber)
            activity.startActivityForResult(intent, requestCode)
        }
    }

    override fun setViewModel(): RefundViewModel {
        return ViewModelProvider(
            this, ViewModelProvider.AndroidViewModelFactory(application)
        )[RefundViewModel::class.java]
    }

    override fun statusTitleBar(): View {
        return titleOrderRefundShipping
    }

    // Picking a company shows its name and keeps it for the submission
    private val companyPopupWindow: ShippingCompanyPopupWindow by lazy {
        ShippingCompanyPopupWindow(this) {
            tvRefundShippingCompany.text = it.name
            // The confirm handler checks this field, so a company must be chosen here before a
            // submission can go ahead.
            viewModel.deliveryEntity = it
            companyPopupWindow.dismiss()
        }
    }

    override fun initUI() {
        viewRefundShipping.setOnClickListener {
            companyPopupWindow.showPopupWindow()
        }

        tvRefundShippingConfirm.setOnClickListener {
            // The checks run in order, company first and then tracking number; each failure shows
            // its own hint and returns without submitting.
            if (viewModel.deliveryEntity == null) {
                toast(getString(R.string.refund_shipping_company_hint))
                return@setOnClickListener
            }

            if (etRefundShippingNo.text.isNullOrEmpty()) {
                toast(getString(R.string.refund_shipping_no_hint))
                return@setOnClickListener
            }

            // A missing extra gives 0. The id is written onto the view model's entity just before
            // submitDelivery, so the submission carries this screen's goods.
            viewModel.entity.goodsId = intent.getLongExtra(GOODS_ID, 0)

            viewModel.submitDelivery(etRefundShippingNo.text.toString())
        }
    }

    override fun initData() {
        viewModel.returnGoodsDetail(intent.getLongExtra(GOODS_ID, 0))
        viewModel.deliveryList()
    }

    override fun initViewModel() {
        // Only a successful reply fills the popup; unlike the two observers below, this one does
        // not pass the status to handlerResponseStatus.
        viewModel.deliveryListLiveData.observe(this) {
            if (it.status == HttpResponseStatus.Status.SUCCESS) {
                (it.response as? DeliveryResponse)?.run {
                    companyPopupWindow.setData(this.data)
                }
            }
        }

        viewModel.submitDeliveryListLiveData.observe(this) {
            handlerResponseStatus(it.status, it.statusTip)
            if (it.status == HttpResponseStatus.Status.SUCCESS) {
                // Falls back to the submit_success string when the response is not a BaseResponse
                // or its msg is null.
                val msg = (it.response as? BaseResponse)?.msg ?: getString(R.string.submit_success)
                toast(msg)
                // Reports success to the caller that launched the screen through open.
                setResult(Activity.RESULT_OK)
                finish()
            }
        }

        viewModel.goodsReturnData.observe(this) {
            handlerResponseStatus(it.status, it.statusTip)
            if (it.status == HttpResponseStatus.Status.SUCCESS) {
                (it.response as? GoodsReturnResponse)?.run {
                    this.data?.let { data ->
                        ImageUtils.loadRoundCornerImage(
                            this@OrderRefundShippingActivity,
                            ivOrderGoods,
                            data.order_return_goods.image
                        )
                        // The name and count come from the launch extras, while the image and
                        // price come from the response; a goodsNumber of "2" shows as "X2".
                        tvOrderGoodsName.text = intent.getStringExtra(GOODS_NAME)
                        tvOrderGoodsPrice.text =
                            SpanUtil.setMoneySymbol(data.order_return_goods.price)
                        tvOrderGoodsNumber.text =
                            "X" + intent.getStringExtra(GOODS_NUMBER).toString()
                    }
                }
            }
        }
    }
}
