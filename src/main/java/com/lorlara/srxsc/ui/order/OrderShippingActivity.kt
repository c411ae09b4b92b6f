/*
 * Shows the tracking progress of one shipment. start passes the tracking number, shipper code,
 * company name and a cover image as extras. initData fills the header from those extras and asks
 * OrderViewModel.commonExpress for the tracking records, which initViewModel loads into
 * OrderShippingAdapter. A copy button puts the tracking number on the clipboard.
 */
package com.lorlara.srxsc.ui.order

import android.app.Activity
import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.content.Intent
import android.view.View
import androidx.lifecycle.ViewModelProvider
import com.lorlara.lib.base.ViewModelActivity
import com.lorlara.lib.http.HttpResponseStatus
import com.lorlara.srxsc.R
import com.lorlara.srxsc.adapter.order.OrderShippingAdapter
import com.lorlara.srxsc.entity.order.CommonExpressResponse
import com.lorlara.srxsc.utils.ImageUtils
import com.lorlara.srxsc.vm.OrderViewModel
import kotlinx.android.synthetic.main.activity_order_shipping.*

class OrderShippingActivity : ViewModelActivity<OrderViewModel>(R.layout.activity_order_shipping) {

    companion object {
        private const val EXPRESS_ID = "express_id"
        private const val SHIPPER_CODE = "shipper_code"
        private const val EXPRESS_NAME = "express_name"
        private const val COVER = "cover"

        fun start(
            context: Context,
            expressId: String,
            shipperCode: String?,
            expressName: String?,
            cover: String?
        ) {
            // SINGLE_TOP reuses an instance that is already on top of the stack instead of
            // stacking a second one.
            val intent = Intent(context, OrderShippingActivity::class.java)
                .putExtra(EXPRESS_ID, expressId)
                .putExtra(SHIPPER_CODE, shipperCode)
                .putExtra(EXPRESS_NAME, expressName)
                .putExtra(COVER, cover)
                .addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP)
            // Android requires NEW_TASK when an activity is started from a non-Activity context,
            // such as the application context.
            if (context !is Activity) {
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            }
            context.startActivity(intent)
        }
    }

    override fun setViewModel(): OrderViewModel {
        return ViewModelProvider(
            this, ViewModelProvider.AndroidViewModelFactory(application)
        )[OrderViewModel::class.java]
    }

    override fun statusTitleBar(): View {
        return titleOrderShipping
    }

    // Created together with the activity and attached to the list in initUI; the observer below
    // replaces its data on each successful reply.
    private val shippingAdapter = OrderShippingAdapter()

    override fun initUI() {
        rvOrderShipping.adapter = shippingAdapter

        tvCopy.setOnClickListener {
            val clipboardManager = getSystemService(Context.CLIPBOARD_SERVICE) as? ClipboardManager
            clipboardManager?.run {
                // Copies the raw tracking number from the extras, not the formatted text shown in
                // tvShippingNo.
                setPrimaryClip(
                    ClipData.newPlainText(
                        "快递单号", intent.getStringExtra(EXPRESS_ID)
                    )
                )
                toast(getString(R.string.copy_success))
            }
        }
    }

    override fun initData() {
        // Each header field is set only when its extra is present, so a missing extra leaves the
        // layout's default.
        intent.getStringExtra(COVER)?.run {
            ImageUtils.loadRoundCornerImage(this@OrderShippingActivity, ivShipping, this)
        }

        intent.getStringExtra(EXPRESS_NAME)?.run {
            tvShippingName.text = getString(R.string.express_format, this)
        }

        intent.getStringExtra(EXPRESS_ID)?.run {
            tvShippingNo.text = getString(R.string.express_id_format, this)
        }

        // The lookup runs only when there is a tracking number; the shipper code is passed even
        // when it is null.
        intent.getStringExtra(EXPRESS_ID)?.run {
            viewModel.commonExpress(this, intent.getStringExtra(SHIPPER_CODE))
        }
    }

    override fun initViewModel() {
        viewModel.commonExpressData.observe(this) {
            handlerResponseStatus(it.status, it.statusTip)
            if (it.status == HttpResponseStatus.Status.SUCCESS) {
                // A reply that is not a CommonExpressResponse, or that has null data, passes null
                // to setNewData. The empty-data view is added only once and then reused by later
                // replies.
                shippingAdapter.setNewData((it.response as? CommonExpressResponse)?.data?.toMutableList())
                if (!shippingAdapter.hasEmptyView()) {
                    shippingAdapter.setEmptyView(R.layout.layout_empty_data)
                }
            } else if (it.status == HttpResponseStatus.Status.FAILURE) {
                // On failure the empty layout is set; any status other than success or failure
                // leaves the list unchanged.
                shippingAdapter.setEmptyView(R.layout.layout_empty_data)
            }
        }
    }
}
