/*
 * Shows a goods list for purchasing that reloads when either sort checkbox changes or the search
 * field is clicked, and opens a detail screen for a tapped item. Two flag fields hold the sort
 * state, and every reload sends both flags plus the trimmed search text to purchaseGoodsList.
 * Results come back through noDeliveryListData, which createObserver watches.
 */
package com.lorlara.srxsc.v2.ui.act.maker

import android.content.Intent
import android.os.Bundle
import androidx.activity.viewModels
import com.raltazo.mvvm.ext.init
import com.raltazo.mvvm.ext.parseState
import com.raltazo.mvvm.ext.setSingleClickListener
import com.raltazo.mvvm.ext.view.textStringTrim
import com.raltazo.mvvm.widget.RxTitle
import com.lorlara.srxsc.R
import com.lorlara.srxsc.databinding.AcCommodityPurchaseBinding
import com.lorlara.srxsc.v2.adapter.CommodityPurchaseAdapter
import com.lorlara.srxsc.v2.base.BaseActivity
import com.lorlara.srxsc.vm.BaseModel
import com.lorlara.srxsc.vm.MakerViewModel

class CommodityPurchaseAct : BaseActivity<BaseModel, AcCommodityPurchaseBinding>() {

    override fun layoutId(): Int {
        return R.layout.ac_commodity_purchase
    }

    val viewModel: MakerViewModel by viewModels()

    val mAdapter by lazy { CommodityPurchaseAdapter(R.layout.item_rv_commodity_purchase) }

    /**
     * These are kept as fields so each reload sends both checkbox states, not only the one that
     * changed. Both start false for the first load.
     */
    var order_num = false
    var order_price = false

    override fun initView(savedInstanceState: Bundle?) {
        addLoadingObserve(viewModel)
        findViewById<RxTitle>(R.id.rx_title).init("商品采购", this)
        mDatabind.recyclerView.adapter = mAdapter

        mDatabind.ckNum.setOnCheckedChangeListener { buttonView, isChecked ->
            order_num = isChecked
            viewModel.purchaseGoodsList(
                order_price,
                order_num,
                mDatabind.etSearch.textStringTrim(),
            )

        }
        // For example, ticking price while quantity is already ticked sends true, true and the
        // search text.
        mDatabind.ckPrice.setOnCheckedChangeListener { buttonView, isChecked ->
            order_price = isChecked
            viewModel.purchaseGoodsList(
                order_price,
                order_num,
                mDatabind.etSearch.textStringTrim(),
            )
        }
        // The search runs when the text field itself is clicked, not as the user types.
        mDatabind.etSearch.setSingleClickListener {
            viewModel.purchaseGoodsList(
                order_price,
                order_num,
                mDatabind.etSearch.textStringTrim(),
            )
        }
        mDatabind.tvServer.setSingleClickListener {
            startActivity(PurchaseNoteAct::class.java)
        }
        // The initial load uses both flags false and whatever text the field already holds.
        viewModel.purchaseGoodsList(
            order_price,
            order_num,
            mDatabind.etSearch.textStringTrim(),
        )
        mAdapter.setOnItemClickListener { adapter, view, position ->
            val bean = mAdapter.data[position]
            val intent = Intent(this, CommodityDetailsAct::class.java)
            intent.putExtra("id", bean.goods_id)
            startActivity(intent)
        }
    }

    override fun createObserver() {
        super.createObserver()
        viewModel.noDeliveryListData.observe(this) {
            parseState(it, {
                if (it.isEmpty()) {
                    // drop the previous results so the empty view can show
                    mAdapter.setNewInstance(it)
                    // emptyView must be set before an empty list arrives, or the !! throws.
                    mAdapter.setEmptyView(emptyView!!)
                } else {
                    mAdapter.setNewInstance(it)
                }
            })
        }
    }
}
