/*
 * Turns taps on the rows of a nested product list into calls on an OnNewCartItemCallback. Both
 * listeners find the row's CartProductEntity by its adapter position. All but the delete branch
 * act only when is_show() is null or non-zero. Quantity taps are kept above 1 and below storeCount
 * before they are reported. Collect and delete also change the adapter locally right after the
 * callback, so these changes happen even when callback is null.
 */
package com.lorlara.srxsc.v2.ui.cart

import android.view.View
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.lorlara.lib.utils.ToastUtil
import com.lorlara.srxsc.R
import com.lorlara.srxsc.entity.product.CartProductEntity

class NewCartShopViewHolder(view: View) : BaseViewHolder(view) {
    val productAdapter = NewCartProductAdapter()
    /**
     * Every call goes through a safe call, so taps do nothing on the callback side until the owner
     * assigns this.
     */
    var callback: OnNewCartItemCallback? = null

    init {
        // A whole-row click reports productClick without the is_show() gate that the child
        // branches apply.
        productAdapter.setOnItemClickListener { _, _, position ->
            callback?.productClick(productAdapter.data[position])
        }
        // Only the ids registered here reach the child listener below, so a new when branch also
        // needs its view id added here.
        productAdapter.addChildClickViewIds(
            R.id.ivCartSubtract,
            R.id.ivCartAdd,
            R.id.tvCartNumber,
            R.id.ivCartSelected,
            R.id.llCartProductSpec,
            R.id.tvCartCoupon,
            R.id.ivCartProductImage,
            R.id.tvCartProductName,
            R.id.tvCollectShop,
            R.id.tvDeleteShop,
            R.id.tvCouponList,
            R.id.cslContent
        )
        productAdapter.setOnItemChildClickListener { _, view, position ->
            val cartProductEntity = productAdapter.data[position]
            when (view.id) {
                // The gate: null or any value other than 0 lets the action through, and 0 blocks
                // it.
                R.id.ivCartProductImage, R.id.tvCartProductName -> if (cartProductEntity.is_show() == null || cartProductEntity.is_show() != 0) {
                    callback?.productClick(cartProductEntity)
                }
                R.id.cslContent -> if (cartProductEntity.is_show() == null || cartProductEntity.is_show() != 0) {
                    callback?.productClick(cartProductEntity)
                }
                R.id.ivCartSubtract -> {
                    if (cartProductEntity.is_show() == null || cartProductEntity.is_show() != 0) {
                        // A null goodsNum counts as 1, so nothing is sent; goodsNum 3 reports
                        // numberChange(2).
                        if ((cartProductEntity.goodsNum ?: 1) > 1) {
                            callback?.numberChange(
                                (cartProductEntity.goodsNum ?: 2) - 1,
                                cartProductEntity
                            )
                        }
                    }
                }
                R.id.tvCartNumber -> if (cartProductEntity.is_show() == null || cartProductEntity.is_show() != 0) {
                    // The dialog starts from the current count, or 1 when goodsNum is null.
                    callback?.showInputDialog(
                        cartProductEntity.goodsNum ?: 1,
                        cartProductEntity
                    )
                }
                R.id.ivCartAdd -> {
                    if (cartProductEntity.is_show() == null || cartProductEntity.is_show() != 0) {
                        // With goodsNum 4 and storeCount 5 this reports 5; at 5 it shows the stock
                        // toast. A null storeCount counts as 1, so a null goodsNum is also
                        // refused.
                        if ((cartProductEntity.goodsNum ?: 1) < (cartProductEntity.storeCount ?: 1)) {
                            callback?.numberChange(
                                (cartProductEntity.goodsNum ?: 1) + 1,
                                cartProductEntity
                            )
                        } else {
                            ToastUtil.show(view.context.getString(R.string.more_than_stock))
                        }
                    }
                }
                R.id.ivCartSelected -> {
                    if (cartProductEntity.is_show() == null || cartProductEntity.is_show() != 0) {
                        // Nothing in stock: reset the item and let the user pick another spec
                        if (cartProductEntity.storeCount == 0) {
                            // The row is redrawn before the spec dialog is requested.
                            productAdapter.notifyItemChanged(position)
                            callback?.specificationDialog(cartProductEntity)
                        } else {
                            callback?.selectStatusChanged(cartProductEntity)
                        }
                    }
                }
                R.id.llCartProductSpec -> {
                    if (cartProductEntity.is_show() == null || cartProductEntity.is_show() != 0) {
                        callback?.specificationDialog(cartProductEntity)
                    }
                }
                R.id.tvCartCoupon -> {
                    if (cartProductEntity.is_show() == null || cartProductEntity.is_show() != 0) {
                        callback?.cartCoupon(cartProductEntity)
                    }
                }
                R.id.tvCollectShop -> {
                    if (cartProductEntity.is_show() == null || cartProductEntity.is_show() != 0) {
                        callback?.collectCart(cartProductEntity)
                        // The flag flips locally after the callback without waiting for a result;
                        // a null collected counts as not collected.
                        cartProductEntity.collected = cartProductEntity.collected != true
                        productAdapter.notifyDataSetChanged()
                    }
                }
                R.id.tvDeleteShop -> {
                    // This branch has no is_show() gate. With a single row, the adapter data is
                    // left as is and only the removal is notified. Otherwise the row is taken out
                    // of the data first.
                    if (productAdapter.data.size == 1) {
                        callback?.deleteCart(true, cartProductEntity)
                        productAdapter.notifyItemRemoved(position)
                        productAdapter.notifyDataSetChanged()
                    } else {
                        callback?.deleteCart(true, cartProductEntity)
                        productAdapter.remove(position)
                        productAdapter.notifyDataSetChanged()
                    }
                }
                R.id.tvCouponList -> {
                    if (cartProductEntity.is_show() == null || cartProductEntity.is_show() != 0) {
                        callback?.cancelCoupon(cartProductEntity)
                    }
                }
            }
        }
    }
}
