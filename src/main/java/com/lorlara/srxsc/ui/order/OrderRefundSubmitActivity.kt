/*
 * Collects a refund, return or exchange request for one order item and submits it. The caller
 * starts it through refund(), which passes an OrderRefundUI extra; initData copies the item id and
 * type from it into viewModel.entity and fills the views. initUI wires the two pickers, the
 * picture grid, the input filters and the submit button; submit writes the typed fields into the
 * same viewModel.entity and calls refundSubmit. initViewModel watches the result, broadcasts list
 * refresh events on success and closes the screen, while onActivityResult adds the pictures chosen
 * in the picker to the grid.
 */
package com.lorlara.srxsc.ui.order

import android.Manifest
import android.app.Activity
import android.content.Intent
import android.text.Editable
import android.text.TextWatcher
import android.view.View
import android.widget.EditText
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.lorlara.lib.base.ViewModelActivity
import com.lorlara.lib.bus.RxBus
import com.lorlara.lib.http.HttpResponseStatus
import com.lorlara.lib.utils.SpanUtil
import com.lorlara.lib.widget.TitleBar
import com.lorlara.srxsc.R
import com.lorlara.srxsc.adapter.order.FindPictureAdapter
import com.lorlara.srxsc.entity.order.FindPictureEntity
import com.lorlara.srxsc.entity.order.OrderRefundUI
import com.lorlara.srxsc.popup.OrderReceiveReasonPopupWindow
import com.lorlara.srxsc.popup.OrderReceiveStatusPopupWindow
import com.lorlara.srxsc.utils.ImageUtils
import com.lorlara.srxsc.utils.MatisseUtils
import com.lorlara.srxsc.v2.ui.order.NewRefreshEvent
import com.lorlara.srxsc.vm.RefundViewModel
import com.zhihu.matisse.Matisse

import java.math.BigDecimal

