/*
 * Collects and submits one after-sale request for a single order item. The companion's refund
 * starts it with an OrderRefundUI. initData reads that data, adapts the layout with setRefundType,
 * seeds viewModel.entity and asks for creation data. The first observer in initViewModel then
 * fills in goods details, amount, score and reason options from the response. Lazy popups write
 * the user's choices into the shared entity, and pictures come back through onActivityResult. The
 * submit button copies the remaining form values into entity and calls refundSubmitSub, and the
 * second observer refreshes order lists and closes the screen on success.
 */
package com.lorlara.srxsc.v2.ui.aftersale

import android.Manifest
import android.app.Activity
import android.content.Intent
import android.view.View
import android.view.View.GONE
import android.view.View.VISIBLE
import android.widget.LinearLayout
import android.widget.TextView
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.lorlara.lib.base.ViewModelActivity
import com.lorlara.lib.bus.RxBus
import com.lorlara.lib.http.BaseResponse
import com.lorlara.lib.http.HttpResponseStatus
import com.lorlara.lib.utils.SpanUtil
import com.lorlara.lib.widget.ClearEditText
import com.lorlara.lib.widget.TextWatcherWrapper
import com.lorlara.lib.widget.TitleBar
import com.lorlara.srxsc.R
import com.lorlara.srxsc.adapter.order.NewFindPictureAdapter
import com.lorlara.srxsc.entity.order.FindPictureEntity
import com.lorlara.srxsc.entity.order.OrderRefundUI
import com.lorlara.srxsc.popup.OrderReceiveReasonPopupWindow
import com.lorlara.srxsc.popup.OrderSaleReturnWayPopupWindow
import com.lorlara.srxsc.popup.RefundOnlyReasonPopupWindow
import com.lorlara.srxsc.ui.order.OrderListRefreshEvent
import com.lorlara.srxsc.ui.order.Type
import com.lorlara.srxsc.utils.ImageUtils
import com.lorlara.srxsc.utils.MatisseUtils
import com.lorlara.srxsc.v2.ui.aftersale.bean.OrderRGCreateResponse
import com.lorlara.srxsc.v2.ui.order.NewRefreshEvent
import com.lorlara.srxsc.v2.ui.search.setRemovePiont
import com.lorlara.srxsc.vm.RefundViewModel
import com.lorlara.srxsc.widget.popup.SingleTextBean
import com.lorlara.srxsc.widget.popup.SingleTextPopupWindow
import com.raltazo.mvvm.util.CommonUtil
import com.zhihu.matisse.Matisse
import java.math.BigDecimal

