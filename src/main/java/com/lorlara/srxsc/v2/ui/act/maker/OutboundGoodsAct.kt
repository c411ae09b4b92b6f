/*
 * Lets the user review goods picked on an earlier screen, choose a delivery address and a ship
 * date, and submit an outbound or send-to-customer request. The "type" extra picks one of three
 * request chains, each run through MakerViewModel. Each call's LiveData observer in createObserver
 * fires the next call, and the last one shows an OutboundDialog whose confirm button closes the
 * screen. The running total is recomputed from the adapter rows whenever a quantity changes,
 * either in the list or on the detail screen. A delivery address must be set, from the first saved
 * address or from the address picker, before submit does anything.
 */
package com.lorlara.srxsc.v2.ui.act.maker

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.os.Bundle
import androidx.activity.viewModels
import com.bigkoo.pickerview.builder.TimePickerBuilder
import com.bigkoo.pickerview.view.TimePickerView
import com.raltazo.mvvm.ext.init
import com.raltazo.mvvm.ext.parseState
import com.raltazo.mvvm.ext.setSingleClickListener
import com.raltazo.mvvm.util.CommonUtil
import com.raltazo.mvvm.util.LogUtils
import com.raltazo.mvvm.util.Preference
import com.raltazo.mvvm.util.RxTimeUtil
import com.raltazo.mvvm.widget.RxTitle
import com.lorlara.srxsc.R
import com.lorlara.srxsc.databinding.AcOutboundGoodsBinding
import com.lorlara.srxsc.entity.DetailsOfTheWarehouseBean
import com.lorlara.srxsc.entity.NoDeliveryListBeanNew
import com.lorlara.srxsc.entity.PostDepositGoodsBean
import com.lorlara.srxsc.entity.PurchaseNoteBean
import com.lorlara.srxsc.entity.order.AddressDetailEntity
import com.lorlara.srxsc.ui.mine.AddressManagerActivity
import com.lorlara.srxsc.utils.Tools
import com.lorlara.srxsc.v2.adapter.OutboundGoodsAdapter
import com.lorlara.srxsc.v2.base.BaseActivity
import com.lorlara.srxsc.v2.listener.OutboundClickListener
import com.lorlara.srxsc.vm.BaseModel
import com.lorlara.srxsc.vm.MakerViewModel
import com.lorlara.srxsc.widget.dialog.OutboundDialog
import org.greenrobot.eventbus.EventBus
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date

class OutboundGoodsAct : BaseActivity<BaseModel, AcOutboundGoodsBinding>() {
    /**
     * Screen-scoped view model; every network call and result stream below goes through it.
     */
    val viewModel: MakerViewModel by viewModels()
    /**
     * Read from the intent in initView; 0, 1 and any other value each take a different submit
     * chain.
     */
    var type: Int = 0
    val mAdapter: OutboundGoodsAdapter by lazy { OutboundGoodsAdapter(R.layout.item_rv_outbound_goods) }
    /**
     * Sum of unit price times quantity over all adapter rows, rebuilt from zero in each of three
     * places so it never drifts from the list.
     */
    var price: Double = 0.0
    var pvTime: TimePickerView? = null
    /**
     * Stored through Preference under the key "addressDetails"; this screen only reads
     * defaultAddress from it, when the user has no saved addresses.
     */
    var addressDetails: DetailsOfTheWarehouseBean by Preference<DetailsOfTheWarehouseBean>(
        "addressDetails",
        DetailsOfTheWarehouseBean()
    )
        private set

    override fun layoutId(): Int = R.layout.ac_outbound_goods

