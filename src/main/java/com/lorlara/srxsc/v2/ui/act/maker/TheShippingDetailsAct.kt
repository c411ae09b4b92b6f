/*
 * Shows the details of one shipment. It reads a delivery id from the launching Intent and asks
 * MakerViewModel to load that shipment. The screen is filled when outboundDetailsData emits: the
 * goods go to a list whose rows open a commodity page, the express data is bound to the layout,
 * and a copy button puts the express code on the clipboard.
 */
package com.lorlara.srxsc.v2.ui.act.maker

import android.content.Intent
import android.os.Bundle
import androidx.activity.viewModels
import androidx.recyclerview.widget.RecyclerView
import com.raltazo.mvvm.decoration.DividerItemDecoration
import com.raltazo.mvvm.ext.parseState
import com.raltazo.mvvm.ext.init
import com.raltazo.mvvm.util.RxClipboardUtil
import com.raltazo.mvvm.widget.RxTitle
import com.lorlara.srxsc.R
import com.lorlara.srxsc.databinding.AcTheShippingDetailsBinding
import com.lorlara.srxsc.v2.adapter.TheShippingDetailsAdapter
import com.lorlara.srxsc.v2.adapter.TimerShaftAdapter
import com.lorlara.srxsc.v2.base.BaseActivity
import com.lorlara.srxsc.vm.BaseModel
import com.lorlara.srxsc.vm.MakerViewModel

/**
 * 出货详情
 */
class TheShippingDetailsAct : BaseActivity<BaseModel, AcTheShippingDetailsBinding>() {

    val viewModel:MakerViewModel by viewModels()

    val mTimerShaftAdapter by lazy { TimerShaftAdapter(R.layout.item_rv_timer_shaft) }

    val mAdapter by lazy { TheShippingDetailsAdapter(R.layout.item_rv_list_of_shipments) }


    override fun layoutId(): Int = R.layout.ac_the_shipping_details

    override fun initView(savedInstanceState: Bundle?) {
        findViewById<RxTitle>(R.id.rx_title).init("出货详情", this)
        // The caller must pass "delivery_id"; if it is absent, the !! throws and the screen
        // crashes.
        val delivery_id = intent.getStringExtra("delivery_id")!!
        viewModel.deliveryDetail(delivery_id)

        mDatabind.recyclerView.adapter = mTimerShaftAdapter

        mDatabind.rvTop.apply {
            adapter = mAdapter
            addItemDecoration(DividerItemDecoration(RecyclerView.VERTICAL,32,true))
        }
        // Passes the tapped row's goods_id under the key "id".
        mAdapter.setOnItemClickListener { _, _, position ->
            val outboundDetailsGoodBean = mAdapter.data[position]
            val intent = Intent(this,CommodityDetailsAct::class.java)
            intent.putExtra("id",outboundDetailsGoodBean.goods_id)
            startActivity(intent)
        }
    }

    override fun createObserver() {
        super.createObserver()
        viewModel.outboundDetailsData.observe(this){
            parseState(it, {
                mAdapter.setNewInstance(it.goods)
                mDatabind.run {
                    bean = it.express
                    // Only is_self == 1 gives "寄给自己"; any other value, including 0, gives "商品出库".
                    tvGoodsTitle.setRightString("属性：${if (it.is_self == 1) "寄给自己" else "商品出库"}")
                    // The listener is set again on each success emission, so it copies the express
                    // code from the latest data.
                    tvCopy.setOnClickListener { _ ->
                        RxClipboardUtil.copyText(this@TheShippingDetailsAct,it.express.express_code)
                        showToast("复制成功！")
                    }
                }
            },{
                // The failure branch only shows a toast, so the list and bound data keep whatever
                // they held before.
                showToast(it.errorMsg)
            })
        }
    }
}
