/*
 * Lists after-sale orders. Each row shows a shop header, an item count with its total, the refund
 * status and a nested goods list owned by OrderListViewHolder. The nested RecyclerView is wired
 * once, when the holder is created, and convert only replaces its data. Taps on the shop icon,
 * shop name, goods list and reason link are reported as child clicks.
 */
package com.lorlara.srxsc.adapter.mine

import android.view.View

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.chad.library.adapter.base.module.LoadMoreModule
import com.chad.library.adapter.base.BaseQuickAdapter
import com.lorlara.srxsc.R
import com.lorlara.srxsc.entity.order.OrderListEntity
import com.lorlara.srxsc.utils.ImageUtils

class AfterSaleAdapter :
    BaseQuickAdapter<OrderListEntity, OrderListViewHolder>(R.layout.item_after_sale), LoadMoreModule {

    init {
        addChildClickViewIds(R.id.ivOrderListShop, R.id.tvOrderListShopName,
            R.id.rvOrderListGoods,R.id.tvLookReason)

    }

    override fun onItemViewHolderCreated(viewHolder: OrderListViewHolder, viewType: Int) {
        viewHolder.getView<RecyclerView>(R.id.rvOrderListGoods).apply {
            layoutManager = LinearLayoutManager(context)
            adapter = viewHolder.goodsAdapter
        }
        // A tap on any nested goods row triggers the goods RecyclerView's own click, so it
        // surfaces as the registered child click for rvOrderListGoods.
        viewHolder.goodsAdapter.setOnItemClickListener { _, _, _ ->
            viewHolder.getView<View>(R.id.rvOrderListGoods).performClick()
        }
    }

    override fun convert(helper: OrderListViewHolder, item: OrderListEntity) {
        helper.setText(
            R.id.tvOrderListShopName,
            item.shop?.shop_name ?: context.getString(R.string.sell_owner)
        )
            .setText(R.id.tvTotal, "共${item.goods_count}件\n合计:")
            .setText(R.id.tvPrice, context.getString(R.string.price_format, item.pay_amount))
            .setText(R.id.tvStatus, item.refund_status)
            .setGone(R.id.tvLookReason,item.status!="-1")

        ImageUtils.loadCircleImage(
            context,
            helper.getView(R.id.ivOrderListShop),
            item.shop?.shop_icon ?: ""
        )
        // The status view is selected for every status except "-1" and "-2".
        helper.getView<View>(R.id.tvStatus).isSelected =
            item.status != "-1" && item.status != "-2"
        helper.goodsAdapter.setList(item.shop?.order_goods)
    }


}
