/*
 * Lists shipments, each row showing carrier or a no-express hint, the latest tracking text, a
 * goods count and a nested goods list. Each holder creates its inner adapter once; convert only
 * swaps that adapter's data. Clicks on the nested list or its items are re-reported as clicks on
 * the outer row.
 */
package com.lorlara.srxsc.adapter.order

import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.lorlara.srxsc.R
import com.lorlara.srxsc.entity.order.Express

class ExpressListAdapter : BaseQuickAdapter<Express, ExpressListViewHolder>(R.layout.item_express) {

    init {
        addChildClickViewIds(R.id.rvGoods)
        // A tap on the nested list area is forwarded to the outer item-click listener with this
        // row's position.
        setOnItemChildClickListener { adapter, view, position ->
            if (view.id == R.id.rvGoods) {
                getOnItemClickListener()?.onItemClick(adapter, view, position)
            }
        }
    }

    override fun convert(helper: ExpressListViewHolder, item: Express) {
        // Only is_express == true uses the carrier and number format; false or null both fall back
        // to the hint.
        helper.setText(
            R.id.tvOrderSign,
            if (item.is_express == true) context.getString(
                R.string.express_type_format,
                item.express_name,
                item.express_sn
            ) else context.getString(R.string.express_no_hint)
        )
            .setText(R.id.tvShippingContent, item.newest?.context)
            .setText(R.id.tvGoodsCount, context.getString(R.string.product_count_format, item.goods_list?.size))
        helper.productAdapter.setList(item.goods_list)
    }

    /**
     * Wiring happens once per created holder, so rebinding a recycled row never attaches a second
     * adapter or listener.
     */
    override fun onItemViewHolderCreated(viewHolder: ExpressListViewHolder, viewType: Int) {
        viewHolder.getView<RecyclerView>(R.id.rvGoods).apply {
            adapter = viewHolder.productAdapter
        }
        // Reads adapterPosition at click time, so the report names the row's current position, not
        // its position at creation.
        viewHolder.productAdapter.setOnItemClickListener { _, view, _ ->
            getOnItemClickListener()?.onItemClick(this@ExpressListAdapter, view, viewHolder.adapterPosition)
        }
    }
}
