/*
 * Lists the actions the cart view holder reports, each with the product that was tapped. The
 * holder calls these methods only through a nullable reference.
 */
package com.lorlara.srxsc.v2.ui.cart

import com.lorlara.srxsc.entity.product.CartProductEntity

interface OnNewCartItemCallback {
    fun showInputDialog(finalNumber: Int, product: CartProductEntity)
    fun productClick(product: CartProductEntity)
    /**
     * isrefresh defaults to false, but the view holder always passes true.
     */
    fun deleteCart(isrefresh: Boolean = false, product: CartProductEntity)
    fun numberChange(finalNumber: Int, product: CartProductEntity)
    fun selectStatusChanged(product: CartProductEntity)
    fun collectCart(product: CartProductEntity)
    fun specificationDialog(product: CartProductEntity)
    fun cartCoupon(product: CartProductEntity)
    /**
     * The empty default body lets implementers leave this method out.
     */
    fun cancelCoupon(product: CartProductEntity) {}
}
