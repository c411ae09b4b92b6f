/*
 * Binds one order goods row: the title, the spec (or "默认规格" when it is null or empty), the price
 * with a money symbol (a null price shows "0"), the count and the image. It then sets which action
 * views show for the row. A non-null refund_status on the item always wins. Otherwise the
 * order-wide orderStatus string picks the layout. That string is shared by every row and is
 * changed through updateOrderStatus, which rebinds the whole list.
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

class NewOrderDetailAdapter :
    BaseQuickAdapter<OrderGoodsEntity, BaseViewHolder>(R.layout.item_order_detail_goods_new) {

    /**
     * Order-wide status read by every row in convert. The default empty string falls into the last
     * branch of the status switch, which hides all action views.
     */
    var orderStatus: String = ""

    override fun convert(helper: BaseViewHolder, item: OrderGoodsEntity) {
        // The image is loaded into the view with id ivOrderGoodsState, not into a view named after
        // the image.
        val ivGoodsImage = helper
            .setText(R.id.tvOrderGoodsTitle, item.goods_name)
            .setText(R.id.tvOrderGoodsFormat, if (item.spec_key_name.isNullOrEmpty()) "默认规格" else item.spec_key_name)
            .setText(R.id.tvOrderGoodsPrice, SpanUtil.setMoneySymbol(item.price ?: "0"))
            .setText(R.id.tvOrderGoodsCount, "数量x${item.goods_num}")
            .getView<ImageView>(R.id.ivOrderGoodsState)

        ImageUtils.loadRoundCornerImage(context, ivGoodsImage, item.image)
        val orderGoodsState = helper.getView<TextView>(R.id.tvOrderGoodsRefund)
        val shopBuyAgain = helper.getView<TextView>(R.id.tvOrderListShipping)
        val orderEva = helper.getView<TextView>(R.id.tvOrderListEvaluate)
        val tvAddMoreGoods = helper.getView<TextView>(R.id.tvOrderAddShopCart)
        val tvUploadOrderNumber = helper.getView<TextView>(R.id.tvUploadOrderNumber)
        // 判断是否评论过
        if (item.is_comment == "1") {
            // This only hides the view. The completed branch below can set it again from
            // is_comment, and the refund branches never touch it.
            orderEva.visibility = View.GONE
        }
        when {
            // Any non-null refund_status takes this path and ignores orderStatus. A value other
            // than "1" or "2" changes no action view, so the views keep whatever state the
            // recycled holder had.
            item.refund_status != null -> {
                when (item.refund_status) {
                    "1" -> {
                        orderGoodsState.visibility = View.VISIBLE

                        // The return label appears only for refund_type "1" with refund_process
                        // "2" or "3". For example, type "1" with process "1" shows "售后中", and so
                        // does any other refund_type.
                        val goodsStatus = if (item.refund_type == "1" &&
                            (item.refund_process == "2" || item.refund_process == "3")
                        ) "退货中" else "售后中"
                        orderGoodsState.text = goodsStatus
                        tvAddMoreGoods.visibility = View.VISIBLE
                        shopBuyAgain.visibility = View.GONE

                        // The upload-number action shows only for refund_type "1" with
                        // refund_process "1", the same case that labels the row "售后中" above.
                        val uploadNumberVisibility =
                            if (item.refund_type == "1" && item.refund_process == "1") {
                                View.VISIBLE
                            } else {
                                View.GONE
                            }
                        tvUploadOrderNumber.visibility = uploadNumberVisibility
                    }
                    "2" -> {
                        // A finished refund shows "已退款" with the add-more view, and hides
                        // buy-again and upload.
                        orderGoodsState.visibility = View.VISIBLE
                        tvAddMoreGoods.visibility = View.VISIBLE
                        orderGoodsState.text = "已退款"
                        tvUploadOrderNumber.visibility = View.GONE
                        shopBuyAgain.visibility = View.GONE
                    }
                }
            }
            else -> {
                when (orderStatus) {
                    "completed" -> {
                        // 是否已经评论
                        if (item.is_comment == "0") {
                            orderEva.visibility = View.VISIBLE
                        } else {
                            orderEva.visibility = View.GONE
                        }
                        orderGoodsState.text = "申请售后"
                        orderGoodsState.visibility = View.VISIBLE
                        shopBuyAgain.visibility = View.VISIBLE
                        tvAddMoreGoods.visibility = View.VISIBLE
                        tvUploadOrderNumber.visibility = View.GONE
                    }
                    "pending_ship", "pending_receive" -> {
                        // The shipping and receiving states offer after-sale and buy-again but
                        // hide add-more and evaluate.
                        orderGoodsState.text = "申请售后"
                        orderGoodsState.visibility = View.VISIBLE
                        shopBuyAgain.visibility = View.VISIBLE
                        tvAddMoreGoods.visibility = View.GONE
                        tvUploadOrderNumber.visibility = View.GONE
                        orderEva.visibility = View.GONE
                    }
                    "canceled" -> {
                        // A canceled order shows only the add-more view and hides the status
                        // label.
                        tvAddMoreGoods.visibility = View.VISIBLE
                        orderGoodsState.visibility = View.GONE
                        shopBuyAgain.visibility = View.GONE
                        tvUploadOrderNumber.visibility = View.GONE
                        orderEva.visibility = View.GONE
                    }
                    else -> {
                        // Unknown statuses, including the empty default, hide all five action
                        // views.
                        orderGoodsState.visibility = View.GONE
                        tvUploadOrderNumber.visibility = View.GONE
                        tvAddMoreGoods.visibility = View.GONE
                        shopBuyAgain.visibility = View.GONE
                        orderEva.visibility = View.GONE
                    }
                }
            }
        }
    }

    fun updateOrderStatus(status: String) {
        orderStatus = status
        // Every bound row must redraw, because each one reads orderStatus inside convert. Setting
        // the field alone would leave rows already on screen unchanged.
        notifyDataSetChanged()
    }
}