    /**
     * Stays empty until the address list or the picker result fills it, and submit is refused
     * while it is empty.
     */
    var user_address_id = ""
    override fun initView(savedInstanceState: Bundle?) {
        type = intent.getIntExtra("type", 0)
        val s = if (type == 1) "寄给客户" else "商品出库"
        findViewById<RxTitle>(R.id.rx_title).init(s, this)
        // The list extra is cast directly, so the starting screen must put a serializable
        // ArrayList of NoDeliveryListBeanNew under "list".
        val mArrayList =
            intent.getSerializableExtra("list") as ArrayList<NoDeliveryListBeanNew>
        mAdapter.setNewInstance(mArrayList)
        // Opens the item detail screen with its position and request code 998, so onActivityResult
        // can write the edited quantity back to the same row.
        mAdapter.setOnItemClickListener { adapter, view, position ->
            CommodityDetailsAct.open(
                this,
                position,
                mAdapter.data[position].goods_id,
                998
            )
        }
        mDatabind.apply {
            price = 0.0
            // Example: rows whose helpers give 10 × 2 and 5 × 3 make a price of 35.0, shown as
            // "¥35.0".
            mArrayList.forEach {
                price += Tools.deFormat(it.price).toDouble() * Tools.deFormatNumber(it.goods_num)
                    .toDouble()
            }
            // pvTime is built at the end of initView by prick(), so it is already set before the
            // user can tap here.
            tvTimeModify.setSingleClickListener {
                pvTime?.apply {
                    show()
                }
            }
            tvAddressModify.setSingleClickListener {
                AddressManagerActivity.selectAddress(this@OutboundGoodsAct, 999)
            }
            tvPrice.text = "¥$price"
            tvSum.text = "已选总数：" + 0
            recyclerView.adapter = mAdapter
            tvTime.text = "发货时间：${Tools.stampToDate(System.currentTimeMillis())}"
            // Submit needs an address first. Then type 0 buys and signs an order, type 1 confirms
            // in a dialog before signing, and any other type makes the deposit call at once.
            tvSure.setSingleClickListener {
                if (user_address_id.isEmpty()) {
                    showToast("请选择地址！")
                    return@setSingleClickListener
                }
                if (type == 0) {
                    // Joins every row id with commas and drops the final comma, so ids 3 and 7
                    // become "3,7".
                    val sb = StringBuilder()
                    mAdapter.data.forEach {
                        sb.append(it.id).append(",")
                    }
                    if (sb.isNotEmpty()) {
                        sb.deleteCharAt(sb.lastIndex)
                    }
                    viewModel.purchaseBuy(
                        sb.toString(),
                        if (type == 1) 2.toString() else 1.toString()
                    )
                } else if (type == 1) {
                    // Status 7 sets the dialog's mode. The sign call only happens when the user
                    // confirms, and its observer then makes the deposit call because type is 1.
                    var mOutboundDialog = OutboundDialog(this@OutboundGoodsAct)
                    mOutboundDialog.show()
                    mOutboundDialog.setStatus(7)
                    mOutboundDialog.setOutboundClickListener(object : OutboundClickListener {
                        override fun ok(
                            outboundCount: Int,
                            outboundStatus: Int
                        ) {
                            viewModel.purchaseSign("", 2.toString())
                        }
                    })
                } else {
                    // The first argument is the current time in whole seconds since the epoch.
                    viewModel.depositGoods(
                        PostDepositGoodsBean(
                            (System.currentTimeMillis() / 1000).toString(),
                            user_address_id,
                            if (type == 1) 2.toString() else 1.toString(),
                            mAdapter.data
                        )
                    )
                }
            }
        }
        // The adapter calls back after a row's quantity changes, and the total is recomputed the
        // same way as in the setup above.
        mAdapter.setOutboundGoodsClickListener(object : OutboundGoodsAdapter.OutboundGoodsClickListener {
            override fun onChangeNumberListener() {
                LogUtils.debugInfo("onChangeNumberListener:text")
                price = 0.0
                mAdapter.data.forEach {
                    price += Tools.deFormat(it.price).toDouble() *
                            Tools.deFormatNumber(it.goods_num).toDouble()
                }
                mDatabind.tvPrice.text = "¥$price"
            }
        })
        // Loads the saved addresses; the observer takes the first one as the default.
        viewModel.userAddressesData()
        prick()
    }

