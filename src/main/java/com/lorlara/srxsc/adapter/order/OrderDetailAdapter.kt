/*
 * Binds order goods rows with a title, spec, price, count and image, plus one refund label. The
 * label shows only while the boolean orderStatus is true. refund_status then picks its text from
 * string resources. Unlike the newer detail adapter, the spec and price are passed on as they are,
 * with no fallback.
 */
package com.lorlara.srxsc.adapter.order

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.lorlara.lib.utils.SpanUtil
import com.lorlara.srxsc.R
import com.lorlara.srxsc.entity.order.OrderGoodsEntity
import com.lorlara.srxsc.utils.ImageUtils

class OrderDetailAdapter :
    BaseQuickAdapter<OrderGoodsEntity, BaseViewHolder>(R.layout.item_order_detail_goods) {

    /**
     * When false, every row hides the refund label, whatever the item's refund_status is.
     */
    var orderStatus: Boolean = false

    override fun convert(helper: BaseViewHolder, item: OrderGoodsEntity) {
        val ivGoodsImage =
            helper.setText(R.id.tvOrderGoodsTitle, item.goods_name)
                .setText(R.id.tvOrderGoodsFormat, item.spec_key_name)
                .setText(R.id.tvOrderGoodsPrice, SpanUtil.setMoneySymbol(item.price))
                .setText(R.id.tvOrderGoodsCount, "x${item.goods_num}")
                .getView<ImageView>(R.id.ivOrderGoodsState)

        ImageUtils.loadRoundCornerImage(context, ivGoodsImage, item.image)

        val orderGoodsState = helper.getView<TextView>(R.id.tvOrderGoodsRefund)
        if (orderStatus) {
            // "refunding", "refunded" and "normal" each show their own resource text. Any other
            // value, including null, hides the label.
            when (item.refund_status) {
                "refunding" -> {
                    orderGoodsState.visibility = View.VISIBLE
                    orderGoodsState.text = context.getText(R.string.order_refunding)
                }
                "refunded" -> {
                    orderGoodsState.visibility = View.VISIBLE
                    orderGoodsState.text = context.getText(R.string.order_refunded)
                }
                "normal" -> {
                    orderGoodsState.visibility = View.VISIBLE
                    orderGoodsState.text = context.getText(R.string.order_refund)
                }
                else -> {
                    orderGoodsState.visibility = View.GONE
                }
            }
        } else {
            orderGoodsState.visibility = View.GONE
        }
    }

    /**
     * The flag is read inside convert, so all rows are rebound to show or hide their labels.
     */
    fun updateOrderStatus(status: Boolean) {
        orderStatus = status
        notifyDataSetChanged()
    }
}
