/*
 * Renders one card per shop in an order: shop name and avatar, selected coupon, freight, item
 * count, total, a nested product list and an editable note. Each holder gets its nested
 * RecyclerView setup and its text watcher once, at creation. convert then refills the texts and
 * the holder's product adapter for the bound CartEntity. Edits to the note are only reported
 * through onDescChange with the holder's position, and the adapter never writes desc itself.
 */
package com.lorlara.srxsc.adapter.order

import android.text.Spannable
import android.text.SpannableStringBuilder
import android.text.SpannedString
import android.text.style.ForegroundColorSpan
import android.widget.EditText
import android.widget.ImageView
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.lorlara.lib.widget.TextWatcherWrapper
import com.lorlara.srxsc.R
import com.lorlara.srxsc.entity.order.CartEntity
import com.lorlara.srxsc.utils.ImageUtils

/**
 * @param onDescChange called with the item position and the new description text
 */
class OrderShopAdapter(
    private val onDescChange: (Int, String?) -> Unit,
) : BaseQuickAdapter<CartEntity, OrderCartViewHolder>(R.layout.item_order_cart) {

    init {
        // Registers the coupon area for child clicks, so the owner's item child click listener
        // receives its taps.
        addChildClickViewIds(R.id.viewShopCoupon)
    }

    override fun convert(helper: OrderCartViewHolder, item: CartEntity) {
        val context = context
        // With no coupon the label is empty. Otherwise it is the coupon name, four spaces, then a
        // minus sign and the formatted money, and only the minus-and-amount part is coloured.
        val selectCouponText = if (item.selectCoupon == null) ""
        else {
            val span = SpannableStringBuilder()
            span.append(item.selectCoupon?.name).append("    ")
            val colorSpan = ForegroundColorSpan(ContextCompat.getColor(context, R.color.colorDeepText))
            // start is taken after the name and padding, so the colour span covers exactly the "-"
            // and the price that follow.
            val start = span.length
            span.append("-")
            span.append(context.getString(R.string.price_format, item.selectCoupon?.money ?: "0"))
            span.setSpan(colorSpan, start, span.length, Spannable.SPAN_INCLUSIVE_EXCLUSIVE)
            SpannedString.valueOf(span)
        }
        helper.setText(R.id.tvOrderShopName, item.shopName)
            .setText(R.id.tvOrderShopCoupon, selectCouponText)
            .setGone(R.id.viewShopCoupon, true)
            .setText(
                R.id.tvOrderFreight,
                context.getString(R.string.price_format, item.freight ?: "0.0")
            )
            .setText(R.id.tvCartCount, context.getString(R.string.total_format, item.goodsNumber))
            .setText(
                R.id.tvCartAmount,
                context.getString(R.string.price_format, item.realTotalAmount)
            )
            .setText(
                R.id.etOrderDesc,
                if (item.desc.isNullOrEmpty()) "" else item.desc
            )
        val ivHead = helper.getView<ImageView>(R.id.ivOrderShop)
        ImageUtils.loadCircleImage(context, ivHead, item.shopImage ?: "")
        // The holder's product adapter is refilled on every bind, so a recycled card never keeps
        // the previous shop's goods.
        helper.productAdapter.replaceData(item.goodsList)
    }

    override fun onItemViewHolderCreated(viewHolder: OrderCartViewHolder, viewType: Int) {
        viewHolder.getView<RecyclerView>(R.id.rvOrderGoods).run {
            layoutManager = LinearLayoutManager(context)
            adapter = viewHolder.productAdapter
        }
        viewHolder.getView<EditText>(R.id.etOrderDesc).addTextChangedListener(
            TextWatcherWrapper {
                // layoutPosition is read when the edit happens, so the callback targets whichever
                // item the holder currently shows.
                onDescChange.invoke(viewHolder.layoutPosition, it?.toString())
            }
        )
    }
}
