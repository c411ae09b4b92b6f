/*
 * Shows one after-sale record for a single order item and lets the user cancel it, submit return
 * shipping details, copy the return address, track shipping or open a customer service chat.
 * initData requests the record through RefundViewModel using the order-goods id from the launching
 * intent. The goodsReturnInfoData observer fills the order, address and goods views, stores the
 * express number, shop id and order id in fields, and finally calls setStatus, which picks the
 * title, texts and visible buttons for the status code. The click handlers read those stored
 * fields, so they act on zero or empty values until a detail load has succeeded.
 */
package com.lorlara.srxsc.v2.ui.aftersale

import android.content.Context
import android.content.Intent
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import androidx.activity.viewModels
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.raltazo.mvvm.util.RxClipboardUtil
import com.lorlara.lib.base.ViewModelActivity
import com.lorlara.lib.bus.RxBus
import com.lorlara.lib.http.HttpResponseStatus
import com.lorlara.lib.widget.TitleBar
import com.lorlara.srxsc.R
import com.lorlara.srxsc.adapter.order.OrderRefundAdapter
import com.lorlara.srxsc.popup.UploadWLNPopupWindow
import com.lorlara.srxsc.ui.order.OrderListRefreshEvent
import com.lorlara.srxsc.ui.order.OrderShippingListActivity
import com.lorlara.srxsc.ui.order.Type
import com.lorlara.srxsc.utils.ImageUtils
import com.lorlara.srxsc.v2.ui.aftersale.bean.OrderGRInfoResponse
import com.lorlara.srxsc.v2.ui.chat.GoToChatActivity
import com.lorlara.srxsc.v2.ui.chat.modle.FindCustomerServiceBean
import com.lorlara.srxsc.v2.ui.chat.modle.FindCustomerServiceResponse
import com.lorlara.srxsc.v2.ui.logistics.OrderShippingActivityNew
import com.lorlara.srxsc.v2.ui.order.NewRefreshEvent
import com.lorlara.srxsc.v2.ui.search.setRemovePiont
import com.lorlara.srxsc.vm.MineViewModel
import com.lorlara.srxsc.vm.RefundViewModel
import java.math.BigDecimal