class OrderRefundSubmitActivity :
    ViewModelActivity<RefundViewModel>(R.layout.activity_order_refund_submit) {

    companion object {
        private const val EXTRA_DATA = "data"

        /**
         * Passes the data as an intent extra that initData and both amount watchers read back with
         * getSerializableExtra; with FLAG_ACTIVITY_SINGLE_TOP, a launch while this screen is
         * already on top does not stack a second copy.
         */
        fun refund(activity: Activity, data: OrderRefundUI) {
            val intent = Intent(activity, OrderRefundSubmitActivity::class.java)
                .putExtra(EXTRA_DATA, data).addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP)
            activity.startActivity(intent)
        }
    }

    /**
     * Sent with the picker request and checked again in onActivityResult, so only results from
     * that picker are turned into pictures.
     */
    private val requestCodePicture = 1010

    /**
     * 选择货物状态弹窗
     */
    private val statusPopupWindow by lazy {
        // The picked position goes into entity.goodsStatus and the label into the view; the submit
        // check looks at the label text, not at the entity.
        OrderReceiveStatusPopupWindow(this) { position, content ->
            // 刷新退货状态
            findViewById<TextView>(R.id.tvChangeGoodsStatus).text = content
            viewModel.entity.goodsStatus = position
        }
    }

    /**
     * 选择退款原因弹窗
     */
    private val reasonPopupWindow by lazy {
        // The reason is kept both as the visible text and in entity.reason; submit validates the
        // visible text.
        OrderReceiveReasonPopupWindow(this) {
            findViewById<TextView>(R.id.tvRefundReason).text = it
            viewModel.entity.reason = it
        }
    }

    /**
     * The 6 here matches the 6 used when working out how many more pictures the picker may return.
     */
    private val pictureAdapter = FindPictureAdapter(6)

    /**
     * Scoped to this activity through ViewModelProvider, so the entity that the popups and submit
     * write into is the same instance throughout.
     */
    override fun setViewModel(): RefundViewModel {
        val factory = ViewModelProvider.AndroidViewModelFactory(application)
        return ViewModelProvider(this, factory).get(RefundViewModel::class.java)
    }

    override fun statusTitleBar(): View {
        return findViewById<TitleBar>(R.id.titleRefund)
    }

    override fun initUI() {
        findViewById<FrameLayout>(R.id.viewChangeGoodsStatus).setOnClickListener {
            // 显示退货状态的弹框
            statusPopupWindow.showPopupWindow()
        }
        findViewById<FrameLayout>(R.id.viewRefundReason).setOnClickListener {
            // 显示退货原因
            reasonPopupWindow.showPopupWindow()
        }
        // Shows the pictures three per row.
        findViewById<RecyclerView>(R.id.rvRefundPicture).layoutManager =
            GridLayoutManager(this, 3)
        findViewById<RecyclerView>(R.id.rvRefundPicture).adapter = pictureAdapter
        // Only the add tile reacts to a tap; picture tiles do nothing here. The picker limit is 6
        // minus the real pictures, e.g. with 2 pictures already added the picker may return at
        // most 4.
        pictureAdapter.setOnItemClickListener { adapter, view, position ->
            val item = adapter.data[position] as FindPictureEntity
            if (item.itemType == FindPictureEntity.TYPE_ADD) {
                requestPermission(
                    Manifest.permission.READ_EXTERNAL_STORAGE,
                    onGrant = {
                        MatisseUtils.selectPicture(
                            this,
                            requestCodePicture,
                            6 - pictureAdapter.getRealPictureCount()
                        )
                    }, onDeny = {
                        // 被拒绝
                        val string = getString(R.string.read_permission_deny)
                        toast(string)
                    }
                )
            }
        }
        // Only the delete icon inside a tile removes that picture.
        pictureAdapter.setOnItemChildClickListener { adapter, view, position ->
            if (view.id == R.id.ivPicDelete) pictureAdapter.deletePicture(position)
        }
        // Checks run in a fixed order (goods status, reason, amount) and the first failure shows a
        // toast and stops the submit; points and the description are not checked, and the
        // description may be null.
        findViewById<TextView>(R.id.tvRefundSubmit).setOnClickListener {
            // 判断是退货还是退款
            val entity = viewModel.entity
            // Type 1 is the same value that makes the goods status row visible in initData, so the
            // status is required only when that row is shown.
            if (entity.type == 1) {
                // 没有选择退货状态
                val text = findViewById<TextView>(R.id.tvChangeGoodsStatus).text
                if (text.isNullOrEmpty()) {
                    val string = getString(R.string.please_select_status)
                    toast(string)
                    return@setOnClickListener
                }
            }
            // 判断输入原因
            val text = findViewById<TextView>(R.id.tvRefundReason).text
            if (text.isNullOrBlank()) {
                val string = getString(R.string.refund_reason_hint)
                toast(string)
                return@setOnClickListener
            }
            // 判断金额
            val amount = findViewById<EditText>(R.id.etRefundAmount).text
            if (amount.isNullOrBlank()) {
                val string = getString(R.string.please_input_refund_amount)
                toast(string)
                return@setOnClickListener
            }
            viewModel.entity.apply {
                // The raw text is sent as is; the watchers below keep it in the normalized form.
                this.returnAmount = findViewById<EditText>(R.id.etRefundAmount).text.toString()
                this.returnScore = findViewById<EditText>(R.id.etRefundPoint).text.toString()
                this.desc = findViewById<EditText>(R.id.etRefundReason).text?.toString()
            }
            // The whole adapter list is passed, including the add tile.
            viewModel.refundSubmit(pictureAdapter.data)
        }
        // Each edit made to s inside afterTextChanged fires this watcher again, so cleanup can
        // take several passes. Empty becomes "0"; a leading "00" loses one zero; ".5" becomes
        // "0.5"; a third decimal is trimmed, e.g. "1.234" has index 1 and length 5, 3 < 4, so it
        // becomes "1.23", while "1.23" stays because 3 < 3 is false.
        findViewById<EditText>(R.id.etRefundAmount).addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(s: Editable?) {
                if (s.isNullOrEmpty()) s?.replace(0, s.length, "0")
                else {
                    // 不能输入00
                    if (s.startsWith("00")) {
                        s.delete(0, 1)
                    }
                    // 判断到是第几个小数点
                    val index = s.indexOf('.')
                    if (index == 0) {
                        // 小数点之前添加0
                        s.insert(0, "0")
                    } else if (index > 0 && index + 2 < s.length - 1) {
                        //  只能有两位小数
                        s.delete(s.length - 1, s.length)
                    }
                    // 判断退货加的价格不能大于商品的价格
                    val extra = intent.getSerializableExtra(EXTRA_DATA)
                    (extra as? OrderRefundUI)?.apply {
                        // The value is capped at the goods price from the launch extra, e.g. price
                        // "99.00" and input "120" turns the field into "99.00".
                        val priceInput = BigDecimal(s.toString())
                        val priceExtra = BigDecimal(goodsPrice)
                        if (priceInput > priceExtra) {
                            s.replace(0, s.length, goodsPrice)
                        }
                    }
                }
            }

            override fun beforeTextChanged(text: CharSequence?, start: Int, count: Int, after: Int) {}

            override fun onTextChanged(text: CharSequence?, start: Int, before: Int, count: Int) {}
        })
        // Follows the same cleanup steps as the amount field, but caps the value at deductScore
        // instead of the goods price.
        findViewById<EditText>(R.id.etRefundPoint).addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(s: Editable?) {
                if (s.isNullOrEmpty()) s?.replace(0, s.length, "0")
                else {
                    // 不能输入00
                    if (s.startsWith("00")) {
                        s.delete(0, 1)
                    }
                    // 判断到是第几个小数点
                    val index = s.indexOf('.')
                    if (index == 0) {
                        // 小数点之前添加0
                        s.insert(0, "0")
                    } else if (index > 0 && index + 2 < s.length - 1) {
                        //  只能有两位小数
                        s.delete(s.length - 1, s.length)
                    }
                    // 退还的积分不能大于抵扣的积分
                    val extra = intent.getSerializableExtra(EXTRA_DATA)
                    (extra as? OrderRefundUI)?.apply {
                        val priceInput = BigDecimal(s.toString())
                        val priceExtra = BigDecimal(deductScore)
                        if (priceInput > priceExtra) {
                            s.replace(0, s.length, deductScore)
                        }
                    }
                }
            }

            override fun beforeTextChanged(text: CharSequence?, start: Int, count: Int, after: Int) {}

            override fun onTextChanged(text: CharSequence?, start: Int, before: Int, count: Int) {}
        })
    }

    /**
     * If the extra is missing or is not an OrderRefundUI, the whole block is skipped and only the
     * add tile is added.
     */
    override fun initData() {
        val extra = intent.getSerializableExtra(EXTRA_DATA)
        (extra as? OrderRefundUI)?.apply refundData@{
            viewModel.entity.apply {
                // 设置订单商品的id
                goodsId = orderGoodsId
                // The label is needed because inside entity.apply a bare type would refer to the
                // entity's own field.
                type = this@refundData.type
            }
            goodsAvatar?.apply {
                // 显示商品图片
                ImageUtils.loadRoundCornerImage(
                    this@OrderRefundSubmitActivity,
                    findViewById<ImageView>(R.id.ivOrderGoods),
                    this
                )
            }
            // 显示商品名称
            findViewById<TextView>(R.id.tvOrderGoodsName).text = goodsName
            // 显示商品价格
            goodsPrice?.apply {
                findViewById<TextView>(R.id.tvOrderGoodsPrice).text =
                    SpanUtil.setMoneySymbol(this)
                // The amount field starts at the full goods price, so the user only has to lower
                // it.
                findViewById<EditText>(R.id.etRefundAmount).setText(this)
            }
            // 显示商品数量
            findViewById<TextView>(R.id.tvOrderGoodsNumber).text = getString(
                R.string.count_format,
                goodsNum
            )
            // Type 0 and 1 pick their own titles; every other value falls back to the exchange
            // title.
            findViewById<TitleBar>(R.id.titleRefund).setTitleTextContent(
                getString(
                    when (type) {
                        0 -> R.string.order_refund
                        1 -> R.string.order_reBack
                        else -> R.string.order_change
                    }
                )
            )
            // 退货显示退货状态
            findViewById<FrameLayout>(R.id.viewChangeGoodsStatus).visibility = if (type == 1) View.VISIBLE else View.GONE
            // 有抵扣积分时显示积分退还
            if (!deductScore.isNullOrBlank() && BigDecimal(deductScore).compareTo(BigDecimal.ZERO) > 0) {
                findViewById<LinearLayout>(R.id.viewPoint).visibility = View.VISIBLE
                //默认抵扣
                findViewById<EditText>(R.id.etRefundPoint).setText(deductScore)
            } else {
                findViewById<LinearLayout>(R.id.viewPoint).visibility = View.GONE
            }
        }
        // 添加一个添加图片的icon
        pictureAdapter.addData(FindPictureEntity().apply {
            itemType = FindPictureEntity.TYPE_ADD
        })
    }

    override fun initViewModel() {
        // handlerResponseStatus sees every state; only SUCCESS goes on to show the server message,
        // post the refresh events and close the screen.
        viewModel.refundSubmitLiveData.observe(this) {
            handlerResponseStatus(it.status, it.statusTip)
            if (it.status == HttpResponseStatus.Status.SUCCESS) {
                toast(it.response?.msg.orEmpty())
                // 更新订单列表界面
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
                // Sent after the order list refresh event.
                RxBus.post(NewRefreshEvent(1))
                finish()
            }
        }
    }

    /**
     * Cancelled picks and results for other request codes are ignored.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (resultCode == Activity.RESULT_OK && requestCode == requestCodePicture) {
            // Matisse.obtainPathResult returns the chosen files as paths, and each path becomes a
            // TYPE_PIC entry; an empty selection leaves the grid unchanged.
            val pictures = Matisse.obtainPathResult(data)
            if (pictures.isNotEmpty()) {
                val pictureList = arrayListOf<FindPictureEntity>()
                pictures.forEach {
                    pictureList.add(FindPictureEntity(it).apply {
                        itemType = FindPictureEntity.TYPE_PIC
                    })
                }
                pictureAdapter.addPicture(pictureList)
            }
        }
    }
}