class NewOrderRefundSubmitActivity :
    ViewModelActivity<RefundViewModel>(R.layout.activity_order_refund_submit_new) {

    companion object {
        /**
         * Intent key for the launch data. initData reads it back with getSerializableExtra under
         * the same key.
         */
        private const val EXTRA_DATA = "data"

        /**
         * FLAG_ACTIVITY_SINGLE_TOP makes Android reuse an instance already at the top of the task
         * instead of stacking a second one.
         */
        fun refund(activity: Activity, data: OrderRefundUI) {
            val intent = Intent(activity, NewOrderRefundSubmitActivity::class.java)
                .putExtra(EXTRA_DATA, data)
                .addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP)
            activity.startActivity(intent)
        }
    }


    /**
     * Passed to MatisseUtils.selectPicture, and onActivityResult only handles results carrying
     * this code.
     */
    val requestCodePicture = 1010

    /**
     * Set from the launch data's type in initData.
     */
    var typeRefund = 1

    /**
     * Deducted score from the create response, kept as received. It stays empty until that
     * response arrives, and also when it has no refund_money or a null deduct_score.
     */
    private var deductScore = ""


    /**
     * Built on first use, which happens when viewTKWay is tapped. A pick shows its text in the
     * dark colour and stores the picked index as entity.return_way, replacing any default that
     * setRefundType put there.
     */
    private val saleReturnPopupWindow: OrderSaleReturnWayPopupWindow by lazy {
        OrderSaleReturnWayPopupWindow(this@NewOrderRefundSubmitActivity) { index, content ->

            findViewById<TextView>(R.id.tvTKTxt).text = content
            findViewById<TextView>(R.id.tvTKTxt).setTextColor(
                CommonUtil.getColor(
                    this@NewOrderRefundSubmitActivity,
                    R.color.black_33
                )
            )
            viewModel.entity.return_way = index
        }
    }

    private val reasonPopupWindow: OrderReceiveReasonPopupWindow by lazy {
        OrderReceiveReasonPopupWindow(this@NewOrderRefundSubmitActivity) { string ->
            findViewById<TextView>(R.id.tvRefundReasonText).text = string
            viewModel.entity.reason = string
        }
    }
    /**
     * Reason picker wired to viewRefundReason, with options supplied by setData in the
     * create-response observer. A pick replaces the label text that the submit check compares with
     * "请选择", so picking is what lets types below 2 pass that check.
     */
    private val reasonSTPopupWindow: SingleTextPopupWindow by lazy {
        SingleTextPopupWindow(this@NewOrderRefundSubmitActivity) { index, content ->
            findViewById<TextView>(R.id.tvRefundReasonText).text = content
            findViewById<TextView>(R.id.tvRefundReasonText).setTextColor(
                CommonUtil.getColor(
                    this@NewOrderRefundSubmitActivity,
                    R.color.black_33
                )
            )
            viewModel.entity.reason = content
        }
    }


    private val onlyReasonPopupWindow: RefundOnlyReasonPopupWindow by lazy {
        RefundOnlyReasonPopupWindow(this@NewOrderRefundSubmitActivity) { string ->
            findViewById<TextView>(R.id.tvRefundReasonText).text = string
            viewModel.entity.reason = string
        }
    }

    /**
     * Built through AndroidViewModelFactory and scoped to this activity, so the entity filled by
     * popups and submit lives in this one view model instance.
     */
    override fun setViewModel(): RefundViewModel {
        return ViewModelProvider(
            this,
            ViewModelProvider.AndroidViewModelFactory(application)
        ).get(
            RefundViewModel::class.java
        )
    }

    /**
     * Hands the title bar view to the base activity.
     */
    override fun statusTitleBar(): View? {
        return findViewById(R.id.titleRefund)
    }

    /**
     * Picture grid adapter, created with 6, which matches the 6 used for the picker limit.
     * initData appends the TYPE_ADD tile.
     */
    private val pictureAdapter =
        NewFindPictureAdapter(6)

    override fun initUI() {

        findViewById<LinearLayout>(R.id.viewRefundReason).setOnClickListener {
            reasonSTPopupWindow.showPopupWindow()
        }

        findViewById<LinearLayout>(R.id.viewTKWay).setOnClickListener {
            saleReturnPopupWindow.showPopupWindow()
        }

        // Three columns.
        findViewById<RecyclerView>(R.id.rvRefundPicture).run {
            layoutManager = GridLayoutManager(this@NewOrderRefundSubmitActivity, 3)
            adapter = pictureAdapter
            pictureAdapter.setOnItemClickListener { _, _, position ->
                if (pictureAdapter.data[position].itemType == FindPictureEntity.TYPE_ADD) {
                    requestPermission(Manifest.permission.READ_EXTERNAL_STORAGE, {
                        MatisseUtils.selectPicture(
                            this@NewOrderRefundSubmitActivity,
                            requestCodePicture,
                            6 - pictureAdapter.realPictureCount
                        )
                    }, {
                        toast(getString(R.string.read_permission_deny))
                    })
                }
            }

            // Only a tap on the delete icon removes the picture at that position.
            pictureAdapter.setOnItemChildClickListener { adapter, view, position ->
                if (view.id == R.id.ivPicDelete) {
                    pictureAdapter.deletePicture(position)
                }
            }

        }

        // Example: after typing 37 characters the counter reads "37/200".
        findViewById<ClearEditText>(R.id.etRefundReason).addTextChangedListener(TextWatcherWrapper {
            //更新已输入字数
            findViewById<TextView>(R.id.tvTxtNum).text = "${it.toString().length}/200"
        })
        // Validates, then copies the form into entity before calling the view model, because
        // refundSubmitSub is given only the picture list.
        findViewById<TextView>(R.id.tvRefundSubmit).setOnClickListener {
            val refundReason = findViewById<TextView>(R.id.tvRefundReasonText).text.toString()
            // Only types 0 and 1 show the pickable reason row. Types 2, 5 and 6 show fixed text in
            // the second row and skip this check.
            if (viewModel.entity.type < 2 && refundReason == "请选择") {
                showToast("请选择申请原因", this@NewOrderRefundSubmitActivity)
                return@setOnClickListener
            }
            // The amount is taken from the displayed label without the currency prefix added when
            // the create response arrived; if the response had no actual_amount, this is whatever
            // the layout shows.
            viewModel.entity.returnAmount =
                findViewById<TextView>(R.id.tvRefundAmount).text.toString()
                    .removePrefix(getString(R.string.rmb_price))
            // The score is the deducted score as received in the create response.
            viewModel.entity.returnScore =
                deductScore
            // The description is null when the field has no Editable, and an empty string when
            // nothing was typed.
            viewModel.entity.desc = findViewById<ClearEditText>(R.id.etRefundReason).text?.toString()
            // Both result branches of the submit observer hide this dialog.
            showDialogLoadingView("正在加载数据中...")
            // The list passed includes the TYPE_ADD tile entry as well as the picked pictures.
            viewModel.refundSubmitSub(pictureAdapter.data)
        }

    }

    /**
     * Maps the after-sale type to visible sections, a default return_way, a type label and a page
     * title. Types 0, 1, 2, 5 and 6 are handled.
     */
    fun setRefundType(type: Int) {
        val type_str: String
        val title_str: String


        when (type) {
            // 仅退款
            0 -> {
                findViewById<LinearLayout>(R.id.viewRefundReason).visibility = VISIBLE
                findViewById<LinearLayout>(R.id.viewRefundReasonTwo).visibility = GONE
                findViewById<LinearLayout>(R.id.llRefundMoney).visibility = VISIBLE
                findViewById<LinearLayout>(R.id.viewTKWay).visibility = GONE
                // Refund-only has no return way row, so 0 is set here.
                viewModel.entity.return_way = 0
                type_str = "仅退款"
                title_str = "确认退款信息"
            }
            //退货退款
            1 -> {
                // This branch leaves return_way unchanged, so it keeps the entity's current value
                // until the user picks from saleReturnPopupWindow.
                findViewById<LinearLayout>(R.id.viewRefundReason).visibility = VISIBLE
                findViewById<LinearLayout>(R.id.viewRefundReasonTwo).visibility = GONE
                findViewById<LinearLayout>(R.id.llRefundMoney).visibility = VISIBLE
                findViewById<LinearLayout>(R.id.viewTKWay).visibility = VISIBLE

                type_str = "退货退款"
                title_str = "确认退货退款信息"
            }
            //换货
            2 -> {
                // Exchange uses a fixed reason shown in the second row instead of a picker.
                findViewById<LinearLayout>(R.id.viewRefundReason).visibility = GONE
                findViewById<LinearLayout>(R.id.viewRefundReasonTwo).visibility = VISIBLE
                findViewById<TextView>(R.id.tvRefundReasonTextTwo).text = "商品质量问题"
                findViewById<LinearLayout>(R.id.llRefundMoney).visibility = VISIBLE
                findViewById<LinearLayout>(R.id.viewTKWay).visibility = VISIBLE
                viewModel.entity.return_way = 1
                type_str = "换货"
                title_str = "确认换货信息"
            }
            //维修
            6 -> {
                findViewById<LinearLayout>(R.id.viewRefundReason).visibility = GONE
                findViewById<LinearLayout>(R.id.viewRefundReasonTwo).visibility = VISIBLE
                findViewById<TextView>(R.id.tvRefundReasonTextTwo).text = "送返维修"
                findViewById<ClearEditText>(R.id.etRefundReason).hint = "请描述维修原因，有助于更好的处理售后问题"
                // Repair hides both the amount row and the return way row.
                findViewById<LinearLayout>(R.id.llRefundMoney).visibility = GONE
                findViewById<LinearLayout>(R.id.viewTKWay).visibility = GONE
                viewModel.entity.return_way = 1
                type_str = "维修"
                title_str = "确认维修信息"
            }
            //索赔
            5 -> {
                // Claim shows the amount row and a fixed reason, but no return way row.
                findViewById<LinearLayout>(R.id.viewRefundReason).visibility = GONE
                findViewById<LinearLayout>(R.id.viewRefundReasonTwo).visibility = VISIBLE
                findViewById<TextView>(R.id.tvRefundReasonTextTwo).text = "商品破损/质量问题/坏果/变质"
                findViewById<LinearLayout>(R.id.llRefundMoney).visibility = VISIBLE
                findViewById<LinearLayout>(R.id.viewTKWay).visibility = GONE
                viewModel.entity.return_way = 0

                type_str = "索赔"
                title_str = "确认索赔信息"
            }
            // 未知类型
            else -> {
                type_str = ""
                title_str = ""
            }
        }
        findViewById<TextView>(R.id.tvAfterSaleType).text = type_str
        findViewById<TitleBar>(R.id.titleRefund).setTitleTextContent(title_str)
    }

    /**
     * The as? cast turns a missing or mismatched extra into null. That skips type setup and the
     * create request, leaving only the add tile.
     */
    override fun initData() {
        val data = intent.getSerializableExtra(EXTRA_DATA) as? OrderRefundUI
        data?.let {
            typeRefund = it.type
            setRefundType(it.type)
            viewModel.entity.run {
                goodsId = it.orderGoodsId
                type = it.type
            }
            // Both ids go to the request as strings; the type is converted by concatenating it
            // with an empty string.
            viewModel.returnGoodsCreateNew(it.orderGoodsId.toString(), "" + it.type)
        }
        // Appended in every case, so the grid always starts with the add tile as its single entry.
        pictureAdapter.addData(FindPictureEntity().apply {
            itemType = FindPictureEntity.TYPE_ADD
        })

    }


    /**
     * Nothing here shows a loading dialog for the create request, so only the submit observer
     * hides one.
     */
    override fun initViewModel() {
        viewModel.returnGoodsCreateNewLiveData.observe(this) {
            when (it.status) {
                HttpResponseStatus.Status.SUCCESS -> {
                    (it.response as? OrderRGCreateResponse)?.let { result ->
                        result.data?.let {
                            it.order_goods?.let { order_goods ->
                                findViewById<TextView>(R.id.tvOrderGoodsSpec).text =
                                    order_goods.spec_key_name ?: ""
                                ImageUtils.loadRoundCornerImage(
                                    this@NewOrderRefundSubmitActivity,
                                    findViewById(R.id.ivOrderGoods),
                                    order_goods.image
                                )
                                findViewById<TextView>(R.id.tvOrderGoodsName).text =
                                    order_goods.goods_name
                                // A null price leaves the price label unchanged.
                                order_goods.price?.let {
                                    findViewById<TextView>(R.id.tvOrderGoodsPrice).text =
                                        SpanUtil.setMoneySymbol(it)
                                }

                                findViewById<TextView>(R.id.tvOrderGoodsNumber).text =
                                    getString(
                                        R.string.count_format,
                                        order_goods.goods_num
                                    )
                            }

                            it.refund_money?.let { refundmoney ->
                                deductScore = refundmoney.deduct_score ?: ""
                                // The label is the rmb_price string followed by setRemovePiont of
                                // actual_amount. Submit strips that same prefix to get
                                // returnAmount.
                                refundmoney.actual_amount?.let {
                                    findViewById<TextView>(R.id.tvRefundAmount).text =
                                        getString(R.string.rmb_price) + setRemovePiont(it)
                                }
                                // The score row shows only for a non-empty score greater than zero
                                // as a BigDecimal. For example, "0" or "0.00" hides it, while "15"
                                // shows "积分： 15".
                                if (!refundmoney.deduct_score.isNullOrEmpty() && BigDecimal(
                                        refundmoney.deduct_score
                                    )
                                        .compareTo(BigDecimal.ZERO) > 0
                                ) {
                                    findViewById<TextView>(R.id.etRefundPoint).visibility = VISIBLE
                                    findViewById<TextView>(R.id.etRefundPoint).text =
                                        "积分： ${refundmoney.deduct_score}"
                                } else {
                                    findViewById<TextView>(R.id.etRefundPoint).visibility = GONE
                                }
                            }

                            // The list is rebuilt on every successful response. Null
                            // refund_reasons gives an empty list, which is still set with the
                            // "申请原因" title.
                            val reasonList = mutableListOf<SingleTextBean>()
                            it.refund_reasons?.run {
                                this.forEach { str ->
                                    reasonList.add(SingleTextBean(str))
                                }
                            }
                            reasonSTPopupWindow.setData(reasonList, "申请原因")
                        }
                    }
                }
                // A failed create request only prints the error and toasts statusTip; the screen
                // stays open.
                HttpResponseStatus.Status.FAILURE -> {
                    it.exception?.printStackTrace()
                    showToast(it.statusTip, this)

                }
                else -> {
                }
            }
        }
        // Success and failure both hide the loading dialog shown by the submit button.
        viewModel.newRefundSubmitLiveData.observe(this) {
            when (it.status) {
                HttpResponseStatus.Status.SUCCESS -> {
                    hideDialogLoadingView()

                    // Shows the server message, or an empty toast when the response is not a
                    // BaseResponse.
                    toast((it.response as? BaseResponse)?.msg ?: "")
                    // These events tell other screens to refresh: the ALL, SEND, RECEIVE and
                    // COMPLETE order tabs, plus the new-style list with argument 1. The screen
                    // then closes.
                    RxBus.post(OrderListRefreshEvent(listOf(Type.ALL, Type.SEND, Type.RECEIVE, Type.COMPLETE)))
                    RxBus.post(NewRefreshEvent(1))
                    finish()
                }
                HttpResponseStatus.Status.FAILURE -> {
                    hideDialogLoadingView()

                    it.exception?.printStackTrace()
                    // On failure the screen stays open so the user can submit again.
                    handlerResponseStatus(it.status, it.statusTip)
                }
                else -> {
                }
            }
        }
    }


    /**
     * Only RESULT_OK with requestCodePicture is handled. Each returned path becomes a TYPE_PIC
     * entity, and they are added in one addPicture call. An empty selection changes nothing.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (resultCode == Activity.RESULT_OK) {
            if (requestCode == requestCodePicture) {
                //图片选择
                val results = Matisse.obtainPathResult(data)
                if (results.isNotEmpty()) {
                    pictureAdapter.addPicture(
                        results.map { pic ->
                            FindPictureEntity(pic).apply {
                                itemType = FindPictureEntity.TYPE_PIC
                            }
                        }
                    )
                }
            }
        }
    }

}
