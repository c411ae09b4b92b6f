/*
 * Acts on the button chosen in a product's spec popup. Buy opens the order preview, as an assigned
 * order when the intent's "assign" flag is true. Cart adds the spec and count through the view
 * model. Package only shows the selected spec's name. Buy and cart first require a logged-in user.
 */
package com.lorlara.srxsc.ui.product

import android.widget.TextView
import com.lorlara.srxsc.R
import com.lorlara.srxsc.entity.order.OrderPreviewGoodsParamsEntity
import com.lorlara.srxsc.entity.product.ProductEntity
import com.lorlara.srxsc.popup.product.NewProductSpecPopupWindow
import com.lorlara.srxsc.utils.isUserLogin
import com.lorlara.srxsc.v2.ui.order.NewOrderPreviewActivity

class ProductSpecCallback(private val activity: ProductDetailActivity, private val product: ProductEntity) : (Long, Int) -> Unit {
    override fun invoke(type: Long, number: Int) {
            // With no popup or no selected spec, the spec id falls back to 0.
            val productSpecId = activity.specPopupWindow?.selectedSpec?.id ?: 0L
            if (type == NewProductSpecPopupWindow.TYPE_BUY) {
                // A user who is not logged in gets setGoToHome and a closed popup, with no order
                // made.
                if (isUserLogin(activity).not()) {
                    activity.setGoToHome()
                    activity.specPopupWindow?.dismiss()
                    return
                }
                // Both branches send the intent's product id as a one-item list, and a null coupon
                // string becomes empty.
                if (activity.intent.getBooleanExtra("assign", false).not()) {
                    NewOrderPreviewActivity.buyNow(activity, activity.sourcetype, arrayListOf(OrderPreviewGoodsParamsEntity(activity.intent.getLongExtra(ProductDetailActivity.EXTRA_ID, 0L), productSpecId, number)), activity.goodCouponIds ?: "")
                } else {
                    NewOrderPreviewActivity.assign(activity, activity.sourcetype, arrayListOf(OrderPreviewGoodsParamsEntity(activity.intent.getLongExtra(ProductDetailActivity.EXTRA_ID, 0L), productSpecId, number)), assign = true, goodCouponIds = activity.goodCouponIds ?: "")
                }
                activity.specPopupWindow?.dismiss()
            } else if (type == NewProductSpecPopupWindow.TYPE_CART) {
                if (isUserLogin(activity).not()) {
                    activity.setGoToHome()
                    activity.specPopupWindow?.dismiss()
                    return
                }
                // Unlike buy, this branch leaves the popup open after adding to the cart.
                activity.viewModel.addCart(product.id ?: 0L, productSpecId, number)
            } else if (type == NewProductSpecPopupWindow.TYPE_PACKAGE) {
                activity.findViewById<TextView>(R.id.tvSpec)?.text = activity.specPopupWindow?.selectedSpec?.keyName
                activity.specPopupWindow?.dismiss()
            }

    }
}
