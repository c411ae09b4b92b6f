/*
 * Shows a paged list of delivery records with load-more. initView attaches the adapter and
 * requests page 1, and the load-more listener requests whatever page currently holds. The observer
 * on deliveryV2ListData replaces the rows while page is 1 and appends them otherwise, then
 * advances page, so page is shared between the listener and the observer. Tapping a row opens
 * TheShippingDetailsAct for that row's id.
 */
package com.lorlara.srxsc.v2.ui.act.maker

import android.content.Intent
import android.os.Bundle
import androidx.activity.viewModels
import com.raltazo.mvvm.ext.init
import com.raltazo.mvvm.ext.parseState
import com.lorlara.srxsc.R
import com.lorlara.srxsc.databinding.AcShipmentListBinding
import com.lorlara.srxsc.v2.adapter.MyGoodsAdapter
import com.lorlara.srxsc.v2.base.BaseActivity
import com.lorlara.srxsc.vm.BaseModel
import com.lorlara.srxsc.vm.MakerViewModel
import kotlinx.android.synthetic.main.ac_shipment_list.*

/**
 * 出货单列表
 */
class ShipmentListAct : BaseActivity<BaseModel, AcShipmentListBinding>() {
    override fun layoutId(): Int = R.layout.ac_shipment_list

    val viewModel: MakerViewModel by viewModels()

    val mAdapter: MyGoodsAdapter by lazy {
        MyGoodsAdapter(R.layout.item_rv_my_goods)
    }

    // Next page to request; the value 1 also marks a response as a refresh.
    var page: Int = 1

    override fun initView(savedInstanceState: Bundle?) {
        rx_title.init("出货单列表",this)
        mDatabind.recyclerView.adapter = mAdapter
        mAdapter.setOnItemClickListener { adapter, view, position ->
            Intent(this,TheShippingDetailsAct::class.java).apply {
                putExtra("delivery_id",mAdapter.data[position].id)
            }.run {
                startActivity(this)
            }
        }

        mAdapter.loadMoreModule.setOnLoadMoreListener {
            viewModel.deliveryList(page)
        }

        viewModel.deliveryList(page)

    }

    override fun createObserver() {
        super.createObserver()

        viewModel.deliveryV2ListData.observe(this@ShipmentListAct){ resultState ->
            parseState(resultState,{
                // Read before page++, so the first response (page 1) replaces the data, page
                // becomes 2, and the next response appends.
                val isRefresh = page == 1
                val pageSize = it.size

                if(isRefresh){
                    mAdapter.setNewInstance(it)
                }else{
                    mAdapter.addData(it)
                }

                // A page with fewer than 10 items (the rows a request asks for) is treated as the
                // last one, so further loading is marked ended instead of complete.
                if(pageSize < 10){
                    // Only an empty first page shows the empty view; an empty later page just ends
                    // loading.
                    if(pageSize == 0 && isRefresh){
                        mAdapter.setEmptyView(emptyView!!)
                    }else{
                        mAdapter.loadMoreModule.loadMoreEnd()
                    }
                }else{
                    mAdapter.loadMoreModule.loadMoreComplete()
                }

                // Advanced only on success, so after an error the next load-more asks for the same
                // page again.
                page++

            },{ error ->
                showToast(error.errorMsg)
            })
        }
    }
}