class NewGoodsReturnDetailActivity :
    ViewModelActivity<RefundViewModel>(R.layout.activity_goods_return_detail_new) {
    /**
     * Taken from order_info of the last loaded record; used to list shipments when there is no
     * express number, and passed as productId to the chat screen.
     */
    private var orderId = 0
    /**
     * Set from shop_id of the loaded record and converted with toInt() for the customer service
     * lookup, so only the low 32 bits reach that call.
     */
    private var shopId = 0L
    /**
     * These three are filled from the customer service response just before the chat screen opens;
     * they start as 0 and empty strings.
     */
    private var shopUserId = 0
    private var shopName = ""
    private var shopImg = ""

    /**
     * Read from the intent; in setStatus, status 1 with "0" or "5" shows the waiting-for-refund
     * layout instead of the send-back layout.
     */
    private var goodsType = ""

    /**
     * Separate view model used only for the customer service lookup, so its LiveData does not mix
     * with the refund requests.
     */
    val mineViewModel by viewModels<MineViewModel>()

    /**
     * The provider is scoped to this activity, so it returns the same RefundViewModel instance for
     * repeated calls within the activity's lifetime.
     */
    override fun setViewModel(): RefundViewModel {
        return ViewModelProvider(
            this,
            ViewModelProvider.AndroidViewModelFactory(application)
        ).get(RefundViewModel::class.java)
    }

    override fun statusTitleBar(): View = findViewById(R.id.titleGoodsReturnDetail)

    override fun initUI() {
        // A missing extra becomes "", which matches neither "0" nor "5", so status 1 then takes
        // the send-back branch.
        goodsType = intent.getStringExtra(GOODS_TYPE) ?: ""
        val rvRefundDetail = findViewById<RecyclerView>(R.id.rvRefundDetail)
        rvRefundDetail.hasFixedSize()
        // Pictures are laid out three per row.
        rvRefundDetail.layoutManager = GridLayoutManager(this, 3)
        rvRefundDetail.adapter = pictureAdapter
        // The cancel button and the title bar's right action send the same cancel request; with no
        // extra the id sent is "0".
        findViewById<TextView>(R.id.tvRefundUndo).setOnClickListener {
            viewModel.cancelReturnGoods(intent.getLongExtra(ORDER_GOODS_ID, 0).toString())
        }

        findViewById<TitleBar>(R.id.titleGoodsReturnDetail).setRightClickListener {
            viewModel.cancelReturnGoods(intent.getLongExtra(ORDER_GOODS_ID, 0).toString())
        }

        // Uses the shop id from the last successful detail load; before that the lookup is made
        // with 0.
        findViewById<LinearLayout>(R.id.llRefundCustomer).setOnClickListener {
            mineViewModel.findCustomerService(shopId.toInt())
        }

        findViewById<TextView>(R.id.tvCopyAddress).setOnClickListener {
            // addressTXT stays empty until a record with a return address has loaded.
            RxClipboardUtil.copyText(this, addressTXT)
            showToast("复制成功",this)
        }

        findViewById<TextView>(R.id.tvRefundSend).setOnClickListener {
            // The popup's callback, defined in uploadWLNPopupWindow, submits the delivery; the
            // button is disabled whenever the detail load fails.
            uploadWLNPopupWindow.showPopupWindow()
        }
        findViewById<TextView>(R.id.tvExpressLook).setOnClickListener {
            // With no express number on the record, the shipment list for the order is opened
            // instead of the tracking page for one number.
            if (expressSN.isEmpty()) {
                OrderShippingListActivity.start(this@NewGoodsReturnDetailActivity, "$orderId")
            } else {
                OrderShippingActivityNew.start(this@NewGoodsReturnDetailActivity, expressSN)
            }
        }
    }

    override fun initData() {
        // The loading dialog is hidden only by the SUCCESS or FAILURE branch of the
        // goodsReturnInfoData observer.
        showDialogLoadingView("加载中...")
        viewModel.goodsReturnInfo(intent.getLongExtra(ORDER_GOODS_ID, 0))
    }

    override fun initViewModel() {
        // After a successful delivery submit, other screens are told to refresh and the record is
        // loaded again so the status and buttons move on; this reload shows no loading dialog.
        viewModel.submitDeliveryListLiveData.observe(this) {
            handlerResponseStatus(it.status, it.statusTip)
            if (it.status == HttpResponseStatus.Status.SUCCESS) {
                toast(it.response?.msg ?: getString(R.string.submit_success))
                RxBus.post(NewRefreshEvent(1))
                viewModel.goodsReturnInfo(intent.getLongExtra(ORDER_GOODS_ID, 0))
            }
        }

        // Each emission with SUCCESS rebuilds the whole page; the loading state falls into the
        // empty else branch.
        viewModel.goodsReturnInfoData.observe(this) {
            when (it.status) {
                HttpResponseStatus.Status.SUCCESS -> {
                    hideDialogLoadingView()
                    // A missing response or data returns early after the dialog is hidden, leaving
                    // the views and stored fields as they were.
                    val response = it.response as OrderGRInfoResponse? ?: return@observe
                    val data = response.data ?: return@observe
                    findViewById<TextView>(R.id.tvOrderTime).text = data.create_time
                    // Stored for the express lookup button; a null becomes "", which selects the
                    // shipment-list path.
                    expressSN = data.express_sn ?: ""
                    shopId = data.shop_id ?: 0
                    data.order_info?.let { orderInfoBean ->
                        orderId = orderInfoBean.order_id ?: 0
                        findViewById<TextView>(R.id.tvOrderSN).text = orderInfoBean.order_sn

                        findViewById<TextView>(R.id.tvOrderCreateTime).text =
                            orderInfoBean.create_time
                        findViewById<TextView>(R.id.tvOrderPayWay).text = orderInfoBean.pay_way
                    }

                    // The address block is shown only when address text is present; setStatus runs
                    // afterwards and hides it for every status except the send-back case of status
                    // 1, which leaves this choice in place.
                    data.return_address?.let { address ->
                        findViewById<LinearLayout>(R.id.llReturnAddress).visibility =
                            if (address.address.isNullOrEmpty()) View.GONE else View.VISIBLE
                        findViewById<TextView>(R.id.tvNameMobile).text =
                            "${address.name ?: ""}  ${address.mobile ?: ""}"
                        findViewById<TextView>(R.id.tvAddress).text = address.address ?: ""
                        // Name, mobile and address are joined with no separator for the clipboard,
                        // unlike the two spaces used in the displayed name line.
                        addressTXT = "${address.name}${address.mobile}${address.address}"
                    }

                    data.order_goods?.let { orderGoodsBean ->
                        ImageUtils.loadRoundCornerImage(
                            this,
                            findViewById(R.id.ivOrderGoods),
                            orderGoodsBean.image
                        )
                        findViewById<TextView>(R.id.tvOrderGoodsPrice).text =
                            getString(R.string.rmb_price) + setRemovePiont(orderGoodsBean.actual_amount)
                        findViewById<TextView>(R.id.tvOrderGoodsNumber).text =
                            "X" + intent.getStringExtra(GOODS_NUMBER)
                        findViewById<TextView>(R.id.tvOrderGoodsName).text =
                            orderGoodsBean.goods_name
                        // Shown only when the score parses to more than zero: "0.00" hides the
                        // view and "5" shows it. A non-numeric string makes toBigDecimal throw
                        // NumberFormatException. The text is set either way.
                        val score = orderGoodsBean.deduct_score
                        findViewById<TextView>(R.id.tvOrderGoodsScore).visibility =
                            if (!score.isNullOrEmpty() && score.toBigDecimal() > BigDecimal.ZERO) View.VISIBLE else View.GONE
                        findViewById<TextView>(R.id.tvOrderGoodsScore).text = "积分：" + score
                        findViewById<TextView>(R.id.tvOrderGoodsSpec).text =
                            intent.getStringExtra(GOODS_SPEC)
                    }
                    // Runs after the fields above are filled so its visibility choices override
                    // the ones made from the data.
                    setStatus(data.status)
                    // Undoes the disabling done by an earlier failed load.
                    findViewById<TextView>(R.id.tvRefundSend).isEnabled = true
                }
                HttpResponseStatus.Status.FAILURE -> {
                    hideDialogLoadingView()
                    // On failure the previously shown content stays, but sending delivery details
                    // is blocked until a load succeeds.
                    findViewById<TextView>(R.id.tvRefundSend).isEnabled = false
                }
                else -> {

                }
            }
        }
        // A successful cancel tells the order list to refresh its ALL, SEND, RECEIVE and COMPLETE
        // tabs, posts the same NewRefreshEvent as a delivery submit, then closes this screen.
        viewModel.cancelReturnGoodsLiveData.observe(this) {
            handlerResponseStatus(it.status, it.statusTip)
            if (it.status == HttpResponseStatus.Status.SUCCESS) {
                RxBus.post(
                    OrderListRefreshEvent(
                        listOf(
                            Type.ALL,
                            Type.SEND,
                            Type.RECEIVE,
                            Type.COMPLETE
                        )
                    )
                )
                RxBus.post(NewRefreshEvent(1))
                finish()
            }
        }


        // Every successful lookup opens a new chat screen linked to this order through
        // associated_type "order" and the stored orderId.
        mineViewModel.findCustomerServiceData.observe(this) {
            handlerCenterResponseStatus(it.status, it.statusTip)
            when (it.status) {
                HttpResponseStatus.Status.SUCCESS -> {
                    val findCustomerServiceResponse =
                        it.response as FindCustomerServiceResponse? ?: return@observe
                    val data: FindCustomerServiceBean =
                        findCustomerServiceResponse.data ?: return@observe
                    this@NewGoodsReturnDetailActivity.shopImg = data.shop_img ?: ""
                    this@NewGoodsReturnDetailActivity.shopName = data.shop_name ?: ""
                    // When the response has no shop user id, 99989 is used instead.
                    this@NewGoodsReturnDetailActivity.shopUserId = data.shop_user_id ?: 99989
                    GoToChatActivity.start(
                        context = this@NewGoodsReturnDetailActivity,
                        shopUserId = shopUserId,
                        shopId = shopId,
                        shopName = shopName,
                        shopImg = shopImg,
                        associated_type = "order",
                        productId = orderId
                    )
                }
                // Failures are only printed; any user message comes from
                // handlerCenterResponseStatus above.
                HttpResponseStatus.Status.FAILURE ->{

                    it.exception?.printStackTrace()
                }
                else -> {}
            }
        }
    }

    /**
     * 根据售后状态更新标题、状态文案和按钮显示
     */
    private fun setStatus(status: Int?) {
        // A null or unlisted status matches no branch, so the title, texts and buttons keep
        // whatever they showed before. Each branch sets the title, the two status texts, the
        // return-type label and the visibility of the cancel and send buttons.
        when (status) {
            -2 -> {
                findViewById<TitleBar>(R.id.titleGoodsReturnDetail).setTitleTextContent("售后关闭")
                findViewById<TextView>(R.id.tvOrderDetailStatus).text =
                    getString(R.string.user_cancel_two)
                findViewById<TextView>(R.id.tvStatusTxt).text =
                    getString(R.string.user_cancel_two_subtext)
                findViewById<TextView>(R.id.tvGoodStatusTxt).text = "退货退款"
                findViewById<TitleBar>(R.id.titleGoodsReturnDetail).showRight(false)
                findViewById<TextView>(R.id.tvRefundUndo).visibility = View.GONE
                findViewById<TextView>(R.id.tvRefundSend).visibility = View.GONE
                findViewById<LinearLayout>(R.id.llReturnAddress).visibility = View.GONE
            }
            -1 -> {
                findViewById<TitleBar>(R.id.titleGoodsReturnDetail).setTitleTextContent("售后")
                findViewById<TextView>(R.id.tvOrderDetailStatus).text =
                    getString(R.string.no_through_two)
                findViewById<TextView>(R.id.tvStatusTxt).text =
                    getString(R.string.no_through_two_subtext)
                findViewById<TextView>(R.id.tvGoodStatusTxt).text = "退货退款"
                findViewById<TitleBar>(R.id.titleGoodsReturnDetail).showRight(false)
                findViewById<TextView>(R.id.tvRefundUndo).visibility = View.GONE
                findViewById<TextView>(R.id.tvRefundSend).visibility = View.GONE
                findViewById<LinearLayout>(R.id.llReturnAddress).visibility = View.GONE
            }
            // Status 0 is the only case that shows the cancel button at the bottom; the title
            // bar's right action stays hidden.
            0 -> {
                findViewById<TitleBar>(R.id.titleGoodsReturnDetail).setTitleTextContent("等待通过")
                findViewById<TextView>(R.id.tvOrderDetailStatus).text =
                    getString(R.string.to_audit_two)
                findViewById<TextView>(R.id.tvStatusTxt).text =
                    getString(R.string.to_audit_two_subtext)
                findViewById<TextView>(R.id.tvGoodStatusTxt).text = "退货退款"
                findViewById<TitleBar>(R.id.titleGoodsReturnDetail).showRight(false)
                findViewById<TextView>(R.id.tvRefundUndo).visibility = View.VISIBLE
                findViewById<TextView>(R.id.tvRefundSend).visibility = View.GONE
                findViewById<LinearLayout>(R.id.llReturnAddress).visibility = View.GONE
            }
            // For status 1, goodsType "0" or "5" shows a waiting-for-refund text and no actions;
            // any other type shows the title bar's right action and the send button, and does not
            // touch the address block.
            1 -> {
                if (goodsType == "0" || goodsType == "5") {
                    findViewById<TitleBar>(R.id.titleGoodsReturnDetail).setTitleTextContent("售后中")
                    findViewById<TextView>(R.id.tvOrderDetailStatus).text =
                        getString(R.string.through_two)
                    findViewById<TextView>(R.id.tvStatusTxt).text = "等待商家退款中"
                    findViewById<TextView>(R.id.tvGoodStatusTxt).text = "退款退货"
                    findViewById<TitleBar>(R.id.titleGoodsReturnDetail).showRight(false)
                    findViewById<TextView>(R.id.tvRefundUndo).visibility = View.GONE
                    findViewById<TextView>(R.id.tvRefundSend).visibility = View.GONE
                    findViewById<LinearLayout>(R.id.llReturnAddress).visibility = View.GONE
                } else {
                    findViewById<TitleBar>(R.id.titleGoodsReturnDetail).setTitleTextContent("等待寄回")
                    findViewById<TextView>(R.id.tvOrderDetailStatus).text =
                        getString(R.string.through_two)
                    findViewById<TextView>(R.id.tvStatusTxt).text =
                        getString(R.string.through_two_subtext)
                    findViewById<TextView>(R.id.tvGoodStatusTxt).text = "退货退款"
                    findViewById<TitleBar>(R.id.titleGoodsReturnDetail).showRight(true)
                    findViewById<TextView>(R.id.tvRefundUndo).visibility = View.GONE
                    findViewById<TextView>(R.id.tvRefundSend).visibility = View.VISIBLE
                }
            }
            // Status 2 and 3 share the title and main text but use different sub-texts and
            // return-type labels.
            2 -> {
                findViewById<TitleBar>(R.id.titleGoodsReturnDetail).setTitleTextContent("售后中")
                findViewById<TextView>(R.id.tvOrderDetailStatus).text =
                    getString(R.string.received_two)
                findViewById<TextView>(R.id.tvStatusTxt).text =
                    getString(R.string.received_two_subtext)
                findViewById<TextView>(R.id.tvGoodStatusTxt).text = "退款退货"
                findViewById<TitleBar>(R.id.titleGoodsReturnDetail).showRight(false)
                findViewById<TextView>(R.id.tvRefundUndo).visibility = View.GONE
                findViewById<TextView>(R.id.tvRefundSend).visibility = View.GONE
                findViewById<LinearLayout>(R.id.llReturnAddress).visibility = View.GONE
            }
            3 -> {
                findViewById<TitleBar>(R.id.titleGoodsReturnDetail).setTitleTextContent("售后中")
                findViewById<TextView>(R.id.tvOrderDetailStatus).text =
                    getString(R.string.received_two)
                findViewById<TextView>(R.id.tvStatusTxt).text =
                    getString(R.string.received_two_subtext_wait)
                findViewById<TextView>(R.id.tvGoodStatusTxt).text = "换货"
                findViewById<TitleBar>(R.id.titleGoodsReturnDetail).showRight(false)
                findViewById<TextView>(R.id.tvRefundUndo).visibility = View.GONE
                findViewById<TextView>(R.id.tvRefundSend).visibility = View.GONE
                findViewById<LinearLayout>(R.id.llReturnAddress).visibility = View.GONE
            }
            // Status 4, 5 and 6 each set their own title and texts and hide every action and the
            // return address.
            4 -> {
                findViewById<TitleBar>(R.id.titleGoodsReturnDetail).setTitleTextContent("换货完成")
                findViewById<TextView>(R.id.tvOrderDetailStatus).text =
                    getString(R.string.replacement_to_complete)
                findViewById<TextView>(R.id.tvStatusTxt).text =
                    getString(R.string.replacement_to_complete_subtext)
                findViewById<TextView>(R.id.tvGoodStatusTxt).text = "换货"
                findViewById<TitleBar>(R.id.titleGoodsReturnDetail).showRight(false)
                findViewById<TextView>(R.id.tvRefundUndo).visibility = View.GONE
                findViewById<TextView>(R.id.tvRefundSend).visibility = View.GONE
                findViewById<LinearLayout>(R.id.llReturnAddress).visibility = View.GONE
            }
            5 -> {
                findViewById<TitleBar>(R.id.titleGoodsReturnDetail).setTitleTextContent("退款完成")
                findViewById<TextView>(R.id.tvOrderDetailStatus).text =
                    getString(R.string.refund_to_complete_two)
                findViewById<TextView>(R.id.tvStatusTxt).text =
                    getString(R.string.refund_to_complete_two_subtext)
                findViewById<TextView>(R.id.tvGoodStatusTxt).text = "退货退款"
                findViewById<TitleBar>(R.id.titleGoodsReturnDetail).showRight(false)
                findViewById<TextView>(R.id.tvRefundUndo).visibility = View.GONE
                findViewById<TextView>(R.id.tvRefundSend).visibility = View.GONE
                findViewById<LinearLayout>(R.id.llReturnAddress).visibility = View.GONE
            }
            6 -> {
                findViewById<TitleBar>(R.id.titleGoodsReturnDetail).setTitleTextContent("商品补寄中")
                findViewById<TextView>(R.id.tvOrderDetailStatus).text =
                    getString(R.string.shipped_two)
                findViewById<TextView>(R.id.tvStatusTxt).text =
                    getString(R.string.shipped_two_subtext)
                findViewById<TextView>(R.id.tvGoodStatusTxt).text = "换货"
                findViewById<TitleBar>(R.id.titleGoodsReturnDetail).showRight(false)
                findViewById<TextView>(R.id.tvRefundUndo).visibility = View.GONE
                findViewById<TextView>(R.id.tvRefundSend).visibility = View.GONE
                findViewById<LinearLayout>(R.id.llReturnAddress).visibility =
                    View.GONE

            }
        }
    }

    /**
     * Property initializers run during construction, so the adapter already exists when initUI
     * attaches it even though it is declared below.
     */
    private val pictureAdapter = OrderRefundAdapter()
    /**
     * Both fields start empty and are filled only by a successful detail load.
     */
    var addressTXT = ""
    var expressSN = ""

    /**
     * The popup is built on the first tap of the send button and then reused.
     */
    val uploadWLNPopupWindow: UploadWLNPopupWindow by lazy {
        UploadWLNPopupWindow(this) { content ->
            viewModel.entity.goodsId = intent.getLongExtra(ORDER_GOODS_ID, 0)
            viewModel.submitDelivery(content)
        }
    }

    companion object {
        /**
         * Unlike the other keys, this one is public and mutable; open and every read in this class
         * use the same key.
         */
        var ORDER_GOODS_ID = "orderGoodsID"
        private val GOODS_NAME = "goodsName"
        private val GOODS_SPEC = "goodsSpec"
        private val GOODS_NUMBER = "goodsNumber"
        private val GOODS_TYPE = "goodsType"

        /**
         * Passes the order-goods id and the display values the screen shows directly from the
         * intent; each call starts a new instance of this activity.
         */
        fun open(
            context: Context,
            orderGoodsID: Long,
            goodsName: String,
            goodsNumber: String,
            goodsSpec: String,
            goodsType: String
        ) {
            val intent = Intent(context, NewGoodsReturnDetailActivity::class.java)
                .putExtra(ORDER_GOODS_ID, orderGoodsID)
                .putExtra(GOODS_NAME, goodsName)
                .putExtra(GOODS_NUMBER, goodsNumber)
                .putExtra(GOODS_SPEC, goodsSpec)
                .putExtra(GOODS_TYPE, goodsType)
            context.startActivity(intent)
        }
    }

}
