/*
 * Binds one shop section per cart entity on an order screen: shop name and logo, the selected
 * coupon, freight, item count, total, delivery mode and remark, plus a nested goods list. Each
 * view holder carries its own product adapter. onItemViewHolderCreated attaches that adapter to
 * the inner RecyclerView once, and convert then refills it on every bind. Taps on the coupon row,
 * the remark and the shop header are registered as child clicks, so the screen's item-child
 * listener receives them.
 */
package com.lorlara.srxsc.v2.ui.order

import android.text.Spannable
import android.text.SpannableStringBuilder
import android.text.SpannedString
import android.text.style.ForegroundColorSpan
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.raltazo.mvvm.util.CommonUtil
import com.lorlara.srxsc.R
import com.lorlara.srxsc.utils.ImageUtils

class NewOrderShopAdapter(private val onDescChange: (Int, String) -> Unit) :
    BaseQuickAdapter<NewCartEntity, NewOrderCartViewHolder>(R.layout.item_order_cart_new) {
    init {
        // These IDs only reach a listener set through setOnItemChildClickListener on this adapter.
        addChildClickViewIds(R.id.viewShopCoupon, R.id.tvOrderRemark, R.id.cartShop)
    }

    override fun convert(helper: NewOrderCartViewHolder, item: NewCartEntity) {
        // The freight falls back to "0.0" when null. The delivery label depends only on whether
        // isSelfLiftChose equals 1. A null or empty desc shows a placeholder in grey, and any
        // other desc is shown in the darker remark color.
        helper.setText(R.id.tvOrderShopName, item.shopName)
            .setText(R.id.tvPlatformReduceMoney, item.selectCoupon?.let {
                SpannableStringBuilder().apply {
                    append(it.name)
                    append("    ")
                    val colorSpan = ForegroundColorSpan(ContextCompat.getColor(context, R.color.colorDeepText))
                    // The colored part starts at the minus sign
                    val start = length
                    append("-")
                    append(context.getString(R.string.price_format, it.money ?: "0"))
                    // With INCLUSIVE_EXCLUSIVE, text later inserted at the start is colored and
                    // text appended at the end is not.
                    setSpan(colorSpan, start, length, Spannable.SPAN_INCLUSIVE_EXCLUSIVE)
                }
            }?.let { SpannedString(it) } ?: "")
            .setGone(R.id.viewShopCoupon, true)
            .setText(R.id.tvOrderFreight, context.getString(R.string.price_format, item.freight ?: "0.0"))
            .setText(R.id.tvCartCount, context.getString(R.string.total_format, item.goodsNumber))
            .setText(R.id.tvCartAmount, context.getString(R.string.price_format, item.realTotalAmount))
            .setText(R.id.tvOrderFreightType, if (item.isSelfLiftChose == 1) "自提" else "快递")
            .setText(R.id.tvOrderRemark, if (item.desc.isNullOrEmpty()) "添加备注" else item.desc)
            .setTextColor(R.id.tvOrderRemark, if (item.desc.isNullOrEmpty()) CommonUtil.getColor(context, R.color.app_999) else CommonUtil.getColor(context, R.color.black_3d))
        ImageUtils.loadCircleImage(context, helper.getView(R.id.ivOrderShop), item.shopImage ?: "")
        // Recycled holders keep their product adapter, so each bind replaces its whole list with
        // this shop's goods.
        helper.productAdapter.replaceData(item.goodsList)
    }

    override fun onItemViewHolderCreated(viewHolder: NewOrderCartViewHolder, viewType: Int) {
        // Runs once per holder, before any convert, so the inner list already has a layout manager
        // and adapter when data arrives.
        viewHolder.getView<RecyclerView>(R.id.rvOrderGoods).apply {
            layoutManager = LinearLayoutManager(context)
            adapter = viewHolder.productAdapter
        }
    }
}
