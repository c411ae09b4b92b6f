/*
 * Shows the detail of one goods-return request and lets the user cancel it, contact the shop's
 * customer service, or go on to the shipping screen. open passes the order-goods id, name, spec
 * and count as extras. initData asks RefundViewModel for the detail by that id. The detail
 * observer then fills the views, keeps the shop and order fields, and sets the status text and
 * buttons. The customer-service observer reads those kept fields when it opens the chat. A
 * successful cancel posts refresh events and closes the screen, and an OK result from the shipping
 * screen reloads the detail.
 */
package com.lorlara.srxsc.ui.order

import android.content.Context
import android.content.Intent
import android.widget.TextView
import androidx.activity.viewModels
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.lorlara.lib.base.ViewModelActivity
import com.lorlara.lib.bus.RxBus
import com.lorlara.lib.http.HttpResponseStatus
import com.lorlara.lib.utils.SpanUtil
import com.lorlara.lib.widget.TitleBar
import com.lorlara.srxsc.R
import com.lorlara.srxsc.adapter.order.OrderRefundAdapter
import com.lorlara.srxsc.entity.order.GoodsReturnResponse
import com.lorlara.srxsc.utils.ImageUtils
import com.lorlara.srxsc.v2.ui.chat.GoToChatActivity
import com.lorlara.srxsc.v2.ui.chat.modle.FindCustomerServiceResponse
import com.lorlara.srxsc.v2.ui.order.NewRefreshEvent
import com.lorlara.srxsc.vm.MineViewModel
import com.lorlara.srxsc.vm.RefundViewModel
import androidx.lifecycle.ViewModelProvider
import android.view.View

