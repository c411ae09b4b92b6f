/*
 * Holds a shop row and owns its nested product adapter. It turns product clicks into
 * OnCartItemCallback calls. The handlers only report the requested change; the data itself is
 * updated through CartAdapter.refreshSelectStatus.
 */
package com.lorlara.srxsc.adapter.product

import android.view.View
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.lorlara.lib.utils.ToastUtil
import com.lorlara.srxsc.R

class CartShopViewHolder(view: View) : BaseViewHolder(view) {

    private var productSelectStatusCallback: OnCartItemCallback? = null

    /**
     * A plain wrapper over the private field; CartAdapter sets it on every bind.
     */
    var callback: OnCartItemCallback?
        get() {
            return productSelectStatusCallback
        }
        set(value) {
            productSelectStatusCallback = value
        }

    val productAdapter = CartProductAdapter().apply {
        setOnItemClickListener { adapter, view, position ->
            callback?.productClick(data[position])
        }
        setOnItemChildClickListener { adapter, view, position ->
            val item = data[position]

            when (view.id) {
                R.id.ivCartSubtract -> {
                    // Decrement is offered only above 1, so this button never requests a quantity
                    // below 1.
                    if ((item.goodsNum ?: 1) > 1) {
                        callback?.numberChange((item.goodsNum ?: 2) - 1, item)
                    }
                }
                R.id.ivCartAdd -> {
                    // A null stock counts as 1. For example, with quantity 3 and stock 3, no
                    // change is sent and the stock toast is shown instead.
                    if ((item.goodsNum ?: 1) < (item.storeCount ?: 1)) {
                        callback?.numberChange((item.goodsNum ?: 1) + 1, item)
                    } else {
                        ToastUtil.show(view.context.getString(R.string.more_than_stock))
                    }
                }
                R.id.tvCartNumber -> {
                    callback?.showInputDialog(item.goodsNum ?: 1, item)
                }
                R.id.ivCartSelected -> {
                    callback?.selectStatusChanged(data[position])
                }
            }
        }
    }
}