    /**
     * Set from the purchaseBuy result and used by the later sign and assign-address calls in the
     * same chain.
     */
    var order_id = ""
    override fun createObserver() {
        super.createObserver()
        viewModel.purchaseBuyData.observe(this) {
            parseState(it, {
                order_id = it.order_id
                // Second step of the type 0 chain. The sign call for type 0 passes "2", and the
                // type 1 sign call in initView also passes "2".
                viewModel.purchaseSign(
                    order_id,
                    if (type == 0) 2.toString() else 1.toString()
                )
            }, {
                showToast(it.errorMsg)
            })
        }
        viewModel.purchaseSignOrderData.observe(this) {
            parseState(it, {
                // The sign step branches on type: type 1 finishes with a deposit, and type 0 goes
                // on to bind the chosen address to the order.
                if (type == 1) {
                    viewModel.depositGoods(
                        PostDepositGoodsBean(
                            (System.currentTimeMillis() / 1000).toString(),
                            user_address_id,
                            if (type == 1) 2.toString() else 1.toString(),
                            mAdapter.data
                        )
                    )
                } else {
                    viewModel.purchaseAssignAddress(
                        order_id,
                        2.toString(),
                        user_address_id
                    )
                }
            }, {
                showToast(it.errorMsg)
            })
        }
        // Last step of the type 0 chain. It posts a refresh event and shows the status 3 dialog,
        // whose confirm closes the screen.
        viewModel.purchaseAssignAddressData.observe(this) {
            parseState(it, {
                EventBus.getDefault().post(PurchaseNoteBean(true))
                var mOutboundDialog = OutboundDialog(this@OutboundGoodsAct)
                mOutboundDialog.show()
                mOutboundDialog.setStatus(3)
                mOutboundDialog.setOutboundClickListener(object : OutboundClickListener {
                    override fun ok(
                        outboundCount: Int,
                        outboundStatus: Int
                    ) {
                        finish()
                    }
                })
            }, {
                showToast(it.errorMsg)
            })
        }
        //寄存发货
        viewModel.depositGoodsData.observe(this) {
            // Last step for type 1 and for any other type. Listeners of PurchaseNoteBean are told
            // to refresh, and then the status 4 dialog dismisses itself and closes the screen.
            parseState(it, {
                EventBus.getDefault().post(PurchaseNoteBean(true))
                var mOutboundDialog = OutboundDialog(this@OutboundGoodsAct)
                mOutboundDialog.show()
                mOutboundDialog.setStatus(4)
                mOutboundDialog.setOutboundClickListener(object : OutboundClickListener {
                    override fun ok(
                        outboundCount: Int,
                        outboundStatus: Int
                    ) {
                        mOutboundDialog.dismiss()
                        finish()
                    }
                })
            }, {
                showToast(it.errorMsg)
            })
        }
        viewModel.userAddressesData.observe(this) {
            parseState(it, {
                // The first entry is used as the default. With no saved addresses only fallback
                // text is shown and user_address_id stays empty, so submit keeps asking for an
                // address.
                if (it.isNotEmpty()) {
                    mDatabind.tvName.text = "${it[0].consignee}(${it[0].mobile})"
                    mDatabind.tvAddress.text = it[0].full_user_address
                    user_address_id = it[0].id.toString()
                } else {
                    mDatabind.tvAddress.text = addressDetails.defaultAddress
                }
            }, {
                showToast(it.errorMsg)
            })
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Cancelled or failed results are ignored, which leaves the quantities and the address as
        // they were.
        if (resultCode != Activity.RESULT_OK) return
        when (requestCode) {
            998 -> {
                // The detail screen sends the new quantity as a string and the row index as an
                // int. The index falls back to 0 if it is missing.
                var num = data?.getStringExtra("num") ?: ""
                val index = data?.getIntExtra("index", 0) ?: 0
                // Changes the row in place and then refreshes only that row before the total is
                // summed again.
                mAdapter.data[index].goods_num = num
                mAdapter.notifyItemChanged(index)
                price = 0.0
                mAdapter.data.forEach {
                    price += Tools.deFormat(it.price).toDouble() *
                            Tools.deFormatNumber(it.goods_num).toDouble()
                }
                mDatabind.tvPrice.text = "¥$price"
            }
            999 -> {
                // Result from the address picker started with request code 999. It replaces the
                // shown consignee and address, and the id sent on submit.
                var addressEntity = data?.getSerializableExtra("data") as AddressDetailEntity
                mDatabind.tvAddress.text = addressEntity.full_user_address
                user_address_id = addressEntity.id.toString()
                mDatabind.tvName.text = "${addressEntity.consignee}(${addressEntity.mobile})"
            }
        }
    }

    /**
     * Builds the date picker once and stores it in pvTime. Choosing a date only updates the shown
     * ship date text and starts no request.
     */
    fun prick() { //时间选择器
        //时间选择器
        val selectedDate = Calendar.getInstance()
        val startDate = Calendar.getInstance()
        val endDate = Calendar.getInstance()
        // Calendar months count from zero, so month 0 here is January.
        startDate.set(2013, 0, 1)
        // The range ends ten years after today, and today is also the first selection.
        endDate.add(Calendar.YEAR, 10)
        //时间选择器
        val context: Context = this
        // The type flags show only the year, month and day wheels. The chosen date is shown as
        // yyyy-MM-dd.
        pvTime = TimePickerBuilder(context) { date: Date, _ ->
            val format = SimpleDateFormat("yyyy-MM-dd")
            val time: String = RxTimeUtil.date2String(date, format)
            time.split("-")
            mDatabind.tvTime.text = "发货时间：$time"
        }
            .setType(booleanArrayOf(true, true, true, false, false, false))
            .setCancelText("取消")
            .setSubmitText("确定")
            .setTitleSize(20)
            .setTitleText("请选择发货时间")
            .setOutSideCancelable(false)
            .isCyclic(true)
            .setTitleColor(CommonUtil.getColor(context, R.color.app_333))
            .setSubmitColor(CommonUtil.getColor(context, R.color.app_999))
            .setCancelColor(CommonUtil.getColor(context, R.color.app_666))
            .setTitleBgColor(Color.WHITE)
            .setBgColor(Color.WHITE)
            .setDate(selectedDate)
            .setRangDate(startDate, endDate)
            .setLabel("年", "月", "日", "", "", "")
            .isCenterLabel(false)
            .isDialog(false)
            .build()
    }
}