class GoodsReturnDetailActivity :
    ViewModelActivity<RefundViewModel>(R.layout.activity_goods_return_detail) {

    companion object {
        private var ORDER_GOODS_ID = "orderGoodsID"
        private const val GOODS_NAME = "goodsName"
        private const val GOODS_SPEC = "goodsSpec"
        private const val GOODS_NUMBER = "goodsNumber"
        /**
         * Every id and string read later comes from these extras. goodsName and goodsNumber are
         * always put as non-null Strings here, which the send button's non-null reads rely on when
         * the screen is launched through open.
         */
        fun open(
            context: Context,
            orderGoodsID: Long,
            goodsName: String,
            goodsNumber: String,
            goodsSpec: String
        ) {
            val intent = Intent(context, GoodsReturnDetailActivity::class.java)
                .putExtra(ORDER_GOODS_ID, orderGoodsID)
                .putExtra(GOODS_NAME, goodsName)
                .putExtra(GOODS_NUMBER, goodsNumber)
                .putExtra(GOODS_SPEC, goodsSpec)
            context.startActivity(intent)
        }
    }

    /**
     * These shop and order fields are written only by the detail observer. Until a load succeeds,
     * contacting customer service sends shop id 0, empty shop name and logo, and order id 0 to the
     * chat screen.
     */
    private var orderId: Int = 0
    private var shopId: Long = 0L
    private var shopUserId: Int = 0
    private var shopName: String = ""  // 店铺名称
    private var shopImg: String = ""   // 店铺logo
    val mineViewModel: MineViewModel by viewModels()
    /**
     * Builds the RefundViewModel through an AndroidViewModelFactory scoped to this activity.
     * mineViewModel uses the viewModels delegate, so both belong to the same activity scope.
     */
    override fun setViewModel(): RefundViewModel {
        return ViewModelProvider(
            this, ViewModelProvider.AndroidViewModelFactory(application)
        ).get(RefundViewModel::class.java)
    }

    override fun statusTitleBar(): View {
       return findViewById<TitleBar>(R.id.titleGoodsReturnDetail)
    }

    /**
     * The same adapter instance is attached in initUI and refilled by the detail observer, so
     * reloads reuse it.
     */
    private val pictureAdapter = OrderRefundAdapter()

    override fun initUI() {

        findViewById<RecyclerView>(R.id.rvRefundDetail).let {
            it.hasFixedSize()
            // Shows the return pictures three per row, so seven images take three rows.
            it.layoutManager = GridLayoutManager(this, 3)
            it.adapter = pictureAdapter
        }

        findViewById<TextView>(R.id.tvRefundUndo).setOnClickListener {
            //撤销退货
            viewModel.cancelReturnGoods(intent.getLongExtra(ORDER_GOODS_ID, 0).toString())
        }
        findViewById<TextView>(R.id.tvRefundCustomer).setOnClickListener {
            //联系客服
            mineViewModel.findCustomerService(shopId.toInt())
        }
    }

    /**
     * This request code goes to the shipping screen, and onActivityResult matches it to decide on
     * a reload.
     */
    private val requestCodeShippingCode: Int = 1919

    override fun initData() {
        // Runs on first load and again after the shipping screen returns RESULT_OK, re-requesting
        // the same order-goods id.
        viewModel.returnGoodsDetail(intent.getLongExtra(ORDER_GOODS_ID, 0))
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // A cancelled or back-pressed shipping screen returns early, so no reload happens.
        if (resultCode != RESULT_OK) {
            return
        }
        when (requestCode) {
            requestCodeShippingCode -> initData()
        }
    }

    override fun initViewModel() {
        // The UI changes only for a SUCCESS emission whose response casts to a non-null
        // GoodsReturnResponse with non-null data. Other statuses are ignored here.
        viewModel.goodsReturnData.observe(this) {
            if (it.status == HttpResponseStatus.Status.SUCCESS) {
                val response = it.response as GoodsReturnResponse? ?: return@observe
                response.data?.let { data ->
                    //店铺信息
                    data.shop_info?.let { shopInfo ->
                        shopId = shopInfo.shop_id?.toLong() ?: 0L
                        shopImg = shopInfo.shop_img ?: ""
                        shopName = shopInfo.shop_name ?: ""
                    }
                    // A null order_id keeps the previous orderId instead of resetting it.
                    data.order_return_goods.order_id?.let { orderId = it }
                    ImageUtils.loadRoundCornerImage(
                        this,
                        findViewById(R.id.ivOrderGoods),
                        data.order_return_goods.image
                    )
                    // Name, spec and count come from the launch extras, while the image, price and
                    // description come from the response.
                    findViewById<TextView>(R.id.tvOrderGoodsName).text =
                        intent.getStringExtra(GOODS_NAME)
                    findViewById<TextView>(R.id.tvOrderGoodsSpec).text =
                        intent.getStringExtra(GOODS_SPEC)
                    findViewById<TextView>(R.id.tvOrderGoodsPrice).text =
                        SpanUtil.setMoneySymbol(data.order_return_goods.price)
                    findViewById<TextView>(R.id.tvOrderGoodsNumber).text =
                        "X${intent.getStringExtra(GOODS_NUMBER)}"
                    findViewById<TextView>(R.id.tvOrderInfo).text =
                        data.order_return_goods.goods_info
                    // An empty image list skips setNewData, so a reload with no images keeps
                    // whatever pictures the adapter already shows.
                    if (data.order_return_goods.images.isNotEmpty()) {
                        pictureAdapter.setNewData(data.order_return_goods.images.toMutableList())
                    }
                    // Statuses -2 (cancelled), 4 and 5 hide the undo button, and 1 shows the send
                    // button. The send button is hidden first on every load; the undo button is
                    // not reset in the other branches, so a reload that moves to another status
                    // keeps its earlier visibility. Unknown codes leave the status
                    // text unchanged.
                    findViewById<TextView>(R.id.tvRefundSend).visibility = View.GONE
                    when (data.order_return_goods.status) {
                        -2 -> {
                            findViewById<TextView>(R.id.tvOrderDetailStatus).text =
                                getString(R.string.user_cancel)
                            findViewById<TextView>(R.id.tvRefundUndo).visibility =
                                View.GONE
                        }
                        -1 -> {
                            findViewById<TextView>(R.id.tvOrderDetailStatus).text =
                                getString(R.string.no_through)
                        }
                        0 -> {
                            findViewById<TextView>(R.id.tvOrderDetailStatus).text =
                                getString(R.string.to_audit)
                        }
                        1 -> {
                            findViewById<TextView>(R.id.tvOrderDetailStatus).text =
                                getString(R.string.through)
                            findViewById<TextView>(R.id.tvRefundSend).visibility =
                                View.VISIBLE
                        }
                        2 -> {
                            findViewById<TextView>(R.id.tvOrderDetailStatus).text =
                                getString(R.string.shipped)
                        }
                        3 -> {
                            findViewById<TextView>(R.id.tvOrderDetailStatus).text =
                                getString(R.string.received)
                        }
                        4 -> {
                            findViewById<TextView>(R.id.tvOrderDetailStatus).text =
                                getString(R.string.replacement_to_complete)
                            findViewById<TextView>(R.id.tvRefundUndo).visibility =
                                View.GONE
                        }
                        5 -> {
                            findViewById<TextView>(R.id.tvOrderDetailStatus).text =
                                getString(R.string.refund_to_complete)
                            findViewById<TextView>(R.id.tvRefundUndo).visibility =
                                View.GONE
                        }
                        else -> {
                        }
                    }

                    // The listener is set again on every successful load, but the button is
                    // clickable only when status 1 made it visible. The shipping screen reports
                    // back through requestCodeShippingCode.
                    findViewById<TextView>(R.id.tvRefundSend).setOnClickListener {
                        OrderRefundShippingActivity.open(
                            this,
                            intent.getLongExtra(ORDER_GOODS_ID, 0),
                            requestCodeShippingCode,
                            intent.getStringExtra(GOODS_NAME)!!,
                            intent.getStringExtra(GOODS_NUMBER)!!,
                        )
                    }

                }
            }
        }

        viewModel.cancelReturnGoodsLiveData.observe(this) {
            // The base class's handler gets every emission, including non-success ones, before the
            // success check.
            handlerResponseStatus(it.status, it.statusTip)
            if (it.status == HttpResponseStatus.Status.SUCCESS) {
                // On success, list refresh events for the all, send, receive and complete tabs and
                // a NewRefreshEvent(1) are posted before finish. This lets their listeners update
                // before this screen closes.
                RxBus.post(
                    OrderListRefreshEvent(
                        listOf(
                            Type.ALL,
                            Type.SEND,
                            Type.RECEIVE,
                            Type.COMPLETE,
                        )
                    )
                )
                RxBus.post(NewRefreshEvent(1))
                finish()

            }
        }

        mineViewModel.findCustomerServiceData.observe(this) { result ->
            handlerCenterResponseStatus(result.status, result.statusTip)
            when (result.status) {
                HttpResponseStatus.Status.SUCCESS -> {
                    val response =
                        result.response as FindCustomerServiceResponse? ?: return@observe
                    response.data?.let {
                        // A null shop_user_id falls back to the fixed value 99989 before the chat
                        // is opened.
                        shopUserId = it.shop_user_id ?: 99989
                        // The chat gets the "order" tag with the shop fields and orderId saved by
                        // the last successful detail load.
                        GoToChatActivity.start(
                            this, shopUserId, shopId, shopName, shopImg, "order", orderId
                        )
                    }
                }
                HttpResponseStatus.Status.FAILURE -> {
                    // A failure only prints the exception, and no chat is opened.
                    result.exception?.printStackTrace()
                }
                else -> {
                }
            }
        }
    }
}
