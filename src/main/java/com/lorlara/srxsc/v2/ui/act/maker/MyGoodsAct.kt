/*
 * Shows the user's warehouse goods summary and a list of their deliveries, and opens related
 * screens when the user taps them. Each onStart asks MakerViewModel to reload the warehouse
 * details and the delivery list. createObserver then binds those results into the data-bound
 * layout and the adapter. The address label is filled either from loaded details or from an
 * address returned by the address manager through onActivityResult. The isFirst flag is shared
 * between these two paths.
 */
package com.lorlara.srxsc.v2.ui.act.maker

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.activity.viewModels
import com.raltazo.mvvm.ext.init
import com.raltazo.mvvm.ext.parseState
import com.raltazo.mvvm.ext.setSingleClickListener
import com.raltazo.mvvm.util.Preference
import com.raltazo.mvvm.widget.RxTitle
import com.lorlara.srxsc.R
import com.lorlara.srxsc.databinding.AcMyGoodsBinding
import com.lorlara.srxsc.entity.DetailsOfTheWarehouseBean
import com.lorlara.srxsc.entity.order.AddressDetailEntity
import com.lorlara.srxsc.ui.mine.AddressManagerActivity
import com.lorlara.srxsc.v2.adapter.MyGoodsAdapter
import com.lorlara.srxsc.v2.base.BaseActivity
import com.lorlara.srxsc.vm.BaseModel
import com.lorlara.srxsc.vm.MakerViewModel
import com.meiqia.meiqiasdk.util.MQIntentBuilder

class MyGoodsAct : BaseActivity<BaseModel, AcMyGoodsBinding>() {

    val viewModel: MakerViewModel by viewModels()
    val mAdapter: MyGoodsAdapter by lazy { MyGoodsAdapter(R.layout.item_rv_my_goods) }
    /**
     * Starts true, so the first successful warehouse load writes the address label.
     */
    var isFirst = true
    /**
     * Backed by a Preference delegate under the key "addressDetails", with an empty bean as its
     * default; each successful details load assigns it.
     */
    private var addressDetails: DetailsOfTheWarehouseBean by Preference("addressDetails", DetailsOfTheWarehouseBean())

    override fun layoutId() = R.layout.ac_my_goods

    /**
     * onStart runs every time the screen becomes visible, so both requests are sent again after
     * returning from any screen opened here.
     */
    override fun onStart() {
        super.onStart()
        viewModel.detailsOfTheWarehouse()
        viewModel.deliveryList(1, 2)
    }

    override fun initView(savedInstanceState: Bundle?) {
        // The right icon is configured but hidden, so its click handler only fires if the icon is
        // shown elsewhere.
        findViewById<RxTitle>(R.id.rx_title).init("我的货物", this).apply {
            setRightIcon(R.mipmap.ic_v2_mine_server)
            setRightIconVisibility(false)
            setRightIconOnClickListener {
                startActivity(MQIntentBuilder(this@MyGoodsAct).build())
            }
        }
        mDatabind.llA.setSingleClickListener(1000) { startActivity(UnshippedListAct::class.java) }
        mDatabind.llB.setSingleClickListener(1000) { startActivity(ShipmentListAct::class.java) }
        mDatabind.llC.setSingleClickListener(1000) { startActivity(ShipmentListAct::class.java) }
        mDatabind.stvMore.setOnSuperTextViewClickListener { startActivity(ShipmentListAct::class.java) }
        mDatabind.stvUse.setSingleClickListener(1000) { startActivity(CommodityPurchaseAct::class.java) }
        mDatabind.recyclerView.adapter = mAdapter
        mDatabind.ivProcurement.setSingleClickListener(1000) { startActivity(CommodityPurchaseAct::class.java) }
        mDatabind.ivNotOutbound.setSingleClickListener(1000) { startActivity(UnshippedListAct::class.java) }
        mDatabind.stvLoan.setSingleClickListener(1000) { startActivity(PaymentOfThePaymentAct::class.java) }
        // Request code 999 must match the check in onActivityResult for the picked address to be
        // applied.
        mDatabind.stvModificationAddress.setSingleClickListener(1000) { AddressManagerActivity.selectAddress(this, 999) }
        // The position indexes the adapter's current data, and that item's id is sent as the
        // "delivery_id" extra.
        mAdapter.setOnItemClickListener { _, _, position ->
            Intent(this, TheShippingDetailsAct::class.java).apply {
                putExtra("delivery_id", mAdapter.data[position].id)
            }.run { startActivity(this) }
        }
    }

    override fun createObserver() {
        super.createObserver()
        viewModel.detailsOfTheWarehouseBeanData.observe(this) {
            parseState(it, {
                mDatabind.bean = it
                if (isFirst) {
                    // An empty default address shows the placeholder text instead of a blank
                    // label.
                    mDatabind.tvAddress.text = if (it.defaultAddress == "") "暂无地址" else it.defaultAddress
                    // isFirst stays true while the default address is empty and none was picked, so
                    // the label keeps updating on each reload until an address arrives. After that, later reloads
                    // leave it alone, and an address picked through the selector at 57 is not
                    // overwritten.
                    isFirst = it.defaultAddress == ""
                }
                // Any exception raised while storing the details is caught and ignored, so the
                // screen binding done above still stands.
                try {
                    addressDetails = it
                } catch (e: Exception) {
                }
            })
        }
        viewModel.deliveryV2ListData.observe(this) {
            parseState(it, { list ->
                mAdapter.setNewInstance(list)
                // An empty list hides the "more" entry.
                if (list.isEmpty()) {
                    banAppBarScroll(false)
                    mDatabind.stvMore.visibility = View.GONE
                } else {
                    banAppBarScroll(true)
                    mDatabind.stvMore.visibility = View.VISIBLE
                    // Marks loading as finished, so the adapter does not page beyond this list.
                    mAdapter.loadMoreModule.loadMoreEnd(false)
                }
            }, {
                // On failure, the list is left unchanged and only a toast with the error message
                // is shown.
                showToast(it.errorMsg)
            })
        }
    }

    private fun banAppBarScroll(isScroll: Boolean) {

    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Only an OK result for request 999 is handled; a cancelled pick leaves the label as it
        // was.
        if (resultCode == Activity.RESULT_OK && requestCode == 999) {
            val addressDetailEntity = data?.getSerializableExtra("data") as AddressDetailEntity
            mDatabind.tvAddress.text = addressDetailEntity.full_user_address
            // Setting this to false stops later warehouse reloads from replacing the picked
            // address.
            isFirst = false
        }
    }
}
